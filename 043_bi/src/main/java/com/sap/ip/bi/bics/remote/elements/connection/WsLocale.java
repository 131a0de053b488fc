/*
 * Carries a connection locale as two separate strings and turns them into a java.util.Locale on
 * demand.
 */
package com.sap.ip.bi.bics.remote.elements.connection;

import java.io.Serializable;
import java.util.Locale;

/**
 * Locale of a connection, sent as language and country.
 */
public class WsLocale implements Serializable {

    private String language;
    private String country;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Locale getLocale() {
        // Null parts become empty strings because the Locale constructor rejects null. For
        // example, language "de" with no country gives a locale whose country is empty.
        return new Locale(language == null ? "" : language, country == null ? "" : country);
    }

    @Override
    public String toString() {
        return "WsLocale: language=" + language + ", country=" + country;
    }
}
