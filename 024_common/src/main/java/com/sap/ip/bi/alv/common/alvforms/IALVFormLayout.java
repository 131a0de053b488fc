/*
 * Element that is itself a container, iterable and searchable by element.
 */
package com.sap.ip.bi.alv.common.alvforms;

import java.util.Iterator;

public interface IALVFormLayout extends IALVFormElement {

	public Iterator iterateElements();
	public int findElement(IALVFormElement iElement);

}
