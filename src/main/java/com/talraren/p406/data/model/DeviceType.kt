/*
 * Maps device identifier strings to enum constants, classifies each device kind, and builds the
 * Bluetooth mesh configuration messages needed to set up a node of that kind. The companion object
 * holds the model ids, the per-family lists of models kept off gateway publication, and predicates
 * that accept a null receiver; each predicate has a @JvmName twin that takes the receiver as an
 * ordinary argument. The builders cover app key binding, publication to the gateway, subscription
 * to the scene group, and joining or leaving control groups. The group builders read per-element
 * model tables from subscriptionModels, publishModels and GroupType.getControllerModels and pick
 * each element's group by position in the groups list. They only return lists of messages, except
 * getSubscriptionMessages, which may also create and register a group on the MeshNetwork.
 */
package com.talraren.p406.data.model

import com.talraren.p406.utils.Constants
import com.talraren.p406.wizard.groups.application_type.GroupType
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.MeshNetwork
import no.nordicsemi.android.mesh.transport.ConfigModelAppBind
import no.nordicsemi.android.mesh.transport.ConfigModelPublicationSet
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionAdd
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionDelete
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionDeleteAll
import no.nordicsemi.android.mesh.transport.Element
import no.nordicsemi.android.mesh.transport.MeshMessage
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode
import no.nordicsemi.android.mesh.transport.VendorModelMessageAcked
import timber.log.Timber

/**
 * Each constant carries the identifier string used for lookup, and None carries null. Every
 * non-null string is distinct, so a lookup can match at most one constant.
 */
enum class DeviceType(val value: String?) {
    Deviatore("1888_592"),
    Relay("1888_593"),
    Tapparella("1888_594"),
    Gateway("TALRAREN-ESP-P406"),
    None(null),
    ZigBee_Deviatore("TALRAREN_592_z"),
    ZigBee_Relay("TALRAREN_593_z"),
    ZigBee_Tapparella("TALRAREN_594_z"),
    RagnettoRelay("1888_981"),
    Radar_Wall("1888_179"),
    Radar_Ceiling("1888_692"),
    Remote_Controller("1888_591"),
    Dimmer("1888_595"),
    ZigBee_Dimmer("TALRAREN_595_z"),
    RagnettoTapparella("1888_982"),
    MisuratoreCorrente("1888_963"),
    ZigBee_RagnettoRelay("TALRAREN_981_z"),
    ZigBee_RagnettoTapparella("TALRAREN_982_z"),
    ZigBee_MisuratoreCorrente("TALRAREN_963_z"),
    Access_NFCCardReader_LFP("1888_462"),
    Access_PocketSwitch_Tasca("1888_467"),
    Clima_Zone("1888_953"),
    ZigBee_Clima_Zone(value = "1888_953_z"),
    Access_InterfaceContact("1888_980"),
    Voice_Switch("1888_975"),
    Esp_Voice_Switch("TALRAREN-ESP-P501"),
    Access_Intercom_LFP("1888_170");


  /**
   * The predicates are extension functions declared here, so they treat a null DeviceType as an
   * ordinary value. Most return false for null, but not all of them.
   */
  companion object {
    /**
     * Model ids up to 0xFFFF are 16-bit mesh model ids. The two CUSTOM_PROPERTY ids take 32 bits,
     * the form used for vendor models.
     */
    const val CONFIGURATION_SERVER = 0x0000
    const val CONFIGURATION_CLIENT = 0x0001
    const val HEALTH_SERVER_MODEL = 0x0002
    const val GENERIC_ON_OFF_SERVER_ID = 0x1000
    const val GENERIC_ON_OFF_SERVER_ID_436 = 0x33bd
    const val GENERIC_LEVEL_SERVER_ID = 0x1002
    const val GENERIC_ON_OFF_CLIENT_ID = 0x1001
    const val GENERIC_LEVEL_CLIENT_ID = 0x1003
    const val CUSTOM_PROPERTY_SERVER_ID = 0x07600001
    const val CUSTOM_PROPERTY_CLIENT_ID = 0x07600002
    const val SCENE_SERVER_MODEL_ID = 0x0000_1203
    const val SCENE_CLIENT_MODEL_ID = 0x0000_1205
    private const val SCENE_SETUP_SERVER_MODEL_ID = 0x0000_1204

    /**
     * This and the other EXC_ lists name model ids that getPublishMessages leaves out of
     * publication to the gateway. The shared lists are passed on as they are and never changed.
     * Cases that vary by element copy one of them into a fresh list and add to the copy.
     */
    private val EXC_STANDARD_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID,
      SCENE_CLIENT_MODEL_ID,
      SCENE_SETUP_SERVER_MODEL_ID,
      CUSTOM_PROPERTY_SERVER_ID,
      GENERIC_LEVEL_SERVER_ID
    )

    private val EXC_RELAY_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID,
      SCENE_CLIENT_MODEL_ID,
      SCENE_SETUP_SERVER_MODEL_ID,
      GENERIC_LEVEL_SERVER_ID,
    )

    private val EXC_REMOTE_CONTROL_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID,
      SCENE_CLIENT_MODEL_ID,
      SCENE_SETUP_SERVER_MODEL_ID,
      GENERIC_LEVEL_SERVER_ID,
      CUSTOM_PROPERTY_CLIENT_ID,
      GENERIC_ON_OFF_CLIENT_ID,
      GENERIC_LEVEL_CLIENT_ID
    )

    private val EXC_TAPPARELLA_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID,
      SCENE_CLIENT_MODEL_ID,
      SCENE_SETUP_SERVER_MODEL_ID,
      CUSTOM_PROPERTY_SERVER_ID
    )

    private val EXC_DIMMER_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID,
      SCENE_SETUP_SERVER_MODEL_ID,
    )

    private val EXC_RADAR_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID,
      SCENE_CLIENT_MODEL_ID,
      SCENE_SETUP_SERVER_MODEL_ID,
      GENERIC_ON_OFF_CLIENT_ID,
      GENERIC_LEVEL_SERVER_ID,
      GENERIC_LEVEL_CLIENT_ID,
      CUSTOM_PROPERTY_CLIENT_ID
    )

    private val EXC_SMART_VOICE_SWITCH_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID,
      SCENE_CLIENT_MODEL_ID,
      SCENE_SETUP_SERVER_MODEL_ID,
      GENERIC_LEVEL_SERVER_ID,
    )

    private val EXC_ENERGY_CONTROLLED_LOAD_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID, SCENE_CLIENT_MODEL_ID, SCENE_SETUP_SERVER_MODEL_ID, GENERIC_LEVEL_SERVER_ID
    )

    private val EXC_FASE3_MODEL_ID = arrayListOf(
      SCENE_SERVER_MODEL_ID, SCENE_CLIENT_MODEL_ID, SCENE_SETUP_SERVER_MODEL_ID, GENERIC_ON_OFF_CLIENT_ID, GENERIC_LEVEL_SERVER_ID
    )

    /**
     * Finds the constant by a linear scan of values. An unknown string gives null, while null
     * itself matches None, because None's value is null.
     */
    fun valueOf(value: String?): DeviceType? {
      for (device in DeviceType.values()) {
        if (device.value == value) return device
      }
      return null
    }

    /**
     * Same scan as valueOf, usable in infix form.
     */
    infix fun valueOfName(value: String?): DeviceType? {
      for (device in DeviceType.values()) {
        if (device.value == value) return device
      }
      return null
    }

    /**
     * Selects what the group builders emit. DELETE_ALL is neither isAdd nor isDelete, so code that
     * tests only isAdd treats it like DELETE.
     */
    enum class MessageOperation {
      ADD, DELETE, DELETE_ALL;

      fun isAdd() = this == ADD
      fun isDelete() = this == DELETE
    }


    @JvmName("isGaugeOf") fun isGauge(receiver: DeviceType?) = receiver.isGauge()
    fun DeviceType?.isGauge() = this == MisuratoreCorrente

    @JvmName("hasZigbeeFirmwareOf") fun hasZigbeeFirmware(receiver: DeviceType?) = receiver.hasZigbeeFirmware()
    /**
     * Lists both the plain and the ZigBee_ constants of each family. The plain MisuratoreCorrente
     * is left out, but ZigBee_MisuratoreCorrente is included.
     */
    fun DeviceType?.hasZigbeeFirmware() = when (this) {
      Deviatore, ZigBee_Deviatore, Relay, ZigBee_Relay, Tapparella, ZigBee_Tapparella, RagnettoRelay, ZigBee_RagnettoRelay, RagnettoTapparella, ZigBee_RagnettoTapparella,
      ZigBee_MisuratoreCorrente, Clima_Zone, ZigBee_Clima_Zone, Dimmer, ZigBee_Dimmer -> true

      else -> false
    }

    @JvmName("isTapparellaOf") fun isTapparella(receiver: DeviceType?) = receiver.isTapparella()
    fun DeviceType?.isTapparella() = this == Tapparella || this == RagnettoTapparella
    @JvmName("isDeviatoreOf") fun isDeviatore(receiver: DeviceType?) = receiver.isDeviatore()
    fun DeviceType?.isDeviatore() = this == Deviatore
    @JvmName("hasAccessesOf") fun hasAccesses(receiver: DeviceType?) = receiver.hasAccesses()
    /**
     * True for Deviatore, RagnettoRelay, both voice switch kinds and both radar kinds. Null gives
     * false.
     */
    fun DeviceType?.hasAccesses() = this == Deviatore || this == RagnettoRelay || this.is501() || this.isRadar()
    @JvmName("hasEnergyOf") fun hasEnergy(receiver: DeviceType?) = receiver.hasEnergy()
    fun DeviceType?.hasEnergy() = this == RagnettoRelay || this == Relay
    @JvmName("isRelayOf") fun isRelay(receiver: DeviceType?) = receiver.isRelay()
    fun DeviceType?.isRelay() = this == Relay
    @JvmName("isRagnettoOf") fun isRagnetto(receiver: DeviceType?) = receiver.isRagnetto()
    fun DeviceType?.isRagnetto() = this == RagnettoRelay || this == RagnettoTapparella

    @JvmName("getReservedAddressesOf") fun getReservedAddresses(receiver: DeviceType?) = receiver.getReservedAddresses()
    /**
     * Any type not listed, including null, reserves one address. For example,
     * Access_InterfaceContact reserves 4, while Dimmer falls to the default of 1.
     */
    fun DeviceType?.getReservedAddresses() = when (this) {
      Tapparella, Access_NFCCardReader_LFP -> 2
      Radar_Wall, Radar_Ceiling, Access_PocketSwitch_Tasca -> 3
      Access_InterfaceContact -> 4
      else -> 1
    }

    @JvmName("is436Of") fun is436(receiver: DeviceType?) = receiver.is436()
    fun DeviceType?.is436() = this == Access_NFCCardReader_LFP || this == Access_PocketSwitch_Tasca
    @JvmName("is406Of") fun is406(receiver: DeviceType?) = receiver.is406()
    /**
     * Differs from hasZigbeeFirmware: Access_InterfaceContact and MisuratoreCorrente count here,
     * but Dimmer and ZigBee_Dimmer do not.
     */
    fun DeviceType?.is406() = when (this) {
      Deviatore, ZigBee_Deviatore, Relay, ZigBee_Relay, Tapparella, ZigBee_Tapparella, RagnettoRelay, ZigBee_RagnettoRelay, RagnettoTapparella, ZigBee_RagnettoTapparella,
      ZigBee_MisuratoreCorrente, Clima_Zone, ZigBee_Clima_Zone, Access_InterfaceContact, MisuratoreCorrente -> true

      else -> false
    }

    @JvmName("is501Of") fun is501(receiver: DeviceType?) = receiver.is501()
    fun DeviceType?.is501() = this == Voice_Switch || this == Esp_Voice_Switch
    @JvmName("isCardReaderOf") fun isCardReader(receiver: DeviceType?) = receiver.isCardReader()
    fun DeviceType?.isCardReader() = this == Access_NFCCardReader_LFP
    @JvmName("isIntercomOf") fun isIntercom(receiver: DeviceType?) = receiver.isIntercom()
    fun DeviceType?.isIntercom() = this == Access_Intercom_LFP
    @JvmName("isCardHolderOf") fun isCardHolder(receiver: DeviceType?) = receiver.isCardHolder()
    fun DeviceType?.isCardHolder() = this == Access_PocketSwitch_Tasca
    @JvmName("isClimaZoneOf") fun isClimaZone(receiver: DeviceType?) = receiver.isClimaZone()
    fun DeviceType?.isClimaZone() = this == Clima_Zone
    @JvmName("hasAccessoriesOf") fun hasAccessories(receiver: DeviceType?) = receiver.hasAccessories()
    /**
     * Because this is an inequality test, a null receiver and every other type return true. Only
     * Clima_Zone and Remote_Controller return false.
     */
    fun DeviceType?.hasAccessories() = this != Clima_Zone && this != Remote_Controller
    @JvmName("isRadarOf") fun isRadar(receiver: DeviceType?) = receiver.isRadar()
    fun DeviceType?.isRadar() = this == Radar_Wall || this == Radar_Ceiling
    @JvmName("isRadarCeilingOf") fun isRadarCeiling(receiver: DeviceType?) = receiver.isRadarCeiling()
    fun DeviceType?.isRadarCeiling() = this == Radar_Ceiling
    fun DeviceType?.isRadarWall() = this == Radar_Wall
    @JvmName("isMagneticContactOf") fun isMagneticContact(receiver: DeviceType?) = receiver.isMagneticContact()
    fun DeviceType?.isMagneticContact() = this == Access_InterfaceContact
    @JvmName("isEnergyMeterOf") fun isEnergyMeter(receiver: DeviceType?) = receiver.isEnergyMeter()
    fun DeviceType?.isEnergyMeter() = this == MisuratoreCorrente
    @JvmName("isRemoteControlOf") fun isRemoteControl(receiver: DeviceType?) = receiver.isRemoteControl()
    fun DeviceType?.isRemoteControl() = this == Remote_Controller
    @JvmName("isDimmerOf") fun isDimmer(receiver: DeviceType?) = receiver.isDimmer()
    fun DeviceType?.isDimmer() = this == Dimmer
    @JvmName("isRagnettoRelayOf") fun isRagnettoRelay(receiver: DeviceType?) = receiver.isRagnettoRelay()
    fun DeviceType?.isRagnettoRelay() = this == RagnettoRelay
    @JvmName("isRagnettoTapparellaOf") fun isRagnettoTapparella(receiver: DeviceType?) = receiver.isRagnettoTapparella()
    fun DeviceType?.isRagnettoTapparella() = this == RagnettoTapparella

    @JvmName("getBindAppKeyMessagesOf") fun getBindAppKeyMessages(receiver: DeviceType?, elements: List<Element>, appKey: ApplicationKey) = receiver.getBindAppKeyMessages(elements, appKey)
    /**
     * Emits one ConfigModelAppBind per model per element, using the same key index throughout. For
     * the voice switch kinds, models with id 0 (CONFIGURATION_SERVER) are skipped. For example,
     * two elements of three models each give 6 binds for a relay, or 4 for a voice switch if each
     * element holds a model 0.
     */
    fun DeviceType?.getBindAppKeyMessages(elements: List<Element>, appKey: ApplicationKey): List<ConfigModelAppBind> {
      val messages = ArrayList<ConfigModelAppBind>()
      this ?: return messages
      for (element in elements) {
        if (this.is501()) {
          for (mMeshModel in element.meshModels.values.filter { it.modelId != 0 }) {
            messages.add(
              ConfigModelAppBind(
                element.elementAddress,
                mMeshModel.modelId,
                appKey.keyIndex
              )
            )
          }
        } else {
          for (mMeshModel in element.meshModels.values.asSequence()) {
            messages.add(
              ConfigModelAppBind(
                element.elementAddress,
                mMeshModel.modelId,
                appKey.keyIndex
              )
            )
          }
        }
      }
      return messages
    }

    @JvmName("getPublishMessagesOf") fun getPublishMessages(receiver: DeviceType?, elements: List<Element>, appKey: ApplicationKey, appType: ApplicationType?) = receiver.getPublishMessages(elements, appKey, appType)
    /**
     * For each element, chooses the list of excluded models by device kind and element index. It
     * then publishes every remaining model to the gateway address with credential flag off, TTL
     * 255, and no periodic publishing or retransmission. A null receiver returns an empty list.
     */
    fun DeviceType?.getPublishMessages(
      elements: List<Element>, appKey: ApplicationKey, appType: ApplicationType?
    ): List<MeshMessage> {

      val messages = ArrayList<MeshMessage>()
      this ?: return messages

      for ((index, element) in elements.withIndex()) {
        // Model ids of this element that are not published to the gateway
        val excIds = when {
          // Clima_Zone is tested before the other kinds, so all of its elements use the same list
          // regardless of index.
          this.isClimaZone() -> EXC_FASE3_MODEL_ID

          // The 436 kinds and the intercom skip this whole branch and take the final else.
          !this.is436() && !this.isIntercom() -> when {
            // Only elements at index 1 and 3 exclude the on/off server. The other elements get an
            // empty list, so every one of their models is published.
            this.isMagneticContact() -> {
              arrayListOf<Int>().apply {
                clear()
                when (index) {
                  1, 3 -> add(GENERIC_ON_OFF_SERVER_ID)
                }
              }
            }

            (this.isRagnettoRelay() || this.isRelay()) && ApplicationType.isEnergyControlledLoad(appType) -> EXC_ENERGY_CONTROLLED_LOAD_MODEL_ID
            // Reached by Ragnetto relays and plain relays only when the application type is not an
            // energy-controlled load. Those two kinds skip this branch and take the else at the
            // end.
            !(this.isRagnettoRelay()) && !(this.isRelay()) -> when {
              this.is501() -> {
                EXC_SMART_VOICE_SWITCH_MODEL_ID
              }

              // Element 0 uses the base radar list. Element 1 also hides the custom property
              // server and the on/off server. Element 2 also hides the custom property server. Any
              // later element uses the base list again.
              this.isRadar() -> {
                arrayListOf<Int>().apply {
                  clear()
                  addAll(EXC_RADAR_MODEL_ID)

                  when (index) {
                    1 -> {
                      add(CUSTOM_PROPERTY_SERVER_ID)
                      add(GENERIC_ON_OFF_SERVER_ID)
                    }

                    2 -> add(CUSTOM_PROPERTY_SERVER_ID)
                  }
                }
              }

              this.isDimmer() -> {
                EXC_DIMMER_MODEL_ID
              }

              this.isTapparella() -> {
                EXC_TAPPARELLA_MODEL_ID
              }

              // Element 0 still publishes its custom property server. Every later element hides it
              // as well.
              this.isRemoteControl() -> {
                arrayListOf<Int>().apply {
                  clear()
                  addAll(EXC_REMOTE_CONTROL_MODEL_ID)
                  if (index != 0) add(CUSTOM_PROPERTY_SERVER_ID)
                }
              }

              else -> {
                EXC_STANDARD_MODEL_ID
              }
            }

            else -> {
              // Relay without an energy-controlled load. Element 0 also hides its property client
              // and on/off client, and element 1 hides its on/off server.
              arrayListOf<Int>().apply {
                clear()
                addAll(EXC_RELAY_ID)
                when (index) {
                  0 -> {
                    add(CUSTOM_PROPERTY_CLIENT_ID)
                    add(GENERIC_ON_OFF_CLIENT_ID)
                  }

                  1 -> add(GENERIC_ON_OFF_SERVER_ID)
                }
              }
            }
          }

          else -> {
            // 436 kinds and intercom. Element 1 hides three server models on top of the shared
            // list, including the model specific to 436.
            arrayListOf<Int>().apply {
              clear()
              addAll(EXC_FASE3_MODEL_ID)
              when (index) {
                0 -> {
                  add(CUSTOM_PROPERTY_CLIENT_ID)
                }

                1 -> {
                  add(GENERIC_ON_OFF_SERVER_ID_436)
                  add(CUSTOM_PROPERTY_SERVER_ID)
                  add(GENERIC_ON_OFF_SERVER_ID)
                }
              }
            }
          }
        }
        // Uses a plain contains test on the list, so duplicate ids in it are harmless.
        for (mMeshModel in element.meshModels.values.asSequence().filter {
          !excIds.contains(it.modelId)
        }) {
          Timber.d("ELEMENT INDEX $index")
          Timber.d("ELEMENT ${element.elementAddress}")
          Timber.d("ELEMENT MESH MODEL ${mMeshModel.modelId}")
          messages.add(
            ConfigModelPublicationSet(
              element.elementAddress,
              Constants.GW_PUBLIC_ADDRESS,
              appKey.keyIndex,
              false,
              255,
              0,
              0,
              0,
              0,
              mMeshModel.modelId
            )
          )
        }
      }
      // Adds at most one extra message, however many scene clients exist. It goes on the first
      // element, to the fixed scene address, with the configured retransmission. With no elements,
      // any is false, so first() is never reached.
      if (elements.flatMap { it.meshModels.values }.any { it.modelId == SCENE_CLIENT_MODEL_ID }) {
        messages.add(
          ConfigModelPublicationSet(
            elements.first().elementAddress,
            Constants.SCENE_FIXED_ADDRESS,
            appKey.keyIndex,
            false,
            255,
            0,
            0,
            Constants.RETRASMIT_COUNT,
            Constants.RETRASMIT_INTERVAL_STEPS,
            SCENE_CLIENT_MODEL_ID
          )
        )
      }

      return messages
    }

    @JvmName("getSubscriptionMessagesOf") fun getSubscriptionMessages(receiver: DeviceType?, elements: List<Element>, meshNetwork: MeshNetwork, plantId: String) = receiver.getSubscriptionMessages(elements, meshNetwork, plantId)
    /**
     * Subscribes every scene server model on every element to the group at the fixed scene
     * address. If the network has no such group yet, one is created with the selected provisioner
     * and added to the network before any message is built. This happens even when no element has
     * a scene server.
     */
    fun DeviceType?.getSubscriptionMessages(
      elements: List<Element>, meshNetwork: MeshNetwork, plantId: String
    ): List<MeshMessage> {
      val messages = ArrayList<MeshMessage>()
      this ?: return messages
      // The format call yields plantId unchanged, so the new group is named after the plant id.
      val myGroup = meshNetwork.getGroup(Constants.SCENE_FIXED_ADDRESS) ?: meshNetwork.createGroup(
        meshNetwork.selectedProvisioner, Constants.SCENE_FIXED_ADDRESS, String.format("%s", plantId)
      ).also { meshNetwork.addGroup(it) }

      for (element in elements) {
        for (mMeshModel in element.meshModels.values.asSequence().filter { it.modelId == SCENE_SERVER_MODEL_ID }) {
          messages.add(
            ConfigModelSubscriptionAdd(
              element.elementAddress, myGroup.address, mMeshModel.modelId
            )
          )
        }
      }
      return messages
    }

    @JvmName("getGroupAddActuatorMessagesOf") fun getGroupAddActuatorMessages(receiver: DeviceType?, node: ProvisionedMeshNode, groups: List<Int>, groupType: GroupType, appKey: ApplicationKey) = receiver.getGroupAddActuatorMessages(node, groups, groupType, appKey)
    /**
     * The add, delete and delete-all wrappers differ only in the MessageOperation passed to
     * getActuatorMessages.
     */
    fun DeviceType?.getGroupAddActuatorMessages(
      node: ProvisionedMeshNode,
      groups: List<Int>,
      groupType: GroupType,
      appKey: ApplicationKey,
    ): List<MeshMessage> = getActuatorMessages(node, groups, MessageOperation.ADD, groupType, appKey)

    @JvmName("getGroupDeleteActuatorMessagesOf") fun getGroupDeleteActuatorMessages(receiver: DeviceType?, node: ProvisionedMeshNode, groups: List<Int>, groupType: GroupType, appKey: ApplicationKey) = receiver.getGroupDeleteActuatorMessages(node, groups, groupType, appKey)
    fun DeviceType?.getGroupDeleteActuatorMessages(
      node: ProvisionedMeshNode,
      groups: List<Int>,
      groupType: GroupType,
      appKey: ApplicationKey,
    ): List<MeshMessage> =
      getActuatorMessages(node, groups, MessageOperation.DELETE, groupType, appKey)

    @JvmName("getGroupDeleteAllActuatorMessagesOf") fun getGroupDeleteAllActuatorMessages(receiver: DeviceType?, node: ProvisionedMeshNode, groups: List<Int>, groupType: GroupType, appKey: ApplicationKey) = receiver.getGroupDeleteAllActuatorMessages(node, groups, groupType, appKey)
    fun DeviceType?.getGroupDeleteAllActuatorMessages(
      node: ProvisionedMeshNode,
      groups: List<Int>,
      groupType: GroupType,
      appKey: ApplicationKey,
    ): List<MeshMessage> =
      getActuatorMessages(node, groups, MessageOperation.DELETE_ALL, groupType, appKey)

    /**
     * Builds messages in three stages, always in this order: subscriptions from
     * subscriptionModels, then publications from publishModels, then the radar behaviour property.
     * A null receiver returns before any stage.
     */
    private fun DeviceType?.getActuatorMessages(
      node: ProvisionedMeshNode,
      groups: List<Int>,
      operation: MessageOperation,
      groupType: GroupType,
      appKey: ApplicationKey,
    ): List<MeshMessage> {
      val messages = ArrayList<MeshMessage>()
      this ?: return messages

      val elements = node.elements.values.toList()
      // Keys are element indexes. For a Tapparella in a SHUTTER_WITHOUT_POSITION group, the table
      // is {0:[level], 1:[level]}, so with groups [g0, g1] element 0 subscribes its level server
      // to g0 and element 1 subscribes to g1.
      val subscriptionModels = subscriptionModels(groupType)
      if (subscriptionModels.isNotEmpty()) {
        elements.forEachIndexed { index, element ->
          val allConfigMessages =
            element.meshModels.values.filter { model ->
              subscriptionModels.keys.any { index == it }
                      && subscriptionModels[index]?.any { model.modelId == it } == true
            }.map { model ->
              val group = try {
                // If groups is shorter than the element list, the index error is caught, printed
                // and turned into null.
                groups[index]
              } catch (e: Exception) {
                e.printStackTrace()
                null
              }
              // Without a group for this element none of its messages are sent
              group ?: return@forEachIndexed
              when (operation) {
                MessageOperation.ADD -> ConfigModelSubscriptionAdd(
                  element.elementAddress, group, model.modelId
                )

                MessageOperation.DELETE -> ConfigModelSubscriptionDelete(
                  element.elementAddress, group, model.modelId
                )

                // DELETE_ALL does not use the group address, but the group lookup above still has
                // to succeed, or the element is skipped.
                MessageOperation.DELETE_ALL -> ConfigModelSubscriptionDeleteAll(
                  element.elementAddress, model.modelId
                )
              }
            }
          messages.addAll(allConfigMessages)
        }
      }
      // Only radars have entries. Both of them use groupIndex 0, so element 0's property client
      // and element 1's property server publish to groups[0], not to the group at their own index.
      val publishModels = publishModels
      if (publishModels.isNotEmpty()) {
        elements.forEachIndexed { index, element ->
          val publishModel = publishModels.firstOrNull { it.elementIndex == index }
          if (publishModel != null) {
            val allConfigMessages = element.meshModels.values.filter { model ->
              publishModel.modelID.any {
                model.modelId == it
              }
            }.map { model ->
              val group = try {
                // Indexes groups by groupIndex rather than by element index. A missing entry skips
                // that element, just as in the subscription stage.
                groups[publishModel.groupIndex]
              } catch (e: Exception) {
                e.printStackTrace()
                null
              }
              group ?: return@forEachIndexed
              when (operation) {
                MessageOperation.ADD -> ConfigModelPublicationSet(
                  element.elementAddress,
                  group,
                  appKey.keyIndex,
                  false,
                  255,
                  0,
                  0,
                  Constants.RETRASMIT_COUNT,
                  Constants.RETRASMIT_INTERVAL_STEPS,
                  model.modelId
                )

                // Both delete operations set the publish address to 0, the unassigned address,
                // which turns publication off instead of sending a separate delete message.
                MessageOperation.DELETE, MessageOperation.DELETE_ALL -> ConfigModelPublicationSet(
                  element.elementAddress,
                  0,
                  appKey.keyIndex,
                  false,
                  255,
                  0,
                  0,
                  Constants.RETRASMIT_COUNT,
                  Constants.RETRASMIT_INTERVAL_STEPS,
                  model.modelId
                )
              }
            }
            messages.addAll(allConfigMessages)
          }
        }
      }
      // Radars outside ONE_RADAR_AND_RELE groups also get a vendor property set. ADD combines the
      // group behaviour PID with ON_PID, and both delete operations combine it with OFF_PID.
      if (isRadar() && groupType != GroupType.ONE_RADAR_AND_RELE) {
        when (operation) {
          MessageOperation.ADD -> messages.add(VendorModelMessageAcked(
            appKey,
            CUSTOM_PROPERTY_SERVER_ID,
            Constants.VENDOR_COMPANY_ID,
            Constants.SET_OP_CODE,
            Constants.RADAR_GROUP_BEHAVIOUR_PID + Constants.ON_PID
          ))

          MessageOperation.DELETE, MessageOperation.DELETE_ALL -> messages.add(
            VendorModelMessageAcked(
              appKey,
              CUSTOM_PROPERTY_SERVER_ID,
              Constants.VENDOR_COMPANY_ID,
              Constants.SET_OP_CODE,
              Constants.RADAR_GROUP_BEHAVIOUR_PID + Constants.OFF_PID
            )
          )
        }
      }
      return messages
    }

    @JvmName("getGroupAddPublishMessagesOf") fun getGroupAddPublishMessages(receiver: DeviceType?, node: ProvisionedMeshNode, groups: List<Int>, groupType: GroupType, appKey: ApplicationKey) = receiver.getGroupAddPublishMessages(node, groups, groupType, appKey)
    fun DeviceType?.getGroupAddPublishMessages(
      node: ProvisionedMeshNode,
      groups: List<Int>,
      groupType: GroupType,
      appKey: ApplicationKey,
    ): List<MeshMessage> =
      getGroupPublishMessages(node, groups, groupType, appKey, MessageOperation.ADD)

    @JvmName("getGroupDeletePublishMessagesOf") fun getGroupDeletePublishMessages(receiver: DeviceType?, node: ProvisionedMeshNode, groups: List<Int>, groupType: GroupType, appKey: ApplicationKey) = receiver.getGroupDeletePublishMessages(node, groups, groupType, appKey)
    fun DeviceType?.getGroupDeletePublishMessages(
      node: ProvisionedMeshNode,
      groups: List<Int>,
      groupType: GroupType,
      appKey: ApplicationKey,
    ): List<MeshMessage> =
      getGroupPublishMessages(node, groups, groupType, appKey, MessageOperation.DELETE)

    /**
     * For each controller model of the group type, an ADD emits a publication to groups[index]
     * followed by a subscription to the same group. Any other operation clears the publication and
     * removes that subscription. Unlike getActuatorMessages, groups[index] is not guarded here, so
     * a shorter groups list throws. The retransmit interval is a literal 2 here, instead of
     * Constants.RETRASMIT_INTERVAL_STEPS.
     */
    private fun DeviceType?.getGroupPublishMessages(
      node: ProvisionedMeshNode,
      groups: List<Int>,
      groupType: GroupType,
      appKey: ApplicationKey,
      operation: MessageOperation,
    ): List<MeshMessage> {
      val messages = ArrayList<MeshMessage>()
      this ?: return messages

      val elements = node.elements.values.toList()
      val controllerModels = groupType.getControllerModels()
      elements.forEachIndexed { index, element ->
        element.meshModels.values.filter { model ->
          controllerModels.keys.any { index == it }
                  && controllerModels[index]?.any { model.modelId == it } == true
        }.forEach { model ->
          val group = groups[index]
          if (operation.isAdd()) {
            messages.add(
              ConfigModelPublicationSet(
                element.elementAddress,
                group,
                appKey.keyIndex,
                false,
                255,
                0,
                0,
                Constants.RETRASMIT_COUNT,
                2,
                model.modelId
              )
            )
            messages.add(
              ConfigModelSubscriptionAdd(
                element.elementAddress, group, model.modelId
              )
            )
          } else {
            messages.add(
              ConfigModelPublicationSet(
                element.elementAddress,
                0,
                appKey.keyIndex,
                false,
                255,
                0,
                0,
                Constants.RETRASMIT_COUNT,
                2,
                model.modelId
              )
            )
            messages.add(
              ConfigModelSubscriptionDelete(
                element.elementAddress, group, model.modelId
              )
            )
          }
        }
      }
      // The remote behaviour property is written only when adding, and only for the group types
      // listed. Any other group type gives null and adds nothing.
      if (operation.isAdd()) {
        val behaviour = when (groupType) {
          GroupType.LIGHT, GroupType.VARIOUS -> Constants.REMOTE_BEHAVIOUR_ACTUATOR
          GroupType.DIMMER -> Constants.REMOTE_BEHAVIOUR_DIMMER
          GroupType.SHUTTER_POSITION, GroupType.SHUTTER_WITHOUT_POSITION, GroupType.CURTAIN_POSITION -> Constants.REMOTE_BEHAVIOUR_SHUTTER
          GroupType.SHUTTER_SLAT_POSITION -> Constants.REMOTE_BEHAVIOUR_SHUTTER_CURTAINS
          else -> null
        }
        if (behaviour != null) {
          messages.add(
            VendorModelMessageAcked(
              appKey,
              CUSTOM_PROPERTY_SERVER_ID,
              Constants.VENDOR_COMPANY_ID,
              Constants.SET_OP_CODE,
              Constants.REMOTE_BEHAVIOUR_PID + behaviour
            )
          )
        }
      }
      // Same radar step as in getActuatorMessages, and it likewise comes after every other
      // message.
      if (isRadar() && groupType != GroupType.ONE_RADAR_AND_RELE) {
        when (operation) {
          MessageOperation.ADD -> messages.add(VendorModelMessageAcked(
            appKey,
            CUSTOM_PROPERTY_SERVER_ID,
            Constants.VENDOR_COMPANY_ID,
            Constants.SET_OP_CODE,
            Constants.RADAR_GROUP_BEHAVIOUR_PID + Constants.ON_PID
          ))

          MessageOperation.DELETE, MessageOperation.DELETE_ALL -> messages.add(
            VendorModelMessageAcked(
              appKey,
              CUSTOM_PROPERTY_SERVER_ID,
              Constants.VENDOR_COMPANY_ID,
              Constants.SET_OP_CODE,
              Constants.RADAR_GROUP_BEHAVIOUR_PID + Constants.OFF_PID
            )
          )
        }
      }
      return messages
    }
  }

  /**
   * Maps element index to the models that join the element's group. Position groups for shutters
   * and curtains use element 0 only, while other group types use both elements. Types not listed
   * get an empty map, so getActuatorMessages skips its subscription stage for them.
   */
  fun DeviceType.subscriptionModels(groupType: GroupType) = when (this) {
    Deviatore, Relay, RagnettoRelay, Voice_Switch, Esp_Voice_Switch -> mapOf(0 to listOf(GENERIC_ON_OFF_SERVER_ID))
    Dimmer -> mapOf(
      0 to listOf(GENERIC_ON_OFF_SERVER_ID, GENERIC_LEVEL_SERVER_ID)
    )

    Tapparella, RagnettoTapparella -> when (groupType) {
      GroupType.CURTAIN_POSITION, GroupType.SHUTTER_POSITION -> mapOf(
        0 to listOf(GENERIC_LEVEL_SERVER_ID)
      )

      else -> mapOf(
        0 to listOf(GENERIC_LEVEL_SERVER_ID),
        1 to listOf(GENERIC_LEVEL_SERVER_ID)
      )
    }

    Radar_Wall, Radar_Ceiling -> mapOf(
      0 to listOf(GENERIC_ON_OFF_SERVER_ID, CUSTOM_PROPERTY_CLIENT_ID)
    )

    else -> emptyMap()
  }

  /**
   * elementIndex picks the element, groupIndex picks the entry in the caller's groups list, and
   * modelID lists the models on that element that publish.
   */
  data class PublishModel(val elementIndex: Int, val groupIndex: Int, val modelID: List<Int>)

  /**
   * The getter builds a new list on each access, and every type other than the two radars gets an
   * empty list.
   */
  val publishModels: List<PublishModel>
    get() = when (this) {
      Radar_Ceiling, Radar_Wall -> listOf(
        PublishModel(0, 0, listOf(CUSTOM_PROPERTY_CLIENT_ID)),
        PublishModel(1, 0, listOf(CUSTOM_PROPERTY_SERVER_ID))
      )

      else -> emptyList()
    }
}
