/*
 * Marks update rules as core model objects, adding only their qualified-name constants.
 */
package com.sap.ip.bi.transformation;

public interface UpdateRule extends com.sap.ip.bi.core.Object {
   String[] QUALIFIED_NAME_MOF = new String[]{"bi","transformation","UpdateRule"};
   String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.transformation.UpdateRule";
}
