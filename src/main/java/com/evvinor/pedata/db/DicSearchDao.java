/*
 * Caches the search filter dictionary in a local SQLite table. saveDicSearchList replaces every
 * row, and getDicSearchList reads them back in insertion order as DicSearchListInfo objects. Both
 * run on one process-wide instance whose methods are synchronized, so within this process a read
 * never sees a half-finished replacement. Both open the database through the PDDbOpenHelper
 * singleton.
 */
package com.evvinor.pedata.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.common.CMApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.DicSearchListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选字典在本地数据库中的缓存
 */
public class DicSearchDao {

    /**
     * Created lazily by getInstance and never reset.
     */
    private static DicSearchDao mInstance;

    public static synchronized DicSearchDao getInstance() {
        if (mInstance == null) {
            mInstance = new DicSearchDao();
        }
        return mInstance;
    }

    /**
     * Goes through the shared helper on every call. The first open may run PDDbOpenHelper.onCreate
     * or onUpgrade, so it can block on disk I/O.
     */
    private SQLiteDatabase getDatabase() {
        return PDDbOpenHelper.getInstance(CMApplication.getApplicationContext()).getWritableDatabase();
    }

    /**
     * 用新的字典替换缓存
     */
    public synchronized void saveDicSearchList(List<DicSearchListInfo> list) {
        SQLiteDatabase db = getDatabase();
        // The delete and all inserts share one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the previous rows survive. A
        // null list throws after the delete and is rolled back the same way, while an empty list
        // leaves the table empty.
        db.beginTransaction();
        try {
            db.delete(PDDbOpenHelper.TABLE_DIC_SEARCH, null, null);
            for (DicSearchListInfo info : list) {
                ContentValues values = new ContentValues();
                values.put("dicIdParent", info.dicIdParent);
                values.put("dicNameCnParent", info.dicNameCnParent);
                values.put("placeHolder", info.placeHolder);
                values.put("dicId", info.dicId);
                values.put("dicNameCn", info.dicNameCn);
                db.insert(PDDbOpenHelper.TABLE_DIC_SEARCH, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @return 缓存的字典，每行 error 为 -1；没有缓存时为空列表
     */
    public synchronized List<BaseInfo> getDicSearchList() {
        List<BaseInfo> list = new ArrayList<BaseInfo>();
        // Sorting by the autoincrement _id returns rows in the order saveDicSearchList inserted
        // them.
        Cursor cursor = getDatabase().query(PDDbOpenHelper.TABLE_DIC_SEARCH,
                new String[]{"dicIdParent", "dicNameCnParent", "placeHolder", "dicId", "dicNameCn"},
                null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                DicSearchListInfo info = new DicSearchListInfo();
                // Columns are read by index in projection order, so reordering the projection
                // requires changing these indexes too.
                info.dicIdParent = cursor.getString(0);
                info.dicNameCnParent = cursor.getString(1);
                info.placeHolder = cursor.getString(2);
                info.dicId = cursor.getString(3);
                info.dicNameCn = cursor.getString(4);
                info.error = -1;
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
