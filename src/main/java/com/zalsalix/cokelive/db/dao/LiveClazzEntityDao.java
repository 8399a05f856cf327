/*
 * Maps LiveClazzEntity to the LIVE_CLAZZ table for greenDAO. It has seven text columns in one
 * order, shared by the property ordinals, createTable, both bindValues methods and both readEntity
 * methods. Every field is a nullable String: writes bind only non-null values and leave the rest
 * NULL, and reads turn NULL columns back into null. The key methods report no key, because no
 * property is a primary key.
 */
package com.zalsalix.cokelive.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalsalix.cokelive.db.entity.LiveClazzEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LIVE_CLAZZ".
 * No primary key, so every insert adds a row.
*/
public class LiveClazzEntityDao extends AbstractDao<LiveClazzEntity, Void> {

    public static final String TABLENAME = "LIVE_CLAZZ";

    /**
     * Properties of entity LiveClazzEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is an ordinary TEXT column with no key or unique constraint; the fourth argument,
         * false, marks it as not the primary key, so two rows may carry the same id.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Thumb = new Property(2, String.class, "thumb", false, "THUMB");
        public final static Property UnselectedThumb = new Property(3, String.class, "unselectedThumb", false, "UNSELECTED_THUMB");
        public final static Property Des = new Property(4, String.class, "des", false, "DES");
        /**
         * orderno and isdefault are stored as text, so ordering or comparing them in SQL works on
         * strings; for example, "10" sorts before "9".
         */
        public final static Property Orderno = new Property(5, String.class, "orderno", false, "ORDERNO");
        public final static Property Isdefault = new Property(6, String.class, "isdefault", false, "ISDEFAULT");
    }

    public LiveClazzEntityDao(DaoConfig config) {
        super(config);
    }

    public LiveClazzEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if LIVE_CLAZZ already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_CLAZZ\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"THUMB\" TEXT," + // 2: thumb
                "\"UNSELECTED_THUMB\" TEXT," + // 3: unselectedThumb
                "\"DES\" TEXT," + // 4: des
                "\"ORDERNO\" TEXT," + // 5: orderno
                "\"ISDEFAULT\" TEXT);"); // 6: isdefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; DaoMaster's upgrade path passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_CLAZZ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveClazzEntity entity) {
        // Bindings from the previous entity on this reused statement are cleared, so a null field
        // here is written as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Index 1 is the first column, ID, and each parameter index is the property ordinal
            // plus one. Example: an entity with only id and name set binds parameters 1 and 2 and
            // leaves 3 to 7 NULL.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
 
        String unselectedThumb = entity.getUnselectedThumb();
        if (unselectedThumb != null) {
            stmt.bindString(4, unselectedThumb);
        }
 
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(5, des);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(6, orderno);
        }
 
        String isdefault = entity.getIsdefault();
        if (isdefault != null) {
            stmt.bindString(7, isdefault);
        }
    }

    /**
     * Android SQLiteStatement counterpart of the method above; both must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveClazzEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
 
        String unselectedThumb = entity.getUnselectedThumb();
        if (unselectedThumb != null) {
            stmt.bindString(4, unselectedThumb);
        }
 
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(5, des);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(6, orderno);
        }
 
        String isdefault = entity.getIsdefault();
        if (isdefault != null) {
            stmt.bindString(7, isdefault);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Void key type, so the result is always null.
        return null;
    }

    @Override
    public LiveClazzEntity readEntity(Cursor cursor, int offset) {
        // offset points at this entity's ID column, and the other six columns follow in table
        // order; each is checked for NULL so that a missing value stays null.
        LiveClazzEntity entity = new LiveClazzEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumb
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unselectedThumb
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // des
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orderno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // isdefault
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveClazzEntity entity, int offset) {
        // Refills an existing entity using the same order and null checks as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnselectedThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsdefault(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /**
     * rowId is not kept, because the entity has no field for it.
     */
    @Override
    protected final Void updateKeyAfterInsert(LiveClazzEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LiveClazzEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(LiveClazzEntity entity) {
        // Always false, because no property is a primary key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
