/*
 * Holds one node property read from the current row of an RFC table: its key, name, display value
 * and an optional raw value. The static create method reads the named columns through IRfcTable
 * and stores each one with a setter. The setters and getters only copy references, so any value
 * can be null if the table returns null. toString renders all four values on separate lines for
 * log output.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

/**
 * <p>Extractor for node property structures read from an RFC table row.</p>
 *
 */

public class OsMasterNodePropertyStructure implements IOsMasterNodePropertyStructureBase
{
    //private members
    private String propertyKey;
    private String propertyName;
    private String propertyValue;
    /**
     * Stays null when the row has no PROP_VALUE_INT column, so callers must accept null here.
     */
    private String propertyRawValue;

    //public methods
    //static method to extract data of the class from a JCo Row structure of the type NodePropertyElement
    public static IOsMasterNodePropertyStructureBase create(IRfcTable rfcTable) {
        // Reads only the row the table is positioned on; the method itself calls only getString
        // and hasField, so moving the cursor to the wanted row is the caller's job.
        OsMasterNodePropertyStructure nos = new OsMasterNodePropertyStructure();

        //extract data from JCoStructure:
        nos.setPropertyKey(rfcTable.getString("PROP_KEY"));
        nos.setPropertyName(rfcTable.getString("PROP_NAME"));
        nos.setPropertyValue(rfcTable.getString("PROP_VALUE"));
        if (rfcTable.hasField("PROP_VALUE_INT")) {
            /* The raw value field is not present in every structure version,
               so it is only read if the table provides it. */
            nos.setPropertyRawValue(rfcTable.getString("PROP_VALUE_INT"));
        } // if
        return nos;
    } // create()



    ////// Corresponding getter and setter methods //////
    public String getPropertyKey() {
        return propertyKey;
    }


    public void setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public String getPropertyRawValue() {
        return propertyRawValue;
    }

    public void setPropertyRawValue(String propertyRawValue) {
        this.propertyRawValue = propertyRawValue;
    }

    @Override
    public String toString() {
        // The buffer must not be used after resolveAndRelease, so any extra line has to be
        // appended before that final call.
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(OsMasterNodePropertyStructure.class);
        buffer.append("Property Key:       ");
        buffer.append(propertyKey);
        buffer.append("\n");
        buffer.append("Property Name: ");
        buffer.append(propertyName);
        buffer.append("\n");
        buffer.append("Property Value: ");
        buffer.append(propertyValue);
        buffer.append("\n");
        buffer.append("Property Raw Value: ");
        buffer.append(propertyRawValue);
        return buffer.resolveAndRelease();
    }
}
