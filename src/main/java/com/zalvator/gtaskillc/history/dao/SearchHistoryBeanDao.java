/*
 * Maps SearchHistory entities to the SEARCH_HISTORY_BEAN table, whose columns are the id, an
 * integer and a text column. StringListConverter turns the keyword list into one string when
 * writing and back into a list when reading. greenDAO calls bindValues on insert and update,
 * readEntity and readKey on reads, and updateKeyAfterInsert to pass the new row id back to the
 * entity.
 */
package com.zalvator.gtaskillc.history.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalvator.gtaskillc.search.StringListConverter;
import com.zalvator.gtaskillc.search.bean.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class SearchHistoryBeanDao extends AbstractDao<SearchHistory, java.lang.Long> {

    public static class Properties{
        /**
         * Primary key on the "_id" column at index 0; the manager's queries sort on it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        static {
            new Property(1, int.class, "userId", false,
                    "USER_ID");
            new Property(2, String.class, "searchHistory", false, "SEARCH_HISTORY");
        }
    }


    private final StringListConverter converter = new StringListConverter();

    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void dropTable( Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column 0 of the row's slice, giving null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    public static void createTable( Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so a row inserted without an id gets the
        // next free one.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: searchId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"SEARCH_HISTORY\" TEXT);"); // 2: searchHistory
    }

    @Override
    protected final void bindValues( DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first means any skipped position is bound as NULL, not a value left from the
        // previous entity.
        stmt.clearBindings();

        Long searchId = entity.getRecordId();
        if (searchId != null) {
            stmt.bindLong(1, searchId);
        }
        // The entity's count fills the NOT NULL USER_ID column.
        stmt.bindLong(2, entity.getCount());

        List<String> searchHistory = entity.getKeywords();
        if (searchHistory != null) {
            stmt.bindString(3, converter.convertToDatabaseValue(searchHistory));
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for raw SQLiteStatement; the two must stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        Long searchId = entity.getRecordId();
        if (searchId != null) {
            stmt.bindLong(1, searchId);
        }
        stmt.bindLong(2, entity.getCount());
        List<String> searchHistory = entity.getKeywords();
        if (searchHistory != null) {
            stmt.bindString(3, converter.convertToDatabaseValue(searchHistory));
        }
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Offsets follow the createTable column order: id, the integer, then the encoded keywords.
        SearchHistory entity = new SearchHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // searchId
                cursor.getInt(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : converter.convertToEntityProperty(cursor.getString(offset + 2)) // searchHistory
        );
        return entity;
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Stores the row id so later updates and deletes target this row.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public java.lang.Long getKey(SearchHistory entity) {
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }
}
