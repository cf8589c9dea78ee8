/*
 * Tests the list screen against three Mypoke rows that setUp writes to the database before
 * building the activity. The rows are species 25, 143 and 448, all at level 50 with IVs of 31 and
 * EVs of 0. The tests cover newest-first order, filtering by the two tab strips and sorting by
 * stat columns. They also cover the refine-mode cycle with its level popup, the search-area
 * toggle, the row popup with its delete confirmation, and a long press that opens the edit screen.
 * Row data is read straight from the adapter, so the checks do not depend on which rows are laid
 * out.
 */
package com.telvotix.android.pokeraboXY.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.quarazo.android.pokeraboXY.bean.BattleboxEx;
import com.quarazo.android.pokeraboXY.bean.Mypoke;
import com.quarazo.android.pokeraboXY.dao.MyPokeDAO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PokeRaboMypokeListTest {

	private PokeRaboMypokeList activity;

	/**
	 * Stored current stats are all 0 here, so any nonzero stat shown on screen must be derived
	 * from base stats, IVs, EVs and level.
	 */
	private static Mypoke poke(int entryNo, String nickname, int personalityCd, String waza1, Integer itemCd) {
		Mypoke bean = new Mypoke();
		bean.setEntryNo(entryNo);
		bean.setEntrySubno(0);
		bean.setLevel(50);
		bean.setPersonalityCd(personalityCd);
		bean.setNickname(nickname);
		bean.setWazaNo1(waza1);
		bean.setItemCd(itemCd);
		bean.setSpec("せいでんき");
		bean.setIvHp(31); bean.setIvAtk(31); bean.setIvDef(31); bean.setIvTat(31); bean.setIvTdf(31); bean.setIvSpd(31);
		bean.setEvHp(0); bean.setEvAtk(0); bean.setEvDef(0); bean.setEvTat(0); bean.setEvTdf(0); bean.setEvSpd(0);
		bean.setNowHp(0); bean.setNowAtk(0); bean.setNowDef(0); bean.setNowTat(0); bean.setNowTdf(0); bean.setNowSpd(0);
		return bean;
	}

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		MyPokeDAO dao = new MyPokeDAO(app);
		// ピカチュウ(でんき・りくじょう/ようせい・セントラル)、カビゴン(ノーマル・かいじゅう・セントラル)、ルカリオ(かくとう/はがね・りくじょう/ひとがた・コースト)
		dao.create(poke(25, "ピカ", 3, "84", 1));
		dao.create(poke(143, "", 0, null, null));
		dao.create(poke(448, "ルカ", 0, null, null));
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The activity is built after the inserts so that creation loads all three rows.
		activity = Robolectric.buildActivity(PokeRaboMypokeList.class, intent).setup().get();
	}

	private ListView list() {
		return activity.findViewById(R.id.baselist);
	}

	/** 一覧の図鑑No(表示順) */
	private String entryNos() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			sb.append(((MyPokeListAdapter) list().getAdapter()).getItem(i).getEntryNo()).append(" ");
		}
		return sb.toString().trim();
	}

	private View row(int position) {
		// A null convertView makes the adapter inflate a fresh row for any position, whether or
		// not it is on screen.
		return list().getAdapter().getView(position, null, list());
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void clickTab(int tabsId, int index) {
		((LinearLayout) activity.findViewById(tabsId)).getChildAt(index).performClick();
	}

	@Test
	public void startShowsHeaderAndNewestFirst() {
		ListView header = activity.findViewById(R.id.baselistHeader);
		assertEquals("名前", text(header.getAdapter().getView(0, null, header), R.id.baseRowName));
		// Inserted in the order 25, 143, 448, so newest first reads 448 143 25.
		assertEquals("448 143 25", entryNos());
		// 愛称が空なら図鑑の名前
		assertEquals("ルカ", text(row(0), R.id.baseRowName));
		assertEquals("カビゴン", text(row(1), R.id.baseRowName));
		LinearLayout kanaTabs = activity.findViewById(R.id.searchTabs);
		LinearLayout typeTabs = activity.findViewById(R.id.searchTabs2);
		assertEquals("ALL", text(kanaTabs.getChildAt(0), R.id.TitleTextView));
		assertTrue(kanaTabs.getChildAt(0).isSelected());
		assertEquals("かな検索", text(typeTabs.getChildAt(0), R.id.TitleTextView));
		assertTrue(typeTabs.getChildAt(0).isSelected());
		assertEquals("マイポケ一覧", activity.getTitle().toString());
	}

	@Test
	public void tabsFilterBySearchType() {
		clickTab(R.id.searchTabs, 2); // か
		assertEquals("143", entryNos());
		// 検索方法を変えると一覧は空になり、タブを選ぶまでそのまま
		clickTab(R.id.searchTabs2, 1);
		assertEquals("", entryNos());
		clickTab(R.id.searchTabs, 17); // はがね
		assertEquals("448", entryNos());
		clickTab(R.id.searchTabs2, 2);
		clickTab(R.id.searchTabs, 14); // りくじょう
		// Both Pikachu and Lucario share the りくじょう egg group, shown newest first.
		assertEquals("448 25", entryNos());
		clickTab(R.id.searchTabs2, 3);
		clickTab(R.id.searchTabs, 2); // コースト
		assertEquals("448", entryNos());
		clickTab(R.id.searchTabs, 1); // セントラル
		assertEquals("143 25", entryNos());
	}

	@Test
	public void sortTabOrdersAndHighlightsColumn() {
		activity.findViewById(R.id.lbl_refine).performClick(); // 種族値
		// Base HP puts Snorlax 160 first, then Lucario 70, then Pikachu 35; the default order is
		// descending (▼).
		clickTab(R.id.sortTabs, 3); // ＨＰ
		assertEquals("143 448 25", entryNos());
		assertTrue(((LinearLayout) activity.findViewById(R.id.sortTabs)).getChildAt(3).isSelected());
		assertFalse(((LinearLayout) activity.findViewById(R.id.sortTabs)).getChildAt(0).isSelected());
		TextView hp = (TextView) row(0).findViewById(R.id.baseRowHp);
		assertEquals("160", hp.getText().toString());
		// The sorted column's text is drawn in white to highlight it.
		assertEquals(activity.getResources().getColor(R.color.white), hp.getCurrentTextColor());
		TextView btnOrder = activity.findViewById(R.id.btnDetailSearch);
		assertEquals("ＨＰ順▼", btnOrder.getText().toString());
		btnOrder.performClick();
		assertEquals("ＨＰ順▲", btnOrder.getText().toString());
		// Pressing the order button flips to ascending (▲) and reverses the rows.
		assertEquals("25 448 143", entryNos());
	}

	@Test
	public void refineCyclesModesAndLevelPopupSetsLevel() {
		TextView refine = activity.findViewById(R.id.lbl_refine);
		TextView level = activity.findViewById(R.id.editLevel);
		String[] labels = { "種族値", "実数値", "個体値", "努力値", "技・特性・持物" };
		// Lucario's HP in each mode: base 70, stored current 0, IV 31, EV 0; the fifth mode has no
		// HP column to check.
		String[] hp = { "70", "0", "31", "0" };
		for (int i = 0; i < labels.length; i++) {
			refine.performClick();
			assertEquals(labels[i], refine.getText().toString());
			// The level button is visible only in the 実数値 mode, the second step of the cycle.
			assertEquals(i == 1, level.getVisibility() == View.VISIBLE);
			if (i < hp.length) {
				assertEquals(hp[i], text(row(0), R.id.baseRowHp));
			}
			if (i == 1) {
				assertEquals("Lv.50", level.getText().toString());
				level.performClick();
				View popup = activity.inputLevelPopupWindow.getContentView();
				EditText input = popup.findViewById(R.id.inputLevel);
				// 範囲外・数値以外は何もしない
				for (String wrong : new String[] { "120", "", "abc" }) {
					input.setText(wrong);
					popup.findViewById(R.id.btnLevelOk).performClick();
					assertTrue(activity.inputLevelPopupWindow.isShowing());
				}
				input.setText("30");
				popup.findViewById(R.id.btnLevelOk).performClick();
				assertFalse(activity.inputLevelPopupWindow.isShowing());
				assertEquals("Lv.30", level.getText().toString());
			}
		}
	}

	@Test
	public void openCloseButtonTogglesTabArea() {
		TextView btn = activity.findViewById(R.id.btnWide);
		View area = activity.findViewById(R.id.searchTabArea);
		btn.performClick();
		assertEquals(View.GONE, area.getVisibility());
		assertEquals("検索▼", btn.getText().toString());
		btn.performClick();
		assertEquals(View.VISIBLE, area.getVisibility());
		assertEquals("検索▲", btn.getText().toString());
	}

	@Test
	public void rowTapShowsPopupAndDeleteAsksFirst() {
		// Position 2 is Pikachu, the oldest row.
		shadowOf(list()).performItemClick(2);
		View popup = activity.mypokePopupWindow.getContentView();
		assertTrue(activity.mypokePopupWindow.isShowing());
		assertEquals("ピカチュウ", text(popup, R.id.name));
		assertEquals("ピカ", text(popup.findViewById(R.id.battleboxPokeNicName), R.id.item));
		TableRow hp = popup.findViewById(R.id.battle_status_hp);
		// Matches the stat formula at level 50 with IV 31 and EV 0: (2×35+31)×50/100 = 50, plus 60
		// gives 110, padded to four characters.
		assertEquals(" 110", text(hp, R.id.final_status));
		TableRow atk = popup.findViewById(R.id.battle_status_atk);
		// Attack: (2×55+31)×50/100 = 70, plus 5 gives 75, and ×1.1 for いじっぱり gives 82 after
		// truncation, so it is drawn in the nature-up colour.
		assertEquals("  82", text(atk, R.id.final_status));
		assertEquals(activity.getResources().getColor(R.color.personality_up), ((TextView) atk.findViewById(R.id.final_status)).getCurrentTextColor());
		assertEquals("でんきショック", text(popup.findViewById(R.id.battleboxPokeWaza1), R.id.item));
		assertEquals("せいでんき", text(popup.findViewById(R.id.battleboxPokeSpec), R.id.item));
		assertEquals("いじっぱり", text(popup.findViewById(R.id.battleboxPekePersonality), R.id.item));
		assertEquals("たべのこし", text(popup.findViewById(R.id.battleboxPokeItem), R.id.item));

		// キャンセルでは消えない
		popup.findViewById(R.id.dialog_del).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ピカ", text(dialog.findViewById(R.id.nickname), R.id.nickname));
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog and leaves all three rows in place.
		assertEquals("448 143 25", entryNos());

		popup.findViewById(R.id.dialog_del).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(activity.mypokePopupWindow.isShowing());
		assertEquals("448 143", entryNos());
		// After the delete, selecting key 1 gives a bean with a null seqNo rather than a stored
		// row; the test takes key 1 to be the first row created in setUp.
		assertNull(new MyPokeDAO(activity).select(1L).getSeqNo());
	}

	@Test
	public void longPressOpensEditScreen() {
		// 長押しは消費され、離したときに行のタップ(詳細Popup)にならない
		assertTrue(list().getOnItemLongClickListener().onItemLongClick(list(), null, 1, 1));
		Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(PokeRaboMypokeEdit.class.getName(), edit.getComponent().getClassName());
		// Position 1 is Snorlax, passed to the edit screen as the first poke of a BattleboxEx.
		assertEquals(Integer.valueOf(143), ((BattleboxEx) edit.getSerializableExtra("selectBattlebox")).getBattleboxPokeList().get(0).getEntryNo());
	}
}
