/*
 * Stores and reads CheckSum rows in the checkSum table of a Room database; each row holds a
 * nullable checksum string, an integer mesh address and a long id. The constructor builds the
 * statement objects once, and the DAO methods reuse them. Every DAO method asserts it is not
 * inside a suspending transaction, opens a transaction and does its work. It marks the transaction
 * successful only after the work returns, and ends it in a finally block, so a thrown exception
 * rolls the change back. Reads rebuild each entity with the two-argument constructor and set the
 * id afterwards.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.CheckSum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CheckSumDao_Impl implements CheckSumDao {
  /**
   * Database that the adapters and shared statements are bound to; it also opens and ends every
   * transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert, which needs the new row id back.
   */
  private final EntityInsertionAdapter<CheckSum> __insertionAdapterOfCheckSum;

  private final EntityInsertionAdapter<CheckSum> __insertionAdapterOfCheckSum_1;

  private final EntityDeletionOrUpdateAdapter<CheckSum> __updateAdapterOfCheckSum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUnicastAddress;

  public CheckSumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckSum = new EntityInsertionAdapter<CheckSum>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, so an entity with id 0 gets its key from the database
        // if id is an auto-assigned integer key, while a nonzero id is stored as given; OR ABORT
        // makes a key conflict throw.
        return "INSERT OR ABORT INTO `checkSum` (`checkSum`,`meshAddress`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckSum value) {
        // Only the checksum string can be NULL; mesh address and id are primitives and always bind
        // as longs.
        if (value.getCheckSum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCheckSum());
        }
        stmt.bindLong(2, value.getMeshAddress());
        stmt.bindLong(3, value.getId());
      }
    };
    // Same columns, binding and conflict handling as the adapter above, so a conflicting row makes
    // insertCheckSums fail instead of overwriting it.
    this.__insertionAdapterOfCheckSum_1 = new EntityInsertionAdapter<CheckSum>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `checkSum` (`checkSum`,`meshAddress`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckSum value) {
        if (value.getCheckSum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCheckSum());
        }
        stmt.bindLong(2, value.getMeshAddress());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__updateAdapterOfCheckSum = new EntityDeletionOrUpdateAdapter<CheckSum>(__db) {
      @Override
      public String createQuery() {
        // Both id placeholders take the entity's own id, so the row is found by id and its id is
        // rewritten unchanged; an id that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `checkSum` SET `checkSum` = ?,`meshAddress` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckSum value) {
        if (value.getCheckSum() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCheckSum());
        }
        stmt.bindLong(2, value.getMeshAddress());
        stmt.bindLong(3, value.getId());
        // Placeholder 4 is the WHERE key; leaving it unbound would match no row.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checkSum";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUnicastAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checkSum WHERE meshAddress = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CheckSum checkSum) {
    // Room throws here if called from inside a suspending transaction, before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned row id is the only way the caller learns the key, because this method does
      // not set it on the passed entity.
      long _result = __insertionAdapterOfCheckSum.insertAndReturnId(checkSum);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCheckSums(final List<CheckSum> checkSums) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in turn within this single transaction. A conflict on any element
      // therefore rolls back the elements already inserted, and an empty list writes nothing.
      __insertionAdapterOfCheckSum_1.insert(checkSums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CheckSum checkSum) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCheckSum.handle(checkSum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCheckSums(final List<CheckSum> checkSums) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated by id within one transaction, so a failure part way leaves none of
      // the updates applied.
      __updateAdapterOfCheckSum.handleMultiple(checkSums);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it ends in the
    // finally block, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByUnicastAddress(final int unicastAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUnicastAddress.acquire();
    int _argIndex = 1;
    // For example, deleteByUnicastAddress(5) binds 5 to the only placeholder and removes every row
    // whose meshAddress is 5, whether that is zero, one or many rows.
    _stmt.bindLong(_argIndex, unicastAddress);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUnicastAddress.release(_stmt);
    }
  }

  @Override
  public CheckSum getCheckSum(final int unicastAddress) {
    final String _sql = "SELECT * FROM checkSum WHERE meshAddress =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unicastAddress);
    __db.assertNotSuspendingTransaction();
    // The column lookup and row read happen inside one transaction, so they see a single state of
    // the table.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Throws if the result lacks the column, which is the case if the table schema and these
        // names drift apart.
        final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
        final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meshAddress");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final CheckSum _result;
        // Only the first matching row is used, and no match gives null; the query has no ORDER BY,
        // so SQLite decides which row comes first when several share an address.
        if(_cursor.moveToFirst()) {
          final String _tmpCheckSum;
          if (_cursor.isNull(_cursorIndexOfCheckSum)) {
            _tmpCheckSum = null;
          } else {
            _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
          }
          final int _tmpMeshAddress;
          _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
          // The constructor takes no id, so the stored key is applied through setId; otherwise the
          // entity would keep its default id.
          _result = new CheckSum(_tmpCheckSum,_tmpMeshAddress);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled query are freed here, before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CheckSum> getCheckSums() {
    final String _sql = "SELECT * FROM checkSum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfCheckSum = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSum");
        final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meshAddress");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // The list is presized to the row count; zero rows give an empty list, never null.
        final List<CheckSum> _result = new ArrayList<CheckSum>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CheckSum _item;
          final String _tmpCheckSum;
          if (_cursor.isNull(_cursorIndexOfCheckSum)) {
            _tmpCheckSum = null;
          } else {
            _tmpCheckSum = _cursor.getString(_cursorIndexOfCheckSum);
          }
          final int _tmpMeshAddress;
          _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
          _item = new CheckSum(_tmpCheckSum,_tmpMeshAddress);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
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

  /**
   * Returns an empty list because every column maps directly to a string, int or long, with no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
