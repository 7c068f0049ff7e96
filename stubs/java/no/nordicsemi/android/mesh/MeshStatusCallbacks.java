// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): events of sent and received mesh messages.
package no.nordicsemi.android.mesh;

import no.nordicsemi.android.mesh.transport.ControlMessage;
import no.nordicsemi.android.mesh.transport.MeshMessage;

public interface MeshStatusCallbacks {
    default void onTransactionFailed(int dst, boolean hasIncompleteTimerExpired) {}

    default void onUnknownPduReceived(int src, byte[] accessPayload) {}

    default void onBlockAcknowledgementProcessed(int dst, ControlMessage message) {}

    default void onBlockAcknowledgementReceived(int src, ControlMessage message) {}

    default void onMeshMessageProcessed(int dst, MeshMessage meshMessage) {}

    default void onMeshMessageReceived(int src, MeshMessage meshMessage) {}

    default void onMessageDecryptionFailed(String meshLayer, String errorMessage) {}
}
