/*
 * Handles the JSON reply to a recommended-apps request made by KSRecommendListView. onSuccess
 * turns the reply into a map: a statusCode of 8 hands its result map to handleResult with the
 * loadMore flag, and any other code is shown as an error toast. The footer is then re-enabled or
 * load-more is switched off, depending on hasMore. Failures show a toast and are logged. Both
 * onSuccess and onFinish call finishDelayed, which resets the header and footer one second later.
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

final class RecommendResponseHandler extends JsonHttpResponseHandler {
	final KSRecommendListView listView;
	private final boolean loadMore;

	RecommendResponseHandler(KSRecommendListView kSRecommendListView, boolean flag) {
		this.listView = kSRecommendListView;
		this.loadMore = flag;
	}

	@Override
	public final void onFailure(Throwable throwable, String s) {
		super.onFailure(throwable, s);
		ToastUtil.showBottom(listView.context, listView.context.getString(R.string.comm_failure));
		FileLogger.error("应用推荐 ", throwable);
	}

	@Override
	public final void onFailure(Throwable throwable, JSONObject jsonobject) {
		super.onFailure(throwable, jsonobject);
		ToastUtil.showBottom(listView.context, listView.context.getString(R.string.comm_failure));
		FileLogger.error("应用推荐 ", throwable);
	}

	@Override
	public final void onFinish() {
		super.onFinish();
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
			FileLogger.error("应用推荐 ", exception);
		} finally {
			listView.finishDelayed();
		}
	}


}
