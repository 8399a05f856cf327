/*
 * Defines the database schema: it lists the seven entity tables, creates or drops all of them, and
 * registers each DAO class so that newSession can build a DaoSession from the resulting configs.
 * DevOpenHelper opens the database file and runs the create path, or the drop-and-create path, on
 * first open or on a version change.
 */
package com.zalsalix.cokelive.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to DevOpenHelper; raising it makes an existing database go through onUpgrade on its
     * next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ConfigurationEntityDao.createTable(db, ifNotExists);
        LevelEntityDao.createTable(db, ifNotExists);
        LiveClazzEntityDao.createTable(db, ifNotExists);
        RegalClazzEntityDao.createTable(db, ifNotExists);
        StarRaingEntityDao.createTable(db, ifNotExists);
        ChatUserEntityDao.createTable(db, ifNotExists);
        SearchHistoryEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ConfigurationEntityDao.dropTable(db, ifExists);
        LevelEntityDao.dropTable(db, ifExists);
        LiveClazzEntityDao.dropTable(db, ifExists);
        RegalClazzEntityDao.dropTable(db, ifExists);
        StarRaingEntityDao.dropTable(db, ifExists);
        ChatUserEntityDao.dropTable(db, ifExists);
        SearchHistoryEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // A plain SQLiteDatabase is wrapped in StandardDatabase so the rest works against the
        // Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap. Every DAO that DaoSession looks up
        // must be registered here, or its lookup returns null.
        registerDaoClass(ConfigurationEntityDao.class);
        registerDaoClass(LevelEntityDao.class);
        registerDaoClass(LiveClazzEntityDao.class);
        registerDaoClass(RegalClazzEntityDao.class);
        registerDaoClass(StarRaingEntityDao.class);
        registerDaoClass(ChatUserEntityDao.class);
        registerDaoClass(SearchHistoryEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities read in the session; the overload below lets the caller
        // pick another scope, such as None.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; on a schema change drops all tables and creates them
     * again, so cached data is lost and fetched anew.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false: the tables are not expected to exist in a freshly created database.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so that a table missing from the old schema does not stop the
            // upgrade; the old and new version numbers are not consulted.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
