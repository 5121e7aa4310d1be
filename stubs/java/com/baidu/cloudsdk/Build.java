/*
 * Stand-in for the Baidu social-share SDK (a sign-in and share service that is not rebuilt here):
 * only the members this app calls. It posts to no social network.
 */
package com.baidu.cloudsdk;

public final class Build {
	public static final boolean DEBUG = false;
}
