/*
 * Root of the persisted model: it holds a version string and a single Components container.
 * Components added through addComponent pull in their used components recursively.
 * Components.addComponents places every entry by its component number, so call order does not fix
 * the final order.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

@ContentProperty(content = "Components")
public class Document extends QueryModelObject {

	@NoContent
	public static final double MODEL_VERSION = 0.1;
	/**
	 * Defaults to Double.toString(0.1), which is "0.1".
	 */
	private String version = Double.toString(MODEL_VERSION);
	private Components components;

	public Document() {
		components = new Components();
	}

	public Components getComponents() {
		return components;
	}

	public void setComponents(Components components) {
		this.components = components;
	}

	public void addComponent(ISzComponent component) {
		components.addComponents(component);
		// Used components are added after their user. Components.addComponents still moves each
		// one ahead of a same-numbered user that lists it as used.
		if (component.getComponentInfo() != null) {
			for (ISzComponent c : component.getComponentInfo().getUsedComponents()) {
				addComponent(c);
			}
		}
	}

	/**
	 * Unlike addComponent, this skips components that are not reusable and does not follow used
	 * components.
	 */
	public void addComponents(ISzComponent[] components) {
		for (ISzComponent component : components) {
			if (component.isReusable()) {
				this.components.addComponents(component);
			}
		}
	}

	public boolean removeComponent(String uid) {
		return components.removeComponent(uid);
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/** {@inheritDoc} */
	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
