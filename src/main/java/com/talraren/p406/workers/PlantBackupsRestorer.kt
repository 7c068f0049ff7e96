/*
 * Rebuilds one plant's local data from a list of cloud backup entries, each of which is a named
 * JSON text. It first replaces the stored plant row. It then sorts the entries with
 * PlantOrderComparator and replays each one through a `when` on its name, writing to the matching
 * repositories. A mutable `plant` object and the `keys` pair are shared across branches, so later
 * entries can read or overwrite what earlier ones set. The restored mesh devices are read back
 * from the device repository by the green, wired, cross and relationship branches. Finally, the
 * newly selected plant uid is stored in preferences.
 */
package com.talraren.p406.workers

import com.talraren.p406.R
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.cloud.jsonmodel.BackupCard
import com.talraren.p406.cloud.jsonmodel.BackupConfDoc
import com.talraren.p406.cloud.jsonmodel.BackupDbAmbients
import com.talraren.p406.cloud.jsonmodel.BackupDbCards
import com.talraren.p406.cloud.jsonmodel.BackupDbGreen
import com.talraren.p406.cloud.jsonmodel.BackupDbGroups
import com.talraren.p406.cloud.jsonmodel.BackupDbMesh
import com.talraren.p406.cloud.jsonmodel.BackupDbMeshCross
import com.talraren.p406.cloud.jsonmodel.BackupDbWired
import com.talraren.p406.cloud.jsonmodel.BackupRelationship
import com.talraren.p406.cloud.jsonmodel.BackupRxtx
import com.talraren.p406.cloud.jsonmodel.BackupWifiConfDoc
import com.talraren.p406.cloud.jsonmodel.SceneActivator
import com.talraren.p406.cloud.jsonmodel.Step
import com.talraren.p406.cloud.jsonmodel.SystemFunction
import com.talraren.p406.cloud.jsonmodel.TestStatus
import com.talraren.p406.cloud.jsonmodel.compareActivatorsByPosition
import com.talraren.p406.cloud.jsonmodel.getKeys
import com.talraren.p406.cloud.jsonmodel.toAmbients
import com.talraren.p406.cloud.jsonmodel.toConfDoc
import com.talraren.p406.cloud.jsonmodel.toConfigurationSteps
import com.talraren.p406.cloud.jsonmodel.toDeviceGreenAndFunctionalities
import com.talraren.p406.cloud.jsonmodel.toDeviceMesh
import com.talraren.p406.cloud.jsonmodel.toDeviceWired
import com.talraren.p406.cloud.jsonmodel.toGaddrBlacklistItem
import com.talraren.p406.cloud.jsonmodel.toGroups
import com.talraren.p406.cloud.jsonmodel.toUnicastBlacklistItem
import com.talraren.p406.cloud.jsonmodel.toWifiConf
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.TalrarenBackup
import com.talraren.p406.data.model.TalrarenBackupName
import com.talraren.p406.data.model.entities.Card
import com.talraren.p406.data.model.entities.CheckSum
import com.talraren.p406.data.model.entities.ConfigurationSteps
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.model.entities.DeviceMeshCrossLink
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.model.entities.UnicastBlacklistItem
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.CardRepository
import com.talraren.p406.data.repository.ConfDocRepository
import com.talraren.p406.data.repository.ConfigurationStepsRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository
import com.talraren.p406.data.repository.GatewayRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.data.repository.PlantRepository
import com.talraren.p406.data.repository.UnicastBlacklistItemRepository
import com.talraren.p406.data.repository.WifiConfRepository
import com.talraren.p406.utils.Constants

import java.util.UUID

import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * Restores a plant from its cloud backups. The stored plant row is replaced, then each backup
 * entry is replayed by its name. In the input, first is the pro-plant flag and second
 * holds (backup, JSON text) pairs.
 */
internal class PlantBackupsRestorer(
    private val plantRepository: PlantRepository,
    private val selectedPlant: Plant, private val configurationStepsRepository: ConfigurationStepsRepository,
    private val worker: SwitchPlantWorker, private val confDocRepository: ConfDocRepository,
    private val gatewayRepository: GatewayRepository, private val deviceRepository: DeviceRepository,
    private val wifiRepository: WifiConfRepository, private val unicastBlacklistItemRepository: UnicastBlacklistItemRepository,
    private val gaddrBlacklistItemRepository: GaddrBlacklistItemRepository, private val cardRepository: CardRepository,
    private val newPlantId: String, private val groupsRepository: GroupsRepository,
    private val ambientRepository: AmbientRepository
) : Function1<Pair<Boolean, ArrayList<Pair<TalrarenBackup, String>>>, Unit> {
    /**
     * Runs entirely on the caller's thread, and the mesh-network branch blocks that thread. An
     * exception thrown outside the relationships branch ends the restore early, so the final
     * selected-plant write at the end is then skipped.
     */
    override fun invoke(backups: Pair<Boolean, ArrayList<Pair<TalrarenBackup, String>>>) {
        // The stored row is read before it is deleted so that id_user, isCompatible and
        // installerAllowed can be carried into the replacement row, because the selected plant
        // does not supply them.
        val storedPlant = plantRepository.getPlantFromIdSync(selectedPlant.id)
        // The replacement row below reuses selectedPlant.id, so the old row is removed first and
        // the insert does not collide with it.
        plantRepository.delete(storedPlant)
        // Built from selectedPlant except for the three fields taken from storedPlant. The
        // nullable slots start as null and the flags start fixed, and several branches below fill
        // them in through plant.secret, version and the verified flags.
        val plant = Plant(
            selectedPlant.id,
            selectedPlant.display_name,
            null,
            true,
            storedPlant.id_user,
            selectedPlant.secret,
            selectedPlant.timezone,
            false,
            selectedPlant.isInstaller,
            selectedPlant.isAdmin,
            null,
            null,
            null,
            storedPlant.isCompatible,
            storedPlant.installerAllowed,
            selectedPlant.isRegistered
        )
        // With no backup entries at all, the plant gets its default first ambient and a starting
        // configuration step of HOME_AMBIENTI. When entries exist, those rows are expected to come
        // from the ambient and rxtx entries instead.
        if (backups.second.isEmpty()) {
            plantRepository.insertFirstPlantAndAmbient(plant)
            Timber.d("INSERT CONFSTEPS")
            // The JsonType.ALL argument is passed along with every configuration-steps insert in
            // this class.
            configurationStepsRepository.insert(
                ConfigurationSteps(plant.id, false, false, Step.HOME_AMBIENTI),
                UploadJsonBackupWorker.JsonType.ALL
            )
        } else {
            // This is a plain insert with no default ambient, because the ambient entry restores
            // the ambients.
            plantRepository.insert(plant)
        }
        // The profile for the new plant is created before either handleProfile call, and both of
        // those calls operate on this plant.
        worker.profileRepository.insertProfileForNewPlant()
        val isProPlant = backups.first
        // Detects whether a confdoc entry is present, because that branch calls handleProfile
        // itself with installerAllowed. If the confdoc JSON parses to null, neither call happens.
        val containsConfDoc = backups.second.any {
            it.first.name == TalrarenBackupName.CUSTOM_ID_CONFDOC
        }
        if (!containsConfDoc) {
            worker.profileRepository.handleProfile(plant.id, isProPlant)
        }
        // network keys read from the mesh backup, used when restoring the confdoc backup
        var keys: Pair<String, String>? = null
        // Entries run in backup order (PlantOrderComparator), and several branches depend on
        // earlier ones. Green, wired, mesh-cross and relationships read mesh devices that only the
        // mesh branch stores. Confdoc reads the keys the mesh branch sets.
        backups.second.sortedWith(PlantOrderComparator()).forEach {
            // Entries whose name matches none of these cases are skipped silently, because the
            // when has no else branch.
            when (it.first.name) {
                TalrarenBackupName.CUSTOM_ID_GROUPS -> {
                    // Every branch parses its own JSON text with the worker's shared Gson instance
                    // into the model class for that backup name.
                    val backupGroups = worker.json.gson.fromJson(it.second, BackupDbGroups::class.java)
                    val groups = backupGroups.toGroups(plant)
                    if (groups.isNotEmpty())
                        // Groups are inserted one by one in ascending id order. An empty
                        // conversion result inserts nothing.
                        groups.sortedBy { group -> group.id }.forEach { group ->
                            groupsRepository.insertGroupSync(group)
                        }
                }
                TalrarenBackupName.CUSTOM_ID_CONFDOC -> {
                    val backupConfDoc = worker.json.gson.fromJson(it.second, BackupConfDoc::class.java)
                    if (backupConfDoc != null) {
                        // If the mesh entry has not run yet, keys is still null and both key
                        // arguments become empty strings. Note that keys.second is passed before
                        // keys.first.
                        val confDocList = backupConfDoc.toConfDoc(
                            plant.id, keys?.second ?: "", keys?.first ?: ""
                        )
                        // The confdoc part and the gateway part are the first and second elements
                        // of the converted pair, and each goes to its own repository.
                        confDocRepository.insert(confDocList.first)
                        gatewayRepository.insert(confDocList.second)
                        // The secret from the backup replaces the one copied from selectedPlant.
                        // If the backup lacks one, a new random UUID string is generated, so the
                        // plant never ends up with a null secret here.
                        plant.secret = backupConfDoc.deviceInfo?.additionalInfo?.specific?.secret ?: UUID.randomUUID().toString()
                        plantRepository.update(plant)
                        // The rxtx branch writes the same preference with a default of 0 instead
                        // of 1, so the value from whichever of the two entries is replayed later
                        // is the one that remains.
                        worker.prefRepo.setPlantBackupVersion(selectedPlant.id, backupConfDoc.version ?: 1L)
                        worker.prefRepo.setAppName(worker.applicationContext.getString(R.string.app_name))
                        // This uses the plant id from the converted gateway rather than plant.id,
                        // and it passes the installerAllowed value carried over from the stored
                        // row.
                        worker.profileRepository.handleProfile(confDocList.second.id_plant, isProPlant, plant.installerAllowed)
                    }
                }
                TalrarenBackupName.CUSTOM_ID_AMBIENT -> {
                    val backupAmbients = worker.json.gson.fromJson(it.second, BackupDbAmbients::class.java)
                    // Ambients are tied to this plant's id and display name. A null or empty
                    // result skips the inserts.
                    val ambients = backupAmbients.toAmbients(plant.id, plant.display_name)
                    // The remaining ambients are inserted in ascending id order.
                    if (!ambients.isNullOrEmpty())
                        ambients.sortedBy { ambient -> ambient.id }.forEach { ambient ->
                            ambientRepository.insert(ambient)
                        }
                }
                TalrarenBackupName.CUSTOM_ID_GREEN -> {
                    val backupDeviceGreen = worker.json.gson.fromJson(it.second, BackupDbGreen::class.java)
                    // Green devices are matched against mesh devices already in the database, so
                    // an empty list is passed if the mesh entry has not been restored yet.
                    val devicesMesh = deviceRepository.getMeshDevicesSync()
                    val devicesGreen = backupDeviceGreen.toDeviceGreenAndFunctionalities(devicesMesh)
                    devicesGreen?.forEach { deviceGreen ->
                        if (deviceGreen.deviceGreen != null) {
                            // The backed-up id is reset to 0 before insertion.
                            deviceGreen.deviceGreen?.id = 0
                            // Only entries with a non-null deviceGreen are stored. Their
                            // functionalities take id_device_green from that same object after
                            // insertGreen returns.
                            deviceRepository.insertGreen(deviceGreen.deviceGreen!!)
                            deviceGreen.functionalities?.forEach { greenF ->
                                greenF.id_device_green = deviceGreen.deviceGreen!!.id_device_green
                                deviceRepository.insertGreenFunctionality(greenF)
                            }
                        }
                    }
                }
                // This branch is the only one that sets keys and the only one that inserts mesh
                // devices, which is why the comparator order matters for the other branches.
                TalrarenBackupName.CUSTOM_ID_MESH -> {
                    val backupDbMesh = worker.json.gson.fromJson(it.second, BackupDbMesh::class.java)
                    keys = backupDbMesh.getKeys()
                    // Devices are converted for selectedPlant.id, which is the same id the
                    // replacement plant row uses.
                    val devices = backupDbMesh.toDeviceMesh(selectedPlant.id)
                    if (!devices.isNullOrEmpty()) {
                        devices.forEach { device ->
                            val id = deviceRepository.insertMeshSync(device)
                            // The backup node is found by matching its addr to the device's
                            // unicast address. When no node matches, no system functions are added
                            // and the activator builders receive null activators.
                            val backupNode = backupDbMesh.nodes?.find { f -> f.addr == device.unicast_address }
                            backupNode?.additionalSystemFunction?.forEach { f ->
                                deviceRepository.insertFunction(SystemFunction.toDeviceMeshSystemFunction(f, id))
                            }
                            // Type-436 devices use their own activator builder, and its output is
                            // inserted without removing On and Off activators.
                            if (DeviceType.is436(device.type)) {
                                val activators =
                                    SceneActivator.toDeviceMeshActivator436List(backupNode?.sceneActivators, id, device.name)
                                activators.forEach { a ->
                                    deviceRepository.insertActivator(a)
                                }
                            } else {
                                // Scene-activator app types get up and down key labels from string
                                // resources. Their On and Off activators are dropped before
                                // insertion.
                                if (ApplicationType.isSceneActivator(device.apptype)) {
                                    SceneActivator.toRemoteControlActivatorList(
                                        backupNode?.sceneActivators,
                                        id,
                                        worker.applicationContext.getString(R.string.up_key_remote_control),
                                        worker.applicationContext.getString(R.string.down_key_remote_control),
                                        device.name
                                    ).filter { a -> a.activatorFunction != ActivatorFunction.Off && a.activatorFunction != ActivatorFunction.On }
                                        .forEach { a ->
                                            deviceRepository.insertActivator(a)
                                        }
                                } else if (ApplicationType.allRadarAppTypes.any { e -> e == device.apptype }) {
                                    // Radar app types have their activators ordered by position
                                    // for the device type, and none of them are filtered out.
                                    SceneActivator.toRadarActivatorList(
                                        device.type?.let {
                                            // This falls back to an empty list when the node or
                                            // its activators are missing.
                                            backupNode?.sceneActivators?.sortedWith(compareActivatorsByPosition(it)) ?: emptyList()
                                        },
                                        worker.applicationContext,
                                        id,
                                        device.type!!
                                    ).forEach { a ->
                                        deviceRepository.insertActivator(a)
                                    }
                                } else {
                                    // This reads the name of a system function stored for this
                                    // device by the loop above, and uses an empty string when
                                    // there is none. The value then becomes part of the generic
                                    // activator list, whose On and Off entries are also dropped.
                                    val automColorName = deviceRepository.getSystemFunctionByDeviceMeshId(id)?.name ?: ""
                                    SceneActivator.toDeviceMeshActivatorList(
                                        backupNode?.sceneActivators,
                                        id,
                                        worker.applicationContext.getString(R.string.scene_activator_opening),
                                        worker.applicationContext.getString(R.string.scene_activator_closing),
                                        automColorName,
                                        device.name
                                    ).filter { a -> a.activatorFunction != ActivatorFunction.Off && a.activatorFunction != ActivatorFunction.On }
                                        .forEach { a ->
                                            deviceRepository.insertActivator(a)
                                        }
                                }
                            }
                        }
                    }
                }
                TalrarenBackupName.CUSTOM_ID_WIRED -> {
                    val backupDbWired = worker.json.gson.fromJson(it.second, BackupDbWired::class.java)
                    val mesh = deviceRepository.getMeshDevicesSync()
                    // Wired devices are linked against the mesh devices stored so far. A null or
                    // empty result inserts nothing.
                    val wired = backupDbWired.toDeviceWired(selectedPlant.id, mesh)
                    if (!wired.isNullOrEmpty())
                        wired.forEach { wire ->
                            deviceRepository.insertWiredSync(wire)
                        }
                }
                TalrarenBackupName.CUSTOM_ID_WIFI -> {
                    val backupWifiConfDoc = worker.json.gson.fromJson(it.second, BackupWifiConfDoc::class.java)
                    // A single wifi configuration is written for the plant.
                    wifiRepository.insert(backupWifiConfDoc.toWifiConf(selectedPlant.id))
                }
                TalrarenBackupName.CUSTOM_ID_MESH_NETWORK -> {
                    // The raw JSON text is kept unparsed and handed directly to
                    // DeleteAndImportMeshNetwork.
                    val initialMeshNetwork = it.second
                    // The provisioners are read from the mesh network that is current before the
                    // import. If there is no network, blacklist is null and nothing is inserted.
                    // Each address is asserted non-null.
                    val blacklist = worker.meshManagerApi.meshNetwork?.provisioners?.let { provisioners ->
                        provisioners.filter { p ->
                            p.provisionerAddress != Constants.AndroidProvisionerAddress // keep this app's own provisioner out of the blacklist
                        }.map { p ->
                            UnicastBlacklistItem(
                                p.provisionerAddress!!,
                                selectedPlant.id
                            )
                        }.toTypedArray()
                    }
                    // The vararg insert is only called when at least one item was built.
                    if (!blacklist.isNullOrEmpty()) {
                        unicastBlacklistItemRepository.insert(*blacklist)
                    }
                    // runBlocking holds this thread until the delete-and-import call completes, so
                    // later entries run against the imported network.
                    runBlocking {
                        DeleteAndImportMeshNetwork(
                            worker,
                            initialMeshNetwork
                        )()
                    }
                }
                TalrarenBackupName.CUSTOM_ID_RXTX_VERSION -> {
                    val backupRxTx = worker.json.gson.fromJson(it.second, BackupRxtx::class.java)
                    worker.prefRepo.setAppName(worker.applicationContext.getString(R.string.app_name))
                    worker.prefRepo.setSingleActuatorAlertSeen(false)
                    // Missing version and sequence number fall back to 0. The same version also
                    // goes into plant.version as text, for example 12 becomes "12".
                    worker.prefRepo.setPlantBackupVersion(plant.id, backupRxTx.version ?: 0L)
                    worker.prefRepo.setSeqNumber(backupRxTx.seqNumber ?: 0)
                    Timber.i("RESTORED: ${worker.prefRepo.seqNumber}")
                    plant.version = (backupRxTx.version ?: 0L).toString()
                    val step = backupRxTx.step
                    // NOT_EXECUTED maps to null, SUCCESS maps to true, and any other status maps
                    // to false. radioVerified follows the same mapping.
                    plant.meshVerified = if (backupRxTx.meshVerified == TestStatus.NOT_EXECUTED) null else backupRxTx.meshVerified == TestStatus.SUCCESS
                    plant.radioVerified = if (backupRxTx.radioVerified == TestStatus.NOT_EXECUTED) null else backupRxTx.radioVerified == TestStatus.SUCCESS
                    // A step at or beyond TEST_RADIO_ESEGUITO in enum order marks the plant
                    // verified. Otherwise plantVerified becomes null and is never false.
                    plant.plantVerified = if (step.ordinal >= Step.TEST_RADIO_ESEGUITO.ordinal) true else null
                    // This persists the version and verified flags just set on the shared plant
                    // object.
                    plantRepository.update(plant)
                    val confStep = backupRxTx.toConfigurationSteps(selectedPlant.id)
                    // The id returned by the insert is written back onto the configuration-steps
                    // object.
                    confStep.id = configurationStepsRepository.insert(confStep, UploadJsonBackupWorker.JsonType.ALL)
                    // Blacklist conversions that return null or an empty array are skipped. The
                    // gaddr list is logged item by item before its insert.
                    backupRxTx.unicastBlacklist.toUnicastBlacklistItem(selectedPlant.id)?.toTypedArray()
                        ?.let { o -> if (o.isNotEmpty()) unicastBlacklistItemRepository.insert(*o) }
                    backupRxTx.gaddrBlacklist.toGaddrBlacklistItem(selectedPlant.id)?.toTypedArray()?.let { o ->
                        if (o.isNotEmpty()) {
                            o.forEachIndexed { _, gaddr ->
                                Timber.d("GROUP FLOW - Blacklist : %s", gaddr.gaddr)
                            }
                            gaddrBlacklistItemRepository.insert(*o)
                        }
                    }
                }
                // This pairs card holders, radars and relays with card readers by filling each
                // device's unicast_address_cross from the first relationship that mentions its
                // address.
                TalrarenBackupName.CUSTOM_ID_MESH_CROSS -> {
                    val backupDbMeshCross = worker.json.gson.fromJson(it.second, BackupDbMeshCross::class.java)
                    val devicesMesh = deviceRepository.getMeshDevicesSync()
                    // Only these five device kinds take part. Other mesh devices are left
                    // unchanged.
                    devicesMesh
                        .filter { f ->
                            DeviceType.isCardHolder(f.type)
                                    || DeviceType.isCardReader(f.type)
                                    || DeviceType.isRadar(f.type)
                                    || DeviceType.isRelay(f.type)
                                    || DeviceType.isRagnettoRelay(f.type)
                        }
                        .forEach { devMesh ->
                            backupDbMeshCross.relationships?.find { r ->
                                r.addressHolder == devMesh.unicast_address || r.addressReader == devMesh.unicast_address
                            }?.let { rel ->
                                devMesh.unicast_address_cross =
                                    if (DeviceType.isCardHolder(devMesh.type)
                                        || DeviceType.isRadar(devMesh.type)
                                        || DeviceType.isRelay(devMesh.type)
                                        || DeviceType.isRagnettoRelay(devMesh.type)
                                    ) rel.addressReader
                                    else rel.addressHolder
                                // For example, a holder at address 16 with a relationship {holder
                                // 16, reader 32} gets cross address 32, and a reader at 32 gets
                                // 16. Devices with no matching relationship are not updated.
                                deviceRepository.updateMesh(devMesh)
                            }
                        }
                }
                TalrarenBackupName.CUSTOM_ID_CARDS -> {
                    // These lists gather results across every card and device in this entry. The
                    // checksum list is written once at the end.
                    val cardRelationList: ArrayList<DeviceMeshCardCrossRef> = arrayListOf()
                    val checkSumList: ArrayList<CheckSum> = arrayListOf()
                    val backupDbCards = worker.json.gson.fromJson(it.second, BackupDbCards::class.java)
                    // Two JSON layouts are accepted: one where the cards are wrapped under
                    // backupCard, and, when that field is null, the same text parsed again as a
                    // bare BackupCard.
                    if (backupDbCards.backupCard != null) {
                        backupDbCards.backupCard?.cardAndDevices?.let { s ->
                            for (g in s) {
                                g.associatedDevices?.let { a ->
                                    for (b in a) {
                                        // Each associated device yields one Card. Missing name,
                                        // value, type, meshAddress, sync or isDeleted throws, and
                                        // nothing in this branch catches the exception.
                                        val card = Card(
                                            g.name!!,
                                            g.value!!,
                                            b.meshAddress!!,
                                            g.type!!,
                                            g.timed ?: false
                                        )
                                        val existingCard = cardRepository.getCardByValue(g.value!!)
                                        // Cards are keyed by value. An existing card keeps its id,
                                        // and a new one gets the id returned by insertCard.
                                        val cardId = existingCard?.idCard ?: cardRepository.insertCard(card)
                                        // When no card existed, null differs from the name, so the
                                        // card just inserted is immediately updated with the same
                                        // fields. A renamed existing card is also updated.
                                        if (existingCard?.name != g.name!!) {
                                            cardRepository.updateCard(g.name!!, g.value!!, b.meshAddress!!, g.type!!, g.timed ?: false, cardId)
                                        }
                                        val relationList = cardRepository.getRelationsByIdCard(cardId)
                                        val cardRelation =
                                            DeviceMeshCardCrossRef(b.meshAddress!!, cardId, b.sync!!, b.isDeleted!!, b.position)
                                        // cardRelationList keeps every relation built so far in
                                        // this entry, so each insert or update below receives all
                                        // of them, not only the new one.
                                        cardRelationList.add(cardRelation)
                                        // The choice between insert and update depends only on
                                        // whether this card already has a relation for this
                                        // device's mesh address.
                                        if (!relationList.any { r -> r.unicast_address == b.meshAddress }) {
                                            cardRepository.insertRelations(cardRelationList)
                                        } else {
                                            cardRepository.updateRelations(cardRelationList)
                                        }
                                    }
                                }
                            }
                        }
                        // Each checksum needs both its value and its mesh address, and a missing
                        // one throws.
                        backupDbCards.backupCard?.checkSums?.let { checksums ->
                            for (c in checksums) {
                                checkSumList.add(CheckSum(c.checkSum!!, c.meshAddress!!))
                            }
                        }
                    } else {
                        // In the bare layout, cards, relations and checksums follow the same steps
                        // as the wrapped layout above.
                        val backupCard = worker.json.gson.fromJson(it.second, BackupCard::class.java)
                        backupCard.cardAndDevices?.let { s ->
                            for (g in s) {
                                g.associatedDevices?.let { a ->
                                    for (b in a) {
                                        val card = Card(g.name!!, g.value!!, b.meshAddress!!, g.type!!, g.timed ?: false)
                                        val existingCard = cardRepository.getCardByValue(g.value!!)
                                        val cardId = existingCard?.idCard ?: cardRepository.insertCard(card)
                                        if (existingCard?.name != g.name!!) {
                                            cardRepository.updateCard(g.name!!, g.value!!, b.meshAddress!!, g.type!!, g.timed ?: false, cardId)
                                        }
                                        val relationList = cardRepository.getRelationsByIdCard(cardId)
                                        val cardRelation =
                                            DeviceMeshCardCrossRef(b.meshAddress!!, cardId, b.sync!!, b.isDeleted!!, b.position)
                                        cardRelationList.add(cardRelation)
                                        if (!relationList.any { r -> r.unicast_address == b.meshAddress }) {
                                            cardRepository.insertRelations(cardRelationList)
                                        } else {
                                            cardRepository.updateRelations(cardRelationList)
                                        }
                                    }
                                }
                            }
                        }
                        backupCard.checkSums?.let { checksums ->
                            for (c in checksums) {
                                checkSumList.add(CheckSum(c.checkSum!!, c.meshAddress!!))
                            }
                        }
                    }
                    // This runs even when the list is empty.
                    cardRepository.insertCheckSums(checkSumList)
                }
                TalrarenBackupName.CUSTOM_ID_RELATIONSHIPS -> {
                    // A relation whose address matches no stored mesh device is skipped alone.
                    // Any other exception skips the remaining relations of this entry, but the
                    // other backups are still restored.
                    try {
                        val backupRelations = worker.json.gson.fromJson(it.second, BackupRelationship::class.java)
                        // Source and destination are looked up among the mesh devices stored so
                        // far. The cross link stores their database ids, and an absent
                        // additionalSfIndex becomes -1.
                        val devices = deviceRepository.getMeshDevicesSync()
                        backupRelations.relationships.forEach { relation ->
                            val sourceMesh = devices.firstOrNull { d -> d.unicast_address == relation.source.address }
                                ?: return@forEach
                            val destinationMesh = devices.firstOrNull { d -> d.unicast_address == relation.destination.address }
                                ?: return@forEach
                            deviceRepository.insertDeviceMeshCrossLink(
                                DeviceMeshCrossLink(
                                    sourceMesh.id, destinationMesh.id,
                                    relation.source.element, relation.destination.element, relation.source.additionalSfIndex ?: -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // This is set only after every entry has been replayed, and it uses newPlantId rather than
        // the restored plant's id.
        worker.prefRepo.setCurrentSelectedPlantUid(newPlantId)
    }
}
