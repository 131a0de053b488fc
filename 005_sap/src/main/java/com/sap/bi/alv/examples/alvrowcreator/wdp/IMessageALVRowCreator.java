package com.sap.bi.alv.examples.alvrowcreator.wdp;

/**
 * @sap.bi.alv:expose
 */
public interface IMessageALVRowCreator {
}
