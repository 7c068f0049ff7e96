package com.talraren.p406;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;

/**
 * The host's stand-in for Play services' barcode module on the phone, which Robolectric lacks: the detectors the
 * app builds are operational and hold no native part (the camera stand-in, stubs' QrCamera, hands them what the
 * camera reads), and the latest one the app checked is the one the camera looks through.
 * A test takes it with {@code @Config(shadows = {VisionModule.class, VisionModule.Builder.class})}.
 */
@Implements(BarcodeDetector.class)
public class VisionModule {
    private static BarcodeDetector latest;
    @RealObject private BarcodeDetector detector;

    @Implementation
    protected boolean isOperational() {
        latest = detector;
        return true;
    }

    @Implementation
    protected void release() {
    }

    /** The detector the app checked last, or null. */
    public static BarcodeDetector latest() {
        return latest;
    }

    /** Forgets the detector (before a screen that builds a new one). */
    public static void reset() {
        latest = null;
    }

    /** The builder gives a detector without the module's native part. */
    @Implements(BarcodeDetector.Builder.class)
    public static class Builder {
        @Implementation
        protected BarcodeDetector build() throws ReflectiveOperationException {
            for (Constructor<?> c : BarcodeDetector.class.getDeclaredConstructors()) {
                if (c.getParameterCount() == 1) {
                    c.setAccessible(true);
                    return (BarcodeDetector) c.newInstance((Object) null);
                }
            }
            throw new IllegalStateException("no detector constructor");
        }
    }
}
