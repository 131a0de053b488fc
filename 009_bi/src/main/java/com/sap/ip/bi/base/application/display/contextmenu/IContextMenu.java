/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.sap.ip.bi.base.application.display.contextmenu;

public interface IContextMenu {

}
