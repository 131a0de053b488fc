/*
 * Declares an empty interface with no constants or methods.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

public interface IMessageALVToolbar {

}
