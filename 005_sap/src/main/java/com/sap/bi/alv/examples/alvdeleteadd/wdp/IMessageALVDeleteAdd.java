/*
 * Empty interface with no message keys or members declared in it.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

public interface IMessageALVDeleteAdd {

}
