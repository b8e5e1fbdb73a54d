/*
 * Gson wrapper that maps the JSON array countryModelList to the list returned by getCountryModels;
 * the list is null if that key is missing.
 */
package app.countrypicker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryList {
    @Expose
    @SerializedName("countryModelList")
    private List<CountryModel> countryModelArrayList;

    public List<CountryModel> getCountryModels() {
        return countryModelArrayList;
    }
}
