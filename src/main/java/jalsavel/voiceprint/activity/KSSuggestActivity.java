/*
 * Feedback form. initActionBar turns the right title button into a submit button. clickHandler
 * checks the network and the text, shows the loading dialog and POSTs the device MAC and the text
 * to the feedback path. FeedbackResponseHandler then reports the result, closes the activity on
 * success and dismisses the dialog. Other clicks go to the base handler.
 */
package jalsavel.voiceprint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.HttpUtils;
import jalsavel.voiceprint.customui.ToastUtil;

/**
 * 意见反馈
 */
public class KSSuggestActivity extends KSBaseActivity {
	
	///// 控件
	private EditText contentEdit;
	
	
	@Override
	protected final void initActionBar() {
		super.initActionBar();
		try{
			//设置actionbar标题
			this.setActionBarTitle(this.getString(R.string.help_opinion));
			// Kept in a field because clickHandler reads it on submit; if an earlier line throws,
			// it stays null.
			contentEdit = (EditText) this.findViewById(R.id.content);
 			((ImageView) findViewById(R.id.actionbar_left)).setVisibility(View.GONE);//隐藏左上角个人中心
			((ImageView) findViewById(R.id.actionbar_leftreutn)).setVisibility(View.VISIBLE);
			findViewById(R.id.actionbar_right).setVisibility(View.GONE);
 			Button rightBtn = (Button)findViewById(R.id.actionbar_right_button);
			rightBtn.setText(this.getString(R.string.comm_commit));
			rightBtn.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			FileLogger.error("意见反馈activity", e);
		}
	}
	
	@Override
	public void clickHandler(View view) {
		int viewId = view.getId();
		switch (viewId) {
			case R.id.actionbar_right_button:{//提交建议
				//网络验证
				boolean hasError = false;
				// With no network a toast is shown and the whole submit branch is skipped.
				if (!AndroidUtils.isNetworkAvailable(this)) {
					ToastUtil.showNetworkError(this);
					hasError = true;
				}
				
				//正常
				if (!hasError) {
					//输入验证
					if (CommonUtils.isEmpty(CommonUtils.toStringSafe(contentEdit.getText()))) {
						String message =  this.getString(R.string.valid_emptycontent);
						// Only the text before the last newline is shown, for example "a\nb" shows
						// "a"; the resource needs a newline, since substring(0, -1) throws.
						ToastUtil.showBottom(this, message.substring(0, message.lastIndexOf("\n")));
						return;
					}
								
					//提交反馈
					try {
						loadingDialog.setMessage(this.getString(R.string.process_commit));
						// Shown before posting; the handler's onFinish dismisses it.
						loadingDialog.show();
						
						////构造请求数据
						RequestParams params = new RequestParams();
						params.put("feedMAC", CommonUtils.getMacAddress2(this));//MAC地址
						params.put("feedContent", CommonUtils.toStringSafe(contentEdit.getText()));//用户反馈
						
						// Only the path is given here, without a host.
						HttpUtils.post("/voice/feedback/add.htm", params, new FeedbackResponseHandler(this));
					} catch (Exception e) {
						FileLogger.error("意见反馈activity", e);
					}
				}
			}break;
			default:super.clickHandler(view);break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.pc_suggest);
		super.onCreate(savedInstanceState);
		
	}
}
