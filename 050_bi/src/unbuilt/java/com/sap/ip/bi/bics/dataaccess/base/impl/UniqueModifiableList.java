/*
 * Keeps a session-bound ModifiableList free of duplicate elements, as judged by indexOf. The
 * constructor that takes a list drops later repeats. set and both add methods first remove any
 * existing copy of the element before placing it, so adding an element that is already present
 * moves it instead of duplicating it.
 */
package com.sap.ip.bi.bics.dataaccess.base.impl;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.List;

public class UniqueModifiableList<E> extends ModifiableList<E>
{

	public UniqueModifiableList(ISessionAnchor sessionAnchor)
	{
		super(sessionAnchor, 0);
	}

	public UniqueModifiableList(ISessionAnchor sessionAnchor, int initialCapacity)
	{
		super(sessionAnchor, initialCapacity);
	}

	public UniqueModifiableList(ISessionAnchor sessionAnchor, List<E> list)
	{
		super(sessionAnchor, list);
		// Walking from the end keeps the indexes of unvisited elements stable after a removal; for
		// [a, b, a], i = 2 finds a at 0 and removes index 2, leaving [a, b], so the first
		// occurrence wins.
		for (int i = size() - 1; i >= 0; i--)
		{
			int index = indexOf(get(i));
			if (index != i)
			{
				remove(i);
			}
		}
	}

	@Override
	public E set(int index, E element)
	{
		int currentIndex = indexOf(element);
        if ( currentIndex == index )
            {
                remove(currentIndex);
                super.add(index, element);
                if ( index > 0 )
                {
                    return get(index - 1);
                }
                return null;
            }

		// Removing an earlier copy shifts the target left by one: for [a, b, c], set(2, a) removes
		// index 0 to give [b, c], then sets index 1 and ends as [b, a], returning c.
		if (currentIndex != -1)
		{
			remove(currentIndex);
			if (currentIndex < index)
			{
				index--;
			}
		}
		return super.set(index, element);
	}

	@Override
	public void add(int index, E element)
	{
		int currentIndex = indexOf(element);
		if (currentIndex == -1)
		{
			super.add(index, element);
		}
		else
		{
			// After the earlier copy is removed, the insertion point shifts left: in [a, b, c],
			// add(3, a) gives [b, c] and then inserts at 2, ending as [b, c, a]; the recursive
			// call finds no copy and inserts directly.
			if (index > currentIndex)
			{
				remove(currentIndex);
				add(index - 1, element);			
			}
			else
			{
			    remove(currentIndex);
			    if(index <= currentIndex)
			    {
			    	add(index, element);							    
			    }
			    else{
					add(index - 1, element);							    			    	
			    }
			}
		}
	}

	@Override
	public boolean add(E o)
	{
		int currentIndex = indexOf(o);
		if (currentIndex == -1)
		{
			return super.add(o);
		}
		// An element already present is moved to the end rather than appended twice.
		remove(currentIndex);
		return super.add(o);
	}

}
