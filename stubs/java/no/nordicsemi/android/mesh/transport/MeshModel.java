// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a model of an element, with its bound keys, subscriptions and publication.
package no.nordicsemi.android.mesh.transport;

import java.util.ArrayList;
import java.util.List;

public class MeshModel {
    final int modelId;
    final List<Integer> boundAppKeyIndexes = new ArrayList<>();
    final List<Integer> subscribedAddresses = new ArrayList<>();
    int publishAddress;

    public MeshModel(int modelId) { this.modelId = modelId; }

    public int getModelId() { return modelId; }

    public List<Integer> getBoundAppKeyIndexes() { return boundAppKeyIndexes; }

    public List<Integer> getSubscribedAddresses() { return subscribedAddresses; }

    public void setPublishAddress(int address) { publishAddress = address; }
}
