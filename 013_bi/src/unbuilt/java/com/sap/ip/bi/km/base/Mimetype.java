/*
 * Fixed set of MIME types, each with a file suffix. Each constant registers itself in a suffix map
 * as it is built, and getBySufffix looks the type up by suffix in lower case.
 */
package com.sap.ip.bi.km.base;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Mimetype extends EnumerationWithName {

    /**
     * Must stay above the constants: static fields initialize in textual order, so the constructor
     * would otherwise find the map null.
     */
    static private Map<String, Mimetype> mapBySuffix = new HashMap<String, Mimetype>();
    
    public static final Mimetype TEXT =  new Mimetype(1, "text/plain", "txt");
    public static final Mimetype HTML =  new Mimetype(2, "text/html", "html");
    public static final Mimetype CSS =  new Mimetype(3, "text/css", "css");
    public static final Mimetype GIF =  new Mimetype(4, "image/gif", "gif");
    public static final Mimetype JPEG =  new Mimetype(5, "image/jpeg", "jpeg");
    public static final Mimetype EXCEL =  new Mimetype(6, "application/vnd.ms-excel", "xls");
    /**
     * Registered under the empty suffix, so getBySufffix("") returns UNKNOWN. Any other
     * unregistered suffix returns null.
     */
    public static final Mimetype UNKNOWN =  new Mimetype(7, "application/unknown", "");
    
    private final String suffix;   
    
    private Mimetype(int id, String name, String suffix) {
        super(id, name);
        this.suffix = suffix.toLowerCase(Locale.ENGLISH);
        // The key is the suffix as given, while the field holds the lower-cased form. All shown
        // suffixes are already lower case, so both agree.
        mapBySuffix.put(suffix, this);
    }
    
    public static Mimetype getBySufffix(String suffix) {
        // Lower-cases first, so "XLS" finds EXCEL. A null suffix throws NullPointerException.
        return mapBySuffix.get(suffix.toLowerCase(Locale.ENGLISH));
    }

    public String getSuffix() {
        return suffix;
    }

}
