package com.sap.bi.alv.examples.alvcellaction.wdp;

/**
 * Holds component constants between the markers; none are defined.
 */
public interface IConstantALVCellAction {

  //@@begin constants
  //@@end

}
