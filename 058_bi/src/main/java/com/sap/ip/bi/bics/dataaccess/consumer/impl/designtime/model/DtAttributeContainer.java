/*
 * Base for design-time objects that carry attributes, such as characteristics. Attribute wrappers
 * are built lazily, once, from the provider's attribute list, and the runtime-attribute and
 * member-access views reuse those same instances. Each container offers sorting and runtime
 * sorting.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.DesignTime;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectAttributeContainer;

import java.util.List;

public abstract class DtAttributeContainer<T extends IProviderDtInfoObjectAttributeContainer> extends DtInfoObject<T, IProviderDtCharacteristicMember> implements IDtAttributeContainer, IDestructible
{

	private IModifiableListBase<DtAttribute> attributes;
	private DtRequestedAttributes memberAccessAttributes;

	protected DtAttributeContainer(DtCube cube, T providerAttributeContainer)
	{
		super(cube, providerAttributeContainer);

		// Every container adds both sorting capabilities, whatever the provider object is.
		this.capabilities.add(DesignTime.SortingCapability.SORTING);
		this.capabilities.add(DesignTime.SortingCapability.RUNTIME_SORTING);
	}

	@Override
	public IUnmodifiableList<DtAttribute> getAttributes()
	{
		// The list is built on the first call in provider order and reused afterwards; unlike the
		// other result lists, it is not locked.
		if (attributes == null)
		{
			List<? extends IProviderDtAttribute> providerAttributes = providerObject.getAttributes();
			attributes = ModifiableList.createModifiableList(this.cube.getApplication().getSessionAnchor(), providerAttributes.size());
			for (IProviderDtAttribute providerAttribute : providerAttributes)
			{
				attributes.add(new DtAttribute(this.getCube(), this, providerAttribute));
			}
		}
		return attributes;
	}

	public IUnmodifiableList<DtAttribute> getRuntimeAttributesForPresentationType(PresentationType type)
	{
		// The loop below reads this.attributes directly, so the cached list must be filled first.
		getAttributes(); // Make sure all attributes are present.

		List<? extends IProviderDtAttribute> providerAttributes = providerObject.getRuntimeAttributesForType(type);
		IModifiableListBase<DtAttribute> result = ModifiableList.createModifiableList(cube.getApplication().getSessionAnchor(), providerAttributes.size());

		for (IProviderDtAttribute providerAttribute : providerAttributes)
		{
			// Looking the attribute up by name returns the cached wrapper, not a new one, so
			// identity comparisons with getAttributes hold.
			result.add(this.attributes.get(providerAttribute.getName()));
		}
		// Make result list unmodifiable.
		result.setLocked(true);
		return result;
	}

	public DtRequestedAttributes getMemberAccessAttributes()
	{
		if (memberAccessAttributes == null)
		{
			// Built once, on first use, from all attributes together with the provider's
			// member-access selection.
			memberAccessAttributes = new DtRequestedAttributes(getApplication().getSessionAnchor(), this.getAttributes(), providerObject.getMemberAccessAttributes());
		}

		return memberAccessAttributes;
	}

	/**
	 * @see com.sap.ip.bi.base.application.base.impl.IDestructible#destroy()
	 */
	@Override
	public void destroy()
	{
		// Only the member-access list is destroyed here; the cached attribute wrappers are left
		// alone.
		if (memberAccessAttributes != null)
		{
			memberAccessAttributes.destroy();
		}
	}

}
