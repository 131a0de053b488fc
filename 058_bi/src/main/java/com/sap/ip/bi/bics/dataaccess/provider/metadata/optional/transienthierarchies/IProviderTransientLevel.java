/*
 * One level of a level-based definition, made of a number, a text and a grouping element that
 * createGroupingElement builds for a chosen type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.transienthierarchies;

public interface IProviderTransientLevel
{
	void setGroupingElement(IProviderGroupingElement groupingElement);

	IProviderGroupingElement getGroupingElement();

	IProviderGroupingElement createGroupingElement(IProviderGroupingElement.GroupingElementType type);

    void setLevelText(String levelText);

	String getLevelText();

	void setLevelNumber(int levelNo);

	int getLevelNumber();

    
}
