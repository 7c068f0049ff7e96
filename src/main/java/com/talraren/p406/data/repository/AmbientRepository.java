/*
 * Repository for a plant's ambients (a tree in which each ambient may point to a parent) and for
 * moving mesh devices between them. Both constructors fill the injected fields through the
 * application's androidInjector and then take the DAOs from the database. Inserts,
 * updateAndRunBackup and delete then call BackupRepository.runCloudBackup with JsonType.ALL for
 * the ambient's plant. Reads go straight to AmbientDao. Many of them are scoped to the plant
 * currently selected in preferencesRepository, so their results change when that selection
 * changes.
 */
package com.talraren.p406.data.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.WorkManager;

import com.talraren.p406.TalrarenApplication;
import com.talraren.p406.data.TalrarenRoomDatabase;
import com.talraren.p406.data.dao.AmbientDao;
import com.talraren.p406.data.dao.DeviceMeshDao;
import com.talraren.p406.data.model.entities.Ambient;
import com.talraren.p406.data.model.entities.DeviceMesh;
import com.talraren.p406.workers.UploadJsonBackupWorker;

import java.util.List;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

import no.nordicsemi.android.mesh.MeshManagerApi;

public class AmbientRepository extends BackupRepository {
    private final AmbientDao ambientDAO;

    /**
     * The injector call must come before the DAOs are read, because database is a field that this
     * call fills; with the lines swapped, database would still be null. Passing true enables every
     * backup this class triggers.
     */
    @Inject
    public AmbientRepository(Context context) {
        super(true);
        ((TalrarenApplication) context.getApplicationContext()).androidInjector().inject(this);
        ambientDAO = database.ambientDao();
        devicesDAO = database.deviceMeshDao();
    }

    @Inject
    TalrarenRoomDatabase database;

    @Inject
    WorkManager workManager;

    @Inject
    MeshManagerApi meshManagerApi;

    /**
     * Used only by delete, to move devices to the parent ambient. It is assigned in both
     * constructors after injection.
     */
    private DeviceMeshDao devicesDAO;

    /**
     * Same setup as the injected constructor, but the caller chooses doBackup. With false, insert,
     * updateAndRunBackup and delete still write to the database but schedule no upload.
     */
    public AmbientRepository(Context context, boolean doBackup) {
        super(doBackup);
        ((TalrarenApplication) context.getApplicationContext()).androidInjector().inject(this);
        ambientDAO = database.ambientDao();
        devicesDAO = database.deviceMeshDao();
    }

    /**
     * Writes first, then schedules a full backup of the ambient's own plant. That backup also
     * increments the plant's backup version.
     */
    public void insert(Ambient ambient) {
        ambientDAO.insert(ambient);
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, ambient.getId_plant(), false);
    }

    /**
     * Writes locally only; use updateAndRunBackup when the change has to reach the cloud copy.
     */
    public void update(Ambient ambient) {
        ambientDAO.update(ambient);
    }

    public void updateAndRunBackup(Ambient ambient) {
        ambientDAO.update(ambient);
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, ambient.getId_plant(), false);
    }

    public void delete(final Ambient ambient) {
        // Null and parentless ambients, such as a plant's root, are ignored: nothing is deleted
        // and no backup runs.
        if (ambient != null && ambient.getId_parent() != null) {
            // Reparenting and deleting share one transaction, so a failure leaves neither step
            // applied. The parent and the devices are looked up in the currently selected plant,
            // not in ambient.getId_plant().
            database.runInTransaction(() -> {
                // Assign devices to the parent ambient
                Ambient ambientSync = ambientDAO.getAmbientSync(ambient.getId_parent(), preferencesRepository.getCurrentSelectedPlantUid());
                List<DeviceMesh> deviceMeshes = devicesDAO.getAmbientMeshDevices(preferencesRepository.getCurrentSelectedPlantUid(), ambient.getId_ambient());
                for (DeviceMesh meshDevice : deviceMeshes) {
                    // If the parent row is not found, the devices keep their old id_ambient, but
                    // the ambient is still deleted below.
                    if (ambientSync != null) {
                        meshDevice.setId_ambient(ambientSync.getId_ambient());
                        devicesDAO.update(meshDevice);
                    }
                }
                ambientDAO.delete(ambient);
            });
            // Scheduled only after the transaction has returned, so the upload is not enqueued
            // from inside it.
            runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, ambient.getId_plant(), false);
        }
    }

    public LiveData<List<Ambient>> getAmbientsLiveData(Long id_parent, String plantUid) {
        // A null parent selects the top-level ambients. For example, (null, uid) returns the
        // roots, and (5L, uid) returns the children of ambient 5.
        if (id_parent == null) {
            return ambientDAO.getRootAmbients(plantUid);
        } else {
            return ambientDAO.getAmbients(id_parent, plantUid);
        }
    }

    /**
     * Here and in the next method, the plant is given explicitly rather than read from the current
     * selection.
     */
    public Flow<List<Ambient>> getAllPlantAmbients(String plantId) {
        return ambientDAO.getAllPlantAmbients(plantId);
    }

    public List<Ambient> getAllPlantAmbientsSync(String plantId) {
        return ambientDAO.getAllPlantAmbientsSync(plantId);
    }

    public LiveData<Ambient> getAmbient(Long id) {
        // The id is resolved within the currently selected plant, so the same id can return a
        // different row after the selection changes.
        return ambientDAO.getAmbient(id, preferencesRepository.getCurrentSelectedPlantUid());
    }

    public Ambient getAmbientSync(Long id) {
        return ambientDAO.getAmbientSync(id, preferencesRepository.getCurrentSelectedPlantUid());
    }

    public List<Ambient> getSubAmbientsSync(String plant, Long id) {
        // Both plant and parent id are passed in, with no lookup of the current selection.
        return ambientDAO.getSubAmbientsSync(plant, id);
    }

    public Flow<List<Ambient>> getSubAmbientsFlow(String plant, Long id) {
        return ambientDAO.getSubAmbientsFlow(plant, id);
    }

    public Long getMaxId() {
        // The maximum is taken over the ambients of the current plant only.
        return ambientDAO.getMaxId(preferencesRepository.getCurrentSelectedPlantUid());
    }

    public LiveData<Integer> getSubAmbientsCount(Long id_ambient) {
        return ambientDAO.getSubAmbientsCount(id_ambient, preferencesRepository.getCurrentSelectedPlantUid());
    }

    public Integer getSubAmbientsCountSync(Long id_ambient) {
        return ambientDAO.getSubAmbientsCountSync(id_ambient, preferencesRepository.getCurrentSelectedPlantUid());
    }

    public LiveData<List<Ambient>> getSubAmbients(long id_parent) {
        return ambientDAO.getSubAmbients(id_parent, preferencesRepository.getCurrentSelectedPlantUid());
    }

    public Ambient getRootAmbientForPlant(String plantUid) {
        // The plant comes from the argument, not from the current selection.
        return ambientDAO.getPlantRootAmbient(plantUid);
    }

    public Ambient getAmbientByName(String name, long id_parent) {
        return ambientDAO.getAmbientByNameSync(preferencesRepository.getCurrentSelectedPlantUid(), name, id_parent);
    }

    public Ambient getExistingAmbientByName(String name, Long id_parent) {
        return ambientDAO.getExistingAmbientByNameSync(preferencesRepository.getCurrentSelectedPlantUid(), name, id_parent);
    }
    public Ambient getExistingAmbientByNameCaseSensitive(String name) {
        return ambientDAO.getExistingAmbientByNameCaseSensitiveSync(preferencesRepository.getCurrentSelectedPlantUid(),name);
    }

    public List<Ambient> getAmbientsForBackup() {
        // Returns the current plant's ambients as a plain list for building the backup.
        return ambientDAO.getAmbientsForBackup(preferencesRepository.getCurrentSelectedPlantUid());
    }

    public List<Ambient> getAmbientSyncByList(List<Long> listIdAmbient) {
        return ambientDAO.getAmbientSyncByList(listIdAmbient, preferencesRepository.getCurrentSelectedPlantUid());
    }

    public Ambient getAmbientById(Long id) {
        // Queries by id alone, with no plant filter, unlike getAmbient and getAmbientSync.
        return ambientDAO.getAmbientById(id);
    }
}
