/*
 * Interns item class codes: a static map keeps one instance per code, so instances built through
 * create can be compared with ==. The predefined constants are registered by create while the
 * class initialises; a later create with a known code returns the existing instance and ignores
 * the object name passed in.
 */
package com.sap.ip.bi.metadata;

import java.util.HashMap;
import java.util.Map;

public final class MdItemClass {

    /**
     * Must stay declared above the constants: static fields initialise in textual order, and
     * create would hit a null map if this came after them.
     */
    private final static Map<String, MdItemClass> itemClasses = new HashMap<String, MdItemClass>();

    public static final MdItemClass CMD = create("CMD", "command");

    public static final MdItemClass DP = create("DP", "dataprovider");

    public static final MdItemClass ITE = create("ITE", "item");

    public static final MdItemClass IGR = create("IGR", "item/group");

    /**
     * REG and REC share the object name obsolete but stay distinct instances, since the map is
     * keyed by code.
     */
    public static final MdItemClass REG = create("REG", "obsolete");

    public static final MdItemClass REC = create("REC", "obsolete");

    public static final MdItemClass NSP = create("NSP", "namespace");

    public static final MdItemClass PGR = create("PGR", "parameter/group");

    public static final MdItemClass CGR = create("CGR", "command/group");

    public static final MdItemClass NGR = create("NGR", "pattern/group");

    public static final MdItemClass PAT = create("PAT", "pattern");

    public static final MdItemClass IPA = create("IPA", "pattern");

    public static final MdItemClass CAL = create("CAL", "commandalias");

    public static final MdItemClass IAL = create("IAL", "itemalias");

    public static final MdItemClass NTA = create("NTA", "pattern");

    public static final MdItemClass KYW = create("KYW", "keyword");

    private final String itemClass;

    private final String objectName;

    MdItemClass(String itemClass, String objectName) {
        this.itemClass = itemClass;
        this.objectName = objectName;
    }

    /**
     * Uses the code as the object name, so create("XYZ") for a new code makes toString and
     * getObjectName both return XYZ.
     */
    public static MdItemClass create(String cl) {
        return create(cl, cl);
    }

    public static MdItemClass create(String cl, String objectName) {
        MdItemClass result = itemClasses.get(cl);
        if (result == null) {
            result = new MdItemClass(cl, objectName);
            itemClasses.put(cl, result);
        }
        return result;
    }

    @Override
    public String toString() {
        return itemClass;
    }

    public String getObjectName() {
        return objectName;
    }

}
