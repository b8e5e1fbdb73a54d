/*
 * Maps each view the country picker code looks up onto an id in the app's R. The constants are
 * plain ints fixed at build time, so a renamed or deleted layout id shows up as a compile error on
 * its line here.
 */
package app.countrypicker;

import com.wasl.viya.app.R;

/**
 * View ids of the country picker screen and of its country row.
 */
public final class ViewIds {
    /**
     * The upper block names views of the picker screen: the shimmer placeholder, the title and
     * search bars, the search controls, the list and the empty-result view.
     */
    public static final int SHIMMER_LAYOUT = R.id.country_shimmer;
    public static final int TITLE_BAR = R.id.country_title_bar;
    public static final int SEARCH_BAR = R.id.country_search_bar;
    public static final int OPEN_SEARCH_BUTTON = R.id.country_open_search;
    public static final int CLOSE_SEARCH_BUTTON = R.id.country_close_search;
    public static final int CLEAR_BUTTON = R.id.country_clear_search;
    public static final int SEARCH_INPUT = R.id.country_search_input;
    public static final int RECYCLER_VIEW = R.id.country_recycler;
    public static final int NO_RESULTS_VIEW = R.id.country_no_results;
    /**
     * From here on the ids belong to one country row. Despite the lowercase names, they are the
     * same kind of R.id value as the ones above.
     */
    public static final int container = R.id.country_item_container;
    public static final int headerText = R.id.country_item_header;
    public static final int flagImage = R.id.country_item_flag;
    public static final int nameText = R.id.country_item_name;
    public static final int secondaryNameText = R.id.country_item_secondary_name;
    public static final int codeText = R.id.country_item_code;
    public static final int dialCodeText = R.id.country_item_dial_code;
}
