/*
 * Interface with no members; it declares no messages at all.
 */
package com.sap.ip.bi.alv.test.p13ntest.wdp;

public interface IMessageP13NTest
{
}
