/*
 * Queries the pokemon table and maps each row to a Pokemon bean. It works either on a connection
 * opened through DBHelper or on a database handed in by the caller, both reached through
 * AbstractDAO.getDB. selectList builds its WHERE and ORDER BY clauses from the search bean and
 * sort arguments, binds filter values as parameters, and converts rows with setResultToBean.
 */
package com.quarazo.android.pokeraboXY.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarazo.android.pokeraboXY.bean.Pokemon;

import java.util.ArrayList;
import java.util.List;

/**
 * ポケモン DAO
 */
public class PokemonDAO extends AbstractDAO<Pokemon> {

    /**
     * コンストラクタ
     *
     * @param ctx コンテクスト
     */
    public PokemonDAO(Context ctx) {
        super(ctx);
    }

    /**
     * 渡されたデータベースを使うコンストラクタ
     *
     * @param db データベース
     */
    public PokemonDAO(SQLiteDatabase db) {
        // With this constructor, passing dbCloseFlg true closes the caller's own handle, and a
        // later getDB reopens the file from its saved path.
        super(db);
    }

    /**
     * ポケモン一覧を取得
     *
     * @param searchBean 検索条件（entryNo, entrySubno）
     * @param sortKey 並び替えキー（null なら図鑑番号、サブ番号順）
     * @param sortDESC 降順
     * @param dbCloseFlg 取得後にデータベースを閉じる
     * @return ポケモン一覧
     */
    public List<Pokemon> selectList(Pokemon searchBean, String sortKey, boolean sortDESC, boolean dbCloseFlg) {
        List<Pokemon> beanList = new ArrayList<Pokemon>();
        List<String> args = new ArrayList<String>();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from pokemon");
        // The always-true 1=1 lets each optional filter begin with "and", whether or not an
        // earlier filter was added.
        strSql.append(" where 1=1");
        // searchBean must be non-null. A null entryNo or entrySubno simply omits that filter.
        if (searchBean.getEntryNo() != null) {
            strSql.append("   and  entry_no = ?");
            // Values are bound to the ? placeholders in the order they are added. For example,
            // entryNo 25 with no subno gives one placeholder and args ["25"].
            args.add(String.valueOf(searchBean.getEntryNo()));
        }
        if (searchBean.getEntrySubno() != null) {
            strSql.append("   and  entry_subno = ?");
            args.add(String.valueOf(searchBean.getEntrySubno()));
        }
        strSql.append(" order by ");
        if (sortKey != null) {
            // sortKey is inserted as raw SQL text, so it must be a valid ORDER BY column list.
            strSql.append(sortKey);
        } else {
            strSql.append(" entry_no, entry_subno");
        }
        if (sortDESC) {
            // desc applies only to the last sort term. With the default order, this gives entry_no
            // ascending and entry_subno descending.
            strSql.append(" desc ");
        }

        Cursor result = getDB().rawQuery(strSql.toString(), args.toArray(new String[] {}));
        while (result.moveToNext()) {
            beanList.add(setResultToBean(result));
        }
        result.close();

        if (dbCloseFlg) {
            // Closing is optional, so several queries can share one open connection.
            getDB().close();
        }

        return beanList;
    }

    /**
     * カーソルを Bean に変換
     *
     * @param result カーソル
     * @return ポケモン
     */
    public Pokemon setResultToBean(Cursor result) {
        Pokemon bean = new Pokemon();

        // Every column name read here must exist in the select * result.
        bean.setEntryNo(result.getInt(result.getColumnIndex("entry_no")));
        bean.setEntrySubno(result.getInt(result.getColumnIndex("entry_subno")));
        bean.setEntryName(result.getString(result.getColumnIndex("entry_name")));
        bean.setEntrySubname(result.getString(result.getColumnIndex("entry_subname")));
        bean.setDispName(result.getString(result.getColumnIndex("disp_name")));
        bean.setType1(result.getString(result.getColumnIndex("type1")));
        bean.setType2(result.getString(result.getColumnIndex("type2")));
        bean.setHp(result.getInt(result.getColumnIndex("hp")));
        bean.setAtk(result.getInt(result.getColumnIndex("atk")));
        bean.setDef(result.getInt(result.getColumnIndex("def")));
        bean.setTat(result.getInt(result.getColumnIndex("tat")));
        bean.setTdf(result.getInt(result.getColumnIndex("tdf")));
        bean.setSpd(result.getInt(result.getColumnIndex("spd")));
        bean.setTotal(result.getInt(result.getColumnIndex("total")));
        bean.setKanaKey(result.getString(result.getColumnIndex("kana_key")));
        bean.setKanaSort(result.getString(result.getColumnIndex("kana_sort")));

        return bean;
    }
}
