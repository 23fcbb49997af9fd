/*
 * Fixed, ordered list of annotation handlers, each tied to the annotation it processes: field
 * injection of application, beans, services, views and extras, and binding of listener methods for
 * clicks, touches, text, focus, items, keys, pages and timeouts.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ConverterRegistry2 {
    /**
     * Arrays.asList gives a fixed-size list, so entries can be replaced but not added or removed,
     * and any loop over it sees the handlers in this order.
     */
    public static final List<AnnotationHandlerBase<?>> converters = Arrays.asList(
            new AnnotationBinder(1, AppInject.class),
            new BeanInjector(0, InjectBean.class),
            new ServiceFieldInjector(),

            new ViewFieldInjector(0, InjectView.class),
            new ActivityExtraInjector(ExtraInject.class),

            new LongClickBinder(0, OnLongClick.class),
            new GroupClickListenerBinder(0, OnGroupClick.class),
            new OnClickBinder(0, OnClick.class),
            new TextChangedBinder(0, OnTextChanged.class),
            new TouchBinder(0, OnTouch.class),
            new Timeout(0, OnTimeout.class),
            new CheckedChangeBinder(0, OnCheckedChange.class),
            new EditorActionBinder(0, OnEditorAction.class),
            new FocusChangeBinder(0, OnFocusChange.class),
            new OnItemSelectedBinder(0, OnItemSelected.class),
            new ItemClickBinder(0, OnItemClick.class),
            new OnItemLongClickBinder(0, OnItemLongClick.class),

            new MethodPriorityBinder(0, MethodPriority.class),
            new KeyListenerBinder(0, OnKey.class),

            new BackgroundResourceHandler(ViewId.class),

            new PageChangeBinder(OnPageChange.class)
    );
}
