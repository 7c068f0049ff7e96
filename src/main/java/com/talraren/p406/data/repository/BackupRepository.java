/*
 * Base class for repositories that upload JSON backups after writes. Each instance fixes doBackup
 * at construction. runCloudBackup reads that flag, increments the plant's backup version for ALL
 * uploads, and enqueues the upload through UploadJsonBackupWorker. preferencesRepository is filled
 * by injection after construction.
 */
package com.talraren.p406.data.repository;

import androidx.work.WorkManager;

import com.talraren.p406.workers.UploadJsonBackupWorker;

import javax.inject.Inject;

public class BackupRepository {
    /**
     * Set by the subclass injectors; it has to be present before an ALL backup runs.
     */
    @Inject
    PreferencesRepository preferencesRepository;

    private final boolean doBackup;

    BackupRepository(boolean doBackup) {
        this.doBackup = doBackup;
    }

    public final void runCloudBackup(WorkManager workManager, UploadJsonBackupWorker.JsonType jsonType, String plantUid, boolean isHousePlantBackup) {
        // With doBackup false, both the version bump and the upload are skipped. Other JsonType
        // values upload without bumping the version.
        if (doBackup) {
            switch (jsonType) {
                case ALL:
                    preferencesRepository.incrementPlantBackupVersion(plantUid);
                    break;
                default:
                    break;
            }

            UploadJsonBackupWorker.uploadJson(workManager, jsonType, plantUid, isHousePlantBackup);
        }
    }
}
