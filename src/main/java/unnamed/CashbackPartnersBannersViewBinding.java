/*
 * inflate adds the banner layout into parent, then looks up the pager, its tab indicator and the
 * banners text, in that order. Each id goes into missingId before it is sought, so a missing view
 * raises a NullPointerException naming that view. When all three are found, they are stored with
 * parent as root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the loyalty partners' banner pager: the pager, its page indicator and the message
 * shown instead of banners.
 */
public final class CashbackPartnersBannersViewBinding {

    public final ViewGroup root;

    public final ViewPager viewPager;

    public final TabLayout indicator;

    public final TextView tvBanners;

    public CashbackPartnersBannersViewBinding(ViewGroup root, ViewPager viewPager, TabLayout indicator, TextView tvBanners) {
        this.root = root;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.tvBanners = tvBanners;
    }

    /**
     * Inflates the banners into the parent, which becomes the binding's root.
     */
    public static CashbackPartnersBannersViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is not checked. With a null parent the inflated view attaches to nothing, and the
        // first findViewById on parent throws NullPointerException.
        inflater.inflate(R.layout.cashback_partners_banners_view, parent);
        int missingId = R.id.viewPager;
        ViewPager viewPager = parent.findViewById(missingId);
        if (viewPager != null) {
            missingId = R.id.indicator;
            TabLayout indicator = parent.findViewById(missingId);
            if (indicator != null) {
                missingId = R.id.tvBanners;
                TextView tvBanners = parent.findViewById(missingId);
                if (tvBanners != null) {
                    return new CashbackPartnersBannersViewBinding(parent, viewPager, indicator, tvBanners);
                }
            }
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
