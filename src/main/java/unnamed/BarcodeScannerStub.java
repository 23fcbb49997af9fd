/*
 * Binder-side barcode scanner built on BarhopperV3. The constructor registers the scanner
 * interface descriptor and applies the parcel's int to a fresh RecognitionOptions. recognize then
 * hands the image bytes with width and height to the detector under those options. The detector
 * field starts null and must be assigned before recognize runs, because recognize rejects a null
 * detector. buildResultWithMatch is a standalone helper that combines version fields and a regex
 * capture into a VersionInfo.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BarcodeScannerStub extends VisionBinderStub {

    public static final int[] groupSizes = {
        5, 7, 7, 7, 5, 5,
    };

    /**
     * Thirty-six rows of two numbers each; neither this table nor groupSizes is read anywhere in
     * this class.
     */
    public static final double[][] ratioTable = {
        {0.075, 1.0}, {0.100, 1.0}, {0.125, 1.0}, {0.200, 2.0},
        {0.200, 0.5}, {0.150, 1.0}, {0.200, 1.0}, {0.250, 1.0},
        {0.350, 2.0}, {0.350, 0.5}, {0.350, 3.0}, {0.350, 0.3333},
        {0.300, 1.0}, {0.400, 1.0}, {0.500, 1.0}, {0.500, 2.0},
        {0.500, 0.5}, {0.500, 3.0}, {0.500, 0.3333}, {0.600, 1.0},
        {0.800, 1.0}, {1.000, 1.0}, {0.650, 2.0}, {0.650, 0.5},
        {0.650, 3.0}, {0.650, 0.3333}, {1.000, 1.0}, {0.800, 2.0},
        {0.800, 0.5}, {0.800, 3.0}, {0.800, 0.3333}, {1.000, 1.0},
        {0.950, 2.0}, {0.950, 0.5}, {0.950, 3.0}, {0.950, 0.3333},
    };

    public final RecognitionOptions options;

    public final Context context;

    public BarhopperV3 detector;

    public BarcodeScannerStub(Context context, SingleIntParcel options) {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");

        this.options = new RecognitionOptions();
        this.context = context;

        this.options.a(options.value);
    }

    /**
     * Returns null unless both first and match are non-null. rawBytes is compiled as the regex,
     * and group 1 of its first find in match becomes the last field, so the pattern needs a
     * capture group. With no find that field is null; for example v(\d+) on "build v12" yields
     * "12".
     */
    public static VersionInfo buildResultWithMatch(VersionProto first, String match, String rawBytes) {
        String match2;
        if (first != null && match != null) {
            Matcher patternMatcher = Pattern.compile(rawBytes).matcher(match);
            boolean hasMatches = patternMatcher.find();
            match2 = null;
            if (hasMatches) {
                match2 = patternMatcher.group(1);
            }

            VersionInfo result = new VersionInfo(
                    first.getMajor(),
                    first.getMinor(),
                    first.getPatch(),
                    first.getBuild(),
                    first.getRevision(),
                    first.getVariant(),
                    first.getFlags(),
                    match2
            );
            return result;
        } else {
            return null;
        }
    }

    public final ParsedMessage recognize(ByteBuffer bitmap, ImageMetadata rotation) {
        BarhopperV3 decoders = this.detector;
        Checks.checkNotNull(decoders);
        Checks.checkNotNull(bitmap);
        int h = rotation.height;
        int t = rotation.width;

        // A direct buffer is passed as is, and a heap buffer with zero array offset passes its
        // backing array without a copy. Width goes before height in every decoder call.
        if (bitmap.isDirect()) {
            return decoders.b(t, h, bitmap, options);
        } else if (bitmap.hasArray() && bitmap.arrayOffset() == 0) {
            return decoders.d(t, h, bitmap.array(), options);
        } else {
            // No usable backing array: copy the remaining bytes out of the buffer.
            byte[] imageData = new byte[bitmap.remaining()];
            bitmap.get(imageData);
            return decoders.d(t, h, imageData, options);
        }
    }

}
