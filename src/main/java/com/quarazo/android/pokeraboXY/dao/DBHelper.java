/*
 * Opens the app's SQLite file through SQLiteOpenHelper. On first creation, it builds the schema
 * and data by running a bundled SQL script from the assets, executing each statement as soon as it
 * is complete. The version is fixed at 1.
 */
package com.quarazo.android.pokeraboXY.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * データベースの作成（初回オープン時に assets の pokerabo.sql を実行する）
 */
public class DBHelper extends SQLiteOpenHelper {

    /** データベース名 */
    private static final String DB_NAME = "pokerabo.db";

    /** データベースのバージョン */
    private static final int DB_VERSION = 1;

    /** スキーマと初期データの SQL */
    private static final String SQL_FILE = "pokerabo.sql";

    /** コンテクスト */
    private Context context;

    /**
     * コンストラクタ
     *
     * @param ctx コンテクスト
     */
    public DBHelper(Context ctx) {
        super(ctx, DB_NAME, null, DB_VERSION);
        this.context = ctx;
    }

    /**
     * テーブルを作り、初期データを登録する。
     * SQL ファイルは「;」で終わる行ごとに 1 文とし、「--」で始まる行は読み飛ばす。
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(SQL_FILE), "UTF-8"))) {
            StringBuilder sql = new StringBuilder();
            String line;
            // A statement ends only on a line whose trimmed text ends with ';', so lines
            // accumulate until then. Text after the last such line is never executed, and a '--'
            // line inside a statement is dropped.
            while ((line = reader.readLine()) != null) {
                if (line.trim().startsWith("--")) {
                    continue;
                }
                sql.append(line).append("\n");
                if (line.trim().endsWith(";")) {
                    db.execSQL(sql.toString());
                    sql.setLength(0);
                }
            }
        } catch (IOException e) {
            // Wrapping the IOException lets a missing or unreadable script propagate out of
            // onCreate as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * This method is empty, so raising DB_VERSION alone updates the stored version without
     * touching tables or data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
