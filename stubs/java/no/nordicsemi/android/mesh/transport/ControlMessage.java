// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a transport control message (block acknowledgements), which the in-process bearer never produces.
package no.nordicsemi.android.mesh.transport;

public class ControlMessage {
}
