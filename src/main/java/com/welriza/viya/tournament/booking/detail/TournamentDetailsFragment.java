/*
 * Shows one tournament's details and routes the user to sign-up, to entry-form and draw-sheet
 * links, or to cancellation. The tournament arrives as a Parcelable under "tournament_obj",
 * together with a handicap value. The Koin-injected BookingViewModel2 exposes two streams:
 * getMessages carries button events to handleClickEvent, and getResult carries cancel progress to
 * handleCancelResult. Sign-up is allowed only when the session marks the profile as complete, and
 * the member flag chooses between two booking screens. Cancellation goes from showCancelDialog to
 * onCancelBookingResult, which hands the reference to the view model, and a successful response
 * leads to the bookings tab.
 */
package com.welriza.viya.tournament.booking.detail;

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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welriza.viya.booking.model3.ConceptStatus;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.DetailScrollBinding2;
import com.welriza.viya.firebase.TournamentAnalytics;
import com.welriza.viya.golf.confirmtime.GolfTabFragment;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.tournament.viewmodel.BookingViewModel2;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.welriza.viya.util.alertDialog.ProgressDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;

public class TournamentDetailsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * This is the host HomeActivity, set in setupViews. onResume relies on it, so setupViews must
     * have run through onCreateView first.
     */
    private HideBottomNavigation bottomNavigation;
    private Activity activity;
    private DetailScrollBinding2 binding;
    private TournamentListResponse.TournamentItem tournament;
    private Lazy<BookingViewModel2> viewModel = KoinJavaComponent.inject(BookingViewModel2.class);
    /**
     * At most one cancel dialog is kept; showCancelDialog dismisses any previous one before
     * creating a new one.
     */
    private ProgressDialog cancelDialog;
    private CustomDialog signupDialog;
    /**
     * This is a working bundle, separate from getArguments(). setupViews and navigateToMyBookings
     * each replace it.
     */
    private Bundle arguments;
    /**
     * Read from the arguments and forwarded unchanged in the sign-up bundle.
     */
    private double handicap;


    private void handleClickEvent(StatusData statusData) {
        switch (statusData.getStatus()) {
            case CLICK_BTN_SUBMIT:
                // The profile flag is compared with "YES" case-insensitively. A null flag, or any
                // other value, leads to the incomplete-profile dialog.
                if (PreferenceStore.INSTANCE.getSession().getProfileCompleted() != null && PreferenceStore.INSTANCE.getSession().getProfileCompleted().equalsIgnoreCase("YES")) {
                    TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_Click", "TournamentDetailScreen", TournamentDetailsFragment.class.getSimpleName(), tournament, null, null);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("tournament_obj", tournament);
                    bundle.putDouble("HANDICAP_VALUE", this.handicap);
                    // A member flag equal to "X" in any case opens TournamentBookFragment, and
                    // anything else, null included, opens BookTournamentFragment. Both screens
                    // receive the same bundle.
                    if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
                        Fragment fragment = new TournamentBookFragment();
                        fragment.setArguments(bundle);
                        navigateTo(fragment);
                    } else {
                        Fragment fragment = new BookTournamentFragment();
                        fragment.setArguments(bundle);
                        navigateTo(fragment);
                    }
                } else {
                    // Any earlier sign-up dialog is dismissed first, so only one is on screen at a
                    // time.
                    if (signupDialog != null) {
                        signupDialog.dismiss();
                        signupDialog = null;
                    }
                    signupDialog = new CustomDialog(getContext(), getResources().getString(R.string.incomplete_profile), getString(R.string.profile_complete), null, true);
                    Objects.requireNonNull(signupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    signupDialog.setYesButtonText(getResources().getString(R.string.no));
                    signupDialog.setNoButtonText(getResources().getString(R.string.yes));
                    signupDialog.setCancelable(false);
                    signupDialog.show();
                    // Callbacks are attached after show(). One callback opens the profile through
                    // navigateToProfile, which dismisses this dialog; the other only dismisses it.
                    signupDialog.setYesCallback(this::navigateToProfile);
                    signupDialog.setNoCallback(new CustomDialog.FirstCallcack() {
                        @Override
                        public void onNo() {
                            signupDialog.dismiss();
                        }
                    });
                }

                break;

            case CLICK_ENTRY_FORM:
                // The event data is a URL. A URL containing "EntryForm" is tracked as an
                // entry-form download and any other as a draw-sheet download, and both are then
                // opened with ACTION_VIEW.
                if (statusData.getData().toString().contains("EntryForm"))
                    TournamentAnalytics.trackTournamentDownload(activity, "Tmnt_Details_Entry_Form", "TournamentDetailScreen", TournamentDetailsFragment.class.getSimpleName(), tournament, activity.getString(R.string.redirect_successfully), null);
                else
                    TournamentAnalytics.trackTournamentDownload(activity, "Tmnt_Details_Draw_Sheet", "TournamentDetailScreen", TournamentDetailsFragment.class.getSimpleName(), tournament, activity.getString(R.string.redirect_successfully), null);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(statusData.getData().toString()));
                startActivity(intent);
                break;


            case CLICK_BTN_CANCELLED:
                // The tournament ID is what the dialog later passes on as the booking reference.
                showCancelDialog(tournament.getTournamentID());
                break;

            case NO_INTERNET:
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), ViyaApp.getInstance().getString(R.string.connectivity));

                break;


        }
    }

    private void onCancelConfirmed(CustomDialog dialog) {
        dialog.dismiss();
        navigateToMyBookings();
    }

    /**
     * The result stream is shared, so a SUCCESS is acted on only when its tag is
     * CANCEL_TOURNAMENT_BOOKING. The response status is then compared with "SUCCESS"
     * case-insensitively, so "Success" passes. A passing status shows a dialog titled with the
     * course name, or a default title, whose OK button leads to the bookings tab. Any other status
     * rebinds the tournament and shows the server message.
     */
    private void handleCancelResult(Resource resource) {

        switch (resource.getStatus()) {
            case LOADING:
                setLoading(true);
                break;
            case SUCCESS:
                setLoading(false);
                if (resource.getError() == ResultStatus.CANCEL_TOURNAMENT_BOOKING) {
                    TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Cancel_Booking", "TournamentDetailScreen", TournamentDetailsFragment.class.getSimpleName(), tournament, null, null);
                    ConceptStatus conceptStatus = (ConceptStatus) resource.getData();
                    if (conceptStatus.getStatus() != null && conceptStatus.getStatus().toLowerCase(Locale.getDefault()).equalsIgnoreCase("SUCCESS".toLowerCase(Locale.getDefault()))) {
                        CustomDialog cancelSuccessDialog;
                        cancelSuccessDialog = new CustomDialog(activity, tournament.getCourseName() != null ? tournament.getCourseName() : ViyaApp.getInstance().getString(R.string.cancel_title), conceptStatus.getMessage(), null, false);
                        Objects.requireNonNull(cancelSuccessDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cancelSuccessDialog.setSingleButtonText(getString(R.string.OK));
                        cancelSuccessDialog.show();
                        cancelSuccessDialog.setOkCallback(() -> onCancelConfirmed(cancelSuccessDialog));
                    } else {
                        binding.setDetailState(tournament);
                        UiHelper.showErrorDialogSafely(binding.getRoot(), conceptStatus.getMessage(), ViyaApp.getInstance().getString(R.string.booking_cancelled));
                    }
                }
                break;
            case AUTH_FAIL:
                viewModel.getValue().handleAuthRefresh(resource.getError());
                break;

            // Here the payload is cast to String, so a FAIL_400 resource must carry a String or
            // null.
            case FAIL_400:
                setLoading(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), ViyaApp.getInstance().getString(R.string.viya_information));
                break;
            default:
                setLoading(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), ViyaApp.getInstance().getString(R.string.connection));

        }
    }

    /**
     * A non-null reference is handed to the view model; a null one shows the unable-to-cancel
     * dialog. Either way the cancel dialog is dismissed and cleared afterwards.
     */
    private void onCancelBookingResult(String bookingRef) {
        if (bookingRef != null) {
            viewModel.getValue().loadWithConnectionCheck(bookingRef);
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
        } else {
            UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.cancel_booking_is_not_successful), getResources().getString(R.string.unable_to_cancel));
            if (cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
        }


    }

    /**
     * Opens GolfTabFragment on tab index 1, tagged as coming from MEMBER when the session's member
     * flag is "X" and as NONMEMBER otherwise.
     */
    private void navigateToMyBookings() {
        arguments = new Bundle();
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X"))
            arguments.putString("IS_COME_FROM", "MEMBER");
        else
            arguments.putString("IS_COME_FROM", "NONMEMBER");

        arguments.putInt("SelectTab", 1);
        Fragment fragment = new GolfTabFragment();
        fragment.setArguments(arguments);
        navigateTo(fragment);
    }

    private void observeClickEvents() {
        viewModel.getValue().getMessages().observeForever(this::handleClickEvent);
    }

    private void observeCancelState() {
        viewModel.getValue().getResult().observeForever(this::handleCancelResult);
    }


    private void showCancelDialog(String tournamentID) {
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        String message;
        // Members see the fixed confirmation string, while non-members see the tournament's own
        // cancel message.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            message = activity.getResources().getString(R.string.want_to_cancel_booking);
        } else {
            message = tournament.getCancelMessage();
        }

        cancelDialog = new ProgressDialog(getContext(), getString(R.string.cancel_booking), message, null, true);
        Objects.requireNonNull(cancelDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelDialog.setYesButtonText(getString(R.string.no));
        cancelDialog.setNoButtonText(getString(R.string.yes));
        cancelDialog.setCancelable(false);
        cancelDialog.show();
        // The lambda captures the tournament ID passed in, not the tournament field.
        cancelDialog.setYesCallback(() -> onCancelBookingResult(tournamentID));
        cancelDialog.setNoCallback(new ProgressDialog.FirstCallcack() {
            @Override
            public void onNo() {
                cancelDialog.dismiss();
            }
        });

    }

    /**
     * While loading, titleText is emptied and both visibility flags are set to VISIBLE. When
     * loading ends, the tournament is rebound to the layout and both flags are set to GONE.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.titleText.setText("");
            viewModel.getValue().signUpVisibility.setValue(View.VISIBLE);
            viewModel.getValue().getBookingVisibility().setValue(View.VISIBLE);
        } else {
            binding.setDetailState(tournament);
            viewModel.getValue().getBookingVisibility().setValue(View.GONE);
            viewModel.getValue().signUpVisibility.setValue(View.GONE);
        }
    }


    /**
     * Does nothing when no tournament was passed in. A "Booked" status shows priceText when an
     * entry form is present and subtitleText when a draw sheet is present. A "SignUp" status sets
     * the status text, hides subtitleText and shows priceText only when there is an entry form.
     * Any other status, null included, hides both.
     */
    private void populateDetails() {

        if (tournament != null)
            TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Details", "TournamentDetailScreen", TournamentDetailsFragment.class.getSimpleName(), tournament, null, null);
        if (tournament != null)
            if (tournament.getBookingStatus() != null && tournament.getBookingStatus().equalsIgnoreCase("Booked")) {
                if (tournament.getEntryForm() != null && !tournament.getEntryForm().isEmpty()) {
                    binding.priceText.setVisibility(View.VISIBLE);

                } else binding.priceText.setVisibility(View.GONE);

                if (tournament.getDrawsheet() != null && !tournament.getDrawsheet().isEmpty()) {
                    binding.subtitleText.setVisibility(View.VISIBLE);

                } else binding.subtitleText.setVisibility(View.GONE);

            } else if (tournament.getBookingStatus() != null && tournament.getBookingStatus().equalsIgnoreCase("SignUp")) {
                viewModel.getValue().getStatusText().setValue(getString(R.string.Signup));
                binding.subtitleText.setVisibility(View.GONE);
                if (tournament.getEntryForm() != null && !tournament.getEntryForm().isEmpty()) {
                    binding.priceText.setVisibility(View.VISIBLE);

                } else binding.priceText.setVisibility(View.GONE);

            } else {
                binding.priceText.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
            }


        if (tournament != null) {
            binding.setDetailState(tournament);
        }
    }


    /**
     * Dismisses the sign-up dialog before replacing the screen, and marks the profile screen to go
     * back to the previous screen.
     */
    private void navigateToProfile() {
        signupDialog.dismiss();
        Fragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IS_COME_FROM", "BACK_TO_PREVIOUS");
        fragment.setArguments(bundle);
        navigateTo(fragment);
    }


    public void navigateTo(Fragment fragment) {
        // Unlike the confirmation screen, this passes the attached activity as context.
        FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
    }


    protected void setupToolbar() {
        binding.headerInclude.toolbarTitle.setText(getText(R.string.tournament_details));
        binding.headerInclude.backConstraint.setVisibility(View.VISIBLE);
        binding.headerInclude.backConstraint.setOnClickListener(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViews();
        setupToolbar();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the arguments means a recreated view finds getArguments() null. tournament and
        // handicap then keep the values this instance already held.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }


    }


    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.backConstraint) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom navigation is hidden again after returning from
        // another screen.
        bottomNavigation.onClose();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.setStateAction(25);
    }

    protected void setupViews() {
        arguments = new Bundle();
        // The assignment compiles only because HomeActivity implements HideBottomNavigation; a
        // host of any other type fails the cast at runtime.
        bottomNavigation = (HomeActivity) activity;
        binding.setLifecycleOwner(this);
        binding.setDetailViewModel(viewModel.getValue());
        // When the stream already has any observer, only the observers owned by this fragment are
        // removed and no new one is added. A fresh observer is registered only when the stream has
        // none.
        if (viewModel != null && viewModel.getValue().getMessages().hasObservers())
            viewModel.getValue().getMessages().removeObservers(this);
        else observeClickEvents();

        if (viewModel != null && viewModel.getValue().getResult().hasObservers())
            viewModel.getValue().getResult().removeObservers(this);
        else observeCancelState();


        // Without arguments the existing tournament and handicap values are kept, so
        // populateDetails may see a null tournament.
        if (getArguments() != null) {
            tournament = getArguments().getParcelable("tournament_obj");
            handicap = getArguments().getDouble("HANDICAP_VALUE");
        }

        populateDetails();
    }

    protected int getLayoutId() {
        return R.layout.fragment_tournament_details;
    }
}
