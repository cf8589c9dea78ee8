/*
 * Reads and writes the mypoke table through the database handle that AbstractDAO supplies via
 * getDB(), turning cursor rows into Mypoke beans or richer BattleboxPokeEx beans. Queries are
 * built as SQL text, with search values and sort keys concatenated directly into the statement and
 * then run with rawQuery. The search variant joins each owned row to its species data in pokemon,
 * to a locate row, and to up to four waza rows and an item row. Writes go through createValues;
 * create and update wrap their write in a transaction, while getSeqNo is called inside create's
 * transaction so the new number is read and inserted together.
 */
package com.quarazo.android.pokeraboXY.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quarazo.android.pokeraboXY.bean.BattleboxPokeEx;
import com.quarazo.android.pokeraboXY.bean.ItemInfo;
import com.quarazo.android.pokeraboXY.bean.Mypoke;
import com.quarazo.android.pokeraboXY.bean.PokeSearchInfo;
import com.quarazo.android.pokeraboXY.bean.PokeStatus;
import com.quarazo.android.pokeraboXY.bean.Pokemon;
import com.quarazo.android.pokeraboXY.bean.Waza;
import com.quarazo.android.pokeraboXY.util.CmnUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * マイポケモン DAO
 */
public class MyPokeDAO extends AbstractDAO<Mypoke> {
	/**
	 * コンストラクタ
	 *
	 * @param ctx コンテクスト
	 */
	public MyPokeDAO(Context ctx) {
		super(ctx);
	}

	/**
	 * マイポケモン情報を取得
	 */
	public Mypoke select(Long seqNo) {
		// Starts as an empty bean, so a seq_no with no matching row yields a blank Mypoke rather
		// than null, and callers must inspect its fields to detect a miss.
		Mypoke bean = new Mypoke();

		StringBuffer strSql = new StringBuffer();
		strSql.append("select * from mypoke");
		strSql.append(" where 1=1");
		// seqNo is concatenated as text, so a null argument produces "seq_no = null", which SQL
		// never evaluates as true; the query then returns no row and the blank bean is returned.
		strSql.append("   and  seq_no = " + seqNo);

		Cursor result = getDB().rawQuery(strSql.toString(), null);

		if(result.getCount() > 0 ) {
			// レコードを読み込み
			result.moveToFirst();
			bean = setResultToBean(result);
		}

		// The cursor is closed before the database, and the database is closed at the end of every
		// call, so no cursor outlives this method.
		result.close();
		getDB().close();

		return bean;
	}

	/**
	 * マイポケモン情報一覧を取得
	 */
	public List<Mypoke> selectList(Mypoke searchBean,
								   List<String> sortKeyList ,
								   boolean sortDESC) {

		// Returned as an empty list, never null, when no row matches.
		List<Mypoke> beanList = new ArrayList<Mypoke>();

		StringBuffer strSql = new StringBuffer();
		strSql.append("select * from mypoke");
		strSql.append(" where 1=1");
		// Each filter is added only when its value is non-null, so a search bean with both fields
		// null lists every row in the table.
		if(searchBean.getEntryNo() != null)
			strSql.append("   and  entry_no = '" + searchBean.getEntryNo() + "'");
		if(searchBean.getEntrySubno() != null)
			strSql.append("   and  entry_subno = '" + searchBean.getEntrySubno() + "'");

		strSql.append(" order by ");
		// Keys are appended verbatim and the direction applies to each key; for keys
		// ["level","seq_no"] with sortDESC true the clause becomes "order by level desc ,seq_no
		// desc ".
		if(sortKeyList != null && sortKeyList.size() > 0) {
			// ソートキーが指定されている場合
			for(int i=0 ; i<sortKeyList.size() ; i++) {
				if(i > 0) strSql.append(",");
				strSql.append(sortKeyList.get(i));
				if(sortDESC)
					strSql.append(" desc ");
			}
		}
		else {
			// With no sort keys the rows come back in seq_no order, descending when sortDESC is
			// true.
			strSql.append(" seq_no");
			if(sortDESC)
				strSql.append(" desc ");
		}

		Cursor result = getDB().rawQuery(strSql.toString(), null);

		// moveToNext starts from the cursor's initial position before the first row, so the loop
		// visits every row exactly once.
		if(result.getCount() > 0) {
			// 1つ以上レコードがある場合
			while(result.moveToNext()) {
				// レコードを読み込み
				Mypoke bean = setResultToBean(result);
				beanList.add(bean);
			}
		}

		result.close();
		getDB().close();

		return beanList;
	}

	/**
	 * ポケモン情報一覧を取得
	 */
	public List<BattleboxPokeEx> selectList(PokeSearchInfo searchBean,
											List<String> sortKeyList ,
											boolean sortDESC) {

		// Returned as an empty list, never null, when nothing matches the search conditions.
		List<BattleboxPokeEx> beanList = new ArrayList<BattleboxPokeEx>();

		StringBuffer strSql = new StringBuffer();
		// Move columns are aliased with a _W1 to _W4 suffix so the four joins to waza do not
		// collide, and setResultToBeanEx reads them back by those exact names.
		strSql.append("select MY.* ");
		strSql.append("     , P.entry_name");
		strSql.append("     , P.entry_subname");
		strSql.append("     , P.disp_name");
		strSql.append("     , P.type1");
		strSql.append("     , P.type2");
		strSql.append("     , P.hp");
		strSql.append("     , P.atk");
		strSql.append("     , P.def");
		strSql.append("     , P.tat");
		strSql.append("     , P.tdf");
		strSql.append("     , P.spd");
		strSql.append("     , P.total");
		strSql.append("     , P.kana_key");
		strSql.append("     , P.kana_sort");
		strSql.append("     , W1.waza_name waza_name_W1");
		strSql.append("     , W1.type type_W1");
		strSql.append("     , W1.bunrui bunrui_W1");
		strSql.append("     , W2.waza_name waza_name_W2");
		strSql.append("     , W2.type type_W2");
		strSql.append("     , W2.bunrui bunrui_W2");
		strSql.append("     , W3.waza_name waza_name_W3");
		strSql.append("     , W3.type type_W3");
		strSql.append("     , W3.bunrui bunrui_W3");
		strSql.append("     , W4.waza_name waza_name_W4");
		strSql.append("     , W4.type type_W4");
		strSql.append("     , W4.bunrui bunrui_W4");
		strSql.append("     , I.item_name item_name");
		// mypoke, pokemon and locate are comma-joined and matched in the where clause; the left
		// outer joins keep an owned row even when a move number or item code has no match, leaving
		// those joined columns null.
		strSql.append(" from mypoke MY");
		strSql.append("    , pokemon P");
		strSql.append("    , locate PL");
		strSql.append("    LEFT OUTER JOIN waza AS W1 ");
		strSql.append("      on W1.waza_no = MY.waza_no1");
		strSql.append("    LEFT OUTER JOIN waza AS W2 ");
		strSql.append("      on W2.waza_no = MY.waza_no2");
		strSql.append("    LEFT OUTER JOIN waza AS W3 ");
		strSql.append("      on W3.waza_no = MY.waza_no3");
		strSql.append("    LEFT OUTER JOIN waza AS W4 ");
		strSql.append("      on W4.waza_no = MY.waza_no4");
		strSql.append("    LEFT OUTER JOIN item AS I ");
		strSql.append("      on I.item_cd = MY.item_cd");
		strSql.append(" where 1=1");

		// A species is matched on both entry_no and entry_subno, so each owned row pairs with the
		// single pokemon row of its exact form.
		strSql.append("   and  P.entry_no = MY.entry_no");
		strSql.append("   and  P.entry_subno = MY.entry_subno");

		//名前
		if(searchBean.getEntryName() != null)
			strSql.append("   and  P.entry_name like '"
							+ CmnUtil.StringSql(searchBean.getEntryName()) + "%'");

		//タイプ
		if(searchBean.getType1() != null || searchBean.getType2() != null) {
			// With both types given, type1 and type2 must each be one of the two values, so a
			// search for A and B finds only dual A/B species; with only one given, either column
			// may hold it.
			strSql.append("   and  (");
			strSql.append("P.type1 in ('"
					+ CmnUtil.StringSql(searchBean.getType1()) + "','"
					+ CmnUtil.StringSql(searchBean.getType2()) + "')");

			//１or２のみの場合はor条件、両方の場合はand条件で（タイプ両方着いているポケモンも考慮）
			if(searchBean.getType1() != null && searchBean.getType2() != null)
				strSql.append("  and ");
			else
				strSql.append("  or ");

			strSql.append(" P.type2 in ('"
					+ CmnUtil.StringSql(searchBean.getType1()) + "','"
					+ CmnUtil.StringSql(searchBean.getType2()) + "')");
			strSql.append(")");
		}

		//グループ
		if(searchBean.getGroup1() != null || searchBean.getGroup2() != null) {
			// Groups always use or, so a species matches when either of its group columns equals
			// either searched group.
			strSql.append("   and  (");
			strSql.append("P.group1 in ('"
					+ CmnUtil.StringSql(searchBean.getGroup1()) + "','"
					+ CmnUtil.StringSql(searchBean.getGroup2()) + "')");

			strSql.append("   or    P.group2 in ('"
					+ CmnUtil.StringSql(searchBean.getGroup1()) + "','"
					+ CmnUtil.StringSql(searchBean.getGroup2()) + "')");
			strSql.append(")");
		}

		//特性
		if(searchBean.getSpec1() != null
		|| searchBean.getSpec2() != null
		|| searchBean.getSpecPgl() != null) {
			// A species matches when any of its three ability columns equals any of the three
			// searched abilities.
			strSql.append("   and  (");
			strSql.append("P.spec1 in ('"
					+ CmnUtil.StringSql(searchBean.getSpec1()) + "','"
					+ CmnUtil.StringSql(searchBean.getSpec2()) + "','"
					+ CmnUtil.StringSql(searchBean.getSpecPgl()) + "')");

			strSql.append("   or    P.spec2 in ('"
					+ CmnUtil.StringSql(searchBean.getSpec1()) + "','"
					+ CmnUtil.StringSql(searchBean.getSpec2()) + "','"
					+ CmnUtil.StringSql(searchBean.getSpecPgl()) + "')");

			strSql.append("   or    P.specPgl in ('"
					+ CmnUtil.StringSql(searchBean.getSpec1()) + "','"
					+ CmnUtil.StringSql(searchBean.getSpec2()) + "','"
					+ CmnUtil.StringSql(searchBean.getSpecPgl()) + "')");
			strSql.append(")");
		}

		//50音
		if(searchBean.getKanaKey() != null) {
			// The helper's output is inserted as the body of an in list; the condition is added
			// only when that output is not an empty string.
			String sqlKanaKey = CmnUtil.getSqlValuesForKanaKey(searchBean.getKanaKey());
			if(!"".equals(sqlKanaKey))
				strSql.append("   and  P.kana_key in ("
					+ CmnUtil.getSqlValuesForKanaKey(searchBean.getKanaKey()) + ")");
		}

		//ステータス条件
		for(PokeStatus status : searchBean.getStatusList()) {
			// Each status with a column name adds a raw comparison; column spd, futougo ">=" and
			// value 100 give "and P.spd >= 100". getStatusList must not return null, or the
			// for-each loop throws a NullPointerException.
			if(status.getStatusColumnName() != null)
				strSql.append("   and  P."
						+ status.getStatusColumnName() + " "
						+ status.getFutougo() + " "
						+ status.getStatusValue());
		}

		//結合条件（ロケーション）
		strSql.append("   and  PL.entry_no = P.entry_no");
		// locate is matched on entry_no only, and a missing locate id falls back to locate_id 0,
		// so a location filter always applies.
		if(searchBean.getLocateId() != null)
			strSql.append("   and  PL.locate_id = " + searchBean.getLocateId());
		else
			strSql.append("   and  PL.locate_id = 0");



		// Same sort rule as the other list method, but the default key is qualified as MY.seq_no
		// to pick the mypoke column in the joined query.
		strSql.append(" order by ");
		if(sortKeyList != null && sortKeyList.size() > 0) {
			// ソートキーが指定されている場合
			for(int i=0 ; i<sortKeyList.size() ; i++) {
				if(i > 0) strSql.append(",");
				strSql.append(sortKeyList.get(i));
				if(sortDESC)
					strSql.append(" desc ");
			}
		}
		else {
			strSql.append(" MY.seq_no");
			if(sortDESC)
				strSql.append(" desc ");
		}

		Cursor result = getDB().rawQuery(strSql.toString(), null);

		if(result.getCount() > 0) {
			// 1つ以上レコードがある場合
			while(result.moveToNext()) {
				// レコードを読み込み
				BattleboxPokeEx poke = setResultToBeanEx(result);
				beanList.add(poke);
			}
		}

		result.close();
		getDB().close();

		return beanList;
	}

	/**
	 * 管理NO最大値を取得
	 */
	public Long getSeqNo() {
		StringBuffer strSql = new StringBuffer();
		// max(seq_no) is aliased to maxBoxNo so the value can be read by that name below.
		strSql.append("select max(seq_no) maxBoxNo from mypoke");

		Cursor result = getDB().rawQuery(strSql.toString(), null);

		Long l;
		if(result.getCount() > 0) {
			result.moveToFirst();
			// The max is read as a long from the aliased column.
			l = result.getLong(result.getColumnIndex("maxBoxNo"));
			// 登録(create)のトランザクション中に呼ばれるため、DBは閉じずにカーソルのみ閉じる
			result.close();
		}
		else {
			result.close();
			getDB().close();
			l = 0L;
		}

		return l;
	}

	/**
	 * カーソルをBeanに変換
	 */
	public Mypoke setResultToBean(Cursor result) {
		// Reads the row the cursor is already positioned on and does not move it; every column
		// name used here must exist in the query's result.
		Mypoke bean = new Mypoke();
		bean.setId(result.getLong(result.getColumnIndex("_id")));
		bean.setSeqNo(result.getLong(result.getColumnIndex("seq_no")));
		bean.setEntryNo(result.getInt(result.getColumnIndex("entry_no")));
		bean.setEntrySubno(result.getInt(result.getColumnIndex("entry_subno")));
		bean.setLevel(result.getInt(result.getColumnIndex("level")));
		bean.setPersonalityCd(result.getInt(result.getColumnIndex("personality_cd")));
		bean.setSpec(result.getString(result.getColumnIndex("spec")));
		bean.setSex(result.getString(result.getColumnIndex("sex")));
		bean.setWazaNo1(result.getString(result.getColumnIndex("waza_no1")));
		bean.setWazaNo2(result.getString(result.getColumnIndex("waza_no2")));
		bean.setWazaNo3(result.getString(result.getColumnIndex("waza_no3")));
		bean.setWazaNo4(result.getString(result.getColumnIndex("waza_no4")));
		bean.setItemCd(result.getInt(result.getColumnIndex("item_cd")));
		bean.setIvHp(result.getInt(result.getColumnIndex("iv_hp")));
		bean.setIvAtk(result.getInt(result.getColumnIndex("iv_atk")));
		bean.setIvDef(result.getInt(result.getColumnIndex("iv_def")));
		bean.setIvTat(result.getInt(result.getColumnIndex("iv_tat")));
		bean.setIvTdf(result.getInt(result.getColumnIndex("iv_tdf")));
		bean.setIvSpd(result.getInt(result.getColumnIndex("iv_spd")));
		bean.setEvHp(result.getInt(result.getColumnIndex("ev_hp")));
		bean.setEvAtk(result.getInt(result.getColumnIndex("ev_atk")));
		bean.setEvDef(result.getInt(result.getColumnIndex("ev_def")));
		bean.setEvTat(result.getInt(result.getColumnIndex("ev_tat")));
		bean.setEvTdf(result.getInt(result.getColumnIndex("ev_tdf")));
		bean.setEvSpd(result.getInt(result.getColumnIndex("ev_spd")));
		bean.setNowHp(result.getInt(result.getColumnIndex("now_hp")));
		bean.setNowAtk(result.getInt(result.getColumnIndex("now_atk")));
		bean.setNowDef(result.getInt(result.getColumnIndex("now_def")));
		bean.setNowTat(result.getInt(result.getColumnIndex("now_tat")));
		bean.setNowTdf(result.getInt(result.getColumnIndex("now_tdf")));
		bean.setNowSpd(result.getInt(result.getColumnIndex("now_spd")));
		bean.setNickname(result.getString(result.getColumnIndex("nickname")));
		bean.setComment(result.getString(result.getColumnIndex("comment")));

		return bean;
	}

	/**
	 * カーソルをBeanExに変換
	 */
	public BattleboxPokeEx setResultToBeanEx(Cursor result) {
		// Fills the same fields as setResultToBean from the MY.* columns, then adds nested beans
		// from the joined columns, so it works only on cursors from the search query.
		BattleboxPokeEx bean = new BattleboxPokeEx();
		bean.setId(result.getLong(result.getColumnIndex("_id")));
		bean.setSeqNo(result.getLong(result.getColumnIndex("seq_no")));
		bean.setEntryNo(result.getInt(result.getColumnIndex("entry_no")));
		bean.setEntrySubno(result.getInt(result.getColumnIndex("entry_subno")));
		bean.setLevel(result.getInt(result.getColumnIndex("level")));
		bean.setPersonalityCd(result.getInt(result.getColumnIndex("personality_cd")));
		bean.setSpec(result.getString(result.getColumnIndex("spec")));
		bean.setSex(result.getString(result.getColumnIndex("sex")));
		bean.setWazaNo1(result.getString(result.getColumnIndex("waza_no1")));
		bean.setWazaNo2(result.getString(result.getColumnIndex("waza_no2")));
		bean.setWazaNo3(result.getString(result.getColumnIndex("waza_no3")));
		bean.setWazaNo4(result.getString(result.getColumnIndex("waza_no4")));
		bean.setItemCd(result.getInt(result.getColumnIndex("item_cd")));
		bean.setIvHp(result.getInt(result.getColumnIndex("iv_hp")));
		bean.setIvAtk(result.getInt(result.getColumnIndex("iv_atk")));
		bean.setIvDef(result.getInt(result.getColumnIndex("iv_def")));
		bean.setIvTat(result.getInt(result.getColumnIndex("iv_tat")));
		bean.setIvTdf(result.getInt(result.getColumnIndex("iv_tdf")));
		bean.setIvSpd(result.getInt(result.getColumnIndex("iv_spd")));
		bean.setEvHp(result.getInt(result.getColumnIndex("ev_hp")));
		bean.setEvAtk(result.getInt(result.getColumnIndex("ev_atk")));
		bean.setEvDef(result.getInt(result.getColumnIndex("ev_def")));
		bean.setEvTat(result.getInt(result.getColumnIndex("ev_tat")));
		bean.setEvTdf(result.getInt(result.getColumnIndex("ev_tdf")));
		bean.setEvSpd(result.getInt(result.getColumnIndex("ev_spd")));
		bean.setNowHp(result.getInt(result.getColumnIndex("now_hp")));
		bean.setNowAtk(result.getInt(result.getColumnIndex("now_atk")));
		bean.setNowDef(result.getInt(result.getColumnIndex("now_def")));
		bean.setNowTat(result.getInt(result.getColumnIndex("now_tat")));
		bean.setNowTdf(result.getInt(result.getColumnIndex("now_tdf")));
		bean.setNowSpd(result.getInt(result.getColumnIndex("now_spd")));
		bean.setNickname(result.getString(result.getColumnIndex("nickname")));
		bean.setComment(result.getString(result.getColumnIndex("comment")));

		// entry_no and entry_subno come from the mypoke columns, which the where clause forces to
		// equal the pokemon ones.
		Pokemon pokemon = new Pokemon();
		pokemon.setEntryNo(result.getInt(result.getColumnIndex("entry_no")));
		pokemon.setEntrySubno(result.getInt(result.getColumnIndex("entry_subno")));
		pokemon.setEntryName(result.getString(result.getColumnIndex("entry_name")));
		pokemon.setEntrySubname(result.getString(result.getColumnIndex("entry_subname")));
		pokemon.setDispName(result.getString(result.getColumnIndex("disp_name")));
		pokemon.setType1(result.getString(result.getColumnIndex("type1")));
		pokemon.setType2(result.getString(result.getColumnIndex("type2")));
		pokemon.setHp(result.getInt(result.getColumnIndex("hp")));
		pokemon.setAtk(result.getInt(result.getColumnIndex("atk")));
		pokemon.setDef(result.getInt(result.getColumnIndex("def")));
		pokemon.setTat(result.getInt(result.getColumnIndex("tat")));
		pokemon.setTdf(result.getInt(result.getColumnIndex("tdf")));
		pokemon.setSpd(result.getInt(result.getColumnIndex("spd")));
		pokemon.setTotal(result.getInt(result.getColumnIndex("total")));
		pokemon.setKanaKey(result.getString(result.getColumnIndex("kana_key")));
		pokemon.setKanaSort(result.getString(result.getColumnIndex("kana_sort")));
		bean.setPokemon(pokemon);

		// The move number comes from the mypoke row, so when the left join finds no waza the
		// number is still set while name, type and bunrui are read from null columns.
		Waza waza1 = new Waza();
		waza1.setWazaNo(result.getString(result.getColumnIndex("waza_no1")));
		waza1.setWazaName(result.getString(result.getColumnIndex("waza_name_W1")));
		waza1.setType(result.getString(result.getColumnIndex("type_W1")));
		waza1.setBunrui(result.getString(result.getColumnIndex("bunrui_W1")));
		bean.setWaza1(waza1);

		Waza waza2 = new Waza();
		waza2.setWazaNo(result.getString(result.getColumnIndex("waza_no2")));
		waza2.setWazaName(result.getString(result.getColumnIndex("waza_name_W2")));
		waza2.setType(result.getString(result.getColumnIndex("type_W2")));
		waza2.setBunrui(result.getString(result.getColumnIndex("bunrui_W2")));
		bean.setWaza2(waza2);

		Waza waza3 = new Waza();
		waza3.setWazaNo(result.getString(result.getColumnIndex("waza_no3")));
		waza3.setWazaName(result.getString(result.getColumnIndex("waza_name_W3")));
		waza3.setType(result.getString(result.getColumnIndex("type_W3")));
		waza3.setBunrui(result.getString(result.getColumnIndex("bunrui_W3")));
		bean.setWaza3(waza3);

		Waza waza4 = new Waza();
		waza4.setWazaNo(result.getString(result.getColumnIndex("waza_no4")));
		waza4.setWazaName(result.getString(result.getColumnIndex("waza_name_W4")));
		waza4.setType(result.getString(result.getColumnIndex("type_W4")));
		waza4.setBunrui(result.getString(result.getColumnIndex("bunrui_W4")));
		bean.setWaza4(waza4);

		// Like the moves, the item code comes from mypoke and item_name is null when no item row
		// matches.
		ItemInfo itemInfo = new ItemInfo();
		itemInfo.setItemCd(result.getInt(result.getColumnIndex("item_cd")));
		itemInfo.setItemName(result.getString(result.getColumnIndex("item_name")));
		bean.setItemInfo(itemInfo);

		return bean;
	}

	/**
	 * マイポケモン情報を登録
	 */
	public void create(Mypoke bean) {

		// The read of the current maximum and the insert share one transaction, which needs
		// getDB() to yield the same open database on each call until endTransaction.
		getDB().beginTransaction();

		try {
			// A null or zero seq_no means the row is not yet numbered; with a current maximum of 7
			// the new row gets 8.
			if(bean.getSeqNo() == null || bean.getSeqNo() == 0)
				// 未登録の場合
				bean.setSeqNo(getSeqNo() + 1);

			ContentValues values = createValues(bean);
			getDB().insert("mypoke", null, values);

			// Only when this line is reached does endTransaction commit; any exception before it
			// skips it and the finally block rolls the insert back.
			getDB().setTransactionSuccessful();
		}
		finally {
			getDB().endTransaction();
			// The database is closed here rather than in getSeqNo, which leaves it open while it
			// runs inside this transaction.
			getDB().close();
		}
	}

	/**
	 * マイポケモン情報を更新
	 * ※管理Noが変わる場合は対応できません
	 */
	public void update(Mypoke bean) {
		// 更新用メソッドを準備
		getDB().beginTransaction();

		try {
			// Every column is rewritten, so fields left null in the bean overwrite the stored
			// values instead of keeping them.
			ContentValues values = createValues(bean);
			StringBuffer where = new StringBuffer();
			List<String> whereArgs = new ArrayList<String>();

			where.append("seq_no = ? ");
			// bean.getSeqNo() must be non-null, otherwise toString throws a NullPointerException
			// before the update runs.
			whereArgs.add(bean.getSeqNo().toString());

			// The row is found by the bean's own seq_no, and that same value is written back into
			// seq_no by createValues.
			getDB().update("mypoke", values, where.toString(), whereArgs.toArray(new String[]{}));

			getDB().setTransactionSuccessful();
		}
		finally {
			getDB().endTransaction();
			getDB().close();
		}
	}

	/**
	 * Deletes by seq_no without a transaction and returns true whenever delete does not throw; the
	 * number of rows removed is not checked, so a seq_no with no row also returns true.
	 */
	public boolean delete(Mypoke bean) {
		// 削除用メソッドを準備
		StringBuffer where = new StringBuffer();
		List<String> whereArgs = new ArrayList<String>();

		where.append("seq_no = ? ");
		whereArgs.add(bean.getSeqNo().toString());

		try {
			getDB().delete("mypoke", where.toString(), whereArgs.toArray(new String[]{}));
		}
		finally {
			getDB().close();
		}
		return true;
	}

	/**
	 * 登録更新のAdapter
	 */
	public ContentValues createValues(Mypoke bean) {
		// Shared by create and update, so the column list here decides what both write.
		ContentValues values = new ContentValues();

		values.put("seq_no", bean.getSeqNo());
		values.put("entry_no", bean.getEntryNo());
		values.put("entry_subno", bean.getEntrySubno());
		values.put("level", bean.getLevel());
		values.put("personality_cd", bean.getPersonalityCd());
		values.put("spec", bean.getSpec());
		values.put("sex", bean.getSex());
		values.put("waza_no1", bean.getWazaNo1());
		values.put("waza_no2", bean.getWazaNo2());
		values.put("waza_no3", bean.getWazaNo3());
		values.put("waza_no4", bean.getWazaNo4());
		values.put("item_cd", bean.getItemCd());
		values.put("iv_hp", bean.getIvHp());
		values.put("iv_atk", bean.getIvAtk());
		values.put("iv_def", bean.getIvDef());
		values.put("iv_tat", bean.getIvTat());
		values.put("iv_tdf", bean.getIvTdf());
		values.put("iv_spd", bean.getIvSpd());
		values.put("ev_hp", bean.getEvHp());
		values.put("ev_atk", bean.getEvAtk());
		values.put("ev_def", bean.getEvDef());
		values.put("ev_tat", bean.getEvTat());
		values.put("ev_tdf", bean.getEvTdf());
		values.put("ev_spd", bean.getEvSpd());
		values.put("now_hp", bean.getNowHp());
		values.put("now_atk", bean.getNowAtk());
		values.put("now_def", bean.getNowDef());
		values.put("now_tat", bean.getNowTat());
		values.put("now_tdf", bean.getNowTdf());
		values.put("now_spd", bean.getNowSpd());
		values.put("nickname", bean.getNickname());
		values.put("comment", bean.getComment());

		//更新時間はBeanに設定があればそれを登録。無ければ現時間を登録。(文字列の順が時刻順になる書式)
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
		// Locale.US keeps the formatter's digits as ASCII, and the format is fixed per call, so
		// stored update_time strings compare consistently with each other.
		if(bean.getUpdateTime() != null)
			values.put("update_time", sdf.format(bean.getUpdateTime()));
		else
			values.put("update_time", sdf.format(new Date()));

		// The returned values always include update_time, so every create or update refreshes it
		// unless the bean carries its own time.
		return values;
	}

}
