/*
 * Shows the confirmation screen for one tournament booking and fills the layout from the booking
 * the view model returns. setupViews reads a player count and booking reference from the arguments
 * and asks the Koin-injected TournamentDetailViewModel to load that booking. Two LiveData streams
 * drive the screen: getResult feeds handleBookingResponse, which switches the visibility states
 * and binds amounts, points, card and date text, and getMessages feeds handleClickEvent for
 * navigation and connectivity errors. onCreateView runs setupViews before setupToolbar because the
 * step indicator reads the playerCount that setupViews sets. Adding to the calendar goes through
 * HomeActivity's permission request, whose answer comes back in onResult.
 */
package com.welriza.viya.tournament.booking.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.booking.model3.TournamentBooking;
import com.welriza.viya.card.model.CardDetails;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ProductDetailBinding4;
import com.welriza.viya.golf.confirmtime.GolfTabFragment;
import com.welriza.viya.golf.tournament.presentation.view.adapter.NmTournamentAdapter;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.DisplayScale;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.ImageLoader;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.tournament.booking.usecase.BookingUseCase;
import com.welriza.viya.tournament.viewmodel.TournamentDetailViewModel;
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import kotlin.Lazy;

public class TournamentConfirmationFragment extends BaseFragment implements View.OnClickListener, HomeActivity.PermissionResults {

    private Activity activity;
    private ProductDetailBinding4 binding;
    /**
     * Kotlin Lazy wrappers resolve the instance from Koin on the first getValue() call, and every
     * later call returns that same instance.
     */
    private Lazy<TournamentDetailViewModel> viewModel = KoinJavaComponent.inject(TournamentDetailViewModel.class);
    /**
     * Used in onResult to build the calendar entry from the loaded booking.
     */
    private Lazy<BookingUseCase> calendarViewModel = KoinJavaComponent.inject(BookingUseCase.class);
    private NmTournamentAdapter adapter;
    /**
     * Stays null until a matching SUCCESS result arrives, and onResult passes it on unchanged.
     */
    private TournamentBooking tournamentBooking;
    private String bookingRefNo;
    /**
     * Defaults to 0 when the arguments are absent, which selects the member step indicator in
     * setupToolbar.
     */
    private int playerCount;

    /**
     * Gives the banner the full screen width and a height from DisplayScale's divisor. The height
     * is written to binding.imageView, not to the bannerView parameter, so callers pass that same
     * view, as handleBookingResponse does.
     */
    private void loadBanner(ImageView bannerView, String imageUrl) {
        int width = DisplayScale.getScreenWidth();
        int height = DisplayScale.widthDivisor(DisplayScale.scaleHigh);
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        layoutParams.height = height;
        // The new height only takes effect once a layout pass is requested.
        binding.imageView.requestLayout();
        ImageLoader.loadResizedImage(
                bannerView,
                imageUrl,
                width,
                height,
                AppUtils.getDrawable2(R.drawable.place_holder_viya),
                false
        );
    }

    private void observeNavigation() {
        // observeForever is not bound to a lifecycle, so this observer stays registered until it
        // is removed explicitly.
        viewModel.getValue().getMessages().observeForever(this::handleClickEvent);
    }

    private void observeStatus() {
        viewModel.getValue().getResult().observeForever(this::handleBookingResponse);
    }


    /**
     * Maps a ResultStatus onto three visibility LiveData fields of the view model, and the layout
     * reads those fields through data binding. Any status not listed here leaves all three fields
     * as they are.
     */
    private void showUiState(ResultStatus resultStatus) {
        switch (resultStatus) {
            case ON_SHOW_DATA:
                viewModel.getValue().getLoadingVisibility().setValue(View.VISIBLE);
                viewModel.getValue().playersVisibility.setValue(View.GONE);
                viewModel.getValue().buttonVisibility.setValue(View.GONE);
                break;
            case ON_SHOW_ERROR:
            case ON_SHOW_NO_INTERNET:
                viewModel.getValue().getLoadingVisibility().setValue(View.GONE);
                viewModel.getValue().buttonVisibility.setValue(View.VISIBLE);
                viewModel.getValue().playersVisibility.setValue(View.GONE);
                break;
            case ON_SHOW_SHIMMER:
                viewModel.getValue().getLoadingVisibility().setValue(View.GONE);
                viewModel.getValue().playersVisibility.setValue(View.VISIBLE);
                viewModel.getValue().buttonVisibility.setValue(View.GONE);
                break;
        }

    }


    /**
     * CLICK_PROCEED opens the transactions screen, tagged as coming from confirmation. NO_INTERNET
     * shows the connectivity dialog. Every other status is ignored.
     */
    private void handleClickEvent(StatusData statusData) {
        switch (statusData.getStatus()) {
            case CLICK_PROCEED:
                Fragment fragment = new TransactionTabsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("IS_COME_FROM", "COMING_CONFIRMATION");
                fragment.setArguments(bundle);
                navigateTo(fragment);
                break;
            case NO_INTERNET:
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.internet_check), ViyaApp.getInstance().getString(R.string.connectivity));
                break;

        }
    }

    /**
     * The result stream is shared, so a SUCCESS is applied only when its error tag is
     * TRASACTION_DETAILS, and its data is then cast to TournamentBooking. Failure statuses end in
     * a dialog, except AUTH_FAIL, which hands the error to the view model's auth refresh.
     */
    private void handleBookingResponse(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING:
                showUiState(ResultStatus.ON_SHOW_SHIMMER);
                break;
            case SUCCESS:
                if (resource.getError() == ResultStatus.TRASACTION_DETAILS) {
                    showUiState(ResultStatus.ON_SHOW_DATA);
                    tournamentBooking = (TournamentBooking) resource.getData();
                    if (tournamentBooking != null) {
                        // The adapter gets the partner list together with the total amount parsed
                        // to a double.
                        adapter.setItems(tournamentBooking.getPartnerDetails(), FormatUtils.INSTANCE.parseDouble(tournamentBooking.getTotalAmount()));
                        viewModel.getValue().populateFromTournament(tournamentBooking);
                        binding.headerText.setText("(" + tournamentBooking.getCourseName() + ")");
                        // An earned-points value above zero shows orderText with a subtitle built
                        // as the earned label, the raw points string and the points label. A value
                        // of 0 or less hides orderText.
                        if (FormatUtils.INSTANCE.parseInt(tournamentBooking.getEarnedPoints()) > 0) {
                            binding.orderText.setVisibility(View.VISIBLE);
                            viewModel.getValue().getSubtitle().setValue(getString(R.string.you_have_earned) + " " + tournamentBooking.getEarnedPoints() + " " + getString(R.string.points));
                        } else {
                            binding.orderText.setVisibility(View.GONE);
                        }

                        // A positive points-worth-used amount becomes the currency label followed
                        // by a minus sign and the grouped decimal, for example the AED label then
                        // "-" and the formatted 12.5. Otherwise the book-button visibility is set
                        // to GONE.
                        if (tournamentBooking.getPointsWorthUsed() > 0) {
                            viewModel.getValue().getTournamentName().setValue(getResources().getString(R.string.aed) + " -" + FormatUtils.INSTANCE.formatGroupedDecimal(tournamentBooking.getPointsWorthUsed()));
                        } else {
                            viewModel.getValue().getBookButtonVisibility().setValue(View.GONE);
                        }

                        List<CardDetails> cardDetailsList = tournamentBooking.getCardDetails();
                        // The payment rows appear only when the booking carries at least one card.
                        // Only the first card is read, for its type and for the last four
                        // characters of its number.
                        boolean isTransaction = TextHelper.hasItems(cardDetailsList);
                        if (isTransaction) {
                            binding.paymentTitle.setVisibility(View.VISIBLE);
                            binding.paymentCardType.setVisibility(View.VISIBLE);
                            binding.paymentCardEnding.setVisibility(View.VISIBLE);
                            String number = TextHelper.hasItems(cardDetailsList) ? cardDetailsList.get(0).getCardNumber() : "";
                            String last4 = TextHelper.getLastFourChars(number);
                            if (TextHelper.hasItems(cardDetailsList)) {
                                viewModel.getValue().getTitle().setValue(cardDetailsList.get(0).getCardType());
                            }
                            viewModel.getValue().getDateSubtitle().setValue(getResources().getString(R.string.ending_in) + " " + last4);
                        } else {
                            binding.paymentTitle.setVisibility(View.GONE);
                            binding.paymentCardType.setVisibility(View.GONE);
                            binding.paymentCardEnding.setVisibility(View.GONE);
                        }

                        // When a creation time is present, DateUtils2 converts it between the two
                        // patterns given here and the booking-made-on label is put in front.
                        // Otherwise bookingDateText is hidden.
                        if (TextHelper.isNonEmpty(tournamentBooking.getCreationTime())) {
                            String time = DateUtils2.convertDate("dd MMM yyyy 'at' HH:mm", "yyyy-MM-dd HH:mm:ss", tournamentBooking.getCreationTime());
                            viewModel.getValue().getFee().setValue(getResources().getString(R.string.booking_made_on) + " " + time);
                        } else {
                            binding.bookingDateText.setVisibility(View.GONE);
                        }

                        loadBanner(binding.imageView, tournamentBooking.getCourseImage());

                    }
                }
                break;
            case FAIL:
                // FAIL and the default branch show the same generic error dialog.
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), ViyaApp.getInstance().getString(R.string.connection));
                break;
            case AUTH_FAIL:
                viewModel.getValue().handleAuthRefresh(resource.getError());
                break;
            case FAIL_400:
                // On FAIL_400 the payload's toString() is shown as the dialog message, so a
                // FAIL_400 resource must carry non-null data.
                UiHelper.showErrorDialogSafely(binding.getRoot(), resource.getData().toString(), ViyaApp.getInstance().getString(R.string.viya_information));
                break;
            default:

                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), ViyaApp.getInstance().getString(R.string.connection));

        }

    }

    /**
     * Replaces the content of home_container through FragmentNavigator and uses the fragment's own
     * context.
     */
    public void navigateTo(Fragment fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 2);
    }


    protected void setClickListeners() {
        binding.titleText.setOnClickListener(this);
    }

    /**
     * When more than one player is booked, the three-dot non-member indicator is shown with every
     * dot filled. Otherwise the two-dot member indicator is used, for example when PLAYER_COUNT is
     * 1 or missing.
     */
    protected void setupToolbar() {
        binding.stateInclude.toolbarTitle.setText(ViyaApp.getInstance().getString(R.string.confirmation));
        binding.stateInclude.backConstraint.setVisibility(View.VISIBLE);
        binding.stateInclude.backConstraint.setOnClickListener(this);
        if (playerCount > 1) {
            binding.stateInclude.nonMemberSteps.getRoot().setVisibility(View.VISIBLE);
            UiHelper.setStepsFilledDot(binding.stateInclude.nonMemberSteps.leftImage);
            UiHelper.setStepsFilledDot(binding.stateInclude.nonMemberSteps.centerImage);
            UiHelper.setStepsFilledDot(binding.stateInclude.nonMemberSteps.rightImage);
        } else {
            binding.stateInclude.memberSteps.getRoot().setVisibility(View.VISIBLE);

            UiHelper.setStepsFilledDot(binding.stateInclude.memberSteps.leftImage);
            UiHelper.setStepsFilledDot(binding.stateInclude.memberSteps.rightImage);
        }

    }

    @Override
    public void onResult(boolean isAllPermissionGranted, int responseCode) {

        // Nothing happens when a permission is denied. When buildCalendarUri returns a non-null
        // value, titleText is hidden so the entry cannot be added again from this view.
        if (isAllPermissionGranted) {
            if (calendarViewModel.getValue().buildCalendarUri(tournamentBooking, binding, this) != null) {
                binding.titleText.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host, and onClick later casts the same reference to
        // HomeActivity.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before setupViews and setupToolbar, since both write to its
        // views.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        setupViews();
        setupToolbar();
        setClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view model's pending subscriptions are cleared; the view model instance itself
        // is kept.
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the arguments means a recreated view finds getArguments() null. playerCount and
        // bookingRefNo then keep whatever values this instance already held.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }


    }


    @Override
    public void onClick(View view) {
        int resId = view.getId();
        // Back navigation replaces this screen with GolfTabFragment, opened on tab index 1.
        if (resId == R.id.backConstraint) {
            Bundle bundle = new Bundle();
            Fragment fragment = new GolfTabFragment();
            bundle.putInt("SelectTab", 1);
            fragment.setArguments(bundle);
            navigateTo(fragment);

        } else if (resId == R.id.btnAddtoCalender) {
            ((HomeActivity) activity).setPermissionResults(this);
            ((HomeActivity) activity).requestPermission(785);
        }
    }


    protected void setupViews() {
        HomeActivity.setStateAction(41);
        // Setting the lifecycle owner lets the LiveData-backed binding expressions update the
        // views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created before the observers are registered, because observeForever can
        // deliver an existing value at once and handleBookingResponse calls setItems on it.
        adapter = new NmTournamentAdapter(this.activity.getBaseContext());
        binding.itemList.setAdapter(adapter);
        // When the stream already has any observer, only the observers bound to this fragment as
        // owner are removed and no new one is added. A fresh observer is registered only when the
        // stream has none.
        if (viewModel != null && viewModel.getValue().getMessages().hasObservers())
            viewModel.getValue().getMessages().removeObservers(this);
        else observeNavigation();

        if (viewModel != null && viewModel.getValue().getResult().hasObservers())
            viewModel.getValue().getResult().removeObservers(this);
        else observeStatus();

        // Without arguments both fields keep their current values, so the load below can receive a
        // null reference.
        if (getArguments() != null) {
            playerCount = getArguments().getInt("PLAYER_COUNT");
            bookingRefNo = getArguments().getString("tournamentBookingRefNo");
        }

        viewModel.getValue().loadTournamentWithCheck(bookingRefNo);
    }

    protected int getLayoutId() {
        return R.layout.fragment_tournament_confirmation;
    }
}
