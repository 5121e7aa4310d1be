/*
 * Radio-list dialog that, when an item is picked, shows the item's text entry in resultView and
 * saves its value entry under key.
 */
package jalsavel.voiceprint;

import android.content.Context;
import android.widget.TextView;

import java.util.Map;

import jalsavel.voiceprint.customui.RadioListDialog;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.SettingPrefs;

/**
 * 单选结果：把所选项的文字显示在给定控件上，并按给定的键保存其值
 */
final class SavedChoiceDialog extends RadioListDialog {
	final KSMainActivity activity;
	private final TextView resultView;
	/**
	 * Settings are written through this context, which can differ from the one the dialog was
	 * built with.
	 */
	private final Context prefsContext;
	private final String key;

	SavedChoiceDialog(KSMainActivity activity, Context context, TextView resultView, Context prefsContext, String key) {
		super(context);
		this.activity = activity;
		this.resultView = resultView;
		this.prefsContext = prefsContext;
		this.key = key;
	}

	@Override
	public void onItemSelected(Map item) {
		resultView.setText(CommonUtils.toStringSafe(item.get("text")));
		// The view shows text while the saved setting holds value, so what is shown and what is
		// stored can differ.
		SettingPrefs.putString(prefsContext, key, CommonUtils.toStringSafe(item.get("value")));
	}
}
