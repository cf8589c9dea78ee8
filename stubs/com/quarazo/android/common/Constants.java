/*
 * 共通ライブラリ(com.quarazo.android.common)の代替実装。
 * 元のライブラリはどこからも入手できないため、このアプリが使う定数だけを置く。
 */
package com.quarazo.android.common;

/**
 * 共通定数
 */
public class Constants {

	/**
	 * SharedPreferencesのキー
	 */
	public static class PreferenceKey {
		public static final String ABOUT_DISP = "about_disp";
		public static final String HELP_DISP = "help_disp";
		public static final String DB_UPDATE = "db_update";
		public static final String DB_VERSION = "db_version";
		public static final String POKE_VERSION = "poke_version";
	}
}
