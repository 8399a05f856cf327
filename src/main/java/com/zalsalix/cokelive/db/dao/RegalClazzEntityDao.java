/*
 * Maps RegalClazzEntity objects to the six nullable TEXT columns of the REGAL_CLAZZ table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues copies entity
 * fields into statement parameters 1 to 6, and both readEntity methods copy cursor columns back,
 * starting at an offset the caller gives. The Properties ordinals, the column order in
 * createTable, the bind indexes and the cursor offsets must all stay in step: thumb, for example,
 * has ordinal 1, sits second in CREATE TABLE, binds at index 2 and is read from offset + 1. Every
 * key method reports no key, since the key type is Void.
 */
package com.zalsalix.cokelive.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalsalix.cokelive.db.entity.RegalClazzEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REGAL_CLAZZ".
 * No primary key, so every insert adds a row.
*/
public class RegalClazzEntityDao extends AbstractDao<RegalClazzEntity, Void> {

    /**
     * Must match the quoted table name written into createTable and dropTable, because those SQL
     * strings do not read this constant.
     */
    public static final String TABLENAME = "REGAL_CLAZZ";

    /**
     * Properties of entity RegalClazzEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which readEntity uses as the cursor offset.
         * false marks the column as not a primary key, and the last argument is the column name
         * written in createTable.
         */
        public final static Property Levelid = new Property(0, String.class, "levelid", false, "LEVELID");
        public final static Property Thumb = new Property(1, String.class, "thumb", false, "THUMB");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property VipHeadframe = new Property(3, String.class, "vipHeadframe", false, "VIP_HEADFRAME");
        public final static Property VipShowcar = new Property(4, String.class, "vipShowcar", false, "VIP_SHOWCAR");
        public final static Property VipEmoji = new Property(5, String.class, "vipEmoji", false, "VIP_EMOJI");
    }

    public RegalClazzEntityDao(DaoConfig config) {
        super(config);
    }

    public RegalClazzEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if REGAL_CLAZZ already exists; with
        // false, SQLite fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REGAL_CLAZZ\" (" + //
                "\"LEVELID\" TEXT," + // 0: levelid
                "\"THUMB\" TEXT," + // 1: thumb
                "\"COLOR\" TEXT," + // 2: color
                "\"VIP_HEADFRAME\" TEXT," + // 3: vipHeadframe
                "\"VIP_SHOWCAR\" TEXT," + // 4: vipShowcar
                "\"VIP_EMOJI\" TEXT);"); // 5: vipEmoji
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGAL_CLAZZ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegalClazzEntity entity) {
        // Clearing first matters because a null field skips its bind. Without it, a reused
        // statement would keep the previous entity's value in that slot, so an entity with a null
        // thumb saved after one with thumb "a" would be stored with "a". After clearing, an
        // unbound slot is written as SQL NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so the column at position 0 binds at index 1, and each later
        // column binds at its position plus one.
        String levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindString(1, levelid);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(2, thumb);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        String vipHeadframe = entity.getVipHeadframe();
        if (vipHeadframe != null) {
            stmt.bindString(4, vipHeadframe);
        }
 
        String vipShowcar = entity.getVipShowcar();
        if (vipShowcar != null) {
            stmt.bindString(5, vipShowcar);
        }
 
        String vipEmoji = entity.getVipEmoji();
        if (vipEmoji != null) {
            stmt.bindString(6, vipEmoji);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegalClazzEntity entity) {
        // Does the same binding as the DatabaseStatement overload, but for Android's
        // SQLiteStatement type; any column change must be made in both.
        stmt.clearBindings();
 
        String levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindString(1, levelid);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(2, thumb);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
 
        String vipHeadframe = entity.getVipHeadframe();
        if (vipHeadframe != null) {
            stmt.bindString(4, vipHeadframe);
        }
 
        String vipShowcar = entity.getVipShowcar();
        if (vipShowcar != null) {
            stmt.bindString(5, vipShowcar);
        }
 
        String vipEmoji = entity.getVipEmoji();
        if (vipEmoji != null) {
            stmt.bindString(6, vipEmoji);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }

    @Override
    public RegalClazzEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, 0 for a plain query of
        // this table, and each field is read at offset plus its ordinal. The isNull check turns
        // SQL NULL into Java null.
        RegalClazzEntity entity = new RegalClazzEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // levelid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thumb
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vipHeadframe
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vipShowcar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // vipEmoji
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RegalClazzEntity entity, int offset) {
        // Refills an existing instance in place. Every field is overwritten, so a NULL column
        // clears a value the instance had before.
        entity.setLevelid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setThumb(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVipHeadframe(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipShowcar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVipEmoji(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * The SQLite rowId is ignored, and nothing is written back to the entity after the insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(RegalClazzEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(RegalClazzEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(RegalClazzEntity entity) {
        // Every entity is reported as having no key, whatever its field values are.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
