/*
 * Loads one device_green row together with its device_green_functionalities children and returns
 * them as a DeviceGreenAndFunctionalities. Each public loader binds a single id into a
 * one-parameter SELECT and runs inside a database transaction. It scans the parent cursor twice.
 * The first pass collects every non-null id_device_green into a LongSparseArray of empty lists,
 * and __fetchRelationshipDeviceGreenFunctionalities fills those lists with a second IN query. The
 * second pass maps only the first parent row and attaches its list. The synchronous variants run
 * on the calling thread; the LiveData variants wrap the same work in a Callable that Room re-runs
 * when either table changes.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.talraren.p406.data.model.ButtonFunctionPosition;
import com.talraren.p406.data.model.ButtonFunctionType;
import com.talraren.p406.data.model.converters.ButtonFunctionPositionConverter;
import com.talraren.p406.data.model.converters.ButtonFunctionTypeConverter;
import com.talraren.p406.data.model.entities.DeviceGreen;
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities;
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance reads through one RoomDatabase and keeps no other state, so the lists built in one
 * call are never shared with another call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceGreenAndFunctionalitiesDao_Impl implements DeviceGreenAndFunctionalitiesDao {
  // Database that every query, transaction and invalidation observer in this class goes through.
  private final RoomDatabase __db;

  // Takes the database that owns the device_green and device_green_functionalities tables; nothing
  // is queried here.
  public DeviceGreenAndFunctionalitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Synchronous lookup by the primary id column that returns null when no row matches, and
  // otherwise returns a wrapper whose functionalities list is never null.
  @Override
  public DeviceGreenAndFunctionalities load(final long deviceId) {
    // The single placeholder is bound with deviceId, so the statement is acquired with exactly one
    // argument slot.
    final String _sql = "SELECT * FROM device_green WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    // Fails fast if the caller is inside a coroutine-style suspending transaction, where a
    // blocking transaction here could deadlock.
    __db.assertNotSuspendingTransaction();
    // The parent SELECT and the child IN query share one transaction, so the device and its
    // functionalities come from the same database state.
    __db.beginTransaction();
    try {
      // The same cursor is walked twice below, first to collect keys and then to build the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each index lookup throws if the column is absent, so a schema without one of these eight
        // columns fails here rather than mapping wrong data.
        final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
        final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Keyed by id_device_green, not by the primary id; each value is the list that will
        // receive the matching functionalities rows.
        final LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _collectionDeviceGreenFunctionalities = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>();
        // First pass that only gathers relation keys; no entity is built yet.
        while(_cursor.moveToNext()) {
          // Rows with a null id_device_green get no entry, so they end up with an empty
          // functionalities list later.
          if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            ArrayList<DeviceGreenFunctionalities> _tmpRelation = _collectionDeviceGreenFunctionalities.get(_tmpKey);
            // Several parent rows sharing one id_device_green share a single list, so each key is
            // queried only once.
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<DeviceGreenFunctionalities>();
              _collectionDeviceGreenFunctionalities.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // Rewinds to before the first row so the mapping pass starts from a known position.
        _cursor.moveToPosition(-1);
        // Must run before the mapping pass, because the lists fetched here are the same objects
        // later attached to the result.
        __fetchRelationshipDeviceGreenFunctionalities(_collectionDeviceGreenFunctionalities);
        final DeviceGreenAndFunctionalities _result;
        // Only the first row becomes the result; any further matching rows contribute keys to the
        // map but are not returned.
        if(_cursor.moveToFirst()) {
          final DeviceGreen _tmpDeviceGreen;
          // The DeviceGreen is left null only when all eight columns are null at once; one
          // non-null column is enough to build it.
          if (!(_cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfIdDeviceGreen) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdDeviceMesh) && _cursor.isNull(_cursorIndexOfAddressParent) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final long _tmpId_device_green;
            // Read with no null check, so the model treats id_device_green as a non-null long.
            _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpId_device_mesh;
            // Like id_device_green, id_device_mesh is read as a plain long with no null check.
            _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
            final Integer _tmpAddress_parent;
            if (_cursor.isNull(_cursorIndexOfAddressParent)) {
              _tmpAddress_parent = null;
            } else {
              // Nullable integer columns map to boxed Integer so SQL NULL stays distinguishable
              // from 0.
              _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            // The primary id is not a constructor argument; it is set afterwards from the id
            // column.
            _tmpDeviceGreen = new DeviceGreen(_tmpId_plant,_tmpId_device_green,_tmpName,_tmpId_device_mesh,_tmpAddress_parent,_tmpIndex,_tmpKey);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDeviceGreen.setId(_tmpId);
          }  else  {
            _tmpDeviceGreen = null;
          }
          final ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection;
          final long _tmpKey_1;
          // Looks up the list using the row's id_device_green, the same key used in the first
          // pass, so a row that added a key finds its filled list here.
          if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            _tmpFunctionalitiesCollection = _collectionDeviceGreenFunctionalities.get(_tmpKey_1);
          } else {
            _tmpFunctionalitiesCollection = null;
          }
          ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection_1 = _tmpFunctionalitiesCollection;
          // A missing list, from a null key or a key with no entry, becomes a fresh empty list so
          // callers can iterate without a null check.
          if(_tmpFunctionalitiesCollection_1 == null) {
            _tmpFunctionalitiesCollection_1 = new ArrayList<DeviceGreenFunctionalities>();
          }
          _result = new DeviceGreenAndFunctionalities();
          _result.setDeviceGreen(_tmpDeviceGreen);
          _result.setFunctionalities(_tmpFunctionalitiesCollection_1);
        } else {
          // No matching row yields null rather than an empty wrapper.
          _result = null;
        }
        // Marks the transaction successful before returning; the finally blocks below still run,
        // closing the cursor and then ending the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and statement are released on every path, including an exception thrown while
        // mapping.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ending the transaction without the successful flag set, for example after an exception,
      // rolls it back.
      __db.endTransaction();
    }
  }

  // Observable variant of the lookup by primary id; the query runs on Room's background executor
  // each time the LiveData is active and a watched table is invalidated.
  @Override
  public LiveData<DeviceGreenAndFunctionalities> loadDeviceGreenAndFunctionalities(final long dgId) {
    // Acquired once and bound here, outside the Callable, so every re-run of the query reuses the
    // same bound statement.
    final String _sql = "SELECT * FROM device_green WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dgId);
    // Watches both tables, so a change to either the device or any of its functionalities triggers
    // a reload; the true flag runs the Callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_green_functionalities","device_green"}, true, new Callable<DeviceGreenAndFunctionalities>() {
      @Override
      public DeviceGreenAndFunctionalities call() throws Exception {
        // Parent and child reads share this transaction so each emitted value is internally
        // consistent.
        __db.beginTransaction();
        try {
          // Performs the same two-pass mapping as the synchronous lookup: collect keys, fetch
          // children, then map the first row.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _collectionDeviceGreenFunctionalities = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                ArrayList<DeviceGreenFunctionalities> _tmpRelation = _collectionDeviceGreenFunctionalities.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<DeviceGreenFunctionalities>();
                  _collectionDeviceGreenFunctionalities.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceGreenFunctionalities(_collectionDeviceGreenFunctionalities);
            final DeviceGreenAndFunctionalities _result;
            // The emitted value is null when no row with this id exists, which observers must
            // handle.
            if(_cursor.moveToFirst()) {
              final DeviceGreen _tmpDeviceGreen;
              if (!(_cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfIdDeviceGreen) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdDeviceMesh) && _cursor.isNull(_cursorIndexOfAddressParent) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                  _tmpId_plant = null;
                } else {
                  _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final long _tmpId_device_green;
                _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                  _tmpAddress_parent = null;
                } else {
                  _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final Integer _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                  _tmpIndex = null;
                } else {
                  _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                }
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey = null;
                } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _tmpDeviceGreen = new DeviceGreen(_tmpId_plant,_tmpId_device_green,_tmpName,_tmpId_device_mesh,_tmpAddress_parent,_tmpIndex,_tmpKey);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpDeviceGreen.setId(_tmpId);
              }  else  {
                _tmpDeviceGreen = null;
              }
              final ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection;
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                _tmpFunctionalitiesCollection = _collectionDeviceGreenFunctionalities.get(_tmpKey_1);
              } else {
                _tmpFunctionalitiesCollection = null;
              }
              ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection_1 = _tmpFunctionalitiesCollection;
              if(_tmpFunctionalitiesCollection_1 == null) {
                _tmpFunctionalitiesCollection_1 = new ArrayList<DeviceGreenFunctionalities>();
              }
              _result = new DeviceGreenAndFunctionalities();
              _result.setDeviceGreen(_tmpDeviceGreen);
              _result.setFunctionalities(_tmpFunctionalitiesCollection_1);
            } else {
              _result = null;
            }
            // Commits the read-only transaction; the cursor is closed and the transaction ended in
            // the finally blocks.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the statement stays alive because the next
            // invalidation re-executes it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The shared statement is returned to Room's pool only when this Callable is
      // garbage-collected, since the LiveData may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Despite its name, this runs the same query on the primary id column as
  // loadDeviceGreenAndFunctionalities and watches the same two tables, so both return equal
  // results for the same dgId.
  @Override
  public LiveData<DeviceGreenAndFunctionalities> loadDeviceGreenAndFunctionalitiesByIds(final long dgId) {
    final String _sql = "SELECT * FROM device_green WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dgId);
    // Invalidation of either table re-runs the Callable, with the whole body executed inside one
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_green_functionalities","device_green"}, true, new Callable<DeviceGreenAndFunctionalities>() {
      @Override
      public DeviceGreenAndFunctionalities call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _collectionDeviceGreenFunctionalities = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>();
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                ArrayList<DeviceGreenFunctionalities> _tmpRelation = _collectionDeviceGreenFunctionalities.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<DeviceGreenFunctionalities>();
                  _collectionDeviceGreenFunctionalities.put(_tmpKey, _tmpRelation);
                }
              }
            }
            // Rewind after the key-collecting pass, before the children are fetched and the first
            // row is mapped.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceGreenFunctionalities(_collectionDeviceGreenFunctionalities);
            final DeviceGreenAndFunctionalities _result;
            if(_cursor.moveToFirst()) {
              final DeviceGreen _tmpDeviceGreen;
              if (!(_cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfIdDeviceGreen) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdDeviceMesh) && _cursor.isNull(_cursorIndexOfAddressParent) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                  _tmpId_plant = null;
                } else {
                  _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final long _tmpId_device_green;
                _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                  _tmpAddress_parent = null;
                } else {
                  _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final Integer _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                  _tmpIndex = null;
                } else {
                  _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                }
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey = null;
                } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _tmpDeviceGreen = new DeviceGreen(_tmpId_plant,_tmpId_device_green,_tmpName,_tmpId_device_mesh,_tmpAddress_parent,_tmpIndex,_tmpKey);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpDeviceGreen.setId(_tmpId);
              }  else  {
                _tmpDeviceGreen = null;
              }
              final ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection;
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                _tmpFunctionalitiesCollection = _collectionDeviceGreenFunctionalities.get(_tmpKey_1);
              } else {
                _tmpFunctionalitiesCollection = null;
              }
              ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection_1 = _tmpFunctionalitiesCollection;
              if(_tmpFunctionalitiesCollection_1 == null) {
                _tmpFunctionalitiesCollection_1 = new ArrayList<DeviceGreenFunctionalities>();
              }
              _result = new DeviceGreenAndFunctionalities();
              _result.setDeviceGreen(_tmpDeviceGreen);
              _result.setFunctionalities(_tmpFunctionalitiesCollection_1);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable lookup keyed by id_device_green instead of the primary id, with the same null and
  // empty-list behaviour as the other loaders.
  @Override
  public LiveData<DeviceGreenAndFunctionalities> loadDeviceGreenAndFunctionalitiesByGreenId(final long dgId) {
    // Every returned row has id_device_green equal to dgId, so the relation map built below holds
    // at most one key; for dgId 7 it is just 7 mapped to one list.
    final String _sql = "SELECT * FROM device_green WHERE id_device_green = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dgId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_green_functionalities","device_green"}, true, new Callable<DeviceGreenAndFunctionalities>() {
      @Override
      public DeviceGreenAndFunctionalities call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
            final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _collectionDeviceGreenFunctionalities = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>();
            // Several rows may match, but they all yield the same key, so only the first creates a
            // list and the rest find it already present.
            while(_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                ArrayList<DeviceGreenFunctionalities> _tmpRelation = _collectionDeviceGreenFunctionalities.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<DeviceGreenFunctionalities>();
                  _collectionDeviceGreenFunctionalities.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipDeviceGreenFunctionalities(_collectionDeviceGreenFunctionalities);
            final DeviceGreenAndFunctionalities _result;
            // Only the first matching device is mapped; if several share this id_device_green, the
            // rest are dropped from the result.
            if(_cursor.moveToFirst()) {
              final DeviceGreen _tmpDeviceGreen;
              if (!(_cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfIdDeviceGreen) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdDeviceMesh) && _cursor.isNull(_cursorIndexOfAddressParent) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                  _tmpId_plant = null;
                } else {
                  _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final long _tmpId_device_green;
                _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpId_device_mesh;
                _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
                final Integer _tmpAddress_parent;
                if (_cursor.isNull(_cursorIndexOfAddressParent)) {
                  _tmpAddress_parent = null;
                } else {
                  _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
                }
                final Integer _tmpIndex;
                if (_cursor.isNull(_cursorIndexOfIndex)) {
                  _tmpIndex = null;
                } else {
                  _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                }
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey = null;
                } else {
                  _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _tmpDeviceGreen = new DeviceGreen(_tmpId_plant,_tmpId_device_green,_tmpName,_tmpId_device_mesh,_tmpAddress_parent,_tmpIndex,_tmpKey);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _tmpDeviceGreen.setId(_tmpId);
              }  else  {
                _tmpDeviceGreen = null;
              }
              final ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection;
              final long _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
                _tmpFunctionalitiesCollection = _collectionDeviceGreenFunctionalities.get(_tmpKey_1);
              } else {
                _tmpFunctionalitiesCollection = null;
              }
              ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection_1 = _tmpFunctionalitiesCollection;
              if(_tmpFunctionalitiesCollection_1 == null) {
                _tmpFunctionalitiesCollection_1 = new ArrayList<DeviceGreenFunctionalities>();
              }
              _result = new DeviceGreenAndFunctionalities();
              _result.setDeviceGreen(_tmpDeviceGreen);
              _result.setFunctionalities(_tmpFunctionalitiesCollection_1);
            } else {
              _result = null;
            }
            // Commits before returning; the cursor close and transaction end follow in the finally
            // blocks.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement only once the Callable itself is collected, because every reload
        // reuses it.
        _statement.release();
      }
    });
  }

  // Blocking counterpart of loadDeviceGreenAndFunctionalities, querying by the primary id; it must
  // be called off the main thread unless the database allows main-thread queries.
  @Override
  public DeviceGreenAndFunctionalities loadDeviceGreenAndFunctionalitiesSync(final long dgId) {
    final String _sql = "SELECT * FROM device_green WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dgId);
    // Guards against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction begun just above, so the child query sees the same data as
      // this cursor.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
        final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _collectionDeviceGreenFunctionalities = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>();
        // First pass, gathering id_device_green keys only.
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            ArrayList<DeviceGreenFunctionalities> _tmpRelation = _collectionDeviceGreenFunctionalities.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<DeviceGreenFunctionalities>();
              _collectionDeviceGreenFunctionalities.put(_tmpKey, _tmpRelation);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipDeviceGreenFunctionalities(_collectionDeviceGreenFunctionalities);
        final DeviceGreenAndFunctionalities _result;
        // Builds the result from the first row only; an empty cursor gives null.
        if(_cursor.moveToFirst()) {
          final DeviceGreen _tmpDeviceGreen;
          if (!(_cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfIdDeviceGreen) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdDeviceMesh) && _cursor.isNull(_cursorIndexOfAddressParent) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final long _tmpId_device_green;
            _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpId_device_mesh;
            _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
            final Integer _tmpAddress_parent;
            if (_cursor.isNull(_cursorIndexOfAddressParent)) {
              _tmpAddress_parent = null;
            } else {
              _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _tmpDeviceGreen = new DeviceGreen(_tmpId_plant,_tmpId_device_green,_tmpName,_tmpId_device_mesh,_tmpAddress_parent,_tmpIndex,_tmpKey);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDeviceGreen.setId(_tmpId);
          }  else  {
            _tmpDeviceGreen = null;
          }
          final ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection;
          final long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            _tmpFunctionalitiesCollection = _collectionDeviceGreenFunctionalities.get(_tmpKey_1);
          } else {
            _tmpFunctionalitiesCollection = null;
          }
          ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection_1 = _tmpFunctionalitiesCollection;
          if(_tmpFunctionalitiesCollection_1 == null) {
            _tmpFunctionalitiesCollection_1 = new ArrayList<DeviceGreenFunctionalities>();
          }
          _result = new DeviceGreenAndFunctionalities();
          _result.setDeviceGreen(_tmpDeviceGreen);
          _result.setFunctionalities(_tmpFunctionalitiesCollection_1);
        } else {
          _result = null;
        }
        // Commit happens before return; the finally blocks release cursor and statement, then end
        // the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup by id_device_green, returning the first matching device with its
  // functionalities, or null when none match.
  @Override
  public DeviceGreenAndFunctionalities loadDeviceGreenAndFunctionalitiesByGreenIdSync(final long dgId) {
    // The filter is on id_device_green, the same column that links to
    // device_green_functionalities.
    final String _sql = "SELECT * FROM device_green WHERE id_device_green = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dgId);
    // Blocking call, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfIdDeviceGreen = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_green");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIdDeviceMesh = CursorUtil.getColumnIndexOrThrow(_cursor, "id_device_mesh");
        final int _cursorIndexOfAddressParent = CursorUtil.getColumnIndexOrThrow(_cursor, "address_parent");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _collectionDeviceGreenFunctionalities = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>();
        // Since every row shares the bound key, this pass creates at most one list.
        while(_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            ArrayList<DeviceGreenFunctionalities> _tmpRelation = _collectionDeviceGreenFunctionalities.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<DeviceGreenFunctionalities>();
              _collectionDeviceGreenFunctionalities.put(_tmpKey, _tmpRelation);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipDeviceGreenFunctionalities(_collectionDeviceGreenFunctionalities);
        final DeviceGreenAndFunctionalities _result;
        // Extra rows with the same id_device_green are not mapped.
        if(_cursor.moveToFirst()) {
          final DeviceGreen _tmpDeviceGreen;
          if (!(_cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfIdDeviceGreen) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdDeviceMesh) && _cursor.isNull(_cursorIndexOfAddressParent) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final long _tmpId_device_green;
            _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpId_device_mesh;
            _tmpId_device_mesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
            final Integer _tmpAddress_parent;
            if (_cursor.isNull(_cursorIndexOfAddressParent)) {
              _tmpAddress_parent = null;
            } else {
              _tmpAddress_parent = _cursor.getInt(_cursorIndexOfAddressParent);
            }
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _tmpDeviceGreen = new DeviceGreen(_tmpId_plant,_tmpId_device_green,_tmpName,_tmpId_device_mesh,_tmpAddress_parent,_tmpIndex,_tmpKey);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDeviceGreen.setId(_tmpId);
          }  else  {
            _tmpDeviceGreen = null;
          }
          final ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection;
          final long _tmpKey_1;
          if (!_cursor.isNull(_cursorIndexOfIdDeviceGreen)) {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdDeviceGreen);
            _tmpFunctionalitiesCollection = _collectionDeviceGreenFunctionalities.get(_tmpKey_1);
          } else {
            _tmpFunctionalitiesCollection = null;
          }
          ArrayList<DeviceGreenFunctionalities> _tmpFunctionalitiesCollection_1 = _tmpFunctionalitiesCollection;
          if(_tmpFunctionalitiesCollection_1 == null) {
            _tmpFunctionalitiesCollection_1 = new ArrayList<DeviceGreenFunctionalities>();
          }
          _result = new DeviceGreenAndFunctionalities();
          _result.setDeviceGreen(_tmpDeviceGreen);
          _result.setFunctionalities(_tmpFunctionalitiesCollection_1);
        } else {
          _result = null;
        }
        // Marks success; the statement is released per call here because it is not reused.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converter instances for the database to supply; the two converters used in this
  // class are called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the device_green_functionalities rows whose id_device_green
  // equals that list's key, adding to the lists in place and returning nothing. It must run inside
  // the caller's transaction and cursor lifetime.
  private void __fetchRelationshipDeviceGreenFunctionalities(
      final LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _map) {
    // With no keys there is nothing to query, and an empty IN list would be invalid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement, so larger key sets are split and each chunk
    // goes through this same method again.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursively fetch the relationship for 999 keys at a time
      LongSparseArray<ArrayList<DeviceGreenFunctionalities>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies the key together with the caller's own list reference, so rows fetched for a
        // chunk land directly in the lists the caller will read.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full chunk is queried at once and replaced with a fresh map; with 2500 keys and a
        // limit of 999 this issues chunks of 999 and 999, then 502.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDeviceGreenFunctionalities(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceGreenFunctionalities>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk; if the key count is an exact multiple of the limit, this
      // count is back to zero and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipDeviceGreenFunctionalities(_tmpInnerMap);
      }
      return;
    }
    // query-building
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order here fixes the positional indices used below, so reordering this list requires
    // changing those constants too.
    _stringBuilder.append("SELECT `id_device_green`,`name`,`func`,`position`,`id` FROM `device_green_functionalities` WHERE `id_device_green` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key, so three keys give an IN clause of three
    // question marks.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one bind argument per key and no others, matching the placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order; binding order only needs to match the
    // placeholder count, not any row order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Read directly from this cursor, which is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // column indices
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_device_green");
      // Without the key column no row can be matched to a parent, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions taken from the explicit SELECT column list above, so no name lookup is
      // needed.
      final int _cursorIndexOfIdDeviceGreen_1 = 0;
      final int _cursorIndexOfName_1 = 1;
      final int _cursorIndexOfFunc = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfId_1 = 4;
      // curr cursor loop
      while (_cursor.moveToNext()) {
        // Child rows with a null id_device_green cannot belong to any parent and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DeviceGreenFunctionalities> _tmpRelation = _map.get(_tmpKey);
          // Only rows whose key was requested are kept, guarding against rows that match no list
          // in this map.
          if (_tmpRelation != null) {
            final DeviceGreenFunctionalities _item_1;
            final long _tmpId_device_green;
            _tmpId_device_green = _cursor.getLong(_cursorIndexOfIdDeviceGreen_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName_1);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFunc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFunc);
            }
            final ButtonFunctionType _tmpFunc;
            // The stored text, possibly null, is turned into a ButtonFunctionType by the
            // converter, which decides how null or unknown text is handled.
            _tmpFunc = ButtonFunctionTypeConverter.toButtonFunctionType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPosition);
            }
            final ButtonFunctionPosition _tmpPosition;
            // Position text is converted the same way into a ButtonFunctionPosition.
            _tmpPosition = ButtonFunctionPositionConverter.toButtonFunctionPosition(_tmp_1);
            // The primary id is not a constructor argument and is set on the next lines.
            _item_1 = new DeviceGreenFunctionalities(_tmpId_device_green,_tmpName,_tmpFunc,_tmpPosition);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId_1);
            _item_1.setId(_tmpId);
            // Children are appended in cursor order; the query has no ORDER BY, so that order is
            // whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing here frees the child cursor whatever happens, while the statement is not released
      // within this method.
      _cursor.close();
    }
  }
}
