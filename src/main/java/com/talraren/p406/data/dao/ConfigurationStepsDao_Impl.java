/*
 * Maps ConfigurationSteps objects to rows of the configuration_steps table and back through the
 * Room runtime. The constructor prepares three entity adapters (insert, delete by id, full update
 * by id) and one reusable statement that rewrites only the step column for a plant. Each public
 * write method runs its adapter or statement inside its own transaction. Step values are stored as
 * text through ConfigurationStepConverter in both directions, and booleans are stored as 1 or 0.
 * The lookup by plant builds a single entity from the first matching row, or returns null when no
 * row matches.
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

import com.talraren.p406.cloud.jsonmodel.Step;
import com.talraren.p406.data.model.converters.ConfigurationStepConverter;
import com.talraren.p406.data.model.entities.ConfigurationSteps;

import java.util.Collections;
import java.util.List;

public final class ConfigurationStepsDao_Impl implements ConfigurationStepsDao {
    /**
     * Database that every adapter and query in this class runs against; each write below opens and
     * ends its own transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * Reused by insert; its query text fixes the column order that the bind method below must
     * follow, slot by slot.
     */
    private final EntityInsertionAdapter<ConfigurationSteps> __insertionAdapterOfConfigurationSteps;

    private final EntityDeletionOrUpdateAdapter<ConfigurationSteps> __deletionAdapterOfConfigurationSteps;

    private final EntityDeletionOrUpdateAdapter<ConfigurationSteps> __updateAdapterOfConfigurationSteps;

    /**
     * Reusable statement for updateConfStep; each acquire must be paired with a release so the
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateConfStep;

    public ConfigurationStepsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConfigurationSteps = new EntityInsertionAdapter<ConfigurationSteps>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet stored does not
                // write a literal key 0; with an integer primary key SQLite then assigns the key.
                // OR ABORT makes a constraint clash fail the statement with an exception.
                return "INSERT OR ABORT INTO `configuration_steps` (`id_plant`,`wizardCompleted`,`wifiConfigured`,`step`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigurationSteps value) {
                if (value.getId_plant() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId_plant());
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0; the lookup reads any
                // non-zero value back as true.
                _tmp = value.getWizardCompleted() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getWifiConfigured() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                // The step is stored as the converter's text form, and a null result is written as
                // SQL NULL.
                final String _tmp_2 = ConfigurationStepConverter.toString(value.getStep());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                // The id fills the nullif slot: for example, id 0 is stored as NULL and id 7 is
                // stored as 7.
                stmt.bindLong(5, value.getId());
            }
        };
        this.__deletionAdapterOfConfigurationSteps = new EntityDeletionOrUpdateAdapter<ConfigurationSteps>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `configuration_steps` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigurationSteps value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfConfigurationSteps = new EntityDeletionOrUpdateAdapter<ConfigurationSteps>(__db) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id matches; the id appears both in SET
                // and in WHERE.
                return "UPDATE OR ABORT `configuration_steps` SET `id_plant` = ?,`wizardCompleted` = ?,`wifiConfigured` = ?,`step` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigurationSteps value) {
                if (value.getId_plant() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId_plant());
                }
                final int _tmp;
                _tmp = value.getWizardCompleted() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getWifiConfigured() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
                final String _tmp_2 = ConfigurationStepConverter.toString(value.getStep());
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                // Slot 5 is the SET id and slot 6 is the WHERE id. Both get the same value, so the
                // row keeps its key, and an entity whose id matches no row changes nothing.
                stmt.bindLong(5, value.getId());
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfUpdateConfStep = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Touches only the step column, in every row whose id_plant equals the argument;
                // the wizard and wifi flags are left as they are.
                final String _query = "UPDATE configuration_steps SET step = ? WHERE id_plant = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final ConfigurationSteps confSteps) {
        // Refuses to run inside a suspending transaction, because this is a blocking call.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the new row. If the insert aborts, the
            // exception skips setTransactionSuccessful, and endTransaction then rolls back.
            long _result = __insertionAdapterOfConfigurationSteps.insertAndReturnId(confSteps);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ConfigurationSteps confSteps) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes by id only, so the other fields of the passed entity are ignored; an id with
            // no row deletes nothing and is not reported.
            __deletionAdapterOfConfigurationSteps.handle(confSteps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ConfigurationSteps confSteps) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of updated rows that handle returns is dropped, so callers cannot tell
            // whether any row matched.
            __updateAdapterOfConfigurationSteps.handle(confSteps);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateConfStep(final String plantId, final Step step) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and released in the finally block, so it
        // goes back for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConfStep.acquire();
        int _argIndex = 1;
        final String _tmp = ConfigurationStepConverter.toString(step);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null plantId is bound as NULL; because id_plant = NULL is never true in SQL, no row is
        // updated.
        if (plantId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, plantId);
        }
        __db.beginTransaction();
        try {
            // The number of changed rows is not returned, so a plant with no row goes unnoticed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateConfStep.release(_stmt);
        }
    }

    @Override
    public ConfigurationSteps getConfStepsForPlant(final String plantId) {
        // If several rows share the plant id, only the first row the cursor returns is mapped, and
        // the query sets no order among them.
        final String _sql = "SELECT * FROM configuration_steps where id_plant = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (plantId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, plantId);
        }
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as-is rather than a copy, and null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once; a missing column throws instead of
            // reading the wrong slot.
            final int _cursorIndexOfIdPlant = CursorUtil.getColumnIndexOrThrow(_cursor, "id_plant");
            final int _cursorIndexOfWizardCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "wizardCompleted");
            final int _cursorIndexOfWifiConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "wifiConfigured");
            final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ConfigurationSteps _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId_plant;
                if (_cursor.isNull(_cursorIndexOfIdPlant)) {
                    _tmpId_plant = null;
                } else {
                    _tmpId_plant = _cursor.getString(_cursorIndexOfIdPlant);
                }
                final boolean _tmpWizardCompleted;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfWizardCompleted);
                // Any non-zero integer counts as true, which matches the 1/0 values the adapters
                // write.
                _tmpWizardCompleted = _tmp != 0;
                final boolean _tmpWifiConfigured;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfWifiConfigured);
                _tmpWifiConfigured = _tmp_1 != 0;
                final Step _tmpStep;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStep)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfStep);
                }
                // The converter receives null when the column is NULL; what step that yields is up
                // to the converter.
                _tmpStep = ConfigurationStepConverter.toStep(_tmp_2);
                _result = new ConfigurationSteps(_tmpId_plant, _tmpWizardCompleted, _tmpWifiConfigured, _tmpStep);
                // The constructor takes no id, so the key is copied from the id column afterwards.
                _result.setId(_cursor.getLong(_cursorIndexOfId));
            } else {
                // No row matched, which includes a null plantId, so the caller receives null
                // rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if mapping the row throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty because the converters here are called as static methods, so the database does not
        // need to supply converter instances.
        return Collections.emptyList();
    }
}
