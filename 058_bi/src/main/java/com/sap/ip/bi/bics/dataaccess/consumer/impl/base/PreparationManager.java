/*
 * Static helpers that run query view preparation before result sets are read.
 * prepareResultSetFetch gathers steps into one shared PreparationContext from each query view that
 * implements IPreparationSupport and reports support, executes them in one batch, and only then,
 * when asked, fetches each view's result set.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.preparation.IPreparationSupport;
import com.sap.ip.bi.base.application.preparation.PreparationEvent;
import com.sap.ip.bi.base.application.preparation.impl.PreparationContext;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

import java.util.List;

public class PreparationManager {

	/**
	 * Private so the class is used only through its static methods.
	 */
	private PreparationManager() {
	}
	
	/**
	 * Only calls submitVariables; no preparation context is created here.
	 */
	public static void prepareAndSubmitVariableProcessor(IVariableProcessor variableProcessor) {
		variableProcessor.submitVariables();
	}
	
	public static void prepareResultSetFetch(
			ISessionAnchor sessionAnchor, 
			List<IQueryView> queryViews, 
			boolean fetchResultSet) {
		
		PreparationContext internalPreparationContext = new PreparationContext(sessionAnchor);
		for(int i=0; i < queryViews.size(); i++) {
			
			IQueryView queryView = queryViews.get(i);
			if(queryView instanceof IPreparationSupport) {
				IPreparationSupport prepareQueryView = (IPreparationSupport) queryView;
				if(prepareQueryView.supportsPreparation()) {
					prepareQueryView.prepareForEvent(PreparationEvent.QUERY_VIEW_BEFORE_RESULT_SET, internalPreparationContext);
				}				   
			}
		}
		// Runs once after all views have registered their steps, so every prepared view is ready
		// before any getResultSet call.
		internalPreparationContext.executePreparationSteps();
		
		// With fetchResultSet false the loop ends at once; when it runs, the returned result sets
		// are discarded.
		for(int i=0; fetchResultSet && i < queryViews.size(); i++) {
			
			IQueryView queryView = queryViews.get(i);
			queryView.getResultSet();
		}
	}	
}
