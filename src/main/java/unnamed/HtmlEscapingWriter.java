/*
 * Writes text to an output stream writer with &, < and > replaced by numeric character references,
 * flushing after each call. The writer field must be assigned before flush or writeEscaped runs.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class HtmlEscapingWriter extends WriterBase {

    public static final Charset UTF_8 = Charset.forName("utf-8");
    public OutputStreamWriter writer;

    public HtmlEscapingWriter(int i) {
        super(i);
    }

    @Override
    public final void flush() throws IOException {
        this.writer.flush();
    }

    /**
     * Escapes only the first length chars; length must not exceed the sequence length. Example:
     * "a<b&c" with length 5 writes "a&#60;b&#38;c".
     */
    public final void writeEscaped(CharSequence charSequence, int length) {
        try {
            for (int index = 0; index < length; index++) {
                char charAt = charSequence.charAt(index);
                if (charAt != '&') {
                    if (charAt != '<') {
                        if (charAt != '>') {
                            this.writer.write(charAt);
                        } else {
                            this.writer.write("&#62;");
                        }
                    } else {
                        this.writer.write("&#60;");
                    }
                } else {
                    this.writer.write("&#38;");
                }
            }
            this.writer.flush();
        } catch (Throwable th) {
            // I/O errors leave unchecked, so callers need no throws clause.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
