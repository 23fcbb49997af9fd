/*
 * RecyclerView adapter that shows user identities in the platform's one-line list item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.belnovia.dbo.client.protocol.user.UserIdentityMto;

/**
 * Rows of the profile's extra info: one identity each, by its name. A tap edits the identity, a long
 * tap deletes it (after the user confirms).
 */
public final class ExtraInfoAdapter extends EntityListAdapter<UserIdentityMto, ExtraInfoAdapter.IdentityHolder> {
    /**
     * Used to start each row's edit and delete actions.
     */
    public final Context context;

    public ExtraInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public IdentityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's single-text row layout; the holder reads its text1 view.
        return new IdentityHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(IdentityHolder holder, int position) {
        // Items come from the base adapter, and the cast expects UserIdentityMto.
        UserIdentityMto identity = (UserIdentityMto) items.get(position);
        holder.name.setText(identity.getName());
        // Listeners are set again on every bind, so a recycled row acts on the identity it now
        // shows rather than the previous one.
        holder.itemView.setOnClickListener(view -> new EditUserIdentityAction(context, identity.getId()).execute());
        // Returning true consumes the long tap, so no click is delivered after it.
        holder.itemView.setOnLongClickListener(view -> {
            new DeleteIdentityAction(context, identity.getId(), identity.getName()).execute();
            return true;
        });
    }

    public static final class IdentityHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public IdentityHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
