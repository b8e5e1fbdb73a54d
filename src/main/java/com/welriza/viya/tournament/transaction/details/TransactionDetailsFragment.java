/*
 * Shows one tournament booking, identified by a reference id from the fragment arguments, and lets
 * the user cancel it. setupViews reads the arguments, registers forever-observers on the view
 * model's result and event streams, and then asks the view model to load the details. Results from
 * both the load and the cancel arrive on the same result stream. handleState tells them apart by
 * their ResultStatus tag and sends each to updateViewState, bindTransaction or showCancelResult.
 * The cancel flow runs from a CANCEL_CLICK event to showCancelDialog, then onCancelConfirmed, then
 * showCancelResult and navigateAfterCancel. The cancelInProgress flag is shared across these steps
 * and steers which view state is shown.
 */
package com.welriza.viya.tournament.transaction.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.DetailsBinding2;
import com.welriza.viya.firebase.TournamentAnalytics;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.rewards.view.RewardsFragment;
import com.welriza.viya.tournament.booking.detail.TournamentDetailsFragment;
import com.welriza.viya.transactions.tournament.data.model.CancelResponse;
import com.welriza.viya.transactions.tournament.data.model.TournamentBooking;
import com.welriza.viya.tournament.transaction.player.PlayerAdapter;
import com.welriza.viya.booking.details.viewmodel.BookingDetailsViewModel;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.welriza.viya.util.alertDialog.ProgressDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;

public class TransactionDetailsFragment extends BaseFragment implements View.OnClickListener {

    private DetailsBinding2 binding;
    /**
     * Resolved lazily through Koin; each getValue() call returns the injected view model that
     * every handler below reads and writes.
     */
    private Lazy<BookingDetailsViewModel> viewModel = KoinJavaComponent.inject(BookingDetailsViewModel.class);
    /**
     * Set in onAttach and used for dialogs, navigation, back presses and the player adapter; it is
     * null until the fragment is attached.
     */
    private Activity activity;
    private PlayerAdapter playerAdapter;
    /**
     * Read from the "Ref_Id" argument and passed to both loadTransactionDetails and cancelBooking.
     */
    private String refId;
    /**
     * Set only when a TRASACTION_DETAILS success arrives, so it is null before the first load
     * completes; the cancel message and onCancelConfirmed both check for that.
     */
    private TournamentBooking transaction;
    private ProgressDialog progressDialog;
    /**
     * Compared case-insensitively with "past" in setupViews and with "upcoming" in bindTransaction
     * to decide whether the header text is shown.
     */
    private String currentTab;
    private boolean fromNotification;
    private String comeFrom;
    /**
     * True from the moment the user confirms the cancel until its result or any failure arrives.
     * updateViewState uses it to choose between the loader and the cancel-progress layout.
     */
    private boolean cancelInProgress = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DetailsBinding2) DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViews();
        setupToolbar();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view model's pending Rx subscriptions so that requests started for this view
        // do not outlive it.
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arguments are cleared on pause, so a later setupViews call skips reading them. refId,
        // currentTab, comeFrom and fromNotification then keep the values already held in the
        // fields.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    protected int getLayoutId() {
        return R.layout.fragment_transaction_details_tournament;
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back control is handled; clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.backConstraint:
                activity.onBackPressed();
                break;
        }
    }


    protected void setupToolbar() {

        binding.includedBlock.toolbarTitle.setText(getText(R.string.tournament_details));
        binding.includedBlock.backConstraint.setVisibility(View.VISIBLE);
        binding.includedBlock.backConstraint.setOnClickListener(this);
    }

    protected void setupViews() {
        // Setting the lifecycle owner lets the layout observe the view model's LiveData fields
        // that this class sets.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(activity));
        playerAdapter = new PlayerAdapter(activity.getBaseContext());
        binding.recyclerList.setAdapter(playerAdapter);

        // Prices are hidden for users of type "X"
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            viewModel.getValue().getRefreshState().setValue(View.GONE);

        } else {
            viewModel.getValue().getRefreshState().setValue(View.VISIBLE);

        }

        // observeState runs only when the result stream has no observers yet. Otherwise
        // removeObservers(this) runs and no new observer is added.
        if (viewModel.getValue().getResult().hasObservers()) {
            viewModel.getValue().getResult().removeObservers(this);
        } else {
            observeState();
        }

        // Uses the same guard for the event stream, so observeUiEvents is only registered when
        // nothing is observing it yet.
        if (viewModel != null && viewModel.getValue().getEvents().hasObservers()) {
            viewModel.getValue().getEvents().removeObservers(this);
        } else {
            observeUiEvents();
        }

        if (getArguments() != null) {
            refId = getArguments().getString("Ref_Id");
            currentTab = getArguments().getString("current_tab");
            comeFrom = getArguments().getString("IS_COME_FROM");
            // getBoolean returns false when the key is absent, so a missing flag counts as the
            // normal flow.
            fromNotification = getArguments().getBoolean("NOTIFICATION_FLOW");

        }

        // The notification flow and the normal flow pass different state action values to
        // HomeActivity.
        if (fromNotification)
            HomeActivity.setStateAction(27);
        else
            HomeActivity.setStateAction(5);

        // A null tab keeps the header visible; bindTransaction may change this again once the
        // booking's status is known.
        if (currentTab != null && currentTab.equalsIgnoreCase("past"))
            binding.headerText.setVisibility(View.GONE);
        else
            binding.headerText.setVisibility(View.VISIBLE);
        // The load is issued last, after the observers are in place, so its LOADING and result
        // emissions reach handleState.
        viewModel.getValue().loadTransactionDetails(refId);
    }

    private void observeState() {
        // observeForever is not tied to the view lifecycle, so handleState runs on every emission
        // for as long as the observer stays registered.
        viewModel.getValue().getResult().observeForever(resource -> handleState(resource));
    }

    private void handleState(Resource resource) {
        // The result stream carries both the detail load and the cancel. On SUCCESS the
        // ResultStatus held in getError() picks the handler, and any other tag is ignored.
        switch (resource.getStatus()) {
            case LOADING:
                // LOADING passes an empty message, so updateViewState shows the full loader, or
                // the cancel-progress layout when cancelInProgress is true.
                updateViewState(true, "");
                break;
            case SUCCESS:
                updateViewState(false, "");
                if (resource.getError() == ResultStatus.TRASACTION_DETAILS) {
                    transaction = (TournamentBooking) resource.getData();
                    bindTransaction();
                } else if (resource.getError() == ResultStatus.CANCEL_TOURNAMENT_BOOKING) {
                    showCancelResult((CancelResponse) resource.getData());
                }
                break;
            case FAIL:
                // Every failure status clears cancelInProgress first; the error branch of
                // updateViewState requires the flag to be false.
                cancelInProgress = false;
                updateViewState(false, ViyaApp.getInstance().getString(R.string.default_error));
                break;
            case AUTH_FAIL:
                cancelInProgress = false;
                updateViewState(false, "");
                // The status tag of the failed request is handed to refreshAuthAndRetry.
                viewModel.getValue().refreshAuthAndRetry(resource.getError());
                break;
            case FAIL_400:
                cancelInProgress = false;
                // The resource data's string form is shown as the error label, for example the
                // error description taken from a 400 response body.
                updateViewState(false, resource.getData().toString());
                break;
        }
    }

    private void showCancelResult(CancelResponse seccessBody) {
        // The flag is cleared before the dialog opens, whatever the response status is.
        cancelInProgress = false;

        // Both sides are lower-cased with the default locale and then compared ignoring case. A
        // status of "Success" opens the success dialog, while a null status or any other value
        // shows the error dialog with the response message.
        if (seccessBody.getStatus() != null && seccessBody.getStatus().toLowerCase(Locale.getDefault()).equalsIgnoreCase("SUCCESS".toLowerCase(Locale.getDefault()))) {


            // The tournament name is used as the title, falling back to the cancel_title string
            // when it is null. transaction is non-null here because onCancelConfirmed only sends
            // the cancel once a booking is loaded.
            final CustomDialog successDialog = new CustomDialog(activity, transaction.getTournamentName() != null ? transaction.getTournamentName() : ViyaApp.getInstance().getString(R.string.cancel_title), seccessBody.getMessage(), null, false);
            Window window = successDialog.getWindow();
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            successDialog.setSingleButtonText(getString(R.string.OK));
            successDialog.show();
            // The OK callback is attached after show(); pressing OK dismisses the dialog and
            // leaves the screen.
            successDialog.setOkCallback(() -> navigateAfterCancel(successDialog));

        } else {

            UiHelper.showErrorDialogSafely(binding.getRoot(), seccessBody.getMessage(), getResources().getString(R.string.connection));
        }
    }

    private void navigateAfterCancel(CustomDialog successDialog) {
        successDialog.dismiss();
        // A "Reward" origin (any case) returns to RewardsFragment; any other origin, including
        // null, opens TransactionTabsFragment with IS_COME_FROM set to "COMING_CONFIRMATION".
        if (comeFrom != null && comeFrom.equalsIgnoreCase("Reward")) {
            FragmentNavigator.replaceFragment(activity, new RewardsFragment(), R.id.home_container, 3);
        } else {
            Fragment fragment = new TransactionTabsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("IS_COME_FROM", "COMING_CONFIRMATION");
            fragment.setArguments(bundle);
            FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
        }
    }

    // Switches between the loader, error, cancel progress and content views
    private void updateViewState(boolean loading, String message) {

        // Full loader: the loader is visible, and the content, error, status and button views are
        // hidden.
        if (loading && !cancelInProgress && message.isEmpty()) {
            viewModel.getValue().getLoadingState().setValue(View.VISIBLE);
            viewModel.getValue().getErrorState().setValue(View.GONE);
            viewModel.getValue().getStatusVisibility().setValue(View.GONE);
            viewModel.getValue().getButtonVisibility().setValue(View.GONE);
            binding.headerText.setText(getString(R.string.cancel_booking));
            viewModel.getValue().getVisibility().setValue(View.GONE);

        } else if (!loading && !cancelInProgress && message.isEmpty()) {
            viewModel.getValue().getLoadingState().setValue(View.GONE);
            viewModel.getValue().getErrorState().setValue(View.GONE);
            viewModel.getValue().getStatusVisibility().setValue(View.GONE);
            binding.headerText.setText(getString(R.string.cancel_booking));
            viewModel.getValue().getButtonVisibility().setValue(View.GONE);
            viewModel.getValue().getVisibility().setValue(View.VISIBLE);

        } else if (loading && cancelInProgress && message.isEmpty()) {
            viewModel.getValue().getLoadingState().setValue(View.GONE);
            viewModel.getValue().getErrorState().setValue(View.GONE);
            viewModel.getValue().getStatusVisibility().setValue(View.GONE);
            binding.headerText.setText("");
            viewModel.getValue().getButtonVisibility().setValue(View.VISIBLE);
            viewModel.getValue().getVisibility().setValue(View.VISIBLE);

        } else if (!loading && !cancelInProgress && !message.isEmpty()) {
            viewModel.getValue().getLoadingState().setValue(View.GONE);
            viewModel.getValue().getErrorState().setValue(View.VISIBLE);
            viewModel.getValue().getStatusVisibility().setValue(View.GONE);
            binding.headerText.setText(getString(R.string.cancel_booking));
            binding.loadingState.label.setText(message);
            viewModel.getValue().getButtonVisibility().setValue(View.GONE);
            viewModel.getValue().getVisibility().setValue(View.GONE);

        } else {
            viewModel.getValue().getLoadingState().setValue(View.GONE);
            viewModel.getValue().getErrorState().setValue(View.GONE);
            viewModel.getValue().getStatusVisibility().setValue(View.GONE);
            viewModel.getValue().getButtonVisibility().setValue(View.GONE);
            binding.headerText.setText(getString(R.string.cancel_booking));
            viewModel.getValue().getVisibility().setValue(View.VISIBLE);

        }
    }

    private void bindTransaction() {
        if (transaction != null) {
            // The partner list and the parsed total amount are handed to the adapter, which
            // redraws the player rows.
            playerAdapter.setPlayers(transaction.getPartnerDetails(), FormatUtils.INSTANCE.parseDouble(transaction.getTotalAmount()));
            viewModel.getValue().bindBooking(transaction);


            // The header is forced visible only for a BOOKED booking on the upcoming tab and
            // hidden for a CANCELLED one. Any other status keeps the visibility set in setupViews.
            if ((transaction.getStatus().equalsIgnoreCase("BOOKED")) && currentTab != null && currentTab.equalsIgnoreCase("upcoming")) {
                binding.headerText.setVisibility(View.VISIBLE);
            } else if (transaction.getStatus().equalsIgnoreCase("CANCELLED"))
                binding.headerText.setVisibility(View.GONE);

            // Earned points are parsed to an int. For example, "20" builds the summary from the
            // you_have_earned string, 20 and the points string, while 0 or a value that parses to
            // 0 or less hides the whole header container.
            if (FormatUtils.INSTANCE.parseInt(transaction.getEarnedPoints()) > 0)
                viewModel.getValue().getSummary().setValue(getResources().getString(R.string.you_have_earned) + " " + transaction.getEarnedPoints() + " " + getResources().getString(R.string.points));
            else
                binding.headerContainer.setVisibility(View.GONE);

            // Entry form and draw sheet links appear only for BOOKED bookings, and each one only
            // when its value is non-empty; any other status hides both.
            if (transaction.getStatus().equalsIgnoreCase("BOOKED")) {
                if (transaction.getEntryForm() != null && !transaction.getEntryForm().isEmpty()) {
                    binding.infoText3.setVisibility(View.VISIBLE);
                } else {
                    binding.infoText3.setVisibility(View.GONE);
                }
                if (transaction.getDrawsheet() != null && !transaction.getDrawsheet().isEmpty()) {
                    binding.infoText2.setVisibility(View.VISIBLE);
                } else {
                    binding.infoText2.setVisibility(View.GONE);
                }
            } else {
                binding.infoText3.setVisibility(View.GONE);
                binding.infoText2.setVisibility(View.GONE);
            }

            // A positive points value is shown as the aed string, then " -", then the formatted
            // amount; zero or less hides infoText20.
            if (transaction.getPointsWorthUsed() > 0) {
                viewModel.getValue().getFee().setValue(getResources().getString(R.string.aed) + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(transaction.getPointsWorthUsed()));
            } else {
                binding.infoText20.setVisibility(View.GONE);
            }

            // Only the first card is shown: its type goes to getLocation and its last four
            // characters go to getEndTime. A null or empty card list hides all three card views.
            List<CardDetails> cardDetails = transaction.getCardDetails();
            if (cardDetails != null) {
                if (TextHelper.hasItems(cardDetails)) {
                    binding.infoText18.setVisibility(View.VISIBLE);
                    binding.infoText19.setVisibility(View.VISIBLE);
                    binding.infoText22.setVisibility(View.VISIBLE);
                    viewModel.getValue().getLocation().setValue(cardDetails.get(0).getCardType());
                    String cardNumber = TextHelper.getLastFourChars(cardDetails.get(0).getCardNumber());
                    // If no last-four characters are available, only the "ending in" line is
                    // hidden and the card type stays visible.
                    if (TextHelper.isNonEmpty(cardNumber)) {
                        binding.infoText22.setVisibility(View.VISIBLE);
                        viewModel.getValue().getEndTime().setValue(getResources().getString(R.string.ending_in) + " " + cardNumber);
                    } else {
                        binding.infoText22.setVisibility(View.GONE);
                    }
                } else {
                    binding.infoText18.setVisibility(View.GONE);
                    binding.infoText19.setVisibility(View.GONE);
                    binding.infoText22.setVisibility(View.GONE);
                }
            } else {
                binding.infoText18.setVisibility(View.GONE);
                binding.infoText19.setVisibility(View.GONE);
                binding.infoText22.setVisibility(View.GONE);
            }
            // Creation time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown with the
            // pattern dd MMM yyyy 'at' HH:mm after the booking_made_on prefix.
            binding.infoText1.setText(getResources().getString(R.string.booking_made_on) + " " + DateUtils2.convertDate("dd MMM yyyy 'at' HH:mm", "yyyy-MM-dd HH:mm:ss", transaction.getCreationTime()));

        }
    }

    private void observeUiEvents() {
        // Like the result stream, events are observed forever and are not tied to the view
        // lifecycle.
        viewModel.getValue().getEvents().observeForever(event -> handleClickEvent(event));
    }

    private void handleClickEvent(StatusData event) {
        // CANCEL_CLICK opens the confirmation dialog. CLICK_ENTRY_FORM carries a URL, which is
        // logged as an entry form if it contains "EntryForm" and as a draw sheet otherwise, then
        // opened with ACTION_VIEW.
        switch (event.getStatus()) {
            case CANCEL_CLICK:
                showCancelDialog();
                break;
            case CLICK_ENTRY_FORM:
                if (event.getData().toString().contains("EntryForm"))
                    TournamentAnalytics.trackTournamentDownload(activity, "Tmnt_Details_Entry_Form", "TournamentTransactionDetailsScreen", TournamentDetailsFragment.class.getSimpleName(), null, activity.getString(R.string.redirect_successfully), transaction);
                else
                    TournamentAnalytics.trackTournamentDownload(activity, "Tmnt_Details_Draw_Sheet", "TournamentTransactionDetailsScreen", TournamentDetailsFragment.class.getSimpleName(), null, activity.getString(R.string.redirect_successfully), transaction);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(event.getData().toString())));
                break;
            case NO_INTERNET:
                // If the confirmation dialog is tracked, it is reset and dismissed before the
                // connectivity error is shown. Otherwise the error dialog is shown and the screen
                // switches to the error state, using the event data as its message.
                if (progressDialog != null) {
                    progressDialog.setLoading(false, getString(R.string.yes));
                    progressDialog.dismiss();
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                } else {
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                    cancelInProgress = false;
                    updateViewState(false, event.getData().toString());
                }

                break;
            default:
                break;
        }
    }


    private void showCancelDialog() {
        // Any earlier dialog is dismissed and dropped, so only one confirmation dialog is tracked
        // at a time.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        String message;
        // Users of type "X" get a fixed prompt. Everyone else sees the booking's own cancel
        // message once a booking is loaded, and the fixed prompt before that.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            message = activity.getResources().getString(R.string.want_to_cancel_booking);
        } else {
            // getCancelMessage is used as returned, so a null value is passed on to the dialog
            // unchanged.
            message = transaction != null ? transaction.getCancelMessage() : activity.getResources().getString(R.string.want_to_cancel_booking);
        }

        progressDialog = new ProgressDialog(getContext(), getString(R.string.cancel_booking), message, null, true);
        Window window = progressDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setNoButtonText(getString(R.string.yes));
        progressDialog.setYesButtonText(getString(R.string.no));
        // The dialog cannot be cancelled with back or an outside tap; the user must press one of
        // its buttons.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The yes callback starts the cancel and the no callback only dismisses the dialog.
        progressDialog.setYesCallback(() -> onCancelConfirmed());
        progressDialog.setNoCallback(() -> onCancelDismissed());


    }

    private void onCancelConfirmed() {
        // The flag is set before the request, so the LOADING emission from cancelBooking goes to
        // the cancel-progress branch rather than the full loader. The request uses refId from the
        // arguments.
        if (transaction != null) {
            cancelInProgress = true;
            viewModel.getValue().cancelBooking(refId);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else {

            // With no booking loaded, no request is sent; an error dialog is shown and the
            // confirmation dialog is closed.
            UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.cancel_booking_is_not_successful), getResources().getString(R.string.connection));
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    private void onCancelDismissed() {

        // The field keeps pointing at the dismissed dialog; the next showCancelDialog dismisses it
        // again and replaces it.
        progressDialog.dismiss();

    }
}
