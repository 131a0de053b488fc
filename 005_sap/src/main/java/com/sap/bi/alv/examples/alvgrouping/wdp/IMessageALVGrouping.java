/*
 * Declares an empty interface, so implementing it adds no constants or methods.
 */
package com.sap.bi.alv.examples.alvgrouping.wdp;

public interface IMessageALVGrouping
{
}
