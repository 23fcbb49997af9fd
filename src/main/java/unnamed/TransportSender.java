/*
 * Sends encoded events through one of two lazily created transports, chosen by the request's type.
 * The constructor initializes SyncService and gets a factory for the default encoding. It builds
 * the JSON transport only when Encoding2.SUPPORTED contains an eD built from "json", while the
 * default transport is always built. Providers are created eagerly, but each transport is only
 * obtained on first use.
 */
package unnamed;

import android.content.Context;

public final class TransportSender implements Dispatcher {
   public final RequestContext request;
   public final LazyProvider defaultTransport;
   public LazyProvider jsonTransport;

   public TransportSender(Context context, RequestContext requestContext) {
      this.request = requestContext;
      Encoding2 encoding = Encoding2.DEFAULT;
      SyncService.initialize(context);
      TransportFactory2 fac = SyncService.getInstance().getFactory(encoding);
      if (Encoding2.SUPPORTED.contains(new eD("json"))) {
         this.jsonTransport = new LazyProvider<>(new JsonTransportProvider(fac));
      }
      this.defaultTransport = new LazyProvider<>(new TransportProvider(fac));
   }
   @Override
   public final void send(Event2 event) {
      RequestContext requestContext = this.request;
      TransportSink transportSend;
      Fg0 priority;
      // Type 0 routes to the JSON transport, and if that transport was never created the event is
      // dropped without error; any other type uses the default transport.
      if (requestContext.getType() == 0) {
         if (this.jsonTransport != null) {
            transportSend = (TransportSink)this.jsonTransport.get();
            int type = requestContext.getType();
            // Events with any nonzero flags are enqueued at DEFAULT priority and all others at
            // VERY_LOW, each encoded for the request's type.
            if (event.flags != 0) {
               byte[] encode = event.encode(type);
               priority = Fg0.DEFAULT;
               transportSend.enqueue(new Ja<byte[]>(encode, priority, null));
            } else {
               byte[] encode = event.encode(type);
               priority = Fg0.VERY_LOW;
               transportSend.enqueue(new Ja<byte[]>(encode, priority, null));
            }
         }
      } else {
         transportSend = (TransportSink)this.defaultTransport.get();
         int type = requestContext.getType();
         if (event.flags != 0) {
            byte[] encode = event.encode(type);
            priority = Fg0.DEFAULT;
            transportSend.enqueue(new Ja<byte[]>(encode, priority, null));
         } else {
            byte[] encode = event.encode(type);
            priority = Fg0.VERY_LOW;
            transportSend.enqueue(new Ja<byte[]>(encode, priority, null));
         }
      }
   }
}
