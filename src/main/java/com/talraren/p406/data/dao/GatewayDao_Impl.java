/*
 * Maps Gateway objects to rows of the `gateway` table and back, over a Room database. The
 * constructor builds three statement adapters that bind a Gateway's nine string fields to insert,
 * delete and update SQL. insert, delete and update each wrap their adapter in a transaction. The
 * read methods share one pattern: acquire a pooled query, bind any argument, run it, resolve the
 * column indexes by name, then turn each row into a Gateway with SQL NULL kept as Java null. The
 * getAllGateways and getGatewayFromPlantId variants return LiveData that re-runs the query when
 * the table changes. The Sync variants run at once on the calling thread.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.Gateway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GatewayDao against the RoomDatabase given to its constructor. Every column is read
 * and written as a String, so no type converters are needed.
 */
public final class GatewayDao_Impl implements GatewayDao {
  /**
   * Database that every adapter and query runs against; it also supplies transactions and the
   * invalidation tracker used by the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT statement adapter; it compiles its SQL from createQuery and fills the nine
   * placeholders through bind.
   */
  private final EntityInsertionAdapter<Gateway> __insertionAdapterOfGateway;

  /**
   * Adapter that deletes one row, chosen only by the entity's duid.
   */
  private final EntityDeletionOrUpdateAdapter<Gateway> __deletionAdapterOfGateway;

  /**
   * Adapter that rewrites every column of the row whose duid equals the entity's duid.
   */
  private final EntityDeletionOrUpdateAdapter<Gateway> __updateAdapterOfGateway;

  /**
   * Builds the three adapters once, so each DAO instance reuses their compiled statements for
   * later writes.
   */
  public GatewayDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions 1 to 9 follow the column order in the INSERT text below, and bind must
    // fill them in that same order.
    this.__insertionAdapterOfGateway = new EntityInsertionAdapter<Gateway>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict on the new row fail the statement and raise an
        // exception, instead of replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `gateway` (`duid`,`display_name`,`model`,`software_version`,`hardware_version`,`deviceindex`,`net_key`,`app_key`,`id_plant`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Binds each getter to its 1-based placeholder, one column per position. A null field is
      // bound as SQL NULL, because bindString cannot take null.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Gateway value) {
        if (value.getDuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDuid());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay_name());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getSoftware_version() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSoftware_version());
        }
        if (value.getHardware_version() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHardware_version());
        }
        if (value.getDeviceindex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceindex());
        }
        if (value.getNet_key() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNet_key());
        }
        if (value.getApp_key() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApp_key());
        }
        // id_plant is position 9 and the last column; if a column is added, both the SQL and this
        // binding sequence must grow together.
        if (value.getId_plant() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId_plant());
        }
      }
    };
    // Deletion matches on duid alone, so no other field of the passed Gateway affects which row is
    // removed.
    this.__deletionAdapterOfGateway = new EntityDeletionOrUpdateAdapter<Gateway>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `gateway` WHERE `duid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Gateway value) {
        // When duid is null, `duid = ?` compares against NULL. In SQL that comparison is never
        // true, so no row is deleted.
        if (value.getDuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDuid());
        }
      }
    };
    // Positions 1 to 9 set the new column values, and position 10 selects the target row by duid.
    this.__updateAdapterOfGateway = new EntityDeletionOrUpdateAdapter<Gateway>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses the same duid that position 1 writes back. Updating Gateway "A"
        // therefore rewrites row "A" and keeps its key as "A". If no row has duid "A", nothing
        // changes.
        return "UPDATE OR ABORT `gateway` SET `duid` = ?,`display_name` = ?,`model` = ?,`software_version` = ?,`hardware_version` = ?,`deviceindex` = ?,`net_key` = ?,`app_key` = ?,`id_plant` = ? WHERE `duid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Gateway value) {
        // Binding order must match the SET list exactly: duid, display_name, model,
        // software_version, hardware_version, deviceindex, net_key, app_key, id_plant.
        if (value.getDuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDuid());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay_name());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getSoftware_version() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSoftware_version());
        }
        if (value.getHardware_version() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHardware_version());
        }
        if (value.getDeviceindex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceindex());
        }
        if (value.getNet_key() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNet_key());
        }
        if (value.getApp_key() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getApp_key());
        }
        if (value.getId_plant() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId_plant());
        }
        // Position 10 fills the WHERE placeholder. It repeats the duid bound at position 1, so the
        // row key is read from the same getter twice.
        if (value.getDuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDuid());
        }
      }
    };
  }

  /**
   * Inserts one Gateway in its own transaction. If the insert throws, for example on an aborted
   * conflict, the transaction is never marked successful and endTransaction rolls it back.
   */
  @Override
  public void insert(final Gateway gateway) {
    // Room's guard against running this blocking call inside a suspending transaction; it must
    // come before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the pooled INSERT with the entity's fields bound by the insertion adapter's bind.
      __insertionAdapterOfGateway.insert(gateway);
      // Marks the transaction for commit. This is reached only if the insert returned without
      // throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, committing it when it was marked successful and rolling it
      // back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the Gateway's duid, with the same commit-or-rollback pattern as
   * insert.
   */
  @Override
  public void delete(final Gateway gateway) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE and returns the affected row count, which is discarded here, so
      // deleting a missing row is silent.
      __deletionAdapterOfGateway.handle(gateway);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row whose duid matches, inside a transaction like the other writes.
   */
  @Override
  public void update(final Gateway gateway) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count of updated rows is dropped, so an update that matches no row does not
      // signal failure.
      __updateAdapterOfGateway.handle(gateway);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every gateway row as observable LiveData. The query runs off the caller's thread
   * whenever the LiveData is active and the table changes.
   */
  @Override
  public LiveData<List<Gateway>> getAllGateways() {
    final String _sql = "SELECT * FROM gateway";
    // Takes a pooled query with zero arguments. This statement is released only in the callable's
    // finalize, because the LiveData may re-run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the `gateway` table. The false argument runs each refresh without wrapping it in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gateway"}, false, new Callable<List<Gateway>>() {
      @Override
      public List<Gateway> call() throws Exception {
        // Runs the query without copying the cursor into memory and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column by name instead of relying on SELECT * order. A missing column
          // throws rather than silently reading the wrong field.
          final int _cursorIndexOfDuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
          final int _cursorIndexOfDeviceindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceindex");
          final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          // Presizes the list to the row count, so an empty table yields an empty list, never
          // null.
          final List<Gateway> _result = new ArrayList<Gateway>(_cursor.getCount());
          // Visits rows in the order SQLite returns them; the SQL has no ORDER BY.
          while (_cursor.moveToNext()) {
            final Gateway _item;
            final String _tmpDuid;
            // isNull is checked first so that a NULL column becomes a null field rather than
            // whatever getString would produce for it.
            if (_cursor.isNull(_cursorIndexOfDuid)) {
              _tmpDuid = null;
            } else {
              _tmpDuid = _cursor.getString(_cursorIndexOfDuid);
            }
            final String _tmpDisplay_name;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplay_name = null;
            } else {
              _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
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
            final String _tmpDeviceindex;
            if (_cursor.isNull(_cursorIndexOfDeviceindex)) {
              _tmpDeviceindex = null;
            } else {
              _tmpDeviceindex = _cursor.getString(_cursorIndexOfDeviceindex);
            }
            final String _tmpNet_key;
            if (_cursor.isNull(_cursorIndexOfNetKey)) {
              _tmpNet_key = null;
            } else {
              _tmpNet_key = _cursor.getString(_cursorIndexOfNetKey);
            }
            final String _tmpApp_key;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpApp_key = null;
            } else {
              _tmpApp_key = _cursor.getString(_cursorIndexOfAppKey);
            }
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            // The constructor arguments follow the same nine-column order as the write adapters,
            // from duid through id_plant.
            _item = new Gateway(_tmpDuid,_tmpDisplay_name,_tmpModel,_tmpSoftware_version,_tmpHardware_version,_tmpDeviceindex,_tmpNet_key,_tmpApp_key,_tmpId_plant);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every refresh, even if mapping throws. The statement itself
          // stays acquired for the next refresh.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when this callable is garbage collected, because the
      // LiveData keeps re-running it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous counterpart of getAllGateways: it runs once on the calling thread and returns a
   * snapshot list.
   */
  @Override
  public List<Gateway> getGateways() {
    final String _sql = "SELECT * FROM gateway";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs after acquire but before the query. If it throws, the acquired statement is
    // not released, because the try block has not been entered yet.
    __db.assertNotSuspendingTransaction();
    // The cursor is read fully into Gateway objects before the finally block closes it, so the
    // returned list does not depend on the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
      final int _cursorIndexOfDeviceindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceindex");
      final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      // The mapping loop below matches the one in getAllGateways row for row; changes to one
      // should be mirrored in the other.
      final List<Gateway> _result = new ArrayList<Gateway>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Gateway _item;
        final String _tmpDuid;
        if (_cursor.isNull(_cursorIndexOfDuid)) {
          _tmpDuid = null;
        } else {
          _tmpDuid = _cursor.getString(_cursorIndexOfDuid);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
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
        final String _tmpDeviceindex;
        if (_cursor.isNull(_cursorIndexOfDeviceindex)) {
          _tmpDeviceindex = null;
        } else {
          _tmpDeviceindex = _cursor.getString(_cursorIndexOfDeviceindex);
        }
        final String _tmpNet_key;
        if (_cursor.isNull(_cursorIndexOfNetKey)) {
          _tmpNet_key = null;
        } else {
          _tmpNet_key = _cursor.getString(_cursorIndexOfNetKey);
        }
        final String _tmpApp_key;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpApp_key = null;
        } else {
          _tmpApp_key = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        _item = new Gateway(_tmpDuid,_tmpDisplay_name,_tmpModel,_tmpSoftware_version,_tmpHardware_version,_tmpDeviceindex,_tmpNet_key,_tmpApp_key,_tmpId_plant);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to the pool; both happen whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes at most one gateway whose id_plant matches the argument. The LiveData emits null when
   * no row matches.
   */
  @Override
  public LiveData<Gateway> getGatewayFromPlantId(final String idPlant) {
    // LIKE matches patterns rather than exact values. A `%` or `_` in idPlant acts as a wildcard,
    // and SQLite's LIKE ignores ASCII case by default, so "p1" also matches "P1".
    final String _sql = "SELECT * FROM gateway WHERE id_plant LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, when the LiveData is created, so every later refresh searches
    // the same value.
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // Re-runs the lookup whenever the `gateway` table is invalidated while observed, for example
    // after insert, update or delete.
    return __db.getInvalidationTracker().createLiveData(new String[]{"gateway"}, false, new Callable<Gateway>() {
      @Override
      public Gateway call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duid");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
          final int _cursorIndexOfDeviceindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceindex");
          final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          final Gateway _result;
          // Only the first row is mapped. If several rows match the pattern, the rest are ignored,
          // and which one comes first is not fixed by the SQL.
          if (_cursor.moveToFirst()) {
            final String _tmpDuid;
            if (_cursor.isNull(_cursorIndexOfDuid)) {
              _tmpDuid = null;
            } else {
              _tmpDuid = _cursor.getString(_cursorIndexOfDuid);
            }
            final String _tmpDisplay_name;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplay_name = null;
            } else {
              _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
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
            final String _tmpDeviceindex;
            if (_cursor.isNull(_cursorIndexOfDeviceindex)) {
              _tmpDeviceindex = null;
            } else {
              _tmpDeviceindex = _cursor.getString(_cursorIndexOfDeviceindex);
            }
            final String _tmpNet_key;
            if (_cursor.isNull(_cursorIndexOfNetKey)) {
              _tmpNet_key = null;
            } else {
              _tmpNet_key = _cursor.getString(_cursorIndexOfNetKey);
            }
            final String _tmpApp_key;
            if (_cursor.isNull(_cursorIndexOfAppKey)) {
              _tmpApp_key = null;
            } else {
              _tmpApp_key = _cursor.getString(_cursorIndexOfAppKey);
            }
            final String _tmpId_plant;
            if (_cursor.isNull(_cursorIndexOfIdPlant)) {
              _tmpId_plant = null;
            } else {
              _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
            }
            _result = new Gateway(_tmpDuid,_tmpDisplay_name,_tmpModel,_tmpSoftware_version,_tmpHardware_version,_tmpDeviceindex,_tmpNet_key,_tmpApp_key,_tmpId_plant);
          } else {
            // No matching row gives a null result, which the LiveData passes on as null.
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

  /**
   * Blocking version of getGatewayFromPlantId. It returns the first row matched by the same LIKE
   * pattern, or null if none matches.
   */
  @Override
  public Gateway getGatewayFromPlantIdSync(final String idPlant) {
    final String _sql = "SELECT * FROM gateway WHERE id_plant LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // If this guard throws, the statement acquired above is never released, because the try block
    // has not started.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
      final int _cursorIndexOfDeviceindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceindex");
      final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final Gateway _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpDuid;
        if (_cursor.isNull(_cursorIndexOfDuid)) {
          _tmpDuid = null;
        } else {
          _tmpDuid = _cursor.getString(_cursorIndexOfDuid);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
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
        final String _tmpDeviceindex;
        if (_cursor.isNull(_cursorIndexOfDeviceindex)) {
          _tmpDeviceindex = null;
        } else {
          _tmpDeviceindex = _cursor.getString(_cursorIndexOfDeviceindex);
        }
        final String _tmpNet_key;
        if (_cursor.isNull(_cursorIndexOfNetKey)) {
          _tmpNet_key = null;
        } else {
          _tmpNet_key = _cursor.getString(_cursorIndexOfNetKey);
        }
        final String _tmpApp_key;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpApp_key = null;
        } else {
          _tmpApp_key = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        _result = new Gateway(_tmpDuid,_tmpDisplay_name,_tmpModel,_tmpSoftware_version,_tmpHardware_version,_tmpDeviceindex,_tmpNet_key,_tmpApp_key,_tmpId_plant);
      } else {
        // A null return means no row matched idPlant, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a gateway by duid on the calling thread, returning the first match or null.
   */
  @Override
  public Gateway getGatewayFromDuidSync(final String duid) {
    // Also uses LIKE, unlike the `=` that the delete and update adapters use. A duid containing
    // `%` or `_` can therefore match other rows, and the match ignores ASCII case.
    final String _sql = "SELECT * FROM gateway WHERE duid LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null duid is bound as NULL, and `duid LIKE NULL` matches no row, so the method returns
    // null.
    if (duid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, duid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duid");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
      final int _cursorIndexOfDeviceindex = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceindex");
      final int _cursorIndexOfNetKey = CursorUtil.getColumnIndexOrThrow(_cursor, "net_key");
      final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_key");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final Gateway _result;
      if (_cursor.moveToFirst()) {
        final String _tmpDuid;
        if (_cursor.isNull(_cursorIndexOfDuid)) {
          _tmpDuid = null;
        } else {
          _tmpDuid = _cursor.getString(_cursorIndexOfDuid);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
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
        final String _tmpDeviceindex;
        if (_cursor.isNull(_cursorIndexOfDeviceindex)) {
          _tmpDeviceindex = null;
        } else {
          _tmpDeviceindex = _cursor.getString(_cursorIndexOfDeviceindex);
        }
        final String _tmpNet_key;
        if (_cursor.isNull(_cursorIndexOfNetKey)) {
          _tmpNet_key = null;
        } else {
          _tmpNet_key = _cursor.getString(_cursorIndexOfNetKey);
        }
        final String _tmpApp_key;
        if (_cursor.isNull(_cursorIndexOfAppKey)) {
          _tmpApp_key = null;
        } else {
          _tmpApp_key = _cursor.getString(_cursorIndexOfAppKey);
        }
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        _result = new Gateway(_tmpDuid,_tmpDisplay_name,_tmpModel,_tmpSoftware_version,_tmpHardware_version,_tmpDeviceindex,_tmpNet_key,_tmpApp_key,_tmpId_plant);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to a String field and needs no
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
