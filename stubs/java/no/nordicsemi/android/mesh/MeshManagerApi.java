// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): keeps the network in a JSON file, builds PDUs for messages and provisioning, and reads the answers. PDUs also go to the in-process simulated devices (com.talraren.stubs.device), whose answers come back on the main thread as if notified by the proxy.
package no.nordicsemi.android.mesh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.talraren.stubs.device.SimulatedDevices;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import no.nordicsemi.android.mesh.provisionerstates.ProvisioningCapabilities;
import no.nordicsemi.android.mesh.provisionerstates.ProvisioningState.States;
import no.nordicsemi.android.mesh.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.mesh.transport.*;

public class MeshManagerApi {
    /** PDU kinds and provisioning PDU types. */
    public static final int ACCESS = 0, PROVISIONING = 1, INVITE = 0, CAPABILITIES = 1, START = 2, DATA = 3, COMPLETE = 4, FAILED = 5;
    public static final int DEVICE_KEY = 0xFFFF;
    private static final String TAG = "MeshManagerApi";
    private final File file;
    private final Map<ByteBuffer, MeshMessage> pending = new ConcurrentHashMap<>();
    private final Map<Integer, MeshMessage> lastConfig = new ConcurrentHashMap<>();
    private final Map<UUID, UnprovisionedMeshNode> unprovisioned = new ConcurrentHashMap<>();
    private final Map<UUID, ProvisionedMeshNode> provisioning = new ConcurrentHashMap<>();
    private MeshNetwork network;
    private MeshManagerCallbacks managerCallbacks;
    private MeshStatusCallbacks statusCallbacks;
    private MeshProvisioningStatusCallbacks provisioningCallbacks;

    public MeshManagerApi(Context context) {
        // The network is kept as one JSON file in the app's files directory and rewritten whole on
        // each save, whereas the library keeps it in a Room database; deleteMeshNetworkFromDb
        // below therefore only deletes this file.
        file = new File(context.getApplicationContext().getFilesDir(), "mesh_network.json");
    }

    public void setMeshManagerCallbacks(MeshManagerCallbacks callbacks) { managerCallbacks = callbacks; }

    public void setMeshStatusCallbacks(MeshStatusCallbacks callbacks) { statusCallbacks = callbacks; }

    public void setProvisioningStatusCallbacks(MeshProvisioningStatusCallbacks callbacks) { provisioningCallbacks = callbacks; }

    public MeshNetwork getMeshNetwork() { return network; }

    private void use(MeshNetwork n) {
        network = n;
        n.onChange = () -> {
            if (network == n) save();
        };
        save();
    }

    private synchronized void save() {
        MeshNetwork n = network;
        if (n == null) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(n.toJson().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "Saving the network failed", e);
        }
    }

    /** Loads the network (kept in memory once loaded), or creates and saves a new one; answers through onNetworkLoaded. */
    public void loadMeshNetwork() {
        try {
            if (network == null) use(file.exists() ? MeshNetwork.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : MeshNetwork.create());
        } catch (Exception e) {
            if (managerCallbacks != null) managerCallbacks.onNetworkLoadFailed(String.valueOf(e.getMessage()));
            return;
        }
        if (managerCallbacks != null) managerCallbacks.onNetworkLoaded(network);
    }

    /** Replaces the network with a new one (new keys, no nodes); answers through onNetworkLoaded. */
    public void resetMeshNetwork() {
        use(MeshNetwork.create());
        if (managerCallbacks != null) managerCallbacks.onNetworkLoaded(network);
    }

    public void deleteMeshNetworkFromDb(MeshNetwork meshNetwork) {
        if (meshNetwork != null && network == meshNetwork) network = null;
        if (!file.delete()) Log.w(TAG, "No saved network to delete");
    }

    public void importMeshNetworkJson(String json) {
        MeshNetwork n;
        try {
            n = MeshNetwork.fromJson(json);
        } catch (Exception e) {
            if (managerCallbacks != null) managerCallbacks.onNetworkImportFailed("Invalid network JSON: " + e.getMessage());
            return;
        }
        use(n);
        if (managerCallbacks != null) managerCallbacks.onNetworkImported(n);
    }

    public String exportMeshNetwork() {
        try {
            return network == null ? null : network.toJson();
        } catch (Exception e) {
            Log.e(TAG, "Export failed", e);
            return null;
        }
    }

    public boolean removeNode(ProvisionedMeshNode node) {
        return network != null && network.deleteNode(node);
    }

    /** The device UUID in the service data of the mesh provisioning service. */
    public UUID getDeviceUuid(byte[] serviceData) {
        ByteBuffer b = ByteBuffer.wrap(serviceData);
        return new UUID(b.getLong(), b.getLong());
    }

    /**
     * This only stands in for the mesh Network ID, which the library derives from the network key
     * with the k3 function; here it is an Arrays.hashCode of the key bytes, so it matches only
     * between instances of this stub.
     */
    private int networkId() {
        NetworkKey k = network.getPrimaryNetworkKey();
        return k == null ? 0 : Arrays.hashCode(k.key);
    }

    private static byte[] provisioningPdu(int type, UUID uuid, byte[] payload) {
        return ByteBuffer.allocate(18 + payload.length).put((byte) PROVISIONING).put((byte) type)
                .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).put(payload).array();
    }

    private void sendProvisioningPdu(UnprovisionedMeshNode node, byte[] pdu) {
        if (managerCallbacks != null) managerCallbacks.sendProvisioningPdu(node, pdu);
        transmit(pdu);
    }

    /** Asks the device for its capabilities; they arrive as PROVISIONING_CAPABILITIES. */
    public void identifyNode(UUID deviceUuid) {
        UnprovisionedMeshNode node = new UnprovisionedMeshNode(deviceUuid);
        unprovisioned.put(deviceUuid, node);
        sendProvisioningPdu(node, provisioningPdu(INVITE, deviceUuid, new byte[]{5}));
    }

    /** Gives the device the network key, the assigned unicast address and a device key. */
    public void startProvisioning(UnprovisionedMeshNode node) {
        if (network == null || node.getProvisioningCapabilities() == null)
            throw new IllegalArgumentException("Identify the node before provisioning it");
        int count = node.getProvisioningCapabilities().getNumberOfElements();
        Integer address = network.takeUnicastAddress(count);
        if (address == null) {
            if (provisioningCallbacks != null) provisioningCallbacks.onProvisioningFailed(node, States.PROVISIONING_FAILED, null);
            return;
        }
        byte[] deviceKey = MeshNetwork.randomKey();
        NetworkKey netKey = network.getPrimaryNetworkKey();
        unprovisioned.put(node.getDeviceUuid(), node);
        provisioning.put(node.getDeviceUuid(), new ProvisionedMeshNode(node.getDeviceUuid().toString(), node.getNodeName(), address, count, deviceKey));
        // Provisioning here is reduced to plain START and DATA PDUs, with the network key and
        // device key in the clear; there is no public key exchange, confirmation or encryption as
        // in the library's provisioning.
        sendProvisioningPdu(node, provisioningPdu(START, node.getDeviceUuid(), new byte[0]));
        sendProvisioningPdu(node, provisioningPdu(DATA, node.getDeviceUuid(), ByteBuffer.allocate(40).put(netKey.key)
                .putShort((short) netKey.keyIndex).putInt(0).putShort((short) (int) address).put(deviceKey).array()));
    }

    public void startProvisioningWithStaticOOB(UnprovisionedMeshNode node) {
        startProvisioning(node);
    }

    /** Sends a message from the selected provisioner to dst; throws IllegalArgumentException for a bad destination. */
    public void createMeshPdu(int dst, MeshMessage message) {
        if (network == null) throw new IllegalArgumentException("No mesh network loaded");
        if (dst <= 0 || dst > 0xFFFF) throw new IllegalArgumentException("Invalid destination address " + dst);
        Provisioner p = network.getSelectedProvisioner();
        int src = p == null || p.address == null ? 1 : p.address;
        ProvisionedMeshNode self = network.getNode(src);
        if (self != null) self.setSequenceNumber(self.getSequenceNumber() + 1);
        message.setAddresses(src, dst);
        int op = message.getOpCode();
        byte[] params = message.getParameters();
        // The access PDU is assembled unencrypted and unsegmented, with its fields laid out in the
        // clear; the library encrypts with the application or device key and the network key and
        // segments to the MTU.
        byte[] pdu = ByteBuffer.allocate(14 + params.length).put((byte) ACCESS).putInt(networkId()).putShort((short) src)
                .putShort((short) dst).putShort((short) (message.getAppKeyIndex() < 0 ? DEVICE_KEY : message.getAppKeyIndex()))
                .put((byte) (op >> 16)).put((byte) (op >> 8)).put((byte) op).put(params).array();
        pending.put(ByteBuffer.wrap(pdu), message);
        if (message.getAppKeyIndex() < 0) lastConfig.put(dst, message);
        save();
        if (managerCallbacks != null) managerCallbacks.onMeshPduCreated(pdu);
        transmit(pdu);
    }

    /** The in-process bearer: the PDU is written, then the simulated devices' answers are notified. */
    private void transmit(byte[] pdu) {
        // The library only hands PDUs to the callbacks for the application to send; this stub also
        // posts them to the simulated devices and feeds their answers back through
        // handleNotifications itself.
        if (Looper.getMainLooper() == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            int mtu = managerCallbacks == null ? 23 : managerCallbacks.getMtu();
            handleWriteCallbacks(mtu, pdu);
            for (byte[] answer : SimulatedDevices.transmit(pdu)) handleNotifications(mtu, answer);
        });
    }

    /** A PDU was written to the proxy. */
    public void handleWriteCallbacks(int mtu, byte[] pdu) {
        if (pdu[0] == ACCESS) {
            MeshMessage m = pending.remove(ByteBuffer.wrap(pdu));
            if (m != null && statusCallbacks != null) statusCallbacks.onMeshMessageProcessed(m.getDst(), m);
            return;
        }
        UnprovisionedMeshNode node = unprovisioned.get(uuid(pdu));
        States state = pdu[1] == INVITE ? States.PROVISIONING_INVITE : pdu[1] == START ? States.PROVISIONING_START
                : pdu[1] == DATA ? States.PROVISIONING_DATA_SENT : null;
        if (node != null && state != null && provisioningCallbacks != null)
            provisioningCallbacks.onProvisioningStateChanged(node, state, pdu);
    }

    private static UUID uuid(byte[] pdu) {
        ByteBuffer b = ByteBuffer.wrap(pdu, 2, 16);
        return new UUID(b.getLong(), b.getLong());
    }

    /** A PDU was notified by the proxy. */
    public void handleNotifications(int mtu, byte[] pdu) {
        // mtu is not used: each notification is taken as one whole PDU, with none of the proxy
        // reassembly or decryption the library performs.
        if (pdu[0] == PROVISIONING) {
            handleProvisioning(pdu);
            return;
        }
        ByteBuffer b = ByteBuffer.wrap(pdu, 1, pdu.length - 1);
        if (network == null || b.getInt() != networkId()) {
            if (statusCallbacks != null) statusCallbacks.onMessageDecryptionFailed("Network", "Unknown network");
            return;
        }
        int src = b.getShort() & 0xFFFF, dst = b.getShort() & 0xFFFF;
        b.getShort();
        int op = (b.get() & 0xFF) << 16 | (b.get() & 0xFF) << 8 | (b.get() & 0xFF);
        byte[] params = Arrays.copyOfRange(pdu, 14, pdu.length);
        MeshMessage m = MeshMessage.decode(src, dst, op, params);
        if (m == null) {
            if (statusCallbacks != null) statusCallbacks.onUnknownPduReceived(src, params);
            return;
        }
        if (!(m instanceof VendorModelMessageStatus) && update(src, m) && managerCallbacks != null)
            managerCallbacks.onNetworkUpdated(network);
        if (statusCallbacks != null) statusCallbacks.onMeshMessageReceived(src, m);
    }

    private void handleProvisioning(byte[] pdu) {
        UUID id = uuid(pdu);
        UnprovisionedMeshNode node = unprovisioned.get(id);
        if (node == null) return;
        if (pdu[1] == CAPABILITIES) {
            node.setProvisioningCapabilities(new ProvisioningCapabilities(pdu[18]));
            if (provisioningCallbacks != null) provisioningCallbacks.onProvisioningStateChanged(node, States.PROVISIONING_CAPABILITIES, pdu);
        } else if (pdu[1] == COMPLETE) {
            ProvisionedMeshNode done = provisioning.remove(id);
            unprovisioned.remove(id);
            if (done == null || network == null) return;
            network.addNode(done);
            if (provisioningCallbacks != null) provisioningCallbacks.onProvisioningCompleted(done, States.PROVISIONING_COMPLETE, pdu);
            if (managerCallbacks != null) managerCallbacks.onNetworkUpdated(network);
        } else if (pdu[1] == FAILED) {
            provisioning.remove(id);
            if (provisioningCallbacks != null) provisioningCallbacks.onProvisioningFailed(node, States.PROVISIONING_FAILED, pdu);
        }
    }

    /** Records in the network what a configuration status reports; true when something changed. */
    private boolean update(int src, MeshMessage m) {
        ProvisionedMeshNode node = network.getNode(src);
        if (node == null) return false;
        if (m instanceof ConfigCompositionDataStatus) {
            node.setCompositionData((ConfigCompositionDataStatus) m);
        } else if (m instanceof ConfigNodeResetStatus) {
            network.deleteNode(node);
            return true;
        } else if (!(m instanceof ConfigStatusMessage) || !((ConfigStatusMessage) m).isSuccessful()) {
            return false;
        } else if (m instanceof ConfigAppKeyStatus) {
            int i = ((ConfigAppKeyStatus) m).getAppKeyIndex();
            if (!node.getAddedAppKeyIndexes().contains(i)) node.getAddedAppKeyIndexes().add(i);
        } else if (m instanceof ConfigModelAppStatus) {
            ConfigModelAppStatus s = (ConfigModelAppStatus) m;
            MeshModel model = model(node, s.getElementAddress(), s.getModelIdentifier());
            if (model == null) return false;
            if (!model.getBoundAppKeyIndexes().contains(s.getAppKeyIndex())) model.getBoundAppKeyIndexes().add(s.getAppKeyIndex());
        } else if (m instanceof ConfigModelPublicationStatus) {
            ConfigModelPublicationStatus s = (ConfigModelPublicationStatus) m;
            MeshModel model = model(node, s.getElementAddress(), s.getModelIdentifier());
            if (model == null) return false;
            model.setPublishAddress(s.getPublishAddress());
        } else if (m instanceof ConfigModelSubscriptionStatus) {
            ConfigModelSubscriptionStatus s = (ConfigModelSubscriptionStatus) m;
            MeshModel model = model(node, s.getElementAddress(), s.getModelIdentifier());
            MeshMessage sent = lastConfig.get(src);
            if (model == null) return false;
            Integer a = s.getSubscriptionAddress();
            if (sent instanceof ConfigModelSubscriptionDeleteAll) model.getSubscribedAddresses().clear();
            else if (sent instanceof ConfigModelSubscriptionDelete) model.getSubscribedAddresses().remove(a);
            else if (!model.getSubscribedAddresses().contains(a)) model.getSubscribedAddresses().add(a);
        }
        save();
        return true;
    }

    private static MeshModel model(ProvisionedMeshNode node, int elementAddress, int modelId) {
        Element e = node.getElements().get(elementAddress);
        return e == null ? null : e.getMeshModels().get(modelId);
    }
}
