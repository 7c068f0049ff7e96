/*
 * Repository for a plant's configuration-steps row that can schedule a backup when a row is
 * inserted. Both constructors inject through the application's androidInjector before reading
 * database. The one-argument constructor enables backups, and the two-argument one lets the caller
 * decide. Only insert calls runCloudBackup, with the JSON type the caller passes; update and
 * delete change local data only. Reads use the plant currently selected in preferencesRepository.
 */
package com.talraren.p406.data.repository;

import android.content.Context;

import androidx.work.WorkManager;

import com.talraren.p406.TalrarenApplication;
import com.talraren.p406.cloud.jsonmodel.Step;
import com.talraren.p406.data.TalrarenRoomDatabase;
import com.talraren.p406.data.dao.ConfigurationStepsDao;
import com.talraren.p406.data.model.entities.ConfigurationSteps;
import com.talraren.p406.workers.UploadJsonBackupWorker;

import javax.inject.Inject;

public class ConfigurationStepsRepository extends BackupRepository {
    private final ConfigurationStepsDao configStepsDao;

    /**
     * Injection has to run before database.configurationStepsDao(), because database is null until
     * the injector fills it.
     */
    public ConfigurationStepsRepository(Context context) {
        super(true);
        ((TalrarenApplication) context.getApplicationContext()).androidInjector().inject(this);
        configStepsDao = database.configurationStepsDao();
    }

    @Inject
    TalrarenRoomDatabase database;

    @Inject
    WorkManager workManager;

    /**
     * With false, insert still stores the row and returns its id, but no upload is scheduled.
     */
    public ConfigurationStepsRepository(Context context, boolean doBackup) {
        super(doBackup);
        ((TalrarenApplication) context.getApplicationContext()).androidInjector().inject(this);
        configStepsDao = database.configurationStepsDao();

    }

    public long insert(ConfigurationSteps confSteps, UploadJsonBackupWorker.JsonType jsonType) {
        long id = configStepsDao.insert(confSteps);
        // The house-plant flag is true when the saved step is DB_IMPIANTO_TRASFERITI or declared
        // after it. For example, a step declared before it passes false. getStep() must be
        // non-null, since ordinal() is called on it.
        runCloudBackup(workManager, jsonType, confSteps.getId_plant(), confSteps.getStep().ordinal() >= Step.DB_IMPIANTO_TRASFERITI.ordinal());
        // The id returned by the DAO insert is passed back unchanged after the backup is
        // scheduled.
        return id;
    }

    public void update(ConfigurationSteps confSteps) {
        // No backup is triggered for updates.
        configStepsDao.update(confSteps);
    }

    public void delete(ConfigurationSteps confSteps) {
        configStepsDao.delete(confSteps);
    }

    public ConfigurationSteps getConfigurationStepsForPlant() {
        // Looks up the row for the current plant selection rather than for a plant passed in.
        return configStepsDao.getConfStepsForPlant(preferencesRepository.getCurrentSelectedPlantUid());
    }
}
