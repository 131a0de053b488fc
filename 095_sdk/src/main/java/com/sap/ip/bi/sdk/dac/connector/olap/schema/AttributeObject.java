/*
 * Keeps a property's rowset fields as named text attributes in the OlapSchemaObject store, using
 * PROPERTY_NAME also as the object's name. The CWM Attribute features (owner, type, multiplicity,
 * ordering, scopes and initial value) are plain fields that whoever builds the object sets.
 * Changeability is fixed as frozen. toString chains the cube key and the unique names into one
 * identifying string.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.ChangeableKindEnum;
import org.omg.cwm.objectmodel.core.Classifier;
import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;

/**
 * A member property of a dimension (a row of MDSCHEMA_PROPERTIES), one of
 * the dimension's features.
 */
public class AttributeObject extends OlapSchemaObject implements Attribute {

	/**
	 * These fields start null and are filled only by their setters; nothing here derives them from
	 * the attribute store.
	 */
	private Classifier owner = null;
	private Classifier type = null;
	private Expression initialValue = null;
	private Multiplicity multiplicity = null;
	private OrderingKind ordering = null;
	private ScopeKind ownerScope = null;
	private ScopeKind targetScope = null;

	public AttributeObject(String catalogName, String schemaName, String cubeName, String dimensionUniqueName,
			String hierarchyUniqueName, String levelUniqueName, String memberUniqueName, String propertyName,
			String propertyType) {
		super(catalogName, schemaName, cubeName);
		setAttribute("DIMENSION_UNIQUE_NAME", dimensionUniqueName);
		setAttribute("HIERARCHY_UNIQUE_NAME", hierarchyUniqueName);
		setAttribute("LEVEL_UNIQUE_NAME", levelUniqueName);
		setAttribute("MEMBER_UNIQUE_NAME", memberUniqueName);
		setAttribute("PROPERTY_NAME", propertyName);
		setAttribute("PROPERTY_TYPE", propertyType);
		// The name is the property name, so getName() and PROPERTY_NAME always match after
		// construction.
		setName(propertyName);
	}

	/**
	 * The rowset text is stored as given, and numeric fields such as lengths, precision and scale
	 * stay strings.
	 */
	public void setCharacterMaximumLength(String length) {
		setAttribute("CHARACTER_MAXIMUM_LENGTH", length);
	}

	public void setCharacterOctetLength(String length) {
		setAttribute("CHARACTER_OCTET_LENGTH", length);
	}

	public void setDataType(String dataType) {
		setAttribute("DATA_TYPE", dataType);
	}

	public void setNumericPrecision(String numericPrecision) {
		setAttribute("NUMERIC_PRECISION", numericPrecision);
	}

	public void setNumericScale(String numericScale) {
		setAttribute("NUMERIC_SCALE", numericScale);
	}

	public void setPropertyCaption(String propertyCaption) {
		setAttribute("PROPERTY_CAPTION", propertyCaption);
	}

	public Expression getInitialValue() {
		return initialValue;
	}

	public void setInitialValue(Expression initialValue) {
		this.initialValue = initialValue;
	}

	public ChangeableKind getChangeability() {
		// Always frozen, whatever was passed to setChangeability, which ignores its argument.
		return ChangeableKindEnum.CK_FROZEN;
	}

	public void setChangeability(ChangeableKind changeability) {
	}

	public Multiplicity getMultiplicity() {
		return multiplicity;
	}

	public void setMultiplicity(Multiplicity multiplicity) {
		this.multiplicity = multiplicity;
	}

	public OrderingKind getOrdering() {
		return ordering;
	}

	public void setOrdering(OrderingKind ordering) {
		this.ordering = ordering;
	}

	public ScopeKind getTargetScope() {
		return targetScope;
	}

	public void setTargetScope(ScopeKind targetScope) {
		this.targetScope = targetScope;
	}

	public Classifier getType() {
		return type;
	}

	public void setType(Classifier type) {
		this.type = type;
	}

	public ScopeKind getOwnerScope() {
		return ownerScope;
	}

	public void setOwnerScope(ScopeKind ownerScope) {
		this.ownerScope = ownerScope;
	}

	public Classifier getOwner() {
		return owner;
	}

	public void setOwner(Classifier owner) {
		this.owner = owner;
	}

	public String toString() {
		// Parts are joined with dots and only the property name gets brackets here, since the
		// unique names carry their own, so a property "Population" ends the string with
		// ".[Population]".
		return cubeKey() + "." + getAttribute("DIMENSION_UNIQUE_NAME") + "." + getAttribute("HIERARCHY_UNIQUE_NAME")
				+ "." + getAttribute("LEVEL_UNIQUE_NAME") + "." + getAttribute("MEMBER_UNIQUE_NAME") + ".["
				+ getName() + "]";
	}
}
