/*
 * Read-only set of initialization flags for attribute, technical-name and property display, plus
 * an array of name/value entries.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public interface IOsMasterInitParams {

    public boolean getHasAttrib();

    public boolean getHasAttribKey();

    public boolean getKeyNotTechname();

    public boolean getShowProperties();

    public boolean getShowTechname();

    public IOsMasterNameValueTable[] getNameValueTable();
}
