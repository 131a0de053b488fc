package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

/**
 * Declares no message keys yet. Additions go between the begin and end markers.
 */
public interface IMessageALVTest2
{
	//@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
