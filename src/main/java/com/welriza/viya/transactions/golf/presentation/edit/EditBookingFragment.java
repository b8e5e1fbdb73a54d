/*
 * Shows one golf booking's summary and its player list, and lets the user delete a player or move
 * on to adding or editing players. setupViewModel asks the view model to load the booking by its
 * reference, and every result comes back through the resource LiveData into handleUiEvent, which
 * branches on the ResultStatus in the resource's error field. Add and edit clicks arrive as
 * StatusData events in handleActionEvent; they set actionMode and request player types, and the
 * PLAYER_TYPE_LIST result then opens AddPlayersFragment or EditPlayersFragment. bookingDetails,
 * uniqueRef, actionMode and selectedPlayerIndex are fields shared between these callbacks, and
 * only the first entry of the booking list is ever read or changed.
 */
package com.welriza.viya.transactions.golf.presentation.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welriza.viya.booking.model2.PlayerDetailsResponse;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.HideBottomNavigation;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.databinding.StatusListBinding;
import com.welriza.viya.helpers.AppLogger;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.booking.model4.TransactionListResponse;
import com.welriza.viya.transactions.golf.presentation.view.adapter.EditBookingPlayersAdapter;
import com.welriza.viya.addplayers.model.ManagePaxViewModel;
import com.welriza.viya.util.alertDialog.ProgressDialog;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

/**
 * Receives row taps from EditBookingPlayersAdapter through onItemClick and view clicks through
 * onClick.
 */
public class EditBookingFragment extends BaseFragment implements EditBookingPlayersAdapter.ClickCallBack, View.OnClickListener {

    private Activity activity;
    private StatusListBinding binding;
    private EditBookingPlayersAdapter playersAdapter;
    private Bundle arguments;
    private ProgressDialog progressDialog;
    private HideBottomNavigation bottomNavigation;
    /**
     * Holds the text of R.string.add or R.string.edit_small; the PLAYER_TYPE_LIST branch compares
     * against the add text to decide which fragment to open.
     */
    private String actionMode;
    private String bookingRef;
    /**
     * Starts from the UNIQUE_REF argument, is replaced by the loaded booking's value, and is set
     * to "" before any view model call that takes it.
     */
    private String uniqueRef;
    /**
     * Set only by the TRASACTION_DETAILS result; handleActionEvent, onItemClick and deletePlayer
     * read it and expect that load to have finished.
     */
    private BookingSummary bookingDetails;
    private AddPlayersFragment addPlayerFragment;
    /**
     * Written by onItemClick and read when the DELETE_PAX result arrives, so it holds only the
     * most recently tapped row.
     */
    private int selectedPlayerIndex;

    /**
     * Resolved through Koin; each getValue call returns the same lazily created instance.
     */
    private Lazy<ManagePaxViewModel> viewModel = KoinJavaComponent.inject(ManagePaxViewModel.class);

    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * The add and edit branches differ only in which header text they clear and which LiveData
     * they set to 0, which equals View.VISIBLE; both then request player types, whose answer
     * returns as PLAYER_TYPE_LIST.
     */
    private void handleActionEvent(StatusData event) {
        switch (event.getStatus()) {
            case CLICK_ADD_PLAYER:
                if (TextHelper.hasItems(bookingDetails.getBookingList())) {
                    updateButtonVisibility(bookingDetails.getBookingList().get(0).getPlayerList());
                }
                actionMode = getResources().getString(R.string.add);
                binding.titleText.setText("");
                binding.container.setVisibility(View.VISIBLE);
                viewModel.getValue().amountData.setValue(0);
                if (uniqueRef == null) {
                    uniqueRef = "";
                }
                viewModel.getValue().updatePlayerTypes(bookingDetails, uniqueRef);
                break;
            case CLICK_EDIT:
                if (TextHelper.hasItems(bookingDetails.getBookingList())) {
                    updateButtonVisibility(bookingDetails.getBookingList().get(0).getPlayerList());
                }
                actionMode = getResources().getString(R.string.edit_small);
                binding.subtitleText.setText("");
                binding.container.setVisibility(View.VISIBLE);
                viewModel.getValue().totalData.setValue(0);
                if (uniqueRef == null) {
                    uniqueRef = "";
                }
                viewModel.getValue().updatePlayerTypes(bookingDetails, uniqueRef);
                break;
            // Switches to the group-size view and hides seat, price and count views before showing
            // the connectivity message.
            case NO_INTERNET:
                setLoadingState(false);
                viewModel.getValue().groupSizeData.setValue(View.VISIBLE);
                viewModel.getValue().seatData.setValue(View.GONE);
                viewModel.getValue().priceData.setValue(View.GONE);
                viewModel.getValue().countData.setValue(View.GONE);
                binding.noInternetInclude.messageText.setText(getString(R.string.internet_check));
                break;
            default:
        }
    }

    private void handleUiEvent(Resource resource) {

        // Loading for a delete or a player-type request keeps the seat view visible instead of
        // showing the full status view; the delete shows its own dialog spinner.
        switch (resource.getStatus()) {
            case LOADING:
                if (resource.getError() == ResultStatus.DELETE_PAX || resource.getError() == ResultStatus.PLAYER_TYPE_LIST) {
                    setLoadingState(false);
                } else {
                    setLoadingState(true);
                }
                break;
            case SUCCESS:

                // Fills the summary from the first booking in the list and builds the player list
                // from its players.
                if (resource.getError() == ResultStatus.TRASACTION_DETAILS) {
                    setLoadingState(false);

                    bookingDetails = (BookingSummary) resource.getData();
                    if (bookingDetails != null) {
                        uniqueRef = bookingDetails.getUniqueRef();
                    }
                    if (TextHelper.hasItems(bookingDetails.getBookingList())) {
                        updateButtonVisibility(bookingDetails.getBookingList().get(0).getPlayerList());
                        binding.summaryText2.setText(bookingDetails.getBookingList().get(0).getCourseName());
                        binding.summaryText1.setText(bookingDetails.getBookingList().get(0).getBrandName());

                        binding.summaryText3.setText(bookingDetails.getBookingList().get(0).getHoles() + " " + getString(R.string.holes));
                        binding.summaryText4.setText(bookingDetails.getBookingList().get(0).getNoOfPlayers() + " " + getString(R.string.players));
                        // Combines the converted booking date and the booking time, separated by a
                        // comma.
                        binding.summaryText5.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", bookingDetails.getBookingList().get(0).getBookingDate()) + ", " + bookingDetails.getBookingList().get(0).getBookTime());

                        // The list given to the adapter is the booking's own player list, which
                        // the DELETE_PAX branch removes from by index before notifying the
                        // adapter.
                        setupPlayerList(bookingDetails.getBookingList().get(0).getPlayerList());
                    }
                } else if (resource.getError() == ResultStatus.DELETE_PAX) {
                    progressDialog.setLoading(false, "");
                    progressDialog.dismiss();
                    TransactionListResponse cancelBookingResponse = (TransactionListResponse) resource.getData();
                    if (cancelBookingResponse != null) {
                        if (cancelBookingResponse.getConceptStatus() != null) {
                            if (cancelBookingResponse.getConceptStatus().equalsIgnoreCase(getResources().getString(R.string.success))) {

                                if (TextHelper.hasItems(bookingDetails.getBookingList())) {
                                    // For example, with four players and row 2 tapped, the third
                                    // player leaves the list and rows 0 to 2 remain.
                                    bookingDetails.getBookingList().get(0).getPlayerList().remove(selectedPlayerIndex);
                                    // The shown count is the booking's stored player count minus
                                    // one, so a stored "4" is displayed as "3 players".
                                    // The stored count then takes that value, for the next delete.
                                    binding.summaryText4.setText(FormatUtils.INSTANCE.parseInt(bookingDetails.getBookingList().get(0).getNoOfPlayers()) - 1 + " " + getString(R.string.players));
                                    bookingDetails.getBookingList().get(0).setNoOfPlayers(AppUtils.decrypt(String.valueOf(FormatUtils.INSTANCE.parseInt(bookingDetails.getBookingList().get(0).getNoOfPlayers()) - 1)));
                                    playersAdapter.notifyItemRemoved(selectedPlayerIndex);
                                    // Re-runs the visibility rules on the shorter list, so going
                                    // from 4 players to 3 makes the price view visible again.
                                    updateButtonVisibility(bookingDetails.getBookingList().get(0).getPlayerList());
                                }
                            } else {
                                UiHelper.showErrorDialogSafely(binding.getRoot(), cancelBookingResponse.getMessage(),
                                        (getResources().getString(R.string.unable_to_cancel)));
                            }
                        } else if (TextHelper.isNonEmpty(cancelBookingResponse.getMessage()) && (cancelBookingResponse.getMessage().equalsIgnoreCase(getResources().getString(R.string.unable_to_cancel)) ||
                                cancelBookingResponse.getMessage().equalsIgnoreCase(getResources().getString(R.string.unable_to_cancel_some_bookings)))) {
                            UiHelper.showErrorDialogSafely(binding.getRoot(), cancelBookingResponse.getMessage(),
                                    (getResources().getString(R.string.unable_to_cancel)));
                        } else {
                            // Same removal steps as the success branch above, reached when the
                            // response has no conceptStatus and no recognised failure message.
                            if (TextHelper.hasItems(bookingDetails.getBookingList())) {
                                bookingDetails.getBookingList().get(0).getPlayerList().remove(selectedPlayerIndex);
                                binding.summaryText4.setText(FormatUtils.INSTANCE.parseInt(bookingDetails.getBookingList().get(0).getNoOfPlayers()) - 1 + " "
                                        + getString(R.string.players));
                                bookingDetails.getBookingList().get(0).setNoOfPlayers(AppUtils.decrypt(String.valueOf(FormatUtils.INSTANCE.parseInt(bookingDetails.getBookingList().get(0).getNoOfPlayers()) - 1)));
                                playersAdapter.notifyItemRemoved(selectedPlayerIndex);
                                updateButtonVisibility(bookingDetails.getBookingList().get(0).getPlayerList());
                            }
                        }
                    }
                } else if (resource.getError() == ResultStatus.PLAYER_TYPE_LIST) {
                    AppUtils.saveFlag(true);
                    PlayerDetailsResponse playerDetails = (PlayerDetailsResponse) resource.getData();
                    if (actionMode != null && actionMode.equalsIgnoreCase(getResources().getString(R.string.add))) {
                        addPlayerFragment = new AddPlayersFragment();
                        arguments = new Bundle();
                        arguments.putParcelable("GOLF_MEMBER_MODEL", bookingDetails);
                        arguments.putParcelable("PLAYER_TYPE_OBJ", playerDetails);
                        if (uniqueRef != null) {
                            arguments.putString("UNIQUE_REF", uniqueRef);
                        }
                        addPlayerFragment.setArguments(arguments);
                        // Swaps the home container's content for the add screen; the header text
                        // and amount view are then updated on this fragment.
                        FragmentNavigator.replaceFragment(activity, addPlayerFragment, R.id.home_container, 3);
                        viewModel.getValue().amountData.setValue(View.GONE);
                        binding.titleText.setText(activity.getString(R.string.add_player));
                    } else {
                        // Any actionMode other than the add text, including null, takes this edit
                        // path.
                        setLoadingState(false);
                        Fragment editPlayerFragment = new EditPlayersFragment();
                        arguments = new Bundle();
                        arguments.putParcelable("GOLF_MEMBER_MODEL", bookingDetails);
                        arguments.putParcelable("PLAYER_TYPE_OBJ", playerDetails);
                        if (uniqueRef != null) {
                            arguments.putString("UNIQUE_REF", uniqueRef);
                        }
                        editPlayerFragment.setArguments(arguments);
                        viewModel.getValue().totalData.setValue(View.GONE);
                        binding.subtitleText.setText(activity.getString(R.string.edit_players));
                        FragmentNavigator.replaceFragment(activity, editPlayerFragment, R.id.home_container, 3);
                    }
                }
                break;
            // Shows the response data as the message, then for a player-type failure resets the
            // header text and view that match actionMode.
            case FAIL_400:
                setLoadingState(false);
                UiHelper.showErrorDialogSafely(binding.getRoot(), resource.getData().toString(),
                        getResources().getString(R.string.viya_information));
                if (resource.getError() == ResultStatus.PLAYER_TYPE_LIST) {
                    if (actionMode != null && actionMode.equalsIgnoreCase(getResources().getString(R.string.add))) {
                        viewModel.getValue().amountData.setValue(View.GONE);
                        binding.titleText.setText(activity.getString(R.string.add_player));
                    } else if (actionMode != null && actionMode.equalsIgnoreCase(getResources().getString(R.string.edit))) {
                        viewModel.getValue().totalData.setValue(View.GONE);
                        binding.subtitleText.setText(activity.getString(R.string.edit_players));
                    }
                }
                break;
            // Hands the failed request's ResultStatus to the view model's refresh-and-retry call
            // instead of showing an error.
            case AUTH_FAIL:
                viewModel.getValue().refreshTokenAndRetry(resource.getError());
                break;
            // FAIL and any unlisted status are handled alike: close a dialog if one exists, then
            // show the error.
            case FAIL:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showErrorMessage(resource);
                break;
            default:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showErrorMessage(resource);
        }
    }

    /**
     * observeForever is not tied to a lifecycle, so this observer stays registered until removed
     * explicitly.
     */
    private void observeActionEvents() {
        viewModel.getValue().getEventData().observeForever(this::handleActionEvent);
    }

    private void observeUiEvents() {
        viewModel.getValue().getResourceData().observeForever(this::handleUiEvent);
    }

    /**
     * Layout inflated by onCreateView through DataBindingUtil.
     */
    protected int getLayoutId() {
        return R.layout.fragment_transaction_edit_booking;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // The binding has to exist before setupViewModel and setupViews run, because both of them use it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViewModel();
        setupViews();
        return binding.getRoot();
    }

    /**
     * The back area and the container both send clicks to onClick, which acts only on the back
     * area's id.
     */
    protected void setupViews() {
        binding.toolbarInclude.toolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbarInclude.backConstraint.setVisibility(View.VISIBLE);
        binding.toolbarInclude.backConstraint.setOnClickListener(this);
        binding.container.setOnClickListener(this);
        binding.toolbarInclude.toolbarTitle.setText(getString(R.string.edit_booking));
    }

    protected void setupViewModel() {
        // The hosting activity must implement HideBottomNavigation, otherwise this cast throws a
        // ClassCastException. onResume relies on this field having been set here.
        bottomNavigation = (HideBottomNavigation) activity;
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel.getValue());

        // Registers the resource observer only when the LiveData has none; when observers exist it
        // calls removeObservers for this owner and registers nothing.
        if (viewModel.getValue().getResourceData().hasObservers()) {
            viewModel.getValue().getResourceData().removeObservers(this);
        } else {
            observeUiEvents();
        }
        // Same rule for the event LiveData as for the resource LiveData above.
        if (viewModel != null && viewModel.getValue().getEventData().hasObservers()) {
            viewModel.getValue().getEventData().removeObservers(this);
        } else {
            observeActionEvents();
        }

        // Ref_Id selects the booking to load; UNIQUE_REF seeds uniqueRef until the booking
        // supplies its own.
        if (getArguments() != null) {
            this.bookingRef = getArguments().getString("Ref_Id");
            this.uniqueRef = getArguments().getString("UNIQUE_REF");
        }
        // Shows the loading view and hides the amount and total views before the request starts.
        setLoadingState(true);
        viewModel.getValue().amountData.setValue(View.GONE);
        viewModel.getValue().totalData.setValue(View.GONE);

        // The answer arrives in handleUiEvent as a TRASACTION_DETAILS success.
        viewModel.getValue().loadTransaction(bookingRef);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view model's disposables when this view goes away, while the view model
        // itself lives on.
        if (viewModel.getValue().disposables != null) {
            viewModel.getValue().disposables.clear();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragment.setArguments throws once state has been saved, so arguments are cleared only
        // when it has not.
        if (getArguments() != null && !isStateSaved()) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.backConstraint) {
            // Goes through the activity's back handling rather than popping the fragment directly.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building dialogs, navigating and reading strings in callbacks.
        this.activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom navigation is closed again whenever this screen
        // returns.
        bottomNavigation.onClose();
    }

    @Override
    public void onItemClick(int pos) {
        this.selectedPlayerIndex = pos;
        setLoadingState(false);
        if (TextHelper.hasItems(bookingDetails.getBookingList())) {
            try {
                progressDialog = new ProgressDialog(activity, getString(R.string.modify_booking),
                        getResources().getString(R.string.do_you_want_to_delete) + " " + getResources().getString(R.string.player_small) + " " + bookingDetails.getBookingList().get(0).getPlayerList().get(pos).getPlayerFirstName() +
                                " " + bookingDetails.getBookingList().get(0).getPlayerList().get(pos).getPlayerLastName() + "?", null, true);
                // requireNonNull throws if the dialog has no window, and that exception is caught
                // below like any other.
                Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setYesButtonText(getResources().getString(R.string.no));
                progressDialog.setCancelable(false);
                progressDialog.setNoButtonText(getResources().getString(R.string.yes));
                progressDialog.show();
                // The yes callback deletes the player at pos; the no callback only closes the
                // dialog.
                progressDialog.setYesCallback(() -> deletePlayer(pos));
                progressDialog.setNoCallback(this::dismissProgressDialog);
            } catch (Exception exception) {
                AppLogger.error(EditBookingFragment.class.getSimpleName(), exception.getMessage());
                com.welriza.viya.util.firebase.AnalyticsLogger.log(exception.getMessage());
                com.welriza.viya.util.firebase.AnalyticsLogger.recordException(exception);
                UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getResources().getString(R.string.something_wrong)
                        , getResources().getString(R.string.viya_information));
            }
        } else {
            UiHelper.showErrorDialogSafely(binding.getRoot(), activity.getResources().getString(R.string.something_wrong), getResources().getString(R.string.viya_information));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.setStateAction(5);
    }

    /**
     * Always hides the group-size view and the container; when loading it shows only the status
     * view, otherwise it shows the seat view and leaves price and count untouched.
     */
    private void setLoadingState(boolean isLoading) {
        viewModel.getValue().groupSizeData.setValue(View.GONE);
        binding.container.setVisibility(View.GONE);
        if (isLoading) {
            viewModel.getValue().seatData.setValue(View.GONE);
            viewModel.getValue().statusData.setValue(View.VISIBLE);
            viewModel.getValue().priceData.setValue(View.GONE);
            viewModel.getValue().countData.setValue(View.GONE);
        } else {
            viewModel.getValue().seatData.setValue(View.VISIBLE);
            viewModel.getValue().statusData.setValue(View.GONE);
        }
    }

    /**
     * Builds a fresh layout manager and adapter on each call, replacing any earlier list.
     */
    private void setupPlayerList(List<BookingSummary.BookingPlayer> items) {
        binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
        playersAdapter = new EditBookingPlayersAdapter(this, items);
        binding.itemList.setAdapter(playersAdapter);
    }

    /**
     * Size rules: 4 or more hides the price view, fewer shows it and hides the amount view;
     * exactly 1 hides the count view, more shows it and hides the total view. For example, 3
     * players gives price and count visible, 1 gives price visible and count hidden, and an empty
     * list changes nothing.
     */
    private void updateButtonVisibility(List<BookingSummary.BookingPlayer> list) {
        if (TextHelper.hasItems(list)) {
            if (list.size() >= 4) {
                viewModel.getValue().priceData.setValue(View.GONE);
            } else {
                viewModel.getValue().amountData.setValue(View.GONE);
                viewModel.getValue().priceData.setValue(View.VISIBLE);
            }

            if (list.size() == 1) {
                viewModel.getValue().countData.setValue(View.GONE);
            } else {
                viewModel.getValue().totalData.setValue(View.GONE);
                viewModel.getValue().countData.setValue(View.VISIBLE);
            }
        }
    }

    /**
     * Both branches show a dialog under the connection title; the first uses the app's default
     * error text when the data matches it, the second shows the data as a string.
     */
    private void showErrorMessage(Resource resource) {
        setLoadingState(false);
        if (resource.getData().toString() != null && resource.getData().toString().equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.default_error))) {
            UiHelper.showErrorDialogSafely(binding.getRoot(), ViyaApp.getInstance().getString(R.string.default_error),
                    getResources().getString(R.string.connection));
        } else {
            UiHelper.showErrorDialogSafely(binding.getRoot(), (String) resource.getData(), getResources().getString(R.string.connection));
        }
    }

    /**
     * Turns the open dialog into its loading state and sends the chosen player's booking id; the
     * outcome arrives in handleUiEvent as DELETE_PAX.
     */
    private void deletePlayer(int playerIndex) {
        if (TextHelper.hasItems(bookingDetails.getBookingList())) {
            if (uniqueRef == null) {
                uniqueRef = "";
            }
            progressDialog.setLoading(true, "");
            viewModel.getValue().deletePax(bookingDetails.getBookingList().get(0).getPlayerList().get(playerIndex).getBookingId(), uniqueRef);
        }
    }
}
