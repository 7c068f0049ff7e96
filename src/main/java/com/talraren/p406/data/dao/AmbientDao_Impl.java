/*
 * Stores and reads rows of the ambient table as Ambient objects through Room, with blocking
 * writes, one-shot reads, and reads that keep emitting as LiveData or Flow. Each method binds its
 * arguments into a pooled or shared SQLite statement and runs it against the one RoomDatabase held
 * in __db. Every row-reading method turns each cursor row into a new Ambient by looking up six
 * columns by name. Writes run inside a transaction that commits only when the statement finishes
 * without throwing. Observable reads keep their bound statement alive and run it again each time
 * Room reports a write to the Ambient table.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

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

import com.talraren.p406.data.model.entities.Ambient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements AmbientDao over a single RoomDatabase, with unchecked warnings suppressed for the
 * whole class. The write helpers built in the constructor live as long as the instance, so all
 * calls on one instance share the same compiled insert, delete, update and rename statements.
 */
@SuppressWarnings("unchecked")
public final class AmbientDao_Impl implements AmbientDao {
  /**
   * The database that every method queries. It also supplies the transactions wrapped around each
   * write and the invalidation tracker that re-runs the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert. It binds all six columns of an Ambient in table column order.
   */
  private final EntityInsertionAdapter<Ambient> __insertionAdapterOfAmbient;

  /**
   * Used only by delete. It matches rows on the id column alone, not on id_ambient or id_plant.
   */
  private final EntityDeletionOrUpdateAdapter<Ambient> __deletionAdapterOfAmbient;

  /**
   * Used only by update. Like the deletion adapter, it finds the target row by the id column.
   */
  private final EntityDeletionOrUpdateAdapter<Ambient> __updateAdapterOfAmbient;

  /**
   * Compiled rename statement reused by updateAmbientName, which must hand it back with release
   * after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAmbientName;

  public AmbientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmbient = new EntityInsertionAdapter<Ambient>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. An Ambient built with id 0 therefore
        // reaches the table with a NULL id, and the key the row actually gets is whatever SQLite's
        // schema rules assign, not 0. With OR ABORT, a constraint clash stops this statement and
        // throws instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `ambient` (`id_ambient`,`id_plant`,`name`,`id_parent`,`has_children`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ambient value) {
        // id_ambient comes from a primitive long, so it is never NULL. The three nullable fields
        // that follow are bound as explicit NULLs, because passing a null String or Long to
        // bindString or bindLong is not allowed.
        stmt.bindLong(1, value.getId_ambient());
        if (value.getId_plant() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_plant());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getId_parent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId_parent());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0. Every read in this class maps it back with
        // "!= 0", so any nonzero value stored by other code also reads as true.
        _tmp = value.getHasChildren() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Placeholder 6 is the nullif slot from createQuery, so an id of 0 here becomes NULL in
        // the table as described above.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfAmbient = new EntityDeletionOrUpdateAdapter<Ambient>(__db) {
      @Override
      public String createQuery() {
        // Deletion looks only at the id column. The other fields of the passed Ambient play no
        // part in picking the row.
        return "DELETE FROM `ambient` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ambient value) {
        // If no row has this id, the statement deletes nothing and raises no error. An Ambient
        // whose other fields are stale is still deleted as long as its id matches.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAmbient = new EntityDeletionOrUpdateAdapter<Ambient>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id. OR REPLACE means that if the new values clash
        // with a uniqueness constraint held by another row, SQLite deletes that other row instead
        // of failing, so an update can silently remove a second record.
        return "UPDATE OR REPLACE `ambient` SET `id_ambient` = ?,`id_plant` = ?,`name` = ?,`id_parent` = ?,`has_children` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ambient value) {
        stmt.bindLong(1, value.getId_ambient());
        if (value.getId_plant() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_plant());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getId_parent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId_parent());
        }
        final int _tmp;
        _tmp = value.getHasChildren() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The same getId value is bound twice: slot 6 sets the new id and slot 7 picks the row.
        // Because both slots hold the same value, this method can never move a row to a different
        // id. Changing the key needs a delete followed by an insert.
        stmt.bindLong(6, value.getId());
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAmbientName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // AMBIENT here and `ambient` in the adapters name the same table, because SQLite table
        // names ignore case. The three placeholders are bound in the order name, id, id_plant,
        // which differs from the order of the Java parameters.
        final String _query = "UPDATE AMBIENT set name = ? where id = ? and id_plant = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Ambient ambient) {
    // Checks that the caller is not inside a suspending coroutine transaction, because this method
    // blocks the calling thread. The same check comes first in every blocking method of this
    // class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row. If OR ABORT fires, insertAndReturnId throws,
      // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
      // transaction back.
      final long _result = __insertionAdapterOfAmbient.insertAndReturnId(ambient);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths. It commits only if setTransactionSuccessful was reached, and otherwise
      // rolls back, so a failed insert leaves no partial change.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Ambient ambient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is dropped here, so callers
      // cannot tell a deleted row from a missing one.
      __deletionAdapterOfAmbient.handle(ambient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Ambient ambient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped. An Ambient whose id matches no row
      // changes nothing and reports nothing.
      __updateAdapterOfAmbient.handle(ambient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAmbientName(final Long id, final String name, final String group) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement. If another caller is still holding it, a
    // fresh statement is compiled instead. Every acquire must be paired with the release in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmbientName.acquire();
    // A null name stores NULL in the column. A null id or group, however, makes "id = NULL" or
    // "id_plant = NULL" unknown for every row in SQL, so the update then touches zero rows.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, id);
    }
    if (group == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, group);
    }
    // The statement is bound before the transaction opens, so only the execution itself sits
    // inside the try block that ends the transaction.
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored. For example, renaming id 5 in a plant that has no
      // row with id 5 finishes quietly with no change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction and runs even when execution throws, so the shared
      // statement is always handed back for the next rename.
      __preparedStmtOfUpdateAmbientName.release(_stmt);
    }
  }

  @Override
  public long getMaxId(final String group) {
    // MAX without GROUP BY always yields exactly one row. When the plant has no rows, or group is
    // null so nothing matches, that row holds NULL.
    final String _sql = "SELECT MAX(id_ambient) from AMBIENT where id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the pooled query on the calling thread. The cursor is not copied into memory first, so
    // it must be closed, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The single row is always present, so the else branch is not reached. A NULL maximum reads
      // as 0 through Android's Cursor.getLong, so a plant with id_ambient values 3 and 7 gives 7
      // and an empty plant gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object so later calls can reuse it. This must come after the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Ambient getPlantRootAmbient(final String idPlant) {
    // LIKE compares as a pattern: it ignores ASCII case, and % or _ inside idPlant act as
    // wildcards, so this can match a plant id other than the exact one passed. A null idPlant
    // makes LIKE yield NULL, no row matches, and the method returns null.
    final String _sql = "SELECT * FROM AMBIENT WHERE id_plant LIKE ? AND id_parent IS NULL";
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
      // Each index is looked up by column name, so the order of columns in the table does not
      // matter. A column missing from the result makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ambient _result;
      // Only the first row is used. Without ORDER BY, SQLite does not define which root comes
      // first when a plant has more than one NULL-parent row.
      if(_cursor.moveToFirst()) {
        final long _tmpId_ambient;
        // Read as a primitive long. A NULL in id_ambient would read as 0 rather than fail.
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        // Any stored nonzero value counts as true, and 0 or NULL counts as false, because getInt
        // reads NULL as 0.
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
      } else {
        // No root row for the plant gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Ambient>> getAmbients(final Long id, final String group) {
    // Comparing id_parent with LIKE against a bound number converts both sides to text, so parent
    // 12 matches "12" but not "1" or "120". A null id matches no row, so root rows never appear
    // here and are read through getRootAmbients instead.
    final String _sql = "SELECT * FROM Ambient WHERE id_parent LIKE ? AND id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Watches the Ambient table and runs the callable on Room's query executor while the LiveData
    // is active, then again after every write to the table. The statement stays bound for every
    // re-run, which is why it is released only in finalize and not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ambient"}, false, new Callable<List<Ambient>>() {
      @Override
      public List<Ambient> call() throws Exception {
        // Each run opens a new cursor on the same bound statement. The cursor is closed in
        // finally, but the statement stays open for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presizing with getCount means the list holds exactly the matched rows, and no match
          // yields an empty list rather than null.
          final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once, in whatever
          // order SQLite returns them, since no ORDER BY is given.
          while(_cursor.moveToNext()) {
            final Ambient _item;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
            final Long _tmpId_parent;
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpId_parent = null;
            } else {
              _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
            }
            final boolean _tmpHasChildren;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled statement back only when the callable is garbage collected, since
        // earlier release would break later re-runs of the same query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Ambient>> getRootAmbients(final String group) {
    // Matches rows with NULL id_parent using IS NULL, because "= NULL" or "LIKE NULL" would match
    // nothing. A null group binds NULL, so the result is an empty list.
    final String _sql = "SELECT * FROM Ambient WHERE id_parent IS NULL AND id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    // Emits a fresh list of the plant's roots after each write to the Ambient table, even when the
    // write touched some other plant.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ambient"}, false, new Callable<List<Ambient>>() {
      @Override
      public List<Ambient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ambient _item;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
            final Long _tmpId_parent;
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpId_parent = null;
            } else {
              _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
            }
            final boolean _tmpHasChildren;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
  public Flow<List<Ambient>> getAllPlantAmbients(final String idPlant) {
    // Uses an exact match on id_plant, unlike getPlantRootAmbient's LIKE, so case and wildcard
    // characters in idPlant are taken literally.
    final String _sql = "SELECT * FROM Ambient WHERE id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // CoroutinesRoom.createFlow runs the callable when collection starts and after each write to
    // the Ambient table, off the caller's thread. That is why this method has no blocking-thread
    // assertion.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Ambient"}, new Callable<List<Ambient>>() {
      @Override
      public List<Ambient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ambient _item;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
            final Long _tmpId_parent;
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpId_parent = null;
            } else {
              _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
            }
            final boolean _tmpHasChildren;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the LiveData reads, the bound statement must outlive every emission of the Flow,
        // so it is released only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Ambient> getAllPlantAmbientsSync(final String idPlant) {
    // Same query and mapping as getAllPlantAmbients, but run once on the calling thread and
    // returned as a plain list.
    final String _sql = "SELECT * FROM Ambient WHERE id_plant = ?";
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
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ambient _item;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Ambient> getAmbient(final Long id, final String group) {
    // id_ambient is compared with LIKE against the bound number as text, so 7 matches only 7.
    // Combined with the exact plant match, this picks a single numbered ambient within one plant.
    final String _sql = "SELECT * FROM Ambient WHERE id_ambient LIKE ? AND id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ambient"}, false, new Callable<Ambient>() {
      @Override
      public Ambient call() throws Exception {
        // Each emission re-reads the first matching row. When the row is deleted, the LiveData
        // emits null rather than keeping the old value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Ambient _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
            final Long _tmpId_parent;
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpId_parent = null;
            } else {
              _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
            }
            final boolean _tmpHasChildren;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
          } else {
            // No row for this id in this plant, or a null id or group, emits null to observers.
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
  public List<Ambient> getAmbientsForBackup(final String idPlant) {
    // Same SQL as getAllPlantAmbientsSync, apart from how the table name is written. It returns
    // every row of one plant on the calling thread, and an empty list when the plant has none.
    final String _sql = "SELECT * FROM AMBIENT WHERE id_plant = ?";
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
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ambient _item;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ambient getAmbientSync(final Long id, final String group) {
    // Blocking twin of getAmbient with the same LIKE-on-number rule. It returns null when nothing
    // matches or when either argument is null.
    final String _sql = "SELECT * FROM Ambient WHERE id_ambient LIKE ? AND id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ambient _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
   * Counts children of one parent in one plant and re-emits after every write to the Ambient
   * table.
   */
  @Override
  public LiveData<Integer> getSubAmbientsCount(final Long idParent, final String idPlant) {
    // COUNT always yields exactly one non-null row, so a parent without children reports 0 and the
    // null branches below are never taken. Only children of this parent id in this plant are
    // counted. A null idParent counts 0, not the roots.
    final String _sql = "SELECT COUNT(id) FROM Ambient WHERE id_parent LIKE ? AND id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idParent);
    }
    _argIndex = 2;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    // Observers get a new count after any write to the Ambient table, including writes to
    // unrelated plants, so equal counts can be emitted several times in a row.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ambient"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public int getSubAmbientsCountSync(final Long idParent, final String idPlant) {
    // Same counting rule as getSubAmbientsCount, but run once on the calling thread.
    final String _sql = "SELECT COUNT(id) FROM Ambient WHERE id_parent LIKE ? AND id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idParent);
    }
    _argIndex = 2;
    if (idPlant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPlant);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT always returns one row, so the else branch is not reached. A parent with no
        // children in this plant reads as 0, and so does a null idParent.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Ambient>> getSubAmbients(final Long idParent, final String group) {
    // Same query as getAmbients. Parameters arrive as (idParent, group), while the Sync and Flow
    // variants below take (group, id), so callers must follow each signature's order.
    final String _sql = "SELECT * FROM Ambient WHERE id_parent LIKE ? AND id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idParent);
    }
    _argIndex = 2;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Ambient"}, false, new Callable<List<Ambient>>() {
      @Override
      public List<Ambient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ambient _item;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
            final Long _tmpId_parent;
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpId_parent = null;
            } else {
              _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
            }
            final boolean _tmpHasChildren;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
  public List<Ambient> getSubAmbientsSync(final String group, final Long id) {
    // Both columns are compared with LIKE here. The plant id is therefore matched
    // case-insensitively and with % and _ as wildcards, unlike the exact plant match in
    // getSubAmbients. The arguments are bound group first, then parent id.
    final String _sql = "SELECT * FROM Ambient WHERE id_plant LIKE ? AND id_parent LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // A null id matches no rows and gives an empty list, not the roots.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ambient _item;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Ambient>> getSubAmbientsFlow(final String group, final Long id) {
    // Flow twin of getSubAmbientsSync with the same LIKE matching and the same (group, id)
    // argument order. It emits a new list after each write to the Ambient table.
    final String _sql = "SELECT * FROM Ambient WHERE id_plant LIKE ? AND id_parent LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Ambient"}, new Callable<List<Ambient>>() {
      @Override
      public List<Ambient> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
          final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ambient _item;
            final long _tmpId_ambient;
            _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
            final Long _tmpId_parent;
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpId_parent = null;
            } else {
              _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
            }
            final boolean _tmpHasChildren;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
            _tmpHasChildren = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
  public Ambient getAmbientByNameSync(final String group, final String ambient, final Long parent) {
    // A null parent matches every level, as in AmbientDao. The name must match exactly.
    final String _sql = "SELECT * FROM Ambient WHERE id_plant = ? AND name = ? AND (?3 IS NULL OR id_parent = ?3)";
    // ?3 is a numbered placeholder used twice in the SQL. It counts as one argument, which is why
    // three arguments are acquired and the parent is bound once at index 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 2;
    if (ambient == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ambient);
    }
    _argIndex = 3;
    // Binding NULL here makes "?3 IS NULL" true, so the name is matched at any level of the tree.
    // A concrete parent restricts the match to that parent's children.
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ambient _result;
      // When a null parent lets the same name match at several levels, only the first row SQLite
      // returns is used, and that order is not fixed.
      if(_cursor.moveToFirst()) {
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
  public Ambient getExistingAmbientByNameSync(final String group, final String ambient,
      final Long parent) {
    // LIKE makes the name match ignore ASCII case and treats % or _ in the name as wildcards.
    // "id_parent = ?" with a null parent matches nothing, so this lookup cannot find a root-level
    // ambient.
    final String _sql = "SELECT * FROM Ambient WHERE id_plant = ? AND name LIKE ? AND id_parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 2;
    if (ambient == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ambient);
    }
    _argIndex = 3;
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parent);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ambient _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
  public Ambient getExistingAmbientByNameCaseSensitiveSync(final String group, final String name) {
    // Plain "=" compares names exactly under SQLite's default BINARY collation, so "Kitchen" and
    // "kitchen" differ. There is no parent filter, so any level of the plant can match, and the
    // first row found is returned.
    final String _sql = "SELECT * FROM Ambient WHERE id_plant = ? AND name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ambient _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
  public List<Ambient> getAmbientSyncByList(final List<Long> ambientsList, final String group) {
    // Builds the SQL at call time because the number of IN placeholders depends on the list
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Ambient WHERE id_ambient IN (");
    // A null list throws NullPointerException here, before any query runs. An empty list produces
    // "IN ()", which SQLite accepts as matching nothing, so the result is empty.
    final int _inputSize = ambientsList.size();
    // Appends one "?" per element, separated by commas. For example, a list of [4, 9] yields
    // "SELECT * FROM Ambient WHERE id_ambient IN (?,?) AND id_plant = ?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND id_plant = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per list element plus one for the plant. The [4, 9] example needs 3 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // List elements take slots 1 to n in list order. A null element binds NULL, which never equals
    // any id_ambient, and duplicate ids produce no duplicate rows.
    for (Long _item : ambientsList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The plant always takes the last slot, n + 1. In the [4, 9] example, 4 goes to slot 1, 9 to
    // slot 2 and group to slot 3.
    _argIndex = 1 + _inputSize;
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Ambient> _result = new ArrayList<Ambient>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ambient _item_1;
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1 = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Ambient getAmbientById(final long ambientId) {
    // Unlike the other single-row lookups, this one has no plant filter. If several plants share
    // an id_ambient, ORDER BY name decides which row comes first, and SQLite sorts NULL names
    // before any text.
    final String _sql = "SELECT * FROM ambient WHERE id_ambient = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ambientId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdAmbient = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ambient");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdParent = CursorUtil.getColumnIndexOrThrow(_cursor, "id_parent");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final Ambient _result;
      // Returns the alphabetically first match, or null when no row has this id_ambient.
      if(_cursor.moveToFirst()) {
        final long _tmpId_ambient;
        _tmpId_ambient = _cursor.getLong(_cursorIndexOfIdAmbient);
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
        final Long _tmpId_parent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpId_parent = null;
        } else {
          _tmpId_parent = _cursor.getLong(_cursorIndexOfIdParent);
        }
        final boolean _tmpHasChildren;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasChildren);
        _tmpHasChildren = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new Ambient(_tmpId_ambient,_tmpId_plant,_tmpName,_tmpId_parent,_tmpHasChildren,_tmpId);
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
   * Room asks for this list to know which type converters the DAO needs. It is empty because every
   * Ambient field maps directly to a column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
