/*
 * Marker interface for anything a form layout can hold, including nested layouts.
 */
package com.sap.ip.bi.alv.common.alvforms;

public interface IALVFormElement {

}
