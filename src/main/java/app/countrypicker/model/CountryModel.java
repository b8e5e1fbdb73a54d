/*
 * Holds one country as Gson reads it from JSON, with SerializedName mapping English and Arabic
 * names, country code, dial code and flag code to snake_case keys. The index field has no JSON
 * mapping. The country adapter overwrites it with the flag drawable id each time it binds the row.
 * Serializable lets instances go through Java serialization.
 */
package app.countrypicker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryModel implements Serializable {
    @Expose
    @SerializedName("name_en")
    private String nameEn;

    @Expose
    @SerializedName("name_ar")
    private String nameAr;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("dial_code")
    private String dialCode;

    @Expose
    @SerializedName("flag_code")
    private String flagCode;

    /**
     * Gson does not read this field, so it stays 0 after parsing until setIndex is called.
     */
    private int index=0;

    public String getCountryCode() {
        return countryCode;
    }

    public int getIndex() {
        return index;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
