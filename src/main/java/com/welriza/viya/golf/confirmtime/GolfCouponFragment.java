/*
 * Shows a golf offer list to a user and, when the book-golf tile is clicked, clears the cart and
 * sends a request whose NON_MEMBER_LIST result opens FindAvailabilityMemberFragment2. The binding
 * is inflated once and reused when the fragment comes back from the back stack, so the setup in
 * onViewCreated runs only on the first inflation. All requests go through the injected
 * CartViewModel, whose result LiveData is passed to handleResponse. The error field of each
 * Resource acts as a tag (NON_MEMBER_LIST or COUPON_LIST) that tells which request a status
 * belongs to. Panels are shown and hidden by writing View.GONE or View.VISIBLE into view-model
 * LiveData fields that the layout binds to, and loadingFlag links keep-screen-on, back-key
 * blocking and onResume.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ShimmerListBinding5;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.addon.ui.ExploreItemAdapter;
import com.welriza.viya.teetime.viewmodel.CartViewModel;
import com.welriza.viya.tournament.booking.detail.TournamentListFragment;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.coupon.model.OfferSummary;
import com.welriza.viya.coupon.detail.HomeFragment;
import com.welriza.viya.coupon.detail.NonMemberCouponDetailFragment;
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.util.alertDialog.CustomDialog;
import com.welriza.viya.firebase.FirebaseEventLogger;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

/**
 * The fragment is its own click listener and is also the CommonCallBackListner given to
 * ExploreItemAdapter and to HomeFragment.setListener, so coupon callbacks arrive in onResult.
 */
public class GolfCouponFragment extends BaseFragment implements View.OnClickListener, CommonCallBackListner {


    /**
     * Kept after the view is destroyed; a non-null binding is how onCreateView recognises a return
     * to this fragment.
     */
    ShimmerListBinding5 binding;
    private Bundle arguments;
    private Activity activity;
    /**
     * Set only when the kept binding is reused, so onViewCreated skips initViews and
     * bindClickListeners and does not send the first request or add the listeners a second time.
     */
    private boolean viewInflated;
    private CustomDialog dialog;
    private OfferSummary couponList;
    private HideBottomNavigation hideBottomNav;
    /**
     * The last NON_MEMBER_LIST payload; it is parcelled into the next screen's arguments.
     */
    private AvailabilityResponse2 brandModel;
    /**
     * Replaced only when a response carries a reference, so a response without one reuses the
     * previous value.
     */
    private String uniqueRef;
    /**
     * Koin resolves the view model on the first getValue() and the Lazy caches it for every later
     * call.
     */
    private Lazy<CartViewModel> golfViewModel = KoinJavaComponent.<CartViewModel>inject(CartViewModel.class);
    private Lazy<BookingPriceUseCase> couponHelper = KoinJavaComponent.<BookingPriceUseCase>inject(BookingPriceUseCase.class);
    /**
     * True from a profile-complete book-golf click until the next result that is not LOADING;
     * onResume and onBackKeyPressed read it.
     */
    private boolean loadingFlag = false;
    /**
     * An insertion-ordered map that is given to fillRedemptionMap together with the course list of
     * each successful NON_MEMBER_LIST response.
     */
    Map<String, Integer> couponIndex = new LinkedHashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, and initViews casts the same object to
        // HideBottomNavigation, so the host must implement that as well or a ClassCastException
        // follows.
        this.activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Reuse the already inflated view when returning to this fragment
        if (binding != null) {
            viewInflated = true;
            return binding.getRoot();
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A lifecycle owner is needed so that changes in the bound LiveData fields reach the
        // views.
        binding.setLifecycleOwner(this);
        binding.setFilterModel(golfViewModel.getValue());

        // Registration happens on every fresh inflation through a static setter, so the fragment
        // inflated most recently is the registered listener.
        HomeFragment.setListener(this);
        // observeForever is not tied to a lifecycle, so once it is registered hasObservers stays
        // true. A later fresh inflation takes the first branch, which removes only observers bound
        // to this owner and adds no new one.
        if (golfViewModel.getValue() != null && golfViewModel.getValue().getResult().hasObservers()) {
            golfViewModel.getValue().getResult().removeObservers(this);
        } else {
            observeResponse();
        }


        return binding.getRoot();
    }


    /**
     * Every navigation out of this screen swaps the content of home_container.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3);
    }

    protected int getLayoutId() {

        return R.layout.golf_layout;
    }

    /**
     * onClick switches on the clicked view's id and acts only for bookGolfLayout and
     * bookTournamentLayout.
     */
    protected void bindClickListeners() {
        binding.rootLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
    }

    public void hideShimmer() {
        // The shimmer is stopped only if it was started, so calling this from several showState
        // branches does no harm.
        if (binding.shimmerLayout.isShimmerStarted()) {
            binding.shimmerLayout.stopShimmer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the loading state here also releases keep-screen-on when the view is torn down
        // during a request.
        setLoading(false);
        AppUtils.saveFlag(false);
        if (binding != null) {
            // The kept root must be removed from its old parent before onCreateView returns it
            // again, because a view that still has a parent cannot be added to another.
            // removeAllViews clears every child of that parent, not only this root.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        // Clearing the view model's disposables ends pending subscriptions held in that container.
        if (golfViewModel.getValue().disposables != null) {

            golfViewModel.getValue().disposables.clear();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The arguments are cleared and dropped on each pause, so the fragment holds no arguments
        // after it leaves the foreground.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }


    protected void initViews() {
        arguments = new Bundle();

        // Starts with retryCount visible and errorCount hidden (the false branch of
        // toggleContent).
        toggleContent(false);

        hideBottomNav = (HideBottomNavigation) activity;

        binding.footerLayout.setVisibility(View.VISIBLE);
        // Sends the first request; handleResponse then moves the screen through shimmer, data or
        // error according to the status.
        golfViewModel.getValue().applyCoupon("GOLF");
    }

    private void handleResponse(Resource resource) {

        // The keyboard is hidden on every emission, including LOADING.
        UiHelper.hideKeyboard(activity);

        // Each status is split further by the tag in resource.getError(). For example, FAIL_400
        // with COUPON_LIST shows the message in the empty panel, while FAIL_400 with
        // NON_MEMBER_LIST opens a dialog.
        switch (resource.getStatus()) {
            case LOADING:
                if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {
                    toggleContent(true);
                } else if (resource.getError() == ResultStatus.COUPON_LIST) {
                    showState(ResultStatus.ON_SHOW_SHIMMER, "");
                }
                break;
            case SUCCESS:

                // Re-enables the root that onClick disabled before sending the request.
                binding.rootLayout.setEnabled(true);
                GolfCouponFragment.this.setLoading(false);
                if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {
                    if (resource.getData() != null) {
                        // Passing true to saveFlag happens only here; onDestroyView resets it to
                        // false.
                        AppUtils.saveFlag(true);
                        toggleContent(false);
                        brandModel = (AvailabilityResponse2) resource.getData();
                        if (brandModel != null && brandModel.getTransactionUniqueRef() != null) {
                            this.uniqueRef = brandModel.getTransactionUniqueRef();
                        }
                        List<CourseInfo> courseList = brandModel.getCourseList();
                        // Fills the shared couponIndex from the courses before navigating.
                        couponHelper.getValue().fillRedemptionMap(couponIndex, courseList);
                        // A new Bundle is created for every success, so earlier fragments keep
                        // their own arguments.
                        this.arguments = new Bundle();
                        this.arguments.putParcelable("BRAND_MODEL", this.brandModel);
                        this.arguments.putString("IS_COME_FROM", "HOME");
                        this.arguments.putString("UNIQUE_REF", this.uniqueRef);

                        Fragment fragment = new FindAvailabilityMemberFragment2();
                        fragment.setArguments(this.arguments);
                        replaceFragment(fragment);
                    } else {
                        // A null payload on a successful NON_MEMBER_LIST response leads to a cart
                        // load instead of navigation.
                        golfViewModel.getValue().loadCart();
                    }
                } else if (resource.getError() == ResultStatus.COUPON_LIST) {
                    // The data state is shown first and is overridden by the error state when the
                    // list turns out to be empty.
                    showState(ResultStatus.ON_SHOW_DATA, "");
                    couponList = (OfferSummary) resource.getData();
                    // The IDs are logged only when the list has items, and then the list is mapped
                    // into CouponDetails for the adapter.
                    if (couponList != null && TextHelper.hasItems(couponList.getCouponList())) {
                        FirebaseEventLogger.logCouponIds(activity, "NM_GB_BTT_Coupon_Home",
                                "GolfNMCouponListScreen ", couponList.getCouponList(), HomeActivity.class.getSimpleName());

                        setupCouponList(couponHelper.getValue().mapCoupons(couponList.getCouponList()));
                    } else {
                        // Falls back to the no_offer_available text when the payload is null or
                        // has no coupons.
                        showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.no_offer_available));
                    }
                }

                break;
            case FAIL_400:
                binding.rootLayout.setEnabled(true);
                GolfCouponFragment.this.setLoading(false);

                if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {

                    toggleContent(false);
                    // On failure statuses the payload is the message String, not a model.
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.viya_information));
                } else if (resource.getError() == ResultStatus.COUPON_LIST) {
                    showState(ResultStatus.ON_SHOW_ERROR, (String) resource.getData());
                }

                break;
            // The root is not re-enabled here; the tag is handed to refreshAuthAndRetry together
            // with the failed status.
            case AUTH_FAIL:
                toggleContent(false);
                GolfCouponFragment.this.setLoading(false);
                golfViewModel.getValue().refreshAuthAndRetry(resource.getError());
                break;
            case NO_INTERNET:
                binding.rootLayout.setEnabled(true);
                GolfCouponFragment.this.setLoading(false);

                if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {

                    toggleContent(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check),
                            getResources().getString(R.string.connectivity));
                } else if (resource.getError() == ResultStatus.COUPON_LIST) {
                    showState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.internet_check));
                }


                break;
            // FAIL falls through to FAIL_DB, and both are handled the same way.
            case FAIL:

            case FAIL_DB:
                binding.rootLayout.setEnabled(true);
                GolfCouponFragment.this.setLoading(false);

                if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {

                    toggleContent(false);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
                } else {
                    toggleContent(false);

                    showState(ResultStatus.ON_SHOW_ERROR, (String) resource.getData());
                }


                break;
            // For any other status the lock and the loading state are released without changing
            // the panels.
            default:
                binding.rootLayout.setEnabled(true);
                GolfCouponFragment.this.setLoading(false);
                break;
        }

    }

    private void observeResponse() {

        // Because observeForever is used, handleResponse keeps running while the view is off
        // screen; it relies on the kept binding still being non-null.
        golfViewModel.getValue().getResult().observeForever(resource -> handleResponse(resource));
    }


    private void setupCouponList(List<CouponDetails> data) {
        // A new adapter is built for each list that arrives, and the fragment is passed as its
        // callback.
        ExploreItemAdapter adapter = new ExploreItemAdapter(data, GolfCouponFragment.this);
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
        // Turns off nested scrolling between the list and any scrolling parent.
        binding.itemList.setNestedScrollingEnabled(false);
        binding.itemList.setAdapter(adapter);
    }


    /**
     * In each case exactly one of cartCount, itemCount and pageCount becomes VISIBLE: cartCount
     * for ON_SHOW_SHIMMER, itemCount for ON_SHOW_DATA, and pageCount for both error states.
     */
    private void showState(ResultStatus status, String message) {
        switch (status) {
            case ON_SHOW_DATA:
                hideShimmer();
                golfViewModel.getValue().cartCount.setValue(View.GONE);
                golfViewModel.getValue().itemCount.setValue(View.VISIBLE);
                golfViewModel.getValue().pageCount.setValue(View.GONE);

                break;
            case ON_SHOW_NO_INTERNET:
                hideShimmer();
                golfViewModel.getValue().cartCount.setValue(View.GONE);
                golfViewModel.getValue().itemCount.setValue(View.GONE);
                golfViewModel.getValue().pageCount.setValue(View.VISIBLE);
                binding.emptyInclude.messageText.setText(message);
                break;
            case ON_SHOW_ERROR:
                hideShimmer();
                golfViewModel.getValue().cartCount.setValue(View.GONE);
                golfViewModel.getValue().itemCount.setValue(View.GONE);
                golfViewModel.getValue().pageCount.setValue(View.VISIBLE);
                // An empty or null message falls back to default_error, so the panel never shows
                // blank text.
                if (TextHelper.isNonEmpty(message))
                    binding.emptyInclude.messageText.setText(message);
                else
                    binding.emptyInclude.messageText.setText(getResources().getString(R.string.default_error));
                break;
            case ON_SHOW_SHIMMER:
                binding.shimmerLayout.startShimmer();
                golfViewModel.getValue().cartCount.setValue(View.VISIBLE);
                golfViewModel.getValue().itemCount.setValue(View.GONE);
                golfViewModel.getValue().pageCount.setValue(View.GONE);
                break;
        }
    }

    /**
     * Keeps keep-screen-on and loadingFlag in step, so the screen stays awake exactly while a
     * request blocks back navigation.
     */
    private void setLoading(boolean b) {
        if (b) {
            UiHelper.setKeepScreenOn(activity, true);
            this.loadingFlag = true;
        } else {
            UiHelper.setKeepScreenOn(activity, false);
            this.loadingFlag = false;
        }
    }

    /**
     * Sets retryCount and errorCount to opposite visibilities: true hides retryCount and shows
     * errorCount, and false does the reverse.
     */
    private void toggleContent(boolean isLoading) {
        if (isLoading) {
            golfViewModel.getValue().retryCount.setValue(View.GONE);
            golfViewModel.getValue().errorCount.setValue(View.VISIBLE);
        } else {
            golfViewModel.getValue().retryCount.setValue(View.VISIBLE);
            golfViewModel.getValue().errorCount.setValue(View.GONE);
        }
    }

    @Override
    public void onResult(ApiResponse response) {
        // The payload is cast to CouponDetails and used directly, so the callback must always
        // carry a non-null coupon.
        CouponDetails coupon = (CouponDetails) response.getData();
        // Only coupons with course entries open the detail screen; a tap on any other coupon does
        // nothing.
        if (TextHelper.hasItems(coupon.getCourseBean())) {
            FirebaseEventLogger.logCouponSummary(getContext(), "NM_GB_BTT_Coupon_Click",
                        "GolfNMCouponListScreen ", coupon, GolfCouponFragment.class.getSimpleName());
                Bundle bundle = new Bundle();
            bundle.putParcelable("GOLF", coupon);
            Fragment fragmentClass = new NonMemberCouponDetailFragment();
            fragmentClass.setArguments(bundle);
            replaceFragment(fragmentClass);


        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bookGolfLayout:

                // A null profile flag counts as incomplete; "YES" is matched in any letter case.
                if (PreferenceStore.INSTANCE.getSession().getProfileCompleted() != null && PreferenceStore.INSTANCE.getSession().getProfileCompleted().equalsIgnoreCase("YES")) {
                    // Disabling the root and setting loading happen before the calls, so taps and
                    // back presses are blocked until handleResponse gets a result that is not
                    // LOADING.
                    binding.rootLayout.setEnabled(false);
                    setLoading(true);
                    FirebaseEventLogger.logUserEvent(getContext(), "NM_WC_GB_BTT_Click",
                            "GolfNMCouponListScreen ", GolfCouponFragment.class.getSimpleName());
                    // The cart is cleared before checkMembership is sent.
                    golfViewModel.getValue().deleteCart();
                    golfViewModel.getValue().checkMembership();

                } else {
                    // An open dialog is closed first, so repeated clicks never stack dialogs.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = new CustomDialog(getContext(), getResources().getString(R.string.incomplete_profile), getString(R.string.profile_complete), null, true);
                    // requireNonNull throws if the dialog has no window and stops the dialog from
                    // being shown.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setYesButtonText(getResources().getString(R.string.no));
                    dialog.setNoButtonText(getResources().getString(R.string.yes));
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.setYesCallback(() -> openProfileScreen());
                    dialog.setNoCallback(() -> dismissDialog());
                }
                break;
            case R.id.bookTournamentLayout:
                // The tournament tile navigates directly, with no profile check and no loading
                // state.
                replaceFragment(new TournamentListFragment());
                break;
        }
    }

    private void openProfileScreen() {
        // The dialog is closed before navigating so it does not stay over the profile screen.
        dialog.dismiss();
        Fragment fragmentClass = new ProfileFragment();
        // The arguments field is replaced here with a Bundle used by the profile screen.
        arguments = new Bundle();
        arguments.putString("IS_COME_FROM", "BACK_TO_PREVIOUS");
        fragmentClass.setArguments(arguments);
        FragmentNavigator.replaceFragment(getContext(), fragmentClass, R.id.home_container, 3);

    }

    private void dismissDialog() {
        dialog.dismiss();
    }


    @Override
    public void onResume() {

        super.onResume();
        // Re-applies the current flag, which turns keep-screen-on back on after a resume during a
        // request.
        if (this.loadingFlag) {
            setLoading(true);
        } else {
            setLoading(false);
        }
        // hideBottomNav is set in initViews; on the reuse path that method is skipped, but the
        // field keeps its earlier value.
        hideBottomNav.hide();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the first inflation sends the request and adds the click listeners; a reused view
        // already has both.
        if (!viewInflated) {

            initViews();
            bindClickListeners();
        }
        // Runs on every view creation because the root must be focused again to get key events.
        setupBackKey();
        HomeActivity.setStateAction(10);
    }

    private void setupBackKey() {
        // The root must be focusable in touch mode and must hold focus, or its key listener never
        // sees the back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> onBackKeyPressed(v, keyCode, event));
    }

    // Swallows the back key while a request is in progress
    private boolean onBackKeyPressed(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN back event is checked; returning false on ACTION_UP and for other
        // keys lets normal handling go on.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (this.loadingFlag) {
                return true;
            } else return false;
        }
        return false;
    }

}
