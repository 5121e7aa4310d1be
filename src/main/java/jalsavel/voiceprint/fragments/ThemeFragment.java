/*
 * Shows the theme screen: a header icon and texts, a switch restored from the "theme" preference
 * and passed to applyChecked, a KSThemeListView filled by initList when the layout has one, and
 * finally a ThemeClickListener that handles later taps.
 */
package jalsavel.voiceprint.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSApplication;
import jalsavel.voiceprint.listview.KSThemeListView;
import jalsavel.voiceprint.util.FileUtils;
import jalsavel.voiceprint.util.SettingPrefs;

public final class ThemeFragment extends BaseFragment {

    public ThemeFragment() {
        this.layoutId = R.layout.main_theme;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FileUtils.getImageDir();
        // Fills the inherited activity field from getActivity when it is unset, because the
        // preference read and the listener both need it.
        if (activity == null) {
            activity = getActivity();
        }
        ((ImageView) rootView.findViewById(R.id.img)).setBackgroundResource(R.drawable.theme_icon);
        ((TextView) rootView.findViewById(R.id.name)).setText(getString(R.string.theme_name));
        ((TextView) rootView.findViewById(R.id.tip)).setText(getString(R.string.theme_nametip));
        CheckBox themeBox = (CheckBox) rootView.findViewById(R.id.checkBox);
        // Restoring with setChecked fires no click listener, and the listener is attached only at
        // the end, so setting up the screen never opens ThemeConfirmDialog.
        boolean check = SettingPrefs.getBoolean(activity, "theme");
        themeBox.setChecked(check);
        this.applyChecked(themeBox, check);

        View themeLisView = getView().findViewById(R.id.listView);
        // initList is called only when the layout's listView is a KSThemeListView.
        if (themeLisView instanceof KSThemeListView) {
            ((KSThemeListView) themeLisView).initList();
        }
        KSApplication application = (KSApplication) activity.getApplication();
        themeBox.setOnClickListener(new ThemeClickListener(this, application));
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
