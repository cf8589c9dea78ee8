/*
 * Static helpers for a kana-indexed catalog screen. Name text is reshaped in three ways: hiragana
 * becomes katakana, voiced katakana becomes unvoiced for sort keys, and one letter is masked with
 * "○" for display; getChangePos and ConvDispEditOK pick out the same letter from a Pokemon bean.
 * getRandomKana draws letters from the KANA_KEY tables, and the parallel label/column arrays turn
 * on-screen choices into SQL column names, operators and IN-clause values. The rest covers bean
 * copying, flags in the private "pref" SharedPreferences file, drawable lookup by name and a
 * network check.
 */
package com.quarazo.android.pokeraboXY.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quarazo.android.common.Constants.PreferenceKey;
import com.quarazo.android.pokeraboXY.bean.Pokemon;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Random;

import org.apache.commons.beanutils.PropertyUtils;

public class CmnUtil {

	/**
	 * 全角の平仮名をカタカナに変換する
	 * @param str
	 * @return
	 */
	public static String ZenkakuHiraganaToZenkakuKatakana(String str) {

		StringBuffer s = new StringBuffer(str);
		char c;
		for (int i = 0; i < s.length(); i++) {
			// Each letter from 'ぁ' to 'ん' shifts by 0x60, e.g. 'か' (U+304B) becomes 'カ' (U+30AB);
			// katakana, 'ー' and other characters pass through unchanged.
			c = s.charAt(i);
			// 全角の平仮名の場合のみ
			if (('ぁ' <= c) && (c <= 'ん')) {
				// 全角の平仮名と片仮名までのUNICODEの差を利用して置き換える 
				s.setCharAt(i, ((char) (c - 'ぁ' + 'ァ')));

			}
		}

		return s.toString();
	}


	/**
	 * 半角英数を全角に変換
	 *
	 * @param str
	 * @return 変換後文字列
	 */
	public static String HankakuToZenkaku(String str){

		// 英数字のみを全角文字にする(記号以外)
		StringBuilder sb = new StringBuilder(str);
		// Only ASCII digits and letters are shifted; '-', spaces and symbols stay half-width.
		// Example: 'A' (65) + 65248 = 65313, which is 'Ａ'.
		for(int i=0;i<sb.length();i++){
			int c = sb.charAt(i);
			if((c >= 48 && c <= 57)    // 0~9
					|| (c >= 65 && c <= 90)  // A~Z
					|| (c >= 97 && c <= 122) // a~z
					){
				sb.setCharAt(i, (char)(c + 65248)); // 全角にする(0xFEE0)
			}
		}
		return sb.toString();

	}


	/**
	 * 半角英数を全角に変換
	 *
	 * @param value
	 * @return 変換後文字列
	 */
	public static String HankakuToZenkaku(Integer value){

		if(value != null){
			// 25 becomes "２５"; a negative keeps its ASCII '-' because only digits are converted;
			// null yields "".
			return HankakuToZenkaku(value.toString());
		} else {
			return "";
		}

	}


	/**
	 * 濁音に濁点を除去した特殊な清音に変換する
	 * @param str
	 * @return
	 */
	public static final String DAKUON = "ガギグゲゴザジズゼゾダヂヅデドバビブベボパピプペポ";
	/**
	 * SEION pairs with DAKUON by position, so both must keep the same length: index 0 maps 'ガ' to
	 * 'カ', and index 20 maps 'パ' to 'ハ'. Only katakana is covered.
	 */
	public static final String SEION = "カキクケコサシスセソタチツテトハヒフヘホハヒフヘホ";
	public static String DakuonToSeion(String str){

		// ガ→カ 等に変換する
		for (int i=0;i<DAKUON.length();i++){

			String dakuon = DAKUON.substring(i, i+1);
			String seion = SEION.substring(i, i+1);
			// replaceAll takes a regex, but each pattern is a single katakana letter with no
			// special meaning, so every occurrence is replaced literally; the loop makes one pass
			// per letter, 25 passes in all.
			str = str.replaceAll(dakuon, seion);

		}

		return str;

	}


	/**
	 * よみがな代用ソート用文字列を生成する
	 * @param str
	 * @return
	 */
	public static String ConvKanaSort(String str){

		// ひらがなをすべてカタカナに置き換える
		str = ZenkakuHiraganaToZenkakuKatakana(str);
		// 濁音を清音に置き換える
		str = DakuonToSeion(str);

		// The order matters because DakuonToSeion only knows katakana, so hiragana must be
		// converted first: "ぴかちゅう" becomes "ピカチュウ" and then "ヒカチュウ".
		return str;

	}


	/**
	 * 表示用ポケモン設定名を生成する
	 * @param str
	 * @return
	 */
	public static final String[] KANA_MEGA = {"メガ", "ゲンシ"}; // 「メガカイリュー」等の先頭文字列パターン
	public static String ConvDispName(String str){

		String newStr = "";
		// pos is the index replaced by "○". The default of 1 hides the second letter, and a
		// KANA_MEGA prefix shifts it past the prefix: "メガリザードン" gives pos 3 and "メガリ○ードン", and
		// "ゲンシカイオーガ" gives "ゲンシカ○オーガ". A string no longer than pos comes back unchanged, and ""
		// gives "".
		int pos = 1;

		// 先頭の文字列を確認する
		if ((str.length() >= 2) && str.substring(0, 2).equals(KANA_MEGA[0])){
			// 「メガカイリュー」等の対策
			pos = 3;
		} else if ((str.length() >= 3) && str.substring(0, 3).equals(KANA_MEGA[1])){
			// 「ゲンシカイオーガ」等の対策
			pos = 4;
		}

		// The result is built one UTF-16 unit at a time by string concatenation.
		for (int i=0;i<str.length();i++){

			String wk = null;
			if (i == pos){
				wk = "○";
			} else {
				wk = str.substring(i, i+1);
			}

			newStr = newStr + wk;

		}

		return newStr;

	}


	/**
	 * 変化キーの位置を戻す
	 * @param p
	 * @return
	 */
	public static int getChangePos(Pokemon p){

		// Uses the same positions as ConvDispName but keyed on getEntrySubno instead of a name
		// prefix: 100 or more gives 4, 90 to 99 gives 3, anything else gives 1. A null subno
		// throws on unboxing.
		int pos = 1;
		if (p.getEntrySubno() >= 100){
			// イベント伝説等の対策
			pos = 4;
		} else if (p.getEntrySubno() >= 90){
			// メガ進化等の対策
			pos = 3;
		}

		return pos;
	}


	/**
	 * 表示用OK文字列を生成する
	 * @param p
	 * @return
	 */
	public static String ConvDispEditOK(Pokemon p){

		// メガ対策
		String name = p.getEntryNameBase();
		int pos = getChangePos(p);

		// Returns the single letter that ConvDispName masks, e.g. base name "ピカチュウ" with subno 0
		// gives "カ"; a name shorter than pos+1 throws StringIndexOutOfBoundsException.
		return name.substring(pos, pos+1);

	}


	/**
	 * 表示用NG文字列を生成する
	 * @param withoutList
	 * @param withoutStr
	 * @return
	 */
	public static String ConvDispEditNG(List<String> withoutList, String withoutStr){

		// The result is a kana from KANA_KEY that differs from withoutStr and from every entry of
		// withoutList.
		return getRandomKana(withoutList, withoutStr);

	}


	// かなキー
	public static final String[] KANA_A = { "あ", "い", "う", "え", "お", "ア", "イ", "ウ", "エ", "オ", };
	/**
	 * KANA_K, KANA_S and KANA_T add voiced forms and KANA_H adds voiced and semi-voiced ones, so
	 * these rows hold 20 or 30 entries while the others hold 10 or 6; getSqlValuesForKanaKey and
	 * getRandomKana both use the full rows.
	 */
	public static final String[] KANA_K = { "か", "き", "く", "け", "こ", "カ", "キ", "ク", "ケ", "コ",
										"が", "ぎ", "ぐ", "げ", "ご", "ガ", "ギ", "グ", "ゲ", "ゴ", };
	public static final String[] KANA_S = { "さ", "し", "す", "せ", "そ", "サ", "シ", "ス", "セ", "ソ",
										"ざ", "じ", "ず", "ぜ", "ぞ", "ザ", "ジ", "ズ", "ゼ", "ゾ", };
	public static final String[] KANA_T = { "た", "ち", "つ", "て", "と", "タ", "チ", "ツ", "テ", "ト",
										"だ", "ぢ", "づ", "で", "ど", "ダ", "ヂ", "ヅ", "デ", "ド", };
	public static final String[] KANA_N = { "な", "に", "ぬ", "ね", "の", "ナ", "ニ", "ヌ", "ネ", "ノ", };
	public static final String[] KANA_H = { "は", "ひ", "ふ", "へ", "ほ", "ハ", "ヒ", "フ", "ヘ", "ホ",
										"ば", "び", "ぶ", "べ", "ぼ", "バ", "ビ", "ブ", "ベ", "ボ",
										"ぱ", "ぴ", "ぷ", "ぺ", "ぽ", "パ", "ピ", "プ", "ペ", "ポ", };
	public static final String[] KANA_M = { "ま", "み", "む", "め", "も", "マ", "ミ", "ム", "メ", "モ", };
	public static final String[] KANA_Y = { "や", "ゆ", "よ", "ヤ", "ユ", "ヨ", };
	public static final String[] KANA_R = { "ら", "り", "る", "れ", "ろ", "ラ", "リ", "ル", "レ", "ロ", };
	public static final String[] KANA_W = { "わ", "ゐ", "ゑ", "を", "ん", "ワ", "ヰ", "ヱ", "ヲ", "ン", };
	public static final String[] KANA_KEYNAME = { "ALL", "あ", "か", "さ", "た", "な", "は", "ま", "や", "ら", "わ", };
	/**
	 * Indices match KANA_KEYNAME. The null at index 0 ("ALL") means no kana filter, so
	 * getSqlValuesForKanaKey yields "" for it and getRandomKana draws again.
	 */
	public static final String[][] KANA_KEY = {
			null,
			KANA_A,
			KANA_K,
			KANA_S,
			KANA_T,
			KANA_N,
			KANA_H,
			KANA_M,
			KANA_Y,
			KANA_R,
			KANA_W,
		};

	public static final String[] EV_KEYNAME = {"ＨＰ", "攻撃", "防御", "特攻", "特防", "素早"};
	/**
	 * Index-matched to EV_KEYNAME: the label "特攻" at index 3 maps to column "tat".
	 */
	public static final String[] EV_KEY_COLUMN = {"hp", "atk", "def", "tat", "tdf", "spd"};

	public static final String[] EV_POINTNAME = {"ALL", "＋１", "＋２", "＋３"};

	/**
	 * Index 0, "ALL", is the no-filter choice.
	 */
	public static final String[] GROUP_KEYNAME = {"ALL", "かいじゅう", "こうぶつ", "しょくぶつ", "すいちゅう１", "すいちゅう２", "すいちゅう３", "ドラゴン", "ひこう", "ひとがた", "ふていけい", "むし", "メタモン", "ようせい", "りくじょう", "みはっけん" };

	// 検索方法リスト
	public static final String[] SEARCHTYPE_NAME = {"かな検索", "タイプ検索", "グループ検索", "地方検索" };
	public static final String[] SEARCHTYPE2_NAME = {"かな検索", "分類検索" };

	/**
	 * 並び替え
	 */
	public static final String[] SORT_KEYNAME = { "方法", "NO", "名前", "ＨＰ", "攻撃", "防御", "特攻", "特防", "素早", "総合" };
	/**
	 * Index-matched to SORT_KEYNAME and read by getSortKeyColumn.
	 */
	public static final String[] SORT_KEY_COLUMN = { "how_to", "entry_no", "kana_sort", "hp", "atk", "def", "tat", "tdf", "spd", "total", };
	// 先頭のキーのみ異なる並び替えキー
	public static final String[] SORT_KEYNAME2 = { "登録", "NO", "名前", "ＨＰ", "攻撃", "防御", "特攻", "特防", "素早", "総合" };
	public static final String[] SORT_KEY_COLUMN_BASE = { "MY.update_time", "P.entry_no", "P.kana_sort", "P.hp", "P.atk", "P.def", "P.tat", "P.tdf", "P.spd", "P.total", };
	/**
	 * The NOW, EV and IV arrays hold null at index 9, so getSortKey2Column returns null for "総合"
	 * in those modes; only BASE has a total column. Indexes match SORT_KEYNAME2.
	 */
	public static final String[] SORT_KEY_COLUMN_NOW = { "MY.update_time", "P.entry_no", "P.kana_sort", "MY.now_hp", "MY.now_atk", "MY.now_def", "MY.now_tat", "MY.now_tdf", "MY.now_spd", null, };
	public static final String[] SORT_KEY_COLUMN_EV = { "MY.update_time", "P.entry_no", "P.kana_sort", "MY.ev_hp", "MY.ev_atk", "MY.ev_def", "MY.ev_tat", "MY.ev_tdf", "MY.ev_spd", null, };
	public static final String[] SORT_KEY_COLUMN_IV = { "MY.update_time", "P.entry_no", "P.kana_sort", "MY.iv_hp", "MY.iv_atk", "MY.iv_def", "MY.iv_tat", "MY.iv_tdf", "MY.iv_spd", null, };

	public static final String[] FUTOUGO_KEYNAME = { "＝", "≧", "≦", };
	/**
	 * Gives the SQL operator for the label at the same index in FUTOUGO_KEYNAME.
	 */
	public static final String[] FUTOUGO_VALUE = { "=", ">=", "<=", };

	/**
	 * 指定した条件から一意の文字列を取得する。
	 * @return
	 */
	public static String getRandomKana( List<String> withoutList, String withoutStr){

		String str = null;

		// ランダムに行を取得する
		Random rnd = new Random();
		// The row is chosen uniformly over all 11 slots, and slot 0 triggers a redraw. Because the
		// row is picked before the letter, letters in short rows come up more often: "や" has 1/10
		// × 1/6 = 1/60, while "ぱ" has 1/10 × 1/30 = 1/300.
		int indexKanaKey = rnd.nextInt(KANA_KEY.length);
		if (KANA_KEY[indexKanaKey] == null) {
			// nullの場合は引き直す
			str = getRandomKana( withoutList, withoutStr);
		} else {

			// ランダムに文字列を取得する
			Random rnd2 = new Random();
			int index = rnd2.nextInt(KANA_KEY[indexKanaKey].length);

			str = KANA_KEY[indexKanaKey][index];
			// Every rejection recurses instead of looping, so each redraw adds a stack frame.
			// withoutList must be non-null because it is iterated, and a fresh Random is built on
			// every call.
			if (str != null && !str.equals(withoutStr)){
				boolean exists = false;
				for (String wk: withoutList){
					if (str.equals(wk)){
						exists = true;
						break;
					}
				}
				if (exists){
					// 存在する場合
					str = getRandomKana( withoutList, withoutStr);
				}
			} else {
				// nullまたは除外文字列の場合は引き直す
				str = getRandomKana( withoutList, withoutStr);
			}
		}

		return str;

	}


	/**
	 * 数値判定
	 * @param numString
	 * @return
	 */
    public static boolean isNumeric(String numString){

        boolean result = false;

		try {

			// parseInt accepts an optional sign and decimal digits within int range: "-12" gives
			// true, while "12a", "", null and "2147483648" give false because each raises
			// NumberFormatException.
			Integer.parseInt(numString);
			result = true;

		} catch (NumberFormatException nfe) {

			result = false;

		}

        return result;

    }


    /**
     *
     * シリアライズを利用してBeanを複製する
     *
     * @param originalBean
     * @return
     */
    @SuppressWarnings("unchecked")
	public static <T> T copyBean(Serializable originalBean) {
		T copiedBean = null;
		try {
			// Deep copy by a serialization round trip. Every object reachable from originalBean
			// must be Serializable, or a NotSerializableException (an IOException) makes the
			// result null. The unchecked cast means a mismatched T fails only at the caller's
			// assignment, with ClassCastException.
			copiedBean = (T) copy(originalBean);
		} catch (ClassNotFoundException e) {
			copiedBean = null;
		} catch (IOException e) {
			copiedBean = null;
		}
		return copiedBean;
	}


	/**
	 * @param o
	 * @return
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private static Serializable copy(Serializable o) throws IOException,
			ClassNotFoundException {
		ByteArrayOutputStream bos = null;
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		try {
			bos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bos);
			oos.writeObject(o);
			// Closing flushes the ObjectOutputStream's buffer into bos before toByteArray reads
			// it; without it, buffered bytes could be missing from the copy.
			oos.close();
			byte[] obytes = bos.toByteArray();
			ois = new ObjectInputStream(new ByteArrayInputStream(obytes));
			return (Serializable) ois.readObject();
		} finally {
			// Errors from closing are swallowed, so they cannot replace the returned object or an
			// exception already thrown.
			try {
				oos.close();
				ois.close();
			} catch (Exception e) {
			}
		}
	}


	/**
	 *
	 * Beanのコピーを行う
	 *
	 */
	public static void copyBean(Object dest, Object orig){

		try {
			// PropertyUtils copies each readable property of orig to the writable property of the
			// same name on dest, without type conversion. On any error a message is printed and
			// dest may be left partly updated.
			PropertyUtils.copyProperties(dest, orig);
		} catch (Exception e) {
			System.out.print("コピーエラー！");
		}

	}


	/**
	 *
	 * 初回起動時等の使い説明dialog
	 *
	 * @param context
	 */
	public static boolean isAboutDisp(Context context) {
		// All these flags share the private preferences file "pref". Defaults when unset: the
		// about and help flags are true, the DB update flag is false, the DB version is 0 and the
		// poke version is "".
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return pref.getBoolean(PreferenceKey.ABOUT_DISP, true);
	}


	public static void setAboutDisp(Context context, boolean value) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(PreferenceKey.ABOUT_DISP, value);
		// commit writes synchronously; its boolean result is ignored here and in the other
		// setters.
		editor.commit();
	}


	/**
	 *
	 * ヘルプの初期表示
	 *
	 * @param context
	 */
	public static boolean isHelpDisp(Context context) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return pref.getBoolean(PreferenceKey.HELP_DISP, true);
	}


	public static void setHelpDisp(Context context, boolean value) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(PreferenceKey.HELP_DISP, value);
		editor.commit();
	}


	/**
	 *
	 * データベースの更新フラグ
	 *
	 * @param context
	 */
	public static boolean isDbUpdate(Context context) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return pref.getBoolean(PreferenceKey.DB_UPDATE, false);
	}


	public static void setDbUpdate(Context context, boolean value) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(PreferenceKey.DB_UPDATE, value);
		editor.commit();
	}


	/**
	 *
	 * DBバージョン
	 *
	 * @param context
	 */
	public static int getDbVersion(Context context) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return pref.getInt(PreferenceKey.DB_VERSION, 0);
	}


	public static void setDbVersion(Context context, int value) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(PreferenceKey.DB_VERSION, value);
		editor.commit();
	}

	/**
	 * ポケバージョン
	 *
	 * @param context
	 */
	public static String getPokeVersion(Context context) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		return pref.getString(PreferenceKey.POKE_VERSION, "");
	}


	public static void setPokeVersion(Context context, String value) {
		SharedPreferences pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(PreferenceKey.POKE_VERSION, value);
		editor.commit();
	}

	/**
	 * null対策　NULLの場合空白を返却する
	 * @param s
	 * @return
	 */
	public static String NullToEmpty(Object s){

		if (s == null) {
			return "";
		} else {
			return s.toString();
		}

	}
	
	/**
	 * シングルクォーテーション対策
	 * @param s
	 * @return
	 */
	public static String StringSql(String s){
		
		if (s == null) {
			return "@";
		} else {
			// Doubling single quotes keeps a value inside an SQL string literal: "O'Neil" becomes
			// "O''Neil". For null this returns "@", not "".
			return s.replace("'", "''");
		}
		
	}


	/**
	 * null対策　NULLの場合ゼロを返却する
	 * @param s
	 * @return
	 */
	public static Integer NullToZero(Integer s){

		if (s == null) {
			// The 0 is autoboxed, so callers can unbox the result without a null check.
			return 0;
		} else {
			return s;
		}

	}

	public static String getStrEntryNo(int no) {
		String strEntryNo = String.valueOf(no);
		if (strEntryNo.length() < 3) {
			// Left-pads to three digits: 7 gives "0007".substring(1) = "007", and 25 gives
			// "00025".substring(2) = "025"; numbers of three or more digits are left as is, so
			// 1000 stays "1000".
			strEntryNo = ("000" + strEntryNo).substring(strEntryNo.length());
		}

		return strEntryNo;
	}

	public static int getPokeIconImgId(Context context, Integer entryNo, Integer entrySubno) {

		// ポケモンアイコンを取得する
		int intimgIcon = 0;
		if (entryNo != null) {
			// entrySubno is unboxed here, so it must be non-null whenever entryNo is. Example:
			// entryNo 25 with subno 1 gives "n025f1", and subno 0 gives "n025".
			if (entrySubno > 0){
				// 別フォルムの場合
				intimgIcon = CmnUtil.getImgId(context, "n"+CmnUtil.getStrEntryNo(entryNo)+"f"+entrySubno);
			} else {
				// 基本フォルムの場合
				intimgIcon = CmnUtil.getImgId(context, "n"+CmnUtil.getStrEntryNo(entryNo));
			}
		}

		// getIdentifier returns 0 for an unknown name, so a missing icon and a null entryNo both
		// fall back to "n000".
		if (intimgIcon == 0) {
			// 該当のポケモンのアイコンがない場合は既定のアイコンを表示
			intimgIcon = CmnUtil.getImgId(context, "n000");
		}

		return intimgIcon;
	}

	// 画像IDを取得する
	public static int getImgId(Context context, String name){
		String packageName = "com.telvotix.android.pokeraboXY.apis";
		String resType = "drawable";
		// Looks up the drawable by name in the package held in packageName; the result is 0 when
		// none exists.
		return context.getResources().getIdentifier(name, resType, packageName);
	}

	/**
	 * 対象エントリNo、サブNoのポケモンのlist内のindexを取得する。
	 * @param entryNo
	 * @return
	 */
	public static int getListIndex(List<Pokemon> pokemonList, Integer entryNo) {

		// A subno of 0 selects the base form.
		return getListIndex(pokemonList, entryNo, 0);

	}


	/**
	 * 対象エントリNo、サブNoのポケモンのlist内のindexを取得する。
	 * @param entryNo
	 * @return
	 */
	public static int getListIndex(List<Pokemon> pokemonList, Integer entryNo, Integer entrySubno) {

		// Returns pokemonList.size() when no entry matches, not -1. Matching uses equals on the
		// list element's values, so those must be non-null.
		int index = 0;
		for (Pokemon p: pokemonList) {
			// equals compares Integer values, so boxed numbers from different sources still match;
			// the loop stops at the first hit.
			if (p.getEntryNo().equals(entryNo) && p.getEntrySubno().equals(entrySubno)) {
				break;
			} else {
				index ++;
			}
		}

		return index;
	}


	public enum MYPOKE_SEARCH_MODE {
		/**
		 * INFO has no branch in getSortKey2Column, so that method returns null for it.
		 */
		BASE, NOW, IV, EV, INFO
	}

	/**
	 * 並び替えキーの表示名を取得する
	 * @return
	 */
	public static String getSortName(String sortKey, boolean sortDESC) {
		StringBuffer sb = new StringBuffer();
		if (sortKey != null){
			// The first substring hit wins, so table prefixes such as "P." or "MY.now_" don't
			// matter: "MY.ev_atk" yields "攻撃". A null or unmatched key shows "Ｎｏ". A descending
			// sort then appends "順▼", giving e.g. "攻撃順▼", and an ascending one "順▲".
			if (sortKey.indexOf("entry_no") >= 0){ sb.append("Ｎｏ");
			} else if (sortKey.indexOf("kana_sort") >= 0){ sb.append("名前");
			} else if (sortKey.indexOf("hp") >= 0){ sb.append("ＨＰ");
			} else if (sortKey.indexOf("atk") >= 0){ sb.append("攻撃");
			} else if (sortKey.indexOf("def") >= 0){ sb.append("防御");
			} else if (sortKey.indexOf("tat") >= 0){ sb.append("特攻");
			} else if (sortKey.indexOf("tdf") >= 0){ sb.append("特防");
			} else if (sortKey.indexOf("spd") >= 0){ sb.append("素早");
			} else if (sortKey.indexOf("total") >= 0){ sb.append("総合");
			} else if (sortKey.indexOf("how_to") >= 0){ sb.append("方法");
			} else if (sortKey.indexOf("update_time") >= 0){ sb.append("登録");
			} else { sb.append("Ｎｏ");
			}
		} else {
			sb.append("Ｎｏ");
		}

		if (sortDESC){
			sb.append("順▼");
		} else {
			sb.append("順▲");
		}

		return sb.toString();
	}

	/**
	 * 文字列リスト下段のかなキー選択肢を元にクエリのＩｎ句の値を生成する
	 * @param kanaKey
	 * @return
	 */
	public static String getSqlValuesForKanaKey(String kanaKey){

		StringBuffer sb = new StringBuffer();

		if (kanaKey != null) {

			Integer idx = getKanaKeyIdx(kanaKey);
			// "ALL" (a null row) and unknown keys give "". Example: "な" gives
			// 'な','に','ぬ','ね','の','ナ','ニ','ヌ','ネ','ノ' joined by commas, each value taken directly
			// from the KANA_KEY constants.
			if (idx != null && KANA_KEY[idx] != null){

				String[] values = KANA_KEY[idx];

				for (int i=0;i<values.length;i++){
					if (sb.length() > 0){
						sb.append(",");
					}
					sb.append("'" + values[i] +"'");
				}

			}

		}

		return sb.toString();
	}

	/**
	 * かなキー名の選択肢インデックスを取得する
	 * @param kanaKey
	 * @return
	 */
	public static Integer getKanaKeyIdx(String kanaKey){

		for (int i=0; i<KANA_KEYNAME.length; i++){
			// The comparison starts from the constant, so a null kanaKey returns null instead of
			// throwing.
			if (KANA_KEYNAME[i].equals(kanaKey)){
				return i;
			}
		}

		return null;

	}

	public static String getSortKeyColumn(String sortKey){

		for (int i=0; i<SORT_KEYNAME.length; i++){
			// Matches by containment and the first index wins, so a label like "攻撃順▲" resolves to
			// "atk". sortKey must be non-null; the result is null when no label is found.
			if (sortKey.indexOf(SORT_KEYNAME[i]) >= 0){
				return SORT_KEY_COLUMN[i];
			}
		}

		return null;

	}

	public static String getSortKey2Column(String sortKey, MYPOKE_SEARCH_MODE mode){

		for (int i=0; i<SORT_KEYNAME2.length; i++){
			// Uses the same containment match over SORT_KEYNAME2, then the column array chosen by
			// mode: "登録順▼" in NOW gives "MY.update_time", and "総合" in NOW gives null.
			if (sortKey.indexOf(SORT_KEYNAME2[i]) >= 0){
				if (MYPOKE_SEARCH_MODE.BASE.equals(mode)){
					return SORT_KEY_COLUMN_BASE[i];
				} else if (MYPOKE_SEARCH_MODE.NOW.equals(mode)){
					return SORT_KEY_COLUMN_NOW[i];
				} else if (MYPOKE_SEARCH_MODE.EV.equals(mode)){
					return SORT_KEY_COLUMN_EV[i];
				} else if (MYPOKE_SEARCH_MODE.IV.equals(mode)){
					return SORT_KEY_COLUMN_IV[i];
				}
			}
		}

		return null;

	}


	/**
	 * 検索モードの選択肢インデックスを取得する
	 * @param modeName
	 * @return
	 */
	public static Integer getSearchMode2Idx(String modeName){

		for (int i=0; i<SEARCHTYPE2_NAME.length; i++){
			// Returns the position in SEARCHTYPE2_NAME, e.g. "分類検索" gives 1; any other value, null
			// included, gives null.
			if (SEARCHTYPE2_NAME[i].equals(modeName)){
				return i;
			}
		}

		return null;

	}

	public static boolean isConnected(Context context){

		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which yields false;
		// the call needs the ACCESS_NETWORK_STATE permission.
		NetworkInfo ni = cm.getActiveNetworkInfo();

		if(ni != null){
			return cm.getActiveNetworkInfo().isConnected();
		} else {
			return false;
		}

	}

}
