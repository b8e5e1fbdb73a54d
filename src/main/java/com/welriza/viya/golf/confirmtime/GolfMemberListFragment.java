/*
 * Shows a member's golf course list and sends the user to the right availability screen based on
 * the result of each request. The fragment asks the shared membership view model for the member
 * list. One forever-observer passes every Resource to handleResource, which branches on its status
 * and on the request kind carried in its error field. A member list with more than one entry is
 * shown in the adapter; otherwise the non-member list is requested instead. Adapter callbacks
 * reach onResult, which can re-request the member list with isMemberList set so that the next
 * success navigates to booking.
 */
package com.welriza.viya.golf.confirmtime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.core.database.UserSession;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ShimmerListBinding5;
import com.welriza.viya.firebase.BookingEventLogger;
import com.welriza.viya.booking.model2.AvailabilityResponse2;
import com.welriza.viya.booking.model2.CourseInfo;
import com.welriza.viya.booking.pricing.TeeTimeUseCase;
import com.welriza.viya.addon.ui.MemberListAdapter;
import com.welriza.viya.teetime.viewmodel.MembershipViewModel;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.utils.helpers.BookingState;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import kotlin.Lazy;

public class GolfMemberListFragment extends BaseFragment implements CommonCallBackListner {
    /**
     * Resolved lazily through Koin; it holds the result stream, the visibility values bound into
     * the layout and the disposables cleared in onDestroyView.
     */
    private Lazy<MembershipViewModel> golfViewModel = KoinJavaComponent.inject(MembershipViewModel.class);
    /**
     * Used here only to append a sentinel booking to the course list before it is displayed.
     */
    private Lazy<TeeTimeUseCase> memberViewModel = KoinJavaComponent.inject(TeeTimeUseCase.class);
    ShimmerListBinding5 binding;
    private MemberListAdapter memberAdapter;
    /**
     * Stays null until a 116 callback supplies the adapter's list; clearSelection resets the
     * book-now flags on this list.
     */
    private List<CourseInfo> members;
    /**
     * Mirrors whether touches are blocked; onResume reapplies it and handleKey reads it to swallow
     * the back key.
     */
    private boolean isLoading = false;
    /**
     * Set by a 116 callback and cleared by the MEMBER_LIST success it triggers, so only that one
     * success navigates instead of rebuilding the list.
     */
    private boolean isMemberList;
    private Activity activity;
    private HideBottomNavigation bottomNavigation;
    /**
     * Shared bundle built in initViews and reused for the non-member and booking navigations, so
     * keys put by one stay in it for the other.
     */
    private Bundle arguments;
    private String courseId;
    /**
     * Holds the last non-null transaction reference from any success and is forwarded as
     * UNIQUE_REF.
     */
    private String uniqueRef;
    /**
     * When this argument is absent, showMemberList appends a sentinel booking to the list.
     */
    private String comeFrom;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; initViews also casts it to HideBottomNavigation.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            comeFrom = getArguments().getString("IS_COME_FROM");
        }
        HomeActivity.setStateAction(10);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        binding.setCategoryModel(golfViewModel.getValue());
        // The handler is registered only when the result stream has no observers yet; when it
        // already has some, only the observers owned by this fragment are removed and nothing new
        // is registered in this pass.
        if (golfViewModel.getValue().getResultData().hasObservers()) {
            golfViewModel.getValue().getResultData().removeObservers(this);
        } else {
            observeData();
        }
        // The shimmer is shown before the request, so the list and error views stay hidden until
        // the first result arrives.
        updateViewState(ResultStatus.ON_SHOW_SHIMMER,null);
        // Starts the member-list request; its results arrive as resources whose error field is
        // MEMBER_LIST.
        golfViewModel.getValue().initMemberList();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected void initViews() {
        // Throws ClassCastException if the host does not implement HideBottomNavigation; onResume
        // relies on this reference.
        this.bottomNavigation = (HideBottomNavigation) activity;
        arguments = new Bundle();
        setupKeyListener();
        UiHelper.resetUserPreference();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the touch block so that leaving mid-request does not leave the activity
        // unresponsive.
        setLoading(false);
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeAllViews();
            }

        }
        if (golfViewModel.getValue().compositeDisposable != null) {

            // CompositeDisposable.clear disposes the pending subscriptions, so requests still in
            // flight stop delivering results.
            golfViewModel.getValue().compositeDisposable.clear();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragment.setArguments throws once state is saved, so arguments are cleared only before
        // that point.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onResult(ApiResponse apiResult) {
        switch (apiResult.getCode()) {
            // Delete the cart and continue as a non-member
            case 115:
                // The cart is deleted before the member-as-non-member request, whose result
                // arrives with MEMBER_AS_NON_MEMBER.
                golfViewModel.getValue().deleteCart();
                golfViewModel.getValue().initMemberAsNonMember();
                break;
            // "Book now" was clicked on a course of the member list
            case 116:
                // For the request below, a MEMBER_LIST success navigates to the booking screen instead of
                // rebuilding the list, and a MEMBER_LIST loading state refreshes the adapter
                // instead of showing the shimmer.
                isMemberList = true;
                // Unchecked cast: the adapter must pass its List of CourseInfo. The list is kept
                // so clearSelection can reset it later.
                members = (List<CourseInfo>) apiResult.getData();
                // Each flagged course overwrites courseId and logs its own event, so if several
                // are flagged the last one wins.
                for (CourseInfo courseInfo : members) {
                    if (courseInfo.getIsBookNowClick()) {
                        courseId = AppUtils.encrypt(courseInfo.getCourseID());
                        BookingEventLogger.logCourseListEvent(activity, "GB_Course_List_Book_Now", "GolfMemberListScreen", null, courseId, null, GolfMemberListFragment.class.getSimpleName());
                    }
                }
                golfViewModel.getValue().initMemberList();
                // Blocks touches and the back key until a terminal status for this request clears
                // the flag.
                setLoading(true);
                break;
        }

    }

    private void observeData() {
        // observeForever is not bound to a lifecycle, so this handler keeps receiving results
        // until it is explicitly removed.
        golfViewModel.getValue().getResultData().observeForever(resource -> handleResource(resource));
    }



    private void handleResource(Resource resource) {
        UiHelper.hideKeyboard(activity);
        switch (resource.getStatus()) {
            case LOADING: {
                // The error field holds the request kind here, not an error.
                if (resource.getError() == ResultStatus.MEMBER_LIST) {
                    if(isMemberList) {
                        memberAdapter.notifyDataSetChanged();
                    } else {
                        updateViewState(ResultStatus.ON_SHOW_SHIMMER,null);
                    }

                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {
                    updateViewState(ResultStatus.ON_SHOW_SHIMMER,null);

                } else if (resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                   // The adapter exists only after a member list has been shown, so this request
                   // can run before any list exists.
                   if(memberAdapter != null) {
                       memberAdapter.showMemberView();
                   }
                }
            }
            break;
            case SUCCESS: {
                // Every success shows the list and releases touches before branching on the
                // request kind.
                updateViewState(ResultStatus.ON_SHOW_DATA,null);
                setLoading(false);
                if (resource.getError() == ResultStatus.MEMBER_LIST) {
                    if(memberAdapter!= null) {
                        clearSelection(members);
                    }
                    if (resource.getData() != null) {
                        // A member-list success with data marks member booking as active before
                        // deciding between navigating and showing the list.
                        BookingState.setMemberBookingActive(true);
                        AvailabilityResponse2 brandModel = (AvailabilityResponse2) resource.getData();
                        if(brandModel.getTransactionUniqueRef() != null) {
                            uniqueRef = brandModel.getTransactionUniqueRef();
                        }
                        // courseId is still null on the first load; it is set only after a
                        // book-now click.
                        BookingEventLogger.logCourseListEvent(activity, "GB_Course_List_Home", "GolfMemberListScreen", null, courseId, brandModel.getCourseList(), GolfMemberListFragment.class.getSimpleName());

                        // For example, after a 116 click the flag is true, so this success clears
                        // it and opens booking. On the first load it is false, so the course list
                        // is shown.
                        if(isMemberList) {
                            isMemberList = false;
                            navigateToBooking();
                        } else {
                            showMemberList(brandModel.getCourseList());
                        }

                    }
                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST) {
                    if (memberAdapter != null) {
                        memberAdapter.showExploreView();
                    }

                    // Records in the persisted session that the user is browsing as a non-member,
                    // both here and in the member-as-non-member branch.
                    UserSession session = PreferenceStore.INSTANCE.getSession();
                    session.setUserMemberAsNonMember(true);
                    PreferenceStore.INSTANCE.saveSession(session);
                    AvailabilityResponse2 brandModel = (AvailabilityResponse2) resource.getData();
                    if(brandModel != null) {
                        if(brandModel.getTransactionUniqueRef() != null) {
                            uniqueRef = brandModel.getTransactionUniqueRef();
                        }
                    }
                    // Added to the shared bundle, which then opens the non-member availability
                    // screen.
                    arguments.putString("IS_COME_FROM", "NONMEMBER");
                    Fragment teeTimeAvailability = new FindAvailabilityFragment();
                    teeTimeAvailability.setArguments(arguments);
                    replaceFragment(teeTimeAvailability);
                } else if (resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    if (memberAdapter != null) {
                        memberAdapter.showExploreView();
                    }

                    UserSession session = PreferenceStore.INSTANCE.getSession();
                    session.setUserMemberAsNonMember(true);
                    PreferenceStore.INSTANCE.saveSession(session);

                    BookingState.setMemberBookingActive(true);
                    AvailabilityResponse2 availabilityResponse2 = (AvailabilityResponse2) resource.getData();
                    if(availabilityResponse2 != null) {
                        if(availabilityResponse2.getTransactionUniqueRef() != null) {
                            uniqueRef = availabilityResponse2.getTransactionUniqueRef();
                        }
                    }
                    // The response is passed on even when it is null; only uniqueRef depends on it
                    // being non-null.
                    navigateToAvailabilityWithBrand(availabilityResponse2);
                }
            }
            break;
            case FAIL_400: {
                setLoading(false);
                if (resource.getError() == ResultStatus.MEMBER_LIST) {
                    if(memberAdapter != null) {
                        clearSelection(members);
                    }
                    // The message comes from the resource data as a String; an empty one falls
                    // back to the default error text.
                    updateViewState(ResultStatus.ON_SHOW_ERROR,(String) resource.getData());
                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST ||
                        resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    if (memberAdapter != null) {
                        memberAdapter.showExploreView();
                    }
                    clearSelection(members);
                    UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getString(R.string.viya_information));
                }
            }
            break;
            case FAIL: {
                setLoading(false);
                if (resource.getError() == ResultStatus.MEMBER_LIST) {
                    if(memberAdapter != null) {
                        clearSelection(members);
                    }
                    updateViewState(ResultStatus.ON_SHOW_ERROR,(String) resource.getData());
                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST ||
                        resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    if (memberAdapter != null) {
                        memberAdapter.showExploreView();
                    }
                    // A message equal to the coming-soon text, ignoring case, shows the get-ready
                    // prompt under a coming-soon title instead of a connection error.
                    if (resource.getData() != null && resource.getData().toString().equalsIgnoreCase(getString(R.string.coming_soon))) {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), getString(R.string.get_ready_to_book), getString(R.string.coming_soon));
                    } else {
                        UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getString(R.string.connection));
                    }
                }
            }
            break;
            case AUTH_FAIL: {
                setLoading(false);
                    if (memberAdapter != null) {
                        clearSelection(members);
                        memberAdapter.showExploreView();
                    }
                // The request kind is handed back so the view model can issue the same request
                // again after refreshing auth.
                golfViewModel.getValue().retryAfterAuthRefresh(resource.getError());

            }
            break;
            case NO_INTERNET: {
                setLoading(false);
                if (resource.getError() == ResultStatus.MEMBER_LIST) {
                    if(memberAdapter != null) {
                        clearSelection(members);
                    }
                    // A member-list failure with no connection replaces the screen with the
                    // internet-check message; other request kinds get a dialog.
                    updateViewState(ResultStatus.ON_SHOW_ERROR,getString(R.string.internet_check));
                } else if (resource.getError() == ResultStatus.NON_MEMBER_LIST ||
                        resource.getError() == ResultStatus.MEMBER_AS_NON_MEMBER) {
                    if (memberAdapter != null) {
                        memberAdapter.showExploreView();
                    }
                    UiHelper.showErrorDialogSafely(binding.getRoot(), requireContext().getResources().getString(R.string.internet_check), getString(R.string.connectivity));
                }
            }
            break;
            case FAIL_DB: {
                setLoading(false);
                if (memberAdapter != null) {
                    clearSelection(members);
                    memberAdapter.showExploreView();
                }

                // A database failure shows the inline error for every request kind.
                updateViewState(ResultStatus.ON_SHOW_ERROR,(String) resource.getData());

            }
            break;
        }

    }

    private void navigateToBooking() {
        // courseId is the encrypted id captured in onResult; HOME marks this path as a member
        // booking from the list.
        arguments.putString("COURSE_ID", courseId);
        arguments.putString("IS_COME_FROM", "HOME");
        if(uniqueRef != null) {
            arguments.putString("UNIQUE_REF", uniqueRef);
        }
        Fragment teeTimeAvailability = new FindAvailabilityMemberFragment();
        teeTimeAvailability.setArguments(arguments);
        replaceFragment(teeTimeAvailability);
    }

    private void navigateToAvailabilityWithBrand(AvailabilityResponse2 availabilityResponse2) {
        // A new bundle is used here, so keys from the shared arguments bundle do not carry over to
        // this screen.
        Bundle args = new Bundle();
        args.putString("IS_COME_FROM", "MEMBERASNONMEMBER");
        // The whole availability response travels as a Parcelable under BRAND_MODEL.
        args.putParcelable("BRAND_MODEL", availabilityResponse2);
        if(uniqueRef != null) {
            args.putString("UNIQUE_REF", uniqueRef);
        }
        Fragment teeTimeBrand = new FindAvailabilityMemberFragment2();
        teeTimeBrand.setArguments(args);
        replaceFragment(teeTimeBrand);
    }

    private void showMemberList(List<CourseInfo> brandModel) {
        // Whatever the sentinel step appends counts toward the size test below, so it can decide
        // whether a short list is shown.
        if(comeFrom == null) {
            memberViewModel.getValue().appendSentinelBooking(brandModel);
        }

        // With more than one entry the list is shown. Otherwise the shimmer returns and the
        // non-member list is requested, whose success navigates away.
        if (brandModel.size() > 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(binding.itemList.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            binding.itemList.setLayoutParams(params);
            // The fragment is passed as the callback, so adapter events such as 115 and 116 reach
            // onResult.
            memberAdapter = new MemberListAdapter(brandModel, this);
            binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
            binding.itemList.setNestedScrollingEnabled(false);
            binding.itemList.setAdapter(memberAdapter);

        } else {
            updateViewState(ResultStatus.ON_SHOW_SHIMMER,null);
                golfViewModel.getValue().initNonMemberList();

        }


    }

    protected int getLayoutId() {
        return R.layout.golf_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored loading state to the activity each time the fragment resumes.
        if (isLoading) {
            setLoading(true);
        } else {
            setLoading(false);
        }
        // Hides the host's bottom navigation on every resume; it relies on initViews having run.
        bottomNavigation.hide();
    }

    /**
     * Each case sets all three visibility values in the view model, which the layout reads through
     * the bound model, so only one of shimmer, list or error shows at a time.
     */
    private void updateViewState(ResultStatus resultStatus, String errorMsg) {
        switch (resultStatus) {
            case ON_SHOW_DATA: {
                hideShimmer();
                golfViewModel.getValue().shimmerVisibility.setValue(View.GONE);
                golfViewModel.getValue().listVisibility.setValue(View.VISIBLE);
                golfViewModel.getValue().errorVisibility.setValue(View.GONE);
            }
            break;
            case ON_SHOW_SHIMMER: {
                binding.shimmerLayout.startShimmer();
                golfViewModel.getValue().shimmerVisibility.setValue(View.VISIBLE);
                golfViewModel.getValue().listVisibility.setValue(View.GONE);
                golfViewModel.getValue().errorVisibility.setValue(View.GONE);
            }
            break;
            case ON_SHOW_ERROR: {
                hideShimmer();
                golfViewModel.getValue().shimmerVisibility.setValue(View.GONE);
                golfViewModel.getValue().listVisibility.setValue(View.GONE);
                golfViewModel.getValue().errorVisibility.setValue(View.VISIBLE);
                // An empty or missing message falls back to the default error text.
                if (TextHelper.isNonEmpty(errorMsg)) {
                    binding.emptyInclude.errorText.setText(errorMsg);
                } else {
                    binding.emptyInclude.errorText.setText(getString(R.string.default_error));
                }
            }
            break;
            case ON_SHOW_NO_INTERNET: {
                hideShimmer();
                golfViewModel.getValue().shimmerVisibility.setValue(View.GONE);
                golfViewModel.getValue().listVisibility.setValue(View.GONE);
                golfViewModel.getValue().errorVisibility.setValue(View.VISIBLE);
                // Unlike ON_SHOW_ERROR, this case shows the message as given, with no fallback.
                binding.emptyInclude.errorText.setText(errorMsg);
            }
            break;
        }

    }

    public void replaceFragment(Fragment fragment) {
        // Every navigation in this fragment replaces the content of home_container.
        FragmentNavigator.replaceFragment(requireContext(), fragment, R.id.home_container, 3);
    }

    /**
     * Keeps the touch block and isLoading in step, so the back key is swallowed exactly while
     * touches are disabled.
     */
    private void setLoading(boolean flag) {
        if (flag) {
            UiHelper.setTouchDisabled(activity,true);
            isLoading = true;
        } else {
            UiHelper.setTouchDisabled(activity,false);
            isLoading = false;
        }
    }

    private void clearSelection(List<CourseInfo> dataList) {
        // Does nothing for an empty list. Otherwise every book-now flag is reset and the adapter
        // redraws, so no course stays highlighted after a failure.
        if(TextHelper.hasItems(dataList)) {
            for(CourseInfo info : dataList) {
                info.setIsBookNowClick(false);
            }
            memberAdapter.notifyDataSetChanged();
        }

    }

    private void setupKeyListener() {
        // The root must be focusable and hold focus to receive the key events handled below.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((view, i, keyEvent) -> handleKey(view, i, keyEvent));
    }

    // Consumes the back key while a request is in progress
    private boolean handleKey(View view, int i, KeyEvent keyEvent) {
        // Returning true consumes the event, so back is ignored only on key-down while loading;
        // other keys pass through.
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK && isLoading;
    }

    public void hideShimmer() {
        // Stops the shimmer only if it was started; every shimmer-hiding state calls this.
        if(binding.shimmerLayout.isShimmerStarted()) {
            binding.shimmerLayout.stopShimmer();
        }
    }

}
