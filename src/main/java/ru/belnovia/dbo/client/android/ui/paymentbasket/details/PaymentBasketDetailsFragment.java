/*
 * Screen fragment for one basket's operations. onViewCreated builds one action object per command,
 * each bound to the basket id and registered with a result registry that starts activities through
 * this fragment. The list adapter reports check changes back through updateActionButton. Loading
 * goes through the view model: loadBasket asks it to refresh, and each state it emits is handed to
 * a fresh state handler built around this fragment. Results of finished operations arrive in
 * onActivityResult, which either closes the screen or reloads.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ActivityResultRegistry;
import unnamed.BasketAdapter;
import unnamed.BasketDetailsState;
import unnamed.BasketDetailsViewModel;
import unnamed.ClickAction4;
import unnamed.ClickHandler4;
import unnamed.ClickHandler5;
import unnamed.DeleteBasketOperation;
import unnamed.DeleteOperationsAction;
import unnamed.EditPaymentBasketAction;
import unnamed.Entity;
import unnamed.InjectionHelper;
import unnamed.OpenAddOperationScreenAction;
import unnamed.PayBasketTask;
import unnamed.PaymentBasketDetailsBinding;
import unnamed.PaymentBasketDetailsStateHandler;
import unnamed.TouchListener;
import unnamed.ViewClickHandler;

/**
 * Operations of one payment basket: pay or delete the checked ones, add operations, edit or
 * delete the basket. Any operation finished with RESULT_OK reloads the basket.
 */
public final class PaymentBasketDetailsFragment extends Fragment {
    /**
     * Argument key shared by newInstance and onViewCreated; both must use it for the id to arrive.
     */
    public static final String BASKET_ID = "basketId";
    public static final PaymentBasketDetailsCompanion companion = new PaymentBasketDetailsCompanion();

    /**
     * Assigned in onViewCreated after the injection call, so these instances replace anything set
     * into them earlier; they are null before the view exists.
     */
    public ActivityResultRegistry activityResultRegistry;
    public OpenAddOperationScreenAction openAddOperationScreenAction;
    public EditPaymentBasketAction editPaymentBasketAction;
    public DeleteBasketOperation deletePaymentBasketAction;
    public DeleteOperationsAction deleteOperationsAction;
    public PayBasketTask payOnPaymentBasketAction;
    public BasketAdapter detailsAdapter;
    private PaymentBasketDetailsBinding binding;
    private BasketDetailsViewModel viewModel;
    private String basketId;

    /**
     * Puts the id into the fragment's arguments, which the fragment manager keeps across
     * recreation; a null id is stored as it is.
     */
    public static final class PaymentBasketDetailsCompanion {
        public final PaymentBasketDetailsFragment newInstance(String basketId) {
            Bundle arguments = new Bundle();
            arguments.putString(BASKET_ID, basketId);
            PaymentBasketDetailsFragment fragment = new PaymentBasketDetailsFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    /**
     * Operations are started from the fragment, so their results come back to onActivityResult.
     */
    public final class FragmentStarter implements Entity {
        @Override
        public final Context getContext() {
            return requireContext();
        }

        @Override
        public final void startActivityForResult2(Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentBasketDetailsBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        InjectionHelper.injectInstance(this, PaymentBasketDetailsFragment.class, this);
        // requireArguments throws when the fragment was created without arguments, so it must be
        // built through newInstance.
        basketId = requireArguments().getString(BASKET_ID);
        activityResultRegistry = new ActivityResultRegistry(new FragmentStarter());

        // Every action gets the same basket id and is registered under a distinct name with the
        // one registry, which is also handed to the adapter below.
        openAddOperationScreenAction = new OpenAddOperationScreenAction(basketId);
        activityResultRegistry.registerView(openAddOperationScreenAction, "openAddOperationScreenAction");
        editPaymentBasketAction = new EditPaymentBasketAction(basketId);
        activityResultRegistry.registerView(editPaymentBasketAction, "editPaymentBasketAction");
        deleteOperationsAction = new DeleteOperationsAction(basketId);
        activityResultRegistry.registerView(deleteOperationsAction, "deleteOperationsAction");
        payOnPaymentBasketAction = new PayBasketTask(requireContext(), basketId);
        activityResultRegistry.registerView(payOnPaymentBasketAction, "payOnPaymentBasketAction");
        deletePaymentBasketAction = new DeleteBasketOperation(requireContext(), basketId);
        activityResultRegistry.registerView(deletePaymentBasketAction, "deletePaymentBasketAction");

        // The adapter calls back with a flag whenever checks change; the buttons follow it through
        // updateActionButton.
        detailsAdapter = new BasketAdapter(basketId, activityResultRegistry, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean hasSelection) {
                updateActionButton(hasSelection);
                return Unit.INSTANCE;
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(detailsAdapter);
        new ItemTouchHelper(new TouchListener()).attachToRecyclerView(binding.list);

        binding.toolbar.setActions(binding.actions);
        binding.actions.setOnClickListener(new ClickAction4(1, this));
        binding.addOperationButton.setOnClickListener(new ClickHandler4(2, this));
        binding.moveCheckedButton.setOnClickListener(new ViewClickHandler(3, this));
        binding.deleteCheckedButton.setOnClickListener(new ClickHandler5(3, this));
        // Starts with both buttons disabled, since nothing is checked before the first load.
        updateActionButton(false);
        // The view model must exist before loadBasket, which calls refresh on it; observing with
        // the view's lifecycle owner ties state delivery to this view rather than to the fragment.
        viewModel = new ViewModelProvider(this).get(BasketDetailsViewModel.class);
        viewModel.getDetailsFlow().observe(getViewLifecycleOwner(), this::applyState);
        loadBasket();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A deleted basket closes the screen; any other finished operation reloads the basket.
        if (resultCode == Activity.RESULT_OK && requestCode == deletePaymentBasketAction.requestCode) {
            // Sets RESULT_OK on the hosting activity so the screen that opened it learns that
            // something changed.
            requireActivity().setResult(Activity.RESULT_OK);
            navigateBack();
        } else if (resultCode == Activity.RESULT_OK) {
            requireActivity().setResult(Activity.RESULT_OK);
            loadBasket();
        }
    }

    public final void loadBasket() {
        viewModel.refresh(basketId);
    }

    public final void applyState(BasketDetailsState state) {
        // A new handler is built for each state and given this fragment.
        new PaymentBasketDetailsStateHandler(this).invoke(state);
    }

    public final PaymentBasketDetailsBinding getBinding9() {
        return binding;
    }

    public final void showProgress(boolean visible) {
        if (visible) {
            binding.progress.show();
        } else {
            binding.progress.hide();
        }
    }

    /**
     * The text is set even when hiding it, so messageRes must be a valid string resource in both
     * cases.
     */
    public final void showErrorMessage(int messageRes, boolean visible) {
        binding.errorText.setText(messageRes);
        binding.errorText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setContentVisible(boolean visible) {
        binding.content.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The pay and delete buttons act on the checked operations, so they are enabled only while
     * some are checked.
     */
    public final void updateActionButton(boolean enabled) {
        // Needs both the flag and a non-empty selection: for example, true with no checked items
        // still disables both buttons; the null check covers calls made before the adapter exists.
        boolean hasSelection = enabled && detailsAdapter != null && !detailsAdapter.selectedItems.isEmpty();
        binding.moveCheckedButton.setEnabled(hasSelection);
        binding.deleteCheckedButton.setEnabled(hasSelection);
    }

    public final void navigateBack() {
        // Finishes the whole activity, since this fragment is its only content.
        requireActivity().finish();
    }
}
