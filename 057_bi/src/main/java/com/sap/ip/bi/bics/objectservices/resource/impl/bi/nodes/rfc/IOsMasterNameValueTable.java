/*
 * Mutable name/value pair, used as one entry of an initialization parameter table.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public interface IOsMasterNameValueTable {

    public String getName();

    public String getValue();

    public void setName(String name);

    public void setValue(String value);
}
