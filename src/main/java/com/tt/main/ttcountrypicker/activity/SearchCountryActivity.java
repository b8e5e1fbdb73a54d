/*
 * Shows a searchable, sorted list of countries and returns the tapped one to the caller. On
 * creation it reads two JSON country assets on an RxJava io thread while a shimmer placeholder is
 * shown, then sorts them and keeps a full copy. Typed text filters that copy into a separate
 * result list, and both lists are shown by copying them into the one list the adapter was built
 * with. The title bar and search bar swap with an animation, and the close button either collapses
 * search or finishes the activity. A tap on a row puts the country model on the launching intent
 * and finishes with result code 200.
 */
package com.tt.main.ttcountrypicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.tt.main.ttcountrypicker.callback.OnItemClickListener;

import app.countrypicker.AttrIds;
import app.countrypicker.LayoutIds;
import app.countrypicker.StringIds;
import app.countrypicker.ViewIds;
import app.countrypicker.adapter.CountryAdapter;
import app.countrypicker.model.CountryList;
import app.countrypicker.model.CountryModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCountryActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    private EditText searchInput;
    private LinearLayout clearButton;
    private RecyclerView recyclerView;
    private CountryAdapter adapter;
    private LinearLayout titleBar;
    private LinearLayout searchBar;
    private TextView noResultsView;
    private String countryLang = "EN";
    private boolean isRtl = false;
    private boolean twoWayList = false;
    /**
     * Backing list handed to the adapter; the other lists are shown only by copying their contents
     * in here.
     */
    private List<CountryModel> displayedCountries = new ArrayList<>();
    /**
     * Results of the current search; cleared before each new filter pass because filterCountries
     * only appends.
     */
    private List<CountryModel> matchingCountries = new ArrayList<>();
    /**
     * Full sorted snapshot filled once by sortCountries, used to restore the list after a search
     * is cleared.
     */
    private List<CountryModel> allCountries = new ArrayList<>();
    Gson gson;
    ShimmerFrameLayout shimmerLayout;
    private Disposable loadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default locale set here is the one toLowerCase uses in search matching, while the
        // resource configuration below is fixed to Locale.US.
        Locale myLocale = new Locale(getString(StringIds.LANGUAGE_CODE), getString(StringIds.COUNTRY_CODE));
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = Locale.US;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        setContentView(LayoutIds.secondLayoutId);

        // Language and two-way flags come from the launching intent; without extras the language
        // stays "EN" and the flag false.
        if (getIntent().getStringExtra("COUNTRY_LANG") != null) {
            countryLang = getIntent().getStringExtra("COUNTRY_LANG");
        }
        twoWayList = getIntent().getBooleanExtra("IS_TWO_WAY_LIST", false);
        if (countryLang != null && countryLang.equalsIgnoreCase(getString(StringIds.DEFAULT_LANG))) {
            isRtl = false;
        }

        // Order matters: views must exist before the adapter is attached, and the adapter must
        // exist before loading, because loadCountries calls setSelectedIndex on it.
        initViews();
        setupRecyclerView();
        subscribeToData();
    }

    /**
     * Needs a focused view for its window token; with no focus, or no input service, nothing
     * happens.
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onStart() {
        // Runs before super.onStart so a keyboard left open from the previous screen is dismissed.
        hideKeyboard(this);
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the load callback from touching views after the activity is gone.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Expects both assets already appended to displayedCountries; the sorted result is then also
     * copied into allCountries.
     */
    private void sortCountries() {
        Collections.sort(displayedCountries, new CountryComparator());
        allCountries.addAll(displayedCountries);
    }

    /**
     * Puts the pinned country code first, then orders by English name ignoring case; with pinned
     * "SA", SA comes before AE, and "albania" sorts before "Algeria".
     */
    public class CountryComparator implements Comparator<CountryModel> {

        @Override
        public int compare(CountryModel o1, CountryModel o2) {
            String pinned = getString(StringIds.PINNED_COUNTRY_CODE);
            boolean p1 = o1.getCountryCode().equalsIgnoreCase(pinned);
            boolean p2 = o2.getCountryCode().equalsIgnoreCase(pinned);
            // Only when exactly one side is pinned does pinning decide; otherwise the names do.
            if (p1 != p2) {
                return p1 ? -1 : 1;
            }
            return o1.getNameEn().compareToIgnoreCase(o2.getNameEn());
        }
    }

    /**
     * Appends the default-countries asset after whatever loadCountries already added; nothing
     * removes entries found in both files.
     */
    private void loadDefaultCountries() {

        JSONObject jsonObject=new JSONObject();
        try {
            // The asset is a bare JSON array, so it is wrapped in an object under COUNTRIES_KEY to
            // match the CountryList shape Gson expects.
            JSONArray jsonArray = new JSONArray(readAsset(getString(StringIds.DEFAULT_COUNTRIES_FILE)));
            jsonObject.put(getString(StringIds.COUNTRIES_KEY), jsonArray);
            if (gson == null) {
                gson = new Gson();
            }
            CountryList countryList = gson
                    .fromJson(String.valueOf(jsonObject), CountryList.class);
            displayedCountries.addAll(countryList.getCountryModels());

        } catch (JSONException e) {
            Log.e("Error", e.getMessage());
        }

    }

    private void loadCountries() {
        JSONObject jsonObject=new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray(readAsset(getString(StringIds.ALL_COUNTRIES_FILE)));
            jsonObject.put(getString(StringIds.COUNTRIES_KEY), jsonArray);
            if (gson == null) {
                gson = new Gson();
            }
            CountryList countryList = gson
                    .fromJson(String.valueOf(jsonObject), CountryList.class);
            List<CountryModel> countryModels = countryList.getCountryModels();
            displayedCountries.addAll(countryModels);
            // Passes the number of entries read from the all-countries file, e.g. 200 entries
            // gives index 200.
            adapter.setSelectedIndex(countryModels.size());

        } catch (JSONException e) {
            Log.e("Error", e.getMessage());
        }
    }

    private void initViews() {
        shimmerLayout=findViewById(ViewIds.SHIMMER_LAYOUT);
        titleBar = findViewById(ViewIds.TITLE_BAR);
        searchBar = findViewById(ViewIds.SEARCH_BAR);
        findViewById(ViewIds.OPEN_SEARCH_BUTTON).setOnClickListener(this);

        recyclerView = findViewById(ViewIds.RECYCLER_VIEW);
        recyclerView.setNestedScrollingEnabled(true);
        noResultsView = findViewById(ViewIds.NO_RESULTS_VIEW);

        searchInput = findViewById(ViewIds.SEARCH_INPUT);
        searchInput.setOnClickListener(this);

        clearButton = findViewById(ViewIds.CLEAR_BUTTON);
        clearButton.setOnClickListener(this);
        findViewById(ViewIds.CLOSE_SEARCH_BUTTON).setOnClickListener(this);

        // Only afterTextChanged is used, so every edit, including setText(""), runs the search
        // logic.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchTextChanged(s.toString());
            }
        });
    }

    /**
     * Empty text hides the clear button and shows everything; one character shows the clear button
     * but still everything; two or more start a lowercased search, so "i" lists all and "in"
     * filters.
     */
    private void onSearchTextChanged(String query) {
        if (query.equalsIgnoreCase("")) {
            clearButton.setVisibility(View.INVISIBLE);
            showList(allCountries);
        } else if (query.length() >= 2) {
            searchCountries(query.toLowerCase(Locale.getDefault()));
        } else {
            clearButton.setVisibility(View.VISIBLE);
            showList(allCountries);
        }
    }

    private void resetSearch() {
        // setText("") below also triggers onSearchTextChanged(""), which shows the full list once
        // more before the explicit showList call.
        matchingCountries.clear();
        searchInput.setText("");
        hideKeyboard(this);
        showList(allCountries);
    }

    private void setupRecyclerView() {
        adapter = new CountryAdapter(SearchCountryActivity.this, displayedCountries, isRtl, twoWayList);
        adapter.setOnItemClickListener(SearchCountryActivity.this);

        LinearLayoutManager linearLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run after the search input has focus, since the keyboard is shown for the currently
     * focused view.
     */
    private static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && view != null) {
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Any earlier "no results" state is undone here by hiding that view and showing the list
     * again.
     */
    private void showList(List<CountryModel> list) {
        noResultsView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        displayedCountries.clear();
        displayedCountries.addAll(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * Appends matches to matchingCountries without clearing it, so callers clear first; the query
     * must already be lowercased.
     */
    public void filterCountries(String query) {
        for (CountryModel country : allCountries) {

            // Left-to-right mode matches the query inside the country code or English name, so
            // "in" hits code "IN", "India" and "Argentina"; otherwise only the Arabic name is
            // checked.
            if (!isRtl) {
                if (
                        (country.getCountryCode() != null && country.getCountryCode().toLowerCase(Locale.getDefault()).contains(query))
                                || (country.getNameEn() != null && country.getNameEn().toLowerCase(Locale.getDefault()).contains(query))) {
                    matchingCountries.add(country);
                }
            } else {
                if ((country.getNameAr() != null && country.getNameAr().toLowerCase(Locale.getDefault()).contains(query))) {
                    matchingCountries.add(country);

                }
            }


        }
    }

    public void searchCountries(String query) {
        matchingCountries.clear();

        clearButton.setVisibility(View.VISIBLE);

        filterCountries(query);

        // With no matches the list is hidden but displayedCountries keeps its previous contents.
        if (!matchingCountries.isEmpty()) {
            showList(matchingCountries);
        } else {
            noResultsView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(CountryModel countryModel) {
        // The launching intent is reused as the result, so its original extras travel back along
        // with RESULT_MODEL.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("RESULT_MODEL", countryModel);
        setResult(200, returnIntent);
        finish();
    }

    /**
     * Sizes the buffer from available() and reads once; on an IOException it logs and returns
     * null.
     */
    public String readAsset(String fileName) {
        try {
            InputStream inputStream = getAssets().open(fileName);

            int size = inputStream.available();
            byte[] buffer = new byte[size];

            inputStream.read(buffer);

            inputStream.close();

            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("IO exception", e.getMessage());
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();

        if (itemId == ViewIds.CLEAR_BUTTON) {
            resetSearch();
        } else if (itemId == ViewIds.OPEN_SEARCH_BUTTON) {
            titleBar.setVisibility(View.GONE);
            searchBar.setVisibility(View.VISIBLE);

            // The two animation ids are swapped between opening and closing, and swapped again
            // when isRtl is set.
            Animation anim = isRtl ? AnimationUtils.loadAnimation(this, AttrIds.secondAttrId) :
                    AnimationUtils.loadAnimation(this, AttrIds.firstAttrId);
            anim.setDuration(300);
            searchBar.startAnimation(anim);
            // Focus, clearing and the keyboard wait for the slide to end, so the keyboard appears
            // for the search input once it is in place.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    searchInput.requestFocus();
                    searchInput.setText("");
                    showKeyboard(SearchCountryActivity.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (itemId == ViewIds.CLOSE_SEARCH_BUTTON) {
            // A focused search input means search is open, so the first press collapses it; a
            // press without that focus closes the screen.
            if (searchInput.isFocused()) {
                hideKeyboard(this);
                searchBar.setVisibility(View.GONE);
                titleBar.setVisibility(View.VISIBLE);

                Animation anim = isRtl ? AnimationUtils.loadAnimation(this, AttrIds.firstAttrId) :
                        AnimationUtils.loadAnimation(this, AttrIds.secondAttrId);
                anim.setDuration(300);
                titleBar.startAnimation(anim);

                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing waits until the title bar animation finishes, so the list
                        // refills after the bar swap.
                        resetSearch();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * Runs on the io thread: the one-second sleep keeps the shimmer up at least that long, then
     * all countries, then defaults, then sorting.
     */
    private void loadInBackground(SingleEmitter emitter) throws Exception{

        try {
            Thread.sleep(1000);

            loadCountries();
            loadDefaultCountries();
            sortCountries();

            emitter.onSuccess(true);

        }catch (Exception exception){
            // tryOnError is used so an error after disposal does not throw out of the emitter.
            emitter.tryOnError(exception);
        }

    }
    private void subscribeToData() {
        // The list stays hidden until loading succeeds; on error the observer only logs, so the
        // shimmer keeps running and the list stays hidden.
        recyclerView.setVisibility(View.GONE);
        if (!shimmerLayout.isShimmerStarted()) {
            shimmerLayout.startShimmer();
        }
        loadDisposable = Single.<Boolean>create(emitter -> loadInBackground(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError",e.getMessage());
                    }

                    @Override
                    public void onSuccess(Boolean event) {
                        // Loading filled displayedCountries in place, so the adapter only needs to
                        // be told to redraw.
                        adapter.notifyDataSetChanged();
                        if (shimmerLayout.getVisibility() == View.VISIBLE) {
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(View.GONE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                });
    }



}
