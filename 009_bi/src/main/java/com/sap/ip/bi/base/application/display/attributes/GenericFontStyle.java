package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 * A GenericFontStyle is a typed constant that allows to choose between different font styles for text.<br>
 * <b>PREDEFINED:</b> fully respect specified constants of 
 *      {@link com.sap.ip.bi.base.display.core.DVFontPrototype}
 * <br><b>NORMAL:</b> load a normal {@link com.sap.ip.bi.base.display.core.DVFontPrototype} 
 *      but respect a potentially defined size({@link com.sap.ip.bi.base.display.core.DVFontPrototype#getSize}) 
 * <br><b>ITALIC:</b> same as <b>NORMAL</b> but with italic style
 */
public class GenericFontStyle extends Constant {
    public static GenericFontStyle PREDEFINED = new GenericFontStyle("PREDEFINED");
    public static GenericFontStyle NORMAL = new GenericFontStyle("NORMAL");
    public static GenericFontStyle ITALIC = new GenericFontStyle("ITALIC");

    /**
     * Private, so PREDEFINED, NORMAL and ITALIC are the only instances of this type.
     */
    private GenericFontStyle(String name) {
        super(name);
    }
}
