/*
 * Defines the SQLite schema behind the app's Room database and supplies the objects that reach it.
 * createOpenHelper gives a RoomOpenHelper a delegate that creates, drops, opens and validates the
 * twenty-three entity tables plus room_master_table. The helper decides which of those callbacks
 * to run when the file is first opened. onOpen stores the connection in the inherited mDatabase,
 * turns on foreign-key checking and starts the invalidation tracker, whose table list comes from
 * createInvalidationTracker. clearAllTables empties the same tables inside one transaction. The
 * DAO accessors build each implementation lazily and cache it in volatile fields, using this
 * instance's monitor as the lock.
 */
package com.talraren.p406.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talraren.p406.data.dao.AmbientDao;
import com.talraren.p406.data.dao.AmbientDao_Impl;
import com.talraren.p406.data.dao.CardAndDevicesMeshDao;
import com.talraren.p406.data.dao.CardAndDevicesMeshDao_Impl;
import com.talraren.p406.data.dao.CardDao;
import com.talraren.p406.data.dao.CardDao_Impl;
import com.talraren.p406.data.dao.CheckSumDao;
import com.talraren.p406.data.dao.CheckSumDao_Impl;
import com.talraren.p406.data.dao.ConfDocDao;
import com.talraren.p406.data.dao.ConfDocDao_Impl;
import com.talraren.p406.data.dao.ConfigurationStepsDao;
import com.talraren.p406.data.dao.ConfigurationStepsDao_Impl;
import com.talraren.p406.data.dao.DeviceGreenAndFunctionalitiesDao;
import com.talraren.p406.data.dao.DeviceGreenAndFunctionalitiesDao_Impl;
import com.talraren.p406.data.dao.DeviceGreenDao;
import com.talraren.p406.data.dao.DeviceGreenDao_Impl;
import com.talraren.p406.data.dao.DeviceGreenFunctionalitiesDao;
import com.talraren.p406.data.dao.DeviceGreenFunctionalitiesDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshActivatorDao;
import com.talraren.p406.data.dao.DeviceMeshActivatorDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshAndCardsDao;
import com.talraren.p406.data.dao.DeviceMeshAndCardsDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshAndCrossLinkDao;
import com.talraren.p406.data.dao.DeviceMeshAndCrossLinkDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshAndInterfaceContactFunctionsDao;
import com.talraren.p406.data.dao.DeviceMeshAndInterfaceContactFunctionsDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshCardCrossRefDao;
import com.talraren.p406.data.dao.DeviceMeshCardCrossRefDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshCrossLinkDao;
import com.talraren.p406.data.dao.DeviceMeshCrossLinkDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshDao;
import com.talraren.p406.data.dao.DeviceMeshDao_Impl;
import com.talraren.p406.data.dao.DeviceMeshSystemFunctionDao;
import com.talraren.p406.data.dao.DeviceMeshSystemFunctionDao_Impl;
import com.talraren.p406.data.dao.DeviceWiredDao;
import com.talraren.p406.data.dao.DeviceWiredDao_Impl;
import com.talraren.p406.data.dao.GaddrBlacklistItemDao;
import com.talraren.p406.data.dao.GaddrBlacklistItemDao_Impl;
import com.talraren.p406.data.dao.GatewayDao;
import com.talraren.p406.data.dao.GatewayDao_Impl;
import com.talraren.p406.data.dao.GroupsDao;
import com.talraren.p406.data.dao.GroupsDao_Impl;
import com.talraren.p406.data.dao.PlantAndDeviceGreenDao;
import com.talraren.p406.data.dao.PlantAndDeviceGreenDao_Impl;
import com.talraren.p406.data.dao.PlantDao;
import com.talraren.p406.data.dao.PlantDao_Impl;
import com.talraren.p406.data.dao.ProfileDao;
import com.talraren.p406.data.dao.ProfileDao_Impl;
import com.talraren.p406.data.dao.UnicastBlacklistItemDao;
import com.talraren.p406.data.dao.UnicastBlacklistItemDao_Impl;
import com.talraren.p406.data.dao.UserDao;
import com.talraren.p406.data.dao.UserDao_Impl;
import com.talraren.p406.data.dao.WifiConfDao;
import com.talraren.p406.data.dao.WifiConfDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of the abstract database type. Its own state is the DAO fields below, each filled
 * lazily. The connection (mDatabase) and the registered callbacks (mCallbacks) are inherited; this
 * class only sets or reads them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TalrarenRoomDatabase_Impl extends TalrarenRoomDatabase {
  // Cached DAO instances stay null until the matching accessor first runs. volatile lets the
  // unlocked null check in each accessor see an instance that another thread finished building
  // inside the synchronized block. Without it, a reader could observe the reference before the
  // object's fields were visible to it.
  private volatile AmbientDao _ambientDao;

  private volatile ConfDocDao _confDocDao;

  private volatile DeviceGreenDao _deviceGreenDao;

  private volatile DeviceMeshDao _deviceMeshDao;

  private volatile GroupsDao _groupsDao;

  private volatile DeviceWiredDao _deviceWiredDao;

  private volatile GatewayDao _gatewayDao;

  private volatile PlantDao _plantDao;

  private volatile UserDao _userDao;

  private volatile ProfileDao _profileDao;

  private volatile WifiConfDao _wifiConfDao;

  private volatile DeviceGreenFunctionalitiesDao _deviceGreenFunctionalitiesDao;

  private volatile DeviceGreenAndFunctionalitiesDao _deviceGreenAndFunctionalitiesDao;

  private volatile PlantAndDeviceGreenDao _plantAndDeviceGreenDao;

  private volatile ConfigurationStepsDao _configurationStepsDao;

  private volatile UnicastBlacklistItemDao _unicastBlacklistItemDao;

  private volatile GaddrBlacklistItemDao _gaddrBlacklistItemDao;

  private volatile CardDao _cardDao;

  private volatile CheckSumDao _checkSumDao;

  private volatile DeviceMeshAndCardsDao _deviceMeshAndCardsDao;

  private volatile CardAndDevicesMeshDao _cardAndDevicesMeshDao;

  private volatile DeviceMeshCardCrossRefDao _deviceMeshCardCrossRefDao;

  private volatile DeviceMeshSystemFunctionDao _deviceMeshSystemFunctionDao;

  private volatile DeviceMeshActivatorDao _deviceMeshActivatorDao;

  private volatile DeviceMeshAndInterfaceContactFunctionsDao _deviceMeshAndInterfaceContactFunctionsDao;

  private volatile DeviceMeshCrossLinkDao _deviceMeshCrossLinkDao;

  private volatile DeviceMeshAndCrossLinkDao _deviceMeshAndCrossLinkDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for its connections. Nothing is opened here.
  // The delegate's callbacks run later, when the helper first hands out a database, and which of
  // them run depends on whether the file is new, needs migration or is already current.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps the delegate below and also receives two hash strings after it. On open
    // it compares the hash stored in room_master_table with those strings. The first one is the
    // same value createAllTables writes, so a file created by this code passes that identity check
    // on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(240305012) {
      // Runs on a brand-new file. Parent tables need not be created first, because SQLite resolves
      // a foreign key's parent table only when rows are written; that is why plant_groups can name
      // plant before plant exists. IF NOT EXISTS keeps a repeated run from failing on tables that
      // are already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Unlike ambient, gateway or device_mesh, plant_groups declares id_plant NOT NULL, so a
        // group row cannot exist without a plant, and deleting that plant deletes its groups
        // through ON DELETE CASCADE. AUTOINCREMENT makes SQLite hand out ids larger than any used
        // before, so an id freed by a delete is not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plant_groups` (`ambid` INTEGER NOT NULL, `name` TEXT NOT NULL, `id_plant` TEXT NOT NULL, `groupAddresses` TEXT NOT NULL, `actuators` TEXT NOT NULL, `commands` TEXT NOT NULL, `appType` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` INTEGER NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index is non-unique. As its leftmost column, id_plant serves lookups by plant alone
        // as well as by the (id_plant, remote_id) pair. It also lets the cascade from plant find
        // child rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_plant_groups_id_plant_remote_id` ON `plant_groups` (`id_plant`, `remote_id`)");
        // id_parent is a plain nullable INTEGER with no foreign key, so the database does not
        // check that it names an existing row. A NULL id_plant skips the plant foreign-key check
        // entirely, and such a row is not removed when any plant is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ambient` (`id_ambient` INTEGER NOT NULL, `id_plant` TEXT, `name` TEXT, `id_parent` INTEGER, `has_children` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Uniqueness applies to the (id_ambient, id_plant) pair, so the same id_ambient may appear
        // under different plants. SQLite treats NULLs as distinct in unique indexes. Two rows with
        // id_ambient 5 and id_plant NULL are both accepted, while two rows with id_ambient 5 and
        // id_plant 'p1' are rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ambient_id_ambient_id_plant` ON `ambient` (`id_ambient`, `id_plant`)");
        // The unique index above leads with id_ambient, so it cannot serve searches by id_plant
        // alone. This index covers those searches and the cascade from plant.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ambient_id_plant` ON `ambient` (`id_plant`)");
        // user has no foreign keys of its own. It is the root of the cascade chain because
        // plant.id_user references it. Every column except id may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`email` TEXT, `password` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `surname` TEXT, `city` TEXT, `province` TEXT, `nation` TEXT, `role` TEXT, `token` TEXT)");
        // No table references profile and it references none, so it never takes part in a cascade.
        // id omits NOT NULL, but as an INTEGER PRIMARY KEY it aliases the rowid. Inserting NULL
        // therefore makes SQLite assign a fresh id instead of storing NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `role` INTEGER, `instuuid` TEXT, `adminuuid` TEXT, `permissions` TEXT, `isProPlant` INTEGER NOT NULL)");
        // plant is keyed by a TEXT id that each insert must supply, since nothing generates it.
        // Deleting a user cascades through here. Removing user 7 deletes its plants; that deletes
        // their ambient, gateway, device_mesh and other plant-linked rows; removing those
        // device_mesh rows in turn deletes their device_green, device_wired, activator,
        // additional-function and cross-link rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plant` (`id` TEXT NOT NULL, `display_name` TEXT, `version` TEXT, `status` INTEGER, `id_user` INTEGER NOT NULL, `secret` TEXT, `timezone` TEXT, `isSync_state` INTEGER NOT NULL, `isInstaller` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `meshVerified` INTEGER, `radioVerified` INTEGER, `plantVerified` INTEGER, `isCompatible` INTEGER NOT NULL, `installerAllowed` INTEGER NOT NULL, `isRegistered` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id_user`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the child column of plant's foreign key. It lets SQLite find a user's plants
        // during the cascade without scanning the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_plant_id_user` ON `plant` (`id_user`)");
        // gateway is keyed by the TEXT duid. A second insert with the same duid collides no matter
        // which plant it names. The row goes away with its plant, but a NULL id_plant leaves it
        // outside that cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gateway` (`duid` TEXT NOT NULL, `display_name` TEXT, `model` TEXT, `software_version` TEXT, `hardware_version` TEXT, `deviceindex` TEXT, `net_key` TEXT, `app_key` TEXT, `id_plant` TEXT, PRIMARY KEY(`duid`), FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gateway_id_plant` ON `gateway` (`id_plant`)");
        // device_green has two parents: a plant, which is optional because id_plant is nullable,
        // and a device_mesh row, which is required because id_device_mesh is NOT NULL. Deleting
        // either parent deletes the device_green row, and that delete cascades once more into
        // device_green_functionalities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_green` (`id_plant` TEXT, `id_device_green` INTEGER NOT NULL, `name` TEXT, `id_device_mesh` INTEGER NOT NULL, `address_parent` INTEGER, `index` INTEGER, `key` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_device_mesh`) REFERENCES `device_mesh`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite uniqueness on id_device_green and id_plant. The next index makes
        // id_device_green unique on its own, so any row accepted there also passes this one.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_green_id_device_green_id_plant` ON `device_green` (`id_device_green`, `id_plant`)");
        // Uniqueness of id_device_green by itself is what lets device_green_functionalities
        // reference this column. SQLite requires a foreign key's parent columns to be the primary
        // key or covered by a unique index; otherwise writes to the child table fail with a
        // foreign-key mismatch error.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_green_id_device_green` ON `device_green` (`id_device_green`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_green_id_plant` ON `device_green` (`id_plant`)");
        // Supports the cascade from device_mesh and lookups of the green devices attached to one
        // mesh device.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_green_id_device_mesh` ON `device_green` (`id_device_mesh`)");
        // Only the plant link of device_mesh is enforced. id_ambient is NOT NULL but is not tied
        // to ambient by a foreign key, so the database accepts any value there. name and
        // software_version must be non-null, while the other text columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_mesh` (`udid` TEXT, `name` TEXT NOT NULL, `type` TEXT, `key` TEXT, `unicast_address` INTEGER NOT NULL, `apptype` INTEGER NOT NULL, `software_version` TEXT NOT NULL, `hardware_version` TEXT, `status` INTEGER, `id_ambient` INTEGER NOT NULL, `id_plant` TEXT, `unicast_address_cross` INTEGER, `hidden` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Composite index for lookups by plant, or by plant and udid together. It also serves the
        // cascade from plant, because id_plant is its leftmost column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_mesh_id_plant_udid` ON `device_mesh` (`id_plant`, `udid`)");
        // unicast_address is unique across the whole table, not per plant. If one plant already
        // has a mesh device at address 2, a device at address 2 in another plant is rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_mesh_unicast_address` ON `device_mesh` (`unicast_address`)");
        // device_wired follows the same two-parent layout as device_green: an optional plant and a
        // required device_mesh row, and deleting either one removes it. func is free text with no
        // constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_wired` (`id_device_mesh` INTEGER NOT NULL, `id_device_wired` INTEGER NOT NULL, `id_plant` TEXT, `name` TEXT, `address_parent` INTEGER, `func` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_device_mesh`) REFERENCES `device_mesh`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The (id_device_wired, id_plant) pair is unique. Because NULLs are distinct in SQLite
        // unique indexes, rows with the same id_device_wired and a NULL id_plant can repeat.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_wired_id_device_wired_id_plant` ON `device_wired` (`id_device_wired`, `id_plant`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_wired_id_device_mesh` ON `device_wired` (`id_device_mesh`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_wired_id_plant` ON `device_wired` (`id_plant`)");
        // Several wifi_conf rows may name the same plant, since index_wifi_conf_id_plant is not
        // unique. The rows are removed when that plant is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_conf` (`ssid` TEXT, `password` TEXT, `id_plant` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_wifi_conf_id_plant` ON `wifi_conf` (`id_plant`)");
        // conf_doc stores nullable text fields per plant. The same plant may own several rows
        // because its id_plant index is not unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conf_doc` (`id_plant` TEXT, `dbplantversion` TEXT, `dbusersversion` TEXT, `sfversion` TEXT, `ipconnectorversion` TEXT, `uiinstallversion` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conf_doc_id_plant` ON `conf_doc` (`id_plant`)");
        // The foreign key targets device_green.id_device_green, not device_green.id. The value
        // stored here must equal some device_green row's id_device_green, and deleting that
        // device_green row removes these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_green_functionalities` (`id_device_green` INTEGER NOT NULL, `name` TEXT, `func` TEXT, `position` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_device_green`) REFERENCES `device_green`(`id_device_green`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A green device can hold one functionality per position. Inserting (id_device_green 10,
        // position 'A') twice fails, while position 'B' for the same device is accepted. position
        // is NOT NULL, so the rule that lets NULLs repeat in unique indexes cannot apply.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `device_green_button_position_idx` ON `device_green_functionalities` (`id_device_green`, `position`)");
        // This index is declared by the entity and checked by onValidateSchema. Dropping it from
        // the CREATE statements alone would make validation fail on a new file.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_green_functionalities_id_device_green` ON `device_green_functionalities` (`id_device_green`)");
        // count is keyed by table_name, so it holds at most one row per name, and count may be
        // NULL. No trigger in this schema maintains it, so its values change only when code writes
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `count` (`table_name` TEXT NOT NULL, `count` INTEGER, PRIMARY KEY(`table_name`))");
        // configuration_steps ties wizard state to a plant. step and both flag columns are NOT
        // NULL. A plant may have several rows, since its id_plant index is not unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `configuration_steps` (`id_plant` TEXT, `wizardCompleted` INTEGER NOT NULL, `wifiConfigured` INTEGER NOT NULL, `step` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_configuration_steps_id_plant` ON `configuration_steps` (`id_plant`)");
        // The primary key is the (address, id_plant) pair, so an address may be listed once per
        // plant. Both columns are NOT NULL, so every row belongs to a plant and is removed when
        // that plant is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unicast_blacklist` (`address` INTEGER NOT NULL, `id_plant` TEXT NOT NULL, PRIMARY KEY(`address`, `id_plant`), FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The primary-key index leads with address, so this separate index serves lookups and
        // cascades by plant.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_unicast_blacklist_id_plant` ON `unicast_blacklist` (`id_plant`)");
        // gaddr_blacklist mirrors unicast_blacklist. Each (gaddr, id_plant) pair is allowed once
        // and goes away with its plant.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gaddr_blacklist` (`gaddr` INTEGER NOT NULL, `id_plant` TEXT NOT NULL, PRIMARY KEY(`gaddr`, `id_plant`), FOREIGN KEY(`id_plant`) REFERENCES `plant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gaddr_blacklist_id_plant` ON `gaddr_blacklist` (`id_plant`)");
        // cards has no foreign keys. meshAddress is a plain integer, so card rows stay when plants
        // or mesh devices are deleted, and the database does not check meshAddress against
        // device_mesh.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `meshAddress` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timed` INTEGER NOT NULL, `idCard` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Nothing makes meshAddress unique here, so several checkSum rows may share one address.
        // The table is not linked to any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkSum` (`checkSum` TEXT NOT NULL, `meshAddress` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // DeviceAndCard has no foreign keys and no indexes beyond its rowid key. Neither
        // id_device_mesh nor id_card is checked against device_mesh or cards.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceAndCard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_device_mesh` INTEGER NOT NULL, `id_card` INTEGER NOT NULL)");
        // The key is the (unicast_address, idCard) pair, so a card is linked to an address at most
        // once. The link uses unicast_address rather than device_mesh.id, and there are no foreign
        // keys. Deleting a card or a mesh device therefore leaves matching rows in place. sync,
        // isDeleted and position are all NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceMeshCardCrossRef` (`unicast_address` INTEGER NOT NULL, `idCard` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`unicast_address`, `idCard`))");
        // The primary-key index leads with unicast_address, so searches by card need this second
        // index on idCard.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DeviceMeshCardCrossRef_idCard` ON `DeviceMeshCardCrossRef` (`idCard`)");
        // Rows cascade away with their device_mesh parent. index_id is a plain NOT NULL integer
        // with no uniqueness, so one mesh device may repeat an index_id value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_mesh_additional_function` (`index_id` INTEGER NOT NULL, `id_device_mesh` INTEGER NOT NULL, `name` TEXT NOT NULL, `applicationType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_device_mesh`) REFERENCES `device_mesh`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_mesh_additional_function_id_device_mesh` ON `device_mesh_additional_function` (`id_device_mesh`)");
        // Activators belong to a required device_mesh row and are deleted with it. index may be
        // NULL, while name, activatorFunction and enabled must be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_mesh_activator` (`id_device_mesh` INTEGER NOT NULL, `name` TEXT NOT NULL, `index` INTEGER, `activatorFunction` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_device_mesh`) REFERENCES `device_mesh`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_mesh_activator_id_device_mesh` ON `device_mesh_activator` (`id_device_mesh`)");
        // Both ends of a cross link reference device_mesh. Deleting either the source or the
        // destination device removes the link, so a link never outlives one of its endpoints while
        // foreign keys are enforced.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_mesh_cross_link` (`id_source_device_mesh` INTEGER NOT NULL, `id_dest_device_mesh` INTEGER NOT NULL, `source_element` INTEGER NOT NULL, `dest_element` INTEGER NOT NULL, `sourceAdditionalSfIndex` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id_source_device_mesh`) REFERENCES `device_mesh`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_dest_device_mesh`) REFERENCES `device_mesh`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The source and destination columns each get their own index, so cascades and lookups
        // from either end avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_mesh_cross_link_id_source_device_mesh` ON `device_mesh_cross_link` (`id_source_device_mesh`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_mesh_cross_link_id_dest_device_mesh` ON `device_mesh_cross_link` (`id_dest_device_mesh`)");
        // room_master_table is the library's bookkeeping table, not an entity, so it is absent
        // from the drop, clear and validation lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps this table at a single row, because OR REPLACE overwrites any row
        // that already holds that id. The stored string is what RoomOpenHelper compares against on
        // later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4a3607ca7aa847002bbcbd1dcea6c53')");
      }

      // Runs when the library performs a destructive migration. With foreign keys on, SQLite's
      // DROP TABLE first deletes the rows. Because every foreign key in this schema is ON DELETE
      // CASCADE, dropping a parent before its children removes child rows instead of failing.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `plant_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `ambient`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `plant`");
        _db.execSQL("DROP TABLE IF EXISTS `gateway`");
        _db.execSQL("DROP TABLE IF EXISTS `device_green`");
        _db.execSQL("DROP TABLE IF EXISTS `device_mesh`");
        _db.execSQL("DROP TABLE IF EXISTS `device_wired`");
        _db.execSQL("DROP TABLE IF EXISTS `wifi_conf`");
        _db.execSQL("DROP TABLE IF EXISTS `conf_doc`");
        _db.execSQL("DROP TABLE IF EXISTS `device_green_functionalities`");
        _db.execSQL("DROP TABLE IF EXISTS `count`");
        _db.execSQL("DROP TABLE IF EXISTS `configuration_steps`");
        _db.execSQL("DROP TABLE IF EXISTS `unicast_blacklist`");
        _db.execSQL("DROP TABLE IF EXISTS `gaddr_blacklist`");
        _db.execSQL("DROP TABLE IF EXISTS `cards`");
        _db.execSQL("DROP TABLE IF EXISTS `checkSum`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceAndCard`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceMeshCardCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `device_mesh_additional_function`");
        _db.execSQL("DROP TABLE IF EXISTS `device_mesh_activator`");
        _db.execSQL("DROP TABLE IF EXISTS `device_mesh_cross_link`");
        // mCallbacks stays null when no callbacks were registered, hence the guard. The indexed
        // loop calls callbacks in registration order, and each one learns that the data was thrown
        // away.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a new file after createAllTables. This implementation only forwards the
      // event to the registered callbacks, in order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, so the inherited code that uses mDatabase sees it before
        // the callbacks below can issue queries.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker needs the open connection to set up its change tracking for the
        // tables listed in createInvalidationTracker. It runs before the user callbacks so their
        // writes are observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step, handing the connection to DBUtil.dropFtsSyncTriggers
      // first.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migration, so this callback is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks that the opened file's tables match what the entities expect. RoomOpenHelper calls
      // it after createAllTables and after migrations. Tables are checked in a fixed order. The
      // first mismatch returns a failed result naming the table, its entity class and both
      // descriptions, and later tables are not inspected.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for plant_groups. TableInfo.Column takes the name, declared type,
        // notNull flag, primary-key position (0 for non-key columns), default value and origin.
        // The map's initial capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsPlantGroups = new HashMap<String, TableInfo.Column>(10);
        _columnsPlantGroups.put("ambid", new TableInfo.Column("ambid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("id_plant", new TableInfo.Column("id_plant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("groupAddresses", new TableInfo.Column("groupAddresses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("actuators", new TableInfo.Column("actuators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("commands", new TableInfo.Column("commands", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the sole primary-key column. A composite key numbers its columns
        // 1, 2 and so on, as in unicast_blacklist.
        _columnsPlantGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlantGroups.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlantGroups = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns, mirroring the clause in createAllTables.
        _foreignKeysPlantGroups.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPlantGroups = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, whether it is unique, its columns and one sort order per
        // column. The name is part of the comparison, so an index renamed in the file fails
        // validation.
        _indicesPlantGroups.add(new TableInfo.Index("index_plant_groups_id_plant_remote_id", false, Arrays.asList("id_plant", "remote_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPlantGroups = new TableInfo("plant_groups", _columnsPlantGroups, _foreignKeysPlantGroups, _indicesPlantGroups);
        // Reads the live table's columns, foreign keys and indices from the connection being
        // validated.
        final TableInfo _existingPlantGroups = TableInfo.read(_db, "plant_groups");
        // TableInfo.equals compares the whole structure. The message prints expected then found so
        // the differing part can be spotted. Columns are looked up by name, so the insertion order
        // of this map does not matter.
        if (! _infoPlantGroups.equals(_existingPlantGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "plant_groups(com.talraren.p406.data.model.entities.Group).\n"
                  + " Expected:\n" + _infoPlantGroups + "\n"
                  + " Found:\n" + _existingPlantGroups);
        }
        final HashMap<String, TableInfo.Column> _columnsAmbient = new HashMap<String, TableInfo.Column>(6);
        _columnsAmbient.put("id_ambient", new TableInfo.Column("id_ambient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false matches id_plant declared as TEXT without NOT NULL. If the file declared
        // it NOT NULL, the column would differ and validation would stop at ambient.
        _columnsAmbient.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbient.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbient.put("id_parent", new TableInfo.Column("id_parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbient.put("has_children", new TableInfo.Column("has_children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmbient = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAmbient.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAmbient = new HashSet<TableInfo.Index>(2);
        // true marks the pair index as unique. A non-unique index with the same name and columns
        // would not match.
        _indicesAmbient.add(new TableInfo.Index("index_ambient_id_ambient_id_plant", true, Arrays.asList("id_ambient", "id_plant"), Arrays.asList("ASC", "ASC")));
        _indicesAmbient.add(new TableInfo.Index("index_ambient_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoAmbient = new TableInfo("ambient", _columnsAmbient, _foreignKeysAmbient, _indicesAmbient);
        final TableInfo _existingAmbient = TableInfo.read(_db, "ambient");
        if (! _infoAmbient.equals(_existingAmbient)) {
          return new RoomOpenHelper.ValidationResult(false, "ambient(com.talraren.p406.data.model.entities.Ambient).\n"
                  + " Expected:\n" + _infoAmbient + "\n"
                  + " Found:\n" + _existingAmbient);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nation", new TableInfo.Column("nation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that user is expected to carry no foreign keys and no declared indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.talraren.p406.data.model.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(6);
        // notNull false for profile.id matches its declaration without NOT NULL. The other integer
        // primary keys here are declared NOT NULL and validated with true.
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("role", new TableInfo.Column("role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("instuuid", new TableInfo.Column("instuuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("adminuuid", new TableInfo.Column("adminuuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("isProPlant", new TableInfo.Column("isProPlant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(com.talraren.p406.data.model.entities.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsPlant = new HashMap<String, TableInfo.Column>(16);
        // plant's key is the TEXT id at position 1, which is why the plant-linked tables declare
        // id_plant as TEXT.
        _columnsPlant.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("id_user", new TableInfo.Column("id_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("secret", new TableInfo.Column("secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("isSync_state", new TableInfo.Column("isSync_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("isInstaller", new TableInfo.Column("isInstaller", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("meshVerified", new TableInfo.Column("meshVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("radioVerified", new TableInfo.Column("radioVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("plantVerified", new TableInfo.Column("plantVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("isCompatible", new TableInfo.Column("isCompatible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("installerAllowed", new TableInfo.Column("installerAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlant.put("isRegistered", new TableInfo.Column("isRegistered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlant = new HashSet<TableInfo.ForeignKey>(1);
        // This is the only foreign key whose parent is user, so it is the single path by which a
        // user delete reaches the rest of the schema.
        _foreignKeysPlant.add(new TableInfo.ForeignKey("user", "CASCADE", "NO ACTION", Arrays.asList("id_user"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPlant = new HashSet<TableInfo.Index>(1);
        _indicesPlant.add(new TableInfo.Index("index_plant_id_user", false, Arrays.asList("id_user"), Arrays.asList("ASC")));
        final TableInfo _infoPlant = new TableInfo("plant", _columnsPlant, _foreignKeysPlant, _indicesPlant);
        final TableInfo _existingPlant = TableInfo.read(_db, "plant");
        if (! _infoPlant.equals(_existingPlant)) {
          return new RoomOpenHelper.ValidationResult(false, "plant(com.talraren.p406.data.model.entities.Plant).\n"
                  + " Expected:\n" + _infoPlant + "\n"
                  + " Found:\n" + _existingPlant);
        }
        final HashMap<String, TableInfo.Column> _columnsGateway = new HashMap<String, TableInfo.Column>(9);
        // gateway's key is the TEXT duid at position 1. Every other gateway column is nullable
        // text.
        _columnsGateway.put("duid", new TableInfo.Column("duid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("software_version", new TableInfo.Column("software_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("hardware_version", new TableInfo.Column("hardware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("deviceindex", new TableInfo.Column("deviceindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("net_key", new TableInfo.Column("net_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("app_key", new TableInfo.Column("app_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGateway.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGateway = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGateway.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGateway = new HashSet<TableInfo.Index>(1);
        _indicesGateway.add(new TableInfo.Index("index_gateway_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoGateway = new TableInfo("gateway", _columnsGateway, _foreignKeysGateway, _indicesGateway);
        final TableInfo _existingGateway = TableInfo.read(_db, "gateway");
        if (! _infoGateway.equals(_existingGateway)) {
          return new RoomOpenHelper.ValidationResult(false, "gateway(com.talraren.p406.data.model.entities.Gateway).\n"
                  + " Expected:\n" + _infoGateway + "\n"
                  + " Found:\n" + _existingGateway);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceGreen = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceGreen.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreen.put("id_device_green", new TableInfo.Column("id_device_green", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreen.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreen.put("id_device_mesh", new TableInfo.Column("id_device_mesh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreen.put("address_parent", new TableInfo.Column("address_parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreen.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreen.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreen.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceGreen = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDeviceGreen.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        // The second device_green foreign key points at device_mesh.id. Both entries sit in one
        // set, and they stay distinct because their parent tables and columns differ.
        _foreignKeysDeviceGreen.add(new TableInfo.ForeignKey("device_mesh", "CASCADE", "NO ACTION", Arrays.asList("id_device_mesh"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceGreen = new HashSet<TableInfo.Index>(4);
        _indicesDeviceGreen.add(new TableInfo.Index("index_device_green_id_device_green_id_plant", true, Arrays.asList("id_device_green", "id_plant"), Arrays.asList("ASC", "ASC")));
        // The single-column unique index must be present with exactly this name and flag, since it
        // backs the reference from device_green_functionalities.
        _indicesDeviceGreen.add(new TableInfo.Index("index_device_green_id_device_green", true, Arrays.asList("id_device_green"), Arrays.asList("ASC")));
        _indicesDeviceGreen.add(new TableInfo.Index("index_device_green_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        _indicesDeviceGreen.add(new TableInfo.Index("index_device_green_id_device_mesh", false, Arrays.asList("id_device_mesh"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceGreen = new TableInfo("device_green", _columnsDeviceGreen, _foreignKeysDeviceGreen, _indicesDeviceGreen);
        final TableInfo _existingDeviceGreen = TableInfo.read(_db, "device_green");
        if (! _infoDeviceGreen.equals(_existingDeviceGreen)) {
          return new RoomOpenHelper.ValidationResult(false, "device_green(com.talraren.p406.data.model.entities.DeviceGreen).\n"
                  + " Expected:\n" + _infoDeviceGreen + "\n"
                  + " Found:\n" + _existingDeviceGreen);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceMesh = new HashMap<String, TableInfo.Column>(14);
        _columnsDeviceMesh.put("udid", new TableInfo.Column("udid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("unicast_address", new TableInfo.Column("unicast_address", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("apptype", new TableInfo.Column("apptype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("software_version", new TableInfo.Column("software_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("hardware_version", new TableInfo.Column("hardware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("id_ambient", new TableInfo.Column("id_ambient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("unicast_address_cross", new TableInfo.Column("unicast_address_cross", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMesh.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceMesh = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceMesh.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceMesh = new HashSet<TableInfo.Index>(2);
        _indicesDeviceMesh.add(new TableInfo.Index("index_device_mesh_id_plant_udid", false, Arrays.asList("id_plant", "udid"), Arrays.asList("ASC", "ASC")));
        // true here enforces table-wide uniqueness of unicast_address. The pair index above it is
        // non-unique.
        _indicesDeviceMesh.add(new TableInfo.Index("index_device_mesh_unicast_address", true, Arrays.asList("unicast_address"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceMesh = new TableInfo("device_mesh", _columnsDeviceMesh, _foreignKeysDeviceMesh, _indicesDeviceMesh);
        final TableInfo _existingDeviceMesh = TableInfo.read(_db, "device_mesh");
        if (! _infoDeviceMesh.equals(_existingDeviceMesh)) {
          return new RoomOpenHelper.ValidationResult(false, "device_mesh(com.talraren.p406.data.model.entities.DeviceMesh).\n"
                  + " Expected:\n" + _infoDeviceMesh + "\n"
                  + " Found:\n" + _existingDeviceMesh);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceWired = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceWired.put("id_device_mesh", new TableInfo.Column("id_device_mesh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWired.put("id_device_wired", new TableInfo.Column("id_device_wired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWired.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWired.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWired.put("address_parent", new TableInfo.Column("address_parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWired.put("func", new TableInfo.Column("func", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceWired.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceWired = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDeviceWired.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        // As in device_green, the device_mesh link cascades, so validation also requires ON DELETE
        // CASCADE on id_device_mesh.
        _foreignKeysDeviceWired.add(new TableInfo.ForeignKey("device_mesh", "CASCADE", "NO ACTION", Arrays.asList("id_device_mesh"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceWired = new HashSet<TableInfo.Index>(3);
        _indicesDeviceWired.add(new TableInfo.Index("index_device_wired_id_device_wired_id_plant", true, Arrays.asList("id_device_wired", "id_plant"), Arrays.asList("ASC", "ASC")));
        _indicesDeviceWired.add(new TableInfo.Index("index_device_wired_id_device_mesh", false, Arrays.asList("id_device_mesh"), Arrays.asList("ASC")));
        _indicesDeviceWired.add(new TableInfo.Index("index_device_wired_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceWired = new TableInfo("device_wired", _columnsDeviceWired, _foreignKeysDeviceWired, _indicesDeviceWired);
        final TableInfo _existingDeviceWired = TableInfo.read(_db, "device_wired");
        if (! _infoDeviceWired.equals(_existingDeviceWired)) {
          return new RoomOpenHelper.ValidationResult(false, "device_wired(com.talraren.p406.data.model.entities.DeviceWired).\n"
                  + " Expected:\n" + _infoDeviceWired + "\n"
                  + " Found:\n" + _existingDeviceWired);
        }
        final HashMap<String, TableInfo.Column> _columnsWifiConf = new HashMap<String, TableInfo.Column>(4);
        _columnsWifiConf.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiConf.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiConf.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiConf.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiConf = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWifiConf.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWifiConf = new HashSet<TableInfo.Index>(1);
        _indicesWifiConf.add(new TableInfo.Index("index_wifi_conf_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoWifiConf = new TableInfo("wifi_conf", _columnsWifiConf, _foreignKeysWifiConf, _indicesWifiConf);
        final TableInfo _existingWifiConf = TableInfo.read(_db, "wifi_conf");
        if (! _infoWifiConf.equals(_existingWifiConf)) {
          return new RoomOpenHelper.ValidationResult(false, "wifi_conf(com.talraren.p406.data.model.entities.WifiConf).\n"
                  + " Expected:\n" + _infoWifiConf + "\n"
                  + " Found:\n" + _existingWifiConf);
        }
        final HashMap<String, TableInfo.Column> _columnsConfDoc = new HashMap<String, TableInfo.Column>(7);
        _columnsConfDoc.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfDoc.put("dbplantversion", new TableInfo.Column("dbplantversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfDoc.put("dbusersversion", new TableInfo.Column("dbusersversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfDoc.put("sfversion", new TableInfo.Column("sfversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfDoc.put("ipconnectorversion", new TableInfo.Column("ipconnectorversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfDoc.put("uiinstallversion", new TableInfo.Column("uiinstallversion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfDoc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfDoc = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConfDoc.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesConfDoc = new HashSet<TableInfo.Index>(1);
        _indicesConfDoc.add(new TableInfo.Index("index_conf_doc_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoConfDoc = new TableInfo("conf_doc", _columnsConfDoc, _foreignKeysConfDoc, _indicesConfDoc);
        final TableInfo _existingConfDoc = TableInfo.read(_db, "conf_doc");
        if (! _infoConfDoc.equals(_existingConfDoc)) {
          return new RoomOpenHelper.ValidationResult(false, "conf_doc(com.talraren.p406.data.model.entities.ConfDoc).\n"
                  + " Expected:\n" + _infoConfDoc + "\n"
                  + " Found:\n" + _existingConfDoc);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceGreenFunctionalities = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceGreenFunctionalities.put("id_device_green", new TableInfo.Column("id_device_green", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreenFunctionalities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreenFunctionalities.put("func", new TableInfo.Column("func", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreenFunctionalities.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGreenFunctionalities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceGreenFunctionalities = new HashSet<TableInfo.ForeignKey>(1);
        // The parent column is device_green.id_device_green, matching the REFERENCES clause.
        // Validation fails if the file points at device_green.id instead.
        _foreignKeysDeviceGreenFunctionalities.add(new TableInfo.ForeignKey("device_green", "CASCADE", "NO ACTION", Arrays.asList("id_device_green"), Arrays.asList("id_device_green")));
        final HashSet<TableInfo.Index> _indicesDeviceGreenFunctionalities = new HashSet<TableInfo.Index>(2);
        // device_green_button_position_idx keeps a custom name from the entity, unlike the
        // index_<table>_<columns> names elsewhere. That exact name must exist in the file.
        _indicesDeviceGreenFunctionalities.add(new TableInfo.Index("device_green_button_position_idx", true, Arrays.asList("id_device_green", "position"), Arrays.asList("ASC", "ASC")));
        _indicesDeviceGreenFunctionalities.add(new TableInfo.Index("index_device_green_functionalities_id_device_green", false, Arrays.asList("id_device_green"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceGreenFunctionalities = new TableInfo("device_green_functionalities", _columnsDeviceGreenFunctionalities, _foreignKeysDeviceGreenFunctionalities, _indicesDeviceGreenFunctionalities);
        final TableInfo _existingDeviceGreenFunctionalities = TableInfo.read(_db, "device_green_functionalities");
        if (! _infoDeviceGreenFunctionalities.equals(_existingDeviceGreenFunctionalities)) {
          return new RoomOpenHelper.ValidationResult(false, "device_green_functionalities(com.talraren.p406.data.model.entities.DeviceGreenFunctionalities).\n"
                  + " Expected:\n" + _infoDeviceGreenFunctionalities + "\n"
                  + " Found:\n" + _existingDeviceGreenFunctionalities);
        }
        final HashMap<String, TableInfo.Column> _columnsCount = new HashMap<String, TableInfo.Column>(2);
        // table_name is a TEXT primary key at position 1. count is an optional integer.
        _columnsCount.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCount.put("count", new TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCount = new TableInfo("count", _columnsCount, _foreignKeysCount, _indicesCount);
        final TableInfo _existingCount = TableInfo.read(_db, "count");
        if (! _infoCount.equals(_existingCount)) {
          return new RoomOpenHelper.ValidationResult(false, "count(com.talraren.p406.data.model.entities.Count).\n"
                  + " Expected:\n" + _infoCount + "\n"
                  + " Found:\n" + _existingCount);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigurationSteps = new HashMap<String, TableInfo.Column>(5);
        _columnsConfigurationSteps.put("id_plant", new TableInfo.Column("id_plant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationSteps.put("wizardCompleted", new TableInfo.Column("wizardCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationSteps.put("wifiConfigured", new TableInfo.Column("wifiConfigured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationSteps.put("step", new TableInfo.Column("step", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationSteps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurationSteps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConfigurationSteps.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesConfigurationSteps = new HashSet<TableInfo.Index>(1);
        _indicesConfigurationSteps.add(new TableInfo.Index("index_configuration_steps_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoConfigurationSteps = new TableInfo("configuration_steps", _columnsConfigurationSteps, _foreignKeysConfigurationSteps, _indicesConfigurationSteps);
        final TableInfo _existingConfigurationSteps = TableInfo.read(_db, "configuration_steps");
        if (! _infoConfigurationSteps.equals(_existingConfigurationSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "configuration_steps(com.talraren.p406.data.model.entities.ConfigurationSteps).\n"
                  + " Expected:\n" + _infoConfigurationSteps + "\n"
                  + " Found:\n" + _existingConfigurationSteps);
        }
        final HashMap<String, TableInfo.Column> _columnsUnicastBlacklist = new HashMap<String, TableInfo.Column>(2);
        // address is key position 1 and id_plant position 2, matching PRIMARY KEY(`address`,
        // `id_plant`). Swapping the positions would fail validation even though the same columns
        // form the key.
        _columnsUnicastBlacklist.put("address", new TableInfo.Column("address", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnicastBlacklist.put("id_plant", new TableInfo.Column("id_plant", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnicastBlacklist = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUnicastBlacklist.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUnicastBlacklist = new HashSet<TableInfo.Index>(1);
        _indicesUnicastBlacklist.add(new TableInfo.Index("index_unicast_blacklist_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoUnicastBlacklist = new TableInfo("unicast_blacklist", _columnsUnicastBlacklist, _foreignKeysUnicastBlacklist, _indicesUnicastBlacklist);
        final TableInfo _existingUnicastBlacklist = TableInfo.read(_db, "unicast_blacklist");
        if (! _infoUnicastBlacklist.equals(_existingUnicastBlacklist)) {
          return new RoomOpenHelper.ValidationResult(false, "unicast_blacklist(com.talraren.p406.data.model.entities.UnicastBlacklistItem).\n"
                  + " Expected:\n" + _infoUnicastBlacklist + "\n"
                  + " Found:\n" + _existingUnicastBlacklist);
        }
        final HashMap<String, TableInfo.Column> _columnsGaddrBlacklist = new HashMap<String, TableInfo.Column>(2);
        // Same two-column key layout as unicast_blacklist, with gaddr in position 1.
        _columnsGaddrBlacklist.put("gaddr", new TableInfo.Column("gaddr", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGaddrBlacklist.put("id_plant", new TableInfo.Column("id_plant", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGaddrBlacklist = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGaddrBlacklist.add(new TableInfo.ForeignKey("plant", "CASCADE", "NO ACTION", Arrays.asList("id_plant"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGaddrBlacklist = new HashSet<TableInfo.Index>(1);
        _indicesGaddrBlacklist.add(new TableInfo.Index("index_gaddr_blacklist_id_plant", false, Arrays.asList("id_plant"), Arrays.asList("ASC")));
        final TableInfo _infoGaddrBlacklist = new TableInfo("gaddr_blacklist", _columnsGaddrBlacklist, _foreignKeysGaddrBlacklist, _indicesGaddrBlacklist);
        final TableInfo _existingGaddrBlacklist = TableInfo.read(_db, "gaddr_blacklist");
        if (! _infoGaddrBlacklist.equals(_existingGaddrBlacklist)) {
          return new RoomOpenHelper.ValidationResult(false, "gaddr_blacklist(com.talraren.p406.data.model.entities.GaddrBlacklistItem).\n"
                  + " Expected:\n" + _infoGaddrBlacklist + "\n"
                  + " Found:\n" + _existingGaddrBlacklist);
        }
        final HashMap<String, TableInfo.Column> _columnsCards = new HashMap<String, TableInfo.Column>(6);
        _columnsCards.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("meshAddress", new TableInfo.Column("meshAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCards.put("timed", new TableInfo.Column("timed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // idCard is the cards primary key, the value that DeviceMeshCardCrossRef stores in its own
        // idCard column.
        _columnsCards.put("idCard", new TableInfo.Column("idCard", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCards = new TableInfo("cards", _columnsCards, _foreignKeysCards, _indicesCards);
        final TableInfo _existingCards = TableInfo.read(_db, "cards");
        if (! _infoCards.equals(_existingCards)) {
          return new RoomOpenHelper.ValidationResult(false, "cards(com.talraren.p406.data.model.entities.Card).\n"
                  + " Expected:\n" + _infoCards + "\n"
                  + " Found:\n" + _existingCards);
        }
        final HashMap<String, TableInfo.Column> _columnsCheckSum = new HashMap<String, TableInfo.Column>(3);
        _columnsCheckSum.put("checkSum", new TableInfo.Column("checkSum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckSum.put("meshAddress", new TableInfo.Column("meshAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckSum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckSum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckSum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckSum = new TableInfo("checkSum", _columnsCheckSum, _foreignKeysCheckSum, _indicesCheckSum);
        final TableInfo _existingCheckSum = TableInfo.read(_db, "checkSum");
        if (! _infoCheckSum.equals(_existingCheckSum)) {
          return new RoomOpenHelper.ValidationResult(false, "checkSum(com.talraren.p406.data.model.entities.CheckSum).\n"
                  + " Expected:\n" + _infoCheckSum + "\n"
                  + " Found:\n" + _existingCheckSum);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceAndCard = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceAndCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAndCard.put("id_device_mesh", new TableInfo.Column("id_device_mesh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceAndCard.put("id_card", new TableInfo.Column("id_card", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceAndCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceAndCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceAndCard = new TableInfo("DeviceAndCard", _columnsDeviceAndCard, _foreignKeysDeviceAndCard, _indicesDeviceAndCard);
        final TableInfo _existingDeviceAndCard = TableInfo.read(_db, "DeviceAndCard");
        if (! _infoDeviceAndCard.equals(_existingDeviceAndCard)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceAndCard(com.talraren.p406.data.model.entities.DeviceAndCard).\n"
                  + " Expected:\n" + _infoDeviceAndCard + "\n"
                  + " Found:\n" + _existingDeviceAndCard);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceMeshCardCrossRef = new HashMap<String, TableInfo.Column>(5);
        // Positions 1 and 2 make (unicast_address, idCard) the composite key, in that order.
        _columnsDeviceMeshCardCrossRef.put("unicast_address", new TableInfo.Column("unicast_address", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCardCrossRef.put("idCard", new TableInfo.Column("idCard", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCardCrossRef.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCardCrossRef.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCardCrossRef.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceMeshCardCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceMeshCardCrossRef = new HashSet<TableInfo.Index>(1);
        // An empty foreign-key set with one non-unique index describes the cross-reference table
        // as written: links are not enforced by the database.
        _indicesDeviceMeshCardCrossRef.add(new TableInfo.Index("index_DeviceMeshCardCrossRef_idCard", false, Arrays.asList("idCard"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceMeshCardCrossRef = new TableInfo("DeviceMeshCardCrossRef", _columnsDeviceMeshCardCrossRef, _foreignKeysDeviceMeshCardCrossRef, _indicesDeviceMeshCardCrossRef);
        final TableInfo _existingDeviceMeshCardCrossRef = TableInfo.read(_db, "DeviceMeshCardCrossRef");
        if (! _infoDeviceMeshCardCrossRef.equals(_existingDeviceMeshCardCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceMeshCardCrossRef(com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef).\n"
                  + " Expected:\n" + _infoDeviceMeshCardCrossRef + "\n"
                  + " Found:\n" + _existingDeviceMeshCardCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceMeshAdditionalFunction = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceMeshAdditionalFunction.put("index_id", new TableInfo.Column("index_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshAdditionalFunction.put("id_device_mesh", new TableInfo.Column("id_device_mesh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshAdditionalFunction.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshAdditionalFunction.put("applicationType", new TableInfo.Column("applicationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshAdditionalFunction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceMeshAdditionalFunction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceMeshAdditionalFunction.add(new TableInfo.ForeignKey("device_mesh", "CASCADE", "NO ACTION", Arrays.asList("id_device_mesh"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceMeshAdditionalFunction = new HashSet<TableInfo.Index>(1);
        _indicesDeviceMeshAdditionalFunction.add(new TableInfo.Index("index_device_mesh_additional_function_id_device_mesh", false, Arrays.asList("id_device_mesh"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceMeshAdditionalFunction = new TableInfo("device_mesh_additional_function", _columnsDeviceMeshAdditionalFunction, _foreignKeysDeviceMeshAdditionalFunction, _indicesDeviceMeshAdditionalFunction);
        final TableInfo _existingDeviceMeshAdditionalFunction = TableInfo.read(_db, "device_mesh_additional_function");
        if (! _infoDeviceMeshAdditionalFunction.equals(_existingDeviceMeshAdditionalFunction)) {
          // The message names the DeviceMeshSystemFunction entity for table
          // device_mesh_additional_function, so a failure here shows that entity name next to the
          // table name.
          return new RoomOpenHelper.ValidationResult(false, "device_mesh_additional_function(com.talraren.p406.data.model.entities.DeviceMeshSystemFunction).\n"
                  + " Expected:\n" + _infoDeviceMeshAdditionalFunction + "\n"
                  + " Found:\n" + _existingDeviceMeshAdditionalFunction);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceMeshActivator = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceMeshActivator.put("id_device_mesh", new TableInfo.Column("id_device_mesh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshActivator.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshActivator.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshActivator.put("activatorFunction", new TableInfo.Column("activatorFunction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshActivator.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshActivator.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceMeshActivator = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceMeshActivator.add(new TableInfo.ForeignKey("device_mesh", "CASCADE", "NO ACTION", Arrays.asList("id_device_mesh"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceMeshActivator = new HashSet<TableInfo.Index>(1);
        _indicesDeviceMeshActivator.add(new TableInfo.Index("index_device_mesh_activator_id_device_mesh", false, Arrays.asList("id_device_mesh"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceMeshActivator = new TableInfo("device_mesh_activator", _columnsDeviceMeshActivator, _foreignKeysDeviceMeshActivator, _indicesDeviceMeshActivator);
        final TableInfo _existingDeviceMeshActivator = TableInfo.read(_db, "device_mesh_activator");
        if (! _infoDeviceMeshActivator.equals(_existingDeviceMeshActivator)) {
          return new RoomOpenHelper.ValidationResult(false, "device_mesh_activator(com.talraren.p406.data.model.entities.DeviceMeshActivator).\n"
                  + " Expected:\n" + _infoDeviceMeshActivator + "\n"
                  + " Found:\n" + _existingDeviceMeshActivator);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceMeshCrossLink = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceMeshCrossLink.put("id_source_device_mesh", new TableInfo.Column("id_source_device_mesh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCrossLink.put("id_dest_device_mesh", new TableInfo.Column("id_dest_device_mesh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCrossLink.put("source_element", new TableInfo.Column("source_element", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCrossLink.put("dest_element", new TableInfo.Column("dest_element", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCrossLink.put("sourceAdditionalSfIndex", new TableInfo.Column("sourceAdditionalSfIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceMeshCrossLink.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceMeshCrossLink = new HashSet<TableInfo.ForeignKey>(2);
        // Two foreign keys target the same parent table through different child columns. Both must
        // be present, each with CASCADE, for the table to match.
        _foreignKeysDeviceMeshCrossLink.add(new TableInfo.ForeignKey("device_mesh", "CASCADE", "NO ACTION", Arrays.asList("id_source_device_mesh"), Arrays.asList("id")));
        _foreignKeysDeviceMeshCrossLink.add(new TableInfo.ForeignKey("device_mesh", "CASCADE", "NO ACTION", Arrays.asList("id_dest_device_mesh"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceMeshCrossLink = new HashSet<TableInfo.Index>(2);
        _indicesDeviceMeshCrossLink.add(new TableInfo.Index("index_device_mesh_cross_link_id_source_device_mesh", false, Arrays.asList("id_source_device_mesh"), Arrays.asList("ASC")));
        _indicesDeviceMeshCrossLink.add(new TableInfo.Index("index_device_mesh_cross_link_id_dest_device_mesh", false, Arrays.asList("id_dest_device_mesh"), Arrays.asList("ASC")));
        final TableInfo _infoDeviceMeshCrossLink = new TableInfo("device_mesh_cross_link", _columnsDeviceMeshCrossLink, _foreignKeysDeviceMeshCrossLink, _indicesDeviceMeshCrossLink);
        final TableInfo _existingDeviceMeshCrossLink = TableInfo.read(_db, "device_mesh_cross_link");
        if (! _infoDeviceMeshCrossLink.equals(_existingDeviceMeshCrossLink)) {
          return new RoomOpenHelper.ValidationResult(false, "device_mesh_cross_link(com.talraren.p406.data.model.entities.DeviceMeshCrossLink).\n"
                  + " Expected:\n" + _infoDeviceMeshCrossLink + "\n"
                  + " Found:\n" + _existingDeviceMeshCrossLink);
        }
        // Reached only when all twenty-three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4a3607ca7aa847002bbcbd1dcea6c53", "8d8624239e817c8fba6ee790521b80d1");
    // The configuration carries the file name and the callback built above, so the helper routes
    // its create, open and migrate events into the RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration builds the actual helper. No connection exists until
    // a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that Room uses to notify observers when tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no shadow tables and no views to map onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for the tables listed here. A new entity table left off this
    // list would not trigger invalidation. The list matches the tables created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "plant_groups","ambient","user","profile","plant","gateway","device_green","device_mesh","device_wired","wifi_conf","conf_doc","device_green_functionalities","count","configuration_steps","unicast_blacklist","gaddr_blacklist","cards","checkSum","DeviceAndCard","DeviceMeshCardCrossRef","device_mesh_additional_function","device_mesh_activator","device_mesh_cross_link");
  }

  // Deletes every row from the entity tables but keeps their structure and the cached DAO
  // instances.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, so the deletes and VACUUM below do not block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction makes the clear all-or-nothing: if any DELETE throws, endTransaction
      // rolls back the earlier ones.
      super.beginTransaction();
      // Deferring foreign-key checks until commit lets the tables be emptied in any order.
      // Otherwise, deleting user before a child table had been cleared could trip a check partway
      // through, even though every table ends up empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The DELETE order follows the same list as createAllTables. It does not need to run child
      // before parent because of the deferral above.
      _db.execSQL("DELETE FROM `plant_groups`");
      _db.execSQL("DELETE FROM `ambient`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `plant`");
      _db.execSQL("DELETE FROM `gateway`");
      _db.execSQL("DELETE FROM `device_green`");
      _db.execSQL("DELETE FROM `device_mesh`");
      _db.execSQL("DELETE FROM `device_wired`");
      _db.execSQL("DELETE FROM `wifi_conf`");
      _db.execSQL("DELETE FROM `conf_doc`");
      _db.execSQL("DELETE FROM `device_green_functionalities`");
      _db.execSQL("DELETE FROM `count`");
      _db.execSQL("DELETE FROM `configuration_steps`");
      _db.execSQL("DELETE FROM `unicast_blacklist`");
      _db.execSQL("DELETE FROM `gaddr_blacklist`");
      _db.execSQL("DELETE FROM `cards`");
      _db.execSQL("DELETE FROM `checkSum`");
      _db.execSQL("DELETE FROM `DeviceAndCard`");
      _db.execSQL("DELETE FROM `DeviceMeshCardCrossRef`");
      _db.execSQL("DELETE FROM `device_mesh_additional_function`");
      _db.execSQL("DELETE FROM `device_mesh_activator`");
      _db.execSQL("DELETE FROM `device_mesh_cross_link`");
      // Marks the transaction for commit. If an exception skips this line, endTransaction rolls
      // back instead.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction: it commits if it was marked successful, and otherwise discards the
      // deletes.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main file before VACUUM runs.
      // The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. The check skips it when the caller is still
      // inside an outer transaction, so the clear still succeeds in that case, only without
      // compacting the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares through its
  // static getRequiredConverters. The library uses the map to check that those converters were
  // supplied. No DAO instance is created by this.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AmbientDao.class, AmbientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfDocDao.class, ConfDocDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceGreenDao.class, DeviceGreenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshDao.class, DeviceMeshDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupsDao.class, GroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceWiredDao.class, DeviceWiredDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GatewayDao.class, GatewayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantDao.class, PlantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WifiConfDao.class, WifiConfDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceGreenFunctionalitiesDao.class, DeviceGreenFunctionalitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceGreenAndFunctionalitiesDao.class, DeviceGreenAndFunctionalitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlantAndDeviceGreenDao.class, PlantAndDeviceGreenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigurationStepsDao.class, ConfigurationStepsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnicastBlacklistItemDao.class, UnicastBlacklistItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GaddrBlacklistItemDao.class, GaddrBlacklistItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardDao.class, CardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckSumDao.class, CheckSumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshAndCardsDao.class, DeviceMeshAndCardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CardAndDevicesMeshDao.class, CardAndDevicesMeshDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshCardCrossRefDao.class, DeviceMeshCardCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshSystemFunctionDao.class, DeviceMeshSystemFunctionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshActivatorDao.class, DeviceMeshActivatorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshAndInterfaceContactFunctionsDao.class, DeviceMeshAndInterfaceContactFunctionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshCrossLinkDao.class, DeviceMeshCrossLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceMeshAndCrossLinkDao.class, DeviceMeshAndCrossLinkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are needed, so the library receives an empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are declared. The list from Arrays.asList on an empty array is
  // fixed-size, so callers cannot add to it.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached instance once it exists.
  // Otherwise the lock is taken and the field is checked again, so exactly one AmbientDao_Impl is
  // built even when threads race. The instance is bound to this database.
  @Override
  public AmbientDao ambientDao() {
    if (_ambientDao != null) {
      return _ambientDao;
    } else {
      synchronized(this) {
        if(_ambientDao == null) {
          _ambientDao = new AmbientDao_Impl(this);
        }
        return _ambientDao;
      }
    }
  }

  // The second null check inside the lock matters when two threads both saw null. The thread that
  // enters second finds the field already set and returns that instance instead of building
  // another.
  @Override
  public ConfDocDao confDocDao() {
    if (_confDocDao != null) {
      return _confDocDao;
    } else {
      synchronized(this) {
        if(_confDocDao == null) {
          _confDocDao = new ConfDocDao_Impl(this);
        }
        return _confDocDao;
      }
    }
  }

  // The lock is this database object, which every accessor here shares. First-time creation of
  // different DAOs therefore runs one at a time, and it also contends with any other code that
  // synchronizes on this instance.
  @Override
  public DeviceGreenDao deviceGreenDao() {
    if (_deviceGreenDao != null) {
      return _deviceGreenDao;
    } else {
      synchronized(this) {
        if(_deviceGreenDao == null) {
          _deviceGreenDao = new DeviceGreenDao_Impl(this);
        }
        return _deviceGreenDao;
      }
    }
  }

  // The implementation receives this database, so its queries run on this instance's open helper
  // and share its transactions and invalidation tracker.
  @Override
  public DeviceMeshDao deviceMeshDao() {
    if (_deviceMeshDao != null) {
      return _deviceMeshDao;
    } else {
      synchronized(this) {
        if(_deviceMeshDao == null) {
          _deviceMeshDao = new DeviceMeshDao_Impl(this);
        }
        return _deviceMeshDao;
      }
    }
  }

  @Override
  public GroupsDao groupsDao() {
    if (_groupsDao != null) {
      return _groupsDao;
    } else {
      synchronized(this) {
        if(_groupsDao == null) {
          _groupsDao = new GroupsDao_Impl(this);
        }
        return _groupsDao;
      }
    }
  }

  // Nothing in this class sets the field back to null, so every call on this database instance
  // returns the same DeviceWiredDao_Impl, including after clearAllTables.
  @Override
  public DeviceWiredDao deviceWiredDao() {
    if (_deviceWiredDao != null) {
      return _deviceWiredDao;
    } else {
      synchronized(this) {
        if(_deviceWiredDao == null) {
          _deviceWiredDao = new DeviceWiredDao_Impl(this);
        }
        return _deviceWiredDao;
      }
    }
  }

  // The field is assigned only after the constructor returns. If construction throws, the field
  // stays null and the next call tries again.
  @Override
  public GatewayDao gatewayDao() {
    if (_gatewayDao != null) {
      return _gatewayDao;
    } else {
      synchronized(this) {
        if(_gatewayDao == null) {
          _gatewayDao = new GatewayDao_Impl(this);
        }
        return _gatewayDao;
      }
    }
  }

  // After the first call, getting the DAO costs one volatile read and no locking.
  @Override
  public PlantDao plantDao() {
    if (_plantDao != null) {
      return _plantDao;
    } else {
      synchronized(this) {
        if(_plantDao == null) {
          _plantDao = new PlantDao_Impl(this);
        }
        return _plantDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ProfileDao profileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public WifiConfDao wifiConfDao() {
    if (_wifiConfDao != null) {
      return _wifiConfDao;
    } else {
      synchronized(this) {
        if(_wifiConfDao == null) {
          _wifiConfDao = new WifiConfDao_Impl(this);
        }
        return _wifiConfDao;
      }
    }
  }

  @Override
  public DeviceGreenFunctionalitiesDao deviceGreenFunctionalitiesDao() {
    if (_deviceGreenFunctionalitiesDao != null) {
      return _deviceGreenFunctionalitiesDao;
    } else {
      synchronized(this) {
        if(_deviceGreenFunctionalitiesDao == null) {
          _deviceGreenFunctionalitiesDao = new DeviceGreenFunctionalitiesDao_Impl(this);
        }
        return _deviceGreenFunctionalitiesDao;
      }
    }
  }

  @Override
  public DeviceGreenAndFunctionalitiesDao deviceGreenAndFunctionalitiesDao() {
    if (_deviceGreenAndFunctionalitiesDao != null) {
      return _deviceGreenAndFunctionalitiesDao;
    } else {
      synchronized(this) {
        if(_deviceGreenAndFunctionalitiesDao == null) {
          _deviceGreenAndFunctionalitiesDao = new DeviceGreenAndFunctionalitiesDao_Impl(this);
        }
        return _deviceGreenAndFunctionalitiesDao;
      }
    }
  }

  @Override
  public PlantAndDeviceGreenDao plantAndDeviceGreenDao() {
    if (_plantAndDeviceGreenDao != null) {
      return _plantAndDeviceGreenDao;
    } else {
      synchronized(this) {
        if(_plantAndDeviceGreenDao == null) {
          _plantAndDeviceGreenDao = new PlantAndDeviceGreenDao_Impl(this);
        }
        return _plantAndDeviceGreenDao;
      }
    }
  }

  @Override
  public ConfigurationStepsDao configurationStepsDao() {
    if (_configurationStepsDao != null) {
      return _configurationStepsDao;
    } else {
      synchronized(this) {
        if(_configurationStepsDao == null) {
          _configurationStepsDao = new ConfigurationStepsDao_Impl(this);
        }
        return _configurationStepsDao;
      }
    }
  }

  @Override
  public UnicastBlacklistItemDao unicastBlacklistItemDao() {
    if (_unicastBlacklistItemDao != null) {
      return _unicastBlacklistItemDao;
    } else {
      synchronized(this) {
        if(_unicastBlacklistItemDao == null) {
          _unicastBlacklistItemDao = new UnicastBlacklistItemDao_Impl(this);
        }
        return _unicastBlacklistItemDao;
      }
    }
  }

  @Override
  public GaddrBlacklistItemDao gaddrBlacklistItemDao() {
    if (_gaddrBlacklistItemDao != null) {
      return _gaddrBlacklistItemDao;
    } else {
      synchronized(this) {
        if(_gaddrBlacklistItemDao == null) {
          _gaddrBlacklistItemDao = new GaddrBlacklistItemDao_Impl(this);
        }
        return _gaddrBlacklistItemDao;
      }
    }
  }

  // Calling getRequiredTypeConverters uses CardDao_Impl's static method only. The first real
  // CardDao_Impl is built here, on first demand.
  @Override
  public CardDao cardDao() {
    if (_cardDao != null) {
      return _cardDao;
    } else {
      synchronized(this) {
        if(_cardDao == null) {
          _cardDao = new CardDao_Impl(this);
        }
        return _cardDao;
      }
    }
  }

  @Override
  public CheckSumDao checkSumDao() {
    if (_checkSumDao != null) {
      return _checkSumDao;
    } else {
      synchronized(this) {
        if(_checkSumDao == null) {
          _checkSumDao = new CheckSumDao_Impl(this);
        }
        return _checkSumDao;
      }
    }
  }

  @Override
  public DeviceMeshAndCardsDao deviceMeshAndCardsDao() {
    if (_deviceMeshAndCardsDao != null) {
      return _deviceMeshAndCardsDao;
    } else {
      synchronized(this) {
        if(_deviceMeshAndCardsDao == null) {
          _deviceMeshAndCardsDao = new DeviceMeshAndCardsDao_Impl(this);
        }
        return _deviceMeshAndCardsDao;
      }
    }
  }

  @Override
  public CardAndDevicesMeshDao cardAndDevicesMeshDao() {
    if (_cardAndDevicesMeshDao != null) {
      return _cardAndDevicesMeshDao;
    } else {
      synchronized(this) {
        if(_cardAndDevicesMeshDao == null) {
          _cardAndDevicesMeshDao = new CardAndDevicesMeshDao_Impl(this);
        }
        return _cardAndDevicesMeshDao;
      }
    }
  }

  // The cross-reference table this DAO presumably serves has no foreign keys, so it cannot rely on
  // database cascades when devices or cards are removed.
  @Override
  public DeviceMeshCardCrossRefDao deviceMeshCardCrossRefDao() {
    if (_deviceMeshCardCrossRefDao != null) {
      return _deviceMeshCardCrossRefDao;
    } else {
      synchronized(this) {
        if(_deviceMeshCardCrossRefDao == null) {
          _deviceMeshCardCrossRefDao = new DeviceMeshCardCrossRefDao_Impl(this);
        }
        return _deviceMeshCardCrossRefDao;
      }
    }
  }

  @Override
  public DeviceMeshSystemFunctionDao deviceMeshSystemFunctionDao() {
    if (_deviceMeshSystemFunctionDao != null) {
      return _deviceMeshSystemFunctionDao;
    } else {
      synchronized(this) {
        if(_deviceMeshSystemFunctionDao == null) {
          _deviceMeshSystemFunctionDao = new DeviceMeshSystemFunctionDao_Impl(this);
        }
        return _deviceMeshSystemFunctionDao;
      }
    }
  }

  @Override
  public DeviceMeshActivatorDao deviceMeshActivatorDao() {
    if (_deviceMeshActivatorDao != null) {
      return _deviceMeshActivatorDao;
    } else {
      synchronized(this) {
        if(_deviceMeshActivatorDao == null) {
          _deviceMeshActivatorDao = new DeviceMeshActivatorDao_Impl(this);
        }
        return _deviceMeshActivatorDao;
      }
    }
  }

  @Override
  public DeviceMeshAndInterfaceContactFunctionsDao deviceMeshAndInterfaceContactFunctionsDao() {
    if (_deviceMeshAndInterfaceContactFunctionsDao != null) {
      return _deviceMeshAndInterfaceContactFunctionsDao;
    } else {
      synchronized(this) {
        if(_deviceMeshAndInterfaceContactFunctionsDao == null) {
          _deviceMeshAndInterfaceContactFunctionsDao = new DeviceMeshAndInterfaceContactFunctionsDao_Impl(this);
        }
        return _deviceMeshAndInterfaceContactFunctionsDao;
      }
    }
  }

  @Override
  public DeviceMeshCrossLinkDao deviceMeshCrossLinkDao() {
    if (_deviceMeshCrossLinkDao != null) {
      return _deviceMeshCrossLinkDao;
    } else {
      synchronized(this) {
        if(_deviceMeshCrossLinkDao == null) {
          _deviceMeshCrossLinkDao = new DeviceMeshCrossLinkDao_Impl(this);
        }
        return _deviceMeshCrossLinkDao;
      }
    }
  }

  // Same lazy pattern as the other accessors. The return inside the lock reads the field after any
  // assignment, so the caller always gets the cached instance.
  @Override
  public DeviceMeshAndCrossLinkDao deviceMeshAndCrossLinkDao() {
    if (_deviceMeshAndCrossLinkDao != null) {
      return _deviceMeshAndCrossLinkDao;
    } else {
      synchronized(this) {
        if(_deviceMeshAndCrossLinkDao == null) {
          _deviceMeshAndCrossLinkDao = new DeviceMeshAndCrossLinkDao_Impl(this);
        }
        return _deviceMeshAndCrossLinkDao;
      }
    }
  }
}
