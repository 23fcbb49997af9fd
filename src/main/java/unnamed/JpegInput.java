/*
 * Immutable pairing of an image packet with a JPEG quality, used as an image encoding node input.
 * It provides value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class JpegInput extends ImageEncodingNode.In {
  public final Packet<androidx.camera.core.d> packet;

  public final int jpegQuality;

  public JpegInput(Packet<androidx.camera.core.d> packet, int jpegQuality) {
    // A null packet is rejected here, so equals and hashCode can call packet methods without null
    // checks.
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
  public Packet<androidx.camera.core.d> getPacket() {
    return packet;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any ImageEncodingNode.In implementation counts as equal when its packet and quality match,
    // not only a JpegInput.
    if (obj instanceof ImageEncodingNode.In) {
      ImageEncodingNode.In other = (ImageEncodingNode.In) obj;
      Packet<androidx.camera.core.d> otherPacket = other.getPacket();
      return packet.equals(otherPacket) && jpegQuality == other.getJpegQuality();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the packet hash with a fixed constant, multiplies by 1000003, then XORs in the
    // quality.
    return (packet.hashCode() ^ 0xf4243) * 1000003 ^ jpegQuality;
  }

  @Override
  public String toString() {
    return ToStringSupport.finish(
        new StringBuilder("In{packet=").append(packet).append(", jpegQuality="),
        jpegQuality,
        "}");
  }
}
