package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.base.parameter.impl.CompressedParameterList;
import com.sap.ip.bi.base.parameter.impl.CompressedString;
import com.sap.ip.bi.base.parameter.impl.Parameter;
import com.sap.ip.bi.base.parameter.impl.ParameterList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * This factory class creates instances of parameters and parameter lists.
 * 
 * 
 */
public final class ParameterFactory
{
	/**
	 * 	Empty unmodifiable parameter list.
	 */
	public static final IParameterList EMPTY_PARAMETER_LIST =
		ParameterFactory.createParameterList().setUnmodifiable();

	/**
	 * Creates parameter with given name and empty string value.
	 * 
	 * @param name
	 *            parameter name
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name)
	{
		// The value is the empty string, not null.
		final IParameter parameter = new Parameter(name, "");
		return parameter;
	}

	/**
	 * Creates parameter from given name and value.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameter value
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final String value)
	{
		// Uses Parameter's two-argument constructor, so the modification type and path flag come
		// from Parameter itself.
		final IParameter parameter = new Parameter(name, value);
		return parameter;
	}

	/**
	 * Creates parameter from given name, value and ModificationType.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameter value
	 * @param modificationType
	 *            parameters modification type
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final String value, final ModificationType modificationType)
	{
		// isPathValue is passed as false. Use the four-argument overload when the value is a BI
		// path, or a JS path with a JavaScript method call.
		final IParameter parameter = new Parameter(name, value, modificationType, false);
		return parameter;
	}

	/**
	 * Creates parameter from given name, value and ModificationType.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameter value
	 * @param modificationType
	 *            parameters modification type
	 * @param isPathValue true if the value represents a path (bi path or JS path with java script method call) 
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final String value, final ModificationType modificationType,
			final boolean isPathValue)
	{
		final IParameter parameter = new Parameter(name, value, modificationType, isPathValue);
		return parameter;
	}

	/**
	 * Creates parameter from given name and boolean value.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameters value
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final boolean value)
	{
		final IParameter parameter = new Parameter(name, value);
		return parameter;
	}

	/**
	 * Creates parameter from given name, boolean and modification type.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameters value
	 * @param modificationType
	 *            parameters modification type
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final boolean value, final ModificationType modificationType)
	{
		final IParameter parameter = new Parameter(name, value, modificationType);
		return parameter;
	}

	/**
	 * Creates parameter from given name and integer value.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameters value
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final int value)
	{
		final IParameter parameter = new Parameter(name, value);
		return parameter;
	}

	/**
	 * Creates parameter from given name, integer value and modification type.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameters value
	 * @param modificationType
	 *            parameters modification type
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final int value, final ModificationType modificationType)
	{
		final IParameter parameter = new Parameter(name, value, modificationType);
		return parameter;
	}

	/**
	 * Creates parameter from given name and floating value.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameters value
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final double value)
	{
		final IParameter parameter = new Parameter(name, value);
		return parameter;
	}

	/**
	 * Creates parameter from given name, floating value and modification type.
	 * 
	 * @param name
	 *            parameter name
	 * @param value
	 *            parameters value
	 * @param modificationType
	 *            parameters modification type
	 * @return created parameter
	 */
	public static IParameter createParameter(final String name, final double value, final ModificationType modificationType)
	{
		final IParameter parameter = new Parameter(name, value, modificationType);
		return parameter;
	}

	/**
	 * Creates an empty parameter list without an sessionAnchor set.
	 * 
	 * @return created empty parameter list
	 */
	public static IParameterList createParameterList()
	{
		// A plain new list with no session anchor. The overload taking an ISessionAnchor goes
		// through ObjectFactoryService instead.
		final IParameterList parameterList = new ParameterList();
		return parameterList;
	}

	/**
	 * Creates a compressed parameter list from given parameter list.
	 * 
	 * @param parameterList
	 *            parameter list
	 * @return created parameter list
	 */
	public static ICompressedParameterList createCompressedParameterList(final IParameterList parameterList)
	{
		final CompressedParameterList parameterListCompressed = new CompressedParameterList(parameterList);
		return parameterListCompressed;
	}

	/**
	 * Creates a compresses string from given string.
	 * 
	 * @param valueString
	 *            value string
	 * @return created compressed value string
	 */
	public static ICompressedString createCompressedString(final String valueString)
	{
		final CompressedString compressedString = new CompressedString(valueString);
		return compressedString;
	}

	/**
	 * Creates an empty parameter list for the given ISessionAnchor through the object factory service.
	 * 
	 * @param sessionAnchor
	 *            the ISessionAnchor the parameter list is created for
	 * @return parameterList
	 */
	public static IParameterList createParameterList(final ISessionAnchor sessionAnchor)
	{
		// The list comes from ObjectFactoryService for this anchor, not from new ParameterList(),
		// so it is created in the context of that anchor.
		final IParameterList parameterList =
			ObjectFactoryService
				.getInstance()
				.instantiateObject(sessionAnchor, ParameterList.class);
		
		return parameterList;
	}
}
