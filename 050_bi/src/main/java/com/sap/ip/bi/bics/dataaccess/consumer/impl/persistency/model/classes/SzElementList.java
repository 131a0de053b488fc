/*
 * Ordered list of model elements that can also act as a drill-down sorting. Elements are appended
 * or placed at an index, with nulls padding any gap. sortFilterContent rebuilds a filter list so
 * that this list's elements come first in their stored order, followed by the remaining filter
 * entries sorted by text.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzDrillDownSortingType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

@ContentProperty(content = "elementList")
public class SzElementList<E extends ISzElement> extends QueryModelObject implements ISzDrillDownSorting {

    /**
     * Returned live by getElementList; it may contain null slots left by the indexed add.
     */
    @ReferenceElement
    private final List<E> elementList = new ArrayList<>();

    public SzElementList() {
        super();
    }

    public List<E> getElementList() {
        return this.elementList;
    }

    public void add(final E element) {
        this.elementList.add(element);
    }

    /**
     * An index at or past the end pads with nulls up to that index and then appends, so add(2, e)
     * on an empty list gives [null, null, e]. An index inside the list replaces the element there
     * instead of inserting. A negative index reaches set and throws IndexOutOfBoundsException.
     */
    public void add(final int index, final E element) {
        if (index >= this.elementList.size()) {
            for (int i = this.elementList.size(); i < index; i++) {
                this.elementList.add(null);
            }

            this.elementList.add(element);
        } else {
            this.elementList.set(index, element);
        }
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void sortFilterContent(final List<ISzAxisContent> filterContent, final ILocalization localization) {
        final List<ISzAxisContent> resultList = new ArrayList<>(filterContent.size());

        for (final E element : getElementList()) {
            // Each element must implement ISzAxisContent, or this cast throws ClassCastException.
            resultList.add((ISzAxisContent) element);
        }

        // Sorts filterContent in place by text, so the entries appended below follow that order.
        SzDrillDownSortingType.Text.sortFilterContent(filterContent, localization);

        for (final ISzAxisContent contentElement : filterContent) {
            // contains uses equals, so a filter entry equal to a stored element is not added
            // twice. Stored elements missing from filterContent still stay in the result.
            if (!resultList.contains(contentElement)) {
                resultList.add(contentElement);
            }
        }

        // Clearing and refilling keeps the caller's list object, so the new order is visible
        // through the reference that was passed in.
        filterContent.clear();
        filterContent.addAll(resultList);
    }

}
