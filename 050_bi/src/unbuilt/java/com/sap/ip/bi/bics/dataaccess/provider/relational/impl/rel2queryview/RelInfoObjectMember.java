/*
 * Represents one member of a relational info object as a table of presentation strings, indexed by
 * Presentation.getIndex(), together with the raw provider key it was read with. The constructor
 * fills only the key slot, using the member name. setRecordDetails copies the other presentations
 * from a record. The display key is formatted from the provider key on first request and cached in
 * its slot. The typed getters cast the raw key, so each one works only when the key holds the
 * matching boxed type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;
import java.util.Iterator;

/**
 * Member of a info object.
 */
public class RelInfoObjectMember implements IProviderInfoObjectMember, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase
{
	/**
	 * Serves as the key presentation, and as the display key when the info object has no
	 * formatter.
	 */
	private final String name;

	private final RelInfoObject infoObject;

	/**
	 * The raw typed value of the member, possibly null. getInt, getDouble, getDate and getTimeSpan
	 * cast it directly.
	 */
	private final Object providerObjectKey;

	/**
	 * Eleven slots, which must cover every index that Presentation.getIndex() can return. A null
	 * slot means that presentation has not been filled yet.
	 */
	private final String[] presentations = new String[11];

	RelInfoObjectMember(RelInfoObject infoObject, String name, Object providerObjectKey)
	{
		this.name = name;

		presentations[Presentation.KEY.getIndex()] = name;

		this.infoObject = infoObject;
		this.providerObjectKey = providerObjectKey;
	}

	/**
	 * Fills the text presentations from the current record. For each presentation the attribute
	 * offers, the matching field is read. The key field is compared by identity and skipped, so
	 * the name set by the constructor stays in the key slot. A display key read here also stops
	 * the lazy formatting later, because retrieveDisplayKey only fills an empty slot.
	 */
	protected void setRecordDetails(IRecords records)
	{
		for (Iterator iter = infoObject.relAttribute.getPresentations().iterator(); iter.hasNext();)
		{
			Presentation presentation = (Presentation) iter.next();
			IField field = infoObject.relAttribute.getPresentationField(presentation);
			if (field != infoObject.keyField)
			{
				presentations[presentation.getIndex()] = records.getString(field);
			}
		}
	}

	public Object getProviderKeyObject()
	{
		return providerObjectKey;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getType()
	 */
	public MemberType getType()
	{
		return MemberType.MEMBER;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getInt()
	 */
	public int getInt()
	{
		// Throws ClassCastException unless the key is an Integer, and NullPointerException if the
		// key is null.
		return ((Integer) providerObjectKey).intValue();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getDouble()
	 */
	public double getDouble()
	{
		// Integer keys are widened, so 5 gives 5.0. Any other key that is not a Double throws
		// ClassCastException.
		if (providerObjectKey instanceof Integer)
		{
			return getInt();
		}
		return ((Double) providerObjectKey).doubleValue();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getDate()
	 */
	public Date getDate()
	{
		return (Date) providerObjectKey;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getTimeSpan()
	 */
	public long getTimeSpan()
	{
		return ((Long) providerObjectKey).longValue();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getInfoObject()
	 */
	public IProviderInfoObject getInfoObject()
	{
		return infoObject;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getName()
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getText()
	 */
	public String getText()
	{
		// prefer text, then long, middle and short text; fall back to the
		// display key if no text presentation is available.
		if (presentations[Presentation.TEXT.getIndex()] != null)
		{
			return presentations[Presentation.TEXT.getIndex()];
		}
		else if (presentations[Presentation.LONG_TEXT.getIndex()] != null)
		{
			return presentations[Presentation.LONG_TEXT.getIndex()];
		}
		else if (presentations[Presentation.MIDDLE_TEXT.getIndex()] != null)
		{
			return presentations[Presentation.MIDDLE_TEXT.getIndex()];
		}
		else if (presentations[Presentation.SHORT_TEXT.getIndex()] != null)
		{
			return presentations[Presentation.SHORT_TEXT.getIndex()];
		}
		else
		{
			// Only when all four text slots are empty is the display key computed and returned.
			// For an info object without a formatter, that display key is the name.
			retrieveDisplayKey();
			return presentations[Presentation.DISPLAY_KEY.getIndex()];
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getValue(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation)
	 */
	public String getValue(Presentation presentation)
	{
		// find the value of the given presentation
		if (presentation == Presentation.DISPLAY_KEY)
		{
			// Only the display key is derived on demand. Any other presentation that was never
			// filled returns null.
			retrieveDisplayKey();
		}
		return presentations[presentation.getIndex()];
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember#getValue(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation,
	 *      com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType)
	 */
	public String getValue(Presentation presentation, PresentationType presentationType)
	{
		// find the value of the given presentation
		return getValue(presentation);
	}

	public String toString()
	{
		// Calls getText, so printing a member that has no texts can format and cache its display
		// key.
		return getName() + " (" + getText() + ")";
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRelInfoObjectMemberBase#getProviderObjectKey()
	 */
	public Object getProviderObjectKey()
	{
		// Returns the same object as getProviderKeyObject.
		return providerObjectKey;
	}

	// -1- non static methods //-------------------------------------------------

	/**
	 * Lazily computes the display key presentation.
	 */
	private void retrieveDisplayKey()
	{
		// Runs at most once per member: once the slot holds a value, including one set by
		// setRecordDetails, it is never reformatted.
		if (presentations[Presentation.DISPLAY_KEY.getIndex()] == null)
		{
			IFormatter formatter = infoObject.getMemberFormatter();
			if (formatter != null)
			{
				// format the provider object key if available
				if (providerObjectKey == null)
				{
					// no underlying key: format the zero value of the value type
					if ((infoObject.getMemberValueType() == ValueType.CALENDAR_DAY) || (infoObject.getMemberValueType() == ValueType.DATE_TIME))
					{
						// With a null key, calendar-day and date-time types format Date(0) and
						// time spans format a zero Long, so the formatter still produces its zero
						// value. All other types get an empty string.
						presentations[Presentation.DISPLAY_KEY.getIndex()] = formatter.formatObject(new Date(0));
					}
					else if (infoObject.getMemberValueType() == ValueType.TIMESPAN)
					{
						presentations[Presentation.DISPLAY_KEY.getIndex()] = formatter.formatObject(new Long(0));
					}
					else
					{
						presentations[Presentation.DISPLAY_KEY.getIndex()] = "";
					}
				}
				else
				{
					presentations[Presentation.DISPLAY_KEY.getIndex()] = formatter.formatObject(providerObjectKey);
				}
			}
			else
			{
				// Without a formatter, the member name is used as it is.
				presentations[Presentation.DISPLAY_KEY.getIndex()] = name;
			}
		}
	}
}
