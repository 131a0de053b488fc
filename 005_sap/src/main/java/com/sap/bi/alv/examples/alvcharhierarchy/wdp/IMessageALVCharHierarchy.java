package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

// Interface to access messages defined in the Controller metadata
public interface IMessageALVCharHierarchy {

}
