/*
 * Declares a visitable object that sorts a list of axis contents using a given localization.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces;

import com.sap.ip.bi.base.service.localization.ILocalization;

import java.util.List;

public interface ISzDrillDownSorting extends ISzQueryModelObject {

    public void sortFilterContent(List<ISzAxisContent> axisContents, ILocalization localization);

}
