/*
 * Design-time literal member of an info object, holding a single value in the one presentation its
 * provider member carries. Reads and writes go straight to the provider member. Before a
 * key-presentation value is stored, the owning info object applies its key casing to it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;

public class DtLiteralMember extends DtInfoObjectMember<IProviderDtLiteralMember> implements IDtLiteralMember
{
	/**
	 * Owning info object, given to the constructor; used for key casing and returned by
	 * getInfoObject.
	 */
	private final IDtInfoObjectInternal infoObject;

	public DtLiteralMember(IDtInfoObjectInternal infoObject, IProviderDtLiteralMember providerMember)
	{
		super(providerMember);
		this.infoObject = infoObject;
	}

	@Override
	public String getValue(Presentation presentation)
	{
		if (providerObject.getPresentation() == presentation)
		{
			return providerObject.getValue(presentation);
		}
		else
		{
			return null; // only the value of the member's own presentation is available
		}
	}

	public void setValue(Presentation presentation, String value)
	{
		if (presentation.isKeyPresentation())
		{
			// Only key presentations are recased; values for other presentations are stored
			// exactly as passed.
			value = infoObject.applyMemberKeyCasing(value);
		}
		providerObject.setValue(presentation, value);
	}

	public Presentation getPresentation()
	{
		return providerObject.getPresentation();
	}

	@Override
	public IDtInfoObjectInternal getInfoObject()
	{
		return infoObject;
	}

	@Override
	public boolean hasInputStringForSelection()
	{
		// True only for members whose own presentation is DISPLAY_KEY; false when there is no
		// provider object.
		return providerObject != null && (providerObject.getPresentation() == Presentation.DISPLAY_KEY);
	}

	@Override
	public String getInputStringForSelection()
	{
		if (hasInputStringForSelection())
		{
			// The member name serves as the input string; any other presentation throws instead.
			return getName();
		}
		throw new UnsupportedOperationException();
	}
}
