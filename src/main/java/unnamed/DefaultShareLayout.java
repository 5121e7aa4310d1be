package unnamed;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.social.share.SocialShareConfig;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView$GridViewParams;

/**
 * Vertical share panel built top to bottom: a title bar with icon and text, a grid of share
 * targets, and a bottom bar with a cancel button. Every size goes through fix720px.
 */
final class DefaultShareLayout extends LinearLayout {
    protected SocialShareConfig config;
    protected OnClickListener clickListener;
    
    public DefaultShareLayout(final Context context, final OnClickListener clickListener) {
        super(context);
        final Context context2 = this.getContext();
        this.clickListener = clickListener;
        this.config = SocialShareConfig.getInstance(context2);
        this.setOrientation(1);
        // Opaque light grey, 0xFFF6F6F6.
        this.setBackgroundColor(-592138);
        final Context context3 = this.getContext();
        final RelativeLayout relativeLayout = new RelativeLayout(context3);
        relativeLayout.setBackgroundDrawable(DrawableUtils.getDrawable(context3,
                this.config.getAssetFileName("titlebar_background")));
        relativeLayout.setLayoutParams(
                new LayoutParams(-1, DrawableUtils.fix720px(context3, 88)));
        final ImageView imageView = new ImageView(context3);
        imageView.setImageDrawable(DrawableUtils.getDrawable(context3,
                this.config.getAssetFileName("icon_share")));
        // This id lets the title text be placed to the right of the icon.
        imageView.setId(2);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DrawableUtils.fix720px(context3, 37), DrawableUtils.fix720px(context3, 34));
        layoutParams.addRule(5);
        layoutParams.leftMargin = DrawableUtils.fix720px(context3, 40);
        layoutParams.topMargin = DrawableUtils.fix720px(context3, 26);
        imageView.setLayoutParams(layoutParams);
        relativeLayout.addView(imageView);
        final TextView textView = new TextView(context3);
        textView.setText(this.config.getString("titlebar_text"));
        // Unit 0 is pixels, so the fix720px result is used as is rather than as sp.
        textView.setTextSize(0, DrawableUtils.fix720px(context3, 34));
        textView.setTextColor(-13487566);
        textView.setShadowLayer(1.0f, 0.0f, 1.0f, -1);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // RIGHT_OF the icon (id 2) and centred vertically; the top margin still applies on top of
        // the centring.
        layoutParams2.addRule(1, 2);
        layoutParams2.addRule(15, -1);
        layoutParams2.leftMargin = DrawableUtils.fix720px(context3, 20);
        layoutParams2.topMargin = DrawableUtils.fix720px(context3, 28);
        textView.setLayoutParams(layoutParams2);
        relativeLayout.addView(textView);
        this.addView(relativeLayout);
        final Context context4 = this.getContext();
        final SocialMediaGridView$GridViewParams gridViewParams = new SocialMediaGridView$GridViewParams();
        gridViewParams.mFixedHeight = DrawableUtils.fix720px(context4, 218);
        gridViewParams.mNeedTextShadow = true;
        gridViewParams.mItemTextColor = -13421773;
        gridViewParams.mItemTextShadowColor = -1;
        gridViewParams.mPageIndicatorLayoutHeight
                = DrawableUtils.fix720px(context4, 41);
        gridViewParams.mCurrentPageIcon = "default_style_current_page_icon";
        gridViewParams.mNonCurrentPageIcon = "default_style_non_current_page_icon";
        final SocialMediaGridView socialMediaGridView = new SocialMediaGridView(context4,
                gridViewParams, this.clickListener);
        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        // fix720px of 0 leaves no gap between the title bar and the grid.
        layoutParams3.topMargin = DrawableUtils.fix720px(context4, 0);
        socialMediaGridView.setLayoutParams(layoutParams3);
        this.addView(socialMediaGridView);
        final Context context5 = this.getContext();
        final RelativeLayout relativeLayout2 = new RelativeLayout(context5);
        relativeLayout2.setBackgroundDrawable(DrawableUtils.getDrawable(context5,
                this.config.getAssetFileName("bottom_background")));
        relativeLayout2.setLayoutParams(
                new LayoutParams(-1, DrawableUtils.fix720px(context5, 130)));
        final Button button = new Button(context5);
        button.setText(this.config.getString("cancel_button_text"));
        button.setTextSize(0, DrawableUtils.fix720px(context5, 30));
        button.setTextColor(-10066330);
        button.setShadowLayer(1.0f, 0.0f, 1.0f, -1);
        button.setTag("cancel");
        button.setOnClickListener(this.clickListener);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        final String assetFileName
                = this.config.getAssetFileName("default_style_cancel_button_pressed");
        // The pressed state must be added before the empty state set. StateListDrawable uses the
        // first match, and an empty set matches everything.
        stateListDrawable.addState(new int[] { 16842919 },
                DrawableUtils.getDrawable(this.getContext(), assetFileName));
        final String assetFileName2
                = this.config.getAssetFileName("default_style_cancel_button_background");
        stateListDrawable.addState(new int[0],
                DrawableUtils.getDrawable(this.getContext(), assetFileName2));
        button.setBackgroundDrawable(stateListDrawable);
        final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                -1, DrawableUtils.fix720px(context5, 88));
        // This is the same object as layoutParams4, so left and right margins both get n.
        final RelativeLayout.LayoutParams layoutParams5 = layoutParams4;
        final int n = DrawableUtils.fix720px(context5, 40);
        layoutParams5.rightMargin = n;
        layoutParams4.leftMargin = n;
        layoutParams4.bottomMargin = DrawableUtils.fix720px(context5, 26);
        // Centres the button horizontally and vertically inside the bottom bar.
        layoutParams4.addRule(14);
        layoutParams4.addRule(15, -1);
        button.setLayoutParams(layoutParams4);
        relativeLayout2.addView(button);
        this.addView(relativeLayout2);
        // Full width and wrap-content height, so the panel is only as tall as its three rows.
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }
}
