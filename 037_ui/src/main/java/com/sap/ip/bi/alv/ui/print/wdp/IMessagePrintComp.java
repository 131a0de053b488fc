/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

public interface IMessagePrintComp
{
}
