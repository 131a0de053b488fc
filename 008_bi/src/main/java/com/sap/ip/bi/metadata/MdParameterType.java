/*
 * Interns parameter types by code through a static map declared ahead of the constants so it
 * exists during their initialisation. Most constants use one string for both code and constant
 * name; five use a compact code, so OPAQUE_XML has toString OPAQUEXML and mapToConstant
 * OPAQUE_XML.
 */
package com.sap.ip.bi.metadata;

import java.util.HashMap;
import java.util.Map;

public final class MdParameterType {

    private final static Map<String, MdParameterType> types = new HashMap<String, MdParameterType>();

    public static final MdParameterType BOOL = create("BOOL");

    public static final MdParameterType TEXT = create("TEXT");

    public static final MdParameterType INTEGER = create("INTEGER");

    public static final MdParameterType INTEGER_WITH_AUTO = create("INTEGER_WITH_AUTO");

    public static final MdParameterType UNSIGNED_INTEGER = create("UNSIGNED_INTEGER");

    public static final MdParameterType NUMBER = create("NUMBER");

    public static final MdParameterType DATE = create("DATE");

    public static final MdParameterType COLOR = create("COLOR");

    /**
     * One of the five whose code differs from the constant name; the others are TECHNICAL_NAME,
     * MIXED_CASE_TECHNICAL_TEXT, TECHNICAL_TEXT and MIXED_CASE_TECHNICAL_NAME.
     */
    public static final MdParameterType OPAQUE_XML = create("OPAQUEXML", "OPAQUE_XML");

    public static final MdParameterType TECHNICAL_NAME = create("TECHNAME", "TECHNICAL_NAME");

    public static final MdParameterType RAW = create("RAW");

    public static final MdParameterType NONE = create("NONE");

    public static final MdParameterType MIXED_CASE_TECHNICAL_TEXT = create("MCTECHTEXT", "MIXED_CASE_TECHNICAL_TEXT");

    public static final MdParameterType TECHNICAL_TEXT = create("TECHTEXT", "TECHNICAL_TEXT");

    public static final MdParameterType MIXED_CASE_TECHNICAL_NAME = create("MCTECHNAME", "MIXED_CASE_TECHNICAL_NAME");

    public static final MdParameterType CONTENT = create("CONTENT");

    public static final MdParameterType COMMAND = create("COMMAND");

    public static final MdParameterType URN = create("URN");

    public static final MdParameterType HIDDEN = create("HIDDEN");

    public static final MdParameterType TECHMASK = create("TECHMASK");

    public static final MdParameterType ANY = create("ANY");

    public static final MdParameterType ESCAPED = create("ESCAPED");

    public static final MdParameterType CDATA = create("CDATA");

    private final String type;

    private final String javaName;

    /**
     * Package-private; only create registers an instance in the map, so an instance made directly
     * here is not returned by later lookups.
     */
    MdParameterType(String type, String javaName) {
        this.type = type;
        this.javaName = javaName;
    }

    public static MdParameterType create(String type) {
        return create(type, type);
    }

    /**
     * Looks the code up first and builds only on a miss; a second create("TEXT", "X") returns the
     * TEXT constant with mapToConstant still TEXT.
     */
    public static MdParameterType create(String type, String jName) {
        MdParameterType result = types.get(type);
        if (result == null) {
            result = new MdParameterType(type, jName);
            types.put(type, result);
        }
        return result;
    }

    @Override
    public String toString() {
        return type;
    }

    /**
     * Gives the constant-style name; for types made with one argument it equals the code.
     */
    public String mapToConstant() {
        return javaName;
    }
}
