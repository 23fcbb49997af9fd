/*
 * Immutable value holding a snapshot's JPEG quality, its rotation in degrees and the completer to
 * notify, exposed through the SnapshotRequest.Params getters. equals, hashCode and toString all
 * work over those three fields.
 */
package unnamed;

public final class PendingSnapshot extends SnapshotRequest.Params {
  public final int jpegQuality;
  public final int rotationDegrees;
  public final AsyncResultHelper.AsyncResultSource<Void> completer;

  public PendingSnapshot(
          int i,
          int i2,
          AsyncResultHelper.AsyncResultSource<Void> completer) {
    this.jpegQuality = i;
    this.rotationDegrees = i2;
    this.completer = completer;
  }

  @Override
  public final AsyncResultHelper.AsyncResultSource<Void> getCompleter() {
    return this.completer;
  }

  @Override
  public final int getJpegQuality() {
    return this.jpegQuality;
  }

  @Override
  public final int getRotationDegrees() {
    return this.rotationDegrees;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any Params implementation and compares through its getters, so the other object need
    // not be a PendingSnapshot.
    if (obj instanceof SnapshotRequest.Params) {
      SnapshotRequest.Params params = (SnapshotRequest.Params) obj;
      if (this.jpegQuality != params.getJpegQuality() || this.rotationDegrees != params.getRotationDegrees() || !this.completer.equals(params.getCompleter())) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds in each field with XOR and multiplication by 1000003. These are the same fields equals
    // compares, so equal objects get equal hashes.
    return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode();
  }

  @Override
  public final String toString() {
    int i = this.jpegQuality;
    int i2 = this.rotationDegrees;
    String valueOf = String.valueOf(this.completer);
    StringBuilder sb = new StringBuilder();
    sb.append("PendingSnapshot{jpegQuality=");
    sb.append(i);
    sb.append(", rotationDegrees=");
    sb.append(i2);
    sb.append(", completer=");
    sb.append(valueOf);
    sb.append("}");
    return sb.toString();
  }
}
