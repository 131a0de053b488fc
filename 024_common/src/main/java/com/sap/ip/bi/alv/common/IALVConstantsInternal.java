package com.sap.ip.bi.alv.common;

/**
 * Internal constants for ALV
 *
 */
public interface IALVConstantsInternal {

    /** This can never be a valid name for a dictionary view. */
    String NO_DEFAULT_VIEW = "_NO_DEFAULT_VIEW";
}
