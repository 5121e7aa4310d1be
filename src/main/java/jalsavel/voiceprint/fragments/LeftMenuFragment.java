/*
 * Builds the left navigation menu of six tabs, each a TextView whose left icon switches between a
 * selected and an unselected drawable. onActivityCreated relabels the register tab when a
 * "voicetime" preference is stored, then draws the first icons with only the page tab selected.
 * Later callers change one tab at a time through setTabSelected, which routes to setTabIcon.
 * getView is overridden to return the rootView field, so every view lookup here reads that field.
 */
package jalsavel.voiceprint.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.SettingPrefs;

public final class LeftMenuFragment extends BaseFragment {

    /**
     * Does nothing when getView (the rootView field) is null, so calls made before the view exists
     * are silently dropped. The icon is sized to 50 by 36 dp and placed after a 30 dp left
     * padding.
     */
    private void setTabIcon(int tabId, int imgRes) {
        if (this.getView() != null) {
            FragmentActivity currentMainActivity = getActivity();
            TextView tabTextView = (TextView) this.getView().findViewById(tabId);
            int itemWidth = AndroidUtils.dp2px(currentMainActivity, 50.0F);
            int itemHeight = AndroidUtils.dp2px(currentMainActivity, 36.0F);
            FileLogger.info("设置TextView 的图片  w:  " + itemWidth + "  h: " + itemHeight + " left: " + tabTextView.getPaddingLeft());
            tabTextView.setPadding(AndroidUtils.dp2px(currentMainActivity, 30.0F), 0, 0, 0);
            Drawable menuIcon = this.getResources().getDrawable(imgRes);
            // setCompoundDrawables draws the drawable with the bounds it already has, so without
            // this setBounds call the icon would keep empty bounds and not appear.
            menuIcon.setBounds(0, 0, itemWidth, itemHeight);
            tabTextView.setCompoundDrawables(menuIcon, null, null, null);
        }
    }

    /**
     * Updates only the tab named by id and does not clear the others, so a caller moving the
     * selection must also call this with false for the old tab. isShow true picks the "lsl"
     * drawable and false the plain one; for example, main_protect with true gets main_lslprotect.
     */
    public final void setTabSelected(int id, boolean isShow) {
        switch (id) {
            case R.id.main_page:
                if (isShow) {
                    setTabIcon(R.id.main_page, R.drawable.main_lslpage);
                } else {
                    setTabIcon(R.id.main_page, R.drawable.main_lpage);
                }
                break;
            case R.id.main_register:
                if (isShow) {
                    setTabIcon(R.id.main_register, R.drawable.main_lslregister);
                } else {
                    setTabIcon(R.id.main_register, R.drawable.main_lregister);
                }
                break;
            case R.id.main_protect:
                if (isShow) {
                    setTabIcon(R.id.main_protect, R.drawable.main_lslprotect);
                } else {
                    setTabIcon(R.id.main_protect, R.drawable.main_lprotect);
                }
                break;
            case R.id.main_theme:
                if (isShow) {
                    setTabIcon(R.id.main_theme, R.drawable.main_lsltheme);
                } else {
                    setTabIcon(R.id.main_theme, R.drawable.main_ltheme);
                }
                break;
            case R.id.main_systemset:
                if (isShow) {
                    setTabIcon(R.id.main_systemset, R.drawable.main_lslsystemset);
                } else {
                    setTabIcon(R.id.main_systemset, R.drawable.main_lsystemset);
                }
                break;
            case R.id.main_help:
                if (isShow) {
                    setTabIcon(R.id.main_help, R.drawable.main_lslhelp);
                } else {
                    setTabIcon(R.id.main_help, R.drawable.main_lhelp);
                }
                break;
            // Ids other than the six tabs leave every icon unchanged.
            default:
                break;
        }
    }


    public LeftMenuFragment() {
        this.layoutId = R.layout.main_left;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView is used here without a null check, so rootView must already be set when
        // onActivityCreated runs.
        TextView registerView = (TextView) LeftMenuFragment.this.getView().findViewById(R.id.main_register);
        String voicetime = SettingPrefs.getString(this.getActivity(), "voicetime", "");
        // A non-empty stored "voicetime" relabels the register tab with main_reset. An empty value
        // keeps the layout's own text, and "" is the default passed.
        if (CommonUtils.isNotEmpty(voicetime)) {
            registerView.setText(this.getString(R.string.main_reset));
        }
        // Starting state: the page tab is drawn selected and the other five unselected.
        this.setTabIcon(R.id.main_page, R.drawable.main_lslpage);
        this.setTabIcon(R.id.main_register, R.drawable.main_lregister);
        this.setTabIcon(R.id.main_protect, R.drawable.main_lprotect);
        this.setTabIcon(R.id.main_theme, R.drawable.main_ltheme);
        this.setTabIcon(R.id.main_systemset, R.drawable.main_lsystemset);
        this.setTabIcon(R.id.main_help, R.drawable.main_lhelp);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
