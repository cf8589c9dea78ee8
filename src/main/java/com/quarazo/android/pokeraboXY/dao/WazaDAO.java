/*
 * Looks up, lists and inserts rows of the waza table, mapping each row to a Waza through
 * setResultToBean. select finds a move by number. The one-argument selectByName calls the
 * two-argument form twice, first with an exact name and then with a prefix. selectList combines
 * optional number, name-prefix, type and kana-key filters with a caller-chosen or kana_sort
 * ordering. Each query and the insert close the database before returning, so the fallback in
 * selectByName opens and closes it twice.
 */
package com.quarazo.android.pokeraboXY.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quarazo.android.pokeraboXY.bean.Waza;
import com.quarazo.android.pokeraboXY.util.CmnUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class WazaDAO.
 */
public class WazaDAO extends AbstractDAO<Waza> {

    /**
     * Instantiates a new waza dao.
     *
     * @param ctx the ctx
     */
    public WazaDAO(Context ctx) {
        super(ctx);
    }

    /**
     * Select.
     *
     * @param wazaNo the waza no
     * @return the waza
     */
    public Waza select(String wazaNo) {
        // When no row matches, this empty bean is returned rather than null; selectByName relies
        // on that to detect a miss.
        Waza bean = new Waza();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from waza");
        strSql.append(" where 1=1");
        strSql.append("   and  waza_no = '" + CmnUtil.StringSql(wazaNo) + "'");

        Cursor result = getDB().rawQuery(strSql.toString(), null);
        if (result.getCount() > 0) {
            result.moveToFirst();
            bean = setResultToBean(result);
        }
        result.close();
        getDB().close();

        return bean;
    }

    /**
     * Select by name.
     *
     * @param value the value
     * @param likeflg the likeflg
     * @return the waza
     */
    public Waza selectByName(String value, boolean likeflg) {
        Waza bean = new Waza();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from waza");
        strSql.append(" where 1=1");
        // With likeflg the value is a prefix, so "ab" matches every name starting with ab, and
        // only the first row returned is kept. Without it, only an equal name matches.
        if (likeflg) {
            strSql.append("   and  waza_name like '" + CmnUtil.StringSql(value) + "%'");
        } else {
            strSql.append("   and  waza_name = '" + CmnUtil.StringSql(value) + "'");
        }

        Cursor result = getDB().rawQuery(strSql.toString(), null);
        if (result.getCount() > 0) {
            result.moveToFirst();
            bean = setResultToBean(result);
        }
        result.close();
        getDB().close();

        return bean;
    }

    /**
     * Select by name.
     *
     * @param value the value
     * @return the waza
     */
    public Waza selectByName(String value) {
        // 完全一致→だめなら前方一致
        Waza bean = selectByName(value, false);
        // A bean with no waza number, as when the exact query found no row, triggers the prefix
        // query. For example, a partial name that equals no full name falls back to the first name
        // that starts with it. If both queries miss, the empty bean is returned.
        if (bean.getWazaNo() == null) {
            bean = selectByName(value, true);
        }
        return bean;
    }

    /**
     * Select list.
     *
     * @param searchBean the search bean
     * @param sortKey the sort key
     * @param sortDESC the sort desc
     * @return the list
     */
    public List<Waza> selectList(Waza searchBean, String sortKey, boolean sortDESC) {
        List<Waza> beanList = new ArrayList<Waza>();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from waza");
        strSql.append(" where 1=1");
        if (searchBean.getWazaNo() != null) {
            strSql.append("   and  waza_no = '" + CmnUtil.StringSql(searchBean.getWazaNo()) + "'");
        }
        if (searchBean.getWazaName() != null) {
            // In this list the name is always matched as a prefix, unlike selectByName, which can
            // require an exact match.
            strSql.append("   and  waza_name like '" + CmnUtil.StringSql(searchBean.getWazaName()) + "%'");
        }
        if (searchBean.getType() != null) {
            strSql.append("   and type = '" + CmnUtil.StringSql(searchBean.getType()) + "'");
        }
        if (searchBean.getKanaKey() != null) {
            // The kana key expands to the contents of an in list, and an empty expansion drops the
            // filter instead of producing an empty in list.
            String sqlKanaKey = CmnUtil.getSqlValuesForKanaKey(searchBean.getKanaKey());
            if (!"".equals(sqlKanaKey)) {
                strSql.append("   and  kana_key in (" + sqlKanaKey + ")");
            }
        }
        strSql.append(" order by ");
        // sortKey goes into the SQL as raw text and must be a waza column or expression. desc is
        // added after whichever key is used, including the kana_sort default.
        if (sortKey != null) {
            strSql.append(sortKey);
            if (sortDESC) {
                strSql.append(" desc ");
            }
        } else {
            strSql.append(" kana_sort");
            if (sortDESC) {
                strSql.append(" desc ");
            }
        }

        Cursor result = getDB().rawQuery(strSql.toString(), null);
        // Each row is mapped in cursor order, so the list keeps the order by of the query.
        if (result.getCount() > 0) {
            while (result.moveToNext()) {
                Waza bean = setResultToBean(result);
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
     * @return the waza
     */
    public Waza setResultToBean(Cursor result) {

        Waza bean = new Waza();

        // Column 0 of select * is taken as the id, relying on it being the first column of waza;
        // the other columns are looked up by name.
        bean.setId(result.getLong(0));
        bean.setWazaNo(result.getString(result.getColumnIndex("waza_no")));
        bean.setWazaName(result.getString(result.getColumnIndex("waza_name")));
        bean.setType(result.getString(result.getColumnIndex("type")));
        bean.setBunrui(result.getString(result.getColumnIndex("bunrui")));
        bean.setPower(result.getString(result.getColumnIndex("power")));
        bean.setHit(result.getString(result.getColumnIndex("hit")));
        bean.setPp(result.getString(result.getColumnIndex("pp")));
        bean.setTarget(result.getString(result.getColumnIndex("target")));
        bean.setItemNo(result.getString(result.getColumnIndex("item_no")));
        bean.setDirect(result.getString(result.getColumnIndex("direct")));
        bean.setPriority(result.getString(result.getColumnIndex("priority")));
        bean.setComment(result.getString(result.getColumnIndex("comment")));
        bean.setKanaKey(result.getString(result.getColumnIndex("kana_key")));
        bean.setKanaSort(result.getString(result.getColumnIndex("kana_sort")));

        return bean;
    }

    /**
     * 引数を挿入する
     *
     * @param bean Waza
     */
    public void create(Waza bean) {
        // The insert runs in a transaction that commits only once setTransactionSuccessful is
        // reached, and the finally block closes the database even after an exception. kana_key and
        // kana_sort are not written, so rows created here get whatever the table supplies for the
        // columns that the kana filter and the default sort use.
        getDB().beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("waza_no", bean.getWazaNo());
            values.put("waza_name", bean.getWazaName());
            values.put("type", bean.getType());
            values.put("bunrui", bean.getBunrui());
            values.put("power", bean.getPower());
            values.put("hit", bean.getHit());
            values.put("pp", bean.getPp());
            values.put("target", bean.getTarget());
            values.put("item_no", bean.getItemNo());
            values.put("direct", bean.getDirect());
            values.put("priority", bean.getPriority());
            values.put("comment", bean.getComment());

            getDB().insert("waza", null, values);
            getDB().setTransactionSuccessful();
        } finally {
            getDB().endTransaction();
            getDB().close();
        }
    }
}
