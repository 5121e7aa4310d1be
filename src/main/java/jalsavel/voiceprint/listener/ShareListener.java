/*
 * Share callback that shows a success toast when sharing completes, with or without a response,
 * and an error toast on failure; cancelling shows nothing.
 */
package jalsavel.voiceprint.listener;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;

import org.json.JSONObject;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.KSMainActivity;
import jalsavel.voiceprint.customui.ToastUtil;

/**
 * 告诉用户分享的结果
 */
public final class ShareListener implements IBaiduListener {
	private final KSMainActivity activity;

	public ShareListener(KSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		ToastUtil.showSuccess(activity, activity.getString(R.string.success_share));
	}

	@Override
	public void onComplete(JSONObject response) {
		// The response body is ignored, so both completion forms give the same toast.
		onComplete();
	}

	@Override
	public void onError(BaiduException error) {
		ToastUtil.showError(activity, activity.getString(R.string.error_share));
	}

	@Override
	public void onCancel() {
	}
}
