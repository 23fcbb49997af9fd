/*
 * Adds pattern text to the restriction's message. The pattern is kept as a string and is not
 * compiled or checked here.
 */
package com.welrotec.dbo.client.protocol.operation;

/**
 * The value must match the regular expression regex.
 */
public class RegexRestrictionMto extends RestrictionMto {

    private String regex;

    public RegexRestrictionMto() {
    }

    public RegexRestrictionMto(String regex, String message) {
        super(message);
        this.regex = regex;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    @Override
    public String toString() {
        // Reads the inherited message through getMessage, since RestrictionMto keeps it private.
        return "RegexRestrictionMto{regex='" + regex + "', message='" + getMessage() + "'}";
    }
}
