// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the answer to a subscription add or delete.
package no.nordicsemi.android.mesh.transport;

public class ConfigModelSubscriptionStatus extends ConfigStatusMessage {
    static final int OP = 0x801F;
    final int elementAddress, subscriptionAddress, modelIdentifier;

    ConfigModelSubscriptionStatus(byte[] p) {
        mParameters = p;
        statusCode = p[0] & 0xFF;
        elementAddress = u16(p, 1);
        subscriptionAddress = u16(p, 3);
        modelIdentifier = rModel(p, 5);
    }

    @Override
    public int getOpCode() { return OP; }

    public int getElementAddress() { return elementAddress; }

    public int getSubscriptionAddress() { return subscriptionAddress; }

    public int getModelIdentifier() { return modelIdentifier; }
}
