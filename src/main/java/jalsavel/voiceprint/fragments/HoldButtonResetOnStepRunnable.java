/*
 * Restores the hold button to its idle voic_hlodbtn background; RegisterFragment posts it after
 * each positive training step.
 */
package jalsavel.voiceprint.fragments;

import jalsavel.shengwensuo.R;

final class HoldButtonResetOnStepRunnable implements Runnable {
    private final RegisterFragment fragment;

    HoldButtonResetOnStepRunnable(RegisterFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        fragment.holdButton.setBackgroundResource(R.drawable.voic_hlodbtn);
    }
}
