package com.sap.ip.bi.base.propertybag.impl;

import com.sap.ip.bi.base.parameter.IParameter;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterFactory;
import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.propertybag.IPropertyBag;
import com.sap.ip.bi.util.TriStateBool;

/**
 * The PropertyBag-class implements the IPropertyBag interface. It uses {@link IParameterList} internally for storing
 * parameter data. It also inherits almost all the functionality of {@link AttributeBag}, by subclassing it.
 * <p>
 * It represents bag of storage for Properties. Useful to store data (apart
 * from Attrib-) during the computation. Also uses the AttributeBag (thus the
 * XXX.getAttribute methods are also available) for storing and retrieving
 * Attributes.
 * </p>
 * 
 * @see AttributeBag
 * 
 */
public class PropertyBag extends AttributeBag implements IPropertyBag {

	/**
	 * Null means uninitialized. Once set, the list is kept unmodifiable and every change swaps in
	 * a relocked copy, so lists handed out earlier never change.
	 */
	private IParameterList parameters;
	/**
	 * Values set before initialize wait here. They are merged over the initial list once and then
	 * dropped.
	 */
	private IParameterList pendingParameters;
	
	public IParameterList getParameters() {
		return this.parameters;
	}
	
	/**
	 * Returns, if initially the filling of the property bag with parameters is
	 * done.
	 * 
	 * @return boolean indicating whether is fully initialized or not
	 */
	public boolean initialized() {
		return ((this.parameters == null) ? false : true);
	}

	/**
	 * Sets the given value for the parameter.
	 */
	public void setParameterValue(final String parameterName, final String parameterValue) {
		if (!this.initialized()) {
			if (this.pendingParameters == null) {
				this.pendingParameters = ParameterFactory.createParameterList();
			}
			if (this.pendingParameters.exists(parameterName)) {
				// only change the parametervalue
				this.pendingParameters.getParameter(parameterName).setValue(parameterValue); 
			} else {
				// not existing, so add it
				this.pendingParameters.set(parameterName, parameterValue);
			}
		} else {
			// Copy, change and relock rather than edit the shared unmodifiable list.
			final IParameterList templateParameters = parameters.copy();
			if (templateParameters.exists(parameterName)) {
				templateParameters.getParameter(parameterName).setValue(parameterValue);
			} else {
				templateParameters.set(parameterName, parameterValue);
			}
			parameters = templateParameters.setUnmodifiable();
		}
	}

	/**
	 * Initializes an empty list of parameters. Actually sets a non-
	 * <code>null</code> value to <code>parameters</code>. <br/>
	 * <b>Note:</b> The difference between this method and
	 * {@link #initialize(IParameterList parameterList)} is that the latter
	 * method does not initialize the parameters if the given parameter list is
	 * <code>null</code>.
	 */
	protected void initializeEmpty() {
		parameters = ParameterFactory.createParameterList();
	}

	/** Fill the property bag with parameters. */
	public void initialize(IParameterList parameterList) {
		// check if initialization was done already
		if (parameters != null) {
			// A second initialize is ignored, so pending values are applied only once.
			return;
		}
		// nothing to do. If we have no parameter list stay in uninitialized state
		if (parameterList == null) {
			return;
		}

		// first make a copy of the parameterList we got. We modify the
		// parameterList
		// and do not want to see the changes in our parent object.
		parameterList = parameterList.copy();

		// if we had pending parameters, apply them to the parameterList
		if (pendingParameters != null) {
			// Pending values override entries of the given list with the same name.
			parameterList.modify(pendingParameters);
			pendingParameters = null;
		}

		// finally set the parameters to the parameterList
		parameters = parameterList.setUnmodifiable();
	}

	/****** Methods for fetching Values (String, int, boolean) ******/

	public String getValueWithDefault(final String name, final String defaultValue) {
		String value = getValue(name);
		if (value == null) {
			// The default is cached as an attribute, so later getValue calls return it without
			// asking the parameters. A null default caches nothing and returns null.
			value = setAttribute(name, defaultValue);
		}
		return value;
	}

	public boolean getValueBooleanWithDefault(final String name, final boolean defaultValue) {
		TriStateBool value = getValueBoolean(name);
		if (value == TriStateBool.DEFAULT) {
			value = setAttribute(name, defaultValue);
		}
		return value.getBoolean();
	}

	public int getValueIntWithDefault(final String name, final int defaultValue) {
		Integer value = getValueInt(name);
		if (value == null) {
			value = setAttribute(name, defaultValue);
		}
		return value;
	}

	public String getValue(final String name) {
		// check in the attributes of the bag itself
		String value = getAttributeString(name);
		if (value == null) {
			// check in parameters
			IParameter param = getParameter(name);
			if (param != null) {
				value = setAttribute(name, param.getValue());
			}
		}
		return value;
	}

	private TriStateBool getValueBoolean(final String name) {
		// check in the attributes of the bag itself
		TriStateBool value = getAttributeBool(name);
		// A non-boolean attribute under this name counts as unset here and is overwritten by the
		// parameter value.
		if (value == TriStateBool.DEFAULT) {
			// check in parameters
			IParameter param = getParameter(name);
			if (param != null) {
				value = setAttribute(name, param.getBooleanValue());
			}
		}
		return value;
	}

	private Integer getValueInt(final String name) {
		Integer value = getAttributeInt(name);
		if (value == null) {
			// check in parameters
			IParameter param = getParameter(name);
			if (param != null) {
				value = setAttribute(name, param.getIntValue());
			}
		}
		return value;
	}

	/**
	 * Requires an initialized bag, since parameters is null before that.
	 */
	public IParameter getParameter(String name) {
		if (parameters.exists(name)) {
			return parameters.getParameter(name);
		} else {
			return null;
		}
	}
	
	/****** Parameter Modification Methods ******/

	public IParameter setParameter(String name, String value) {
		IParameter param = new Parameter(name, value);
		setParameter(param);
		return param;
	}

	public IParameter setParameter(String name, boolean value) {
		Parameter param = new Parameter(name, value);
		setParameter(param);
		return param;
	}

	public IParameter setParameter(String name, int value) {
		Parameter param = new Parameter(name, value);
		setParameter(param);
		return param;
	}

	public void setParameter(IParameter parameter) {
		boolean unlocked = false;
		// An unmodifiable list is copied, changed and locked again. A modifiable one is changed in
		// place and left modifiable.
		if (parameters.isUnmodifiable()) {
			parameters = parameters.copy();
			unlocked = true;
		}

		// The old entry is removed first so the new parameter replaces it whole.
		if (parameters.exists(parameter.getName())) {
			parameters.remove(parameter.getName());
		}
		
		parameters.set(parameter);

		if (unlocked) {
			setUnmodifiable();
		}
	}

	public void modifyParameters(IParameterList parameterList) {
		boolean unlocked = false;
		if (parameters.isUnmodifiable()) {
			parameters = parameters.copy();
			unlocked = true;
		}

		parameters.modify(parameterList);

		if (unlocked) {
			setUnmodifiable();
		}
	}

	public IParameter removeParameter(String name) {
		boolean unlocked = false;
		if (parameters.isUnmodifiable()) {
			parameters = parameters.copy();
			unlocked = true;
		}

		IParameter param = parameters.remove(name);

		if (unlocked) {
			setUnmodifiable();
		}

		return param;
	}

	/**
	 * Canonicalize returns a list that replaces the current one.
	 */
	public void canonicalizeParameters() {
		parameters = parameters.canonicalize();
	}

	public void setUnmodifiable() {
		parameters = parameters.setUnmodifiable();
	}

	public String[] getParameterNames() {
		return parameters.getNames();
	}

	/****** Convenience Methods for Parameter Handling ******/

	public boolean existsParameter(String name) {
		if (!initialized())
			return false;
		return parameters.exists(name);
	}

	public boolean existsAnyParameter(String name) {
		if (!initialized())
			return false;
		return parameters.existsAny(name);
	}

	public boolean getParameterValueBoolean(final String name) {
		TriStateBool value = getValueBoolean(name);
		if (value == TriStateBool.DEFAULT) {
			// Reached when no parameter of this name exists. The list's own value is cached as an
			// attribute.
			value = setAttribute(name, parameters.getBooleanValue(name));
		}
		return value.getBoolean();
	}

	public int getParameterValueInt(final String name) {
		Integer value = getValueInt(name);
		if (value == null) {
			value = setAttribute(name, parameters.getIntValue(name));
		}
		return value;
	}
	
	/**
	 * Clears only the attributes; the parameters and their initialized state remain.
	 */
	@Override
	public void clear() {
		super.clear();
	}

}
