/*
 * Empty deprecated class with no members or behavior.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.objectservices;

@Deprecated
public class OqqvObjectService {
}
