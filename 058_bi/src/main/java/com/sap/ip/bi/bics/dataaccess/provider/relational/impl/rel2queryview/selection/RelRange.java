/*
 * Represents a one-sided selection condition on one info object: a sign (INCLUDING by default) and
 * an operator applied to the low member inherited from RelInterval. containsMember tests a member
 * locally by mapping the operator onto the result of compareMembers, hands BETWEEN to the interval
 * logic and treats CONTAINS_PATTERN as a regular-expression match on presentation values.
 * addSelectionsForProvider turns the range into one provider selection component and picks the
 * field it applies to. Changing the sign or operator raises STATE_CHANGED so listeners can react.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeSign;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IPatternSelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Range of members.
 */
public class RelRange extends RelInterval implements IProviderRange
{

	/**
	 * Only EXCLUDING changes behaviour: addSelectionsForProvider then sends nothing to the
	 * provider.
	 */
	private RangeSign sign = RangeSign.INCLUDING;

	/**
	 * Starts null; while null, containsMember accepts every member, and any operator not handled
	 * there throws ApplicationProgramErrorException.
	 */
	private RangeOperator operator;

	/**
	 * Creates a new instance of {@link RelRange}.
	 * 
	 * @param infoObject
	 *            info object
	 */
	public RelRange(RelInfoObjectBase infoObject)
	{
		super(infoObject);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	boolean containsMember(IProviderInfoObjectMember member)
	{
		// A range without an operator is no restriction, so it accepts every member, even null,
		// before the null checks below.
		if (operator == null)
			return true;

		if ((member == null) || (low == null)) return false;

		// op1 is how member relates to low, e.g. member 5 against low 3 gives GREATER_THAN, so
		// GREATER_EQUAL and GREATER_THAN accept it and both LESS operators reject it; UNDEFINED
		// matches no branch, so every comparison operator returns false.
		RangeOperator op1 = compareMembers(member, low);

		if (operator == RangeOperator.EQUAL)
		{
			return (op1 == RangeOperator.EQUAL);
		}
		else if (operator == RangeOperator.GREATER_EQUAL)
		{
			return ((op1 == RangeOperator.EQUAL) || (op1 == RangeOperator.GREATER_THAN));
		}
		else if (operator == RangeOperator.GREATER_THAN)
		{
			return (op1 == RangeOperator.GREATER_THAN);
		}
		else if (operator == RangeOperator.LESS_EQUAL)
		{
			return ((op1 == RangeOperator.EQUAL) || (op1 == RangeOperator.LESS_THAN));
		}
		else if (operator == RangeOperator.LESS_THAN)
		{
			return (op1 == RangeOperator.LESS_THAN);
		}
		else if (operator == RangeOperator.BETWEEN)
		{
			// Uses the inherited interval test, which takes both bounds into account.
			return super.containsMember(member);
		}
		else if (operator == RangeOperator.CONTAINS_PATTERN)
		{
			// The same object always matches itself, without building a pattern.
			if (low == member)
				return true;

			Presentation presentation = null;

			// Presentation is resolved as in compareMembers: a literal must carry a presentation,
			// two literals must agree, and non-literal pairs fall back to KEY.
			if (low.getType() == MemberType.LITERAL_MEMBER)
			{
				presentation = ((IProviderLiteralMember) low).getPresentation();

				// We can't handle generic literal members!
				if (presentation == null)
					return false;
			}

			if (member.getType() == MemberType.LITERAL_MEMBER)
			{
				Presentation presentation2 = ((IProviderLiteralMember) member).getPresentation();

				// We can't handle generic literal members!
				if (presentation2 == null)
					return false;

				if (presentation == null)
					presentation = presentation2;
				else
				{
					if (presentation != presentation2)
					{
						// Presentation mismatch. For the moment, don't handle
						// this case!
						return false;
					}
				}
			}

			if (presentation == null)
				presentation = Presentation.KEY;

			String value1 = ((IProviderPresentationMemberSupport) low).getValue(presentation);
			String value2 = ((IProviderPresentationMemberSupport) member).getValue(presentation);

			// The low value is converted to regex syntax only when the member supports pattern
			// selection; otherwise it is used as the regex unchanged.
			if (member instanceof IPatternSelectionSupport)
			{
				IPatternSelectionSupport patternSupport = (IPatternSelectionSupport) member;

				value1 = patternSupport.transformPatternFormat(value1);
			}

			// Pattern.matches needs the whole of value2 to match, not just a part of it.
			return Pattern.matches(value1, value2);
		}
		else
			throw new ApplicationProgramErrorException("Unsupported operator: "
					+ operator.getName());

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ComponentType getType()
	{
		return ComponentType.RANGE;
	}

	/**
	 * {@inheritDoc}
	 */
	public RangeSign getSign()
	{
		return sign;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSign(RangeSign sign)
	{
		// The event is raised only on a real change, so setting the same sign again notifies no
		// one.
		if (this.sign != sign)
		{
			this.sign = sign;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public RangeOperator getOperator()
	{
		return operator;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setOperator(RangeOperator operator)
	{
		// Same rule as setSign: no event when the operator is unchanged.
		if (this.operator != operator)
		{
			this.operator = operator;
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	IField addSelectionsForProvider(List selections)
	{
		// Determine the attribute used for selecting.
		if (infoObject instanceof RelStructure)
			return null;

		// Excluding ranges, like ranges on a RelStructure, return null, so RelSelection sends
		// nothing for them.
		if (getSign() == RangeSign.EXCLUDING)
			return null;

		// BETWEEN is translated by RelInterval, using both bounds.
		if (getOperator() == RangeOperator.BETWEEN)
		{
			return super.addSelectionsForProvider(selections);
		}

		RelProviderSelectionComponent providerSelectionComponent = new RelProviderSelectionComponent();

		IField fieldLow;

		// Default key sent to the provider; a DISPLAY_KEY literal below may replace it with a
		// parsed value.
		Object keyLow = low.getProviderObjectKey();

		if (low.getType() == MemberType.LITERAL_MEMBER)
		{
			Presentation presentation = ((IProviderLiteralMember) low).getPresentation();

			// A DISPLAY_KEY literal is parsed with the info object's formatter so the key field
			// can be selected; if parsing fails, the display-key field is used with the unparsed
			// provider object key.
			if ((presentation == Presentation.DISPLAY_KEY) && (infoObject.getMemberFormatter() != null))
			{
				// Use the key field of the info object!

				try
				{
					keyLow = infoObject.getMemberFormatter().parseObject(((IProviderLiteralMember) low).getName());

					fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
				}
				catch (ParseException ex)
				{
					fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute()
							.getPresentationField(presentation);
				}
			}
			else
			{
				// Use the related field!
				fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute().getPresentationField(presentation);
			}
		}
		else
		{
			// Use the key field of the info object!
			fieldLow = ((RelInfoObject) infoObject).getRelProviderAttribute().getKeyField();
		}

		// With a null key nothing is added, yet the field is still returned; RelSelection then
		// sees zero selections for that field and marks the whole selection empty.
		if (keyLow != null)
		{
			providerSelectionComponent.setSelection(getOperator(), keyLow);
			selections.add(providerSelectionComponent);
		}

		return fieldLow;
	}

}
