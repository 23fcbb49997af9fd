/*
 * Hashes the signing certificate of the running app. It reads the package's signatures from the
 * package manager, parses each one as an X.509 certificate, and digests the encoded form of the
 * first with the requested algorithm through CommonUtils2.digest2. A missing package, an
 * unavailable certificate factory or a signature that will not parse each become an
 * IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;

public class PackageSignatureHelper {
   public static String getCertificateHash(Context context, String hashAlgorithm) {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getPackageName();
      PackageInfo packageInfo;
      try {
         // GET_SIGNATURES makes the package manager fill packageInfo.signatures, which the loop
         // below parses.
         packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      } catch (PackageManager.NameNotFoundException ex) {
         throw new IllegalStateException(MessageFormatter2.concat("Current application package '", packageName, "' not found from package manager."), ex);
      }
      Signature[] signatures = packageInfo.signatures;
      CertificateFactory certificateFactory;
      try {
         certificateFactory = CertificateFactory.getInstance("X509");
      } catch (CertificateException ex) {
         throw new IllegalStateException("Unable to create CertificateFactory instance", ex);
      }
      ArrayList<Certificate> certificates = new ArrayList<>();
      try {
         // One unparsable signature aborts the whole loop, and certificates already parsed are
         // discarded along with the exception.
         int signaturesSize = signatures.length;
         int i = 0;
         while (i < signaturesSize) {
            Signature signature = signatures[i];
            byte[] byteArray = signature.toByteArray();
            Certificate certificate = certificateFactory.generateCertificate(new ByteArrayInputStream(byteArray));
            certificates.add(certificate);
            ++i;
         }
      } catch (CertificateException ex) {
         throw new IllegalStateException(MessageFormatter2.concat("Invalid sign certificate chain '", Arrays.toString(signatures), "' ?"), ex);
      }
      // An empty signature array leaves the list empty, so the method returns null instead of a
      // hash.
      if (certificates.isEmpty()) {
         return null;
      }
      byte[] byteArray;
      try {
         // Only the first certificate is hashed, so with several signers the result depends on the
         // order of the signature array.
         byteArray = ((Certificate) certificates.get(0)).getEncoded();
      } catch (CertificateEncodingException e) {
         throw new IllegalStateException(e);
      }
      return CommonUtils2.digest2(hashAlgorithm, byteArray);
   }
}
