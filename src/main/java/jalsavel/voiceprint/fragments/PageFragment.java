/*
 * Shows the home page and, once the activity exists, relabels its register entry when a
 * "voicetime" preference is stored.
 */
package jalsavel.voiceprint.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.SettingPrefs;

public final class PageFragment extends BaseFragment {

    public PageFragment() {
        this.layoutId = R.layout.main_page;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        // Falls back to getActivity when the inherited activity field is unset, so the preference
        // read below has a context.
        if (activity == null) {
            activity = getActivity();
        }
        TextView tv = (TextView) view.findViewById(R.id.pageRegister);
        String voicetime = SettingPrefs.getString(activity, "voicetime", "");
        // Uses the same test as LeftMenuFragment: a non-empty "voicetime" turns pageRegister's
        // text into main_reset, keeping the two labels in step.
        if(CommonUtils.isNotEmpty(voicetime)){
            tv.setText(getString(R.string.main_reset));
        }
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
