/*
 * Maps LevelEntity to the LEVEL table for greenDAO. It uses nine columns in one fixed order: the
 * property ordinal is the column position and the cursor offset, and the statement parameter index
 * is that number plus one. Text fields are bound only when non-null and are read back as null from
 * NULL columns, while the two int fields are always bound and always read as ints. The entity has
 * no key, so readKey, getKey and updateKeyAfterInsert return null and hasKey is false.
 */
package com.zalsalix.cokelive.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalsalix.cokelive.db.entity.LevelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LEVEL".
 * No primary key, so every insert adds a row.
*/
public class LevelEntityDao extends AbstractDao<LevelEntity, Void> {

    public static final String TABLENAME = "LEVEL";

    /**
     * Properties of entity LevelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Used in QueryBuilder conditions. A renamed column must be changed here, in createTable,
         * and in both bindValues and both readEntity methods.
         */
        public final static Property Level = new Property(0, String.class, "level", false, "LEVEL");
        /**
         * levels and levell are primitive ints and map to NOT NULL INTEGER columns.
         */
        public final static Property Levels = new Property(1, int.class, "levels", false, "LEVELS");
        public final static Property Levell = new Property(2, int.class, "levell", false, "LEVELL");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
        public final static Property VipThumb = new Property(4, String.class, "vipThumb", false, "VIP_THUMB");
        public final static Property Head = new Property(5, String.class, "head", false, "HEAD");
        public final static Property Come = new Property(6, String.class, "come", false, "COME");
        public final static Property LevelUp = new Property(7, String.class, "levelUp", false, "LEVEL_UP");
        public final static Property Qipao = new Property(8, String.class, "qipao", false, "QIPAO");
    }

    public LevelEntityDao(DaoConfig config) {
        super(config);
    }

    public LevelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The "IF NOT EXISTS " text carries its own trailing space so that it joins the table name
        // correctly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LEVEL\" (" + //
                "\"LEVEL\" TEXT," + // 0: level
                "\"LEVELS\" INTEGER NOT NULL," + // 1: levels
                "\"LEVELL\" INTEGER NOT NULL," + // 2: levell
                "\"THUMB\" TEXT," + // 3: thumb
                "\"VIP_THUMB\" TEXT," + // 4: vipThumb
                "\"HEAD\" TEXT," + // 5: head
                "\"COME\" TEXT," + // 6: come
                "\"LEVEL_UP\" TEXT," + // 7: levelUp
                "\"QIPAO\" TEXT);"); // 8: qipao
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; DaoMaster's upgrade path passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEVEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LevelEntity entity) {
        // Clearing first means a null text field ends up as NULL, rather than the value bound for
        // the previous entity on this reused statement.
        stmt.clearBindings();
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(1, level);
        }
        // Always bound, because ints have no null case. Example: level null, levels 3, levell 5
        // and every text field null leave parameter 1 unbound (NULL), bind 2 to 3 and 3 to 5, and
        // leave 4 to 9 unbound.
        stmt.bindLong(2, entity.getLevels());
        stmt.bindLong(3, entity.getLevell());
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
 
        String vipThumb = entity.getVipThumb();
        if (vipThumb != null) {
            stmt.bindString(5, vipThumb);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(6, head);
        }
 
        String come = entity.getCome();
        if (come != null) {
            stmt.bindString(7, come);
        }
 
        String levelUp = entity.getLevelUp();
        if (levelUp != null) {
            stmt.bindString(8, levelUp);
        }
 
        String qipao = entity.getQipao();
        if (qipao != null) {
            stmt.bindString(9, qipao);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, written against the Android statement type;
     * any change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LevelEntity entity) {
        stmt.clearBindings();
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(1, level);
        }
        stmt.bindLong(2, entity.getLevels());
        stmt.bindLong(3, entity.getLevell());
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
 
        String vipThumb = entity.getVipThumb();
        if (vipThumb != null) {
            stmt.bindString(5, vipThumb);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(6, head);
        }
 
        String come = entity.getCome();
        if (come != null) {
            stmt.bindString(7, come);
        }
 
        String levelUp = entity.getLevelUp();
        if (levelUp != null) {
            stmt.bindString(8, levelUp);
        }
 
        String qipao = entity.getQipao();
        if (qipao != null) {
            stmt.bindString(9, qipao);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Void key type, so there is nothing to read.
        return null;
    }

    @Override
    public LevelEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the LEVEL column, and the other eight columns follow it in
        // table order; offset + 1 and offset + 2 are read with getInt.
        LevelEntity entity = new LevelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // level
            cursor.getInt(offset + 1), // levels
            cursor.getInt(offset + 2), // levell
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumb
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vipThumb
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // head
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // come
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // levelUp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // qipao
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LevelEntity entity, int offset) {
        // Same column order and null checks as the constructor path, applied to an entity that
        // already exists.
        entity.setLevel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLevels(cursor.getInt(offset + 1));
        entity.setLevell(cursor.getInt(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVipThumb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHead(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCome(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevelUp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQipao(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    /**
     * The SQLite row id is dropped, since the entity has no field for it.
     */
    @Override
    protected final Void updateKeyAfterInsert(LevelEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LevelEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(LevelEntity entity) {
        // Always false, because the entity declares no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
