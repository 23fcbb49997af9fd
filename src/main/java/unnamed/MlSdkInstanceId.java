/*
 * Supplies an instance id string kept in private shared preferences, and declares a component
 * definition that builds this class from a Context through a given factory, with an SdkLogger also
 * required.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.UUID;

public final class MlSdkInstanceId {

	@RecentlyNonNull
	public static final ComponentDefinition<?> component;

	static {
		// Both required dependencies and the factory are set on the builder before build() fixes
		// them into the static component.
		ComponentDefinition.Builder componentBuilder = ComponentDefinition.builder(MlSdkInstanceId.class);
		componentBuilder.add(Dependency.required(SdkLogger.class));
		componentBuilder.add(Dependency.required(Context.class));
		componentBuilder.factory = ComponentFactories.mlSdkInstanceIdFactory;
		component = componentBuilder.build();
	}

	public final Context context;

	public MlSdkInstanceId(@RecentlyNonNull Context context) {
		this.context = context;
	}

	// Returns the stored instance id, creating and storing a random one on first use
	@RecentlyNonNull
	public synchronized String getInstanceId() {
		// Because the method is synchronized, two threads using one instance cannot both miss the
		// stored value and return different ids.
		String persistedId = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
			.getString("ml_sdk_instance_id", null);
		if (persistedId != null) {
			return persistedId;
		}
		String id = UUID.randomUUID().toString();
		context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
			.edit()
			.putString("ml_sdk_instance_id", id)
			.apply();
		return id;
	}
}
