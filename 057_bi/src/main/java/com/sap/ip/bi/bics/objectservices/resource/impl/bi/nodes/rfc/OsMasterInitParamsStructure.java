/*
 * One initialization parameter row read from an RFC table. The static create method copies five
 * columns of the table into a new object, and the setters let callers change any value afterwards.
 * toString renders the five values as labeled lines.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

public class OsMasterInitParamsStructure implements IOsMasterInitParamsStructureBase {

    /**
     * Set through the Base interface, but only this class offers getObjectType; code holding the
     * interface types cannot read it back.
     */
    private String objectType;
    private String displayMode;
    private String name;
    private String value;
    private String valueText;

    /**
     * Reads the columns OBJ_TYPE, DISP_MODE, NAME, VALUE and TEXT through getString on the given
     * table; TEXT is stored as the value text, the rest under their matching names.
     */
    public static IOsMasterInitParamsStructureBase create(IRfcTable rfcTable) {

        OsMasterInitParamsStructure nos = new OsMasterInitParamsStructure();
        nos.setObjectType(rfcTable.getString("OBJ_TYPE"));
        nos.setDisplayMode(rfcTable.getString("DISP_MODE"));
        nos.setName(rfcTable.getString("NAME"));
        nos.setValue(rfcTable.getString("VALUE"));
        nos.setValueText(rfcTable.getString("TEXT"));

        return nos;
    }

    @Override
    public String getDisplayMode() {

        return displayMode;
    }

    @Override
    public void setDisplayMode(String displayMode) {

        this.displayMode = displayMode;
    }

    @Override
    public String getName() {

        return name;
    }

    @Override
    public void setName(String name) {

        this.name = name;
    }

    public String getObjectType() {

        return objectType;
    }

    @Override
    public void setObjectType(String objectType) {

        this.objectType = objectType;
    }

    @Override
    public String getValue() {

        return value;
    }

    @Override
    public void setValue(String value) {

        this.value = value;
    }

    @Override
    public String getValueText() {

        return valueText;
    }

    @Override
    public void setValueText(String valueText) {

        this.valueText = valueText;
    }

    @Override
    public String toString() {

        // The builder comes from BiStringBuilderFactory and is finished with resolveAndRelease,
        // which yields the string, so every append has to come before that call.
        BiStringBuilder buffer = BiStringBuilderFactory.getNextAvailable(OsMasterInitParamsStructure.class);

        buffer.append("Object type:       ");
        buffer.append(objectType);
        buffer.append("\n");
        buffer.append("Display mode: ");
        buffer.append(displayMode);
        buffer.append("\n");
        buffer.append("Param name: ");
        buffer.append(name);
        buffer.append("\n");
        buffer.append("Param value: ");
        buffer.append(value);
        buffer.append("\n");
        buffer.append("Param Value Text: ");
        // The last value ends without a newline, unlike the four lines before it.
        buffer.append(valueText);

        return buffer.resolveAndRelease();
    }
}
