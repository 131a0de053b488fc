package com.sap.ip.bi.base.application.display.attributes;

import com.sap.ip.bi.base.constants.Constant;

/**
 * A GenericFontWeight is a typed constant that allows to choose between different font weight for text.<br>
 * 
 * <b>PREDEFINED:</b> fully respect specified constants of 
 *      {@link com.sap.ip.bi.base.display.core.DVFontPrototype}
 *      
 * <br><b>NORMAL:</b> load a normal {@link com.sap.ip.bi.base.display.core.DVFontPrototype} 
 *      (bold constants will be ignored)
 *      
 * <br><b>BOLD:</b> same as <b>NORMAL</b> but with bold font weight
 */
public class GenericFontWeight extends Constant {
    public static GenericFontWeight PREDEFINED = new GenericFontWeight("PREDEFINED");
    public static GenericFontWeight NORMAL = new GenericFontWeight("NORMAL");
    public static GenericFontWeight BOLD = new GenericFontWeight("BOLD");

    /**
     * Private, so PREDEFINED, NORMAL and BOLD are the only instances of this type.
     */
    private GenericFontWeight(String name) {
        super(name);
    }
}
