/*
 * Groups static helpers with two interface methods. They are a synchronized lookup that reuses one
 * shared instanceCache, an emptiness check for strings, arrays and null, and a private key loader
 * that fails when the alias is absent. instanceCache is created on the first lookup and reused by
 * every later call.
 */
package unnamed;

import java.lang.reflect.Array;
import java.security.KeyStore;
import java.security.KeyStoreException;

/**
 * The other roles of SecurityHelper (Kotlin coroutine intrinsics, the ML Kit client lookup, the
 * emptiness check and the key loader), whose types no class holds.
 */
public class SecurityHelper implements EmptinessChecker, KeyProvider {
   public static r31 instanceCache;

   public static zs createCompletion(zs completion, NJ block, Object receiver) {
      PR.f("<this>", block);
      PR.f("completion", completion);
      zs result;
      if(block instanceof ed) {
         result = ((ed)block).a(completion, receiver);
      } else {
         Ns context = completion.getContext();
         if(context == zC.l) {
            result = new QR(completion, block, receiver);
         } else {
            result = new RR(completion, context, block, receiver);
         }
      }

      return result;
   }

   public static final Object callWith(a80 value, XV property) {
      PR.f("<this>", value);
      PR.f("p", property);
      return value.c();
   }

   /**
    * Any other input is returned unchanged. The intercepted value is computed only on the first
    * call and stored in the field, so later calls return the stored value; with no interceptor
    * found, the continuation stands for itself.
    */
   public static zs intercept(zs continuation) {
      PR.f("<this>", continuation);
      Bs impl;
      if(continuation instanceof Bs) {
         impl = (Bs)continuation;
      } else {
         impl = null;
      }

      if(impl != null) {
         zs intercepted = impl.n;
         continuation = intercepted;
         if(intercepted == null) {
            Cs interceptor = impl.getContext().i0(Cs.a.l);
            continuation = impl;
            if(interceptor != null) {
               continuation = interceptor.L(impl);
            }

            impl.n = continuation;
         }
      }

      return continuation;
   }

   /**
    * The method and its inner block lock the same class monitor, so instanceCache is created only
    * once even under concurrent calls.
    */
   public static synchronized Z21 lookup(String name) {
      Z4 builder = new Z4();
      builder.a = name;
      builder.b = Boolean.valueOf(true);
      builder.c = 1;
      R21 options = builder.c();
      Z21 result;
      synchronized(SecurityHelper.class) {
         if(instanceCache == null) {
            instanceCache = new r31();
         }

         result = (Z21)instanceCache.l(options);
      }

      return result;
   }

   /**
    * A string counts as empty when CommonUtils2.isBlank says so, an array of any component type
    * when its length is 0, and null always. Any other object is never empty.
    */
   @Override
   public boolean isEmptyValue(Object value) {
      boolean empty = false;
      if(value instanceof String) {
         if(CommonUtils2.isBlank((String)value)) {
            empty = true;
         }
      } else if(value != null && value.getClass().isArray()) {
         if(Array.getLength(value) == 0) {
            empty = true;
         }
      } else if(value == null) {
         empty = true;
      }

      return empty;
   }

   /**
    * A present alias yields a FieldViewBinding over the alias and store. A missing alias throws
    * KeyStoreException2 with the alias in its message, and a KeyStoreException from containsAlias
    * is rethrown wrapped in KeyStoreException2.
    */
   @Override
   public Supplier loadPrivateKey(String alias, KeyStore keyStore) {
      try {
         if(keyStore.containsAlias(alias)) {
            return new FieldViewBinding(alias, keyStore);
         } else {
            StringBuilder builder = new StringBuilder("No private key found for alias '");
            String message = builder.append(alias).append("'. Register a new one before request").toString();
            throw new KeyStoreException2(message);
         }
      } catch (KeyStoreException e) {
         throw new KeyStoreException2(e);
      }
   }
}
