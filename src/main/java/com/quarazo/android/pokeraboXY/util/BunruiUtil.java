package com.quarazo.android.pokeraboXY.util;

/**
 * 技分類関連
 */
public class BunruiUtil {

	/** 技分類名 */
	public static final String[] NAME = { "物理", "特殊", "変化", };

	/**
	 * 技分類の画像名を取得する(不明な分類は画像の無い名前を返す)
	 *
	 * @param bunrui 技分類
	 * @return 画像名
	 */
	public static String ID(String bunrui) {
		for (int i = 0; i < NAME.length; i++) {
			if (NAME[i].equals(bunrui)) {
				return "bunrui" + (i + 1);
			}
		}
		return "bunrui0";
	}
}
