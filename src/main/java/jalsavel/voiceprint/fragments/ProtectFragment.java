/*
 * Shows the software protection screen: a header with icon and texts, a switch restored from the
 * "protect" preference, and either a list or a tip view depending on that switch.
 * ProtectClickListener is attached last and reads and toggles tipView and listView on later taps.
 */
package jalsavel.voiceprint.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSApplication;
import jalsavel.voiceprint.listview.KSProtectListView;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.SettingPrefs;

public final class ProtectFragment extends BaseFragment {

    /**
     * Package-private so ProtectClickListener can swap it with listView; both stay null until
     * onActivityCreated assigns them.
     */
    TextView tipView;
    View listView;

    public ProtectFragment() {
        this.layoutId = R.layout.main_protect;
    }

    @Override
    public final void onActivityCreated(Bundle saveIstanceState) {
        super.onActivityCreated(saveIstanceState);

        View view = getView();
        if (activity == null) {
            activity = getActivity();
        }
        ((ImageView) view.findViewById(R.id.img)).setBackgroundResource(R.drawable.protect_icon);
        ((TextView) view.findViewById(R.id.name)).setText(getString(R.string.proctect_name));
        ((TextView) view.findViewById(R.id.tip)).setText(getString(R.string.proctect_nametip));
        CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox);
        // setChecked does not fire an OnClickListener, and none is attached yet, so restoring the
        // saved state never runs the registration check in ProtectClickListener.
        boolean check = SettingPrefs.getBoolean(activity, "protect");
        cb.setChecked(check);
        this.applyChecked(cb, check);

        listView = view.findViewById(R.id.listView);
        // initList(activity) is called only when the layout's listView is a KSProtectListView; any
        // other view is left as laid out.
        if (listView instanceof KSProtectListView) {
            ((KSProtectListView) listView).initList(this.activity);
        }
        tipView = (TextView) view.findViewById(R.id.protectTip);
        // The tip icon is drawn above the text at 84 by 94 dp. Its bounds must be set because
        // setCompoundDrawables uses them as given.
        int itemWidth = AndroidUtils.dp2px(activity, 84.0F);
        int itemHeight = AndroidUtils.dp2px(activity, 94.0F);
        tipView.setPadding(AndroidUtils.dp2px(activity, 30.0F), 0, 0, 0);
        Drawable menuIcon = this.getResources().getDrawable(R.drawable.protect_tip);
        menuIcon.setBounds(0, 0, itemWidth, itemHeight);
        tipView.setCompoundDrawables(null, menuIcon, null, null);

        // Mirrors ProtectClickListener.applyChecked, so the starting visibility matches what a
        // later tap would produce: the list when on, the tip when off.
        if(check){
            tipView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.GONE);
            tipView.setVisibility(View.VISIBLE);
        }

        KSApplication application = (KSApplication) activity.getApplication();
        cb.setOnClickListener(new ProtectClickListener(this, application));//软件保护开关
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
