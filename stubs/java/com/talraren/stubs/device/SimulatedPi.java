// Stand-in for a PI video door-phone (no device here): keeps its device id, model and association uid, and shows them in the QR code
// of its setup screen, encrypted for the installer app with the key both share (AES-CBC, PKCS#7 padding, the random IV in front, Base64).
package com.talraren.stubs.device;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SimulatedPi {
    private final String duid, model, associationUid;
    private final byte[] key;

    public SimulatedPi(String duid, String model, String associationUid, byte[] key) {
        this.duid = duid;
        this.model = model;
        this.associationUid = associationUid;
        this.key = key.clone();
    }

    public String getDuid() { return duid; }

    /** The text of the QR code the device shows: "duid=..\nmodel=..\nassociation-uid=..", encrypted. */
    public String qrCode() {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding"); // PKCS#5 padding of 16-byte blocks is PKCS#7
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] body = aes.doFinal(("duid=" + duid + "\nmodel=" + model + "\nassociation-uid=" + associationUid).getBytes(StandardCharsets.UTF_8));
            byte[] qr = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, qr, 0, iv.length);
            System.arraycopy(body, 0, qr, iv.length, body.length);
            return Base64.getEncoder().encodeToString(qr);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
