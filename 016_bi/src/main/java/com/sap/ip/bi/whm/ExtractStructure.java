/*
 * Model element that is both a core BI Object and a relational Table, adding only qualified-name
 * constants.
 */
package com.sap.ip.bi.whm;

import org.omg.cwm.resource.relational.Table;

public interface ExtractStructure extends com.sap.ip.bi.core.Object, Table
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "ExtractStructure"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.ExtractStructure";

}
