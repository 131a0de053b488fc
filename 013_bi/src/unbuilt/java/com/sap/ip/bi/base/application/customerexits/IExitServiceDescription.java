package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Exit-Service-Description Interface
 */
public interface IExitServiceDescription extends IServiceDescription<IExitService> {

    /**
     * Allowed values for getType. ExitService instantiates only ALIAS, resolved through the
     * CUSTOMER_EXIT object factory group, and JAVA_CLASS_NAME, used directly as the class name.
     */
    public static final String EXIT_TYPE_ALIAS = "ALIAS";
    public static final String EXIT_TYPE_JAVA_CLASS = "JAVA_CLASS_NAME";
    public static final String EXIT_TYPE_ABAP_CLASS = "ABAP_CLASS_NAME";


    /**
     * @deprecated Use {@link IServiceDescription#getSubTypeName()} instead.
     */
    @Deprecated
    public String getName ();

    /**
     * @deprecated Use {@link IServiceDescription#setSubTypeName(String)} instead.
     */
    @Deprecated
    public void setName (String name);

    /**
     * Returns the type (ABAP_CLASS_NAME, JAVA_CLASS_NAME, ALIAS)
     */
    public String getType ();

    /**
     * Sets the type of the service (ABAP_CLASS_NAME, JAVA_CLASS_NAME, ALIAS)
     *
     * @param type the value to set the type to.
     */
    public void setType (String type);
}
