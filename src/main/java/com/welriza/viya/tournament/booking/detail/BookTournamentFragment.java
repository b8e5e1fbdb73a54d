/*
 * Drives a tournament sign-up form: when the view is created it binds the injected booking view
 * model and resolves the user's country from the session. It reads the tournament item and
 * handicap value from the arguments and prefills the form from the stored session. Two view-model
 * streams feed it: UI events such as clicks, validation errors and lost connectivity go to
 * handleUiEvent, and network resources go to handleResponse. A successful proceed response starts
 * a booking-detail load for the returned reference, and the detail response then opens the payment
 * screen. Country selection round-trips through a search activity under request code 200.
 */
package com.welriza.viya.tournament.booking.detail;

import app.countrypicker.main.picker.util.builder.CountryCodeBuilder;
import app.countrypicker.model.CountryModel;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.AddressFormBinding3;
import com.welriza.viya.firebase.TournamentAnalytics;
import com.welriza.viya.firebase.TournamentPaymentAnalytics;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.booking.model3.BookingDetails;
import com.welriza.viya.booking.model3.BookingMessage;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.viewmodel.BookingViewModel;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.UiHelper;
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public class BookTournamentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Resolved lazily from Koin on the first getValue(), after which every method here talks to
     * that same view model instance.
     */
    private Lazy<BookingViewModel> viewModel = KoinJavaComponent.inject(BookingViewModel.class);
    private Activity activity;
    private AddressFormBinding3 binding;
    private HideBottomNavigation homeNavigation;
    private CountryModel selectedCountry;
    /**
     * Read from the "tournament_obj" argument in initView; initView, setupToolbar,
     * loadUserProfile, the navigation bundles and the analytics calls all read it, so the argument
     * must be supplied.
     */
    private TournamentListResponse.TournamentItem tournamentParams;
    /**
     * Saved when the proceed call succeeds and read again when the booking detail arrives, so the
     * payment screen gets the reference only if the proceed response came first.
     */
    private BookingMessage bookingInfo;
    /**
     * Read from "HANDICAP_VALUE" in the arguments, which Bundle.getDouble turns into 0.0 when the
     * key is absent; it is sent with the partner count when the add-players button is clicked.
     */
    private double handicapValue;

    /**
     * This method handles the booking responses
     * and does the navigation on success
     *
     * @param responses responses from observer
     */
    private void handleResponse(Resource responses) {
        // On SUCCESS, getError() carries a ResultStatus tag naming the request that finished, not
        // an error. PROCEED_TOURNAMENT chains a booking-detail load, and BOOKING_DETAIL_NM opens
        // the payment fragment.
        switch (responses.getStatus()) {
            case LOADING:
                viewModel.getValue().updateButtonVisibility(true);
                break;
            case SUCCESS:
                viewModel.getValue().updateButtonVisibility(false);
                if (responses.getError() == ResultStatus.PROCEED_TOURNAMENT) {
                    bookingInfo = (BookingMessage) responses.getData();
                    // The detail load is keyed by the reference number from this proceed response;
                    // its own success comes back later through this method with the
                    // BOOKING_DETAIL_NM tag.
                    viewModel.getValue().loadBookingDetail(bookingInfo.getTournamentBookingRefNo());
                } else if (responses.getError() == ResultStatus.BOOKING_DETAIL_NM) {
                    Fragment nmPayTourFragment = new TournamentPaymentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("tournament_booking_obj", (BookingDetails) responses.getData());
                    // The payment screen gets the tournament's partner count as PLAYER_COUNT,
                    // alongside the detail object and the reference kept in bookingInfo.
                    bundle.putInt("PLAYER_COUNT", tournamentParams.getPartners());
                    bundle.putString("tournamentBookingRefNo", bookingInfo.getTournamentBookingRefNo());
                    nmPayTourFragment.setArguments(bundle);
                    openFragment(nmPayTourFragment);
                }
                break;
            case AUTH_FAIL:
                // The error tag from the failed response is handed to refreshTokenAndRetry, so the
                // request it names can be repeated after a token refresh.
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentNMBookDetailScreen", BookTournamentFragment.class.getSimpleName(), tournamentParams, activity.getString(R.string.failed), null);
                viewModel.getValue().updatePrimaryVisibility(false);
                viewModel.getValue().refreshTokenAndRetry(responses.getError());
                break;
            case FAIL_400:
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentNMBookDetailScreen", BookTournamentFragment.class.getSimpleName(), tournamentParams, ViyaApp.getInstance().getString(R.string.failed), null);
                viewModel.getValue().updatePrimaryVisibility(false);
                // For a 400 failure the resource data is expected to be the server's message
                // string, and it is shown as-is.
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) responses.getData(), ViyaApp.getInstance().getString(R.string.viya_information));
                break;
            default:
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentNMBookDetailScreen", BookTournamentFragment.class.getSimpleName(), tournamentParams, ViyaApp.getInstance().getString(R.string.failed), null);
                viewModel.getValue().updatePrimaryVisibility(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), ViyaApp.getInstance().getString(R.string.connection));
                break;
        }
    }

    private void observeUiEvents() {
        // observeForever is not tied to this fragment's lifecycle, so the observer stays
        // registered after the view is destroyed until it is removed.
        viewModel.getValue().getMessage().observeForever(this::handleUiEvent);
    }

    private void observeResponses() {
        viewModel.getValue().getResult().observeForever(this::handleResponse);
    }

    private void showCountry(CountryModel countryModel) {
        // The dial code gets a "+" prefix, so a model with dial code 91 shows "+91".
        binding.headerText.setText("+" + countryModel.getDialCode());
        setCountryFlag(countryModel.getIndex());
    }

    private void setCountryFlag(int countryFlag) {
        // The country model's index is used directly as a drawable resource id for the flag image.
        binding.clearIcon.setImageResource(countryFlag);
    }

    private void loadUserProfile() {
        UserSession session = PreferenceStore.INSTANCE.getSession();
        // The form is prefilled only when the session has a non-empty login id; otherwise every
        // field keeps its default.
        if (session.getUserLoginId() != null && !session.getUserLoginId().isEmpty()) {
            viewModel.getValue().getProceedActionText(true, tournamentParams.getPartners());
            viewModel.getValue().registerLabel.setValue(session.getEmailId());
            viewModel.getValue().getPlayerName().setValue(session.getFirstName());
            viewModel.getValue().getPlayerError().setValue(session.getLastName());
            viewModel.getValue().getBookingId().setValue(session.getUpdateMobileNum());
            binding.headerText.setText("+" + session.getCountryPhoneCode());
            // Requires selectedCountry to be built already, which initView does before it calls
            // this method.
            viewModel.getValue().playerCountInput.setValue(selectedCountry.getIndex());
        }
    }

    private void trackProceedClick() {
        // Sent before both the add-player navigation and the proceed check, with the whole view
        // model passed along.
        TournamentPaymentAnalytics.trackTournamentSignup(activity, "Tmnt_Signup_Details", "TournamentNMBookDetailScreen", BookTournamentFragment.class.getSimpleName(), tournamentParams, viewModel.getValue());
    }


    // This method get the details of appropriate country code using country model
    private void createCountryPicker() {
        // Builds a fixed default country with code "IN" and language "EN"; initView replaces
        // selectedCountry straight afterwards with the session's country.
        CountryCodeBuilder countryCodeBuilder = new CountryCodeBuilder(activity);
        countryCodeBuilder.setCountryCode("IN");
        countryCodeBuilder.setLanguage("EN");
        selectedCountry = countryCodeBuilder.build();
    }

    private void handleUiEvent(StatusData statusData) {
        switch (statusData.getStatus()) {
            case CLICK_ADD_PLAYER:
                trackProceedClick();
                Bundle bundle = new Bundle();
                // The entry is rebuilt from the view model's current form values and the
                // tournament params each time the click is handled.
                bundle.putParcelable("tournament_obj", viewModel.getValue().buildBookingEntityWithCount(tournamentParams));
                final Fragment playerFragment = new TournamentAddPlayerFragment();
                playerFragment.setArguments(bundle);
                openFragment(playerFragment);
                break;
            case COUNTRY_PICKER:
                openCountryPicker();
                break;
            case CLICK_PROCEED:
                trackProceedClick();
                // The same entry that the add-player path passes on is handed to checkAndProceed
                // here.
                viewModel.getValue().checkAndProceed(viewModel.getValue().buildBookingEntityWithCount(tournamentParams));
                break;
            case ERROR_HANDICAP:
                // Calls toString on the event data, so an ERROR_HANDICAP event must carry non-null
                // data; the default branch has the same requirement.
                UiHelper.showErrorDialogSafely(binding.getRoot(), statusData.getData().toString(), ViyaApp.getInstance().getString(R.string.incomplete_data));
                break;
            case NO_INTERNET:
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), ViyaApp.getInstance().getString(R.string.connectivity));
                break;
            default:
                UiHelper.showErrorDialogSafely(binding.getRoot(), statusData.getData().toString(), ViyaApp.getInstance().getString(R.string.incomplete_data));
                break;
        }
    }

    /**
     * This method is used to navigate next screen
     *
     * @param nextFragment fragment to show next
     */
    public void openFragment(final Fragment nextFragment) {
        // Swaps the next screen into home_container through the helper, passing the value 3
        // unchanged.
        FragmentNavigator.replaceFragment(activity, nextFragment, R.id.home_container, 3);
    }

    public void openCountryPicker() {
        Intent searchCountryActivity = new Intent(activity, SearchCountryActivity.class);
        searchCountryActivity.putExtra("COUNTRY_LANG", AppUtils.getLanguageCode());
        // The request code 200 is what onActivityResult matches when the picker returns.
        startActivityForResult(searchCountryActivity, 200);
    }


    protected void setupListeners() {
        binding.titleText.setOnClickListener(this::onClick);
    }


    protected void setupToolbar() {
        binding.toolbar.titleText.setText(getString(R.string.book_tournament));
        binding.toolbar.ivPlus.setVisibility(View.VISIBLE);
        // Clicks on the toolbar plus icon come back to this fragment's onClick.
        binding.toolbar.ivPlus.setOnClickListener(this);
        // For "X" accounts a two-dot step bar appears only when there is more than one partner.
        // Other accounts get a three-dot bar when there is more than one partner and a two-dot bar
        // otherwise.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            if (tournamentParams.getPartners() > 1) {
                binding.toolbar.memberSteps.getRoot().setVisibility(View.VISIBLE);
                UiHelper.setStepsDefaultDot(binding.toolbar.memberSteps.leftImage);
                UiHelper.setStepsBlackOutlineDot(binding.toolbar.memberSteps.rightImage);
            }
        } else {
            if (tournamentParams.getPartners() > 1) {
                binding.toolbar.nonMemberSteps.getRoot().setVisibility(View.VISIBLE);
                UiHelper.setStepsDefaultDot(binding.toolbar.nonMemberSteps.leftImage);
                UiHelper.setStepsDefaultDot(binding.toolbar.nonMemberSteps.centerImage);
                UiHelper.setStepsBlackOutlineDot(binding.toolbar.nonMemberSteps.rightImage);
            } else {
                binding.toolbar.memberSteps.getRoot().setVisibility(View.VISIBLE);
                UiHelper.setStepsDefaultDot(binding.toolbar.memberSteps.leftImage);
                UiHelper.setStepsBlackOutlineDot(binding.toolbar.memberSteps.rightImage);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any return under code 200 that carries data is read.
        if (requestCode == 200 && data != null) {
            try {
                // A missing extras bundle or a payload of the wrong type throws here and goes to
                // the catch below, which logs it to Crashlytics and shows a "not found" dialog.
                if (data.getExtras().getSerializable("RESULT_MODEL") != null) {
                    CountryModel countryModel = (CountryModel) data.getExtras().getSerializable("RESULT_MODEL");
                    setCountryFlag(countryModel.getIndex());
                    showCountry(countryModel);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.not_get_country), ViyaApp.getInstance().getString(R.string.details_unavialble));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is kept as an Activity; it serves navigation, the picker intent and the
        // analytics calls.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // initView runs before setupToolbar because the toolbar's step bar reads tournamentParams,
        // which initView loads from the arguments.
        initView();
        setupToolbar();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() leaves the CompositeDisposable reusable, so a recreated view can still add
        // subscriptions; the final dispose happens in the view model's onCleared.
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragment.setArguments throws once the state has been saved, so the arguments are dropped
        // only when state is not saved.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back container and the add-players button are handled; clicks from any other
        // view id do nothing.
        if (v.getId() == R.id.backConstraint) {
            activity.onBackPressed();
        } else if (v.getId() == R.id.btnAddTourPlayers) {
            viewModel.getValue().proceedTournament(tournamentParams.getPartners(), handicapValue);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls onClose on the host's bottom-navigation interface each time the fragment pauses.
        homeNavigation.onClose();
    }

    protected void initView() {
        // The host must be a HomeActivity, or this cast throws a ClassCastException.
        homeNavigation = (HomeActivity) activity;
        binding.setAddressViewModel(viewModel.getValue());
        binding.setClickHandler(this);
        createCountryPicker();
        UserSession session = PreferenceStore.INSTANCE.getSession();
        CountryCodeBuilder countryCodeBuilder = new CountryCodeBuilder(activity);
        countryCodeBuilder.setCountryCode(session.getCountryNameCode());
        countryCodeBuilder.setLanguage(AppUtils.getSystemLanguage());
        selectedCountry = countryCodeBuilder.build();
        showCountry(selectedCountry);
        // When the event stream already has observers, it removes the ones owned by this fragment
        // and adds none; it registers a new observer only when none exist. The result stream below
        // follows the same rule.
        if (viewModel.getValue() != null && viewModel.getValue().getMessage().hasObservers()) {
            viewModel.getValue().getMessage().removeObservers(this);
        } else {
            observeUiEvents();
        }
        if (viewModel.getValue() != null && viewModel.getValue().getResult().hasObservers()) {
            viewModel.getValue().getResult().removeObservers(this);
        } else {
            observeResponses();
        }
        if (getArguments() != null) {
            tournamentParams = getArguments().getParcelable("tournament_obj");
            handicapValue = getArguments().getDouble("HANDICAP_VALUE");
        }
        // The view model's player count starts as the tournament's partner count; for example, two
        // partners give 2.
        viewModel.getValue().getPlayerCount().setValue(tournamentParams.getPartners());
        binding.setFormModel(tournamentParams);

        setupListeners();
        // Runs last because it needs both tournamentParams and selectedCountry, which are set
        // above.
        loadUserProfile();
    }

    protected int getLayoutId() {
        return R.layout.fragment_n_m_book_tournament;
    }

}
