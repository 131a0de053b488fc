package com.sap.ip.bi.bics.dataaccess.consumer.metadata.transienthierarchies;

/**
 * Level of a level based transient hierarchy definition
 * 
 * 
 */
public interface ITransientLevel {
	/**
	 * Sets the level text.
	 * An IllegalArgumentException is thrown if the given level text is bad,
	 * i.e. the text is null, empty, too long or contains forbidden characters.
	 * @param levelText
	 */
	public void setLevelText(String levelText);

	/**
	 * Returns the level text. It is null if no level text is set.
	 * @return the text
	 */
	public String getLevelText();

	/**
	 * Sets the grouping element of this level. null resets the setting.
	 * @param groupingElement
	 */
	public void setGroupingElement(IGroupingElement groupingElement);

	/**
	 * Retrieves the grouping element of this level or null if no one is defined yet.
	 * @return the grouping element
	 */
	public IGroupingElement getGroupingElement();

	/**
	 * Retrieves the level number.
	 * levelNumber has not been assigned a value until initialisation (if initialised)
	 */
	public int getLevelNumber();
}
