// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): an element of a node and its models by model id.
package no.nordicsemi.android.mesh.transport;

import java.util.LinkedHashMap;
import java.util.Map;

public class Element {
    final int elementAddress;
    final Map<Integer, MeshModel> meshModels = new LinkedHashMap<>();

    public Element(int elementAddress) { this.elementAddress = elementAddress; }

    public int getElementAddress() { return elementAddress; }

    public Map<Integer, MeshModel> getMeshModels() { return meshModels; }

    void add(MeshModel m) { meshModels.put(m.modelId, m); }
}
