/*
 * Keeps an ordered list of property values. newItem builds a BIPropertyValue from a name, a
 * variant and attribute flags, appends it and returns it, and getCount and getItem read the list
 * back by position in insertion order.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;

public class BIPropertyValues implements IBIPropertyValues {

    /** handle to the log location */  
    private static final Location loc = Location.getLocation( BIPropertyValues.class.getName() );

    /** handle to the log category */
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    
    private ArrayList _properties;
    
    public BIPropertyValues() {
        
        _properties = new ArrayList();
     
    }
    
    public int getCount() {
        return _properties.size();
    }
    
    /**
     * Indexes run from 0 to getCount()-1, and any other index makes the ArrayList throw
     * IndexOutOfBoundsException.
     */
    public IBIPropertyValue getItem( int anIndex ) {
        
        return (BIPropertyValue)_properties.get( anIndex );
        
    }
    
    public BIPropertyValue newItem( String aName, BIVariant aValue, long anAttributes ) {
        BIPropertyValue p = new BIPropertyValue( aName, aValue, anAttributes );
    	_properties.add( p );
    	return p;
    }

}
