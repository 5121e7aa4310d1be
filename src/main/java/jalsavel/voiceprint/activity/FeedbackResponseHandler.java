/*
 * Receives the result of the feedback POST that KSSuggestActivity sends. A status code parsed from
 * the response chooses the outcome: a success toast that also closes the activity, a not-sent
 * message, or a message for any other code. Transport failures show a failure toast and are
 * logged. onFinish then dismisses the loading dialog the activity showed before posting.
 */
package jalsavel.voiceprint.activity;

import com.loopj.android.http.JsonHttpResponseHandler;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.JsonUtil;
import jalsavel.voiceprint.customui.ToastUtil;

import org.json.JSONObject;

/**
 * 反馈信息提交结果
 */
final class FeedbackResponseHandler extends JsonHttpResponseHandler {
	final KSSuggestActivity activity;
	FeedbackResponseHandler(KSSuggestActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onSuccess(JSONObject response) {
		int statusCode;
		try {
			//返回状态
			statusCode = CommonUtils.toInt(JsonUtil.parseResponse(response).get("statusCode"));
			if (statusCode == 8) {//提交成功
				ToastUtil.showSuccess(activity, activity.getString(R.string.success_suggest));
				activity.finish();
			} else if (statusCode == 14) {
				ToastUtil.showError(activity, activity.getString(R.string.comm_nosend));
			} else {
				// Any other status, for example 3, is passed unchanged to showErrorCode.
				ToastUtil.showErrorCode(activity, statusCode);
			}
		} catch (Exception ex) {
			ToastUtil.showError(activity, activity.getString(R.string.comm_failure));
			FileLogger.error("意见反馈activity", ex);
		}
	}
	
	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		ToastUtil.showError(activity, activity.getString(R.string.comm_failure));
		FileLogger.error("意见反馈activity", error);
	}
	
	@Override
	public final void onFailure(Throwable error, JSONObject errorResponse) {
		super.onFailure(error, errorResponse);
		ToastUtil.showError(activity, activity.getString(R.string.comm_failure));
		FileLogger.error("意见反馈activity", error);
	}
	
	@Override
	public final void onFinish() {
		super.onFinish();
		try {
			// Runs after either outcome, so the loading dialog is closed whether the post
			// succeeded or failed; exceptions here are ignored.
			activity.loadingDialog.dismiss();
			AndroidUtils.configureSoftInput(activity);
		} catch (Exception ex) {
		}
	}
	
	
}
