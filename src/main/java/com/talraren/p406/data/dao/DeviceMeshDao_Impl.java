/*
 * Maps DeviceMesh objects to and from rows of the device_mesh table through Android Room and
 * SQLite. Writes go through three entity adapters and one shared DELETE statement, all built once
 * in the constructor, and each write runs in its own transaction. Reads build a RoomSQLiteQuery,
 * bind arguments in placeholder order and turn each cursor row into a DeviceMesh with the type
 * converters. A read then either returns the result at once, or hands the query to LiveData or a
 * Flow that re-runs it whenever device_mesh changes. One read also loads each device's additional
 * functions, activators and outgoing cross links through three private batch loaders, all inside a
 * single transaction.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
 * Implements DeviceMeshDao against the one RoomDatabase given to the constructor. Every instance
 * method queries, writes or subscribes through that same database object, so an instance stays
 * tied to it for its whole lifetime.
 */
public final class DeviceMeshDao_Impl implements DeviceMeshDao {
  /**
   * Database used for every query, transaction and invalidation subscription below. The three
   * adapters and the shared delete statement are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Binds a DeviceMesh into the INSERT statement and returns the rowid of the new row; only insert
   * uses it.
   */
  private final EntityInsertionAdapter<DeviceMesh> __insertionAdapterOfDeviceMesh;

  /**
   * Deletes by primary key alone; no other field of the passed DeviceMesh is read.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceMesh> __deletionAdapterOfDeviceMesh;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceMesh> __updateAdapterOfDeviceMesh;

  /**
   * Instance converter, unlike the static DeviceTypeConverter and ApplicationTypeConverter calls.
   * Only fetchActivators uses it, to turn the stored activatorFunction text into an
   * ActivatorFunction.
   */
  private final FunctionConverter functionConverter = new FunctionConverter();

  /**
   * Reusable DELETE statement for deleteAll. Each acquire must be paired with a release so the
   * statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the four write statements once, so each write method only has to bind values and run
   * them.
   */
  public DeviceMeshDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceMesh = new EntityInsertionAdapter<DeviceMesh>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, fail the statement with an
        // exception, which insert lets propagate after its transaction rolls back. nullif(?, 0)
        // stores NULL instead of an id of 0, so a DeviceMesh whose id is still 0 is not inserted
        // with a literal 0; any nonzero id is inserted as given.
        return "INSERT OR ABORT INTO `device_mesh` (`udid`,`name`,`type`,`key`,`unicast_address`,`apptype`,`software_version`,`hardware_version`,`status`,`id_ambient`,`id_plant`,`unicast_address_cross`,`hidden`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMesh value) {
        // Placeholder positions 1 to 14 follow the column order in createQuery; reordering columns
        // there without renumbering here would put values in the wrong columns. Each nullable
        // string takes the bindNull branch because bindString does not accept null.
        if (value.getUdid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUdid());
        }
        // name, key, software_version, hardware_version and id_plant are nullable strings and use
        // the same NULL branch as udid.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // DeviceType is stored as the text DeviceTypeConverter.toString returns. A null result is
        // stored as NULL, and every reader below passes the text back through toDeviceType.
        final String _tmp = DeviceTypeConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        // unicast_address and id_ambient come from primitive getters, so they are bound as numbers
        // in every case and never as NULL.
        stmt.bindLong(5, value.getUnicast_address());
        // apptype is stored as the integer ApplicationTypeConverter.toInteger returns. The same
        // converter maps it back on read and also produces the values for the apptype IN lists in
        // the by-type queries.
        final Integer _tmp_1 = ApplicationTypeConverter.toInteger(value.getApptype());
        stmt.bindLong(6, _tmp_1);
        if (value.getSoftware_version() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSoftware_version());
        }
        if (value.getHardware_version() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHardware_version());
        }
        // The nullable Boolean status is kept three-valued: null becomes NULL, true becomes 1 and
        // false becomes 0. Readers turn NULL back into null and any nonzero integer into true.
        final Integer _tmp_2;
        if (value.getStatus() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getStatus() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        stmt.bindLong(10, value.getId_ambient());
        if (value.getId_plant() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId_plant());
        }
        // unicast_address_cross is a nullable Integer. A device without one stores NULL, which
        // never equals anything, so such a device is never returned by the unicast_address_cross =
        // ? lookups.
        if (value.getUnicast_address_cross() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUnicast_address_cross());
        }
        // hidden uses the same null, 1 or 0 encoding as status, for example Boolean.FALSE binds 0.
        final Integer _tmp_3;
        if (value.getHidden() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHidden() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        // id fills the fourteenth placeholder, the one wrapped in nullif in the INSERT text.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__deletionAdapterOfDeviceMesh = new EntityDeletionOrUpdateAdapter<DeviceMesh>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key decides which row goes. If no row has that id, the statement
        // removes nothing and no error is raised.
        return "DELETE FROM `device_mesh` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMesh value) {
        // getId supplies the only bound value.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceMesh = new EntityDeletionOrUpdateAdapter<DeviceMesh>(__db) {
      @Override
      public String createQuery() {
        // The SET list has 14 placeholders and the WHERE clause a fifteenth. Both are bound to the
        // same id, so an update never moves a row to a new key. OR ABORT turns a constraint
        // conflict into an exception.
        return "UPDATE OR ABORT `device_mesh` SET `udid` = ?,`name` = ?,`type` = ?,`key` = ?,`unicast_address` = ?,`apptype` = ?,`software_version` = ?,`hardware_version` = ?,`status` = ?,`id_ambient` = ?,`id_plant` = ?,`unicast_address_cross` = ?,`hidden` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMesh value) {
        // Binds the same 13 data values as the insert adapter at the same positions 1 to 13, so a
        // change to one bind method has to be mirrored in the other.
        if (value.getUdid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUdid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp = DeviceTypeConverter.toString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        stmt.bindLong(5, value.getUnicast_address());
        final Integer _tmp_1 = ApplicationTypeConverter.toInteger(value.getApptype());
        stmt.bindLong(6, _tmp_1);
        if (value.getSoftware_version() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSoftware_version());
        }
        if (value.getHardware_version() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHardware_version());
        }
        final Integer _tmp_2;
        if (value.getStatus() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getStatus() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        stmt.bindLong(10, value.getId_ambient());
        if (value.getId_plant() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId_plant());
        }
        if (value.getUnicast_address_cross() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUnicast_address_cross());
        }
        final Integer _tmp_3;
        if (value.getHidden() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHidden() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        // Position 14 writes id and position 15 selects the row. Both read getId, so if no row has
        // that id, nothing is updated.
        stmt.bindLong(14, value.getId());
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every device_mesh row is removed, across all plants.
        final String _query = "DELETE FROM device_mesh";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeviceMesh deviceMesh) {
    // Room's guard, which throws if the calling thread is inside a suspending transaction, where a
    // blocking call like this is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceMesh.insertAndReturnId(deviceMesh);
      // Marks success only once the id is known; if insertAndReturnId throws, control skips this
      // line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs in finally, so it runs on every path: it commits when marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceMesh deviceMesh) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE. Its affected-row count is dropped, so
      // callers cannot tell whether a row existed.
      __deletionAdapterOfDeviceMesh.handle(deviceMesh);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceMesh deviceMesh) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the count of changed rows is not passed back to the caller.
      __updateAdapterOfDeviceMesh.handle(deviceMesh);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, and that number is not passed on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<DeviceMesh> getDeviceMaxUnicastAddress() {
    final String _sql = "SELECT * FROM device_mesh ORDER BY unicast_address DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the invalidation tracker reports a change to device_mesh,
    // so the LiveData re-emits after any insert, update or delete there. The false argument runs
    // each query outside a transaction. The bound statement is reused on every run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_mesh"}, false, new Callable<DeviceMesh>() {
      @Override
      public DeviceMesh call() throws Exception {
        // The cursor is closed at the end of each run. The statement is kept, because later
        // invalidations run it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if
          // one of these columns is missing, rather than reading a wrong position.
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
          // _result is final and assigned on both branches, so each run yields either one device
          // or null.
          final DeviceMesh _result;
          // Only the first row is read. When moveToFirst returns false there are no rows, and the
          // emitted value is null.
          if(_cursor.moveToFirst()) {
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
            // The type text is read as a nullable String and handed to
            // DeviceTypeConverter.toDeviceType, which receives null for a NULL column.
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
            final int _tmpUnicast_address;
            // unicast_address is read with getInt, the width it was written from.
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_1;
            // apptype is read with getInt and no NULL test. The int is boxed before
            // ApplicationTypeConverter.toApplicationType maps it back.
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            // Decodes the three-valued boolean: NULL gives null, 0 gives false, and any other
            // integer gives true, so a stored 2 reads as true.
            _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpId_ambient;
            // id_ambient is read as a long, the width the write adapters bind it with.
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
            // The constructor takes the thirteen data columns in table order but not id, which is
            // assigned right after through setId.
            _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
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

  @Override
  public DeviceMesh getDeviceMaxUnicastAddressSync() {
    final String _sql = "SELECT * FROM device_mesh ORDER BY unicast_address DESC";
    // acquire takes a query object from Room's pool with room for zero arguments. It must be
    // released exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData readers, this query runs at once. The statement is released together
    // with the cursor in finally, because it is never run again.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final DeviceMesh _result;
      if(_cursor.moveToFirst()) {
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        // status here and hidden below decode NULL as null rather than false, so callers see three
        // possible states for each.
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      // Returns null when device_mesh has no rows.
      return _result;
    } finally {
      // Closes the cursor and then releases the statement. Both run even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMesh> getMeshDevicesSync() {
    final String _sql = "SELECT * FROM device_mesh";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // The list is sized from getCount up front, so it holds every row the loop adds without
      // growing.
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row exactly once and stops
      // at the first false from moveToNext.
      while (_cursor.moveToNext()) {
        final DeviceMesh _item;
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        // Each row becomes a new DeviceMesh that gets its id through setId and is then appended,
        // so the list keeps cursor order.
        _item = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      // Each call returns a new ArrayList, so a caller can change it without affecting other
      // results.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DeviceMesh>> getMeshDevices(final String idPlant) {
    final String _sql = "SELECT * FROM device_mesh where id_plant LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // idPlant is bound once, before the LiveData is built, so every later re-run filters on this
    // same value.
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // Re-runs on any device_mesh change, including changes to rows of other plants, and emits a
    // freshly built list each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_mesh"}, false, new Callable<List<DeviceMesh>>() {
      @Override
      public List<DeviceMesh> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // When nothing matches, the result is an empty list rather than null, so observers
          // always receive a list.
          final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
          // Each run builds a whole new list, so observers get a new list object with every
          // emission rather than an updated one.
          while (_cursor.moveToNext()) {
            final DeviceMesh _item;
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
            final int _tmpUnicast_address;
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
            _item = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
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

  @Override
  public List<DeviceMesh> getMeshDevicesByIdPlantSync(final String idPlant) {
    final String _sql = "SELECT * FROM device_mesh where id_plant LIKE ?";
    // One argument slot is reserved, for idPlant.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // The guard sits after binding and before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMesh _item;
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      // Returns an empty list, never null, when no id_plant matches the pattern.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DeviceMesh> getMeshDevice(final String idPlant, final Long deviceId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ? AND id == ?";
    // Two argument slots: id_plant first, then id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // The second placeholder takes the device id. deviceId is a boxed Long, so the null branch
    // below can actually run, unlike the primitive ids of the other lookups.
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, deviceId);
    }
    // The LiveData holds null whenever the row is missing, for example after the device is
    // deleted, and holds the device again if the row reappears.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_mesh"}, false, new Callable<DeviceMesh>() {
      @Override
      public DeviceMesh call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final DeviceMesh _result;
          // Only the first row is read, even if more than one row matches.
          if(_cursor.moveToFirst()) {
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
            final int _tmpUnicast_address;
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
            _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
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

  @Override
  public LiveData<DeviceMesh> getMeshDeviceById(final long meshId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // meshId is a primitive long, so there is no null branch and the value is bound directly.
    _statement.bindLong(_argIndex, meshId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_mesh"}, false, new Callable<DeviceMesh>() {
      @Override
      public DeviceMesh call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final DeviceMesh _result;
          if(_cursor.moveToFirst()) {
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
            final int _tmpUnicast_address;
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
            _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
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

  @Override
  public DeviceMesh getDeviceById(final long meshId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, meshId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final DeviceMesh _result;
      if(_cursor.moveToFirst()) {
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      // null means no row has meshId, for example after the device was deleted.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<DeviceMesh> getMeshDeviceByUniCastAddressCrossRele(
      final int uniCastAddressCrossRele) {
    final String _sql = "SELECT * FROM device_mesh WHERE unicast_address_cross = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding and compared against the nullable integer
    // column.
    _statement.bindLong(_argIndex, uniCastAddressCrossRele);
    return __db.getInvalidationTracker().createLiveData(new String[]{"device_mesh"}, false, new Callable<DeviceMesh>() {
      @Override
      public DeviceMesh call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final DeviceMesh _result;
          if(_cursor.moveToFirst()) {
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
            final int _tmpUnicast_address;
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
            _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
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

  @Override
  public List<DeviceMesh> getMeshDeviceByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_mesh WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, hence 0 plus the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1, so the element at list position i goes to placeholder i + 1.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Sized from the row count, which can be smaller than ids.size() when some ids have no row
      // or repeat.
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _item_1 = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<DeviceMesh>> getMeshDeviceByUnicastAddressFlow(
      final List<Integer> unicastAddress) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_mesh WHERE unicast_address IN (");
    final int _inputSize = unicastAddress.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Integer elements are widened and bound as longs; a null element binds NULL and matches no
    // row.
    for (Integer _item : unicastAddress) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The false flag runs each query outside a transaction. The string array names device_mesh as
    // the only table whose changes trigger a new query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_mesh"}, new Callable<List<DeviceMesh>>() {
      @Override
      public List<DeviceMesh> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicast_address;
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
            _item_1 = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item_1);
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

  @Override
  public List<DeviceMesh> getMeshDeviceByUnicastAddress(final List<Integer> unicastAddress) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_mesh WHERE unicast_address IN (");
    final int _inputSize = unicastAddress.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : unicastAddress) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _tmpType = DeviceTypeConverter.toDeviceType(_tmp);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _item_1 = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceMesh getMeshDeviceByIdSync(final String idPlant, final long meshId) {
    // = is used here where getMeshDevice writes ==; SQLite treats both as equality.
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // The second slot takes meshId, a primitive, so it has no null branch.
    _argIndex = 2;
    _statement.bindLong(_argIndex, meshId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final DeviceMesh _result;
      if(_cursor.moveToFirst()) {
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceMesh getCurrentMeshDeviceAssociate(final int unicastAddressCrossRele) {
    final String _sql = "SELECT * FROM device_mesh WHERE unicast_address_cross = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unicastAddressCrossRele);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final DeviceMesh _result;
      if(_cursor.moveToFirst()) {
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceMesh getDeviceMeshByUnicastAddress(final int unicastAddress) {
    final String _sql = "SELECT * FROM device_mesh WHERE unicast_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int address is widened to long for binding and compared with the stored integer column.
    _statement.bindLong(_argIndex, unicastAddress);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final DeviceMesh _result;
      if(_cursor.moveToFirst()) {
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      // Returns null when no device has that address in any plant.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMesh> getAmbientMeshDevices(final String idPlant, final long idAmbient) {
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ? AND id_ambient = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    _argIndex = 2;
    // idAmbient is bound as a long, the same width the write adapters use for id_ambient.
    _statement.bindLong(_argIndex, idAmbient);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // A list rather than a single device, so every device in the ambient is returned.
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMesh _item;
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceMesh getDeviceMeshByNameSync(final String idPlant, final long idAmbient,
      final String meshName) {
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ? AND id_ambient = ? AND name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, idAmbient);
    // Arguments are bound in the order their placeholders appear: plant, then ambient, then name.
    _argIndex = 3;
    if (meshName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final DeviceMesh _result;
      // If several names match the pattern, only the first row returned is used.
      if(_cursor.moveToFirst()) {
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceMesh getDeviceMeshByNameCaseSensitiveSync(final String idPlant,
      final String meshName) {
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // A null meshName binds NULL, which never equals a name, so the result is null.
    _argIndex = 2;
    if (meshName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, meshName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final DeviceMesh _result;
      if(_cursor.moveToFirst()) {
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _result = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMesh> getDeviceMeshByAddressSync(final String idPlant, final long address) {
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ? AND unicast_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    _argIndex = 2;
    // address is a long here while unicast_address is written and read as an int; SQLite compares
    // the two numerically.
    _statement.bindLong(_argIndex, address);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMesh _item;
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMesh> getMeshDevicesInAmbientSync(final String plantId, final long ambientId) {
    final String _sql = "SELECT * FROM device_mesh WHERE id_plant = ? and id_ambient = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (plantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plantId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, ambientId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceMesh _item;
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
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_1);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_2 == null ? null : _tmp_2 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceMesh> getMeshDevicesByTypeSync(final String idPlant,
      final List<? extends ApplicationType> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_mesh where id_plant = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND apptype in(");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // 1 + size: one fixed argument for id_plant comes before the type list, which therefore starts
    // at index 2.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    _argIndex = 2;
    // Types are bound in list order. A type repeated in the list only repeats a value in the IN
    // set and does not duplicate rows.
    for (ApplicationType _item : types) {
      final Integer _tmp = ApplicationTypeConverter.toInteger(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // The local names are shifted by one here because _tmp was already taken by the type
        // binding above.
        _tmpType = DeviceTypeConverter.toDeviceType(_tmp_1);
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final int _tmpUnicast_address;
        _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
        final ApplicationType _tmpApptype;
        final Integer _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfApptype);
        _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_2);
        final String _tmpSoftware_version;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftware_version = null;
        } else {
          _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        final String _tmpHardware_version;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardware_version = null;
        } else {
          _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final Boolean _tmpStatus;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
        }
        _tmpStatus = _tmp_3 == null ? null : _tmp_3 != 0;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final Integer _tmpUnicast_address_cross;
        if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
          _tmpUnicast_address_cross = null;
        } else {
          _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
        }
        _tmpHidden = _tmp_4 == null ? null : _tmp_4 != 0;
        _item_1 = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<DeviceMesh>> getMeshDevicesByType(final String idPlant,
      final List<? extends ApplicationType> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_mesh where id_plant = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND apptype in(");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    _argIndex = 2;
    for (ApplicationType _item : types) {
      final Integer _tmp = ApplicationTypeConverter.toInteger(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    // Only device_mesh is watched, so changes to the other device_mesh tables alone do not cause a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_mesh"}, new Callable<List<DeviceMesh>>() {
      @Override
      public List<DeviceMesh> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final List<DeviceMesh> _result = new ArrayList<DeviceMesh>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp_1);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicast_address;
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_2);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_3 == null ? null : _tmp_3 != 0;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_4 == null ? null : _tmp_4 != 0;
            _item_1 = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item_1);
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

  @Override
  public List<DeviceMeshAndInterfaceContactFunctions> getMeshDevicesWithFunctionsByTypeSync(
      final String idPlant, final List<? extends ApplicationType> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_mesh where id_plant = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND apptype in(");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    _argIndex = 2;
    for (ApplicationType _item : types) {
      final Integer _tmp = ApplicationTypeConverter.toInteger(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the main query so the relation loaders, which query through the
    // same __db, run inside it too.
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
        // Three maps keyed by device id. Each value is the list that will receive that device's
        // related rows. LongSparseArray keeps its keys sorted, and the loaders bind them in that
        // order.
        final LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _collectionFunctions = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>();
        final LongSparseArray<ArrayList<DeviceMeshActivator>> _collectionActivators = new LongSparseArray<ArrayList<DeviceMeshActivator>>();
        final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _collectionLinks = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>();
        // First pass: register each non-null device id in all three maps with an empty list. An id
        // seen twice keeps its first list, so each id is queried only once per loader.
        while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceMeshSystemFunction> _tmpFunctionsCollection = _collectionFunctions.get(_tmpKey);
              if (_tmpFunctionsCollection == null) {
                _tmpFunctionsCollection = new ArrayList<DeviceMeshSystemFunction>();
                _collectionFunctions.put(_tmpKey, _tmpFunctionsCollection);
              }
            }
            // The same id is registered in the activators map.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceMeshActivator> _tmpActivatorsCollection = _collectionActivators.get(_tmpKey_1);
              if (_tmpActivatorsCollection == null) {
                _tmpActivatorsCollection = new ArrayList<DeviceMeshActivator>();
                _collectionActivators.put(_tmpKey_1, _tmpActivatorsCollection);
              }
            }
            // And in the cross-link map, so all three maps end up with the same key set.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<DeviceMeshCrossLink> _tmpLinksCollection = _collectionLinks.get(_tmpKey_2);
              if (_tmpLinksCollection == null) {
                _tmpLinksCollection = new ArrayList<DeviceMeshCrossLink>();
                _collectionLinks.put(_tmpKey_2, _tmpLinksCollection);
              }
            }
        }
        // Rewinds to before the first row so the second loop starts from the top again. Without
        // it, the second loop's first moveToNext would return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // Each loader fills the lists already stored in its map, so the lists gathered above are
        // the ones handed to the results below. The order of the three calls does not change the
        // result, since each touches only its own map and table.
        fetchAdditionalFunctions(_collectionFunctions);
        fetchActivators(_collectionActivators);
        fetchCrossLinks(_collectionLinks);
        // One result per device row, in cursor order.
        final List<DeviceMeshAndInterfaceContactFunctions> _result = new ArrayList<DeviceMeshAndInterfaceContactFunctions>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DeviceMeshAndInterfaceContactFunctions _item_1;
          final DeviceMesh _tmpInterfaceDevice;
          // A DeviceMesh is built unless every column of the row is NULL. A row with any non-null
          // column, including the normal case of a non-null id, yields a device.
          if (_cursor.isNull(_cursorIndexOfUdid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfUnicastAddress) && _cursor.isNull(_cursorIndexOfApptype) && _cursor.isNull(_cursorIndexOfSoftwareVersion) && _cursor.isNull(_cursorIndexOfHardwareVersion) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfIdAmbient) && _cursor.isNull(_cursorIndexOfIdPlant) && _cursor.isNull(_cursorIndexOfUnicastAddressCross) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfId)) {
            _tmpInterfaceDevice = null;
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = DeviceTypeConverter.toDeviceType(_tmp_1);
            final String _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpUnicast_address;
            _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
            final ApplicationType _tmpApptype;
            final Integer _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfApptype);
            _tmpApptype = ApplicationTypeConverter.toApplicationType(_tmp_2);
            final String _tmpSoftware_version;
            if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
              _tmpSoftware_version = null;
            } else {
              _tmpSoftware_version = _cursor.getString(_cursorIndexOfSoftwareVersion);
            }
            final String _tmpHardware_version;
            if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
              _tmpHardware_version = null;
            } else {
              _tmpHardware_version = _cursor.getString(_cursorIndexOfHardwareVersion);
            }
            final Boolean _tmpStatus;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpStatus = _tmp_3 == null ? null : _tmp_3 != 0;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            final Integer _tmpUnicast_address_cross;
            if (_cursor.isNull(_cursorIndexOfUnicastAddressCross)) {
              _tmpUnicast_address_cross = null;
            } else {
              _tmpUnicast_address_cross = _cursor.getInt(_cursorIndexOfUnicastAddressCross);
            }
            final Boolean _tmpHidden;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHidden)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            }
            _tmpHidden = _tmp_4 == null ? null : _tmp_4 != 0;
            _tmpInterfaceDevice = new DeviceMesh(_tmpUdid,_tmpName,_tmpType,_tmpKey_3,_tmpUnicast_address,_tmpApptype,_tmpSoftware_version,_tmpHardware_version,_tmpStatus,_tmpId_ambient,_tmpId_plant,_tmpUnicast_address_cross,_tmpHidden);
            _tmpInterfaceDevice.setId(_cursor.getLong(_cursorIndexOfId));
          }
          final ArrayList<DeviceMeshSystemFunction> _tmpFunctionsCollection_1;
          // The functions list is looked up by id. A null id, or an id missing from the map, gives
          // a new empty list instead, so setFunctions never receives null.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpFunctionsCollection_1 = _collectionFunctions.get(_cursor.getLong(_cursorIndexOfId));
          } else {
            _tmpFunctionsCollection_1 = null;
          }
          final ArrayList<DeviceMeshSystemFunction> _tmpFunctionsCollection_2 = _tmpFunctionsCollection_1 != null ? _tmpFunctionsCollection_1 : new ArrayList<DeviceMeshSystemFunction>();
          final ArrayList<DeviceMeshActivator> _tmpActivatorsCollection_1;
          // Activators follow the same rule: the filled list from the map, or else a new empty
          // list.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpActivatorsCollection_1 = _collectionActivators.get(_cursor.getLong(_cursorIndexOfId));
          } else {
            _tmpActivatorsCollection_1 = null;
          }
          final ArrayList<DeviceMeshActivator> _tmpActivatorsCollection_2 = _tmpActivatorsCollection_1 != null ? _tmpActivatorsCollection_1 : new ArrayList<DeviceMeshActivator>();
          final ArrayList<DeviceMeshCrossLink> _tmpLinksCollection_1;
          // Cross links likewise; a device that is never the source of a link gets an empty list.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            _tmpLinksCollection_1 = _collectionLinks.get(_cursor.getLong(_cursorIndexOfId));
          } else {
            _tmpLinksCollection_1 = null;
          }
          final ArrayList<DeviceMeshCrossLink> _tmpLinksCollection_2 = _tmpLinksCollection_1 != null ? _tmpLinksCollection_1 : new ArrayList<DeviceMeshCrossLink>();
          // deviceMesh is assigned directly as a field, while the three lists go through setters.
          _item_1 = new DeviceMeshAndInterfaceContactFunctions();
          _item_1.deviceMesh = _tmpInterfaceDevice;
          _item_1.setFunctions(_tmpFunctionsCollection_2);
          _item_1.setActivators(_tmpActivatorsCollection_2);
          _item_1.setLinks(_tmpLinksCollection_2);
          _result.add(_item_1);
        }
        // Marked successful only after both passes and all three loaders have finished. An
        // exception anywhere earlier skips this line and leaves endTransaction to roll back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list. The mappings here call static methods on DeviceTypeConverter and
   * ApplicationTypeConverter and use the FunctionConverter this class creates itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the device_mesh_additional_function rows whose id_device_mesh is
   * that list's key. Keys with no rows keep their empty list, and an empty map returns at once
   * without querying.
   */
  private void fetchAdditionalFunctions(
      final LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // A map larger than RoomDatabase.MAX_BIND_PARAMETER_CNT is split into chunks of at most that
    // many keys, each loaded by a recursive call, so no single query binds more arguments than
    // that limit. With a limit N and 2N + 5 keys, the loop makes calls with N, N and then 5 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceMeshSystemFunction>> _tmpInnerMap= new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex= 0;
      int _mapIndex= 0;
      final int _limit= _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so rows added by the recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once and a fresh chunk map started; _tmpIndex counts the keys in
        // the current chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchAdditionalFunctions(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshSystemFunction>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more is sent.
      if (_tmpIndex > 0) {
        fetchAdditionalFunctions(_tmpInnerMap);
      }
      // Returns so the oversized map is not also queried directly below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The order of the selected columns sets the positions 0 to 4 read below, so this list and
    // those constants must change together.
    _stringBuilder.append("SELECT `index_id`,`id_device_mesh`,`name`,`applicationType`,`id` FROM `device_mesh_additional_function` WHERE `id_device_mesh` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here; when called from getMeshDevicesWithFunctionsByTypeSync, this
    // query runs inside that method's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the key column by name. If it is not found, the method returns with the lists
      // unchanged, and finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id_device_mesh");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIndexId = 0;
      final int _cursorIndexOfIdDeviceMesh = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfApplicationType = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A row with a NULL id_device_mesh belongs to no device and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DeviceMeshSystemFunction> _tmpRelation = _map.get(_tmpKey);
        // Only rows whose key has a list in _map are added.
        if (_tmpRelation != null) {
          final DeviceMeshSystemFunction _item_1;
          final int _tmpIndexId;
          _tmpIndexId = _cursor.getInt(_cursorIndexOfIndexId);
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
          // applicationType is kept as the raw stored String, unlike device_mesh's apptype column,
          // which goes through ApplicationTypeConverter. The row id is set after construction.
          _item_1 = new DeviceMeshSystemFunction(_tmpIndexId,_tmpIdDeviceMesh,_tmpName,_tmpApplicationType);
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the device_mesh_activator rows for that device id. It returns at
   * once for an empty map and splits oversized maps, just as fetchAdditionalFunctions does.
   */
  private void fetchActivators(final LongSparseArray<ArrayList<DeviceMeshActivator>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks of at most MAX_BIND_PARAMETER_CNT keys, each handled by a recursive call that shares
    // the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceMeshActivator>> _tmpInnerMap= new LongSparseArray<ArrayList<DeviceMeshActivator>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex= 0;
      int _mapIndex= 0;
      final int _limit= _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchActivators(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshActivator>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchActivators(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // These six columns, in this order, set the fixed positions 0 to 5 below.
    _stringBuilder.append("SELECT `id_device_mesh`,`name`,`index`,`activatorFunction`,`enabled`,`id` FROM `device_mesh_activator` WHERE `id_device_mesh` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column cannot be found, no activator is added and every list stays empty.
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
        final long _tmpKey;
        // Activator rows without a device id are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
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
          // index is nullable and kept as an Integer, so a NULL index stays null.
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
          // The stored activatorFunction text, or null, goes through this class's
          // FunctionConverter to become an ActivatorFunction.
          _tmpActivatorFunction = functionConverter.toSceneActivator(_tmp);
          final boolean _tmpEnabled;
          final int _tmp_1;
          // enabled is a primitive boolean: 0 reads as false and any other integer as true, with
          // no null state.
          _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
          _tmpEnabled = _tmp_1 != 0;
          // Unlike the other related rows, the activator receives its id through the constructor
          // rather than setId.
          _item_1 = new DeviceMeshActivator(_tmpIdDeviceMesh,_tmpName,_tmpIndex,_tmpActivatorFunction,_tmpEnabled,_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list with the device_mesh_cross_link rows whose id_source_device_mesh is the key,
   * so a device gets the links it is the source of. Links where the device is only the destination
   * are not loaded into its list.
   */
  private void fetchCrossLinks(
      final LongSparseArray<ArrayList<DeviceMeshCrossLink>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized maps into chunks in the same way as the other two loaders.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DeviceMeshCrossLink>> _tmpInnerMap= new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex= 0;
      int _mapIndex= 0;
      final int _limit= _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchCrossLinks(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DeviceMeshCrossLink>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchCrossLinks(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Both the filter and the lookup key use id_source_device_mesh; id_dest_device_mesh is read
    // only as data.
    _stringBuilder.append("SELECT `id_source_device_mesh`,`id_dest_device_mesh`,`source_element`,`dest_element`,`sourceAdditionalSfIndex`,`id` FROM `device_mesh_cross_link` WHERE `id_source_device_mesh` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if it is missing, the lists stay empty.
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
        final long _tmpKey;
        // Rows with a NULL source id are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DeviceMeshCrossLink> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DeviceMeshCrossLink _item_1;
          final long _tmpIdSourceDeviceMesh;
          // All five link columns are read as primitives with no NULL tests, in the order they
          // were selected.
          _tmpIdSourceDeviceMesh = _cursor.getLong(_cursorIndexOfIdSourceDeviceMesh);
          final long _tmpIdDestDeviceMesh;
          _tmpIdDestDeviceMesh = _cursor.getLong(_cursorIndexOfIdDestDeviceMesh);
          final int _tmpSourceElement;
          _tmpSourceElement = _cursor.getInt(_cursorIndexOfSourceElement);
          final int _tmpDestElement;
          _tmpDestElement = _cursor.getInt(_cursorIndexOfDestElement);
          final int _tmpSourceAdditionalSfIndex;
          _tmpSourceAdditionalSfIndex = _cursor.getInt(_cursorIndexOfSourceAdditionalSfIndex);
          // Built from the five data columns, with the id set afterwards, then added to the source
          // device's list.
          _item_1 = new DeviceMeshCrossLink(_tmpIdSourceDeviceMesh,_tmpIdDestDeviceMesh,_tmpSourceElement,_tmpDestElement,_tmpSourceAdditionalSfIndex);
          _item_1.setId(_cursor.getLong(_cursorIndexOfId));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
