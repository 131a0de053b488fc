package com.sap.bi.alv.examples.alvcellaction.wdp;

/**
 * Holds component messages between the markers; none are defined.
 */
public interface IMessageALVCellAction {

  //@@begin messages
  //@@end

}
