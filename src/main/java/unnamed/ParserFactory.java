package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PushbackReader;

public final class ParserFactory extends HessianSerializer {
    @Override
    public final Event createReader(InputStream inputStream) {
        EventReader reader = new EventReader();
        reader.lastChar = -1;
        reader.textBuffer = new StringBuffer();
        reader.tagBuffer = new StringBuffer();
        // Input is decoded as UTF-8 through a PushbackReader, which lets a character that was
        // already read be pushed back.
        reader.input = new PushbackReader(new Utf8Reader(inputStream));
        reader.tokenizer = new ReaderTokenizer(reader);
        reader.lastChar = -1;
        reader.tokenStart = -1;
        reader.currentToken = null;
        // A registry is created only when the reader does not already have one.
        if (reader.registry == null) {
            reader.registry = new NameRegistry();
        }
        return reader;
    }

    @Override
    public final ValueSink createWriter(OutputStream outputStream) {
        HtmlEscapingWriter htmlEscapingWriter = new HtmlEscapingWriter(0);
        // Output is encoded as UTF-8, and the context refers back to this same writer.
        htmlEscapingWriter.writer = new OutputStreamWriter(outputStream, HtmlEscapingWriter.UTF_8);
        htmlEscapingWriter.context = new WriterContext(htmlEscapingWriter);
        htmlEscapingWriter.pending = null;
        if (((NameRegistry) htmlEscapingWriter.registry) == null) {
            htmlEscapingWriter.registry = new NameRegistry();
        }
        return htmlEscapingWriter;
    }
}
