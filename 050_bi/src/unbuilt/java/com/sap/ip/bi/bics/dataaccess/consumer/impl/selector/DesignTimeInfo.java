package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderDesignTimeInfoProvider;

import java.util.Date;

/**
 *         This class is used to get design time information of a selector
 */
public class DesignTimeInfo implements IDesignTimeInfo {
	private final ISelector selector;
	private final IProviderSelector providerSelector;
	private IDesignTimeInfo designTimeInfo;

	public DesignTimeInfo(ISelector selector, IProviderSelector provQueryView) {
		this.selector = selector;
		this.providerSelector = provQueryView;
		// Providers without design-time support are rejected here, so the cast in getInfo always
		// holds.
		if (!(provQueryView instanceof IProviderDesignTimeInfoProvider)) {
			throw new ApplicationProgramErrorException("No Design Time Info Support"); //$NON-NLS-1$
		}
	}

	/*
	 * This method is used to retrieve the IDesignTimeInfo of the selctor 
	 */
	private IDesignTimeInfo getInfo() {
		// Fetched on first use and then kept. A null result is fetched again on the next call.
		if (designTimeInfo == null) {
			designTimeInfo = ((IProviderDesignTimeInfoProvider) providerSelector).getDesignTimeInfo();
		}
		return designTimeInfo;
	}

	/*
	 * Retrieves the selected characteristics   
	 */
	public IUnmodifiableList getCharacteristics() {
		// Every getter follows one rule: a selector without variables answers itself, otherwise
		// the provider's design-time info answers. hasVariables is checked on each call, so the
		// source can change between calls.
		if (!selector.hasVariables()) {
			return selector.getCharacteristics();
		}
		else {
			// Only this branch triggers the provider lookup. Selectors without variables never
			// fetch design-time info.
			return getInfo().getCharacteristics();
		}
	}

	/*
	 * Retrieves the selectable characteristics   
	 */
	public IUnmodifiableList getSelectableCharacteristics() {
		if (!selector.hasVariables()) {
			return selector.getSelectableCharacteristics();
		}
		else {
			return getInfo().getSelectableCharacteristics();
		}
	}

	/*
	 * Retrieves the date when the selector was created   
	 */
	public Date getCreatedOn() {
		if (!selector.hasVariables()) {
			return selector.getCreatedOn();
		}
		else {
			return getInfo().getCreatedOn();
		}
	}

	/*
	 * Retrieves the date when the selector was last updated   
	 */
	public Date getUpdatedOn() {
		if (!selector.hasVariables()) {
			return selector.getUpdatedOn();
		}
		else {
			return getInfo().getUpdatedOn();
		}
	}

	/*
	 * Retrieves the user who last updated the selector
	 */
	public String getUpdatedBy() {
		if (!selector.hasVariables()) {
			return selector.getUpdatedBy();
		}
		else {
			return getInfo().getUpdatedBy();
		}
	}

	/*
	 * Retrieves the user who created the selector
	 */
	public String getCreatedBy() {
		if (!selector.hasVariables()) {
			return selector.getCreatedBy();
		}
		else {
			return getInfo().getCreatedBy();
		}
	}

	/*
	 * Returns the technical name of the selector
	 */
	public String getName() {
		if (!selector.hasVariables()) {
			return selector.getName();
		}
		else {
			return getInfo().getName();
		}
	}

	/*
	 * Checks whether the business description of the selctor is maintianed 
	 * or not
	 */
	public boolean hasAlternativeName() {
		if (!selector.hasVariables()) {
			return selector.hasAlternativeName();
		}
		else {
			return getInfo().hasAlternativeName();
		}
	}

	/*
	 * Returns the business description of the selector 
	 */
	public String getAlternativeName() {
		if (!selector.hasVariables()) {
			return selector.getAlternativeName();
		}
		else {
			return getInfo().getAlternativeName();
		}
	}

	/*
	 * Returns the descriptive name of the selctor
	 */
	public String getText() {
		if (!selector.hasVariables()) {
			return selector.getText();
		}
		else {
			return getInfo().getText();
		}
	}

	/*
	 * Returns the info provider of the selector
	 */
	public IObject getInfoProvider() {
		if (!selector.hasVariables()) {
			return selector.getInfoProvider();
		}
		else {
			return getInfo().getInfoProvider();
		}
	}
}
