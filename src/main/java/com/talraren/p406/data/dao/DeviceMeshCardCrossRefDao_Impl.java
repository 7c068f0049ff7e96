/*
 * Stores and reads links between mesh devices, identified by unicast address, and cards,
 * identified by idCard, in the devicemeshcardcrossref table, all through one Room database handle.
 * The constructor prepares one insert adapter, one update adapter and three reusable delete
 * statements, and the write methods bind values into them inside a transaction that commits only
 * once setTransactionSuccessful is reached. The entity reads bind their arguments into a pooled
 * query, walk the cursor and turn each row into a DeviceMeshCardCrossRef, mapping the integer sync
 * and isDeleted columns back to booleans. The two card-id lookups read without opening a
 * transaction, unlike the other reads.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceMeshCardCrossRefDao_Impl implements DeviceMeshCardCrossRefDao {
  // Database that every statement and transaction in this class runs against; it is set once in
  // the constructor and never replaced.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that would break a table constraint is skipped silently
  // instead of throwing.
  private final EntityInsertionAdapter<DeviceMeshCardCrossRef> __insertionAdapterOfDeviceMeshCardCrossRef;

  private final EntityDeletionOrUpdateAdapter<DeviceMeshCardCrossRef> __updateAdapterOfDeviceMeshCardCrossRef;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRelationsByMeshDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRelations;

  public DeviceMeshCardCrossRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceMeshCardCrossRef = new EntityInsertionAdapter<DeviceMeshCardCrossRef>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indices 1 to 5 below.
        return "INSERT OR IGNORE INTO `DeviceMeshCardCrossRef` (`unicast_address`,`idCard`,`sync`,`isDeleted`,`position`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMeshCardCrossRef value) {
        stmt.bindLong(1, value.getUnicast_address());
        stmt.bindLong(2, value.getIdCard());
        final int _tmp;
        // Booleans are stored as 1 or 0 through bindLong; the readers turn any nonzero value back
        // into true.
        _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getPosition());
      }
    };
    this.__updateAdapterOfDeviceMeshCardCrossRef = new EntityDeletionOrUpdateAdapter<DeviceMeshCardCrossRef>(__db) {
      @Override
      public String createQuery() {
        // The row is picked by the pair of unicast_address and idCard, and OR ABORT makes a
        // constraint conflict throw and undo the statement.
        return "UPDATE OR ABORT `DeviceMeshCardCrossRef` SET `unicast_address` = ?,`idCard` = ?,`sync` = ?,`isDeleted` = ?,`position` = ? WHERE `unicast_address` = ? AND `idCard` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMeshCardCrossRef value) {
        stmt.bindLong(1, value.getUnicast_address());
        stmt.bindLong(2, value.getIdCard());
        final int _tmp;
        _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getPosition());
        // Indices 6 and 7 feed the WHERE clause with the same values written into SET indices 1
        // and 2, so an update never moves a row to another address or card. A pair with no stored
        // row updates nothing and raises no error.
        stmt.bindLong(6, value.getUnicast_address());
        stmt.bindLong(7, value.getIdCard());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each delete method hands its
    // statement back with release in a finally block.
    this.__preparedStmtOfDeleteAllRelationsByMeshDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM devicemeshcardcrossref WHERE unicast_address =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM devicemeshcardcrossref WHERE unicast_address =? AND idCard = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM devicemeshcardcrossref";
        return _query;
      }
    };
  }

  // The insert runs in its own transaction; if it throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back.
  @Override
  public void addRelation(final DeviceMeshCardCrossRef relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceMeshCardCrossRef.insert(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRelations(final List<DeviceMeshCardCrossRef> relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so an exception part way through undoes the
      // rows already written in this call. Rows skipped by OR IGNORE are not failures.
      __insertionAdapterOfDeviceMeshCardCrossRef.insert(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceMeshCardCrossRef relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count from handle is dropped, so the caller can't tell whether the pair
      // existed.
      __updateAdapterOfDeviceMeshCardCrossRef.handle(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRelations(final List<DeviceMeshCardCrossRef> relations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn under one transaction; an exception on any of them undoes
      // the earlier updates in the list.
      __updateAdapterOfDeviceMeshCardCrossRef.handleMultiple(relations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRelationsByMeshDevice(final int unicastAddress) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens, and release in finally returns the
    // statement even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRelationsByMeshDevice.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unicastAddress);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRelationsByMeshDevice.release(_stmt);
    }
  }

  @Override
  public void deleteRelation(final int unicastAddress, final long idCard) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unicastAddress);
    _argIndex = 2;
    // idCard is bound as a long while the int address is widened to long, matching the getInt and
    // getLong reads in the query methods.
    _stmt.bindLong(_argIndex, idCard);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRelation.release(_stmt);
    }
  }

  @Override
  public void deleteAllRelations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRelations.acquire();
    __db.beginTransaction();
    try {
      // With no arguments to bind, every row of the table is removed by one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRelations.release(_stmt);
    }
  }

  @Override
  public List<DeviceMeshCardCrossRef> getRelations() {
    final String _sql = "SELECT * FROM devicemeshcardcrossref";
    // Takes a pooled query object with zero bind arguments; it is released in the inner finally
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The read runs inside a transaction that ends only after the cursor has been fully drained
      // and closed.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indices are looked up by name once, before the loop; a missing column throws at
        // once instead of yielding misplaced data.
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
        final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        // getCount presizes the list, and an empty table gives an empty list, never null.
        final List<DeviceMeshCardCrossRef> _result = new ArrayList<DeviceMeshCardCrossRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DeviceMeshCardCrossRef _item;
          final int _tmpUnicast_address;
          _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
          final long _tmpIdCard;
          _tmpIdCard = _cursor.getLong(_cursorIndexOfIdCard);
          final boolean _tmpSync;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSync);
          // Any nonzero stored value maps to true, so 1 gives true and 0 gives false.
          _tmpSync = _tmp != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item = new DeviceMeshCardCrossRef(_tmpUnicast_address,_tmpIdCard,_tmpSync,_tmpIsDeleted,_tmpPosition);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped; if mapping throws, the transaction
        // ends without commit.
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

  @Override
  public List<DeviceMeshCardCrossRef> getRelationsByIdCard(final long idCard) {
    // Returns every device linked to one card, with the same row mapping as getRelations.
    final String _sql = "SELECT * FROM devicemeshcardcrossref WHERE idCard =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCard);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
        final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final List<DeviceMeshCardCrossRef> _result = new ArrayList<DeviceMeshCardCrossRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DeviceMeshCardCrossRef _item;
          final int _tmpUnicast_address;
          _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
          final long _tmpIdCard;
          _tmpIdCard = _cursor.getLong(_cursorIndexOfIdCard);
          final boolean _tmpSync;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSync);
          _tmpSync = _tmp != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item = new DeviceMeshCardCrossRef(_tmpUnicast_address,_tmpIdCard,_tmpSync,_tmpIsDeleted,_tmpPosition);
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

  @Override
  public List<DeviceMeshCardCrossRef> getRelationsByUnicastAddress(final int unicastAddress) {
    // Returns all card links of one device, including rows whose isDeleted or sync flags are set,
    // since no filter is applied on those columns.
    final String _sql = "SELECT * FROM devicemeshcardcrossref WHERE unicast_address =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unicastAddress);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
        final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final List<DeviceMeshCardCrossRef> _result = new ArrayList<DeviceMeshCardCrossRef>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DeviceMeshCardCrossRef _item;
          final int _tmpUnicast_address;
          _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
          final long _tmpIdCard;
          _tmpIdCard = _cursor.getLong(_cursorIndexOfIdCard);
          final boolean _tmpSync;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSync);
          _tmpSync = _tmp != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item = new DeviceMeshCardCrossRef(_tmpUnicast_address,_tmpIdCard,_tmpSync,_tmpIsDeleted,_tmpPosition);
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

  @Override
  public DeviceMeshCardCrossRef getRelationDevice(final int unicastAddress, final long idCard) {
    final String _sql = "SELECT * FROM devicemeshcardcrossref WHERE unicast_address =? AND idCard = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unicastAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, idCard);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUnicastAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "unicast_address");
        final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
        final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final DeviceMeshCardCrossRef _result;
        // Only the first row is read, and with no match the method returns null, so callers must
        // check for it.
        if (_cursor.moveToFirst()) {
          final int _tmpUnicast_address;
          _tmpUnicast_address = _cursor.getInt(_cursorIndexOfUnicastAddress);
          final long _tmpIdCard;
          _tmpIdCard = _cursor.getLong(_cursorIndexOfIdCard);
          final boolean _tmpSync;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSync);
          _tmpSync = _tmp != 0;
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp_1 != 0;
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _result = new DeviceMeshCardCrossRef(_tmpUnicast_address,_tmpIdCard,_tmpSync,_tmpIsDeleted,_tmpPosition);
        } else {
          _result = null;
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

  @Override
  public long checkRelationAlreadyExist(final int unicastAddres) {
    // Returns 1 when the device has any relation with sync 0 or 1, and 0 otherwise.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM devicemeshcardcrossref WHERE unicast_address = ? AND sync IN (0, 1))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unicastAddres);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final long _result;
        // SELECT EXISTS always returns one row holding 0 or 1, so the else branch is only a
        // fallback.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getLong(0);
        } else {
          _result = 0;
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

  @Override
  public List<Long> getSyncedCardIdsByDeviceUnicastAddress(final int unicastAddress) {
    // Only rows with sync equal to 1 are returned, sorted ascending by idCard; for example, synced
    // cards 7, 3 and 5 come back as 3, 5, 7.
    final String _sql = "SELECT idCard FROM devicemeshcardcrossref WHERE unicast_address = ? AND sync=1 ORDER BY idCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unicastAddress);
    __db.assertNotSuspendingTransaction();
    // Unlike the entity reads, this query runs without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A NULL idCard is kept as a null entry rather than skipped, so the list length equals the
        // number of matched rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getCardIdsByDeviceUnicastAddress(final int unicastAddress) {
    // Same as getSyncedCardIdsByDeviceUnicastAddress but without the sync filter, so rows in any
    // sync state are listed.
    final String _sql = "SELECT idCard FROM devicemeshcardcrossref WHERE unicast_address = ? ORDER BY idCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unicastAddress);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRelationOfDeviceMesh(final List<Integer> unicastAddress,
      final List<Long> idCard) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders depends on the two list
    // sizes.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM devicemeshcardcrossref WHERE unicast_address IN (");
    final int _inputSize = unicastAddress.size();
    // Example: addresses [5, 6] and cards [10, 11] give unicast_address IN (?,?) AND idCard IN
    // (?,?), with addresses bound at 1 and 2 and cards at 3 and 4. The two filters apply
    // independently, so rows (5,10), (5,11), (6,10) and (6,11) are all removed, not only (5,10)
    // and (6,11).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND idCard IN (");
    final int _inputSize_1 = idCard.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh rather than taken from a shared one, because its text
    // changes with the list sizes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : unicastAddress) {
      // A null entry binds SQL NULL, which never equals a stored value under IN, so it matches no
      // row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Card arguments start right after the last address placeholder, at 1 plus the address count.
    _argIndex = 1 + _inputSize;
    for (Long _item_1 : idCard) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, since every column is bound and read as a plain integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
