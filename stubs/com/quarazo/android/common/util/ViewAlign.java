/*
 * 共通ライブラリ(com.quarazo.android.common)の代替実装。
 * 元のライブラリはどこからも入手できないため、このアプリが呼ぶメソッドだけを置く。
 */
package com.quarazo.android.common.util;

import android.view.Gravity;

/**
 * Popup等の表示位置
 */
public class ViewAlign {

	/**
	 * 上端中央
	 *
	 * @return Gravity
	 */
	public static int centerTop() {
		return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	}
}
