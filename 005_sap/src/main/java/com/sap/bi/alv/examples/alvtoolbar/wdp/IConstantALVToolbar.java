/*
 * Declares an empty interface that holds no constants and no methods.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

public interface IConstantALVToolbar {

}
