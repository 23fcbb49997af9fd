package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** Representation of an action emitted by a Notification. */
public final class NotificationAction {
    public boolean mShowsUserInterface;
    /** Icon to display for the action. */
    public IconCompat mIcon;
    @Deprecated
    public int mLegacyIconResId;
    /** Text describing the action. */
    public final CharSequence mTitle;
    /** Intent to send when the user performs this action. May be null. */
    public final PendingIntent mActionIntent;
    /** Extras to be associated with the action. */
    public final Bundle mExtras;
    public final RemoteInputCompat[] mRemoteInputs;
    public final boolean mAllowGeneratedReplies;
    public final int mSemanticAction;
    public final boolean mIsContextual;
    public final boolean mAuthenticationRequired;

    public NotificationAction(IconCompat icon, CharSequence title,
                              PendingIntent intent, Bundle extras, RemoteInputCompat[] remoteInputs,
                              RemoteInputCompat[] dataOnlyRemoteInputs) {
        // Set again further down; both writes give true.
        mShowsUserInterface = true;
        mIcon = icon;
        if (icon != null) {
            // An unknown type (-1) is resolved from the wrapped icon object.
            int type = icon.mType;
            // Only type 2 icons get a legacy resource id; otherwise it stays 0.
            if ((type == -1 ? IconCompat.a.c(icon.mObj1) : type) == 2) {
                mLegacyIconResId = icon.c();
            }
        }
        // The title is passed through the builder's length limit before it is stored.
        mTitle = NotificationBuilder.limitCharSequenceLength(title);
        mActionIntent = intent;
        // A null extras argument becomes an empty Bundle, so mExtras is never null.
        mExtras = (extras != null) ? extras : new Bundle();
        mRemoteInputs = remoteInputs;
        // These flags are fixed here and never taken from the arguments; dataOnlyRemoteInputs is
        // not stored.
        mAllowGeneratedReplies = true;
        mSemanticAction = 0;
        mShowsUserInterface = true;
        mIsContextual = false;
        mAuthenticationRequired = false;
    }
}
