/*
 * Converts a plant's Room entities into backup JSON model objects and converts those objects back
 * into entities. Each export function reads entity lists along with the Plant and, where needed,
 * the Gateway, and stamps the result with the plant's backup version from PreferencesRepository.
 * Each import function rebuilds entities for a given plant id. Green and wired nodes are linked
 * back by matching their parent address against a list of mesh devices that is passed in, and
 * nodes with no matching parent are dropped. Several import paths use !! or enum valueOf, so a
 * missing field or an unknown name throws instead of being skipped.
 */
package com.talraren.p406.cloud.jsonmodel

import com.talraren.p406.cloud.model.ProfileDto
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ButtonFunctionPosition
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.CardAndDevicesMesh
import com.talraren.p406.data.model.entities.CheckSum
import com.talraren.p406.data.model.entities.ConfDoc
import com.talraren.p406.data.model.entities.ConfigurationSteps
import com.talraren.p406.data.model.entities.DeviceGreen
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.DeviceMeshActivator
import com.talraren.p406.data.model.entities.DeviceMeshAndCrossLink
import com.talraren.p406.data.model.entities.DeviceMeshAndInterfaceContactFunctions
import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef
import com.talraren.p406.data.model.entities.DeviceMeshSystemFunction
import com.talraren.p406.data.model.entities.DeviceWired
import com.talraren.p406.data.model.entities.GaddrBlacklistItem
import com.talraren.p406.data.model.entities.Gateway
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.model.entities.Profile
import com.talraren.p406.data.model.entities.UnicastBlacklistItem
import com.talraren.p406.data.model.entities.WifiConf
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.NetworkImportExportUtils
import com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel

import no.nordicsemi.android.mesh.MeshManagerApi

import timber.log.Timber

//  ==============================================  ConfDoc  ======================

fun ConfDoc.toBackupConfDoc(preferencesRepository: PreferencesRepository, plant :Plant,gateway: Gateway?,piDevice: PiAssociationViewModel.PiDevice?=null ): BackupConfDoc {
    val backupConfDoc = BackupConfDoc()
    // The device uid comes from the gateway when there is one, otherwise from the pi device, and
    // is an empty string when neither is given.
    backupConfDoc.dUid = gateway?.duid ?: piDevice?.duid ?: ""
    backupConfDoc.displayName = gateway?.display_name ?: ""
    backupConfDoc.model = gateway?.model ?: piDevice?.duid ?: ""
    backupConfDoc.plantUid = plant.id
    backupConfDoc.plantName = plant.display_name
    // The nested DeviceInfo, AdditionalInfo, common and specific objects are attached to their
    // parents before they are filled, so the assignments that follow land in backupConfDoc through
    // those references.
    val deviceInfo = DeviceInfo()
    backupConfDoc.deviceInfo = deviceInfo
    deviceInfo.softwareVersion = gateway?.software_version ?: ""
    deviceInfo.hardwareVersion = gateway?.hardware_version ?: ""
    val additionalInfo = AdditionalInfo()
    deviceInfo.additionalInfo = additionalInfo
    val common = AdditionalInfoCommon()
    additionalInfo.common = common
    // These version strings are copied unchanged, and toConfDoc reads them back from the same
    // common section.
    common.dbPlantVersion = this.dbplantversion
    common.dbUsersVersion = this.dbusersversion
    common.sfVersion = this.sfversion
    common.ipConnectorVersion = this.ipconnectorversion
    common.uiInstallVersion = this.uiinstallversion

    val specific = AdditionalInfoSpecific()
    additionalInfo.specific = specific
    specific.deviceIndex = gateway?.deviceindex ?: ""
    // The plant secret goes in the specific section, the same slot that toVirtualConfDoc fills.
    specific.secret = plant.secret ?: ""
    backupConfDoc.version =preferencesRepository.getPlantBackupVersion(plant.id)
    return backupConfDoc
}

/**
 * Builds a backup document for a plant without a gateway. The receiver is never read, so this also
 * works on a null ConfDoc, and the common section is left unset.
 */
fun ConfDoc?.toVirtualConfDoc(idPlant: String, secret: String?, plantName: String?):BackupConfDoc {
    val backupConfDoc = BackupConfDoc()

    val deviceInfo = DeviceInfo()
    backupConfDoc.deviceInfo = deviceInfo
    val additionalInfo = AdditionalInfo()
    deviceInfo.additionalInfo = additionalInfo
    val specific = AdditionalInfoSpecific()
    additionalInfo.specific = specific
    specific.secret = secret
    // The plant id serves as both the device uid and the plant uid, and the version is fixed at 1
    // instead of being read from preferences.
    backupConfDoc.dUid = idPlant
    backupConfDoc.model = "VIRTUALSMARTDEVICE"
    backupConfDoc.displayName = plantName
    // The plant name goes in displayName here, while plantName stays empty.
    backupConfDoc.plantName = ""
    backupConfDoc.plantUid = idPlant
    backupConfDoc.version = 1
    return backupConfDoc
}

fun BackupConfDoc.toConfDoc(
    idPlant: String,
    netKey: String,
    appKey: String
): Pair<ConfDoc, Gateway> {
    // The safe-call chains give null versions when any nested section is missing from the backup,
    // instead of throwing.
    val dbPlantVersion = this.deviceInfo?.additionalInfo?.common?.dbPlantVersion
    val dbUsersVersion = this.deviceInfo?.additionalInfo?.common?.dbUsersVersion
    val sfVersion = this.deviceInfo?.additionalInfo?.common?.sfVersion
    val ipConnectorVersion = this.deviceInfo?.additionalInfo?.common?.ipConnectorVersion
    val uiInstallVersion = this.deviceInfo?.additionalInfo?.common?.uiInstallVersion
    val confDoc =
        ConfDoc(
            id_plant = idPlant,
            dbplantversion = dbPlantVersion,
            dbusersversion = dbUsersVersion,
            sfversion = sfVersion,
            ipconnectorversion = ipConnectorVersion,
            uiinstallversion = uiInstallVersion
        )

    // dUid!! throws if the backup has no device uid. The keys come from the arguments, not from
    // this document.
    val gateway = Gateway(
        duid = this.dUid!!,
        display_name = this.displayName,
        model = this.model,
        software_version = deviceInfo?.softwareVersion,
        hardware_version = deviceInfo?.hardwareVersion,
        deviceindex = this.deviceInfo?.additionalInfo?.specific?.deviceIndex,
        net_key = netKey,
        app_key = appKey,
        id_plant = idPlant,
    )

    return Pair(confDoc,gateway)
}

fun List<Ambient>.toBackupDbAmbient(preferencesRepository: PreferencesRepository,plant :Plant,gateway: Gateway?): BackupDbAmbients {
    val backupDbAmbients = BackupDbAmbients()
    backupDbAmbients.plantuid = plant.id
    backupDbAmbients.deviceIndex = gateway?.deviceindex ?: ""
    val ambients = ArrayList<BackupDbAmbient>()
    this.forEach {
        val node = BackupDbAmbient()
        node.idAmbient = it.id_ambient
        // A null parent is written as 0, so root ambients come out with parent 0 in the backup.
        node.idParent = it.id_parent ?: 0
        node.name = it.name
        ambients.add(node)
    }
    backupDbAmbients.ambients = ambients
    backupDbAmbients.version = preferencesRepository.getPlantBackupVersion(plant.id)
    return backupDbAmbients
}

fun BackupDbAmbients.toAmbients(idPlant: String, plantName: String?): List<Ambient>? {
    // Returns null, not an empty list, when the backup has no ambients.
    if (this.ambients.isNullOrEmpty())
        return null

    val group = ArrayList(this.ambients!!)
    val ambients = ArrayList<Ambient>()
    // This throws NoSuchElementException only if no ambient has id 0 and none is named like the
    // plant.
    val backupAmbientAttico = this.ambients!!.firstOrNull{it.idAmbient?.toInt() == 0} ?: group.first { it.name.equals(plantName, ignoreCase = true) }

    // When an ambient named like the plant exists, it becomes the root even if another ambient has
    // id 0. For example, with [0 "Casa", 5 "Home"] and plantName "home", the root gets id 5.
    val backupAmbientDuplicate = group.find { it.name.equals(plantName, ignoreCase = true) }
    val idAmbient = (backupAmbientDuplicate ?: backupAmbientAttico).idAmbient
    val ambientName = (backupAmbientDuplicate ?: backupAmbientAttico).name
    // hasChild is true when any ambient in the backup names the chosen root as its parent.
    val hasChild = this.ambients?.any { it.idParent == if (backupAmbientDuplicate != null) backupAmbientDuplicate.idAmbient else backupAmbientAttico.idAmbient } ?: false

    // The root is created with a null parent, and idAmbient!! throws if its id is missing.
    ambients.add(Ambient(idAmbient!!, idPlant, ambientName,null,hasChild))
    // The root is removed from the working copy so that the loop below does not add it a second
    // time.
    group.remove(backupAmbientDuplicate ?: backupAmbientAttico)

    // Every other ambient keeps the parent stored in the backup, which can be 0 when it was
    // exported under a root.
    group.forEach {
        val idAmbient = it.idAmbient!!
        val ambientName = it.name
        val idAmbientParent = it.idParent
        val hasChild = this.ambients?.any { other -> other.idParent == it.idAmbient } ?: false
        val amb = Ambient(idAmbient,idPlant,ambientName,idAmbientParent,hasChild)
        ambients.add(amb)
    }
    return ambients
}

fun List<DeviceGreenAndFunctionalities>?.toBackupDbGreen(preferencesRepository: PreferencesRepository,plant :Plant,gateway: Gateway?): BackupDbGreen {
    val backupDbGreen = BackupDbGreen()
    backupDbGreen.plantUid = plant.id
    backupDbGreen.deviceIndex = gateway?.deviceindex ?: ""
    val gpNodes = ArrayList<GpNodes>()
    // A null or empty list produces an empty gpNodes list, not a null one.
    if (this != null && this.isNotEmpty()) {
        // Nodes are sorted by row id and functions by the natural order of the position enum, so
        // the exported order does not depend on query order.
        val nodesSorted = this.sortedBy { it.deviceGreen?.id }
        nodesSorted.forEach {
            val node = GpNodes()
            node.id = it.deviceGreen?.id_device_green
            node.name = it.deviceGreen?.name ?: ""
            node.addrParent = it.deviceGreen?.address_parent
            node.index = it.deviceGreen?.index
            node.key = it.deviceGreen?.key ?: ""
            gpNodes.add(node)
            val fList = it.functionalities
            if (fList != null && fList.isNotEmpty()) {
                val functionalities = ArrayList<Func>()
                fList.sortedBy { f -> f.position}.forEach { f ->
                    val function = Func()
                    // The function and position are written as enum names, which
                    // toDeviceGreenAndFunctionalities parses back with valueOf.
                    function.cmd = f.func?.name ?: ""
                    function.name = f.name ?: ""
                    function.position = f.position.name
                    functionalities.add(function)
                }
                // functions stays unset on a node that has no functionalities.
                node.functions = functionalities
            }
        }
    }
    backupDbGreen.gpNodes = gpNodes
    backupDbGreen.version = preferencesRepository.getPlantBackupVersion(plant.id)
    return backupDbGreen
}

fun BackupDbGreen.toDeviceGreenAndFunctionalities(meshDevices: List<DeviceMesh>): List<DeviceGreenAndFunctionalities>? {
    val dgfsList = ArrayList<DeviceGreenAndFunctionalities>()
    if (this.gpNodes.isNullOrEmpty())
        return null

    this.gpNodes!!.forEach { node ->
        val deviceGreenAndFunctionalities = DeviceGreenAndFunctionalities()
        // The parent is the first mesh device whose unicast address equals the node's addrParent.
        // A node with no match produces nothing at all.
        val parentMesh = meshDevices.firstOrNull {
            // The try only guards the read of addrParent. If that read throws, the address is
            // treated as null for this comparison.
            val addrParent = try {
                node.addrParent
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            addrParent == it.unicast_address
        }
        if (parentMesh != null){
            // The plant id comes from the backup's own plantUid. id_device_mesh is taken from the
            // matched parent, and node.id!! throws when the id is missing.
            val deviceGreen = DeviceGreen(
                id_plant = this.plantUid,
                id_device_green = node.id!!,
                name = node.name,
                id_device_mesh = parentMesh.id,
                address_parent = parentMesh.unicast_address,
                index = node.index,
                key = node.key
            )
            deviceGreenAndFunctionalities.deviceGreen = deviceGreen
            dgfsList.add(deviceGreenAndFunctionalities)
            val functions = node.functions
            if (functions != null && functions.isNotEmpty()){
                val functionalities = ArrayList<DeviceGreenFunctionalities>()
                functions.forEach {
                    val green = DeviceGreenFunctionalities(
                        id_device_green = deviceGreenAndFunctionalities.deviceGreen!!.id_device_green,
                        name = it.name,
                        func = it.cmd?.let { ButtonFunctionType.valueOf(it) },
                        position = it.position?.let { ButtonFunctionPosition.valueOf(it) } ?: ButtonFunctionPosition.A0
                        )
                    functionalities.add(green)
                }
                deviceGreenAndFunctionalities.functionalities = functionalities
            }
        }
    }
    return dgfsList
}

fun List<DeviceMeshAndInterfaceContactFunctions>.toBackupDbMesh(preferencesRepository: PreferencesRepository, plant: Plant, gateway: Gateway?): BackupDbMesh {
    val backupDbMesh = BackupDbMesh()
    backupDbMesh.plantUid = plant.id
    // The device index is built from the plant id instead of the gateway, so plant "abc" gives
    // "abc_01".
    backupDbMesh.deviceIndex = plant.id + "_" + "01"
    backupDbMesh.appKey = gateway?.app_key ?: ""
    backupDbMesh.netKey = gateway?.net_key ?: ""
    val nodes = ArrayList<Node>()
    this.forEach {
        val node = it.deviceMesh.toNode()
        val sfs = it.functions?.map { fc -> DeviceMeshSystemFunction.toSystemFunction(fc) }
        // Because there are no braces, this if controls only the next assignment. The activator
        // branch below runs for every node.
        if (sfs != null && sfs.isNotEmpty())
            node.additionalSystemFunction = it.functions?.map { fc -> DeviceMeshSystemFunction.toSystemFunction(fc) }
            if (DeviceType.is436(it.deviceMesh.type)){
                // For 436-type devices, only enabled activators are kept, and they stay in their
                // stored order.
                val sceneActivatorsList = it.activators?.filter { it.enabled }?.map { sa -> DeviceMeshActivator.toSceneActivator(sa) }
                if (!sceneActivatorsList.isNullOrEmpty())
                    node.sceneActivators = sceneActivatorsList

            }else{
                val sceneActivatorsList= it.activators?.filter { it.enabled }?.map { sa -> DeviceMeshActivator.toSceneActivator(sa) }?.toMutableList()
                // Other types are sorted with compareActivatorsByPosition. When the device type is
                // null, the result is null and no activators are set.
                val sceneActivatorOrdered = it.deviceMesh.type?.let { type -> sceneActivatorsList?.sortedWith(compareActivatorsByPosition(type)) ?: emptyList() }
                if (!sceneActivatorOrdered.isNullOrEmpty())
                    node.sceneActivators = sceneActivatorOrdered
        }
        nodes.add(node)

    }
    backupDbMesh.nodes = nodes
    backupDbMesh.version = preferencesRepository.getPlantBackupVersion(plant.id)
    return backupDbMesh
}

fun DeviceMesh.toNode(): Node {
    val node = Node()
    node.uuid = this.udid
    node.name = this.name
    // A null type is written as an empty string. appType is written as its enum name, which
    // toDeviceMesh parses back with valueOf.
    node.type = this.type?.value ?: ""
    node.ambId = this.id_ambient
    node.key = this.key
    node.addr = this.unicast_address
    node.appType = this.apptype.name
    node.softwareVersion = this.software_version
    node.hardwareVersion = this.hardware_version
    node.hidden = this.hidden
    return node
}

fun ProfileDto.toProfile() : Profile{
    val p = Profile()
    p.adminuuid = this.adminuuid
    p.instuuid = this.instuuid
    p.role = this.role
    p.permissions = this.permissions
    return p
}

//  ==============================================  DeviceMesh  ======================

fun BackupDbMesh.getKeys(): Pair<String, String> {
    // The pair is ordered as (appKey, netKey), while toConfDoc takes netKey first, so callers must
    // keep the two apart. Missing keys become empty strings.
    val ak = this.appKey ?: ""
    val nk = this.netKey ?: ""
    return Pair(ak, nk)
}

fun BackupDbMesh.toDeviceMesh(idPlant: String): List<DeviceMesh>? {
    // Returns null, not an empty list, when the backup has no nodes.
    if (this.nodes.isNullOrEmpty())
        return null

    val nodes = ArrayList<DeviceMesh>()
    this.nodes!!.forEach {
            // Spaces are stripped from the key, so "AB CD" becomes "ABCD". addr!!, appType!! and
            // ambId!! throw when those fields are missing, and valueOf throws on unknown type or
            // app type names.
            val deviceMesh =  DeviceMesh(
                udid = it.uuid,
                name = it.name ?: "",
                type = it.type?.let { DeviceType.Companion.valueOf(it) },
                key = it.key?.replace(" ", "") ?: "",
                unicast_address = it.addr!!,
                apptype = ApplicationType.valueOf(it.appType!!),
                software_version = it.softwareVersion,
                hardware_version = it.hardwareVersion,
                false,
                id_ambient = it.ambId!!,
                id_plant = idPlant,
                hidden = it.hidden
            )
            nodes.add(deviceMesh)

    }
    return nodes
}

fun List<DeviceMeshAndCrossLink>.toBackupRelationships(meshDevices: List<DeviceMesh>, preferencesRepository: PreferencesRepository, plant: Plant): BackupRelationship {
    val elements = ArrayList<CrossRelationship>()
    // Each cross stores mesh row ids, which are turned into unicast addresses through meshDevices.
    // first throws NoSuchElementException when an id is not in that list.
    for (item in this)
        // map is used only for its side effect of adding to elements, and its result is discarded.
        item.contactCrosses?.map { cross ->
            val elementSource = meshDevices.first { elem -> elem.id == cross.id_source_device_mesh }
            val elementDest = meshDevices.first { elem -> elem.id == cross.id_dest_device_mesh }
            // Only the source element carries the additional system function index.
            val backupCross = CrossRelationship(source = Element(address = elementSource.unicast_address, element = cross.source_element,additionalSfIndex = cross.sourceAdditionalSfIndex),
                destination = Element(address = elementDest.unicast_address,element = cross.dest_element))
            elements.add(backupCross)
        }
    val relationships = BackupRelationship(relationships = elements)
    relationships.version = preferencesRepository.getPlantBackupVersion(plant.id)
    return relationships
}

fun List<CardAndDevicesMesh>.toBackupDbCards(
    preferencesRepository: PreferencesRepository,
    plant: Plant,
    relations: List<DeviceMeshCardCrossRef>,
    mCheckSums: List<CheckSum>
): BackupCard {
    // Builds one backup entry per card and one associated device per device in the card, and then
    // collects checksums.
    lateinit var cardAndDevicesBackUps: ArrayList<CardAndDevicesBackUp>
    val checkSums :ArrayList<CheckSumBackUp> = ArrayList()
    cardAndDevicesBackUps = ArrayList()
    for (item in this) {
        val  cardAndDeviceBackUp : CardAndDevicesBackUp = CardAndDevicesBackUp()
        cardAndDeviceBackUp.id = item.card?.idCard
        cardAndDeviceBackUp.name = item.card?.name
        cardAndDeviceBackUp.value = item.card?.value
        cardAndDeviceBackUp.type = item.card?.type
        cardAndDeviceBackUp.timed = item.card?.timed
        cardAndDeviceBackUp.associatedDevices = ArrayList()
        // item.devices!! throws when a card has no device list.
        for(device : DeviceMesh in item.devices!!){
            val  associateDeviceBackUp : AssociateDeviceBackUp = AssociateDeviceBackUp()
            associateDeviceBackUp.meshAddress = device.unicast_address
            // The sync, deletion and position flags come from the cross reference matching both
            // the card id and the device address. If several match, the last one wins, and if none
            // match, those fields keep their defaults.
            for (relation in relations){
                if (item.card != null && item.card!!.idCard == relation.idCard
                            && device.unicast_address == relation.unicast_address){

                    associateDeviceBackUp.sync = relation.sync
                    associateDeviceBackUp.isDeleted = relation.isDeleted
                    associateDeviceBackUp.position = relation.position
                }
            }
            cardAndDeviceBackUp.associatedDevices?.add(associateDeviceBackUp)
        }
        cardAndDevicesBackUps.add(cardAndDeviceBackUp)
    }
    // Checksums are exported only when at least one card was exported.
    if (cardAndDevicesBackUps.isNotEmpty()) {
        // distinctBy runs before the filter, so only the first checksum per address is considered.
        // If that first one is empty, the address is dropped even when a later entry is not empty.
        val check = mCheckSums
            .distinctBy { it.meshAddress }
            .filter { it.checkSum.isNotEmpty() }

        for (c in check) {
            val checkSum = CheckSumBackUp()
            checkSum.checkSum = c.checkSum
            checkSum.meshAddress = c.meshAddress
            checkSums.add(checkSum)
        }
    }
    val card = BackupCard()
    // The card backup stores its version as an Int, unlike the other backups.
    card.version = preferencesRepository.getPlantBackupVersion(plant.id).toInt()
    card.cardAndDevices = cardAndDevicesBackUps
    card.checkSums = checkSums
    return card
}

fun List<DeviceMesh>.toBackupDbMeshCross(preferencesRepository: PreferencesRepository, plant: Plant) : BackupDbMeshCross{
    val backupDbMeshCros = BackupDbMeshCross()
    val relationships = ArrayList<Relationship>()

    if (this.isNotEmpty()){
        // Only pocket switch, radar, relay and ragnetto relay devices can hold a cross link.
        val relays = this.filter { (it.type == DeviceType.Access_PocketSwitch_Tasca) || (DeviceType.isRadar(it.type)) || (DeviceType.isRelay(it.type)) || (DeviceType.isRagnettoRelay(it.type))}
        for (relay in relays) {
            // A device already present in a relationship, as holder or reader, is skipped, so a
            // mutual pair is exported once. For example, A crossed to B and B crossed to A give
            // only (A, B).
            val isNeedToBeAdd = relationships.none { elem -> elem.addressHolder == relay.unicast_address  || elem.addressReader == relay.unicast_address }
            // A device with no cross address produces no relationship.
            if (isNeedToBeAdd && relay.unicast_address_cross!= null){
                val relationship=Relationship(addressHolder = relay.unicast_address, addressReader =relay.unicast_address_cross!!)
                relationships.add(relationship)
            }
        }
    }
    backupDbMeshCros.version = preferencesRepository.getPlantBackupVersion(plant.id)
    backupDbMeshCros.relationships = relationships
    Timber.d(message = "RELATIONSHIPS " + relationships.size)
    return backupDbMeshCros
}

fun List<DeviceWired>.toBackupDbWired(preferencesRepository: PreferencesRepository, plant: Plant, gateway: Gateway?): BackupDbWired {
    val backupDbWired = BackupDbWired()
    backupDbWired.plantUid = plant.id
    backupDbWired.deviceIndex = gateway?.deviceindex ?: ""
    val rwNodes = ArrayList<RwNode>()
    this.forEach {
        val node = RwNode()
        node.id = it.id_device_wired
        node.name = it.name ?: ""
        node.addrParent = it.address_parent
        // A missing function is written as null, which toDeviceWired maps back to a null func.
        node.function = it.func?.name
        rwNodes.add(node)
    }
    backupDbWired.rwNodes = rwNodes
    backupDbWired.version = preferencesRepository.getPlantBackupVersion(plant.id)
    return backupDbWired
}

fun BackupDbWired.toDeviceWired(idPlant: String, meshDevices: List<DeviceMesh>): List<DeviceWired>? {
    val rwNodes = ArrayList<DeviceWired>()
    // Returns null, not an empty list, when the backup has no wired nodes.
    if (this.rwNodes.isNullOrEmpty())
        return null

    // New ids start one past the highest id in the backup, counting a null id as 0. For example,
    // ids 3 and 7 give a starting index of 8.
    var index = this.rwNodes!!.maxByOrNull { it.id ?: 0L }?.id?.plus(1) ?: 0L
    this.rwNodes!!.forEach{ node ->
        val parentMesh = meshDevices.firstOrNull {
            val addrParent = try {
                node.addrParent
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            it.unicast_address == addrParent
        }
        if (parentMesh != null){
            // A node whose id is shared by another node gets the next free id, and the backup node
            // itself is changed. With ids [3, 3, 7], the first 3 becomes 8 and the second keeps 3,
            // because it is no longer a duplicate.
            if (this.rwNodes?.filter { it != node }?.any { it.id == node.id } == true){
                node.id = index
                index += 1
            }
            // Nodes that still have no id are skipped.
            if (node.id != null){
                val deviceWired = DeviceWired(
                    id_device_wired = node.id!!,
                    name = node.name,
                    id_device_mesh = parentMesh.id,
                    address_parent = node.addrParent,
                    func = node.function?.let { ButtonFunctionType.valueOf(it) },
                    id_plant = idPlant)
                rwNodes.add(deviceWired)

            }
        }
    }
    return rwNodes
}

//  ==============================================  WifiConf  ======================

fun WifiConf.toBackupWifiConfDoc(preferencesRepository: PreferencesRepository): BackupWifiConfDoc {
    val backupWifiConfDoc = BackupWifiConfDoc()
    // The exported ssid and password are always empty strings, and toWifiConf likewise restores
    // empty values.
    backupWifiConfDoc.password = ""
    backupWifiConfDoc.ssid = ""
    backupWifiConfDoc.version = preferencesRepository.getPlantBackupVersion(this.id_plant)
    return backupWifiConfDoc
}

fun BackupWifiConfDoc.toWifiConf(idPlant: String): WifiConf {
    return WifiConf(ssid = "", password = "",id_plant = idPlant)
}

//  ==============================================  Rxtx  ======================

fun ConfigurationSteps.toBackupRxtx(preferencesRepository: PreferencesRepository, p: Plant, blacklistItems: List<UnicastBlacklistItem>, gaddrBlacklistItems: List<GaddrBlacklistItem>, meshManagerApi: MeshManagerApi) : BackupRxtx{
    // The sequence number is computed from the mesh node of the currently selected provisioner.
    // When there is no mesh network, a null node is passed to the calculation.
    val netWorkSelectedProvisioner = meshManagerApi.meshNetwork?.selectedProvisioner
    val node = meshManagerApi.meshNetwork?.getNode(netWorkSelectedProvisioner?.provisionerUuid)
    val rxtx= BackupRxtx()
    rxtx.seqNumber = NetworkImportExportUtils.calculateTalrarenSeqNumber(node,preferencesRepository)
    rxtx.version = preferencesRepository.getPlantBackupVersion(this.id_plant)
    rxtx.wizardCompleted = this.wizardCompleted
    rxtx.wifiConfigured = this.wifiConfigured
    rxtx.step = this.step
    // The nullable verification flags map to three states: null gives NOT_EXECUTED, true gives
    // SUCCESS and false gives FAILED.
    rxtx.meshVerified = p.meshVerified?.let {if (it) TestStatus.SUCCESS else TestStatus.FAILED }?:TestStatus.NOT_EXECUTED
    rxtx.radioVerified = p.radioVerified?.let {if (it) TestStatus.SUCCESS else TestStatus.FAILED }?: TestStatus.NOT_EXECUTED
    // The blacklists are flattened to plain address lists. toUnicastBlacklistItem and
    // toGaddrBlacklistItem rebuild them on import.
    rxtx.unicastBlacklist = blacklistItems.map { it.address }
    rxtx.gaddrBlacklist = gaddrBlacklistItems.map { it.gaddr }

    rxtx.compatibilityVersion = Constants.compatibilityVersion
    rxtx.sdkVersionAndroid = "2.3.1"
    // The single-actuator alert flag is a preference, not plant data, but it is saved with the
    // rest of the backup.
    rxtx.isSingleActuatorAlertSeen = preferencesRepository.isSingleActuatorAlertSeen()
    return rxtx
}

fun BackupRxtx.toConfigurationSteps(idPlant: String) : ConfigurationSteps{
    // Only the wizard flags and the step are restored here. Verification results and blacklists
    // are not part of ConfigurationSteps.
    return ConfigurationSteps(id_plant = idPlant, wizardCompleted = this.wizardCompleted, wifiConfigured = this.wifiConfigured, step = this.step)
}

fun List<Int>?.toUnicastBlacklistItem(idPlant: String) : List<UnicastBlacklistItem>?{
    // A null list yields null, not an empty list.
    return this?.map {
        UnicastBlacklistItem(it, idPlant)
    }
}

fun List<Int>?.toGaddrBlacklistItem(idPlant: String) : List<GaddrBlacklistItem>?{
    // A null list yields null, not an empty list.
    return this?.map {
        GaddrBlacklistItem(it, idPlant)
    }
}

//  ==============================================  Group  ======================

fun List<Group>.toBackupDbGroups(preferencesRepository: PreferencesRepository, plant: Plant, gateway: Gateway?): BackupDbGroups {
    val backupDbGroups = BackupDbGroups()
    backupDbGroups.plantUid = plant.id
    backupDbGroups.deviceIndex = gateway?.deviceindex ?: ""
    val groups = ArrayList<PlantGroup>()
    this.forEach {
        val group = PlantGroup()
        // The group's remote id is exported as idgroup, and toGroups maps it back into remote_id.
        group.idgroup = it.remote_id
        group.name = it.name
        group.ambid = it.ambid
        group.groupAddresses = it.groupAddresses
        group.actuators = it.actuators
        group.commands = it.commands
        group.appType = it.appType.name
        // A group with zero or one actuator is exported as hidden.
        group.hidden = (it.actuators.size <= 1)
        groups.add(group)
    }
    backupDbGroups.groups = groups
    backupDbGroups.version = preferencesRepository.getPlantBackupVersion(plant.id)
    return backupDbGroups
}

fun BackupDbGroups.toGroups(plant: Plant) : List<Group>{
    // hidden is recomputed from the actuator count instead of being read from the backup. A null
    // groups list gives an empty list, and valueOf throws on an unknown app type name.
    return this.groups?.map {
        Group(
            ambid = it.ambid,
            name = it.name,
            id_plant = plant.id,
            groupAddresses = it.groupAddresses,
            actuators = it.actuators,
            commands = it.commands,
            appType = ApplicationType.valueOf(it.appType),
            hidden = (it.actuators.size <= 1),
            remote_id = it.idgroup
        )
    }?: listOf()
}
