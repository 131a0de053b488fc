package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.PresentationAttributeProvider;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;

/**
 * Default implementation of QV specific PresentationAttributeProvider.
 */

public class QvPresentationAttributeProvider extends PresentationAttributeProvider implements IProviderQvAttribute{

    /**
     * @param selectionObject
     *            The selection object that provides the presentation.
     * @param presentation
     *            The presentation type of the attribute.
     * @param localization
     *            The localization context.
     */
    public QvPresentationAttributeProvider(IInfoObjectExtension selectionObject, Presentation presentation, ILocalization localization) {
        // Adds no state or behaviour of its own. The base provider does all the work, and this
        // subclass lets the same object also be used as an IProviderQvAttribute.
        super(selectionObject, presentation, localization);
    }
}
