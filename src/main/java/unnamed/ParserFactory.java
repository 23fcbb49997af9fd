/*
 * Supplies Burlap readers and writers where the Hessian serializer needs them, creating a new
 * instance around each stream it is given.
 */
package unnamed;

import com.caucho.burlap.io.BurlapInput;
import com.caucho.burlap.io.BurlapOutput;
import com.caucho.hessian.io.AbstractHessianInput;
import com.caucho.hessian.io.AbstractHessianOutput;

import java.io.InputStream;
import java.io.OutputStream;

public final class ParserFactory extends HessianSerializer {
    @Override
    public final AbstractHessianInput createReader(InputStream inputStream) {
        // Burlap: the XML form of Hessian, read and written as UTF-8 text.
        return new BurlapInput(inputStream);
    }

    @Override
    public final AbstractHessianOutput createWriter(OutputStream outputStream) {
        // Wraps the given stream directly; nothing here buffers or closes it.
        return new BurlapOutput(outputStream);
    }
}
