package com.sap.ip.me.api.pios.symbology;

/**
 * The attributes of connections that handle bar code symbologies.
 */
public interface SymbologyAttributes {
}
