/*
 * InfoArea model element; a core BI Object with only qualified-name constants.
 */
package com.sap.ip.bi.whm;

public interface InfoArea extends com.sap.ip.bi.core.Object
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoArea"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoArea";

}
