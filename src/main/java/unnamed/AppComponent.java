/*
 * Wires the application's object graph by hand. Builder.build takes the caller's Context, wraps it
 * once in a ValueWrapper, and uses that one wrapper to build the API client, repository, data
 * store and sync service, storing each on a public field of a new AppComponent. Later steps read
 * earlier results back from the graph (contextModule, repository, executor, apiClient), so build
 * must assign the fields in the order shown. One data store provider and one session manager are
 * shared by every collaborator built after them.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent extends CloseableResource {

    public Provider3<Executor> executor;

    public ValueWrapper contextModule;

    /**
     * Raw provider built from a ClientFactory over the context wrapper and a CallbackAdapter2
     * configured with ObjectFactory and Deserializer singletons.
     */
    public Provider3 apiClient;

    public Repository repository;

    public Provider3<DataStore> dataStore;

    public Provider3<SyncService> syncService;

    public AppComponent(int mode) {
        super(mode);
    }

    public static final class Builder {

        public Context context;

        public final AppComponent build() {
            Context context = this.context;
            // Context is the only required input. Building without it fails with an
            // IllegalStateException naming the Context class, before any provider is created.
            if (context == null) {
                String message = Context.class.getCanonicalName() + " must be set";
                throw new IllegalStateException(message);
            }
            AppComponent graph = new AppComponent(1);
            graph.executor = DoubleCheck.provider(Schedulers.Holder.INSTANCE);
            ValueWrapper contextModule = new ValueWrapper((Object) context);
            graph.contextModule = contextModule;
            ObjectFactory objectFactory = ObjectFactory.Holder.INSTANCE;
            Deserializer deserializer = Deserializer.Holder.INSTANCE;
            CallbackAdapter2 clientConfig = new CallbackAdapter2();
            clientConfig.contextModule = contextModule;
            clientConfig.apiClient = objectFactory;
            clientConfig.dataStore = deserializer;
            graph.apiClient = DoubleCheck.provider(new ClientFactory(4, contextModule, clientConfig));
            // Read back from the graph rather than from the local variable; both refer to the
            // wrapper assigned just above.
            ValueWrapper repositoryContext = graph.contextModule;
            EventsAuthorityProvider eventsAuthority = EventsAuthorityProvider.InstanceHolder.INSTANCE;
            StoreDeserializer storeDeserializer = StoreDeserializer.Holder.INSTANCE;
            Repository repository = new Repository();
            repository.contextModule = repositoryContext;
            repository.apiClient = eventsAuthority;
            repository.dataStore = storeDeserializer;
            graph.repository = repository;
            Provider3 callbackProvider = DoubleCheck.provider(new CallbackAdapter(repositoryContext));
            Repository graphRepository = graph.repository;
            // The data store depends on the repository set above and on a callback provider built
            // from the same context, so the repository must be assigned first.
            Provider3 dataStore = DoubleCheck.provider(new DataStoreFactory(graphRepository, callbackProvider));
            graph.dataStore = dataStore;
            BackoffPolicy backoffPolicy = new BackoffPolicy(4);
            ValueWrapper sessionContext = graph.contextModule;
            SessionManager sessionManager = new SessionManager(sessionContext, dataStore, backoffPolicy);
            Provider3<Executor> executor = graph.executor;
            Provider3 apiClient = graph.apiClient;
            ActivityViews activityViews = new ActivityViews();
            activityViews.executor = executor;
            activityViews.apiClient = apiClient;
            activityViews.sessionManager = sessionManager;
            activityViews.dataStore = dataStore;
            // The same dataStore provider fills both dataStore and syncDataStore, and
            // RepositoryGraph below receives it in three argument positions.
            activityViews.syncDataStore = dataStore;
            RepositoryGraph repositoryGraph = new RepositoryGraph(sessionContext, apiClient, dataStore, sessionManager, executor, dataStore, dataStore);
            ControllerGraph controllerGraph = new ControllerGraph(executor, dataStore, sessionManager, dataStore);
            // syncService is the last field set because it needs all three collaborator graphs
            // built above.
            graph.syncService = DoubleCheck.provider(new ComponentFactory(activityViews, repositoryGraph, controllerGraph));
            return graph;
        }
    }
}
