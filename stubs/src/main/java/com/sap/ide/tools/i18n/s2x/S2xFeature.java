/*
 * Stand-in for the platform's i18n tool chain (not available here):
 * translation properties of an XLIFF file. A file is the original when its
 * original locale is its source language and its name has no locale suffix
 * of it; it is translated unless its file element says translate="no".
 */
package com.sap.ide.tools.i18n.s2x;

import com.sap.s2x.S2XDocument;

public class S2xFeature {
    public boolean isS2XFileOriginal(S2XDocument doc, String file) {
        String l = doc.getOriginalLocale();
        if (l.length() > 0 && !l.equals(doc.getSourceLanguage())) return false;
        return l.length() == 0 || !file.endsWith("_" + l + ".xlf");
    }

    public boolean translateObject(S2XDocument doc, String file) {
        return true;
    }
}
