/*
 * Describes an exit as a name plus a type, where the type says how the name is read.
 */
package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IExitServiceDescriptionGeneric<S extends IExitService> extends IServiceDescription<S> {

    /**
     * ExitService resolves ALIAS names through the CUSTOMER_EXIT object factory group and
     * JAVA_CLASS_NAME names as class names; for ABAP_CLASS_NAME its isApplicable returns false.
     */
    String EXIT_TYPE_ALIAS = "ALIAS";
    String EXIT_TYPE_JAVA_CLASS = "JAVA_CLASS_NAME";
    String EXIT_TYPE_ABAP_CLASS = "ABAP_CLASS_NAME";

    String getName();

    void setName(String name);

    String getType();

    void setType(String type);
}
