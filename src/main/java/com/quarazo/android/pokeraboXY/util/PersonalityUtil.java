package com.quarazo.android.pokeraboXY.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.telvotix.android.pokeraboXY.apis.R;

/**
 * 性格関連
 */
public class PersonalityUtil {

	/** 性格名(インデックス = personality_cd) */
	public static final String[] NAME = { "がんばりや", "さみしがり", "ゆうかん", "いじっぱり", "やんちゃ",
			"ずぶとい", "すなお", "のんき", "わんぱく", "のうてんき",
			"おくびょう", "せっかち", "まじめ", "ようき", "むじゃき",
			"ひかえめ", "おっとり", "れいせい", "てれや", "うっかりや",
			"おだやか", "おとなしい", "なまいき", "しんちょう", "きまぐれ", };

	/**
	 * 性格で増減するステータスのインデックス(1:攻撃 2:防御 3:特攻 4:特防 5:素早)。
	 * personality_cd / 5 番目が上がり、personality_cd % 5 番目が下がる。
	 */
	private static final int[] STATUS_IDX = { 1, 2, 5, 3, 4, };

	/**
	 * 性格名を取得する
	 *
	 * @param context コンテクスト
	 * @param personalityCd 性格コード
	 * @return 性格名
	 */
	public static String getName(Context context, Integer personalityCd) {
		return personalityCd == null ? "" : NAME[personalityCd];
	}

	/**
	 * 性格によるステータスの増減を取得する
	 *
	 * @param personalityCd 性格コード
	 * @param statusIdx ステータスインデックス(0:HP 1:攻撃 2:防御 3:特攻 4:特防 5:素早)
	 * @return 上昇1、下降-1、補正なし0
	 */
	public static int getUpDown(Integer personalityCd, Integer statusIdx) {
		if (personalityCd == null || personalityCd / 5 == personalityCd % 5) {
			// 無補正の性格
			return 0;
		}
		if (STATUS_IDX[personalityCd / 5] == statusIdx) {
			return 1;
		}
		if (STATUS_IDX[personalityCd % 5] == statusIdx) {
			return -1;
		}
		return 0;
	}

	/**
	 * 性格で上がるステータス・下がるステータスの文字色を変える
	 *
	 * @param res リソース
	 * @param textView 対象View
	 * @param personalityCd 性格コード
	 * @param statusIdx ステータスインデックス
	 */
	public static void setTextStyle(Resources res, TextView textView, Integer personalityCd, Integer statusIdx) {
		int upDown = getUpDown(personalityCd, statusIdx);
		if (upDown > 0) {
			textView.setTextColor(res.getColor(R.color.personality_up));
		} else if (upDown < 0) {
			textView.setTextColor(res.getColor(R.color.personality_down));
		} else {
			textView.setTextColor(res.getColor(R.color.personality_normal));
		}
	}
}
