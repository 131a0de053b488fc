package com.sap.bi.alv.examples.alvsimpleext.wdp;

/**
 * The message keys for the messages in this WDDT.
 */
public interface IMessageALVSimpleExt {

}
