package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationBinding;

import java.util.List;

/**
 * Holds optional presentations and attributes. Both stay null until a list getter or a binding
 * setter creates them.
 */
public abstract class SzAbstractPresentationType extends QueryModelObject {

	private SzPresentations presentations;
	private SzAttributes attributes;

	/**
	 * Sets new presentations on a characteristic
	 * 
	 * @param presentations
	 *            - the desired presentations
	 */
	public void setPresentations(SzPresentations presentations) {
		this.presentations = presentations;
	}

	/**
	 * Sets the attributes of the characteristic
	 * 
	 * @param attributes
	 *            - the attributes
	 */
	public void setAttributes(SzAttributes attributes) {
		this.attributes = attributes;
	}

	/**
	 * Returns presentations of a characteristic
	 * 
	 * @return the characteristic's presentations
	 */
	public SzPresentations getPresentations() {
		// May return null. Unlike getPresentationsList, this does not create the container.
		return presentations;
	}

	/**
	 * Returns presentations of a characteristic
	 * 
	 * @return the characteristic's presentations
	 */
	public List<SzPresentation> getPresentationsList() {
		// Creates an empty container on first access, so getPresentations no longer returns null
		// afterwards.
		if (presentations == null) {
			presentations = new SzPresentations();
		}
		return presentations.getPresentationList();
	}

	/**
	 * Returns the attributes of a characteristic
	 * 
	 * @return the attributes of a characteristic
	 */
	public List<SzAttribute> getAttributesList() {
		if (attributes == null) {
			attributes = new SzAttributes();
		}
		return attributes.getAttributes();
	}

	/**
	 * Returns the attributes of a characteristic
	 * 
	 * @return the attributes of a characteristic
	 */
	public SzAttributes getAttributes() {
		// May return null. Unlike getAttributesList, this does not create the container.
		return this.attributes;
	}

	/**
	 * Checks if the attributes of the structure are bound
	 * 
	 * @return true, if they are bound
	 */
	public boolean areAttributesBound() {
		// Without attributes, they count as not bound, and getAttributeBinding returns null rather
		// than a default.
		if (attributes == null) {
			return false;
		}
		return attributes.areAttributesBound();
	}

	/**
	 * Returns the boundTo status of the attributes of a member.
	 * 
	 * @return AXIS, STRUCTURE, or MEMBER
	 */
	public SzPresentationBinding getAttributeBinding() {
		if (attributes == null) {
			return null;
		}
		return attributes.getBoundTo();
	}

	/**
	 * Checks if the presentations of the characteristic are bound
	 * 
	 * @return true, if they are bound
	 */
	public boolean arePresentationsBound() {
		if (presentations == null) {
			return false;
		}
		return presentations.arePresentationsBound();
	}

	/**
	 * Returns the boundTo status of the presentations of a member.
	 * 
	 * @return AXIS, STRUCTURE, or MEMBER
	 */
	public SzPresentationBinding getPresentationBinding() {
		if (presentations == null) {
			return null;
		}
		return presentations.getBoundTo();
	}

	/**
	 * Sets the bound status for a member's presentations.
	 * 
	 * @param binding
	 *            - AXIS,STRUCTURE or MEMBER
	 */
	public void setPresentationBinding(SzPresentationBinding binding) {
		// Creates the container if needed, so the binding is kept even before any presentation
		// exists.
		if (this.presentations == null) {
			this.presentations = new SzPresentations();
		}
		this.presentations.setBoundTo(binding);
	}

	/**
	 * Sets the bound status for a member's attributes.
	 * 
	 * @param binding
	 *            - AXIS,STRUCTURE or MEMBER
	 */
	public void setAttributeBinding(SzPresentationBinding binding) {
		if (this.attributes == null) {
			this.attributes = new SzAttributes();
		}
		this.attributes.setBoundTo(binding);
	}

}
