/*
 * Shows presentations stored as a bit mask in one integer field of an RFC structure as an ordered
 * list. Setup decodes bits 0 to 27 into Presentation values through RsbolConverter and writes the
 * possibly reduced mask back. Each overridden mutator then re-encodes the whole list into that
 * field, so the field matches the list after every such change. Added or set elements must be in
 * the supported list.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

public class RequestedPresentationList
	extends ObjectList<Presentation>
	implements IRequestedPresentationListBase
{
	protected IUnmodifiableList<Presentation> supportedObjects;
	protected IRfcStructure containingStructure;
	/**
	 * Name of the integer field in containingStructure that holds the mask.
	 */
	protected String structureFieldName;
	private ProviderInfoObject infoObject;
	
	public static IRequestedPresentationListBase createRequestedPresentationList(
							ISessionAnchor sessionAnchor,
							ProviderInfoObject infoObject,
							IUnmodifiableList<Presentation> supportedObjects, 
							IRfcStructure containingStructure,
							String fieldName,
							boolean strict)
	{
		IRequestedPresentationListBase list = (IRequestedPresentationListBase)
									ObjectFactoryService.getInstance().instantiateObject(
											sessionAnchor, 
											RequestedPresentationList.class);		
		list.setupRequestedPresentationList(infoObject, supportedObjects, containingStructure, fieldName, strict);
		
		return list;
	}
	
	public void setupRequestedPresentationList(
			ProviderInfoObject infoObject,
			IUnmodifiableList<Presentation> supportedObjects, 
			IRfcStructure containingStructure,
			String fieldName,
			boolean strict) 
	{
		setup(infoObject.getSessionAnchor(), 0);
		this.containingStructure = containingStructure;
		this.structureFieldName = fieldName;
		this.supportedObjects = supportedObjects;
		this.infoObject = infoObject;
		
		int bitValues = this.containingStructure.getInt(fieldName);
		int compareValue = 1;
		Presentation presentation;
		
		/*
		 * presentations are internally stored in bitlist with 
		 * its relative position saved by the bitmask
		 */
		boolean reverseOrder = (bitValues & 0x20000000) == 0;
		// Tests one bit per step, with compareValue doubling from 1 up to 1 << 27. Bits from 28
		// upward are never decoded and are written back unchanged.
		for (int i = 0; i < 28; ++i, compareValue = compareValue << 1)
		{
			if ( (compareValue & bitValues) > 0)
			{
				presentation = RsbolConverter.PresentationRsbolToBics(i);
				
				if(!this.supportedObjects.contains(presentation)) {
					if(strict)
						throw new BicsBaseRuntimeException("0001"); //$NON-NLS-1$
					
					// Outside strict mode an unsupported presentation is dropped from the mask, so
					// the value written back contains only the kept ones.
					bitValues &= ~compareValue;
				} else {
					// Example: with bits 0 and 2 set and bit 0x20000000 clear, bit 0 is prepended
					// and then bit 2, giving [P2, P0]. With that bit set, appending gives [P0,
					// P2].
					if (reverseOrder) {
						super.add(0, presentation);
					} else {
						// Calling super.add bypasses this class's add, so the field is not
						// re-encoded for each element; it is written once after the loop.
						super.add(presentation);
					}
				}
			}
		}
		
		// Stores the mask without the dropped bits, or unchanged when nothing was dropped.
		this.containingStructure.set(fieldName, bitValues);
	}
	
	@Override
	public Presentation set(int index, Presentation element) 
	{	
		//Check supported objects first
		if(!supportedObjects.contains(element))
			throw new UnsupportedOperationException();			
			
		Presentation result = super.set(index, element);
		setInternalValue();	
		return result;
	}
	
	private void setInternalValue()
	{
		// Re-encodes the whole field from the current list and the info object instead of toggling
		// single bits.
		containingStructure.set(structureFieldName, RsbolConverter.PresentationBicsToRsbolBitList(this, infoObject));		
	}
	
	@Override
	public void add(int index, Presentation element) 
	{
		//Check supported objects first
		if(!supportedObjects.contains(element))
			throw new UnsupportedOperationException();			
			
		super.add(index, element);
		setInternalValue();		
	}
	
	
	@Override
	public boolean add(Presentation element) 
	{
		//Check supported objects first
		if(!supportedObjects.contains(element))
			throw new UnsupportedOperationException();			
		
		boolean result = super.add(element);
		setInternalValue();
		return result;
	}	
	
	@Override
	public Presentation remove(int index)
	{
		Presentation result = super.remove(index);
		setInternalValue();
		return result;
	}
	
	@Override
	public boolean remove(Object o)
	{
		int index = indexOf(o);
		if (index < 0)
			return false;
		
		// Delegates to remove(int) so the field is re-encoded.
		remove(index);
		return true;
	}	
	
	@Override
	public void clear()
	{
		super.clear();
		// Encodes the now empty list into the field.
		setInternalValue();
	}	

	public void destroy() 
	{
		super.destroy();
		this.supportedObjects = null;
		this.containingStructure = null;
	}	
}
