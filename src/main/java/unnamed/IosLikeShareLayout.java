/*
 * Builds the iOS-like share panel in code: a SocialMediaGridView of share targets over a bottom
 * bar with a cancel button, all on one background image. It mirrors DefaultShareLayout but has no
 * title bar and uses different sizes, colours and assets. Assets and texts come from the
 * SocialShareConfig instance. The given click listener serves both the grid and the button.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.cloudsdk.assets.DrawableUtils;
import com.baidu.cloudsdk.social.share.SocialShareConfig;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView;
import com.baidu.cloudsdk.social.share.ui.SocialMediaGridView.GridViewParams;

final class IosLikeShareLayout extends LinearLayout {
    protected SocialShareConfig config;
    protected OnClickListener clickListener;
    
    public IosLikeShareLayout(final Context context, final OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.config = SocialShareConfig.getInstance(context);
        this.setOrientation(VERTICAL);
        final String backgroundAsset = this.config.getAssetFileName("ioslike_style_background");
        // The whole panel shares one background drawable, so the bottom bar below gets none of its
        // own.
        this.setBackgroundDrawable(DrawableUtils.getDrawable(context, backgroundAsset));
        final GridViewParams gridViewParams = new GridViewParams();
        // A shorter grid than the default style (142 against 218) with plain grey text and no
        // shadow.
        gridViewParams.mFixedHeight = DrawableUtils.fix720px(context, 142);
        gridViewParams.mNeedTextShadow = false;
        gridViewParams.mItemTextColor = 0xFFB4B4B4;
        gridViewParams.mPageIndicatorLayoutHeight
                = DrawableUtils.fix720px(context, 41);
        gridViewParams.mCurrentPageIcon = "ioslike_style_current_page_icon";
        gridViewParams.mNonCurrentPageIcon = "ioslike_style_non_current_page_icon";
        final SocialMediaGridView socialMediaGridView = new SocialMediaGridView(context,
                gridViewParams, this.clickListener);
        final LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A small 12-unit gap separates the grid from the panel's top edge.
        gridParams.topMargin = DrawableUtils.fix720px(context, 12);
        gridParams.gravity = Gravity.CENTER_HORIZONTAL;
        socialMediaGridView.setLayoutParams(gridParams);
        this.addView(socialMediaGridView);
        final RelativeLayout bottomBar = new RelativeLayout(context);
        final LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DrawableUtils.fix720px(context, 130));
        // The gravity only matters to the parent LinearLayout placing this full-width bar.
        barParams.gravity = Gravity.CENTER;
        bottomBar.setLayoutParams(barParams);
        final Button button = new Button(context);
        button.setText(this.config.getString("cancel_button_text"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.fix720px(context, 30));
        button.setTextColor(0xFFAAAAAA);
        // Same tag as in the default layout, so one click listener can serve both styles.
        button.setTag("cancel");
        button.setOnClickListener(this.clickListener);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        final String normalAsset = this.config.getAssetFileName("ioslike_style_cancel_button_background");
        // The same drawable object is used as the normal state and as the bottom layer of the
        // pressed state.
        final Drawable normalDrawable = DrawableUtils.getDrawable(context, normalAsset);
        final String pressedAsset = this.config.getAssetFileName("ioslike_style_cancel_button_pressed");
        // Pressed state draws the pressed overlay on top of the normal background
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, new LayerDrawable(
                new Drawable[] { normalDrawable,
                        DrawableUtils.getDrawable(context, pressedAsset) }
                ));
        // Added after the pressed entry, because the empty set matches every state and
        // StateListDrawable takes the first match. Reversing the two calls would hide the pressed
        // look.
        stateListDrawable.addState(new int[0], normalDrawable);
        button.setBackgroundDrawable(stateListDrawable);
        // The button is 86 units tall in a 130-unit bar; the bottom margin of 26 shifts it up from
        // the exact centre.
        final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DrawableUtils.fix720px(context, 86));
        final int sideMargin = DrawableUtils.fix720px(context, 40);
        buttonParams.rightMargin = sideMargin;
        buttonParams.leftMargin = sideMargin;
        buttonParams.bottomMargin = DrawableUtils.fix720px(context, 26);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        button.setLayoutParams(buttonParams);
        bottomBar.addView(button);
        this.addView(bottomBar);
        // Full width, and as tall as the grid plus the bottom bar.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
