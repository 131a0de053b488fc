package com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.section.momentum;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.axis.IAxisDynamicAttributes;

/**
 * Section I of the pivot table.
 * 
 */
public interface ISection_I_Momentum {

	public void init();

	public IAxisDynamicAttributes getDataset();

	public void setHasMasterdataDocuments(boolean hasMasterdataDocuments);

	public boolean hasMasterdataDocuments();

	public void setHasMetadataDocuments(boolean hasMetadataDocuments);

	public boolean hasMetadataDocuments();

	/**
	 * Core titles and titles for new lines are fetched separately, and each depends on the
	 * expanded flag.
	 */
	public ITitleState[] getTitleStatesCore(boolean isExpanded);

	public ITitleState[] getTitleStatesNewLines(boolean isExpanded);

	public boolean isFilled();

}
