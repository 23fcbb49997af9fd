/*
 * Inflates the bank contacts layout and resolves its ten views into public final fields: nine
 * TextView entries and one FrameLayout, all found by id under a LinearLayout root. bind searches
 * for them in declaration order and stops at the first absent one with a NullPointerException
 * whose message comes from missing. Field names match the ids one to one, so renaming an id in the
 * layout needs the same rename here. A view under one of these ids that is not of the declared
 * type makes bind throw ClassCastException rather than the missing view message.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;

/**
 * Привязка разметки контактов банка: звонок, сайты, соцсети, почта, чат поддержки и скрытая
 * отправка журналов.
 */
public final class LayoutBankContactsViewBinding {

    public final LinearLayout root;

    public final TextView bankContactsBtnCall;

    public final TextView bankContactsBtnPhone;

    public final TextView bankContactsBtnSiteTb;

    public final TextView bankContactsBtnSiteSngb;

    public final TextView bankContactsBtnVk;

    public final TextView bankContactsBtnTelegram;

    public final TextView bankContactsBtnContacts;

    public final TextView supportChat;

    public final FrameLayout supportChatHiddenContainer;

    public final TextView supportChatHidden;

    public LayoutBankContactsViewBinding(LinearLayout root, TextView bankContactsBtnCall,
            TextView bankContactsBtnPhone, TextView bankContactsBtnSiteTb,
            TextView bankContactsBtnSiteSngb, TextView bankContactsBtnVk,
            TextView bankContactsBtnTelegram, TextView bankContactsBtnContacts,
            TextView supportChat, FrameLayout supportChatHiddenContainer,
            TextView supportChatHidden) {
        this.root = root;
        this.bankContactsBtnCall = bankContactsBtnCall;
        this.bankContactsBtnPhone = bankContactsBtnPhone;
        this.bankContactsBtnSiteTb = bankContactsBtnSiteTb;
        this.bankContactsBtnSiteSngb = bankContactsBtnSiteSngb;
        this.bankContactsBtnVk = bankContactsBtnVk;
        this.bankContactsBtnTelegram = bankContactsBtnTelegram;
        this.bankContactsBtnContacts = bankContactsBtnContacts;
        this.supportChat = supportChat;
        this.supportChatHiddenContainer = supportChatHiddenContainer;
        this.supportChatHidden = supportChatHidden;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutBankContactsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBankContactsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and attaches below, so the root still gets layout params
        // generated from parent.
        View view = inflater.inflate(R.layout.layout_bank_contacts_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. Attaching happens before bind,
            // so a bind that throws leaves the view in parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static LayoutBankContactsViewBinding bind(View rootView) {
        // missingId is reassigned before each of the ten lookups, so the throw names exactly the
        // view that came back null. With supportChat absent, the seven contact entries before it
        // were found and the message names supportChat.
        int missingId;
        missingId = R.id.bankContactsBtnCall;
        TextView bankContactsBtnCall = rootView.findViewById(missingId);
        if (bankContactsBtnCall == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.bankContactsBtnPhone;
        TextView bankContactsBtnPhone = rootView.findViewById(missingId);
        if (bankContactsBtnPhone == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.bankContactsBtnSiteTb;
        TextView bankContactsBtnSiteTb = rootView.findViewById(missingId);
        if (bankContactsBtnSiteTb == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.bankContactsBtnSiteSngb;
        TextView bankContactsBtnSiteSngb = rootView.findViewById(missingId);
        if (bankContactsBtnSiteSngb == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.bankContactsBtnVk;
        TextView bankContactsBtnVk = rootView.findViewById(missingId);
        if (bankContactsBtnVk == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.bankContactsBtnTelegram;
        TextView bankContactsBtnTelegram = rootView.findViewById(missingId);
        if (bankContactsBtnTelegram == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.bankContactsBtnContacts;
        TextView bankContactsBtnContacts = rootView.findViewById(missingId);
        if (bankContactsBtnContacts == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.supportChat;
        TextView supportChat = rootView.findViewById(missingId);
        if (supportChat == null) {
            throw missing(rootView, missingId);
        }
        // The container and the text after it are two separate required ids; a layout that drops
        // either one fails here.
        missingId = R.id.supportChatHiddenContainer;
        FrameLayout supportChatHiddenContainer = rootView.findViewById(missingId);
        if (supportChatHiddenContainer == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.supportChatHidden;
        TextView supportChatHidden = rootView.findViewById(missingId);
        if (supportChatHidden == null) {
            throw missing(rootView, missingId);
        }
        // Reached only when all ten views are found; casting rootView to LinearLayout is the last
        // check.
        return new LayoutBankContactsViewBinding((LinearLayout) rootView, bankContactsBtnCall,
                bankContactsBtnPhone, bankContactsBtnSiteTb, bankContactsBtnSiteSngb,
                bankContactsBtnVk, bankContactsBtnTelegram, bankContactsBtnContacts, supportChat,
                supportChatHiddenContainer, supportChatHidden);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName returns the name in package:type/entry form, so the message carries the
        // full id name; for example, it ends in :id/bankContactsBtnVk when that view is absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
