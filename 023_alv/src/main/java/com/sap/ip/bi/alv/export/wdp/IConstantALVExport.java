/*
 * Declares an interface that holds no constants, methods or nested types.
 */
package com.sap.ip.bi.alv.export.wdp;

public interface IConstantALVExport
{
}
