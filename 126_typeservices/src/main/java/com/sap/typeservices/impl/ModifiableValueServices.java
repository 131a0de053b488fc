/*
 * Deprecated raw-typed value services that wrap the given values in a new SimpleValueSet and
 * return that one set from every value getter. As a result, changes made through
 * getModifiableSimpleValueSet are seen by getValues and validate. Proposals are held as a
 * modifiable ProposalList layered over a read-only base list, so reset restores the initial
 * proposals.
 */
package com.sap.typeservices.impl;

import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.IProposalList;
import com.sap.typeservices.ISimpleValueServices;
import com.sap.typeservices.ISimpleValueSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;

@SuppressWarnings("unchecked")
@Deprecated
public class ModifiableValueServices implements ISimpleValueServices, Serializable {

	private static final long serialVersionUID = -7607394648010289344L;

	//---- fields -------------------------------
    
	private final IFormattingType type;
	private final IModifiableSimpleValueSet valueSet;
	
	private IProposalList proposals;
	
    //---- constructors -------------------------------
    
    public ModifiableValueServices(IFormattingType type, ISimpleValueSet values, Collection proposals) {
    	this.type = type;
    	this.valueSet = new SimpleValueSet(values);
    	if (proposals != null) {
    		// The inner list is read-only and checks each proposal against the type. The outer
    		// copy is modifiable and keeps the inner list as the state that reset returns to.
    		this.proposals = new ProposalList(new ProposalList(type, proposals));
    	}
    }

    public ModifiableValueServices(IFormattingType type, ISimpleValueServices modelServices) {
    	this.type = type;
    	this.valueSet = new SimpleValueSet(modelServices.getValues());
    	IProposalList modelProposals = modelServices.getProposals();
    	if (modelProposals != null) {
    		// The model's proposal list must be a ProposalList, because the copy constructor casts
    		// it to read the type. When the model has no proposals, the list is created later on
    		// demand.
    		proposals = new ProposalList(modelProposals);
    	}
    }
    
    //---- ISimpleValueServices implementation -------------------------------

	public Locale getLocale() {
		return type.getLocale();
	}

	public IModifiableSimpleValueSet getModifiableSimpleValueSet() {
		return valueSet;
	}

	public IProposalList getProposals() {
		if (proposals == null)
			proposals = new ProposalList(new ProposalList(type));
		return proposals;
	}

	/**
	 * The locale argument is ignored; one set serves all locales.
	 */
	public ISimpleValueSet getValues(Locale locale) {
		return valueSet;
	}

	public ISimpleValueSet getValues() {
		return valueSet;
	}

	public boolean hasProposals() {
		return (proposals != null && !proposals.isEmpty());
	}

	public boolean validate(String value) {
		return validate((Object) value);
	}

	public boolean validate(Object value) {
		// validate(String) looks the text up as a key, not as a label.
		return valueSet.containsKey(value);
	}
}
