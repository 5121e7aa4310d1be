/*
 * Recommended apps screen. initActionBar sets the title and return button and refreshes listView
 * when it is a KSRecommendListView. It then attaches a Umeng exchange view manager to the lay
 * group and the list. The layout is set before the base onCreate so these views exist when
 * initActionBar runs.
 */
package jalsavel.voiceprint.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.listview.KSRecommendListView;

/**
 * 应用推荐
 */
public class KSRecommendActivity extends KSBaseActivity {

	@Override
	protected final void initActionBar() {
		super.initActionBar();
		//设置actionbar标题
		this.setActionBarTitle(this.getString(R.string.help_recommend));
		((ImageView) findViewById(R.id.actionbar_left)).setVisibility(View.GONE);//隐藏左上角个人中心
		((ImageView) findViewById(R.id.actionbar_leftreutn)).setVisibility(View.VISIBLE);
		((ImageView) findViewById(R.id.actionbar_right)).setVisibility(View.GONE);
	    //  刷新列表
		View view = this.findViewById(R.id.listView);
		// The instanceof check skips the refresh when the view is missing or of another type.
		if(view instanceof KSRecommendListView){
			((KSRecommendListView)view).refresh();
		}
		//显示推荐应用
		try {
			ViewGroup viewGrp = (ViewGroup)findViewById(R.id.lay);
			ListView listView = (ListView)findViewById(R.id.list);
			
			ExchangeDataService service = new ExchangeDataService();
			ExchangeViewManager manager = new ExchangeViewManager(this, service);
			// Errors in the exchange setup are only logged, since the title bar has already been
			// set up by this point.
			manager.addView(viewGrp, listView);
		} catch (Exception e) { 
			FileLogger.error(" 应用推荐activity", e);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.pc_recommend);
		super.onCreate(savedInstanceState);
		
	}
	
}
