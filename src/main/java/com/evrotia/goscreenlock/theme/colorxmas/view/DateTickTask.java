/*
 * Runnable that refreshes the clock by calling updateDateTime on its receiver's content frame.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

final class DateTickTask implements Runnable {
    
    final TimeTickReceiver owner;
    
    DateTickTask(final TimeTickReceiver owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.content.updateDateTime();
    }

}
