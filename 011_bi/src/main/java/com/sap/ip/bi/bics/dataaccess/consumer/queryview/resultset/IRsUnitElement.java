/*
 * Read-only accessors for a unit element's name, text and integer power.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

public interface IRsUnitElement
{
    String getName();

    String getText();

    int getPower();
}
