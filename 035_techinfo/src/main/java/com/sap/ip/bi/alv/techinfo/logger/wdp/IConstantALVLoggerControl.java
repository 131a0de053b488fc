package com.sap.ip.bi.alv.techinfo.logger.wdp;

/** Declaration of constants for component 'ALVLoggerControl'. */
public interface IConstantALVLoggerControl
{
}
