package com.quarazo.android.pokeraboXY.util;

/**
 * 技の覚え方関連
 */
public class HowToUtil {

	/** 覚え方(pokewaza.how_toの値)：レベル、技マシン、タマゴ技、教え技、その他 */
	public static final String[] KEY = { "Lv", "技", "卵", "教", "他", };
}
