/*
 * Second booking step: the user fills in one row per player for a tournament entry, then either
 * registers directly or moves on toward payment. The TournamentEntry arrives under
 * "tournament_obj" and drives the price title and the player list. The same entry goes back to
 * BookTournamentViewModel once hasValidPlayers and canBook accept its partner details. UI events
 * and network results return through two LiveData streams observed with observeForever, and the
 * result handler branches on the ResultStatus carried in the Resource's error field. The proceed
 * path spans two results: PROCEED_TOURNAMENT stores the booking reference, and a later
 * BOOKING_DETAIL_NM result uses it to open TournamentPaymentFragment.
 */
package com.welriza.viya.tournament.booking.detail;

import android.app.Activity;
import android.content.Context;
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
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.StepListBinding;
import com.welriza.viya.firebase.TournamentAnalytics;
import com.welriza.viya.booking.model3.BookingDetails;
import com.welriza.viya.booking.model3.BookingMessage;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.tournament.viewmodel.BookTournamentViewModel;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.golf.tournament.presentation.view.adapter.PlayerListAdapter;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public class TournamentAddPlayerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity captured in onAttach; initData also casts it to HomeActivity, so any other
     * host makes initData throw a ClassCastException.
     */
    private Activity activity;
    private StepListBinding binding;
    private HideBottomNavigation bottomNavigation;
    private CongratsDialog congratsDialog;
    /**
     * Read from the arguments in initData; its partner details list is the same instance handed to
     * PlayerListAdapter and later to hasValidPlayers and canBook.
     */
    private TournamentEntry tournamentPlayer;
    private Lazy<BookTournamentViewModel> viewModel = KoinJavaComponent.inject(BookTournamentViewModel.class);
    /**
     * Upper handicap limit given to canBook and appended to its error message; as a double it
     * prints there as 36.0.
     */
    private double handicapValue = 36.00;
    /**
     * Assigned only by the PROCEED_TOURNAMENT result and read by the BOOKING_DETAIL_NM result for
     * the booking reference, so those results must arrive in that order.
     */
    private BookingMessage bookingResponse;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation, so initData and setupViews run only on the first
        // inflation; this matters because onPause empties the arguments that initData reads.
        if (binding != null) {
            return binding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        initData();
        setupViews();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
// CLEAR THE MEMORY
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arguments are emptied and dropped on every pause, so tournament_obj can be read only by
        // the first initData.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View view) {
        // setupViews wires only the toolbar back area to this listener, and it defers to the
        // activity's back handling.
        if (view.getId() == R.id.backConstraint) {
            activity.onBackPressed();
        }
    }

    /**
     * Runs on every resume so the bottom navigation stays hidden after returning from another
     * screen or dialog; it relies on initData having set bottomNavigation first.
     */
    @Override
    public void onResume() {
        super.onResume();

// HIDE THE BOTTOM NAVIGATION
        bottomNavigation.onClose();
    }

    /**
     * The inflated layout must produce a StepListBinding, since the result of
     * DataBindingUtil.inflate is assigned to that field.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_add_player;
    }

    protected void initData() {
        // The HomeActivity cast supplies the HideBottomNavigation that onResume calls.
        bottomNavigation = (HomeActivity) activity;

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());


        // handleEvent is registered only if the stream has no observers yet; otherwise
        // removeObservers is called for this owner and nothing new is registered. The same test
        // guards the result stream below.
        if (viewModel.getValue() != null && viewModel.getValue().getUiEvents().hasObservers()) {
            viewModel.getValue().getUiEvents().removeObservers(this);
        } else {
            observeEvents();
        }

        if (viewModel.getValue() != null && viewModel.getValue().getResponses().hasObservers()) {
            viewModel.getValue().getResponses().removeObservers(this);
        } else {
            observeRegistrationResults();
        }
        if (getArguments() != null) {
            tournamentPlayer = getArguments().getParcelable("tournament_obj");
        }
        if (tournamentPlayer != null) {


            // Title is the aed string, a space, and the visitor fee times the partner count: a fee
            // of "150" with 3 partners passes 450.0 to formatGroupedDecimal.
            viewModel.getValue().getTitle().setValue(getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(tournamentPlayer.getVisitorFee()) * tournamentPlayer.getPartners()));
            viewModel.getValue().getProceedText(true);
            setupPlayerAdapter(tournamentPlayer);

        }


    }

    private void observeEvents() {


        // observeForever binds the handler to no lifecycle, so it keeps receiving events until it
        // is removed explicitly.
        viewModel.getValue().getUiEvents().observeForever(this::handleEvent);
    }


    private void observeRegistrationResults() {


        viewModel.getValue().getResponses().observeForever(this::handleRegistrationResult);
    }

    private void setupPlayerAdapter(TournamentEntry tournamentEntry) {


        // Partner details are emptied before the adapter is built, so the list starts with no
        // filled player rows even when the same entry object is shown again.
        if (tournamentEntry.getPartnerDetails() != null)
            tournamentEntry.getPartnerDetails().clear();

        binding.stepList.setLayoutManager(new LinearLayoutManager(activity));
        UserSession verifySession = PreferenceStore.INSTANCE.getSession();
        // Members (isMember equal to "X" in any case) get one extra row: with 3 partners a member
        // sees 4 rows and a non-member 3.
        if (verifySession.getVerifyNumberRes().isMember() != null && verifySession.getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            binding.stepList.setAdapter(new PlayerListAdapter(tournamentEntry.getPartners() + 1, tournamentEntry.getPartnerDetails(), tournamentEntry));

        } else {
            binding.stepList.setAdapter(new PlayerListAdapter(tournamentEntry.getPartners(), tournamentEntry.getPartnerDetails(), tournamentEntry));
        }

    }

    /**
     * CLICK_REGISTER and CLICK_PROCEED run the same two checks in the same order, hasValidPlayers
     * first and then canBook against handicapValue, and each outcome logs the Tmnt_Signup_AP
     * button event with yes or no. Only when both pass does register call bookPlayer and proceed
     * call proceed. A failed player check shows confirm_player_error, and a failed handicap check
     * shows the limit message. Statuses other than the three handled here are ignored.
     */
    private void handleEvent(StatusData status) {


        switch (status.getStatus()) {
            case CLICK_REGISTER:
                if (viewModel.getValue().hasValidPlayers(tournamentPlayer.getPartnerDetails())) {

                    if (viewModel.getValue().canBook(tournamentPlayer.getPartnerDetails(), handicapValue)) {
                        viewModel.getValue().bookPlayer(tournamentPlayer);
                        TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.yes), tournamentPlayer);

                    } else {

                        TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.no), tournamentPlayer);
                        // The message ends with the limit, e.g. the lesser-handicap text followed
                        // by " 36.0".
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.all_handicap_value_should_be_lesser) + " " + handicapValue, ViyaApp.getInstance().getString(R.string.incomplete_data));

                    }


                } else {
                    TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.no), tournamentPlayer);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.confirm_player_error), ViyaApp.getInstance().getString(R.string.incomplete_data));

                }
                break;

            case CLICK_PROCEED:
                if (viewModel.getValue().hasValidPlayers(tournamentPlayer.getPartnerDetails())) {

                    if (viewModel.getValue().canBook(tournamentPlayer.getPartnerDetails(), handicapValue)) {
                        TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.yes), tournamentPlayer);

                        viewModel.getValue().proceed(tournamentPlayer);
                    } else {

                        TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.no), tournamentPlayer);

                        UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.all_handicap_value_should_be_lesser) + " " + handicapValue, ViyaApp.getInstance().getString(R.string.incomplete_data));

                    }


                } else {
                    TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.no), tournamentPlayer);

                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.confirm_player_error), ViyaApp.getInstance().getString(R.string.incomplete_data));

                }
                break;

            case NO_INTERNET:

                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), getString(R.string.connectivity));
                break;


        }
    }

    /**
     * getError carries the ResultStatus of the request that finished, so SUCCESS is split by that
     * tag into booking, proceeding and booking detail. Every branch except LOADING turns the
     * loading flag off, and every branch except LOADING and the proceed steps logs a
     * Tmnt_Signup_AP_Register event.
     */
    private void handleRegistrationResult(Resource resource) {


        switch (resource.getStatus()) {

            case SUCCESS:
                viewModel.getValue().setLoading(false);
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.success), tournamentPlayer);


                // Direct booking: a dialog still showing is dismissed before a new CongratsDialog
                // replaces the field, so one is visible at a time, and its click callback leads to
                // the transactions screen.
                if (resource.getError() == ResultStatus.BOOK_TOURNAMENT) {

                    if (congratsDialog != null) {
                        congratsDialog.dismiss();
                    }
                    Bundle arg = new Bundle();
                    arg.putString("IS_COME_FROM", "TOURNAMENTMEMBER");
                    congratsDialog = new CongratsDialog();
                    congratsDialog.setArguments(arg);
                    congratsDialog.setStyle(0, R.style.AppTheme);
                    congratsDialog.setCancelable(true);
                    congratsDialog.show(getActivity().getSupportFragmentManager(), TournamentAddPlayerFragment.class.getSimpleName());
                    congratsDialog.setClickCallback(() ->
                            navigateToConfirmation());


                } else if (resource.getError() == ResultStatus.PROCEED_TOURNAMENT) {
                    // The cast expects the proceed data to be a BookingMessage; its reference
                    // number starts the detail fetch and stays in the field for the payment step.
                    bookingResponse = (BookingMessage) resource.getData();
                    viewModel.getValue().fetchBookingDetail(bookingResponse.getTournamentBookingRefNo());
                } else if (resource.getError() == ResultStatus.BOOKING_DETAIL_NM) {


                    // The payment screen gets the detail object, the partner count and the
                    // reference from bookingResponse, which only the PROCEED_TOURNAMENT branch
                    // assigns.
                    Fragment paymentFragment = new TournamentPaymentFragment();

                    Bundle arg = new Bundle();
                    arg.putParcelable("tournament_booking_obj", (BookingDetails) resource.getData());
                    arg.putInt("PLAYER_COUNT", tournamentPlayer.getPartners());
                    arg.putString("tournamentBookingRefNo", bookingResponse.getTournamentBookingRefNo());
                    paymentFragment.setArguments(arg);
                    replaceFragment(paymentFragment);


                }

                break;

            case AUTH_FAIL:

                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.failed), tournamentPlayer);

                viewModel.getValue().setLoading(false);
                // The failed request's ResultStatus is passed to refreshAndRetry after the loading
                // flag is cleared.
                viewModel.getValue().refreshAndRetry(resource.getError());
                break;


            case FAIL_400:
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.failed), tournamentPlayer);

                viewModel.getValue().setLoading(false);
                // For FAIL_400 the data is cast to String and shown as the dialog message, so any
                // other data type throws here.
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), ViyaApp.getInstance().getString(R.string.viya_information));
                break;
            case LOADING:
                viewModel.getValue().setLoading(true);


                break;


            default:
                // Any status not matched above logs a failed event and shows the generic
                // default_error dialog.
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentEnterPlayerDetailScreen", TournamentAddPlayerFragment.class.getSimpleName(), null, activity.getString(R.string.failed), tournamentPlayer);

                viewModel.getValue().setLoading(false);


                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), ViyaApp.getInstance().getString(R.string.connection));
                break;
        }
    }

    /**
     * Dismisses the congrats dialog and replaces this screen with TransactionTabsFragment, flagged
     * COMING_CONFIRMATION.
     */
    private void navigateToConfirmation() {
        if (congratsDialog != null) {
            congratsDialog.dismiss();
        }
        Fragment transactionTabsFragment = new TransactionTabsFragment();
        Bundle arg = new Bundle();
        arg.putString("IS_COME_FROM", "COMING_CONFIRMATION");
        transactionTabsFragment.setArguments(arg);
        replaceFragment(transactionTabsFragment);
    }

    public void replaceFragment(Fragment fragment) {
        // Swaps the fragment into home_container through FragmentNavigator, with the same
        // arguments TournamentBookFragment uses.
        FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
    }

    protected void setupViews() {

        UserSession verifySession = PreferenceStore.INSTANCE.getSession();
        binding.includedSteps.toolbarTitle.setText(getString(R.string.add_players));
        binding.includedSteps.backConstraint.setVisibility(View.VISIBLE);
        binding.includedSteps.backConstraint.setOnClickListener(this);
        // Step indicator: members see a two-dot bar with the left dot filled and the right
        // outlined; non-members see three dots, left filled, centre outlined and right in the
        // default style.
        if (verifySession.getVerifyNumberRes().isMember() != null && verifySession.getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            binding.includedSteps.memberSteps.getRoot().setVisibility(View.VISIBLE);
            UiHelper.setStepsBlackOutlineDot(binding.includedSteps.memberSteps.rightImage);
            UiHelper.setStepsFilledDot(binding.includedSteps.memberSteps.leftImage);

        } else {
            binding.includedSteps.nonMemberSteps.getRoot().setVisibility(View.VISIBLE);
            UiHelper.setStepsBlackOutlineDot(binding.includedSteps.nonMemberSteps.centerImage);
            UiHelper.setStepsDefaultDot(binding.includedSteps.nonMemberSteps.rightImage);
            UiHelper.setStepsFilledDot(binding.includedSteps.nonMemberSteps.leftImage);

        }


    }

}
