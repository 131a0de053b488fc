/*
 * Internal sorting contract that adds provider and consumer sorting checks, a setup step and
 * access to the sorted objects. setupSorting receives the info object to order by, the
 * presentation type used as key, the parent attribute container, the provider sorting and whether
 * consumer sorting is required. isConsumerSortingRequired takes a flag that forces restriction,
 * and setInDeserialization sets a boolean on the instance.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;

public interface ISortingInternal extends ISorting, IEventListener {

    /**
     * Support communication with provider.
     * 
     * @return
     */
    boolean isSortingSupportedByProvider();

    /**
     * Is sorting done by consumer?
     * 
     * @param restrictionForced
     * @return
     */
    boolean isConsumerSortingRequired(boolean restrictionForced);

    /**
     * Setup.
     * 
     * @param orderBase
     * @param orderByKeyType
     * @param parentBase
     * @param providerSorting
     */
    void setupSorting(IInfoObjectBase orderBase,
            PresentationType orderByKeyType,
            IAttributeContainer parentBase,
            IProviderSorting providerSorting,
            boolean consumerSortingRequired);

    /**
     * @return
     */
    IAttributeContainer getBaseObject();
   
    /**
    * @return
    */
    IInfoObject getBaseInfoObject();

    void setInDeserialization(boolean b);
}
