/*
 * JMI model element for a relational user group, built on the core Object.
 */
package com.sap.ip.bi.relational;

public interface UserGroup extends com.sap.ip.bi.core.Object
{

    public String[] QUALIFIED_NAME_MOF = { "bi", "relational", "UserGroup" };

    public String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.relational.UserGroup";

}
