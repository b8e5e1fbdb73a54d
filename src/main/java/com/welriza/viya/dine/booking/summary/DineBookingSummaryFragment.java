/*
 * Shows the summary of one table booking passed in the fragment arguments, and runs its cancel and
 * modify flows through a DineBookingViewModel. User taps arrive as StatusData on the view model's
 * action events and go to handleDineAction. Network results arrive as Resource objects on the
 * results LiveData, tagged by a ResultStatus in their error field. handleDetailsState and
 * handleResponse chain these results: cancelling goes from a login check to a table-cancel call to
 * a booking-detail load, and modifying goes from an outlet lookup to BookTableFragment.
 * Visibility, button text and loading state are pushed into view-model LiveData, which the layout
 * reads through data binding.
 */
package com.welriza.viya.dine.booking.summary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welriza.viya.bookTable.model.BookTableRequest;
import com.welriza.viya.bookTable.model.BookingDetails;
import com.welriza.viya.bookTable.view.BookTableFragment;
import com.welriza.viya.dining.model.OrderDetails;
import com.welriza.viya.dine.receipt.BillReceiptHelper;
import com.welriza.viya.booking.viewmodel2.DineBookingViewModel;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ShimmerContentBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.outlet.model.ApiResponse;
import com.welriza.viya.outlet.model.ObjectRecord;
import com.welriza.viya.outlet.model.OutletListResponse;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public class DineBookingSummaryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Resolved by Koin on the first getValue(); every state change in this fragment goes through
     * this instance, whose LiveData fields the bound layout observes.
     */
    private Lazy<DineBookingViewModel> viewModel = KoinJavaComponent.inject(DineBookingViewModel.class);

    /**
     * Builds the cancel-table and cancel-booking requests from the booking plus each server
     * response.
     */
    private Lazy<BillReceiptHelper> dineMapper = KoinJavaComponent.inject(BillReceiptHelper.class);
    /**
     * Booking read from the "DINE_DETAILS" argument; stays null when no arguments were given, and
     * bindDineItem never replaces it.
     */
    private OrderDetails dineDetails;

    private ShimmerContentBinding binding;
    private HideBottomNavigation bottomNavigation;
    private String comingFrom;
    /**
     * Set in onAttach so that setupViews, run later from onCreateView, can cast it and use it for
     * navigation and dialogs.
     */
    private Activity activity;
    /**
     * Holds only the booking-cancelled dialog; the cancel confirmation dialog lives in a local
     * variable and is not tracked here.
     */
    private CustomDialog dialog;

    protected void setupBookingSummaryHeader() {
        binding.buttonBar.toolbarTitle.setText(getResources().getString(R.string.booking_summary));
        binding.buttonBar.backConstraint.setVisibility(View.VISIBLE);
        binding.buttonBar.backConstraint.setOnClickListener(this);
    }

    /**
     * Stops the shimmer only if it is running; visibility itself is controlled by
     * shimmerVisibility in showState.
     */
    public void hideShimmer() {
        if (binding.shimmerLayout.isShimmerStarted()) {
            binding.shimmerLayout.stopShimmer();
        }
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews runs right after inflation because it binds the view model and reads the
        // arguments into the views.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViews();
        setupBookingSummaryHeader();
        return binding.getRoot();
    }

    protected int getLayoutId() {
        return R.layout.fragment_booking_summary;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending view-model subscriptions so their results do not reach a fragment whose
        // view is gone.
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getArguments() != null) {
            getArguments().clear();
            // setArguments throws once the fragment's state has been saved, so the null reset is
            // skipped in that case; the bundle is cleared either way.
            if (!isStateSaved()) setArguments(null);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back arrow in the header bar, registered in setupBookingSummaryHeader.
            case R.id.backConstraint:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom bar is hidden again after returning from another
        // screen.
        bottomNavigation.hide();
    }

    /**
     * The local dialog shadows the field, so showBookingCancelledDialog does not dismiss this
     * dialog. Callbacks are set after show() and are only invoked when a button is pressed.
     */
    public void showCancelDialog() {
        CustomDialog dialog = new CustomDialog(activity, getString(R.string.cancel_reservation),
                getString(R.string.want_to_cancel_booking), null, true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setNoButtonText(getResources().getString(R.string.yes));
        dialog.setYesButtonText(getResources().getString(R.string.no));
        dialog.setCancelable(false);
        dialog.show();
        // Confirming starts the cancel chain with a login check; the other button dismisses the
        // dialog and re-enables the actions that CANCEL_CLICK disabled.
        dialog.setYesCallback(() -> onCancelConfirmed(dialog));

        dialog.setNoCallback(() -> onCancelDismissed(dialog));
    }

    /**
     * Initialize Views
     */
    protected void setupViews() {

        // Requires the host activity to implement HideBottomNavigation; any other host throws
        // ClassCastException here.
        bottomNavigation = (HideBottomNavigation) activity;
        binding.setLifecycleOwner(this);
        binding.setDetailViewModel(viewModel.getValue());

        // Prevent duplicate observers
        if (viewModel.getValue() != null && viewModel.getValue().getResults().hasObservers()) {
            // When the LiveData already has observers, no new one is added. Because observeForever
            // observers are not bound to a lifecycle owner, removeObservers(this) only removes
            // observers tied to this fragment as owner.
            viewModel.getValue().getResults().removeObservers(this);
        } else {
            observeDetailsState();
        }

        // Same rule for the action-event stream that carries cancel and modify taps.
        if (viewModel.getValue() != null && viewModel.getValue().getActionEvents().hasObservers()) {
            viewModel.getValue().getActionEvents().removeObservers(this);
        } else {
            observeActionState();
        }

        // Starts with the data view shown and the shimmer and error views hidden, before any load.
        showState(ResultStatus.ON_SHOW_DATA, "");

        if (getArguments() != null) {
            dineDetails = (OrderDetails) getArguments().getParcelable("DINE_DETAILS");
            comingFrom = getArguments().getString("COMING_FROM");
        }

        // The state code passed to HomeActivity depends on whether the screen was opened from a
        // notification (case-insensitive match), giving 27 in that case and 5 otherwise.
        if (comingFrom != null && comingFrom.equalsIgnoreCase("Notification")) {
            HomeActivity.setStateAction(27);
        } else {
            HomeActivity.setStateAction(5);
        }


        // Hands the order id to the view model, which uses it for its later requests.
        if (dineDetails != null) {
            viewModel.getValue().orderIdLiveData.setValue(dineDetails.getOrderId());
        }
        setModifyText(getString(R.string.modify));
        setCancelText(getString(R.string.cancel));
        // quantityLiveData acts as the loading indicator's visibility (see setLoading), so the
        // screen starts with it hidden.
        viewModel.getValue().quantityLiveData.setValue(View.GONE);
        setContentVisible(false);
        bindDetails();

    }

    /**
     * CANCEL_CLICK disables the header and subtitle while the confirmation dialog is open;
     * enableActions turns them back on on dismissal or on a later result.
     */
    private void handleDineAction(StatusData statusData) {

        switch (statusData.getStatus()) {

            case CANCEL_CLICK:
                showCancelDialog();
                binding.headerLayout.setEnabled(false);
                binding.subtitleText.setEnabled(false);

                break;

            // Clears the modify label while the outlet lookup runs; it needs dineDetails to be
            // set, because its outlet oid is read here.
            case MODIFY_CLICK:
                setModifyText("");

                ObjectRecord objectRecord = new ObjectRecord();
                objectRecord.setOid(dineDetails.getOutletOid());
                objectRecord.setType("DINE");
                viewModel.getValue().loadCourseDetail(objectRecord);
                break;
        }
    }

    /**
     * Registered with observeForever, so it keeps receiving events until removed explicitly.
     */
    private void observeActionState() {
        viewModel.getValue().getActionEvents().observeForever(this::handleDineAction);
    }

    /**
     * The same LOADING status leads to three different UI reactions depending on the request tag.
     * For example, a COURSE_DINE_DETAIL load shows the content overlay, not the loading indicator.
     */
    private void handleDetailsState(Resource resource) {

        switch (resource.getStatus()) {

            case LOADING:
                if (resource.getError() == ResultStatus.DINE_ITEM_DETAILS) {
                    showState(ResultStatus.ON_SHOW_SHIMMER, "");
                } else if (resource.getError() == ResultStatus.COURSE_DINE_DETAIL) {
                    setContentVisible(true);
                } else {
                    setLoading(true);
                }
                break;

            case SUCCESS:
                handleResponse(resource);
                break;

            // Resets the UI and asks the view model to refresh the token and retry the request
            // identified by this tag.
            case AUTH_FAIL:
                enableActions();
                setContentVisible(false);
                setLoading(false);
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;

            // The error text is resource.getData().toString(), so data must be non-null for these
            // statuses.
            case FAIL:
            case FAIL_400:
                enableActions();
                setContentVisible(false);
                setLoading(false);
                showState(ResultStatus.ON_SHOW_ERROR, resource.getData().toString());
                break;

            // Shows the error view with an empty message, then an error dialog with the
            // connectivity title. Both button labels are restored so the user can try again.
            case NO_INTERNET:
                enableActions();
                setContentVisible(false);
                showState(ResultStatus.ON_SHOW_ERROR, "");
                setLoading(false);
                showSnackbar(resource.getData().toString(), getString(R.string.connectivity));
                setCancelText(getString(R.string.cancel));
                setModifyText(getString(R.string.modify));
                break;

            // Any other status is reported as incomplete data. getData() must be non-null here
            // too.
            default:
                enableActions();
                setContentVisible(false);
                setLoading(false);
                showSnackbar(resource.getData().toString(), getString(R.string.incomplete_data));
                setCancelText(getString(R.string.cancel));
                setModifyText(getString(R.string.modify));
                break;
        }
    }

    /**
     * Does nothing when the outlet list is empty. Otherwise the first outlet and the current
     * booking are passed to BookTableFragment, with 102 given to AppUtils.createCommonModel.
     */
    private void openCourseDetails(OutletListResponse response) {
        if (TextHelper.hasItems(response.getOutletList())) {
            Fragment fragment = new BookTableFragment();
            Bundle args = new Bundle();
            args.putParcelable("SUMMERY_DETAIL_REPONSE", dineDetails);
            args.putParcelable("COMMON_DATA_MODEL",
                    AppUtils.createCommonModel(102, null, response.getOutletList().get(0)));

            fragment.setArguments(args);
            navigateTo(fragment);
        }
    }

    /**
     * Runs only as the OK callback of showBookingCancelledDialog, so the dialog field is set by
     * the time it dismisses it. It then selects bottom tab 4 and opens the transaction tabs with
     * "DINE" as the origin.
     */
    private void navigateToHome() {

        dialog.dismiss();

        ((HomeActivity) activity).selectBottomTab(4);

        Fragment fragment = new TransactionTabsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("IS_COME_FROM", "DINE");
        fragment.setArguments(bundle);

        FragmentNavigator.replaceFragment(
                activity,
                fragment,
                R.id.home_container,
                3);
    }

    /**
     * Replaces any earlier cancelled dialog kept in the field, so that only one is open at a time.
     * The dialog cannot be dismissed by back or an outside tap, which makes OK the only way out.
     */
    private void showBookingCancelledDialog() {

        // Prevent multiple dialogs
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new CustomDialog(
                getContext(),
                getString(R.string.booking_cancelled),
                getString(R.string.table_booking_cancelled),
                null,
                false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setSingleButtonText(getResources().getString(R.string.OK));
        dialog.setCancelable(false);
        dialog.show();

        dialog.setOkCallback(this::navigateToHome);
    }

    /**
     * Replaces the content of R.id.home_container with the same FragmentNavigator mode value (3)
     * that navigateToHome uses.
     */
    private void navigateTo(Fragment dest) {
        FragmentNavigator.replaceFragment(
                activity,
                dest,
                R.id.home_container,
                3);
    }


    private void setLoading(boolean isLoading) {

        if (isLoading) {
            viewModel.getValue().quantityLiveData.setValue(View.VISIBLE);

        } else {
            viewModel.getValue().quantityLiveData.setValue(View.GONE);

        }
    }

    /**
     * contentVisibility is set VISIBLE while the outlet lookup for a modify is loading, and GONE
     * after any failure.
     */
    private void setContentVisible(boolean isVisible) {

        if (isVisible) {
            viewModel.getValue().contentVisibility.setValue(View.VISIBLE);

        } else {
            viewModel.getValue().contentVisibility.setValue(View.GONE);

        }
    }

    /**
     * Undoes the disabling done on CANCEL_CLICK.
     */
    private void enableActions() {
        binding.headerLayout.setEnabled(true);
        binding.subtitleText.setEnabled(true);
    }

    private void setCancelText(String text) {
        viewModel.getValue().messageLiveData.setValue(text);

    }

    private void setModifyText(String text) {
        viewModel.getValue().modifyTextLiveData.setValue(text);

    }

    /**
     * ON_SHOW_ERROR and ON_SHOW_NO_INTERNET behave the same and put the message into the error
     * text view. ON_SHOW_SHIMMER only changes visibilities and does not start the shimmer.
     */
    private void showState(ResultStatus result, String message) {

        switch (result) {

            case ON_SHOW_DATA:
                hideShimmer();

                viewModel.getValue().shimmerVisibility.setValue(View.GONE);
                viewModel.getValue().dataVisibility.setValue(View.VISIBLE);
                viewModel.getValue().errorVisibility.setValue(View.GONE);
                break;

            case ON_SHOW_ERROR:
            case ON_SHOW_NO_INTERNET:
                hideShimmer();

                viewModel.getValue().shimmerVisibility.setValue(View.GONE);
                viewModel.getValue().dataVisibility.setValue(View.GONE);
                viewModel.getValue().errorVisibility.setValue(View.VISIBLE);
                binding.toolbar.textError.setText(message);
                break;

            case ON_SHOW_SHIMMER:

                viewModel.getValue().shimmerVisibility.setValue(View.VISIBLE);
                viewModel.getValue().dataVisibility.setValue(View.GONE);
                viewModel.getValue().errorVisibility.setValue(View.GONE);
                break;
        }
    }


    /**
     * Used when a cancel result is not a confirmed success, or when an unrecognised success tag
     * arrives. It clears loading, restores both labels, and also shows the booking-cancelled
     * dialog.
     */
    private void resetView() {
        setLoading(false);
        setContentVisible(false);
        setCancelText(getString(R.string.cancel));
        setModifyText(getString(R.string.modify));
        showBookingCancelledDialog();
    }

    /**
     * Despite its name, this shows an error dialog through UiHelper, anchored on the root view.
     */
    private void showSnackbar(String title, String des) {
        UiHelper.showErrorDialogSafely(binding.getRoot(), title, des);
    }

    /**
     * Hides the header and content layouts when the booking is cancelled or when isCancelModify is
     * "NO" (both case-insensitive). isCancelModify is only read when the status is not CANCELLED,
     * and it must then be non-null.
     */
    private void bindDetails() {
        if (dineDetails != null && dineDetails.getOrderStatus() != null && (dineDetails.getOrderStatus().equalsIgnoreCase("CANCELLED") || dineDetails.getIsCancelModify().equalsIgnoreCase("NO"))
        ) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
        }
        if (dineDetails != null) {

            binding.nameText.setText(dineDetails.getOutletName());
            binding.codeText.setText(dineDetails.getNoOfPeople() + "");

            // DateUtils2 converts the preferred date between the two patterns shown.
            binding.colorText.setText(
                    DateUtils2.convertDate(
                            "dd MMM yyyy",
                            "yyyy-MM-dd",
                            dineDetails.getPreferredDate()
                    )
            );

            binding.quantityText.setText(dineDetails.getPreferredTimeSlot());

            binding.emptyText.setText(dineDetails.getSmoking());

            // An empty or null comment hides both the label and the value. A non-empty comment
            // makes only the value visible, and the label keeps its layout visibility.
            if (dineDetails.getComments() != null && !dineDetails.getComments().isEmpty()) {
                binding.valueText.setVisibility(View.VISIBLE);
                binding.valueText.setText(dineDetails.getComments());
            } else {
                binding.labelText.setVisibility(View.GONE);
                binding.valueText.setVisibility(View.GONE);
            }
            // Guest details
            binding.titleText.setText(dineDetails.getBookingName());
            binding.footerText.setText(dineDetails.getEmailId());
            binding.sizeText.setText(dineDetails.getPhoneNumber());

        }
    }


    /**
     * Fills the same views as bindDetails from a DINE_ITEM_DETAILS response, but without the
     * cancelled or comment visibility rules. It also leaves the dineDetails field unchanged, so
     * cancel and modify still use the argument data.
     */
    private void bindDineItem(OrderDetails dineDetails2) {


        binding.nameText.setText(dineDetails2.getOutletName());
        binding.codeText.setText(dineDetails2.getNoOfPeople() + "");
        binding.colorText.setText(                             //date format
                DateUtils2.convertDate(
                        "dd MMM yyyy",
                        "yyyy-MM-dd",
                        dineDetails2.getPreferredDate()
                )
        );
        binding.quantityText.setText(dineDetails2.getPreferredTimeSlot());   // time slot
        binding.emptyText.setText(dineDetails2.getSmoking());       //smoking
        binding.valueText.setText(dineDetails2.getComments());
        // Guest details
        binding.titleText.setText(dineDetails2.getBookingName());
        binding.footerText.setText(dineDetails2.getEmailId());
        binding.sizeText.setText(dineDetails2.getPhoneNumber());

    }

    /**
     * Clearing the cancel label marks the request as in progress; the result returns as
     * RESERVEOUT_LOGIN_API.
     */
    private void onCancelConfirmed(CustomDialog dialog) {
        dialog.dismiss();
        setCancelText("");
        viewModel.getValue().checkNetworkAndLogin();
    }

    private void onCancelDismissed(CustomDialog dialog) {
        dialog.dismiss();
        enableActions();
    }

    /**
     * Like observeActionState, this observer is not tied to the view lifecycle.
     */
    private void observeDetailsState() {
        viewModel.getValue().getResults().observeForever(this::handleDetailsState);
    }

    /**
     * Dispatches on the request tag stored in the error field. The cancel flow goes
     * RESERVEOUT_LOGIN_API, then CANCEL_TABLE_API, then the booking-detail load, and any tag not
     * listed here ends in resetView.
     */
    private void handleResponse(Resource resource) {
        if (resource.getError() == ResultStatus.DINE_ITEM_DETAILS) {
            OrderDetails response = (OrderDetails) resource.getData();
            showState(ResultStatus.ON_SHOW_DATA, "");
            bindDineItem(response);

        } else if (resource.getError() == ResultStatus.RESERVEOUT_LOGIN_API) {

            handleCancelResponse((ApiResponse) resource.getData());

        } else if (resource.getError() == ResultStatus.COURSE_DINE_DETAIL) {
            openCourseDetails((OutletListResponse) resource.getData());

        } else if (resource.getError() == ResultStatus.CANCEL_TABLE_API) {

            enableActions();

            // This ApiResponse is the checkout model, a different class from the outlet
            // ApiResponse used in handleCancelResponse.
            com.welriza.viya.checkout.model.ApiResponse res = (com.welriza.viya.checkout.model.ApiResponse) resource.getData();
            // Boolean.TRUE.equals treats a null success flag as failure.
            if (Boolean.TRUE.equals(res.getSuccess())) {
                BookingDetails bookingDetails = dineMapper.getValue().buildCancelRequest(res, dineDetails);
                viewModel.getValue().loadBookingDetail(bookingDetails);
            } else {
                resetView();
            }
        } else {
            resetView();
        }
    }

    /**
     * A non-null result lets the table cancellation go ahead through checkAvailability. Otherwise
     * the actions are re-enabled and the server's error is shown with an "unable to cancel" title.
     */
    private void handleCancelResponse(ApiResponse response) {

        if (response.getResult() != null) {
            BookTableRequest bookTableRequest = dineMapper.getValue()
                    .buildCancelTableRequest(dineDetails, response);

            viewModel.getValue().checkAvailability(bookTableRequest);

        } else {
            enableActions();
            setLoading(false);
            setCancelText(getString(R.string.cancel));
            UiHelper.showErrorDialogSafely(binding.getRoot(), response.getError(),
                    getResources().getString(R.string.unable_to_cancel));
        }
    }


    /**
     * Stores the host activity before onCreateView, which needs it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

}
