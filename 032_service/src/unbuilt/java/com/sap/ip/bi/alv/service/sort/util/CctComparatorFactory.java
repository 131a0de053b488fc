/*
 * Hands out the comparator used to sort a column's values, chosen from the column's dictionary
 * data type. A single shared instance, built at class load, fills a map from container class to
 * comparator in its constructor, and lookups only read it afterwards, so every caller gets the
 * same comparator objects. A lookup by type first sends core-component date-times of the global
 * subtype to the time-format-aware comparator, then tries the exact-class map, and finally falls
 * back to a default comparator that compares plain content.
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

public class CctComparatorFactory {

	private static final DefaultCctComparator  DEFAULT_COMPARATOR = new DefaultCctComparator();
	private static CctComparatorFactory UNIQUE_INSTANCE = new CctComparatorFactory();

	/**
	 * Keyed by exact container class, so a subclass of a registered container does not pick up
	 * that container's comparator and gets the default instead.
	 */
	private final Map<Class<?>, ICctComparatorBase<?>> comparators = new HashMap<Class<?>, ICctComparatorBase<?>>();

	/**
	 * Kept outside the map because global date-times share the CctDateTime class with ordinary
	 * ones and are told apart only by their subtype.
	 */
	private final ICctComparatorBase<?>	globalDateTimeComp = new CctGlobalDateTimeComparator();

	/**
	 * Fallback comparator for types without a registered comparator;
	 * compares the plain content.
	 */
	private static final class DefaultCctComparator extends CctComparatorBase<ICctContainer>
	{
	    private static final long serialVersionUID = 5077790466893155630L;

        public int compare(ICctContainer container1, ICctContainer container2)
	    {
	        return compareContent(container1, container2);
	    }

		@Override
		public int compare(ICctContainer container1, ICctContainer container2, Collection<FormattingOption> options) {
			return compare(container1, container2);
		}
	}
	
	public static CctComparatorFactory getInstance() {
		return UNIQUE_INSTANCE;
	}

	private CctComparatorFactory() {
		comparators.put(CctAmount.class, new CctAmountComparator());
		comparators.put(CctAttachment.class, new CctAttachmentComparator());
		comparators.put(CctCode.class, new CctCodeComparator());
		comparators.put(CctDate.class, new CctDateComparator());
		// Used for CctDateTime types that are not of the global subtype, and for every lookup by
		// class alone.
		comparators.put(CctDateTime.class, new CctDateTimeComparator());
		comparators.put(CctDescription.class, new CctDescriptionComparator());
		comparators.put(CctDuration.class, new CctDurationComparator());
		comparators.put(CctIdentifier.class, new CctIdentifierComparator());
		comparators.put(CctIndicator.class, new CctIndicatorComparator());
		comparators.put(CctMeasure.class, new CctMeasureComparator());
		comparators.put(CctName.class, new CctNameComparator());
		comparators.put(CctNote.class, new CctNoteComparator());
		comparators.put(CctNumeric.class, new CctNumericComparator());
		comparators.put(CctPercent.class, new CctPercentComparator());
		comparators.put(CctQuantity.class, new CctQuantityComparator());
		comparators.put(CctTime.class, new CctTimeComparator());
		comparators.put(CctText.class, new CctTextComparator());
		comparators.put(CctRatio.class, new CctRatioComparator());
		comparators.put(CctURI.class, new CctURIComparator());
		comparators.put(CctValue.class, new CctValueComparator());
	}

	public final ICctComparatorBase getComparator(IDataType type) {
		Class<?> typeClass = type.getAssociatedClass();
		// The cast below relies on isCoreComponentType; the && keeps it from running for other
		// types.
		if (CctDateTime.class == typeClass && type.isCoreComponentType()) {
            ICoreComponentType coreType = (ICoreComponentType) type;
            BuiltInSubTypeEnum subType = coreType.getBuiltInSubTypeEnum();
            if (BuiltInSubTypeEnum.GLOBAL_DATETIME == subType) {
                return globalDateTimeComp;
            }
		}
		return getComparator(typeClass);
	}

	/**
	 * A null typeClass is allowed: HashMap returns null for a key it does not hold, so the default
	 * comparator is returned.
	 */
	public final ICctComparatorBase getComparator(Class<?> typeClass) {
		ICctComparatorBase comp = comparators.get(typeClass);
		if (comp != null) {
			return comp;
		}
		return DEFAULT_COMPARATOR;
	}

}
