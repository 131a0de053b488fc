/*
 * Interns parameter categories by short code: the static map holds one instance per code, and each
 * carries a longer constant name. toString yields the code and mapToConstant the long name, so
 * ORDERED_LIST gives OL and ORDERED_LIST.
 */
package com.sap.ip.bi.metadata;

import java.util.HashMap;
import java.util.Map;

public final class MdParameterCategory {

    /**
     * Declared before the constants so it exists when their create calls run during static
     * initialisation.
     */
    private final static Map<String, MdParameterCategory> categories = new HashMap<String, MdParameterCategory>();

    public static final MdParameterCategory ORDERED_LIST = create("OL", "ORDERED_LIST");

    public static final MdParameterCategory UNORDERED_LIST = create("UL", "UNORDERED_LIST");

    public static final MdParameterCategory ATOMIC = create("AT", "ATOMIC");

    public static final MdParameterCategory COLLECTION = create("CO", "COLLECTION");

    public static final MdParameterCategory INTERNAL_PARAMETER = create("IP", "INTERNAL_PARAMETER");

    public static final MdParameterCategory CHOICE = create("1O", "CHOICE");

    private final String category;

    private final String javaName;

    MdParameterCategory(String cat, String javaName) {
        this.category = cat;
        this.javaName = javaName;
    }

    public static MdParameterCategory create(String cat) {
        return create(cat, cat);
    }

    /**
     * The first call for a code wins: create("OL", "OTHER") returns ORDERED_LIST unchanged, still
     * mapping to ORDERED_LIST.
     */
    public static MdParameterCategory create(String cat, String jName) {
        MdParameterCategory result = categories.get(cat);
        if (result == null) {
            result = new MdParameterCategory(cat, jName);
            categories.put(cat, result);
        }
        return result;
    }

    @Override
    public String toString() {
        return category;
    }

    public String mapToConstant() {
        return javaName;
    }

}
