package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.List;

/**
 * <p>
 * This class provides parallel object and provider object lists.
 * 
 */
public class ObjectListWithProviderObjects<T> extends ModifiableList<T> {

	/**
	 * Kept index-aligned with this list: every add, set and remove is applied to both lists at the
	 * same position.
	 */
	private final List providerList;
	private final Class objectClass;

	/**
	 * Creates the special list instance. The session anchor
	 * which is exported via the {@link ISessionBoundObject}
	 * interface from the instance that delivers such list objects
	 * must be given in constructor.
	 *
	 * @param sessionAnchor session anchor where the object instances will be bound
	 * @param providerList provider list which is synchronized with the object list
	 * @param objectsClass class of the objects which are wrapping the provider objects
	 */
	public ObjectListWithProviderObjects(ISessionAnchor sessionAnchor, List providerList, 
			Class objectsClass) {
		setup(sessionAnchor, 0);
		// Elements are cast to IObjectProviderAccess in add and set, so the element class must
		// implement it.
		if(!IObjectProviderAccess.class.isAssignableFrom(objectsClass)) {
			throw new BicsBaseRuntimeException("InvalidObjectType", new Object[] {objectsClass.getName(), IObjectProviderAccess.class.getName()});
		}
		this.providerList = providerList;
		this.objectClass = objectsClass;
	}
	
	@Override
	public void add(int index, T element) {
		// Only instances of objectClass are accepted. Null fails isInstance and is rejected too.
		if(objectClass.isInstance(element)) {
			IObjectProviderAccess providerObject = (IObjectProviderAccess) element;
			providerList.add(index, providerObject.getProviderObject());
			super.add(index, element);
		} else {
			throw new UnsupportedOperationException();
		}
	}
	
	@Override
	public boolean add(T o) {
		if(objectClass.isInstance(o)) {
			IObjectProviderAccess providerObject = (IObjectProviderAccess) o;
			providerList.add(providerObject.getProviderObject());
			return super.add(o);
		} else {
			throw new UnsupportedOperationException();
		}
	}
	
	@Override
	public void clear() {
		providerList.clear();
		super.clear();
	}
	
	@Override
	public T remove(int index) {
		providerList.remove(index);
		return super.remove(index);
	}
	
	@Override
	public boolean remove(Object o) {
		// removal by index keeps the provider list in sync
		int index = indexOf(o);
		if(index >= 0) {
			remove(index);
			return true;
		}
		return false;
	}
	
	@Override
	public T set(int index, T element) {
		if(objectClass.isInstance(element)) {
			IObjectProviderAccess providerObject = (IObjectProviderAccess) element;
			providerList.set(index, providerObject.getProviderObject());
			return super.set(index, element);
		} else {
			throw new UnsupportedOperationException();
		}
	}
	
	/**
	 * Resizing would change only this list and leave the provider list at its old size.
	 */
	@Override
	public void setSize(int size) {
		throw new UnsupportedOperationException();
	}

}
