package com.sap.ip.bi.km.common;

import com.sap.ip.bi.km.base.EnumerationWithName;

/** Enumeration of functions offered by KM browsing.							<br>
 *  <p>
 * 
 */
public class Function extends EnumerationWithName {

    //-------------------- members --------------------
    
    public static final Function DETAILS		= new Function(1, "details");
    public static final Function DELETE         = new Function(1, "delete");
    public static final Function FEATURES       = new Function(1, "features");
    
    //-------------------- private constructors --------------------
    
    /**
     * Only the constants above are valid instances of this class,
     * therefore the constructor is private.
     */
    private Function(int id, String name) {
        super(id, name);
    }
    
}
