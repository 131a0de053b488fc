/*
 * Base for generated methods that carries only a name; its helpers build accessor names by
 * upper-casing the first letter of an attribute name and adding get or set in front.
 */
package com.sap.ip.mmr.generate.javamodel;

import java.util.Locale;

public class JavaMethod extends JavaElement
{
    public JavaMethod(String name) {
        super(name);
    }

    /**
     * Returns null for a null or empty attribute name.
     */
    public static String getGetterName(String attributeName) {
        if (attributeName == null) {
            return null;
        }
        if (attributeName.length() < 1) {
            return null;
        }
        // firstName gives getFirstName and a one-letter name x gives getX; Locale.ENGLISH keeps
        // the case change independent of the default locale.
        String c1 = attributeName.substring(0, 1).toUpperCase(Locale.ENGLISH);
        String cR = "";
        if (attributeName.length() > 1) {
            cR = attributeName.substring(1);
        }
        return "get" + c1 + cR;
    }

    /**
     * Returns null for a null or empty attribute name.
     */
    public static String getSetterName(String attributeName) {
        if (attributeName == null) {
            return null;
        }
        if (attributeName.length() < 1) {
            return null;
        }
        // firstName gives setFirstName, the same rule as the getter with a different prefix.
        String c1 = attributeName.substring(0, 1).toUpperCase(Locale.ENGLISH);
        String cR = "";
        if (attributeName.length() > 1) {
            cR = attributeName.substring(1);
        }
        return "set" + c1 + cR;
    }
}
