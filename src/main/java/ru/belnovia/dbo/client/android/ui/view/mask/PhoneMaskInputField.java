/*
 * A phone number field: a masked digit input, an icon view and a text line that shows the name of
 * a contact whose number matches. Each change to the text cancels the previous lookup, and edits
 * made outside setSingleItem start a background ContactLookupTask whose result fills or clears the
 * name line. setup supplies the starter and request code that pickContact uses to open the system
 * phone picker, and onResult reads the chosen phone rows back. If several rows come back, a dialog
 * asks which number to use. settingValue is raised while a picked value is written, so that write
 * starts no lookup of its own.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Pair;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.view.CustomStateLinearLayout;

import unnamed.AlertDialogHelper;
import unnamed.SimpleTextWatcher;
import unnamed.ClickActionHandler;
import unnamed.ContextAware;
import unnamed.Entity;
import unnamed.IdentifiedView;
import unnamed.FixedChar;
import unnamed.ItemViewBinding;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.PhoneMaskText;
import unnamed.IoUtils;
import unnamed.OnPhonePickedListener;
import unnamed.ParameterUtils;
import unnamed.PermissionCheck;
import unnamed.PermissionManager;
import unnamed.PermissionRequirement;
import unnamed.ViewUtils;
import unnamed.StringUtils;
import unnamed.TaskBase;

@PermissionRequirement(Manifest.permission.READ_CONTACTS)
public class PhoneMaskInputField extends CustomStateLinearLayout implements IdentifiedView, ContextAware {

    public static final Logger2 LOG = LoggerFactory.getLogger(PhoneMaskInputField.class);

    // styleable attributes: lookup button visibility, mask
    public static final int[] attributeIds = new int[]{
        R.attr.showIcon,
        R.attr.mask
    };

    /**
     * Inflated during field initialisation, which runs after the superclass constructor and before
     * init, which depends on it.
     */
    public final ItemViewBinding binding = ItemViewBinding.inflate(LayoutInflater.from(getContext()), this);

    /**
     * Null until setup is called; pickContact uses it to launch the picker.
     */
    public Entity activityStarter;

    /**
     * Compared in onResult so that only the result of this field's own picker request is handled.
     */
    public int requestCode;

    /**
     * -1 means no limit. init calls setMask, which recounts it, so it is at least 0 once
     * construction ends.
     */
    public int maxDigits = -1;

    /**
     * True only while setSingleItem runs; the watcher then cancels any pending lookup but starts
     * no new one.
     */
    public boolean settingValue;

    public PermissionManager component;

    /**
     * The most recent lookup. The watcher cancels it before the next one starts, and the task
     * clears it when cancelled only if it is still this value.
     */
    public AsyncTask<?, ?, ?> lookupTask = null;

    /**
     * Each listener is notified after every setSingleItem call, including one with a null item.
     */
    public final ArrayList<OnPhonePickedListener> listeners = new ArrayList<>();

    public PhoneMaskInputField(Context context) {
        super(context);
        init(null);
    }

    public PhoneMaskInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PhoneMaskInputField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Static route to the private setter, used by ContactLookupTask, which is a static nested
     * class.
     */
    public static void applyContactName(PhoneMaskInputField view, String name) {
        view.setContactName(name);
    }

    /**
     * Static route to the private setter, used by the choice dialog in onResult.
     */
    public static void applySingleItem(PhoneMaskInputField view, Pair<String, String> item) {
        view.setSingleItem(item);
    }

    @PermissionCheck(Manifest.permission.READ_CONTACTS)
    private void pickContact(int which) {
        if (which == 0) {
            final Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

            // If no activity can handle the pick intent, the failure is logged and the field is
            // left unchanged.
            try {
                activityStarter.startActivityForResult2(contactPickerIntent, requestCode);
            } catch (ActivityNotFoundException e) {
                LOG.warn("Unable to pick contact.", e);
            }
        } else {
            AlertDialogHelper.showMessage(getContext(), getContext().getString(2131886362));
        }
    }

    /**
     * Builds (number, name) pairs in cursor order. The flag selects PhoneLookup.NUMBER for
     * filter-URI queries and Data.DATA1 for Phone table queries. A null cursor yields an empty
     * list. getColumnIndexOrThrow fails if a column is missing from the projection; the cursor is
     * closed on that path too, and the error is rethrown.
     */
    public static ArrayList<Pair<String, String>> readContacts(Cursor cursor, boolean nameAsLookupValue) {
        final ArrayList<Pair<String, String>> result = new ArrayList<>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    final String number = cursor.getString(cursor.getColumnIndexOrThrow(nameAsLookupValue
                            ? ContactsContract.PhoneLookup.NUMBER
                            : ContactsContract.Data.DATA1));

                    final String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                    result.add(new Pair<>(number, name));
                }
            } catch (Throwable e) {
                if (!ViewUtils.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
                    cursor.close();
                } else {
                    IoUtils.closeQuietly(cursor);
                }
                throw e;
            }
        }
        // Normal exit: the fully read cursor is closed in the same version-dependent way as on the
        // error path.
        if (!ViewUtils.isApiAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            IoUtils.closeQuietly(cursor);
        }
        return result;
    }

    private void setContactName(String value) {
        // A null name clears the line rather than passing null to setText.
        binding.hidableText.setText(value == null ? "" : value);
    }

    private void setSingleItem(Pair<String, String> item) {
        // Raised before setEnteredValue so the text change made here starts no lookup; it is
        // lowered after the listeners run.
        settingValue = true;
        setEnteredValue(item != null ? item.first : "");
        final DigitMaskFormatterEditText input = binding.maskedInput;
        final PhoneMaskText formatter = input.formatter;
        // The name is shown only if a non-blank value ended up in the input. With a null item the
        // digits are cleared but the name line is left as it was.
        if (!StringUtils.isBlank(formatter != null ? formatter.getUnmasked() : input.getEnteredValue())) {
            setContactName(item != null ? item.second : null);
        }
        for (final OnPhonePickedListener listener : listeners) {
            listener.onPhonePicked();
        }
        settingValue = false;
    }

    /**
     * The steps run in order: input type, the default mask, the icon click handler, then XML
     * attributes that may replace the mask or hide the icon. The lookup watcher is attached last,
     * so text changes made by setMask here start no lookup.
     */
    public final void init(AttributeSet attributeSet) {

        setOrientation(LinearLayout.VERTICAL);

        final ItemViewBinding _binding = binding;
        _binding.maskedInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        // Applied before the attributes are read so a mask attribute can override it; this call
        // also sets maxDigits.
        setMask("+7 (999) 999-99-99");

        _binding.iconView.setOnClickListener(new ClickActionHandler(4, this));
        settingValue = false;

        if (attributeSet != null) {
            final TypedArray styled = getContext().obtainStyledAttributes(attributeSet, attributeIds, 0, 0);
            final TypedValue value = new TypedValue();
            for (int i = 0; i < styled.getIndexCount(); i++) {
                final int attrIndex = styled.getIndex(i);

                styled.getValue(attrIndex, value);

                switch (attributeIds[attrIndex]) {
                    case R.attr.mask:
                        setMask(value.string.toString());
                        break;

                    case R.attr.showIcon:
                        // For a boolean attribute, data is non-zero when the value is true.
                        ViewUtils.setVisibleOrGone(value.data != 0, _binding.iconView);
                        break;

                    default:
                        // just continue
                }
            }
            // The TypedArray from obtainStyledAttributes must be recycled after use.
            styled.recycle();
        }

        _binding.maskedInput.addTextChangedListener(new ContactLookupWatcher());
    }

    public String getEnteredValue() {
        return binding.maskedInput.getEnteredValue();
    }

    @Deprecated
    public CustomMaskFormatterEditText getPhoneInput() {
        return binding.maskedInput;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        if (this.requestCode == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                final Uri contactData = data.getData();
                final long contactId = ContentUris.parseId(contactData);
                final ArrayList<Pair<String, String>> contacts = readContacts(
                        getContext().getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[]{
                                        ContactsContract.Data.DATA1,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                                ContactsContract.CommonDataKinds.Phone._ID + " = ?",
                                new String[]{Long.toString(contactId)},
                                null
                        ),
                        false
                );
                if (contacts.size() > 1) {
                    // The dialog items are the phone numbers, the first element of each pair.
                    final ArrayList<CharSequence> names = new ArrayList<>();
                    for (final Pair<String, String> contact : contacts) {
                        names.add(contact.first);
                    }
                    new AlertDialog.Builder(getContext())
                            .setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the position in the list, which has the same order
                                    // as contacts.
                                    final Pair<String, String> contact = contacts.get(which);
                                    applySingleItem(PhoneMaskInputField.this, contact);
                                }
                            })
                            .show();
                } else {
                    setSingleItem(contacts.isEmpty() ? null : contacts.get(0));
                }
            }
        }
    }

    @Override
    public void setContext(PermissionManager manager) {
        component = ParameterUtils.buildWithContext(this, manager, getContext(), PhoneMaskInputField.class);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.maskedInput.setEnabled(enabled);
        binding.iconView.setEnabled(enabled);
    }

    /**
     * Keeps only digit characters, so spaces, brackets, dashes and "+" are dropped, and then keeps
     * only the last maxDigits of them. Example: if maxDigits is 10, "+7 (912) 345-67-89" gives
     * "79123456789", which has 11 digits, and the last 10, "9123456789", are stored.
     */
    public void setEnteredValue(String value) {
        if (value == null) {
            value = "";
        }

        final StringBuilder builder = new StringBuilder();

        for (int i = 0; i < value.length(); i++) {
            final boolean valueIsDigit;
            final String token = Character.toString(value.charAt(i));
            if (StringUtils.isBlank(token)) {
                valueIsDigit = false;
            } else {
                boolean digit = true;
                for (int j = 0; j < token.length(); j++) {
                    if (!Character.isDigit(token.charAt(j))) {
                        digit = false;
                        break;
                    }
                }
                valueIsDigit = digit;
            }
            if (valueIsDigit) {
                builder.append(value.charAt(i));
            }
        }

        String digits = builder.toString();
        // Trimming from the front keeps the tail, so extra leading digits are the ones lost. A
        // negative maxDigits means no trimming.
        if (maxDigits >= 0) {
            digits = digits.substring(Math.max(0, digits.length() - maxDigits));
        }
        binding.maskedInput.setEnteredValue(digits);
    }

    @Override
    public void setError(boolean error) {
        super.setError(error);
        binding.maskedInput.setError(error);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        if (focusable) {
            binding.maskedInput.setFocusableInTouchMode(true);
        }
    }

    /**
     * A blank mask is ignored, and both the current mask and maxDigits stay as they were.
     * Otherwise maxDigits becomes the number of mask elements that are not FixedChar, which is the
     * count of digits the user can enter.
     */
    public void setMask(String mask) {
        if (StringUtils.isBlank(mask)) {
            return;
        }
        Preconditions.checkArgument(mask != null && !mask.isEmpty(), "Mask String must be not empty!");
        binding.maskedInput.setMask(mask);

        maxDigits = 0;
        for (int i = 0; i < binding.maskedInput.getMask().elements.size(); i++) {
            if (!(binding.maskedInput.getMask().elementAt(i) instanceof FixedChar)) {
                maxDigits++;
            }
        }
    }

    @Override
    public void setup(Entity starter, int code) {
        requestCode = code;
        activityStarter = starter;
    }

    /**
     * Any running lookup is cancelled on each change, so only the newest text can fill the name
     * line.
     */
    public final class ContactLookupWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            if (lookupTask != null && !lookupTask.isCancelled()) {
                lookupTask.cancel(true);
            }
            if (!settingValue) {
                final PhoneMaskInputField field = PhoneMaskInputField.this;
                final ContactLookupTask task = new ContactLookupTask(field);
                lookupTask = task;
                ViewUtils.executeTask(task, new String[]{getEnteredValue()});
            }
        }
    }

    /**
     * Reads the field through targetRef, which can yield null. It queries the PhoneLookup filter
     * URI for the entered number and returns the first (number, name) match, or null if there is
     * none.
     */
    public static final class ContactLookupTask extends TaskBase<PhoneMaskInputField, String, Pair<String, String>> {

        public ContactLookupTask(PhoneMaskInputField target) {
            super(target);
        }

        @Override
        public final Pair<String, String> runInBackground(String... params) {
            final String phoneNumber = params[0];
            final PhoneMaskInputField field = (PhoneMaskInputField) targetRef.get();

            Pair<String, String> contact = null;

            // With no field or a blank number, no query runs and the result is null, which
            // onResult turns into an empty name line.
            if (field != null && !StringUtils.isBlank(phoneNumber)) {
                Cursor cursor = field.getContext().getContentResolver().query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)),
                    new String[]{ContactsContract.PhoneLookup.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    null,
                    null,
                    null
                );

                final ArrayList<Pair<String, String>> contacts = readContacts(cursor, true);
                if (!contacts.isEmpty()) {
                    contact = contacts.get(0);
                }
            }
            return contact;
        }

        @Override
        public final void onTargetCancelled(PhoneMaskInputField target) {
            final PhoneMaskInputField field = target;
            // Clears the field's reference only if no newer task has replaced this one.
            if (this == field.lookupTask) {
                field.lookupTask = null;
            }
        }

        @Override
        public final void onResult(PhoneMaskInputField target, Pair<String, String> result) {
            final PhoneMaskInputField field = target;
            final Pair<String, String> contact = result;
            // A null result clears the name line, so a stale name does not stay after the number
            // stops matching a contact.
            if (contact != null) {
                applyContactName(field, contact.second);
            } else {
                field.binding.hidableText.setText(null);
            }
        }
    }
}
