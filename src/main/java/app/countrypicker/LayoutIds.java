/*
 * Exposes the country row layout and search screen layout as constants.
 */
package app.countrypicker;

import com.wasl.viya.app.R;

public final class LayoutIds {
    public static final int itemLayoutId = R.layout.country_item;
    public static final int secondLayoutId = R.layout.activity_search_country;
}
