package ru.belnovia.dbo.client.android.ui.publicservices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;
import unnamed.ActivityStateChecker;

/**
 * The public services' actions, one row each by its name; a tap opens the action's link.
 */
public final class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ActionHolder> {
    public final ArrayList<OpenUrlClientActionMto> items = new ArrayList<>();

    public void setItems(List<OpenUrlClientActionMto> actions) {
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
        OpenUrlClientActionMto action = items.get(position);
        holder.name.setText(action.getName());
        holder.itemView.setOnClickListener(view -> ActivityStateChecker.openUrl(view.getContext(), action.getUrl()));
    }

    public static final class ActionHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ActionHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
