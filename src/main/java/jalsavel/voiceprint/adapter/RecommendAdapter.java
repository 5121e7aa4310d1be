/*
 * Lists recommended apps, each with an icon, a name, a description and an install button.
 * getChildView inflates a row or reuses one, fills it from the child map and stores that map in
 * the button's tag. The single RecommendClickListener reads the tag back to start the download.
 * Errors while building or filling a row are logged rather than thrown.
 */
package jalsavel.voiceprint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;

public final class RecommendAdapter extends ExpandableBaseAdapter {


    public RecommendAdapter(Context context, List groups, List children) {
		super(context, groups, children);
	}
	/**
	 * Created lazily on the first inflation, then shared by every row's action button.
	 */
	private View.OnClickListener downloadListener;

    
   @Override
   public final View getChildView(int groupPosition,
             int childPosition,
             boolean isLastChild, View convertView, ViewGroup parent) {
	   
	   RecommendViewHolder holder = null;
	   View theConvertView = convertView;
	   View convertViewActual = null;
	   try {
		   
		   // A fresh row gets its holder stored as the view tag; a recycled row reads the holder
		   // back from that tag.
		   if(theConvertView == null)
		   {
			   convertViewActual = LayoutInflater.from(context).inflate(R.layout.recommend_container_banner, null);
			   holder = new RecommendViewHolder(this);	   
		         holder.icon = (ImageView) convertViewActual.findViewById(R.id.umeng_xp_icon);
		         holder.name = (TextView) convertViewActual.findViewById(R.id.umeng_xp_name);
		         holder.description = (TextView) convertViewActual.findViewById(R.id.umeng_xp_des);
		         holder.actionButton = (Button)convertViewActual.findViewById(R.id.umeng_xp_ad_action_btn);//安装按钮
		         if (downloadListener == null) {
		        	 downloadListener = new RecommendClickListener(this);
		         }
		         holder.actionButton.setOnClickListener(downloadListener);
		         convertViewActual.setTag(holder);
		   }
		   else
		   {
			   convertViewActual = theConvertView;
			   holder = (RecommendViewHolder)convertViewActual.getTag();
		   }
	       
		   try
		   {
			   // With this inner try, a bad row map is only logged, and the view already obtained
			   // is still returned.
			   Map row = (Map)this.getChild(groupPosition, childPosition);
			   
			   Object icon = row.get("appIcon");
			   if(icon != null && !"".equals(icon))
			   {
				   // appIcon is converted by CommonUtils.toUrl and loaded asynchronously by
				   // ImageLoader into the row's ImageView.
				   ImageLoader.getInstance().displayImage(CommonUtils.toUrl(icon), holder.icon);
			   }
			   
			   Object appName = row.get("appName");
			   holder.name.setText(CommonUtils.toStringSafe(appName));
			   
			   
			   Object appRemark = row.get("appRemark");
			   holder.description.setText(CommonUtils.toStringSafe(appRemark));//描述
			   
			   
			   // The row map travels with the button, so the shared listener knows which app was
			   // tapped.
			   holder.actionButton.setTag(row);
		   }
		   catch(Throwable e)
		   {
			   FileLogger.error("应用推荐  adapter", e);
		   }
		   
	   }
	   catch(Throwable e)
	   {
		   FileLogger.error("应用推荐  adapter", e);
	   }
	    return convertViewActual;
	        
	}
   

}
