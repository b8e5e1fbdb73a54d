package app.countrypicker.main.picker.util.builder;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Scanner;

import app.countrypicker.StringIds;
import app.countrypicker.model.CountryList;
import app.countrypicker.model.CountryModel;

/**
 * Looks a country up by its ISO code in the picker's countries file, as the picker shows it: the model's index is its
 * flag drawable id (0 when there is none).
 */
public class CountryCodeBuilder {
    private final Context context;
    private String countryCode;
    private String language;

    public CountryCodeBuilder(Context context) {
        this.context = context;
    }

    public CountryCodeBuilder setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public CountryCodeBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * Null when the code is not in the file or the file can't be read.
     */
    public CountryModel build() {
        try (InputStream in = context.getAssets().open(context.getString(StringIds.ALL_COUNTRIES_FILE))) {
            JsonObject wrapper = new JsonObject();
            wrapper.add(context.getString(StringIds.COUNTRIES_KEY),
                    JsonParser.parseString(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()));
            for (CountryModel country : new Gson().fromJson(wrapper, CountryList.class).getCountryModels()) {
                if (country.getCountryCode().equalsIgnoreCase(countryCode)) {
                    country.setIndex(context.getResources().getIdentifier(
                            country.getFlagCode().toLowerCase(Locale.ROOT), "drawable", context.getPackageName()));
                    return country;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
