package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ContentProperty(content = "Components")
public class Components extends QueryModelObject {

	private SzInfoProvider infoProvider;

	public SzInfoProvider getInfoProvider() {
		return infoProvider;
	}

	public void setInfoProvider(SzInfoProvider infoProvider) {
		this.infoProvider = infoProvider;
	}

	private final List<ISzComponent> components;
	private String systemAlias;

	public Components() {
		// TODO this should be a list which builds itself automatically in
		// correct order
		components = new ArrayList<ISzComponent>();
	}

	/**
	 * Adds a component to the list of components at the correct position.
	 * 
	 * @param component
	 *            - the component to add
	 */
	public void addComponents(ISzComponent component) {
		// A component the list already contains is not added again.
		if (components.contains(component)) {
			return;
		}
		int componentNo = component.getComponentNo();
		int index = 0;
		// Inserts before the first entry with a higher number, or before the first one with the
		// same number that this component does not use. Example: numbers [1, 2, 2, 3] and a new 2
		// that uses both 2s lands before the 3.
		for (index = 0; index < components.size(); index++) {
			ISzComponent c = components.get(index);
			if (componentNo < c.getComponentNo() || componentNo == c.getComponentNo()
					&& (component.getComponentInfo() == null
							|| !component.getComponentInfo().getUsedComponents().contains(c))) {
				break;
			}
		}
		components.add(index, component);
	}

	public boolean removeComponent(String uid) {
		for (ISzComponent comp : components) {
			if (comp.getUid().equals(uid)) {
				// Returns right after removing, so the list is never changed while the loop is
				// still iterating it.
				return components.remove(comp);
			}
		}
		return false;
	}

	public ISzComponent getComponent(String uid) {
		for (ISzComponent comp : components) {
			if (comp.getUid().equals(uid)) {
				return comp;
			}
		}
		return null;
	}

	/**
	 * Returns the components that are part of this part of the model.
	 * 
	 * @return an unmodifiable view of the components list
	 */
	public List<ISzComponent> getComponents() {
		// Callers cannot change the list through this view. Use addComponents and removeComponent
		// instead.
		return Collections.unmodifiableList(components);
	}

	public void setSystemAlias(String systemAlias) {
		this.systemAlias = systemAlias;
	}

	public String getSystemAlias() {
		return systemAlias;
	}

	/** {@inheritDoc} */
	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
