/*
 * File system model element: a core System subtype with only qualified-name constants added.
 */
package com.sap.ip.bi.whm;

public interface FileSystem extends com.sap.ip.bi.core.System
{
    static final String[] QUALIFIED_NAME_MOF = new String[] {"bi", "whm", "FileSystem"};
    static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.whm.FileSystem";

}
