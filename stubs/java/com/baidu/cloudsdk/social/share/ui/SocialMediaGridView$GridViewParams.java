/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk.social.share.ui;

public class SocialMediaGridView$GridViewParams {
	public int mFixedHeight;
	public boolean mNeedTextShadow;
	public int mItemTextColor;
	public int mItemTextShadowColor;
	public int mPageIndicatorLayoutHeight;
	public String mCurrentPageIcon;
	public String mNonCurrentPageIcon;
}
