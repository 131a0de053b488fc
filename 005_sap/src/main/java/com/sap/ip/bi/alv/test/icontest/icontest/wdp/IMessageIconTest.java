package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

/**
 * Message interface for controller 'IconTest'.
 */
public interface IMessageIconTest {

}
