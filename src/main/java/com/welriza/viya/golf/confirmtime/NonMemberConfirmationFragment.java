/*
 * Shows the confirmation screen for a non-member booking by loading its transaction details from a
 * reference ID. onViewCreated reads the coupon-flow flag, the origin, the reference ID and a
 * BookingModification2. setupScreen starts TransactionDetailsViewModel.loadTransactionDetails and
 * observes the response LiveData. handleResponse maps each Resource status to a showState call,
 * which toggles three visibility LiveData fields. On success, bindBookingDetails fills the price,
 * card, points and date rows and writes the available balance into the stored UserSession. Back
 * navigation depends on the origin and coupon flag, and the calendar button follows the same
 * permission flow as the member screen, using BookingPriceUseCase.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.coupon.detail.HomeFragment;
import com.welriza.viya.databinding.DetailBinding2;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.teetime.viewmodel.TransactionDetailsViewModel;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.transactions.golf.presentation.view.adapter.NonMemberBookingAdapter;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import kotlin.Lazy;

/**
 * Implements only the permission callback; error dialogs here are shown without a result callback.
 */
public class NonMemberConfirmationFragment extends BaseFragment implements View.OnClickListener, HomeActivity.PermissionResults {

    DetailBinding2 binding;
    /**
     * getBoolean returns false when the key is absent, so a missing flag means the normal flow.
     */
    private boolean isComingFromCouponFlow;
    private HideBottomNavigation hideBottomNavigation;
    /**
     * Koin resolves these lazily; onDestroyView clears the view model's disposables.
     */
    private Lazy<TransactionDetailsViewModel> bookingDetailsViewModel = KoinJavaComponent.inject(TransactionDetailsViewModel.class);
    private Lazy<BookingPriceUseCase> paymentViewModel = KoinJavaComponent.inject(BookingPriceUseCase.class);
    private BookingModification2 bookingObject;
    private Activity activity;
    /**
     * referenceId is passed straight to loadTransactionDetails and is null if the argument is
     * missing.
     */
    private String comeFrom, referenceId;

    /**
     * Writes the origin into the caller's bundle, so the bundle must not be one that is still in
     * use elsewhere.
     */
    private void openTransactions(Bundle data) {
        ((HomeActivity) activity).selectBottomTab(4);
        Fragment fragment = new TransactionTabsFragment();
        data.putString("IS_COME_FROM", "COMING_CONFIRMATION");
        fragment.setArguments(data);
        openFragment(fragment);
    }

    private void observeBookingDetails() {
        // observeForever is not tied to this fragment's lifecycle: the observer receives every
        // later value until it is removed, and each value is handled through the current binding.
        bookingDetailsViewModel.getValue().getResponse().observeForever(detailsResource -> {
            handleResponse(detailsResource);
        });
    }

    private void setupBookingDetailsAdapter(BookingSummary transactionDetails) {

        // The third adapter argument is passed as null; the list comes from the booking summary.
        NonMemberBookingAdapter bookingDetailsAdapter = new NonMemberBookingAdapter(getContext(), transactionDetails.getBookingList(), null);
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
        binding.itemList.setAdapter(bookingDetailsAdapter);

    }

    private void bindBookingDetails(BookingSummary transactionDetails) {
        setupBookingDetailsAdapter(transactionDetails);
        // Amounts arrive as strings: each is parsed with FormatUtils.parseDouble and then
        // grouping-formatted before the currency code is prepended.
        String totalPrice = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getTotalPrice()));
        binding.statusText.setText(transactionDetails.getCurrencyCode() + " " + totalPrice);

        // The null check comes first so the equals call below never runs on null; the three zero
        // comparisons all test the same double 0.0. The original-price row therefore shows only
        // for a non-empty value that parses to something other than zero.
        if (transactionDetails.getOriginalPrice()==null) {
            binding.nameText.setVisibility(View.GONE);
            binding.phoneText.setVisibility(View.GONE);
        } else if (!transactionDetails.getOriginalPrice().equals("") && FormatUtils.INSTANCE.parseDouble(transactionDetails.getOriginalPrice()) != 0.00 && FormatUtils.INSTANCE.parseDouble(transactionDetails.getOriginalPrice()) != 0.000 && FormatUtils.INSTANCE.parseDouble(transactionDetails.getOriginalPrice()) != 0.0000) {

            binding.nameText.setVisibility(View.VISIBLE);
            binding.phoneText.setVisibility(View.VISIBLE);

            String originalPrice = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getOriginalPrice()));
            binding.phoneText.setText(transactionDetails.getCurrencyCode() + " " + originalPrice);
        } else {
            binding.nameText.setVisibility(View.GONE);
            binding.phoneText.setVisibility(View.GONE);
        }

        // Modification charges follow the same null, non-zero and non-empty rule, showing both
        // footer views only when a charge remains.
        if (transactionDetails.getModificationCharges()==null) {
            binding.footerText.setVisibility(View.GONE);
            binding.footerValueText.setVisibility(View.GONE);
        } else if (FormatUtils.INSTANCE.parseDouble(transactionDetails.getModificationCharges()) != 0.00 && FormatUtils.INSTANCE.parseDouble(transactionDetails.getModificationCharges()) != 0.000 && FormatUtils.INSTANCE.parseDouble(transactionDetails.getModificationCharges()) != 0.0000 && !transactionDetails.getModificationCharges().equals("")) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.footerValueText.setVisibility(View.VISIBLE);
            String modificationCharges = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getModificationCharges()));
            binding.footerValueText.setText(transactionDetails.getCurrencyCode() + " " + modificationCharges);

        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.footerValueText.setVisibility(View.GONE);
        }


        // A negative balance to pay is shown as a non-refundable amount using its absolute value,
        // so "-50" is displayed as the formatted value of 50.
        if (FormatUtils.INSTANCE.parseDouble(transactionDetails.getBalanceToPay()) < 0) {
            binding.discountText.setText(getResources().getString(R.string.non_refundable_amount));
            double nonRefundable = Math.abs(FormatUtils.INSTANCE.parseDouble(transactionDetails.getBalanceToPay()));
            String formattedNonRefundable = FormatUtils.INSTANCE.formatGroupedDecimal(nonRefundable);

            binding.taxText.setText(transactionDetails.getCurrencyCode() + " " + formattedNonRefundable);
        } else {
            // Both branches use the "balance paid" label; a MODIFY origin shows balanceToPay, and
            // any other origin shows balancePaid.
            if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {

                binding.discountText.setText(getResources().getString(R.string.balance_paid));
                String formattedBalance = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getBalanceToPay()));
                binding.taxText.setText(transactionDetails.getCurrencyCode() + " " + formattedBalance);
            } else {
                binding.discountText.setText(getResources().getString(R.string.balance_paid));
                String formattedBalancePaid = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getBalancePaid()));
                binding.taxText.setText(transactionDetails.getCurrencyCode() + " " + formattedBalancePaid);
            }
        }


        // The savings line appears only for a value above zero; zero, negative or
        // unparseable-to-positive values hide it.
        if (FormatUtils.INSTANCE.parseDouble(transactionDetails.getSavingCurrency()) > 0) {
            binding.thankText.setVisibility(View.VISIBLE);

            String formattedSaving = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getSavingCurrency()));
            binding.thankText.setText(getResources().getString(R.string.you_are_saving) + " " + transactionDetails.getCurrencyCode() + " " + formattedSaving);
        } else {
            binding.thankText.setVisibility(View.GONE);
        }


        if (FormatUtils.INSTANCE.parseDouble(transactionDetails.getEarnPoints()) > 0) {
            binding.earnText.setVisibility(View.VISIBLE);
            // Earned points are inserted as the raw string, not reformatted like the currency
            // amounts.
            binding.earnText.setText(getResources().getString(R.string.you_have_earned) + " " + transactionDetails.getEarnPoints() + " " + getString(R.string.points));
        } else {
            binding.earnText.setVisibility(View.GONE);
        }

        // get(0) relies on handleResponse calling this method only after confirming the booking
        // list has items; only the first booking's first card is shown, with the number reduced to
        // its last four characters.
        List<CardDetails> cardDetails = transactionDetails.getBookingList().get(0).getCardDetails();
        if (TextHelper.hasItems(cardDetails)) {
            binding.cardNumberLabel.setVisibility(View.VISIBLE);
            binding.cardTypeText.setVisibility(View.VISIBLE);
            binding.cardEndingText.setVisibility(View.VISIBLE);
            binding.cardTypeText.setText(cardDetails.get(0).getCardType());
            String formattedCardNum = TextHelper.getLastFourChars(cardDetails.get(0).getCardNumber());
            binding.cardEndingText.setText(getResources().getString(R.string.ending_in) + " " + formattedCardNum);
        } else {
            binding.cardNumberLabel.setVisibility(View.GONE);
            binding.cardTypeText.setVisibility(View.GONE);
            binding.cardEndingText.setVisibility(View.GONE);
        }

        // The session's point balance worth is overwritten with this response's available balance
        // and saved, and the via-points row below reads it back from the stored session.
        UserSession userSession = PreferenceStore.INSTANCE.getSession();
        userSession.setPointBalanceWorth(FormatUtils.INSTANCE.parseDouble(transactionDetails.getAvailableBalance()));
        PreferenceStore.INSTANCE.saveSession(userSession);

        // Points spent are shown as a negative amount, for example the code followed by " -" and
        // the formatted value. This branch also makes cardNumberLabel visible even when no card is
        // listed.
        if (transactionDetails.getViaPointsCurrency()==null) {
            binding.dateText.setVisibility(View.GONE);
        } else if (!transactionDetails.getViaPointsCurrency().equals("") && FormatUtils.INSTANCE.parseDouble(transactionDetails.getViaPointsCurrency()) != 0.00 && FormatUtils.INSTANCE.parseDouble(transactionDetails.getViaPointsCurrency()) != 0.000 && FormatUtils.INSTANCE.parseDouble(transactionDetails.getViaPointsCurrency()) != 0.0000) {
            binding.cardNumberLabel.setVisibility(View.VISIBLE);
            binding.dateText.setVisibility(View.VISIBLE);
            String viaPoints = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transactionDetails.getViaPointsCurrency()));
            binding.orderText.setText(transactionDetails.getCurrencyCode() + " -" + viaPoints);
            String pointBalanceAvailable = FormatUtils.INSTANCE.formatGroupedDecimal(PreferenceStore.INSTANCE.getSession().getPointBalanceWorth());
            binding.valueText.setText(getResources().getString(R.string.available_balance) + " " + transactionDetails.getCurrencyCode() + " " + pointBalanceAvailable);
        } else {
            binding.dateText.setVisibility(View.GONE);
        }

        if (TextHelper.hasItems(transactionDetails.getBookingList())) {
            // The first booking's created time is converted from yyyy-MM-dd HH:mm:ss to dd MMM
            // yyyy 'at' HH:mm after the "booking made on" text.
            binding.summaryLayout.setText(getResources().getString(R.string.booking_made_on) + " " + (DateUtils2.convertDate("dd MMM yyyy 'at' HH:mm", "yyyy-MM-dd HH:mm:ss", transactionDetails.getBookingList().get(0).getCreatedTime())));
        }

    }

    private void showState(ResultStatus resultStatus, String errorMsg) {
        // Each handled state sets exactly one of countLiveData, pageLiveData and sizeLiveData to
        // VISIBLE and the other two to GONE. The data-bound layout reads these fields, and every
        // state except the shimmer one stops the shimmer.
        switch (resultStatus) {
            case ON_SHOW_SHIMMER:
                binding.shimmerLayout.startShimmer();
                bookingDetailsViewModel.getValue().countLiveData.setValue(View.VISIBLE);
                bookingDetailsViewModel.getValue().pageLiveData.setValue(View.GONE);
                bookingDetailsViewModel.getValue().sizeLiveData.setValue(View.GONE);
                break;
            case ON_SHOW_NO_INTERNET:
                hideShimmer();
                bookingDetailsViewModel.getValue().countLiveData.setValue(View.GONE);
                bookingDetailsViewModel.getValue().pageLiveData.setValue(View.GONE);
                bookingDetailsViewModel.getValue().sizeLiveData.setValue(View.VISIBLE);
                binding.loadingInclude.errorText.setText(errorMsg);
                break;
            case ON_SHOW_ERROR:
                hideShimmer();
                bookingDetailsViewModel.getValue().countLiveData.setValue(View.GONE);
                bookingDetailsViewModel.getValue().pageLiveData.setValue(View.GONE);
                bookingDetailsViewModel.getValue().sizeLiveData.setValue(View.VISIBLE);
                // An empty or missing message falls back to the default error string.
                if (TextHelper.isNonEmpty(errorMsg)) {
                    binding.loadingInclude.errorText.setText(errorMsg);
                } else {
                    binding.loadingInclude.errorText.setText(getResources().getString(R.string.default_error));
                }
                break;
            case ON_SHOW_DATA:
                hideShimmer();
                bookingDetailsViewModel.getValue().countLiveData.setValue(View.GONE);
                bookingDetailsViewModel.getValue().pageLiveData.setValue(View.VISIBLE);
                bookingDetailsViewModel.getValue().sizeLiveData.setValue(View.GONE);
                break;
        }
    }

    private void handleResponse(Resource detailsResource) {
        // Only LOADING, SUCCESS, the failure statuses and NO_INTERNET change the visible state;
        // AUTH_FAIL leaves the screen as it is and asks the view model to refresh authentication
        // and retry.
        switch (detailsResource.getStatus()) {
            case LOADING:
                showState(ResultStatus.ON_SHOW_SHIMMER, null);
                break;
            case SUCCESS:
                showState(ResultStatus.ON_SHOW_DATA, null);
                // The error field is used here as a tag: data is bound only when it equals
                // TRASACTION_DETAILS, while the data view has already been made visible.
                if (detailsResource.getError() == ResultStatus.TRASACTION_DETAILS) {

                    BookingSummary transactionDetails = (BookingSummary) detailsResource.getData();
                    // A null summary or an empty booking list shows a "no data" dialog instead,
                    // because bindBookingDetails reads the first booking.
                    if (transactionDetails != null && TextHelper.hasItems(transactionDetails.getBookingList())) {
                        bindBookingDetails(transactionDetails);
                    } else {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.no_data_found), getResources().getString(R.string.details_unavialble));
                    }
                }
                break;
            case FAIL:
                // For failures, the Resource's data object carries the message and is turned into
                // text with toString.
                showState(ResultStatus.ON_SHOW_ERROR, detailsResource.getData().toString());
                break;
            case FAIL_400:
                showState(ResultStatus.ON_SHOW_ERROR, detailsResource.getData().toString());
                break;
            case NO_INTERNET:
                showState(ResultStatus.ON_SHOW_NO_INTERNET, getResources().getString(R.string.connectivity));
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                break;
            case AUTH_FAIL:
                bookingDetailsViewModel.getValue().refreshAuthAndRetry(detailsResource.getError());
                break;
            default:
                showState(ResultStatus.ON_SHOW_ERROR, detailsResource.getData().toString());
                break;
        }
    }

    protected void setClickListeners() {
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    protected void setupToolbarAndShimmer() {
        // The back button shares this fragment's click handler, which checks for the
        // backConstraint ID.
        binding.summaryInclude.titleText.setText(getContext().getResources().getString(R.string.confirmation));
        binding.summaryInclude.backButton.setVisibility(View.VISIBLE);
        binding.summaryInclude.backButton.setOnClickListener(this);
        //to show toolbar shimmer
        binding.summaryInclude.shimmerLayout.setVisibility(View.VISIBLE);
        binding.summaryInclude.shimmerLayout.setVisibility(View.VISIBLE);
        // Four identical shimmer markers fill the toolbar's placeholder list, and parseMarkers
        // receives a count of 4.
        int[] arr = new int[]{WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE};
        int numMarker = arr.length;
        MarkerAdapter adapter = new MarkerAdapter();
        binding.summaryInclude.itemList.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parseMarkers(arr, numMarker), getContext());
    }

    public void hideShimmer() {
        // stopShimmer is called only if the shimmer was started, so hiding it repeatedly does no
        // harm.
        if (binding.shimmerLayout.isShimmerStarted())
            binding.shimmerLayout.stopShimmer();
    }


    @Override
    public void onResult(boolean granted, int requestCode) {
        if (!granted) {
            return;
        }
        // The calendar event is built from the booking details of the BookingModification2
        // argument; a null URI leaves titleText visible.
        Uri eventUri = paymentViewModel.getValue().buildCalendarUri(bookingObject.getBookingDetails(), binding, this);
        if (eventUri == null) {
            return;
        }

        binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context must be an Activity; it is later cast to HomeActivity and
        // HideBottomNavigation.
        this.activity = (Activity) context;
    }

    protected int getLayoutId() {
        return R.layout.fragment_non_member_confirmation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending work in the view model's disposables is cleared when the view goes away, before
        // the fragment itself is destroyed.
        if (bookingDetailsViewModel.getValue().disposables != null) {
            bookingDetailsViewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Arguments are dropped only when state has not been saved, so recreation after a state
        // save still has them.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View view) {
        // The calendar button registers this fragment before requesting permission 785, so the
        // result comes back to onResult.
        Fragment fragment;
        int id = view.getId();
        Bundle bundle = new Bundle();
        if (id == R.id.backConstraint) {
            // MODIFY takes priority over the coupon flag; when neither applies, the user is sent
            // to HomeFragment with origin "GOLF".
            if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
                openTransactions(bundle);
            } else if (isComingFromCouponFlow) {
                // Pops to a position derived from the back-stack size; with 8 entries, for
                // example, 2 is passed to popFragmentById.
                FragmentNavigator.popFragmentById(getFragmentManager().getBackStackEntryCount() - 6, this);
            } else {
                fragment = new HomeFragment();
                bundle.putString("IS_COME_FROM", "GOLF");
                fragment.setArguments(bundle);
                openFragment(fragment);
            }
        }
        else if (id == R.id.btnViewTransactions) {
            openTransactions(bundle);
        } else if (id == R.id.btnAddtoCalender) {
            ((HomeActivity) activity).setPermissionResults(this);
            ((HomeActivity) activity).requestPermission(785);
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the member screen, which calls hide(), this screen calls onClose() on the host;
        // hideBottomNavigation is set in setupScreen.
        hideBottomNavigation.onClose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bookingObject is used only by the calendar callback, and the displayed details come from
        // the network response for referenceId.
        if (getArguments() != null) {
            isComingFromCouponFlow = getArguments().getBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW");
            comeFrom = getArguments().getString("IS_COME_FROM");
            referenceId= getArguments().getString("referenceId");
            bookingObject = getArguments().getParcelable("BookingObject");
        }
        // setupScreen starts the load and assigns hideBottomNavigation, so it must run before the
        // toolbar setup and before onResume.
        setupScreen();
        setupToolbarAndShimmer();
        setClickListeners();
    }

    protected void setupScreen() {
        // The state action is 9 for MODIFY, 37 for the coupon flow and 8 otherwise; MODIFY is
        // checked first and wins if both apply.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            HomeActivity.setStateAction(9);
        } else if (isComingFromCouponFlow) {
            HomeActivity.setStateAction(37);
        } else {
            HomeActivity.setStateAction(8);
        }

        // Binding the lifecycle owner and view model makes the visibility LiveData set in
        // showState drive the layout.
        binding.setLifecycleOwner(this);
        binding.setViewModel(bookingDetailsViewModel.getValue());
        hideBottomNavigation = (HideBottomNavigation) activity;

        // The load starts before observing, which still works because LiveData passes its latest
        // value to an observer when it is added.
        bookingDetailsViewModel.getValue().loadTransactionDetails(referenceId);
        // When the response already has observers, only those registered with this fragment as
        // owner are removed and no new observer is added. A forever observer is attached only when
        // the LiveData has none.
        if (bookingDetailsViewModel.getValue().getResponse().hasObservers()) {
            bookingDetailsViewModel.getValue().getResponse().removeObservers(this);
        } else {
            observeBookingDetails();
        }
    }

    public void openFragment(Fragment fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 2);
    }

}
