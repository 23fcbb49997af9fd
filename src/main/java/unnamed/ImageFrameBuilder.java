/*
 * Builds one inference telemetry event for a single detector run over an input frame. The
 * constructor captures every input, and createEvent reads them to assemble four parts: common info
 * (duration, error code, default options), model info mapped from the detector settings, input and
 * output data from the two ArrayBuilders, and image info derived from the frame's format and byte
 * size. The result is wrapped as a thick or thin model event.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

public final class ImageFrameBuilder implements EventFactory {
    public final DetectorOptions settings;
    public final long timeUs;
    public final ErrorCode source;
    public final ArrayBuilder dataSupplier;
    public final ArrayBuilder metaSupplier;
    public final InputFrame frame;

    public ImageFrameBuilder(DetectorOptions settings, long timeUs, ErrorCode source, ArrayBuilder dataSupplier, ArrayBuilder metaSupplier, InputFrame frame) {
        this.settings = settings;
        this.timeUs = timeUs;
        this.source = source;
        this.dataSupplier = dataSupplier;
        this.metaSupplier = metaSupplier;
        this.frame = frame;
    }

    @Override // unnamed.EventFactory
    public final EventEnvelope createEvent() {
        DetectorOptions settings = this.settings;
        long timeUs = this.timeUs;
        ErrorCode source = this.source;
        ArrayBuilder dataSupplier = this.dataSupplier;
        ArrayBuilder metaSupplier = this.metaSupplier;
        InputFrame frame = this.frame;
        // settings.getClass() acts as an up-front null check on settings.
        settings.getClass();
        InferenceInfo info = new InferenceInfo();
        CommonInfoBuilder common = new CommonInfoBuilder();
        // Masking with Long.MAX_VALUE clears the sign bit, so the duration is never negative; for
        // example, a timeUs of -1 becomes Long.MAX_VALUE.
        common.duration = timeUs & Long.MAX_VALUE;
        common.errorCode = source;
        common.options = DetectorOptions.DEFAULT;
        // Both the auto-managed and the cold-start flag are set to true for every event built
        // here.
        common.autoManaged = common.coldStart = Boolean.TRUE;
        info.commonInfo = new CommonInfo(common);
        info.modelInfo = ModelInfoMapper.map(settings.model);
        info.inputData = dataSupplier.build();
        info.outputData = metaSupplier.build();
        int format = frame.format;
        int byteSize;
        // A format of -1 marks a bitmap frame, whose size is the bitmap's allocation byte count.
        if (format == -1) {
            Bitmap bitmap = frame.bitmap;
            Checks.notNull(bitmap);
            byteSize = bitmap.getAllocationByteCount();
        } else {
            if (format == 17 || format == 842094169) {
                Checks.notNull(null);
                throw null;
            }
            // Any format other than -1, 17, 842094169 and 35 reports a byte size of 0.
            if (format != 35) {
                byteSize = 0;
            } else {
                Image.Plane[] planes = frame.getPlanes();
                Checks.notNull(planes);
                // For format 35 the size is the first plane's buffer limit times 3, divided by 2.
                // For example, a limit of 307200 gives 921600 / 2 = 460800. The multiplication
                // happens before the integer division.
                byteSize = (planes[0].getBuffer().limit() * 3) / 2;
            }
        }
        ImageInfoBuilder imageInfo = new ImageInfoBuilder();
        // Format codes map as follows: -1 to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to
        // NV16, 17 to NV21, and any other code to UNKNOWN_FORMAT.
        imageInfo.format = format != -1
                ? format != 35 ? format != 842094169 ? format != 16 ? format != 17 ? FrameFormat.UNKNOWN_FORMAT : FrameFormat.NV21 : FrameFormat.NV16 : FrameFormat.YV12
                : FrameFormat.YUV_420_888 : FrameFormat.BITMAP;
        // Masking with Integer.MAX_VALUE clears the sign bit, so a size that overflowed to a
        // negative int is still recorded as non-negative.
        imageInfo.byteSize = Integer.MAX_VALUE & byteSize;
        info.imageInfo = new ImageInfo(imageInfo);
        EventBuilder event = new EventBuilder();
        // The model kind follows settings.thick: TYPE_THICK when it is true, TYPE_THIN otherwise.
        event.modelKind = settings.thick ? ModelKind.TYPE_THICK : ModelKind.TYPE_THIN;
        event.inference = new InferenceData(info);
        return new EventEnvelope(event, 0);
    }
}
