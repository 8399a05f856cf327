/*
 * SQLite open helper used by DbManager.initDb; onUpgrade passes every schema version change
 * unchanged to the inherited DaoMaster.DevOpenHelper handling.
 */
package com.zalsalix.cokelive.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalsalix.cokelive.db.dao.DaoMaster;

public class MySqliteOpenHelper extends DaoMaster.DevOpenHelper {
    public MySqliteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

    }
}
