/*
 * Writes rows of the device_mesh_cross_link table, each joining a source mesh device and element
 * to a destination device and element, with an id column that picks the row for updates and
 * deletes. The constructor prepares an insert adapter, a delete adapter, an update adapter and one
 * shared delete-all statement over the same Room database. Each public method runs one of them
 * inside its own transaction, which commits only after the statement succeeds and rolls back
 * otherwise.
 */
package com.talraren.p406.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talraren.p406.data.model.entities.DeviceMeshCrossLink;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceMeshCrossLinkDao_Impl implements DeviceMeshCrossLinkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceMeshCrossLink> __insertionAdapterOfDeviceMeshCrossLink;

  private final EntityDeletionOrUpdateAdapter<DeviceMeshCrossLink> __deletionAdapterOfDeviceMeshCrossLink;

  private final EntityDeletionOrUpdateAdapter<DeviceMeshCrossLink> __updateAdapterOfDeviceMeshCrossLink;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceMeshCrossLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceMeshCrossLink = new EntityInsertionAdapter<DeviceMeshCrossLink>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new link built with id 0 is never written
        // with id 0; OR ABORT makes any constraint conflict throw.
        return "INSERT OR ABORT INTO `device_mesh_cross_link` (`id_source_device_mesh`,`id_dest_device_mesh`,`source_element`,`dest_element`,`sourceAdditionalSfIndex`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMeshCrossLink value) {
        stmt.bindLong(1, value.getId_source_device_mesh());
        stmt.bindLong(2, value.getId_dest_device_mesh());
        stmt.bindLong(3, value.getSource_element());
        stmt.bindLong(4, value.getDest_element());
        stmt.bindLong(5, value.getSourceAdditionalSfIndex());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__deletionAdapterOfDeviceMeshCrossLink = new EntityDeletionOrUpdateAdapter<DeviceMeshCrossLink>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed object play no part, and an id
        // with no row deletes nothing.
        return "DELETE FROM `device_mesh_cross_link` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMeshCrossLink value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceMeshCrossLink = new EntityDeletionOrUpdateAdapter<DeviceMeshCrossLink>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `device_mesh_cross_link` SET `id_source_device_mesh` = ?,`id_dest_device_mesh` = ?,`source_element` = ?,`dest_element` = ?,`sourceAdditionalSfIndex` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceMeshCrossLink value) {
        stmt.bindLong(1, value.getId_source_device_mesh());
        stmt.bindLong(2, value.getId_dest_device_mesh());
        stmt.bindLong(3, value.getSource_element());
        stmt.bindLong(4, value.getDest_element());
        stmt.bindLong(5, value.getSourceAdditionalSfIndex());
        stmt.bindLong(6, value.getId());
        // The id is bound into both SET and WHERE, so an update keeps the row's id and rewrites
        // the other five columns.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_mesh_cross_link";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeviceMeshCrossLink deviceMesh) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; if the insert throws, no value is returned and the
      // transaction rolls back.
      long _result = __insertionAdapterOfDeviceMeshCrossLink.insertAndReturnId(deviceMesh);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceMeshCrossLink deviceMesh) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceMeshCrossLink.handle(deviceMesh);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceMeshCrossLink deviceMesh) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceMeshCrossLink.handle(deviceMesh);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, so the shared compiled statement is free for the next
    // deleteAll even after a failure.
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

  // Empty because every column is a plain integer bound with bindLong.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
