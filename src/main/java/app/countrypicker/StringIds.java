package app.countrypicker;

import com.wasl.viya.app.R;

/**
 * String resources of the country picker: the countries files in the assets, the JSON key they are read under,
 * the locale and the list headers.
 */
public final class StringIds {
    public static final int COUNTRIES_KEY = R.string.country_picker_countries_key;
    public static final int ALL_COUNTRIES_FILE = R.string.country_picker_all_countries_file;
    public static final int DEFAULT_COUNTRIES_FILE = R.string.country_picker_default_countries_file;
    public static final int LANGUAGE_CODE = R.string.country_picker_language_code;
    public static final int COUNTRY_CODE = R.string.country_picker_country_code;
    public static final int DEFAULT_LANG = R.string.country_picker_default_lang;
    public static final int PINNED_COUNTRY_CODE = R.string.country_picker_pinned_country_code;
    public static final int firstItemHeader = R.string.country_picker_all_countries;
    public static final int selectedItemHeader = R.string.country_picker_frequent_countries;
}
