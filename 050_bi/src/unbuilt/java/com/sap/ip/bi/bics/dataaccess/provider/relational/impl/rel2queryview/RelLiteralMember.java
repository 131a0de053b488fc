/*
 * Models a literal member: one entered value stored together with the presentation it was entered
 * in. setValue replaces both, clears the cached display key and notifies listeners through the
 * EventSource base. getValue answers only for the stored presentation, with one exception: a key
 * value can be reformatted as a display key through the info object's formatter.
 * getProviderObjectKey turns the text back into a typed key for calendar-day and time-span info
 * objects and returns the raw string for all other types. setValue must run before getValue,
 * because getValue dereferences the stored presentation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The literal member of an info object.
 */
public class RelLiteralMember extends EventSource implements IProviderLiteralMember, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase
{
	/**
	 * Supplies the formatter, the member value type and the application used by the conversions
	 * below.
	 */
	private final RelInfoObjectBase infoObject;

	private Presentation presentation;

	private String value;

	/**
	 * Cache for the formatted display key. It stays null until first computed and is reset by
	 * every setValue that changes something.
	 */
	private String displayKey;

	/**
	 * @param infoObject
	 */
	public RelLiteralMember(RelInfoObjectBase infoObject)
	{
		this.infoObject = infoObject;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getApplication()
	 */
	public ISessionAnchor getApplication()
	{
		return infoObject.getApplication();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#setValue(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation,
	 *      java.lang.String)
	 */
	public void setValue(Presentation presentation, String value)
	{
		// The new value must be non-null, since equals is called on it. The presentation is
		// compared by identity, so setting the same pair again raises no event and keeps the
		// cached display key.
		if ((this.presentation != presentation) || (!value.equals(this.value)))
		{
			// set the value
			this.presentation = presentation;
			this.value = value;
			displayKey = null;

			// and fire the event listeners
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getValue(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation)
	 */
	public String getValue(Presentation presentation)
	{
		// if both the stored and the requested presentation are key presentations
		if ((this.presentation.isKeyPresentation()) && (presentation.isKeyPresentation()))
		{
			// A null formatter, such as the one RelStructure returns, skips display-key
			// formatting, and the request falls through to the plain presentation comparison.
			IFormatter formatter = infoObject.getMemberFormatter();
			// Only a DISPLAY_KEY request is reformatted. For example, a value stored as
			// DISPLAY_KEY and requested as KEY falls through and returns null, because the
			// presentations differ.
			if ((presentation == Presentation.DISPLAY_KEY) && (formatter != null))
			{
				// and that presentation is the display key
				if (displayKey == null)
				{
					// create it
					try
					{
						// Parsing and then formatting brings the entered key into the formatter's
						// display form. A ParseException leaves the cache null, so the next call
						// tries again.
						displayKey = formatter.formatObject(formatter.parseObject(value));
					}
					catch (ParseException e)
					{
						// no display key is provided if the value is not parsable.
					}
				}
				// if the display key was found return it.
				if (displayKey != null)
				{
					return displayKey;
				}
			}
		}
		// in any other case
		if (presentation == this.presentation)
		{
			// ... return the value
			return value;
		}
		else
		{
			// or return null
			return null;
		}
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getValue(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation,
	 *      com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType)
	 */
	public String getValue(Presentation presentation, PresentationType presentationType)
	{
		// The presentation type is ignored.
		return getValue(presentation);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getInfoObject()
	 */
	public IProviderInfoObject getInfoObject()
	{
		return infoObject;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getType()
	 */
	public MemberType getType()
	{
		return MemberType.LITERAL_MEMBER;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getName()
	 */
	public String getName()
	{
		// Both the name and the text are the raw value, whatever presentation it was entered in.
		return value;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getText()
	 */
	public String getText()
	{
		return value;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getPresentation()
	 */
	public Presentation getPresentation()
	{
		return presentation;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#hasAlternativeName()
	 */
	public boolean hasAlternativeName()
	{
		return false;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getAlternativeName()
	 */
	public String getAlternativeName()
	{
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getDate()
	 */
	public Date getDate()
	{
		// A literal holds only text, so every typed getter throws. getProviderObjectKey is the
		// typed conversion path.
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getTimeSpan()
	 */
	public long getTimeSpan()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getDouble()
	 */
	public double getDouble()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember#getInt()
	 */
	public int getInt()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.IRelInfoObjectMemberBase#getProviderObjectKey()
	 */
	public Object getProviderObjectKey()
	{
		// Only calendar-day and time-span info objects get a converted key. Every other value type
		// returns the stored string.
		ValueType valueType = infoObject.getMemberValueType();
		if (valueType == ValueType.CALENDAR_DAY || valueType == ValueType.TIMESPAN)
		{
			if (presentation == Presentation.DISPLAY_KEY)
			{
				try
				{
					// The cast requires a RelInfoObject with a non-null formatter. A parse failure
					// falls through to the final null.
					return ((RelInfoObject)infoObject).getMemberFormatter().parseObject(value);
				}
				catch (ParseException e)
				{
					// not parsable: no key
				}
			}
			else if (presentation == Presentation.KEY)
			{
				if (valueType == ValueType.CALENDAR_DAY)
				{
					// parse the yyyyMMdd key into a GMT date
					if ((value != null) && (value.length() >= 8) && ((!"00000000".equals(value)))) //$NON-NLS-1$
					{
						// Starting from Date(0) in a GMT calendar sets every time field to zero,
						// so only the year, month and day taken from the first eight characters
						// are set. The month is reduced by one because Calendar months start at
						// zero. Non-digit characters make parseInt throw a NumberFormatException,
						// which is not caught here.
						Date d = new Date(0);
						Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
						cal.setTime(d);
						cal.set(Calendar.YEAR, Integer.parseInt(value.substring(0, 4)));
						cal.set(Calendar.MONTH, Integer.parseInt(value.substring(4, 6)) - 1);
						cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(value.substring(6, 8)));

						return cal.getTime();
					}
					else
					{
						// A null value, one shorter than eight characters, or the excluded literal
						// gives no date.
						return null;
					}
				}
				// valueType == TIMESPAN
				else
				{
					if ((value != null) && (value.length() >= 8) && ((!"00000000".equals(value)))) //$NON-NLS-1$
					{
						// Time spans are parsed by the time-span formatter of the query view's
						// application.
						ITimeSpanFormatter tsf = ((RelInfoObjectBase)infoObject).queryView.getApplication().getTimeSpanFormatter();

						try
						{
							return new Long(tsf.parse(value));
						}
						catch (ParseException e)
						{
							// Unparsable, short or null time-span keys all map to a zero Long
							// instead of null, unlike calendar days.
							return new Long(0);
						}
					}
					else
					{
						return new Long(0);
					}
				}
			}

			// Reached for other presentations such as TEXT, and for display keys that fail to
			// parse.
			return null;
		}
		else
		{
			return value;
		}
	}
}
