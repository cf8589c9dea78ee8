/*
 * Looks up, lists and inserts rows of the tokusei table, mapping each row to a Tokusei through
 * setResultToBean. select matches spec exactly, and selectByName takes the first row whose spec
 * starts with the given text. selectList filters by spec and by kana-key groups and sorts by a
 * caller-given column or by kana_sort. Each query and the insert close the database before
 * returning.
 */
package com.quarazo.android.pokeraboXY.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quarazo.android.pokeraboXY.bean.Tokusei;
import com.quarazo.android.pokeraboXY.util.CmnUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class TokuseiDAO.
 */
public class TokuseiDAO extends AbstractDAO<Tokusei> {

    /**
     * Instantiates a new tokusei dao.
     *
     * @param ctx the ctx
     */
    public TokuseiDAO(Context ctx) {
        super(ctx);
    }

    /**
     * Select.
     *
     * @param spec the spec
     * @return the tokusei
     */
    public Tokusei select(String spec) {
        // With no match, this empty bean is returned instead of null.
        Tokusei bean = new Tokusei();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from tokusei");
        strSql.append(" where 1=1");
        strSql.append("   and  spec = '" + CmnUtil.StringSql(spec) + "'");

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
     * @return the tokusei
     */
    public Tokusei selectByName(String value) {
        Tokusei bean = new Tokusei();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from tokusei");
        strSql.append(" where 1=1");
        // Prefix match: the text followed by % matches any spec that begins with it. No order by
        // is given, so when several specs match, SQLite decides which one comes first and is
        // mapped.
        strSql.append("   and  spec like '" + CmnUtil.StringSql(value) + "%'");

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
     * Select list.
     *
     * @param searchBean the search bean
     * @param sortKey the sort key
     * @param sortDESC the sort desc
     * @return the list
     */
    public List<Tokusei> selectList(Tokusei searchBean, String sortKey, boolean sortDESC) {
        List<Tokusei> beanList = new ArrayList<Tokusei>();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from tokusei");
        strSql.append(" where 1=1");
        if (searchBean.getSpec() != null) {
            strSql.append("   and  spec = '" + CmnUtil.StringSql(searchBean.getSpec()) + "'");
        }
        if (searchBean.getKanaKey() != null) {
            // CmnUtil expands the kana key into the contents of an in list. When that comes back
            // as an empty string the filter is left out, so no rows are excluded on kana_key.
            String sqlKanaKey = CmnUtil.getSqlValuesForKanaKey(searchBean.getKanaKey());
            if (!"".equals(sqlKanaKey)) {
                strSql.append("   and  kana_key in (" + CmnUtil.getSqlValuesForKanaKey(searchBean.getKanaKey()) + ")");
            }
        }
        strSql.append(" order by ");
        // sortKey is appended as raw SQL text, so it must name a column or expression of tokusei.
        // desc applies to whichever key is used, including the kana_sort default.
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
        if (result.getCount() > 0) {
            while (result.moveToNext()) {
                Tokusei bean = setResultToBean(result);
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
     * @return the tokusei
     */
    public Tokusei setResultToBean(Cursor result) {
        Tokusei bean = new Tokusei();

        // The id is read from column 0, relying on it being the first column of tokusei.
        bean.setId(result.getLong(0));
        bean.setSpec(result.getString(result.getColumnIndex("spec")));
        bean.setComment(result.getString(result.getColumnIndex("comment")));
        bean.setBiko(result.getString(result.getColumnIndex("biko")));
        bean.setKanaKey(result.getString(result.getColumnIndex("kana_key")));
        bean.setKanaSort(result.getString(result.getColumnIndex("kana_sort")));

        return bean;
    }

    /**
     * 引数を挿入する
     *
     * @param bean Tokusei
     */
    public void create(Tokusei bean) {
        // One insert runs inside a transaction that commits only when setTransactionSuccessful is
        // reached, and the database is closed either way. Only spec, comment and biko are written;
        // kana_key and kana_sort, which the reads use, are left unset.
        getDB().beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("spec", bean.getSpec());
            values.put("comment", bean.getComment());
            values.put("biko", bean.getBiko());

            getDB().insert("tokusei", null, values);
            getDB().setTransactionSuccessful();
        } finally {
            getDB().endTransaction();
            getDB().close();
        }
    }
}
