/*
 * Models one metadata parameter: its category, type, default value, value-help type, group, a set
 * of named values and a set of references to nested parameters. It is built in two phases. While
 * it is open, values and nested references are added by name. Then updateNestedParameterReferences
 * closes it once, resolves every reference against the model and checks the number of references
 * against the category. After that, getNestedParametersInternal serves a cached array of the
 * references; before it, that method throws. Provider-based additions, version handling and
 * getForModel throw a runtime exception for this class.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.IMdParameterValue;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

import java.util.Iterator;

public final class MdParameter extends MdName implements IMdParameter {

	/**
	 * Named values added through the string-based addParameterValue, keyed by value name; toString
	 * lists them in the order the storage returns them.
	 */
	private final OrderedUniqueMdParameterValueStorage parameterValues = new OrderedUniqueMdParameterValueStorage();
	private final OrderedUniqueMdParameterReferenceStorage parameterReferences = new OrderedUniqueMdParameterReferenceStorage();
	/**
	 * Array copy of the nested references, built on the first getNestedParametersInternal call
	 * after finishing. Once finished, no more references can be added, so the copy stays in step
	 * with the storage.
	 */
	private IMdParameterReference[] parameterReferencesArray;
	private MdParameterCategory category;
	private MdParameterType parameterType;
	private String defaultValue;
	private MdParameterF4Type f4Name;
	/**
	 * Set by updateNestedParameterReferences. From then on addNestedParameterReference and a
	 * second update throw, and getNestedParametersInternal becomes callable.
	 */
	private boolean finished;
	private IMdGroup mdGroup;

	public MdParameter(IMetadataProvider mdProvider, MdModel mdModel) {
		super(mdProvider, mdModel);
	}

	/**
	 * Same as the two-argument constructor, but with no metadata provider; values created later
	 * through addParameterValue get the null provider too.
	 */
	public MdParameter(MdModel mdModel) {
		super(null,mdModel);
	}

	public void setCategory(MdParameterCategory category) {
		this.category = category;
	}

	public MdParameterCategory getCategory() {
		return this.category;
	}

	public IMdGroup getMdGroup() {
		return this.mdGroup;
	}

	/**
	 * Looks the group up in the model by name. A null name, or a name the model does not know,
	 * leaves the current group unchanged rather than clearing it.
	 */
	public void setGroupName(String groupName) {
		if (groupName != null) {
			IMdGroup group = getMdModel().getMdGroup(groupName);
			if (group != null)
				this.mdGroup = group;
		}
	}

	public MdParameterType getType() {
		return this.parameterType;
	}

	public void setType(MdParameterType type) {
		this.parameterType = type;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	/**
	 * The field is cleared first, so every early return leaves the default null. For example,
	 * "%NV%" gives null. "" gives null when the type is COLOR, DATE, INTEGER, NUMBER, OPAQUE_XML
	 * or URN, and stays "" for any other type or a null type. Any other string is kept as given.
	 * The empty-string case reads parameterType, so setType must run before this for that rule to
	 * apply.
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = null;
		if (defaultValue == null) {
			return;
		} else if ("%NV%".equals(defaultValue)) {
			return;
		} else if ("".equals(defaultValue)){ // an empty value is dropped for these types
			if ( this.parameterType == MdParameterType.COLOR ||
				 this.parameterType == MdParameterType.DATE ||
					this.parameterType == MdParameterType.INTEGER ||
					this.parameterType == MdParameterType.NUMBER ||
					this.parameterType == MdParameterType.OPAQUE_XML ||
					this.parameterType == MdParameterType.URN) {
				return;
			} else {
				this.defaultValue = "";
			}
		} else {
			this.defaultValue = defaultValue;
		}
	}

	/**
	 * Creates a value that shares this parameter's provider and model, and stores it under its
	 * name. What a repeated name does is decided by the storage's addElement.
	 */
	public void addParameterValue(String name, String caption, String description) {
		MdParameterValue parameterValue = new MdParameterValue(this.getMdProvider(), this.getMdModel());
		parameterValue.setName(name);
		parameterValue.setCaption(caption);
		parameterValue.setDescription(description);

		this.parameterValues.addElement(name, parameterValue);
	}

	/**
	 * The provider-based variants of adding values and references are refused with a runtime
	 * exception; only the name-based methods of this class add entries.
	 */
	@Override
	public void addParameterValue(IMetadataProvider mdProvider, IMdParameterValue parameterValue) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	@Override
	public void addParameterReference(IMetadataProvider mdProvider, IMdParameterReference parameterReference) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	public IMdParameterValue getParameterValue(String name) {

		IMdParameterValue parameterValue = this.parameterValues.getElement(name);

		return parameterValue;
	}

	/**
	 * Sizes an array to the current count and lets toKeyArray fill it. The array toKeyArray
	 * returns is the one handed back.
	 */
	public String[] getParameterValueNames() {

		int valueSize = this.parameterValues.size();
		String[] parameterValueNames = new String[valueSize];
		parameterValueNames = this.parameterValues.toKeyArray(parameterValueNames);

		return parameterValueNames;
	}

	public IMdParameterValue[] getParameterValues() {

		IMdParameterValue[] parameterValues = this.parameterValues.toArray();

		return parameterValues;
	}

	/**
	 * Only the target's name is recorded here; the target parameter is looked up later, in
	 * updateNestedParameterReferences. So the name may refer to a parameter the model does not
	 * hold yet. Throws once the parameter is finished.
	 */
	public void addNestedParameterReference(String parameterName, boolean mandatory) {
		if (this.finished) {
			throw new BIBaseRuntimeException("Internal error.");
		}

		MdParameterReference parameterReference = new MdParameterReference(this.getMdModel());
		parameterReference.setParameterName(parameterName);
		parameterReference.setMandatory(mandatory);

		this.parameterReferences.addElement(parameterName, parameterReference);
	}

	/**
	 * Must run exactly once, after all nested references are added. finished is set before
	 * anything else so that getNestedParametersInternal may build its array. If a check below
	 * throws, the parameter stays finished, and a repeated call fails with "Internal error.".
	 */
	public void updateNestedParameterReferences() {
		if (this.finished) {
			throw new BIBaseRuntimeException("Internal error.");
		}

		this.finished = true;

		IMdParameterReference[] parameterReferences = getNestedParametersInternal();
		for (IMdParameterReference parameterReference2 : parameterReferences) {
			MdParameterReference parameterReference = (MdParameterReference) parameterReference2;
			// Resolves the target from the model, throwing if the name is unknown; this happens
			// before the category checks, so an unresolved name is reported first.
			parameterReference.updateParameterReference();
		}

		if (this.category == null) {
			throw new BIBaseRuntimeException("Parameter category cannot be null: " + getName());
		}

		// Reference-count rules per category. ATOMIC and INTERNAL_PARAMETER accept any count. A
		// CHOICE of type BOOL needs exactly one; any other CHOICE, and COLLECTION, need at least
		// one. ORDERED_LIST and UNORDERED_LIST need exactly one. Any other category throws.
		// Example: a BOOL CHOICE with two references fails, while the same CHOICE with type
		// STRING-like non-BOOL passes.
		if (this.category == MdParameterCategory.ATOMIC) {
			// no check on nested parameters
		} else if (this.category == MdParameterCategory.CHOICE) {
			if (this.parameterType == MdParameterType.BOOL) {
				if (parameterReferences.length != 1) {
					throw new BIBaseRuntimeException("Boolean choice parameters must have exactely one nested parameter: " + getName());
				}
			} 
			else if (parameterReferences.length < 1) {
				throw new BIBaseRuntimeException("Choice parameters must have one or more nested parameters: " + getName());
			}
		} else if (this.category == MdParameterCategory.COLLECTION) {
			if (parameterReferences.length < 1) {
				throw new BIBaseRuntimeException("Choice parameters must have one or more nested parameters: " + getName());
			}
		} else if (this.category == MdParameterCategory.INTERNAL_PARAMETER) {
			// no check on nested parameters
		} else if (this.category == MdParameterCategory.ORDERED_LIST) {
			if (parameterReferences.length != 1) {
				throw new BIBaseRuntimeException("List parameters must have exactely one nested parameter: " + getName());
			}
		} else if (this.category == MdParameterCategory.UNORDERED_LIST) {
			if (parameterReferences.length != 1) {
				throw new BIBaseRuntimeException("List parameters must have exactely one nested parameter: " + getName());
			}
		} else {
			throw new BIBaseRuntimeException("Unknown parameter category: " + getName());
		}
	}

	public IMdParameterReference getParameterReference(String name) {

		IMdParameterReference parameterReference = this.parameterReferences.getElement(name);

		return parameterReference;
	}

	public String[] getParameterReferencesNames() {

		int referenceSize = this.parameterReferences.size();
		String[] nestedParameterNames = new String[referenceSize];
		nestedParameterNames = this.parameterReferences.toKeyArray(nestedParameterNames);

		return nestedParameterNames;
	}

	/**
	 * Builds a fresh array from the storage on every call, works before or after finishing, and
	 * does not touch the cached array.
	 */
	public IMdParameterReference[] getParameterReferences() {

		IMdParameterReference[] parameterReferences = this.parameterReferences.toArray();

		return parameterReferences;
	}

	/**
	 * Valid only after finishing. The first call copies the references into an array and later
	 * calls return that same instance, so every caller shares it.
	 */
	public IMdParameterReference[] getNestedParametersInternal() {
		if (!this.finished) {
			throw new BIBaseRuntimeException("Internal error.");
		}

		if (this.parameterReferencesArray == null) {
			this.parameterReferencesArray = this.parameterReferences.toArray();
		}
		return this.parameterReferencesArray;
	}

	/**
	 * True once at least one nested reference has been added, whether or not the parameter is
	 * finished.
	 */
	public boolean hasParameters() {
		return !this.parameterReferences.isEmpty();
	}

	public MdParameterF4Type getF4Name() {
		return this.f4Name;
	}

	public void setF4Name(MdParameterF4Type f4type) {
		this.f4Name = f4type;
	}

	/**
	 * Writes a header, the inherited MdName text, then group, type, category, value-help type and
	 * default value, each on its own line, followed by one indented line per value and per nested
	 * reference. A null group, type or category prints as [null]; a null or NONE value-help type
	 * prints NONE; a null default prints as empty.
	 */
	@Override
	public String toString() {

		String EOL = System.getProperty("line.separator");

		// The builder comes from BiStringBuilderFactory.getNextAvailable and the text is taken
		// through resolveAndRelease at the end, so sb is not used after that call.
		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(MdParameter.class);
		sb.append("[Parameter]").append(EOL);
		sb.append(super.toString()).append(EOL);

		String mdGroupString;

		if (this.mdGroup != null) {
			mdGroupString = this.mdGroup.getName();
		} else {
			mdGroupString = "[null]";
		}

		sb.append("  [MdGroup] = '").append(mdGroupString).append("'").append(EOL);

		String parameterTypeString = null;

		if (this.parameterType != null) {
			parameterTypeString = this.parameterType.toString();
		} else {
			parameterTypeString = "[null]";
		}
		sb.append("  [Type] = '").append(parameterTypeString).append("'").append(EOL);

		String categoryTypeString = null;

		if (this.category != null) {
			categoryTypeString = this.category.toString();
		} else {
			categoryTypeString = "[null]";
		}
		sb.append("  [Category] = '").append(categoryTypeString).append("'").append(EOL);

		sb.append("  [F4 Name] = '");
		if (this.f4Name != null) {
			if (!this.f4Name.equals(MdParameterF4Type.NONE)) {
				sb.append(this.f4Name);
			} else {
				sb.append("NONE");
			}
		} else {
			sb.append("NONE");
		}
		sb.append("'").append(EOL);

		String defaultValueString = null;

		if (this.defaultValue != null) {
			defaultValueString = this.defaultValue;
		} else {
			defaultValueString = "";
		}

		sb.append("  [Default Value] = '").append(defaultValueString).append("'").append(EOL);

		sb.append("  [Parameter Values]");

		if (this.parameterValues != null) {
			if (this.parameterValues.isEmpty()) {
				sb.append(" = [empty]");
			} else {
				Iterator<IMdParameterValue> iterator = this.parameterValues.elements().iterator();

				while (iterator.hasNext()) {
					IMdParameterValue entry = iterator.next();

					String string = entry.toString();
					sb.append(EOL).append("    ").append(string);
				}
			}
		} else {
			sb.append(" = '[null]'");
		}
		sb.append(EOL);

		sb.append("  [Nested Parameters]");

		if (this.parameterReferences != null) {
			if (this.parameterReferences.isEmpty()) {
				sb.append(" = [empty]");
			} else {
				Iterator<IMdParameterReference> iterator = this.parameterReferences.elements().iterator();

				while (iterator.hasNext()) {
					IMdParameterReference entry = iterator.next();

					String string = entry.toString();
					// Each reference prints the name of the parameter it resolved to, so this part
					// expects updateNestedParameterReferences to have run.
					sb.append(EOL).append("    ").append(string);
				}
			}
		} else {
			sb.append(" = '[null]'");
		}
		sb.append(EOL);

		return sb.resolveAndRelease();
	}

	@Override
	public void cleanUpVersions(int maxDeliveryVersion) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	@Override
	public void setDeliveryVersion(int version) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	@Override
	public boolean isDelivered(int maxVersion) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	@Override
	public boolean isVisible() {
		return !getType().equals(MdParameterType.HIDDEN);
	}

	@Override
	public IMdParameter getForModel(IMdModel model) {
		throw new BIBaseRuntimeException("Not supported function.");
	}

	@Override
	public Class getClassForLocalization() {
		return super.getClassForLocalization();
	}
	
}
