/*
 * Declares no members, so it adds neither constants nor methods.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

public interface IConstantALVTechInfoSupporter
{
}
