/*
 * Shows one booking's details and its existing players, and lets the user pick a player type and
 * enter two names to add another player. The booking, player-type list and a reference string come
 * from the arguments or the saved state. Input events and request results arrive through two
 * LiveData streams of the injected view model, and handleEvent and handleResource route each
 * status. A request moves the screen through a loading state that blocks touches and hides parts
 * of the layout, then either goes back on success or restores the layout and shows a dialog.
 * onAttach must run before onCreateView, because initViews casts the activity and onResume then
 * depends on that cast.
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

import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.booking.model2.PlayerDetailsResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.AddressFormBinding;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.addplayers.model.AddPaxViewModel;
import com.welriza.viya.transactions.golf.presentation.view.adapter.AddPlayerAdapter;
import com.welriza.viya.transactions.golf.presentation.view.adapter.PlayerTypeAdapter;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.PlayerTypeClickListner;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import kotlin.Lazy;

public class AddPlayersFragment extends BaseFragment implements View.OnClickListener, PlayerTypeClickListner {

    /**
     * Captured in onAttach and used for back navigation, window flags and the list layout
     * managers.
     */
    private Activity activity;
    private AddressFormBinding binding;
    /**
     * Koin resolves the view model lazily; each getValue() call returns the instance that the
     * first call resolved.
     */
    private Lazy<AddPaxViewModel> viewModel = KoinJavaComponent.inject(AddPaxViewModel.class);
    private BookingSummary golfMember;
    private PlayerDetailsResponse selectedPlayerType;
    private String uniqueRef;
    /**
     * Set only by onPlayerTypeSelected, so it stays 0 until the user taps a type, and
     * playerTypeName stays null until then.
     */
    private int playerTypeId;
    private String playerTypeName;
    private HideBottomNavigation bottomNavigation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);

        // Values restored here are replaced in initViews whenever arguments are still present.
        if (savedInstanceState != null) {
            golfMember = (BookingSummary) savedInstanceState.getParcelable("GOLF_MEMBER_MODEL");
            selectedPlayerType = savedInstanceState.getParcelable("PLAYER_TYPE_OBJ");
            uniqueRef = savedInstanceState.getString("UNIQUE_REF");
        }

        initViews();
        setupAddPlayerButton();

        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the view model's subscriptions when the view goes, so responses for a destroyed
        // view are dropped.
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the arguments, so initViews and onCreateView read both sources the
        // same way.
        outState.putParcelable("GOLF_MEMBER_MODEL", golfMember);
        outState.putParcelable("PLAYER_TYPE_OBJ", selectedPlayerType);
        outState.putString("UNIQUE_REF", uniqueRef);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Arguments are emptied after the first pause, so a later onCreateView reads only the
        // saved bundle or the fields already held.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.backConstraint) {
            activity.onBackPressed();
        }
    }

    protected int getLayoutResId() {
        return R.layout.fragment_transaction_add_players;
    }

    @Override
    public void onResume() {
        super.onResume();
        // bottomNavigation is assigned in initViews during onCreateView, which always runs before
        // onResume.
        bottomNavigation.onClose();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the touch block that setLoading adds, so the window is not left untouchable if
        // the fragment stops mid-request.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.setStateAction(5);
    }

    protected void initViews() {
        // The host activity must implement HideBottomNavigation, or this cast throws
        // ClassCastException.
        bottomNavigation = (HideBottomNavigation) activity;

        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());

        // If the stream already has observers, this call only removes the ones tied to this
        // fragment and adds none; an observer is added only when there are none.
        if (viewModel.getValue().getResourceData().hasObservers()) {
            viewModel.getValue().getResourceData().removeObservers(this);
        } else {
            observeStates();
        }

        if (viewModel != null && viewModel.getValue().getEventData().hasObservers()) {
            viewModel.getValue().getEventData().removeObservers(this);
        } else {
            observePlayerEvents();
        }


        // Arguments take precedence over values restored from savedInstanceState.
        if (getArguments() != null) {
            golfMember = (BookingSummary) getArguments().getParcelable("GOLF_MEMBER_MODEL");
            selectedPlayerType = getArguments().getParcelable("PLAYER_TYPE_OBJ");
            uniqueRef = getArguments().getString("UNIQUE_REF");

        }

        viewModel.getValue().messageData.setValue(ViyaApp.getInstance().getString(R.string.add_player));
        // 8 equals View.GONE, the same kind of visibility value that is set elsewhere through the
        // View constants.
        viewModel.getValue().seatData.setValue(8);

        // selectedPlayerType must be non-null here, from either the arguments or the saved state.
        setupPlayerTypes(selectedPlayerType.getPlayerDetails());
        bindBookingDetails(golfMember);


    }


    private void handleResource(Resource resource) {

        // getError() holds a ResultStatus that tags which request the resource belongs to, and
        // LOADING and SUCCESS branch on it.
        switch (resource.getStatus()) {
            case LOADING:
                setLoading(true, resource);

                break;

            case SUCCESS:
                // Only a successful ADD_PAX request closes the screen; other successes leave it
                // unchanged.
                if (resource.getError() == ResultStatus.ADD_PAX) {
                    viewModel.getValue().messageData.setValue(ViyaApp.getInstance().getString(R.string.add_player));
                    activity.onBackPressed();
                }

                break;

            case FAIL:
                showError(resource);

                break;


            case AUTH_FAIL:
                // The view model refreshes the token and retries the request named by the tag.
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;

            case FAIL_400:
                setLoading(false, resource);

                // A 400 response shows the text form of its data in an information dialog.
                UiHelper.showErrorDialogSafely(binding.getRoot(), resource.getData().toString(), getResources().getString(R.string.viya_information));

                break;
            default:
                showError(resource);
                break;

        }

    }

    private void observePlayerEvents() {
        // observeForever is not tied to a lifecycle, so callbacks keep arriving until the observer
        // is removed.
        viewModel.getValue().getEventData().observeForever(this::handleEvent);
    }

    private void observeStates() {
        viewModel.getValue().getResourceData().observeForever(resource -> handleResource(resource));
    }


    private void setLoading(boolean state, Resource resource) {
        // Hidden in both the loading and restore paths.
        viewModel.getValue().groupSizeData.setValue(View.GONE);

        if (state) {

            // ADD_PAX loading sets seatData to 0 (View.VISIBLE), blocks touches and clears the
            // message, while any other loading hides typeIdData instead.
            if (resource.getError() == ResultStatus.ADD_PAX) {
                viewModel.getValue().seatData.setValue(0);
                // Block touches while the player is being added
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                viewModel.getValue().messageData.setValue("");
            } else {

                viewModel.getValue().typeIdData.setValue(View.GONE);
            }

        } else {
            // Undoes the loading state: typeIdData goes to 0 (VISIBLE), seatData to 8 (GONE), the
            // button text returns and touches are allowed again.
            viewModel.getValue().typeIdData.setValue(0);
            viewModel.getValue().seatData.setValue(8);
            viewModel.getValue().messageData.setValue(ViyaApp.getInstance().getString(R.string.add_player));
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }
    }

    private void setupPlayersList(List<BookingSummary.BookingPlayer> bookingPlayers) {
        binding.firstList.setLayoutManager(new LinearLayoutManager(activity));
        binding.firstList.setAdapter(new AddPlayerAdapter(bookingPlayers));

    }

    private void setupPlayerTypes(List<PlayerType2> playerTypes) {

        if (TextHelper.hasItems(playerTypes)) {
            binding.secondList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // The third argument is the first type's ID parsed to an int; playerTypeId is not set
            // here and only changes through the callback.
            binding.secondList.setAdapter(new PlayerTypeAdapter(0, playerTypes, FormatUtils.INSTANCE.parseInt(playerTypes.get(0).getPlayerTypeID()), this, null));
        }
    }

    private void bindBookingDetails(BookingSummary bookingSummary) {

        // Only the first booking in the list is shown, and nothing is bound when the summary is
        // null or its list is empty.
        if (bookingSummary != null && TextHelper.hasItems(bookingSummary.getBookingList())) {

            binding.secondLabel.setText(bookingSummary.getBookingList().get(0).getCourseName());
            binding.firstLabel.setText(bookingSummary.getBookingList().get(0).getBrandName());
            binding.thirdLabel.setText(bookingSummary.getBookingList().get(0).getHoles() + " " + ViyaApp.getInstance().getString(R.string.holes));
            binding.fourthLabel.setText(bookingSummary.getBookingList().get(0).getNoOfPlayers() + " " + ViyaApp.getInstance().getString(R.string.players));
            // Passes both date patterns to DateUtils2.convertDate and appends the booking time
            // after a comma.
            binding.fifthLabel.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", bookingSummary.getBookingList().get(0).getBookingDate()) + ", " + bookingSummary.getBookingList().get(0).getBookTime());

            setupPlayersList(bookingSummary.getBookingList().get(0).getPlayerList());

        }

    }

    /**
     * Restores the layout first, then shows the default_error string when the data's text matches
     * it, ignoring case; otherwise the data is cast to String and shown.
     */
    private void showError(Resource resource) {
        setLoading(false, resource);

        if (resource.getData().toString()!=null && resource.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error))) {
            UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error), getResources().getString(R.string.connection));
        } else {
            UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
        }
    }


    private void handleEvent(StatusData event) {
        switch (event.getStatus()) {

            case CANCEL_CLICK:
                activity.onBackPressed();

                break;

            case ADD_PAX:

                // Nothing is sent when the booking list is empty; the booking id comes from the
                // first booking.
                if (TextHelper.hasItems(golfMember.getBookingList())) {

                    if(uniqueRef == null) {
                        // A missing reference is sent as an empty string instead of null.
                        uniqueRef = "";
                    }

                    viewModel.getValue().validatePax(binding.firstInput.getText().toString(),
                            binding.secondInput.getText().toString(), playerTypeId,
                            FormatUtils.INSTANCE.parseInt(golfMember.getBookingList().get(0).getGolfBookingId()), playerTypeName, uniqueRef);
                }
                break;

            case NULL_BOOKING_ID:
                UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
                break;

            case ERROR_FNAME:
                UiHelper.showErrorDialogSafely(binding.getRoot(), event.getData().toString(), getResources().getString(R.string.incomplete_data));

                break;

            case ERROR_LNAME:
                UiHelper.showErrorDialogSafely(binding.getRoot(), event.getData().toString(), getResources().getString(R.string.incomplete_data));
                break;

            case ERROR_PLAYER_TYPE:
                UiHelper.showErrorDialogSafely(binding.getRoot(), event.getData().toString(), getResources().getString(R.string.incomplete_data));
                break;

            case NO_INTERNET:
                // The inverse of the restore path: groupSizeData becomes visible (0) and
                // typeIdData hidden (8), with the connectivity message in the toolbar.
                viewModel.getValue().groupSizeData.setValue(0);
                viewModel.getValue().typeIdData.setValue(8);

                binding.includedToolbar.messageText.setText(ViyaApp.getInstance().getString(R.string.internet_check));
                break;

            default:
                break;
        }

    }

    @Override
    public void onPlayerTypeSelected(int index, int playerEntityId, String playerName) {
        // Called by PlayerTypeAdapter when a type is tapped; the values are read when ADD_PAX is
        // handled.
        playerTypeId = playerEntityId;
        playerTypeName = playerName;
    }


    protected void setupAddPlayerButton() {
        binding.includedLoader.titleText.setVisibility(View.VISIBLE);
        binding.includedLoader.backConstraint.setVisibility(View.VISIBLE);
        // Taps on this back control go to onClick, which matches R.id.backConstraint.
        binding.includedLoader.backConstraint.setOnClickListener(this);
        binding.includedLoader.titleText.setText(ViyaApp.getInstance().getString(R.string.add_player));
    }

}
