/*
 * ViewModel for the group wizard. It keeps a back stack of group-type levels in Compose state and
 * exposes groups, ambients and compatible devices as lazily started StateFlows. It creates or
 * deletes groups in both the mesh network and the database, removes actuators from groups and
 * recomputes their type, and sends vendor subscription configuration while reporting progress
 * through configuringMonitor. Repositories are injected in the init block, which must run before
 * any property initializer that reads them.
 */
package com.talraren.p406.wizard.groups

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageManager
import com.talraren.p406.ble.viewmodel.vendormessagemanager.VendorMessageViewModel
import com.talraren.p406.wizard.groups.choice_action.ErrorDevice
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.data.model.entities.GaddrBlacklistItem
import com.talraren.p406.data.model.entities.Group
import com.talraren.p406.data.repository.AmbientRepository
import com.talraren.p406.data.repository.DeviceRepository
import com.talraren.p406.data.repository.GaddrBlacklistItemRepository
import com.talraren.p406.data.repository.GroupsRepository
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardViewModel
import com.talraren.p406.wizard.groups.application_type.GroupType
import com.talraren.p406.wizard.groups.application_type.GroupTypeLevel
import com.talraren.p406.wizard.groups.application_type.getCompatibleActuatorTypes
import com.talraren.p406.wizard.groups.application_type.getCompatibleControllerTypes
import com.talraren.p406.wizard.groups.application_type.getGroupAppType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.Provisioner
import okhttp3.internal.toImmutableMap

class GroupsViewModel(application: Application, progressModel: ProgressModel) :
    WizardViewModel(application, progressModel) {

    enum class GroupDeviceType{ACTUATOR,CONTROLLER}
    /**
     * Configuration progress: setConfiguration starts it at device 0 of subscriptions.size.
     */
    data class MonitorDeviceConfig(
        val groupDeviceType: GroupDeviceType = GroupDeviceType.ACTUATOR,
        val actualDevice: Int = 0,
        val totalDevices: Int = 0,
    )
    /**
     * Null until setConfiguration publishes its first progress value.
     */
    val configuringMonitor = MutableStateFlow<MonitorDeviceConfig?>(null)
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so injection here
     * happens before groups and ambients read groupsRepo and ambientsRepo during construction.
     */
    init {
        (application as TalrarenApplication).androidInjector().inject(this)
    }

    class GroupsViewModelFactory(
        private val application: Application, private val progressModel: ProgressModel
    ) : ViewModelProvider.Factory {
        /**
         * Any other class throws; the cast is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(GroupsViewModel::class.java))
                return GroupsViewModel(application, progressModel) as T
            else throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
    @Inject lateinit var ambientsRepo: AmbientRepository
    @Inject lateinit var devicesRepo: DeviceRepository
    @Inject lateinit var groupsRepo: GroupsRepository
    @Inject internal lateinit var meshViewModel: MeshProvisionerViewModel
    val messageManager = VendorMessageManager(application)
    internal val meshNetwork: MeshNetwork by lazy {
        meshViewModel.getMeshNetworkLiveData().getMeshNetwork()
    }
    internal val provisioner: Provisioner by lazy { meshNetwork.selectedProvisioner }
    /**
     * Read once on first access, which the ambients initializer forces during construction; later
     * plant changes are not picked up.
     */
    internal val plantId: String by lazy { preferencesRepo.getCurrentSelectedPlantUid() }

    @Inject
    lateinit var groupsBlacklistRepo: GaddrBlacklistItemRepository
    /**
     * Runs the repository query on the caller's thread.
     */
    fun ambients(parentId: Long?): List<Ambient> = ambientsRepo.getSubAmbientsSync(plantId, parentId)



    private val _state = mutableStateOf(GroupTypeState())
    val state: State<GroupTypeState> = _state

    /**
     * Pops the previous level off the stack. If one exists, it becomes current and the call
     * returns false, so the wizard stays. It returns true only when the stack is empty. Example:
     * current C with prev [A, B] becomes current B with prev [A], and the call returns false. The
     * list is mutated in place and the copy keeps the same instance.
     */
    internal fun canGoBack(): Boolean {
        val prevValues = _state.value.prevGroupTypeLevel
        val mode = prevValues.removeLastOrNull()
        mode?.let { _state.value = _state.value.copy(currentGroupTypeLevel = it, prevGroupTypeLevel = prevValues) }

        return mode == null
    }

    /**
     * Pushes prevMode onto the same mutable list and makes currentMode current, so canGoBack can
     * later return to prevMode.
     */
    internal fun updateGroupTypeState(currentMode : GroupTypeLevel, prevMode: GroupTypeLevel){
        val prevValues = _state.value.prevGroupTypeLevel
        prevValues.add(prevMode)

        _state.value = _state.value.copy(
            currentGroupTypeLevel = currentMode,
            prevGroupTypeLevel = prevValues
        )
    }

    /**
     * Collection starts at the first subscriber; until then groups.value is an empty list.
     */
    val groups = groupsRepo.getGroups().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The StateFlow starts as null and then holds the converted GroupToAdd.
     */
    internal fun groupToGroupToAddAsync(group: Group) =
        flow { emit(groupToGroupToAddSync(group)) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * The ambient falls back to the first plant ambient when none matches group.ambid; first()
     * throws if ambients.value is still empty.
     */
    private suspend fun groupToGroupToAddSync(group: Group) = withContext(Dispatchers.IO) {
        GroupToAdd(
            selectedAmbient = ambients.value.let {
                it.find { ambient -> ambient.id_ambient == group.ambid } ?: it.first()
            },
            groupName = group.name,
            groupType = ApplicationType.toGroupType(group.appType),
            actuators = devicesRepo.getMeshDeviceByUnicastAddress(group.actuators)
                .toMutableSet(),
            commands = devicesRepo.getMeshDeviceByUnicastAddress(group.commands)
                .toMutableSet(),
            groupAddresses = group.groupAddresses.toMutableSet(),
            remote_id = group.remote_id
        )
    }

    var ambients = ambientsRepo.getAllPlantAmbients(plantId)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * 0 means the base ambient, matching isBaseAmbient.
     */
    val selectedAmbient = MutableStateFlow(0L)

    /**
     * transformLatest cancels the previous emitAmbientsFor run whenever the selected ambient
     * changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val filteredAmbients = selectedAmbient.transformLatest<Long, List<Ambient>> { emitAmbientsFor(this, it) }.stateIn(
        viewModelScope, SharingStarted.Lazily, emptyList()
    )

    suspend fun getDevicesByUnicastAddress(ids: List<Int>) =
        withContext(Dispatchers.IO) { devicesRepo.getMeshDeviceByUnicastAddress(ids) }

    internal fun getCompatibleActuators(
        groupType: GroupType, actuators: List<DeviceMesh>
    ) = devicesRepo.getMeshDevicesByType(
        plantId, groupType.getCompatibleActuatorTypes()
    ).compatibleActuators(actuators)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The allowed controller types depend on the commands already chosen and on the source group
     * type.
     */
    internal fun getCompatibleControllers(
        groupType: GroupType,
        commands: List<DeviceMesh>,
        sourceGroupType: GroupType
    ) = devicesRepo.getMeshDevicesByType(
        plantId, groupType.getCompatibleControllerTypes(commands, sourceGroupType)
    ).let { CompatibleControllersFlow(it, commands) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    internal fun createMeshGroup(groupToAdd: GroupToAdd) =
        createMeshGroupFlow(groupToAdd).flowOn(Dispatchers.IO)

    internal fun createOrUpdateDbGroup(groupToAdd: GroupToAdd) =
        createOrUpdateDbGroupFlow(groupToAdd).flowOn(Dispatchers.IO)

    /**
     * A group paired with the type recomputed from its remaining actuators.
     */
    data class LocalGroupWithType(val group: Group, val groupType: GroupType)
    /**
     * Matches on remote_id against the cached groups. Each group address is removed from the mesh
     * and blacklisted, so getAvailableGroupAddresses will not hand it out again. Emits nothing
     * when no group matches.
     */
    internal fun deleteDbGroup(groupToAdd: GroupToAdd) = flow {
        val group = groups.value.find { it.remote_id == groupToAdd.remote_id }
        group?.let { group ->
            group.groupAddresses?.forEach { addr ->
                meshNetwork.getGroup(addr).let { group -> meshNetwork.removeGroup(group) }
                groupsBlacklistRepo.insert(GaddrBlacklistItem(addr, plantId))
            }
        }
        group?.let { group -> emit(Result.success(groupsRepo.deleteGroup(group))) }
    }.flowOn(Dispatchers.IO)

    /**
     * For each dirty device, removes its unicast address from every stored group listing it as an
     * actuator and recomputes the group type from the remaining actuators. It then saves all
     * touched groups and emits the device-to-groups map. Example: actuators [5, 7] with dirty
     * device 5 become [7], and the type is recomputed from device 7 alone.
     */
    fun cleanGroupActuators(dirtyDevices: List<DeviceMesh>) =
        flow {
            val currentGroups = groupsRepo.getSyncGroups()
            val groupsMap: Map<DeviceMesh, List<LocalGroupWithType>> = buildMap {
                dirtyDevices.forEach { dirtyDevice ->
                    val unicast = dirtyDevice.unicast_address
                    // If the same device key was already put, its earlier groups are reused
                    // instead of filtering currentGroups again.
                    val dirtyGroups = (get(dirtyDevice)?.map { it.group }
                        ?: currentGroups.filter { group ->
                            group.actuators.find { it == unicast } != null
                        }).map { group ->
                        Utils.logFlow("Updating Group: ${group.name} - Removing actuator: $unicast")
                        // Mutates the shared Group object; the same instances are persisted below.
                        group.actuators = group.actuators.minus(unicast)

                        val actuators = devicesRepo.getMeshDeviceByUnicastAddress(group.actuators)
                            .toMutableSet()
                        val groupToGroupToAdd = groupToGroupToAddSync(group)
                        // Throws if the stored appType maps to no group type.
                        val oldGroupType = groupToGroupToAdd.groupType!!

                        val newGroupType = oldGroupType.getGroupAppType(actuators)
                        LocalGroupWithType(group, newGroupType)
                    }

                    put(dirtyDevice, dirtyGroups)
                }
            }

            // A group holding several dirty devices appears once per device and is saved each
            // time.
            val updateGroups = groupsMap.values.flatten().map { it.group }
            updateGroups.forEach { groupsRepo.updateGroup(it) }

            emit(groupsMap.toImmutableMap())

        }.flowOn(Dispatchers.IO)

    /**
     * Runs on IO without waiting; the caller gets no result.
     */
    internal fun updateGroups(groupMap: Map<DeviceMesh, List<Group>>) {
        viewModelScope.launch(Dispatchers.IO) { addActuatorsAndUpdateGroups(groupMap, this@GroupsViewModel) }
    }

    /**
     * Returns null when size is null; blacklisted addresses are passed as exclusions.
     */
    internal fun getAvailableGroupAddresses(size: Int?) =
        size?.let{groupsBlacklistRepo.blacklistItems.map { it.gaddr}.let {
            meshNetwork.nextAvailableTalrarenGroupAddressList(provisioner, size, it)
        }}

    /**
     * Both null and 0 count as the base ambient.
     */
    internal fun isBaseAmbient(ambientId: Long?) = ambientId == null || ambientId == 0L
    internal fun isSingleActuatorAlertSeen() = preferencesRepo.isSingleActuatorAlertSeen()

    internal fun setSingleActuatorAlertSeen(value: Boolean) =
        preferencesRepo.setSingleActuatorAlertSeen(value)

    /**
     * Subscriptions whose getRequest returns null are dropped from chunks, but totalDevices still
     * counts every subscription. result collects failing devices for sendConfigurationRequests.
     */
    fun setConfiguration(subscriptions: List<VendorMessageViewModel.SubscriptionMessage>,groupDeviceType: GroupDeviceType, callback: (Result<Unit>) -> Unit){
        val chunks = subscriptions.mapNotNull{
            messageManager.getRequest(it.device.unicast_address, it.messages)
        }
        val result = mutableListOf<ErrorDevice>()
        configuringMonitor.value = MonitorDeviceConfig(groupDeviceType, 0, subscriptions.size)
        viewModelScope.launch { sendConfigurationRequests(chunks, result, callback, subscriptions) }
    }

    /**
     * Clears the back stack as well as the current level.
     */
    fun resetState() {
        _state.value = GroupTypeState()
    }
}
