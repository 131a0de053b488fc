/*
 * Query model node for a custom parameter that can nest. Each parameter holds a name, value, path,
 * index and modification type, plus child parameters of the same class, so a parameter tree is
 * built by adding to the list from getChildParameters. accept hands only this node to the visitor
 * and does not go down to the children.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzParameterModificationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom parameter of the query model: a name with a value or a path, a modification type, an
 * index among the parameters of the same name, and child parameters.
 */
public class SzParameter extends QueryModelObject {

	private String name;

	private String value;

	private String path;

	private int index;

	/**
	 * A parameter whose modification type is never set reports Merge.
	 */
	private SzParameterModificationType modificationType = SzParameterModificationType.Merge;

	private List<SzParameter> childParameters = new ArrayList<SzParameter>();

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setModificationType(SzParameterModificationType modificationType) {
		this.modificationType = modificationType;
	}

	public SzParameterModificationType getModificationType() {
		return modificationType;
	}

	/**
	 * Returns the live list of child parameters.
	 */
	public List<SzParameter> getChildParameters() {
		return childParameters;
	}

	/**
	 * Replaces the list object itself. After a null is passed, hasChildParameters returns false
	 * and getChildParameters returns null.
	 */
	public void setChildParameters(List<SzParameter> childParameters) {
		this.childParameters = childParameters;
	}

	public boolean hasChildParameters() {
		// The null check matters only after setChildParameters; the list starts non-null.
		return childParameters != null && !childParameters.isEmpty();
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
