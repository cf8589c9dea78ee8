/*
 * Robolectric tests for the utility classes. They cover CalcUtil stat calculation at two levels
 * and with two personalities, name masking in CmnUtil.ConvDispName, and PersonalityUtil text
 * colours. They also cover name-to-index and name-to-drawable lookups in TypeUtil, BunruiUtil,
 * LocateUtil, HowToUtil and CmnUtil.
 */
package com.quarazo.android.pokeraboXY.util;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.widget.TextView;

import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.Pokemon;
import com.telvotix.android.pokeraboXY.apis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/** 種族値108/130/95/80/85/102、個体値31、努力値H4 A252 S252 */
	private BattleboxPokeEx poke(int level, int personalityCd) {
		Pokemon p = new Pokemon();
		p.setHp(108); p.setAtk(130); p.setDef(95); p.setTat(80); p.setTdf(85); p.setSpd(102);
		BattleboxPokeEx poke = new BattleboxPokeEx();
		poke.setPokemon(p);
		poke.setLevel(level);
		poke.setPersonalityCd(personalityCd);
		poke.setIvHp(31); poke.setIvAtk(31); poke.setIvDef(31); poke.setIvTat(31); poke.setIvTdf(31); poke.setIvSpd(31);
		// The EVs for defence, sp. attack and sp. defence are left null, and the expected results
		// show they count as 0.
		poke.setEvHp(4); poke.setEvAtk(252); poke.setEvSpd(252);
		return poke;
	}

	private String nows(BattleboxPokeEx p) {
		return p.getNowHp() + "-" + p.getNowAtk() + "-" + p.getNowDef() + "-" + p.getNowTat() + "-" + p.getNowTdf() + "-" + p.getNowSpd();
	}

	@Test
	public void calcStatusAtTwoLevelsWithNature() {
		// ようき(素早↑ 特攻↓)、努力値のnull(防御・特攻・特防)は0
		BattleboxPokeEx lv50 = poke(50, 13);
		CalcUtil.setPokemonStatus(lv50);
		// The expected values fit the usual formula. HP = (2×108 + 31 + 4/4) × 50/100 + 50 + 10 =
		// 184. Speed = ((2×102 + 31 + 252/4) × 50/100 + 5) × 1.1 = 154 × 1.1, which truncates to
		// 169. Sp. attack = 100 × 0.9 = 90.
		assertEquals("184-182-115-90-105-169", nows(lv50));
		BattleboxPokeEx lv100 = poke(100, 13);
		CalcUtil.setPokemonStatus(lv100);
		// At level 100, speed is (298 + 5) × 1.1 = 333.3, which truncates to 333.
		assertEquals("358-359-226-176-206-333", nows(lv100));
		// 無補正の性格(がんばりや)
		BattleboxPokeEx neutral = poke(50, 0);
		CalcUtil.setPokemonStatus(neutral);
		// For code 0, 0 / 5 equals 0 % 5, so no stat is changed: sp. attack stays 100 and speed
		// stays 154.
		assertEquals("184-182-115-100-105-154", nows(neutral));
	}

	@Test
	public void convDispNameHidesSecondCharacterAfterPrefix() {
		// The second character is hidden, counted after a prefix such as メガ or ゲンシ, so メガリザードン
		// becomes メガリ○ードン.
		assertEquals("ピ○チュウ", CmnUtil.ConvDispName("ピカチュウ"));
		assertEquals("メガリ○ードン", CmnUtil.ConvDispName("メガリザードン"));
		assertEquals("ゲンシカ○オーガ", CmnUtil.ConvDispName("ゲンシカイオーガ"));
	}

	@Test
	public void personalityColoursRaisedAndLoweredStat() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		// いじっぱり(攻撃↑ 特攻↓)
		PersonalityUtil.setTextStyle(res, view, 3, 1);
		// For code 3, 3 / 5 = 0 selects STATUS_IDX[0] = 1 (attack), which is raised, and 3 % 5 = 3
		// selects STATUS_IDX[3] = 3 (sp. attack), which is lowered.
		assertEquals(res.getColor(R.color.personality_up), view.getCurrentTextColor());
		PersonalityUtil.setTextStyle(res, view, 3, 3);
		assertEquals(res.getColor(R.color.personality_down), view.getCurrentTextColor());
		// HPと無関係なステータス、無補正の性格は通常色
		int normal = res.getColor(R.color.personality_normal);
		// Index 0 (HP) is not in STATUS_IDX, so it always gets the normal colour.
		PersonalityUtil.setTextStyle(res, view, 3, 0);
		assertEquals(normal, view.getCurrentTextColor());
		PersonalityUtil.setTextStyle(res, view, 3, 5);
		assertEquals(normal, view.getCurrentTextColor());
		// For code 12, 12 / 5 = 2 equals 12 % 5 = 2, so まじめ is neutral even for speed.
		PersonalityUtil.setTextStyle(res, view, 12, 5);
		assertEquals(normal, view.getCurrentTextColor());
		assertEquals("いじっぱり", PersonalityUtil.getName(RuntimeEnvironment.getApplication(), 3));
	}

	@Test
	public void namesGiveDrawablesAndIndexes() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String pkg = "com.telvotix.android.pokeraboXY.apis";
		// ほのお is at index 2, so TypeUtil.ID gives "type2", which resolves to R.drawable.type2.
		assertEquals(R.drawable.type2, res.getIdentifier(TypeUtil.ID("ほのお"), "drawable", pkg));
		assertEquals(R.drawable.bunrui2, res.getIdentifier(BunruiUtil.ID("特殊"), "drawable", pkg));
		// 不明・nullは画像の無い名前(呼び出し側がtype0・bunruiに切り替える)
		assertEquals(0, res.getIdentifier(TypeUtil.ID(null), "drawable", pkg));
		assertEquals(0, res.getIdentifier(BunruiUtil.ID("不明"), "drawable", pkg));
		assertEquals(0, TypeUtil.getIdxID("不明"));
		assertEquals(18, TypeUtil.getIdxID("フェアリー"));
		// 地方タブのラベルとlocate_id、null・ALLは全国
		assertEquals(Integer.valueOf(2), LocateUtil.getIdxID(LocateUtil.getTabName(2)));
		assertEquals(Integer.valueOf(0), LocateUtil.getIdxID(null));
		assertEquals(Integer.valueOf(0), LocateUtil.getIdxID("ALL"));
		assertEquals("卵", HowToUtil.KEY[2]);
		// 検索モード２の選択肢(分類検索)のインデックス
		assertEquals(Integer.valueOf(1), CmnUtil.getSearchMode2Idx("分類検索"));
	}
}
