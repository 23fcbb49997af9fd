/*
 * Parcelable that pairs a name with a version, which may be held in a long field or in a
 * deprecated int field. getVersion chooses between them. equals, hashCode, toString and
 * writeToParcel all go through getVersion, so two instances are equal when their names match and
 * their effective versions match, whichever field held the number.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NamedVersion extends SafeParcelableBase {
   public static final Parcelable.Creator<NamedVersion> CREATOR = new NamedVersionCreator();
   public final String name;
   public final long version;
   @Deprecated
   public final int legacyVersion;

   public NamedVersion(String name, int legacyVersion, long version) {
      this.name = name;
      this.legacyVersion = legacyVersion;
      this.version = version;
   }

   public NamedVersion(long version, String name) {
      this.name = name;
      this.version = version;
      this.legacyVersion = -1;
   }

   public final long getVersion() {
      // A long version of -1 means it is unset, so (name, 7, -1L) reports 7.
      return this.version == -1L ? (long)this.legacyVersion : this.version;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof NamedVersion) {
         NamedVersion other = (NamedVersion)o;
         String name = this.name;
         if ((name != null && name.equals(other.name) || name == null && other.name == null) && this.getVersion() == other.getVersion()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{this.name, (long)this.getVersion()};
      return Arrays.hashCode(values);
   }

   @Override
   public final String toString() {
      ObjectsHelper.ToStringBuilder builder = new ObjectsHelper.ToStringBuilder(this);
      builder.add("name", this.name);
      builder.add("version", this.getVersion());
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field 2 carries the raw legacy int and field 3 the effective version. Each is preceded by
      // a header giving its size in bytes (4 and 8). The start position returned here is needed to
      // close the object header at the end.
      int start = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.name);
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.legacyVersion);
      long version = this.getVersion();
      ParcelWriter.writeHeader(parcel, 3, 8);
      parcel.writeLong(version);
      ParcelWriter.finishObjectHeader(parcel, start);
   }
}
