package com.sap.ip.bi.alv.export.wdp;

/**
 * Interface for messages.
 * Exporting all external messages that may be emitted by the component controller.
 */
public interface IMessageALVExport
{
}
