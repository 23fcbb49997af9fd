package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.protocol.message.MessageMto;

public final class MessageListAdapter extends SectionedListAdapter {

    @Override
    public final void setItems(List items) {
        // проверка не нулевого параметра
        NullChecks.checkParameter("list", items);
        // очищаем список
        ((SectionedList) data).items.clear();

        // итерируем полученный список сообщений
        Iterator<MessageMto> iterMsg = ((List<MessageMto>) items).iterator();
        // The order of the input list is the order items are added to their sections.
        while (iterMsg.hasNext())  {
            // устанавливаем новые сообщения в список
            MessageMto msg = iterMsg.next();
            // извлекаем время сообщения
            LocalDateMto date = LocalDateMto.of(msg.getTimestamp());
            // загоняем в список
            addSectionItem(date, msg);
        }
        // перерисовываем список
        notifyDataChanged();
    }

    @Override
    public final RecyclerView.ViewHolder createSectionViewHolder(ViewGroup viewGroup, int i) {
        // передаем view, сформированную из xml
        return new LocalDateViewHolder(ViewUtils.inflateChild(viewGroup, 2131558679));
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup) {
        // Each message row gets a holder that is bound to this adapter, so it can reach the
        // selection state.
        return new MessageViewHolder(viewGroup, this);
    }

    // класс для header-а
    public static final class LocalDateViewHolder extends HolderBase<LocalDateMto> {
        @Override
        public final BindingResult createBinding(View view) {
            // создаем билдер
            BindingBuilder bindingBuilder = BindingFactory.forView(view, "itemView", view, LocalDateMto.class);
            // The header label is bound to the date, and the formatter that follows turns it into
            // text.
            bindingBuilder.bindView(R.id.header_label, new Preconditions());
            // присоединяем к результату биндинга форматтер
            bindingBuilder.withConverter(new FormatterAdapter());
            return bindingBuilder.build();
        }

        public LocalDateViewHolder(View view) {
            super(view);
        }
    }

    // класс для обработки чекбоксов
    public static final class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final MessageMto message;
        public final MessageListAdapter adapter;

        public NotificationCheckListener(MessageMto message, MessageListAdapter adapter) {
            NullChecks.checkParameter("notification", message);
            NullChecks.checkParameter("adapter", adapter);
            this.message = message;
            this.adapter = adapter;
        }

        // метод, вызываемый при изменении состояния чекбокса
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            NullChecks.checkParameter("buttonView", compoundButton);
            final MessageMto message = this.message;
            MessageListAdapter messageListAdapter = this.adapter;

            // Checking adds the message and unchecking removes it, so repeated events for the same
            // state leave the set unchanged.
            if (isChecked) {
                HashSet<MessageMto> hashSet = messageListAdapter.selectedItems;
                boolean contains = hashSet.contains(message);
                if (!contains) {
                    hashSet.add(message);
                }
            } else {
                HashSet<MessageMto> hashSet2 = messageListAdapter.selectedItems;
                boolean contains = hashSet2.contains(message);
                if (contains) {
                    hashSet2.remove(message);
                }
            }

            SelectionListener listener = messageListAdapter.selectionListener;
            // Listeners get a read-only view of the selection, so they cannot change it directly.
            Set<MessageMto> unmodifiableSet = Collections.unmodifiableSet(messageListAdapter.selectedItems);
            NullChecks.checkExpressionValue("unmodifiableSet(...)", unmodifiableSet);
            listener.getClass();
        }
    }

    // класс-холдер для message-а
    public final class MessageViewHolder extends HolderBase implements HolderBinder {
        public final MessageListAdapter adapter;

        public MessageViewHolder(ViewGroup viewGroup, MessageListAdapter msgListAdapter) {
            super(ViewUtils.inflateChild(viewGroup, 2131558680));
            NullChecks.checkParameter("adapter", msgListAdapter);
            this.adapter = msgListAdapter;
        }

        @Override
        public final void bind(Object o) {
            MessageMto msg = (MessageMto) o;
            // объект не должен быть null
            NullChecks.checkParameter("message", msg);
            // находим View при помощи id
            View viewById = this.itemView.findViewById(2131362020);
            NullChecks.checkExpressionValue("findViewById(...)", viewById);
            CheckBox checkBox = (CheckBox) viewById;
            final MessageListAdapter messageListAdapter = this.adapter;
            // The listener is attached before setChecked, so restoring the saved state fires it.
            // That only re-applies the state the set already holds.
            checkBox.setOnCheckedChangeListener(new NotificationCheckListener(msg, messageListAdapter));
            // ставим галочку, если множество выбранных сообщений уже содержит это сообщение
            final HashSet<MessageMto> selected = messageListAdapter.selectedItems;
            // Recycled rows take their checkbox state from the selection set, not from the
            // previous row.
            checkBox.setChecked(selected.contains(msg));

            // продолжаем
            super.bind(msg);
        }

        @Override
        public final ArrayList buildActions() {
            ArrayList action = new ArrayList();
            final Context context = this.itemView.getContext();
            NullChecks.checkExpressionValue("getContext(...)", context);
            // The message is looked up by the holder's current position in the sectioned data, not
            // by the bound object.
            final int value = e();

            final Object msg = ((SectionedList) MessageListAdapter.this.data).getItemAt(value).value;
            NullChecks.checkExpressionValue("getValue(...)", msg);
            MessageMto message = (MessageMto)msg;
            String id = message.getId();
            NullChecks.checkExpressionValue("getId(...)", id);
            // Offers a single action that opens a dialog for this message's id.
            action.add(new ShowDialogAction(context, id));
            return action;
        }

        // создание привязок элементов на экране
        @Override
        public final BindingResult createBinding(View view) {
            // Title, time in HH:mm:ss, and a type icon are bound. The row click and the checkbox
            // click each get their own handler.
            BindingBuilder bindingBuilder = MessageFormatter2.forProperty(view, MessageMto.class, "title", R.id.title);
            bindingBuilder.bind(R.id.timestamp, "timestamp");
            bindingBuilder.withConverter(new DateFormatter("HH:mm:ss"));
            bindingBuilder.bind(R.id.icon, "type");
            bindingBuilder.withConverter(new MessageTypeIconConverter());
            bindingBuilder.bindAction(new Preconditions(), MiscUtils.createClickEvent());
            final MessageListAdapter messageListAdapter = this.adapter;
            bindingBuilder.withConverter(new MessageClickHandler(messageListAdapter));
            bindingBuilder.bindAction(new Preconditions(), MiscUtils.createViewClickEvent(2131362020));
            bindingBuilder.withConverter(new CheckableFilter(messageListAdapter));
            return bindingBuilder.build();
        }
    }

    /**
     * Reports whether rows are in the checkable view state; the message argument is not used.
     */
    public static final class CheckableFilter implements Converter {
        public final MessageListAdapter adapter;

        public CheckableFilter(MessageListAdapter adapter) {
            NullChecks.checkParameter("adapter", adapter);
            this.adapter = adapter;
        }

        @Override
        public final Object convert(Object o) {
            MessageMto msg = (MessageMto) o;
            ViewState state = adapter.viewState;
            state.getClass();

            // True only when the adapter's view state is CHECKABLE.
            return state == ViewState.CHECKABLE;
        }
    }
}
