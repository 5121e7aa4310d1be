/*
 * Handles the JSON reply of an update check for the main activity. Status 8 carries a nested
 * result whose repType picks a forced-update dialog (3), an optional-update dialog (2) or a
 * "latest version" notice. A silent check shows no toasts but still builds the dialogs. Each
 * failure callback and the catch path clear noUpdate at once; a handled success clears it through
 * ResetFlagTask after 300 ms.
 */
package jalsavel.voiceprint;

import android.os.Handler;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.customui.ToastUtil;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.JsonUtil;

import org.json.JSONObject;

final class UpdateCheckHandler extends JsonHttpResponseHandler {
	final KSMainActivity activity;
    private final boolean silent;
    
    /** 生成接口处理器
     * @param _activity 主界面.
     * @param _isAuto 为true时不弹出提示. */
	UpdateCheckHandler(KSMainActivity _activity, boolean _isAuto) {
		this.activity = _activity;
        this.silent = _isAuto;
    }

    /**
     * The two failure overloads cover a text and a JSON error reply and differ only in the logged
     * text.
     */
    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        if (!silent) ToastUtil.showError(activity, activity.getString(R.string.comm_failure));
        activity.noUpdate = false;
        
        FileLogger.error(activity.title + "检查更新3333", error);
    }
    
    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
    	super.onFailure(e, errorResponse);
    	if (!silent) ToastUtil.showError(activity, activity.getString(R.string.comm_failure));
        activity.noUpdate = false;
        FileLogger.error(activity.title + "检查更新2222", e);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(JSONObject jsonData) {
        try {
        	Map<String,Object> resultMap = JsonUtil.toMap(jsonData);
            int statusCode = CommonUtils.toInt(resultMap.get("statusCode"));
            // Only status 8 reads the nested result map; any other status is shown as an error
            // code when not silent.
            if (statusCode == 8) {	// 3为必须安装,2为提示安装,其他为不需要安装
            	resultMap = (Map<String,Object>)resultMap.get("result");

            	int repType = CommonUtils.toInt(resultMap.get("repType"));
            	String updateLink = CommonUtils.toStringSafe(resultMap.get("updateLink"));
            	// Example: a link ending in "/app.apk" gives "app.apk"; a link without a slash is
            	// used whole, since lastIndexOf returns -1.
            	String fileName = updateLink.substring(updateLink.lastIndexOf("/") + 1);

            	FileLogger.info(" 检查更新  resType:  " + repType + "  isAuto: " + !silent);
            	if (repType == 3) {//强升升级
            		// The dialog is built and not kept; it reaches the activity through this
            		// handler.
            		new ForceUpdateDialog(this, activity, activity.getString(R.string.pc_checkupdate), activity.getString(R.string.comm_ver_expired)
            				,activity.getString(R.string.comm_download),activity.getString(R.string.comm_cancleupdate), fileName, updateLink);
            	} else if (repType == 2) {//普通升级
            		new UpdateDialog(this, activity, activity.getString(R.string.pc_checkupdate), activity.getString(R.string.comm_ver_update)
                            ,activity.getString(R.string.comm_updatenow),activity.getString(R.string.comm_cancleupdate), fileName, updateLink);
            	} else {//不需要升级
            		if (!silent) ToastUtil.showBottom(activity, activity.getString(R.string.comm_ver_latest));
            	}
            } else {
            	if (!silent) ToastUtil.showErrorCode(activity, statusCode);//结果不成功
            }
            // 300ms后恢复标识
            new Handler().postDelayed(new ResetFlagTask(this), 300L);
        } catch (Throwable e) {
        	// A missing result or link throws here, so the flag is cleared at once instead of
        	// after the delay.
        	if (!silent) ToastUtil.showError(activity, activity.getString(R.string.comm_failure));
        	FileLogger.error(activity.title + "检查更新111", e);
        	activity.noUpdate = false;
        }
    }
}
