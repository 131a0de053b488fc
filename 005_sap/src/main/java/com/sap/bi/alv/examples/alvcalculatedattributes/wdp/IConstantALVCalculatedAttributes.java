/*
 * Declares an empty interface; it holds no constants or methods.
 */
package com.sap.bi.alv.examples.alvcalculatedattributes.wdp;

public interface IConstantALVCalculatedAttributes {}
