/*
 * Lists two-letter language codes, each with an English display name. The constant name itself is
 * the code: SzSAPLanguageCode compares its toString(), which is the constant name such as "de",
 * against incoming text. Only the constants listed here are available to that mapping.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzISOLanguageCode {
    aa("Afar"),
    ab("Abkhazian"),
    af("Afrikaans"),
    am("Amharic"),
    ar("Arabic"),
    as("Assamese"),
    ay("Aymara"),
    az("Azerbaijani"),
    ba("Bashkir"),
    be("Byelorussian"),
    bg("Bulgarian"),
    bh("Bihari"),
    bi("Bislama"),
    bn("Bengali"),
    bo("Tibetan"),
    br("Breton"),
    ca("Catalan"),
    co("Corsican"),
    cs("Czech"),
    cy("Welch"),
    da("Danish"),
    de("German"),
    dz("Bhutani"),
    el("Greek"),
    en("English"),
    eo("Esperanto"),
    es("Spanish"),
    et("Estonian"),
    eu("Basque"),
    fa("Persian"),
    fi("Finnish"),
    fj("Fiji"),
    fo("Faeroese"),
    fr("French"),
    fy("Frisian"),
    ga("Irish"),
    gd("Scots Gaelic"),
    gl("Galician"),
    gn("Guarani"),
    gu("Gujarati"),
    ha("Hausa"),
    hi("Hindi"),
	he("Hebrew"),
	hr("Croatian"),
	hu("Hungarian"),
	hy("Armenian");

    /**
     * The display name only. Nothing in this enum looks a constant up by it.
     */
    private final String longName;

    private SzISOLanguageCode(String longName) {
        this.longName = longName;
    }

    /**
     * Returns the English name passed to the constructor; for example, de yields "German".
     */
    public String getLongName() {
        return longName;
    }
}
