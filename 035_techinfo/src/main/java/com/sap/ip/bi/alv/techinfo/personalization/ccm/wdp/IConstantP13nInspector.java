/*
 * Declares a public interface in this package with no members, so implementing it adds no
 * constants or methods.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

public interface IConstantP13nInspector {
}
