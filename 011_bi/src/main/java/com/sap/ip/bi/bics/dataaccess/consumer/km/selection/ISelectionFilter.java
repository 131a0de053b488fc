package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

/**
 * The selection filter can be used for filtering existing links or documents
 * at display time. Navigating through the document repository is not possible
 * with a filter. To do a new navigation, a new selection has to be created.
 */
public interface ISelectionFilter extends ISelectionMultiCatesianProduct
{

}
