/*
 * Robolectric tests for display names in PokemonDispDAO and for how PokemonDAO treats a database
 * passed in to it. New display names hide one character with ○, and a guessed name is written to
 * every form of an entry. selectList closes a passed-in database only when its last argument is
 * true, and a later call opens the same file again.
 */
package com.quarazo.android.pokeraboXY.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quarazo.android.pokeraboXY.bean.Pokemon;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PokemonDispDAOTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void selectCreateAndUpdateDispName() {
		PokemonDispDAO dao = new PokemonDispDAO(ctx);
		assertEquals("ピ○チュウ", dao.select(25, 0).getDispName());

		Pokemon added = new Pokemon();
		added.setEntryNo(999);
		added.setEntrySubno(0);
		added.setEntryName("テストモン");
		dao.createDispName(added);
		// createDispName masks entryName the same way the tests show for CmnUtil.ConvDispName:
		// テストモン becomes テ○トモン.
		assertEquals("テ○トモン", dao.select(999, 0).getDispName());

		// 当てた文字を全フォルムの表示名に反映する
		Pokemon rotom = new Pokemon();
		rotom.setEntryNo(479);
		rotom.setEntrySubno(0);
		rotom.setDispName("ロトム");
		dao.updateDispName(rotom);
		// Updating sub-number 0 also changes sub-number 1, so updateDispName writes across every
		// form of entry 479.
		assertEquals("ロトム", dao.select(479, 1).getDispName());
		List<Pokemon> forms = new PokemonDAO(ctx).selectList(rotom, null, false, true);
		assertEquals("ロトム", forms.get(0).getDispName());
	}

	@Test
	public void pokemonListKeepsHandedInDatabaseOpenUnlessAsked() {
		SQLiteDatabase db = new DBHelper(ctx).getWritableDatabase();
		PokemonDAO dao = new PokemonDAO(db);
		Pokemon search = new Pokemon();
		search.setEntryNo(479);

		// With false, the caller's database stays open; both forms of 479 come back, and the
		// second is shown as ロトム(ヒート).
		List<Pokemon> forms = dao.selectList(search, null, false, false);
		assertTrue(db.isOpen());
		assertEquals(2, forms.size());
		assertEquals("ロトム(ヒート)", forms.get(1).toString());
		assertEquals(Integer.valueOf(520), forms.get(1).getTotal());

		search.setEntrySubno(1);
		// With true, the DAO closes the database after the query, which the next assertion checks.
		assertEquals(1, dao.selectList(search, null, false, true).size());
		assertFalse(db.isOpen());
		// 閉じた後も同じファイルを開き直す
		assertEquals("ほのお", dao.selectList(search, null, false, true).get(0).getType2());
	}
}
