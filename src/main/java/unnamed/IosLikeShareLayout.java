package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.social.share.SocialShareConfig;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView$GridViewParams;

/**
 * Variant of the share panel with an image background and no title bar. It holds only the target
 * grid and a cancel button, sized through fix720px.
 */
final class IosLikeShareLayout extends LinearLayout {
    protected SocialShareConfig config;
    protected OnClickListener clickListener;
    
    public IosLikeShareLayout(final Context context, final OnClickListener clickListener) {
        super(context);
        final Context context2 = this.getContext();
        this.clickListener = clickListener;
        this.config = SocialShareConfig.getInstance(context2);
        this.setOrientation(1);
        final String assetFileName = this.config.getAssetFileName("ioslike_style_background");
        this.setBackgroundDrawable(DrawableUtils.getDrawable(this.getContext(), assetFileName));
        final Context context3;
        // context3 and context4 are the same context object.
        final Context context4 = context3 = this.getContext();
        final SocialMediaGridView$GridViewParams gridViewParams = new SocialMediaGridView$GridViewParams();
        gridViewParams.mFixedHeight = DrawableUtils.fix720px(context4, 142);
        // With shadows off, no shadow colour is set, unlike the default layout.
        gridViewParams.mNeedTextShadow = false;
        gridViewParams.mItemTextColor = -4934476;
        gridViewParams.mPageIndicatorLayoutHeight
                = DrawableUtils.fix720px(context3, 41);
        gridViewParams.mCurrentPageIcon = "ioslike_style_current_page_icon";
        gridViewParams.mNonCurrentPageIcon = "ioslike_style_non_current_page_icon";
        final SocialMediaGridView socialMediaGridView = new SocialMediaGridView(context4,
                gridViewParams, this.clickListener);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = DrawableUtils.fix720px(context4, 12);
        // Gravity 1 centres the grid horizontally.
        layoutParams.gravity = 1;
        socialMediaGridView.setLayoutParams(layoutParams);
        this.addView(socialMediaGridView);
        final Context context5 = this.getContext();
        final RelativeLayout relativeLayout = new RelativeLayout(context5);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1,
                DrawableUtils.fix720px(context5, 130));
        // Gravity 17 centres the bar both ways.
        layoutParams2.gravity = 17;
        relativeLayout.setLayoutParams(layoutParams2);
        final Button button = new Button(context5);
        button.setText(this.config.getString("cancel_button_text"));
        button.setTextSize(0, DrawableUtils.fix720px(context5, 30));
        button.setTextColor(-5592406);
        button.setTag("cancel");
        // The "cancel" tag lets the shared listener tell this button apart from grid items.
        button.setOnClickListener(this.clickListener);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        final String assetFileName2 = this.config.getAssetFileName("ioslike_style_cancel_button_background");
        final Drawable drawable = DrawableUtils.getDrawable(this.getContext(), assetFileName2);
        final String assetFileName3 = this.config.getAssetFileName("ioslike_style_cancel_button_pressed");
        // Pressed state draws the pressed overlay on top of the normal background
        stateListDrawable.addState(new int[] { 16842919 }, new LayerDrawable(
                new Drawable[] { drawable,
                        DrawableUtils.getDrawable(this.getContext(), assetFileName3) }
                ));
        // The default state must come after the pressed state, because the empty set matches every
        // state. The same drawable also serves as the pressed layer's base.
        stateListDrawable.addState(new int[0], drawable);
        button.setBackgroundDrawable(stateListDrawable);
        final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1,
                DrawableUtils.fix720px(context5, 86));
        // This is the same object as layoutParams3, so left and right margins both get n.
        final RelativeLayout.LayoutParams layoutParams4 = layoutParams3;
        final int n = DrawableUtils.fix720px(context5, 40);
        layoutParams4.rightMargin = n;
        layoutParams3.leftMargin = n;
        layoutParams3.bottomMargin = DrawableUtils.fix720px(context5, 26);
        // Centres the button horizontally and vertically in its bar.
        layoutParams3.addRule(14);
        layoutParams3.addRule(15, -1);
        button.setLayoutParams(layoutParams3);
        relativeLayout.addView(button);
        this.addView(relativeLayout);
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }
}
