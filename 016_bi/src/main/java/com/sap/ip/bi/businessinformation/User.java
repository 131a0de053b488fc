/*
 * Model element type for a user, adding nothing beyond its qualified-name constants to the CWM
 * ResponsibleParty it extends.
 */
package com.sap.ip.bi.businessinformation;

import org.omg.cwm.foundation.businessinformation.ResponsibleParty;

public interface User
    extends ResponsibleParty
{
    public final static java.lang.String[] QUALIFIED_NAME_MOF = new java.lang.String[]
        {
            "bi",
            "BusinessInformation",
            "User" };
    public final static java.lang.String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.businessinformation.User";
    
}
