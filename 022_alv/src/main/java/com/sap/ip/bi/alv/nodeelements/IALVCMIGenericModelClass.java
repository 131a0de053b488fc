/*
 * Marker interface extending ICMIGenericModelClass with no added members; ALVNodeElement
 * implements it.
 */
package com.sap.ip.bi.alv.nodeelements;

import com.sap.tc.cmi.model.ICMIGenericModelClass;

public interface IALVCMIGenericModelClass extends ICMIGenericModelClass {

}
