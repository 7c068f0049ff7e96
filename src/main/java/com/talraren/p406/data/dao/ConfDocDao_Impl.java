/*
 * Persists ConfDoc rows in the conf_doc table, which has six nullable string columns plus a long
 * id, and looks up one row by its id_plant value. Insert, delete and update each run an adapter
 * built in the constructor inside a transaction. That transaction commits only if the adapter
 * returns without throwing. The lookup runs a one-off query without opening a transaction and
 * rebuilds the entity from its six strings, setting the id afterwards.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.ConfDoc;

import java.util.Collections;
import java.util.List;

public final class ConfDocDao_Impl implements ConfDocDao {
  /**
   * Database that every adapter in this class is bound to and whose transactions the write methods
   * open.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfDoc> __insertionAdapterOfConfDoc;

  private final EntityDeletionOrUpdateAdapter<ConfDoc> __deletionAdapterOfConfDoc;

  private final EntityDeletionOrUpdateAdapter<ConfDoc> __updateAdapterOfConfDoc;

  public ConfDocDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfDoc = new EntityInsertionAdapter<ConfDoc>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity gets a database-chosen key if id
        // is an auto-assigned integer key; OR ABORT makes a key conflict throw and roll back.
        return "INSERT OR ABORT INTO `conf_doc` (`id_plant`,`dbplantversion`,`dbusersversion`,`sfversion`,`ipconnectorversion`,`uiinstallversion`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfDoc value) {
        // Each string binds NULL when its getter returns null; bind positions 1 to 6 must follow
        // the column order in the INSERT text, with id last at 7.
        if (value.getId_plant() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_plant());
        }
        if (value.getDbplantversion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDbplantversion());
        }
        if (value.getDbusersversion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbusersversion());
        }
        if (value.getSfversion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSfversion());
        }
        if (value.getIpconnectorversion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIpconnectorversion());
        }
        if (value.getUiinstallversion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUiinstallversion());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__deletionAdapterOfConfDoc = new EntityDeletionOrUpdateAdapter<ConfDoc>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete, so the other field values are ignored; an id
        // with no row deletes nothing.
        return "DELETE FROM `conf_doc` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfDoc value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfConfDoc = new EntityDeletionOrUpdateAdapter<ConfDoc>(__db) {
      @Override
      public String createQuery() {
        // The same seven values as the insert, plus the id again for the WHERE clause, which is
        // why position 8 is bound below.
        return "UPDATE OR ABORT `conf_doc` SET `id_plant` = ?,`dbplantversion` = ?,`dbusersversion` = ?,`sfversion` = ?,`ipconnectorversion` = ?,`uiinstallversion` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfDoc value) {
        if (value.getId_plant() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_plant());
        }
        if (value.getDbplantversion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDbplantversion());
        }
        if (value.getDbusersversion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDbusersversion());
        }
        if (value.getSfversion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSfversion());
        }
        if (value.getIpconnectorversion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIpconnectorversion());
        }
        if (value.getUiinstallversion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUiinstallversion());
        }
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insert(final ConfDoc confDoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; the passed ConfDoc keeps whatever id it already had.
      long _result = __insertionAdapterOfConfDoc.insertAndReturnId(confDoc);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConfDoc confDoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception skips setTransactionSuccessful, so endTransaction rolls the delete back.
      __deletionAdapterOfConfDoc.handle(confDoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConfDoc confDoc) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConfDoc.handle(confDoc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConfDoc getConfDocForPlant(final String id_plant) {
    final String _sql = "SELECT * FROM conf_doc where id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id_plant binds SQL NULL; since `id_plant = NULL` is never true in SQL, the query then
    // matches no row and the method returns null, even for rows whose id_plant is NULL.
    if (id_plant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id_plant);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the write methods, this single read opens no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final int _cursorIndexOfDbplantversion = CursorUtil.getColumnIndexOrThrow(_cursor, "dbplantversion");
      final int _cursorIndexOfDbusersversion = CursorUtil.getColumnIndexOrThrow(_cursor, "dbusersversion");
      final int _cursorIndexOfSfversion = CursorUtil.getColumnIndexOrThrow(_cursor, "sfversion");
      final int _cursorIndexOfIpconnectorversion = CursorUtil.getColumnIndexOrThrow(_cursor, "ipconnectorversion");
      final int _cursorIndexOfUiinstallversion = CursorUtil.getColumnIndexOrThrow(_cursor, "uiinstallversion");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final ConfDoc _result;
      // Only the first matching row is read, and an empty result returns null; with duplicate
      // id_plant values the row picked is whichever SQLite returns first.
      if(_cursor.moveToFirst()) {
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        final String _tmpDbplantversion;
        if (_cursor.isNull(_cursorIndexOfDbplantversion)) {
          _tmpDbplantversion = null;
        } else {
          _tmpDbplantversion = _cursor.getString(_cursorIndexOfDbplantversion);
        }
        final String _tmpDbusersversion;
        if (_cursor.isNull(_cursorIndexOfDbusersversion)) {
          _tmpDbusersversion = null;
        } else {
          _tmpDbusersversion = _cursor.getString(_cursorIndexOfDbusersversion);
        }
        final String _tmpSfversion;
        if (_cursor.isNull(_cursorIndexOfSfversion)) {
          _tmpSfversion = null;
        } else {
          _tmpSfversion = _cursor.getString(_cursorIndexOfSfversion);
        }
        final String _tmpIpconnectorversion;
        if (_cursor.isNull(_cursorIndexOfIpconnectorversion)) {
          _tmpIpconnectorversion = null;
        } else {
          _tmpIpconnectorversion = _cursor.getString(_cursorIndexOfIpconnectorversion);
        }
        final String _tmpUiinstallversion;
        if (_cursor.isNull(_cursorIndexOfUiinstallversion)) {
          _tmpUiinstallversion = null;
        } else {
          _tmpUiinstallversion = _cursor.getString(_cursorIndexOfUiinstallversion);
        }
        // The constructor arguments must follow this order of the six string columns; swapping two
        // would silently store each value in the other field.
        _result = new ConfDoc(_tmpId_plant,_tmpDbplantversion,_tmpDbusersversion,_tmpSfversion,_tmpIpconnectorversion,_tmpUiinstallversion);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column needs a type converter; all columns are strings or a
   * long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
