/*
 * Handles the JSON reply to a lock-screen theme request made by KSThemeListView. The flow matches
 * the recommended-apps handler: a statusCode of 8 passes the result map and the loadMore flag to
 * handleResult, and any other code shows an error toast. hasMore then decides whether the footer
 * is reset or load-more is disabled. This handler also dismisses the view's loading dialog on
 * success, in onFinish and in the JSONObject failure callback. The String failure callback
 * dismisses nothing itself.
 */
package jalsavel.voiceprint.listview;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.customui.ToastUtil;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.JsonUtil;

import org.json.JSONObject;

final class ThemeResponseHandler extends JsonHttpResponseHandler {

	final KSThemeListView listView;
	private final boolean loadMore;

	ThemeResponseHandler(KSThemeListView kSThemeListView, boolean flag) {
		this.listView = kSThemeListView;
		this.loadMore = flag;
	}

	@Override
	public final void onFailure(Throwable throwable, String s) {
		super.onFailure(throwable, s);
		ToastUtil.showBottom(listView.context, listView.context.getString(R.string.comm_failure));
		FileLogger.error("锁屏主题", throwable);
	}

	@Override
	public final void onFailure(Throwable throwable, JSONObject jsonobject) {
		super.onFailure(throwable, jsonobject);
		ToastUtil.showBottom(listView.context, listView.context.getString(R.string.comm_failure));
		FileLogger.error("锁屏主题", throwable);
		listView.loadingDialog.dismiss();
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		listView.loadingDialog.dismiss();
		listView.finishDelayed();
	}

	@Override
	public final void onSuccess(JSONObject jsonobject) {
		try {
			Map response = JsonUtil.toMap(jsonobject);
			int statusCode = CommonUtils.toInt(response.get("statusCode"));
			if (statusCode == 8) {
				Map result = (Map) response.get("result");
				listView.handleResult(result, loadMore);
			} else {
				ToastUtil.showErrorCode(listView.context, statusCode);
			}
			// 判断是否还有更多记录，触发上拉加载更多
			if (listView.hasMore()) {
				listView.resetFooter();
			} else {
				listView.disableLoadMore();
			}
		} catch (Exception exception) {
			ToastUtil.showBottom(listView.context, listView.context.getResources().getString(R.string.comm_failure));
			FileLogger.error("锁屏主题", exception);
		} finally {
			// The dialog is dismissed on every onSuccess path, including when parsing the reply
			// throws.
			listView.loadingDialog.dismiss();
			listView.finishDelayed();
		}
	}
}
