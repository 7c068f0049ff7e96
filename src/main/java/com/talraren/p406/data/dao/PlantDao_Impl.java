/*
 * Stores, reads and removes rows of the plant table for the app through the Room library, turning
 * each row into a Plant object and back. Writes go through three adapters built once in the
 * constructor, one each for insert, delete-by-id and update, plus one shared statement that
 * empties the table, and each write runs inside its own transaction on the shared database handle.
 * Reads rebuild Plant objects column by column, mapping each flag stored as 0, 1 or NULL to a Java
 * boolean or nullable Boolean. Some reads return LiveData that reruns the query whenever the Plant
 * table changes, others block and return at once, and one runs a caller-built query into Count
 * rows.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.Count;
import com.talraren.p406.data.model.entities.Plant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works against the single database handed to the constructor, so all statements,
 * adapters and observed queries share its connection pool and invalidation tracker.
 */
public final class PlantDao_Impl implements PlantDao {
  /**
   * Database handle used for transactions, queries and change tracking; each adapter and the
   * shared statement are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and reuses it for every insert call; it binds all sixteen columns
   * from a Plant.
   */
  private final EntityInsertionAdapter<Plant> __insertionAdapterOfPlant;

  /**
   * Deletes by primary key only, so every other field of the Plant passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Plant> __deletionAdapterOfPlant;

  /**
   * Rewrites every column of the row whose id matches the Plant's id.
   */
  private final EntityDeletionOrUpdateAdapter<Plant> __updateAdapterOfPlant;

  /**
   * One compiled DELETE that wipes the whole table, acquired and released around each deletePlants
   * call so that calls reuse it instead of recompiling it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePlants;

  /**
   * No SQL runs here; each adapter only remembers its query text and compiles it the first time it
   * is used.
   */
  public PlantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlant = new EntityInsertionAdapter<Plant>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint clash, such as a second row with an existing id, aborts this
        // statement and throws instead of replacing the row. The sixteen placeholders map in order
        // to the sixteen bind indexes below, so a column added here needs a matching index and
        // getter in bind.
        return "INSERT OR ABORT INTO `plant` (`id`,`display_name`,`version`,`status`,`id_user`,`secret`,`timezone`,`isSync_state`,`isInstaller`,`isAdmin`,`meshVerified`,`radioVerified`,`plantVerified`,`isCompatible`,`installerAllowed`,`isRegistered`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plant value) {
        // Bind indexes are 1-based and follow the column order of the INSERT text exactly; a null
        // String is bound as SQL NULL rather than skipped, so the index order never shifts.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay_name());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        // Status is a nullable Boolean with three stored states: true becomes 1, false becomes 0
        // and null becomes SQL NULL, so a missing status survives the round trip as null and does
        // not turn into false.
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // id_user comes from a primitive long, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(5, value.getId_user());
        if (value.getSecret() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecret());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezone());
        }
        // These flags are primitive booleans, so they can only be stored as 1 or 0; for example a
        // Plant that is an installer but not an admin binds 1 at index 9 and 0 at index 10.
        final int _tmp_1;
        _tmp_1 = value.isSync_state() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isInstaller() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // Same three-state mapping as status: a Plant whose meshVerified is null binds NULL at
        // index 11, while true binds 1.
        final Integer _tmp_4;
        if (value.getMeshVerified() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getMeshVerified() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getRadioVerified() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getRadioVerified() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getPlantVerified() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getPlantVerified() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_6);
        }
        // isCompatible and installerAllowed are written as plain 1 or 0 with no null branch,
        // unlike the neighbouring verified flags.
        final int _tmp_7;
        _tmp_7 = value.isCompatible() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getInstallerAllowed() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        // The last column is nullable too; with this bind done, all sixteen placeholders are
        // filled, which the statement needs before it runs.
        final Integer _tmp_9;
        if (value.isRegistered() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isRegistered() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_9);
        }
      }
    };
    this.__deletionAdapterOfPlant = new EntityDeletionOrUpdateAdapter<Plant>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in the match, so a Plant built with just the right id is enough
        // to remove the stored row.
        return "DELETE FROM `plant` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plant value) {
        // A null id binds NULL, and in SQL an equality test against NULL is never true, so such a
        // delete removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPlant = new EntityDeletionOrUpdateAdapter<Plant>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders: the first sixteen set every column and the last selects the row
        // by id. OR ABORT makes a constraint clash throw rather than skip the row.
        return "UPDATE OR ABORT `plant` SET `id` = ?,`display_name` = ?,`version` = ?,`status` = ?,`id_user` = ?,`secret` = ?,`timezone` = ?,`isSync_state` = ?,`isInstaller` = ?,`isAdmin` = ?,`meshVerified` = ?,`radioVerified` = ?,`plantVerified` = ?,`isCompatible` = ?,`installerAllowed` = ?,`isRegistered` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Plant value) {
        // Index 1 sets the id column to the Plant's own id, which is also the value used in the
        // WHERE clause at index 17, so this update never moves a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplay_name());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        // The SET part repeats the insert mapping, so a null status on the Plant overwrites the
        // stored status with NULL rather than leaving it unchanged.
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The primitive id_user is always written, so an update also rewrites the owner column
        // with whatever the Plant holds.
        stmt.bindLong(5, value.getId_user());
        if (value.getSecret() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSecret());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimezone());
        }
        // Primitive flags are rewritten as 1 or 0 on every update; a Plant whose admin flag is
        // false clears a stored 1.
        final int _tmp_1;
        _tmp_1 = value.isSync_state() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isInstaller() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAdmin() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // The nullable verified flags follow the same true/1, false/0, null/NULL rule as on
        // insert.
        final Integer _tmp_4;
        if (value.getMeshVerified() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getMeshVerified() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getRadioVerified() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getRadioVerified() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getPlantVerified() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getPlantVerified() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_6);
        }
        // isCompatible and installerAllowed again take only 1 or 0 here.
        final int _tmp_7;
        _tmp_7 = value.isCompatible() ? 1 : 0;
        stmt.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getInstallerAllowed() ? 1 : 0;
        stmt.bindLong(15, _tmp_8);
        final Integer _tmp_9;
        if (value.isRegistered() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isRegistered() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_9);
        }
        // The seventeenth binding fills the WHERE clause; a null id here matches no row, so the
        // update then changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeletePlants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of the table in a single statement.
        final String _query = "DELETE FROM Plant";
        return _query;
      }
    };
  }

  /**
   * Writes one Plant in its own transaction; the insert either lands in full or, on a constraint
   * clash, throws and leaves the table untouched.
   */
  @Override
  public void insert(final Plant plant) {
    // Room check that this blocking call is not made from inside a suspending transaction, which
    // this synchronous method does not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles or reuses the statement, calls bind with the Plant and executes it;
      // an exception skips the success mark below.
      __insertionAdapterOfPlant.insert(plant);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; on an exception the
      // insert is rolled back and the exception still reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the Plant's id; a Plant with no stored match leaves the table
   * unchanged and raises no error.
   */
  @Override
  public void delete(final Plant plant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method discards, so callers cannot
      // tell whether anything was deleted.
      __deletionAdapterOfPlant.handle(plant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id with every field of this Plant; if no row has
   * that id, nothing changes and no row is inserted.
   */
  @Override
  public void update(final Plant plant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped here too, so an update that hit no row looks
      // the same to the caller as one that did.
      __updateAdapterOfPlant.handle(plant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the plant table in one transaction, reusing the shared compiled DELETE statement.
   */
  @Override
  public void deletePlants() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before the transaction begins, and it must be
    // given back after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlants.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored; running it on an
      // empty table is a harmless no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block so that the shared statement goes back to its slot even when
      // the delete throws; without this, later calls would have to compile a fresh statement.
      __preparedStmtOfDeletePlants.release(_stmt);
    }
  }

  /**
   * Returns an observable list of all plants; the query runs on a background executor when the
   * LiveData is observed and again after any write to the Plant table.
   */
  @Override
  public LiveData<List<Plant>> getPlants() {
    final String _sql = "SELECT * FROM Plant";
    // The statement takes zero arguments and is held for the whole life of the LiveData instead of
    // being released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name list tells the invalidation tracker which table to watch; false means each
    // rerun of the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Plant"}, false, new Callable<List<Plant>>() {
      @Override
      public List<Plant> call() throws Exception {
        // Runs the held statement again on every invalidation and opens a fresh cursor each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the SELECT * column order does
          // not matter; a column missing from the table makes this throw and no list is delivered.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "id_user");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync_state");
          final int _cursorIndexOfInstaller = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstaller");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfMeshVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "meshVerified");
          final int _cursorIndexOfRadioVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "radioVerified");
          final int _cursorIndexOfPlantVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "plantVerified");
          final int _cursorIndexOfIsCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompatible");
          final int _cursorIndexOfInstallerAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "installerAllowed");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
          // The list is sized from the cursor's row count up front; an empty table yields an empty
          // list, never null.
          final List<Plant> _result = new ArrayList<Plant>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Plant _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDisplay_name;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplay_name = null;
            } else {
              _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            // Reads status back as three states: a stored NULL gives null, 0 gives false and any
            // other integer gives true, so a stored 2 would also read as true.
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp != 0;
            }
            final long _tmpId_user;
            // id_user is read with getLong into a primitive, so it always yields a number even
            // though the column could hold something else.
            _tmpId_user = _cursor.getLong(_cursorIndexOfIdUser);
            final String _tmpSecret;
            if (_cursor.isNull(_cursorIndexOfSecret)) {
              _tmpSecret = null;
            } else {
              _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            // Primitive flags use a plain nonzero test with no null branch: 1 reads as true and 0
            // as false.
            final boolean _tmpSync_state;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncState);
            _tmpSync_state = _tmp_1 != 0;
            final boolean _tmpInstaller;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInstaller);
            _tmpInstaller = _tmp_2 != 0;
            final boolean _tmpAdmin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAdmin);
            _tmpAdmin = _tmp_3 != 0;
            // The nullable verified flags keep null when the column is NULL, matching how bind
            // stored them.
            final Boolean _tmpMeshVerified;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMeshVerified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMeshVerified);
            }
            if (_tmp_4 == null) {
              _tmpMeshVerified = null;
            } else {
              _tmpMeshVerified = _tmp_4 != 0;
            }
            final Boolean _tmpRadioVerified;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRadioVerified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRadioVerified);
            }
            if (_tmp_5 == null) {
              _tmpRadioVerified = null;
            } else {
              _tmpRadioVerified = _tmp_5 != 0;
            }
            final Boolean _tmpPlantVerified;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPlantVerified)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfPlantVerified);
            }
            if (_tmp_6 == null) {
              _tmpPlantVerified = null;
            } else {
              _tmpPlantVerified = _tmp_6 != 0;
            }
            final boolean _tmpIsCompatible;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCompatible);
            _tmpIsCompatible = _tmp_7 != 0;
            final boolean _tmpInstallerAllowed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfInstallerAllowed);
            _tmpInstallerAllowed = _tmp_8 != 0;
            final Boolean _tmpIsRegistered;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            if (_tmp_9 == null) {
              _tmpIsRegistered = null;
            } else {
              _tmpIsRegistered = _tmp_9 != 0;
            }
            // Argument order must follow the Plant constructor's parameter order; two values of
            // the same type swapped here would still compile and silently mix up fields.
            _item = new Plant(_tmpId,_tmpDisplay_name,_tmpVersion,_tmpStatus,_tmpId_user,_tmpSecret,_tmpTimezone,_tmpSync_state,_tmpInstaller,_tmpAdmin,_tmpMeshVerified,_tmpRadioVerified,_tmpPlantVerified,_tmpIsCompatible,_tmpInstallerAllowed,_tmpIsRegistered);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound because the
          // callable reuses it on the next invalidation.
          _cursor.close();
        }
      }

      // The held statement goes back to Room's pool only when this callable is garbage-collected,
      // which ties its lifetime to the LiveData that owns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of just the id column of every row, refreshed on any change to the Plant
   * table, in the order SQLite returns rows.
   */
  @Override
  public LiveData<List<String>> getPlantsUid() {
    final String _sql = "SELECT id FROM Plant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Plant"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // With a single selected column, position 0 is always the id, so no lookup by name is
            // needed; a NULL id becomes a null entry in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  /**
   * Blocking version of getPlants that runs once on the calling thread and returns a snapshot that
   * will not update later.
   */
  @Override
  public List<Plant> getAllPlants() {
    final String _sql = "SELECT * FROM Plant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects a call from inside a suspending transaction before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "id_user");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync_state");
      final int _cursorIndexOfInstaller = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstaller");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfMeshVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "meshVerified");
      final int _cursorIndexOfRadioVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "radioVerified");
      final int _cursorIndexOfPlantVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "plantVerified");
      final int _cursorIndexOfIsCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompatible");
      final int _cursorIndexOfInstallerAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "installerAllowed");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
      // Sized from the row count; with no rows the loop never runs and an empty list is returned.
      final List<Plant> _result = new ArrayList<Plant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plant _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // Same three-state mapping as in the observed query: NULL stays null, 0 is false, anything
        // else is true.
        final Boolean _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _tmp != 0;
        }
        final long _tmpId_user;
        _tmpId_user = _cursor.getLong(_cursorIndexOfIdUser);
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        // Primitive flags read with getInt and a nonzero test, so 0 is false and 1 is true.
        final boolean _tmpSync_state;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncState);
        _tmpSync_state = _tmp_1 != 0;
        final boolean _tmpInstaller;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInstaller);
        _tmpInstaller = _tmp_2 != 0;
        final boolean _tmpAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdmin);
        _tmpAdmin = _tmp_3 != 0;
        final Boolean _tmpMeshVerified;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMeshVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMeshVerified);
        }
        if (_tmp_4 == null) {
          _tmpMeshVerified = null;
        } else {
          _tmpMeshVerified = _tmp_4 != 0;
        }
        final Boolean _tmpRadioVerified;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRadioVerified)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRadioVerified);
        }
        if (_tmp_5 == null) {
          _tmpRadioVerified = null;
        } else {
          _tmpRadioVerified = _tmp_5 != 0;
        }
        final Boolean _tmpPlantVerified;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlantVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPlantVerified);
        }
        if (_tmp_6 == null) {
          _tmpPlantVerified = null;
        } else {
          _tmpPlantVerified = _tmp_6 != 0;
        }
        final boolean _tmpIsCompatible;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCompatible);
        _tmpIsCompatible = _tmp_7 != 0;
        final boolean _tmpInstallerAllowed;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInstallerAllowed);
        _tmpInstallerAllowed = _tmp_8 != 0;
        final Boolean _tmpIsRegistered;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsRegistered);
        }
        if (_tmp_9 == null) {
          _tmpIsRegistered = null;
        } else {
          _tmpIsRegistered = _tmp_9 != 0;
        }
        // Constructor order matches the one used in every other reader in this class and must stay
        // in step with Plant.
        _item = new Plant(_tmpId,_tmpDisplay_name,_tmpVersion,_tmpStatus,_tmpId_user,_tmpSecret,_tmpTimezone,_tmpSync_state,_tmpInstaller,_tmpAdmin,_tmpMeshVerified,_tmpRadioVerified,_tmpPlantVerified,_tmpIsCompatible,_tmpInstallerAllowed,_tmpIsRegistered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData readers, this one-shot query gives its statement back to the pool
      // right after use, since nothing will rerun it.
      _statement.release();
    }
  }

  /**
   * Observes the plant whose id matches the argument, emitting a fresh Plant or null after each
   * change to the table.
   */
  @Override
  public LiveData<Plant> getPlantFromId(final String idPlant) {
    // The match uses LIKE rather than =, so SQLite pattern rules apply: % and _ in the argument
    // act as wildcards, and ASCII letters match regardless of case.
    final String _sql = "SELECT * FROM Plant WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, before the LiveData exists, so every rerun looks up the
    // same id; a null argument makes LIKE NULL match no row.
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // Watching the whole Plant table means a write to any plant triggers a rerun, not only a write
    // to the one being watched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Plant"}, false, new Callable<Plant>() {
      @Override
      public Plant call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "id_user");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync_state");
          final int _cursorIndexOfInstaller = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstaller");
          final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfMeshVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "meshVerified");
          final int _cursorIndexOfRadioVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "radioVerified");
          final int _cursorIndexOfPlantVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "plantVerified");
          final int _cursorIndexOfIsCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompatible");
          final int _cursorIndexOfInstallerAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "installerAllowed");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
          final Plant _result;
          // Only the first matching row is read; if the pattern matches several rows, the rest are
          // ignored and which one comes first is up to SQLite, as there is no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDisplay_name;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplay_name = null;
            } else {
              _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            // Status is read as null for NULL, false for 0 and true for any other stored integer.
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            if (_tmp == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _tmp != 0;
            }
            final long _tmpId_user;
            _tmpId_user = _cursor.getLong(_cursorIndexOfIdUser);
            final String _tmpSecret;
            if (_cursor.isNull(_cursorIndexOfSecret)) {
              _tmpSecret = null;
            } else {
              _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            // Primitive flags read with a nonzero test.
            final boolean _tmpSync_state;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncState);
            _tmpSync_state = _tmp_1 != 0;
            final boolean _tmpInstaller;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfInstaller);
            _tmpInstaller = _tmp_2 != 0;
            final boolean _tmpAdmin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAdmin);
            _tmpAdmin = _tmp_3 != 0;
            final Boolean _tmpMeshVerified;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMeshVerified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMeshVerified);
            }
            if (_tmp_4 == null) {
              _tmpMeshVerified = null;
            } else {
              _tmpMeshVerified = _tmp_4 != 0;
            }
            final Boolean _tmpRadioVerified;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRadioVerified)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRadioVerified);
            }
            if (_tmp_5 == null) {
              _tmpRadioVerified = null;
            } else {
              _tmpRadioVerified = _tmp_5 != 0;
            }
            final Boolean _tmpPlantVerified;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPlantVerified)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfPlantVerified);
            }
            if (_tmp_6 == null) {
              _tmpPlantVerified = null;
            } else {
              _tmpPlantVerified = _tmp_6 != 0;
            }
            final boolean _tmpIsCompatible;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCompatible);
            _tmpIsCompatible = _tmp_7 != 0;
            final boolean _tmpInstallerAllowed;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfInstallerAllowed);
            _tmpInstallerAllowed = _tmp_8 != 0;
            final Boolean _tmpIsRegistered;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            if (_tmp_9 == null) {
              _tmpIsRegistered = null;
            } else {
              _tmpIsRegistered = _tmp_9 != 0;
            }
            // Builds the single result with the same constructor order as the list readers.
            _result = new Plant(_tmpId,_tmpDisplay_name,_tmpVersion,_tmpStatus,_tmpId_user,_tmpSecret,_tmpTimezone,_tmpSync_state,_tmpInstaller,_tmpAdmin,_tmpMeshVerified,_tmpRadioVerified,_tmpPlantVerified,_tmpIsCompatible,_tmpInstallerAllowed,_tmpIsRegistered);
          } else {
            // When no row matches, the LiveData emits null, so observers must handle a missing
            // plant, for instance after it is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement bound to idPlant only when the callable is collected, as in the
      // other observed queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one plant by id that returns at once, or null when nothing matches.
   */
  @Override
  public Plant getPlant(final String idPlant) {
    // Uses the same LIKE match as getPlantFromId, so wildcard characters and letter case behave
    // the same way in both.
    final String _sql = "SELECT * FROM Plant WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // The assertion comes after binding but before the query runs, so a bad calling context fails
    // before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "id_user");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync_state");
      final int _cursorIndexOfInstaller = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstaller");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfMeshVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "meshVerified");
      final int _cursorIndexOfRadioVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "radioVerified");
      final int _cursorIndexOfPlantVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "plantVerified");
      final int _cursorIndexOfIsCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompatible");
      final int _cursorIndexOfInstallerAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "installerAllowed");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
      final Plant _result;
      // Reads only the first row the cursor gives; a pattern that matches more rows still returns
      // one Plant.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // A NULL status column yields a null Boolean, not false.
        final Boolean _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _tmp != 0;
        }
        final long _tmpId_user;
        _tmpId_user = _cursor.getLong(_cursorIndexOfIdUser);
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        // Primitive flags use the same nonzero test as in every other reader.
        final boolean _tmpSync_state;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncState);
        _tmpSync_state = _tmp_1 != 0;
        final boolean _tmpInstaller;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInstaller);
        _tmpInstaller = _tmp_2 != 0;
        final boolean _tmpAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdmin);
        _tmpAdmin = _tmp_3 != 0;
        final Boolean _tmpMeshVerified;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMeshVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMeshVerified);
        }
        if (_tmp_4 == null) {
          _tmpMeshVerified = null;
        } else {
          _tmpMeshVerified = _tmp_4 != 0;
        }
        final Boolean _tmpRadioVerified;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRadioVerified)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRadioVerified);
        }
        if (_tmp_5 == null) {
          _tmpRadioVerified = null;
        } else {
          _tmpRadioVerified = _tmp_5 != 0;
        }
        final Boolean _tmpPlantVerified;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlantVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPlantVerified);
        }
        if (_tmp_6 == null) {
          _tmpPlantVerified = null;
        } else {
          _tmpPlantVerified = _tmp_6 != 0;
        }
        final boolean _tmpIsCompatible;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCompatible);
        _tmpIsCompatible = _tmp_7 != 0;
        final boolean _tmpInstallerAllowed;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInstallerAllowed);
        _tmpInstallerAllowed = _tmp_8 != 0;
        final Boolean _tmpIsRegistered;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsRegistered);
        }
        if (_tmp_9 == null) {
          _tmpIsRegistered = null;
        } else {
          _tmpIsRegistered = _tmp_9 != 0;
        }
        // Column values go to the Plant constructor in the same order as elsewhere.
        _result = new Plant(_tmpId,_tmpDisplay_name,_tmpVersion,_tmpStatus,_tmpId_user,_tmpSecret,_tmpTimezone,_tmpSync_state,_tmpInstaller,_tmpAdmin,_tmpMeshVerified,_tmpRadioVerified,_tmpPlantVerified,_tmpIsCompatible,_tmpInstallerAllowed,_tmpIsRegistered);
      } else {
        // No matching row gives null here; callers should check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the statement are freed on every path, including when a column lookup
      // throws.
      _statement.release();
    }
  }

  /**
   * Blocking lookup of one plant by display name that returns the first match or null.
   */
  @Override
  public Plant getPlantByName(final String display_name) {
    // LIKE makes the name match ignore ASCII case, so with an argument of "garden" a row named
    // "Garden" also matches, and % or _ in the argument act as wildcards.
    final String _sql = "SELECT * FROM Plant where display_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and LIKE NULL never matches, so the method then returns null.
    if (display_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, display_name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "id_user");
      final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync_state");
      final int _cursorIndexOfInstaller = CursorUtil.getColumnIndexOrThrow(_cursor, "isInstaller");
      final int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfMeshVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "meshVerified");
      final int _cursorIndexOfRadioVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "radioVerified");
      final int _cursorIndexOfPlantVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "plantVerified");
      final int _cursorIndexOfIsCompatible = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompatible");
      final int _cursorIndexOfInstallerAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "installerAllowed");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
      final Plant _result;
      // When names repeat, only the first row the cursor returns is used, and the query sets no
      // order among them.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDisplay_name;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplay_name = null;
        } else {
          _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        // Same three-state status read: NULL gives null, 0 gives false, anything else gives true.
        final Boolean _tmpStatus;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _tmp != 0;
        }
        final long _tmpId_user;
        _tmpId_user = _cursor.getLong(_cursorIndexOfIdUser);
        final String _tmpSecret;
        if (_cursor.isNull(_cursorIndexOfSecret)) {
          _tmpSecret = null;
        } else {
          _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        // Primitive flags become true only for nonzero stored values.
        final boolean _tmpSync_state;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSyncState);
        _tmpSync_state = _tmp_1 != 0;
        final boolean _tmpInstaller;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInstaller);
        _tmpInstaller = _tmp_2 != 0;
        final boolean _tmpAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdmin);
        _tmpAdmin = _tmp_3 != 0;
        final Boolean _tmpMeshVerified;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMeshVerified)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMeshVerified);
        }
        if (_tmp_4 == null) {
          _tmpMeshVerified = null;
        } else {
          _tmpMeshVerified = _tmp_4 != 0;
        }
        final Boolean _tmpRadioVerified;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRadioVerified)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRadioVerified);
        }
        if (_tmp_5 == null) {
          _tmpRadioVerified = null;
        } else {
          _tmpRadioVerified = _tmp_5 != 0;
        }
        final Boolean _tmpPlantVerified;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPlantVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfPlantVerified);
        }
        if (_tmp_6 == null) {
          _tmpPlantVerified = null;
        } else {
          _tmpPlantVerified = _tmp_6 != 0;
        }
        final boolean _tmpIsCompatible;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCompatible);
        _tmpIsCompatible = _tmp_7 != 0;
        final boolean _tmpInstallerAllowed;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInstallerAllowed);
        _tmpInstallerAllowed = _tmp_8 != 0;
        final Boolean _tmpIsRegistered;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsRegistered);
        }
        if (_tmp_9 == null) {
          _tmpIsRegistered = null;
        } else {
          _tmpIsRegistered = _tmp_9 != 0;
        }
        // Same constructor argument order as the other readers.
        _result = new Plant(_tmpId,_tmpDisplay_name,_tmpVersion,_tmpStatus,_tmpId_user,_tmpSecret,_tmpTimezone,_tmpSync_state,_tmpInstaller,_tmpAdmin,_tmpMeshVerified,_tmpRadioVerified,_tmpPlantVerified,_tmpIsCompatible,_tmpInstallerAllowed,_tmpIsRegistered);
      } else {
        // Null result when no name matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both released here, whether the read succeeds or throws.
      _statement.release();
    }
  }

  /**
   * Runs a query supplied by the caller and maps each row to a Count; the SQL, its arguments and
   * which tables it touches are entirely up to the caller.
   */
  @Override
  public List<Count> getCountViaQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query is not registered with the invalidation tracker, so the result is a one-time
    // snapshot; the caller's query object is never released here.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // An empty result set gives an empty list; each row becomes one Count object, so a query
      // with one row per table yields one Count per table.
      final List<Count> _result = new ArrayList<Count>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Count _item;
        // Each row goes through the tolerant converter below, so rows lacking a column still
        // produce a Count rather than an error.
        _item = __entityCursorConverter_comTalrarenP406DataModelEntitiesCount(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list because no field here needs a custom type converter: strings, longs and
   * booleans are all mapped directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a Count from the current cursor row by column name, without moving the cursor; missing
   * columns are skipped rather than treated as errors.
   */
  private Count __entityCursorConverter_comTalrarenP406DataModelEntitiesCount(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, unlike
    // getColumnIndexOrThrow in the other readers, which throws instead.
    final int _cursorIndexOfTableName = cursor.getColumnIndex("table_name");
    final int _cursorIndexOfCount = cursor.getColumnIndex("count");
    // The Count is created with its no-arg constructor and then filled only through the setters
    // below.
    final Count _entity = new Count();
    // With a table_name column present, a NULL value sets the name to null; with no such column,
    // setTableName is never called and the field keeps what the constructor left.
    if (_cursorIndexOfTableName != -1) {
      final String _tmpTable_name;
      if (cursor.isNull(_cursorIndexOfTableName)) {
        _tmpTable_name = null;
      } else {
        _tmpTable_name = cursor.getString(_cursorIndexOfTableName);
      }
      _entity.setTableName(_tmpTable_name);
    }
    // The count column is handled the same way: absent means setCount is never called.
    if (_cursorIndexOfCount != -1) {
      // Read into a nullable Long, so a NULL count, for example from a query that yields NULL for
      // an empty table, stays null instead of becoming 0.
      final Long _tmpCount;
      if (cursor.isNull(_cursorIndexOfCount)) {
        _tmpCount = null;
      } else {
        // For a query that selects table_name as plant and COUNT(*) as count over three stored
        // rows, this reads 3 and the Count holds plant and 3.
        _tmpCount = cursor.getLong(_cursorIndexOfCount);
      }
      _entity.setCount(_tmpCount);
    }
    // The returned Count may be only partly filled when the query selected just one of the two
    // columns.
    return _entity;
  }
}
