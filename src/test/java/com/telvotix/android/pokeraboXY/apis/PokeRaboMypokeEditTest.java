/*
 * Tests the add and edit screen as it is reached from the list screen. The list starts the edit
 * activity for a result, and the test builds that activity from the recorded intent and fills its
 * spinners and text fields. It then clicks save and passes the result back to the list by hand
 * with receiveResult. Assertions then check the list adapter's rows, the returned update mode and
 * the stored DAO row. The list field is rebuilt for each test in setUp, so each test starts from
 * the launcher intent.
 */
package com.telvotix.android.pokeraboXY.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.Mypoke;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * 一覧画面から開いたマイポケ登録・編集画面のテスト
 */
@RunWith(RobolectricTestRunner.class)
public class PokeRaboMypokeEditTest {

	private PokeRaboMypokeList list;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		list = Robolectric.buildActivity(PokeRaboMypokeList.class, launch).setup().get();
	}

	/** 一覧が開始した編集画面を作る */
	private PokeRaboMypokeEdit open(IntentForResult started) {
		// Uses the exact intent the list started, so any extras the list put on it (for example
		// the poke being edited) reach the edit screen.
		return Robolectric.buildActivity(PokeRaboMypokeEdit.class, started.intent).setup().get();
	}

	/** 追加ボタンから編集画面を開く */
	private IntentForResult clickAdd() {
		list.findViewById(R.id.btnAdd).performClick();
		// Robolectric records the start instead of running it, so the caller must build the edit
		// activity itself with open.
		return shadowOf(list).getNextStartedActivityForResult();
	}

	/** 保存して結果を一覧へ返す */
	private String saveAndReturn(IntentForResult started, PokeRaboMypokeEdit edit) {
		edit.findViewById(R.id.btnSave).performClick();
		// Save must finish the activity, or no result would be ready to hand back.
		assertTrue(edit.isFinishing());
		Intent result = shadowOf(edit).getResultIntent();
		// Delivers the edit result to the list's onActivityResult; without this the list would
		// never see the new or changed row.
		shadowOf(list).receiveResult(started.intent, shadowOf(edit).getResultCode(), result);
		// Lets any list refresh posted from onActivityResult run before the adapter is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The edit screen reports "create" for a new poke and "update" for an existing one, as the
		// tests below assert.
		return result.getStringExtra("updateMode");
	}

	private void select(PokeRaboMypokeEdit edit, int id, int position) {
		((Spinner) edit.findViewById(id)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void input(PokeRaboMypokeEdit edit, int id, String text) {
		((EditText) edit.findViewById(id)).setText(text);
	}

	private ListView listView() {
		return list.findViewById(R.id.baselist);
	}

	private BattleboxPokeEx row(int position) {
		return (BattleboxPokeEx) listView().getAdapter().getItem(position);
	}

	/** 2匹を続けて登録すると、それぞれ技・持物・実数値付きの新しい行になる */
	@Test
	public void addTwoPokes() {
		for (int i = 0; i < 2; i++) {
			IntentForResult started = clickAdd();
			PokeRaboMypokeEdit edit = open(started);
			// Spinner positions 0 and 1 pick different Pokémon on the two passes, which the
			// entry-number check below relies on.
			select(edit, R.id.spinnerPokemon, i);
			select(edit, R.id.spinnerWaza1, 1);
			select(edit, R.id.spinnerItem, 1);
			input(edit, R.id.inputNickname, "No" + i);
			assertEquals("create", saveAndReturn(started, edit));
			assertEquals(i + 1, listView().getAdapter().getCount());
		}
		assertNotEquals(row(0).getEntryNo(), row(1).getEntryNo());
		for (int i = 0; i < 2; i++) {
			assertTrue(row(i).getNickname().startsWith("No"));
			assertNotNull(row(i).getWaza1().getWazaName());
			assertNotNull(row(i).getItemInfo().getItemName());
			// A positive HP shows that stats were computed on save, since they are not entered by
			// hand.
			assertTrue(row(i).getNowHp() > 0);
		}
	}

	/** ポップアップの編集から愛称とレベルを変えると、行が置き換わりDBも更新される */
	@Test
	public void editFromPopup() {
		IntentForResult started = clickAdd();
		PokeRaboMypokeEdit edit = open(started);
		select(edit, R.id.spinnerWaza1, 1);
		input(edit, R.id.inputNickname, "before");
		saveAndReturn(started, edit);

		// Simulates a tap on row 0 with no row view; the list responds by showing its detail
		// popup.
		listView().performItemClick(null, 0, 0);
		View popup = list.mypokePopupWindow.getContentView();
		TextView waza1 = popup.findViewById(R.id.battleboxPokeWaza1).findViewById(R.id.item);
		assertEquals(row(0).getWaza1().getWazaName(), waza1.getText().toString());
		popup.findViewById(R.id.dialog_edit).performClick();

		// The popup's edit button starts a second edit activity, which must open with the saved
		// nickname prefilled.
		started = shadowOf(list).getNextStartedActivityForResult();
		edit = open(started);
		assertEquals("before", ((EditText) edit.findViewById(R.id.inputNickname)).getText().toString());
		input(edit, R.id.inputNickname, "after");
		input(edit, R.id.inputLevel, "77");
		assertEquals("update", saveAndReturn(started, edit));

		assertEquals(1, listView().getAdapter().getCount());
		assertEquals("after", row(0).getNickname());
		assertEquals(77, (int) row(0).getLevel());
		// Reads back by seqNo to prove the update reached the database and not only the adapter
		// row.
		Mypoke stored = list.getMyPokeDAO().select(row(0).getSeqNo());
		assertEquals("after", stored.getNickname());
		assertEquals(77, (int) stored.getLevel());
	}

	/** レベルが空ならメッセージを出して何も保存しない */
	@Test
	public void emptyLevelSavesNothing() {
		PokeRaboMypokeEdit edit = open(clickAdd());
		// An empty level is the invalid case; save must show the number message and keep the
		// screen open.
		input(edit, R.id.inputLevel, "");
		edit.findViewById(R.id.btnSave).performClick();
		assertEquals(edit.getString(R.string.msg_mypoke_edit_number), ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());
		// No row was written, so the DAO list is still empty.
		assertEquals(0, list.getMyPokeDAO().selectList(new Mypoke(), null, false).size());
	}
}
