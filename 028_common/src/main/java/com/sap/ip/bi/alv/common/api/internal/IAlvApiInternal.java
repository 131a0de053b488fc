/*
 * Declares the internal contract of an ALV component. It combines the public ALV API with the
 * refresh operations and adds access to the mapping, column metadata, graphics model,
 * personalization merge rules, and the underlying Web Dynpro component and context. It also
 * exposes the dialog actions (check, apply, cancel, ok), row removal, logging and message
 * reporting, so helpers can drive the component without knowing its concrete class.
 */
package com.sap.ip.bi.alv.common.api.internal;

import com.sap.ip.bi.alv.common.api.IAlvApi;
import com.sap.ip.bi.alv.common.api.internal.graphics.IGraphicsModel;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.metadata.IMetaDataProvider;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;

import java.util.Collection;

public interface IAlvApiInternal extends IAlvApi,
								     IAlvRefreshApiInternal {
	
	void dataCheck();

	void dialogApply();

	void dialogCancel();

	void dialogOk();
	
	void removeRows();

	IAlvMapping getALVMapping();

	IColumnMetaData getColumnMetaData();

	IMetaDataProvider getMetaDataProvider();
	
    /**
     * Tells which of the two ALV component kinds listed in ComponentType this instance is.
     */
    ComponentType getComponentType();
    
	IGraphicsModel getGraphicsModel();

	boolean getIsTruncated();
	
    boolean hasHierarchy();

	void log(int type, String message, int location);
	
	void reportMessage(String string, Object[] parameters);

	IWDComponent wdGetAPI();

	IWDContext wdGetContext();

	boolean hasAggregationRules();

    public String getCurrentView();

    public Collection<?> getViewList();

	public IWDComponentUsage getSettingsComponentUsage();

	public IWDInputStream getInplaceStream();

	boolean isFilterAllowed();

	IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRepository();
}
