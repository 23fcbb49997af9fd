/*
 * Builds the sequence node for an external value from whichever optional references and descriptor
 * are set, then appends the tagged content; toDlObject returns the object itself.
 */
package unnamed;

/**
 * External value encoded as a plain sequence; its content is tagged with the encoding number.
 */
public final class ClauseGroup
    extends ExternalBase {

  @Override
  public final Asn1Object toDlObject() {
    return this;
  }

  public ClauseGroup(CompositeBase sequence) {
    super(sequence);
  }

  public ClauseGroup(ObjectIdentifier algorithm, SignedInteger iterationCount, Asn1Object salt, int keySize, Asn1Object prf)
  {
    super(algorithm, iterationCount, salt, keySize, prf);
  }

  @Override
  public final CompositeBase buildNode() {
    // Capacity 4 fits the most elements this method can add: three optional ones plus the tagged
    // content, so the sequence holds 1 to 4 elements.
    ArrayBuilder v = new ArrayBuilder(4);

    if (this.directReference != null)
    {
      v.add(this.directReference);
    }

    if (this.indirectReference != null)
    {
      v.add(this.indirectReference);
    }

    if (this.dataValueDescriptor != null)
    {
      v.add(this.dataValueDescriptor.toDlObject());
    }

    // The boolean flag given to the tag is true only for encoding 0, and the encoding also serves
    // as the tag number.
    v.add(new TaggedValue(this.encoding == 0, this.encoding, this.externalContent));

    return new PlainSequence(v);
  }
}
