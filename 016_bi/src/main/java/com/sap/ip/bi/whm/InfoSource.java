/*
 * InfoSource model element holding a single DataSource reference, which can be read and replaced,
 * and a transfer rule collection that can only be read.
 */
package com.sap.ip.bi.whm;

import java.util.Collection;

public interface InfoSource extends com.sap.ip.bi.core.Object
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoSource"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoSource";

    /**
     * Returned as a raw Collection, so callers must cast its elements.
     */
    Collection getTransferRules();

    DataSource getDataSource();

    void setDataSource(
      DataSource newValue
    );
}
