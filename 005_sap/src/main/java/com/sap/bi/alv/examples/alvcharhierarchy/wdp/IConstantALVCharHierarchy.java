package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

// Interface to define the constant members of a Web Dynpro Component
public interface IConstantALVCharHierarchy {

}
