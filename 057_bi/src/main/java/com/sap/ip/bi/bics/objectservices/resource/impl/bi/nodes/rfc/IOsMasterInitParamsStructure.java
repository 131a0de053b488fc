/*
 * Read-only row of one initialization parameter: display mode, name, value and its text.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public interface IOsMasterInitParamsStructure {

    public String getDisplayMode();

    public String getName();

    public String getValue();

    public String getValueText();
}
