/*
 * Builds the country list from a raw resource of lines, each an ISO code and a calling code, and
 * names each country in the device's current language.
 */
package com.kakao.talk.util;

import android.content.Context;

import com.kakao.talk.neo.white.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A country and its calling code, from the list the app ships with.
 */
public final class CountryInfo {
    public final String iso;
    public final String callingCode;

    CountryInfo(String iso, String callingCode) {
        this.iso = iso;
        this.callingCode = callingCode;
    }

    public String getName() {
        return new Locale("", iso).getDisplayCountry();
    }

    /**
     * Every country, sorted by name.
     */
    public static List<CountryInfo> load(Context context) {
        List<CountryInfo> countries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.countries)))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // A line is split on single spaces: "KR 82" gives iso KR and calling code 82;
                // fields after the second are ignored, and a line with one field throws
                // ArrayIndexOutOfBoundsException.
                String[] fields = line.split(" ");
                countries.add(new CountryInfo(fields[0], fields[1]));
            }
        } catch (IOException e) {
            // An unreadable resource surfaces as an unchecked exception.
            throw new UncheckedIOException(e);
        }
        // Sorting by the default-locale name means the order changes with the device language.
        countries.sort(Comparator.comparing(CountryInfo::getName));
        return countries;
    }
}
