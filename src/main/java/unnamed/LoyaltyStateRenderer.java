/*
 * Renders a cashback screen state onto the fragment's views. Loading shows the progress view and
 * hides both error and content. Loaded hides progress and error, shows content, sets the partners
 * and rebuilds the menu list. ErrorState shows the error view and hides progress and content. Any
 * other state leaves the views untouched, and every call returns Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;

public final class LoyaltyStateRenderer extends Lambda implements Function1 {
    public final CashbackFragment fragment;

    public LoyaltyStateRenderer(CashbackFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CashbackUiState cashbackUiState = (CashbackUiState) obj;
        if (cashbackUiState instanceof CashbackUiState.Loading) {
            CashbackFragmentBinding binding = this.fragment.getBinding();
            binding.progressView.setProgressVisibility(true);
            View view = binding.errorView;
            Intrinsics.checkNotNullExpressionValue(view, "errorView");
            // Hiding uses GONE, so the hidden view takes no layout space.
            view.setVisibility(View.GONE);
            view = binding.contentContainer;
            Intrinsics.checkNotNullExpressionValue(view, "contentContainer");
            view.setVisibility(View.GONE);
        } else if (cashbackUiState instanceof CashbackUiState.Loaded) {
            CashbackUiState.Loaded loaded = (CashbackUiState.Loaded) cashbackUiState;
            LoyaltyProgramMto program = loaded.program;
            CashbackFragment cashbackFragment = this.fragment;
            CashbackFragmentBinding binding2 = cashbackFragment.getBinding();
            // Across the three handled states exactly one of progress, content and error ends up
            // shown.
            binding2.progressView.setProgressVisibility(false);
            View view2 = binding2.contentContainer;
            Intrinsics.checkNotNullExpressionValue(view2, "contentContainer");
            view2.setVisibility(View.VISIBLE);
            view2 = binding2.errorView;
            Intrinsics.checkNotNullExpressionValue(view2, "errorView");
            view2.setVisibility(View.GONE);
            binding2.partners.setPartners(loaded.partners);
            CashbackMenuAdapter listBackedAdapter = cashbackFragment.getAdapter();
            // With no adapter the menu list is not rebuilt, even though the views above were
            // already updated.
            if (listBackedAdapter != null) {
                CashbackMenuDataProvider cashbackMenuDataProvider = cashbackFragment.cashbackMenuDataProvider;
                if (cashbackMenuDataProvider != null) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    Context context = (Context) cashbackMenuDataProvider.context;
                    // Items are added in a fixed order: program item, help, partner item, footer.
                    // A null program leaves only help and footer, so two rows instead of four.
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
                        // Each source builds its menu item here, and the full list is handed to
                        // the adapter in a single submitList call.
                        arrayList.add(((MenuItemSource) iterator.next()).createMenuItem());
                    }
                    listBackedAdapter.submitList(arrayList);
                } else {
                    // A provider that was never set makes this call throw instead of skipping the
                    // update; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("cashbackMenuDataProvider");
                    throw null;
                }
            }
        } else if (cashbackUiState instanceof CashbackUiState.ErrorState) {
            CashbackFragmentBinding binding3 = this.fragment.getBinding();
            binding3.progressView.setProgressVisibility(false);
            View view3 = binding3.errorView;
            Intrinsics.checkNotNullExpressionValue(view3, "errorView");
            view3.setVisibility(View.VISIBLE);
            View view4 = binding3.contentContainer;
            Intrinsics.checkNotNullExpressionValue(view4, "contentContainer");
            view4.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
