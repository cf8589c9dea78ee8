/*
 * Robolectric tests that check the move, ability, learnset and item DAOs against the data in the
 * test application's database. They cover lookup by exact and partial name and by kana key, the
 * learnset query with egg moves and the fallback to the base form, and the order of the item list.
 * Every expected value depends on that data set.
 */
package com.quarazo.android.pokeraboXY.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quarazo.android.pokeraboXY.bean.ItemInfo;
import com.quarazo.android.pokeraboXY.bean.PokewazaEx;
import com.quarazo.android.pokeraboXY.bean.Tokusei;
import com.quarazo.android.pokeraboXY.bean.Waza;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MasterDAOTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void wazaByNameAndList() {
		WazaDAO dao = new WazaDAO(ctx);
		Waza exact = dao.selectByName("かえんほうしゃ");
		assertEquals("53", exact.getWazaNo());
		assertEquals("特殊", exact.getBunrui());
		assertEquals("90", exact.getPower());
		// A partial name still resolves to one move: "ひの" returns number 52, so selectByName does
		// not require an exact match.
		assertEquals("52", dao.selectByName("ひの").getWazaNo());

		Waza search = new Waza();
		search.setKanaKey("か");
		List<String> names = new ArrayList<String>();
		for (Waza w : dao.selectList(search, null, false)) {
			names.add(w.getWazaName());
		}
		// This assertion fixes both which moves the kana key "か" selects and the order they come
		// back in.
		assertEquals(Arrays.asList("かえんほうしゃ", "かみつく", "かみなり"), names);
	}

	@Test
	public void tokuseiSelectByNameAndList() {
		TokuseiDAO dao = new TokuseiDAO(ctx);
		assertEquals("場に出た時、相手の攻撃を1段階下げる", dao.select("いかく").getComment());
		assertEquals("じしんかじょう", dao.selectByName("じしん").getSpec());

		Tokusei search = new Tokusei();
		search.setKanaKey("か");
		List<String> specs = new ArrayList<String>();
		for (Tokusei t : dao.selectList(search, null, false)) {
			specs.add(t.getSpec());
		}
		// With kana key "か" the returned abilities begin with き, く and げ, so the key selects more
		// than names starting with that exact kana.
		assertEquals(Arrays.asList("きけんよち", "くいしんぼう", "げきりゅう"), specs);
	}

	/**
	 * Formats each row as how-to and move name joined by a colon, so the assertions check the
	 * learn method as well as the move.
	 */
	private List<String> learnset(int entryNo, Integer entrySubno) {
		PokewazaEx search = new PokewazaEx();
		search.setEntryNo(entryNo);
		search.setEntrySubno(entrySubno);
		List<String> moves = new ArrayList<String>();
		for (PokewazaEx pw : new PokewazaDAO(ctx).selectList(search)) {
			moves.add(pw.getHowTo() + ":" + pw.getWazaName());
		}
		return moves;
	}

	@Test
	public void pokewazaWithPreEvolutionEggMoveAndSubnoFallback() {
		// Entry 6 includes the machine move ドラゴンクロー and ends with the egg move りゅうのまい, which entry
		// 5 also returns.
		List<String> charizard = learnset(6, 0);
		assertTrue(charizard.contains("技:ドラゴンクロー"));
		assertEquals("卵:りゅうのまい", charizard.get(charizard.size() - 1));
		assertTrue(learnset(5, 0).contains("卵:りゅうのまい"));

		// フォルム違いに技データがなければ基本フォルム（サブ番号 0）の技を返す
		assertEquals(Arrays.asList("Lv:でんきショック", "技:かみなり"), learnset(479, 1));
		// サブ番号なしで技が見つからなければ補完せず空
		assertTrue(learnset(999, null).isEmpty());
	}

	@Test
	public void itemListOrderedByCode() {
		// The test data holds five items, returned in item-code order starting at code 1.
		List<ItemInfo> items = new ItemDAO(ctx).selectList();
		assertEquals(5, items.size());
		assertEquals(Integer.valueOf(1), items.get(0).getItemCd());
		assertEquals("たべのこし", items.get(0).getItemName());
		assertEquals("オボンのみ", items.get(4).getItemName());
	}
}
