/*
 * Empty marker type that declares no constants or other members.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

public abstract interface IConstantALVExcel
{
}
