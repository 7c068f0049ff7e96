/*
 * Loads device_mesh rows from a Room database, each with three child lists: additional system
 * functions, activators, and cross links whose source is that row. Every query method runs the
 * same steps inside one transaction. It reads the matching device_mesh rows, collects their
 * distinct ids into three LongSparseArrays of empty lists, fills those lists with IN queries on
 * the child tables, then walks the cursor again to build one
 * DeviceMeshAndInterfaceContactFunctions per row. The single-row lookups keep only the first row
 * and return null when none match. The backup lookup returns every row, and the Flow variant
 * reruns the whole read whenever any of the four tables changes.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.talraren.p406.cloud.jsonmodel.ActivatorFunction;
import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.converters.ApplicationTypeConverter;
import com.talraren.p406.data.model.converters.DeviceTypeConverter;
import com.talraren.p406.data.model.converters.FunctionConverter;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceMeshActivator;
import com.talraren.p406.data.model.entities.DeviceMeshAndInterfaceContactFunctions;
import com.talraren.p406.data.model.entities.DeviceMeshCrossLink;
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the DAO over a RoomDatabase passed in by the caller. It caches no rows, so each call
 * reads current data, and the methods share only the database and the converter field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceMeshAndInterfaceContactFunctionsDao_Impl implements DeviceMeshAndInterfaceContactFunctionsDao {
  // Database used for every query and transaction in this class. The relation helpers run their
  // child queries on it while the calling method's transaction is still open.
  private final RoomDatabase __db;

  // Instance converter used only by the activator relation, to turn the stored activatorFunction
  // text into an ActivatorFunction. The device type and application type converters are called
  // statically instead.
  private final FunctionConverter __functionConverter = new FunctionConverter();

  // Only stores the database; nothing is queried until a method is called.
  public DeviceMeshAndInterfaceContactFunctionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the device whose id equals deviceId together with its three child lists, or null when
  // no row matches. The parent read and the three child reads all happen between one
  // beginTransaction and endTransaction pair.
  @Override
  public DeviceMeshAndInterfaceContactFunctions get(final long deviceId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id = ?";
    // Takes a pooled statement sized for one bound argument; it goes back to the pool through
    // release in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    // This is a blocking method, and this check throws if it is called while a suspending
    // coroutine transaction is active, before any query runs.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction that covers the parent query and all three relation queries. The outer
    // finally ends it whether the method returns or throws.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name and throw if a column is absent, so a renamed
        // device_mesh column fails here instead of reading the wrong value.
        final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfApptype = CursorUtil.getColumnIndexOrThrow(_cursor, "apptype");
        final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
        final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAmbientId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
        final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // One map per relation, keyed by device id. Each value is the list that a relation helper
        // appends child rows to, and those same list objects are later set on the result.
        final LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _collectionAdditionalFunctions = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>();
        final LongSparseArray<ArrayList<DeviceMeshActivator>> _collectionActivators = new LongSparseArray<ArrayList<DeviceMeshActivator>>();
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionLinks = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        // The first pass only registers ids. A row whose id is NULL gets no entry, and a repeated
        // id reuses the list already stored, so each distinct id is sent to the child queries
        // once.
        while (_cursor.moveToNext()) {
          long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection = _collectionAdditionalFunctions.get(_tmpKey);
            if (_tmpAdditionalFunctionsCollection == null) {
              _tmpAdditionalFunctionsCollection = new ArrayList<DeviceMeshSystemFunction>();
              // The empty list is put in the map now so that the relation helper, which looks
              // lists up by key, has a place to add children for this id.
              _collectionAdditionalFunctions.put(_tmpKey, _tmpAdditionalFunctionsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshActivator> _tmpActivatorsCollection = _collectionActivators.get(_tmpKey);
            if (_tmpActivatorsCollection == null) {
              _tmpActivatorsCollection = new ArrayList<DeviceMeshActivator>();
              _collectionActivators.put(_tmpKey, _tmpActivatorsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshCrossLink> _tmpLinksCollection = _collectionLinks.get(_tmpKey);
            if (_tmpLinksCollection == null) {
              _tmpLinksCollection = new ArrayList<DeviceMeshCrossLink>();
              _collectionLinks.put(_tmpKey, _tmpLinksCollection);
            }
          }
        }
        // Rewinds the cursor after the id-collecting pass. This method then jumps with
        // moveToFirst, while the backup method depends on the rewind for its moveToNext loop.
        _cursor.moveToPosition(-1);
        // Each helper fills the lists already in its map and returns nothing. After these three
        // calls every registered list holds all child rows for its device, or stays empty if there
        // are none.
        __fetchRelationshipdeviceMeshAdditionalFunctionAscomTalrarenP406DataModelEntitiesDeviceMeshSystemFunction(_collectionAdditionalFunctions);
        __fetchRelationshipdeviceMeshActivatorAscomTalrarenP406DataModelEntitiesDeviceMeshActivator(_collectionActivators);
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_collectionLinks);
        final DeviceMeshAndInterfaceContactFunctions _result;
        // Only the first row becomes a result. If the query matched nothing, moveToFirst fails and
        // the method returns null rather than an empty wrapper.
        if(_cursor.moveToFirst()) {
          final DeviceMesh _tmpDeviceMesh;
          // DeviceMesh is left null only when all fourteen of its columns are NULL. Any single
          // non-null column, for example just a name, is enough to build the object from the row.
          if (!(_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfApptype) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAmbientId) && _cursor.isNull(_cursorIndexOfPlantId) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpUdid;
            if (_cursor.isNull(_cursorIndexOfUdid)) {
              _tmpUdid = null;
            } else {
              _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final DeviceType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The type column holds text that DeviceTypeConverter maps to a DeviceType. A NULL
            // column passes null into the converter, which decides the result.
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicastAddress;
            // Read as a primitive int with no null check, unlike the nullable text columns around
            // it.
            _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            // apptype is stored as an integer and turned into an ApplicationType by
            // ApplicationTypeConverter.
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_cursor.getInt(_cursorIndexOfApptype));
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardwareVersion;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardwareVersion = null;
            } else {
              _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            // status is an integer column read into a nullable Boolean. NULL stays null, 0 gives
            // false, and any other value gives true, so both 1 and 2 become true.
            final Boolean _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp_1 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp_1 != 0;
            }
            final long _tmpAmbientId;
            // id_ambient is read as a primitive long with no null check.
            _tmpAmbientId = _cursor.getLong(_cursorIndexOfAmbientId);
            final String _tmpPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpPlantId = null;
            } else {
              _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            // Kept as a boxed Integer so that a NULL column reaches DeviceMesh as null rather than
            // as a number.
            final Integer _tmpUnicastAddressCross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicastAddressCross = null;
            } else {
              _tmpUnicastAddressCross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            // hidden follows the same three-way rule as status: NULL, zero, or non-zero.
            final Boolean _tmpIsHidden;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsHidden)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            if (_tmp_2 == null) {
              _tmpIsHidden = null;
            } else {
              _tmpIsHidden = _tmp_2 != 0;
            }
            _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_1,_tmpUnicastAddress,_tmpApptype,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpAmbientId,_tmpPlantId,_tmpUnicastAddressCross,_tmpIsHidden);
            // The constructor has no id parameter, so the id is set afterwards from the id column.
            _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
          }  else  {
            _tmpDeviceMesh = null;
          }
          // Picks the list the first pass registered for this row's id. When the id is NULL
          // nothing was registered, so an empty list is used and the result never carries a null
          // functions list.
          ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpAdditionalFunctionsCollection_1 = _collectionAdditionalFunctions.get(_tmpKey_2);
          }
          if (_tmpAdditionalFunctionsCollection_1 == null) {
            _tmpAdditionalFunctionsCollection_1 = new ArrayList<DeviceMeshSystemFunction>();
          }
          // Same lookup for activators, falling back to an empty list.
          ArrayList<DeviceMeshActivator> _tmpActivatorsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpActivatorsCollection_1 = _collectionActivators.get(_tmpKey_3);
          }
          if (_tmpActivatorsCollection_1 == null) {
            _tmpActivatorsCollection_1 = new ArrayList<DeviceMeshActivator>();
          }
          // Same lookup for cross links. Only links whose id_source_device_mesh equals this id
          // were loaded into it.
          ArrayList<DeviceMeshCrossLink> _tmpLinksCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_4);
          }
          if (_tmpLinksCollection_1 == null) {
            _tmpLinksCollection_1 = new ArrayList<DeviceMeshCrossLink>();
          }
          // The wrapper exposes deviceMesh as a field and the three lists through setters.
          // deviceMesh can be null at this point, but the lists cannot.
          _result = new DeviceMeshAndInterfaceContactFunctions();
          _result.deviceMesh = _tmpDeviceMesh;
          _result.setFunctions(_tmpAdditionalFunctionsCollection_1);
          _result.setActivators(_tmpActivatorsCollection_1);
          _result.setLinks(_tmpLinksCollection_1);
        } else {
          _result = null;
        }
        // Marks the transaction successful just before returning, so endTransaction commits it. If
        // anything throws earlier, this mark is skipped and the transaction ends without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the statement to Room's pool even when reading throws; the
        // statement must not be used after release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flow that runs the same read as get for deviceId and emits again whenever Room sees
  // a change in any of the four listed tables. An emitted value is null while no device has that
  // id.
  @Override
  public Flow<DeviceMeshAndInterfaceContactFunctions> getFlow(final long deviceId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, here, and the same statement is reused on every rerun of the
    // callable below.
    _statement.bindLong(_argIndex, deviceId);
    // The table list names every table the callable reads, including the three child tables. A
    // change to an activator therefore refreshes the value even when device_mesh itself did not
    // change. The true argument marks the query as transactional.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"device_mesh_additional_function",
        "device_mesh_activator",
        "device_mesh_cross_link",
        "device_mesh"}, new Callable<DeviceMeshAndInterfaceContactFunctions>() {
      @Override
      public DeviceMeshAndInterfaceContactFunctions call() throws Exception {
        // The callable opens its own transaction on each run, so each emission reads the parent
        // row and its children together.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved again on every run, because each run opens a new
            // cursor.
            final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
            final int _cursorIndexOfApptype = CursorUtil.getColumnIndexOrThrow(_cursor, "apptype");
            final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
            final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAmbientId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
            final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _collectionAdditionalFunctions = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>();
            final LongSparseArray<ArrayList<DeviceMeshActivator>> _collectionActivators = new LongSparseArray<ArrayList<DeviceMeshActivator>>();
            final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionLinks = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
            while (_cursor.moveToNext()) {
              long _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection = _collectionAdditionalFunctions.get(_tmpKey);
                if (_tmpAdditionalFunctionsCollection == null) {
                  _tmpAdditionalFunctionsCollection = new ArrayList<DeviceMeshSystemFunction>();
                  _collectionAdditionalFunctions.put(_tmpKey, _tmpAdditionalFunctionsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<DeviceMeshActivator> _tmpActivatorsCollection = _collectionActivators.get(_tmpKey);
                if (_tmpActivatorsCollection == null) {
                  _tmpActivatorsCollection = new ArrayList<DeviceMeshActivator>();
                  _collectionActivators.put(_tmpKey, _tmpActivatorsCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<DeviceMeshCrossLink> _tmpLinksCollection = _collectionLinks.get(_tmpKey);
                if (_tmpLinksCollection == null) {
                  _tmpLinksCollection = new ArrayList<DeviceMeshCrossLink>();
                  _collectionLinks.put(_tmpKey, _tmpLinksCollection);
                }
              }
            }
            // Same rewind as in get, after the first pass has collected ids for this run.
            _cursor.moveToPosition(-1);
            __fetchRelationshipdeviceMeshAdditionalFunctionAscomTalrarenP406DataModelEntitiesDeviceMeshSystemFunction(_collectionAdditionalFunctions);
            __fetchRelationshipdeviceMeshActivatorAscomTalrarenP406DataModelEntitiesDeviceMeshActivator(_collectionActivators);
            __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_collectionLinks);
            final DeviceMeshAndInterfaceContactFunctions _result;
            // As in get, only the first matching row becomes the emitted value, and no row gives
            // null.
            if(_cursor.moveToFirst()) {
              final DeviceMesh _tmpDeviceMesh;
              if (!(_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfApptype) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAmbientId) && _cursor.isNull(_cursorIndexOfPlantId) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfId))) {
                final String _tmpUdid;
                if (_cursor.isNull(_cursorIndexOfUdid)) {
                  _tmpUdid = null;
                } else {
                  _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final DeviceType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfType);
                }
                _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                  _tmpKey_1 = null;
                } else {
                  _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
                }
                final int _tmpUnicastAddress;
                _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
                final ApplicationType _tmpApptype;
                _tmpApptype = ApplicationTypeConverter.toApplicationType(_cursor.getInt(_cursorIndexOfApptype));
                final String _tmpSoftwareVersion;
                if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
                  _tmpSoftwareVersion = null;
                } else {
                  _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
                }
                final String _tmpHardwareVersion;
                if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
                  _tmpHardwareVersion = null;
                } else {
                  _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
                }
                final Boolean _tmpStatus;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                }
                if (_tmp_1 == null) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _tmp_1 != 0;
                }
                final long _tmpAmbientId;
                _tmpAmbientId = _cursor.getLong(_cursorIndexOfAmbientId);
                final String _tmpPlantId;
                if (_cursor.isNull(_cursorIndexOfPlantId)) {
                  _tmpPlantId = null;
                } else {
                  _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
                }
                final Integer _tmpUnicastAddressCross;
                if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
                  _tmpUnicastAddressCross = null;
                } else {
                  _tmpUnicastAddressCross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
                }
                final Boolean _tmpIsHidden;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsHidden)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
                }
                if (_tmp_2 == null) {
                  _tmpIsHidden = null;
                } else {
                  _tmpIsHidden = _tmp_2 != 0;
                }
                _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_1,_tmpUnicastAddress,_tmpApptype,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpAmbientId,_tmpPlantId,_tmpUnicastAddressCross,_tmpIsHidden);
                _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
              }  else  {
                _tmpDeviceMesh = null;
              }
              ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                _tmpAdditionalFunctionsCollection_1 = _collectionAdditionalFunctions.get(_tmpKey_2);
              }
              if (_tmpAdditionalFunctionsCollection_1 == null) {
                _tmpAdditionalFunctionsCollection_1 = new ArrayList<DeviceMeshSystemFunction>();
              }
              ArrayList<DeviceMeshActivator> _tmpActivatorsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpActivatorsCollection_1 = _collectionActivators.get(_tmpKey_3);
              }
              if (_tmpActivatorsCollection_1 == null) {
                _tmpActivatorsCollection_1 = new ArrayList<DeviceMeshActivator>();
              }
              ArrayList<DeviceMeshCrossLink> _tmpLinksCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_4);
              }
              if (_tmpLinksCollection_1 == null) {
                _tmpLinksCollection_1 = new ArrayList<DeviceMeshCrossLink>();
              }
              _result = new DeviceMeshAndInterfaceContactFunctions();
              _result.deviceMesh = _tmpDeviceMesh;
              _result.setFunctions(_tmpAdditionalFunctionsCollection_1);
              _result.setActivators(_tmpActivatorsCollection_1);
              _result.setLinks(_tmpLinksCollection_1);
            } else {
              _result = null;
            }
            // Commits this run's transaction before the value is returned for emission.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run. The bound statement is still needed by
            // later reruns, so it is not released here.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement when the callable object is garbage collected. The Flow can rerun
      // the query any number of times before that, and each rerun needs the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks a device up by unicast_address instead of by id and otherwise follows the same steps as
  // get. If several rows share the address, the first pass loads children for all of them, but
  // only the first row SQLite returns becomes the result, and the SQL has no ORDER BY to fix which
  // one that is.
  @Override
  public DeviceMeshAndInterfaceContactFunctions getFromAddress(final int addr) {
    final String _sql = "SELECT * FROM device_mesh WHERE unicast_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int address is widened to long for binding, so an address of 18 binds as the integer 18
    // and compares with the stored integer column.
    _statement.bindLong(_argIndex, addr);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfApptype = CursorUtil.getColumnIndexOrThrow(_cursor, "apptype");
        final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
        final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAmbientId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
        final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _collectionAdditionalFunctions = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>();
        final LongSparseArray<ArrayList<DeviceMeshActivator>> _collectionActivators = new LongSparseArray<ArrayList<DeviceMeshActivator>>();
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionLinks = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        while (_cursor.moveToNext()) {
          long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection = _collectionAdditionalFunctions.get(_tmpKey);
            if (_tmpAdditionalFunctionsCollection == null) {
              _tmpAdditionalFunctionsCollection = new ArrayList<DeviceMeshSystemFunction>();
              _collectionAdditionalFunctions.put(_tmpKey, _tmpAdditionalFunctionsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshActivator> _tmpActivatorsCollection = _collectionActivators.get(_tmpKey);
            if (_tmpActivatorsCollection == null) {
              _tmpActivatorsCollection = new ArrayList<DeviceMeshActivator>();
              _collectionActivators.put(_tmpKey, _tmpActivatorsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshCrossLink> _tmpLinksCollection = _collectionLinks.get(_tmpKey);
            if (_tmpLinksCollection == null) {
              _tmpLinksCollection = new ArrayList<DeviceMeshCrossLink>();
              _collectionLinks.put(_tmpKey, _tmpLinksCollection);
            }
          }
        }
        // Rewinds after collecting ids, before the single-row read below.
        _cursor.moveToPosition(-1);
        __fetchRelationshipdeviceMeshAdditionalFunctionAscomTalrarenP406DataModelEntitiesDeviceMeshSystemFunction(_collectionAdditionalFunctions);
        __fetchRelationshipdeviceMeshActivatorAscomTalrarenP406DataModelEntitiesDeviceMeshActivator(_collectionActivators);
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_collectionLinks);
        final DeviceMeshAndInterfaceContactFunctions _result;
        // Even when several rows matched the address, a single wrapper is built from the first
        // one.
        if(_cursor.moveToFirst()) {
          final DeviceMesh _tmpDeviceMesh;
          // Same all-NULL test as in get; a device row with any populated column yields a
          // DeviceMesh.
          if (!(_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfApptype) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAmbientId) && _cursor.isNull(_cursorIndexOfPlantId) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpUdid;
            if (_cursor.isNull(_cursorIndexOfUdid)) {
              _tmpUdid = null;
            } else {
              _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final DeviceType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicastAddress;
            _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_cursor.getInt(_cursorIndexOfApptype));
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardwareVersion;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardwareVersion = null;
            } else {
              _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp_1 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp_1 != 0;
            }
            final long _tmpAmbientId;
            _tmpAmbientId = _cursor.getLong(_cursorIndexOfAmbientId);
            final String _tmpPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpPlantId = null;
            } else {
              _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            final Integer _tmpUnicastAddressCross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicastAddressCross = null;
            } else {
              _tmpUnicastAddressCross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpIsHidden;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsHidden)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            if (_tmp_2 == null) {
              _tmpIsHidden = null;
            } else {
              _tmpIsHidden = _tmp_2 != 0;
            }
            _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_1,_tmpUnicastAddress,_tmpApptype,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpAmbientId,_tmpPlantId,_tmpUnicastAddressCross,_tmpIsHidden);
            _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
          }  else  {
            _tmpDeviceMesh = null;
          }
          ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpAdditionalFunctionsCollection_1 = _collectionAdditionalFunctions.get(_tmpKey_2);
          }
          if (_tmpAdditionalFunctionsCollection_1 == null) {
            _tmpAdditionalFunctionsCollection_1 = new ArrayList<DeviceMeshSystemFunction>();
          }
          ArrayList<DeviceMeshActivator> _tmpActivatorsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpActivatorsCollection_1 = _collectionActivators.get(_tmpKey_3);
          }
          if (_tmpActivatorsCollection_1 == null) {
            _tmpActivatorsCollection_1 = new ArrayList<DeviceMeshActivator>();
          }
          ArrayList<DeviceMeshCrossLink> _tmpLinksCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_4);
          }
          if (_tmpLinksCollection_1 == null) {
            _tmpLinksCollection_1 = new ArrayList<DeviceMeshCrossLink>();
          }
          _result = new DeviceMeshAndInterfaceContactFunctions();
          _result.deviceMesh = _tmpDeviceMesh;
          _result.setFunctions(_tmpAdditionalFunctionsCollection_1);
          _result.setActivators(_tmpActivatorsCollection_1);
          _result.setLinks(_tmpLinksCollection_1);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        // Commits before returning; a throw anywhere above leaves the transaction unmarked when
        // the outer finally ends it.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every device whose id_plant equals the argument, each with its three child lists, all
  // read in one transaction. When nothing matches, the result is an empty list, never null.
  @Override
  public List<DeviceMeshAndInterfaceContactFunctions> getDeviceMeshForBackup(final String idPlant) {
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null plant id is bound as SQL NULL. Because id_plant = NULL is never true in SQL, a null
    // argument always gives an empty list, not the devices whose id_plant is NULL.
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfApptype = CursorUtil.getColumnIndexOrThrow(_cursor, "apptype");
        final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
        final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAmbientId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
        final int _cursorIndexOfPlantId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
        final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // With many devices these maps can hold more than 999 ids, which is where the relation
        // helpers switch to chunked queries.
        final LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _collectionAdditionalFunctions = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>();
        final LongSparseArray<ArrayList<DeviceMeshActivator>> _collectionActivators = new LongSparseArray<ArrayList<DeviceMeshActivator>>();
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionLinks = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        while (_cursor.moveToNext()) {
          long _tmpKey;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection = _collectionAdditionalFunctions.get(_tmpKey);
            if (_tmpAdditionalFunctionsCollection == null) {
              _tmpAdditionalFunctionsCollection = new ArrayList<DeviceMeshSystemFunction>();
              _collectionAdditionalFunctions.put(_tmpKey, _tmpAdditionalFunctionsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshActivator> _tmpActivatorsCollection = _collectionActivators.get(_tmpKey);
            if (_tmpActivatorsCollection == null) {
              _tmpActivatorsCollection = new ArrayList<DeviceMeshActivator>();
              _collectionActivators.put(_tmpKey, _tmpActivatorsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshCrossLink> _tmpLinksCollection = _collectionLinks.get(_tmpKey);
            if (_tmpLinksCollection == null) {
              _tmpLinksCollection = new ArrayList<DeviceMeshCrossLink>();
              _collectionLinks.put(_tmpKey, _tmpLinksCollection);
            }
          }
        }
        // This rewind is required here. The loop below uses moveToNext, which would otherwise find
        // the cursor already past the last row and return an empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipdeviceMeshAdditionalFunctionAscomTalrarenP406DataModelEntitiesDeviceMeshSystemFunction(_collectionAdditionalFunctions);
        __fetchRelationshipdeviceMeshActivatorAscomTalrarenP406DataModelEntitiesDeviceMeshActivator(_collectionActivators);
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_collectionLinks);
        // Capacity comes from the row count because there is one item per row, including rows
        // whose DeviceMesh ends up null.
        final List<DeviceMeshAndInterfaceContactFunctions> _result = new ArrayList<DeviceMeshAndInterfaceContactFunctions>(_cursor.getCount());
        // The second pass builds one wrapper per parent row, in cursor order. If an id appeared
        // twice, both wrappers would share the same child list objects.
        while(_cursor.moveToNext()) {
          final DeviceMeshAndInterfaceContactFunctions _item;
          final DeviceMesh _tmpDeviceMesh;
          // The all-NULL test is made per row, so one empty row does not affect the others.
          if (!(_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfApptype) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAmbientId) && _cursor.isNull(_cursorIndexOfPlantId) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfIsHidden) && _cursor.isNull(_cursorIndexOfId))) {
            final String _tmpUdid;
            if (_cursor.isNull(_cursorIndexOfUdid)) {
              _tmpUdid = null;
            } else {
              _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final DeviceType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicastAddress;
            _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_cursor.getInt(_cursorIndexOfApptype));
            final String _tmpSoftwareVersion;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftwareVersion = null;
            } else {
              _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardwareVersion;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardwareVersion = null;
            } else {
              _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp_1 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp_1 != 0;
            }
            final long _tmpAmbientId;
            _tmpAmbientId = _cursor.getLong(_cursorIndexOfAmbientId);
            final String _tmpPlantId;
            if (_cursor.isNull(_cursorIndexOfPlantId)) {
              _tmpPlantId = null;
            } else {
              _tmpPlantId = _cursor.getString(_cursorIndexOfPlantId);
            }
            final Integer _tmpUnicastAddressCross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicastAddressCross = null;
            } else {
              _tmpUnicastAddressCross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpIsHidden;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsHidden)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            }
            if (_tmp_2 == null) {
              _tmpIsHidden = null;
            } else {
              _tmpIsHidden = _tmp_2 != 0;
            }
            _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_1,_tmpUnicastAddress,_tmpApptype,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpAmbientId,_tmpPlantId,_tmpUnicastAddressCross,_tmpIsHidden);
            _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
          }  else  {
            _tmpDeviceMesh = null;
          }
          // The lists come from the maps filled before the loop, so no query runs per row. The
          // children of the whole plant cost three queries, or three sets of chunked queries.
          ArrayList<DeviceMeshSystemFunction> _tmpAdditionalFunctionsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpAdditionalFunctionsCollection_1 = _collectionAdditionalFunctions.get(_tmpKey_2);
          }
          if (_tmpAdditionalFunctionsCollection_1 == null) {
            _tmpAdditionalFunctionsCollection_1 = new ArrayList<DeviceMeshSystemFunction>();
          }
          ArrayList<DeviceMeshActivator> _tmpActivatorsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpActivatorsCollection_1 = _collectionActivators.get(_tmpKey_3);
          }
          if (_tmpActivatorsCollection_1 == null) {
            _tmpActivatorsCollection_1 = new ArrayList<DeviceMeshActivator>();
          }
          ArrayList<DeviceMeshCrossLink> _tmpLinksCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4;
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_4);
          }
          if (_tmpLinksCollection_1 == null) {
            _tmpLinksCollection_1 = new ArrayList<DeviceMeshCrossLink>();
          }
          _item = new DeviceMeshAndInterfaceContactFunctions();
          _item.deviceMesh = _tmpDeviceMesh;
          _item.setFunctions(_tmpAdditionalFunctionsCollection_1);
          _item.setActivators(_tmpActivatorsCollection_1);
          _item.setLinks(_tmpLinksCollection_1);
          // Items are appended in the order SQLite returned the rows, since the SQL has no ORDER
          // BY.
          _result.add(_item);
        }
        // Commits only after every row has been turned into an item.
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

  // Reports no converters that Room must supply to this DAO. The converters used here are either
  // created directly, as the field is, or called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends every device_mesh_additional_function row whose id_device_mesh is a key of the map to
  // that key's list. Nothing is returned; the caller sees the rows through the lists it put in the
  // map, so those must be the same objects it reads afterwards.
  private void __fetchRelationshipdeviceMeshAdditionalFunctionAscomTalrarenP406DataModelEntitiesDeviceMeshSystemFunction(
      final LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _map) {
    // With no ids there is no query, which also covers the case where every parent row had a NULL
    // id.
    if (_map.isEmpty()) {
      return;
    }
    // Larger key sets are split, and each chunk goes back through this method, where it takes the
    // single-query branch below. For example, 2500 keys make chunks of 999, 999 and 502, so three
    // queries run.
    if (_map.size() > 999) {
      // Fetch large key sets in chunks of 999
      LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _chunkCount = 0;
      while (_mapIndex < _limit) {
        // The inner map receives the same list objects as the outer map, so filling a chunk fills
        // the caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _chunkCount++;
        if (_chunkCount == 999) {
          __fetchRelationshipdeviceMeshAdditionalFunctionAscomTalrarenP406DataModelEntitiesDeviceMeshSystemFunction(_tmpInnerMap);
          // After a full chunk has been queried, a new map is started for the next chunk.
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>(999);
          _chunkCount = 0;
        }
      }
      // Sends the last partial chunk. When the size is an exact multiple of 999, the counter is
      // zero and no empty query is made.
      if (_chunkCount > 0) {
        __fetchRelationshipdeviceMeshAdditionalFunctionAscomTalrarenP406DataModelEntitiesDeviceMeshSystemFunction(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN clause with one placeholder per key; for example, three keys give IN (?,?,?).
    // The key values are bound as parameters and never written into the SQL text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `index_id`,`id_device_mesh`,`name`,`applicationType`,`id` FROM `device_mesh_additional_function` WHERE `id_device_mesh` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order starting at parameter 1. LongSparseArray keeps its keys
    // sorted ascending, so the bound values are ascending too.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This query runs with the flag set to false and opens no transaction of its own. It executes
    // inside the transaction the calling method already opened.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_device_mesh");
      // If the key column is missing from the result, no rows are attached and the lists stay
      // empty. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT above, so changing that column
      // list means changing these numbers with it.
      final int _cursorIndexOfIndexId = 0;
      final int _cursorIndexOfIdDeviceMesh = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfApplicationType = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        // Rows with a NULL parent id, or with an id the map does not hold, are skipped rather than
        // causing an error.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DeviceMeshSystemFunction> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DeviceMeshSystemFunction _item_1;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndexId);
            final long _tmpIdDeviceMesh;
            _tmpIdDeviceMesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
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
            // index_id is read as a primitive int and applicationType as text, while device_mesh
            // stores its apptype as an integer. The id is set after construction because the
            // constructor does not take it.
            _item_1 = new DeviceMeshSystemFunction(_tmpIndex,_tmpIdDeviceMesh,_tmpName,_tmpApplicationType);
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same chunk-and-query scheme as the additional-function helper, applied to
  // device_mesh_activator rows keyed by id_device_mesh. Each matching row becomes a
  // DeviceMeshActivator in its device's list.
  private void __fetchRelationshipdeviceMeshActivatorAscomTalrarenP406DataModelEntitiesDeviceMeshActivator(
      final LongSparseArray<ArrayList<DeviceMeshActivator>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same split into chunks of at most 999 keys. The inner maps reuse the caller's list objects,
    // so results land in the outer map.
    if (_map.size() > 999) {
      // Fetch large key sets in chunks of 999
      LongSparseArray<ArrayList<DeviceMeshActivator>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshActivator>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _chunkCount = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _chunkCount++;
        if (_chunkCount == 999) {
          __fetchRelationshipdeviceMeshActivatorAscomTalrarenP406DataModelEntitiesDeviceMeshActivator(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshActivator>>(999);
          _chunkCount = 0;
        }
      }
      if (_chunkCount > 0) {
        __fetchRelationshipdeviceMeshActivatorAscomTalrarenP406DataModelEntitiesDeviceMeshActivator(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns are selected, in the order that the fixed indices below assume.
    _stringBuilder.append("SELECT `id_device_mesh`,`name`,`index`,`activatorFunction`,`enabled`,`id` FROM `device_mesh_activator` WHERE `id_device_mesh` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Activators are matched to devices through id_device_mesh; a missing column leaves every
      // list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_device_mesh");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdDeviceMesh = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfIndex = 2;
      final int _cursorIndexOfActivatorFunction = 3;
      final int _cursorIndexOfEnabled = 4;
      final int _cursorIndexOfId = 5;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DeviceMeshActivator> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DeviceMeshActivator _item_1;
            final long _tmpIdDeviceMesh;
            _tmpIdDeviceMesh = _cursor.getLong(_cursorIndexOfIdDeviceMesh);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // index is nullable and kept as a boxed Integer, while enabled below has no null
            // check.
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final ActivatorFunction _tmpActivatorFunction;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActivatorFunction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActivatorFunction);
            }
            // The stored text goes through the instance FunctionConverter, and a NULL column hands
            // null to toSceneActivator.
            _tmpActivatorFunction = __functionConverter.toSceneActivator(_tmp);
            final boolean _tmpEnabled;
            final int _tmp_1;
            // enabled is read as an int, so 0 gives false and any other value gives true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_1 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Here the id is passed to the constructor, rather than set afterwards as it is for
            // the other two child types.
            _item_1 = new DeviceMeshActivator(_tmpIdDeviceMesh,_tmpName,_tmpIndex,_tmpActivatorFunction,_tmpEnabled,_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads device_mesh_cross_link rows keyed by id_source_device_mesh, so a device's links list
  // holds only links where that device is the source. Links that point to it as the destination
  // are not attached.
  private void __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(
      final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks large key sets the same way as the other two helpers, at most 999 keys per query.
    if (_map.size() > 999) {
      // Fetch large key sets in chunks of 999
      LongSparseArray<ArrayList<DeviceMeshCrossLink>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _chunkCount = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _chunkCount++;
        if (_chunkCount == 999) {
          __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(999);
          _chunkCount = 0;
        }
      }
      if (_chunkCount > 0) {
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both device ids and the element fields are selected, but only the source id is used to match
    // rows to the map.
    _stringBuilder.append("SELECT `id_source_device_mesh`,`id_dest_device_mesh`,`source_element`,`dest_element`,`sourceAdditionalSfIndex`,`id` FROM `device_mesh_cross_link` WHERE `id_source_device_mesh` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The lookup column is the source id; the destination id plays no part in grouping.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_source_device_mesh");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdSourceDeviceMesh = 0;
      final int _cursorIndexOfIdDestDeviceMesh = 1;
      final int _cursorIndexOfSourceElement = 2;
      final int _cursorIndexOfDestElement = 3;
      final int _cursorIndexOfSourceAdditionalSfIndex = 4;
      final int _cursorIndexOfId = 5;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<DeviceMeshCrossLink> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final DeviceMeshCrossLink _item_1;
            final long _tmpIdSourceDeviceMesh;
            _tmpIdSourceDeviceMesh = _cursor.getLong(_cursorIndexOfIdSourceDeviceMesh);
            final long _tmpIdDestDeviceMesh;
            _tmpIdDestDeviceMesh = _cursor.getLong(_cursorIndexOfIdDestDeviceMesh);
            final int _tmpSourceElement;
            // The element and index columns are read as primitive ints with no null check.
            _tmpSourceElement = _cursor.getInt(_cursorIndexOfSourceElement);
            final int _tmpDestElement;
            _tmpDestElement = _cursor.getInt(_cursorIndexOfDestElement);
            final int _tmpSourceAdditionalSfIndex;
            _tmpSourceAdditionalSfIndex = _cursor.getInt(_cursorIndexOfSourceAdditionalSfIndex);
            _item_1 = new DeviceMeshCrossLink(_tmpIdSourceDeviceMesh,_tmpIdDestDeviceMesh,_tmpSourceElement,_tmpDestElement,_tmpSourceAdditionalSfIndex);
            // The constructor omits the id, so it is set from the last selected column.
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
