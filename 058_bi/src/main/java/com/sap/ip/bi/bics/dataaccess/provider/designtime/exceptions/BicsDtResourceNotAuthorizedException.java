package com.sap.ip.bi.bics.dataaccess.provider.designtime.exceptions;

/**
 * This Exception class represents a exception that is thrown by the design time api to indicate that the current user did not have
 * the necessary rights to perform the requested task.
 * 
 */
public class BicsDtResourceNotAuthorizedException extends BicsDtResourceRuntimeException {

    public static final String QUERY_NOT_AUTHORIZED = "QueryNotAuthorized";

    private static final long serialVersionUID = 6605930243771451049L;

    /**
     * The i18n key and args go unchanged to the parent; QUERY_NOT_AUTHORIZED is the key this class
     * defines.
     */
    public BicsDtResourceNotAuthorizedException(final String i18n, final Object... args) {
	super(i18n, args);
    }
}
