package com.sap.ip.bi.alv.service.filter.util;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.ICctContainer;
import com.sap.dictionary.runtime.container.ICctUnitBased;
import com.sap.ip.bi.alv.common.model.FormattingOption;
import com.sap.ip.bi.alv.service.sort.util.CctComparatorFactory;
import com.sap.ip.bi.alv.service.sort.util.CctUnitBasedFilterComparator;
import com.sap.ip.bi.alv.service.sort.util.ICctComparatorBase;

import java.util.Collection;

/**
 *
 * AbstractFilter does the filtering for all child filters
 * return: it implements IFilter filter() method and return the filter result: true or false
 */
public abstract class AbstractFilter implements IFilter {

    /**
     * Created on first use. Read it through getUnitBasedComparator rather than directly.
     */
    protected ICctComparatorBase<ICctUnitBased> defaultUnitBasedComp;

    /**
     * Tests if the specified value is accepted by this filter.
     *
     * @param value a value to be tested - the value of involved column; NULL is never accepted.
     * @param bound a lower or upper bound of filter - value defined in filter settings; NULL is never accepted.
     * @return true if specified value is accepted by this filter, false otherwise
     */
    public boolean filter(Object value, Object bound, IDataType type, Collection<FormattingOption> options) {
        if (value == null) {
            return false;
        }

        if (bound == null) {
            return false;
        }

        // Comparable is tested before container type, so a container that is also Comparable is
        // compared with compareTo. Incompatible Comparable types make compareTo throw
        // ClassCastException.
        if (value instanceof Comparable && bound instanceof Comparable) {
            return matches((Comparable) value, (Comparable) bound);
        }

        // Containers are compared only when value and bound have exactly the same runtime class.
        // Any other pair falls through to the default below.
        if (value.getClass() == bound.getClass() && value instanceof ICctContainer) {
            return matches((ICctContainer) value, (ICctContainer) bound, type, options);
        }

        // Anything else is treated as equal. EqualFilter and the OrEqual filters accept it, while
        // GreaterThanFilter and LessThanFilter reject it.
        return matches(0);
    }

    /**
     * Returns the comparator used for the content of unit based containers, creating it on first use.
     *
     * @return ICctComparatorBase for UnitBased
     */
    protected ICctComparatorBase<ICctUnitBased> getUnitBasedComparator() {
        if (defaultUnitBasedComp == null) {
            defaultUnitBasedComp = new CctUnitBasedFilterComparator();
        }

        return defaultUnitBasedComp;
    }

    /**
     * This method is to be implemented by descending classes as a strategy to calculate the return value based on comparison result.
     *
     * @param   compResult Result of the comparison of value and bound, e.g: <0 if less, 0 if equal, >0 if greater
     * @return  the boolean result - true if match, false otherwise
     */
	protected abstract boolean matches(int compResult);

    /**
     * The excecuter of the comparison of two CctCodes.
     *
     * @param valueCode the unitCode belonging to CurrencyContainer or QuantityContainer involved column
     * @param boundCode the unitCode belonging to CurrencyContainer or QuantityContainer involved filter specification
     * @return  the comparision result - and integer value <0, =0 or >0
     */
    private int compare(CctCode valueCode, CctCode boundCode, IDataType type, Collection<FormattingOption> options) {

    	// Currency or unit - UnitBased

        CctComparatorFactory factory = CctComparatorFactory.getInstance();
        // The unit code comparator is chosen by the CctCode class, independent of the column data
        // type.
        ICctComparatorBase codeComp = factory.getComparator(CctCode.class);

        int compareResult = codeComp.compare(valueCode, boundCode, options);
        return compareResult;
    }

    private int compare(ICctContainer value1, ICctContainer value2, IDataType type, Collection<FormattingOption> options) {
    	CctComparatorFactory cctCompactotyFactory = CctComparatorFactory.getInstance();
    	// The content comparator is chosen by the column data type.
    	ICctComparatorBase comp = cctCompactotyFactory.getComparator(type);
    	return comp.compare(value1, value2, options);
    }

    private boolean matches(ICctContainer value, ICctContainer bound, IDataType type, Collection<FormattingOption> options) {
        // Only the value is type-checked. Casting the bound is valid because filter() already
        // required both to have the same class.
        if (value instanceof ICctUnitBased) {
            return matches((ICctUnitBased) value, (ICctUnitBased) bound, type, options);
        } else {
            int compareResult = compare(value, bound, type, options);
            return matches(compareResult);
        }
    }

    /**
     * This method tests if value UnitCode and/or Content are accepted by this filter combined with/ without different boundary.
     * It compares separately UnitCode and Content by means of corresponding Comparators.
     * Content will be compared only when the UnitCodes are equal or the UnitCode of the bound is "null"
     *
     * @param value a container to be tested - the value of involved column
     * @param bound a lower or upper bound of filter
     * @return true if the value is accepted by this filter, false otherwise
     */
    private boolean matches(ICctUnitBased value, ICctUnitBased bound, IDataType type, Collection<FormattingOption> options) {

        int compareResult = 0;
        // comparison with UnitCode
        CctCode valueCode = value.getUnitCode();
        CctCode boundCode = bound.getUnitCode();

        // A null bound unit matches any unit, and the content alone decides.
        if (boundCode != null) {
            compareResult = compare(valueCode, boundCode, type, options);
            // A unit mismatch rejects in every filter direction. For example, a GreaterThanFilter
            // never accepts a value in another currency.
            if (compareResult != 0) {
                return false;
            }
        }

        // Here the units are equal, so compareResult is 0. When the bound has no content, only the
        // unit counts: equal and OrEqual filters accept, strict filters reject.
        if (compareResult == 0 &&
            boundCode != null && (bound == null || bound.getContent() == null)) {
            // determine the return value
            return matches(compareResult);
        }

        // comparison with content

        defaultUnitBasedComp = getUnitBasedComparator();
        // Reached when the bound unit is null or the bound has content.
        compareResult = defaultUnitBasedComp.compare(value, bound, options);

        // determine the return value
        return matches(compareResult);
    }

    /**
     * This method callbacks to the rigth match for compare result of two Comparables.
     *
     * @param value a value to be tested
     * @param bound a bound for comparing of the value
     * @return true if the comparison result is accepted by this filter, false otherwise
     */
    private <T extends Comparable<? super T>> boolean matches(T value, T bound) {
        // Negative means value is below bound, 0 means equal, and positive means above.
        int compareResult = value.compareTo(bound);
        return matches(compareResult);
    }
}
