/*
 * Shows a SecurityPapersData as one list row per category, in the insertion order of its
 * papersByCategory map. Each row is a new SecurityPapersCategoryExpandableCell that gets the
 * account id, the favorite listener, the category name and that category's papers. Until data is
 * assigned, getCount reports zero, and getCategory and getItem throw IllegalStateException.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperCategoryMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SecurityPapersData;

public final class CategoryListAdapter extends CustomListView.BaseListAdapter<List<? extends SecurityPaperMto>> {

    public final Context context;
    public final String accountId;
    public final PaperActions.StatusChangeListener listener;
    /**
     * Assigned from outside by SecurityPaperListActivity.showPapers. Only categories that hold at
     * least one paper become keys, so the row count can be lower than the size of the category
     * list.
     */
    public SecurityPapersData data;

    public CategoryListAdapter(Context context, String accountId, SecurityPaperListActivity.FavoriteListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountId, "accountId");

        this.context = context;
        this.accountId = accountId;
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        SecurityPapersData searchResult = this.data;
        if (searchResult != null) {
            return new ArrayList(((LinkedHashMap) searchResult.papersByCategory).keySet()).size();
        }
        return 0;
    }

    public final SecurityPaperCategoryMto getCategory(int position) {
        SecurityPaperCategoryMto category = null;
        SecurityPapersData data = this.data;
        if (data != null) {
            // Keys are copied into a list so a position can index them. Position 1 picks the
            // second inserted category, and a position past the end throws
            // IndexOutOfBoundsException from ArrayList.get.
            category = (SecurityPaperCategoryMto) new ArrayList(((LinkedHashMap) data.papersByCategory).keySet()).get(position);
        }
        if (category != null) {
            return category;
        }
        throw new IllegalStateException("Illegal api usage. Adapter data is not set");
    }

    @Override
    public final List<SecurityPaperMto> getItem(int position) {
        List papers = null;
        SecurityPapersData data = this.data;
        if (data != null) {
            // Papers are looked up by the category at the same position, so getItem(i) and
            // getCategory(i) describe the same row.
            papers = (List) ((LinkedHashMap) data.papersByCategory).get(getCategory(position));
        }

        if (papers != null) {
            return papers;
        } else {
            throw new IllegalStateException("Illegal api usage. Adapter data is not set");
        }
    }

    @Override
    public final View getItemView(int position) {
        SecurityPapersCategoryExpandableCell categoryItem = new SecurityPapersCategoryExpandableCell(context, null, 0);
        categoryItem.setAccountId(accountId);
        categoryItem.setChangeStatusClickListener(listener);

        String name = getCategory(position).getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        categoryItem.setTitle(name);
        categoryItem.setData(getItem(position));
        return categoryItem;
    }
}
