/*
 * Modifiable list created through the object factory, which adds lookup of elements by the id each
 * one exposes through IObjectExt.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.IObjectExt;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

public class ObjectList<E> 
	extends ModifiableList<E>
	implements IObjectListBase<E>{
	
	@SuppressWarnings("unchecked")
	public static <E> IObjectListBase<E> createObjectList(ISessionAnchor sessionAnchor, int initialCapacity){
		
		IObjectListBase<E> list = (IObjectListBase<E>)
									ObjectFactoryService.getInstance().instantiateObject(
											sessionAnchor, 
											ObjectList.class);
		// The factory returns a list that has not been set up; setup with the session anchor and
		// capacity must run before the list is used.
		list.setup(sessionAnchor, initialCapacity);
		return list;
	}
	
	public E getById(int id){
		
		int size = size();
		for(int i = 0; i < size; i++){
			E object = get(i);
			// Every element scanned must implement IObjectExt. The scan returns the first element
			// with this id, or null when none matches.
			if(((IObjectExt)object).getId() == id)
				return object;
		}
		return null;
	}
}
