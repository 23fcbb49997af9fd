/*
 * Contract for a session that exposes its channel, location and source id, takes handlers and
 * reports routing through a route callback. Listeners nest: a route callback returns an event
 * listener, an event listener can open a request listener or a per-source event listener, and a
 * request listener can route back to an event listener.
 */
package unnamed;

public interface Session {

    public interface SessionEventListener {
        void onMessage(PropertyName name, SessionMessage message);

        void onRoute(PropertyName source, ClassId route, PropertyName addressing);

        SessionEventListener forSource(ClassId route, PropertyName feed);

        void onValue(PropertyName value, Object data);

        SessionRequestListener openRequest(PropertyName addressing);

        void onStart();
    }

    public interface SessionRequestListener {
        void onRequestStart();

        void onRequest(ClassId route, PropertyName feed);

        SessionEventListener routeTo(ClassId route);

        void onMessage(SessionMessage message);

        void onResponse( Object value);
    }

    public interface SessionRouteListener {
        void onRouteStart();

        SessionEventListener onRoute(ClassId addressing, SessionSource source);
    }

    void addHandler(SessionHandler value);

    SessionChannel getChannel();

    String getLocation();

    ClassId getSource();

    void setCallback(SessionRouteListener value);
}
