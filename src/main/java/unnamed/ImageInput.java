/*
 * Immutable input for BitmapJpegConverter that pairs a bitmap ImagePacket with the JPEG quality to
 * encode at, with value equality over both fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageInput extends BitmapJpegConverter.Input {
    public final ImagePacket<Bitmap> packet;
    public final int jpegQuality;

    public ImageInput(ImagePacket<Bitmap> packet, int jpegQuality) {
        // The packet must be non-null because equals and hashCode dereference it.
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }

    @Override
    public ImagePacket<Bitmap> getPacket() {
        return packet;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the Input getters, so any Input subclass with an equal packet and
        // quality is equal to this one.
        if (o instanceof BitmapJpegConverter.Input) {
            BitmapJpegConverter.Input that = (BitmapJpegConverter.Input) o;
            return (this.packet.equals(that.getPacket()))
                && (this.jpegQuality == that.getJpegQuality());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash; with quality
        // 90 the last step is h ^ 90.
        h *= 1000003;
        h ^= this.packet.hashCode();
        h *= 1000003;
        h ^= this.jpegQuality;
        return h;
    }

    @Override
    public String toString() {
        return "In{"
            + "packet=" + packet
            + ", "
            + "jpegQuality=" + jpegQuality
            + "}";
    }
}
