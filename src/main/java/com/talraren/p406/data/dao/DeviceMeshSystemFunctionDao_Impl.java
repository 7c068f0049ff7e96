/*
 * Stores and reads DeviceMeshSystemFunction rows in the device_mesh_additional_function table
 * through Room. The constructor builds an insert adapter, an update adapter and a shared delete
 * statement on the given database. Insert, update and delete each run inside their own transaction
 * on that database. Reads come in two forms: a LiveData list keyed by id_device_mesh that Room
 * re-queries when the table changes, and blocking single-row lookups by id or by id_device_mesh
 * that return null when nothing matches. Every read finds columns by name and sets id after
 * construction, because the entity's constructor takes only the other four values.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceMeshSystemFunctionDao_Impl implements DeviceMeshSystemFunctionDao {
  private final RoomDatabase __db;

  // Binds all five columns of one entity and is reused for every insert call.
  private final EntityInsertionAdapter<DeviceMeshSystemFunction> __insertionAdapterOfDeviceMeshSystemFunction;

  private final EntityDeletionOrUpdateAdapter<DeviceMeshSystemFunction> __updateAdapterOfDeviceMeshSystemFunction;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DeviceMeshSystemFunctionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceMeshSystemFunction = new EntityInsertionAdapter<DeviceMeshSystemFunction>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of storing 0 as the key, and any other id
        // is written as given; OR ABORT makes a conflicting row throw rather than overwrite.
        return "INSERT OR ABORT INTO `device_mesh_additional_function` (`index_id`,`id_device_mesh`,`name`,`applicationType`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMeshSystemFunction value) {
        // Parameter positions must follow the column list in the query: index_id, id_device_mesh,
        // name, applicationType, id.
        stmt.bindLong(1, value.getIndex_id());
        stmt.bindLong(2, value.getId_device_mesh());
        // Null strings go through bindNull, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getApplicationType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApplicationType());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfDeviceMeshSystemFunction = new EntityDeletionOrUpdateAdapter<DeviceMeshSystemFunction>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause finds the row by the entity's current id; SET also writes id, but with
        // the same value, so the key does not change.
        return "UPDATE OR ABORT `device_mesh_additional_function` SET `index_id` = ?,`id_device_mesh` = ?,`name` = ?,`applicationType` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMeshSystemFunction value) {
        stmt.bindLong(1, value.getIndex_id());
        stmt.bindLong(2, value.getId_device_mesh());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getApplicationType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getApplicationType());
        }
        stmt.bindLong(5, value.getId());
        // The sixth parameter feeds WHERE id = ?, so an entity whose id has no row changes
        // nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    // One compiled DELETE is kept for the life of this object; delete takes it with acquire and
    // hands it back with release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_mesh_additional_function WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeviceMeshSystemFunction model) {
    // Room throws here if the call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id; on a constraint conflict the ABORT policy
      // throws, setTransactionSuccessful is skipped, and the finally block ends the transaction
      // without committing it.
      final long _result = __insertionAdapterOfDeviceMeshSystemFunction.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final DeviceMeshSystemFunction model) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so 0 means no row had this id.
      _total +=__updateAdapterOfDeviceMeshSystemFunction.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in the finally block after
    // it ends, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DeviceMeshSystemFunction>> getSystemFunctionsById(final long id_deviceMesh) {
    final String _sql = "SELECT * FROM device_mesh_additional_function WHERE id_device_mesh= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id_deviceMesh);
    // Room re-runs the Callable while the LiveData is active and a write invalidates this table;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_mesh_additional_function"}, false, new Callable<List<DeviceMeshSystemFunction>>() {
      @Override
      public List<DeviceMeshSystemFunction> call() throws Exception {
        // Each run opens and closes its own cursor, while the bound statement is shared by all
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "index_id");
          final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount sizes the list up front; for example, three matching rows give a list of
          // three items in cursor order.
          final List<DeviceMeshSystemFunction> _result = new ArrayList<DeviceMeshSystemFunction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceMeshSystemFunction _item;
            final int _tmpIndex_id;
            // index_id is read with getInt, so it is held as an int although it is bound with
            // bindLong on write.
            _tmpIndex_id = _cursor.getInt(_cursorIndexOfIndexId);
            final long _tmpId_device_mesh;
            _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpApplicationType;
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplicationType = null;
            } else {
              _tmpApplicationType = _cursor.getString(_cursorIndexOfApplicationType);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The constructor has no id parameter, so the row's id is applied afterwards with
            // setId.
            _item = new DeviceMeshSystemFunction(_tmpIndex_id,_tmpId_device_mesh,_tmpName,_tmpApplicationType);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive any single run, so it is released only when the Callable itself
      // is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DeviceMeshSystemFunction getSystemFunctionById(final long id) {
    final String _sql = "SELECT * FROM device_mesh_additional_function WHERE id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the LiveData query, this runs on the caller's thread and blocks until the cursor is
    // read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "index_id");
      final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DeviceMeshSystemFunction _result;
      // Only the first row is read, and an empty cursor leaves the result null.
      if(_cursor.moveToFirst()) {
        final int _tmpIndex_id;
        _tmpIndex_id = _cursor.getInt(_cursorIndexOfIndexId);
        final long _tmpId_device_mesh;
        _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpApplicationType;
        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
          _tmpApplicationType = null;
        } else {
          _tmpApplicationType = _cursor.getString(_cursorIndexOfApplicationType);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new DeviceMeshSystemFunction(_tmpIndex_id,_tmpId_device_mesh,_tmpName,_tmpApplicationType);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single query, so it is released right after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public DeviceMeshSystemFunction getSystemFunctionByDeviceMeshId(final long deviceMeshId) {
    // The query is the same as in getSystemFunctionsById, but only the first matching row is
    // returned. It has no ORDER BY, so when one device mesh has several rows, the query does not
    // fix which of them comes first.
    final String _sql = "SELECT * FROM device_mesh_additional_function WHERE id_device_mesh= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceMeshId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "index_id");
      final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DeviceMeshSystemFunction _result;
      if(_cursor.moveToFirst()) {
        final int _tmpIndex_id;
        _tmpIndex_id = _cursor.getInt(_cursorIndexOfIndexId);
        final long _tmpId_device_mesh;
        _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpApplicationType;
        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
          _tmpApplicationType = null;
        } else {
          _tmpApplicationType = _cursor.getString(_cursorIndexOfApplicationType);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new DeviceMeshSystemFunction(_tmpIndex_id,_tmpId_device_mesh,_tmpName,_tmpApplicationType);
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

  // No type converters are needed, because every column maps to a long, an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
