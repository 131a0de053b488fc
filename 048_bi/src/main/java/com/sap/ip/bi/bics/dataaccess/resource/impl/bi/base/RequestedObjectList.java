/*
 * Keeps a list of provider objects and an RFC id table in step, so table row n holds the id of
 * list element n. Setup resolves each id in the table against a list of supported objects. Each
 * overridden mutator then changes the table at the same index as the list. Added or set elements
 * must be in the supported list and must implement IBIProviderObject.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class RequestedObjectList<E> 
	extends ObjectList<E>
	implements IRequestedObjectListBase<E>
{
	protected IObjectListBase<E> supportedObjects;
	protected IRfcTable idList;
	
	@SuppressWarnings("unchecked")
	public static <E> IRequestedObjectListBase<E> createRequestedObjectList(
							IObjectListBase<E> supportedObjects, 
							IRfcTable idList, 
							boolean strict)
	{
		ISessionAnchor sessionAnchor = supportedObjects.getSessionAnchor();
		IRequestedObjectListBase<E> list = (IRequestedObjectListBase<E>)
									ObjectFactoryService.getInstance().instantiateObject(
											sessionAnchor, 
											RequestedObjectList.class);		
		list.setupRequestedObjectList(supportedObjects, idList, strict);
		return list;
	}
	
	public void setupRequestedObjectList(
			IObjectListBase<E> supportedObjects, 
			IRfcTable idList, 
			boolean strict) 
	{
		setup(supportedObjects.getSessionAnchor(), idList.size());
		this.idList = idList;
		this.supportedObjects = supportedObjects;
		
		E o;

		// Counts the rows removed so far, so the current row of the shrinking table is i - shift.
		// Example with ids 5, 7, 9 where 7 is unsupported and strict is false: 5 is added from row
		// 0, row 1 is removed and shift becomes 1, then i = 2 reads row 1, which now holds 9.
		int shift = 0;
		int size = this.idList.size();
		
		for(int i = 0; i < size; i++)
		{
			this.idList.setRow(i-shift);
			
			o = this.supportedObjects.getById(this.idList.getInt(""));	 //$NON-NLS-1$
			if(o == null) {
				// In strict mode, one unknown id aborts setup with an exception instead of being
				// dropped.
				if(strict)
					throw new BicsBaseRuntimeException("0001"); //$NON-NLS-1$
				else 
				{
					this.idList.removeRow(i-shift);
					shift++;
					continue;
				}
			}
			// Calling super.add bypasses this class's add, which would append a second table row
			// for an id that is already there.
			super.add(o);
		}
	}
	
	public IUnmodifiableList<E> getSupportedObjects() {
		return supportedObjects;
	}
	
	@Override
	public E set(int index, E element) 
	{
		
		//Check supported objects first
		if(!supportedObjects.contains(element))
			throw new UnsupportedOperationException();			
			
		E result = super.set(index, element);
		idList.setRow(index);
		idList.set("", ((IBIProviderObject)element).getId()); //$NON-NLS-1$
		return result;
	}
	
	@Override
	public void add(int index, E element) 
	{
		
		//Check supported objects first
		if(!supportedObjects.contains(element))
			throw new UnsupportedOperationException();			
			
		super.add(index, element);
		// insertRow shifts later rows down, so table indices keep matching list indices after the
		// insert.
		idList.insertRow(index);
		idList.setRow(index);
		idList.set("", ((IBIProviderObject)element).getId()); //$NON-NLS-1$
	}
	
	
	@Override
	public boolean add(E element) 
	{
		
		//Check supported objects first
		if(!supportedObjects.contains(element))
			throw new UnsupportedOperationException();			
		
		boolean result = super.add(element);
		// The new row is appended and the cursor moved to it before the id is written.
		idList.appendRow();
		idList.lastRow();
		idList.set("", ((IBIProviderObject)element).getId()); //$NON-NLS-1$
		return result;
	}	
	
	@Override
	public E remove(int index)
	{
		E result = super.remove(index);
		idList.removeRow(index);
		return result;
	}
	
	@Override
	public boolean remove(Object o)
	{
		int index = indexOf(o);
		if (index < 0)
			return false;
		
		// Goes through remove(int) so the matching table row is dropped as well.
		remove(index);
		return true;
	}
	
	public void destroy() 
	{
		super.destroy();
		this.supportedObjects = null;
		this.idList = null;
	}	
	
	@Override
	public void clear()
	{
		super.clear();
		// Empties the table too, so it keeps matching the empty list.
		this.idList.clear();
	}
}
