/*
 * Holds reflective metadata for one field: its Field, type, name, position, index, rank and two
 * flags. Ordering, equality and hashing all use rank alone.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldInfo implements Comparable, Cloneable {
   public int position;
   public Field field;
   public FieldType type;
   public int index;
   public String name;
   public int rank;
   public boolean flag;
   public boolean required;

   @Override
   public final Object clone() {
      FieldInfo fieldInfo = new FieldInfo();
      fieldInfo.position = this.position;
      fieldInfo.field = this.field;
      // Copies the name into a new String, so a null name throws NullPointerException; the Field
      // and type references are shared with the copy.
      fieldInfo.name = new String(this.name);
      fieldInfo.rank = this.rank;
      fieldInfo.flag = this.flag;
      fieldInfo.index = this.index;
      fieldInfo.type = this.type;
      fieldInfo.required = this.required;
      return fieldInfo;
   }

   @Override
   public final int compareTo(Object other) {
      FieldInfo fieldInfo = (FieldInfo) other;
      // Entries with equal rank compare as 0 and are equal even when every other field differs, so
      // a hash set keeps one entry per rank.
      return Integer.valueOf(this.rank).compareTo(Integer.valueOf(fieldInfo.rank));
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof FieldInfo && this.rank == ((FieldInfo)other).rank;
   }

   @Override
   public final int hashCode() {
      return this.rank;
   }
}
