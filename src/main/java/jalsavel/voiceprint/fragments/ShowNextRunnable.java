/*
 * Makes the next button visible after successful training, which leads the user on to the PIN
 * keypad.
 */
package jalsavel.voiceprint.fragments;

import android.view.View;

final class ShowNextRunnable implements Runnable {
    private final RegisterFragment fragment;
    ShowNextRunnable(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.nextButton.setVisibility(View.VISIBLE);
    }
}
