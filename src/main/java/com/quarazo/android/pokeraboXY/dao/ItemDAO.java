/*
 * Reads the whole item table, ordered by item_cd, into ItemInfo beans through a DBHelper-backed
 * connection from AbstractDAO.
 */
package com.quarazo.android.pokeraboXY.dao;

import android.content.Context;
import android.database.Cursor;

import com.quarazo.android.pokeraboXY.bean.ItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 持ち物 DAO
 */
public class ItemDAO extends AbstractDAO<ItemInfo> {

    /**
     * コンストラクタ
     *
     * @param ctx コンテクスト
     */
    public ItemDAO(Context ctx) {
        super(ctx);
    }

    /**
     * 持ち物一覧を持ち物コード順に取得
     *
     * @return 持ち物一覧
     */
    public List<ItemInfo> selectList() {
        List<ItemInfo> beanList = new ArrayList<ItemInfo>();

        // The query takes no arguments, so every row is returned, and an empty table yields an
        // empty list.
        Cursor result = getDB().rawQuery("select item_cd, item_name from item order by item_cd", null);
        while (result.moveToNext()) {
            ItemInfo bean = new ItemInfo();
            bean.setItemCd(result.getInt(result.getColumnIndex("item_cd")));
            bean.setItemName(result.getString(result.getColumnIndex("item_name")));
            beanList.add(bean);
        }
        result.close();
        // Closes the connection after every call. The next getDB call sees it closed and reopens
        // it through the helper.
        getDB().close();

        return beanList;
    }
}
