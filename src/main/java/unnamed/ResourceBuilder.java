/*
 * Adds two decoding settings to the template; decoderType starts null and clearContent false.
 */
package unnamed;

/**
 * Send parameters of a picture resource: how its bytes are decoded and whether they are dropped once
 * decoded.
 */
public class ResourceBuilder extends ResourceTemplate {
    public DecoderType decoderType;

    public boolean clearContent;
}
