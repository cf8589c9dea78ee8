/*
 * Reads and writes the pokewaza table, which ties an entry number and sub-number to waza numbers
 * together with a how_to and a lv_item_no. It also joins pokewaza with waza and pokeinfo to build
 * the move list for one entry. selectList is the entry point for lists: it runs selectListBase
 * and, when nothing comes back for a non-zero sub-number, retries with sub-number 0.
 * selectListBase builds its filter from whichever search fields are set, may add moves taken from
 * the sinka_moto1 and sinka_moto2 entries, and maps each row through setResultToBeanEx. The query
 * and insert methods close the database before returning, while the two row mappers only read a
 * cursor the caller still holds open.
 */
package com.quarazo.android.pokeraboXY.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quarazo.android.pokeraboXY.bean.Pokewaza;
import com.quarazo.android.pokeraboXY.bean.PokewazaEx;
import com.quarazo.android.pokeraboXY.util.CmnUtil;
import com.quarazo.android.pokeraboXY.util.HowToUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class PokewazaDAO.
 */
public class PokewazaDAO extends AbstractDAO<Pokewaza> {

    /**
     * Instantiates a new pokewaza dao.
     *
     * @param ctx the ctx
     */
    public PokewazaDAO(Context ctx) {
        super(ctx);
    }

    /**
     * Select.
     *
     * @param entryNo the entry no
     * @param entrySubno the entry subno
     * @param howTo the how to
     * @param wazaNo the waza no
     * @return the pokewaza
     */
    public Pokewaza select(String entryNo, Integer entrySubno, String howTo, String wazaNo) {
        // When no row matches, this empty bean is returned in place of null, so callers test its
        // fields rather than the reference.
        Pokewaza bean = new Pokewaza();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from pokewaza");
        strSql.append(" where 1=1");
        strSql.append("   and  entry_no = '" + CmnUtil.StringSql(entryNo) + "'");
        strSql.append("   and  entry_subno = '" + entrySubno + "'");
        strSql.append("   and  how_to = '" + CmnUtil.StringSql(howTo) + "'");
        strSql.append("   and  waza_no = '" + CmnUtil.StringSql(wazaNo) + "'");

        Cursor result = getDB().rawQuery(strSql.toString(), null);
        // Only the first matching row is mapped; any further matches are ignored.
        if (result.getCount() > 0) {
            result.moveToFirst();
            bean = setResultToBean(result);
        }
        result.close();
        getDB().close();

        return bean;
    }

    /**
     * Select list.
     *
     * @param searchBean the search bean
     * @return the list
     */
    public List<PokewazaEx> selectList(PokewazaEx searchBean) {
        // Example: sub-number 3 with no rows of its own is run again as sub-number 0. The fallback
        // writes 0 into searchBean, so the caller's bean still holds 0 afterwards. A null or zero
        // sub-number gets no retry, and the empty list is returned as it is.
        List<PokewazaEx> beanList = selectListBase(searchBean);

        if (beanList.size() > 0) {
            return beanList;
        }
        if (beanList.size() == 0) {
            if (searchBean.getEntrySubno() != null && searchBean.getEntrySubno() != 0) {
                /* 見つからなかった場合→フラットからの補完ポケモン */
                searchBean.setEntrySubno(0);
                beanList = selectListBase(searchBean);
            }
        }
        return beanList;
    }


    /**
     * Select list base.
     *
     * @param searchBean the search bean
     * @return the list
     */
    public List<PokewazaEx> selectListBase(PokewazaEx searchBean) {
        List<PokewazaEx> beanList = new ArrayList<PokewazaEx>();

        StringBuffer strSql = new StringBuffer();

        // 技の抽出
        strSql.append("select distinct ");
        strSql.append(" PW.how_to as how_to");
        strSql.append(",PW.lv_item_no as lv_item_no");
        // sort_how_to ranks the three listed how_to values as 2, 3 and 0 and every other value as
        // 1. Because the final order by sorts on this rank first, rows mapped to 0 come first and
        // rows mapped to 3 come last.
        strSql.append(",(CASE how_to WHEN '卵' THEN 2 WHEN '教' THEN 3 WHEN '他' THEN 0 ELSE 1 END) as sort_how_to");
        // Besides how_to and lv_item_no, every column that setResultToBeanEx reads, including _id,
        // comes from W.*.
        strSql.append(",W.*");
        strSql.append(" from pokewaza PW");
        strSql.append(", waza W");
        strSql.append(" where 1=1");
        strSql.append("   and W.waza_no = PW.waza_no");
        if (searchBean.getEntryNo() != null) {
            strSql.append("   and PW.entry_no = '" + searchBean.getEntryNo() + "'");
        }
        if (searchBean.getEntrySubno() != null) {
            // Sub-numbers below 90 filter on themselves, while 90 and above read the rows stored
            // under sub-number 0; for example, 92 returns the rows of sub-number 0.
            if (searchBean.getEntrySubno() < 90) {
                strSql.append("   and PW.entry_subno = '" + searchBean.getEntrySubno() + "'");
            } else {
                /* フラットデータ補完 */
                strSql.append("   and PW.entry_subno = 0");
            }
        }
        if (searchBean.getWazaName() != null) {
            strSql.append("   and W.waza_name = '" + CmnUtil.StringSql(searchBean.getWazaName()) + "'");
        }
        if (searchBean.getHowTo() != null) {
            strSql.append("   and PW.how_to = '" + CmnUtil.StringSql(searchBean.getHowTo()) + "'");
        }
        if (searchBean.getBunrui() != null) {
            strSql.append("   and W.bunrui = '" + CmnUtil.StringSql(searchBean.getBunrui()) + "'");
        }
        if (searchBean.getType() != null) {
            strSql.append("   and W.type = '" + CmnUtil.StringSql(searchBean.getType()) + "'");
        }
        // If either type1 or type2 is set, both values go into the in list, so a move matches when
        // its type equals either one.
        if ((searchBean.getType1() != null) || (searchBean.getType2() != null)) {
            strSql.append("   and W.type in ('" + CmnUtil.StringSql(searchBean.getType1()) + "','" + CmnUtil.StringSql(searchBean.getType2()) + "')");
        }
        // The version read from the context keeps rows of that version plus rows whose vertion is
        // empty. Without a version, '2' is used in its place, and the union branch below repeats
        // the same rule.
        String version = CmnUtil.getPokeVersion(getContext());
        if (version != null) {
            strSql.append("   and PW.vertion in ('" + version + "','')");
        } else {
            strSql.append("   and PW.vertion in ('2','')");
        }

        // The second branch runs only when an entry number is given, because it starts from that
        // entry's pokeinfo row.
        if (searchBean.getEntryNo() != null) {
            // 進化元の抽出
            strSql.append(" union ");
            strSql.append("select distinct ");
            strSql.append(" PW.how_to as how_to");
            strSql.append(",PW.lv_item_no as lv_item_no");
            strSql.append(",(CASE how_to WHEN '卵' THEN 2 WHEN '教' THEN 3 WHEN '他' THEN 0 ELSE 1 END) as sort_how_to");
            strSql.append(",W.*");
            strSql.append(" from pokewaza PW");
            strSql.append(", pokeinfo PI");
            strSql.append(", waza W");
            strSql.append(" where 1=1");
            strSql.append("   and PI.entry_no = '" + searchBean.getEntryNo() + "'");
            // An entry whose sinka_moto1 equals itself gets nothing from this branch. Any other
            // entry pulls in moves stored under either its sinka_moto1 or its sinka_moto2.
            strSql.append("   and PI.entry_no != PI.sinka_moto1"); // 元が進化後の場合に抽出
            strSql.append("   and (PW.entry_no = PI.sinka_moto1 or PW.entry_no = PI.sinka_moto2)");
            strSql.append("   and W.waza_no = PW.waza_no");
            // Only rows whose how_to equals HowToUtil.KEY[2] are taken over from those entries. If
            // the caller also set a different howTo, both conditions cannot hold at once and this
            // branch adds no rows.
            strSql.append("   and PW.how_to = '" + HowToUtil.KEY[2] + "'");
            if (searchBean.getWazaName() != null) {
                strSql.append("   and W.waza_name = '" + CmnUtil.StringSql(searchBean.getWazaName()) + "'");
            }
            if (searchBean.getHowTo() != null) {
                strSql.append("   and PW.how_to = '" + CmnUtil.StringSql(searchBean.getHowTo()) + "'");
            }
            if (searchBean.getBunrui() != null) {
                strSql.append("   and W.bunrui = '" + CmnUtil.StringSql(searchBean.getBunrui()) + "'");
            }
            if (searchBean.getType() != null) {
                strSql.append("   and W.type = '" + CmnUtil.StringSql(searchBean.getType()) + "'");
            }
            if ((searchBean.getType1() != null) || (searchBean.getType2() != null)) {
                strSql.append("   and W.type in ('" + CmnUtil.StringSql(searchBean.getType1()) + "','" + CmnUtil.StringSql(searchBean.getType2()) + "')");
            }
            if (version != null) {
                strSql.append("   and PW.vertion in ('" + version + "','')");
            } else {
                strSql.append("   and PW.vertion in ('2','')");
            }
        }

        // The union drops rows that appear identically in both branches. The combined result is
        // then sorted by the computed rank, then how_to, then lv_item_no.
        strSql.append(" order by");
        strSql.append(" sort_how_to ");
        strSql.append(",how_to");
        strSql.append(",lv_item_no");

        Cursor result = getDB().rawQuery(strSql.toString(), null);
        if (result.getCount() > 0) {
            // moveToNext starts before the first row, so the loop visits every row exactly once;
            // with no rows the list stays empty.
            while (result.moveToNext()) {
                PokewazaEx bean = setResultToBeanEx(result);
                beanList.add(bean);
            }
        }
        result.close();
        getDB().close();

        return beanList;
    }

    /**
     * Sets the result to bean.
     *
     * @param result the result
     * @return the pokewaza
     */
    public Pokewaza setResultToBean(Cursor result) {
        Pokewaza bean = new Pokewaza();

        // Column 0 of select * is taken as the id, which relies on the id being the first column
        // of pokewaza; the other fields are looked up by name.
        bean.setId(result.getLong(0));
        bean.setEntryNo(result.getInt(result.getColumnIndex("entry_no")));
        bean.setEntrySubno(result.getInt(result.getColumnIndex("entry_subno")));
        bean.setHowTo(result.getString(result.getColumnIndex("how_to")));
        bean.setLvItemNo(result.getString(result.getColumnIndex("lv_item_no")));
        bean.setWazaNo(result.getString(result.getColumnIndex("waza_no")));
        bean.setVertion(result.getString(result.getColumnIndex("vertion")));

        return bean;
    }

    /**
     * Sets the result to bean.
     *
     * @param result the result
     * @return the pokewaza
     */
    public PokewazaEx setResultToBeanEx(Cursor result) {
        PokewazaEx bean = new PokewazaEx();

        // Unlike setResultToBean, the id is found by the name _id, because column 0 of the joined
        // query is how_to.
        bean.setId(result.getLong(result.getColumnIndex("_id")));
        bean.setHowTo(result.getString(result.getColumnIndex("how_to")));
        bean.setLvItemNo(result.getString(result.getColumnIndex("lv_item_no")));

        bean.setWazaNo(result.getString(result.getColumnIndex("waza_no")));
        bean.setWazaName(result.getString(result.getColumnIndex("waza_name")));
        bean.setType(result.getString(result.getColumnIndex("type")));
        bean.setBunrui(result.getString(result.getColumnIndex("bunrui")));
        bean.setPower(result.getString(result.getColumnIndex("power")));
        bean.setHit(result.getString(result.getColumnIndex("hit")));
        bean.setPp(result.getString(result.getColumnIndex("pp")));
        bean.setDirect(result.getString(result.getColumnIndex("direct")));
        bean.setPriority(result.getString(result.getColumnIndex("priority")));
        bean.setTarget(result.getString(result.getColumnIndex("target")));
        bean.setItemNo(result.getString(result.getColumnIndex("item_no")));
        bean.setComment(result.getString(result.getColumnIndex("comment")));
        bean.setKanaKey(result.getString(result.getColumnIndex("kana_key")));
        bean.setKanaSort(result.getString(result.getColumnIndex("kana_sort")));

        return bean;
    }

    /**
     * 引数を挿入する
     *
     * @param bean Pokewaza
     */
    public void create(Pokewaza bean) {
        // A single insert is wrapped in a transaction. endTransaction in the finally block commits
        // only if setTransactionSuccessful was reached and rolls back otherwise, and the database
        // is closed in both cases.
        getDB().beginTransaction();
        try {
            ContentValues values = new ContentValues();
            // vertion, which selectListBase filters on, is not written here, so new rows get
            // whatever the table gives that column.
            values.put("entry_no", bean.getEntryNo());
            values.put("entry_subno", bean.getEntrySubno());
            values.put("how_to", bean.getHowTo());
            values.put("lv_item_no", bean.getLvItemNo());
            values.put("waza_no", bean.getWazaNo());

            getDB().insert("pokewaza", null, values);
            getDB().setTransactionSuccessful();
        } finally {
            getDB().endTransaction();
            getDB().close();
        }
    }
}
