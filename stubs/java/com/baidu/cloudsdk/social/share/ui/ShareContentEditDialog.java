/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.social.share.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShareConfig;

import unnamed.CountTextWatcher;
import unnamed.DialogTouchListener;
import unnamed.FlingDismissListener;
import unnamed.LocationView;
import unnamed.MediaShareHandler;
import unnamed.SelectableImageView;

/**
 * Edit dialog of one share: the text with the count of characters left, an image that can be
 * added, the location row, and send/cancel.
 */
public class ShareContentEditDialog extends Dialog {
	private static final String TAG = "ShareContentEditDialog";
	private static final int MAX_LENGTH = 140;
	private final EditText editText;
	private final TextView countView;
	private final GestureDetector detector;
	private final SelectableImageView imageView;
	private final LocationView locationView;

	public ShareContentEditDialog(final Context context, final ShareContent content, final String mediaType,
			final IBaiduListener listener) {
		super(context, android.R.style.Theme_Light_NoTitleBar);
		SocialShareConfig config = SocialShareConfig.getInstance(context);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		editText = new EditText(context);
		countView = new TextView(context);
		countView.addTextChangedListener(new CountTextWatcher(this));
		editText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				countView.setText(String.valueOf(MAX_LENGTH - s.length()));
			}
		});
		editText.setText(content.getContent() + " " + content.getLinkUrl());
		imageView = new SelectableImageView(context);
		BitmapDrawable picture = (BitmapDrawable) DrawableUtils.getDrawable(context, config.getAssetFileName("share_image"));
		imageView.setImageBitmap(picture.getBitmap());
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		locationView = new LocationView(context);
		locationView.setLocation(null);
		locationView.setChecked(false);
		Button send = new Button(context);
		send.setText(config.getString("send_button_text"));
		send.setTag("send");
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				content.setContent(editText.getText().toString());
				Bitmap image = imageView.isChecked() ? picture.getBitmap() : null;
				dismiss();
				new MediaShareHandler(mediaType).share(content, image, listener);
			}
		});
		Button cancel = new Button(context);
		cancel.setText(config.getString("cancel_button_text"));
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				listener.onCancel();
			}
		});
		root.addView(editText);
		root.addView(countView);
		root.addView(imageView);
		root.addView(locationView);
		root.addView(send);
		root.addView(cancel);
		detector = new GestureDetector(context, new FlingDismissListener(this));
		root.setOnTouchListener(new DialogTouchListener(this));
		setContentView(root);
	}

	public EditText getEditText() {
		return editText;
	}

	public SelectableImageView getImageView() {
		return imageView;
	}

	public LocationView getLocationView() {
		return locationView;
	}

	public static String getLogTag() {
		return TAG;
	}

	public static TextView getCountView(ShareContentEditDialog dialog) {
		return dialog.countView;
	}

	public static View getEditView(ShareContentEditDialog dialog) {
		return dialog.editText;
	}

	public static InputMethodManager getInputMethodManager(ShareContentEditDialog dialog) {
		return (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static GestureDetector getGestureDetector(ShareContentEditDialog dialog) {
		return dialog.detector;
	}
}
