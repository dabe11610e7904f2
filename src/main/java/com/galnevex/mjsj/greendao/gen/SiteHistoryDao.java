/*
 * Maps SiteHistory objects to rows of the SITE_HISTORY table through greenDAO's AbstractDao, keyed
 * by a Long id. bindValues writes the id and name into statement parameters 1 and 2. readKey and
 * readEntity read them back from cursor columns offset and offset+1, and updateKeyAfterInsert
 * copies the new row id into the entity. The column order must match across Properties,
 * createTable, the binds and the reads.
 */
package com.galnevex.mjsj.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnevex.mjsj.greendaodb.entity.SiteHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SITE_HISTORY".
 */
public class SiteHistoryDao extends AbstractDao<SiteHistory, Long> {

    public static final String TABLENAME = "SITE_HISTORY";

    /**
     * Properties of entity SiteHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; it equals the cursor offset used when
         * reading and is one less than the bind index used when writing.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public SiteHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SiteHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SITE_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SiteHistory entity) {
        // Clearing first matters because a null field is skipped rather than bound, so a reused
        // statement would otherwise keep the previous entity's value; after clearing, an unbound
        // parameter is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is bound as NULL, which lets SQLite assign the next AUTOINCREMENT value on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SiteHistory entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement path; the two
        // must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SiteHistory readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, so with offset 3 the id is
        // read from column 3 and the name from column 4.
        SiteHistory entity = new SiteHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SiteHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SiteHistory entity, long rowId) {
        // Stores the row id SQLite produced, for example 42, into the entity so later updates and
        // deletes by key find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SiteHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SiteHistory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
