/*
 * Maps MapHistory entities to the MAP_HISTORY table. Properties and createTable define seventeen
 * columns in one fixed order. The two bindValues methods write an entity into a statement in that
 * order, and the readEntity methods rebuild one from a cursor row starting at a given offset. The
 * id is the autoincrement primary key, and updateKeyAfterInsert copies the new row id back into
 * the entity. The id and string columns may be null, while the int and double fields are stored
 * NOT NULL.
 */
package com.galnevex.mjsj.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnevex.mjsj.greendaodb.entity.MapHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAP_HISTORY". Columns follow the entity's field order, in which param3 comes
 * before param2.
 */
public class MapHistoryDao extends AbstractDao<MapHistory, Long> {

    /**
     * Quoted as it stands in the create and drop SQL.
     */
    public static final String TABLENAME = "MAP_HISTORY";

    /**
     * Properties of entity MapHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column index that cursor offsets rely on. The
         * statement binding position is that index plus one, since SQLite parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Info = new Property(2, String.class, "info", false, "INFO");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Param1 = new Property(6, String.class, "param1", false, "PARAM1");
        /**
         * Param3 sits at index 7 and Param2 at 8, so anything reading these columns by index must
         * follow this order, not the numbers in the names.
         */
        public final static Property Param3 = new Property(7, String.class, "param3", false, "PARAM3");
        public final static Property Param2 = new Property(8, String.class, "param2", false, "PARAM2");
        /**
         * Primitive int fields map to NOT NULL INTEGER columns and are never null-checked when
         * bound or read.
         */
        public final static Property Param4 = new Property(9, int.class, "param4", false, "PARAM4");
        public final static Property Param5 = new Property(10, int.class, "param5", false, "PARAM5");
        public final static Property Param6 = new Property(11, int.class, "param6", false, "PARAM6");
        public final static Property Longitude = new Property(12, double.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(13, double.class, "latitude", false, "LATITUDE");
        public final static Property EndLongitude = new Property(14, double.class, "endLongitude", false, "END_LONGITUDE");
        public final static Property EndLatitude = new Property(15, double.class, "endLatitude", false, "END_LATITUDE");
        public final static Property EndName = new Property(16, String.class, "endName", false, "END_NAME");
    }


    public MapHistoryDao(DaoConfig config) {
        super(config);
    }

    public MapHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must match Properties index for index, since readEntity reads by
        // position. AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"MAP_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON\" TEXT ," + // 1: icon
                "\"INFO\" TEXT ," + // 2: info
                "\"CITY\" TEXT ," + // 3: city
                "\"ADDRESS\" TEXT ," + // 4: address
                "\"NAME\" TEXT ," + // 5: name
                "\"PARAM1\" TEXT ," + // 6: param1
                "\"PARAM3\" TEXT ," + // 7: param3
                "\"PARAM2\" TEXT ," + // 8: param2
                "\"PARAM4\" INTEGER NOT NULL ," + // 9: param4
                "\"PARAM5\" INTEGER NOT NULL ," + // 10: param5
                "\"PARAM6\" INTEGER NOT NULL ," + // 11: param6
                "\"LONGITUDE\" REAL NOT NULL ," + // 12: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 13: latitude
                "\"END_LONGITUDE\" REAL NOT NULL ," + // 14: endLongitude
                "\"END_LATITUDE\" REAL NOT NULL ," + // 15: endLatitude
                "\"END_NAME\" TEXT);"); // 16: endName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing, which lets DevOpenHelper drop
        // before the first create.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAP_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's Database wrapper; each value goes to its column index plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MapHistory entity) {
        // Bindings are cleared first; otherwise a reused statement would keep a previous entity's
        // value at any position skipped below for a null field.
        stmt.clearBindings();

        // A null id leaves position 1 unbound, so it is NULL and SQLite assigns the next key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, info);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(7, param1);
        }
        // Position 8 takes param3 and position 9 takes param2, following the column order.
        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(8, param3);
        }
        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(9, param2);
        }
        // Primitives are bound unconditionally, so an int field never set is stored as 0 and a
        // double as 0.0.
        stmt.bindLong(10, entity.getParam4());
        stmt.bindLong(11, entity.getParam5());
        stmt.bindLong(12, entity.getParam6());
        stmt.bindDouble(13, entity.getLongitude());
        stmt.bindDouble(14, entity.getLatitude());
        stmt.bindDouble(15, entity.getEndLongitude());
        stmt.bindDouble(16, entity.getEndLatitude());
        // endName at position 17 is the last column, index 16.
        String endName = entity.getEndName();
        if (endName != null) {
            stmt.bindString(17, endName);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for the platform SQLiteStatement; both must
     * change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MapHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, info);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(7, param1);
        }
        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(8, param3);
        }
        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(9, param2);
        }
        stmt.bindLong(10, entity.getParam4());
        stmt.bindLong(11, entity.getParam5());
        stmt.bindLong(12, entity.getParam6());
        stmt.bindDouble(13, entity.getLongitude());
        stmt.bindDouble(14, entity.getLatitude());
        stmt.bindDouble(15, entity.getEndLongitude());
        stmt.bindDouble(16, entity.getEndLatitude());
        String endName = entity.getEndName();
        if (endName != null) {
            stmt.bindString(17, endName);
        }
    }

    /**
     * The key is column offset + 0; the offset lets the entity start partway into a wider row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from seventeen columns starting at offset. Nullable columns are checked
     * with isNull, while primitive ones are read directly on the strength of their NOT NULL
     * constraint.
     */
    @Override
    public MapHistory readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order. For
        // example, with offset 3, param2 is read from cursor column 3 + 8 = 11.
        MapHistory entity = new MapHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // info
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // param1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // param3
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // param2
            cursor.getInt(offset + 9), // param4
            cursor.getInt(offset + 10), // param5
            cursor.getInt(offset + 11), // param6
            cursor.getDouble(offset + 12), // longitude
            cursor.getDouble(offset + 13), // latitude
            cursor.getDouble(offset + 14), // endLongitude
            cursor.getDouble(offset + 15), // endLatitude
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // endName
        );
        return entity;
    }

    /**
     * Refills an entity the caller already holds, reading the same columns at the same offsets as
     * the constructor version.
     */
    @Override
    public void readEntity(Cursor cursor, MapHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParam1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Index 7 sets param3 and index 8 sets param2, matching the column order.
        entity.setParam3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParam2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParam4(cursor.getInt(offset + 9));
        entity.setParam5(cursor.getInt(offset + 10));
        entity.setParam6(cursor.getInt(offset + 11));
        entity.setLongitude(cursor.getDouble(offset + 12));
        entity.setLatitude(cursor.getDouble(offset + 13));
        entity.setEndLongitude(cursor.getDouble(offset + 14));
        entity.setEndLatitude(cursor.getDouble(offset + 15));
        entity.setEndName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * Receives the new SQLite row id after an insert and makes it both the entity's id and the
     * returned key. For example, if the highest id ever used is 4, the entity gets 5.
     */
    @Override
    protected final Long updateKeyAfterInsert(MapHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key.
     */
    @Override
    public Long getKey(MapHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MapHistory entity) {
        // An entity with no id counts as not yet stored, so save() inserts it instead of updating.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls for this entity type.
        return true;
    }

}
