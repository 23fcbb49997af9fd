/*
 * Under the call's lock it checks that the call is still active and that neither body flag is set,
 * then asks the call's ExchangeFinder for a connection and codec using the chain's timeouts and
 * the client's ping and retry settings. The resulting Exchange is stored on the call as both its
 * interceptor-scoped and its current exchange, both body flags are set, and a copy of the chain
 * carrying that exchange handles the request. Connect failures are recorded on the finder and
 * surface as RouteException; every throwable leaves through sneakyThrow unchanged.
 */
package unnamed;

import java.io.IOException;

/**
 * Opens a connection to the target server and proceeds to the next interceptor.
 */
public final class ConnectInterceptor implements Interceptor
{

    /**
     * Has no fields, so one shared instance serves every chain.
     */
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public Response intercept( InterceptorChain chain )
    {
        try
        {
            HttpCall call = chain.call;
            // Checked under the call's monitor because the body flags are written under the same
            // monitor further down.
            synchronized( call )
            {
                if( ! call.active )
                {
                    throw new IllegalStateException( "released".toString() );
                }
                // The double negation means this throws when responseBodyOpen is already true.
                if( ! ( ! call.responseBodyOpen ) )
                {
                    throw new IllegalStateException( "Check failed.".toString() );
                }
                if( ! ( ! call.requestBodyOpen ) )
                {
                    throw new IllegalStateException( "Check failed.".toString() );
                }
                Unit unit = Unit.INSTANCE;
            }
            ExchangeFinder exchange = call.exchangeFinder;
            HttpClient client = call.client;
            ExchangeCodec codec;
            try
            {
                // The comparison is case-sensitive: any method other than exactly "GET" asks for
                // extensive health checks.
                boolean doExtensiveHealthChecks = !"GET".equals( chain.request.method );
                codec = exchange.find( chain.connectTimeoutMillis, chain.readTimeoutMillis, chain.writeTimeoutMillis, client.pingIntervalMillis, client.retryOnConnectionFailure, doExtensiveHealthChecks ).newCodec( client, chain );
            }
            catch( RouteException e )
            {
                // A RouteException is recorded through its inner connectException and rethrown as
                // is; any other IOException is recorded and wrapped, so connect failures leave as
                // RouteException.
                exchange.trackFailure( e.connectException );
                throw e;
            }
            catch( IOException e )
            {
                exchange.trackFailure( e );
                throw new RouteException( e );
            }
            // The call's event listener is cast to EventListener.None, so this path requires that
            // listener type.
            Exchange result = new Exchange( call, ( EventListener.None ) call.eventListener, exchange, codec );
            call.interceptorScopedExchange = result;
            call.exchange = result;
            synchronized( call )
            {
                call.requestBodyOpen = true;
                call.responseBodyOpen = true;
            }
            // Checked after the exchange is attached and the flags are set, so a cancel that
            // landed during connect still stops the request before it proceeds.
            if( call.canceled ) throw new IOException( "Canceled" );
            InterceptorChain interceptorScopedChain = InterceptorChain.copy( chain, 0, result, null, 61 );
            Response r = interceptorScopedChain.proceed( chain.request );
            return r;
        }
        catch( Throwable thrown )
        {
            // sneakyThrow never returns normally; the outer throw only gives the method no
            // fall-through path.
            throw sneakyThrow( thrown );
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates without being wrapped.
        throw ( T ) thrown;
    }

}
