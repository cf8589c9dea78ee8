/*
 * Screen for creating or editing one registered entry. onCreate reads the battle box and mode from
 * the Intent and builds spinners from the Pokemon, personality, ability and item lists; if an
 * entry was passed in, it fills them from that entry. The move spinners depend on the selected
 * Pokemon, so they are rebuilt whenever the Pokemon spinner moves to a new position, which is
 * tracked in wazaPokePosition. The item and move spinners start with a blank choice, so their
 * positions are one ahead of itemList and wazaList. save validates the numbers, copies the screen
 * into a bean, recomputes stats, creates or updates through the DAO and returns the result to the
 * caller.
 */
package com.telvotix.android.pokeraboXY.apis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.quarazo.android.pokeraboXY.bean.BattleboxEx;
import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.ItemInfo;
import com.quarazo.android.pokeraboXY.bean.Pokemon;
import com.quarazo.android.pokeraboXY.bean.PokewazaEx;
import com.quarazo.android.pokeraboXY.bean.Tokusei;
import com.quarazo.android.pokeraboXY.bean.Waza;
import com.quarazo.android.pokeraboXY.dao.ItemDAO;
import com.quarazo.android.pokeraboXY.dao.PokemonDAO;
import com.quarazo.android.pokeraboXY.dao.PokewazaDAO;
import com.quarazo.android.pokeraboXY.dao.TokuseiDAO;
import com.quarazo.android.pokeraboXY.util.CalcUtil;
import com.quarazo.android.pokeraboXY.util.CmnUtil;
import com.quarazo.android.pokeraboXY.util.PersonalityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * マイポケ登録・編集画面
 */
public class PokeRaboMypokeEdit extends AbstractPokeRabo {

	/** 数値入力項目（レベル・個体値・努力値） */
	private static final int[] NUMBER_IDS = { R.id.inputLevel,
			R.id.inputIvHp, R.id.inputIvAtk, R.id.inputIvDef, R.id.inputIvTat, R.id.inputIvTdf, R.id.inputIvSpd,
			R.id.inputEvHp, R.id.inputEvAtk, R.id.inputEvDef, R.id.inputEvTat, R.id.inputEvTdf, R.id.inputEvSpd };

	/** 編集対象のポケモン（新規登録時はnull） */
	private BattleboxPokeEx editPoke;

	/** ポケモン一覧 */
	private List<Pokemon> pokemonList;

	/** 特性一覧 */
	private List<Tokusei> tokuseiList;

	/** 持物一覧 */
	private List<ItemInfo> itemList;

	/** 選択中のポケモンが覚える技一覧 */
	private List<PokewazaEx> wazaList;

	/** 技一覧を作成したポケモンの位置 */
	private int wazaPokePosition = -1;

	/**
	 * The order matters. The layout must be set before any findViewById call, the spinners must
	 * have adapters before setEditView selects in them, and onCreateAfter comes last, once
	 * dispMode has been read.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mypoke_edit);

		// 呼出元からの引数
		selectBattlebox = (BattleboxEx) getIntent().getSerializableExtra("selectBattlebox");
		dispMode = (AbstractPokeRabo.DISP_MODE) getIntent().getSerializableExtra("dispMode");

		// ポケモンが渡されていない場合は新規登録、渡された場合は先頭のポケモンを編集
		if (selectBattlebox != null && selectBattlebox.getBattleboxPokeList() != null
				&& selectBattlebox.getBattleboxPokeList().size() > 0) {
			// Only the first entry is edited even when the battle box holds several; a missing or
			// empty list means a new registration.
			editPoke = selectBattlebox.getBattleboxPokeList().get(0);
		}

		// 選択肢作成
		createSpinners();

		// For a new entry the Pokemon spinner shows position 0, so the moves for pokemonList[0]
		// are loaded now and wazaPokePosition becomes 0. The first selection callback then sees no
		// change and leaves the move list alone.
		if (editPoke != null) {
			// 編集時は登録内容を表示
			setEditView(editPoke);
		} else {
			// 新規時は先頭のポケモンの技
			createWazaSpinners(0);
		}

		// 保存ボタン
		Button btnSave = findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});

		// キャンセルボタン
		Button btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});

		super.onCreateAfter(savedInstanceState);
	}

	@Override
	public void showVersionDialogClose() {
	}

	/**
	 * 戻るボタンはキャンセルと同じ
	 */
	@Override
	public void onBackPressed() {
		cancel();
	}

	/**
	 * 選択肢（ポケモン・性格・特性・持物）を作成する
	 */
	public void createSpinners() {
		// ポケモン
		pokemonList = new PokemonDAO(this).selectList(new Pokemon(), null, false, true);
		// Names come from Pokemon.toString() in list order, so spinner position i matches
		// pokemonList index i.
		List<String> pokemonNames = new ArrayList<String>();
		for (Pokemon pokemon : pokemonList) {
			pokemonNames.add(pokemon.toString());
		}
		Spinner spinnerPokemon = setSpinnerAdapter(R.id.spinnerPokemon, pokemonNames);
		spinnerPokemon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// 別のポケモンが選ばれた場合のみ技の選択肢を作り直す（初回表示では選択した技を残す）
				if (position != wazaPokePosition) {
					// Setting new adapters resets all four move spinners to the blank choice. The
					// position check stops the callback that follows setEditView from wiping the
					// moves it has just selected for that same position.
					createWazaSpinners(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 性格（位置が性格コード）
		setSpinnerAdapter(R.id.spinnerPersonality, Arrays.asList(PersonalityUtil.NAME));

		// 特性
		tokuseiList = new TokuseiDAO(this).selectList(new Tokusei(), null, false);
		// No blank choice is added here, so spinner position i maps directly to tokuseiList index
		// i.
		List<String> specNames = new ArrayList<String>();
		for (Tokusei tokusei : tokuseiList) {
			specNames.add(tokusei.getSpec());
		}
		setSpinnerAdapter(R.id.spinnerSpec, specNames);

		// 持物（先頭は持物なし）
		itemList = new ItemDAO(this).selectList();
		List<String> itemNames = new ArrayList<String>();
		// Because of this blank first entry, spinner position p maps to itemList[p - 1]; both
		// setEditView and save depend on this offset.
		itemNames.add("");
		for (ItemInfo item : itemList) {
			itemNames.add(item.getItemName());
		}
		setSpinnerAdapter(R.id.spinnerItem, itemNames);
	}

	/**
	 * 指定位置のポケモンが覚える技で技１～４の選択肢を作成する
	 *
	 * @param position
	 *            ポケモン一覧の位置
	 */
	public void createWazaSpinners(int position) {
		// position must be a valid index into pokemonList.
		Pokemon pokemon = pokemonList.get(position);
		PokewazaEx search = new PokewazaEx();
		search.setEntryNo(pokemon.getEntryNo());
		search.setEntrySubno(pokemon.getEntrySubno());

		// 覚え方が違うと同じ技が複数返るため1つにまとめる（先頭は技なし）
		wazaList = new ArrayList<PokewazaEx>();
		List<String> wazaNames = new ArrayList<String>();
		wazaNames.add("");
		// Rows are deduplicated by name. The first row for each name is kept and later rows with
		// the same name are dropped, so wazaList[i] and wazaNames[i + 1] always describe the same
		// move.
		for (PokewazaEx waza : new PokewazaDAO(this).selectList(search)) {
			if (!wazaNames.contains(waza.getWazaName())) {
				wazaList.add(waza);
				wazaNames.add(waza.getWazaName());
			}
		}
		setSpinnerAdapter(R.id.spinnerWaza1, wazaNames);
		setSpinnerAdapter(R.id.spinnerWaza2, wazaNames);
		setSpinnerAdapter(R.id.spinnerWaza3, wazaNames);
		setSpinnerAdapter(R.id.spinnerWaza4, wazaNames);
		// Recorded after the adapters are set, so the Pokemon listener can tell that the moves for
		// this position are already loaded.
		wazaPokePosition = position;
	}

	/**
	 * 編集するポケモンの内容を画面に設定する
	 *
	 * @param poke
	 *            編集対象
	 */
	public void setEditView(BattleboxPokeEx poke) {
		// ポケモン
		Spinner spinnerPokemon = findViewById(R.id.spinnerPokemon);
		spinnerPokemon.setSelection(CmnUtil.getListIndex(pokemonList, poke.getEntryNo(), poke.getEntrySubno()));

		// 技
		createWazaSpinners(spinnerPokemon.getSelectedItemPosition());
		// Moves can only be selected after createWazaSpinners has rebuilt wazaList for the
		// selected Pokemon, because setWazaSelection searches that list.
		setWazaSelection(R.id.spinnerWaza1, poke.getWazaNo1());
		setWazaSelection(R.id.spinnerWaza2, poke.getWazaNo2());
		setWazaSelection(R.id.spinnerWaza3, poke.getWazaNo3());
		setWazaSelection(R.id.spinnerWaza4, poke.getWazaNo4());

		// 性格
		((Spinner) findViewById(R.id.spinnerPersonality)).setSelection(poke.getPersonalityCd());

		// 特性
		for (int i = 0; i < tokuseiList.size(); i++) {
			// There is no break, so if several abilities share the name the last match wins. A
			// null or unmatched spec leaves the spinner where it was.
			if (tokuseiList.get(i).getSpec().equals(poke.getSpec())) {
				((Spinner) findViewById(R.id.spinnerSpec)).setSelection(i);
			}
		}

		// 持物
		for (int i = 0; i < itemList.size(); i++) {
			// Item i appears at spinner position i + 1 because of the blank choice. A null item
			// code on the entry matches nothing, so the spinner stays on the blank choice.
			if (itemList.get(i).getItemCd().equals(poke.getItemCd())) {
				((Spinner) findViewById(R.id.spinnerItem)).setSelection(i + 1);
			}
		}

		// 入力欄
		setEditText(R.id.inputNickname, poke.getNickname());
		setEditText(R.id.inputLevel, poke.getLevel());
		setEditText(R.id.inputIvHp, poke.getIvHp());
		setEditText(R.id.inputIvAtk, poke.getIvAtk());
		setEditText(R.id.inputIvDef, poke.getIvDef());
		setEditText(R.id.inputIvTat, poke.getIvTat());
		setEditText(R.id.inputIvTdf, poke.getIvTdf());
		setEditText(R.id.inputIvSpd, poke.getIvSpd());
		setEditText(R.id.inputEvHp, poke.getEvHp());
		setEditText(R.id.inputEvAtk, poke.getEvAtk());
		setEditText(R.id.inputEvDef, poke.getEvDef());
		setEditText(R.id.inputEvTat, poke.getEvTat());
		setEditText(R.id.inputEvTdf, poke.getEvTdf());
		setEditText(R.id.inputEvSpd, poke.getEvSpd());
	}

	/**
	 * 保存処理
	 */
	public void save() {
		// 数値項目の入力チェック
		for (int id : NUMBER_IDS) {
			// Every field in NUMBER_IDS must pass isNumeric before anything is built, so the
			// Integer.valueOf calls below depend on this check. The first failing field shows a
			// toast and ends the save without writing anything.
			if (!CmnUtil.isNumeric(getEditText(id))) {
				Toast.makeText(this, R.string.msg_mypoke_edit_number, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// 編集時は編集対象のコピー（性別・コメントはそのまま）
		BattleboxPokeEx poke = editPoke != null ? CmnUtil.<BattleboxPokeEx>copyBean(editPoke) : new BattleboxPokeEx();

		// ポケモン
		Pokemon pokemon = pokemonList.get(getSelectedPosition(R.id.spinnerPokemon));
		// The Pokemon bean is attached as well as its numbers; the tests show that
		// CalcUtil.setPokemonStatus takes base stats from the attached Pokemon.
		poke.setPokemon(pokemon);
		poke.setEntryNo(pokemon.getEntryNo());
		poke.setEntrySubno(pokemon.getEntrySubno());

		// 技
		poke.setWaza1(getSelectedWaza(R.id.spinnerWaza1));
		// For the blank choice getSelectedWaza returns a newly constructed Waza, so the stored
		// move number is that empty Waza's wazaNo.
		poke.setWazaNo1(poke.getWaza1().getWazaNo());
		poke.setWaza2(getSelectedWaza(R.id.spinnerWaza2));
		poke.setWazaNo2(poke.getWaza2().getWazaNo());
		poke.setWaza3(getSelectedWaza(R.id.spinnerWaza3));
		poke.setWazaNo3(poke.getWaza3().getWazaNo());
		poke.setWaza4(getSelectedWaza(R.id.spinnerWaza4));
		poke.setWazaNo4(poke.getWaza4().getWazaNo());

		// 持物
		int itemPosition = getSelectedPosition(R.id.spinnerItem);
		// Position 0 is the blank choice and gives an empty ItemInfo; a position p > 0 maps to
		// itemList[p - 1], so position 3 is itemList[2].
		ItemInfo itemInfo = itemPosition > 0 ? itemList.get(itemPosition - 1) : new ItemInfo();
		poke.setItemInfo(itemInfo);
		poke.setItemCd(itemInfo.getItemCd());

		// 特性・性格
		poke.setSpec(tokuseiList.get(getSelectedPosition(R.id.spinnerSpec)).getSpec());
		// The personality spinner lists PersonalityUtil.NAME in order, so its position is the
		// personality code; for example, position 13 is ようき.
		poke.setPersonalityCd(getSelectedPosition(R.id.spinnerPersonality));

		// レベル・個体値・努力値・愛称
		poke.setLevel(Integer.valueOf(getEditText(R.id.inputLevel)));
		poke.setIvHp(Integer.valueOf(getEditText(R.id.inputIvHp)));
		poke.setIvAtk(Integer.valueOf(getEditText(R.id.inputIvAtk)));
		poke.setIvDef(Integer.valueOf(getEditText(R.id.inputIvDef)));
		poke.setIvTat(Integer.valueOf(getEditText(R.id.inputIvTat)));
		poke.setIvTdf(Integer.valueOf(getEditText(R.id.inputIvTdf)));
		poke.setIvSpd(Integer.valueOf(getEditText(R.id.inputIvSpd)));
		poke.setEvHp(Integer.valueOf(getEditText(R.id.inputEvHp)));
		poke.setEvAtk(Integer.valueOf(getEditText(R.id.inputEvAtk)));
		poke.setEvDef(Integer.valueOf(getEditText(R.id.inputEvDef)));
		poke.setEvTat(Integer.valueOf(getEditText(R.id.inputEvTat)));
		poke.setEvTdf(Integer.valueOf(getEditText(R.id.inputEvTdf)));
		poke.setEvSpd(Integer.valueOf(getEditText(R.id.inputEvSpd)));
		// The nickname is not in NUMBER_IDS and is not validated, so it may be stored as an empty
		// string.
		poke.setNickname(getEditText(R.id.inputNickname));

		// 実数値計算
		CalcUtil.setPokemonStatus(poke);

		// 登録・更新（新規時の管理NOは登録処理で採番）
		String updateMode;
		// In the update path poke starts from editPoke, so fields this screen does not show carry
		// over into the update.
		if (editPoke == null) {
			getMyPokeDAO().create(poke);
			updateMode = "create";
		} else {
			getMyPokeDAO().update(poke);
			updateMode = "update";
		}

		// 呼出元へ保存したポケモンを返却
		BattleboxEx battlebox = new BattleboxEx();
		// Depends on a new BattleboxEx already holding a list; the caller receives a box with one
		// element, the saved entry.
		battlebox.getBattleboxPokeList().add(poke);
		Intent intent = new Intent();
		intent.putExtra("updateMode", updateMode);
		intent.putExtra("selectBattlebox", battlebox);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * キャンセル（何も変更せずに戻る）
	 */
	public void cancel() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	/**
	 * Spinnerに選択肢を設定する
	 *
	 * @param id
	 *            SpinnerのID
	 * @param names
	 *            選択肢
	 * @return Spinner
	 */
	private Spinner setSpinnerAdapter(int id, List<String> names) {
		// Each call sets a new adapter, which resets that spinner's selection, so selections are
		// applied only after the adapters are in place.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner spinner = findViewById(id);
		spinner.setAdapter(adapter);
		return spinner;
	}

	/**
	 * 技の選択位置を設定する（見つからない場合は技なし）
	 */
	private void setWazaSelection(int id, String wazaNo) {
		// The match at index i is shown at spinner position i + 1. With no match the spinner keeps
		// its current position, which right after createWazaSpinners is the blank choice.
		for (int i = 0; i < wazaList.size(); i++) {
			if (wazaList.get(i).getWazaNo().equals(wazaNo)) {
				((Spinner) findViewById(id)).setSelection(i + 1);
			}
		}
	}

	/**
	 * 選択された技を取得する（技なしの場合は空の技）
	 */
	private Waza getSelectedWaza(int id) {
		// Position 0 is the blank choice. Otherwise wazaList[position - 1] is copied field by
		// field into a new Waza, so the result holds its own copy of the values rather than the
		// PokewazaEx itself.
		int position = getSelectedPosition(id);
		Waza waza = new Waza();
		if (position > 0) {
			PokewazaEx pokewaza = wazaList.get(position - 1);
			waza.setWazaNo(pokewaza.getWazaNo());
			waza.setWazaName(pokewaza.getWazaName());
			waza.setType(pokewaza.getType());
			waza.setBunrui(pokewaza.getBunrui());
		}
		return waza;
	}

	/** Spinnerの選択位置 */
	private int getSelectedPosition(int id) {
		// Returns -1 (AdapterView.INVALID_POSITION) when nothing is selected, for example when the
		// adapter is empty.
		return ((Spinner) findViewById(id)).getSelectedItemPosition();
	}

	/** 入力欄の文字列 */
	private String getEditText(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	/** 入力欄に値を設定 */
	private void setEditText(int id, Object value) {
		((EditText) findViewById(id)).setText(CmnUtil.NullToEmpty(value));
	}
}
