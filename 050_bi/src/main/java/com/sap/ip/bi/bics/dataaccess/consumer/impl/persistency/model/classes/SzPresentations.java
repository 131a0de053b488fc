package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationBinding;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for presentations.
 *  
 * This class holds all {@link SzPresentation} elements.
 * It is used in the ResultSet Element of the Query.
 */
@ContentProperty( content = "presentationList" )
public class SzPresentations extends QueryModelObject {

	/**
	 * Stays null until setBoundTo runs, and while it is null arePresentationsBound reports false.
	 */
	private SzPresentationBinding				boundTo;
	/**
	 * Final and never null. Entries are added or removed only through getPresentationList, which
	 * returns the live list.
	 */
	private final List<SzPresentation>	presentationList	= new ArrayList<SzPresentation>();

	/**
	 * Gets the list of {@link SzPresentation} instances which are currently assigned to this 
	 * container. 
	 * 
	 * @return list of all {@link SzPresentation} elements
	 */
	public List<SzPresentation> getPresentationList() {
		return this.presentationList;
	}

	/**
	 * Sets the binding of this presentation, i.e. whether the presentation belongs to
	 * a Characteristic ({@link SzPresentationBinding#Characteristic} ,
	 * an attribute ({@link SzPresentationBinding#Attribute}) or
	 * hierarchy ({@link SzPresentationBinding#Hierarchy}.
	 * 
	 * @param boundTo
	 *            - the binding to set
	 */
	public void setBoundTo(SzPresentationBinding boundTo) {
		this.boundTo = boundTo;
	}

	/**
	 * Gets the binding of this presentation, which is either
	 * to a {@link SzPresentationBinding#Characteristic} ,
	 * a {@link SzPresentationBinding#Attribute} or
	 * a {@link SzPresentationBinding#Hierarchy}.
	 * 
	 * @return the binding of this presentation
	 */
	public SzPresentationBinding getBoundTo() {
		return this.boundTo;
	}

	/**
	 * Checks if this presnetation container is bound to some node.
	 * @return true if the Binding is set, false otherwise
	 */
	public boolean arePresentationsBound() {
		// Checks only the binding. An empty presentation list still counts as bound once boundTo
		// is set, and setBoundTo(null) makes this false again.
		return (this.boundTo != null);
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}	
}
