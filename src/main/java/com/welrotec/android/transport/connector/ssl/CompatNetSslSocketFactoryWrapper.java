/*
 * Wraps another SSLSocketFactory so that every socket it creates has its enabled TLS protocols
 * narrowed to a requested set. Each createSocket overload hands its arguments to the delegate and
 * passes the result through makeSocketSafe before returning it. The cipher-suite queries are
 * answered by the delegate unchanged. The requested set comes from the constructor, or from
 * NetworkErrors.tlsProtocols when only a factory is given, and it must not be empty.
 */
package com.welrotec.android.transport.connector.ssl;

import com.welrotec.android.support.proguard.KeepClass;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import unnamed.NetworkErrors;
import com.google.common.base.Preconditions;

@KeepClass
public class CompatNetSslSocketFactoryWrapper extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    private final Set<String> enabledProtocols;

    /**
     * Uses NetworkErrors.tlsProtocols as the protocol set to enable.
     */
    public CompatNetSslSocketFactoryWrapper(final SSLSocketFactory factory) {
        this(factory, NetworkErrors.tlsProtocols);
    }

    public CompatNetSslSocketFactoryWrapper(
            final SSLSocketFactory delegate,
            final Set<String> enabledProtocols) {
        // An empty set throws IllegalArgumentException and a null set throws NullPointerException.
        // The set is kept by reference, not copied, and the delegate itself is not checked.
        Preconditions.checkArgument(!enabledProtocols.isEmpty(),
                "enabledProtocol set must be not empty");
        this.enabledProtocols = enabledProtocols;
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose)
            throws IOException {
        return makeSocketSafe(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        return makeSocketSafe(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket is narrowed as well, so a later connect uses the reduced protocol
        // list.
        return makeSocketSafe(delegate.createSocket());
    }

    @Override
    public Socket createSocket(
            final String host,
            final int port,
            final InetAddress localHost,
            final int localPort) throws IOException {
        return makeSocketSafe(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port) throws IOException {
        return makeSocketSafe(delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(
            final InetAddress address,
            final int port,
            final InetAddress localAddress,
            final int localPort) throws IOException {
        return makeSocketSafe(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket makeSocketSafe(final Socket socket) {
        // Any socket that is not an SSLSocket is returned untouched.
        if (socket instanceof SSLSocket) {
            final SSLSocket sslSocket = (SSLSocket) socket;

            final Set<String> requested = enabledProtocols;
            final Set<String> supported = NetworkErrors.tlsProtocols;
            final String[] supportedProtocols = sslSocket.getSupportedProtocols();
            List<String> intersection = new ArrayList<String>();
            // Walks the socket's supported list rather than the requested set, so the result keeps
            // the socket's order. For example, supported [TLSv1, TLSv1.1, TLSv1.2] with requested
            // {TLSv1.2, TLSv1.1} gives [TLSv1.1, TLSv1.2].
            for (String protocol : supportedProtocols) {
                if (requested.contains(protocol)) {
                    intersection.add(protocol);
                }
            }
            // fall back to the socket's enabled protocols when none of the requested ones is supported
            if (intersection.isEmpty()) {
                // Re-applies the socket's current enabled protocols, so an empty overlap leaves
                // the socket as it was instead of passing an empty array to setEnabledProtocols.
                intersection = Arrays.asList(sslSocket.getEnabledProtocols());
            }
            sslSocket.setEnabledProtocols(
                    (intersection.toArray(new String[intersection.size()]))
            );
        }
        return socket;
    }

}
