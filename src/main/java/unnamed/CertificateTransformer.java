/*
 * Single-method contract that takes an X.509 certificate and returns another X.509 certificate.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {
    X509Certificate findIssuer(X509Certificate certificate);
}
