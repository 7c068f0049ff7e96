/*
 * Provides the single Room database and keeps two SQLite triggers on the ambient table present
 * through schema creation and destructive rebuilds. A new database gets the triggers in onCreate.
 * After a version change wipes the schema, a flag set during the wipe makes the next onOpen
 * recreate them.
 */
package com.talraren.p406.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talraren.p406.data.TalrarenRoomDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {
    @Singleton
    @Provides
    fun provideRoom(context: Context): TalrarenRoomDatabase {
        // When a version change has no migration path, all tables and their data are dropped
        // rather than the open failing.
        return Room
            .databaseBuilder(
                context.applicationContext,
                TalrarenRoomDatabase::class.java,
                "ViewWireless.db"
            )
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    db.execSQL(AMBIENT_AFTER_INSERT)
                    db.execSQL(AMBIENT_AFTER_DELETE)
                }

                // Dropping the tables dropped their triggers. This runs before the tables are
                // created again, so the triggers come back once the new schema is open.
                private var triggersDropped = false

                override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                    super.onDestructiveMigration(db)
                    triggersDropped = true
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    if (triggersDropped) {
                        // Cleared first so that a later open does not run CREATE TRIGGER again,
                        // which would fail because the triggers already exist.
                        triggersDropped = false
                        db.execSQL(AMBIENT_AFTER_INSERT)
                        db.execSQL(AMBIENT_AFTER_DELETE)
                    }
                }
            })
            .build()
    }

    // triggers keeping the has_children column of ambient in sync with its child rows
    companion object {
        /**
         * Marks the new row's parent as having children; a row whose id_parent matches no row
         * changes nothing.
         */
        const val AMBIENT_AFTER_INSERT =
            "CREATE TRIGGER ambient_insert_trigger AFTER INSERT ON ambient FOR EACH ROW\nBEGIN\n    UPDATE ambient SET has_children = 1 WHERE id_ambient = NEW.id_parent;\nEND"

        /**
         * Recomputes the whole table: every row goes to 0, then each row still named as some row's
         * parent goes back to 1. For example, deleting the last child of row 5 leaves row 5 at 0.
         */
        const val AMBIENT_AFTER_DELETE =
            "CREATE TRIGGER ambient_delete_trigger AFTER DELETE ON ambient FOR EACH ROW\nBEGIN\n    UPDATE ambient SET has_children = 0;\n    UPDATE ambient SET has_children = 1 WHERE id_ambient IN (SELECT DISTINCT(id_parent) FROM ambient);\nEND"
    }
}
