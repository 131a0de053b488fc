package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

/**
 * Constant interface for controller 'IconTest'.
 */
public interface IConstantIconTest {

}
