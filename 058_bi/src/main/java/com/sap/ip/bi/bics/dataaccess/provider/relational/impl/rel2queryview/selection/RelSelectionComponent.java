package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.RangeOperator;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Base class for relational selection components. Subclasses decide which members they contain and
 * turn themselves into provider selections. Events from sub components are passed on as
 * STATE_CHANGED.
 */
public abstract class RelSelectionComponent extends EventSource implements IProviderComponent, IEventListener
{
	protected RelInfoObjectBase infoObject;

	public RelSelectionComponent(RelInfoObjectBase infoObject)
	{
		this.infoObject = infoObject;
	}

	public boolean isAll()
	{
		// By default a component restricts members. getSelectedCharacteristics in RelSelection
		// relies on this.
		return false;
	}

	public ISessionAnchor getSessionAnchor()
	{
		return infoObject.getSessionAnchor();
	}

	public List<IProviderInfoObjectMember> filterMembers(Collection<IProviderInfoObjectMember> members, int maxMembers)
	{
		// This component is wrapped in a fresh list from its info object so the list's filtering
		// applies. The casts require the info object to support member access and to return a
		// RelSelectionComponentList.
		RelSelectionComponentList componentList = (RelSelectionComponentList) ((IProviderMemberAccessSupport) infoObject)
				.createSelectionComponentList();

		componentList.getComponents().add(this);

		return componentList.filterMembers(members, maxMembers);
	}

	/**
	 * Factory method for creating a new {@link RelSelectionComponent}
	 *
	 * @param componentType
	 *            type of the component
	 * @param infoObject
	 *            info object of the component
	 *
	 * @return the new component, or null if the component type is not supported
	 */
	public static IProviderComponent createComponent(ComponentType componentType, IProviderInfoObject infoObject)
	{
		// Any other type yields null. An info object that is not a RelInfoObjectBase fails the
		// cast.
		if (componentType == ComponentType.SINGLE_MEMBER)
			return new RelSingleMember((RelInfoObjectBase) infoObject);

		if (componentType == ComponentType.INTERVAL)
			return new RelInterval((RelInfoObjectBase) infoObject);

		if (componentType == ComponentType.RANGE)
			return new RelRange((RelInfoObjectBase) infoObject);

		if (componentType == ComponentType.CHARACTERISTIC_SELECTION)
			return new RelSelectionComponentList((RelInfoObjectBase) infoObject);

		return null;
	}

	public RelInfoObjectBase getInfoObject()
	{
		return infoObject;
	}

	/**
	 * Callback used to propagate the STATE_CHANGED event from sub components.
	 * {@inheritDoc}
	 */
	public void onEvent(IEvent event)
	{
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Internal methods
	// /////////////////////////////////////////////////////////////////////////////

	abstract boolean containsMember(IProviderInfoObjectMember member);

	/**
	 * Reports how member1 relates to member2; for example, member1 = 3 and member2 = 5 give
	 * LESS_THAN. UNDEFINED is returned for null, generic literals, presentation mismatch, parse
	 * failure, null string values or an unhandled value type.
	 */
	protected RangeOperator compareMembers(IProviderInfoObjectMember member1, IProviderInfoObjectMember member2)
	{
		// The same instance is EQUAL. This includes both being null, which is checked before the
		// null test.
		if (member1 == member2)
			return RangeOperator.EQUAL;

		if ((member1 == null) || (member2 == null))
			return RangeOperator.UNDEFINED;

		Presentation presentation = null;

		if (member1.getType() == MemberType.LITERAL_MEMBER)
		{
			presentation = ((IProviderLiteralMember) member1).getPresentation();

			// We can't handle generic literal members!
			if (presentation == null)
			{
				return RangeOperator.UNDEFINED;
			}
		}

		if (member2.getType() == MemberType.LITERAL_MEMBER)
		{
			Presentation presentation2 = ((IProviderLiteralMember) member2).getPresentation();

			// We can't handle generic literal members!
			if (presentation2 == null)
			{
				return RangeOperator.UNDEFINED;
			}

			if (presentation == null)
				presentation = presentation2;
			else
			{
				if (presentation2 != null)
				{
					if (presentation != presentation2)
					{
						// Presentation mismatch. For the moment, don't handle
						// this case!
						return RangeOperator.UNDEFINED;
					}
				}
			}
		}

		// When neither member is a literal, key values are compared.
		if (presentation == null)
			presentation = Presentation.KEY;

		// The value type is read from member1's info object only. Literal names are parsed with
		// this component's formatter.
		ValueType valueType = member1.getInfoObject().getMemberValueType();

		try
		{
			if (valueType.isString())
			{
				String value1 = ((IProviderPresentationMemberSupport) member1).getValue(presentation);

				String value2 = ((IProviderPresentationMemberSupport) member2).getValue(presentation);

				if ((value1 == null) || (value2 == null))
				{
					return RangeOperator.UNDEFINED;
				}
				else
				{
					// The comparison is lexicographic by character code, not numeric: "10" against
					// "9" gives LESS_THAN.
					int compare = value1.compareTo(value2);

					if (compare == 0)
						return RangeOperator.EQUAL;
					else if (compare < 0)
						return RangeOperator.LESS_THAN;
					else
						return RangeOperator.GREATER_THAN;
				}
			}
			else if (valueType.isDateBased())
			{
				long diff = 0;

				Date date = null;

				// Provider members and server-based formulas carry an already parsed value. Other
				// member types are parsed from their name.
				if ((member1.getType() == MemberType.MEMBER) || (member1.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed date provided by the provider!
					date = member1.getDate();
				}
				else
				{
					date = (Date) infoObject.getMemberFormatter().parseObject(member1.getName());
				}

				// A null date contributes 0 ms. A null first date against 1000 ms therefore gives
				// LESS_THAN, and two null dates give EQUAL.
				if (date != null)
					diff = date.getTime();

				if ((member2.getType() == MemberType.MEMBER) || (member2.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed date provided by the provider!
					date = member2.getDate();
				}
				else
				{
					date = (Date) infoObject.getMemberFormatter().parseObject(member2.getName());
				}

				if (date != null)
					diff = diff - date.getTime();

				if (diff == 0)
					return RangeOperator.EQUAL;
				else if (diff < 0)
					return RangeOperator.LESS_THAN;
				else
					return RangeOperator.GREATER_THAN;
			}
			else if (valueType == ValueType.INTEGER)
			{
				long value1 = 0;

				if ((member1.getType() == MemberType.MEMBER) || (member1.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed integer provided by the provider!
					value1 = member1.getInt();
				}
				else
				{
					// The formatter must return a Long here. Any other type raises a
					// ClassCastException, which is not caught.
					value1 = ((Long) infoObject.getMemberFormatter().parseObject(member1.getName())).longValue();
				}

				long value2 = 0;

				if ((member2.getType() == MemberType.MEMBER) || (member2.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed integer provided by the provider!
					value2 = member2.getInt();
				}
				else
				{
					value2 = ((Long) infoObject.getMemberFormatter().parseObject(member2.getName())).longValue();
				}

				if (value1 == value2)
					return RangeOperator.EQUAL;
				else if (value1 < value2)
					return RangeOperator.LESS_THAN;
				else
					return RangeOperator.GREATER_THAN;
			}
			else if (valueType == ValueType.TIMESPAN)
			{
				long diff = 0;

				if ((member1.getType() == MemberType.MEMBER) || (member1.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed time span provided by the provider!
					diff = member1.getTimeSpan();
				}
				else
				{
					// As with integers, the formatter must return a Long. The result is member1's
					// time span minus member2's.
					diff = ((Long) infoObject.getMemberFormatter().parseObject(member1.getName())).longValue();
				}

				if ((member2.getType() == MemberType.MEMBER) || (member2.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed time span provided by the provider!
					diff = diff - member2.getTimeSpan();
				}
				else
				{
					diff = diff - ((Long) infoObject.getMemberFormatter().parseObject(member2.getName())).longValue();
				}

				if (diff == 0)
					return RangeOperator.EQUAL;
				else if (diff < 0)
					return RangeOperator.LESS_THAN;
				else
					return RangeOperator.GREATER_THAN;
			}
			else if ((valueType == ValueType.DOUBLE) || (valueType == ValueType.PERCENT))
			{
				double value1 = 0;

				if ((member1.getType() == MemberType.MEMBER) || (member1.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed double provided by the provider!
					value1 = member1.getDouble();
				}
				else
				{
					// The formatter must return a Double here.
					value1 = ((Double) infoObject.getMemberFormatter().parseObject(member1.getName())).doubleValue();
				}

				double value2 = 0;

				if ((member2.getType() == MemberType.MEMBER) || (member2.getType() == MemberType.SERVER_BASED_FORMULA))
				{
					// We can use the parsed double provided by the provider!
					value2 = member2.getDouble();
				}
				else
				{
					value2 = ((Double) infoObject.getMemberFormatter().parseObject(member2.getName())).doubleValue();
				}

				// A NaN on either side fails both tests and yields GREATER_THAN.
				if (value1 == value2)
					return RangeOperator.EQUAL;
				else if (value1 < value2)
					return RangeOperator.LESS_THAN;
				else
					return RangeOperator.GREATER_THAN;
			}
		}
		catch (ParseException pe)
		{
			// A literal whose name cannot be parsed makes the members incomparable.
			return RangeOperator.UNDEFINED;
		}

		// Value type currently not handled!
		return RangeOperator.UNDEFINED;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// Abstract methods
	// /////////////////////////////////////////////////////////////////////////////

	/**
	 * Initializes the component from the provider data.
	 * 
	 * @param relationalSelection
	 *            inital data by the provider
	 */
	public abstract void initializeFromProvider(IRelationalSelection relationalSelection);

	/**
	 * Adds the provider selection components of this component to the given list.
	 * 
	 * @param selections
	 *            list receiving the provider selection components
	 * 
	 * @return the field the selections apply to (if any)
	 */
	abstract IField addSelectionsForProvider(List selections);

}
