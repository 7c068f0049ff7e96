/*
 * Looks up, stores and deletes Wi-Fi settings per plant through the Room WifiConf DAO. getWifiConf
 * picks the plant whose uid PreferencesRepository reports as currently selected.
 */
package com.talraren.p406.data.repository;

import android.content.Context;

import androidx.work.WorkManager;

import com.talraren.p406.TalrarenApplication;
import com.talraren.p406.data.TalrarenRoomDatabase;
import com.talraren.p406.data.dao.WifiConfDao;
import com.talraren.p406.data.model.entities.WifiConf;

import javax.inject.Inject;

public class WifiConfRepository extends BackupRepository {

    @Inject
    TalrarenRoomDatabase database;

    @Inject
    WorkManager workManager;

    private final WifiConfDao wifiConfDao;

    public WifiConfRepository(Context application, boolean backup) {
        // The backup flag is handed unchanged to BackupRepository, while the one-argument
        // constructor always passes true.
        super(backup);
        ((TalrarenApplication) application.getApplicationContext()).androidInjector().inject(this);
        wifiConfDao = database.wifiConfDao();
    }

    public WifiConfRepository(Context application) {
        super(true);
        ((TalrarenApplication) application.getApplicationContext()).androidInjector().inject(this);
        wifiConfDao = database.wifiConfDao();
    }

    public long insert(WifiConf setting){
        return wifiConfDao.insert(setting);
    }

    public void delete(WifiConf wifiSetting){
        wifiConfDao.delete(wifiSetting);
    }

    public WifiConf getWiFiConf(String uidPlant){
        return wifiConfDao.getWifiConfSync(uidPlant);
    }

    public WifiConf getWifiConf() {
        // preferencesRepository is inherited from BackupRepository and is set during injection.
        return wifiConfDao.getWifiConfSync(preferencesRepository.getCurrentSelectedPlantUid());
    }

}
