package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.olap.BIVariant;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

/**
 * Implements the <code>IBIPropertyValue</code> interface 
 * 
 */
public class BIPropertyValue extends BIVariant implements IBIPropertyValue {

    /** handle to the log location */  
    private static final Location loc = Location.getLocation( BIPropertyValue.class.getName() );

    /** handle to the log category */
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    
    private String _name;
    private long _attributes;
    private int _type;
    private Object _value;
    private BIVariant _valueReturn;
    
    /**
     * Constructor. Initializes this variant from aValue and stores aName, aValue and anAttributes.
     * @param aName
     * @param aValue
     * @param anAttributes
     */
    public BIPropertyValue( String aName, BIVariant aValue, long anAttributes ) {
    
        // Must run first: the inherited variant state is initialized from aValue before the name
        // and attributes are stored.
        super( aValue );
        
        loc.entering( "BIPropertyValue()" );
        _name = aName;
        _attributes = anAttributes;
        // Kept as the given reference, so getValue returns aValue itself rather than this object.
        _valueReturn = aValue;
        loc.exiting();
    	
    }
    
    /**
     * @see com.sap.ip.bi.sdk.dac.connector.odbo.IBIPropertyValue#getName()
     */
    public String getName() {
        return _name;
    }
    
    /**
     * @see com.sap.ip.bi.sdk.dac.connector.odbo.IBIPropertyValue#getAttributes()
     */
    public long getAttributes() {
        return _attributes;
    }
    

    /**
     * @see com.sap.ip.bi.sdk.dac.connector.odbo.IBIPropertyValue#getValue()
     */
    public BIVariant getValue() {
        return _valueReturn;
    }

}
