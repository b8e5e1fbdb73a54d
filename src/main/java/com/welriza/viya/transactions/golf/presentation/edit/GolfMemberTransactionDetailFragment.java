/*
 * Shows one member golf booking: it loads the booking by the reference in its arguments, then
 * shows the price, the status banner, the creation date and the players, and offers edit, modify
 * and cancel actions. A BookingDetailViewModel drives the screen through two LiveData streams.
 * Click events go to handleClickEvent, and request results go to handleStateChange, which branches
 * on a ResultStatus tag carried in the Resource's error field. Section visibility is set by
 * writing View.VISIBLE or View.GONE into the view model's count fields, which the binding receives
 * through setProductViewModel. onCreateView builds the binding and a fresh outgoing Bundle before
 * initViews subscribes and starts the load.
 */
package com.welriza.viya.transactions.golf.presentation.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.booking.model4.ConceptStatusResponse;
import com.welriza.viya.addplayers.model.BookingDetailViewModel;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ListScreenBinding2;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment;
import com.welriza.viya.transactions.golf.presentation.view.adapter.PlayersListAdapter;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.welriza.viya.util.alertDialog.ProgressDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

public class GolfMemberTransactionDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tab name read from the "current_tab" argument; "past" hides the upcoming section until the
     * booking is bound.
     */
    String currentTab;
    /**
     * Outgoing Bundle handed to the edit and modify fragments, separate from this fragment's own
     * arguments; keys written by one click stay for later clicks on the same view.
     */
    private Bundle arguments;
    private Activity activity;
    private ListScreenBinding2 binding;
    /**
     * Resolved through Koin only when getValue() is first called.
     */
    private Lazy<BookingDetailViewModel> viewModel = KoinJavaComponent.inject(BookingDetailViewModel.class);
    /**
     * Cancel confirmation dialog, also used as the loading indicator while the cancel request
     * runs; null whenever no dialog is open.
     */
    private ProgressDialog progressDialog;
    private BookingSummary bookingDetail;
    /**
     * Taken from the "Ref_Id" argument, used to load the details and forwarded to the edit screen.
     */
    private String refId;
    private String comingFrom;
    private HideBottomNavigation hideBottomNavigation;
    /**
     * Set from the loaded booking, replaced by the availability response's reference, and sent as
     * "" to the cancel call when still null.
     */
    private String uniqueRef;

    /**
     * Reacts to view model message events. CLICK_MOVE only requests the member list; navigation to
     * the modify screen happens later, when the MEMBER_LIST result reaches handleStateChange.
     */
    private void handleClickEvent(StatusData data) {
        switch (data.getStatus()) {
            case CLICK_EDIT:
                arguments.putString("Ref_Id", refId);
                // UNIQUE_REF is forwarded only once a booking or availability response has
                // supplied it.
                if (uniqueRef != null)
                    arguments.putString("UNIQUE_REF", uniqueRef);
                EditBookingFragment editBookingFragment = new EditBookingFragment();
                editBookingFragment.setArguments(arguments);
                replaceFragment(editBookingFragment);
                break;
            case CLICK_MOVE:
                viewModel.getValue().loadMemberList();
                break;
            case CANCEL_CLICK:
                showCancelDialog();
                break;
            case NO_INTERNET:
                // An open cancel dialog means the cancel request was running, so the dialog is
                // closed and an error dialog shown; the error layout is not touched in that case.
                if (progressDialog != null) {
                    progressDialog.setLoading(false, "");
                    progressDialog.dismiss();
                    progressDialog = null;
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.internet_check), requireContext().getString(R.string.connectivity));
                    break;
                }
                setLoadingVisible(false);
                // Same visibility triple used by the FAIL and FAIL_400 paths, paired with putting
                // the message on the error label.
                viewModel.getValue().completedCount.setValue(View.VISIBLE);
                viewModel.getValue().pendingCount.setValue(View.GONE);
                viewModel.getValue().upcomingCount.setValue(View.GONE);
                binding.errorLayout.label.setText(getString(R.string.internet_check), null);

                break;
        }
    }

    /**
     * The status picks the outcome, and the error field names which request it belongs to:
     * TRASACTION_DETAILS, CANCEL_BOOKING or MEMBER_LIST. A SUCCESS with any other tag only hides
     * the loading state.
     */
    private void handleStateChange(Resource data) {
        switch (data.getStatus()) {
            case SUCCESS:
                setLoadingVisible(false);
                if (data.getError() == ResultStatus.TRASACTION_DETAILS) {
                    bookingDetail = (BookingSummary) data.getData();
                    // The reference is kept even when the booking list is empty, so a later edit
                    // or cancel can still use it.
                    if (bookingDetail != null)
                        uniqueRef = bookingDetail.getUniqueRef();
                    // Only a non-empty booking list is bound, because bindBookingDetail reads
                    // entry 0; anything else gets the no-data dialog.
                    if (bookingDetail != null && TextHelper.hasItems(bookingDetail.getBookingList())) {
                        bindBookingDetail(bookingDetail);
                        break;
                    }
                    UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.no_data_found), requireContext().getString(R.string.details_unavialble));
                    break;
                }
                if (data.getError() == ResultStatus.CANCEL_BOOKING) {
                    ConceptStatusResponse cancelBookingResponse = (ConceptStatusResponse) data.getData();
                    if (cancelBookingResponse != null)
                        showCancelResult(cancelBookingResponse);
                    break;
                }
                // Result of CLICK_MOVE. It opens FindAvailabilityMemberFragment with IS_COME_FROM
                // set to MODIFY and the current booking as MEMBER_MODIFY_DATA. This needs a loaded
                // booking with entries; otherwise the unable-to-modify dialog is shown.
                if (data.getError() == ResultStatus.MEMBER_LIST) {
                    setMemberListVisible(false);
                    if (data.getData() != null) {
                        if (bookingDetail != null && TextHelper.hasItems(bookingDetail.getBookingList())) {
                            arguments.putString("IS_COME_FROM", "MODIFY");
                            AvailabilityResponse2 availabilityResponse = (AvailabilityResponse2) data.getData();
                            // The response's transaction reference replaces any earlier one, both
                            // in the field and in the Bundle.
                            if (availabilityResponse != null && availabilityResponse.getTransactionUniqueRef() != null) {
                                uniqueRef = availabilityResponse.getTransactionUniqueRef();
                                arguments.putString("UNIQUE_REF", availabilityResponse.getTransactionUniqueRef());
                            }
                            arguments.putParcelable("MEMBER_MODIFY_DATA", bookingDetail);

                            FindAvailabilityMemberFragment editBookingFragment = new FindAvailabilityMemberFragment();

                            editBookingFragment.setArguments(arguments);
                            replaceFragment(editBookingFragment);
                        } else
                            UiHelper.showErrorDialogSafely(binding.getRoot(), requireActivity().getResources().getString(R.string.unable_to_modify), requireContext().getString(R.string.modification));
                        break;
                    }
                    UiHelper.showErrorDialogSafely(binding.getRoot(), requireContext().getString(R.string.unable_to_modify), requireContext().getString(R.string.modification));
                    break;

                }
                break;
            // Each request has its own indicator: the detail load switches the loading sections,
            // and the member list shows the progress bar.
            case LOADING:
                if (data.getError() == ResultStatus.TRASACTION_DETAILS)
                    setLoadingVisible(true);
                if (data.getError() == ResultStatus.MEMBER_LIST)
                    setMemberListVisible(true);
                break;
            // Member-list failures only hide the progress state. Other failures move to the error
            // label with the message. Both paths then show a connection dialog.
            case FAIL:
                setLoadingVisible(false);
                if (data.getError() == ResultStatus.MEMBER_LIST)
                    setMemberListVisible(false);
                else {
                    viewModel.getValue().completedCount.setValue(View.VISIBLE);
                    viewModel.getValue().pendingCount.setValue(View.GONE);
                    viewModel.getValue().upcomingCount.setValue(View.GONE);
                    binding.errorLayout.label.setText(data.getData().toString());
                }

                // If the message equals the default_error resource, that resource text is shown.
                // Otherwise the payload is cast to String and shown as is.
                if (data.getData().toString() != null && data.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error)))
                    UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), requireContext().getString(R.string.connection));
                else
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) data.getData(), requireContext().getString(R.string.connection));

                break;
            // The request tag is passed back to retryAfterRefresh, so the view model knows which
            // call to repeat.
            case AUTH_FAIL:
                setMemberListVisible(false);
                viewModel.getValue().retryAfterRefresh(data.getError());
                break;

            // Member-list 400s show the message in an information dialog. Other 400s only fill the
            // error label, with no dialog.
            case FAIL_400:
                setLoadingVisible(false);
                if (data.getError() == ResultStatus.MEMBER_LIST) {
                    setMemberListVisible(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) data.getData(), requireContext().getString(R.string.viya_information));
                    break;
                }
                viewModel.getValue().completedCount.setValue(View.VISIBLE);
                viewModel.getValue().pendingCount.setValue(View.GONE);
                viewModel.getValue().upcomingCount.setValue(View.GONE);
                binding.errorLayout.label.setText(data.getData().toString());
                break;
            case NO_INTERNET:
                setMemberListVisible(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), requireContext().getString(R.string.connectivity));
                break;
            // Any other status clears both indicators and shows the payload message the same way
            // as FAIL.
            default:
                setLoadingVisible(false);
                setMemberListVisible(false);

                if (data.getData().toString() != null && data.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error)))
                    UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), requireContext().getString(R.string.connection));
                else
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) data.getData(), requireContext().getString(R.string.connection));

                break;
        }
    }


    /**
     * Runs from the confirmation dialog's yes callback, so progressDialog is set here. It sends
     * the players of the first booking entry plus uniqueRef. The reply comes back as a
     * CANCEL_BOOKING SUCCESS, handled by showCancelResult.
     */
    private void cancelBooking() {
        progressDialog.setLoading(true, "");

        if (bookingDetail != null && TextHelper.hasItems(bookingDetail.getBookingList())) {
            if (uniqueRef == null)
                uniqueRef = "";
            viewModel.getValue().cancelBookings(bookingDetail.getBookingList().get(0).getPlayerList(), uniqueRef);
        } else {
            UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.cancel_booking_is_not_successful), requireContext().getString(R.string.connection));
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * No callback of the confirmation dialog; closes it and clears the field so later checks see
     * no dialog.
     */
    private void dismissCancelDialog() {
        progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * observeForever is not tied to the fragment lifecycle, so the subscription outlives the view;
     * initViews checks hasObservers before adding another.
     */
    private void observeClickEvents() {
        viewModel.getValue().getMessageLiveData().observeForever(this::handleClickEvent);
    }

    private void observeStates() {
        viewModel.getValue().getDetailLiveData().observeForever(this::handleStateChange);
    }

    /**
     * Any dialog still open is closed first, so only one confirmation shows at a time.
     */
    private void showCancelDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(requireActivity(),
                getString(R.string.cancel_booking),
                getString(R.string.want_to_cancel_booking),
                null,
                true);
        // ColorDrawable(0) is fully transparent, leaving the dialog's own layout to give its
        // shape.
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

        progressDialog.setYesButtonText(getString(R.string.no));
        progressDialog.setNoButtonText(getString(R.string.yes));
        // Non-cancelable, so only its two buttons can close it; their callbacks are attached right
        // after show().
        progressDialog.setCancelable(false);
        progressDialog.show();

        progressDialog.setYesCallback(this::cancelBooking);
        progressDialog.setNoCallback(this::dismissCancelDialog);
    }

    /**
     * A new layout manager and adapter are created on every bind, replacing the previous list.
     */
    private void setupMemberList(List<BookingSummary.BookingPlayer> players) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        PlayersListAdapter playersListAdapter = new PlayersListAdapter(players);
        binding.recyclerView.setAdapter(playersListAdapter);
    }

    private void bindBookingDetail(BookingSummary bookingDetail) {
        // The modify action is only offered for upcoming member bookings that are still booked
        if (bookingDetail != null) {
            if (bookingDetail.getMemberShipType().equalsIgnoreCase("MEMBER")) {
                if (TextHelper.hasItems(bookingDetail.getBookingList())) {
                    if (bookingDetail.getBookingList().get(0).getStatus() != null && bookingDetail.getBookingList().get(0).getStatus().equalsIgnoreCase("Booked")) {
                        if (Boolean.TRUE.equals(bookingDetail.getBookingList().get(0).getUpcoming()))
                            viewModel.getValue().upcomingCount.setValue(View.VISIBLE);
                        else viewModel.getValue().upcomingCount.setValue(View.GONE);
                    } else viewModel.getValue().upcomingCount.setValue(View.GONE);
                } else {
                    viewModel.getValue().upcomingCount.setValue(View.GONE);
                }
            } else viewModel.getValue().upcomingCount.setValue(View.GONE);
        } else viewModel.getValue().upcomingCount.setValue(View.GONE);
        // A missing total is shown as the currency label followed by " 0.00". Otherwise the price
        // string is parsed to a double and printed with grouped decimals.
        if (bookingDetail != null && bookingDetail.getTotalPrice() == null)
            binding.footerText.setText(requireContext().getString(R.string.aed) + " 0.00");
        else if (bookingDetail != null) {
            String formatPrice = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(bookingDetail.getTotalPrice()));
            binding.footerText.setText(requireContext().getString(R.string.aed) + " " + formatPrice);
        }
        // Banner by status of the first entry, compared ignoring case: CANCELLED gets the terra
        // cotta colour and cancelled text, Booked gets the confirmed text, and any other status or
        // an empty list hides the banner.
        if (bookingDetail != null && TextHelper.hasItems(bookingDetail.getBookingList()) && bookingDetail.getBookingList().get(0).getStatus() != null && bookingDetail.getBookingList().get(0).getStatus().equalsIgnoreCase("CANCELLED")) {
            binding.shippingText.setVisibility(View.VISIBLE);
            binding.shippingText.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
            binding.shippingText.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_cancelled));
        } else if (bookingDetail != null && TextHelper.hasItems(bookingDetail.getBookingList()) && bookingDetail.getBookingList().get(0).getStatus() != null && bookingDetail.getBookingList().get(0).getStatus().equalsIgnoreCase("Booked")) {
            binding.shippingText.setVisibility(View.VISIBLE);
            binding.shippingText.setText(ViyaApp.getInstance().getResources().getString(R.string.booking_confirmed));
            binding.shippingText.setTextColor(AppUtils.getColor2(R.color.bright_cerluen));
        } else binding.shippingText.setVisibility(View.GONE);

        // The whole summary goes to the binding, even when null, so layout expressions read it
        // directly.
        binding.setCartState(bookingDetail);

        if (bookingDetail != null && TextHelper.hasItems(bookingDetail.getBookingList())) {
            // The creation time is parsed with "yyyy-MM-dd HH:mm:ss" and shown as "dd MMM yyyy
            // 'at' HH:mm" after the booking_made_on prefix.
            String bookingDate = requireContext().getString(R.string.booking_made_on) + " " + DateUtils2.convertDate("dd MMM yyyy 'at' HH:mm", "yyyy-MM-dd HH:mm:ss", bookingDetail.getBookingList().get(0).getCreatedTime());
            binding.bookingDateText.setText(bookingDate);
            setupMemberList(bookingDetail.getBookingList().get(0).getPlayerList());
        }
    }

    /**
     * Toggles the pending and cancelled fields in opposite directions: true hides pending and
     * shows cancelled, false does the reverse.
     */
    private void setLoadingVisible(boolean shouldShow) {
        if (shouldShow) {
            viewModel.getValue().pendingCount.setValue(View.GONE);
            viewModel.getValue().cancelledCount.setValue(View.VISIBLE);
        } else {
            viewModel.getValue().pendingCount.setValue(View.VISIBLE);
            viewModel.getValue().cancelledCount.setValue(View.GONE);
        }
    }

    /**
     * Besides the progress bar, it swaps the filter and past fields: true hides filter and shows
     * past, false restores filter.
     */
    private void setMemberListVisible(boolean shouldShow) {
        if (shouldShow) {
            viewModel.getValue().filterCount.setValue(View.GONE);
            viewModel.getValue().pastCount.setValue(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            viewModel.getValue().filterCount.setValue(View.VISIBLE);
            viewModel.getValue().pastCount.setValue(View.GONE);
        }
    }

    /**
     * The loading dialog is closed first in every case. Success means conceptStatus equals the
     * success resource, ignoring case; any other value, or none, shows the server message as an
     * error.
     */
    private void showCancelResult(ConceptStatusResponse response) {
        if (progressDialog != null) {
            progressDialog.setLoading(false, "");
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (response.getConceptStatus() != null && response.getConceptStatus().equalsIgnoreCase(getString(R.string.success))) {
            CustomDialog customDialog = new CustomDialog(activity,
                    getString(R.string.booking_cancelled),
                    response.getMessage(),
                    null, false);
            Objects.requireNonNull(customDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            customDialog.setSingleButtonText(getString(R.string.OK));
            customDialog.setCancelable(false);

            customDialog.show();
            // The OK callback is set after show(), and closing the dialog also hides the upcoming
            // section.
            customDialog.setOkCallback(() -> onCancelDialogDismissed(customDialog));
        } else
            UiHelper.showErrorDialogSafely(binding.getRoot(), response.getMessage(), requireContext().getString(R.string.unable_to_cancel));
    }

    /**
     * Hides the section that bindBookingDetail shows only for booked, upcoming member bookings,
     * since this booking has just been cancelled.
     */
    private void onCancelDialogDismissed(CustomDialog customDialog) {
        customDialog.dismiss();

        viewModel.getValue().upcomingCount.setValue(View.GONE);
    }

    public void replaceFragment(Fragment baseFragment) {
        // Swaps the target into home_container of the hosting activity through FragmentNavigator.
        FragmentNavigator.replaceFragment(requireActivity(), baseFragment, R.id.home_container, 3);
    }

    /**
     * Progress bar clicks also reach onClick, but only the back view matches a case there.
     */
    protected void setupViews() {
        binding.toolbarLayout.toolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbarLayout.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbarLayout.backConstraint.setOnClickListener(this);
        binding.progressBar.setOnClickListener(this);
        binding.toolbarLayout.toolbarTitle.setText(getString(R.string.tee_time_booking));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for setupMemberList, the cancel result dialog, the back action and the
        // HideBottomNavigation cast in initViews.
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), viewGroup, false);
        // The lifecycle owner lets the layout's LiveData expressions update while the view is
        // alive.
        binding.setLifecycleOwner(this);
        // A new Bundle per view keeps keys from an earlier view out of the next navigation.
        arguments = new Bundle();

        initViews();
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the view model's pending subscriptions along with the view.
        if (viewModel.getValue().disposables != null)
            viewModel.getValue().disposables.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped once state is saved, because setArguments throws on a fragment whose state has
        // already been saved.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {
        //noinspection SwitchIntDef
        switch (v.getId()) {
            case R.id.backConstraint:
                activity.onBackPressed();
                break;
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_golf_member_transaction_detail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initViews having cast the activity; a host that does not implement
        // HideBottomNavigation fails at that cast.
        hideBottomNavigation.hide();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null)
            comingFrom = getArguments().getString("COMING_FROM");
        // Opening from a notification sets a different home state action value than any other
        // entry.
        if (comingFrom != null && comingFrom.equalsIgnoreCase("COMING_FROM_NOTIFICATION"))
            HomeActivity.setStateAction(27);
        else HomeActivity.setStateAction(5);
    }


    /**
     * Order matters: handlers and visibility are set first, observers are attached next, and the
     * load goes last, so its results reach handleStateChange.
     */
    protected void initViews() {
        hideBottomNavigation = (HideBottomNavigation) activity;

        binding.setClickHandler(this);
        binding.setProductViewModel(viewModel.getValue());
        setMemberListVisible(false);

        if (getArguments() != null) {
            currentTab = getArguments().getString("current_tab");
            refId = getArguments().getString("Ref_Id");
        }

        // Initial visibility from the tab only; bindBookingDetail recomputes it from the booking
        // once data arrives.
        if (currentTab != null && currentTab.equalsIgnoreCase("past"))
            viewModel.getValue().upcomingCount.setValue(View.GONE);
        else viewModel.getValue().upcomingCount.setValue(View.VISIBLE);

        // Drop observers left from an earlier view instead of observing again
        if (viewModel.getValue().getDetailLiveData().hasObservers())
            viewModel.getValue().getDetailLiveData().removeObservers(this);
        else observeStates();

        // Same check for the click-event stream, so handleClickEvent is registered at most once
        // per check.
        if (viewModel != null && viewModel.getValue().getMessageLiveData().hasObservers())
            viewModel.getValue().getMessageLiveData().removeObservers(this);
        else observeClickEvents();

        viewModel.getValue().pendingCount.setValue(View.GONE);
        viewModel.getValue().completedCount.setValue(View.GONE);

        // refId is null if the argument was missing, and it is passed on unchanged.
        viewModel.getValue().loadBookingDetails(refId);
    }
}
