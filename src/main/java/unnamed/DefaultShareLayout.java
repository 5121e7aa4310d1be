/*
 * Builds the default-style share panel in code as a vertical stack of three parts: a title bar
 * with an icon and title text, a SocialMediaGridView of share targets, and a bottom bar holding a
 * cancel button. Every size goes through DrawableUtils.fix720px, and every image and string is
 * looked up through the SocialShareConfig instance. The one click listener passed in is given both
 * to the grid and to the cancel button, so its owner receives every tap in the panel.
 */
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

final class DefaultShareLayout extends LinearLayout {
    /**
     * Source of all asset file names and texts used while building the views; set before any view
     * is created.
     */
    protected SocialShareConfig config;
    /**
     * Shared by the grid items and the cancel button; the button is told apart by its "cancel"
     * tag.
     */
    protected OnClickListener clickListener;
    
    public DefaultShareLayout(final Context context, final OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.config = SocialShareConfig.getInstance(context);
        this.setOrientation(VERTICAL);
        // Opaque light grey behind the grid, the only part without its own background image.
        this.setBackgroundColor(0xFFF6F6F6);
        final RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundDrawable(DrawableUtils.getDrawable(context,
                this.config.getAssetFileName("titlebar_background")));
        // Fixed bar height from fix720px(88); the icon and title are placed inside it with
        // margins.
        titleBar.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, DrawableUtils.fix720px(context, 88)));
        final ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(DrawableUtils.getDrawable(context,
                this.config.getAssetFileName("icon_share")));
        // The id is what the title's RIGHT_OF rule below refers to, so the two must stay equal.
        iconView.setId(2);
        final RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                DrawableUtils.fix720px(context, 37), DrawableUtils.fix720px(context, 34));
        iconParams.addRule(RelativeLayout.ALIGN_LEFT);
        // Icon sits 40 and 26 fix720px units in from the bar's left and top edges.
        iconParams.leftMargin = DrawableUtils.fix720px(context, 40);
        iconParams.topMargin = DrawableUtils.fix720px(context, 26);
        iconView.setLayoutParams(iconParams);
        titleBar.addView(iconView);
        final TextView titleView = new TextView(context);
        titleView.setText(this.config.getString("titlebar_text"));
        // In pixels, so the fix720px result is used as is rather than as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.fix720px(context, 34));
        titleView.setTextColor(0xFF323232);
        titleView.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
        final RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Right of the icon (id 2) and centred vertically; the top margin still applies on top of
        // the centring.
        titleParams.addRule(RelativeLayout.RIGHT_OF, 2);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleParams.leftMargin = DrawableUtils.fix720px(context, 20);
        titleParams.topMargin = DrawableUtils.fix720px(context, 28);
        titleView.setLayoutParams(titleParams);
        titleBar.addView(titleView);
        this.addView(titleBar);
        // Styling for the grid: fixed height 218, dark item text with a white shadow, and the
        // default-style page indicator.
        final GridViewParams gridViewParams = new GridViewParams();
        gridViewParams.mFixedHeight = DrawableUtils.fix720px(context, 218);
        gridViewParams.mNeedTextShadow = true;
        gridViewParams.mItemTextColor = 0xFF333333;
        gridViewParams.mItemTextShadowColor = Color.WHITE;
        gridViewParams.mPageIndicatorLayoutHeight
                = DrawableUtils.fix720px(context, 41);
        // These are asset names handed to the grid, which resolves them itself; the IosLike layout
        // passes its own pair.
        gridViewParams.mCurrentPageIcon = "default_style_current_page_icon";
        gridViewParams.mNonCurrentPageIcon = "default_style_non_current_page_icon";
        final SocialMediaGridView socialMediaGridView = new SocialMediaGridView(context,
                gridViewParams, this.clickListener);
        final LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of fix720px(0), so the grid starts right under the title bar.
        gridParams.topMargin = DrawableUtils.fix720px(context, 0);
        socialMediaGridView.setLayoutParams(gridParams);
        this.addView(socialMediaGridView);
        // Bottom bar of fixed height 130 with its own background image; the button is centred
        // inside it.
        final RelativeLayout bottomBar = new RelativeLayout(context);
        bottomBar.setBackgroundDrawable(DrawableUtils.getDrawable(context,
                this.config.getAssetFileName("bottom_background")));
        bottomBar.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, DrawableUtils.fix720px(context, 130)));
        final Button button = new Button(context);
        button.setText(this.config.getString("cancel_button_text"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.fix720px(context, 30));
        button.setTextColor(0xFF666666);
        button.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);
        // The tag lets the shared click listener tell this button apart from grid items.
        button.setTag("cancel");
        button.setOnClickListener(this.clickListener);
        final StateListDrawable stateListDrawable = new StateListDrawable();
        final String pressedAsset
                = this.config.getAssetFileName("default_style_cancel_button_pressed");
        // The pressed entry must be added before the empty state set, because StateListDrawable
        // uses the first matching entry and an empty set matches every state.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed },
                DrawableUtils.getDrawable(context, pressedAsset));
        final String normalAsset
                = this.config.getAssetFileName("default_style_cancel_button_background");
        stateListDrawable.addState(new int[0],
                DrawableUtils.getDrawable(context, normalAsset));
        button.setBackgroundDrawable(stateListDrawable);
        final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DrawableUtils.fix720px(context, 88));
        // One value for both side margins keeps the full-width button centred with equal gaps.
        final int sideMargin = DrawableUtils.fix720px(context, 40);
        buttonParams.rightMargin = sideMargin;
        buttonParams.leftMargin = sideMargin;
        // With CENTER_VERTICAL also set, this bottom margin shifts the button up from the exact
        // centre of the 130-unit bar.
        buttonParams.bottomMargin = DrawableUtils.fix720px(context, 26);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        button.setLayoutParams(buttonParams);
        bottomBar.addView(button);
        this.addView(bottomBar);
        // Full width, and only as tall as the three stacked parts.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
