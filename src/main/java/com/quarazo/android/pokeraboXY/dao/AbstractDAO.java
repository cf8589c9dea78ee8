package com.quarazo.android.pokeraboXY.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * DAO の基底クラス
 *
 * @param <T> 扱う Bean
 */
public abstract class AbstractDAO<T> {

    /** コンテクスト */
    private Context context;

    /** DB ヘルパー（コンテクストから作った場合のみ） */
    private DBHelper helper;

    /** データベース */
    private SQLiteDatabase db;

    /** データベースファイルのパス（渡されたデータベースを開き直す時に使う） */
    private String dbPath;

    /**
     * コンテクストから作る
     *
     * @param ctx コンテクスト
     */
    public AbstractDAO(Context ctx) {
        this.context = ctx;
        this.helper = new DBHelper(ctx);
    }

    /**
     * 渡されたデータベースを使う
     *
     * @param db データベース
     */
    public AbstractDAO(SQLiteDatabase db) {
        this.db = db;
        this.dbPath = db.getPath();
    }

    /**
     * 開いているデータベースを返す。閉じられていれば開き直す。
     *
     * @return データベース
     */
    public SQLiteDatabase getDB() {
        if (db == null || !db.isOpen()) {
            if (helper != null) {
                db = helper.getWritableDatabase();
            } else {
                db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
            }
        }
        return db;
    }

    /**
     * コンテクストを返す
     *
     * @return コンテクスト
     */
    public Context getContext() {
        return context;
    }
}
