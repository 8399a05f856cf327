/*
 * Maps StarRaingEntity objects to five nullable TEXT columns in the STAR_RAING table through
 * greenDAO's AbstractDao. bindValues writes levelid, thumb, textColor, effects and headThumb into
 * parameters 1 to 5. The readEntity methods read them back from cursor positions offset to offset
 * + 4. Properties ordinals, the createTable column order, bind indexes and cursor offsets must
 * agree: textColor, for instance, is ordinal 2, the third column, bind index 3 and offset + 2. Key
 * methods report no key, as the key type is Void.
 */
package com.zalsalix.cokelive.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalsalix.cokelive.db.entity.StarRaingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STAR_RAING".
 * No primary key, so every insert adds a row.
*/
public class StarRaingEntityDao extends AbstractDao<StarRaingEntity, Void> {

    /**
     * The SQL in createTable and dropTable spells out the table name itself, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "STAR_RAING";

    /**
     * Properties of entity StarRaingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Levelid = new Property(0, String.class, "levelid", false, "LEVELID");
        public final static Property Thumb = new Property(1, String.class, "thumb", false, "THUMB");
        /**
         * The Java name textColor is stored under the column TEXT_COLOR, and queries built from
         * this Property use the column name.
         */
        public final static Property TextColor = new Property(2, String.class, "textColor", false, "TEXT_COLOR");
        public final static Property Effects = new Property(3, String.class, "effects", false, "EFFECTS");
        public final static Property HeadThumb = new Property(4, String.class, "headThumb", false, "HEAD_THUMB");
    }

    public StarRaingEntityDao(DaoConfig config) {
        super(config);
    }

    public StarRaingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the create a no-op on an existing table; false makes SQLite fail
        // instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STAR_RAING\" (" + //
                "\"LEVELID\" TEXT," + // 0: levelid
                "\"THUMB\" TEXT," + // 1: thumb
                "\"TEXT_COLOR\" TEXT," + // 2: textColor
                "\"EFFECTS\" TEXT," + // 3: effects
                "\"HEAD_THUMB\" TEXT);"); // 4: headThumb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAR_RAING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StarRaingEntity entity) {
        // Needed because null fields are skipped rather than bound. Without clearing, a reused
        // statement keeps the prior entity's strings, so an entity with null effects could be
        // saved with another entity's effects. Cleared slots are stored as NULL.
        stmt.clearBindings();
 
        // Parameter indexes start at 1, one above the column's ordinal.
        String levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindString(1, levelid);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(2, thumb);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(3, textColor);
        }
 
        String effects = entity.getEffects();
        if (effects != null) {
            stmt.bindString(4, effects);
        }
 
        String headThumb = entity.getHeadThumb();
        if (headThumb != null) {
            stmt.bindString(5, headThumb);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StarRaingEntity entity) {
        // Does the same binding for Android's SQLiteStatement type; both overloads must change
        // together.
        stmt.clearBindings();
 
        String levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindString(1, levelid);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(2, thumb);
        }
 
        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(3, textColor);
        }
 
        String effects = entity.getEffects();
        if (effects != null) {
            stmt.bindString(4, effects);
        }
 
        String headThumb = entity.getHeadThumb();
        if (headThumb != null) {
            stmt.bindString(5, headThumb);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public StarRaingEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are read in column order from offset, so with offset 0, headThumb
        // comes from cursor column 4. isNull turns SQL NULL into Java null.
        StarRaingEntity entity = new StarRaingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // levelid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thumb
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // textColor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // effects
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // headThumb
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StarRaingEntity entity, int offset) {
        // Updates an existing instance field by field, and a NULL column resets that field to
        // null.
        entity.setLevelid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setThumb(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEffects(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadThumb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Void updateKeyAfterInsert(StarRaingEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(StarRaingEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(StarRaingEntity entity) {
        // Always false, so no entity counts as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
