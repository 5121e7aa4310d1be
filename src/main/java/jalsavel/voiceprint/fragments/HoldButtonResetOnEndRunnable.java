package jalsavel.voiceprint.fragments;

import jalsavel.shengwensuo.R;

final class HoldButtonResetOnEndRunnable implements Runnable {
    private final RegisterFragment fragment;

    HoldButtonResetOnEndRunnable(RegisterFragment context) {
        this.fragment = context;
    }

    @Override
    public final void run() {
        fragment.holdButton.setBackgroundResource(R.drawable.voic_hlodbtn);
    }
}
