package unnamed;

import com.google.common.primitives.Bytes;
import com.welrotec.dbo.client.protocol.resource.ResourceMto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;

public class SecurityHelper implements BytesCombiner, SubmitMessageListener {
   @Override
   public void onSubmit(InputMessageView view, String text, List<ResourceMto> items) {
      // The default listener of the message input: until a screen sets its own, a submitted
      // message goes nowhere.
   }

   @Override
   public byte[] combine(byte[] first, byte[] second) {
      byte[] joined = Bytes.concat(first, second);

      try {
         // The result is SHA-256 over the first array followed by the second, always 32 bytes.
         return MessageDigest.getInstance("SHA-256").digest(joined);
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException(e);
      }
   }
}
