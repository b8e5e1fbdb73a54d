/*
 * Shows a searchable list of tournaments grouped into sections. The user can narrow it by course
 * through a filter dialog, and tapping a tournament opens its details. setupViews binds the
 * Koin-provided view model, subscribes to its UI events and network responses, and then requests
 * the list. A TOURNAMENT_LIST success is cached as the response, its section titles, a section map
 * and the map's keys; a new adapter is built from them. Search text, course filters and the cancel
 * action all work on that cached state. setUiState drives the screen by writing visibility values
 * into the view model, which the layout binding reads.
 */
package com.welriza.viya.tournament.booking.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.FragmentNavigator;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.application.base.BaseFragment;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.common.StatusData;
import com.welriza.viya.core.network.Resource;
import com.welriza.viya.booking.model4.CourseListResponse;
import com.welriza.viya.databinding.SearchBinding4;
import com.welriza.viya.firebase.TournamentAnalytics;
import com.welriza.viya.golf.tournament.presentation.view.adapter.TournamentListAdapter;
import com.welriza.viya.golf.tournament.presentation.view.adapter.TournamentListChildAdapter;
import com.welriza.viya.home.presentation.view.activity.HomeActivity;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.viewmodel.TournamentListViewModel;
import com.welriza.viya.util.alertDialog.FilterDialog;
import com.welriza.viya.util.alertDialog.adapter.FilterAdapter;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * Implements four callback interfaces, so the adapter, its child rows, the filter dialog and the
 * back button all call back into this one fragment.
 */
public class TournamentListFragment extends BaseFragment implements TournamentListAdapter.SearchResultListener, View.OnClickListener, FilterAdapter.FilterClickListner, TournamentListChildAdapter.ClickListener {

    private SearchBinding4 binding;
    private TournamentListAdapter adapter;
    private Activity activity;
    /**
     * Only one filter dialog is kept at a time; it is dismissed and set to null before a
     * replacement is shown and whenever a filter is picked.
     */
    private FilterDialog filterDialog;
    /**
     * Cached course list for the filter dialog; once it is set, later filter clicks reopen the
     * dialog without another request.
     */
    private CourseListResponse filterResponse;
    /**
     * Last successful tournament list response; the cancel action rebuilds the list from it and
     * onTournamentClick reads its handicap range.
     */
    private TournamentListResponse tournamentResponse;
    /**
     * The view model is resolved from Koin on the first getValue() call, and that same instance is
     * returned on every later call.
     */
    private Lazy<TournamentListViewModel> viewModelLazy = KoinJavaComponent.inject(TournamentListViewModel.class);
    /**
     * Maps each section key to its tournaments; it is built on a list success and rebuilt from
     * sectionTitles when search is cancelled.
     */
    private Map<String, List<TournamentListResponse.TournamentItem>> tournamentsBySection;
    /**
     * Keys copied from tournamentsBySection in its iteration order and passed to the adapter with
     * the map.
     */
    private List<String> sectionKeys;
    /**
     * Section titles from the view model, kept in reversed order after each list success.
     */
    private List<String> sectionTitles;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupExtras and setupViews run, because setupViews reads
        // and writes it directly.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        setupExtras();
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onResultsCount(int count) {
        if (count > 0) {
            setUiState(ResultStatus.ON_SHOW_DATA, "");
        } else {
            setUiState(ResultStatus.SEARCH_SCREEN_ERROR, ViyaApp.getInstance().getString(R.string.no_new_tournament_available));
        }
    }

    @Override
    public void onFilterSelected(int position) {
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }

        // Position -1 means the filter was cleared: instead of filtering, a new adapter is built
        // from the cached map, keys and response, which also drops any search filtering applied to
        // the old adapter.
        if (position == -1) {
            setUiState(ResultStatus.ON_SHOW_DATA, "");
            showTournamentList(tournamentsBySection, sectionKeys, tournamentResponse);
            TournamentAnalytics.trackTournamentFilter(activity, "Tmnt_Filters", "TournamentListingScreen",
                    TournamentListFragment.class.getSimpleName(), "", activity.getString(R.string.filter_no));
        } else {
            // The position indexes the same course list that showFilterDialog handed to the
            // dialog, and the adapter is filtered by that course's id. With no adapter, nothing is
            // tracked or filtered.
            String filterName = filterResponse.getCourses().get(position).getCourseName();
            if (adapter != null) {
                TournamentAnalytics.trackTournamentFilter(activity, "Tmnt_Filters", "TournamentListingScreen",
                        TournamentListFragment.class.getSimpleName(), filterName, getString(R.string.filter_yes));
                adapter.getFilter().filter(filterResponse.getCourses().get(position).getCourseId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view model's disposables when the view is torn down.
        if (viewModelLazy.getValue().disposables != null) {
            viewModelLazy.getValue().disposables.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Arguments are emptied and dropped on every pause, so getArguments() returns null after
        // the fragment has paused once.
        if (getArguments() != null) {
            getArguments().clear();
            setArguments(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back container is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.backConstraint) {
            activity.onBackPressed();
        }
    }

    protected int getLayoutResId() {
        return R.layout.fragment_tournament_list;
    }

    /**
     * Empty hook called from onCreateView after inflation; subclasses can override it.
     */
    protected void setupExtras() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes a fixed state value to HomeActivity's static setter each time the view is
        // created.
        HomeActivity.setStateAction(11);
    }

    protected void setupViews() {
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModelLazy.getValue());

        // The small loading bar starts hidden; setLoading shows it only for requests other than
        // the tournament list.
        binding.loadingBar.setVisibility(View.GONE);

        if (viewModelLazy.getValue().getUiEvents().hasObservers()) {
            viewModelLazy.getValue().getUiEvents().removeObservers(this);
        } else {
            observeEvents();
        }

        if (viewModelLazy != null && viewModelLazy.getValue().getResponses().hasObservers()) {
            viewModelLazy.getValue().getResponses().removeObservers(this);
        } else {
            observeTournaments();
        }

        // Every keystroke filters the current adapter, and each edit logs a search event flagged
        // yes or no depending on whether the field still has text.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (TournamentListFragment.this.adapter != null) {
                    TournamentListFragment.this.adapter.filterTournaments(sequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextHelper.isNonEmpty(editable.toString())) {
                    TournamentAnalytics.trackTournamentFilter(TournamentListFragment.this.activity, "Tmnt_Search", "TournamentListingScreen",
                            TournamentListFragment.class.getSimpleName(), editable.toString(), TournamentListFragment.this.activity.getString(R.string.search_yes));
                } else {
                    TournamentAnalytics.trackTournamentFilter(TournamentListFragment.this.activity, "Tmnt_Search", "TournamentListingScreen",
                            TournamentListFragment.class.getSimpleName(), editable.toString(), TournamentListFragment.this.activity.getString(R.string.search_no));
                }
            }
        });

        // The list is requested last, after the observers and the text watcher are in place.
        viewModelLazy.getValue().loadTournamentList();
    }

    private void observeTournaments() {
        // observeForever is not tied to the fragment's lifecycle, so responses are handled
        // whatever state the view is in.
        viewModelLazy.getValue().getResponses().observeForever(this::handleNetworkResponse);
    }

    private void observeEvents() {
        viewModelLazy.getValue().getUiEvents().observeForever(this::handleViewEvent);
    }

    private void handleViewEvent(StatusData event) {
        switch (event.getStatus()) {
            case CLICK_CANCEL:
                // Cancel only acts when there is search text. setText("") triggers onTextChanged
                // with an empty sequence, which filters the adapter with empty text and then logs
                // a search_no event.
                if (!binding.searchInput.getText().toString().isEmpty()) {
                    TournamentAnalytics.trackTournamentFilter(activity, "Tmnt_Search_Cancel", "TournamentListingScreen",
                            TournamentListFragment.class.getSimpleName(), null, null);

                    binding.searchInput.setText("");
                    //Hide Keyboard
                    UiHelper.hideKeyboard(activity);

                    // Rebuild the list from the cached response, or reload it when there is none
                    if (tournamentResponse != null && TextHelper.hasItems(tournamentResponse.getTournamentList())) {
                        // The map is rebuilt from the already reversed sectionTitles, while
                        // sectionKeys is reused from the last list success.
                        tournamentsBySection = viewModelLazy.getValue().getFilterMap(sectionTitles, tournamentResponse);
                        setUiState(ResultStatus.ON_SHOW_DATA, "");
                        showTournamentList(tournamentsBySection, sectionKeys, tournamentResponse);
                    } else {
                        viewModelLazy.getValue().loadTournamentList();
                    }
                }
                break;

            case CLICK_FILTER:
                // The first filter click fetches the courses; the FILTER_LIST success branch then
                // caches them and opens the dialog.
                if (filterResponse == null) {
                    viewModelLazy.getValue().loadFilterList();
                } else {
                    showFilterDialog(filterResponse);
                }
                break;

            case NO_INTERNET:
                setUiState(ResultStatus.ON_SHOW_NO_INTERNET, ViyaApp.getInstance().getString(R.string.internet_check));
                break;
        }
    }

    private void handleNetworkResponse(Resource response) {
        switch (response.getStatus()) {
            case LOADING:
                // Only the tournament list uses the shimmer; other requests show the small loading
                // bar, which a FILTER_LIST success or failure hides again.
                if (response.getError() == ResultStatus.TOURNAMENT_LIST) {
                    setUiState(ResultStatus.ON_SHOW_SHIMMER, "");
                } else {
                    setLoading(true);
                }
                break;

            case AUTH_FAIL:
                // Passes the request type to refreshAndRetry so the view model knows which request
                // to repeat.
                viewModelLazy.getValue().refreshAndRetry(response.getError());
                break;

            case SUCCESS:
                // Both request types switch the screen to its data state before branching on type.
                setUiState(ResultStatus.ON_SHOW_DATA, "");
                if (response.getError() == ResultStatus.TOURNAMENT_LIST) {
                    tournamentResponse = (TournamentListResponse) response.getData();
                    sectionTitles = viewModelLazy.getValue().getFilterList(tournamentResponse);
                    // Reverses the returned title list in place; for example, titles A, B, C
                    // become C, B, A before the map is built from them.
                    Collections.reverse(sectionTitles);

                    tournamentsBySection = viewModelLazy.getValue().getFilterMap(sectionTitles, tournamentResponse);

                    // Keys are copied in whatever order the map returned by getFilterMap iterates
                    // them.
                    sectionKeys = new ArrayList<>();
                    for (String key : tournamentsBySection.keySet()) {
                        sectionKeys.add(key);
                    }

                    showTournamentList(tournamentsBySection, sectionKeys, tournamentResponse);

                } else if (response.getError() == ResultStatus.FILTER_LIST) {
                    // A FILTER_LIST result, success or failure, is the point where the loading bar
                    // started in LOADING is hidden again.
                    setLoading(false);
                    filterResponse = (CourseListResponse) response.getData();
                    showFilterDialog(filterResponse);
                }
                break;

            case FAIL:
                // A failed tournament list load shows the generic error message; only a failed
                // filter load also hides the loading bar.
                if (response.getError() == ResultStatus.FILTER_LIST) setLoading(false);
                setUiState(ResultStatus.ON_SHOW_ERROR, ViyaApp.getInstance().getString(R.string.default_error));
                break;

            case FAIL_400:
                if (response.getError() == ResultStatus.FILTER_LIST) setLoading(false);
                // For FAIL_400 the response data is cast to String and shown as the error message.
                setUiState(ResultStatus.ON_SHOW_ERROR, (String) response.getData());
                break;

            default:
                if (response.getError() == ResultStatus.FILTER_LIST) setLoading(false);
                // Any other status shows the response data's toString() as the message.
                setUiState(ResultStatus.ON_SHOW_ERROR, response.getData().toString());
                break;
        }
    }

    private void showTournamentList(Map<String, List<TournamentListResponse.TournamentItem>> map, List<String> sectionKeys, TournamentListResponse tournamentResponse) {
        // A new adapter is created on each call rather than updating the existing one; this
        // fragment serves as both its child click listener and its search result listener.
        adapter = new TournamentListAdapter(map, sectionKeys, tournamentResponse, activity, this);
        adapter.setSearchResultListener(this);
        binding.resultList.setLayoutManager(new LinearLayoutManager(activity));
        binding.resultList.setAdapter(adapter);
    }

    /**
     * Error states leave the search field's enabled flag unchanged; only the data and shimmer
     * states set it. progressVisibility stays VISIBLE for data, shimmer and search-error states
     * and is GONE for the error and no-internet states. Any status not listed changes nothing.
     */
    private void setUiState(ResultStatus status, String description) {
        switch (status) {
            case ON_SHOW_DATA:
                binding.searchInput.setEnabled(true);
                viewModelLazy.getValue().filterVisibility.setValue(View.GONE);
                viewModelLazy.getValue().tournamentVisibility.setValue(View.VISIBLE);
                viewModelLazy.getValue().progressVisibility.setValue(View.VISIBLE);
                viewModelLazy.getValue().emptyVisibility.setValue(View.GONE);
                break;
            case ON_SHOW_SHIMMER:
                binding.searchInput.setEnabled(false);
                viewModelLazy.getValue().filterVisibility.setValue(View.VISIBLE);
                viewModelLazy.getValue().tournamentVisibility.setValue(View.GONE);
                viewModelLazy.getValue().progressVisibility.setValue(View.VISIBLE);
                viewModelLazy.getValue().emptyVisibility.setValue(View.GONE);
                break;

            case SEARCH_SCREEN_ERROR:
                viewModelLazy.getValue().filterVisibility.setValue(View.GONE);
                viewModelLazy.getValue().tournamentVisibility.setValue(View.GONE);
                viewModelLazy.getValue().progressVisibility.setValue(View.VISIBLE);
                viewModelLazy.getValue().emptyVisibility.setValue(View.VISIBLE);
                binding.emptyInclude.label.setText(description);
                break;

            case ON_SHOW_ERROR:
                viewModelLazy.getValue().filterVisibility.setValue(View.GONE);
                viewModelLazy.getValue().tournamentVisibility.setValue(View.GONE);
                viewModelLazy.getValue().progressVisibility.setValue(View.GONE);
                viewModelLazy.getValue().emptyVisibility.setValue(View.VISIBLE);
                binding.emptyInclude.label.setText(description);
                break;

            case ON_SHOW_NO_INTERNET:
                viewModelLazy.getValue().filterVisibility.setValue(View.GONE);
                viewModelLazy.getValue().tournamentVisibility.setValue(View.GONE);
                viewModelLazy.getValue().emptyVisibility.setValue(View.VISIBLE);
                viewModelLazy.getValue().progressVisibility.setValue(View.GONE);
                binding.emptyInclude.label.setText(description);
                break;

        }
    }

    private void showFilterDialog(CourseListResponse filterResponse) {
        // Dismissing the previous dialog first ensures only one filter dialog is on screen.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
        filterDialog = new FilterDialog(activity, filterResponse.getCourses(), this, "tournament");
        filterDialog.show();
    }

    /**
     * The clear icon is set INVISIBLE rather than GONE while loading, so it keeps its space in the
     * layout.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.clearIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.loadingBar.setVisibility(View.GONE);
            binding.clearIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTournamentClick(TournamentListResponse.TournamentItem tournamentItem) {
        TournamentAnalytics.trackTournamentButton(activity, "Tmnt_Click_Tournament", "TournamentListingScreen",
                TournamentListFragment.class.getSimpleName(), tournamentItem, null, null);

        Bundle bundle = new Bundle();
        bundle.putParcelable("tournament_obj", tournamentItem);
        // The handicap range is read from the cached tournamentResponse, not from the clicked
        // item, and is parsed to a double for the details screen.
        bundle.putDouble("HANDICAP_VALUE", FormatUtils.INSTANCE.parseDouble(tournamentResponse.getHandiCapRange()));

        Fragment fragment = new TournamentDetailsFragment();
        fragment.setArguments(bundle);
        // The details fragment replaces the content of home_container, carrying the tournament and
        // handicap value as arguments.
        FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3);
    }
}
