/*
 * Opens the app's local SQLite file and defines the dic_search table used by DicSearchDao. A
 * single shared instance is handed out by getInstance.
 */
package com.evvinor.pedata.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用本地数据库（用户操作、字典缓存）
 */
public class PDDbOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pedata.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which drops dic_search and
     * discards its cached rows.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Package-private so DicSearchDao, in the same package, can name the table.
     */
    static final String TABLE_DIC_SEARCH = "dic_search";

    private static PDDbOpenHelper mInstance;

    private PDDbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized PDDbOpenHelper getInstance(Context context) {
        if (mInstance == null) {
            // Keeping only the application context stops the static instance from holding on to an
            // activity.
            mInstance = new PDDbOpenHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DIC_SEARCH + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "dicIdParent TEXT, dicNameCnParent TEXT, placeHolder TEXT, dicId TEXT, dicNameCn TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DIC_SEARCH);
        onCreate(db);
    }
}
