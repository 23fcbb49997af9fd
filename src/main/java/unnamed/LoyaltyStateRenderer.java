package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;

/**
 * Shows exactly one of the progress, content or error views for each state; any other state
 * changes nothing.
 */
public final class LoyaltyStateRenderer extends sX implements yJ {
    public final CashbackFragment fragment;

    public LoyaltyStateRenderer(CashbackFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object o(Object obj) {
        CashbackUiState cashbackUiState = (CashbackUiState) obj;
        if (cashbackUiState instanceof CashbackUiState.Loading) {
            LoyaltyViewHolder binding = this.fragment.getBinding17();
            binding.progressView.setProgressVisibility(true);
            View view = binding.errorView;
            PR.e("errorView", view);
            // 8 is View.GONE and 0 is View.VISIBLE, so hiding uses GONE and the hidden view takes
            // no layout space.
            view.setVisibility(8);
            view = binding.contentContainer;
            PR.e("contentContainer", view);
            view.setVisibility(8);
        } else if (cashbackUiState instanceof CashbackUiState.Loaded) {
            CashbackUiState.Loaded loaded = (CashbackUiState.Loaded) cashbackUiState;
            LoyaltyProgramMto program = loaded.program;
            CashbackFragment cashbackFragment = this.fragment;
            LoyaltyViewHolder binding2 = cashbackFragment.getBinding17();
            binding2.progressView.setProgressVisibility(false);
            View view2 = binding2.contentContainer;
            PR.e("contentContainer", view2);
            view2.setVisibility(0);
            view2 = binding2.errorView;
            PR.e("errorView", view2);
            view2.setVisibility(8);
            binding2.partnersView.setPartners(loaded.partners);
            ListBackedAdapter listBackedAdapter = cashbackFragment.adapter;
            // With no adapter the menu is left as it was, but the views above still switch to
            // content.
            if (listBackedAdapter != null) {
                CashbackMenuDataProvider cashbackMenuDataProvider = cashbackFragment.cashbackMenuDataProvider;
                if (cashbackMenuDataProvider != null) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    // Menu order is fixed: source item, help, partner item, footer. Help and
                    // footer are always added, while the source and partner items need a non-null
                    // program.
                    Context context = (Context) cashbackMenuDataProvider.context;
                    if (program != null) {
                        arrayList2.add(new CashbackMenuItemSource(context, program));
                    }
                    arrayList2.add(new HelpItem(context));
                    if (program != null) {
                        arrayList2.add(new PartnerItem(context, program, (Action) cashbackMenuDataProvider.action));
                    }
                    arrayList2.add(new FooterItem(context));
                    Iterator iterator = arrayList2.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(((MenuItem2) iterator.next()).createMenuItem());
                    }
                    listBackedAdapter.setItems(arrayList);
                } else {
                    PR.l("cashbackMenuDataProvider");
                    // A present adapter with no menu provider ends in a thrown
                    // NullPointerException.
                    throw null;
                }
            }
        } else if (cashbackUiState instanceof CashbackUiState.ErrorState) {
            LoyaltyViewHolder binding3 = this.fragment.getBinding17();
            binding3.progressView.setProgressVisibility(false);
            View view3 = binding3.errorView;
            PR.e("errorView", view3);
            view3.setVisibility(0);
            View view4 = binding3.contentContainer;
            PR.e("contentContainer", view4);
            view4.setVisibility(8);
        }
        return yF0.a;
    }
}
