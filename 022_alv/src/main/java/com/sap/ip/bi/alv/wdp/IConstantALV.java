/*
 * Declares an empty marker interface with no constants or methods.
 */
package com.sap.ip.bi.alv.wdp;

public interface IConstantALV {}
