/*
 * Package proxy for the bi/BusinessInformation metamodel package; callers first take the User
 * class proxy from getUser and then create User instances through it.
 */
package com.sap.ip.bi.businessinformation;

import javax.jmi.reflect.RefPackage;

public interface BusinessInformationPackage
    extends RefPackage
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "BusinessInformation" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.businessinformation.BusinessInformationPackage";
    public UserClass getUser();
    
}
