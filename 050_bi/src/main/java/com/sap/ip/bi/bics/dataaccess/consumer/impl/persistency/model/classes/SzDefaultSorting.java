/*
 * Drill-down sorting that delegates to an element list. sortFilterContent passes the filter
 * content and localization straight to the stored SzElementList, which puts its own elements first
 * and the remaining entries after them.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAxisContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.List;

public class SzDefaultSorting implements ISzDrillDownSorting {

    /**
     * Has no default value. setElementList must be called before sortFilterContent, because that
     * method dereferences this field and would throw NullPointerException on null.
     */
    private SzElementList<ISzAxisContent> elementList;

    public SzDefaultSorting() {
        super();
    }

    public void setElementList(final SzElementList<ISzAxisContent> elementList) {
        this.elementList = elementList;
    }

    public SzElementList<ISzAxisContent> getElementList() {
        return this.elementList;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void sortFilterContent(final List<ISzAxisContent> filterContent, final ILocalization localization) {
        getElementList().sortFilterContent(filterContent, localization);
    }

}
