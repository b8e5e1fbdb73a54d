/*
 * Shows a locked golf tee-time booking for review and confirmation, with course, date, players,
 * holes, per-player payment rows and the locked price, under a 60-second countdown. Arguments read
 * in onViewCreated feed bindDetails, setupActionBar and startCountdown, in that order. Every
 * network outcome arrives through the shared TeeTimeViewModel's result LiveData into handleResult,
 * which branches on the Resource status and on the ResultStatus carried in its error field: course
 * data, terms, booking or unlock. Confirming sends a lock request through bookTeeTime, while
 * expiry or backing out sends an unlock through retryBooking, whose success opens the cart. A
 * successful booking shows a congratulations dialog and then MemberConfirmationFragment.
 */
package com.welriza.viya.golf.confirmtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.SettingsFormBinding;
import com.welriza.viya.firebase.BookingEventLogger;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model.LockPrice;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.model2.CouponSummary;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.model2.SlotLock;
import com.welriza.viya.booking.model2.TeeTimeDetails;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.welriza.viya.addon.ui.PlayerPaymentAdapter;
import com.welriza.viya.dialogs.TermsConditionsBottomSheet;
import com.welriza.viya.teetime.viewmodel.TeeTimeViewModel;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.util.alertDialog.CongratsDialog;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.welriza.viya.util.alertDialog.ProgressDialog;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.Objects;

import kotlin.Lazy;

/**
 * Listens to clicks on its own views and implements CommonCallBackListner, so error dialogs shown
 * through UiHelper can report their OK press back to onResult.
 */
public class GolfMemberPaymentFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {

    /**
     * Host activity captured in onAttach. It is also cast to HideBottomNavigation in onCreateView,
     * so the host must implement that interface or the cast throws ClassCastException.
     */
    private Activity activity;
    SettingsFormBinding binding;
    /**
     * Created empty in onViewCreated and filled only by openHomeContainer, which passes it on as
     * the arguments of MemberConfirmationFragment.
     */
    private Bundle arguments;
    /**
     * Origin tag read from "IS_COME_FROM". A value of "MODIFY", in any case, switches the title to
     * modify-booking, and the tag is forwarded to the confirmation screen.
     */
    private String comeFrom;
    private HideBottomNavigation bottomNavigation;
    /**
     * Booking request from "PASS_LOCK_REQ_MODEL". It supplies the course ID, pax, booking date and
     * time, and the player list shown in the recycler.
     */
    private BookingModification passLockRequest;
    /**
     * Selected booking from "PassModel". It supplies club and course names, the selected date, the
     * hole count and the tee-time list used for the shotgun label.
     */
    private BookingSummary passModel;
    /**
     * Lock result from "PASS_LOCK_RES_MODEL". It supplies the price, the lock ID used for
     * unlocking, and the screen-view flag, where "1" selects confirm-time wording and the
     * three-marker wheel.
     */
    private SlotLock passLockResponse;

    /**
     * Koin lazies are resolved on their first getValue() call. Layout bindings read playerCount,
     * holeCount and errorMessage from this view model through setSettingsModel.
     */
    private Lazy<TeeTimeViewModel> teeTimeViewModel = KoinJavaComponent.inject(TeeTimeViewModel.class);
    private Lazy<TeeTimeUseCase> teeTimeUseCase = KoinJavaComponent.inject(TeeTimeUseCase.class);

    private TermsConditionsBottomSheet termsSheet;
    /**
     * Created and started by startCountdown. It is cancelled when the user proceeds, when an
     * unlock succeeds, and in onDestroyView.
     */
    private CountDownTimer countDownTimer;
    private CustomDialog extraAmountDialog;
    /**
     * Set to true only when the countdown finishes. It is passed to every BookingEventLogger call
     * so the logged events show whether the session expired.
     */
    private boolean timedOut = false;
    private ProgressDialog progressDialog;
    private CustomDialog sessionExpiredDialog;
    private CongratsDialog congratsDialog;
    /**
     * Read with getInt, so it is 0 when the argument is absent. Its only use is building the fee
     * item in bookTeeTime.
     */
    private int oldBookingId;
    /**
     * May be null from the arguments. retryBooking replaces null with "" in this field, while
     * bookTeeTime only replaces it in its local parameter.
     */
    private String uniqueRef;
    /**
     * Computed when course data succeeds, as whether the course's available dates contain the
     * booking date. It is also passed to the event logger.
     */
    boolean isShotgun = false;

    /**
     * Mirrors the last setProgressVisible call so onResume can reapply the keep-screen-on state
     * after the fragment comes back.
     */
    private boolean progressShown = false;


    // ==================== Lifecycle ====================

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the fragment is always attached to an Activity context; any other context makes
        // this cast throw.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout ID comes from the overridable getLayoutId, and the lifecycle owner is set so
        // LiveData bindings in the layout update with this fragment.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        binding.setSettingsModel(teeTimeViewModel.getValue());
        bottomNavigation = (HideBottomNavigation) activity;
        HomeActivity.setStateAction(5);
        // If the result LiveData already has observers, only the observers tied to this fragment
        // as owner are removed and none is added. Otherwise handleResult is registered with
        // observeForever, which is not bound to any lifecycle.
        if (teeTimeViewModel.getValue() != null && teeTimeViewModel.getValue().getResult().hasObservers()) {
            teeTimeViewModel.getValue().getResult().removeObservers(this);
        } else {
            observeViewModel();
        }
        initViewModelObservers();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh bundle is made on every view creation, so arguments from an earlier
        // openHomeContainer call are not carried over.
        arguments = new Bundle();
        // If reading the parcelables throws, an error dialog is shown with this fragment as its
        // callback, so its OK press goes to onResult and navigates to the cart. The exception is
        // also sent to Crashlytics.
        try {
            if (this.getArguments() != null) {

                comeFrom = getArguments().getString("IS_COME_FROM");
                passLockResponse = getArguments().getParcelable("PASS_LOCK_RES_MODEL");
                passLockRequest = getArguments().getParcelable("PASS_LOCK_REQ_MODEL");
                passModel = getArguments().getParcelable("PassModel");
                oldBookingId = getArguments().getInt("OLD_BOOKING_ID");
                uniqueRef = getArguments().getString("UNIQUE_REF");
            }
        } catch (Exception e) {
            UiHelper.setErrorDialogCallback(this);
            UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // bindDetails needs the fields read above, and setupActionBar needs comeFrom and
        // passLockResponse. startCountdown runs last, so the timer begins only after the screen is
        // filled in.
        bindDetails();
        setupActionBar();
        setupClickListeners();
        startCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores keep-screen-on from progressShown, because a request may still be running when
        // the fragment resumes.
        if (progressShown) {
            setProgressVisible(true);
        } else {
            setProgressVisible(false);
        }
        // Runs on every resume, so the host's onClose is called again whenever this screen returns
        // to the foreground.
        bottomNavigation.onClose();
    }

    @Override
    public void onDestroyView() {
        // Turns keep-screen-on off, stops the countdown and clears the view model's disposables.
        super.onDestroyView();
        setProgressVisible(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (teeTimeViewModel.getValue().disposables != null) {
            teeTimeViewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // setArguments throws IllegalStateException once the fragment's state is saved, so the
        // arguments are cleared only when it is not.
        if (this.getArguments() != null && !isStateSaved()) {
            this.getArguments().clear();
            this.setArguments(null);
        }
    }

    // ==================== ViewModel / Observers ====================

    private void observeViewModel() {

        // observeForever keeps delivering results to handleResult regardless of the fragment's
        // lifecycle state.
        teeTimeViewModel.getValue().getResult().observeForever(this::handleResult);
    }

    /**
     * The Resource status chooses the branch. getError() does not hold an error here; it names
     * which request the event belongs to, such as COURSE_DATA, BOOK_TEE_TIME, UNLOCK_TEE_TIME or
     * TERMS_CONDITION.
     */
    private void handleResult(Resource resource) {
        UiHelper.hideKeyboard(activity);
        switch (resource.getStatus()) {
            // Every loading event keeps the screen on. Course-data loading changes nothing else,
            // booking puts the confirm button into its loading state, and an unlock moves the
            // spinner onto whichever dialog started it.
            case LOADING:
                setProgressVisible(true);
                if (resource.getError() == ResultStatus.COURSE_DATA) {
                    //do nothing
                } else if (resource.getError() == ResultStatus.BOOK_TEE_TIME) {
                    setLoading(true, null);
                } else if (resource.getError() == ResultStatus.UNLOCK_TEE_TIME) {
                    // During an unlock the confirm button is restored, and an empty label is
                    // passed while the showing dialog displays its spinner.
                    setLoading(false, null);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.setLoading(true,
                                "");
                    }
                    if (sessionExpiredDialog != null && sessionExpiredDialog.isShowing()) {
                        sessionExpiredDialog.setLoading(true,
                                "");
                    }
                } else {
                    // Terms loading passes a non-null status to setLoading, so it takes the
                    // button-text path instead of showing playerCount.
                    if (resource.getError() == ResultStatus.TERMS_CONDITION) {
                        setLoading(true, ResultStatus.TERMS_CONDITION);
                    }
                }
                break;

            case SUCCESS:
                // Every success first leaves the loading state and lets the screen turn off. The
                // branches below then act on the request type.
                setLoading(false, null);
                setProgressVisible(false);
                if (resource.getError() == ResultStatus.COURSE_DATA) {
                    if (resource.getData() != null) {
                        CourseInfo courseInfo = (CourseInfo) resource.getData();
                        // Dereferences passLockRequest. bindDetails only requests course data when
                        // passLockRequest and passModel are both non-null, and updateShotgunLabel
                        // then reads passModel.
                        isShotgun = teeTimeUseCase.getValue().containsText(courseInfo.getAvailableDates(), passLockRequest.getBookingDate());
                        binding.labelSeven.setText(passLockRequest.getBookingTime());
                        if (isShotgun) {
                            binding.labelSix.setVisibility(View.VISIBLE);
                            updateShotgunLabel();
                        } else {
                            binding.labelSix.setVisibility(View.GONE);
                        }

                    } else {
                        // A null course-data payload hides the whole row container instead of
                        // showing the time and the shotgun label.
                        binding.rowContainer.setVisibility(View.GONE);
                    }
                } else if (resource.getError() == ResultStatus.BOOK_TEE_TIME) {
                    setLoading(false, null);
                    // Showing a DialogFragment after the activity's state is saved throws
                    // IllegalStateException. In that case the code skips the dialog and opens the
                    // confirmation screen directly, so the user still leaves this screen.
                    try {
                        if (termsSheet != null)
                            termsSheet.dismiss();
                        if (congratsDialog != null)
                            congratsDialog.dismiss();

                        Bundle bundle = new Bundle();
                        bundle.putString("IS_COME_FROM", "Golf Member");
                        congratsDialog = new CongratsDialog();
                        congratsDialog.setArguments(bundle);
                        congratsDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
                        congratsDialog.setCancelable(true);
                        congratsDialog.show(getActivity().getSupportFragmentManager(), GolfMemberPaymentFragment.class.getSimpleName());

                        // The callback is set after show() and returns through
                        // returnToPreviousScreen, which opens MemberConfirmationFragment with the
                        // saved arguments.
                        congratsDialog.setClickCallback(this::returnToPreviousScreen);
                    } catch (IllegalStateException exception) {
                        if (termsSheet != null)
                            termsSheet.dismiss();
                        openHomeContainer();
                        FirebaseCrashlytics.getInstance().log(exception.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                } else if (resource.getError() == ResultStatus.UNLOCK_TEE_TIME) {
                    // Unlock success stops the timer so it cannot raise the expiry dialog again.
                    // It restores the button label on whichever dialog started the unlock, closes
                    // it, and then navigates to the cart.
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    if (progressDialog != null) {
                        progressDialog.setLoading(false,
                                getString(R.string.yes));
                        progressDialog.dismiss();
                    }

                    if (sessionExpiredDialog != null && sessionExpiredDialog.isShowing()) {
                        sessionExpiredDialog.setLoading(false,
                                getString(R.string.OK));
                        sessionExpiredDialog.dismiss();
                    }
                    FragmentNavigator.navigateToCart(this);
                }

                // This check sits outside the if/else-if chain above. The payload is cast to
                // CouponSummary, so a terms success must carry that type.
                if (resource.getError() == ResultStatus.TERMS_CONDITION) {
                    setLoading(false, null);
                    showTermsSheet((CouponSummary) resource.getData());
                }

                break;

            // For HTTP 400-style failures the payload is cast to String and shown as the message.
            // Only booking failures register this fragment as callback, so only their OK press
            // leads to the cart through onResult.
            case FAIL_400:
                stopLoading();
                BookingEventLogger.logProceedEvent(activity, "BTT_Proceed_Fail", "GolfMemberPreConfirmationScreen", timedOut, passLockResponse, passModel, isShotgun, true, null, GolfMemberPaymentFragment.class.getSimpleName());
                setProgressVisible(false);
                if (resource.getError() == ResultStatus.BOOK_TEE_TIME) {
                    UiHelper.setErrorDialogCallback(this);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                } else {
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                }
                break;
            // Generic failures show the payload message under the connection title. No dialog
            // callback is registered here.
            case FAIL:
                BookingEventLogger.logProceedEvent(activity, "BTT_Proceed_Fail", "GolfMemberPreConfirmationScreen", timedOut, passLockResponse, passModel, isShotgun, true, null, GolfMemberPaymentFragment.class.getSimpleName());
                stopLoading();
                setProgressVisible(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                break;
            // Auth failures restore the dialog button and keep the booking button in its loading
            // state. They then ask the view model to refresh auth and retry the request named by
            // getError().
            case AUTH_FAIL:
                BookingEventLogger.logProceedEvent(activity, "BTT_Proceed_Fail", "GolfMemberPreConfirmationScreen", timedOut, passLockResponse, passModel, isShotgun, true, null, GolfMemberPaymentFragment.class.getSimpleName());
                if (progressDialog != null) {
                    progressDialog.setLoading(false,
                            getString(R.string.yes));
                }
                if (resource.getError() == ResultStatus.BOOK_TEE_TIME) {
                    setLoading(true, null);
                }
                setProgressVisible(false);
                teeTimeViewModel.getValue().refreshAuthAndRetry(resource.getError());
                break;

            // The no-internet message comes from app resources, not from the payload, and both
            // dialogs have their spinners stopped.
            case NO_INTERNET:
                if (progressDialog != null) {
                    progressDialog.setLoading(false,
                            getString(R.string.yes));
                }
                setLoading(false, null);
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), getResources().getString(R.string.connectivity));

                if (sessionExpiredDialog != null && sessionExpiredDialog.isShowing()) {
                    sessionExpiredDialog.setLoading(false,
                            getString(R.string.OK));
                }
                setProgressVisible(false);
                break;
            // Database failures only leave the loading states; no message is shown.
            case FAIL_DB:
                setLoading(false, null);

                if (sessionExpiredDialog != null && sessionExpiredDialog.isShowing()) {
                    sessionExpiredDialog.setLoading(false,
                            getString(R.string.OK));
                }
                setProgressVisible(false);
                break;

        }
    }

    /**
     * Only the ACTION_UP of the back key is consumed. While headerText is disabled by
     * setLoading(true), back is swallowed with no dialog. Otherwise a confirmation dialog opens
     * that can lead to an unlock.
     */
    private boolean onBackKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.headerText.isEnabled()) {
                showConfirmDialog();
            }
            return true;
        }
        return false;
    }

    // ==================== Dialog Handling ====================

    private void returnToPreviousScreen() {
        // Shared by the congratulations dialog's click callback; it closes that dialog before
        // moving on.
        if (congratsDialog != null)
            congratsDialog.dismiss();

        openHomeContainer();
    }

    /**
     * Set as the extra-amount dialog's no callback; it closes the dialog without booking.
     */
    private void dismissExtraAmountDialog() {
        extraAmountDialog.dismiss();
    }

    /**
     * Set as the extra-amount dialog's yes callback; it closes the dialog and then sends the
     * booking request.
     */
    private void confirmExtraAmount() {
        extraAmountDialog.dismiss();
        bookTeeTime(uniqueRef);
    }

    /**
     * Set as the confirm dialog's no callback; it closes the dialog and leaves the lock in place.
     */
    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        // Error dialogs call back here. Only the OK press is handled, and it sends the user to the
        // cart.
        switch (apiResponse.getStatus()) {
            case ERROR_DIALOG_OK_CALLBACK:
                FragmentNavigator.navigateToCart(this);
                break;
        }
    }

    private void openHomeContainer() {
        // Copies the booking models into the bundle made in onViewCreated. TOTAL_PRICE is the text
        // currently shown in labelNine, so it keeps the currency prefix added in bindDetails.
        arguments.putString("IS_COME_FROM", comeFrom);
        arguments.putParcelable("PASS_LOCK_REQ_MODEL", passLockRequest);
        arguments.putParcelable("PassModel", passModel);
        arguments.putString("TOTAL_PRICE", binding.labelNine.getText().toString());

        Fragment fragment = new MemberConfirmationFragment();
        fragment.setArguments(arguments);
        showFragment(fragment);
    }

    // ==================== Fragment Navigation ====================

    public void showFragment(Fragment fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 2);
    }

    // ==================== Setup / Binding ====================

    @SuppressLint("SetTextI18n")
    protected void bindDetails() {
        // On the first pass countDownTimer is still null, because startCountdown runs after
        // bindDetails, so this start only runs when a timer already exists. CountDownTimer.start()
        // restarts the countdown from its full length.
        if (countDownTimer != null)
            countDownTimer.start();

        setupBackKeyListener();

        // Course data is requested only when both models are present. Its COURSE_DATA success
        // later fills the booking time and the shotgun label.
        if (passLockRequest != null && passModel != null) {
            teeTimeViewModel.getValue().loadCourseData(passLockRequest.getCourseID());

            binding.labelFive.setText(passLockRequest.getPax() + " " + ViyaApp.getInstance().getString(R.string.players));
            binding.labelFour.setText(passModel.getNumHoles() + " " + ViyaApp.getInstance().getString(R.string.holes));
        }

        SpannableStringBuilder h = new SpannableStringBuilder();

        String rawHead = ViyaApp.getInstance().getResources().getString(R.string.read_and_agree_to_the_booking_cap);
        SpannableString spl = new SpannableString(rawHead);

        // Colours and underlines the text from character index 37 to its end. setSpan throws
        // IndexOutOfBoundsException if the localized string is shorter than that.
        spl.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.rich_electric_blue)), 37, rawHead.length(), 0); // 0 = no flags
        spl.setSpan(new UnderlineSpan(), 37, rawHead.length(), 0);
        h.append(spl);

        binding.helpText.setText(h, TextView.BufferType.SPANNABLE);
        // A tap on the help text goes to onClick, where the view ID decides the action.
        binding.helpText.setOnClickListener(GolfMemberPaymentFragment.this);

        if (passModel != null) {

            binding.labelTwo.setText(passModel.getCourseName());
            binding.labelOne.setText(passModel.getClubName());
            String date = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", passModel.getSelectedDate());
            binding.labelThree.setText(date);
        }

        if (passLockResponse != null) {
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            String grossCartFee = formatUtils.formatGroupedDecimal(formatUtils.parseDouble(passLockResponse.getPrice()));
            binding.labelNine.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + grossCartFee);
        } else {
            // Without a lock response the price falls back to a fixed zero, with no space after
            // the currency text, unlike the formatted branch.
            binding.labelNine.setText(ViyaApp.getInstance().getString(R.string.aed) + "0.0");
        }
        setupRecycler();
    }

    public void setupBackKeyListener() {
        // A view must be focusable in touch mode and hold focus before its OnKeyListener receives
        // hardware key events such as back.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((view, keyCode, keyEvent) -> onBackKey(view, keyCode, keyEvent));
    }

    /**
     * Both views send their clicks to onClick, which switches on the view ID.
     */
    protected void setupClickListeners() {
        binding.headerText.setOnClickListener(this);
        binding.formScroll.setOnClickListener(this);
    }

    private void initViewModelObservers() {

    }


    protected int getLayoutId() {
        return R.layout.fragment_payment_member;
    }


    // ==================== Bottom Sheet / Dialog ====================

    private TermsConditionsBottomSheet buildTermsSheet(CouponSummary summary) {
        // The summary is passed under "TERMS_CONDITION_MODEL" for the bottom sheet to read.
        Bundle bundle = new Bundle();
        bundle.putParcelable("TERMS_CONDITION_MODEL", summary);

        TermsConditionsBottomSheet sheet = new TermsConditionsBottomSheet();
        sheet.setArguments(bundle);
        return sheet;
    }

    private void showTermsSheet(CouponSummary couponSummary) {
        try {
            // A new sheet is built on each terms success and kept in termsSheet, so later dismiss
            // calls close the most recent one. Show failures, such as after the state is saved,
            // are logged and not rethrown.
            termsSheet = buildTermsSheet(couponSummary);
            if (!termsSheet.isAdded())
                termsSheet.show(getActivity().getSupportFragmentManager(), termsSheet.getTag());
        } catch (Exception e) {
            AppLogger.error(GolfMemberPaymentFragment.class.getSimpleName(), e.getMessage());
            AppLogger.error(GolfMemberPaymentFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * After a failed call: the screen leaves its loading state and both dialogs stop their spinners.
     */
    private void stopLoading() {
        setLoading(false, null);
        if (progressDialog != null) {
            progressDialog.setLoading(false,
                    getString(R.string.yes));
        }
        if (sessionExpiredDialog != null && sessionExpiredDialog.isShowing()) {
            sessionExpiredDialog.setLoading(false,
                    getString(R.string.OK));
        }
    }

    /**
     * Drives the confirm button's state through view-model LiveData bound in the layout, such as
     * playerCount, holeCount and errorMessage, together with direct view changes. Loading disables
     * headerText at half opacity; idle restores it.
     */
    private void setLoading(boolean isLoading, ResultStatus error) {
        if (isLoading) {
            if (error == null) {
                // A null status is used for booking loading and shows playerCount. A non-null
                // status is used only for terms loading.
                teeTimeViewModel.getValue().playerCount.setValue(View.VISIBLE);
            } else {
                if (passLockResponse != null && passLockResponse.getScreenView().equalsIgnoreCase("1")) {
                    teeTimeViewModel.getValue().errorMessage.setValue(getResources().getString(R.string.confirm_time));
                } else {
                    teeTimeViewModel.getValue().errorMessage.setValue(getResources().getString(R.string.proceed));
                }
            }
            teeTimeViewModel.getValue().errorMessage.setValue("");
            binding.headerText.setAlpha(0.5f);
            binding.headerText.setEnabled(false);
            binding.contentFrame.setOnClickListener(this);
            binding.topDivider.setVisibility(View.GONE);
            teeTimeViewModel.getValue().holeCount.setValue(View.VISIBLE);

        } else {
            // Restores the idle state. The button text follows the screen-view flag: "1" gives
            // confirm-time wording, and any other value, or a missing lock response, gives
            // proceed.
            binding.loadingBar.setVisibility(View.GONE);

            if (passLockResponse != null && passLockResponse.getScreenView().equalsIgnoreCase("1")) {
                teeTimeViewModel.getValue().errorMessage.setValue(getResources().getString(R.string.confirm_time));
            } else {
                teeTimeViewModel.getValue().errorMessage.setValue(getResources().getString(R.string.proceed));
            }
            binding.headerText.setEnabled(true);

            binding.topDivider.setVisibility(View.VISIBLE);

            teeTimeViewModel.getValue().playerCount.setValue(View.GONE);
            teeTimeViewModel.getValue().holeCount.setValue(View.GONE);

            binding.headerText.setAlpha(1f);
        }
    }

    private void setupRecycler() {
        // A new adapter is created on each bind. Nested scrolling is turned off and the layout is
        // a vertical LinearLayoutManager.
        PlayerPaymentAdapter playerPaymentAdapter = new PlayerPaymentAdapter(getContext());
        binding.optionList.setAdapter(playerPaymentAdapter);
        binding.optionList.setHasFixedSize(true);
        binding.optionList.setNestedScrollingEnabled(false);
        binding.optionList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        if (passLockRequest != null) {
            // Players come only from the request model. With no request the list stays empty.
            playerPaymentAdapter.setPlayers(passLockRequest.getPlayerDetails());
        }
    }

    private void updateShotgunLabel() {
        // Looks for tee-time entries whose booking time matches the request's, ignoring case. If
        // several match, the last one sets the label; if none match, labelSix keeps its earlier
        // text.
        if (TextHelper.hasItems(passModel.getTeeTimeDetailsList())) {
            for (TeeTimeDetails details : passModel.getTeeTimeDetailsList()) {
                if (details.getBookingTime().equalsIgnoreCase(passLockRequest.getBookingTime())) {
                    if (details.isShotgunTime()) {
                        binding.labelSix.setText(getResources().getString(R.string.shotgun));
                    } else {
                        binding.labelSix.setText(getResources().getString(R.string.tee_time));
                    }
                }
            }
        }
    }

    public void startCountdown() {
        // Runs for 60000 ms with 1000 ms ticks. Each tick shows the whole seconds left; for
        // example, 42500 ms left shows 42.
        countDownTimer = new CountDownTimer(60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // The message is rebuilt from resources on every tick, and
                    // IllegalStateException while updating it is logged rather than stopping the
                    // timer.
                    String timeoutInfo = ViyaApp.getInstance().getString(R.string.you_have) + " " + (millisUntilFinished / 1000) + " " + ViyaApp.getInstance().getString(R.string.sec_to_complete_you_booking);

                    if (binding != null) {
                        TextHelper.setBoldRange(binding.labelEight, timeoutInfo, 9, 15);
                    }
                } catch (IllegalStateException e) {
                    AppLogger.error(GolfMemberPaymentFragment.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().log(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onFinish() {
                // timedOut is set before the dialog opens, so any failure event logged afterwards
                // reports the expiry.
                timedOut = true;
                showSessionExpired();
            }
        }.start();
    }

    private void showSessionExpired() {
        try {
            // Closes the terms sheet and the confirm dialog, and replaces any expiry dialog
            // already showing, so only one stays on screen.
            if (termsSheet != null)
                termsSheet.dismiss();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (sessionExpiredDialog != null && sessionExpiredDialog.isShowing()) {
                sessionExpiredDialog.dismiss();
                sessionExpiredDialog = null;
            }
            // The expiry dialog cannot be cancelled and has a single OK button, whose callback
            // sends the unlock through retryBooking. If showing it throws IllegalStateException,
            // the unlock is sent directly so the lock is still released.
            sessionExpiredDialog = new CustomDialog(getContext(),
                    getResources().getString(R.string.session_expired),
                    getString(R.string.time_expired),
                    null,
                    false);
            Objects.requireNonNull(sessionExpiredDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sessionExpiredDialog.setSingleButtonText(getResources().getString((R.string.OK)));
            sessionExpiredDialog.setCancelable(false);
            sessionExpiredDialog.show();
            sessionExpiredDialog.setOkCallback(this::retryBooking);
        } catch (IllegalStateException e) {
            AppLogger.error(GolfMemberPaymentFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            retryBooking();
        }
    }

    private void showConfirmDialog() {
        try {
            // A confirm dialog that is already showing is closed and replaced, so repeated back
            // presses keep one dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            progressDialog = new ProgressDialog(getContext(),
                    getResources().getString(R.string.golf_booking),
                    getString(R.string.unlock_confirmation_msg),
                    null,
                    true);
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setYesButtonText(getResources().getString((R.string.no)));
            progressDialog.setNoButtonText(getResources().getString((R.string.yes)));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The yes callback sends the unlock, whose success later navigates to the cart. The no
            // callback only closes the dialog. If the dialog cannot be shown, the catch block
            // below sends the unlock anyway.
            progressDialog.setYesCallback(this::retryBooking);
            progressDialog.setNoCallback(this::dismissProgressDialog);
        } catch (IllegalStateException e) {
            AppLogger.error(GolfMemberPaymentFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            retryBooking();
        }
    }

    /**
     * Keeps the screen on while a request is running, and records the state for onResume.
     */
    private void setProgressVisible(boolean isShown) {
        if (isShown) {
            UiHelper.setKeepScreenOn(activity, true);
            progressShown = true;
        } else {
            UiHelper.setKeepScreenOn(activity, false);
            progressShown = false;
        }
    }

    /**
     * Does nothing without a lock response. A null uniqueRef is stored back as "" so later calls
     * reuse it.
     */
    private void retryBooking() {
        if (passLockResponse != null) {
            // Uses the fully qualified booking.model.SlotLock because the imported SlotLock name
            // refers to the model2 class held in passLockResponse.
            com.welriza.viya.booking.model.SlotLock unlockRequest = teeTimeUseCase.getValue().buildSlotLock(passLockResponse.getLockID());
            if (uniqueRef == null) {
                uniqueRef = "";
            }
            teeTimeViewModel.getValue().requestUnlock(unlockRequest, uniqueRef);
        }
    }

    private void setupTimeWheelConfirm() {
        // Sets the confirm-time text and shows a three-marker wheel. The count passed to
        // parseMarkers matches the array length.
        int value = WheelConstants.STEP;
        teeTimeViewModel.getValue().errorMessage.setValue(getResources().getString(R.string.confirm_time));
        binding.errorBlock.wheelContainer.setVisibility(View.VISIBLE);
        int[] integers = new int[]{value, value, WheelConstants.END};
        MarkerAdapter adapter = new MarkerAdapter();
        binding.errorBlock.timeWheel.setAdapter(adapter);

        adapter.setMarkers(MarkerParser.parseMarkers(integers, 3), getContext());
    }

    /**
     * Same as the confirm variant but with four markers and proceed wording; again the count
     * matches the array length.
     */
    private void setupTimeWheelProceed() {
        int value = WheelConstants.STEP;
        teeTimeViewModel.getValue().errorMessage.setValue(getResources().getString(R.string.proceed));
        binding.errorBlock.wheelContainer.setVisibility(View.VISIBLE);
        int[] integers = new int[]{value, value, value, WheelConstants.END};
        MarkerAdapter adapter = new MarkerAdapter();
        binding.errorBlock.timeWheel.setAdapter(adapter);

        adapter.setMarkers(MarkerParser.parseMarkers(integers, 4), getContext());
    }

    private void bookTeeTime(String uniqueRef) {
        // Builds the fee item from the lock response and oldBookingId, which is 0 if it was not
        // passed. The result arrives as BOOK_TEE_TIME in handleResult.
        LockPrice lockPrice = teeTimeUseCase.getValue().buildFeeItem(passLockResponse, oldBookingId);
        // The parameter shadows the field, so this null-to-"" change affects only this call,
        // unlike in retryBooking.
        if (uniqueRef == null) {
            uniqueRef = "";
        }
        teeTimeViewModel.getValue().requestLock(lockPrice, uniqueRef);
    }

    private void openTermsScreen() {
        // The terms reply comes back as TERMS_CONDITION in handleResult, which opens the bottom
        // sheet with the returned summary.
        teeTimeViewModel.getValue().requestTerms(teeTimeUseCase.getValue().createDefaultFilter());
    }

    protected void setupActionBar() {
        // A "MODIFY" origin, in any case, selects the modify title; any other value, including
        // null, selects the book-tee-time title.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            binding.errorBlock.titleText.setText(getResources().getString(R.string.modify_booking));
        } else {
            binding.errorBlock.titleText.setText(getResources().getString(R.string.book_tee_time));
        }
        binding.bottomContainer.setVisibility(View.VISIBLE);
        binding.headerText.setVisibility(View.VISIBLE);
        binding.errorBlock.backButton.setVisibility(View.VISIBLE);
        binding.errorBlock.cancelButton.cancelText.setText(R.string.cancel);
        // Dereferences getScreenView() whenever a lock response exists. The same "1" test is used
        // in setLoading.
        if (passLockResponse != null && passLockResponse.getScreenView().equalsIgnoreCase("1")) {
            setupTimeWheelConfirm();
        } else {
            setupTimeWheelProceed();
        }

        binding.errorBlock.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The handled IDs are resource IDs. Any other ID, including that of a listened view not
        // named below, does nothing.
        switch (v.getId()) {
            case R.id.scroll_view:
                if (congratsDialog != null)
                    congratsDialog.dismiss();
                break;
            case R.id.terms_text:
                openTermsScreen();
                break;

            case R.id.btnConfirmtime:
                // Booking requires the toggle to be checked; otherwise the terms error dialog is
                // shown and no request is sent.
                if (binding.toggleSwitch.isChecked()) {
                    // The timer is cancelled so it cannot expire during booking. The success event
                    // is logged only when a timer exists.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        BookingEventLogger.logProceedEvent(activity, "BTT_Proceed_Success", GolfMemberPaymentFragment.class.getSimpleName(), timedOut, passLockResponse, passModel, isShotgun, true, activity.getString(R.string.yes), "");
                    }
                    // Dereferences passLockResponse. A negative price, for example "-50", first
                    // shows the non-refundable extra-amount dialog. A price of "0" or "120" books
                    // at once.
                    if (FormatUtils.INSTANCE.parseDouble(passLockResponse.getPrice()) < 0) {
                        if (extraAmountDialog != null && extraAmountDialog.isShowing()) {
                            extraAmountDialog.dismiss();
                            extraAmountDialog = null;
                        }
                        extraAmountDialog = new CustomDialog(getContext(),
                                getResources().getString(R.string.booking_confirmtion),
                                getString(R.string.extra_amount_not_refundable),
                                null,
                                true);
                        Objects.requireNonNull(extraAmountDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        extraAmountDialog.setYesButtonText(getResources().getString((R.string.cancel)));
                        extraAmountDialog.setNoButtonText(getResources().getString((R.string.OK)));
                        extraAmountDialog.setCancelable(false);
                        extraAmountDialog.show();
                        extraAmountDialog.setNoCallback(this::dismissExtraAmountDialog);
                        extraAmountDialog.setYesCallback(this::confirmExtraAmount);
                    } else {
                        bookTeeTime(uniqueRef);
                    }
                } else {
                    UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.golf_term_condition_error_msg), getResources().getString(R.string.terms_and_conditions));
                }
                break;
            // The back button closes the terms sheet and, when the screen is not loading, opens
            // the unlock confirmation.
            case R.id.backConstraint:
                if (termsSheet != null)
                    termsSheet.dismiss();

                if (binding.headerText.isEnabled()) {
                    showConfirmDialog();
                }
                break;
        }
    }

}
