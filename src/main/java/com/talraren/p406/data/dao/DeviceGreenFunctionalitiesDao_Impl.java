/*
 * Stores DeviceGreenFunctionalities entities in the device_green_functionalities table. Each row
 * carries a parent key id_device_green, a name, a function type and a position. The constructor
 * prepares insert, delete-by-id and full-update-by-id adapters, plus one reusable statement that
 * deletes every row of a given parent. Each public write method wraps its work in its own
 * transaction, and the function type and position are stored as text through their converters. Two
 * lookups run the same query by parent key and name, and each maps the first matching row into an
 * entity or returns null.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.ButtonFunctionPosition;
import com.talraren.p406.data.model.ButtonFunctionType;
import com.talraren.p406.data.model.converters.ButtonFunctionPositionConverter;
import com.talraren.p406.data.model.converters.ButtonFunctionTypeConverter;
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities;

import java.util.Collections;
import java.util.List;

public final class DeviceGreenFunctionalitiesDao_Impl implements DeviceGreenFunctionalitiesDao {
    /**
     * Database that every adapter and query here uses; each write opens and ends its own
     * transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * Reused by insert; its query text fixes the column order that the bind method follows, slot
     * by slot.
     */
    private final EntityInsertionAdapter<DeviceGreenFunctionalities> __insertionAdapterOfDeviceGreenFunctionalities;

    private final EntityDeletionOrUpdateAdapter<DeviceGreenFunctionalities> __deletionAdapterOfDeviceGreenFunctionalities;

    private final EntityDeletionOrUpdateAdapter<DeviceGreenFunctionalities> __updateAdapterOfDeviceGreenFunctionalities;

    /**
     * Shared statement that deletes all rows of one parent; it must be released after each acquire
     * so it can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteGreenFunctionalitiesDevicesById;

    public DeviceGreenFunctionalitiesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceGreenFunctionalities = new EntityInsertionAdapter<DeviceGreenFunctionalities>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet stored does not
                // write key 0; with an integer primary key SQLite assigns the key instead. OR
                // ABORT makes a constraint clash throw.
                return "INSERT OR ABORT INTO `device_green_functionalities` (`id_device_green`,`name`,`func`,`position`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceGreenFunctionalities value) {
                // The parent key is a primitive long and is bound directly, so it is never written
                // as NULL.
                stmt.bindLong(1, value.getId_device_green());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // The function type and the position are each written as their converter's text
                // form; a null text becomes SQL NULL.
                final String _tmp = ButtonFunctionTypeConverter.toString(value.getFunc());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1 = ButtonFunctionPositionConverter.toString(value.getPosition());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // The id fills the nullif slot: for example, id 0 is stored as NULL and id 12 is
                // stored as 12.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__deletionAdapterOfDeviceGreenFunctionalities = new EntityDeletionOrUpdateAdapter<DeviceGreenFunctionalities>(__db) {
            @Override
            public String createQuery() {
                // Deletes by id only; the other fields of the entity play no part.
                return "DELETE FROM `device_green_functionalities` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceGreenFunctionalities value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfDeviceGreenFunctionalities = new EntityDeletionOrUpdateAdapter<DeviceGreenFunctionalities>(__db) {
            @Override
            public String createQuery() {
                // Overwrites all columns of the row with the entity's id, and sets id to itself.
                return "UPDATE OR ABORT `device_green_functionalities` SET `id_device_green` = ?,`name` = ?,`func` = ?,`position` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceGreenFunctionalities value) {
                stmt.bindLong(1, value.getId_device_green());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                final String _tmp = ButtonFunctionTypeConverter.toString(value.getFunc());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1 = ButtonFunctionPositionConverter.toString(value.getPosition());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // Slot 5 is the SET id and slot 6 is the WHERE id. Both get the same value, so the
                // key never changes, and an unknown id matches no row.
                stmt.bindLong(5, value.getId());
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDeleteGreenFunctionalitiesDevicesById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every functionality that belongs to one parent key, whatever the rows'
                // own ids are.
                final String _query = "DELETE FROM device_green_functionalities WHERE id_device_green = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final DeviceGreenFunctionalities deviceGreenFunctionalities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row's id. If the insert aborts, the exception skips
            // setTransactionSuccessful, and endTransaction then rolls back.
            long _result = __insertionAdapterOfDeviceGreenFunctionalities.insertAndReturnId(deviceGreenFunctionalities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DeviceGreenFunctionalities deviceGreenFunctionalities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows from handle is discarded, so a delete that matches nothing
            // is silent.
            __deletionAdapterOfDeviceGreenFunctionalities.handle(deviceGreenFunctionalities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final DeviceGreenFunctionalities deviceGreenFunctionalities) {
        // Unlike delete, this method reports the number of rows whose id matched, which is 0 when
        // none did.
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfDeviceGreenFunctionalities.handle(deviceGreenFunctionalities);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteGreenFunctionalitiesDevicesById(final long id_green_device) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens and released in finally, so it
        // returns for reuse even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGreenFunctionalitiesDevicesById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id_green_device);
        __db.beginTransaction();
        try {
            // Returns the number of rows deleted: for example, 3 when the parent had three
            // functionalities, and 0 when it had none.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGreenFunctionalitiesDevicesById.release(_stmt);
        }
    }

    @Override
    public DeviceGreenFunctionalities getDeviceGreenFunctionalitiesByNameAndParentId(
            final long parentPkId, final String nameDevice) {
        // Both filters must match. A null name is bound as NULL, and because name = NULL is never
        // true, the lookup then returns null.
        final String _sql = "SELECT * FROM device_green_functionalities WHERE id_device_green = ? AND name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentPkId);
        _argIndex = 2;
        if (nameDevice == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameDevice);
        }
        __db.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by column name once; a missing column throws.
            final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceGreenFunctionalities _result;
            // Only the first matching row is mapped; any further rows with the same parent and
            // name are ignored, and the query sets no order among them.
            if (_cursor.moveToFirst()) {
                final long _tmpId_device_green;
                _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                // NULL columns reach the converters as null; the resulting value depends on the
                // converter.
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                final ButtonFunctionPosition _tmpPosition;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfPosition);
                }
                _tmpPosition = ButtonFunctionPositionConverter.toButtonFunctionPosition(_tmp_1);
                _result = new DeviceGreenFunctionalities(_tmpId_device_green,_tmpName,_tmpFunc,_tmpPosition);
                // The id is not a constructor argument, so it is set from the id column after
                // construction.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                // No match yields null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same SQL, binding and row mapping as
     * getDeviceGreenFunctionalitiesByNameAndParentId. Like it, this method blocks the calling
     * thread and returns null when nothing matches.
     */
    @Override
    public DeviceGreenFunctionalities getDeviceGreenFunctionalitiesByNameAndParentIdSync(long parentPkId, String nameDevice) {
        final String _sql = "SELECT * FROM device_green_functionalities WHERE id_device_green = ? AND name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentPkId);
        _argIndex = 2;
        if (nameDevice == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameDevice);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceGreenFunctionalities _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId_device_green;
                _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                final ButtonFunctionPosition _tmpPosition;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfPosition);
                }
                _tmpPosition = ButtonFunctionPositionConverter.toButtonFunctionPosition(_tmp_1);
                _result = new DeviceGreenFunctionalities(_tmpId_device_green,_tmpName,_tmpFunc,_tmpPosition);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanup calls run even if reading the row fails, which returns the query to the
            // pool.
            _cursor.close(); _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty because the converters are called as static methods, so no converter instances are
        // required from the database.
        return Collections.emptyList();
    }
}
