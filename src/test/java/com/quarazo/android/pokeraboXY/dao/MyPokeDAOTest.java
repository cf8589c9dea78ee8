/*
 * Robolectric tests for MyPokeDAO. create hands out sequence numbers starting at 1 in each test,
 * and select, update and delete work by that number. selectList joins master data (Pokemon, moves,
 * items), applies kana, type, group and locate filters, and sorts by update time. register saves a
 * minimal entry at level 50 with one move and an item code.
 */
package com.quarazo.android.pokeraboXY.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.Mypoke;
import com.quarazo.android.pokeraboXY.bean.PokeSearchInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPokeDAOTest {

	private final MyPokeDAO dao = new MyPokeDAO(RuntimeEnvironment.getApplication());

	private void register(int entryNo, String wazaNo1, int itemCd) {
		Mypoke p = new Mypoke();
		p.setEntryNo(entryNo);
		p.setEntrySubno(0);
		p.setLevel(50);
		p.setWazaNo1(wazaNo1);
		p.setItemCd(itemCd);
		dao.create(p);
	}

	private List<Integer> entryNos(PokeSearchInfo search) {
		return entryNos(search, null, false);
	}

	private List<Integer> entryNos(PokeSearchInfo search, List<String> sortKeyList, boolean sortDESC) {
		List<Integer> nos = new ArrayList<Integer>();
		for (BattleboxPokeEx p : dao.selectList(search, sortKeyList, sortDESC)) {
			nos.add(p.getEntryNo());
		}
		return nos;
	}

	@Test
	public void createSelectUpdateDelete() {
		register(6, "53", 1);
		register(25, "84", 0);

		// The second create gets sequence number 2, so this reads back the entry for 25.
		Mypoke m = dao.select(2L);
		assertEquals(Integer.valueOf(25), m.getEntryNo());
		assertEquals("84", m.getWazaNo1());
		m.setLevel(100);
		dao.update(m);
		assertEquals(Integer.valueOf(100), dao.select(2L).getLevel());

		assertTrue(dao.delete(m));
		// After delete, select still returns an object, but with a null seqNo; entry 1 is
		// untouched.
		assertNull(dao.select(2L).getSeqNo());
		assertEquals(Long.valueOf(1L), dao.select(1L).getSeqNo());
	}

	@Test
	public void joinedListWithFilters() {
		register(6, "53", 1);
		register(4, "10", 0);
		register(25, "84", 2);
		register(448, "396", 0);

		// With null sort keys the rows come back in registration order, and the filtered lists
		// below are checked in that order.
		List<BattleboxPokeEx> all = dao.selectList(new PokeSearchInfo(), null, false);
		assertEquals(4, all.size());
		assertEquals("リザードン", all.get(0).getPokemon().getEntryName());
		assertEquals("かえんほうしゃ", all.get(0).getWaza1().getWazaName());
		assertEquals("たべのこし", all.get(0).getItemInfo().getItemName());
		// Item code 0 matches no item row, yet the entry is still listed with an empty ItemInfo,
		// so rows without a matching item are kept in the join.
		assertNull(all.get(1).getItemInfo().getItemName());

		PokeSearchInfo kana = new PokeSearchInfo();
		kana.setKanaKey("ら");
		assertEquals(Arrays.asList(6, 448), entryNos(kana));

		PokeSearchInfo oneType = new PokeSearchInfo();
		oneType.setType1("ほのお");
		assertEquals(Arrays.asList(6, 4), entryNos(oneType));

		PokeSearchInfo twoTypes = new PokeSearchInfo();
		twoTypes.setType1("ひこう");
		twoTypes.setType2("ほのお");
		// Adding a second type drops entry 4, which the ほのお-only search returned, leaving entry 6
		// alone.
		assertEquals(Arrays.asList(6), entryNos(twoTypes));

		PokeSearchInfo group = new PokeSearchInfo();
		group.setGroup1("ようせい");
		group.setGroup2("ひとがた");
		assertEquals(Arrays.asList(25, 448), entryNos(group));

		PokeSearchInfo locate = new PokeSearchInfo();
		locate.setLocateId(2);
		// Only entry 448 has locate_id 2; locate_id 1 returns 6, 4 and 25 in registration order.
		assertEquals(Arrays.asList(448), entryNos(locate));
		locate.setLocateId(1);
		assertEquals(Arrays.asList(6, 4, 25), entryNos(locate));
	}

	@Test
	public void registeredOrderFollowsTimeAcrossDays() {
		// A fixed epoch-millisecond timestamp; the second entry is stamped exactly 24 hours later,
		// so the two times differ only in the day.
		long wed = 1797422400000L; // 2026/12/16(水) 12:00 UTC
		for (int i = 0; i < 2; i++) {
			Mypoke p = new Mypoke();
			p.setEntryNo(i == 0 ? 6 : 25);
			p.setEntrySubno(0);
			p.setUpdateTime(new Date(wed + i * 24L * 60 * 60 * 1000)); // 25は翌日(木)
			dao.create(p);
		}
		// The descending sort puts the later entry first and the ascending sort restores creation
		// order. This shows that create keeps the given update time and that the sort compares
		// whole times, not only the time of day.
		assertEquals(Arrays.asList(25, 6), entryNos(new PokeSearchInfo(), Arrays.asList("MY.update_time"), true));
		assertEquals(Arrays.asList(6, 25), entryNos(new PokeSearchInfo(), Arrays.asList("MY.update_time"), false));
	}
}
