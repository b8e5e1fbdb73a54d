/*
 * Runs the confirm-players step of a golf booking. It reads the chosen slots, players and pricing
 * context from its arguments and lists the players. On confirm it checks that all players are
 * valid and the terms box is ticked, then builds the cart and a booking batch through
 * BookingPriceUseCase. When the batch has requests, prices are fetched through
 * TeeTimePriceViewModel, and handleResponse applies promo values before opening the booking
 * summary; otherwise the summary opens at once. Every outcome arrives on the view model's result
 * stream, tagged by its error field, and the isLoading and awaitingNonMemberList flags decide how
 * each one is handled.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.SettingsBinding;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.golf.booking.model.SlotAvailability;
import com.welriza.viya.booking.model.BookingBatch;
import com.welriza.viya.booking.model2.AvailabilityResponse;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.BookingDetails;
import com.welriza.viya.booking.model2.BookingDetails2;
import com.welriza.viya.booking.model.CouponRequest;
import com.welriza.viya.booking.model2.BookingModification;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.model2.CouponSummary;
import com.welriza.viya.booking.model2.PlayerType;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.addon.ui.ConfirmPlayersAdapter;
import com.welriza.viya.dialogs.TermsConditionsBottomSheet;
import com.welriza.viya.teetime.viewmodel.TeeTimePriceViewModel;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

public class GolfPlayerConfirmFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {

    /**
     * Kept after the view is destroyed, so onCreateView can return its old root instead of
     * inflating again, and the screen's UI state survives a trip through the back stack.
     */
    SettingsBinding binding;
    /**
     * isViewInitialized is set only when a kept binding is reused, and it makes onViewCreated skip
     * argument reading and view setup. isLoading is changed only by setProgressVisible and is read
     * by the back-key handler and onResume.
     */
    private boolean isViewInitialized, isLoading;
    private HideBottomNavigation bottomNavigation;
    private Activity activity;
    private TermsConditionsBottomSheet termsDialog;
    private BookingModification2 bookingPassModel;
    private CustomDialog confirmDialog;
    /**
     * Both are resolved through Koin on the first getValue(). The view model's result events drive
     * handleResponse.
     */
    private Lazy<TeeTimePriceViewModel> playerViewModel = KoinJavaComponent.inject(TeeTimePriceViewModel.class);
    private Lazy<BookingPriceUseCase> bookingHelper = KoinJavaComponent.inject(BookingPriceUseCase.class);
    private String comeFrom;
    /**
     * Replaced by the PLAYER_LISt argument when one is present. These players are validated, shown
     * in the list and passed to every cart builder on confirm.
     */
    List<BookingDetails> selectedPlayers = new ArrayList<>();
    List<BookingDetails2> playerConfirmTimes;
    private Map<String, Object> offerList;
    private String defaultPlayerTypeName;
    private BookingModification playerTypeRes;
    private BookingSummary2 bookingListModel;
    /**
     * Filled by a NON_MEMBER_LIST success when no navigation is pending. It stays null until that
     * response arrives and is passed to the cart and batch builders.
     */
    private List<PlayerType> nonMemberPlayers;
    private ArrayList<Integer> defaultHolesList;
    private ArrayList<SlotAvailability> selectedSlots = new ArrayList<>();
    private Map<String, Integer> redemptionMap;
    private int defaultPlayerId;
    /**
     * Passed to the price fetch, where a missing value becomes an empty string. Later navigations
     * forward it only when it is non-null, which includes that empty value once a fetch has run.
     */
    private String uniqueRef;
    private boolean isComingFromOtherCouponFlow;
    /**
     * Set by navigateNext just before it reloads the non-member list, so that the next
     * NON_MEMBER_LIST success navigates away instead of only storing the list.
     */
    private boolean awaitingNonMemberList = false;
    /**
     * Recreated in every onViewCreated, so extras put by an earlier view are dropped. All outgoing
     * navigations add their extras to this one bundle.
     */
    private Bundle fragmentBundle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity. The same object is later cast to HideBottomNavigation in
        // initFromArguments, so the host must implement that interface too.
        this.activity = (Activity) context;
    }

    protected int getLayoutId() {
        return R.layout.fragment_member_confirm_player;
    }

    protected void bindClickListeners() {
        binding.titleText.setOnClickListener(this);
    }

    /**
     * Runs only on the first view creation. The flow value MODIFY, compared case-insensitively,
     * selects the modify title; any other flow, or none, selects the players title.
     */
    protected void setupViews() {
        binding.includedHeader.backConstraint.setVisibility(View.VISIBLE);
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY"))
            binding.includedHeader.toolbarTitle.setText(getResources().getString(R.string.modify_booking));
        else
            binding.includedHeader.toolbarTitle.setText(getResources().getString(R.string.players_capital));

        setupTimeWheel();
        setupTouchListener();

        binding.includedHeader.backConstraint.setOnClickListener(this);
    }

    /**
     * Returns false so that the scroll view still handles the touch after the keyboard has been
     * hidden.
     */
    private boolean onFormTouch(View view, MotionEvent event) {
        UiHelper.hideKeyboard(activity);
        return false;
    }

    // Consumes the back key while a request is in progress.
    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && isLoading;
    }

    /**
     * The title view is disabled while a price or terms request runs (see setLoadingState), so no
     * dialog appears during loading. Any open dialog is dismissed first, so confirmDialog tracks
     * at most one.
     */
    public void showUnlockDialog() {
        if (binding.titleText.isEnabled()) {
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }

            confirmDialog = new CustomDialog(getContext(),
                    getString(R.string.golf_booking),
                    getString(R.string.unlock_confirmation_msg),
                    null, true);

            Window window = confirmDialog.getWindow();
            // requireNonNull fails fast here if the dialog has no window, then the default window
            // background is replaced with a transparent one.
            Objects.requireNonNull(window)
                   .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            confirmDialog.setYesButtonText(getResources().getString(R.string.no));
            confirmDialog.setNoButtonText(getResources().getString(R.string.yes));
            confirmDialog.setCancelable(false);
            confirmDialog.show();

            confirmDialog.setYesCallback(this::onUnlockConfirmed);
            confirmDialog.setNoCallback(this::onUnlockCancelled);
        }
    }

    private void onUnlockConfirmed() {
        confirmDialog.dismiss();
        navigateNext();
    }

    private void onUnlockCancelled() {
        confirmDialog.dismiss();
    }

    /**
     * Leaves this step. In the coupon redeem flow it goes to payment when the user started from
     * another coupon flow, and to the golf tab screen otherwise. Outside that flow, members go to
     * the golf tab screen tagged MEMBER. Non-members need the non-member list first, so their
     * navigation finishes later, in handleResponse.
     */
    private void navigateNext() {
        UiHelper.isFlagSet = false;
        if (comeFrom != null && comeFrom.equalsIgnoreCase("COUPON_REDEEM_FLOW")) {
            if (isComingFromOtherCouponFlow) {
                FragmentNavigator.navigateToPayment(this);
            } else {
                Fragment fragment = new GolfTabFragment();
                fragment.setArguments(fragmentBundle);
                replaceFragment(fragment);
            }
        } else {
            if (PreferenceStore.INSTANCE.getSession()
                                        .isMember()) {
                fragmentBundle.putString("IS_COME_FROM", "MEMBER");
                Fragment fragment = new GolfTabFragment();
                fragment.setArguments(fragmentBundle);
                replaceFragment(fragment);
            } else {
                awaitingNonMemberList = true;
                playerViewModel.getValue()
                               .loadNonMemberList();
            }
        }
    }

    /**
     * Forwards every value this screen received so the summary screen has the full booking
     * context. The key strings, including their spellings such as PLAYER_LISt, dafaultPlayerId and
     * isReedemptionMap, are the same ones initFromArguments reads.
     */
    private void openPassSummary(BookingModification2 bookingModification) {

        fragmentBundle.putString("IS_COME_FROM", comeFrom);
        fragmentBundle.putParcelable("BOOKING_LIST_MODEL", bookingListModel);
        fragmentBundle.putParcelable("PassModel", bookingModification);
        fragmentBundle.putSerializable("OFFER_LIST", (Serializable) offerList);
        fragmentBundle.putSerializable("isReedemptionMap", (Serializable) redemptionMap);
        fragmentBundle.putInt("dafaultPlayerId", defaultPlayerId);
        fragmentBundle.putIntegerArrayList("DEFAULT_HOLES_LIST", defaultHolesList);
        fragmentBundle.putParcelable("PLAYER_TYPE_RES", playerTypeRes);
        // The cast needs selectedPlayers to be an ArrayList. It is one whether it came from
        // getParcelableArrayList or from the field initializer.
        fragmentBundle.putParcelableArrayList("PLAYER_LISt", (ArrayList<? extends Parcelable>) selectedPlayers);
        fragmentBundle.putString("dafaultPlayerTypeName", defaultPlayerTypeName);
        fragmentBundle.putParcelableArrayList("SELECTED_SLOT_LIST", selectedSlots);
        fragmentBundle.putBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW", isComingFromOtherCouponFlow);

        Fragment passSummaryFragment = new BookingFragment();
        if (uniqueRef != null) {
            fragmentBundle.putString("UNIQUE_REF", uniqueRef);
        }
        passSummaryFragment.setArguments(fragmentBundle);
        replaceFragment(passSummaryFragment);
    }

    public void replaceFragment(Fragment targetFragment) {
        // Replaces the contents of R.id.home_container, so the host activity must contain that
        // container.
        FragmentNavigator.replaceFragment(getContext(), targetFragment, R.id.home_container, 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept binding means the fragment is returning with its old view hierarchy. Setting
        // isViewInitialized makes onViewCreated skip initFromArguments, setupViews and
        // bindClickListeners, which would otherwise untick the terms box and read the arguments
        // again.
        if (binding != null) {
            isViewInitialized = true;
            HomeActivity.setStateAction(33);
            return binding.getRoot();
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        binding.setSecondaryViewModel(playerViewModel.getValue());
        // If the result stream already has observers, only those bound to this fragment are
        // removed and none is added. handleResponse is registered only when the stream has no
        // observers at all.
        if (playerViewModel.getValue()
                           .getResultEvents()
                           .hasObservers()) {
            playerViewModel.getValue()
                           .getResultEvents()
                           .removeObservers(this);
        } else {
            observeViewModel();
        }
        HomeActivity.setStateAction(33);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the stored flag and the keep-screen-on state so neither outlives this view, then
        // clears the view model's disposables.
        AppUtils.saveFlag(false);
        setProgressVisible(false);
        if (playerViewModel.getValue().disposables != null) {
            playerViewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Wipes the arguments once the screen pauses. A later initFromArguments then finds none,
        // and the fields keep the values already read.
        if (getArguments() != null) {
            getArguments().clear();
            this.setArguments(null);
        }
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        if (apiResponse.getStatus() == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            navigateNext();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirmPlayer:
                // The order of checks matters: player validation comes before the terms check. An
                // incomplete player list therefore shows the incomplete-data dialog even when the
                // box is unticked.
                if (bookingHelper.getValue().allPlayersValid(selectedPlayers)) {
                    if (binding.termsCheckBox.isChecked()) {
                        // The cart is built first and kept in bookingPassModel, because the
                        // asynchronous price response later updates it through applyPromoValues
                        // before it goes to the summary.
                        bookingPassModel = bookingHelper.getValue()
                                                        .buildFinalCart(
                                                                selectedSlots,
                                                                selectedPlayers,
                                                                playerConfirmTimes,
                                                                defaultPlayerId,
                                                                bookingListModel,
                                                                playerTypeRes,
                                                                defaultPlayerTypeName,
                                                                nonMemberPlayers
                                                        );
                        // These hole selections feed buildBookingDetails, and the resulting batch
                        // decides whether a server price check is needed.
                        Map<String, ArrayList<Integer>> list = bookingHelper.getValue()
                                                                            .buildHoleSelections(
                                                                                    selectedSlots,
                                                                                    selectedPlayers,
                                                                                    playerConfirmTimes,
                                                                                    defaultPlayerId
                                                                            );
                        BookingBatch bookingBatch = bookingHelper.getValue()
                                                                 .buildBookingDetails(
                                                                         selectedPlayers,
                                                                         list,
                                                                         playerConfirmTimes,
                                                                         nonMemberPlayers
                                                                 );
                        // A batch with at least one request goes to the server, and the summary
                        // opens only after the GET_PRICE_FROM_TEE_TIME success. An empty or
                        // missing request list skips pricing and opens the summary immediately
                        // with the cart as built.
                        if (TextHelper.hasItems(bookingBatch.getBookingReqModels()) && bookingBatch.getBookingReqModels()
                                                                                        .size() > 0) {
                            // Disables and dims the title view and shows the loading indicators
                            // before the request starts.
                            setLoadingState(true, null);
                            // A missing reference becomes an empty string before the fetch, and
                            // that is the value later navigations forward.
                            if (uniqueRef == null) {
                                uniqueRef = "";
                            }
                            playerViewModel.getValue()
                                           .startPriceFetch(bookingBatch, uniqueRef);
                        } else {
                            FirebaseEventLogger.logConfirmPlayers(getContext(), "NM_BTT_Confirm_Players_Success", bookingPassModel, "Agreed", "GolfNMEnterPlayerScreen", GolfPlayerConfirmFragment.class.getSimpleName());
                            openPassSummary(bookingPassModel);
                        }

                    } else {
                        // When the terms are unticked, the flow stops with a dialog and no cart is
                        // built in this branch.
                        FirebaseEventLogger.logConfirmPlayers(getContext(), "NM_WC_BTT_Confirm_Players_Success", bookingPassModel, "Not-Agreed", "GolfNMEnterPlayerScreen", GolfPlayerConfirmFragment.class.getSimpleName());
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.golf_term_condition_error_msg), getResources().getString(R.string.terms_and_conditions));
                    }
                } else {
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.confirm_player_error), getResources().getString(R.string.incomplete_data));
                }
                break;

            case R.id.backConstraint:
                // Closes any open terms sheet before showing the leave-confirmation dialog, so the
                // two never overlap.
                if (termsDialog != null)
                    termsDialog.dismiss();
                showUnlockDialog();
                break;

            case R.id.termsText:
                loadTerms();
                break;
        }
    }

    @Override
    public void onResume() {
        // Resyncs keep-screen-on with isLoading, which may have changed while the screen was
        // paused. bottomNavigation is set in initFromArguments, so that method must have run
        // before any resume.
        super.onResume();
        if (isLoading)
            setProgressVisible(true);
        else
            setProgressVisible(false);
        bottomNavigation.onClose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentBundle = new Bundle();
        // Reattached on every view creation, because a new or reused root must regain focus to
        // receive the back key.
        setupKeyListener();
        if (!isViewInitialized) {
            initFromArguments();
            setupViews();
            bindClickListeners();
        }
        // The list adapter is rebuilt on every view creation, including when the binding is
        // reused. It receives bookingPassModel, which stays null until a confirm has built a cart.
        setupRecyclerView();
    }

    protected void initFromArguments() {
        // Starts with the terms box unticked, all three loading indicators hidden and the confirm
        // label shown.
        binding.termsCheckBox.setChecked(false);
        bottomNavigation = (HideBottomNavigation) activity;
        playerViewModel.getValue().seatCount.setValue(View.GONE);
        playerViewModel.getValue().groupCount.setValue(View.GONE);
        playerViewModel.getValue().ticketCount.setValue(View.GONE);
        playerViewModel.getValue().labelText.setValue(ViyaApp.getInstance()
                                                      .getString(R.string.confirm_players));
        // Without arguments, every field keeps its current value. When a key is absent, getBoolean
        // and getInt fall back to false and 0.
        if (getArguments() != null) {
            isComingFromOtherCouponFlow = getArguments().getBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW");
            comeFrom = getArguments().getString("IS_COME_FROM");
            uniqueRef = getArguments().getString("UNIQUE_REF");
            defaultHolesList = getArguments().getIntegerArrayList("DEFAULT_HOLES_LIST");
            selectedPlayers = getArguments().getParcelableArrayList("PLAYER_LISt");
            selectedSlots = getArguments().getParcelableArrayList("SELECTED_SLOT_LIST");
            offerList = (Map<String, Object>) getArguments().getSerializable("OFFER_LIST");
            playerConfirmTimes = getArguments().getParcelableArrayList("PLAYER_LIST_CONFIRM_TIME");
            playerTypeRes = getArguments().getParcelable("PLAYER_TYPE_RES");
            redemptionMap = (Map<String, Integer>) getArguments().getSerializable("isReedemptionMap");
            defaultPlayerId = getArguments().getInt("dafaultPlayerId");
            defaultPlayerTypeName = getArguments().getString("dafaultPlayerTypeName");
        }
        // comeFrom can only be non-null when arguments exist, so getArguments() is non-null here.
        // BOOKING_LIST_MODEL is read only in the MODIFY flow.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            bookingListModel = getArguments().getParcelable("BOOKING_LIST_MODEL");
        }
        // Requested while awaitingNonMemberList is normally false, so its success only fills
        // nonMemberPlayers for the cart builders.
        playerViewModel.getValue().loadNonMemberList();
        SpannableStringBuilder wcText = new SpannableStringBuilder();
        String allText = ViyaApp.getInstance()
                                .getResources()
                                .getString(R.string.read_and_agree_to_the_booking_cap);
        // Colour and underline run from a fixed offset of 37 to the end of the localized string.
        // Every translation must therefore be at least 37 characters long, or setSpan throws.
        SpannableString blueText = new SpannableString(allText);
        blueText.setSpan(
                new ForegroundColorSpan(AppUtils.getColor2(R.color.rich_electric_blue)),
                37,
                allText.length(),
                0
        );
        blueText.setSpan(
                new UnderlineSpan(),
                37,                                  // start index of the highlighted part
                allText.length(),                    // end index (end of the string)
                0                                    // flags
        );
        wcText.append(blueText);

        binding.emptyText.setText(wcText, TextView.BufferType.SPANNABLE);
        binding.emptyText.setOnClickListener(this);
    }

    private void setupTimeWheel() {
        binding.includedHeader.stepperLayout.setVisibility(View.VISIBLE);
        // Four markers in order: two completed, one current and one upcoming. The count passed to
        // parseMarkers is the array length, so adding a step needs only one more colour.
        int[] markerColors = new int[]{WheelConstants.COLOR_COMPLETED, WheelConstants.COLOR_COMPLETED, WheelConstants.COLOR_CURRENT, WheelConstants.COLOR_UPCOMING};

        MarkerAdapter adapter = new MarkerAdapter();
        binding.includedHeader.stepRecyclerView.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parseMarkers(markerColors, markerColors.length), getContext());
    }

    private void observeViewModel() {
        // observeForever binds the observer to no lifecycle, so events are delivered even when the
        // fragment is not started. The hasObservers check in onCreateView keeps this from being
        // registered while any observer exists.
        playerViewModel.getValue().getResultEvents().observeForever(this::handleResponse);
    }

    /**
     * The response's error field carries the kind of request (terms, non-member list or price
     * fetch), not only an error, and each status branch dispatches on it.
     */
    private void handleResponse(Resource response) {
        UiHelper.hideKeyboard(activity);
        switch (response.getStatus()) {
            case NO_INTERNET:
                setProgressVisible(false);
                // Only requests tagged terms or no-internet restore the idle loading UI here. A
                // price fetch that reaches this branch keeps its loading indicators.
                if (response.getError() == ResultStatus.TERMS_CONDITION || response.getError() == ResultStatus.NO_INTERNET)
                    setLoadingState(false, null);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance()
                                                                   .getString(R.string.internet_check), getResources().getString(R.string.connectivity));
                break;
            case LOADING:
                setProgressVisible(true);
                // Terms loading uses the HORIZONTAL variant, which shows groupCount. Price loading
                // uses the default variant, which clears the label and shows seatCount.
                if (response.getError() == ResultStatus.TERMS_CONDITION)
                    setLoadingState(true, ResultStatus.HORIZONTAL);
                else if (response.getError() == ResultStatus.GET_PRICE_FROM_TEE_TIME)
                    setLoadingState(true, null);
                break;
            case SUCCESS:
                setProgressVisible(false);
                if (response.getError() == ResultStatus.TERMS_CONDITION) {
                    setLoadingState(false, ResultStatus.HORIZONTAL);
                    CouponSummary couponSummary = (CouponSummary) response.getData();
                    if (couponSummary != null)
                        showTerms(couponSummary);
                } else if (response.getError() == ResultStatus.NON_MEMBER_LIST) {
                    AppUtils.saveFlag(true);
                    // awaitingNonMemberList tells a reload made for back navigation apart from the
                    // list load made at startup.
                    if (awaitingNonMemberList) {
                        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
                            FragmentNavigator.navigateToOrders(this);

                        } else {
                            AvailabilityResponse2 brand = (AvailabilityResponse2) response.getData();
                            // The server time arrives encrypted and is replaced in the model by
                            // its decrypted form before the model is forwarded.
                            String decryptedDate = AppUtils.decrypt(brand.getServerCurrentTime());
                            brand.setServerCurrentTime(decryptedDate);
                            fragmentBundle.putParcelable("BRAND_MODEL", (Parcelable) brand);
                            fragmentBundle.putString("IS_COME_FROM", "HOME");
                            fragmentBundle.putIntegerArrayList("DEFAULT_HOLES_LIST", defaultHolesList);
                            if (uniqueRef != null) {
                                fragmentBundle.putString("UNIQUE_REF", uniqueRef);
                            }
                            Fragment nextFragment = new FindAvailabilityMemberFragment2();
                            nextFragment.setArguments(fragmentBundle);
                            replaceFragment(nextFragment);
                        }
                    } else {
                        AvailabilityResponse2 nonMemberListRes = (AvailabilityResponse2) response.getData();
                        nonMemberPlayers = nonMemberListRes.getPlayerTypeListRes();
                    }
                } else if (response.getError() == ResultStatus.GET_PRICE_FROM_TEE_TIME) {
                    setLoadingState(false, null);
                    AvailabilityResponse availabilityResponse = (AvailabilityResponse) response.getData();
                    // Writes the promo values from the price response into the cart built at
                    // confirm time, then opens the summary with that cart.
                    bookingHelper.getValue()
                                 .applyPromoValues(bookingPassModel, availabilityResponse);
                    FirebaseEventLogger.logConfirmPlayers(getContext(), "NM_BTT_Confirm_Players_Success", bookingPassModel, "Agreed", "GolfNMEnterPlayerScreen", GolfPlayerConfirmFragment.class.getSimpleName());
                    openPassSummary(bookingPassModel);
                }
                break;
            case AUTH_FAIL:
                setProgressVisible(false);
                // Authorisation failures give the request tag to the view model and show no
                // dialog.
                playerViewModel.getValue()
                               .retryAfterRefresh(response.getError());
                break;
            case FAIL:
            case FAIL_DB:
            case FAIL_400:
                setProgressVisible(false);
                // The failure payload is shown as the message string. Terms failures also reset
                // the HORIZONTAL indicator.
                if (response.getError() == ResultStatus.TERMS_CONDITION) {
                    setLoadingState(false, ResultStatus.HORIZONTAL);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) response.getData(), getResources().getString(R.string.connection));
                } else if (response.getError() == ResultStatus.GET_PRICE_FROM_TEE_TIME) {
                    FirebaseEventLogger.logConfirmPlayers(getContext(), "NM_WC_BTT_Confirm_Players_Fail", bookingPassModel, "Agreed", "GolfNMEnterPlayerScreen", GolfPlayerConfirmFragment.class.getSimpleName());
                    setLoadingState(false, null);
                    // Registers this fragment as the dialog callback, so OK on this dialog reaches
                    // onResult and then navigateNext.
                    UiHelper.setErrorDialogCallback(this);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) response.getData(), getResources().getString(R.string.viya_information));
                } else
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) response.getData(), getResources().getString(R.string.connection));
                break;
        }
    }

    private TermsConditionsBottomSheet createTermsFragment(CouponSummary couponSummary) {
        Bundle args = new Bundle();
        args.putParcelable("TERMS_CONDITION_MODEL", couponSummary);
        TermsConditionsBottomSheet fragment = new TermsConditionsBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    private void showTerms(CouponSummary couponSummary) {
        // Any exception while showing the sheet, such as a null activity, is logged to Crashlytics
        // instead of crashing the screen.
        try {
            termsDialog = createTermsFragment(couponSummary);
            if (!termsDialog.isAdded()) {
                termsDialog.show(getActivity()
                                      .getSupportFragmentManager(), termsDialog.getTag());
            }
        } catch (Exception e) {
            AppLogger.error(GolfPlayerConfirmFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance()
                               .log(e.getMessage());
            FirebaseCrashlytics.getInstance()
                               .recordException(e);
        }
    }

    /**
     * The parameter shadows the isLoading field, which only setProgressVisible changes. Loading
     * disables the title at half alpha; idle re-enables it, restores the label and hides all three
     * indicators and the progress view. The frame layout's click listener is set on loading and is
     * not removed on idle.
     */
    private void setLoadingState(boolean isLoading, ResultStatus resultStatus) {
        if (isLoading) {
            if (resultStatus != null && resultStatus == ResultStatus.HORIZONTAL)
                playerViewModel.getValue().groupCount.setValue(View.VISIBLE);
            else {
                playerViewModel.getValue().labelText.setValue("");
                playerViewModel.getValue().seatCount.setValue(View.VISIBLE);
            }
            binding.titleText.setAlpha(0.5f);
            binding.titleText.setEnabled(false);
            binding.frameLayout.setOnClickListener(this);
            playerViewModel.getValue().ticketCount.setValue(View.VISIBLE);

        } else {
            playerViewModel.getValue().labelText.setValue(ViyaApp.getInstance()
                                                          .getString(R.string.confirm_players));
            playerViewModel.getValue().groupCount.setValue(View.GONE);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.titleText.setEnabled(true);
            playerViewModel.getValue().seatCount.setValue(View.GONE);
            playerViewModel.getValue().ticketCount.setValue(View.GONE);
            binding.titleText.setAlpha(1f);
        }
    }

    /**
     * Shows only the players section and hides the footer and content sections of the shared
     * layout. Returning false from onFormTouch keeps scrolling working.
     */
    private void setupTouchListener() {
        binding.footerLayout.setVisibility(View.GONE);
        binding.playersLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.nestedScroll.setOnTouchListener((v, event) -> onFormTouch(v, event));
    }

    private void setupKeyListener() {
        // The root must be focusable and focused for setOnKeyListener to receive key events.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));
    }

    private void setupRecyclerView() {
        // Sets the stored flag that onDestroyView clears again.
        AppUtils.saveFlag(true);
        ConfirmPlayersAdapter adapter = new ConfirmPlayersAdapter(getContext(), isViewInitialized, bookingPassModel, bookingListModel, comeFrom, defaultPlayerId);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setItems(selectedPlayers);
    }

    /**
     * Only tracks the loading flag and keeps the screen awake during requests. The visible
     * indicators are handled by setLoadingState.
     */
    private void setProgressVisible(boolean isLoading) {
        if (isLoading) {
            UiHelper.setKeepScreenOn(activity, true);
            this.isLoading = true;
        } else {
            this.isLoading = false;
            UiHelper.setKeepScreenOn(activity, false);
        }
    }

    private void loadTerms() {
        // Collects the coupon codes eligible for the selected slots. The response arrives in
        // handleResponse tagged TERMS_CONDITION and, on success, opens the terms sheet.
        CouponRequest couponCodes = bookingHelper.getValue()
                                                .buildEligibleCodes(selectedSlots);
        playerViewModel.getValue().startTerms(couponCodes);
    }
}
