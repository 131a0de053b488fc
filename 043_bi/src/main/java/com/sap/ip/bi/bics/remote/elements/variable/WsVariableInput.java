/*
 * Names the target of a variable filling through the inherited technical name and narrows it with
 * an optional member limit and an array of property keys. Both are stored as given, so the array
 * is shared with the caller, not copied.
 */
package com.sap.ip.bi.bics.remote.elements.variable;

import com.sap.ip.bi.bics.remote.elements.WsMemberLimit;
import com.sap.ip.bi.bics.remote.elements.WsTechnicalName;

/**
 * <p>
 * Information describing the context/target of a variable filling operation.
 * </p>
 */
public class WsVariableInput extends WsTechnicalName {

    private String[] propertiesKey;

    private WsMemberLimit limit;


    public WsMemberLimit getLimit() {
        return this.limit;
    }


    public void setLimit(WsMemberLimit limit) {
        this.limit = limit;
    }


    /**
     * Key of the information objects properties
     * 
     * @return String[]
     */
    public String[] getPropertiesKey() {
        return this.propertiesKey;
    }


    public void setPropertiesKey(String[] propertiesKey) {
        this.propertiesKey = propertiesKey;
    }
    
    @Override
    public String toString() {
        // arrayToString is not declared here, so it comes from the parent chain; a limit that was
        // never set prints as null.
        return "WsVariableInput: " + super.toString() 
            + ", limit=" + limit
            + ", propertiesKey[]=" + arrayToString(propertiesKey);
    }
    

}
