/*
 * Declares a multi selection that is tied to a query view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

public interface ISelectionQueryView extends ISelectionMulti
{
  IQueryView getQueryView();
}
