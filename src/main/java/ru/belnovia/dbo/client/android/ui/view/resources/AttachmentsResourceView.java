/*
 * A vertical list of resource reference rows, each inflated from a layout and bound to the
 * reference's name, split into base name and extension, plus a remove control. setAttachments
 * rebuilds every row from the list it is given and hides the whole view when that list is empty.
 * addAttachmentView appends one row without rebuilding the rest. Tapping a row's remove control
 * takes that reference out of the list, notifies removeListener and rebuilds the rows.
 */
package ru.belnovia.dbo.client.android.ui.view.resources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewUtils;
import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.CommonUtils;
import unnamed.Converter;
import unnamed.DismissCallback;
import unnamed.InjectionHelper;
import unnamed.InjectorConfig;
import unnamed.ViewIdBinder;
import unnamed.ViewProperties;
import unnamed.ViewProperty;

public class AttachmentsResourceView extends LinearLayout {

    /**
     * Backing list, replaced by reference in setAttachments and edited in place by additions and
     * removals.
     */
    public List<ResourceReferenceMto> attachments = new ArrayList<>();
    public DismissCallback removeListener;

    public AttachmentsResourceView(Context context) {
        super(context);
        initialize();
    }

    public AttachmentsResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AttachmentsResourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void addAttachmentView(ResourceReferenceMto attachment) {
        View childView = ViewUtils.inflateChild(this, 2131558777);

        BindingBuilder builder = new BindingBuilder<>(childView);
        builder.setBeanClass(ResourceReferenceMto.class);
        builder.bindViewProperty(2131362468, "name");
        // Each converter applies to the binding declared just before it, so the first view shows
        // the base name and the second shows the extension.
        builder.setLastConverter(new BaseNameFunction());
        builder.bindViewProperty(2131362192, "name");
        builder.setLastConverter(new ExtensionFunction());
        // The remove listener captures this row's reference, so a tap removes the matching entry.
        builder.bindValueResolver(new RemoveClickListener(attachment), ViewProperties.createClickEventWithCount(2131362629));
        builder.createBinding().reset(attachment);

        BindingBuilder enabledBinder = new BindingBuilder<>(childView);
        enabledBinder.setBeanClass(Boolean.class);

        ViewProperty enable = ViewProperty.ENABLED;
        enabledBinder.bindResolvers(new BeanResolver(), new ViewIdBinder(enable, 2131362468));
        enabledBinder.bindResolvers(new BeanResolver(), new ViewIdBinder(enable, 2131362192));
        enabledBinder.bindResolvers(new BeanResolver(), new ViewIdBinder(enable, 2131362629));
        // Enabled state is read once as the row is built, so rows pick up a later change only when
        // setAttachments rebuilds them.
        enabledBinder.createBinding().reset(isEnabled());

        addView(childView);
    }

    public final void initialize() {
        InjectorConfig graph = InjectionHelper.injectorConfig;
        InjectionHelper.injectInstance(this, getClass(), this);
        setOrientation(VERTICAL);
        // Starts hidden and is shown once the list becomes non-empty.
        ViewUtils.setVisibleOrGone(false, this);
        // A default listener is set so that removeListener is non-null before
        // setAttachmentRemoveListener is called.
        removeListener = new CommonUtils();
    }

    public List<ResourceReferenceMto> getAttachments() {
        return attachments;
    }

    public void setAttachmentRemoveListener(DismissCallback removeListener) {
        this.removeListener = removeListener;
    }

    public final void setAttachments(List<ResourceReferenceMto> newAttachments) {
        // Existing rows are dropped first, so each reference has exactly one row afterwards.
        removeAllViews();
        attachments = newAttachments;
        for (ResourceReferenceMto attachment : attachments) {
            addAttachmentView(attachment);
        }
        ViewUtils.setVisibleOrGone(attachments.size() > 0, this);
    }

    public static final class BaseNameFunction implements Converter {
        @Override
        public final Object convert(Object value) {
            String name = (String) value;
            // Keeps everything before the last dot: "report.v2.pdf" gives "report.v2", and a name
            // with no dot is returned unchanged.
            int dotIndex = name.lastIndexOf(".");
            if (dotIndex != -1) {
                return name.substring(0, dotIndex);
            }
            return name;
        }
    }

    public static final class ExtensionFunction implements Converter {
        @Override
        public final Object convert(Object value) {
            String name = (String) value;
            // The extension keeps its dot: "report.v2.pdf" gives ".pdf", and a name with no dot
            // gives an empty string.
            if (name.lastIndexOf(".") != -1) {
                return name.substring(name.lastIndexOf('.'));
            }
            return "";
        }
    }

    public final class RemoveClickListener implements OnClickListener {
        public final ResourceReferenceMto attachment;

        public RemoveClickListener(ResourceReferenceMto attachment) {
            this.attachment = attachment;
        }

        @Override
        public final void onClick(View v) {
            // List.remove drops the first entry equal to this reference. The listener is notified
            // before the rows are rebuilt from the same list.
            attachments.remove(attachment);
            removeListener.onDismiss();
            setAttachments(attachments);
        }
    }
}
