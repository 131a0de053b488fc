package com.sap.ip.bi.bics.dataaccess.consumer.km.selection.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

/**
 * Describes a documents selection service by system alias and selector. The service type is fixed
 * by the constructor, and serviceVersion takes no part in equality or hashing.
 */
public class DocumentsSelectionServiceDescription extends BaseSystemServiceDescription<IDocumentsSelectionService> implements IDocumentsSelectionServiceDescription {

	private int  serviceVersion;

	private ISelector selector;

	public DocumentsSelectionServiceDescription() {
		super(IDocumentsSelectionService.SERVICE_TYPE);
	}
	
	/* 
	 * Documents service is considered equal if either both systems are NULL and the selector is the same, or 
	 * the queried system has the same name as this one
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof IDocumentsSelectionServiceDescription) {
			IDocumentsSelectionServiceDescription other = (IDocumentsSelectionServiceDescription) obj;
			// The selector is compared by reference, not with equals.
			if ((selector == other.getSelector() && other.getSystemAlias() == null && getSystemAlias() == null) 
                      || (other.getSystemAlias() != null && other.getSystemAlias().equals(getSystemAlias()))){
				return true;
			}
		}		
		return false;
	}
	
	@Override
	public int hashCode() {
		String systemAlias = getSystemAlias();
		// With a null alias the selector's hash is used; a null selector gives 0.
		return systemAlias != null ? systemAlias.hashCode() : (selector == null ? 0 : selector.hashCode());
	}

	public void setSelector(final ISelector selector) {
		this.selector = selector;
		
	}

	@Override
	public ISelector getSelector() {
		return selector;
	}

	public void setServiceVersion(int serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

	public int getServiceVersion() {
		return serviceVersion;
	}
}
