/*
 * Fills the system settings screen from stored values: two switches from boolean preferences, a
 * label describing the stored "tlimit" value, and an unlock switch whose state and drawable follow
 * AndroidUtils.isAdminActive2. It only displays these values and attaches no listeners.
 */
package jalsavel.voiceprint.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.SettingPrefs;

public final class SystemSetFragment extends BaseFragment {

    public SystemSetFragment() {
        this.layoutId = R.layout.main_systemset;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (activity == null) {
            activity = getActivity();
        }
        CheckBox soundBox = (CheckBox) view.findViewById(R.id.soundBox);
        boolean sound = SettingPrefs.getBoolean(this.activity, "sound");
        soundBox.setChecked(sound);

        CheckBox bscreenBox = (CheckBox) view.findViewById(R.id.bscreenBox);
        boolean bscreen = SettingPrefs.getBoolean(this.activity, "bscreen");
        bscreenBox.setChecked(bscreen);

        TextView tlimit = (TextView) view.findViewById(R.id.tLimit);
        // "tlimit" defaults to "60". Each known value picks a seconds, minutes or hours template
        // and fills in the converted number; for example, "900" gives system_timem with 15 (900 /
        // 60), and "3600" gives system_timeh with 1.
        String ts = SettingPrefs.getString(this.activity, "tlimit", "60");
        String unchangedtlimit = null;
        // An empty string is shown the same way as "60", as 1 with system_timem.
        if (CommonUtils.isEmpty(ts)) {
            unchangedtlimit = CommonUtils.formatPlaceholders(getString(R.string.system_timem), CommonUtils.toStringSafe(1));
        } else if ("onTime".equals(ts)) {
            unchangedtlimit = getString(R.string.system_notime);
        } else if ("30".equals(ts)) {
            unchangedtlimit = CommonUtils.formatPlaceholders(getString(R.string.system_times), CommonUtils.toStringSafe(30));
        } else if ("60".equals(ts)) {
            unchangedtlimit = CommonUtils.formatPlaceholders(getString(R.string.system_timem), CommonUtils.toStringSafe(1));
        } else if ("300".equals(ts)) {
            unchangedtlimit = CommonUtils.formatPlaceholders(getString(R.string.system_timem), CommonUtils.toStringSafe(5));
        } else if ("900".equals(ts)) {
            unchangedtlimit = CommonUtils.formatPlaceholders(getString(R.string.system_timem), CommonUtils.toStringSafe(15));
        } else if ("1800".equals(ts)) {
            unchangedtlimit = CommonUtils.formatPlaceholders(getString(R.string.system_timem), CommonUtils.toStringSafe(30));
        } else if ("3600".equals(ts)) {
            unchangedtlimit = CommonUtils.formatPlaceholders(getString(R.string.system_timeh), CommonUtils.toStringSafe(1));
        }
        // Any value not matched above leaves the label null, which is passed through nullToEmpty
        // before display.
        tlimit.setText(CommonUtils.nullToEmpty(unchangedtlimit));

        CheckBox unBox = (CheckBox) view.findViewById(R.id.unBox);
        boolean adminActive = AndroidUtils.isAdminActive2(this.getActivity());
        unBox.setChecked(adminActive);
        // A custom button drawable replaces the default one, so it is chosen here to match the
        // checked state: switch_on while isAdminActive2 returns true, switch_off otherwise.
        if (adminActive)
            unBox.setButtonDrawable(this.getResources().getDrawable(R.drawable.switch_on));
        else
            unBox.setButtonDrawable(this.getResources().getDrawable(R.drawable.switch_off));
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
