/*
 * InfoSpoke model element; a core BI Object with only qualified-name constants added.
 */
package com.sap.ip.bi.whm;

public interface InfoSpoke extends com.sap.ip.bi.core.Object
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "InfoSpoke"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.InfoSpoke";

}
