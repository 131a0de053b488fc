/*
 * Holds one level of a hierarchy as a level number, a text and the owning hierarchy, all set in
 * the constructor. The number doubles as the id, and its decimal string is the name: level 3 gives
 * id 3 and name "3".
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

import java.util.List;

public class ProviderLevel implements IProviderLevel, IBIProviderObject {

	public ProviderLevel(int level, String levelText, IProviderHierarchy hierarchy) {
		this.level = level;
		this.text = levelText;
		this.hierarchy = hierarchy;		
	}

	IProviderHierarchy hierarchy;

	String text;

	int level;

	public int getLevelNumber() {
		return level;
	}

	public String getLevelText() {
		return text;
	}

	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating.
	 */
	public List getNodes() {

		return null;
	}
	
	public IProviderHierarchy getHierarchy() {

		return hierarchy;
	}

	public int getId() {
		return getLevelNumber();
	}

	/**
	 * Builds the name by string concatenation, so level 0 becomes "0" and -1 becomes "-1".
	 */
	public String getName() {
		return getLevelNumber() + "";
	}

	public String getText() {
		return getLevelText();
	}

	public boolean hasAlternativeName() {
		return false;
	}

	public String getAlternativeName() {
		return null;
	}
}
