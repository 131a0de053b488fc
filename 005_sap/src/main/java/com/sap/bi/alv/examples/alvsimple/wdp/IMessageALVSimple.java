/*
 * Declares an empty interface with no constants or methods.
 */
package com.sap.bi.alv.examples.alvsimple.wdp;

public abstract interface IMessageALVSimple
{
}
