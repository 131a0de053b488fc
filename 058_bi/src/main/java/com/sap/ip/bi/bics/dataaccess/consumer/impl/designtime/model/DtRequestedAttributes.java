/*
 * Consumer list of requested attributes that keeps a provider-side list of provider attributes in
 * step with itself. Each add, set, remove and clear is applied to both lists. Only attributes
 * found in the supported list are accepted. The constructor fills the consumer list from the
 * provider's current requests, matching each one by name against the supported attributes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.List;

class DtRequestedAttributes extends UniqueModifiableList<IDtAttribute> implements
		IModifiableListBase<IDtAttribute>, IRestrictedModifiableListBase<IDtAttribute> {
	private IUnmodifiableList<DtAttribute> supportedAttributes;
	private List<IProviderDtAttribute> providerRequestedAttributes;

	DtRequestedAttributes(ISessionAnchor sessionAnchor,
			IUnmodifiableList<DtAttribute> supportedAttributes,
			List<IProviderDtAttribute> providerRequestedAttributes) {
		// Initial capacity is taken from the number of provider requests.
		super.setup(sessionAnchor, providerRequestedAttributes.size());
		this.supportedAttributes = supportedAttributes;
		this.providerRequestedAttributes = providerRequestedAttributes;

		// Initialize the requested attributes
		for (IProviderDtAttribute providerAttribute : providerRequestedAttributes) {
			DtAttribute attribute = supportedAttributes.get(providerAttribute
					.getName());
			if (attribute == null) {
				// Construction fails if any requested provider attribute has no supported
				// attribute with the same name.
				throw new BicsBaseRuntimeException("0001");
			}
			// super.add bypasses the overridden add, which would append the provider attribute
			// again to the very list being iterated.
			super.add(attribute);
		}
	}

	public IUnmodifiableList<DtAttribute> getSupportedObjects() {
		return supportedAttributes;
	}

	@Override
	public DtAttribute set(int index, IDtAttribute attribute) {
		checkSupportedAttribute(attribute);
		IProviderDtAttribute providerAttribute = ((DtAttribute) attribute)
				.getProviderObject();
		// The old provider attribute is removed and the new one appended at the end, so provider
		// order can differ from this list. For example, set(0, C) on [A, B] gives [C, B] here but
		// [B, C] on the provider side.
		DtAttribute oldAttribute = (DtAttribute) super.set(index, attribute);
		if (oldAttribute != null) {
			providerRequestedAttributes.remove(oldAttribute.getProviderObject());
		}
		providerRequestedAttributes.add(providerAttribute);
		return oldAttribute;
	}

	@Override
	public void add(int index, IDtAttribute element) {
		checkSupportedAttribute(element);
		super.add(index, element);
		IProviderDtAttribute providerAttribute = ((DtAttribute) element)
				.getProviderObject();
		// Appended at the end of the provider list whatever the index, so positions are not kept
		// in step.
		providerRequestedAttributes.add(providerAttribute);
	}

	@Override
	public boolean add(IDtAttribute element) {
		checkSupportedAttribute(element);
		IProviderDtAttribute providerAttribute = ((DtAttribute) element)
				.getProviderObject();
		providerRequestedAttributes.add(providerAttribute);
		return super.add(element);
	}

	private void checkSupportedAttribute(Object attribute) {
		// The later casts to DtAttribute rely on this check, since supported attributes are
		// DtAttribute instances.
		if (!supportedAttributes.contains(attribute)) {
			throw new UnsupportedOperationException();
		}
	}

	@Override
	public DtAttribute remove(int index) {
		// No supported check is made here; the removed element is mapped back to its provider
		// object.
		DtAttribute attribute = (DtAttribute) super.remove(index);
		providerRequestedAttributes.remove(attribute.getProviderObject());
		return attribute;
	}

	@Override
	public boolean remove(Object element) {
		// An unsupported element throws UnsupportedOperationException instead of returning false.
		checkSupportedAttribute(element);
		IProviderDtAttribute providerAttribute = ((DtAttribute) element)
				.getProviderObject();
		providerRequestedAttributes.remove(providerAttribute);
		return super.remove(element);
	}

	@Override
	public void clear() {
		providerRequestedAttributes.clear();
		super.clear();
	}

	@Override
	public void destroy() {
		// Drops both references after the base list is destroyed, so the list cannot be used
		// afterwards.
		super.destroy();
		supportedAttributes = null;
		providerRequestedAttributes = null;
	}
}
