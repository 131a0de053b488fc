// Stand-in for WDTextViewDesign of the web UI framework runtime: an enumeration of UI element property values (PropertyEnumeration).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

import com.sap.tc.webdynpro.progmodel.api.PropertyEnumeration;

public final class WDTextViewDesign extends PropertyEnumeration {
    public static final WDTextViewDesign EMPHASIZED = new WDTextViewDesign("EMPHASIZED");
    public static final WDTextViewDesign HEADER1 = new WDTextViewDesign("HEADER1");
    public static final WDTextViewDesign HEADER2 = new WDTextViewDesign("HEADER2");
    public static final WDTextViewDesign HEADER3 = new WDTextViewDesign("HEADER3");
    public static final WDTextViewDesign HEADER4 = new WDTextViewDesign("HEADER4");
    public static final WDTextViewDesign LEGEND = new WDTextViewDesign("LEGEND");
    public static final WDTextViewDesign MONOSPACE = new WDTextViewDesign("MONOSPACE");
    public static final WDTextViewDesign REFERENCE = new WDTextViewDesign("REFERENCE");
    public static final WDTextViewDesign STANDARD = new WDTextViewDesign("STANDARD");

    private WDTextViewDesign(String name) {
        super(name);
    }

    public static WDTextViewDesign valueOf(String name) {
        return valueOf(WDTextViewDesign.class, name);
    }
}
