/*
 * Scrolls the keypad's ScrollView to its bottom so the confirm button, just made visible, comes
 * into view.
 */
package jalsavel.voiceprint.fragments;

import android.widget.ScrollView;

final class ScrollToBottomRunnable implements Runnable {
    private final RegisterFragment fragment;

    ScrollToBottomRunnable(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.numberScroll.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
