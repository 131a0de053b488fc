/*
 * Orders InfoObject members according to a Sorting. prepare must run with the InfoObject being
 * sorted before any compare call, because it copies the sort type, presentation, attribute, filter
 * members, predefined order, provider support and direction into the fields that compare reads.
 * compare applies its rules in order: predefined order, then a provider-sorting shortcut, then
 * position within a single-member selection, then key, text or attribute values with the member
 * key as tie-breaker. The result is finally multiplied by the direction factor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Comparator for sorting members
 */
public class MemberAccessComparator implements Comparator{

	private final Sorting sorting;
	private IAttribute attribute;
	private Presentation presentation;
	/**
	 * Holds +1 for ascending and -1 for descending; the predefined order never uses it.
	 */
	protected int directionFactor;
	protected com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type type;
	/**
	 * Set only for SELECTION sorting; it holds the single members of the characteristic's
	 * selection state or selection space.
	 */
	private List filterMembers;
	private IModifiableList predefinedMembersOrder;
	private boolean sortingSupportedByProvider;
	protected PresentationType presentationType;
	
	public MemberAccessComparator(Sorting sorting)
	{
		this.sorting = sorting;
		presentationType = PresentationType.MEMBER_ACCESS;
	}
	
	public void prepare(IInfoObject compareObject)
	{
		type = sorting.getType();
		attribute = null;
		presentation = null;
		filterMembers = null;
		// When the provider sorts, compare returns 0 for every pair that the predefined order does
		// not decide.
		sortingSupportedByProvider = !sorting.isConsumerSortingRequired(false);
		
		if (sorting.hasPredefinedMembersOrder())
			predefinedMembersOrder = sorting.getPredefinedMembersOrder();
		else
			predefinedMembersOrder = null;
			
		if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.MEMBERS)
		{
			// sort by presentation, possibly of an attribute
			presentation = sorting.getPresentation();
			IInfoObject attributeOrInfoObject = sorting.getInfoObject();
			// The attribute is kept only when the sorting targets an IAttribute other than the
			// compared InfoObject; sorting on the InfoObject itself leaves it null.
			if (attributeOrInfoObject != compareObject && attributeOrInfoObject instanceof IAttribute)
				attribute = (IAttribute)attributeOrInfoObject;
		}
		else
		{
			presentation = sorting.getPresentation();
			if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.SELECTION && compareObject instanceof ICharacteristic)
			{
				ICharacteristic characteristic = (ICharacteristic)compareObject;
				IComponent componentStm = characteristic.getSelectionState();
				// The selection state is checked first; the selection space is checked only when
				// the state is missing or holds something other than single members.
				if (componentStm != null && componentStm.isOnlySingleMembersSelection(false))
				{
					filterMembers = componentStm.getSingleMembers();
				}
				else
				{
					// no STM ... is there a selection space?
					componentStm = characteristic.getSelectionSpace();
					if (componentStm != null && componentStm.isOnlySingleMembersSelection(false))
						filterMembers = componentStm.getSingleMembers();
				}
			}
		}
		
		// Clearing the presentation for number or date keys sends compare down the typed-key path:
		// text keys "10" and "9" would put "10" first, while getInt puts 9 before 10.
		if (presentation != null && presentation.isKeyPresentation() && !presentation.isCustomPresentation())
		{
			ValueType valueType = compareObject.getMemberNameValueType();
			if (valueType.isNumber() || valueType.isDateTime())
				this.presentation = null;
		}
		
		directionFactor = sorting.getDirection() == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Direction.DESCENDING ? -1 : 1;
	}
	
	public int compare(Object o1, Object o2)
	{
		// Identical objects are equal and a null sorts before any member; the cast throws
		// ClassCastException for non-members.
		if (o1 == o2)
			return 0;
		
		IInfoObjectMember om1 = (IInfoObjectMember)o1;
		IInfoObjectMember om2 = (IInfoObjectMember)o2;
		
		if (om1 == om2)
			return 0;
		if (om1 == null)
			return -1;
		if (om2 == null)
			return 1;
		return compare(om1, om2);
	}
	
	protected int compare(IInfoObjectMember m1, IInfoObjectMember m2)
	{
		// standard comparing by text or key or by attribute value
		if (m1 == m2)
			return 0;
		
		// Listed members come before unlisted ones in list order, whatever the direction: indexes
		// 2 and 5 give -3. Pairs where neither member is listed fall through to the next rule.
		if (predefinedMembersOrder != null)
		{
			 int index1 = predefinedMembersOrder.indexOf(m1);
			 int index2 = predefinedMembersOrder.indexOf(m2);
			 if (index1 >= 0 || index2 >= 0)
			 {
				 if (index1 < 0)
					 return 1;
				 if (index2 < 0)
					 return -1;
				 return index1 - index2;
			 }
		}
		
		if (sortingSupportedByProvider)
			return 0;
		
		// Members in the selection come first when ascending and last when descending. With
		// directionFactor -1, an m1 outside the list returns -1 and sorts before m2.
		if (filterMembers != null)
		{
			 int index1 = filterMembers.indexOf(m1);
			 int index2 = filterMembers.indexOf(m2);
			 if (index1 >= 0 || index2 >= 0)
			 {
				 if (index1 < 0)
					 return directionFactor;
				 if (index2 < 0)
					 return -directionFactor;
				 return (index1 - index2) * directionFactor;
			 }
		}
		
		if (type == com.sap.ip.bi.bics.dataaccess.base.constants.Sorting.Type.DEFAULT && presentation == null)
		{
			// default key sorting is left to the provider
			return 0;
		}

		int compareResult = 0;
		// On the key path, a member whose attribute member is missing sorts first before direction
		// is applied; equal attribute keys fall back to the members' own keys.
		if (presentation == Presentation.KEY || presentation == null)
		{
			if (attribute == null)
			{
				compareResult  = compareKeys(m1, m2, m1.getInfoObject().getMemberNameValueType());
			}
			else
			{
				IAttributeMember sam1 = m1.getAttributeMember(attribute);
				IAttributeMember sam2 = m2.getAttributeMember(attribute);
				if (sam1 != sam2)
				{
					if (sam1 == null)
						compareResult = -1;
					else
					{
						if (sam2 == null)
							compareResult = 1;
						else
							compareResult = compareKeys(sam1, sam2, attribute.getMemberNameValueType());
					}
				}
				if (compareResult == 0)
				{
					compareResult = compareKeys(m1, m2, m1.getInfoObject().getMemberNameValueType());
				}
			}
		}
		else
		{
			// non key presentation
			String v1 = null;
			String v2 = null;
			if (attribute == null)
			{
				// Real members and server-based formulas use the best-matching presentation their
				// InfoObject offers; other member types are asked with the sort presentation as
				// is.
				if (m1.getType() == MemberType.MEMBER || m1.getType() == MemberType.SERVER_BASED_FORMULA)
				{
					Presentation p = Presentation.searchForBestMatch(m1.getInfoObject().getPresentations().unmodifiableList(), presentation);
					v1 = m1.getValue(p, presentationType);
				}
				else
				{
					v1 = m1.getValue(presentation, presentationType);
				}
				if (m2.getType() == MemberType.MEMBER ||  m2.getType() == MemberType.SERVER_BASED_FORMULA)
				{
					Presentation p = Presentation.searchForBestMatch(m2.getInfoObject().getPresentations().unmodifiableList(), presentation);
					v2 = m2.getValue(p, presentationType);
				}
				else
					v2 = m2.getValue(presentation, presentationType);
			}
			else
			{
				IAttributeMember am1 = m1.getAttributeMember(attribute);
				if (am1 != null)
					v1 = am1.getValue(presentation, presentationType);
				IAttributeMember am2 = m2.getAttributeMember(attribute);
				if (am2 != null)
					v2 = am2.getValue(presentation, presentationType);
			}
			
			// Here a null value sorts after a non-null one before direction is applied, unlike a
			// missing attribute member on the key path.
			if (v1 != v2)
			{
				if (v1 == null)
					compareResult = 1;
				else if (v2 == null)
					compareResult = -1;
				else
					compareResult = v1.compareTo(v2);
			}
			if (compareResult == 0)
			{
				// second criteria -> member key
				compareResult  = compareKeys(m1, m2, m1.getInfoObject().getMemberNameValueType());
			}
		}
		// Direction is applied to every result of the value rules, including the key tie-breaker.
		compareResult = compareResult * directionFactor;
		return compareResult;
	}

	/**
	 * Compares keys by value type: double and percent by the sign of the difference (2.5 against
	 * 2.0 gives 1), integers by subtraction, dates and time spans by the sign of the difference,
	 * and everything else by String.compareTo on the names.
	 */
	private int compareKeys(IInfoObjectMember m1, IInfoObjectMember m2, ValueType type)
	{
		// first try numeric
		if (type == ValueType.DOUBLE || type == ValueType.PERCENT)
		{
			double v1 = m1.getDouble();
			double v2 = m2.getDouble();
			double v = v1 - v2;
			if (v == 0d)
				return 0;
			return v > 0 ? 1 : -1;
		}
		if (type == ValueType.INTEGER)
			return m1.getInt() - m2.getInt();
			
		if (type.isDateBased())
		{
			// A missing date adds nothing, so it compares as time 0.
			long v = 0L;
			Date d = m1.getDate();
			if (d != null)
				v += d.getTime();
			d = m2.getDate();
			if (d != null)
				v -= d.getTime();
			if (v == 0L)
				return 0;
			return v > 0 ? 1 : -1;
		}
		
		if (type == ValueType.TIMESPAN)
		{
			long v = 0L;
			long t = m1.getTimeSpan();
			if (t != 0L)
				v += t;
			t = m2.getTimeSpan();
			if (t != 0L)
				v -= t;
			if (v == 0L)
				return 0;
			return v > 0 ? 1 : -1;
		}
		
		// do a String compare
		String k1 = m1.getName();
		String k2 = m2.getName();
		return k1.compareTo(k2);
	}
}
