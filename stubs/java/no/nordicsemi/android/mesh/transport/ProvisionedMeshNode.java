// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a provisioned node: address, device key, sequence number, elements.
package no.nordicsemi.android.mesh.transport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import no.nordicsemi.android.mesh.utils.MeshParserUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionedMeshNode {
    final String uuid;
    String nodeName;
    int unicastAddress, numberOfElements, sequenceNumber;
    final byte[] deviceKey;
    final Map<Integer, Element> elements = new LinkedHashMap<>();
    final List<Integer> addedAppKeyIndexes = new ArrayList<>();

    public ProvisionedMeshNode(String uuid, String nodeName, int unicastAddress, int numberOfElements, byte[] deviceKey) {
        this.uuid = uuid;
        this.nodeName = nodeName;
        this.unicastAddress = unicastAddress;
        this.numberOfElements = numberOfElements;
        this.deviceKey = deviceKey;
    }

    public String getUuid() { return uuid; }

    public String getNodeName() { return nodeName; }

    public void setNodeName(String name) { nodeName = name; }

    public int getUnicastAddress() { return unicastAddress; }

    public void setUnicastAddress(int address) { unicastAddress = address; }

    public int getNumberOfElements() { return Math.max(numberOfElements, elements.size()); }

    public byte[] getDeviceKey() { return deviceKey; }

    public int getSequenceNumber() { return sequenceNumber; }

    public void setSequenceNumber(int sequenceNumber) { this.sequenceNumber = sequenceNumber; }

    public Map<Integer, Element> getElements() { return elements; }

    public List<Integer> getAddedAppKeyIndexes() { return addedAppKeyIndexes; }

    public boolean hasAddress(int address) {
        return address >= unicastAddress && address < unicastAddress + getNumberOfElements();
    }

    public void setCompositionData(ConfigCompositionDataStatus status) {
        elements.clear();
        elements.putAll(status.elements);
    }

    public JSONObject toJson() throws JSONException {
        JSONArray els = new JSONArray();
        for (Element e : elements.values()) {
            JSONArray models = new JSONArray();
            for (MeshModel m : e.meshModels.values())
                models.put(new JSONObject().put("modelId", m.modelId).put("bind", new JSONArray(m.boundAppKeyIndexes))
                        .put("subscribe", new JSONArray(m.subscribedAddresses)).put("publish", m.publishAddress));
            els.put(new JSONObject().put("address", e.elementAddress).put("models", models));
        }
        return new JSONObject().put("UUID", uuid).put("name", nodeName).put("unicastAddress", unicastAddress)
                .put("elementCount", numberOfElements).put("deviceKey", MeshParserUtils.bytesToHex(deviceKey, false))
                .put("sequenceNumber", sequenceNumber).put("appKeys", new JSONArray(addedAppKeyIndexes)).put("elements", els);
    }

    public static ProvisionedMeshNode fromJson(JSONObject j) throws JSONException {
        ProvisionedMeshNode n = new ProvisionedMeshNode(j.getString("UUID"), j.optString("name"), j.getInt("unicastAddress"),
                j.getInt("elementCount"), MeshParserUtils.toByteArray(j.getString("deviceKey")));
        n.sequenceNumber = j.optInt("sequenceNumber");
        ints(j.optJSONArray("appKeys"), n.addedAppKeyIndexes);
        JSONArray els = j.optJSONArray("elements");
        for (int i = 0; els != null && i < els.length(); i++) {
            JSONObject je = els.getJSONObject(i);
            Element e = new Element(je.getInt("address"));
            JSONArray models = je.getJSONArray("models");
            for (int k = 0; k < models.length(); k++) {
                JSONObject jm = models.getJSONObject(k);
                MeshModel m = new MeshModel(jm.getInt("modelId"));
                ints(jm.optJSONArray("bind"), m.boundAppKeyIndexes);
                ints(jm.optJSONArray("subscribe"), m.subscribedAddresses);
                m.publishAddress = jm.optInt("publish");
                e.add(m);
            }
            n.elements.put(e.elementAddress, e);
        }
        return n;
    }

    static void ints(JSONArray a, List<Integer> into) throws JSONException {
        for (int i = 0; a != null && i < a.length(); i++) into.add(a.getInt(i));
    }
}
