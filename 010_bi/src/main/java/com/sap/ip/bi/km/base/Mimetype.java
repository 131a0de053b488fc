/*
 * Fixed set of MIME types, each with a type string as its name and a file suffix. The constructor
 * registers each type by suffix, so getBySufffix can map a file extension to its type.
 */
package com.sap.ip.bi.km.base;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Mimetype extends EnumerationWithName {

    /**
     * Declared before the constants so that it exists when their constructors run.
     */
    private static Map<String, Mimetype> mapBySuffix = new HashMap<String, Mimetype>();

    public static final Mimetype TEXT = new Mimetype(1, "text/plain", "txt");
    public static final Mimetype HTML = new Mimetype(2, "text/html", "html");
    public static final Mimetype CSS = new Mimetype(3, "text/css", "css");
    public static final Mimetype GIF = new Mimetype(4, "image/gif", "gif");
    public static final Mimetype JPEG = new Mimetype(5, "image/jpeg", "jpeg");
    public static final Mimetype EXCEL = new Mimetype(6, "application/vnd.ms-excel", "xls");

    public static final Mimetype UNKNOWN = new Mimetype(7, "application/unknown", "");
    public static final Mimetype SPECIFIC = new Mimetype(8, "application/other", "");

    private final String suffix;

    private Mimetype(int myId, String myName, String mySuffix) {
        super(myId, myName);
        suffix = mySuffix.toLowerCase(Locale.ENGLISH);
        mapBySuffix.put(mySuffix, this);
    }

    public static Mimetype getBySufffix(String suffix) {
        // Lower-cases the argument, so "XLS" gives EXCEL. The empty suffix gives whichever type
        // was stored under it last, starting with SPECIFIC.
        return mapBySuffix.get(suffix.toLowerCase(Locale.ENGLISH));
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Each call builds a new instance with id 8 and stores it under the empty suffix. Because
     * equality is identity, it never equals SPECIFIC.
     */
    public static Mimetype createSepcific(String type) {
        return new Mimetype(8, type, "");
    }
}
