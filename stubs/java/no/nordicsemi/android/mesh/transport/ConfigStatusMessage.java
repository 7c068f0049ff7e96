// Stand-in for no.nordicsemi.android.mesh (not served by any registry here): a configuration status carrying a status code.
package no.nordicsemi.android.mesh.transport;

public abstract class ConfigStatusMessage extends MeshMessage {
    int statusCode;

    public enum StatusCodeNames {
        SUCCESS(0), INVALID_ADDRESS(1), INVALID_MODEL(2), INVALID_APPKEY_INDEX(3), INVALID_NETKEY_INDEX(4),
        INSUFFICIENT_RESOURCES(5), KEY_INDEX_ALREADY_STORED(6), INVALID_PUBLISH_PARAMETERS(7),
        NOT_A_SUBSCRIBE_MODEL(8), STORAGE_FAILURE(9), FEATURE_NOT_SUPPORTED(10), CANNOT_UPDATE(11),
        CANNOT_REMOVE(12), CANNOT_BIND(13), TEMPORARILY_UNABLE_TO_CHANGE_STATE(14), CANNOT_SET(15),
        UNSPECIFIED_ERROR(16), INVALID_BINDING(17), UNREACHABLE(-1);

        private final int code;

        StatusCodeNames(int code) { this.code = code; }

        public static StatusCodeNames fromStatusCode(int code) {
            for (StatusCodeNames n : values()) if (n.code == code) return n;
            return UNSPECIFIED_ERROR;
        }
    }

    public int getStatusCode() { return statusCode; }

    public String getStatusCodeName() { return StatusCodeNames.fromStatusCode(statusCode).name(); }

    public boolean isSuccessful() { return statusCode == 0; }
}
