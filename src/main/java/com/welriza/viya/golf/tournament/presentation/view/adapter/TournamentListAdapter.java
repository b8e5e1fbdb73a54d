/*
 * Shows tournaments grouped by month. Each outer row is a yyyyMM key shown as MMM-yy, with a
 * nested list of that month's tournaments. filterTournaments searches names synchronously, and
 * getFilter matches course ids on a background thread. Both searches scan the full response, so a
 * new search replaces the last one. Each rebuilds month keys and groups through BookingUseCase,
 * resets keys, reports the group count and redraws. An empty name query restores the grouping
 * given at construction.
 */
package com.welriza.viya.golf.tournament.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.RecyclerTitleBinding;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.tournament.booking.detail.TournamentListFragment;
import com.welriza.viya.tournament.booking.usecase.BookingUseCase;
import com.welriza.viya.decoration.DividerItemDecoration;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;

public class TournamentListAdapter extends RecyclerView.Adapter<TournamentListAdapter.TournamentViewHolder> implements Filterable {

    /**
     * Must be set through setSearchResultListener before either search runs, since both call it
     * without a null check.
     */
    private SearchResultListener searchResultListener;
    /**
     * Grouping and keys passed to the constructor, restored by an empty name query; the same
     * objects start as the current state, not copies.
     */
    private Map<String, List<TournamentListResponse.TournamentItem>> originalMap;

    private Map<String, List<TournamentListResponse.TournamentItem>> filteredMap; // Filtered map
    private Context context;

    private TournamentListResponse tournamentData;
    private List<String> filteredKeys;
    /**
     * Decides row count and order, and onBindViewHolder looks each key up in filteredMap. After a
     * search the order is the iteration order of the map's key set, not of the month list.
     */
    private List<String> keys;
    private List<String> originalKeys;
    private TournamentListChildAdapter.ClickListener clickListener;

    /**
     * Resolved from Koin lazily, on the first getValue().
     */
    private Lazy<BookingUseCase> filterService= KoinJavaComponent.inject(BookingUseCase.class);
    /**
     * Replaced on every bind, so it refers only to the adapter of the most recently bound row.
     */
    TournamentListChildAdapter childAdapter;

    public TournamentListAdapter(Map<String, List<TournamentListResponse.TournamentItem>> groupedItems,
                                 List<String> expiryDates,
                                 TournamentListResponse data, Context context, TournamentListChildAdapter.ClickListener clickListener) {
        this.originalMap = groupedItems;
        this.filteredMap = groupedItems;
        this.context = context;
        this.keys = expiryDates;
        this.originalKeys = expiryDates;
        this.tournamentData = data;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public TournamentListAdapter.TournamentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tournamet_list, parent, false);

        return new TournamentViewHolder(binding);
    }

    /**
     * Copies the map's keys into a new list in the map's iteration order.
     */
    private List<String> extractKeys(Map<String, List<TournamentListResponse.TournamentItem>> map) {
        List<String> keys = new ArrayList<>();
        for (String key : map.keySet()) {
            keys.add(key);
        }
        return keys;
    }

    public void filterTournaments(CharSequence query) {

        String filterString = query.toString();
        if(filterString !=null){
            if (filterString.isEmpty()) {
                filteredMap = originalMap;
                keys = originalKeys;
            } else {
                // Matching is a case-insensitive substring test on the tournament name in the
                // default locale, so "cup" matches "Winter Cup"; items with an empty name are
                // skipped.
                List<TournamentListResponse.TournamentItem> filteredItems = new ArrayList<>();

                // Scans the full response, not the current filteredMap, so a name search discards
                // any course filter in effect.
                if(tournamentData!=null && TextHelper.hasItems(tournamentData.getTournamentList())){
                    for (TournamentListResponse.TournamentItem item : tournamentData.getTournamentList()) {
                        if(TextHelper.isNonEmpty(item.getTournamentName())){
                            if (item.getTournamentName().toLowerCase(Locale.getDefault()).contains(filterString.toLowerCase(Locale.getDefault()))) {
                                filteredItems.add(item);
                            }
                        }
                    }
                }

                if(TextHelper.hasItems(filteredItems)){
                    TournamentListResponse tournamentListResponse= new TournamentListResponse();
                    tournamentListResponse.setTournamentList(filteredItems);

                    // Month keys come from the injected use case, while the grouping on the next
                    // line uses a newly constructed BookingUseCase.
                    filteredKeys=filterService.getValue().getExpiryMonths(tournamentListResponse);
                    this.filteredMap =new BookingUseCase().groupSlotsByMonth(filteredKeys,tournamentListResponse);
                    keys=extractKeys(this.filteredMap);
                }else {
                    if(filteredMap!=null){
                        // a fresh empty map, so the original grouping survives a search without matches
                        filteredMap = new HashMap<>();
                        keys = new ArrayList<>();
                    }
                }
            }
            // Reports month groups, not tournaments: three matches spread over two months report
            // 2.
            if(filteredMap!=null){
                searchResultListener.onResultsCount(filteredMap.size());
            }

            notifyDataSetChanged();

        }

    }


    @Override
    public void onBindViewHolder(@NonNull TournamentListAdapter.TournamentViewHolder holder, int position) {

        // Converts a yyyyMM key to MMM-yy, so a March key in 2024 shows as Mar-24 (month name
        // depends on locale).
        holder.binding.titleText.setText(DateUtils2.convertDate("MMM-yy","yyyyMM",keys.get(position)));

        // A month with no items keeps its header row but hides the nested list.
        if(TextHelper.hasItems(filteredMap.get(keys.get(position)))){
            holder.binding.recyclerView.setVisibility(View.VISIBLE);

            // A new child adapter and layout manager are created on each bind; the divider is
            // added once per holder, so rebinding does not stack decorations.
            childAdapter = new TournamentListChildAdapter(filteredMap.get(keys.get(position)),clickListener);
            holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.binding.recyclerView.setAdapter(childAdapter);

        }else{
            holder.binding.recyclerView.setVisibility(View.GONE);
        }

    }

    public void setSearchResultListener(TournamentListFragment courseList){
        this.searchResultListener=courseList;
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The course query matches the whole course id through equalsIgnoreCase, so case
                // is ignored but a partial id does not match.
                String filterPattern = charSequence.toString().toLowerCase(Locale.getDefault());

                Map<String, List<TournamentListResponse.TournamentItem>> resultMap;
                if(filterPattern != null){

                    // keeps only the tournaments played on the given course
                    List<TournamentListResponse.TournamentItem> filteredList = new ArrayList<>();

                    // Runs on a worker thread over the full response; an item whose getCourseID()
                    // returns null throws a NullPointerException here.
                    for (TournamentListResponse.TournamentItem item : tournamentData.getTournamentList()) {
                        if (item.getCourseID().equalsIgnoreCase(filterPattern)) {
                            filteredList.add(item);
                        }
                    }

                    TournamentListResponse tournamentListResponse= new TournamentListResponse();
                    tournamentListResponse.setTournamentList(filteredList);

                    List<String> monthKeys=filterService.getValue().getExpiryMonths(tournamentListResponse);
                    resultMap =filterService.getValue().groupSlotsByMonth(monthKeys,tournamentListResponse);


                }else {
                    resultMap=originalMap;
                }

                FilterResults results = new FilterResults();

                results.values = resultMap;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; the cast holds because performFiltering stores only
                // this map type in values.
                filteredMap = (Map<String, List<TournamentListResponse.TournamentItem>>) filterResults.values;
                keys=extractKeys(filteredMap);
                searchResultListener.onResultsCount(filteredMap.size());
                notifyDataSetChanged();

            }
        };
    }

    public class TournamentViewHolder extends RecyclerView.ViewHolder{
        RecyclerTitleBinding binding;

        public TournamentViewHolder(@NonNull RecyclerTitleBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // Added once per view holder, so recycled holders keep a single divider.
            binding.recyclerView.addItemDecoration(new DividerItemDecoration());

        }

    }

    /**
     * Receives the number of month groups after each search.
     */
    public interface SearchResultListener {
        void onResultsCount(int count);
    }


}
