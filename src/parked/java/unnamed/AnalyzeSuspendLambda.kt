/*
 * Passes one CameraX frame through barcode detection as a suspending call. It checks rotation and
 * format, then prepares the frame. A JPEG frame becomes a rotated Bitmap, and a YUV frame is
 * wrapped together with its rotation. The frame is logged, then the call suspends until the
 * detector task finishes, passing a copy of each barcode's raw bytes to owner. The ImageProxy is
 * closed on every path, including the early return and thrown exceptions.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("UnsafeOptInUsageError")
suspend fun BarcodeAnalyzer.analyzeFrame(imageProxy: ImageProxy) {
    val image = imageProxy.image
    // The try/finally has not started yet, so the proxy is closed here by hand.
    if (image == null) {
        imageProxy.close()
        return
    }

    try {
    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
    val timeAtAnalyzeStartMs = SystemClock.elapsedRealtime()

    // require throws IllegalArgumentException; the finally block still closes the proxy.
    require(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270) {
        "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
    }
    require(image.format == ImageFormat.JPEG || image.format == ImageFormat.YUV_420_888) {
        "Only JPEG and YUV_420_888 are supported now"
    }

    // Buffer size reported to the frame log
    val capacity: Int
    val frameData = when (image.format) {
        ImageFormat.JPEG -> {
            // For JPEG the logged size is the compressed byte count of the single plane.
            capacity = image.planes[0].buffer.limit()

            require(image.format == ImageFormat.JPEG) {
                "Only JPEG and YUV_420_888 are supported now"
            }
            val planes = image.planes
            require(planes.size == 1) {
                "Unexpected image format, JPEG should have exactly 1 image plane"
            }
            val buffer: ByteBuffer = planes[0].buffer
            // Rewinding makes the copy start at byte zero even if the buffer position was already
            // advanced.
            buffer.rewind()

            val imageBytes = ByteArray(buffer.remaining())
            buffer.get(imageBytes)

            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            val width = image.width
            val height = image.height

            val bitmapWithCorrectRotation = rotationDegrees.let {
                // Even at zero rotation the bitmap is cropped to the image's width and height.
                if (it == 0) Bitmap.createBitmap(bitmap, 0, 0, width, height) else {
                    val matrix = Matrix().apply { postRotate(it.toFloat()) }
                    // At 90 or 270 degrees the result has width and height swapped.
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
            }
            FrameImage(bitmapWithCorrectRotation)
        }

        else -> {
            for (plane in image.planes) {
                // Each plane is rewound so the detector reads from the start; planes with a null
                // buffer are skipped.
                plane.buffer?.rewind()
            }
            val yuvImage = FrameImage(image, image.width, image.height, rotationDegrees)
            // Estimate for 4:2:0 data: a full-size Y plane plus quarter-size U and V planes. For
            // example, a Y limit of 307200 gives 460800.
            capacity = image.planes[0].buffer.limit() * 3 / 2
            yuvImage
        }
    }

    FrameImage.logFrame(
        image.format,
        5,
        timeAtAnalyzeStartMs,
        image.height,
        image.width,
        capacity,
        rotationDegrees
    )

    // The complete listener resumes on success and on failure alike, so a failed detection
    // finishes quietly instead of throwing here.
    suspendCoroutine<Unit> {
        val coroutine = it
        detectorOptions.getClient(frameData)
            .addOnSuccessListener(TaskExecutor
                .executor, ResultCallback { barcodes: List<SourceHolder> ->
                    for (barcode in barcodes) {
                        val bytes = barcode.source.rawBytes()
                        // A copy hands the receiver its own array; a barcode with no raw bytes
                        // passes null.
                        owner.accept(bytes?.copyOf())
                    }
                }
            )
            .addOnCompleteListener {
                coroutine.resume(Unit)
            }
    }
    } finally {
        imageProxy.close()
    }
}
