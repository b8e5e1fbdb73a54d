package app.countrypicker;

import com.wasl.viya.app.R;

public final class AttrIds {
    /**
     * The search bar's open and close animations.
     */
    public static final int firstAttrId = R.anim.country_search_in;
    public static final int secondAttrId = R.anim.country_search_out;
}
