/*
 * Click handler for one portfolio row. It opens the security paper detail screen using the
 * adapter's context and passes the row holder's account and the clicked portfolio item.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.product.securitypaper.SecurityPaperDetailActivity;
import ru.belnovia.dbo.client.protocol.securitypaper.UserPortfolioItemMto;

public final class PortfolioItemClickListener implements View.OnClickListener {
    public final SecurityPaperAdapter adapter;
    public final SecurityPaperAdapter.PortfolioItemMapper holder;
    public final UserPortfolioItemMto input;

    public PortfolioItemClickListener(SecurityPaperAdapter adapter, SecurityPaperAdapter.PortfolioItemMapper holder, UserPortfolioItemMto input) {
        this.adapter = adapter;
        this.holder = holder;
        this.input = input;
    }

    @Override
    public final void onClick(View it) {
        SecurityPaperAdapter securityPaperAdapter = this.adapter;
        SecurityPaperAdapter.PortfolioItemMapper portfolioItemMapper = this.holder;
        UserPortfolioItemMto userPortfolioItemMto = this.input;
        // These checks use the names of the captured values, so a null capture fails here, before
        // any launch is attempted.
        Intrinsics.checkNotNullParameter(securityPaperAdapter, "this$0");
        Intrinsics.checkNotNullParameter(portfolioItemMapper, "this$1");
        Intrinsics.checkNotNullParameter(userPortfolioItemMto, "$input");

        int i = SecurityPaperDetailActivity.DEFAULT_VALUE;

        // The account is put first and the item second, both before start(), so the launched
        // screen receives both.
        ActivityLauncher2 launcher2 = new ActivityLauncher2(securityPaperAdapter.context, SecurityPaperDetailActivity.class);
        launcher2.put(portfolioItemMapper.account);
        launcher2.put(userPortfolioItemMto);
        launcher2.start();
    }
}
