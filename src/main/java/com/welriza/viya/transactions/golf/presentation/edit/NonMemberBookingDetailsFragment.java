/*
 * Shows one golf booking transaction, looked up by the "Ref_Id" argument, and lets the user cancel
 * a booking entry or start modifying it. setupViewModel registers handleResource and
 * handleErrorEvent on the view model's LiveData and then calls loadTransaction; every reply comes
 * back through handleResource, which picks a branch from the resource status and the ResultStatus
 * tag that marks which request it answers. Details replies fill the price block and build the
 * adapter; adapter callbacks lead either through showCancelDialog and cancelBookingAt to a
 * CANCEL_BOOKING reply, or through onItemSelected to a non-member check whose reply opens the
 * modify screen. The fields bookingDetails, selectedBooking, selectedIndex, uniqueRef, adapter and
 * progressDialog carry state between these steps, so a details reply must arrive before either
 * action.
 */
package com.welriza.viya.transactions.golf.presentation.edit;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment2;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.CheckoutSummaryBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.booking.model4.ConceptStatusResponse;
import com.welriza.viya.addplayers.model.BookingViewModel;
import com.welriza.viya.transactions.golf.presentation.view.adapter.NonMemberBookingAdapter;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.TxnNonMemberClickInterface;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.welriza.viya.util.alertDialog.ProgressDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

/**
 * Acts as the adapter's click target (onPositionClick, onItemSelected) and as the click listener
 * for the toolbar back area and pageFrame.
 */
public class NonMemberBookingDetailsFragment extends BaseFragment implements TxnNonMemberClickInterface, View.OnClickListener {

    private CheckoutSummaryBinding binding;
    private String comingFrom, refId;
    /**
     * Resolved by Koin on the first getValue(), so every use in this class reaches the same view
     * model instance.
     */
    private Lazy<BookingViewModel> viewModel = KoinJavaComponent.inject(BookingViewModel.class);
    /**
     * Last transaction from a TRASACTION_DETAILS reply. Cancel and modify both index into its
     * booking list.
     */
    private BookingSummary bookingDetails;
    private NonMemberBookingAdapter adapter;
    private HideBottomNavigation bottomNavigation;
    /**
     * Entry picked in onItemSelected. navigateToModify reads it when the verify reply arrives.
     */
    private BookingSummary.BookingEntry selectedBooking;
    /**
     * Adapter position whose modify progress is shown. It starts at 0 and clearAdapterSelection
     * uses it to turn that progress off.
     */
    private int selectedIndex = 0;
    /**
     * Confirmation dialog from showCancelDialog. It is reused to show the cancel spinner and is
     * dismissed by whichever reply ends the cancel.
     */
    private ProgressDialog progressDialog;
    /**
     * Transaction reference sent with cancel and modify. It is taken from the details reply and
     * replaced by the availability reply's reference when that reply has one.
     */
    private String uniqueRef;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, so when the view is recreated for the same fragment
        // instance the old root is returned and setup, observer registration and loadTransaction
        // run only the first time.
        if (null == binding) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            binding.setLifecycleOwner(this);
            setupViewModel();
            setupClickListeners();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the flag that the verify success path sets to true just before leaving for
        // modify.
        AppUtils.saveFlag(false);
        if (viewModel.getValue().compositeDisposable != null) {
            viewModel.getValue().compositeDisposable.clear();
        }
    }

    protected void setupViewModel() {
        // The host must implement HideBottomNavigation or this cast throws ClassCastException; onResume
        // relies on it.
        bottomNavigation = (HideBottomNavigation) getActivity();
        binding.setClickInterface(this);
        binding.setListModel(viewModel.getValue());

        // When the result LiveData already has an observer, no new one is added, so handleResource
        // is not registered twice on the view model's shared stream.
        if (viewModel.getValue().getResult().hasObservers()) {
            viewModel.getValue().getResult().removeObservers(this);
        } else {
            observeResources();
        }

        if (viewModel != null && viewModel.getValue().getMessage().hasObservers()) {
            viewModel.getValue().getMessage().removeObservers(this);
        } else {
            observeErrorEvents();
        }

        // Fixed value pushed to the view model's cartCount, the same value used in the error and
        // loading paths.
        viewModel.getValue().cartCount.setValue(8);
        // Ref_Id is read only here, before onPause clears the arguments. A null id is still passed
        // on to loadTransaction.
        if (null != getArguments()) {
            refId = getArguments().getString("Ref_Id");
        }

        viewModel.getValue().loadTransaction(refId);
    }

    @Override
    public void onPositionClick(Integer position) {
        showCancelDialog(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the arguments means a later onViewCreated finds none, and comingFrom keeps
        // whatever value it read before.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    protected void setupClickListeners() {
        binding.footerBlock.toolbarTitle.setVisibility(View.VISIBLE);
        binding.footerBlock.backConstraint.setVisibility(View.VISIBLE);
        binding.footerBlock.backConstraint.setOnClickListener(this);
        binding.footerBlock.toolbarTitle.setText(ViyaApp.getInstance().getString(R.string.tee_time_booking));
        // pageFrame gets this listener only so that it takes clicks; onClick does nothing for it.
        binding.pageFrame.setOnClickListener(this);
    }

    protected int getLayoutId() {
        return R.layout.fragment_transactin_non_member_booking_details;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back area is handled; every other view id falls through.
        if (v.getId() == R.id.backConstraint) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom navigation stays hidden after returning from another
        // screen.
        bottomNavigation.hide();
    }

    @Override
    public void onItemSelected(Object item) {
        viewModel.getValue().loadCart();
        ApiResponse response = ((ApiResponse) item);
        selectedBooking = (BookingSummary.BookingEntry) response.getData();
        selectedIndex = response.getCode();
        // Shows progress on the chosen row. clearAdapterSelection turns it off on failure or
        // before navigating.
        adapter.setModifyProgress(binding.itemList.findViewHolderForAdapterPosition(selectedIndex), true);
        if (bookingDetails != null) {
            // The member type is compared without regard to case, so "member_as_nonmember" also
            // takes this branch. The session flag is saved before verifyMemberAsNonMember is
            // called, and the reply comes back tagged MEMBER_AS_NON_MEMBER.
            if (bookingDetails.getMemberType() != null && bookingDetails.getMemberType().equalsIgnoreCase("MEMBER_AS_NONMEMBER")) {
                var session = PreferenceStore.INSTANCE.getSession();
                session.setUserMemberAsNonMember(true);
                PreferenceStore.INSTANCE.saveSession(session);
                viewModel.getValue().verifyMemberAsNonMember();
            } else {
                viewModel.getValue().verifyNonMemberList();
            }
        } else {
            // With no details loaded yet, the plain non-member check is used.
            viewModel.getValue().verifyNonMemberList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != getArguments()) {
            comingFrom = getArguments().getString("COMING_FROM");
        }
        // A different state code is passed to HomeActivity when the screen was opened from a
        // notification.
        if (comingFrom != null && comingFrom.equalsIgnoreCase("COMING_FROM_NOTIFICATION")) {
            HomeActivity.setStateAction(27);
        } else {
            HomeActivity.setStateAction(5);
        }
    }

    /**
     * Only NO_INTERNET and EMPTY_PLAYER_LIST are acted on; any other status on the message stream
     * is ignored.
     */
    private void handleErrorEvent(StatusData status) {
        switch (status.getStatus()) {
            case NO_INTERNET:
                // progressDialog is only set to null in showCancelDialog and cancelBookingAt's
                // empty-list path, so a dismissed dialog may still be held; this branch is taken
                // only while it is showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setLoading(false, getString(R.string.yes));
                    progressDialog.dismiss();
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                } else {
                    // With no cancel dialog showing, the connectivity message goes into the
                    // empty-state label instead of a popup.
                    setLoading(false);
                    binding.emptyState.label.setText(R.string.internet_check);
                    viewModel.getValue().wishlistCount.setValue(0);
                    viewModel.getValue().cartCount.setValue(8);
                }
                break;
            case EMPTY_PLAYER_LIST:
                // Ends the cancel spinner if one was started, then reports the empty player list
                // in a dialog.
                if (progressDialog != null) {
                    progressDialog.setLoading(false, getString(R.string.yes));
                    progressDialog.dismiss();
                }
                UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
                break;
        }
    }

    private void handleResource(Resource resource) {
        // The status decides the kind of outcome and getError() carries the ResultStatus tag of
        // the request, so each case tests the tag to know which reply it holds.
        switch (resource.getStatus()) {
            case SUCCESS:
                setLoading(false);
                if (resource.getError() == ResultStatus.TRASACTION_DETAILS) {
                    bookingDetails = (BookingSummary) resource.getData();
                    if (bookingDetails != null) {
                        uniqueRef = bookingDetails.getUniqueRef();
                    }
                    // A null body or an empty booking list shows a dialog and binds nothing, so
                    // adapter stays unset and the list stays empty.
                    if (bookingDetails == null || !TextHelper.hasItems(bookingDetails.getBookingList())) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.no_data_found), getResources().getString(R.string.details_unavialble));
                    } else {
                        bindBookingDetails(bookingDetails);
                    }
                } else if (resource.getError() == ResultStatus.CANCEL_BOOKING) {
                    ConceptStatusResponse response = (ConceptStatusResponse) resource.getData();
                    if (response != null) {
                        showCancelResult(response);
                    }
                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST || resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    // Set to true just before leaving for modify; onDestroyView sets it back to false.
                    AppUtils.saveFlag(true);
                    // Hides the overlay that the LOADING branch showed for this same request.
                    binding.pageFrame.setVisibility(View.GONE);
                    AvailabilityResponse2 response = (AvailabilityResponse2) resource.getData();
                    // Keeps the reference from the details reply unless the availability reply
                    // carries its own.
                    if (response != null && response.getTransactionUniqueRef() != null) {
                        uniqueRef = response.getTransactionUniqueRef();
                    }
                    navigateToModify(response);
                }
                break;
            case LOADING:
                if (resource.getError() == ResultStatus.TRASACTION_DETAILS) {
                    setLoading(true);
                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST || resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    binding.pageFrame.setVisibility(View.VISIBLE);
                }
                break;

            case AUTH_FAIL:
                // The tag is handed back so the view model can repeat the request that failed
                // authentication after refreshing the token.
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;
            case FAIL:
                setLoading(false);
                if (resource.getError() == ResultStatus.NON_MEMBER_LIST || resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    // A failed verify first turns off the row progress started in onItemSelected.
                    clearAdapterSelection();
                    // A body matching the get_ready_to_book text gets the coming_soon title; any
                    // other body is shown under the connection title.
                    if (resource.getData() != null && resource.getData().toString().equalsIgnoreCase(getResources().getString(R.string.get_ready_to_book))) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.get_ready_to_book), getResources().getString(R.string.coming_soon));
                    } else {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                    }
                } else if (resource.getError() == ResultStatus.CANCEL_BOOKING) {
                    if (progressDialog != null) {
                        progressDialog.setLoading(false, "");
                        progressDialog.dismiss();
                    }
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                } else {
                    viewModel.getValue().wishlistCount.setValue(0);
                    viewModel.getValue().cartCount.setValue(8);
                    binding.emptyState.label.setText(resource.getData().toString());
                }
                break;
            case FAIL_400:
                setLoading(false);
                if (resource.getError() == ResultStatus.NON_MEMBER_LIST || resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    clearAdapterSelection();
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                } else if (resource.getError() == ResultStatus.CANCEL_BOOKING) {
                    if (progressDialog != null) {
                        progressDialog.setLoading(false, "");
                        progressDialog.dismiss();
                    }
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                } else {
                    viewModel.getValue().wishlistCount.setValue(0);
                    viewModel.getValue().cartCount.setValue(8);
                    binding.emptyState.label.setText((String) resource.getData());
                }
                break;
            // Covers every status not matched above and handles it like FAIL, except that the body
            // is compared with the default_error text.
            default:
                setLoading(false);
                if (resource.getError() == ResultStatus.NON_MEMBER_LIST || resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    clearAdapterSelection();
                    if (resource.getData().toString() != null && resource.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error))) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), getResources().getString(R.string.connection));
                    } else {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                    }
                } else {
                    viewModel.getValue().wishlistCount.setValue(0);
                    viewModel.getValue().cartCount.setValue(8);
                    binding.emptyState.label.setText(resource.getData().toString());
                }
        }
    }

    private void cancelBookingAt(int position) {
        // progressDialog is the confirmation dialog from showCancelDialog, since this runs from
        // that dialog's yes callback. It switches to its loading state until a CANCEL_BOOKING
        // reply or an error dismisses it.
        progressDialog.setLoading(true, "");
        if (TextHelper.hasItems(bookingDetails.getBookingList())) {
            // A missing reference is sent as an empty string rather than null.
            if (uniqueRef == null) {
                uniqueRef = "";
            }
            // Sends the player list of the entry at the tapped position. The reply arrives as
            // CANCEL_BOOKING and goes to showCancelResult.
            viewModel.getValue().startCancellation(bookingDetails.getBookingList().get(position).getPlayerList(), uniqueRef);
        } else {
            UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.cancel_booking_is_not_successful), getResources().getString(R.string.unable_to_cancel));
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    private void observeErrorEvents() {
        // observeForever is tied to no lifecycle owner, so events reach handleErrorEvent whatever
        // state this fragment is in.
        viewModel.getValue().getMessage().observeForever(this::handleErrorEvent);
    }

    private void observeResources() {
        // Like observeErrorEvents, this has no lifecycle owner. Every status for every request tag
        // goes to handleResource.
        viewModel.getValue().getResult().observeForever(this::handleResource);
    }

    private void showCancelDialog(int position) {
        // Any earlier dialog is closed first, so only one cancel dialog is held at a time.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // The message text comes from the tapped entry's cancel message. This requires
        // bookingDetails and a valid position.
        progressDialog = new ProgressDialog(getContext(), getString(R.string.cancel_booking), bookingDetails.getBookingList().get(position).getCancelMessage(), null, true);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The labels are set across: the yes slot shows the no text and the no slot shows the yes
        // text. The yes-slot callback below starts the cancellation.
        progressDialog.setYesButtonText(getString(R.string.no));
        progressDialog.setNoButtonText(getString(R.string.yes));
        // Not cancelable, so the dialog closes only through its buttons or a cancel reply.
        progressDialog.setCancelable(false);
        progressDialog.show();

        progressDialog.setYesCallback(() -> {
            cancelBookingAt(position);

        });

        // The no slot only closes the dialog and does not null progressDialog.
        progressDialog.setNoCallback(() -> {
            dismissProgressDialog();

        });
    }

    private void onCancelDialogDismissed(CustomDialog progressDialog) {
        progressDialog.dismiss();
        // Reloads the transaction so the list reflects the cancellation. The TRASACTION_DETAILS
        // reply rebinds the page and replaces the adapter.
        viewModel.getValue().loadTransaction(refId);
    }

    private void navigateToModify(AvailabilityResponse2 response) {

        BookingSummary2 bookingListModel2 = new BookingSummary2();
        bookingListModel2.setBookingListModel(selectedBooking);
        // Holes and player count arrive as strings and are parsed to ints for the modify screen.
        bookingListModel2.setNumOfHoles(FormatUtils.INSTANCE.parseInt(selectedBooking.getHoles()));
        bookingListModel2.setNumOfPlayers(FormatUtils.INSTANCE.parseInt(selectedBooking.getNoOfPlayers()));
        bookingListModel2.setDate(selectedBooking.getBookingDate());
        bookingListModel2.setTime(selectedBooking.getBookTime());
        // The old booking price is the whole transaction's total, not the selected entry's price.
        bookingListModel2.setOldBookingPrice(FormatUtils.INSTANCE.parseDouble(bookingDetails.getTotalPrice()));
        // Row progress is turned off before leaving, while the current adapter and list are still
        // attached.
        clearAdapterSelection();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BRAND_MODEL", response);
        bundle.putString("IS_COME_FROM", "MODIFY");
        bundle.putString("COURSE_ID", selectedBooking.getCourseCode());
        bundle.putParcelable("BOOKING_LIST_MODEL", bookingListModel2);
        // The UNIQUE_REF key is added only when a reference is known.
        if (uniqueRef != null) {
            bundle.putString("UNIQUE_REF", uniqueRef);
        }

        Fragment fragment = new FindAvailabilityMemberFragment2();
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    public void replaceFragment(Fragment fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3);
    }

    private void setLoading(boolean isLoading) {
        // wishlistCount and pageFrame are set the same way in both states; only cartCount and
        // notificationCount swap between the two fixed values.
        viewModel.getValue().wishlistCount.setValue(8);
        binding.pageFrame.setVisibility(View.GONE);
        if (isLoading) {
            viewModel.getValue().notificationCount.setValue(0);
            viewModel.getValue().cartCount.setValue(8);
        } else {
            viewModel.getValue().cartCount.setValue(0);
            viewModel.getValue().notificationCount.setValue(8);
        }
    }

    private void setupBookingList(List<BookingSummary.BookingEntry> bookingList) {
        // Builds a new adapter on each details bind, replacing any earlier one;
        // clearAdapterSelection works on whichever adapter is current.
        adapter = new NonMemberBookingAdapter(getContext(), bookingList, this);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.itemList.setAdapter(adapter);
    }

    private void showCancelResult(ConceptStatusResponse response) {
        // The cancel spinner is stopped whatever the outcome.
        if (progressDialog != null) {
            progressDialog.setLoading(false, "");
            progressDialog.dismiss();
        }
        // Success means conceptStatus equals the success text, ignoring case. Any other status, or
        // null, shows the response message in an error dialog.
        if (response.getConceptStatus() != null && response.getConceptStatus().equalsIgnoreCase(getString(R.string.success))) {
            CustomDialog dialog = new CustomDialog(getActivity(), ViyaApp.getInstance().getString(R.string.booking_cancelled), response.getMessage(), null, false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setSingleButtonText(ViyaApp.getInstance().getString(R.string.OK));
            dialog.setCancelable(false);
            dialog.show();

            // The OK callback closes this dialog and reloads the transaction.
            dialog.setOkCallback(() -> {
                onCancelDialogDismissed(dialog);
            });
        } else {
            UiHelper.showErrorDialogSafely(binding.getRoot(), response.getMessage(), getResources().getString(R.string.connection));
        }
    }

    private void bindBookingDetails(BookingSummary bookingEntry) {
        // Each amount is shown as the currency code, a space, and the parsed value formatted with
        // grouped decimals.
        var total = FormatUtils.INSTANCE.parseDouble(bookingEntry.getTotalPrice());
        String totalStr = FormatUtils.INSTANCE.formatGroupedDecimal(total);
        binding.ratingText.setText(bookingEntry.getCurrencyCode() + " " + totalStr);

        // The original price row shows only when the value is non-null and parses to nonzero.
        if (bookingEntry.getOriginalPrice() == null) {
            binding.brandText.setVisibility(View.GONE);
            binding.originalPriceText.setVisibility(View.GONE);
        } else if (FormatUtils.INSTANCE.parseDouble(bookingEntry.getOriginalPrice()) != 0 && FormatUtils.INSTANCE.parseDouble(bookingEntry.getOriginalPrice()) != 0 && FormatUtils.INSTANCE.parseDouble(bookingEntry.getOriginalPrice()) != 0) {
            binding.brandText.setVisibility(View.VISIBLE);
            binding.originalPriceText.setVisibility(View.VISIBLE);
            var originalPrice = FormatUtils.INSTANCE.parseDouble(bookingEntry.getOriginalPrice());
            String originalPriceStr = FormatUtils.INSTANCE.formatGroupedDecimal(originalPrice);
            binding.originalPriceText.setText(bookingEntry.getCurrencyCode() + " " + originalPriceStr);

        } else {
            binding.brandText.setVisibility(View.GONE);
            binding.originalPriceText.setVisibility(View.GONE);
        }

        // Modification charges follow the same rule and use the sizeText and colorText pair.
        if (bookingEntry.getModificationCharges() == null) {
            binding.sizeText.setVisibility(View.GONE);
            binding.colorText.setVisibility(View.GONE);
        } else if (FormatUtils.INSTANCE.parseDouble(bookingEntry.getModificationCharges()) != 0 && FormatUtils.INSTANCE.parseDouble(bookingEntry.getModificationCharges()) != 0 && FormatUtils.INSTANCE.parseDouble(bookingEntry.getModificationCharges()) != 0) {
            binding.sizeText.setVisibility(View.VISIBLE);
            binding.colorText.setVisibility(View.VISIBLE);
            var modificationPrice = FormatUtils.INSTANCE.parseDouble(bookingEntry.getModificationCharges());
            String modificationPriceStr = FormatUtils.INSTANCE.formatGroupedDecimal(modificationPrice);
            binding.colorText.setText(bookingEntry.getCurrencyCode() + " " + modificationPriceStr);
        } else {
            binding.sizeText.setVisibility(View.GONE);
            binding.colorText.setVisibility(View.GONE);
        }

        // A negative balance shows under the non-refundable label as its absolute value, so -150
        // appears as 150.
        if (FormatUtils.INSTANCE.parseDouble(bookingEntry.getBalanceToPay()) < 0) {
            binding.detailText.setText(getResources().getString(R.string.non_refundable_amount));
            var nonRefundable = FormatUtils.INSTANCE.parseDouble(bookingEntry.getBalanceToPay());
            String nonRefundableStr = FormatUtils.INSTANCE.formatGroupedDecimal(Math.abs(nonRefundable));
            binding.priceText.setText(bookingEntry.getCurrencyCode() + " " + nonRefundableStr);
        } else if (bookingEntry.getModificationCharges() != null && (bookingEntry.getModificationCharges() == null || FormatUtils.INSTANCE.parseDouble(bookingEntry.getOriginalPrice()) != 0)) {
            binding.detailText.setText(getResources().getString(R.string.balance_paid));
            var balanceToPay = FormatUtils.INSTANCE.parseDouble(bookingEntry.getBalanceToPay());
            String balanceToPayStr = FormatUtils.INSTANCE.formatGroupedDecimal(balanceToPay);
            binding.priceText.setText(bookingEntry.getCurrencyCode() + " " + balanceToPayStr);
        } else {
            // This path leaves detailText as it was and shows balancePaid.
            var balancePaid = FormatUtils.INSTANCE.parseDouble(bookingEntry.getBalancePaid());
            String balancePaidStr = FormatUtils.INSTANCE.formatGroupedDecimal(balancePaid);
            binding.priceText.setText(bookingEntry.getCurrencyCode() + " " + balancePaidStr);
        }

        // The savings line shows only for a positive amount. Zero or negative hides it.
        if (FormatUtils.INSTANCE.parseDouble(bookingEntry.getSavingCurrency()) > 0) {
            binding.returnText.setVisibility(View.VISIBLE);
            var savings = FormatUtils.INSTANCE.parseDouble(bookingEntry.getSavingCurrency());
            String savingsStr = FormatUtils.INSTANCE.formatGroupedDecimal(savings);
            binding.returnText.setText(getResources().getString(R.string.you_are_saving) + " " + bookingEntry.getCurrencyCode() + " " + savingsStr);
        } else {
            binding.returnText.setVisibility(View.GONE);
        }

        if (FormatUtils.INSTANCE.parseDouble(bookingEntry.getEarnPoints()) > 0) {
            binding.deliveryText.setVisibility(View.VISIBLE);
            // Points are shown as the raw string from the response, not the parsed number.
            binding.deliveryText.setText(getResources().getString(R.string.you_have_earned) + " " + bookingEntry.getEarnPoints() + " " + getString(R.string.points));
        } else {
            binding.deliveryText.setVisibility(View.GONE);
        }
        List<CardDetails> cardDetails = null;
        // Card details are taken only from the first booking entry.
        if (TextHelper.hasItems(bookingEntry.getBookingList())) {
            cardDetails = bookingEntry.getBookingList().get(0).getCardDetails();
        }

        if (TextHelper.hasItems(cardDetails)) {
            binding.stockText.setVisibility(View.VISIBLE);
            binding.discountText.setVisibility(View.VISIBLE);
            binding.oldPriceText.setVisibility(View.VISIBLE);
            binding.discountText.setText(cardDetails.get(0).getCardType());
            String cardNumber = cardDetails.get(0).getCardNumber();
            // Only the last four characters of the card number are shown after the ending_in
            // label.
            if (TextHelper.isNonEmpty(cardNumber)) {
                String extractedCardNo = TextHelper.getLastFourChars(cardNumber);
                binding.oldPriceText.setText(getResources().getString(R.string.ending_in) + " " + extractedCardNo);
            }
        } else {
            binding.discountText.setVisibility(View.GONE);
            binding.oldPriceText.setVisibility(View.GONE);
            binding.stockText.setVisibility(View.GONE);
        }

        // When the points amount is nonzero, the redeemed line is shown as a negative amount
        // together with the available balance, and stockText is made visible even when the card
        // block hid it.
        if (bookingEntry.getViaPointsCurrency() == null) {
            binding.headerContainer.setVisibility(View.GONE);
        } else if (FormatUtils.INSTANCE.parseDouble(bookingEntry.getViaPointsCurrency()) != 0 && FormatUtils.INSTANCE.parseDouble(bookingEntry.getViaPointsCurrency()) != 0 && FormatUtils.INSTANCE.parseDouble(bookingEntry.getViaPointsCurrency()) != 0) {
            binding.stockText.setVisibility(View.VISIBLE);
            binding.headerContainer.setVisibility(View.VISIBLE);
            var viaPoints = FormatUtils.INSTANCE.parseDouble(bookingEntry.getViaPointsCurrency());
            String viaPointsStr = FormatUtils.INSTANCE.formatGroupedDecimal(viaPoints);
            binding.redeemedPointsText.setText(bookingEntry.getCurrencyCode() + " " + "-" + viaPointsStr);
            var availableBalance = FormatUtils.INSTANCE.parseDouble(bookingEntry.getAvailableBalance());
            binding.subtitleText.setText(getResources().getString(R.string.available_balance) + " " + bookingEntry.getCurrencyCode() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(availableBalance));
        } else {
            binding.headerContainer.setVisibility(View.GONE);
        }

        // Reads the first entry's created time, which relies on the non-empty list checked in
        // handleResource before this method is called, and converts it between the two date
        // patterns for the "booking made on" line.
        String date = DateUtils2.convertDate("dd MMM yyyy 'at' HH:mm", "yyyy-MM-dd HH:mm:ss", bookingEntry.getBookingList().get(0).getCreatedTime());
        binding.titleText.setText(getResources().getString(R.string.booking_made_on) + " " + date);
        setupBookingList(bookingEntry.getBookingList());
    }

    private void clearAdapterSelection() {
        // Needs the adapter built by a successful details bind. The position is the last one set
        // in onItemSelected, or 0 if none was set.
        adapter.setModifyProgress(binding.itemList.findViewHolderForAdapterPosition(selectedIndex), false);
    }
}
