/*
 * Keeps per-plant lists of blacklisted group addresses in the gaddr_blacklist table through Room;
 * each row is a gaddr and id_plant pair. Insert, delete and update take varargs and run their
 * adapter over every item inside one transaction, so an exception on any item leaves the whole
 * batch uncommitted. Delete and update find a row by both columns together.
 * getGaddrBlacklistForPlant reads one plant's list, and deleteByGroupAddress removes a set of
 * addresses for one plant with SQL sized to the array it is given.
 */
package com.talraren.p406.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.GaddrBlacklistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GaddrBlacklistItemDao_Impl implements GaddrBlacklistItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GaddrBlacklistItem> __insertionAdapterOfGaddrBlacklistItem;

  private final EntityDeletionOrUpdateAdapter<GaddrBlacklistItem> __deletionAdapterOfGaddrBlacklistItem;

  private final EntityDeletionOrUpdateAdapter<GaddrBlacklistItem> __updateAdapterOfGaddrBlacklistItem;

  public GaddrBlacklistItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGaddrBlacklistItem = new EntityInsertionAdapter<GaddrBlacklistItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a pair colliding with a key or unique constraint replaces the old
        // row instead of throwing.
        return "INSERT OR REPLACE INTO `gaddr_blacklist` (`gaddr`,`id_plant`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GaddrBlacklistItem value) {
        stmt.bindLong(1, value.getGaddr());
        if (value.getId_plant() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_plant());
        }
      }
    };
    this.__deletionAdapterOfGaddrBlacklistItem = new EntityDeletionOrUpdateAdapter<GaddrBlacklistItem>(__db) {
      @Override
      public String createQuery() {
        // With a null id_plant the condition id_plant = ? compares against NULL, which is never
        // true in SQL, so that item deletes nothing.
        return "DELETE FROM `gaddr_blacklist` WHERE `gaddr` = ? AND `id_plant` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GaddrBlacklistItem value) {
        stmt.bindLong(1, value.getGaddr());
        if (value.getId_plant() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_plant());
        }
      }
    };
    this.__updateAdapterOfGaddrBlacklistItem = new EntityDeletionOrUpdateAdapter<GaddrBlacklistItem>(__db) {
      @Override
      public String createQuery() {
        // Parameters 3 and 4 locate the row and parameters 1 and 2 write it; all four come from
        // the same entity, so the row is rewritten with its own values.
        return "UPDATE OR ABORT `gaddr_blacklist` SET `gaddr` = ?,`id_plant` = ? WHERE `gaddr` = ? AND `id_plant` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GaddrBlacklistItem value) {
        stmt.bindLong(1, value.getGaddr());
        if (value.getId_plant() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_plant());
        }
        stmt.bindLong(3, value.getGaddr());
        if (value.getId_plant() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId_plant());
        }
      }
    };
  }

  @Override
  public void insert(final GaddrBlacklistItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGaddrBlacklistItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final GaddrBlacklistItem... items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed for each item; for example, three items where one
      // has no matching row give 2.
      _total +=__deletionAdapterOfGaddrBlacklistItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GaddrBlacklistItem... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped here, because update returns void.
      __updateAdapterOfGaddrBlacklistItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GaddrBlacklistItem> getGaddrBlacklistForPlant(final String id_plant) {
    final String _sql = "SELECT * FROM gaddr_blacklist WHERE id_plant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null plant binds NULL, which id_plant = ? never matches, so the returned list is empty.
    if (id_plant == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id_plant);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "gaddr");
      final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
      final List<GaddrBlacklistItem> _result = new ArrayList<GaddrBlacklistItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GaddrBlacklistItem _item;
        final int _tmpGaddr;
        _tmpGaddr = _cursor.getInt(_cursorIndexOfGaddr);
        final String _tmpId_plant;
        if (_cursor.isNull(_cursorIndexOfIdPlant)) {
          _tmpId_plant = null;
        } else {
          _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
        }
        _item = new GaddrBlacklistItem(_tmpGaddr,_tmpId_plant);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGroupAddress(final String id_plant, final int... group_address) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built again on each call, because the IN list needs one placeholder per address
    // and so cannot be one shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM gaddr_blacklist where id_plant = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND gaddr IN (");
    final int _inputSize = group_address.length;
    // For example, two addresses give "AND gaddr IN (?,?)"; an empty array gives "IN ()", which
    // SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (id_plant == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id_plant);
    }
    // Addresses start at parameter 2 because parameter 1 holds id_plant; for plant "A" and {5, 9},
    // the bindings are 1="A", 2=5 and 3=9.
    _argIndex = 2;
    for (int _item : group_address) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every column here is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
