/*
 * Maps ChatUserEntity to the CHAT_USER table for greenDAO. Property ordinals, CREATE TABLE column
 * order, statement parameter indexes and cursor offsets all follow one order, from username
 * through isNew, so a column change must be made in all of them together. Writes bind the entity's
 * fields into a reused statement, and reads build or refill entities from a cursor row starting at
 * a given offset. The entity has no key, so every key method reports none.
 */
package com.zalsalix.cokelive.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalsalix.cokelive.db.entity.ChatUserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_USER".
 * No primary key; USERNAME is unique, so insertOrReplace replaces the row with the same username.
*/
public class ChatUserEntityDao extends AbstractDao<ChatUserEntity, Void> {

    public static final String TABLENAME = "CHAT_USER";

    /**
     * Properties of entity ChatUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the column's position in the table and in a cursor row; the fourth
         * argument, false, marks none of these as primary key.
         */
        public final static Property Username = new Property(0, String.class, "username", false, "USERNAME");
        public final static Property Nick = new Property(1, String.class, "nick", false, "NICK");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(4, String.class, "age", false, "AGE");
        public final static Property Level = new Property(5, String.class, "level", false, "LEVEL");
        /**
         * isNew is a primitive int, matching the NOT NULL INTEGER column.
         */
        public final static Property IsNew = new Property(6, int.class, "isNew", false, "IS_NEW");
    }

    public ChatUserEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession so that the DAO belongs to that session.
     */
    public ChatUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating over an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_USER\" (" + //
                "\"USERNAME\" TEXT UNIQUE," + // 0: username
                "\"NICK\" TEXT," + // 1: nick
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"SEX\" TEXT," + // 3: sex
                "\"AGE\" TEXT," + // 4: age
                "\"LEVEL\" TEXT," + // 5: level
                "\"IS_NEW\" INTEGER NOT NULL);"); // 6: isNew
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUserEntity entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a null
        // field would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        String username = entity.getUsername();
        if (username != null) {
            // Parameter indexes are 1-based, one more than the property ordinal. A null field is
            // simply not bound and so is stored as NULL.
            stmt.bindString(1, username);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
        // Always bound, since an int cannot be null and the column forbids NULL.
        stmt.bindLong(7, entity.getIsNew());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the plain Android statement
     * type; the two must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUserEntity entity) {
        stmt.clearBindings();
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
        stmt.bindLong(7, entity.getIsNew());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Void key type, so there is never a key to read.
        return null;
    }

    @Override
    public ChatUserEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of the username column in this row; with offset 0, username is read
        // from column 0 and isNew from column 6. Each text column is checked for NULL, so a
        // missing value stays null.
        ChatUserEntity entity = new ChatUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // username
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nick
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // age
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // level
            cursor.getInt(offset + 6) // isNew
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatUserEntity entity, int offset) {
        // Refills an existing entity in place, with the same column order and null checks as the
        // constructor path.
        entity.setUsername(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsNew(cursor.getInt(offset + 6));
     }

    /**
     * rowId is ignored because the entity has no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(ChatUserEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ChatUserEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ChatUserEntity entity) {
        // Always false, since the entity declares no key property.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
