/*
 * Gathers, once at construction, what toolbar rendering reads from the view accessor: the context
 * root node, the ALV settings, the column metadata and the personalization merge rule repository,
 * plus a flag saying whether the toolbar is rendered. The renderers then read these through
 * package-private getters instead of calling the accessor each time. Every field is final, so the
 * references fetched at construction are the ones returned later, even if the accessor would now
 * return different objects.
 */
package com.sap.ip.bi.alv.rendering.toolbar;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.io.Serializable;

/**
 * Collects the data needed to render the toolbar from the view accessor.
 *
 */
class ToolBarRendererData implements Serializable {
	private static final long serialVersionUID = 1469910386706109900L;
	private final IColumnMetaData colMetaData;
	private final IPersonalizationMergeRuleRepository mergeRuleRep;
	
	private final boolean renderToolBar;
	
	private final ALVSettings settings;
	private final IAlvViewAccessor viewAccessor;
	private final IWDNode viewContextNode;
		
	ToolBarRendererData(IAlvViewAccessor viewAccessor){
		// Defaults renderToolBar to true.
		this(viewAccessor, true);
	}

	ToolBarRendererData(IAlvViewAccessor viewAccessor,final boolean renderToolBar){
		// The accessor must be assigned first, because the lines below and both retrieve helpers
		// read it through the field; a null accessor fails right here.
		this.viewAccessor = viewAccessor;
		this.viewContextNode = this.viewAccessor.getContext().getRootNode();
		this.settings = this.viewAccessor.getSettings();
		this.renderToolBar = renderToolBar;
		this.mergeRuleRep = retrievePersonalizationMergeRuleRepository();
		this.colMetaData = retrieveColumnMetaData();
	}

	IColumnMetaData getColumnMetaData(){
		return colMetaData;
	}
	
	IPersonalizationMergeRuleRepository getPersonalizationMergeRuleRepository(){
		return mergeRuleRep;
	}
	
	ALVSettings getSettings(){
		return settings;
	}
	
	IAlvViewAccessor getViewAccessor(){
		return viewAccessor;
	}
	
	IWDNode getViewContext(){
		return viewContextNode;
	}
	
	boolean isRenderToolBar(){
		return renderToolBar;
	}
	
	private IColumnMetaData retrieveColumnMetaData(){
		IAlvApiInternal internalApi = viewAccessor.getInternalApi();
		return internalApi.getColumnMetaData();
	}
	
	private IPersonalizationMergeRuleRepository retrievePersonalizationMergeRuleRepository(){
		IAlvApiInternal internalApi = viewAccessor.getInternalApi();
		return internalApi.getPersonalizationMergeRuleRepository();	
	}
	
	
}
