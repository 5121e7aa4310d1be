package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.social.share.SocialShareConfig;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView.GridViewParams;

/**
 * Vertical share panel built top to bottom: a title bar with icon and text, a grid of share
 * targets, and a bottom bar with a cancel button. Every size goes through fix720px.
 */
final class DefaultShareLayout extends LinearLayout {
    protected SocialShareConfig config;
    protected OnClickListener clickListener;
    
    public DefaultShareLayout(final Context context, final OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.config = SocialShareConfig.getInstance(context);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(0xFFF6F6F6);
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundDrawable(DrawableUtils.getDrawable(context,
                this.config.getAssetFileName("titlebar_background")));
        relativeLayout.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, DrawableUtils.fix720px(context, 88)));
        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(DrawableUtils.getDrawable(context,
                this.config.getAssetFileName("icon_share")));
        // This id lets the title text be placed to the right of the icon.
        imageView.setId(2);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DrawableUtils.fix720px(context, 37), DrawableUtils.fix720px(context, 34));
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
        layoutParams.leftMargin = DrawableUtils.fix720px(context, 40);
        layoutParams.topMargin = DrawableUtils.fix720px(context, 26);
        imageView.setLayoutParams(layoutParams);
        relativeLayout.addView(imageView);
        final TextView textView = new TextView(context);
        textView.setText(this.config.getString("titlebar_text"));
        // In pixels, so the fix720px result is used as is rather than as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.fix720px(context, 34));
        textView.setTextColor(0xFF323232);
        textView.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Right of the icon (id 2) and centred vertically; the top margin still applies on top of
        // the centring.
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, 2);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams2.leftMargin = DrawableUtils.fix720px(context, 20);
        layoutParams2.topMargin = DrawableUtils.fix720px(context, 28);
        textView.setLayoutParams(layoutParams2);
        relativeLayout.addView(textView);
        this.addView(relativeLayout);
        final GridViewParams gridViewParams = new GridViewParams();
        gridViewParams.mFixedHeight = DrawableUtils.fix720px(context, 218);
        gridViewParams.mNeedTextShadow = true;
        gridViewParams.mItemTextColor = 0xFF333333;
        gridViewParams.mItemTextShadowColor = Color.WHITE;
        gridViewParams.mPageIndicatorLayoutHeight
                = DrawableUtils.fix720px(context, 41);
        gridViewParams.mCurrentPageIcon = "default_style_current_page_icon";
        gridViewParams.mNonCurrentPageIcon = "default_style_non_current_page_icon";
        final SocialMediaGridView socialMediaGridView = new SocialMediaGridView(context,
                gridViewParams, this.clickListener);
        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // fix720px of 0 leaves no gap between the title bar and the grid.
        layoutParams3.topMargin = DrawableUtils.fix720px(context, 0);
        socialMediaGridView.setLayoutParams(layoutParams3);
        this.addView(socialMediaGridView);
        final RelativeLayout relativeLayout2 = new RelativeLayout(context);
        relativeLayout2.setBackgroundDrawable(DrawableUtils.getDrawable(context,
                this.config.getAssetFileName("bottom_background")));
        relativeLayout2.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, DrawableUtils.fix720px(context, 130)));
        final Button button = new Button(context);
        button.setText(this.config.getString("cancel_button_text"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.fix720px(context, 30));
        button.setTextColor(0xFF666666);
        button.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
        button.setTag("cancel");
        button.setOnClickListener(this.clickListener);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        final String assetFileName
                = this.config.getAssetFileName("default_style_cancel_button_pressed");
        // The pressed state must be added before the empty state set. StateListDrawable uses the
        // first match, and an empty set matches everything.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
                DrawableUtils.getDrawable(this.getContext(), assetFileName));
        final String assetFileName2
                = this.config.getAssetFileName("default_style_cancel_button_background");
        stateListDrawable.addState(new int[0],
                DrawableUtils.getDrawable(this.getContext(), assetFileName2));
        button.setBackgroundDrawable(stateListDrawable);
        final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DrawableUtils.fix720px(context, 88));
        final int sideMargin = DrawableUtils.fix720px(context, 40);
        layoutParams4.rightMargin = sideMargin;
        layoutParams4.leftMargin = sideMargin;
        layoutParams4.bottomMargin = DrawableUtils.fix720px(context, 26);
        // Centres the button horizontally and vertically inside the bottom bar.
        layoutParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        button.setLayoutParams(layoutParams4);
        relativeLayout2.addView(button);
        this.addView(relativeLayout2);
        // Full width and wrap-content height, so the panel is only as tall as its three rows.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
