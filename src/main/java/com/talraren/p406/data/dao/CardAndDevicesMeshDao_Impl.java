/*
 * Loads devices together with the cards linked to them, and cards together with the devices linked
 * to them, using the DeviceMeshCardCrossRef junction table on top of a RoomDatabase. Each public
 * query works the same way inside one transaction. It scans its cursor once to gather the distinct
 * parent keys into a LongSparseArray of empty lists, then rewinds. It then calls a relation
 * fetcher that fills those lists through an IN query, split into batches above
 * RoomDatabase.MAX_BIND_PARAMETER_CNT keys, and finally walks the cursor again to build the result
 * objects. Device-to-card links are keyed by unicast_address and card-to-device links by idCard;
 * the only state shared between methods is the __db field.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import com.talraren.p406.data.model.entities.Card;
import com.talraren.p406.data.model.entities.CardAndDevicesMesh;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.data.model.entities.DeviceMeshAndCards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CardAndDevicesMeshDao by hand-mapping cursor columns to DeviceMesh and Card objects.
 * Each method acquires its own RoomSQLiteQuery and releases it, so calls do not share statements
 * or cursors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CardAndDevicesMeshDao_Impl implements CardAndDevicesMeshDao {
  // Database every query runs against; it also owns the transactions that keep each parent query
  // and its relation query on the same snapshot.
  private final RoomDatabase __db;

  // Only stores the database; nothing is queried until a DAO method is called.
  public CardAndDevicesMeshDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty list because the converters in this class are reached through static calls
  // such as DeviceTypeConverter.toDeviceType, so the class needs no converter instances passed in.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the device whose `key` equals keyDevice together with its linked cards, or null when
  // no row matches. Only the first matching row becomes the result, although the card lookup
  // covers the unicast addresses of every matching row.
  @Override
  public DeviceMeshAndCards getCardsByKeyDevice(final String keyDevice) {
    final String _sql = "SELECT * FROM device_mesh WHERE `key` =?";
    // The statement is acquired with one argument slot, matching the single placeholder in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and `key` = NULL is never true in SQL, so the query finds no rows
    // and the method returns null.
    if (keyDevice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyDevice);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction spans the device query and the card query run by __fetchRelationshipCards,
    // so both read the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indexes are resolved by name once, before any row is read; a missing column
        // throws here instead of producing a half-built object.
        final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "apptype");
        final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
        final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
        final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Maps each distinct unicast address to the card list that will be returned for it. Keys
        // are gathered first so the relation query can bind all addresses in one IN clause.
        final LongSparseArray<ArrayList<Card>> _collectionCards = new LongSparseArray<ArrayList<Card>>();
        // First pass: collects keys only; no objects are built yet.
        while (_cursor.moveToNext()) {
          // Rows with a NULL unicast_address get no map entry and later receive an empty card
          // list.
          if (!_cursor.isNull(_cursorIndexOfUnicastAddress)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfUnicastAddress);
            ArrayList<Card> _tmpCardsCollection = _collectionCards.get(_tmpKey);
            // Duplicate addresses reuse the existing list, so each address is queried and filled
            // once. For example, two rows with address 5 share one list.
            if (_tmpCardsCollection == null) {
              _tmpCardsCollection = new ArrayList<Card>();
              _collectionCards.put(_tmpKey, _tmpCardsCollection);
            }
          }
        }
        // Rewinds the cursor that the key pass left past the last row, before it is read again.
        _cursor.moveToPosition(-1);
        // Fills the lists held in _collectionCards in place; the lists read out below are those
        // same objects, now holding their cards.
        __fetchRelationshipCards(_collectionCards);
        final DeviceMeshAndCards _result;
        // Only the first row is mapped; if no row exists the result is null.
        if (_cursor.moveToFirst()) {
          final DeviceMesh _tmpDeviceMesh;
          // A row whose fourteen columns are all NULL yields a null DeviceMesh, but a result
          // object with a card list is still returned.
          if (_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIdAmbient) && _cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfId)) {
            _tmpDeviceMesh = null;
          } else {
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
            // The stored type string, possibly null, is turned into a DeviceType by the converter.
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicastAddress;
            // The address is read as an int for the entity, while the relation map above uses the
            // same column read as a long.
            _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpAppType;
            // The stored integer app type goes through ApplicationTypeConverter.
            _tmpAppType = ApplicationTypeConverter.toApplicationType(_cursor.getInt(_cursorIndexOfAppType));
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
            // Maps the stored status integer to a nullable Boolean: NULL stays null, 0 becomes
            // false, and any other value becomes true (2 gives true).
            _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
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
            final Boolean _tmpIsHidden;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            }
            // Same nullable mapping as status, for the hidden flag.
            _tmpIsHidden = _tmp_2 == null ? null : _tmp_2 != 0;
            _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_1,_tmpUnicastAddress,_tmpAppType,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpIdAmbient,_tmpIdPlant,_tmpUnicastAddressCross,_tmpIsHidden);
            // The id is not a constructor argument, so it is assigned after construction from the
            // id column.
            _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
          }
          final ArrayList<Card> _tmpCardsCollection_1;
          // Looks up the cards collected for this row's address; a NULL address or an address with
          // no links leads to the empty-list fallback below.
          if (!_cursor.isNull(_cursorIndexOfUnicastAddress)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUnicastAddress);
            _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_2);
          } else {
            _tmpCardsCollection_1 = null;
          }
          ArrayList<Card> _tmpCards = _tmpCardsCollection_1;
          // Guarantees the cards property is never null: a device with no linked cards gets an
          // empty list.
          if (_tmpCards == null) {
            _tmpCards = new ArrayList<Card>();
          }
          _result = new DeviceMeshAndCards();
          _result.setDeviceMesh(_tmpDeviceMesh);
          _result.setCards(_tmpCards);
        } else {
          _result = null;
        }
        // Marks the transaction successful before returning; without it endTransaction would roll
        // the transaction back rather than commit it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement is returned to Room's pool even when mapping
        // throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The transaction ends only after the cursor is closed, whether the method returns or
      // throws.
      __db.endTransaction();
    }
  }

  // Same lookup and mapping as getCardsByKeyDevice, but it selects by the numeric id. Because dmId
  // is a primitive long it is always bound with bindLong, so there is no NULL case.
  @Override
  public DeviceMeshAndCards getCardsByDeviceId(final long dmId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dmId);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the device query and the card relation query.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUdid = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "apptype");
        final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
        final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
        final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
        final int _cursorIndexOfUnicastAddressCross = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address_cross");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Maps unicast address to the card list for that address, filled by
        // __fetchRelationshipCards.
        final LongSparseArray<ArrayList<Card>> _collectionCards = new LongSparseArray<ArrayList<Card>>();
        while (_cursor.moveToNext()) {
          // Rows with a NULL address are left out of the relation lookup.
          if (!_cursor.isNull(_cursorIndexOfUnicastAddress)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfUnicastAddress);
            ArrayList<Card> _tmpCardsCollection = _collectionCards.get(_tmpKey);
            if (_tmpCardsCollection == null) {
              _tmpCardsCollection = new ArrayList<Card>();
              _collectionCards.put(_tmpKey, _tmpCardsCollection);
            }
          }
        }
        // Rewinds before the mapping pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshipCards(_collectionCards);
        final DeviceMeshAndCards _result;
        // At most one row is expected for an id; only the first is mapped, and with no row the
        // result is null.
        if (_cursor.moveToFirst()) {
          final DeviceMesh _tmpDeviceMesh;
          // All columns NULL gives a null DeviceMesh inside a non-null result.
          if (_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIdAmbient) && _cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfId)) {
            _tmpDeviceMesh = null;
          } else {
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
            final ApplicationType _tmpAppType;
            _tmpAppType = ApplicationTypeConverter.toApplicationType(_cursor.getInt(_cursorIndexOfAppType));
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
            // NULL stays null, 0 becomes false, and any other stored value becomes true.
            _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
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
            final Boolean _tmpIsHidden;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpIsHidden = _tmp_2 == null ? null : _tmp_2 != 0;
            _tmpDeviceMesh = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_1,_tmpUnicastAddress,_tmpAppType,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpIdAmbient,_tmpIdPlant,_tmpUnicastAddressCross,_tmpIsHidden);
            // The id is set separately because the DeviceMesh constructor does not take it.
            _tmpDeviceMesh.setId(_cursor.getLong(_cursorIndexOfId));
          }
          final ArrayList<Card> _tmpCardsCollection_1;
          // Cards are found through the row's unicast address; with no match an empty list is used
          // below.
          if (!_cursor.isNull(_cursorIndexOfUnicastAddress)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfUnicastAddress);
            _tmpCardsCollection_1 = _collectionCards.get(_tmpKey_2);
          } else {
            _tmpCardsCollection_1 = null;
          }
          ArrayList<Card> _tmpCards = _tmpCardsCollection_1;
          if (_tmpCards == null) {
            _tmpCards = new ArrayList<Card>();
          }
          _result = new DeviceMeshAndCards();
          _result.setDeviceMesh(_tmpDeviceMesh);
          _result.setCards(_tmpCards);
        } else {
          _result = null;
        }
        // Marks the transaction successful so it commits when it ends.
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

  // Returns every row of cards, in cursor order, each paired with the devices linked to it through
  // the junction table. An empty table gives an empty list, never null.
  @Override
  public List<CardAndDevicesMesh> getAll() {
    final String _sql = "SELECT * FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the card query and the device relation query from
    // __fetchRelationshipDeviceMesh.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meshAddress");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfTimed = CursorUtil.getColumnIndexOrThrow(_cursor, "timed");
        final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
        // Maps each distinct idCard to the device list that will be returned for that card.
        final LongSparseArray<ArrayList<DeviceMesh>> _collectionDevices = new LongSparseArray<ArrayList<DeviceMesh>>();
        while (_cursor.moveToNext()) {
          // Cards with a NULL idCard get no entry and end up with an empty device list.
          if (!_cursor.isNull(_cursorIndexOfIdCard)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfIdCard);
            ArrayList<DeviceMesh> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
            // Repeated idCard values share one list, so each id is bound once in the relation
            // query.
            if (_tmpDevicesCollection == null) {
              _tmpDevicesCollection = new ArrayList<DeviceMesh>();
              _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
            }
          }
        }
        // Rewinds so the mapping loop starts again at the first row.
        _cursor.moveToPosition(-1);
        // Fills the device lists in place; the later lookups read these same list objects.
        __fetchRelationshipDeviceMesh(_collectionDevices);
        // The result list is pre-sized to the row count, since exactly one item is added per row.
        final List<CardAndDevicesMesh> _result = new ArrayList<CardAndDevicesMesh>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Card _tmpCard;
          // A row whose six columns are all NULL gives a null Card but still adds an item with an
          // empty device list.
          if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMeshAddress) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTimed) && _cursor.isNull(_cursorIndexOfIdCard)) {
            _tmpCard = null;
          } else {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final int _tmpMeshAddress;
            // meshAddress and type are read directly as ints.
            _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpTimed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTimed);
            // Stored timed values map to a primitive boolean: 0 is false and any non-zero value is
            // true, so 1 gives true.
            _tmpTimed = _tmp != 0;
            final long _tmpIdCard;
            _tmpIdCard = _cursor.getLong(_cursorIndexOfIdCard);
            // idCard is passed to the constructor, unlike DeviceMesh, whose id is set afterwards.
            _tmpCard = new Card(_tmpName,_tmpValue,_tmpMeshAddress,_tmpType,_tmpTimed,_tmpIdCard);
          }
          final ArrayList<DeviceMesh> _tmpDevicesCollection_1;
          // Looks up the devices collected for this card's idCard.
          if (!_cursor.isNull(_cursorIndexOfIdCard)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCard);
            _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_1);
          } else {
            _tmpDevicesCollection_1 = null;
          }
          ArrayList<DeviceMesh> _tmpDevices = _tmpDevicesCollection_1;
          // Guarantees a non-null device list for cards with no links or a NULL idCard.
          if (_tmpDevices == null) {
            _tmpDevices = new ArrayList<DeviceMesh>();
          }
          final CardAndDevicesMesh _item;
          _item = new CardAndDevicesMesh();
          _item.setCard(_tmpCard);
          _item.setDevices(_tmpDevices);
          _result.add(_item);
        }
        // Commits the read transaction before returning the list.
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

  // Runs the same query and mapping as getAll and returns one CardAndDevicesMesh per cards row,
  // with linked devices or an empty list.
  @Override
  public List<CardAndDevicesMesh> getCardAndDevicesForBackup() {
    final String _sql = "SELECT * FROM cards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The card query and the device relation query share one transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meshAddress");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfTimed = CursorUtil.getColumnIndexOrThrow(_cursor, "timed");
        final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
        // Maps idCard to the device list for that card; the fetch below fills these lists in
        // place.
        final LongSparseArray<ArrayList<DeviceMesh>> _collectionDevices = new LongSparseArray<ArrayList<DeviceMesh>>();
        while (_cursor.moveToNext()) {
          // NULL idCard rows are left out of the relation query.
          if (!_cursor.isNull(_cursorIndexOfIdCard)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfIdCard);
            ArrayList<DeviceMesh> _tmpDevicesCollection = _collectionDevices.get(_tmpKey);
            if (_tmpDevicesCollection == null) {
              _tmpDevicesCollection = new ArrayList<DeviceMesh>();
              _collectionDevices.put(_tmpKey, _tmpDevicesCollection);
            }
          }
        }
        // Rewinds after the key pass before rows are mapped.
        _cursor.moveToPosition(-1);
        // Loads linked devices for all collected idCard keys, in batches if needed.
        __fetchRelationshipDeviceMesh(_collectionDevices);
        final List<CardAndDevicesMesh> _result = new ArrayList<CardAndDevicesMesh>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Card _tmpCard;
          // Every column NULL means a null Card in the item.
          if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfMeshAddress) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTimed) && _cursor.isNull(_cursorIndexOfIdCard)) {
            _tmpCard = null;
          } else {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final int _tmpMeshAddress;
            _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpTimed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTimed);
            // Any non-zero stored value makes timed true.
            _tmpTimed = _tmp != 0;
            final long _tmpIdCard;
            _tmpIdCard = _cursor.getLong(_cursorIndexOfIdCard);
            _tmpCard = new Card(_tmpName,_tmpValue,_tmpMeshAddress,_tmpType,_tmpTimed,_tmpIdCard);
          }
          final ArrayList<DeviceMesh> _tmpDevicesCollection_1;
          // A NULL idCard or an idCard without links leads to the empty-list fallback.
          if (!_cursor.isNull(_cursorIndexOfIdCard)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCard);
            _tmpDevicesCollection_1 = _collectionDevices.get(_tmpKey_1);
          } else {
            _tmpDevicesCollection_1 = null;
          }
          ArrayList<DeviceMesh> _tmpDevices = _tmpDevicesCollection_1;
          if (_tmpDevices == null) {
            _tmpDevices = new ArrayList<DeviceMesh>();
          }
          final CardAndDevicesMesh _item;
          _item = new CardAndDevicesMesh();
          _item.setCard(_tmpCard);
          _item.setDevices(_tmpDevices);
          _result.add(_item);
        }
        // Commits before the list is returned.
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

  // Fills each card list in _map with the cards linked to its key, a unicast address, through
  // DeviceMeshCardCrossRef. It must be given a map whose lists the caller will read afterwards,
  // because it returns nothing and only adds to those lists. It starts no transaction of its own
  // and relies on the caller's. An empty map returns at once without a query.
  private void __fetchRelationshipCards(
      @NonNull final LongSparseArray<ArrayList<Card>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT cannot be bound in one statement. The map
    // is therefore split into consecutive batches of at most that many keys, each handled by a
    // recursive call. For a limit L and 2L+5 keys, this makes three calls with L, L and 5 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Card>> _tmpInnerMap = new LongSparseArray<ArrayList<Card>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so cards added during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCards(_tmpInnerMap);
          // A fresh map starts the next batch once a full batch has been fetched.
          _tmpInnerMap = new LongSparseArray<ArrayList<Card>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch; when the key count is an exact multiple of the limit there
      // is none and this is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipCards(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the six card columns followed by the junction's unicast_address, which becomes
    // column 6 and tells which map entry each row belongs to.
    _stringBuilder.append("SELECT `cards`.`name` AS `name`,`cards`.`value` AS `value`,`cards`.`meshAddress` AS `meshAddress`,`cards`.`type` AS `type`,`cards`.`timed` AS `timed`,`cards`.`idCard` AS `idCard`,_junction.`unicast_address` FROM `DeviceMeshCardCrossRef` AS _junction INNER JOIN `cards` ON (_junction.`idCard` = `cards`.`idCard`) WHERE _junction.`unicast_address` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; for three keys the clause becomes IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map index order, so placeholder i holds keyAt(i - 1).
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Rows are read by fixed position rather than by column name, so the indexes below must match
    // the SELECT order.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.unicast_address
      final int _itemKeyIndex = 6;
      // Indexes 0 to 5 follow the order of the card columns in the SELECT list above.
      final int _cursorIndexOfName = 0;
      final int _cursorIndexOfValue = 1;
      final int _cursorIndexOfMeshAddress = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfTimed = 4;
      final int _cursorIndexOfIdCard = 5;
      while (_cursor.moveToNext()) {
        // Junction rows with a NULL address cannot be matched to a map entry and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A card linked to several requested addresses appears in several joined rows and is added
        // to each address's list as a separate Card object.
        final ArrayList<Card> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key is not in this map are ignored.
        if (_tmpRelation != null) {
          final Card _item_1;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final int _tmpMeshAddress;
          _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final boolean _tmpTimed;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfTimed);
          // Non-zero timed values become true.
          _tmpTimed = _tmp != 0;
          final long _tmpIdCard;
          _tmpIdCard = _cursor.getLong(_cursorIndexOfIdCard);
          _item_1 = new Card(_tmpName,_tmpValue,_tmpMeshAddress,_tmpType,_tmpTimed,_tmpIdCard);
          // Appends to the list owned by the caller's map; nothing is returned.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the surrounding transaction stays open for the caller to
      // end.
      _cursor.close();
    }
  }

  // Mirror of __fetchRelationshipCards for the card-to-device direction. Keys are idCard values,
  // and device_mesh rows are joined to the junction on unicast_address. Matching devices are
  // appended to the caller's lists, using the caller's transaction; an empty map returns without
  // querying.
  private void __fetchRelationshipDeviceMesh(
      @NonNull final LongSparseArray<ArrayList<DeviceMesh>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized key sets into batches of at most RoomDatabase.MAX_BIND_PARAMETER_CNT. Each
    // batch goes through a recursive call, with the lists shared with _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceMesh>> _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMesh>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies references only, so devices added for a batch show up in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDeviceMesh(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMesh>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the leftover keys after the last full batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipDeviceMesh(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the fourteen device_mesh columns followed by the junction's idCard, which becomes
    // column 14 and picks the target list for each row.
    _stringBuilder.append("SELECT `device_mesh`.`udid` AS `udid`,`device_mesh`.`name` AS `name`,`device_mesh`.`type` AS `type`,`device_mesh`.`key` AS `key`,`device_mesh`.`unicast_address` AS `unicast_address`,`device_mesh`.`apptype` AS `apptype`,`device_mesh`.`software_version` AS `software_version`,`device_mesh`.`hardware_version` AS `hardware_version`,`device_mesh`.`status` AS `status`,`device_mesh`.`id_ambient` AS `id_ambient`,`device_mesh`.`id_plant` AS `id_plant`,`device_mesh`.`unicast_address_cross` AS `unicast_address_cross`,`device_mesh`.`hidden` AS `hidden`,`device_mesh`.`id` AS `id`,_junction.`idCard` FROM `DeviceMeshCardCrossRef` AS _junction INNER JOIN `device_mesh` ON (_junction.`unicast_address` = `device_mesh`.`unicast_address`) WHERE _junction.`idCard` IN (");
    final int _inputSize = _map.size();
    // One placeholder is added per idCard key.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in map index order to match the placeholders.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.idCard
      final int _itemKeyIndex = 14;
      // Indexes 0 to 13 follow the device column order in the SELECT list; changing that list
      // requires changing these numbers.
      final int _cursorIndexOfUdid = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfKey = 3;
      final int _cursorIndexOfUnicastAddress = 4;
      final int _cursorIndexOfAppType = 5;
      final int _cursorIndexOfSoftwareVersion = 6;
      final int _cursorIndexOfHardwareVersion = 7;
      final int _cursorIndexOfStatus = 8;
      final int _cursorIndexOfIdAmbient = 9;
      final int _cursorIndexOfIdPlant = 10;
      final int _cursorIndexOfUnicastAddressCross = 11;
      final int _cursorIndexOfHidden = 12;
      final int _cursorIndexOfId = 13;
      while (_cursor.moveToNext()) {
        // Junction rows with a NULL idCard are skipped because they cannot be matched to a card.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A device linked to several requested cards appears once per card, each time as a new
        // DeviceMesh object.
        final ArrayList<DeviceMesh> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DeviceMesh _item_1;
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
          // The type string, possibly null, is converted through DeviceTypeConverter.
          _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          }
          final int _tmpUnicastAddress;
          _tmpUnicastAddress = _cursor.getInt(_cursorIndexOfUnicastAddress);
          final ApplicationType _tmpAppType;
          _tmpAppType = ApplicationTypeConverter.toApplicationType(_cursor.getInt(_cursorIndexOfAppType));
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
          // NULL status stays null, 0 becomes false, and any other value becomes true.
          _tmpStatus = _tmp_1 == null ? null : _tmp_1 != 0;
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
          final Boolean _tmpIsHidden;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHidden)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
          }
          // Same mapping for hidden: NULL, zero or non-zero gives null, false or true.
          _tmpIsHidden = _tmp_2 == null ? null : _tmp_2 != 0;
          _item_1 = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_1,_tmpUnicastAddress,_tmpAppType,_tmpSoftwareVersion,_tmpHardwareVersion,_tmpStatus,_tmpIdAmbient,_tmpIdPlant,_tmpUnicastAddressCross,_tmpIsHidden);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          // The id comes from column 13 and is set after construction.
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor; the caller's transaction is ended by the public method that started it.
      _cursor.close();
    }
  }
}
