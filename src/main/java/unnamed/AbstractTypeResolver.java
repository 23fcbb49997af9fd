/*
 * Declares two abstract resolveFrom overloads that yield an N30: one from an rE0 plus an mX, one
 * from the mX alone.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class AbstractTypeResolver implements Vn
{
    @NonNull
    public abstract N30 resolveFrom(@NonNull final rE0 typeSubstitution,
                                    @NonNull final mX kotlinTypeRefiner);

    @NonNull
    public abstract N30 resolveFrom(@NonNull final mX kotlinTypeRefiner);
}
