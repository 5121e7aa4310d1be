/*
 * Restores the hold button to its idle voic_hlodbtn background; RegisterFragment posts it to the
 * button after a recording error.
 */
package jalsavel.voiceprint.fragments;

import jalsavel.shengwensuo.R;

final class HoldButtonResetOnEndRunnable implements Runnable {
    private final RegisterFragment fragment;

    HoldButtonResetOnEndRunnable(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.holdButton.setBackgroundResource(R.drawable.voic_hlodbtn);
    }
}
