/*
 * Base for structures: it marks the info object as a structure that is never a shared
 * characteristic and has no base md characteristic, and it reports key figures through a flag.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;

public abstract class BAEStructure extends BAEInfoObject implements IProviderMdStructure, IProviderStructure {

	protected BAEStructure(BAESelectionObject selector) {
		super(selector);
	}
	
	/**
	 * Defaults to false, only subclasses can set it, and containsKeyfigures returns it.
	 */
	protected boolean isKeyfigureStructure = false;

	@Override
	public boolean containsKeyfigures() {
		return isKeyfigureStructure;
	}
	

	@Override
	public boolean isStructure() {
		return true;
	}
	
	@Override
	public boolean isSharedCharacteristic() {
		return false;
	}

	@Override
	public IProviderMdCharacteristic getBaseMdCharacteristic() {
		return null;
	}


}
