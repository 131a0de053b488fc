/*
 * Describes a query component: name, owner, last changer, creation and update dates, an int time
 * value and the list of other components it uses, and it dispatches itself to the query-model
 * visitor. addUsedComponent skips duplicates and keeps that list in descending component number,
 * provided the list only grows through it, and it places a new entry ahead of an equal-numbered
 * component that the new one uses itself.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzStructureContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SzComponent extends QueryModelObject implements ISzQueryContent, ISzStructureContent {
	/**
	 * Shared instance marked NoContent, built with the default constructor so every field is
	 * unset.
	 */
	@NoContent
	static final public SzComponent DEFAULT = new SzComponent();
	private String name;
	private String owner;
	private String changedBy;
	private Date createdOn;
	private Date updatedOn;
	private int time;
	@ReferenceElement
	private final List<ISzComponent> usedComponents;

	public SzComponent() {
		this.usedComponents = new ArrayList<>();
	}
	
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwner() {
		return this.owner;
	}

	@SuppressWarnings("unused")
	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getChangedBy() {
		return this.changedBy;
	}

	@SuppressWarnings("unused")
	public void setChangedBy(String changedBy) {
		this.changedBy = changedBy;
	}

	@SuppressWarnings("unused")
	public void setTime(int time) {
		this.time = time;
	}

	@SuppressWarnings("unused")
	public void setUpdatedOn(Date updatedOn) {
		this.updatedOn = updatedOn;
	}

	public int getTime() {
		return this.time;
	}

	@SuppressWarnings("unused")
	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public Date getUpdatedOn() {
		return this.updatedOn;
	}

	@SuppressWarnings("unused")
	public void addUsedComponent(ISzComponent usedComponent) {
		// Duplicates by equals are ignored and the list stays unchanged.
		if (this.usedComponents.contains(usedComponent)) {
			return;
		}
		int index = 0;
		final int newNo = usedComponent.getComponentNo();
		// Example: used numbers [5, 3] and new number 4; at 5 the index moves to 1, at 3 the new
		// number is larger, so it is inserted at 1, giving [5, 4, 3].
		for (int i = 0; i < this.usedComponents.size(); i++) {
			final ISzComponent comp = this.usedComponents.get(i);
			if (newNo > comp.getComponentNo()) {
				index = i;
				break;
			} else if (newNo == comp.getComponentNo()) {
				// For an equal number the new component goes before the existing one only if the
				// new one uses it, so the component it depends on ends up after it.
				if (usedComponent.getComponentInfo().getUsedComponents().contains(comp)) {
					index = i;
					break;
				}
			} else {
				// The existing number is larger, so the insertion point moves past it.
				index++;
			}
		}
		// If no smaller number ends the loop, the index sits after the larger-numbered entries;
		// for example [5, 3] plus 2 inserts at 2, giving [5, 3, 2].
		this.usedComponents.add(index, usedComponent);
	}

	/**
	 * Live list; changes made through it skip the duplicate check and the ordering.
	 */
	public List<ISzComponent> getUsedComponents() {
		return this.usedComponents;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);

	}

}
