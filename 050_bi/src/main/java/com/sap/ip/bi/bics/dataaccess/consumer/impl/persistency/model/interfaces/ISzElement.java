/*
 * Declares the base element: a uid, recorders for used and where-used elements, and a getter for
 * the used ones.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import java.util.List;

public interface ISzElement extends ISzHasTexts, ISzHasAlternativeName, ISzHasCustomParameters, ISzQueryModelObject {

    String getUid();

    void addUsedElement(ISzElement element);

    void addWhereUsed(ISzElement element);

    List<ISzElement> getUsedElements();

}
