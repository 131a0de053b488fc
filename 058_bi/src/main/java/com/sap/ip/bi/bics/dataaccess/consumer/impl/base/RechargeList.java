/*
 * Fills list slots on demand: a slot that holds null counts as not yet loaded, and get(int) asks
 * the recharger for that index and stores the answer in the slot. Each operation that needs the
 * whole content (contains, containsAll, lookup by name, indexOf, lastIndexOf, the unmodifiable
 * views and iterators, toArray, remove by object) first runs one loading pass through get(int)
 * over every index. A flag records that the pass has run, so later bulk calls skip it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.base.IRecharger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * The class represents list which fills its elements lazy, when they are needed.
 */
public class RechargeList<E> extends ModifiableList<E>
{

	/**
	 * Supplies the element for a given index; it is cleared in destroy, so nothing can be loaded
	 * after that.
	 */
	private IRecharger<E> recharger;

	/**
	 * Set once the full pass has finished and never reset here, so a second bulk call costs
	 * nothing extra.
	 */
	private boolean allObjectsLoaded = false;

	public RechargeList(ISessionAnchor application, IRecharger<E> recharger)
	{
		setup(application, 0);
		this.recharger = recharger;
	}

	public RechargeList(ISessionAnchor application, IRecharger<E> recharger, int initialCapacity)
	{
		setup(application, initialCapacity);
		this.recharger = recharger;
	}

	public RechargeList(ISessionAnchor application, IRecharger<E> recharger, List<E> list)
	{
		setup(application, list);
		this.recharger = recharger;
	}

	@Override
	public void destroy()
	{
		super.destroy();
		recharger = null;
	}

	private void loadAllEntries()
	{
		if (!allObjectsLoaded)
		{
			// The size is read once, because loading only replaces existing slots and never
			// changes the length.
			int size = size();
			for (int i = 0; i < size; i++)
			{
				// This call loads entry at this index !
				this.get(i);
			}
			allObjectsLoaded = true;
		}
	}

	@Override
	public boolean contains(Object o)
	{
		loadAllEntries();
		return super.contains(o);
	}

	@Override
	public boolean containsAll(@SuppressWarnings("rawtypes") Collection c)
	{
		loadAllEntries();
		return super.containsAll(c);
	}

	@Override
	public final E get(int index)
	{
		E result = super.get(index);

		// Null is the marker for an unloaded slot, so if the recharger itself returns null the
		// slot stays empty and is requested again on the next access.
		if (result == null)
		{
			// element was not loaded yet
			result = recharger.recharge(index);

			// store loaded entry
			super.set(index, result);
		}

		return result;
	}

	@Override
	public final E get(String name)
	{
		loadAllEntries();
		return super.get(name);
	}

	@Override
	public final List<E> unmodifiableList()
	{
		loadAllEntries();
		return super.unmodifiableList();
	}

	@Override
	public final int indexOf(Object o)
	{
		loadAllEntries();
		return super.indexOf(o);
	}

	@Override
	public final Iterator<E> unmodifiableIterator()
	{
		loadAllEntries();
		return super.unmodifiableIterator();
	}

	@Override
	public final int lastIndexOf(Object o)
	{
		loadAllEntries();
		return super.lastIndexOf(o);
	}

	@Override
	public final ListIterator<E> unmodifiableListIterator()
	{
		loadAllEntries();
		return super.unmodifiableListIterator();
	}

	@Override
	public final ListIterator<E> unmodifiableListIterator(int index)
	{
		loadAllEntries();
		return super.unmodifiableListIterator(index);
	}

	@Override
	public final Object[] toArray()
	{
		loadAllEntries();
		return super.toArray();
	}

	@Override
	public final Object[] toArray(Object[] a)
	{
		loadAllEntries();
		return super.toArray(a);
	}

	@Override
	public boolean remove(Object o)
	{
		// The entries are loaded first so that equality is checked against real elements and not
		// against empty slots.
		loadAllEntries();
		return super.remove(o);
	}
}
