/*
 * Holds the single greenDAO session for the app database. initDb opens the database through
 * MySqliteOpenHelper and builds a DaoMaster and a session, getDaoSession hands that session to
 * DbHelper, and closeDataBase releases both. After closing, getDaoSession returns null until
 * initDb is called again.
 */
package com.zalsalix.cokelive.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalsalix.cokelive.db.dao.DaoMaster;
import com.zalsalix.cokelive.db.dao.DaoSession;
import com.zalsalix.cokelive.util.LogUtil;

public class DbManager {
    private static DbManager instance;
    private static final String DATABASE_NAME = "coke_live_data";

    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper mDevOpenHelper;

    /**
     * Double-checked locking creates the instance once; the database itself is opened only by
     * initDb.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null)
                    instance = new DbManager();
            }
        }
        return instance;
    }

    public void initDb(Context context) {
        mDevOpenHelper = new MySqliteOpenHelper(context, "coke_live_data", null);
        mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        LogUtil.log("打开了数据库:" + mDevOpenHelper.getDatabaseName());
    }

    private void closeDaoSession() {
        if (mDaoSession != null) {
            // clear empties the session's cached entities before the reference is dropped.
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    private void closeHelper() {
        if (mDevOpenHelper != null) {
            mDevOpenHelper.close();
            mDevOpenHelper = null;
        }
    }

    public void closeDataBase() {
        if (mDevOpenHelper != null)
            LogUtil.log("关闭了数据库" + mDevOpenHelper.getDatabaseName());
        closeDaoSession();
        closeHelper();
    }

    public DaoSession getDaoSession() {

        return mDaoSession;
    }
}
