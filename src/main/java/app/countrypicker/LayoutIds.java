package app.countrypicker;

public final class LayoutIds {
    /**
     * Inflated for each country row by the adapter; must name a layout containing every ViewIds
     * view.
     */
    public static final int itemLayoutId = 2131558612;
    public static final int secondLayoutId = 2131558785;
}
