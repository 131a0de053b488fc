/*
 * Declares no members, so it carries no message texts or methods.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

public interface IMessageALVTechInfoSupporter
{
}
