/*
 * Keeps a list whose elements must all belong to a given list of supported objects; set and both
 * add methods throw UnsupportedOperationException for any other element. After each successful
 * change (set, add, remove, clear), an attached synchronizer is told to copy the list inward
 * through externalToInternal; attaching one first pushes the current state outward through
 * internalToExternal. Instances can come from createRequestedObjects, which builds the object with
 * the empty constructor through the object factory and only then calls setupRequestedObjects, so
 * setup has to run before the list is used.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.base.ISynchronizer;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.List;

public class RequestedObjects<E> extends UniqueModifiableList<E> implements IRequestedObjectsBase<E>
{

	protected IUnmodifiableList supportedObjects;

	protected ISynchronizer synchronizer;

	/**
	 * Only stored and reported back by isResultSetChanging; nothing in this class acts on it.
	 */
	private boolean m_isResultSetChanging;

	public static <E> IRequestedObjectsBase<E> createRequestedObjects(IApplication application, IUnmodifiableList supportedObjects, boolean isResultSetChanging, List<E> list)
	{
		ISessionAnchor anchor = application.getSessionAnchor();
		// The factory uses the no-argument constructor, which sets nothing, so the next line
		// performs all of the initialisation.
		IRequestedObjectsBase<E> instance = (IRequestedObjectsBase) ObjectFactoryService.getInstance().instantiateObject(anchor, RequestedObjects.class);
		instance.setupRequestedObjects(application, supportedObjects, isResultSetChanging, list);
		return instance;
	}

	public void setupRequestedObjects(IApplication application, IUnmodifiableList supportedObjects, boolean isResultSetChanging, List<E> list)
	{
		setup(application.getSessionAnchor(), list);
		this.supportedObjects = supportedObjects;
		m_isResultSetChanging = isResultSetChanging;
		// The check runs after setup, so the instance is already set up when it throws. Because &&
		// binds tighter than ||, it fails in two cases: supported objects are given and the list
		// holds an element outside them, or no supported objects are given and the list is not
		// empty. For example, null supported objects with an empty or null list pass the check.
		if (supportedObjects != null && list != null && !supportedObjects.containsAll(list) || (supportedObjects == null && list != null && list.size() > 0))
		{
			throw new BicsBaseRuntimeException("0001");
		}
	}

	public RequestedObjects()
	{
	}

	public RequestedObjects(IApplication application, IUnmodifiableList supportedObjects, boolean isResultSetChanging, int initialSize)
	{
		setup(application.getSessionAnchor(), initialSize);
		this.supportedObjects = supportedObjects;
		m_isResultSetChanging = isResultSetChanging;
	}

	public RequestedObjects(IApplication application, IUnmodifiableList supportedObjects, boolean isResultSetChanging)
	{
		setup(application.getSessionAnchor(), 0);
		this.supportedObjects = supportedObjects;
		m_isResultSetChanging = isResultSetChanging;
	}

	@Override
	public boolean isResultSetChanging()
	{
		return m_isResultSetChanging;
	}

	@Override
	public IUnmodifiableList getSupportedObjects()
	{
		return supportedObjects;
	}

	/**
	 * @param synchronizer
	 *            the synchronizer to set
	 */
	public void setSynchronizer(ISynchronizer synchronizer)
	{
		this.synchronizer = synchronizer;
		// The synchronizer must not be null, because it is called at once to bring the outside
		// state up to date with the current list.
		synchronizer.internalToExternal();
	}

	/* MODIFIABLE LIST */

	/**
	 * @see com.sap.ip.bi.base.application.base.IModifiableList#set(int, java.lang.Object)
	 */
	@Override
	public E set(int index, E element)
	{
		// This needs supportedObjects to be set; the constructors accept null, and destroy sets it
		// back to null.
		if (!supportedObjects.contains(element))
		{
			throw new UnsupportedOperationException();
		}
		// The synchronizer runs only after the base list has changed, so a rejected element leaves
		// both sides untouched.
		E result = super.set(index, element);
		if (synchronizer != null)
		{
			synchronizer.externalToInternal();
		}
		return result;
	}

	@Override
	public void add(int index, E element)
	{
		if (!supportedObjects.contains(element))
		{
			throw new UnsupportedOperationException();
		}
		super.add(index, element);
		if (synchronizer != null)
		{
			synchronizer.externalToInternal();
		}
	}

	@Override
	public boolean add(E element)
	{
		if (!supportedObjects.contains(element))
		{
			throw new UnsupportedOperationException();
		}
		boolean result = super.add(element);
		if (synchronizer != null)
		{
			synchronizer.externalToInternal();

		}
		return result;
	}

	@Override
	public void destroy()
	{
		super.destroy();
		supportedObjects = null;
	}

	@Override
	public E remove(int index)
	{
		// Removals skip the supported-objects check, because they can only take out elements that
		// were already admitted.
		E result = super.remove(index);
		if (synchronizer != null)
		{
			synchronizer.externalToInternal();
		}
		return result;
	}

	@Override
	public boolean remove(Object o)
	{
		boolean result = super.remove(o);
		if (synchronizer != null)
		{
			synchronizer.externalToInternal();
		}
		return result;
	}

	@Override
	public void clear()
	{
		super.clear();
		if (synchronizer != null)
		{
			synchronizer.externalToInternal();
		}
	}

}
