/*
 * Base for result handlers: setup stores the active Entity and the request code, and subclasses
 * then handle the result in onResult.
 */
package unnamed;

import android.content.Intent;

import com.welrotec.android.support.proguard.KeepMember;

import kotlin.jvm.internal.Intrinsics;

/**
 * A domain object that is able to handle activity result and needs access to the active {@link Entity}.
 */
public abstract class EntityResultHandler implements IdentifiedView {

    /**
     * Null until setup runs, and setup never stores null here.
     */
    public Entity context;
    /**
     * Zero until setup runs.
     */
    public int requestCode;

    /**
     * This must run before the handler uses context or requestCode. A null context is rejected.
     */
    @Override
    public final void setup(Entity context, int requestCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    @KeepMember
    public abstract void onResult(int requestCode, int resultCode, Intent data);
}
