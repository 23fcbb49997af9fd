/*
 * RecyclerView adapter over its own copy of the client actions; it rebinds everything on each
 * replacement and uses the platform's one-line row layout.
 */
package ru.belnovia.dbo.client.android.ui.publicservices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;
import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;
import unnamed.ActivityStateChecker;

/**
 * The public services' actions, one row each by its name; a tap opens the link of a link action.
 */
public final class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ActionHolder> {
    public final ArrayList<ClientActionMto> items = new ArrayList<>();

    public void setItems(List<? extends ClientActionMto> actions) {
        // Copies the elements, so later changes to the caller's list don't reach the adapter; a
        // full data-set change is announced because no diff is made.
        items.clear();
        items.addAll(actions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ActionHolder holder, int position) {
        ClientActionMto action = items.get(position);
        holder.name.setText(action.getName());
        // Rows are reused, so the listener is set or cleared on every bind; otherwise a row that
        // once showed a link would keep opening it.
        if (action instanceof OpenUrlClientActionMto) {
            // The url is read at bind time and captured by the listener.
            String url = ((OpenUrlClientActionMto) action).getUrl();
            holder.itemView.setOnClickListener(view -> ActivityStateChecker.openUrl(view.getContext(), url));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    public static final class ActionHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ActionHolder(View itemView) {
            super(itemView);
            // text1 is the text view inside simple_list_item_1.
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
