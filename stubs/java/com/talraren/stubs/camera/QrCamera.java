// Stand-in for the phone's camera with Play services' barcode reader (no camera here): what the camera pointed at a code hands
// the processor set on a barcode detector, that is the app's own barcode-processing code, as one detected QR code.
package com.talraren.stubs.camera;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import java.lang.reflect.Field;

public final class QrCamera {
    private QrCamera() {}

    /** The camera sees this code: the detector's processor receives it as the frame's one barcode. */
    public static void show(Detector<Barcode> detector, String code) {
        Barcode barcode = new Barcode();
        barcode.format = Barcode.QR_CODE;
        barcode.valueFormat = Barcode.TEXT;
        barcode.rawValue = code;
        barcode.displayValue = code;
        SparseArray<Barcode> items = new SparseArray<>();
        items.append(0, barcode);
        Detector.Processor<Barcode> processor = processor(detector);
        if (processor == null) throw new IllegalStateException("no processor is set on the detector");
        processor.receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
    }

    /** The processor the app set on the detector (the detector keeps it in its one field of that type). */
    @SuppressWarnings("unchecked")
    private static Detector.Processor<Barcode> processor(Detector<Barcode> detector) {
        for (Field field : Detector.class.getDeclaredFields()) {
            if (!Detector.Processor.class.isAssignableFrom(field.getType())) continue;
            try {
                field.setAccessible(true);
                return (Detector.Processor<Barcode>) field.get(detector);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
