/*
 * Mutable holder behind IOsMasterInitParams: five display flags and a name/value array, each set
 * on its own and returned exactly as stored.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc;

public class OsMasterInitParams implements IOsMasterInitParams {

    /**
     * Fields are package-private, so code in this package can also set them directly without going
     * through the setters; all five flags start false.
     */
    boolean hasAttrib;
    boolean hasAttribKey;
    boolean keyNotTechname;
    boolean showProperties;
    boolean showTechname;
    /**
     * Null until setNameValueTable is called; the getter returns this same array, so a change to
     * one of its entries is seen by every holder of this object.
     */
    IOsMasterNameValueTable[] nameValueTable;

    @Override
    public boolean getHasAttrib() {
        return hasAttrib;
    }

    @Override
    public boolean getHasAttribKey() {
        return hasAttribKey;
    }

    @Override
    public boolean getKeyNotTechname() {
        return keyNotTechname;
    }

    @Override
    public boolean getShowProperties() {
        return showProperties;
    }

    @Override
    public boolean getShowTechname() {
        return showTechname;
    }

    public void setHasAttrib(boolean hasAttrib) {
        this.hasAttrib = hasAttrib;
    }

    public void setHasAttribKey(boolean hasAttribKey) {
        this.hasAttribKey = hasAttribKey;
    }

    public void setKeyNotTechname(boolean keyNotTechname) {
        this.keyNotTechname = keyNotTechname;
    }

    public void setShowProperties(boolean showProperties) {
        this.showProperties = showProperties;
    }

    public void setShowTechname(boolean showTechname) {
        this.showTechname = showTechname;
    }

    @Override
    public IOsMasterNameValueTable[] getNameValueTable() {
        return nameValueTable;
    }

    public void setNameValueTable(IOsMasterNameValueTable[] nameValueTable) {
        this.nameValueTable = nameValueTable;
    }
}
