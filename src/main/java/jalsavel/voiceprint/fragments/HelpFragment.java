/*
 * Shows the help screen. The fragment only supplies its layout resource and passes every lifecycle
 * callback straight to BaseFragment unchanged.
 */
package jalsavel.voiceprint.fragments;

import android.os.Bundle;

import jalsavel.shengwensuo.R;

public final class HelpFragment extends BaseFragment {

    public HelpFragment() {
        // layoutId is set in the constructor, so it is already in place before any lifecycle
        // callback runs.
        this.layoutId = R.layout.main_help;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
