/*
 * A restriction that bounds a string's length, with the message kept in RestrictionMto and read
 * back through getMessage.
 */
package com.welrotec.dbo.client.protocol.operation;

public class StringLengthRestrictionMto extends RestrictionMto {

    /**
     * Integer rather than int, so either bound can be null. The no-argument constructor leaves
     * both null, and there are no setters to fill them later.
     */
    private Integer maxLength;
    private Integer minLength;

    public StringLengthRestrictionMto() {
    }

    public StringLengthRestrictionMto(Integer minLength, Integer maxLength, String message) {
        super(message);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public Integer getMinLength() {
        return minLength;
    }

    @Override
    public String toString() {
        return "StringLengthRestrictionMto{" +
                "message='" + getMessage() + '\'' +
                ", minLength=" + minLength +
                ", maxLength=" + maxLength +
                '}';
    }
}
