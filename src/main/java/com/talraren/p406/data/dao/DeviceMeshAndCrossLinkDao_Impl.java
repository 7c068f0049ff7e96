/*
 * Loads device_mesh rows and gives each one two lists of device_mesh_cross_link rows. The first
 * list holds links whose id_source_device_mesh equals the device's id, and the second holds links
 * whose id_dest_device_mesh equals it. getAll and load follow the same steps inside one
 * transaction. They walk the cursor once to register every non-null id in two LongSparseArray
 * maps, rewind, and let the two fetch helpers fill those maps' lists in place. They then walk the
 * cursor again to build each DeviceMesh and pair it with its lists. The helpers open no
 * transaction of their own, so they run inside the caller's, and the maps must be filled before
 * the second pass reads them.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.talraren.p406.data.model.ApplicationType;
import com.talraren.p406.data.model.DeviceType;
import com.talraren.p406.data.model.converters.ApplicationTypeConverter;
import com.talraren.p406.data.model.converters.DeviceTypeConverter;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceMeshAndCrossLink;
import com.talraren.p406.data.model.entities.DeviceMeshCrossLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceMeshAndCrossLinkDao on top of one RoomDatabase. The only state is that
 * database; each call builds its maps and statements locally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceMeshAndCrossLinkDao_Impl implements DeviceMeshAndCrossLinkDao {
  // Every query, transaction and relation fetch below runs against this database, including the
  // queries made by the private helpers.
  private final RoomDatabase __db;

  // Stores the database that getAll, load and both fetch helpers query.
  public DeviceMeshAndCrossLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns one DeviceMeshAndCrossLink per device_mesh row, in cursor order, and an empty list
  // when the table has no rows; every item gets two non-null lists.
  @Override
  public List<DeviceMeshAndCrossLink> getAll() {
    final String _sql = "SELECT * FROM device_mesh";
    // The statement takes no bind arguments and is released in the inner finally, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The main query and both relation queries run inside this transaction. endTransaction in the
    // outer finally always runs, but the work is only marked successful if
    // setTransactionSuccessful was reached without an exception.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are resolved by name once, before any row is read.
        // getColumnIndexOrThrow throws if a column is absent, so a table missing any of these
        // fourteen columns fails here.
        final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfApptype = CursorUtil.getColumnIndexOrThrow(_cursor, "apptype");
        final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
        final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
        final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Both maps are keyed by device id. Each value is a list that a helper fills in place, and
        // that same list object is later handed to the item, so the helpers must add to these
        // lists and never replace them.
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionContactCrosses = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionClimaCrosses = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        // The first pass only registers keys. A row with a null id gets no entry, and duplicate
        // ids share a single list.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshCrossLink> _tmpRelation = _collectionContactCrosses.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<DeviceMeshCrossLink>();
              _collectionContactCrosses.put(_tmpKey, _tmpRelation);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshCrossLink> _tmpRelation_1 = _collectionClimaCrosses.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<DeviceMeshCrossLink>();
              _collectionClimaCrosses.put(_tmpKey_1, _tmpRelation_1);
            }
          }
        }
        // Rewinds to before the first row so the second pass can start again with moveToNext, and
        // load can start with moveToFirst.
        _cursor.moveToPosition(-1);
        // Fills the first map's lists with links whose id_source_device_mesh matches a registered
        // id.
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_collectionContactCrosses);
        // Fills the second map's lists with links whose id_dest_device_mesh matches. A link from a
        // device to itself lands in both of that device's lists.
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLinkAlias(_collectionClimaCrosses);
        // Sized from the row count because the second pass adds exactly one item per row.
        final List<DeviceMeshAndCrossLink> _result = new ArrayList<DeviceMeshAndCrossLink>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DeviceMeshAndCrossLink _item;
          final DeviceMesh _tmpDeviceMesh;
          // A DeviceMesh is built unless all fourteen columns are null. In that case the item gets
          // a null deviceMesh but still receives its two empty lists.
          if (!(_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfApptype) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIdAmbient) && _cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfId))) {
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
            // The type text, null included, goes straight to DeviceTypeConverter, so any handling
            // of a null type is left to that converter.
            final DeviceType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            // unicast_address is a primitive int read without a null check, unlike the nullable
            // string and Integer columns around it.
            final int _tmpUnicastAddress;
            _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
            // apptype is also read as a plain int, with no null check, and then mapped through
            // ApplicationTypeConverter.
            final ApplicationType _tmpApptype;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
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
            // Stored as an integer and turned into a nullable Boolean: NULL stays null, 0 becomes
            // false, and any other value becomes true, so 1 and 2 both give true.
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp_2 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp_2 != 0;
            }
            // id_ambient is read as a primitive long without a null check.
            final long _tmpIdAmbient;
            _tmpIdAmbient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpIdPlant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpIdPlant = null;
            } else {
              _tmpIdPlant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            // Kept as Integer so a NULL column stays null rather than turning into a number.
            final Integer _tmpUnicastAddressCross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicastAddressCross = null;
            } else {
              _tmpUnicastAddressCross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            // Same integer-to-Boolean mapping as status: NULL gives null, 0 gives false, anything
            // else gives true.
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            if (_tmp_3 == null) {
              _tmpHidden = null;
            } else {
              _tmpHidden = _tmp_3 != 0;
            }
            // The constructor takes thirteen values and no id. The row id is applied afterward
            // through setId.
            _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicastAddress,_tmpApptype,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpIdAmbient,_tmpIdPlant,_tmpUnicastAddressCross,_tmpHidden);
            _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
          }  else  {
            _tmpDeviceMesh = null;
          }
          // Takes the list the helper filled for this id. When the id is null or has no entry, a
          // new empty list is used, so the setters never receive null.
          ArrayList<DeviceMeshCrossLink> _tmpContactCrossesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpContactCrossesCollection = _collectionContactCrosses.get(_tmpKey_1);
          }
          if (_tmpContactCrossesCollection == null) {
            _tmpContactCrossesCollection = new ArrayList<DeviceMeshCrossLink>();
          }
          // Same lookup against the destination-side map.
          ArrayList<DeviceMeshCrossLink> _tmpClimaCrossesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpClimaCrossesCollection = _collectionClimaCrosses.get(_tmpKey_2);
          }
          if (_tmpClimaCrossesCollection == null) {
            _tmpClimaCrossesCollection = new ArrayList<DeviceMeshCrossLink>();
          }
          // The item is assembled through setters: the device, which may be null, then both lists.
          _item = new DeviceMeshAndCrossLink();
          _item.setDeviceMesh(_tmpDeviceMesh);
          _item.setContactCrosses(_tmpContactCrossesCollection);
          _item.setClimaCrosses(_tmpClimaCrossesCollection);
          _result.add(_item);
        }
        // Marks the transaction successful just before returning. Any exception thrown earlier
        // skips this line, and endTransaction then ends the transaction without it being marked
        // successful.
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

  // Runs the same steps as getAll for a single id and returns null when no row matches.
  @Override
  public DeviceMeshAndCrossLink load(final long deviceId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite bind positions start at 1, so deviceId fills the single placeholder.
    _statement.bindLong(_argIndex, deviceId);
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
        final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
        final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionContactCrosses = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionClimaCrosses = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        // Every row matches id = deviceId, so each map ends up with at most one key, deviceId.
        // When no row matches, both maps stay empty and the helpers return without querying.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshCrossLink> _tmpRelation = _collectionContactCrosses.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<DeviceMeshCrossLink>();
              _collectionContactCrosses.put(_tmpKey, _tmpRelation);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DeviceMeshCrossLink> _tmpRelation_1 = _collectionClimaCrosses.get(_tmpKey_1);
            if (_tmpRelation_1 == null) {
              _tmpRelation_1 = new ArrayList<DeviceMeshCrossLink>();
              _collectionClimaCrosses.put(_tmpKey_1, _tmpRelation_1);
            }
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_collectionContactCrosses);
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLinkAlias(_collectionClimaCrosses);
        final DeviceMeshAndCrossLink _result;
        // Only the first row is read; any later rows are ignored. With no rows, _result becomes
        // null.
        if (_cursor.moveToFirst()) {
          final DeviceMesh _tmpDeviceMesh;
          if (!(_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfApptype) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIdAmbient) && _cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfId))) {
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
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicastAddress;
            _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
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
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp_2 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp_2 != 0;
            }
            final long _tmpIdAmbient;
            _tmpIdAmbient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpIdPlant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpIdPlant = null;
            } else {
              _tmpIdPlant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicastAddressCross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicastAddressCross = null;
            } else {
              _tmpUnicastAddressCross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            if (_tmp_3 == null) {
              _tmpHidden = null;
            } else {
              _tmpHidden = _tmp_3 != 0;
            }
            _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicastAddress,_tmpApptype,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpIdAmbient,_tmpIdPlant,_tmpUnicastAddressCross,_tmpHidden);
            _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
          }  else  {
            _tmpDeviceMesh = null;
          }
          // The lookups and empty-list fallbacks work as in getAll, so a found row always carries
          // two non-null lists.
          ArrayList<DeviceMeshCrossLink> _tmpContactCrossesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpContactCrossesCollection = _collectionContactCrosses.get(_tmpKey_1);
          }
          if (_tmpContactCrossesCollection == null) {
            _tmpContactCrossesCollection = new ArrayList<DeviceMeshCrossLink>();
          }
          ArrayList<DeviceMeshCrossLink> _tmpClimaCrossesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpClimaCrossesCollection = _collectionClimaCrosses.get(_tmpKey_2);
          }
          if (_tmpClimaCrossesCollection == null) {
            _tmpClimaCrossesCollection = new ArrayList<DeviceMeshCrossLink>();
          }
          _result = new DeviceMeshAndCrossLink();
          _result.setDeviceMesh(_tmpDeviceMesh);
          _result.setContactCrosses(_tmpContactCrossesCollection);
          _result.setClimaCrosses(_tmpClimaCrossesCollection);
        } else {
          _result = null;
        }
        // The transaction is marked successful even when the result is null.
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

  // Reports that the database supplies no type converters. DeviceTypeConverter and
  // ApplicationTypeConverter are called statically above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adds to each list in _map the device_mesh_cross_link rows whose id_source_device_mesh equals
  // that list's key. Keys found in no link keep their empty list.
  private void __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(
      final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _map) {
    // With no keys there is nothing to fetch, so the method returns without building or running a
    // query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement are split into chunks of MAX_BIND_PARAMETER_CNT, and each
    // chunk is handled by a recursive call. For example, with limit*2+5 keys there are three
    // calls: two with limit keys each and one with the remaining 5. The inner maps hold the same
    // list objects, so rows still land in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks that fit SQLite's bind parameter limit
      LongSparseArray<ArrayList<DeviceMeshCrossLink>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_tmpInnerMap);
          // The finished chunk has already been queried, so a fresh map starts the next chunk.
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries any partial last chunk, such as the 5 leftover keys in the example above.
      if (_tmpIndex > 0) {
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLink(_tmpInnerMap);
      }
      // Returns here so the oversized map is never bound as a single statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed in a fixed order that matches the hard-coded indices 0 to 5 used when
    // reading rows.
    _stringBuilder.append("SELECT `id_source_device_mesh`,`id_dest_device_mesh`,`source_element`,`dest_element`,`sourceAdditionalSfIndex`,`id` FROM `device_mesh_cross_link` WHERE `id_source_device_mesh` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so the IN list length always equals the number of bound
    // arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, and placeholder i+1 receives keyAt(i).
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs without opening a transaction, so it relies on the one opened by getAll or load.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. If it is absent, the method returns and every list
      // stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_source_device_mesh");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are safe because the SELECT above names these six columns in this order.
      final int _cursorIndexOfIdSourceDeviceMesh = 0;
      final int _cursorIndexOfIdDestDeviceMesh = 1;
      final int _cursorIndexOfSourceElement = 2;
      final int _cursorIndexOfDestElement = 3;
      final int _cursorIndexOfSourceAdditionalSfIndex = 4;
      final int _cursorIndexOfId = 5;
      while (_cursor.moveToNext()) {
        // Rows with a null key, or a key that is not in the map, are skipped and not added to any
        // list.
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
            _tmpSourceElement = _cursor.getInt(_cursorIndexOfSourceElement);
            final int _tmpDestElement;
            _tmpDestElement = _cursor.getInt(_cursorIndexOfDestElement);
            final int _tmpSourceAdditionalSfIndex;
            _tmpSourceAdditionalSfIndex = _cursor.getInt(_cursorIndexOfSourceAdditionalSfIndex);
            // The link is built from five values, and its own id is set afterward, as with
            // DeviceMesh.
            _item_1 = new DeviceMeshCrossLink(_tmpIdSourceDeviceMesh,_tmpIdDestDeviceMesh,_tmpSourceElement,_tmpDestElement,_tmpSourceAdditionalSfIndex);
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            // Appends to the list registered by the caller, which is the same object that is later
            // attached to the item.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if reading a row throws.
      _cursor.close();
    }
  }

  // Mirrors the helper above but matches on id_dest_device_mesh, so each link is grouped under its
  // destination device and fills the second map.
  private void __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLinkAlias(
      final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Uses the same chunking as the source-side helper and recurses on this method, so chunked
    // results also match on the destination column.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks that fit SQLite's bind parameter limit
      LongSparseArray<ArrayList<DeviceMeshCrossLink>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLinkAlias(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdeviceMeshCrossLinkAscomTalrarenP406DataModelEntitiesDeviceMeshCrossLinkAlias(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list and order are the same as in the source-side query; only the WHERE column
    // differs.
    _stringBuilder.append("SELECT `id_source_device_mesh`,`id_dest_device_mesh`,`source_element`,`dest_element`,`sourceAdditionalSfIndex`,`id` FROM `device_mesh_cross_link` WHERE `id_dest_device_mesh` IN (");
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
      // The grouping key is read from the destination column, which is what places each link in
      // the list of the device it points to.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_dest_device_mesh");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the SELECT order, so the source column is still index 0 even though
      // grouping uses index 1.
      final int _cursorIndexOfIdSourceDeviceMesh = 0;
      final int _cursorIndexOfIdDestDeviceMesh = 1;
      final int _cursorIndexOfSourceElement = 2;
      final int _cursorIndexOfDestElement = 3;
      final int _cursorIndexOfSourceAdditionalSfIndex = 4;
      final int _cursorIndexOfId = 5;
      while (_cursor.moveToNext()) {
        // As above, rows whose destination id is null or not in the map are skipped.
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
            _tmpSourceElement = _cursor.getInt(_cursorIndexOfSourceElement);
            final int _tmpDestElement;
            _tmpDestElement = _cursor.getInt(_cursorIndexOfDestElement);
            final int _tmpSourceAdditionalSfIndex;
            _tmpSourceAdditionalSfIndex = _cursor.getInt(_cursorIndexOfSourceAdditionalSfIndex);
            _item_1 = new DeviceMeshCrossLink(_tmpIdSourceDeviceMesh,_tmpIdDestDeviceMesh,_tmpSourceElement,_tmpDestElement,_tmpSourceAdditionalSfIndex);
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            // Adds the link to the destination device's shared list, which the caller later
            // attaches to the item.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor whether reading finished or threw.
      _cursor.close();
    }
  }
}
