/*
 * Shows theme backgrounds three to a row and lets the user pick one. getChildView binds a row's
 * imgInfo1 to imgInfo3 maps to its three slots. A slot shows the file size until its image is
 * saved locally, and the slot whose image file name matches the "themebg" preference gets
 * selected. A click goes through ThemeClickListener to selectTheme, which moves the single
 * highlight held in selectedIcon and selectedBg and starts a DownloadThemeTask that saves the
 * image and the preference. Slot 1 can instead be the built-in "default" theme.
 */
package jalsavel.voiceprint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import jalsavel.shengwensuo.R;
import jalsavel.voiceprint.util.AndroidUtils;
import jalsavel.voiceprint.util.CommonUtils;
import jalsavel.voiceprint.util.FileLogger;
import jalsavel.voiceprint.util.FileUtils;
import jalsavel.voiceprint.util.SettingPrefs;

public final class ThemeAdapter extends ExpandableBaseAdapter {

	private View.OnClickListener themeClickListener;
	
	/**
	 * The one highlighted slot across the whole list. It is kept so the next selection, or a
	 * rebinding, can undo its check mark and background.
	 */
	private ImageView selectedIcon;
	private View selectedBg;
	
	public ThemeAdapter(Context context, List groups, List children) {
		super(context, groups, children);
	}
	

	
	private String downloadLabel = "图片下载";
	
	/**
	 * Turns an info string into a display size. The third '|' field is a byte count, shown in KB
	 * up to 100 KB and in MB above that, with at most two decimals. For "x|y|51200", 51200/1024 =
	 * 50, giving "50KB". For "x|y|204800", 200 KB exceeds 100, so 200/1024 ≈ 0.195 and the result
	 * is "0.2MB". Empty input, fewer than three fields or a count under 1 give "0MB".
	 */
	private static String formatSize(String imgInfo) {
		String result = "0MB";
		double size = 0;
		if (CommonUtils.isNotEmpty(imgInfo)) {
			
			
			String[] infos = imgInfo.split("\\|");
			
			if (infos.length > 2) {
				size = CommonUtils.parseInt(CommonUtils.nullToEmpty(infos[2]));
			}
			
			if (!(size < 1)) {
				size /= 1024;
				String unit = "KB";
				DecimalFormat formatter = new DecimalFormat("#0.##");
				if (size > 100)	{	//如果大于100KB则以MB显示
					unit = "MB";
					size /= 1024;
				}
				
				result = new StringBuilder( 
						String.valueOf(formatter.format(size)))
						.append(unit).toString();
			
			}
		}
		
		return result;
	}
	
	/**
	 * Undoes the highlight of the previously selected slot. The fields still point at the old
	 * views until the caller overwrites them.
	 */
	private void resetSelection() {
		if (selectedIcon != null) {
			selectedIcon.setVisibility(View.GONE);	
		}
		if (selectedBg != null) {
			selectedBg.setBackgroundResource(R.drawable.theme_bg);
		}
	}
	
	/**
	 * Called both from clicks and from getChildView when a slot matches the saved theme. The slot
	 * view's tag is the row's ThemeViewHolder, and its id tells which slot was picked. A slot with
	 * theme data starts a download, which also saves the preference; slot 1 without data writes
	 * "default" directly.
	 */
	void selectTheme(View slotView) {
		try {
			resetSelection();
			
			int id = slotView.getId();
			ThemeViewHolder viewHolder = (ThemeViewHolder)slotView.getTag();
			switch (id) {
			case R.id.themeLay1: {
				viewHolder.slot1Select.setVisibility(View.VISIBLE);
				selectedIcon = viewHolder.slot1Select;
				
				viewHolder.slot1Layout.setBackgroundResource(R.drawable.theme_slbg);
				selectedBg = viewHolder.slot1Layout;
				
				
				// slot1Info is cleared for the built-in default theme, which needs no download.
				if (viewHolder.slot1Info != null) {
					String url = CommonUtils.toStringSafe(viewHolder.slot1Info.get("themeImg"));
					startDownload(viewHolder.slot1Progress, viewHolder.slot1Text, url);
				}
				else
				{
					SettingPrefs.putString(context, "themebg", "default");
				}
			}break;
			
			case R.id.themeLay2: {
				viewHolder.slot2Select.setVisibility(View.VISIBLE);
				selectedIcon = viewHolder.slot2Select;
				
				viewHolder.slot2Layout.setBackgroundResource(R.drawable.theme_slbg);
				selectedBg = viewHolder.slot2Layout;
				
				if (viewHolder.slot2Info != null) {
					String url = CommonUtils.toStringSafe(viewHolder.slot2Info.get("themeImg"));
					startDownload(viewHolder.slot2Progress, viewHolder.slot2Text, url);
				}
			}break;
			case R.id.themeLay3: {
				viewHolder.slot3Select.setVisibility(View.VISIBLE);
				selectedIcon = viewHolder.slot3Select;
				
				viewHolder.slot3Layout.setBackgroundResource(R.drawable.theme_slbg);
				selectedBg = viewHolder.slot3Layout;
				
				if (viewHolder.slot3Info != null) {
					String url = CommonUtils.toStringSafe(viewHolder.slot3Info.get("themeImg"));
					startDownload(viewHolder.slot3Progress, viewHolder.slot3Text, url);
				}
			}break;
			
			}
		} catch (Throwable e) {
			FileLogger.error("设置选中的主题", e);
		}
		
	}
	
	/**
	 * Shows the slot's spinner and takes the local file name from the URL's last path segment.
	 * DownloadThemeTask receives both and hides the spinner when it finishes.
	 */
	private void startDownload(final ProgressBar progressBar, final TextView tip, final String url) {
		progressBar.setVisibility(View.VISIBLE);
		String fileName = getFileName(url);
		
		new DownloadThemeTask(this, url, fileName, progressBar, tip).execute();
	}
	
	/**
	 * Fetches an image from the URL, turns it into a Bitmap and saves it as a quality-100 JPEG at
	 * imageDir + fileName. imageDir is joined without a separator, so it must already end with
	 * one. This runs on DownloadThemeTask's worker thread, and IO errors propagate to that task.
	 */
	public static void downloadImage(String imageUrl, String imageDir, String fileName) throws IOException {
		
		
		FileLogger.info("  下载 图片 imageUrl: " + imageUrl);
		
		Drawable drawable;
		try (InputStream imageStream = new URL(imageUrl).openStream()) {
			drawable = Drawable.createFromStream(imageStream, "iamgeSync");
		}
		
		Bitmap bitmap = null;
		
		try {
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			}
		} catch (Exception e) {
			bitmap = null;
		}
	
		// Non-bitmap drawables are drawn onto a bitmap of their intrinsic size, using ARGB_8888
		// when the drawable is not opaque.
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(),
					drawable.getOpacity() != PixelFormat.OPAQUE ?
							Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				drawable.draw(new Canvas(bitmap));
		}
		
		String fullPath = new StringBuilder(String.valueOf(imageDir)).append(fileName).toString();
		
		// The output is JPEG whatever extension the file name has; getChildView later checks only
		// that this file exists.
		FileOutputStream fosobj = new FileOutputStream(fullPath);
		
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fosobj);
		fosobj.flush();
		fosobj.close();
	}
	

	
	/**
	 * Creates the click listener once and reuses it for every slot of every row.
	 */
	private View.OnClickListener getClickListener() {
		if (themeClickListener == null) {
			themeClickListener = new ThemeClickListener(this);
		}
		return themeClickListener;
	}
	
	/**
	 * Takes the text after the last '/': "themes/blue/bg1.jpg" gives "bg1.jpg". A URL with no '/'
	 * is returned whole, and an empty URL gives "". Because split drops trailing empty strings,
	 * "themes/blue/" gives "blue". The result is both the saved file name and the value compared
	 * with the "themebg" preference.
	 */
	private static String getFileName(String url) {
		String fname = "";
		if (!CommonUtils.isEmpty(url)) {
			String[] urlInfos = url.split("\\/");
			fname = CommonUtils.nullToEmpty(urlInfos[urlInfos.length - 1]);
		}
		return fname;
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public final View getChildView(int groupPosition,
            int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
		ThemeViewHolder holder = null;
		View themeView = convertView;
		try {
			// On first inflation, each slot layout gets the shared listener and the holder as its
			// tag; selectTheme reads that tag to find the slot's views.
			if (themeView == null) {
				themeView = LayoutInflater.from(context).inflate(R.layout.listitem_theme, null);
				holder = new ThemeViewHolder(this);
				
				holder.slot1Layout = themeView.findViewById(R.id.themeLay1);
	        	holder.slot1Image = (ImageView)themeView.findViewById(R.id.themeImg1);
	        	holder.slot1Text = (TextView)themeView.findViewById(R.id.themeText1);
	        	holder.slot1Select = (ImageView)themeView.findViewById(R.id.themeSl1);
	        	holder.slot1Layout.setOnClickListener(this.getClickListener());
		        holder.slot1Layout.setTag(holder);
		        holder.slot1Progress = (ProgressBar)themeView.findViewById(R.id.prBar1);
			            
			            
			    holder.slot2Layout = themeView.findViewById(R.id.themeLay2);
			    holder.slot2Image = (ImageView)themeView.findViewById(R.id.themeImg2);
		        holder.slot2Text = (TextView)themeView.findViewById(R.id.themeText2);
		        holder.slot2Select = (ImageView)themeView.findViewById(R.id.themeSl2);
		        holder.slot2Layout.setOnClickListener(this.getClickListener());
		        holder.slot2Layout.setTag(holder);
		        holder.slot2Progress = (ProgressBar)themeView.findViewById(R.id.prBar2);
		        holder.slot2Progress.setVisibility(View.GONE);
			            
			        
			    holder.slot3Layout = themeView.findViewById(R.id.themeLay3);
		        holder.slot3Image = (ImageView)themeView.findViewById(R.id.themeImg3);
			    holder.slot3Text = (TextView)themeView.findViewById(R.id.themeText3);
			    holder.slot3Select = (ImageView)themeView.findViewById(R.id.themeSl3);
		        holder.slot3Layout.setOnClickListener(this.getClickListener());
		        holder.slot3Layout.setTag(holder);
			            
		        holder.slot3Progress = (ProgressBar)themeView.findViewById(R.id.prBar3);
		        holder.slot3Progress.setVisibility(View.GONE);	
		        
		        themeView.setTag(holder);
			}
			else
			{
				holder = (ThemeViewHolder)themeView.getTag();
			}
			
			
			// A recycled row may still carry check marks from its earlier row. They are cleared
			// here, and selectTheme below re-marks the matching slot.
			holder.slot1Select.setVisibility(View.GONE);
			holder.slot2Select.setVisibility(View.GONE);
			holder.slot3Select.setVisibility(View.GONE);

			
			Map row = (Map)this.getChild(groupPosition, childPosition);
			
			Object imgInfo1 = row.get("imgInfo1");
			
			// The saved theme is a file name, or "default" or empty for the built-in theme; each
			// slot compares itself against this value.
			String fname = SettingPrefs.getString(context, "themebg", "");
		    String imgPath = FileUtils.getImageDir();
		    // Slot 1 is either the literal string "default", meaning the bundled theme1 drawable,
		    // or a map describing a downloadable theme.
		    if(imgInfo1 instanceof String && "default".equals(imgInfo1))
		    {
		    	// Passing a null URI through ImageLoader replaces any load still bound to this
		    	// recycled ImageView, so the built-in background shows.
		    	ImageLoader.getInstance().displayImage(null, holder.slot1Image, AndroidUtils.defaultImageOptions());
		    	holder.slot1Image.setBackgroundResource(R.drawable.theme1);
		    	holder.slot1Text.setVisibility(View.GONE);
		        holder.slot1Info = null;
		    	// An empty preference counts as the default theme, so with nothing saved, slot 1
		    	// is highlighted.
		    	if (CommonUtils.isEmpty(fname) || "default".equals(fname)) {
		    		this.selectTheme(holder.slot1Layout);
		    	} else {
		    		// If this recycled slot held the highlight for another row, the highlight is
		    		// dropped so a stale selection isn't shown.
		    		if (holder.slot1Layout.equals(this.selectedBg)) {
		    			this.resetSelection();
		    		}
		    	}
		    }
		    else
		    {
		    	// Clears the theme1 background that a recycled default slot may still carry.
		    	holder.slot1Image.setBackgroundResource(0);
		    	holder.slot1Text.setVisibility(View.VISIBLE);
		        Map row1 = (Map)imgInfo1;
		    	if (row1 != null) {
		    		// imgInfo is the '|'-separated info string whose third field formatSize reads
		    		// as bytes.
		    		Object size = row1.get("imgInfo");
		    		size = CommonUtils.toStringSafe(size);
		    		String fsize =  formatSize((String)size);
		            holder.slot1Text.setText(fsize);
			            
		            // themeTag is the thumbnail address; themeImg, read below, is the full image
		            // that gets downloaded.
		            Object img = row1.get("themeTag");//适配小图标
		            ImageLoader.getInstance().displayImage(CommonUtils.toUrl(img), holder.slot1Image);
		            
		            holder.slot1Info = row1;
		            
		            String tag = CommonUtils.toStringSafe(row1.get("themeImg"));
		            FileLogger.info(" fileName  22222 url : " + tag);
		            String fileName = getFileName(tag);
		            FileLogger.info(" fileName 22222: " + fname + "  fname: " + fileName);
			        // Rebinding the saved theme calls selectTheme, which also runs a
			        // DownloadThemeTask. Because the file is already present, that task only
			        // rewrites the preference.
			        if (CommonUtils.nullToEmpty(fname).equals(fileName)) {
			          this.selectTheme(holder.slot1Layout);
				    } else {
				    	if (holder.slot1Layout.equals(this.selectedBg)) {
				    		this.resetSelection();
				    	}
				    }
			        
			        File slot1 = new File(new StringBuilder(String.valueOf(imgPath))
							.append(fileName).toString());
			        
			        FileLogger.info(" File exists 22222: " + imgPath + fileName + "  fname: " + slot1.exists());
			            
			        // The size label is hidden once the image file exists locally.
			        if (CommonUtils.isNotEmpty(fileName) && slot1.exists()) {
			        	holder.slot1Text.setVisibility(View.GONE);
				    } else {			           	
				        holder.slot1Text.setVisibility(View.VISIBLE);
			        }
				}
		    }
		    
		    // Slots 2 and 3 handle their maps the same way as slot 1 but have no built-in option;
		    // a missing map hides the whole slot.
		    Map row2 = (Map)row.get("imgInfo2");
		        
		    if (row2 != null) {
		    	Object size = row2.get("imgInfo");
		    	size = CommonUtils.toStringSafe(size);
		    	String fsize =  formatSize((String)size);
		    	holder.slot2Text.setText(fsize);
		            
		    	Object img = row2.get("themeTag");
		    	ImageLoader.getInstance().displayImage(CommonUtils.toUrl(img), holder.slot2Image);
		            
		        holder.slot2Layout.setVisibility(View.VISIBLE);
		        holder.slot2Info = row2;
		        
		        String tag = CommonUtils.toStringSafe(row2.get("themeImg"));
		        
		        FileLogger.info(" fileName  33333 url : " + tag);
		        String fileName = getFileName(tag);
		        
		        FileLogger.info(" fileName 3333: " + fname + "  fname: " + fileName);
			    if (CommonUtils.nullToEmpty(fname).equals(fileName)) {
			        this.selectTheme(holder.slot2Layout);
				} else {
					if (holder.slot2Layout.equals(this.selectedBg)) {
						this.resetSelection();
					}
				}
			    File slot2 = new File(new StringBuilder(String.valueOf(imgPath))
							.append(fileName).toString());
			    
			    FileLogger.info(" File exists 3333: " + imgPath + fileName + "  fname: " + slot2.exists());
			        
			    if (CommonUtils.isNotEmpty(fileName) && slot2.exists()) {
			    	holder.slot2Text.setVisibility(View.GONE);
				} else {			   		        
			        holder.slot2Text.setVisibility(View.VISIBLE);
			    }
			    
			    
		    } else {
		    	holder.slot2Layout.setVisibility(View.GONE);
		    }
		    
		    
		    Map row3 = (Map)row.get("imgInfo3");
		        
		    if (row3 != null) {
		    	Object size = row3.get("imgInfo");
		    	size = CommonUtils.toStringSafe(size);
		    	String fsize = formatSize((String)size);
		    	holder.slot3Text.setText(fsize);
		            
		        Object img = row3.get("themeTag");
		        ImageLoader.getInstance().displayImage(CommonUtils.toUrl(img), holder.slot3Image);
		            
		        holder.slot3Info = row3;
		            
		        holder.slot3Layout.setVisibility(View.VISIBLE);
		        
		        String tag = CommonUtils.toStringSafe(row3.get("themeImg"));
		        FileLogger.info(" fileName  44444 url : " + tag);
		        String fileName = getFileName(tag);
		        FileLogger.info(" fileName 44444: " + fname + "  fname: " + fileName);
		        
			    if (CommonUtils.nullToEmpty(fname).equals(fileName)) {
			        this.selectTheme(holder.slot3Layout);
				} else {
					if (holder.slot3Layout.equals(this.selectedBg)) {
						this.resetSelection();
					}
				}
			    File slot3 = new File(new StringBuilder(String.valueOf(imgPath))
							.append(fileName).toString());
			    FileLogger.info(" File exists 44444: " + imgPath + fileName + "  exists: " + slot3.exists());
			            
			    if (CommonUtils.isNotEmpty(fileName) && slot3.exists()) {
			    	holder.slot3Text.setVisibility(View.GONE);
				} else {			   		        
					holder.slot3Text.setVisibility(View.VISIBLE);
				}
		    } else {
		    	holder.slot3Layout.setVisibility(View.GONE);
		    }
		    
		    return themeView;
		} catch (Throwable e) {
			// Any failure while binding is logged, and the view, possibly only partly filled, is
			// still returned.
			FileLogger.error("/获取一个视图显示在给定的组 的声纹的数据，就是存放", e);
		} 
		return themeView;
	}
	
}
