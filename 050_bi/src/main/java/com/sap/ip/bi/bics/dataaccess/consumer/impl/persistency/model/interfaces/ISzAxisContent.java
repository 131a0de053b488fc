/*
 * Declares a comparable element that can sit on an axis, holding selections, a hierarchy and an
 * SzGis alongside attribute and presentation settings.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzGis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.SzSelections;

import java.util.List;

public interface ISzAxisContent extends ISzElement, ISzAttributeAndPresentationContainer, Comparable<ISzAxisContent> {

    /**
     * Two overloads let callers add either a whole list of selections or a single one.
     */
    void addSelections(List<ISzSelection<? extends ISzMember>> selections);

    void addSelections(ISzSelection<? extends ISzMember> selections);

    SzSelections<? extends ISzMember> getSelections();

    SzHierarchy getHierarchy();

    void setHierarchy(SzHierarchy hierarchy);

    void setGis(SzGis gis);

    SzGis getGis();

    boolean hasSelections();

}
