/*
 * Keeps a consumer presentation list and a provider requested list in step in both directions.
 * internalToExternal replaces the consumer list with the provider requested list.
 * externalToInternal rebuilds the requested list from the consumer entries that are not custom and
 * that the provider supports. A shared flag makes any call that arrives while either sync is
 * running return without doing anything.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.base.ISynchronizer;

import java.util.List;

public class PresentationSynchronizer implements ISynchronizer{

	private final IModifiableList consumerPresentations;
	private final List providerSupportedPresentations;
	private final List providerRequestedPresentations;
	
	/**
	 * True only while a sync runs, so a re-entrant call from a list update cannot start a second
	 * pass.
	 */
	private boolean inSynchronization = false;
	
	public PresentationSynchronizer(IModifiableList consumerPresentations, 
			List providerSupportedPresentations, List providerRequestedPresentations) {
		this.providerSupportedPresentations = providerSupportedPresentations;
		this.consumerPresentations = consumerPresentations;		
		this.providerRequestedPresentations = providerRequestedPresentations;
	}
	
	public void internalToExternal() {
		if(!inSynchronization) {
			inSynchronization = true;
			consumerPresentations.clear();
			consumerPresentations.addAll(providerRequestedPresentations);
			inSynchronization = false;
		}
	}
	
	public void externalToInternal() {
		if(!inSynchronization) {
			inSynchronization = true;
			providerRequestedPresentations.clear();
			int presentationsCount = consumerPresentations.size();
			for(int i=0; i < presentationsCount; i++) {
				// Entries are cast to Presentation, so a consumer list holding any other type
				// fails with ClassCastException.
				Presentation currentPresentation = (Presentation) consumerPresentations.get(i);
				// Example: consumer [A, custom C, B] with the provider supporting only A yields
				// requested [A]; C is dropped as custom and B as unsupported.
				if(
						!currentPresentation.isCustomPresentation() &&
						providerSupportedPresentations.contains(currentPresentation)) { 
					providerRequestedPresentations.add(currentPresentation);
				}
			}
			inSynchronization = false;
		}
	}		
}
