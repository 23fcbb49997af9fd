/*
 * Adapts BouncyCastle JSSE sockets to TlsSocketAdapter. It reads the ALPN-negotiated application
 * protocol and writes the offered protocol names into the socket parameters. FACTORY matches only
 * BCSSLSocket instances, and only when BouncyCastle support is available.
 */
package unnamed

import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

class SslProtocolHelper : TlsSocketAdapter {
    override fun webViewServing(socket: SSLSocket): String? {
        // The cast assumes a BCSSLSocket; any other SSLSocket throws ClassCastException here.
        val result = (socket as BCSSLSocket).applicationProtocol

        // An empty protocol is reported the same way as none, as null.
        return if (result == null || result == "") {
            null
        } else {
            result
        }
    }

    override fun isAlpnSupported(): Boolean {
        return BouncyCastleSupport.isSupported
    }

    override fun isSupported(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun setProtocols(socket: SSLSocket, hostName: String?, protocols: List<ConnectionProtocol>) {
        // Sockets that are not BCSSLSocket are left unchanged without error.
        if (isSupported(socket)) {
            val sslSocket = socket as BCSSLSocket
            // Reads, modifies and writes back the parameters, so other settings stay as they were
            // and only the application protocols are replaced.
            val parameters = sslSocket.parameters
            parameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.setParameters(parameters)
        }
    }

    companion object {
        @JvmField
        val FACTORY: DeferredSocketSupport.Factory = object : DeferredSocketSupport.Factory() {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                return BouncyCastleSupport.isSupported && socket is BCSSLSocket
            }

            override fun create(socket: SSLSocket): TlsSocketAdapter {
                return SslProtocolHelper()
            }
        }
    }
}
