/*
 * Declares an empty interface, with no fields or methods at all.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

public interface IMessageALVCalculatedAttributes {}
