/*
 * Shows the confirmation screen for a member tee-time booking. onViewCreated reads three
 * arguments: the origin string, a BookingModification and a BookingSummary. It then fills the
 * ProfileFormViewModel LiveData fields that the data-bound layout displays, shows shimmer
 * placeholder rows and lists the player details. For "add to calendar", onClick registers the
 * fragment with HomeActivity and requests a permission; the boolean onResult then builds the event
 * through TeeTimeUseCase. The host activity saved in onAttach is later cast to HomeActivity and
 * HideBottomNavigation, so it must be both.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.welriza.viya.coupon.detail.HomeFragment;
import com.welriza.viya.databinding.OrderSummaryBinding;
import com.welriza.viya.firebase.BookingEventLogger;
import com.welriza.viya.booking.model.BookingModification;
import com.welriza.viya.booking.model2.BookingSummary;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.welriza.viya.addon.ui.ConfirmationMemberAdapter;
import com.welriza.viya.teetime.viewmodel.ProfileFormViewModel;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.UiHelper;
import com.tt.util.marker.MarkerAdapter;
import com.tt.util.marker.MarkerParser;
import com.tt.util.timewheel.WheelConstants;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

/**
 * The two onResult overloads serve different callbacks: (boolean, int) receives permission results
 * from HomeActivity, and (ApiResponse) receives the error-dialog callback from
 * CommonCallBackListner.
 */
public class MemberConfirmationFragment extends BaseFragment implements View.OnClickListener, HomeActivity.PermissionResults, CommonCallBackListner {

    OrderSummaryBinding binding;
    private Activity activity;
    private HideBottomNavigation hideBottomNavigation;
    /**
     * Koin resolves both dependencies lazily, on the first getValue() call, which happens during
     * setupScreen or the calendar callback.
     */
    private Lazy<ProfileFormViewModel> checkoutViewModel = KoinJavaComponent.inject(ProfileFormViewModel.class);
    private Lazy<TeeTimeUseCase> paymentViewModel = KoinJavaComponent.inject(TeeTimeUseCase.class);
    /**
     * These stay null when the bundle lacks them; setupAdapter and setupPlayersSection test
     * passLockRequest for null, while setupScreen relies on its try block to catch the failure.
     */
    private BookingSummary passModel;
    private String comeFrom;
    private BookingModification passLockRequest;

    private void setupAdapter() {
        ConfirmationMemberAdapter adapter = new ConfirmationMemberAdapter(getContext());
        binding.itemsRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        binding.itemsRecyclerView.setHasFixedSize(true);
        binding.itemsRecyclerView.setNestedScrollingEnabled(false);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Without a lock request the adapter is left empty rather than failing.
        if (passLockRequest != null) {
            adapter.setItems(passLockRequest.getPlayerDetails());
        }
    }

    /**
     * Builds three identical shimmer markers; the count passed to parseMarkers is the array
     * length, 3.
     */
    private void showThreeItemShimmer() {
        int[] arr = new int[]{WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE};
        int numMarker = arr.length;
        MarkerAdapter adapter = new MarkerAdapter();
        binding.includedFooter.shimmerLayout.setVisibility(View.VISIBLE);
        binding.includedFooter.itemList.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parseMarkers(arr, numMarker), getContext());
    }

    /**
     * Same as showThreeItemShimmer but with four markers, so parseMarkers receives a count of 4.
     */
    private void showFourItemShimmer() {
        binding.includedFooter.shimmerLayout.setVisibility(View.VISIBLE);
        int[] arr = new int[]{WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE, WheelConstants.SHIMMER_TYPE};
        int numMarker = arr.length;
        MarkerAdapter adapter = new MarkerAdapter();
        binding.includedFooter.itemList.setAdapter(adapter);
        adapter.setMarkers(MarkerParser.parseMarkers(arr, numMarker), getContext());
    }

    private void loadCourseImage(String imageUrl) {
        // The height is set on the layout params and re-laid out before loading, so the image is
        // requested at screen width by this same height and the placeholder fills the final size.
        int imageHeight = DisplayScale.widthDivisor(DisplayScale.scaleHigh);
        binding.contentLayout.getLayoutParams().height = imageHeight;
        binding.contentLayout.requestLayout();
        ImageLoader.loadResizedImage(binding.contentLayout, imageUrl, DisplayScale.getScreenWidth(), imageHeight, AppUtils.getDrawable2(R.drawable.place_holder_viya), false);
    }

    protected void setupPlayersSection() {
        binding.includedFooter.titleText.setText(getContext().getResources().getString(R.string.confirmation));
        // A screen view of "1" (compared case-insensitively) gets three placeholder rows; any
        // other value, or a missing lock request, gets four.
        if (passLockRequest != null && passLockRequest.getScreenView().equalsIgnoreCase("1")) {
            showThreeItemShimmer();
        } else {
            showFourItemShimmer();
        }
    }

    @Override
    public void onResult(boolean granted, int requestCode) {
        // A denied permission leaves the screen unchanged.
        if (!granted) {
            return;
        }
        // The use case receives the binding and this fragment along with hole count, course name,
        // date and time; a null URI means no event was produced, so titleText stays visible.
        Uri eventUri = paymentViewModel.getValue().buildCalendarEventUri(passModel.getNumHoles(), passModel.getCourseName(), passLockRequest.getBookingDate(), passLockRequest.getBookingTime(), binding, this);
        if (eventUri == null) {
            return;
        }

        binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context must be an Activity; later code casts this reference to HomeActivity and
        // HideBottomNavigation.
        this.activity = (Activity) context;
    }

    protected int getLayoutId() {
        return R.layout.fragment_confirmation_member;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bundle is cleared only when state has not been saved, so a fragment whose state was
        // saved keeps the arguments it would be recreated from.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        // Only ERROR_DIALOG_OK_CALLBACK is handled; it comes from the dialog registered in
        // onViewCreated's catch block and sends the user to HomeFragment with origin "GOLF".
        if (apiResponse.getStatus() == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            Fragment fragment = new HomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("IS_COME_FROM", "GOLF");
            fragment.setArguments(bundle);
            FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3);
        }
    }

    @Override
    public void onClick(View subView) {
        Fragment fragment;
        int subId = subView.getId();
        Bundle bundle = new Bundle();
        // The calendar button registers this fragment before requesting permission 785, so the
        // result comes back to onResult.
        if (subId == R.id.btnViewTransactions) {
            ((HomeActivity) activity).selectBottomTab(4);
            fragment = new TransactionTabsFragment();
            bundle.putString("IS_COME_FROM", "COMING_CONFIRMATION");
            fragment.setArguments(bundle);
            openFragment(fragment);
        } else if (subId == R.id.btnAddtoCalender) {
            ((HomeActivity) activity).setPermissionResults(this);
            ((HomeActivity) activity).requestPermission(785);
            return;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If reading the parcelables throws, an error dialog is shown with this fragment as its
        // callback and the exception goes to Crashlytics; setup below still runs with whatever
        // fields were already set.
        try {
            if (getArguments() != null) {
                comeFrom = getArguments().getString("IS_COME_FROM");
                passLockRequest = getArguments().getParcelable("PASS_LOCK_REQ_MODEL");
                passModel = getArguments().getParcelable("PassModel");
            }
        } catch (Exception e) {
            UiHelper.setErrorDialogCallback(this);
            UiHelper.showErrorDialogSafely(binding.getRoot(), getResources().getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // setupScreen must run first: it binds the view model and sets hideBottomNavigation, which
        // onResume uses.
        setupScreen();
        setupPlayersSection();
        setClickListeners();
        setupAdapter();
    }



    protected void setupScreen() {
        // The state action is 9 for origin "MODIFY" (case-insensitive) and 8 for any other or
        // missing origin.
        if (comeFrom != null && comeFrom.equalsIgnoreCase("MODIFY")) {
            HomeActivity.setStateAction(9);
        } else {
            HomeActivity.setStateAction(8);
        }
        // Setting the lifecycle owner lets LiveData changes made below reach the bound views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(checkoutViewModel.getValue());
        hideBottomNavigation = (HideBottomNavigation) activity;

        try {
            if (passModel != null) {
                // The generic LiveData fields carry booking text here: course name, club name,
                // player count and holes; a pax of 4, for example, becomes "4 " followed by the
                // players string.
                checkoutViewModel.getValue().nameLiveData.setValue(passModel.getCourseName());
                checkoutViewModel.getValue().emailLiveData.setValue(passModel.getCourseGolfRes().getClubName());
                checkoutViewModel.getValue().phoneLiveData.setValue((passLockRequest.getPax()) + " " + ViyaApp.getInstance().getString(R.string.players));
                checkoutViewModel.getValue().addressLiveData.setValue((passModel.getNumHoles()) + " " + ViyaApp.getInstance().getString(R.string.holes));
                loadCourseImage(passModel.getCourseGolfRes().getCourseImage());
            }

            // The date is converted from yyyy-MM-dd to dd MMM yyyy; a null date leaves it empty,
            // giving a value that starts with ", " before the time.
            String bookingDate = "";
            if (passLockRequest.getBookingDate() != null) {
                bookingDate = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", passLockRequest.getBookingDate());
            }
            checkoutViewModel.getValue().passwordLiveData.setValue(bookingDate + ", " + passLockRequest.getBookingTime());

            // The total is the sum of the player details' prices, grouping-formatted and prefixed
            // with the R.string.aed label.
            double finalTotal = paymentViewModel.getValue().sumPrices(passLockRequest.getPlayerDetails());
            String formattedFinalTotal = FormatUtils.INSTANCE.formatGroupedDecimal(finalTotal);
            checkoutViewModel.getValue().confirmPasswordLiveData.setValue(getResources().getString(R.string.aed) + " " + formattedFinalTotal);


            // An exception anywhere in this block skips the remaining steps, including this
            // analytics event, and is logged to AppLogger and Crashlytics.
            BookingEventLogger.logPaymentEvent(activity, "GolfMemberConfirmedBookingScreen", "BTT_Confirmation_Success", passModel.getCourseGolfRes().getCourseID(), passModel.getCourseGolfRes().getClubID(), formattedFinalTotal, MemberConfirmationFragment.class.getSimpleName());

        } catch (Exception e) {
            AppLogger.error(MemberConfirmationFragment.class.getSimpleName(), e.getMessage());
            FirebaseCrashlytics.getInstance().log(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void openFragment(Fragment fragment) {
        // Replaces the content of home_container with the given fragment, passing 2 as the last
        // argument.
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 2);
    }

    protected void setClickListeners() {
        // Both views send clicks to onClick, which acts only on the transactions and calendar
        // button IDs.
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // hideBottomNavigation is assigned in setupScreen during onViewCreated, which runs before
        // onResume.
        hideBottomNavigation.hide();
    }

}
