/*
 * Handles ALPN through the Android platform SSLSockets API, which is usable only from API 29 and
 * when Platform reports support. setProtocols writes the protocol list into the socket's SSL
 * parameters, and selectedProtocol reads the negotiated result back.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
internal class AlpnSocketAdapter : SocketAdapter {
    @SuppressLint("NewApi")
    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        val applicationProtocol: String? = sslSocket.applicationProtocol;
        // An empty protocol string means nothing was negotiated, so it is normalized to null.
        return if (applicationProtocol == "") {
            null
        } else {
            applicationProtocol
        }
    }

    override fun isAvailable() =
        Platform.isSupported() && Build.VERSION.SDK_INT >= 29

    override fun isSupportedSocket(
        socket: SSLSocket,
    ) = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun setProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<@JvmWildcard Protocol>,
    ) {
        try {
            SocketConfigurator.configure(sslSocket)
            // SSLParameters is read, edited and set back because edits to the returned object take
            // effect only once assigned to the socket.
            val p = sslSocket.sslParameters
            p.applicationProtocols = Platform.buildProtocols(protocols).toTypedArray()
            sslSocket.sslParameters = p
        } catch (e: IllegalArgumentException) {
            // Platform argument errors are rethrown as IOException so callers handle them like
            // other I/O failures.
            throw IOException("Android internal error", e)
        }
    }
}
