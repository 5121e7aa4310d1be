/*
 * Runnable that sets the given RegisterFragment's holdLayout to GONE when run, so the view is
 * removed from layout rather than only hidden.
 */
package jalsavel.voiceprint.fragments;

import android.view.View;

final class HideViewRunnable implements Runnable {

    final RegisterFragment host;

    HideViewRunnable(RegisterFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.holdLayout.setVisibility(View.GONE);
    }
}
