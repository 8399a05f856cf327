/*
 * Stores each SearchHistoryEntity as one nullable TEXT column, CONTENT, in the SEARCH_HISTORY
 * table through greenDAO's AbstractDao. bindValues writes content into parameter 1, and readEntity
 * reads it from cursor position offset. The Properties ordinal 0, the single column in createTable
 * and these indexes must stay aligned. All key methods return null or false, because no column is
 * a key.
 */
package com.zalsalix.cokelive.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalsalix.cokelive.db.entity.SearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY".
 * No primary key, so every insert adds a row.
*/
public class SearchHistoryEntityDao extends AbstractDao<SearchHistoryEntity, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Content = new Property(0, String.class, "content", false, "CONTENT");
    }

    public SearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The whole table is this one column, so a new column would also need new ordinals, bind
        // indexes and cursor offsets in the methods below.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"CONTENT\" TEXT);"); // 0: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEntity entity) {
        // Without clearing, a null content would leave the previous entity's string bound, since
        // the null case skips bindString. After clearing, the row gets SQL NULL instead.
        stmt.clearBindings();
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement type; keep both in
        // step.
        stmt.clearBindings();
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public SearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // Reads the one column at offset, the index of this entity's first column in the cursor.
        // SQL NULL becomes a null content.
        SearchHistoryEntity entity = new SearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryEntity entity, int offset) {
        // Overwrites content on an existing instance, and sets it to null when the column is NULL.
        entity.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(SearchHistoryEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(SearchHistoryEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
