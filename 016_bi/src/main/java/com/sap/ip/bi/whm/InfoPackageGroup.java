/*
 * InfoPackageGroup model element; a core BI Object carrying only qualified-name constants.
 */
package com.sap.ip.bi.whm;

public interface InfoPackageGroup extends com.sap.ip.bi.core.Object
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoPackageGroup"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoPackageGroup";

}
