// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): the access-layer view of a message.
package no.nordicsemi.android.mesh.transport;

public class Message {
    private final byte[] parameters;

    Message(byte[] parameters) { this.parameters = parameters; }

    public byte[] getParameters() { return parameters; }
}
