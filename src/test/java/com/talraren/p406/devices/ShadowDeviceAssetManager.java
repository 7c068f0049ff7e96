package com.talraren.p406.devices;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.Arrays;

/**
 * Robolectric lists an asset folder with everything below it ("zigbee/fw_1_1_0.zip"); a device lists only what the
 * folder holds, each subfolder once by its name ("zigbee"). The firmware lookups read such listings, so the host
 * lists as a device does. Used with {@code @Config(shadows = ShadowDeviceAssetManager.class)}.
 */
@Implements(AssetManager.class)
public class ShadowDeviceAssetManager extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        return Arrays.stream(ShadowArscAssetManager10.nativeList(ptr, path))
                .map(name -> name.contains("/") ? name.substring(0, name.indexOf('/')) : name)
                .distinct().toArray(String[]::new);
    }
}
