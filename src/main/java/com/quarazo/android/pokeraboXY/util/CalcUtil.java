/*
 * Computes an entry's six actual stats from the base values on its Pokemon and from its iv, ev,
 * level and personality code, and writes them into its now fields. poke must have a non-null
 * Pokemon and level. All arithmetic is integer, and each multiplication happens before its
 * division.
 */
package com.quarazo.android.pokeraboXY.util;

import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.Pokemon;

/**
 * ステータス計算
 */
public class CalcUtil {

	/**
	 * 種族値・個体値・努力値・レベル・性格から実数値を計算し、nowHp～nowSpdに設定する
	 *
	 * @param poke 対象ポケモン
	 */
	public static void setPokemonStatus(BattleboxPokeEx poke) {
		Pokemon p = poke.getPokemon();
		int level = poke.getLevel();
		// Example at level 50 with base 100, iv 31 and ev 252: the shared part is
		// (200+31+63)*50/100 = 147. HP is then 147+50+10 = 207, and any other stat is 152 before
		// the personality term.
		Integer cd = poke.getPersonalityCd();

		// HP = (種族値×2＋個体値＋努力値÷4)×Lv÷100＋Lv＋10
		poke.setNowHp(calcBase(p.getHp(), poke.getIvHp(), poke.getEvHp(), level) + level + 10);
		// その他 = ((種族値×2＋個体値＋努力値÷4)×Lv÷100＋5)×性格補正
		poke.setNowAtk(calcStatus(p.getAtk(), poke.getIvAtk(), poke.getEvAtk(), level, cd, 1));
		poke.setNowDef(calcStatus(p.getDef(), poke.getIvDef(), poke.getEvDef(), level, cd, 2));
		poke.setNowTat(calcStatus(p.getTat(), poke.getIvTat(), poke.getEvTat(), level, cd, 3));
		poke.setNowTdf(calcStatus(p.getTdf(), poke.getIvTdf(), poke.getEvTdf(), level, cd, 4));
		poke.setNowSpd(calcStatus(p.getSpd(), poke.getIvSpd(), poke.getEvSpd(), level, cd, 5));
	}

	/** (種族値×2＋個体値＋努力値÷4)×Lv÷100 (個体値・努力値のnullは0) */
	private static int calcBase(Integer base, Integer iv, Integer ev, int level) {
		return (CmnUtil.NullToZero(base) * 2 + CmnUtil.NullToZero(iv) + CmnUtil.NullToZero(ev) / 4) * level / 100;
	}

	/** HP以外の実数値(性格補正は1.1倍・0.9倍の切り捨て) */
	private static int calcStatus(Integer base, Integer iv, Integer ev, int level, Integer cd, int statusIdx) {
		// A personality term k gives value*(10+k)/10. With value 152, k=1 gives 167, k=-1 gives
		// 136, and k=0 leaves 152.
		int value = calcBase(base, iv, ev, level) + 5;
		return value * (10 + PersonalityUtil.getUpDown(cd, statusIdx)) / 10;
	}
}
