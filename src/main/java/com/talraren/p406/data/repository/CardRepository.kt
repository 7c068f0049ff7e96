/*
 * Wraps the Room DAOs for cards, mesh devices, the card–device cross-reference rows, checksums and
 * plants behind blocking calls meant for worker threads. Many writes first change the database
 * through a DAO and then call the inherited runCloudBackup with the WorkManager, JsonType.ALL, the
 * selected plant uid from preferencesRepository and the result of getPlantStatus. Reads and
 * several bulk writes go straight to the DAO and schedule nothing. Each constructor injects the
 * database and WorkManager before taking DAOs from it. currentPlant and currentPlantUid cache the
 * selected plant between calls.
 */
package com.talraren.p406.data.repository

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.WorkManager
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.dao.CardAndDevicesMeshDao
import com.talraren.p406.data.dao.CardDao
import com.talraren.p406.data.dao.CheckSumDao
import com.talraren.p406.data.dao.DeviceMeshAndCardsDao
import com.talraren.p406.data.dao.DeviceMeshCardCrossRefDao
import com.talraren.p406.data.dao.DeviceMeshDao
import com.talraren.p406.data.dao.PlantDao
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.CardAndDevicesMesh
import com.talraren.p406.data.model.entities.CheckSum
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshAndCards
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.nfc.NfcType
import com.talraren.p406.workers.UploadJsonBackupWorker
import javax.inject.Inject
import timber.log.Timber

class CardRepository : BackupRepository {

    @Inject
    lateinit var database: TalrarenRoomDatabase

    @Inject
    lateinit var workManager: WorkManager


    private lateinit var cardDao : CardDao
    private lateinit var checkSumDao : CheckSumDao
    private lateinit var deviceMeshDao: DeviceMeshDao
    private lateinit var deviceMeshAndCardsDao: DeviceMeshAndCardsDao
    private lateinit var cardAndDevicesMeshDao: CardAndDevicesMeshDao
    private lateinit var deviceMeshCardCrossRefDao: DeviceMeshCardCrossRefDao
    private lateinit var plantDao: PlantDao
    private lateinit var mContext: Context
    /**
     * Cached plant and the uid it was loaded for; getPlantStatus compares the uid with the current
     * preference to decide whether to reload.
     */
    private var currentPlant : Plant? = null
    private var currentPlantUid : Any? = null


    /**
     * Injection through the application's androidInjector must come before the DAO lookups,
     * because reading the lateinit database before it is assigned throws.
     */
    constructor(context: Context ) : super(true){

        mContext = context

        (context.applicationContext as TalrarenApplication)
            .androidInjector()
            .inject(this)

        deviceMeshDao = database.deviceMeshDao()
        cardDao = database.cardDao()
        checkSumDao = database.checkSumDao()
        deviceMeshAndCardsDao = database.deviceMeshAndCardsDao()
        cardAndDevicesMeshDao = database.cardAndDevicesMeshDao()
        deviceMeshCardCrossRefDao = database.deviceMeshCardCrossRefDao()
        plantDao = database.plantDao()
    }

    /**
     * Takes doBackup for the superclass and obtains only the card, checksum, cross-reference and
     * plant DAOs. Methods that use deviceMeshDao, deviceMeshAndCardsDao or cardAndDevicesMeshDao
     * need the single-argument constructor, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    constructor(context: Context, doBackup:Boolean) : super(doBackup){

        (context.applicationContext as TalrarenApplication)
            .androidInjector()
            .inject(this)

        cardDao = database.cardDao()
        checkSumDao = database.checkSumDao()
        deviceMeshCardCrossRefDao = database.deviceMeshCardCrossRefDao()
        plantDao = database.plantDao()
    }



    @WorkerThread
    fun insertCard (card:Card) : Long {
        // Returns the row id produced by the DAO insert, after the backup has been requested.
        val idCard = cardDao.insert(card)
        Timber.d("UPLOAD JSON BACKUP - INSERT CARD")
        // Sets currentPlant but not currentPlantUid, so getPlantStatus on the next line still
        // reloads whenever the cached uid differs from the selected one.
        currentPlant = plantDao.getPlant(preferencesRepository.currentSelectedPlantUid)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
        return idCard
    }

    @WorkerThread
    fun deleteCardById (idCard:Long){
        cardDao.deleteCardById(idCard)
        Timber.d("ACTION DELETE BY DATABASE")
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun update(card: Card){
        cardDao.update(card)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun updateCard(name:String, value:String, meshAddress:Int, type:Int, timed:Boolean, idCard: Long){
        // Updates the fields by id; unlike update(card), this schedules no backup.
        cardDao.updateCard(name, value, meshAddress, type, timed,idCard)
    }

    @WorkerThread
    fun getAllCardsSyncr() : List<Card>{
        return cardDao.getAllCardsSyncr()
    }

    @WorkerThread
    fun getCardByValue(value: String) : Card?{
        return cardDao.getCardByValue(value)
    }

    @WorkerThread
    fun getCardsByDevice(unicastAddress:Int) : DeviceMeshAndCards{
        return deviceMeshAndCardsDao.getCardsByUnicastDevice(unicastAddress)
    }

    @WorkerThread
    fun getCardsByCardsIds(ids: List<Long>) : List<Card>{
        return deviceMeshAndCardsDao.getCardsByCardsIds(ids)
    }

    @WorkerThread
    fun getCardWithDevices(): List<CardAndDevicesMesh>{
        return cardAndDevicesMeshDao.getAll()
    }

    @WorkerThread
    fun insertRelation(relation: DeviceMeshCardCrossRef){
        deviceMeshCardCrossRefDao.addRelation(relation)
        Timber.d("UPLOAD JSON BACKUP - INSERT CARD")
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun getRelations(): List<DeviceMeshCardCrossRef>{
        return deviceMeshCardCrossRefDao.getRelations()
    }

    @WorkerThread
    fun getRelationsByUnicastAddress(unicastAddress: Int): List<DeviceMeshCardCrossRef>{
        return deviceMeshCardCrossRefDao.getRelationsByUnicastAddress(unicastAddress)
    }

    @WorkerThread
    fun deleteAllRelationsByMeshDevice(unicastAddress: Int){
        deviceMeshCardCrossRefDao.deleteAllRelationsByMeshDevice(unicastAddress)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun deleteAllRelations(){
        // Clears every relation without requesting a backup.
        deviceMeshCardCrossRefDao.deleteAllRelations()
    }

    @WorkerThread
    fun deleteRelationById(unicastAddress: Int, idCard: Long){
        // The card itself is removed once no device relation references it anymore
        database.runInTransaction(Runnable {
            deviceMeshCardCrossRefDao.deleteRelation(unicastAddress, idCard)
            val relations = deviceMeshCardCrossRefDao.getRelationsByIdCard(idCard)
            if(relations.isEmpty())
                cardDao.deleteCardById(idCard)
        })
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun insertRelations(relations: List<DeviceMeshCardCrossRef>){
        deviceMeshCardCrossRefDao.addRelations(relations)
        Timber.d("UPLOAD JSON BACKUP - INSERT RELATIONS")
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun deleteAllCards(){
        // Deletes all cards without touching relations or requesting a backup.
        cardDao.deleteAllCards()
    }

    @WorkerThread
    fun getAllDevicesAndCards() : List<DeviceMeshAndCards>{
        return deviceMeshAndCardsDao.getAll()
    }

    @WorkerThread
    fun getDeviceIdByIdCard(idCard: Long) : Int{
        return cardDao.getMeshDeviceIdByIdCard(idCard)
    }

    @WorkerThread
    fun getDeviceByUnicastAddress(unicastAddress: Int) : DeviceMesh{
        return deviceMeshDao.getDeviceMeshByUnicastAddress(unicastAddress)
    }

    @WorkerThread
    fun getRelationsByIdCard(idCard: Long): List<DeviceMeshCardCrossRef>{
        return deviceMeshCardCrossRefDao.getRelationsByIdCard(idCard)
    }

    @WorkerThread
    fun getRelationDevice(unicastAddress: Int, idCard: Long) : DeviceMeshCardCrossRef{
        return deviceMeshCardCrossRefDao.getRelationDevice(unicastAddress, idCard)
    }

    @WorkerThread
    fun updateCardAndDevice(deviceMeshCardCrossRef: DeviceMeshCardCrossRef){
        deviceMeshCardCrossRefDao.update(deviceMeshCardCrossRef)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun updateRelations(relations: List<DeviceMeshCardCrossRef>){
        // Batch update; unlike updateCardAndDevice, it requests no backup.
        deviceMeshCardCrossRefDao.updateRelations(relations)
    }

    @WorkerThread
    fun insertCheckSum(checkSum: CheckSum){
        checkSumDao.insert(checkSum)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun updateCheckSum(checkSum: CheckSum){
        checkSumDao.update(checkSum)
        runCloudBackup(workManager, UploadJsonBackupWorker.JsonType.ALL, preferencesRepository.currentSelectedPlantUid, getPlantStatus())
    }

    @WorkerThread
    fun insertCheckSums(checkSums: MutableList<CheckSum>){
        // Bulk insert without a backup, unlike insertCheckSum.
        checkSumDao.insertCheckSums(checkSums)
    }

    @WorkerThread
    fun deleteAllCheckSum(){
        // Deletes every checksum row without requesting a backup.
        checkSumDao.deleteAll()
    }

    @WorkerThread
    fun deleteCheckSumByUnicastAddress(unicastAddress: Int){
        // Removes the checksum for one device, again without a backup.
        checkSumDao.deleteByUnicastAddress(unicastAddress)
    }

    @WorkerThread
    fun getCheckSumDb(unicastAddress: Int) : CheckSum?{
        return checkSumDao.getCheckSum(unicastAddress)
    }

    @WorkerThread
    fun getCardsByDeviceId(dmId: Long) : DeviceMeshAndCards{
        return cardAndDevicesMeshDao.getCardsByDeviceId(dmId)
    }

    /**
     * Loads the plant on the first call or when the selected plant changes, and reuses it
     * otherwise. This can hit the database
     * even though the method is not marked as worker-thread. It returns false when no plant is
     * found or it has no status.
     */
    fun getPlantStatus(): Boolean{
        val plantUid = preferencesRepository.currentSelectedPlantUid
        // The plant is reloaded when nothing is cached or the selected uid changed. Example: the
        // cache holds uid "A" and the preference now reads "B", so plant B is loaded and "B" is
        // stored. With "B" again on the next call, the cached plant is reused.
        if(currentPlant == null || plantUid != currentPlantUid) {
            currentPlant = plantDao.getPlant(plantUid)
            currentPlantUid = plantUid
        }
        return currentPlant?.status ?: false
    }

    @WorkerThread
    fun getCardById(idCard: Long) : Card{
        // The non-null assertion throws NullPointerException when no card has this id.
        return cardDao.getCardById(idCard)!!
    }

    @WorkerThread
    fun getSyncedCardIdsByDeviceUnicastAddress(unicastAddress: Int): List<Long>{
        return deviceMeshCardCrossRefDao.getSyncedCardIdsByDeviceUnicastAddress(unicastAddress)
    }

    @WorkerThread
    fun getCardIdsByDeviceUnicastAddress(unicastAddress: Int): List<Long>{
        return deviceMeshCardCrossRefDao.getCardIdsByDeviceUnicastAddress(unicastAddress)
    }

    /**
     * Passes the NfcType's value to the DAO, so the lookup matches the stored type code; null when
     * no card matches.
     */
    fun getCardIdByValueAndType(cardValue: String, cardType: NfcType) : Long? {
        return cardDao.getCardIdByValueAndType(cardValue, cardType.value)
    }

    fun getCardByValueAndType(cardValue: String, cardType: NfcType) : Card? {
        return cardDao.getCardByValueAndType(cardValue, cardType.value)
    }

    fun areThereCardsToBeSynced(plantId: String): Boolean{
        // True only for a count above zero. For example, zero cards pending for plantId gives
        // false.
        return cardDao.numberOfCardsToSync(plantId) > 0
    }


}
