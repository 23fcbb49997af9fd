package unnamed;

/**
 * The other role of ComponentFactory (the data transport runtime's Dagger factory, which builds
 * the runtime from its clocks, scheduler, uploader and work initializer), a library internal the
 * app never runs.
 */
public final class ComponentFactory implements Provider2 {
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;

    public ComponentFactory(ActivityViews thirdProvider, UploaderProvider fourthProvider, WorkSchedulerProvider fifthProvider) {
        // The first two providers are fixed singletons. Only the last three are injected.
        ObjectFactory first = ObjectFactory.Holder.INSTANCE;
        Deserializer second = Deserializer.Holder.INSTANCE;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override // unnamed.Provider2
    public Object get() {
        // Each call builds a new SyncService and resolves every dependency from its provider at
        // that moment.
        return new SyncService((TimeSource) ((Provider2) this.firstProvider).get(), (TimeSource) ((Provider2) this.secondProvider).get(), (EventScheduler) ((Provider2) this.thirdProvider).get(), (EventUploader) ((Provider2) this.fourthProvider).get(), (WorkScheduler) ((Provider2) this.fifthProvider).get());
    }
}
