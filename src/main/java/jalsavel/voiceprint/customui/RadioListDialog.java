/*
 * Abstract single-choice dialog: a frame layout with a list of item maps, a title and a cancel
 * button. The layout is built in init(), which BaseDialog's constructor calls, and setItems
 * installs the adapter and the row listener. selectedItem is shared with RadioItemAdapter and the
 * click listeners, which set it and then call the subclass's onItemSelected.
 */
package jalsavel.voiceprint.customui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;

/**
 * 项目使用的单选对话框。<br>
 * 提供{@link #setTip(String)}设置标题; <br>
 * {@link #setItems(List)} 设置单选选项列表; <br>
 * {@link #onItemSelected(Map)} 设置，选择了单选中的某个项后执行的动作; <br>
 * {@link #showDialog()}显示弹出框; <br>
 * {@link #setSelected(Map)}设置默认选中项
 */
public abstract class RadioListDialog  extends BaseDialog{
	
	/**
	 * These fields are assigned in init() during the super constructor; an initializer on them
	 * would run afterwards and overwrite them.
	 */
	private View frameView;
	private View radioListView;
	private SimpleAdapter adapter;
	/**
	 * Compared with equals against each row's map to decide which radio is checked.
	 */
	Map selectedItem;
	
	public RadioListDialog(Context context){
		super(context, R.style.dialog);
	}
	
	@Override
	public final void init(){
		frameView=getLayoutInflater().inflate(R.layout.dia_frame, null);
		
		LinearLayout linear=(LinearLayout)frameView.findViewById(R.id.fameLay);
		
		radioListView=getLayoutInflater().inflate(R.layout.dia_radiolist, null);
		linear.addView(radioListView);
		
		Button cancelButton=(Button)radioListView.findViewById(R.id.diaAlertCancelBtn);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
		setContentView(frameView);
	}
	
	public final void setTip(String tip){
		TextView tipText=(TextView)frameView.findViewById(R.id.tipText);
		tipText.setText(CommonUtils.nullToEmpty(tip));
	}
	
	/**
	 * 参数List<Object> 对象类似for 实际在adapter中的数据
	 * @param items
	 */
	public final void setItems(List items){
		ListView view=(ListView)radioListView.findViewById(R.id.diaFrameList);
		// The same list serves as the adapter data and as the listeners' item list; each entry
		// needs a "text" key for its label.
		adapter=new RadioItemAdapter(this,context,items,new String[]{"text","chcekBox"},new int[]{R.id.diaItemText,R.id.diaItemRadio},items);
		view.setAdapter(adapter);
		view.setOnItemClickListener(new ItemClickListener(this,items));
	}
	
	/**
	 * 选择了某个项后的回调
	 * @param slItem 当前选项
	 */
	public abstract void onItemSelected(Map slItem);
	
	public final void showDialog(){
		// Rebinds the rows so that a selection changed through setSelected shows up; without
		// setItems there is no list to refresh.
		if(adapter!=null)
			adapter.notifyDataSetChanged();
		super.show();
	}
	
	/**
	 * Only stores the selection; showDialog() refreshes the rows that display it.
	 */
	public final void setSelected(Map selected){
		this.selectedItem=selected;
	}
}
