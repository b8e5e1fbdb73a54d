/*
 * Shows a screen for editing the players on an existing golf booking and sends the edited list to
 * a shared view model. The fragment arguments supply the booking summary, the player type options
 * and a unique reference. The first booking entry fills the header and the adapter's player list.
 * Clicks and server results reach the fragment as events and resources observed on the view
 * model's live data. They are then routed to submitUpdate, back navigation or error dialogs, while
 * setLoading mirrors request progress into view-model fields and a window flag that blocks
 * touches.
 */
package com.welriza.viya.transactions.golf.presentation.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.booking.model2.PlayerDetailsResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.ProductListBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.transactions.golf.data.model.BookingPlayersRequest;
import com.welriza.viya.transactions.golf.data.model.PlayerDetails;
import com.welriza.viya.booking.model4.BookingMessageResponse;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.transactions.golf.presentation.view.adapter.EditPlayersAdapter;
import com.welriza.viya.addplayers.model.EditPaxViewModel;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class EditPlayersFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Koin resolves the view model lazily, so the first getValue() call fetches it and every later
     * getValue() in this class returns that same instance.
     */
    private Lazy<EditPaxViewModel> viewModel = KoinJavaComponent.inject(EditPaxViewModel.class);
    private Activity activity;
    private ProductListBinding binding;
    /**
     * Set in initViews by casting the activity, so the host activity must implement
     * HideBottomNavigation or the cast throws ClassCastException.
     */
    private HideBottomNavigation hideBottomNav;
    private EditPlayersAdapter playersAdapter;
    private BookingSummary golfBooking;
    private PlayerDetailsResponse playerType;
    /**
     * Stays null when the arguments lack UNIQUE_REF; submitUpdate replaces null with an empty
     * string before sending.
     */
    private String uniqueRef;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because onAttach runs before onCreateView, and initViews, setLoading and the
        // click handlers use it from onCreateView onward.
        activity = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews and setupEditButton run, since both read its
        // views.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initViews();
        setupEditButton();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view model's disposable container when the view is torn down, which drops the
        // subscriptions it holds.
        if (viewModel.getValue().disposables != null) viewModel.getValue().disposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The arguments are emptied and detached on every pause, so a later initViews on this
        // instance sees null arguments and keeps the fields it read earlier.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {
        // setupEditButton registers this listener only on the toolbar back area, and any other
        // view id is ignored.
        if (v.getId() == com.wasl.viya.app.R.id.backConstraint) activity.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
        // hideBottomNav is assigned in initViews during onCreateView, which always precedes
        // onResume.
        hideBottomNav.onClose();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Clears the touch-blocking flag so that a request still loading when the screen stops
        // does not leave the window untouchable.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.setStateAction(5);
    }

    protected void initViews() {
        hideBottomNav = (HideBottomNavigation) activity;
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());
        // New observers are attached only when the live data has none. If observers already exist,
        // they are removed for this owner instead, and nothing new is attached on this pass.
        if (viewModel.getValue().getResourceData().hasObservers()) {
            viewModel.getValue().getResourceData().removeObservers(EditPlayersFragment.this);

        } else observeResponses();
        if (viewModel != null && viewModel.getValue().getEventData().hasObservers()) {
            viewModel.getValue().getEventData().removeObservers(EditPlayersFragment.this);
        } else observeViewEvents();

        if (getArguments() != null) {
            golfBooking = getArguments().getParcelable("GOLF_MEMBER_MODEL");
            playerType = getArguments().getParcelable("PLAYER_TYPE_OBJ");
            uniqueRef = getArguments().getString("UNIQUE_REF");
        }
        // bindBookingHeader checks for a null booking and an empty list itself, so it runs whether
        // or not the arguments held a booking.
        bindBookingHeader(golfBooking);

        // Only the first entry of the booking list supplies the players to edit.
        if (golfBooking != null && TextHelper.hasItems(golfBooking.getBookingList()))
            setupPlayersList(golfBooking.getBookingList().get(0).getPlayerList(), playerType);
        // Starts in the idle state, which sets the update text and clears any touch block.
        setLoading(false);

    }

    protected int getLayoutId() {
        return R.layout.fragment_transaction_edit_player;
    }

    private void observeResponses() {
        // observeForever is not tied to the fragment lifecycle, so the observer stays registered
        // until it is removed explicitly.
        viewModel.getValue().getResourceData().observeForever(resource -> handleResponse(resource));
    }

    private void observeViewEvents() {
        viewModel.getValue().getEventData().observeForever(event -> handleViewEvent(event));
    }

    private void handleResponse(Resource resource) {

        switch (resource.getStatus()) {
            case FAIL:
                showError(resource);
                break;
            case SUCCESS:
                // A SUCCESS result acts only when its error field is EDIT_PAX, and any other
                // success reaches break with no UI change.
                if (resource.getError() == ResultStatus.EDIT_PAX) {
                    setLoading(false);
                    viewModel.getValue().messageData.setValue(ViyaApp.getInstance().getString(R.string.update));

                    BookingMessageResponse bookingMessageResponse = (BookingMessageResponse) resource.getData();
                    // The reply message is compared case-insensitively with the localized success
                    // string. A match leaves the screen, and any other message, null included, is
                    // shown in a dialog.
                    if (bookingMessageResponse.getMessage() != null && bookingMessageResponse.getMessage().equalsIgnoreCase(getContext().getResources().getString(R.string.success))) {
                        activity.onBackPressed();
                    } else
                        UiHelper.showErrorDialogSafely(binding.getRoot(), bookingMessageResponse.getMessage(), getResources().getString(R.string.connection));
                }
                break;
            case LOADING:
                setLoading(true);
                break;
            case AUTH_FAIL:
                // An authentication failure passes the resource's error value to the view model
                // for a token refresh and retry, and the loading state is left unchanged.
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;

            case FAIL_400:
                setLoading(false);
                // For a 400 response the data is cast to String and shown as the dialog message.
                UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(com.wasl.viya.app.R.string.viya_information));
                break;

            default:
                showError(resource);
                break;
        }
    }

    private void setLoading(boolean loading) {
        // statusData gets the same value in both modes, and only the count, seat, message and
        // window-flag updates differ.
        viewModel.getValue().statusData.setValue(8);
        if (loading) {
            viewModel.getValue().countData.setValue(0);
            // While loading, the window ignores touches so the user cannot start a second update.
            // The idle branch and onStop clear the flag again.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            viewModel.getValue().messageData.setValue("");
        } else {
            viewModel.getValue().seatData.setValue(0);
            viewModel.getValue().countData.setValue(8);
            // Restores the update label that the loading branch blanked.
            viewModel.getValue().messageData.setValue(ViyaApp.getInstance().getString(R.string.update));
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void setupPlayersList(List<BookingSummary.BookingPlayer> playersList, PlayerDetailsResponse playerTypes) {
        binding.playersRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // A new adapter is built on each call, and submitUpdate reads the edited players back from
        // it.
        playersAdapter = new EditPlayersAdapter(playersList, playerTypes);
        binding.playersRecycler.setAdapter(playersAdapter);
    }

    private void bindBookingHeader(BookingSummary golfBooking) {
        if (golfBooking != null && TextHelper.hasItems(golfBooking.getBookingList())) {
            binding.courseNameText.setText(golfBooking.getBookingList().get(0).getCourseName());
            binding.brandNameText.setText(golfBooking.getBookingList().get(0).getBrandName());
            // For example, a holes value of 18 becomes 18, a space and the localized holes word,
            // and the players line is built the same way.
            binding.holesText.setText(golfBooking.getBookingList().get(0).getHoles() + " " + ViyaApp.getInstance().getString(R.string.holes));
            binding.playersCountText.setText(golfBooking.getBookingList().get(0).getNoOfPlayers() + " " + ViyaApp.getInstance().getString(R.string.players));
            // The booking date is passed through DateUtils2.convertDate with the patterns dd MMM
            // yyyy and yyyy-MM-dd, and the result is followed by a comma, a space and the booking
            // time.
            binding.bookingDateText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", golfBooking.getBookingList().get(0).getBookingDate()) + ", " + golfBooking.getBookingList().get(0).getBookTime());

        }
    }

    private void submitUpdate() {

        // Returns without feedback when no player list was built or no booking was passed.
        if (playersAdapter == null || golfBooking == null) return;
        List<PlayerDetails> paxList = new ArrayList<>();
        // Each adapter row becomes one PlayerDetails with its type id, first and last name,
        // booking id and type, in adapter order. An empty adapter gives an empty list.
        for (int i = 0; i < playersAdapter.getPlayers().size(); i++) {

            paxList.add(new PlayerDetails(playersAdapter.getPlayers().get(i).getPlayerTypeId(), playersAdapter.getPlayers().get(i).getPlayerFirstName(), playersAdapter.getPlayers().get(i).getPlayerLastName(), playersAdapter.getPlayers().get(i).getBookingId(), playersAdapter.getPlayers().get(i).getPlayerType()));
        }

        if (TextHelper.hasItems(golfBooking.getBookingList())) {
            // The request carries the reference id of the first booking entry, matching the entry
            // whose players were listed.
            BookingPlayersRequest request = new BookingPlayersRequest(golfBooking.getBookingList().get(0).getReferrenceId(), paxList);
            if (uniqueRef == null) {
                uniqueRef = "";
            }
            // The view model receives the request together with the reference, which is an empty
            // string rather than null when none was passed.
            viewModel.getValue().validateAndUpdate(request, uniqueRef);
        }
    }

    private void showError(Resource resource) {
        setLoading(false);
        // When the data text matches the localized default error case-insensitively, that
        // localized string is shown. Otherwise the data is cast to String and shown as given.
        if (resource.getData().toString() != null && resource.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error)))
            UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), getResources().getString(R.string.connection));
        else
            UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
    }

    private void handleViewEvent(StatusData event) {
        switch (event.getStatus()) {
            case CANCEL_CLICK:
                activity.onBackPressed();
                break;
            case UPDATE_CLICK:
                submitUpdate();
                break;
            case NO_INTERNET:
                // Updates two view-model status fields and fills the no-internet layout's message
                // with the connection-check text.
                viewModel.getValue().statusData.setValue(0);
                viewModel.getValue().seatData.setValue(8);
                binding.noInternetLayout.messageText.setText(ViyaApp.getInstance().getString(R.string.internet_check));
                break;
            case NULL_BOOKING_ID:
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.something_wrong), getResources().getString(com.wasl.viya.app.R.string.viya_information));
                break;
            // Each of the three validation cases shows the event's data text as the message under
            // the incomplete-data title.
            case ERROR_FNAME: {
                UiHelper.showErrorDialogSafely(binding.getRoot(), event.getData().toString(), getResources().getString(R.string.incomplete_data));
            }
            break;
            case ERROR_LNAME: {
                UiHelper.showErrorDialogSafely(binding.getRoot(), event.getData().toString(), getResources().getString(R.string.incomplete_data));
            }
            break;
            case ERROR_PLAYER_TYPE: {
                UiHelper.showErrorDialogSafely(binding.getRoot(), event.getData().toString(), getResources().getString(R.string.incomplete_data));
            }
            default:
        }
    }

    protected void setupEditButton() {
        // Both the title and the back area are made visible, and the back area routes its clicks
        // to onClick.
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(ViyaApp.getInstance().getString(R.string.edit_players));
        binding.toolbar.backConstraint.setOnClickListener(this);
    }
}
