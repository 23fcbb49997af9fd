/*
 * Holds the feature list, a flag and a method key for a task call. The flag is kept only when
 * features are given. The builder requires an execute call before it builds and passes its fields
 * on.
 */
package unnamed;

public abstract class TaskApi<A extends ApiDefinition.TaskSource, ResultT> {

    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    public TaskApi(Feature[] featureArr, boolean z, int i) {
        this.features = featureArr;
        // For example, null features with true gives false.
        this.autoResolveMissingFeatures = featureArr != null && z;
        this.methodKey = i;
    }

    public static final class Builder<A extends ApiDefinition.TaskSource, ResultT> {

        public RemoteCall execute;
        public Feature[] features;
        public boolean autoResolveMissingFeatures;
        public int methodKey;

        public final BuiltTaskApi build() {
            Checks.checkArgument("execute parameter required", this.execute != null);
            // The builder itself is passed in as well, so the built object receives the execute
            // call through it.
            return new BuiltTaskApi(this, this.features, this.autoResolveMissingFeatures, this.methodKey);
        }
    }
}
