package com.sap.ip.bi.bics.dataaccess.provider.designtime.exceptions;

/**
 * This Exception class represents a exception that is thrown by the design time api to indicate that an requested resource is not
 * found.
 */
public class BicsDtResourceNotFoundException extends BicsDtResourceRuntimeException {

    public static final String QUERY_NOT_FOUND = "QueryNotFound";
    public static final String CUBE_NOT_FOUND = "CubeNotFound";

    private static final long serialVersionUID = -7164044471295758658L;

    /**
     * The i18n key and args go unchanged to the parent; QUERY_NOT_FOUND and CUBE_NOT_FOUND are
     * keys defined here.
     */
    public BicsDtResourceNotFoundException(final String i18n, final Object... args) {
	super(i18n, args);
    }
}
