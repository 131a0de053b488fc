/*
 * Represents a closed range selection between a low and a high member of one info object. The
 * range is tested for membership and also turned into a provider selection for a relational field.
 * Setting a bound that is a literal member subscribes the interval to that literal's state changes
 * and unsubscribes from the bound it replaces, so that edits to a literal propagate as
 * STATE_CHANGED of the interval. addSelectionsForProvider picks a field and a key for each bound
 * and adds an interval selection only when both bounds resolve to the same field with non-null
 * keys. Low and high shifts are fixed at 0.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRelInfoObjectMemberBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;

import java.util.List;

public class RelInterval extends RelSelectionComponent implements IProviderInterval
{
	protected IRelInfoObjectMemberBase low;
	protected IRelInfoObjectMemberBase high;

	public RelInterval(RelInfoObjectBase infoObject)
	{
		super(infoObject);
	}

	boolean containsMember(IProviderInfoObjectMember member)
	{
		Selection.RangeOperator op1 = compareMembers(low, member);
		Selection.RangeOperator op2 = compareMembers(member, high);
		// Both ends are included. For low 10 and high 20, the value 10 or 20 matches through
		// EQUAL, 15 matches because both comparisons are LESS_THAN, and 25 fails.
		return op1 == Selection.RangeOperator.EQUAL || op2 == Selection.RangeOperator.EQUAL || (op1 == Selection.RangeOperator.LESS_THAN && op2 == Selection.RangeOperator.LESS_THAN);
	}

	@Override
	public IProviderInfoObjectMember getLow()
	{
		return low;
	}

	@Override
	public IProviderInfoObjectMember getHigh()
	{
		return high;
	}

	@Override
	public void setLow(IProviderInfoObjectMember member)
	{
		// Events are raised only when the reference changes, so setting the same member again does
		// nothing. A null member fails at getType below.
		if ( low != member )
		{
			if ( low != null && low.getType() == MemberType.LITERAL_MEMBER )
			{
				((RelLiteralMember) low).unregisterEventListener(EventTypes.STATE_CHANGED, this);
			}
			low = (IRelInfoObjectMemberBase) member;
			if ( member.getType() == MemberType.LITERAL_MEMBER )
			{
				((RelLiteralMember) member).registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public void setHigh(IProviderInfoObjectMember member)
	{
		if ( high != member )
		{
			if ( high != null && high.getType() == MemberType.LITERAL_MEMBER )
			{
				((RelLiteralMember) high).unregisterEventListener(EventTypes.STATE_CHANGED, this);
			}
			high = (IRelInfoObjectMemberBase) member;
			if ( member.getType() == MemberType.LITERAL_MEMBER )
			{
				((RelLiteralMember) member).registerEventListener(EventTypes.STATE_CHANGED, this);
			}
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public int getLowShift()
	{
		return 0;
	}

	/**
	 * Shifts are not supported: they are ignored here and read back as 0.
	 */
	@Override
	public void setLowShift(int value)
	{
	}

	@Override
	public int getHighShift()
	{
		return 0;
	}

	@Override
	public void setHighShift(int value)
	{
	}

	@Override
	public Selection.ComponentType getType()
	{
		return Selection.ComponentType.INTERVAL;
	}

	@Override
	IField addSelectionsForProvider(List selections)
	{
		// Structures produce no provider selection and no field.
		if ( infoObject instanceof RelStructure )
		{
			return null;
		}
		RelProviderSelectionComponent providerSelectionComponent = new RelProviderSelectionComponent();
		Object keyLow = low.getProviderObjectKey();
		IField fieldLow;
		// A literal shown as display key is parsed back into a key through the member formatter
		// and then matches the key field. For example, a name that parses uses the key field,
		// while a failed parse keeps the member's own key and falls back to the presentation
		// field.
		if ( low.getType() == MemberType.LITERAL_MEMBER )
		{
			Presentation presentation = ((IProviderLiteralMember) low).getPresentation();
			if ( presentation == Presentation.DISPLAY_KEY && infoObject.getMemberFormatter() != null )
			{
				try
				{
					keyLow = infoObject.getMemberFormatter().parseObject(((IProviderLiteralMember) low).getName());
					fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
				}
				catch(ParseException e)
				{
					// if the member formatter gives us problems, use the presentation field
					fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute().getPresentationField(presentation);
				}
			}
			else
			{
				fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute().getPresentationField(presentation);
			}
		}
		else
		{
			// Non-literal members are matched on the key field using their provider key.
			fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
		}
		Object keyHigh = high.getProviderObjectKey();
		IField fieldHigh;
		if ( high.getType() == MemberType.LITERAL_MEMBER )
		{
			Presentation presentation = ((IProviderLiteralMember) high).getPresentation();
			if ( presentation == Presentation.DISPLAY_KEY && infoObject.getMemberFormatter() != null )
			{
				try
				{
					keyHigh = infoObject.getMemberFormatter().parseObject(((IProviderLiteralMember) high).getName());
					fieldHigh = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
				}
				catch(ParseException e)
				{
					fieldHigh = ((RelInfoObject) infoObject).getRelProviderAttribute().getPresentationField(presentation);
				}
			}
			else
			{
				fieldHigh = ((RelInfoObject) infoObject).getRelProviderAttribute().getPresentationField(presentation);
			}
		}
		else
		{
			fieldHigh = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
		}
		// Fields are compared by reference. Bounds that resolve to different fields, such as a key
		// field and a presentation field, give null and add nothing.
		if ( fieldLow != fieldHigh )
		{
			return null;
		}
		// With a missing key, the field is still reported but no interval is added.
		if ( keyLow == null || keyHigh == null )
		{
			return fieldLow;
		}
		providerSelectionComponent.setInterval(keyLow, keyHigh);
		selections.add(providerSelectionComponent);
		return fieldLow;
	}
}
