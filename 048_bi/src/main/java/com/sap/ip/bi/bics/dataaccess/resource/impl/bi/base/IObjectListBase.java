/*
 * Modifiable list whose elements can also be looked up by integer id.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.IModifiableListBase;

public interface IObjectListBase<E> 
	extends IModifiableListBase<E>{
	
	public E getById(int id);
}
