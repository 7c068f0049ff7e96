/*
 * Declares the app's Room database: the entity classes that become tables, the converters that
 * store non-primitive column types, and one accessor for each DAO. Room generates the concrete
 * subclass, and callers obtain each DAO from a built instance instead of constructing DAOs
 * themselves. All DAOs returned by one instance share that instance's underlying SQLite database.
 */
package com.talraren.p406.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.talraren.p406.data.dao.AmbientDao;
import com.talraren.p406.data.dao.CardAndDevicesMeshDao;
import com.talraren.p406.data.dao.CardDao;
import com.talraren.p406.data.dao.CheckSumDao;
import com.talraren.p406.data.dao.ConfDocDao;
import com.talraren.p406.data.dao.ConfigurationStepsDao;
import com.talraren.p406.data.dao.DeviceGreenAndFunctionalitiesDao;
import com.talraren.p406.data.dao.DeviceGreenDao;
import com.talraren.p406.data.dao.DeviceGreenFunctionalitiesDao;
import com.talraren.p406.data.dao.DeviceMeshActivatorDao;
import com.talraren.p406.data.dao.DeviceMeshAndCardsDao;
import com.talraren.p406.data.dao.DeviceMeshAndCrossLinkDao;
import com.talraren.p406.data.dao.DeviceMeshAndInterfaceContactFunctionsDao;
import com.talraren.p406.data.dao.DeviceMeshCardCrossRefDao;
import com.talraren.p406.data.dao.DeviceMeshCrossLinkDao;
import com.talraren.p406.data.dao.DeviceMeshDao;
import com.talraren.p406.data.dao.DeviceMeshSystemFunctionDao;
import com.talraren.p406.data.dao.DeviceWiredDao;
import com.talraren.p406.data.dao.GaddrBlacklistItemDao;
import com.talraren.p406.data.dao.GatewayDao;
import com.talraren.p406.data.dao.GroupsDao;
import com.talraren.p406.data.dao.PlantAndDeviceGreenDao;
import com.talraren.p406.data.dao.PlantDao;
import com.talraren.p406.data.dao.ProfileDao;
import com.talraren.p406.data.dao.UnicastBlacklistItemDao;
import com.talraren.p406.data.dao.UserDao;
import com.talraren.p406.data.dao.WifiConfDao;
import com.talraren.p406.data.model.converters.*;
import com.talraren.p406.data.model.entities.*;

/**
 * Room compares this version with the one stored on the device, so any change to an entity's
 * columns or to this list needs a higher version plus a migration or destructive fallback where
 * the database is built. Otherwise Room rejects the schema when it opens the database.
 */
@Database(version = 240305012, entities = {Group.class, Ambient.class, User.class, Profile.class,
		Plant.class, Gateway.class, DeviceGreen.class, DeviceMesh.class, DeviceWired.class,
		WifiConf.class, ConfDoc.class, DeviceGreenFunctionalities.class, Count.class,
		ConfigurationSteps.class, UnicastBlacklistItem.class, GaddrBlacklistItem.class, Card.class,
		CheckSum.class, DeviceAndCard.class, DeviceMeshCardCrossRef.class,
		DeviceMeshSystemFunction.class, DeviceMeshActivator.class, DeviceMeshCrossLink.class})
@TypeConverters({ApplicationTypeConverter.class, ButtonFunctionPositionConverter.class,
		ButtonFunctionTypeConverter.class, ConfigurationStepConverter.class, DeviceTypeConverter.class,
		FunctionConverter.class, ListIntTypeConverter.class, ListLongTypeConverter.class,
		ProfilePermissionTypeConverter.class, ProfileRoleTypeConverter.class})
public abstract class TalrarenRoomDatabase extends RoomDatabase {
	// Each abstract method is implemented by Room's generated code and returns the DAO for this
	// database, so adding a DAO only requires declaring another method here.
	public abstract UserDao userDao();
	public abstract GatewayDao gatewayDao();
	public abstract PlantAndDeviceGreenDao plantAndDeviceGreenDao();
	public abstract PlantDao plantDao();
	public abstract DeviceWiredDao deviceWiredDao();
	public abstract DeviceGreenAndFunctionalitiesDao deviceGreenAndFunctionalitiesDao();
	public abstract DeviceGreenFunctionalitiesDao deviceGreenFunctionalitiesDao();
	public abstract ProfileDao profileDao();
	public abstract ConfigurationStepsDao configurationStepsDao();
	public abstract GroupsDao groupsDao();
	public abstract DeviceGreenDao deviceGreenDao();
	public abstract AmbientDao ambientDao();
	public abstract CardDao cardDao();
	public abstract CardAndDevicesMeshDao cardAndDevicesMeshDao();
	public abstract DeviceMeshAndCardsDao deviceMeshAndCardsDao();
	public abstract DeviceMeshAndCrossLinkDao deviceMeshAndCrossLinkDao();
	public abstract DeviceMeshCrossLinkDao deviceMeshCrossLinkDao();
	public abstract DeviceMeshActivatorDao deviceMeshActivatorDao();
	public abstract GaddrBlacklistItemDao gaddrBlacklistItemDao();
	public abstract UnicastBlacklistItemDao unicastBlacklistItemDao();
	public abstract DeviceMeshCardCrossRefDao deviceMeshCardCrossRefDao();
	public abstract DeviceMeshDao deviceMeshDao();
	public abstract DeviceMeshSystemFunctionDao deviceMeshSystemFunctionDao();
	public abstract DeviceMeshAndInterfaceContactFunctionsDao deviceMeshAndInterfaceContactFunctionsDao();
	public abstract CheckSumDao checkSumDao();
	public abstract WifiConfDao wifiConfDao();
	// DAO accessors may run queries only against tables listed in the entities array above.
	public abstract ConfDocDao confDocDao();
}
