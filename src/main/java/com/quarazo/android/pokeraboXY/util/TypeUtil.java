/*
 * Maps type names to their positions in NAME, where index 0 is the "no type" placeholder, and
 * turns a name into a drawable resource name built from that index. ID depends on getIdxID, so an
 * unknown or null name gives the bare prefix "type", which the tests show resolves to no drawable.
 * IMGID holds resource ids in the same order as NAME.
 */
package com.quarazo.android.pokeraboXY.util;

import com.telvotix.android.pokeraboXY.apis.R;

/**
 * タイプ関連
 */
public class TypeUtil {

	/** タイプ名(0はタイプなし) */
	public static final String[] NAME = { "なし", "ノーマル", "ほのお", "みず", "でんき", "くさ", "こおり", "かくとう", "どく", "じめん",
			"ひこう", "エスパー", "むし", "いわ", "ゴースト", "ドラゴン", "あく", "はがね", "フェアリー", };

	/** タイプ画像ID(NAMEと同じ並び) */
	public static final int[] IMGID = { R.drawable.type0, R.drawable.type1, R.drawable.type2, R.drawable.type3, R.drawable.type4,
			R.drawable.type5, R.drawable.type6, R.drawable.type7, R.drawable.type8, R.drawable.type9, R.drawable.type10,
			R.drawable.type11, R.drawable.type12, R.drawable.type13, R.drawable.type14, R.drawable.type15, R.drawable.type16,
			R.drawable.type17, R.drawable.type18, };

	/**
	 * タイプ画像名を取得する(不明なタイプは画像の無い名前を返す)
	 *
	 * @param name タイプ名
	 * @return 画像名
	 */
	public static String ID(String name) {
		// Example: ほのお is at index 2, so this returns "type2"; a name not in NAME returns "type"
		// without a number.
		int idx = getIdxID(name);
		return idx > 0 ? "type" + idx : "type";
	}

	/**
	 * タイプ名のインデックスを取得する
	 *
	 * @param name タイプ名
	 * @return インデックス(null・不明は0)
	 */
	public static int getIdxID(String name) {
		// Starts at 1 so the placeholder at index 0 never matches. NAME[i].equals(name) is false
		// for a null name, so null falls through to 0.
		for (int i = 1; i < NAME.length; i++) {
			if (NAME[i].equals(name)) {
				return i;
			}
		}
		return 0;
	}
}
