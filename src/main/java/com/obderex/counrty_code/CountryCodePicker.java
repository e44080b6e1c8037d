package com.obderex.counrty_code;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.obderex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected country as "IN +91". A tap opens a list of the countries shipped in
 * R.array.ccp_countries (entries "ISO|Name|dial code", e.g. "IN|India|91") to pick another one.
 */
public class CountryCodePicker extends AppCompatTextView {

    /** One entry of R.array.ccp_countries. */
    public static class Country {
        /** ISO 3166 alpha-2 code in upper case, e.g. "IN". */
        public final String nameCode;
        public final String name;
        /** Dial code without "+", e.g. "91". */
        public final String phoneCode;

        Country(String nameCode, String name, String phoneCode) {
            this.nameCode = nameCode;
            this.name = name;
            this.phoneCode = phoneCode;
        }
    }

    private static final String DEFAULT_NAME_CODE = "IN";

    private final List<Country> countries = new ArrayList<>();
    private Country selectedCountry;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String entry : context.getResources().getStringArray(R.array.ccp_countries)) {
            String[] parts = entry.split("\\|");
            if (parts.length == 3) {
                countries.add(new Country(parts[0].trim().toUpperCase(), parts[1].trim(), parts[2].trim()));
            }
        }
        // Default: India, else the first entry
        if (!countries.isEmpty()) {
            select(countries.get(0));
        }
        setCountryForNameCode(DEFAULT_NAME_CODE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    /** Selects the country with this ISO code (any case); unknown codes keep the current one. */
    public void setCountryForNameCode(String nameCode) {
        if (nameCode == null) {
            return;
        }
        for (Country country : countries) {
            if (country.nameCode.equalsIgnoreCase(nameCode.trim())) {
                select(country);
                return;
            }
        }
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    /** e.g. "+91" */
    public String getSelectedCountryCodeWithPlus() {
        return selectedCountry == null ? "" : "+" + selectedCountry.phoneCode;
    }

    private void select(Country country) {
        selectedCountry = country;
        setText(country.nameCode + " +" + country.phoneCode);
    }

    private void showPicker() {
        String[] labels = new String[countries.size()];
        for (int i = 0; i < labels.length; i++) {
            Country country = countries.get(i);
            labels[i] = country.name + " (+" + country.phoneCode + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(countries.get(which));
                    }
                })
                .show();
    }
}
