/*
 * Keeps a unique list of requested consumer attributes, built on UniqueModifiableList, and mirrors
 * each change into a second unique list of provider attributes. setupRequestedAttributes must run
 * before anything else: it stores the supported attributes, copies the provider list and fills the
 * consumer list by looking up each provider attribute by name. The add, set and remove(Object)
 * methods first reject elements that are not in the supported list, then update both lists.
 * Provider attributes of type PresentationAttributeProvider are never added to the provider list.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;
import java.util.List;

public class RequestedAttributes
	extends UniqueModifiableList<IAttribute>
	implements IRequestedAttributesBase
{

	private IUnmodifiableList supportedAttributes;
	private IModifiableListBase providerRequestedAttributes;
	private boolean resultSetChanging;

	/**
	 * Gets the instance from ObjectFactoryService instead of a constructor and then runs setup, so
	 * the returned object already has both lists in place.
	 */
	public static IRequestedAttributesBase createRequestedAttributes(
			ISessionAnchor application, IUnmodifiableList supportedAttributes,
			List providerRequestedAttributes, boolean resultSetChanging) {
		IRequestedAttributesBase at = (IRequestedAttributesBase) ObjectFactoryService
				.getInstance().instantiateObject(application,
						RequestedAttributes.class);
		at.setupRequestedAttributes(application, supportedAttributes,
				providerRequestedAttributes, resultSetChanging);
		return at;
	}

	/**
	 * @param application
	 * @param supportedAttributes
	 * @param providerRequestedAttributes
	 *            can be null
	 */
	public void setupRequestedAttributes(ISessionAnchor application,
			IUnmodifiableList supportedAttributes,
			List providerRequestedAttributes, boolean resultSetChanging) {
		// The initial capacity is the size of the provider list, or 0 when that list is null.
		setup(application, providerRequestedAttributes == null ? 0
				: providerRequestedAttributes.size());
		this.supportedAttributes = supportedAttributes;
		this.resultSetChanging = resultSetChanging;
		if (providerRequestedAttributes == null) {
            this.providerRequestedAttributes = UniqueModifiableList
                    .createUniqueModifiableList(application, 0);
		} else {
			this.providerRequestedAttributes = UniqueModifiableList
                    .createUniqueModifiableList(application,
                            providerRequestedAttributes);
			// Walks the copied provider list; any provider attribute whose name has no match in
			// supportedAttributes aborts setup with a BicsBaseRuntimeException.
			for (Iterator it = this.providerRequestedAttributes.iterator(); it
					.hasNext();) {
				IProviderAttribute providerAttribute = (IProviderAttribute) it
						.next();
				IAttributeBase attribute = (IAttributeBase) supportedAttributes
						.get(providerAttribute.getName());
				if (attribute == null) {
					throw new BicsBaseRuntimeException("0001");
				}
				// Uses super.add so that this class's add override, which also writes to the
				// provider list being iterated here, is not run.
				super.add(attribute);
			}
		}
	}

	
	public IUnmodifiableList getSupportedObjects() {
        return supportedAttributes;
    }
		
	public boolean isResultSetChanging() {
		return resultSetChanging;
	}

	/**
	 * super.set returns the replaced element; its provider object is removed from the provider
	 * list before the new element's provider attribute is added.
	 */
	public IAttributeBase set(int index, IAttribute element) {
		if (!supportedAttributes.contains(element)) {
			throw new UnsupportedOperationException();
		}
		IProviderAttribute providerAttribute = (((IAttributeBase) element)
				.getProviderAttribute());
		IAttributeBase attribute = (IAttributeBase) (super.set(index, element));
		if (attribute != null) {
			providerRequestedAttributes.remove(attribute.getProviderObject());
		}
		if (!(providerAttribute instanceof PresentationAttributeProvider)) {
			providerRequestedAttributes.add(providerAttribute);
		}
		return attribute;
	}

    public void add(int index, IAttribute element) {
        if (!supportedAttributes.contains(element)) {
			throw new UnsupportedOperationException();
		}
		// The provider attribute is read before the insert, and the provider list is only updated
		// after super.add succeeds.
		IProviderAttribute providerAttribute = (((IAttributeBase) element)
				.getProviderAttribute());
		super.add(index, element);
		if (!(providerAttribute instanceof PresentationAttributeProvider)) {
			providerRequestedAttributes.add(providerAttribute);
		}
	}

	@Override
	public boolean add(IAttribute element) {
		if (!supportedAttributes.contains(element)) {
			throw new UnsupportedOperationException();
		}
		boolean result = super.add(element);
		IProviderAttribute providerAttribute = (((IAttributeBase) element)
				.getProviderAttribute());
		if (!(providerAttribute instanceof PresentationAttributeProvider)) {
			providerRequestedAttributes.add(providerAttribute);
		}
		return result;
	}

    /**
	 * 
	 * @param index
	 * @return removed element
	 */
    public IAttributeBase remove(int index) {
		// Unlike the other mutators, this performs no supported-list check; the provider entry is
		// found through the removed element's getProviderObject.
		IAttributeBase attribute = (IAttributeBase)super.remove(index);
        providerRequestedAttributes.remove(attribute.getProviderObject());
		return attribute;
	}

	public boolean remove(Object element) {
		if (!supportedAttributes.contains(element)) {
			throw new UnsupportedOperationException();
		}
		IProviderAttribute providerAttribute = (((IAttributeBase) element)
				.getProviderAttribute());
		// The provider entry is removed before the consumer element, and this happens even when
		// the element is not in this list.
		providerRequestedAttributes.remove(providerAttribute);
		return super.remove(element);
	}

    /**
	 * Removes all elements
	 */
    public void clear() {
		// Both lists are emptied so that they stay in step.
		providerRequestedAttributes.clear();
        super.clear();
	}
	
	/**
	 * After destroy both references are null, so the object must not be used again.
	 */
	public void destroy() {
		super.destroy();
		supportedAttributes = null;
		providerRequestedAttributes = null;
	}

}
