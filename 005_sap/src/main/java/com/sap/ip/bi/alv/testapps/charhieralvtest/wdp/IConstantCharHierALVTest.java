package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

/**
 * This is generated code. <b>Do not modify</b>.<br/>
 * Interface IConstantCharHierALVTest holds the global constants of component CharHierALVTest; it currently declares none. <br/>
 */
public interface IConstantCharHierALVTest
{

}
