/*
 * Interns F4 help kinds by short code through a static map, each with a longer constant name and a
 * flag marking it as a dynamic reference. The map is declared above the constants, so it exists
 * when their create calls run during class initialisation. toString and getName both return the
 * code, mapToConstant the long name, and equalsName tests a string against the code.
 */
package com.sap.ip.bi.metadata;

import java.util.HashMap;
import java.util.Map;

public class MdParameterF4Type {

    private final String m_constant;

    private final String javaName;

    /**
     * False only for NONE, STANDARD, F4HELP and LIST among the predefined kinds; every other
     * constant here passes true.
     */
    private final boolean m_dynamicReference;

    private static Map<String, MdParameterF4Type> f4types = new HashMap<String, MdParameterF4Type>();

    private MdParameterF4Type(String constant, boolean isDynamicReference) {
        this(constant, constant, isDynamicReference);
    }

    private MdParameterF4Type(String constant, String jName, boolean isDynamicReference) {
        m_constant = constant;
        javaName = jName;
        m_dynamicReference = isDynamicReference;
    }

    public static MdParameterF4Type create(String cat, boolean isDynamicReference) {
        return create(cat, cat, isDynamicReference);
    }

    /**
     * A known code returns the stored instance as is; the name and flag passed in are ignored, so
     * create("LI", "X", true) still yields LIST with its flag false.
     */
    public static MdParameterF4Type create(String cat, String jName, boolean isDynamicReference) {
        MdParameterF4Type result = f4types.get(cat);
        if (result == null) {
            result = new MdParameterF4Type(cat, jName, isDynamicReference);
            f4types.put(cat, result);
        }
        return result;
    }

    public static MdParameterF4Type NONE = create("NONE", false);

    public static MdParameterF4Type STANDARD = create("STANDARD", false);

    public static MdParameterF4Type F4HELP = create("F4", "F4HELP", false);

    public static MdParameterF4Type LIST = create("LI", "LIST", false);

    public static MdParameterF4Type OPEN_DIALOG = create("OD", "OPEN_DIALOG", true);

    public static MdParameterF4Type SELECTOR_DIALOG = create("SE", "SELECTOR_DIALOG", true);

    public static MdParameterF4Type CHART_CUSTOMIZING = create("CC", "CHART_CUSTOMIZING", true);

    public static MdParameterF4Type CHART_CONTROL = create("CD", "CHART_CONTROL", true);

    public static MdParameterF4Type MAP_CUSTOMIZING = create("MC", "MAP_CUSTOMIZING", true);

    public static MdParameterF4Type DATE = create("DA", "DATE", true);

    /**
     * Code CO here is unrelated to the CO of MdParameterCategory, as each class keeps its own map.
     */
    public static MdParameterF4Type COLOR = create("CO", "COLOR", true);

    public static MdParameterF4Type URL = create("UR", "URL", true);

    public static MdParameterF4Type ITEM_REFERENCE = create("IN", "ITEM_REFERENCE", true);

    public static MdParameterF4Type REPORT_ITEM = create("RC", "REPORT_ITEM", true);

    /**
     * Built with the short create, so mapToConstant returns the code OD_W rather than a long name;
     * the same holds for OD_T, DQ_Q, DQ_V and DQ_P, and for NONE and STANDARD.
     */
    public static MdParameterF4Type WORKBOOK_REFERENCE = create("OD_W", true);

    public static MdParameterF4Type TEMPLATE_REFERENCE = create("OD_T", true);

    public static MdParameterF4Type DATAPROVIDER_REFERENCE = create("DP", "DATAPROVIDER_REFERENCE", true);

    public static MdParameterF4Type QUERY_VIEW_DATAPROVIDER_REFERENCE = create("DQ", "QUERY_VIEW_DATAPROVIDER_REFERENCE", true);

    public static MdParameterF4Type SELECTOR_DATAPROVIDER_REFERENCE = create("DS", "SELECTOR_DATAPROVIDER_REFERENCE",
            true);

    public static MdParameterF4Type SYSTEM_REFERENCE = create("SR", "SYSTEM_REFERENCE", true);

    /**
     * DQ_Q is a separate key from DQ, so it does not collide with
     * QUERY_VIEW_DATAPROVIDER_REFERENCE.
     */
    public static MdParameterF4Type QUERY_REFERENCE = create("DQ_Q", true);

    public static MdParameterF4Type QUERY_VIEW_REFERENCE = create("DQ_V", true);

    public static MdParameterF4Type SELECTOR_VIEW_REFERENCE = create("DS_V", "SELECTOR_VIEW_REFERENCE", true);

    public static MdParameterF4Type INFOPROVIDER_REFERENCE = create("DQ_P", true);

    public static MdParameterF4Type COMMAND = create("CM", "COMMAND", true);

    public static MdParameterF4Type ESCAPED = create("ET", "ESCAPED", true);

    public static MdParameterF4Type FUNCTION_NAME = create("FN", "FUNCTION_NAME", true);

    public static MdParameterF4Type HIDDEN = create("HI", "HIDDEN", true);

    public static MdParameterF4Type SCRIPT_TEXT = create("SC", "SCRIPT_TEXT", true);

    @Override
    public String toString() {
        return m_constant;
    }

    public boolean isDynamicReference() {
        return m_dynamicReference;
    }

    public String getName() {
        return m_constant;
    }

    /**
     * Exact, case-sensitive match on the code: equalsName("LI") is true for LIST,
     * equalsName("LIST") is false, and null gives false.
     */
    public boolean equalsName(String name) {
        return m_constant.equals(name);
    }

    public String mapToConstant() {
        return javaName;
    }

}
