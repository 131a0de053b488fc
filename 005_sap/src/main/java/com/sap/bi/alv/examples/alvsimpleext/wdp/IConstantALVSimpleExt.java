package com.sap.bi.alv.examples.alvsimpleext.wdp;

/**
 * The constants for the enum types of this controller and its context.
 */
public interface IConstantALVSimpleExt {


}
