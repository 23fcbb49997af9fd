/*
 * Value object standing for a ConfigModel annotation instance, with a tag number and an integer
 * encoding mode. annotationType reports ConfigModel.class, and equals and hashCode compare both
 * fields.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufTagAnnotation implements ConfigModel {
  public final int tag;
  public final ConfigMode intEncoding;

  public ProtobufTagAnnotation(int tag, ConfigMode intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public final Class<? extends Annotation> annotationType() {
    return ConfigModel.class;
  }

  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true;
    if (!(paramObject instanceof ConfigModel))
      return false;
      ConfigModel other = (ConfigModel)paramObject;
    // intEncoding must be non-null, since equals and hashCode both call methods on it.
    return (this.tag == ((ProtobufTagAnnotation) other).tag && this.intEncoding.equals(((ProtobufTagAnnotation) other).intEncoding));
  }

  @Override
  public final int hashCode() {
    // Each field is XORed with a fixed constant and the two results are added.
    return (this.tag ^ 0xDE0D66) + (this.intEncoding.hashCode() ^ 0x79AD669E);
  }

  @Override
  public final String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf(" + "tag=" + this.tag + "intEncoding=" + this.intEncoding + ')';
  }
}
