/*
 * Stores and reads wired devices in the device_wired table of a Room database, converting between
 * DeviceWired objects and table rows. The constructor builds three entity statements (insert,
 * delete by key, update by key) and one shared delete-by-id statement. Each write method runs its
 * statement in its own transaction, which commits only when the statement finishes without
 * throwing. Each read binds its arguments into a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query, and maps rows to DeviceWired by column name, converting the func column with
 * ButtonFunctionTypeConverter. Four reads return LiveData that reruns its query whenever
 * device_wired is reported changed; the others block the calling thread and return once.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.ButtonFunctionType;
import com.talraren.p406.data.model.converters.ButtonFunctionTypeConverter;
import com.talraren.p406.data.model.entities.DeviceWired;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One instance serves every DAO call for the database it was built with. Its write helpers are
 * created once in the constructor and reused by every later call.
 */
@SuppressWarnings({"unchecked"})
public final class DeviceWiredDao_Impl implements DeviceWiredDao {
    // The database that every statement, transaction, cursor and LiveData tracker in this class
    // runs against; it is assigned only in the constructor.
    private final RoomDatabase __db;
    // Writes a whole entity with INSERT OR ABORT. A row that breaks a key or constraint makes
    // insert throw and the surrounding transaction roll back, instead of replacing the existing
    // row.
    private final EntityInsertionAdapter<DeviceWired> __insertionAdapterOfDeviceWired;
    // Deletes by primary key alone. Only the entity's id is read, so the other fields of the
    // passed object do not change which row goes.
    private final EntityDeletionOrUpdateAdapter<DeviceWired> __deletionAdapterOfDeviceWired;
    // Rewrites every column of the row whose id matches the entity's id. If no such row exists,
    // nothing is touched and zero rows are reported.
    private final EntityDeletionOrUpdateAdapter<DeviceWired> __updateAdapterOfDeviceWired;
    // Deletes by a bare id for callers that have no entity. The compiled statement is acquired and
    // released around each call instead of being rebuilt every time.
    private final SharedSQLiteStatement __preparedStmtOfDeleteWiredDeviceById;

    // Only stores the database and creates the helper objects; no SQL runs here. Each helper
    // supplies its SQL through createQuery, and the statement is prepared when a write first needs
    // it.
    public DeviceWiredDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceWired = new EntityInsertionAdapter<DeviceWired>(__db) {
            // The column order in this list fixes the meaning of the seven placeholders bound in
            // bind below. Changing either side without the other stores values in the wrong
            // columns.
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of 0 for the id. An entity whose id is still 0
                // therefore leaves the key to the database when id is an integer primary key,
                // while a nonzero id such as 12 is inserted as 12.
                return "INSERT OR ABORT INTO `device_wired` (`id_device_mesh`,`id_device_wired`,`id_plant`,`name`,`address_parent`,`func`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            // Binds one entity into the insert statement by 1-based position: mesh id, wired id,
            // plant id, name, parent address, func, then id, matching the column list above.
            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceWired value) {
                // The two device ids are bound as longs with no null branch, so they are always
                // stored as numbers.
                stmt.bindLong(1, value.getId_device_mesh());
                stmt.bindLong(2, value.getId_device_wired());
                // Nullable text is bound as an explicit SQL NULL rather than passing null to
                // bindString.
                if (value.getId_plant() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId_plant());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // address_parent is an Integer. Null is stored as NULL, and any other value is
                // widened to a long, e.g. 5 binds as 5L.
                if (value.getAddress_parent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getAddress_parent());
                }
                final String _tmp;
                // The converter turns the func enum into text; whenever it returns null, the
                // column gets NULL.
                _tmp = ButtonFunctionTypeConverter.toString(value.getFunc());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // The id goes in last as placeholder 7, where nullif above decides whether 0
                // becomes NULL.
                stmt.bindLong(7, value.getId());
            }
        };
        // Delete helper. Its handle call runs the DELETE for one entity and returns how many rows
        // it removed.
        this.__deletionAdapterOfDeviceWired = new EntityDeletionOrUpdateAdapter<DeviceWired>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `device_wired` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceWired value) {
                // Only the primary key is bound; nothing else in the entity affects which row is
                // deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        // Update helper. handle binds one entity and returns the number of rows changed: 1 when a
        // row with that id exists and 0 otherwise.
        this.__updateAdapterOfDeviceWired = new EntityDeletionOrUpdateAdapter<DeviceWired>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint failure throw instead of skipping or
                // replacing the row. The id appears both in SET and in WHERE.
                return "UPDATE OR ABORT `device_wired` SET `id_device_mesh` = ?,`id_device_wired` = ?,`id_plant` = ?,`name` = ?,`address_parent` = ?,`func` = ?,`id` = ? WHERE `id` = ?";
            }

            // Binds placeholders 1 to 6 exactly as the insert does, then binds the id twice.
            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceWired value) {
                stmt.bindLong(1, value.getId_device_mesh());
                stmt.bindLong(2, value.getId_device_wired());
                if (value.getId_plant() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId_plant());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getAddress_parent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getAddress_parent());
                }
                final String _tmp;
                _tmp = ButtonFunctionTypeConverter.toString(value.getFunc());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                // Slot 7 is the new id value and slot 8 is the WHERE key. Binding the same id to
                // both keeps the row's key unchanged; for example, id 4 updates the row with id 4
                // and leaves it at 4.
                stmt.bindLong(7, value.getId());
                stmt.bindLong(8, value.getId());
            }
        };
        // Shared statement for deleteWiredDeviceById. Each acquire must be paired with a release
        // so that the next call can reuse it.
        this.__preparedStmtOfDeleteWiredDeviceById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as the deletion adapter, but keyed by a caller-supplied id instead
                // of an entity.
                final String _query = "DELETE FROM device_wired WHERE id = ?";
                return _query;
            }
        };
    }

    // Inserts one entity in its own transaction. If the insert throws, setTransactionSuccessful is
    // skipped, endTransaction rolls the change back, and the exception reaches the caller.
    @Override
    public void insert(final DeviceWired deviceWired) {
        // Throws at once when a suspending transaction is in progress, so this blocking call never
        // runs inside one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDeviceWired.insert(deviceWired);
            // The transaction is marked successful only after insert has returned, so the finally
            // block below commits instead of rolling back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the row whose id equals the entity's id and returns how many rows went: 0 means
    // there was no such row, 1 means it was removed.
    @Override
    public int delete(final DeviceWired deviceWired) {
        // Starts at zero, so the count from the single handle call becomes the result.
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfDeviceWired.handle(deviceWired);
            __db.setTransactionSuccessful();
            // The count is computed before the finally block ends the transaction, and it is
            // returned only once the delete has been marked successful.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Updates the row keyed by the entity's id in its own transaction. The changed-row count from
    // handle is dropped, so updating a missing row does nothing and raises no error.
    @Override
    public void update(final DeviceWired deviceWired) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDeviceWired.handle(deviceWired);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes by primary key without loading an entity. An id with no row deletes nothing, and the
    // call still returns normally.
    @Override
    public void deleteWiredDeviceById(final long idWired) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be handed back with release in the finally
        // block, even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWiredDeviceById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens, since binding needs no transaction.
        _stmt.bindLong(_argIndex, idWired);
        __db.beginTransaction();
        try {
            // The number of deleted rows is not used here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement is free for the next caller whatever
            // happened above.
            __preparedStmtOfDeleteWiredDeviceById.release(_stmt);
        }
    }

    // Returns a LiveData holding every row. The query does not run here but inside the callable,
    // which runs again each time the invalidation tracker sees device_wired change while the
    // LiveData is observed.
    @Override
    public LiveData<List<DeviceWired>> getWiredDevices() {
        final String _sql = "SELECT * FROM device_wired";
        // The query has no placeholders, so no arguments are bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only device_wired is watched, so changes to other tables never rerun this query. The
        // false flag means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"device_wired"}, false, new Callable<List<DeviceWired>>() {
            // Runs the query and builds a fresh list on each run. The statement is reused across
            // runs, so it is not released here.
            @Override
            @Nullable
            public List<DeviceWired> call() throws Exception {
                // false skips copying the cursor into memory, and null passes no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so the mapping holds
                    // whatever the table's column order is. A missing column throws instead of
                    // reading the wrong one.
                    final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
                    final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
                    final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
                    final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // getCount presizes the list to the number of rows returned.
                    final List<DeviceWired> _result = new ArrayList<DeviceWired>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and stops after the last.
                    while(_cursor.moveToNext()) {
                        final DeviceWired _item;
                        final long _tmpId_device_mesh;
                        _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                        final long _tmpId_device_wired;
                        _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                        final String _tmpId_plant;
                        // A NULL plant id stays null instead of being read through getString.
                        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                            _tmpId_plant = null;
                        } else {
                            _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        // Integer rather than int, so a NULL address_parent comes back as null
                        // instead of 0.
                        final Integer _tmpAddress_parent;
                        if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                            _tmpAddress_parent = null;
                        } else {
                            _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                        }
                        final ButtonFunctionType _tmpFunc;
                        final String _tmp;
                        // The converter receives null for a NULL func; what it returns in that
                        // case is up to ButtonFunctionTypeConverter.
                        if (_cursor.isNull(_cursorIndexOfFunc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfFunc);
                        }
                        _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                        // The constructor takes six fields but not the key, so the id column is
                        // read afterwards and applied with setId.
                        _item = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    // An empty table gives an empty list, never null.
                    return _result;
                } finally {
                    // The cursor is closed on every run, including when mapping a row throws.
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is garbage collected, because the
            // LiveData may rerun the same bound query many times during its life.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Reads every row of one plant on the calling thread. A null idPlant binds NULL, and since
    // id_plant = NULL is never true in SQL, that returns an empty list rather than the rows that
    // have no plant.
    @Override
    public List<DeviceWired> getDeviceWiredForBackup(final String idPlant) {
        final String _sql = "SELECT * FROM device_wired WHERE id_plant = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Null has to go through bindNull; a string argument goes through bindString.
        if (idPlant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idPlant);
        }
        __db.assertNotSuspendingTransaction();
        // Runs immediately on the calling thread, with no LiveData or invalidation tracking.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<DeviceWired> _result = new ArrayList<DeviceWired>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DeviceWired _item;
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _item = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally returns the pooled query
            // even when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns LiveData of the row with this primary key. It holds null while no row has the id and
    // picks the row up once it appears, because any change to device_wired reruns the query.
    @Override
    public LiveData<DeviceWired> getDeviceWiredById(final long id) {
        final String _sql = "SELECT * FROM device_wired WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return __db.getInvalidationTracker().createLiveData(new String[]{"device_wired"}, false, new Callable<DeviceWired>() {
            @Override
            @Nullable
            public DeviceWired call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
                    final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
                    final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
                    final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final DeviceWired _result;
                    // moveToFirst is false for an empty result, which leads to the null branch;
                    // only the first row is ever read.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId_device_mesh;
                        _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                        final long _tmpId_device_wired;
                        _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                        final String _tmpId_plant;
                        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                            _tmpId_plant = null;
                        } else {
                            _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Integer _tmpAddress_parent;
                        if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                            _tmpAddress_parent = null;
                        } else {
                            _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                        }
                        final ButtonFunctionType _tmpFunc;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfFunc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfFunc);
                        }
                        _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                        _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        // With no row, the LiveData emits null, so observers must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released when the callable is garbage collected, for the same reason as in the list
            // query: the bound statement is reused on every rerun.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Matches on the id column, the primary key, not on id_device_wired. For the same argument it
    // therefore emits the same row as getDeviceWiredById.
    @Override
    public LiveData<DeviceWired> getDeviceWiredByWiredId(final long id) {
        final String _sql = "SELECT * FROM device_wired WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return __db.getInvalidationTracker().createLiveData(new String[]{"device_wired"}, false, new Callable<DeviceWired>() {
            @Override
            @Nullable
            public DeviceWired call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
                    final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
                    final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
                    final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final DeviceWired _result;
                    if(_cursor.moveToFirst()) {
                        final long _tmpId_device_mesh;
                        _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                        final long _tmpId_device_wired;
                        _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                        final String _tmpId_plant;
                        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                            _tmpId_plant = null;
                        } else {
                            _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Integer _tmpAddress_parent;
                        if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                            _tmpAddress_parent = null;
                        } else {
                            _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                        }
                        final ButtonFunctionType _tmpFunc;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfFunc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfFunc);
                        }
                        _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                        _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Looks up a row by id_device_wired on the calling thread. Nothing limits the query to one
    // plant, so if several rows share the wired id, the first row SQLite returns is used and the
    // rest are ignored; no match gives null.
    @Override
    public DeviceWired getDeviceWiredByWiredIdSync(final long id) {
        final String _sql = "SELECT * FROM device_wired WHERE id_device_wired = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long argument is bound to the single placeholder.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns LiveData of every row with this mesh id, across all plants. An unknown mesh id gives
    // an empty list, and the list is rebuilt on each change to device_wired.
    @Override
    public LiveData<List<DeviceWired>> getWiredDevicesByDeviceMeshId(final long idMesh) {
        final String _sql = "SELECT * FROM device_wired WHERE id_device_mesh = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound once here and reused by every rerun of the callable, so watching a different mesh
        // id needs a new call.
        _statement.bindLong(_argIndex, idMesh);
        return __db.getInvalidationTracker().createLiveData(new String[]{"device_wired"}, false, new Callable<List<DeviceWired>>() {
            @Override
            @Nullable
            public List<DeviceWired> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
                    final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
                    final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
                    final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<DeviceWired> _result = new ArrayList<DeviceWired>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DeviceWired _item;
                        final long _tmpId_device_mesh;
                        _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                        final long _tmpId_device_wired;
                        _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                        final String _tmpId_plant;
                        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                            _tmpId_plant = null;
                        } else {
                            _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final Integer _tmpAddress_parent;
                        if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                            _tmpAddress_parent = null;
                        } else {
                            _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                        }
                        final ButtonFunctionType _tmpFunc;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfFunc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfFunc);
                        }
                        _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                        _item = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns, synchronously, the rows matching both the mesh id and the plant. A null idPlant
    // matches no row and gives an empty list.
    @Override
    public List<DeviceWired> getWiredDevicesByMeshIdSync(final long idMesh, final String idPlant) {
        final String _sql = "SELECT * FROM device_wired WHERE id_device_mesh = ? AND id_plant = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idMesh);
        // Placeholders are numbered in the order they appear in the SQL: mesh id first, then
        // plant.
        _argIndex = 2;
        if (idPlant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idPlant);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized to the row count; the list stays empty when nothing matches.
            final List<DeviceWired> _result = new ArrayList<DeviceWired>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DeviceWired _item;
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _item = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor closes, so the pooled query can be reused
            // by the next call.
            _statement.release();
        }
    }

    // Returns the first row with this mesh id from any plant, or null if there is none. When rows
    // exist in several plants, which one comes first is not fixed, since there is no ORDER BY.
    @Override
    public DeviceWired getWiredDeviceByMeshIdSync(final long idMesh) {
        final String _sql = "SELECT * FROM device_wired WHERE id_device_mesh = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idMesh);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same SQL as getDeviceWiredById, but it returns the row or null directly instead of through
    // LiveData, and runs once on the calling thread.
    @Override
    public DeviceWired getDeviceWiredByIdSync(final long idWired) {
        final String _sql = "SELECT * FROM device_wired WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idWired);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the largest id_device_wired among the plant's rows; for example, a plant with wired
    // ids 3 and 7 gives 7. A plant with no rows, or a null idPlant, makes MAX yield NULL, which is
    // read as 0 below.
    @Override
    public long getMaxId(final String idPlant) {
        // An aggregate without GROUP BY always produces exactly one row, even when no row matches.
        final String _sql = "SELECT MAX(id_device_wired) from device_wired where id_plant = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (idPlant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idPlant);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // Reads column 0, the MAX result. On an Android cursor window, getLong reads a NULL
            // there as 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // Reached only if the cursor had no row at all; the result is then 0 as well.
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Finds a device by plant and exact name on the calling thread, returning the first match or
    // null. A null plant or a null name matches nothing, because comparisons with NULL are never
    // true.
    @Override
    public DeviceWired getDeviceWiredByNameSync(final String idPlant, final String wiredName) {
        final String _sql = "SELECT * FROM device_wired WHERE id_plant = ? AND name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (idPlant == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idPlant);
        }
        // The second placeholder holds the name, matching the order in the SQL.
        _argIndex = 2;
        if (wiredName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wiredName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Searches by name across all plants. If two plants hold a device with the same name,
    // whichever row SQLite returns first is used.
    @Override
    public DeviceWired getDeviceWiredByNameSync(final String wiredName) {
        final String _sql = "SELECT * FROM device_wired WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (wiredName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wiredName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Uses the same filter as getWiredDevicesByMeshIdSync but keeps only the first matching row,
    // or null, so extra rows for the same mesh id and plant are ignored.
    @Override
    public DeviceWired getWiredDeviceByMeshIdAndPlantIdSync(final long dmId, final String plantId) {
        final String _sql = "SELECT * FROM device_wired WHERE id_device_mesh = ? AND id_plant = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dmId);
        _argIndex = 2;
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plantId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Requires the primary key, the mesh id and the plant to all match. A row with the right id
    // but another mesh id or plant gives null; for example, id 4 stored under mesh 2 is not found
    // when dmId is 3.
    @Override
    public DeviceWired getWiredDeviceByIdsAndPlantIdSync(final long dwId, final long dmId,
            final String plantId) {
        // Placeholders are bound in SQL order, which here matches the parameter order: dwId, dmId,
        // plantId.
        final String _sql = "SELECT * FROM device_wired WHERE id = ? AND id_device_mesh = ? AND id_plant = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dwId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, dmId);
        _argIndex = 3;
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plantId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Matches mesh id, plant and name together. The method takes devName before plantId, but the
    // SQL puts the plant second, so plantId is bound to placeholder 2 and devName to 3.
    @Override
    public DeviceWired getWiredDeviceByMeshIdPlantIdAndNameSync(final long dmId,
            final String devName, final String plantId) {
        final String _sql = "SELECT * FROM device_wired WHERE id_device_mesh = ? AND id_plant = ? AND name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dmId);
        _argIndex = 2;
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plantId);
        }
        // The third placeholder is the name; swapping it with slot 2 would compare the plant
        // column with the name.
        _argIndex = 3;
        if (devName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Matches mesh id, plant, primary key and name at once and returns the row or null. Parameters
    // arrive as dwId, dmId, name, plantId, but they are bound in SQL order: dmId to 1, plantId to
    // 2, dwId to 3, name to 4.
    @Override
    public DeviceWired getWiredDeviceByIdsAndNameSync(final long dwId, final long dmId,
            final String name, final String plantId) {
        final String _sql = "SELECT * FROM device_wired WHERE id_device_mesh = ? AND id_plant = ? AND id = ? AND name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dmId);
        _argIndex = 2;
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plantId);
        }
        _argIndex = 3;
        // The primary key goes to placeholder 3, the id = ? condition, not to the first slot that
        // its parameter position suggests.
        _statement.bindLong(_argIndex, dwId);
        _argIndex = 4;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Matches primary key, plant and name. Because the id already picks at most one row, the plant
    // and name act only as checks: a mismatch in either gives null.
    @Override
    public DeviceWired getWiredDeviceByIdPlantIdAndNameSync(final long dwId,
            final String devName, final String plantId) {
        final String _sql = "SELECT * FROM device_wired WHERE id = ? AND id_plant = ? AND name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The id fills placeholder 1, the plant fills 2 and the name fills 3, following the SQL
        // text rather than the parameter order.
        _statement.bindLong(_argIndex, dwId);
        _argIndex = 2;
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plantId);
        }
        _argIndex = 3;
        if (devName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfIdDeviceWired = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_wired");
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfFunc = CursorUtil.getColumnIndexOrThrow(_cursor, "func");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final DeviceWired _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final long _tmpId_device_wired;
                _tmpId_device_wired = _cursor.getLong(_cursorIndexOfIdDeviceWired);
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                    _tmpAddress_parent = null;
                } else {
                    _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final ButtonFunctionType _tmpFunc;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfFunc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFunc);
                }
                _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
                _result = new DeviceWired(_tmpId_device_mesh,_tmpId_device_wired,_tmpId_plant,_tmpName,_tmpAddress_parent,_tmpFunc);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports no converters that must be registered on the database. ButtonFunctionTypeConverter
    // is called here only through its static methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
