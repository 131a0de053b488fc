/*
 * Internal projection of a query view characteristic that links the consumer object to its
 * provider characteristic, its axis and its owning query view. setupQvCharacteristic supplies the
 * query view and provider characteristic, and setQvAxis sets the axis that getAxis returns. The
 * characteristic also gives access to its sorting, hierarchy, formula capabilities and result
 * member, and supports cloning with a recorded clone parent name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula.IQvFormulaCapabilitiesInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.hierarchy.IQvHierarchyInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculator;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.parser.ICalculatorVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

/**
 * Internal projection of {@link IQvCharacteristic}
 */
public interface IQvCharacteristicInternal extends ICharacteristicBase, IQvCharacteristic, IQvContextInternal, IQvAttributeContainerInternal {

	/**
	 * Maps a provider member object to the consumer member of this characteristic.
	 */
	public IQvCharacteristicMember getMember(IProviderInfoObjectMember providerMember);
	
	public IProviderQvCharacteristic getProviderQvCharacteristic();
	
	public IProviderQvCharacteristic getProviderCharacteristic();

	public IQvAxisInternal getAxis();

	public void setQvAxis(IQvAxisInternal axis);
	
	public IQueryViewInternal getSelector();
	
	/**
	 * Binds this characteristic to its query view and provider characteristic, which getSelector
	 * and the provider getters then expose.
	 */
	public void setupQvCharacteristic(IQueryViewInternal queryView, IProviderQvCharacteristic providerCharacterstic);
	
	public void setCloneParentName(String cloneParentName);
	
	public IQvSortingInternal getResultSetSortingBase();
	
	public IQvHierarchyInternal getHierarchyBase();
	
	public boolean setForceRetrieveResults(boolean isSelected);
	
	/**
	 * This methods determines the usage count of this characteristic in the current state of the queryview
	 * @return number of usages of this characteristic in the current queryview
 	*/
	public int getNameCount();
	
	
	/**
	 * Returns a calculator for the given text, paired with the visitor from getVisitor.
	 */
	public ICalculator getParser(String text);
	
	public ICalculatorVisitor getVisitor();
	
	public void setAliasName(String aliasName);
	
	public String getCloneParentName();
	
	/**
	 * Creates a copy of this characteristic; the clone parent name set by setCloneParentName is
	 * read back with getCloneParentName.
	 */
	public IQvCharacteristicInternal createClone(String parameterName);
	
    IInfoObjectMember getResultMember();
	
	public void setInDeserializationMode(boolean inDeserializationMode);
	
	public IQvFormulaCapabilitiesInternal getFormulaCapabilities();

}
