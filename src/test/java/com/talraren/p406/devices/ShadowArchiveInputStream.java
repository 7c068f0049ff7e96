package com.talraren.p406.devices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

/**
 * The DFU library names each entry of a firmware package by its canonical path less the leading "/", which holds
 * only in an app process, whose working directory is "/". The tests' process works elsewhere, so the host resolves
 * the entry names against "/" as the device does. Test classes that run a DFU use it with
 * {@code @Config(instrumentedPackages = "no.nordicsemi.android.dfu.internal", shadows = ShadowArchiveInputStream.class)}.
 */
@Implements(className = "no.nordicsemi.android.dfu.internal.ArchiveInputStream", isInAndroidSdk = false)
public class ShadowArchiveInputStream {
    @Implementation
    protected String validateFilename(String filename, String intendedDir) throws IOException {
        String canonicalPath = new File("/", filename).getCanonicalPath();
        if (!canonicalPath.startsWith(new File("/", intendedDir).getCanonicalPath())) {
            throw new IllegalStateException("File is outside extraction target directory.");
        }
        return canonicalPath.substring(1);
    }
}
