/*
 * Empty type that declares no message keys or other members.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

public abstract interface IMessageALVExcel
{
}
