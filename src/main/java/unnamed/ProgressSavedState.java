/*
 * Parcelable saved state that carries a progress bar's progress, max and secondary progress along
 * with the superclass state. writeToParcel and Creator must write and read the three ints in the
 * same order, after the superclass part.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Сохраненное состояние view.
 *
 * @property progress прогресс прогресс-бара.
 * @property max максимальное значение прогресс-бара.
 * @property secondaryProgress вторичный прогресс.
 */
public final class ProgressSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new Creator();
    public int progress;
    public int max;
    public int secondaryProgress;

    public ProgressSavedState(Parcel parcel) {
        // The three ints stay 0 here; Creator reads them after this constructor has consumed the
        // superclass part.
        super(parcel);
    }

    public ProgressSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Order is progress, max, secondary progress; createFromParcel reads them back in this
        // exact order.
        parcel.writeInt(progress);
        parcel.writeInt(max);
        parcel.writeInt(secondaryProgress);
    }

    private static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            final ProgressSavedState progressSavedState = new ProgressSavedState(parcel);
            // Reading in a different order than writeToParcel would silently swap values, such as
            // max and progress.
            progressSavedState.progress = parcel.readInt();
            progressSavedState.max = parcel.readInt();
            progressSavedState.secondaryProgress = parcel.readInt();
            return progressSavedState;
        }

        @Override
        public final Object[] newArray(final int n) {
            return new ProgressSavedState[n];
        }
    }
}
