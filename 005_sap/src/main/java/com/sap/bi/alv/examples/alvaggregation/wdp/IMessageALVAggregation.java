/*
 * Empty interface declaring no message keys or other members.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

public interface IMessageALVAggregation {
}
