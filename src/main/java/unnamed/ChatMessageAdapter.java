/*
 * Feeds a list of chat messages to a RecyclerView. getItemViewType gives each item a view type:
 * system-origin messages get 2 to 5 by their exact class, and other messages get 0 for USER or 1
 * for SUPPORT by sender origin. onCreateViewHolder turns that type into a holder. It inflates and
 * checks the two message layouts itself and wires the download and permission objects into their
 * attachments view, while the notification holders inflate their own layouts. onBindViewHolder
 * hands the item at a position to its holder, and filter returns a sorted copy of a message list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.messages.chat.MessageAttachmentsView;
import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageOriginMto;
import ru.belnovia.dbo.client.protocol.chat.message.SenderMto;
import ru.belnovia.dbo.client.protocol.chat.message.notification.ClosedNotificationMto;
import ru.belnovia.dbo.client.protocol.chat.message.notification.DestinationSelectedNotificationMto;
import ru.belnovia.dbo.client.protocol.chat.message.notification.HoldMessageNotificationMto;
import ru.belnovia.dbo.client.protocol.chat.message.notification.MessageDeliveredNotificationMto;

/**
 * Маппинг сообщений
 */
public final class ChatMessageAdapter<Entity extends ChatMessageMto, VH extends RecyclerView.ViewHolder & BindableHolder<Entity>> extends ListBackedAdapter<Entity, VH> implements ItemFilter {
    /**
     * Given to the attachments view of each message row (types 0 and 1) as its permissions field
     * when the holder is created; assigning a new value later affects only rows created after
     * that.
     */
    public ChatFileDownloader messageActions;
    /**
     * Given to the same attachments views as their permissionManager, under the same rule as
     * messageActions.
     */
    public PermissionManager attachmentListener;

    public ChatMessageAdapter(PermissionManager attachmentListener, ChatFileDownloader messageActions) {
        this.attachmentListener = attachmentListener;
        this.messageActions = messageActions;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The holder was made for the view type that getItemViewType gave this same position, so
        // it expects this item's class.
        holder.bind((Entity) items.get(position));
    }

    @Override
    public LinkedList filter(List messages) {
        // Sorts a copy, so the caller's list keeps its order; Collections.sort is stable, so
        // messages the comparator treats as equal stay in input order, and an empty list gives an
        // empty LinkedList.
        LinkedList messageList = new LinkedList<>(messages);
        Collections.sort(messageList, new ChatMessageComparator());
        return messageList;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatFileDownloader action = this.messageActions;
        PermissionManager listener = this.attachmentListener;
        // id reported when a required child view is absent from the inflated layout
        int missingId = 2131362831;

        // Case values must match the types getItemViewType produces: 0 and 1 come from
        // OriginViewTypeMap, and 2 to 5 from NotificationViewTypeConverter, so a type added there
        // needs a case here.
        switch (viewType) {
            case 0: {
                final View v = LayoutInflater.from(parent.getContext()).inflate(2131558848, parent, false);
                // Required views are checked in order: attachments, message text, sender label,
                // timestamp. The first one not found decides missingId. For example, if the first
                // three exist and the timestamp does not, no branch assigns missingId, so its
                // initial value, the timestamp id, is reported. The holder is built only when all
                // four exist.
                MessageAttachmentsView attachmentsView = (MessageAttachmentsView) ViewFinder.findViewByIdRecursive(2131361927, v);
                if (attachmentsView == null) {
                    missingId = 2131361927;
                } else if ((HtmlTextView) ViewFinder.findViewByIdRecursive(R.id.message, v) == null) {
                    missingId = R.id.message;
                } else if ((TextView) ViewFinder.findViewByIdRecursive(2131362709, v) == null) {
                    missingId = 2131362709;
                } else if ((TextView) ViewFinder.findViewByIdRecursive(2131362831, v) != null) {
                    // The layout's root view must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout root = (LinearLayout) v;
                    ChatMessageOwnFeedBinding binding = new ChatMessageOwnFeedBinding();
                    binding.attachments = attachmentsView;
                    OwnMessageHolder holder = new OwnMessageHolder(root);
                    holder.binding = binding;
                    // The attachments view receives both collaborators and a row layout id; own
                    // rows use a different row layout from peer rows.
                    attachmentsView.permissions = action;
                    attachmentsView.permissionManager = listener;
                    attachmentsView.rowLayoutId = 2131558640;
                    return (VH) holder;
                }
                // Reached when any check above fails; getResourceName turns missingId into its
                // resource name for the message.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
            }
            case 1: {
                // Same checks in the same order as case 0, but with the peer layout, a binding
                // built from the root and the attachments view, a PeerMessageHolder and another
                // row layout id for attachments.
                final View v = LayoutInflater.from(parent.getContext()).inflate(2131558705, parent, false);
                MessageAttachmentsView attachmentsView = (MessageAttachmentsView) ViewFinder.findViewByIdRecursive(2131361927, v);
                if (attachmentsView == null) {
                    missingId = 2131361927;
                } else if ((HtmlTextView) ViewFinder.findViewByIdRecursive(R.id.message, v) == null) {
                    missingId = R.id.message;
                } else if ((TextView) ViewFinder.findViewByIdRecursive(2131362709, v) == null) {
                    missingId = 2131362709;
                } else if ((TextView) ViewFinder.findViewByIdRecursive(2131362831, v) != null) {
                    LinearLayout root = (LinearLayout) v;
                    ChatMessagePeerFeedBinding binding = new ChatMessagePeerFeedBinding(root, attachmentsView);
                    PeerMessageHolder holder = new PeerMessageHolder(root);
                    holder.binding = binding;
                    attachmentsView.permissions = action;
                    attachmentsView.permissionManager = listener;
                    attachmentsView.rowLayoutId = 2131558639;
                    return (VH) holder;
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
            }
            case 2: {
                // Notification holders get the parent and a layout id and inflate through
                // HolderBase; types 3 and 4 share one layout.
                return (VH) new HoldNotificationHolder(parent, 2131558549);
            }
            case 3: {
                return (VH) new ClosedNotificationHolder(parent, 2131558553);
            }
            case 4: {
                return (VH) new DestinationNotificationHolder(parent, 2131558553);
            }
            case 5: {
                return (VH) new DeliveredNotificationHolder(parent, 2131558558);
            }
            default:
                throw new IllegalStateException("Unsupported view type: " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final ChatMessageMto message = (ChatMessageMto) items.get(position);
        // System messages are typed by their runtime class. Only the four notification classes in
        // viewTypesByClass are listed; for any other system class the lookup yields null, and
        // unboxing it to int throws NullPointerException.
        if (message.getSender().getOrigin().equals(ChatMessageOriginMto.SYSTEM)) {
            return (Integer) NotificationViewTypeConverter.viewTypesByClass.get(message.getClass());
        } else {
            // Non-system messages go through a new OriginViewTypeMap over the shared static map:
            // USER gives 0 (own layout) and SUPPORT gives 1 (peer layout).
            int viewType = new OriginViewTypeMap(OriginViewTypeMap.originViewTypes)
                    .convert(message.getSender().getOrigin());
            return viewType;
        }
    }

    /**
     * Holder for SUPPORT messages (type 1); onCreateViewHolder sets binding right after
     * construction, and bind reads it.
     */
    public final class PeerMessageHolder extends HolderBase<ChatMessageMto> {
        public ChatMessagePeerFeedBinding binding;

        public PeerMessageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ChatMessageMto message) {
            super.bind(message);

            // Only a message with a file reference passes it, together with the sender origin, to
            // the attachments view.
            if (message.getFileReference() != null) {
                if (message.getFileReference() != null) {
                    ((MessageAttachmentsView) binding.attachments).setValue(
                            message.getFileReference(), message.getSender().getOrigin());
                }
            }
        }

        @Override
        public WidgetBinding createBinder(View row) {
            // Binds text to the message view, the whole sender object through SenderLabelConverter
            // to the sender label, the timestamp through DateFormatConverter, and fileReference to
            // a visibility property of the attachments view. Each setLastConverter call directly
            // follows the binding it belongs to, so keep each pair together.
            BindingBuilder<ChatMessageMto> builder
                    = MessageFormatter2.createBuilder(row, ChatMessageMto.class, "text", R.id.message);

            builder.bindViewProperty(2131362709, "sender");
            builder.setLastConverter(new SenderLabelConverter(row.getContext()));

            builder.bindViewProperty(2131362831, "timestamp");
            builder.setLastConverter(new DateFormatConverter());

            builder.bindPropertyResolver("fileReference", ViewProperties.createVisibilityEvent(2131361927));
            builder.setLastConverter(new PhoneMaskMapper(0));

            return builder.createBinding();
        }
    }

    /**
     * Holder for USER messages (type 0); it binds exactly like PeerMessageHolder but holds a
     * ChatMessageOwnFeedBinding.
     */
    public final class OwnMessageHolder extends HolderBase<ChatMessageMto> {
        public ChatMessageOwnFeedBinding binding;

        public OwnMessageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ChatMessageMto message) {
            super.bind(message);

            if (message.getFileReference() != null) {
                ((MessageAttachmentsView) binding.attachments).setValue(
                        message.getFileReference(), message.getSender().getOrigin());
            }
        }

        @Override
        public WidgetBinding createBinder(View row) {
            BindingBuilder<ChatMessageMto> builder
                    = MessageFormatter2.createBuilder(row, ChatMessageMto.class, "text", R.id.message);

            builder.bindViewProperty(2131362709, "sender");
            builder.setLastConverter(new SenderLabelConverter(row.getContext()));

            builder.bindViewProperty(2131362831, "timestamp");
            builder.setLastConverter(new DateFormatConverter());

            builder.bindPropertyResolver("fileReference", ViewProperties.createVisibilityEvent(2131361927));
            builder.setLastConverter(new PhoneMaskMapper(0));

            return builder.createBinding();
        }
    }

    /**
     * Holds the view types for system notifications; getItemViewType reads viewTypesByClass
     * directly, and convert gives the same result for a message object.
     */
    public static final class NotificationViewTypeConverter implements Converter {
        public static final HashMap viewTypesByClass;

        static {
            HashMap conv = new HashMap();
            Preconditions.checkNotNull( conv, "Map must not be null!");
            conv.put(ClosedNotificationMto.class, 3);
            conv.put(DestinationSelectedNotificationMto.class, 4);
            conv.put(HoldMessageNotificationMto.class, 2);
            conv.put(MessageDeliveredNotificationMto.class, 5);
            viewTypesByClass = conv;
        }

        @Override
        public Object convert(Object message) {
            final ChatMessageMto msg = (ChatMessageMto) message;
            // The lookup uses the exact runtime class, so a subclass of a listed notification
            // class yields null.
            return (Integer) viewTypesByClass.get(msg.getClass());
        }
    }

    /**
     * Maps the two non-system origins to view types for getItemViewType; every instance made there
     * shares the static map.
     */
    public static final class OriginViewTypeMap extends MapConverter<ChatMessageOriginMto, Integer> {
        public static final HashMap originViewTypes;

        public OriginViewTypeMap(Map map) {
            super(map);
        }

        static {
            HashMap conv = new HashMap();
            Preconditions.checkNotNull( conv, "Map must not be null!");
            conv.put(ChatMessageOriginMto.USER, 0);
            conv.put(ChatMessageOriginMto.SUPPORT, 1);
            originViewTypes = conv;
        }
    }

    /**
     * Type 2: shows the notification's holdMessageText in the message view.
     */
    public static final class HoldNotificationHolder extends HolderBase<HoldMessageNotificationMto> {
        public HoldNotificationHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public WidgetBinding createBinder(View row) {
            BindingBuilder<HoldMessageNotificationMto> builder = new BindingBuilder<>(row);
            builder.setBeanClass(HoldMessageNotificationMto.class);

            builder.bindViewProperty(R.id.message, "holdMessageText");

            return builder.createBinding();
        }
    }

    /**
     * Type 3: the message view shows a fixed string resource, so every closed notification renders
     * the same text.
     */
    public static final class ClosedNotificationHolder
            extends HolderBase<ClosedNotificationMto> {
        public ClosedNotificationHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public WidgetBinding createBinder(View row) {
            BindingBuilder<ClosedNotificationMto> builder = new BindingBuilder<>(row);
            builder.setBeanClass(ClosedNotificationMto.class);

            builder.bindValue(R.id.message,
                    row.getContext().getString(2131886327));

            return builder.createBinding();
        }
    }

    /**
     * Type 4: the destinationType property, passed through SupportNameConverter, fills the message
     * view.
     */
    public static final class DestinationNotificationHolder
            extends HolderBase<DestinationSelectedNotificationMto> {
        public DestinationNotificationHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public WidgetBinding createBinder(View row) {
            BindingBuilder<DestinationSelectedNotificationMto> builder = MessageFormatter2.createBuilder(row,
                    DestinationSelectedNotificationMto.class, "destinationType", R.id.message);
            builder.setLastConverter(new SupportNameConverter(row.getContext()));
            return builder.createBinding();
        }
    }

    public static final class SupportNameConverter implements Converter {
        public final Context context;

        public SupportNameConverter(Context context) {
            this.context = context;
        }

        @Override
        public Object convert(Object value) {
            String destinationName = (String) value;
            // The result is a string resource, a colon, the value and a full stop; the value must
            // be a String, and a null value is printed as the text null.
            return context.getString(2131886326) + ": " + destinationName + ".";
        }
    }

    /**
     * Type 5: no property is bound, so the row shows its layout as inflated.
     */
    public static final class DeliveredNotificationHolder extends
            HolderBase<MessageDeliveredNotificationMto> {
        public DeliveredNotificationHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public WidgetBinding createBinder(View row) {
            BindingBuilder<MessageDeliveredNotificationMto> builder = new BindingBuilder<>(row);
            builder.setBeanClass(MessageDeliveredNotificationMto.class);
            return builder.createBinding();
        }
    }

    public static final class DateFormatConverter implements Converter {
        @Override
        public Object convert(Object time) {
            final Date dataTime = (Date) time;
            String format = "dd.MM.yyyy HH:mm";
            Preconditions.checkNotNull(format, "Can't create DateToString " + "converter with null format!");
            // The pattern gives a two-digit day and month, a four-digit year and 24-hour hours and
            // minutes in the default time zone, and null gives an empty string. Each call makes a
            // new SimpleDateFormat, so calls share no formatter instance.
            return (dataTime == null ? "" : new SimpleDateFormat(format, new Locale("Ru")).format(dataTime));
        }
    }

    public static final class SenderLabelConverter implements Converter {
        public final Context context;

        public SenderLabelConverter(Context context) {
            this.context = context;
        }

        @Override
        public Object convert(Object sender) {
            SenderMto senderMto = (SenderMto) sender;
            String senderName;
            // USER uses a string resource and SUPPORT the sender's own name, each passed with ", "
            // to MessageFormatter2.concat; any other origin, SYSTEM included, uses a second string
            // resource alone.
            switch (senderMto.getOrigin()) {
                case USER:
                    senderName = MessageFormatter2.concat(context.getString(2131886333), ", ");
                    break;
                case SUPPORT:
                    senderName = MessageFormatter2.concat(senderMto.getName(), ", ");
                    break;
                default:
                    senderName = context.getString(2131886451);
            }
            return senderName;
        }
    }
}
