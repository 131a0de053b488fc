/*
 * Maps each CCT container class to the comparator that sorts it, and hands out that mapping
 * through one shared instance. The private constructor fills the map once.
 * getComparator(IDataType) first checks whether a date-time type carries the global date-time
 * subtype, then defers to the class lookup. The class lookup falls back to a comparator of the
 * generic content component when the class has no entry. Lookup is by exact class, so a subclass
 * of a registered container gets the default comparator.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.BuiltInSubTypeEnum;
import com.sap.dictionary.runtime.ICoreComponentType;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.container.CctAmount;
import com.sap.dictionary.runtime.container.CctAttachment;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDate;
import com.sap.dictionary.runtime.container.CctDateTime;
import com.sap.dictionary.runtime.container.CctDescription;
import com.sap.dictionary.runtime.container.CctDuration;
import com.sap.dictionary.runtime.container.CctIdentifier;
import com.sap.dictionary.runtime.container.CctIndicator;
import com.sap.dictionary.runtime.container.CctMeasure;
import com.sap.dictionary.runtime.container.CctName;
import com.sap.dictionary.runtime.container.CctNote;
import com.sap.dictionary.runtime.container.CctNumeric;
import com.sap.dictionary.runtime.container.CctPercent;
import com.sap.dictionary.runtime.container.CctQuantity;
import com.sap.dictionary.runtime.container.CctRatio;
import com.sap.dictionary.runtime.container.CctText;
import com.sap.dictionary.runtime.container.CctTime;
import com.sap.dictionary.runtime.container.CctURI;
import com.sap.dictionary.runtime.container.CctValue;
import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.ip.bi.alv.common.model.FormattingOption;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Simple factory providing the comparator for a CCT container type, falling
 * back to a default content-based comparator for unknown types.
 * </p>
 * 
 */
public class CctComparatorFactory
{
	/**
	 * Fallback for unregistered container classes. Non-null containers are ordered by their
	 * "content" component, and null containers sort first.
	 */
	private static final class DefaultCctComparator extends CctComparatorBase<ICctContainer>
	{
		private static final long serialVersionUID = 5077790466893155630L;

		@Override
		public int compare(ICctContainer container1, ICctContainer container2)
		{
			return compareContent(container1, container2);
		}

		@Override
		public int compare(ICctContainer container1, ICctContainer container2, Collection<FormattingOption> options)
		{
			// Formatting options are ignored, so the plain content comparison decides.
			return compare(container1, container2);
		}

	}

	/**
	 * Shared fallback instance. It holds no fields, so one instance serves all callers.
	 */
	private static final DefaultCctComparator DEFAULT_COMPARATOR = new DefaultCctComparator();

	private static CctComparatorFactory UNIQUE_INSTANCE = new CctComparatorFactory();

	public static CctComparatorFactory getInstance()
	{
		return UNIQUE_INSTANCE;
	}

	/**
	 * Keyed by container class. It is filled only in the constructor and only read afterwards, so
	 * each lookup returns the same comparator instance.
	 */
	private final Map<Class<?>, ICctComparatorBase<?>> comparators;

	/*
	 * Global date time values require a special comparator.
	 */
	private final ICctComparatorBase<?> globalDateTimeComp = new CctGlobalDateTimeComparator();

	/**
	 * The unchecked and rawtypes warnings come from the raw-Map puts for the description, name,
	 * note and text comparators.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private CctComparatorFactory()
	{
		comparators = new HashMap<Class<?>, ICctComparatorBase<?>>();
		comparators.put(CctAmount.class, new CctAmountComparator());
		comparators.put(CctAttachment.class, new CctAttachmentComparator());
		comparators.put(CctCode.class, new CctCodeComparator());
		comparators.put(CctDate.class, new CctDateComparator());
		comparators.put(CctDateTime.class, new CctDateTimeComparator());
		((Map) comparators).put(CctDescription.class, new CctDescriptionComparator());
		comparators.put(CctDuration.class, new CctDurationComparator());
		comparators.put(CctIdentifier.class, new CctIdentifierComparator());
		comparators.put(CctIndicator.class, new CctIndicatorComparator());
		comparators.put(CctMeasure.class, new CctMeasureComparator());
		((Map) comparators).put(CctName.class, new CctNameComparator());
		((Map) comparators).put(CctNote.class, new CctNoteComparator());
		comparators.put(CctNumeric.class, new CctNumericComparator());
		comparators.put(CctPercent.class, new CctPercentComparator());
		comparators.put(CctQuantity.class, new CctQuantityComparator());
		comparators.put(CctTime.class, new CctTimeComparator());
		((Map) comparators).put(CctText.class, new CctTextComparator());
		comparators.put(CctRatio.class, new CctRatioComparator());
		comparators.put(CctURI.class, new CctURIComparator());
		comparators.put(CctValue.class, new CctValueComparator());
	}

	public final ICctComparatorBase getComparator(IDataType type)
	{
		Class<?> typeClass = type.getAssociatedClass();
		// Only the date-time class needs the subtype check; all other types go straight to the
		// class lookup.
		if (CctDateTime.class == typeClass)
		{
			// additional check for sub type
			if (type.isCoreComponentType())
			{
				ICoreComponentType coreType = (ICoreComponentType) type;
				BuiltInSubTypeEnum subType = coreType.getBuiltInSubTypeEnum();
				// Example: a CctDateTime core type with subtype GLOBAL_DATETIME gets the special
				// comparator. Any other subtype, or a non-core type, falls through to the
				// CctDateTimeComparator registered in the map.
				if (BuiltInSubTypeEnum.GLOBAL_DATETIME == subType)
				{
					return globalDateTimeComp;
				}
			}
		}
		return getComparator(typeClass);
	}

	public final ICctComparatorBase getComparator(Class<?> typeClass)
	{
		// A null class finds no entry, because HashMap accepts a null key lookup, so it yields the
		// default comparator.
		ICctComparatorBase comp = comparators.get(typeClass);
		if (comp != null)
		{
			return comp;
		}
		return DEFAULT_COMPARATOR;
	}
}
