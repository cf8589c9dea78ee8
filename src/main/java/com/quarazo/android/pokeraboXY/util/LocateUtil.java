package com.quarazo.android.pokeraboXY.util;

/**
 * 出現場所(図鑑)関連
 */
public class LocateUtil {

	/** 図鑑名(インデックス = locate_id、0は全国図鑑) */
	public static final String[] LOCATE_NAME = { "全国", "セントラル", "コースト", "マウンテン", };

	/** タブの表示順(LOCATE_NAMEのインデックス) */
	public static final int[] LOCATE_SORTNO = { 0, 1, 2, 3, };

	/**
	 * i番目のタブ名を取得する
	 *
	 * @param i タブ位置
	 * @return 図鑑名
	 */
	public static String getTabName(int i) {
		return LOCATE_NAME[LOCATE_SORTNO[i]];
	}

	/**
	 * 図鑑名からlocate_idを取得する
	 *
	 * @param name 図鑑名
	 * @return locate_id(null・ALL・不明は全国図鑑)
	 */
	public static Integer getIdxID(String name) {
		for (int i = 0; i < LOCATE_NAME.length; i++) {
			if (LOCATE_NAME[i].equals(name)) {
				return i;
			}
		}
		return 0;
	}
}
