/*
 * Each instance is the GATT callback target of its injected BLE manager; only one built with
 * ownsMeshCallbacks also registers for the mesh library's manager, provisioning and status
 * callbacks and loads the network. Provisioning progress is held in three flags (complete,
 * composition data received, app key added) plus mReconnectDevice and mReconnects, which together
 * gate each next configuration step and the automatic reconnects after a drop. Delayed steps are
 * posted on a main-looper Handler, and disconnect, removeCallbacks and clearProvisioningLiveData
 * all cancel them. Every MutableLiveData write goes through set, so any thread may call in.
 */
package com.talraren.p406.ble.viewmodel;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talraren.p406.TalrarenApplication;
import com.talraren.p406.ble.BleMeshManager;
import com.talraren.p406.ble.BleMeshManagerCallbacks;
import com.talraren.p406.ble.dfu.models.ConnectionState;
import com.talraren.p406.ble.provisioning.utils.BleConnection;
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice;
import com.talraren.p406.ble.provisioning.utils.MeshMessageLiveData;
import com.talraren.p406.utils.ProvisionerStates;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import no.nordicsemi.android.mesh.MeshManagerApi;
import no.nordicsemi.android.mesh.MeshManagerCallbacks;
import no.nordicsemi.android.mesh.MeshNetwork;
import no.nordicsemi.android.mesh.MeshProvisioningStatusCallbacks;
import no.nordicsemi.android.mesh.MeshStatusCallbacks;
import no.nordicsemi.android.mesh.provisionerstates.ProvisioningState;
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.mesh.transport.ConfigAppKeyAdd;
import no.nordicsemi.android.mesh.transport.ConfigAppKeyStatus;
import no.nordicsemi.android.mesh.transport.ConfigCompositionDataGet;
import no.nordicsemi.android.mesh.transport.ConfigCompositionDataStatus;
import no.nordicsemi.android.mesh.transport.ConfigModelAppStatus;
import no.nordicsemi.android.mesh.transport.ConfigModelPublicationStatus;
import no.nordicsemi.android.mesh.transport.ConfigModelSubscriptionStatus;
import no.nordicsemi.android.mesh.transport.ControlMessage;
import no.nordicsemi.android.mesh.transport.Element;
import no.nordicsemi.android.mesh.transport.MeshMessage;
import no.nordicsemi.android.mesh.transport.MeshModel;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;
import no.nordicsemi.android.mesh.transport.VendorModelMessageStatus;

/**
 * Joins the mesh library to the BLE link: PDUs the library builds go out through the BLE manager,
 * PDUs the device notifies go back to the library. It also runs provisioning: identify, provision,
 * reconnect through the proxy service, read the composition data and add the application key, and
 * publishes each step, the connection and the network as LiveData.
 */
public class NrfMeshRepository implements MeshManagerCallbacks, MeshProvisioningStatusCallbacks,
        MeshStatusCallbacks, BleMeshManagerCallbacks {
    private static final String TAG = "NrfMeshRepository";
    /**
     * Reconnect attempts per provisioning run: mReconnects goes 0, 1, 2, 3 across three drops, and
     * at the fourth drop 3 >= 3 stops reconnecting.
     */
    private static final int MAX_RECONNECTS = 3;

    /**
     * Both injected fields are null until inject runs in the constructor, which uses them right
     * after.
     */
    @Inject
    public MeshManagerApi mMeshManagerApi;
    @Inject
    public BleMeshManager mBleMeshManager;

    /**
     * Fixed at construction; it gates bindMeshCallbacks and the callback reset in removeCallbacks.
     */
    private final boolean mOwnsMeshCallbacks;
    /**
     * Delayed steps run on the main thread, and removeCallbacksAndMessages(null) cancels all of
     * them at once.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only null is ever set; each emission marks a ready link.
     */
    private final MutableLiveData<Void> mIsDeviceReady = new MutableLiveData<>();
    private final MutableLiveData<ConnectionState> mConnectionState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsConnected = new MutableLiveData<>();
    /**
     * True only while a reconnect is scheduled; onDeviceReady and reconnectIfNeeded set it back to
     * false.
     */
    private final MutableLiveData<Boolean> mIsReconnecting = new MutableLiveData<>(false);
    /**
     * Updated through loadNetworkInformation and setNodeName, which publish themselves.
     */
    private final MeshNetworkLiveData mMeshNetworkLiveData = new MeshNetworkLiveData();
    /**
     * Receives every incoming mesh message through postValue, whatever its type.
     */
    private final MeshMessageLiveData mMeshMessageLiveData = new MeshMessageLiveData();
    private final MutableLiveData<List<ProvisionedMeshNode>> mProvisionedNodes = new MutableLiveData<>();
    private final MutableLiveData<UnprovisionedMeshNode> mUnprovisionedMeshNode = new MutableLiveData<>();
    private final MutableLiveData<ProvisionedMeshNode> mProvisionedMeshNode = new MutableLiveData<>();
    private final MutableLiveData<ProvisionedMeshNode> mSelectedMeshNode = new MutableLiveData<>();
    private final MutableLiveData<Element> mSelectedElement = new MutableLiveData<>();
    private final MutableLiveData<MeshModel> mSelectedModel = new MutableLiveData<>();
    /**
     * Fed one step at a time through onMeshNodeStateUpdated and emptied by
     * clearProvisioningLiveData.
     */
    private final ProvisioningStatusLiveData mProvisioningState = new ProvisioningStatusLiveData();

    /**
     * Set only by onProvisioningCompleted and cleared only by clearProvisioningLiveData; while
     * false, onStep drops every configuration step.
     */
    private boolean mIsProvisioningComplete;
    /**
     * Set by the first composition data status after provisioning; it stops further composition
     * data requests.
     */
    private boolean mIsCompositionDataReceived;
    /**
     * Set by the first successful app key status; it also ends reconnecting.
     */
    private boolean mIsAppKeyAddCompleted;
    /** The provisioned node to reach again through its proxy service; null when none is due. */
    private BluetoothDevice mReconnectDevice;
    /**
     * Counts scheduled reconnects; reset to 0 only when provisioning completes.
     */
    private int mReconnects;
    /**
     * The device last passed to connect; on provisioning completion it becomes the reconnect
     * target.
     */
    private BluetoothDevice mLastDevice;

    /**
     * The public constructor makes an instance that takes the mesh library's callbacks.
     */
    public NrfMeshRepository(final Context context) {
        this(context, true);
    }

    /**
     * @param ownsMeshCallbacks whether this repository receives the mesh library's callbacks (there
     *                          is one library instance; only the device repository takes them)
     */
    protected NrfMeshRepository(final Context context, final boolean ownsMeshCallbacks) {
        ((TalrarenApplication) context.getApplicationContext()).androidInjector().inject(this);
        // Assigned before bindMeshCallbacks, which returns at once while this is false.
        mOwnsMeshCallbacks = ownsMeshCallbacks;
        mBleMeshManager.setGattCallbacks(this);
        if (ownsMeshCallbacks) {
            // The callbacks are registered before loadMeshNetwork so that the loaded network
            // reaches onNetworkLoaded here.
            bindMeshCallbacks();
            mMeshManagerApi.setMeshStatusCallbacks(this);
            mMeshManagerApi.loadMeshNetwork();
        } else if (mMeshManagerApi.getMeshNetwork() != null) {
            // Not registered for network callbacks, so this instance takes only the network
            // present at construction; if none is loaded yet its network LiveData stays empty.
            onNetworkLoaded(mMeshManagerApi.getMeshNetwork());
        }
    }

    private void bindMeshCallbacks() {
        // Keeps an instance without the flag from taking the library's callbacks over from the one
        // that owns them.
        if (!mOwnsMeshCallbacks) return;
        // Called again from connect and identifyNodeAndGetUUID, so provisioning callbacks cleared
        // by removeCallbacks come back before the next use.
        mMeshManagerApi.setMeshManagerCallbacks(this);
        mMeshManagerApi.setProvisioningStatusCallbacks(this);
    }

    /**
     * setValue updates observers at once on the main thread; postValue from elsewhere delivers
     * later, and only the last of several posts made before delivery.
     */
    private static <T> void set(final MutableLiveData<T> liveData, final T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.setValue(value);
        else liveData.postValue(value);
    }

    public MeshManagerApi getMeshManagerApi() {
        return mMeshManagerApi;
    }

    public BleMeshManager getBleMeshManager() {
        return mBleMeshManager;
    }

    public MeshNetworkLiveData getMeshNetworkLiveData() {
        return mMeshNetworkLiveData;
    }

    public MeshMessageLiveData getMeshMessageLiveData() {
        return mMeshMessageLiveData;
    }

    public LiveData<Void> isDeviceReady() {
        return mIsDeviceReady;
    }

    public LiveData<ConnectionState> getConnectionState() {
        return mConnectionState;
    }

    public LiveData<Boolean> isConnected() {
        return mIsConnected;
    }

    public LiveData<Boolean> isReconnecting() {
        return mIsReconnecting;
    }

    public boolean isProvisioningComplete() {
        return mIsProvisioningComplete;
    }

    public boolean isCompositionDataStatusReceived() {
        return mIsCompositionDataReceived;
    }

    public boolean isAppKeyAddCompleted() {
        return mIsAppKeyAddCompleted;
    }

    public LiveData<List<ProvisionedMeshNode>> getProvisionedNodes() {
        return mProvisionedNodes;
    }

    public LiveData<UnprovisionedMeshNode> getUnprovisionedMeshNode() {
        return mUnprovisionedMeshNode;
    }

    public LiveData<ProvisionedMeshNode> getProvisionedMeshNode() {
        return mProvisionedMeshNode;
    }

    public ProvisioningStatusLiveData getProvisioningState() {
        return mProvisioningState;
    }

    public LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        return mSelectedMeshNode;
    }

    public void setSelectedMeshNode(final ProvisionedMeshNode node) {
        set(mSelectedMeshNode, node);
    }

    public LiveData<Element> getSelectedElement() {
        return mSelectedElement;
    }

    public void setSelectedElement(final Element element) {
        set(mSelectedElement, element);
    }

    public LiveData<MeshModel> getSelectedModel() {
        return mSelectedModel;
    }

    public void setSelectedModel(final MeshModel model) {
        set(mSelectedModel, model);
    }

    /**
     * Connects to the device over the mesh services (not the RxTx one). connectToNetwork is not
     * needed here: the bearer (provisioning or proxy) follows the services the device offers.
     */
    public void connect(final Context context, final ExtendedBluetoothDevice device, final boolean connectToNetwork) {
        // A null device is logged and no state changes.
        if (device == null) {
            Log.e(TAG, "No device to connect to");
            return;
        }
        bindMeshCallbacks();
        // Kept so onProvisioningStateChanged can name a node that has no name.
        mMeshNetworkLiveData.setNodeName(device.getName());
        // Recorded before connecting so a later provisioning completion knows which device to
        // reach again.
        mLastDevice = device.getDevice();
        set(mConnectionState, new ConnectionState("Connecting...", null));
        // The connect request is retried up to 3 times, 200 ms apart; the progress arrives on the
        // BLE callbacks below.
        mBleMeshManager.connect(device.getDevice(), false).retry(3, 200).enqueue();
    }

    /**
     * Drops the link and any pending step (reconnection, configuration); the provisioning state is
     * kept so an interrupted configuration can resume.
     */
    public void disconnect() {
        // The target is cleared first so the disconnect this causes makes reconnectIfNeeded stop
        // instead of scheduling a new connect.
        mReconnectDevice = null;
        // Cancels any scheduled reconnect, composition data request or app key add.
        mHandler.removeCallbacksAndMessages(null);
        mBleMeshManager.disconnect().enqueue();
    }

    /**
     * Leaves the link up; only an instance that owns the mesh callbacks detaches the provisioning
     * callbacks, which bindMeshCallbacks restores.
     */
    public void removeCallbacks() {
        mReconnectDevice = null;
        mHandler.removeCallbacksAndMessages(null);
        if (mOwnsMeshCallbacks) mMeshManagerApi.setProvisioningStatusCallbacks(null);
    }

    public void clearProvisioningLiveData() {
        mReconnectDevice = null;
        mHandler.removeCallbacksAndMessages(null);
        // The chained assignment resets all three flags, so a new run starts with nothing done.
        mIsProvisioningComplete = mIsCompositionDataReceived = mIsAppKeyAddCompleted = false;
        set(mUnprovisionedMeshNode, null);
        set(mProvisionedMeshNode, null);
        mProvisioningState.clear();
    }

    /**
     * Starts provisioning of the scanned device by asking for its capabilities; they arrive on
     * getUnprovisionedMeshNode(). Returns null (and does nothing) when the device does not advertise
     * the provisioning service data, i.e. it is already provisioned.
     */
    public UUID identifyNodeAndGetUUID(final ExtendedBluetoothDevice device) {
        // A device without a scan result yields null, same as missing service data.
        final byte[] serviceData = device.getScanResult() == null ? null
                : BleConnection.getServiceData(device.getScanResult(), BleMeshManager.MESH_PROVISIONING_UUID);
        // At least 16 bytes are needed, the size of the UUID that getDeviceUuid reads from them.
        if (serviceData == null || serviceData.length < 16) return null;
        // Clears the previous run before starting, so flags left from an earlier node cannot skip
        // or gate this node's steps.
        clearProvisioningLiveData();
        bindMeshCallbacks();
        final UUID uuid = mMeshManagerApi.getDeviceUuid(serviceData);
        // The library answers by building provisioning PDUs, which sendProvisioningPdu writes to
        // the link, and by reporting the node through onProvisioningStateChanged.
        mMeshManagerApi.identifyNode(uuid);
        return uuid;
    }

    private void loadNodes() {
        final MeshNetwork network = mMeshManagerApi.getMeshNetwork();
        // A fresh copy each time, so observers get a new list instance on every refresh; with no
        // network the old list stays.
        if (network != null) set(mProvisionedNodes, new ArrayList<>(network.getNodes()));
    }

    private void onStep(final ProvisionerStates state) {
        // Before provisioning completes, block acknowledgements and configuration replies publish
        // nothing.
        if (mIsProvisioningComplete) mProvisioningState.onMeshNodeStateUpdated(state);
    }

    /**
     * Runs after every disconnect. It stops when there is no target, the app key is already added,
     * or 3 attempts were made; otherwise it counts the attempt and connects again after 1500 ms.
     */
    private void reconnectIfNeeded() {
        final BluetoothDevice device = mReconnectDevice;
        if (device == null || mIsAppKeyAddCompleted || mReconnects >= MAX_RECONNECTS) {
            set(mIsReconnecting, false);
            return;
        }
        mReconnects++;
        set(mIsReconnecting, true);
        // The lambda uses the device read at scheduling time, and the connect is retried 3 times
        // 200 ms apart like connect().
        mHandler.postDelayed(() -> mBleMeshManager.connect(device, false).retry(3, 200).enqueue(), 1500);
    }

    private void sendCompositionDataGet() {
        final ProvisionedMeshNode node = mProvisionedMeshNode.getValue();
        // No provisioned node, or data already received, sends nothing, so the 1 s check in
        // onProvisioningCompleted and the 2 s post from onDeviceReady ask again only while no
        // reply has come.
        if (node == null || mIsCompositionDataReceived) return;
        send(node.getUnicastAddress(), new ConfigCompositionDataGet());
    }

    private void sendAppKeyAdd(final int address) {
        final MeshNetwork network = mMeshManagerApi.getMeshNetwork();
        // Key index 0 is the one added; with no network or no such key the step is logged and
        // skipped, and the app key flag stays false.
        if (network == null || network.getAppKey(0) == null) {
            Log.e(TAG, "No application key to add to the node");
            return;
        }
        // Pairs the network's primary network key with application key 0.
        send(address, new ConfigAppKeyAdd(network.getPrimaryNetworkKey(), network.getAppKey(0)));
    }

    private void send(final int address, final MeshMessage message) {
        try {
            // The library builds the PDU and returns it through onMeshPduCreated, which writes it
            // to the link.
            mMeshManagerApi.createMeshPdu(address, message);
        } catch (IllegalArgumentException e) {
            // A rejected message is only logged, so no step follows it.
            Log.e(TAG, "Message not sent", e);
        }
    }

    // MeshManagerCallbacks

    @Override
    public void onNetworkLoaded(final MeshNetwork meshNetwork) {
        // The network is published first, then the node list read from the library.
        mMeshNetworkLiveData.loadNetworkInformation(meshNetwork);
        loadNodes();
    }

    @Override
    public void onNetworkUpdated(final MeshNetwork meshNetwork) {
        // Updates are handled like a fresh load.
        onNetworkLoaded(meshNetwork);
    }

    @Override
    public void onNetworkLoadFailed(final String error) {
        // Only logged; the network and node LiveData keep their last values.
        Log.e(TAG, "Network load failed: " + error);
    }

    @Override
    public void onNetworkImported(final MeshNetwork meshNetwork) {
        // An imported network replaces the shown one like a loaded one.
        onNetworkLoaded(meshNetwork);
    }

    @Override
    public void onNetworkImportFailed(final String error) {
        Log.e(TAG, "Network import failed: " + error);
    }

    @Override
    public void sendProvisioningPdu(final UnprovisionedMeshNode meshNode, final byte[] pdu) {
        // Each provisioning PDU goes straight to the BLE link.
        mBleMeshManager.sendPdu(pdu);
    }

    @Override
    public void onMeshPduCreated(final byte[] pdu) {
        mBleMeshManager.sendPdu(pdu);
    }

    @Override
    public int getMtu() {
        // The library splits PDUs to fit the BLE manager's maximum packet size.
        return mBleMeshManager.getMaximumPacketSize();
    }

    // MeshProvisioningStatusCallbacks

    @Override
    public void onProvisioningStateChanged(final UnprovisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
        // A node without a name takes the device name stored by connect.
        if (meshNode.getNodeName() == null) meshNode.setNodeName(mMeshNetworkLiveData.getNodeName());
        set(mUnprovisionedMeshNode, meshNode);
        // Maps by constant name, so ProvisionerStates must hold a constant for every library state
        // or valueOf throws IllegalArgumentException.
        mProvisioningState.onMeshNodeStateUpdated(ProvisionerStates.valueOf(state.name()));
    }

    @Override
    public void onProvisioningFailed(final UnprovisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
        set(mUnprovisionedMeshNode, meshNode);
        // Publishes the failure; the provisioning flags are left as they were.
        mProvisioningState.onMeshNodeStateUpdated(ProvisionerStates.PROVISIONING_FAILED);
    }

    /**
     * The node now leaves the provisioning bearer: it is reached again through its proxy service,
     * where its composition data is read and the application key added (see onDeviceReady).
     */
    @Override
    public void onProvisioningCompleted(final ProvisionedMeshNode meshNode, final ProvisioningState.States state, final byte[] data) {
        mIsProvisioningComplete = true;
        mIsCompositionDataReceived = mIsAppKeyAddCompleted = false;
        // Re-registers for status callbacks so the configuration replies reach this instance.
        mMeshManagerApi.setMeshStatusCallbacks(this);
        set(mUnprovisionedMeshNode, null);
        set(mProvisionedMeshNode, meshNode);
        // Refreshes the node list so it includes the new node.
        loadNodes();
        mProvisioningState.onMeshNodeStateUpdated(ProvisionerStates.PROVISIONING_COMPLETE);
        // Arms the reconnect logic with the device from connect and a fresh attempt budget of 3.
        mReconnectDevice = mLastDevice;
        mReconnects = 0;
        // After 1 s, a ready link whose BLE manager reports provisioning complete gets the
        // composition data request; otherwise a connected link is dropped, and
        // onDeviceDisconnected then schedules the reconnect through reconnectIfNeeded.
        mHandler.postDelayed(() -> {
            if (mBleMeshManager.isDeviceReady() && mBleMeshManager.isProvisioningComplete()) sendCompositionDataGet();
            else if (mBleMeshManager.isConnected()) mBleMeshManager.disconnect().enqueue();
        }, 1000);
    }

    // MeshStatusCallbacks

    @Override
    public void onTransactionFailed(final int dst, final boolean hasIncompleteTimerExpired) {
        // Only logged; the configuration step is not resent.
        Log.w(TAG, "Transaction to " + dst + " failed");
    }

    @Override
    public void onUnknownPduReceived(final int src, final byte[] accessPayload) {
        Log.w(TAG, "Unknown PDU from " + src);
    }

    @Override
    public void onBlockAcknowledgementProcessed(final int dst, @NonNull final ControlMessage message) {
        // Segment acknowledgements are published as steps once provisioning has completed.
        onStep(ProvisionerStates.SENDING_BLOCK_ACKNOWLEDGEMENT);
    }

    @Override
    public void onBlockAcknowledgementReceived(final int src, @NonNull final ControlMessage message) {
        onStep(ProvisionerStates.BLOCK_ACKNOWLEDGEMENT_RECEIVED);
    }

    @Override
    public void onMeshMessageProcessed(final int dst, @NonNull final MeshMessage meshMessage) {
        // Only the composition data request and the app key add publish a sent step; other
        // processed messages publish nothing.
        if (meshMessage instanceof ConfigCompositionDataGet) onStep(ProvisionerStates.COMPOSITION_DATA_GET_SENT);
        else if (meshMessage instanceof ConfigAppKeyAdd) onStep(ProvisionerStates.SENDING_APP_KEY_ADD);
    }

    @Override
    public void onMeshMessageReceived(final int src, @NonNull final MeshMessage meshMessage) {
        if (meshMessage instanceof ConfigCompositionDataStatus) {
            // Only the first status after provisioning counts; later ones still refresh the nodes
            // below.
            if (mIsProvisioningComplete && !mIsCompositionDataReceived) {
                mIsCompositionDataReceived = true;
                onStep(ProvisionerStates.COMPOSITION_DATA_STATUS_RECEIVED);
                // The app key goes to the address that answered, 1500 ms later, on the main
                // thread.
                mHandler.postDelayed(() -> sendAppKeyAdd(src), 1500);
            }
        } else if (meshMessage instanceof ConfigAppKeyStatus) {
            // A failed status does not set the flag, so the key add stays undone and reconnects
            // can continue.
            if (mIsProvisioningComplete && !mIsAppKeyAddCompleted && ((ConfigAppKeyStatus) meshMessage).isSuccessful()) {
                mIsAppKeyAddCompleted = true;
                // Clears the target so later disconnects no longer reconnect.
                mReconnectDevice = null;
                onStep(ProvisionerStates.APP_KEY_STATUS_RECEIVED);
            }
        } else if (meshMessage instanceof ConfigModelAppStatus) {
            // Model bindings, publication, subscription and vendor replies are published only as
            // steps, with no follow-up sent.
            onStep(ProvisionerStates.MODEL_APP_KEY_STATUS_RECEIVED);
        } else if (meshMessage instanceof ConfigModelPublicationStatus) {
            onStep(ProvisionerStates.PUBLISH_ADDRESS_STATUS_RECEIVED);
        } else if (meshMessage instanceof ConfigModelSubscriptionStatus) {
            onStep(ProvisionerStates.SUBSCRIBE_ADDRESS_STATUS_RECEIVED);
        } else if (meshMessage instanceof VendorModelMessageStatus) {
            onStep(ProvisionerStates.VENDOR_MODEL_STATUS_RECEIVED);
        }
        // Every received message refreshes the node list and is posted to the message LiveData,
        // whatever its type.
        loadNodes();
        mMeshMessageLiveData.postValue(meshMessage);
    }

    @Override
    public void onMessageDecryptionFailed(final String meshLayer, final String errorMessage) {
        Log.w(TAG, "Decryption failed in " + meshLayer + ": " + errorMessage);
    }

    // BleMeshManagerCallbacks

    @Override
    public void onDataReceived(final BluetoothDevice bluetoothDevice, final int mtu, final byte[] pdu, final BleMeshManagerCallbacks.RequestType type) {
        // Notified PDUs go to the library, which answers through the mesh callbacks above; a null
        // PDU is dropped.
        if (pdu != null) mMeshManagerApi.handleNotifications(mtu, pdu);
    }

    @Override
    public void onDataSent(final BluetoothDevice device, final int mtu, final byte[] pdu) {
        // Write completions are passed to the library the same way.
        if (pdu != null) mMeshManagerApi.handleWriteCallbacks(mtu, pdu);
    }

    @Override
    public void onDeviceConnecting(@NonNull final BluetoothDevice device) {
        set(mConnectionState, new ConnectionState("Connecting...", null));
    }

    @Override
    public void onDeviceConnected(@NonNull final BluetoothDevice device) {
        set(mIsConnected, true);
        set(mConnectionState, new ConnectionState("Discovering services...", null));
    }

    @Override
    public void onDeviceDisconnecting(@NonNull final BluetoothDevice device) {
        set(mConnectionState, new ConnectionState("Disconnecting...", null));
    }

    @Override
    public void onDeviceDisconnected(@NonNull final BluetoothDevice device) {
        set(mIsConnected, false);
        set(mConnectionState, new ConnectionState("Disconnected", null));
        // Every disconnect passes through here, so a drop after provisioning can reconnect until
        // the app key is added.
        reconnectIfNeeded();
    }

    @Override
    public void onLinkLossOccurred(@NonNull final BluetoothDevice device) {
        // A link loss is handled as a disconnect, reconnection included.
        onDeviceDisconnected(device);
    }

    @Override
    public void onServicesDiscovered(@NonNull final BluetoothDevice device, final boolean optionalServicesFound) {
        set(mConnectionState, new ConnectionState("Initializing...", null));
    }

    /**
     * After provisioning, the first ready link is the proxy one: the configuration starts there.
     */
    @Override
    public void onDeviceReady(@NonNull final BluetoothDevice device) {
        set(mIsReconnecting, false);
        set(mConnectionState, new ConnectionState("Ready", null));
        set(mIsDeviceReady, null);
        // Once provisioning has completed and no composition data has arrived, a ready link asks
        // for it after 2 s.
        if (mIsProvisioningComplete && !mIsCompositionDataReceived) mHandler.postDelayed(this::sendCompositionDataGet, 2000);
    }

    @Override
    public void onBondingRequired(@NonNull final BluetoothDevice device) {
        set(mConnectionState, new ConnectionState("Bonding...", null));
    }

    @Override
    public void onBonded(@NonNull final BluetoothDevice device) {
        set(mConnectionState, new ConnectionState("Bonded", null));
    }

    @Override
    public void onBondingFailed(@NonNull final BluetoothDevice device) {
        set(mConnectionState, new ConnectionState("Bonding failed", null));
    }

    /**
     * The error code makes hasError true for this state.
     */
    @Override
    public void onError(@NonNull final BluetoothDevice device, @NonNull final String message, final int errorCode) {
        set(mConnectionState, new ConnectionState(message, errorCode));
    }

    @Override
    public void onDeviceNotSupported(@NonNull final BluetoothDevice device) {
        set(mConnectionState, new ConnectionState("Device not supported", null));
    }
}
