package com.tt.main.ttcountrypicker.callback;

import app.countrypicker.model.CountryModel;

/**
 * Receives the country row the user picked.
 */
public interface OnItemClickListener {
    void onItemClick(CountryModel countryModel);
}
