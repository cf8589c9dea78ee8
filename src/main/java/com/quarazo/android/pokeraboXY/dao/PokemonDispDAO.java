package com.quarazo.android.pokeraboXY.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarazo.android.pokeraboXY.bean.Pokemon;
import com.quarazo.android.pokeraboXY.bean.PokemonDisp;
import com.quarazo.android.pokeraboXY.util.CmnUtil;

import java.util.List;

/**
 * The Class PokemonDispDAO.
 */
public class PokemonDispDAO extends AbstractDAO<PokemonDisp> {

    /** The pokemon dao. */
    private PokemonDAO pokemonDAO;

    /**
     * Instantiates a new pokemon disp dao.
     *
     * @param ctx the ctx
     */
    public PokemonDispDAO(Context ctx) {
        super(ctx);
    }

    public PokemonDispDAO(SQLiteDatabase db) {
        super(db);
    }

    /**
     * Select.
     *
     * @param entryNo the entry no
     * @param entrySubno the entry subno
     * @return the pokemon disp
     */
    public PokemonDisp select(Integer entryNo, Integer entrySubno) {
        return select(CmnUtil.getStrEntryNo(entryNo), entrySubno, true);
    }

    /**
     * Select.
     *
     * @param entryNo the entry no
     * @param entrySubno the entry subno
     * @param dbCloseFlg the db close flg
     * @return the pokemon disp
     */
    public PokemonDisp select(Integer entryNo, Integer entrySubno, boolean dbCloseFlg) {
        return select(CmnUtil.getStrEntryNo(entryNo), entrySubno, dbCloseFlg);
    }

    /**
     * Select.
     *
     * @param entryNo the entry no
     * @param entrySubno the entry subno
     * @param dbCloseFlg the db close flg
     * @return the pokemon disp
     */
    public PokemonDisp select(String entryNo, Integer entrySubno, boolean dbCloseFlg) {
        PokemonDisp bean = new PokemonDisp();

        StringBuffer strSql = new StringBuffer();
        strSql.append("select * from pokemondisp");
        strSql.append(" where 1=1");
        strSql.append("   and  entry_no = ?");
        strSql.append("   and  entry_subno = ?");

        Cursor result = getDB().rawQuery(strSql.toString(),
                new String[] { String.valueOf(entryNo), String.valueOf(entrySubno) });
        if (result.getCount() > 0) {
            result.moveToFirst();
            bean = setResultToBean(result);
        }
        result.close();

        if (dbCloseFlg) {
            getDB().close();
        }

        return bean;
    }

    /**
     * Sets the result to bean.
     *
     * @param result the result
     * @return the pokemon disp
     */
    public PokemonDisp setResultToBean(Cursor result) {
        PokemonDisp bean = new PokemonDisp();

        bean.setId(result.getLong(0));
        bean.setEntryNo(result.getInt(result.getColumnIndex("entry_no")));
        bean.setEntrySubno(result.getInt(result.getColumnIndex("entry_subno")));
        bean.setEntryName(result.getString(result.getColumnIndex("entry_name")));
        bean.setDispName(result.getString(result.getColumnIndex("disp_name")));

        return bean;
    }
    /**
     * DispNameの作成
     *
     * 引数を挿入する
     *
     * @param bean Pokemon
     */

    public void createDispName(Pokemon bean) {

        ContentValues values = new ContentValues();
        values.put("entry_no", bean.getEntryNo());
        values.put("entry_subno", bean.getEntrySubno());
        values.put("entry_name", bean.getEntryName());
        String dispName = CmnUtil.ConvDispName(bean.getEntryName());
        values.put("disp_name", dispName);
        getDB().insert("pokemondisp", null, values);
        getDB().close();
    }

    /**
     * DispNameの更新
     *
     *
     * @param targetPokemon Pokemon
     */

    public void updateDispName(Pokemon targetPokemon) {
        int pos = CmnUtil.getChangePos(targetPokemon);
        String value = targetPokemon.getDispName().substring(pos, pos + 1);

        Pokemon findPokemon = new Pokemon();
        findPokemon.setEntryNo(targetPokemon.getEntryNo());
        List<Pokemon> beanList = getPokemonDAO().selectList(findPokemon, null, false, false);
        for (Pokemon pokemon : beanList) {
            pos = CmnUtil.getChangePos(pokemon);

            StringBuffer strSql = new StringBuffer();
            strSql.append("update  pokemondisp");
            strSql.append(" set disp_name = substr(disp_name,1," + pos + ") || ? || substr(disp_name," + (pos + 2) + ")");
            strSql.append(" where 1=1");
            strSql.append("   and  entry_no = ?");
            strSql.append("   and  entry_subno = ?");

            Object[] bindArgs = new Object[] { value, String.valueOf(pokemon.getEntryNo()),
                    String.valueOf(pokemon.getEntrySubno()) };

            getDB().execSQL(strSql.toString(), bindArgs);

            StringBuffer strSql1 = new StringBuffer();
            strSql1.append("update  pokemon");
            strSql1.append(" set disp_name = substr(disp_name,1," + pos + ") || ? || substr(disp_name," + (pos + 2) + ")");
            strSql1.append(" where 1=1");
            strSql1.append("   and  entry_no = ?");
            strSql1.append("   and  entry_subno = ?");
            getDB().execSQL(strSql1.toString(), bindArgs);
        }
        getDB().close();
    }


    /**
     * Gets the pokemon dao.
     *
     * @return the pokemon dao
     */
    public PokemonDAO getPokemonDAO() {
        if (pokemonDAO == null) {
            pokemonDAO = new PokemonDAO(getDB());
        }

        return pokemonDAO;

    }
}
