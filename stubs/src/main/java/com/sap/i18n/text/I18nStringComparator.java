// Stand-in for I18nStringComparator of the platform's internationalization library: compares strings in the
// order of a locale (over java.text.Collator).
package com.sap.i18n.text;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class I18nStringComparator implements Comparator, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final Locale locale;

    private int strength = Collator.TERTIARY;

    private transient Collator collator;

    /** The differences that count (java.text.Collator strengths: 0 primary, 1 secondary, 2 tertiary). */
    public void setStrength(int strength) {
        this.strength = strength;
        collator = null;
    }

    public I18nStringComparator(Locale locale) {
        this.locale = locale;
    }

    public int compare(Object a, Object b) {
        if (collator == null) {
            collator = Collator.getInstance(locale);
            collator.setStrength(strength);
        }
        return collator.compare(String.valueOf(a), String.valueOf(b));
    }
}
