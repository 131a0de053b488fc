package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

/**
 * Declares no constants yet. Additions go between the begin and end markers.
 */
public interface IConstantALVTest2
{
  //@@begin constants
  //you are free to add any additional code you like below

  //@@end
  
}
