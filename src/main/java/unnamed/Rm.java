/*
 * Resolves charsets by name once, during class initialization, and keeps UTF-8 in a. Each name
 * looked up is a charset every Java platform must support, so forName does not throw
 * UnsupportedCharsetException here.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * A namespace for {@code Charset} definitions.
 */
public final class Rm {
    public static final Charset a;

    static {
        Charset charset = Charset.forName("UTF-8");
        PR.e("forName(...)", charset);
        a = charset;
        Charset charset2 = Charset.forName("UTF-16");
        PR.e("forName(...)", charset2);
        Charset charset3 = Charset.forName("UTF-16BE");
        PR.e("forName(...)", charset3);
        Charset charset4 = Charset.forName("UTF-16LE");
        PR.e("forName(...)", charset4);
        Charset charset5 = Charset.forName("US-ASCII");
        PR.e("forName(...)", charset5);
        Charset charset6 = Charset.forName("ISO-8859-1");
        PR.e("forName(...)", charset6);
    }
}
