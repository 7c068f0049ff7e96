// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the network with its keys, provisioners, nodes and groups, saved as JSON.
package no.nordicsemi.android.mesh;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import no.nordicsemi.android.mesh.transport.ProvisionedMeshNode;
import no.nordicsemi.android.mesh.utils.MeshAddress;
import no.nordicsemi.android.mesh.utils.MeshParserUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeshNetwork {
    private static final SecureRandom RANDOM = new SecureRandom();
    final String meshUUID;
    String meshName = "Mesh Network";
    final List<NetworkKey> netKeys = new CopyOnWriteArrayList<>();
    final List<ApplicationKey> appKeys = new CopyOnWriteArrayList<>();
    final List<Provisioner> provisioners = new CopyOnWriteArrayList<>();
    final List<ProvisionedMeshNode> nodes = new CopyOnWriteArrayList<>();
    final List<Group> groups = new CopyOnWriteArrayList<>();
    final Map<Integer, Integer> sequenceNumbers = new HashMap<>();
    String selectedProvisionerUuid;
    Integer assignedUnicast;
    boolean lastSelected;
    Runnable onChange;

    MeshNetwork(String meshUUID) { this.meshUUID = meshUUID; }

    static byte[] randomKey() {
        byte[] k = new byte[16];
        RANDOM.nextBytes(k);
        return k;
    }

    /** A new network: one network key, one application key and a provisioner at the start of its unicast range. */
    static MeshNetwork create() {
        MeshNetwork n = new MeshNetwork(UUID.randomUUID().toString());
        n.netKeys.add(new NetworkKey(0, randomKey()));
        n.appKeys.add(new ApplicationKey(0, 0, randomKey()));
        Provisioner p = n.createProvisioner("Provisioner", new AllocatedUnicastRange(0x0001, 0x7FFF),
                new AllocatedGroupRange(0xC000, 0xFEFF), new AllocatedSceneRange(0x0001, 0x3333));
        p.address = 0x0001;
        n.addProvisioner(p);
        n.selectedProvisionerUuid = p.uuid;
        n.lastSelected = true;
        return n;
    }

    void changed() {
        if (onChange != null) onChange.run();
    }

    public List<NetworkKey> getNetKeys() { return netKeys; }

    public NetworkKey getNetKey(int keyIndex) {
        for (NetworkKey k : netKeys) if (k.keyIndex == keyIndex) return k;
        return null;
    }

    public NetworkKey getPrimaryNetworkKey() {
        NetworkKey k = getNetKey(0);
        return k != null || netKeys.isEmpty() ? k : netKeys.get(0);
    }

    public boolean updateNetKey(NetworkKey networkKey, String newKey) {
        if (networkKey == null || newKey == null) return false;
        networkKey.key = MeshParserUtils.toByteArray(newKey);
        changed();
        return true;
    }

    public List<ApplicationKey> getAppKeys() { return appKeys; }

    public ApplicationKey getAppKey(int keyIndex) {
        for (ApplicationKey k : appKeys) if (k.keyIndex == keyIndex) return k;
        return null;
    }

    public List<Provisioner> getProvisioners() { return provisioners; }

    public Provisioner getSelectedProvisioner() {
        for (Provisioner p : provisioners) if (p.uuid.equals(selectedProvisionerUuid)) return p;
        return provisioners.isEmpty() ? null : provisioners.get(0);
    }

    public void selectProvisioner(Provisioner provisioner) {
        selectedProvisionerUuid = provisioner.uuid;
        changed();
    }

    public Provisioner createProvisioner(String name, AllocatedUnicastRange unicastRange, AllocatedGroupRange groupRange,
                                        AllocatedSceneRange sceneRange) {
        Provisioner p = new Provisioner(UUID.randomUUID().toString(), name);
        p.unicastRanges.add(unicastRange);
        p.groupRanges.add(groupRange);
        p.sceneRanges.add(sceneRange);
        return p;
    }

    public boolean addProvisioner(Provisioner provisioner) {
        for (Provisioner p : provisioners) if (p.uuid.equals(provisioner.uuid)) return false;
        if (provisioner.address != null && getNode(provisioner.address) != null) return false;
        provisioners.add(provisioner);
        syncProvisionerNode(provisioner);
        changed();
        return true;
    }

    public boolean updateProvisioner(Provisioner provisioner) {
        for (int i = 0; i < provisioners.size(); i++)
            if (provisioners.get(i).uuid.equals(provisioner.uuid)) {
                provisioners.set(i, provisioner);
                syncProvisionerNode(provisioner);
                changed();
                return true;
            }
        return false;
    }

    public boolean removeProvisioner(Provisioner provisioner) {
        for (Provisioner p : provisioners)
            if (p.uuid.equals(provisioner.uuid)) {
                provisioners.remove(p);
                ProvisionedMeshNode node = getNode(p.uuid);
                if (node != null) nodes.remove(node);
                changed();
                return true;
            }
        return false;
    }

    /** Gives the selected provisioner (and its node) this unicast address. */
    public void setUnicastAddress(int address) {
        Provisioner p = getSelectedProvisioner();
        if (p == null) return;
        p.address = address;
        syncProvisionerNode(p);
        changed();
    }

    private void syncProvisionerNode(Provisioner p) {
        ProvisionedMeshNode node = getNode(p.uuid);
        if (p.address == null) {
            if (node != null) nodes.remove(node);
        } else if (node == null) {
            nodes.add(new ProvisionedMeshNode(p.uuid, p.name, p.address, 1, randomKey()));
        } else {
            node.setUnicastAddress(p.address);
        }
    }

    public boolean getLastSelected() { return lastSelected; }

    public void setLastSelected(boolean lastSelected) { this.lastSelected = lastSelected; }

    public Map<Integer, Integer> getSequenceNumbers() { return sequenceNumbers; }

    public void loadSequenceNumbers() {
        for (ProvisionedMeshNode n : nodes) sequenceNumbers.put(n.getUnicastAddress(), n.getSequenceNumber());
    }

    public List<ProvisionedMeshNode> getNodes() { return nodes; }

    public ProvisionedMeshNode getNode(int address) {
        for (ProvisionedMeshNode n : nodes) if (n.hasAddress(address)) return n;
        return null;
    }

    public ProvisionedMeshNode getNode(String uuid) {
        for (ProvisionedMeshNode n : nodes) if (n.getUuid().equalsIgnoreCase(String.valueOf(uuid))) return n;
        return null;
    }

    void addNode(ProvisionedMeshNode node) {
        ProvisionedMeshNode old = getNode(node.getUuid());
        if (old != null) nodes.remove(old);
        nodes.add(node);
        changed();
    }

    public boolean deleteNode(ProvisionedMeshNode node) {
        ProvisionedMeshNode n = node == null ? null : getNode(node.getUuid());
        if (n == null) return false;
        nodes.remove(n);
        sequenceNumbers.remove(n.getUnicastAddress());
        changed();
        return true;
    }

    private boolean isFree(int address, int count) {
        for (int a = address; a < address + count; a++)
            if (!MeshAddress.isValidUnicastAddress(a) || getNode(a) != null) return false;
        return true;
    }

    /** Makes this the address the next provisioned device gets; false if a node already uses it. */
    public boolean assignUnicastAddress(int address) {
        if (!isFree(address, 1)) return false;
        assignedUnicast = address;
        return true;
    }

    /** The first address from start on where count addresses in the provisioner's ranges are all free, or null. */
    public Integer nextAvailableUnicastAddress(int start, int count, Provisioner provisioner) {
        int n = Math.max(1, count);
        Integer best = null;
        for (AllocatedUnicastRange r : provisioner.unicastRanges)
            for (int a = Math.max(start, r.low); a + n - 1 <= r.high && (best == null || a < best); a++)
                if (isFree(a, n)) {
                    best = a;
                    break;
                }
        return best;
    }

    /** The address for a device of count elements: the assigned one if still free, else the next free one. */
    Integer takeUnicastAddress(int count) {
        Integer a = assignedUnicast != null && isFree(assignedUnicast, count) ? assignedUnicast
                : nextAvailableUnicastAddress(assignedUnicast == null ? 1 : assignedUnicast, count, getSelectedProvisioner());
        assignedUnicast = null;
        return a;
    }

    public List<Group> getGroups() { return groups; }

    public Group getGroup(int address) {
        for (Group g : groups) if (g.address == address) return g;
        return null;
    }

    public Group createGroup(Provisioner provisioner, int address, String name) {
        if (!MeshAddress.isValidGroupAddress(address)
                || (provisioner != null && !Provisioner.inRanges(provisioner.groupRanges, address)))
            throw new IllegalArgumentException("Group address outside the provisioner's group range");
        return new Group(address, name);
    }

    public boolean addGroup(Group group) {
        if (group == null || getGroup(group.address) != null) return false;
        groups.add(group);
        changed();
        return true;
    }

    public boolean removeGroup(Group group) {
        Group g = group == null ? null : getGroup(group.address);
        if (g == null) return false;
        groups.remove(g);
        changed();
        return true;
    }

    /**
     * size free group addresses of the provisioner's ranges, lowest first, none of them excluded; empty when
     * fewer are free. The first group address is kept for the fixed scene group.
     */
    public List<Integer> nextAvailableTalrarenGroupAddressList(Provisioner provisioner, int size, List<Integer> excluded) {
        List<Integer> out = new ArrayList<>();
        for (AllocatedGroupRange r : provisioner.groupRanges)
            for (int a = Math.max(r.low, 0xC001); a <= r.high && out.size() < size; a++)
                if (getGroup(a) == null && !excluded.contains(a) && !out.contains(a)) out.add(a);
        return out.size() < size ? new ArrayList<>() : out;
    }

    /**
     * Only these fields are written; the library's export follows the Mesh Configuration Database
     * JSON schema, with further fields such as the IV index, key phases and timestamps, so files
     * from one are not a full match for the other.
     */
    String toJson() throws JSONException {
        JSONArray nk = new JSONArray(), ak = new JSONArray(), pr = new JSONArray(), no = new JSONArray(), gr = new JSONArray();
        for (NetworkKey k : netKeys) nk.put(new JSONObject().put("index", k.keyIndex).put("key", MeshParserUtils.bytesToHex(k.key, false)));
        for (ApplicationKey k : appKeys)
            ak.put(new JSONObject().put("index", k.keyIndex).put("boundNetKey", k.boundNetKeyIndex).put("key", MeshParserUtils.bytesToHex(k.key, false)));
        for (Provisioner p : provisioners)
            pr.put(new JSONObject().put("UUID", p.uuid).put("provisionerName", p.name).put("unicastAddress", p.address)
                    .put("allocatedUnicastRange", ranges(p.unicastRanges)).put("allocatedGroupRange", ranges(p.groupRanges))
                    .put("allocatedSceneRange", ranges(p.sceneRanges)));
        for (ProvisionedMeshNode n : nodes) no.put(n.toJson());
        for (Group g : groups) gr.put(new JSONObject().put("name", g.name).put("address", g.address));
        return new JSONObject().put("meshUUID", meshUUID).put("meshName", meshName).put("selectedProvisioner", selectedProvisionerUuid)
                .put("netKeys", nk).put("appKeys", ak).put("provisioners", pr).put("nodes", no).put("groups", gr).toString();
    }

    private static JSONArray ranges(List<? extends AllocatedRange> list) throws JSONException {
        JSONArray a = new JSONArray();
        for (AllocatedRange r : list) a.put(new JSONObject().put("lowAddress", r.low).put("highAddress", r.high));
        return a;
    }

    static MeshNetwork fromJson(String json) throws JSONException {
        JSONObject j = new JSONObject(json);
        MeshNetwork n = new MeshNetwork(j.getString("meshUUID"));
        n.meshName = j.optString("meshName", n.meshName);
        n.selectedProvisionerUuid = j.optString("selectedProvisioner", null);
        JSONArray a = j.getJSONArray("netKeys");
        for (int i = 0; i < a.length(); i++)
            n.netKeys.add(new NetworkKey(a.getJSONObject(i).getInt("index"), MeshParserUtils.toByteArray(a.getJSONObject(i).getString("key"))));
        a = j.getJSONArray("appKeys");
        for (int i = 0; i < a.length(); i++) {
            JSONObject k = a.getJSONObject(i);
            n.appKeys.add(new ApplicationKey(k.getInt("index"), k.optInt("boundNetKey"), MeshParserUtils.toByteArray(k.getString("key"))));
        }
        a = j.getJSONArray("provisioners");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Provisioner p = new Provisioner(o.getString("UUID"), o.optString("provisionerName"));
            p.address = o.has("unicastAddress") ? o.getInt("unicastAddress") : null;
            JSONArray r = o.getJSONArray("allocatedUnicastRange");
            for (int k = 0; k < r.length(); k++) p.unicastRanges.add(new AllocatedUnicastRange(low(r, k), high(r, k)));
            r = o.getJSONArray("allocatedGroupRange");
            for (int k = 0; k < r.length(); k++) p.groupRanges.add(new AllocatedGroupRange(low(r, k), high(r, k)));
            r = o.getJSONArray("allocatedSceneRange");
            for (int k = 0; k < r.length(); k++) p.sceneRanges.add(new AllocatedSceneRange(low(r, k), high(r, k)));
            n.provisioners.add(p);
        }
        a = j.getJSONArray("nodes");
        for (int i = 0; i < a.length(); i++) n.nodes.add(ProvisionedMeshNode.fromJson(a.getJSONObject(i)));
        a = j.getJSONArray("groups");
        for (int i = 0; i < a.length(); i++) n.groups.add(new Group(a.getJSONObject(i).getInt("address"), a.getJSONObject(i).optString("name")));
        if (n.netKeys.isEmpty()) throw new JSONException("No network key");
        return n;
    }

    private static int low(JSONArray r, int k) throws JSONException { return r.getJSONObject(k).getInt("lowAddress"); }

    private static int high(JSONArray r, int k) throws JSONException { return r.getJSONObject(k).getInt("highAddress"); }
}
