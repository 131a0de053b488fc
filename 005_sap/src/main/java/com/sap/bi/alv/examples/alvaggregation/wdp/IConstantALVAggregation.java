/*
 * Empty interface with no constants, types or methods to implement.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

public interface IConstantALVAggregation {
}
