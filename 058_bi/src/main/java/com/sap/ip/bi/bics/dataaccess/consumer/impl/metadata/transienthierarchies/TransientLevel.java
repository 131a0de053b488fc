package com.sap.ip.bi.bics.dataaccess.consumer.impl.metadata.transienthierarchies;

import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.IGroupingElement;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ILevelBasedTransientHierarchyDefinition;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies.ITransientLevel;

/**
 * Class for defining levels of an TransientHierarchyDefinition
 */
public class TransientLevel  implements ITransientLevel {
	
	// number of the level in the TransientHierarchyDefinition.
	int levelNumber= -1;
	
	// custom level text: name of the level
	String levelText;
	
	// Grouping element on which the definition ist based
	IGroupingElement groupingElement;
	
	// underlying level based Definition
	ILevelBasedTransientHierarchyDefinition definition;
	
	

	/**
	 * Constructor  of TransientLevel
	 */
	public TransientLevel(ILevelBasedTransientHierarchyDefinition definition) {
		// The owning definition. getLevelNumber dereferences it, so it must not be null.
		this.definition= definition;
	}

	@Override
	public void setLevelText(String levelText) {
		this.levelText= levelText;
		
	}

	
	@Override
	public String getLevelText() {
		return levelText;
	}
	
	
	@Override
	public void setGroupingElement(IGroupingElement groupingElement) {
		this.groupingElement=groupingElement;
		
	}
	
	
	@Override
	public IGroupingElement getGroupingElement() {
		return groupingElement;
	}

	@Override
	public int getLevelNumber() {
		// The owning definition is asked for the position on every call. The levelNumber field is
		// not read here.
		return definition.getLevelNumber(this);
	}

	

}
