/*
 * Shows messages in a RecyclerView grouped into date sections, with checkboxes that feed a
 * selection set kept on the adapter. setItems rebuilds the grouped data from a message list. The
 * section holder shows each date, and the message holder binds title, time, type icon, click
 * handling and checkbox visibility. Checkbox changes update selectedItems and pass a read-only
 * view of it to selectionListener. CheckableFilter shows the checkbox only when the adapter's mode
 * is CHECKABLE.
 */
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

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.protocol.message.MessageMto;

public final class MessageListAdapter extends SectionedListAdapter<LocalDateMto, MessageMto> {

    /**
     * Replaces all sections: each message is added under the date of its timestamp, so two
     * messages from one day are added with the same date key.
     */
    @Override
    public final void setItems(List items) {
        // проверка не нулевого параметра
        Intrinsics.checkNotNullParameter(items, "list");
        // очищаем список
        ((GroupedList) data).groups.clear();

        // итерируем полученный список сообщений
        Iterator<MessageMto> iterMsg = ((List<MessageMto>) items).iterator();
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

    /**
     * The view type argument is ignored, and every section uses the same date layout.
     */
    @Override
    public final RecyclerView.ViewHolder createSectionViewHolder(ViewGroup viewGroup, int i) {
        // передаем view, сформированную из xml
        return new LocalDateViewHolder(ViewUtils.inflateChild(viewGroup, 2131558679));
    }

    @Override
    public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup) {
        // Message rows are built here; the holder keeps this adapter to reach selectedItems and
        // mode.
        return new MessageViewHolder(viewGroup, this);
    }

    // класс для header-а
    public static final class LocalDateViewHolder extends HolderBase<LocalDateMto> {
        @Override
        public final WidgetBinding createBinder(View view) {
            // создаем билдер
            BindingBuilder bindingBuilder = new BindingBuilder(view);
            bindingBuilder.setBeanClass(LocalDateMto.class);
            bindingBuilder.bindViewResolver(R.id.header_label, new BeanResolver());
            // присоединяем к результату биндинга форматтер
            bindingBuilder.setLastConverter(new LocalDateConverter());
            return bindingBuilder.createBinding();
        }

        public LocalDateViewHolder(View view) {
            super(view);
        }
    }

    // класс для обработки чекбоксов
    public static final class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * The message this listener toggles; bind creates one listener per bind, so a recycled
         * checkbox never keeps a previous message's listener.
         */
        public final MessageMto message;
        public final MessageListAdapter adapter;

        public NotificationCheckListener(MessageMto message, MessageListAdapter adapter) {
            Intrinsics.checkNotNullParameter(message, "notification");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            this.message = message;
            this.adapter = adapter;
        }

        // метод, вызываемый при изменении состояния чекбокса
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
            final MessageMto message = this.message;
            MessageListAdapter messageListAdapter = this.adapter;

            // Checking adds the message to the shared set and unchecking removes it; repeated
            // events with the same state leave the set unchanged.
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

            // The listener gets a read-only view of the live set, so it sees later changes but
            // cannot modify it; with no listener the set still updates.
            SelectionListener listener = messageListAdapter.selectionListener;
            Set<MessageMto> unmodifiableSet = Collections.unmodifiableSet(messageListAdapter.selectedItems);
            Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(...)");
            if (listener != null) {
                listener.onSelectionChanged(unmodifiableSet);
            }
        }
    }

    // класс-холдер для message-а
    public final class MessageViewHolder extends HolderBase implements HolderBinder {
        public final MessageListAdapter adapter;

        public MessageViewHolder(ViewGroup viewGroup, MessageListAdapter msgListAdapter) {
            super(ViewUtils.inflateChild(viewGroup, 2131558680));
            Intrinsics.checkNotNullParameter(msgListAdapter, "adapter");
            this.adapter = msgListAdapter;
        }

        @Override
        public final void bind(Object o) {
            MessageMto msg = (MessageMto) o;
            // объект не должен быть null
            Intrinsics.checkNotNullParameter(msg, "message");
            // находим View при помощи id
            View viewById = this.itemView.findViewById(2131362020);
            Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
            CheckBox checkBox = (CheckBox) viewById;
            final MessageListAdapter messageListAdapter = this.adapter;
            // The new listener is attached before setChecked, because setChecked fires the
            // attached listener when the state changes. Otherwise an old listener on a recycled
            // view would toggle the previous message's selection.
            checkBox.setOnCheckedChangeListener(new NotificationCheckListener(msg, messageListAdapter));
            // ставим галочку, если множество выбранных сообщений уже содержит это сообщение
            final HashSet<MessageMto> selected = messageListAdapter.selectedItems;
            // Reflects whether the message is already selected, so checks survive scrolling and
            // rebinding.
            checkBox.setChecked(selected.contains(msg));

            // продолжаем
            super.bind(msg);
        }

        @Override
        public final ArrayList buildActions() {
            ArrayList action = new ArrayList();
            final Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The holder's current adapter position selects the message whose id the dialog action
            // receives.
            final int value = getBindingAdapterPosition();

            // The item at that position must hold a MessageMto, or the cast below fails.
            final Object msg = ((GroupedList) MessageListAdapter.this.data).getItemAt(value).value;
            Intrinsics.checkNotNullExpressionValue(msg, "getValue(...)");
            MessageMto message = (MessageMto)msg;
            String id = message.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            action.add(new ShowDialogAction(context, id));
            return action;
        }

        // создание привязок элементов на экране
        @Override
        public final WidgetBinding createBinder(View view) {
            BindingBuilder bindingBuilder = new BindingBuilder(view);
            bindingBuilder.setBeanClass(MessageMto.class);
            // Properties are bound by name from MessageMto: title, timestamp and type, each
            // followed by its converter where one is set.
            bindingBuilder.bindViewProperty(R.id.title, "title");
            bindingBuilder.bindViewProperty(R.id.timestamp, "timestamp");
            // Formats the timestamp binding above, e.g. 14:05:09.
            bindingBuilder.setLastConverter(new DateFormatConverter("HH:mm:ss"));
            bindingBuilder.bindViewProperty(R.id.icon, "type");
            bindingBuilder.setLastConverter(new MessageTypeIconConverter());
            // Click events are bound next and converted by MessageClickHandler, which holds this
            // adapter.
            bindingBuilder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
            final MessageListAdapter messageListAdapter = this.adapter;
            bindingBuilder.setLastConverter(new MessageClickHandler(messageListAdapter));
            // Visibility of the checkbox view follows CheckableFilter's result; it uses the same
            // id that bind looks up.
            bindingBuilder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(2131362020));
            bindingBuilder.setLastConverter(new CheckableFilter(messageListAdapter));
            return bindingBuilder.createBinding();
        }
    }

    /**
     * Returns true only when the adapter's mode is CHECKABLE, so every row's checkbox shows or
     * hides together; a null mode throws at getClass.
     */
    public static final class CheckableFilter implements Converter {
        public final MessageListAdapter adapter;

        public CheckableFilter(MessageListAdapter adapter) {
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            this.adapter = adapter;
        }

        @Override
        public final Object convert(Object o) {
            MessageMto msg = (MessageMto) o;
            ViewState state = adapter.mode;
            state.getClass();

            return state == ViewState.CHECKABLE;
        }
    }
}
