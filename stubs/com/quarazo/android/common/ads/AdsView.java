/*
 * 広告サービスの代用品(スタンドイン)。
 * 広告サービスは再現しないため、広告は何も表示しない。
 */
package com.quarazo.android.common.ads;

import android.app.Activity;

/**
 * 広告表示
 */
public class AdsView {

	/**
	 * 画面に広告を設定する(代用品のため何もしない)
	 *
	 * @param activity 表示先Activity
	 */
	public static void setAds(Activity activity) {
	}
}
