/*
 * Class proxy reached through BusinessInformationPackage.getUser() that creates User instances,
 * either empty or with name, visibility and description set in one call.
 */
package com.sap.ip.bi.businessinformation;

import javax.jmi.reflect.RefClass;

public interface UserClass
    extends RefClass
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "BusinessInformation",
            "User" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.businessinformation.UserClass";
    public User createUser(java.lang.String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, java.lang.String description);
    public User createUser();
    
}
