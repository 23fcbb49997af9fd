/*
 * A pair of untyped values whose meaning depends on how the object was built. The static inflate
 * methods attach a layout to a parent, look up its required child views and pair them, throwing an
 * exception that names the first missing view. The other constructors pair a validator list with a
 * Context, Resources with a package name, or a value with the current thread. loadPrivateKey
 * expects a key alias and a KeyStore. Each instance method casts first and second to the types its
 * own construction path stores, so calling a method on an instance built another way fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.common.R;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.CompareOperatorMto;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.view.ComboImageView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import ru.belnovia.dbo.client.android.ui.view.mask.DecimalEditText;

public final class FieldViewBinding implements KeySupplier {
    public final Object first;
    public final Object second;

    public FieldViewBinding(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Inflating into a non-null parent attaches the layout to it, and the two views are then
     * searched for under parent. i always holds the ID being looked up, so the exception names the
     * first view that was not found. A null parent throws NullPointerException("parent") before
     * anything is inflated.
     */
    public static FieldViewBinding inflateDecimalField(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131558444, parent);
            int i = 2131362068;
            HidableTextView findViewById = (HidableTextView) ViewFinder.findViewByIdRecursive(2131362068, parent);
            if (findViewById != null) {
                i = 2131362780;
                DecimalEditText findViewById2 = (DecimalEditText) ViewFinder.findViewByIdRecursive(2131362780, parent);
                if (findViewById2 != null) {
                    return new FieldViewBinding(findViewById, findViewById2);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    /**
     * Follows the same inflate-then-require pattern, pairing the combo image view with the iconed
     * edit text.
     */
    public static FieldViewBinding inflateComboField(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131558485, parent);
            int i = 2131362042;
            ComboImageView findViewById = (ComboImageView) ViewFinder.findViewByIdRecursive(2131362042, parent);
            if (findViewById != null) {
                i = 2131362043;
                IconedEditText findViewById2 = (IconedEditText) ViewFinder.findViewByIdRecursive(2131362043, parent);
                if (findViewById2 != null) {
                    return new FieldViewBinding(findViewById, findViewById2);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    /**
     * Three views must be present, but only the image view and the frame layout are kept. The
     * custom-state text view is checked for existence and then dropped.
     */
    public static FieldViewBinding inflateCustomStateLayout(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131558752, parent);
            int i = 2131362468;
            CustomStateTextView customStateTextView = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362468, parent);
            if (customStateTextView != null) {
                i = 2131362782;
                ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(2131362782, parent);
                if (imageView != null) {
                    i = 2131362783;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362783, parent);
                    if (frameLayout != null) {
                        return new FieldViewBinding(imageView, frameLayout);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    /**
     * Pairs the frame layout with the tab layout, with the same missing-view and null-parent
     * handling as the other inflate methods.
     */
    public static FieldViewBinding inflateTabLayout(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(2131558823, parent);
            int i = 2131362052;
            FrameLayout findViewById = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362052, parent);
            if (findViewById != null) {
                i = 2131362793;
                TabLayout findViewById2 = (TabLayout) ViewFinder.findViewByIdRecursive(2131362793, parent);
                if (findViewById2 != null) {
                    return new FieldViewBinding(findViewById, findViewById2);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    /**
     * Records the thread that constructed the object as second.
     */
    public FieldViewBinding(Object first) {
        this.first = first;
        this.second = Thread.currentThread();
    }

    /**
     * Needs the constructorType 8 form, where first is the rule list. The group stores that same
     * list object, so rules added by addRule afterwards are visible to the group. A null list
     * fails the precondition before the group is marked initialized.
     */
    public ValidatorGroup buildCompositeValidator() {
        ArrayList validators = (ArrayList) this.first;
        ValidatorGroup compositeValidator = new ValidatorGroup();
        compositeValidator.initialized = false;
        Preconditions.checkNotNull(validators, "Can't create composite validator from null list of validators!");
        compositeValidator.validators = validators;
        compositeValidator.initialized = true;
        return compositeValidator;
    }

    /**
     * Resolves messageId to text through the Context held in second and appends a comparison
     * restriction to the list in first. This requires the constructorType 8 form.
     */
    public void addRule(CompareOperatorMto operator, Provider provider, int messageId, FlagSource flagSource) {
        ((ArrayList) this.first).add(new CompareRestriction(((Context) this.second).getString(messageId), operator, provider, flagSource));
    }

    /**
     * getIdentifier returns 0 when no string resource with that name exists in the package, so
     * this method returns null in that case instead of throwing.
     */
    public String getStringByName(String name) {
        Resources res = (Resources) this.first;
        String packageName = (String) this.second;
        int resourceIdentifier = res.getIdentifier(name, "string", packageName);
        if (resourceIdentifier == 0) {
            return null;
        }
        return res.getString(resourceIdentifier);
    }

    @Override
    public Object loadPrivateKey() {
        String keyAlias = (String) this.first;
        try {
            PrivateKey privateKey = (PrivateKey) ((KeyStore) this.second).getKey(keyAlias, null);
            Preconditions.checkNotNull(privateKey, "Key with alias '%s' does not exists.", keyAlias);
            return privateKey;
        } catch (KeyStoreException e) {
            throw new KeyStoreException2(e);
        } catch (UnrecoverableKeyException e) {
            throw new KeyStoreException2(e);
        } catch (NoSuchAlgorithmException e) {
            throw new KeyStoreException2(e);
        }
    }

    /**
     * constructorType 8 builds the validator form: an empty rule list plus the Context. Any other
     * value builds the resource-lookup form. That form takes its package name from a string
     * resource of the Play services common library, so getStringByName searches that package.
     */
    public FieldViewBinding(Context context, int constructorType) {
        switch (constructorType) {
            case 8:
                Preconditions.checkNotNull(context, "context must be not null!");
                this.second = context;
                this.first = new ArrayList();
                return;
            default:
                Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                this.first = resources;
                this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
        }
    }
}
