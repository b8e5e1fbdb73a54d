package app.countrypicker;

public final class AttrIds {
    /**
     * Raw attribute ids as compile-time constants; they must match the generated resource table.
     */
    public static final int firstAttrId = 2130772023;
    public static final int secondAttrId = 2130772024;
}
