/*
 * First booking step for a tournament: shows the chosen TournamentItem with the signed-in user's
 * contact details and country code, then either registers the user directly or moves on to
 * TournamentAddPlayerFragment. The item and a handicap limit arrive in the arguments.
 * BookingViewModel takes clicks and returns UI events and network results over two LiveData
 * streams, handled by handleEvent and handleBookingResult. The add-player path builds a booking
 * entity and passes it on under the same "tournament_obj" key the next fragment reads. The country
 * picker is a separate activity whose result returns through onActivityResult under request code
 * 200.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welriza.viya.util.firebase.AnalyticsLogger;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.FormScreenBinding;
import com.welriza.viya.firebase.TournamentAnalytics;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.viewmodel.BookingViewModel;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public class TournamentBookFragment extends BaseFragment implements View.OnClickListener {

    private Activity activity;
    private FormScreenBinding binding;
    /**
     * Current country selection; its index serves as the flag drawable resource and is copied into
     * playerCountInput by prefillUserData.
     */
    private CountryModel selectedCountry;
    private HideBottomNavigation bottomNavigation;
    private CongratsDialog congratsDialog;
    /**
     * Handicap limit from the arguments; it keeps its earlier value, 0.0 at first, when the
     * arguments lack a tournament, and onClick passes it to registerTournament.
     */
    private double handicapValue;
    /**
     * Kept in the field, so after onPause drops the arguments, a later initData still sees the
     * previous tournament and rebuilds the screen from it.
     */
    private TournamentListResponse.TournamentItem tournament;
    private Lazy<BookingViewModel> viewModel = KoinJavaComponent.inject(BookingViewModel.class);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the add-player screen, the binding is inflated anew each time, so initData and
        // setupViews rerun for every new view.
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
        // Arguments are dropped on pause; on the next onCreateView the argument check in initData
        // fails and the fields keep their earlier values.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backConstraint) {
            activity.onBackPressed();
        } else if (view.getId() == R.id.btnTourAddPlayers) {

            // The add-players button passes the tournament's partner count and the handicap limit
            // to registerTournament.
            viewModel.getValue().registerTournament(tournament.getPartners(), handicapValue);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
// HIDE THE BOTTOM NAVIGATION
        bottomNavigation.onClose();
    }

    protected int getLayoutResId() {
        return R.layout.fragment_book_tournament;
    }

    protected void initData() {
        bottomNavigation = (HomeActivity) activity;
        binding.setViewModel(viewModel.getValue());
        binding.setLifecycleOwner(this);
        // initCountryPicker's fixed default is replaced a few lines below by a selection built
        // from the session's country name code and the system language, and that selection is what
        // showCountry displays.
        initCountryPicker();

        UserSession session = PreferenceStore.INSTANCE.getSession();


        CountryCodeBuilder builder = new CountryCodeBuilder(activity);
        builder.setCountryCode(session.getCountryNameCode());
        builder.setLanguage(AppUtils.getSystemLanguage());
        selectedCountry = builder.build();
        showCountry(selectedCountry);

        // Same guard as the add-player screen: each handler is registered with observeForever only
        // when its stream has no observers yet; otherwise removeObservers is called for this owner
        // and nothing new is registered.
        if (viewModel.getValue() != null && viewModel.getValue().getMessage().hasObservers()) {
            viewModel.getValue().getMessage().removeObservers(this);
        } else {
            observeEvents();
        }

        if (viewModel.getValue() != null && viewModel.getValue().getResult().hasObservers()) {
            viewModel.getValue().getResult().removeObservers(this);
        } else {
            observeBookingResults();
        }
        // Both values are read only when tournament_obj is present; Bundle.getDouble gives 0.0 if
        // HANDICAP_VALUE is absent.
        if (getArguments() != null && getArguments().getParcelable("tournament_obj") != null) {
            tournament = getArguments().getParcelable("tournament_obj");
            handicapValue = getArguments().getDouble("HANDICAP_VALUE");
        }

        if (tournament != null) {
            // Partners is a nullable object here, so the player count reaches the view model only
            // when it has a value.
            if (tournament.getPartners() != null) {
                viewModel.getValue().getPlayerCount().setValue(tournament.getPartners());
            }
            binding.setTournamentItem(tournament);
            setupAddPlayerClick();
            prefillUserData();
        }
    }


    private void observeEvents() {


        viewModel.getValue().getMessage().observeForever(this::handleEvent);
    }

    private void observeBookingResults() {
        viewModel.getValue().getResult().observeForever(this::handleBookingResult);
    }


    private void showCountry(CountryModel country) {

        String code = "+" + country.getDialCode();
        binding.countryCodeText.setText(code);

        // getIndex is used as a drawable resource id for the flag image.
        showFlag(country.getIndex());

    }

    private void showFlag(int resource) {
        binding.flagImage.setImageResource(resource);
    }

    private void prefillUserData() {
        UserSession session = PreferenceStore.INSTANCE.getSession();


        // Prefill runs only for a signed-in user with a non-empty login id; otherwise these fields
        // are left as they were.
        if (session.getUserLoginId() != null && !session.getUserLoginId().isEmpty()) {

            viewModel.getValue().getRegisterActionText(true, tournament.getPartners());
            viewModel.getValue().registerLabel.setValue(session.getEmailId());
            binding.nameText.setText(session.getFirstName() + " " + session.getLastName());
            viewModel.getValue().playerName.setValue(session.getUpdateMobileNum());
            // The session's phone code overrides the dial code showCountry put in the same view,
            // e.g. a phone code of 44 shows "+44".
            String countryCode = "+" + session.getCountryPhoneCode();

            binding.countryCodeText.setText(countryCode);
            // playerCountInput receives the selected country's index, the same value used as the
            // flag resource.
            viewModel.getValue().playerCountInput.setValue(selectedCountry.getIndex());
        }


    }

    private void initCountryPicker() {

        CountryCodeBuilder builder = new CountryCodeBuilder(activity);
        builder.setCountryCode("IN");
        builder.setLanguage("EN");

        selectedCountry = builder.build();
    }


    /**
     * CLICK_ADD_PLAYER and CLICK_REGISTER both log the Tmnt_Signup_Details entry event and build a
     * booking entity from the tournament and the session. Add-player hands that entity to
     * TournamentAddPlayerFragment, while register passes it to checkAndBook. Statuses not listed
     * are ignored.
     */
    private void handleEvent(StatusData statusData) {

        UserSession userSession = PreferenceStore.INSTANCE.getSession();
        switch (statusData.getStatus()) {

            case CLICK_ADD_PLAYER:
                TournamentAnalytics.trackTournamentEntry(activity, "Tmnt_Signup_Details", "TournamentMemberBookDetailScreen", TournamentBookFragment.class.getSimpleName(), tournament, viewModel.getValue(), userSession);

                Bundle bundle = new Bundle();
                // tournament_obj is the key TournamentAddPlayerFragment.initData reads its
                // TournamentEntry from.
                bundle.putParcelable("tournament_obj", viewModel.getValue().buildBookingEntity(tournament, userSession));

                Fragment tournamentAddPlayerFragment = new TournamentAddPlayerFragment();
                tournamentAddPlayerFragment.setArguments(bundle);
                replaceFragment(tournamentAddPlayerFragment);
                break;

            case COUNTRY_PICKER:
                openCountryPicker();
                break;

            case CLICK_REGISTER:

                TournamentAnalytics.trackTournamentEntry(activity, "Tmnt_Signup_Details", "TournamentMemberBookDetailScreen", TournamentBookFragment.class.getSimpleName(), tournament, viewModel.getValue(), userSession);

                viewModel.getValue().checkAndBook(viewModel.getValue().buildBookingEntity(tournament, userSession));

                break;


            case ERROR_HANDICAP:
                // ERROR_HANDICAP carries its message as the event data, shown through toString.
                UiHelper.showErrorDialogSafely(binding.getRoot(), statusData.getData().toString(), ViyaApp.getInstance().getString(R.string.incomplete_data));
                break;

            case NO_INTERNET:

                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), ViyaApp.getInstance().getString(R.string.connectivity));
                break;


        }
    }

    /**
     * getError carries the finished request's ResultStatus; on SUCCESS only BOOK_TOURNAMENT leads
     * anywhere, while other tags just clear the flag that LOADING sets. Every branch except
     * LOADING clears that flag.
     */
    private void handleBookingResult(Resource resource) {


        switch (resource.getStatus()) {

            case SUCCESS:
                viewModel.getValue().updatePrimaryVisibility(false);

                if (resource.getError() == ResultStatus.BOOK_TOURNAMENT) {


                    // An earlier dialog is dismissed before the field is replaced, so one congrats
                    // dialog is shown at a time; its click leads to navigateToConfirmation.
                    if (congratsDialog != null) {
                        congratsDialog.dismiss();
                    }
                    Bundle arg = new Bundle();
                    arg.putString("IS_COME_FROM", "TOURNAMENTMEMBER");
                    congratsDialog = new CongratsDialog();
                    congratsDialog.setArguments(arg);
                    congratsDialog.setStyle(0, R.style.AppTheme);
                    congratsDialog.setCancelable(true);
                    congratsDialog.show(getActivity().getSupportFragmentManager(), TournamentBookFragment.class.getSimpleName());
                    congratsDialog.setClickCallback(() -> navigateToConfirmation());

                }

                break;

            case AUTH_FAIL:
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentMemberBookDetailScreen", TournamentBookFragment.class.getSimpleName(), tournament, activity.getString(R.string.failed), null);

                viewModel.getValue().updatePrimaryVisibility(false);

                // The failed request's ResultStatus is passed to refreshTokenAndRetry after the
                // flag is cleared.
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;


            case FAIL_400:
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentMemberBookDetailScreen", TournamentBookFragment.class.getSimpleName(), tournament, activity.getString(R.string.failed), null);

                viewModel.getValue().updatePrimaryVisibility(false);

                // FAIL_400 data is shown as the dialog message through toString.
                UiHelper.showErrorDialogSafely(binding.getRoot(), resource.getData().toString(), ViyaApp.getInstance().getString(R.string.viya_information));
                break;
            case LOADING:
                viewModel.getValue().updatePrimaryVisibility(true);

                break;


            default:
                TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Signup_AP_Register", "TournamentMemberBookDetailScreen", TournamentBookFragment.class.getSimpleName(), tournament, activity.getString(R.string.failed), null);

                viewModel.getValue().updatePrimaryVisibility(false);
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
        FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
    }


    /**
     * Opens SearchCountryActivity in the current language; request code 200 is what
     * onActivityResult matches.
     */
    public void openCountryPicker() {

        Intent i = new Intent(activity, SearchCountryActivity.class);
        i.putExtra("COUNTRY_LANG", AppUtils.getLanguageCode());
        startActivityForResult(i, 200);
    }

    protected void setupAddPlayerClick() {
        // Called only when a tournament is present, so the add-players button reaches onClick only
        // in that case.
        binding.btnTourAddPlayers.setOnClickListener(this::onClick);
    }


    protected void setupViews() {

        binding.settingsLayout.toolbarTitle.setText(getString(R.string.book_tournament));
        binding.settingsLayout.backConstraint.setVisibility(View.VISIBLE);
        binding.settingsLayout.backConstraint.setOnClickListener(this);
        // Member step bar: right dot default, left outlined; non-member bar: left filled, centre
        // and right default.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            binding.settingsLayout.memberSteps.getRoot().setVisibility(View.VISIBLE);
            UiHelper.setStepsDefaultDot(binding.settingsLayout.memberSteps.rightImage);
            UiHelper.setStepsBlackOutlineDot(binding.settingsLayout.memberSteps.leftImage);
        } else {
            binding.settingsLayout.nonMemberSteps.getRoot().setVisibility(View.VISIBLE);
            UiHelper.setStepsDefaultDot(binding.settingsLayout.nonMemberSteps.centerImage);
            UiHelper.setStepsDefaultDot(binding.settingsLayout.nonMemberSteps.rightImage);
            UiHelper.setStepsFilledDot(binding.settingsLayout.nonMemberSteps.leftImage);

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 200 that carry data are handled; resultCode plays no part in
        // the check.
        if (requestCode == 200 && data != null) {
            try {

                // Null extras or a RESULT_MODEL of another type throw here, and the catch below
                // handles both.
                if (data.getExtras().getSerializable("RESULT_MODEL") != null) {
                    CountryModel c = (CountryModel) data.getExtras().getSerializable("RESULT_MODEL");
                    showFlag(c.getIndex());
                    showCountry(c);
                }

            } catch (Exception e) {

                // The failure goes to the app log and the analytics logger, exception included,
                // before the user sees the not_get_country dialog.
                AppLogger.error(TournamentBookFragment.class.getSimpleName(), e.getMessage());
                AnalyticsLogger.log(e.getMessage());
                AnalyticsLogger.recordException(e);
                UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.not_get_country), ViyaApp.getInstance().getString(R.string.viya_information));

            }
        }
    }


}
