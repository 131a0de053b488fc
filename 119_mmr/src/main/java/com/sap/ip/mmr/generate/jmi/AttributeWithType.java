/*
 * Describes an attribute or structure field during generation. Name and Java type form its
 * identity. The JMI identifier, which starts as the name, and the MOF attribute, classifier and
 * multiplicity are extra data set as needed that take no part in equals or hashCode.
 */
package com.sap.ip.mmr.generate.jmi;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.MultiplicityType;

/**
 * An attribute (or structure field) to generate, with its name and Java type. Two instances
 * are equal when name and type are, so an attribute inherited on several paths is taken once.
 */
public class AttributeWithType {

	private String name;
	private String type;
	/**
	 * Starts equal to the name; setIdentifierJmi can give a different Java identifier without
	 * changing equality.
	 */
	private String identifierJmi;
	private Attribute attribute;
	private Classifier classifier;
	private MultiplicityType multiplicity;

	public AttributeWithType(String name, String type) {
		this.name = name;
		this.type = type;
		this.identifierJmi = name;
	}

	public AttributeWithType(String name, String type, Attribute attribute) {
		this(name, type);
		this.attribute = attribute;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getIdentifierJmi() {
		return identifierJmi;
	}

	public void setIdentifierJmi(String identifierJmi) {
		this.identifierJmi = identifierJmi;
	}

	public Attribute getAttribute() {
		return attribute;
	}

	public void setAttribute(Attribute attribute) {
		this.attribute = attribute;
	}

	public Classifier getClassifier() {
		return classifier;
	}

	public void setClassifier(Classifier classifier) {
		this.classifier = classifier;
	}

	public MultiplicityType getMultiplicity() {
		return multiplicity;
	}

	public void setMultiplicity(MultiplicityType multiplicity) {
		this.multiplicity = multiplicity;
	}

	public boolean equals(Object o) {
		if (!(o instanceof AttributeWithType)) {
			return false;
		}
		AttributeWithType awt = (AttributeWithType) o;
		// String.valueOf lets null types compare without a NullPointerException, so two instances
		// with the same name and null types are equal. name must not be null.
		return name.equals(awt.name) && String.valueOf(type).equals(String.valueOf(awt.type));
	}

	public int hashCode() {
		// Hashes on the name only, which stays consistent with equals since equal instances share
		// their name. Same-name entries with different types share a bucket but stay unequal.
		return name.hashCode();
	}
}
