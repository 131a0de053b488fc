package com.sap.ip.bi.base.parameter;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;

/**
 * Runtime exception of the parameter subsystem. Unless a category is given, it is created with the category
 * {@link #CATEGORY_PARAMETER}.
 */
public class ParameterException extends BIBaseRuntimeException
{
	/**
	 * Keeps the serialized form compatible across builds. Change it only when the serialized form
	 * changes in an incompatible way.
	 */
	private static final long serialVersionUID = 9160604421837515845L;

	/**
	 * CategoryName for this subsystem.
	 */
	public static final CategoryName CATEGORY_PARAMETER = CategoryName.create(CategoryName.CATEGORY_BASE_APPLICATION_BI, "Parameter");	
	
	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization class
	 * @param aLocalizationKey key
	 */
	public ParameterException(final Class aClassForExceptionAndLocalization, final String aLocalizationKey)
	{
		// Every public constructor fixes the logging category to CATEGORY_PARAMETER. Only
		// subclasses can pick another category, through the protected constructors.
		super(aClassForExceptionAndLocalization, aLocalizationKey, CATEGORY_PARAMETER);
	}

	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization Class for which the message must be localized.
	 * @param aLocalizationKey Key of the message to be localized.
	 * @param aMessageParameters Object array containing messageparameters which must be included in the localized version of the message.
	 */
	public ParameterException(final Class aClassForExceptionAndLocalization, final String aLocalizationKey, final Object[] aMessageParameters)
	{
		// aMessageParameters are filled into the message that is localized under aLocalizationKey
		// for the given class.
		super(aClassForExceptionAndLocalization, aLocalizationKey, aMessageParameters, CATEGORY_PARAMETER);
	}

	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization Class for which the message must be localized.
	 * @param aLocalizationKey Key of the message to be localized.
	 * @param aNestedException Throwable with lower abstraction level or the occured exception.
	 */
	public ParameterException(
		final Class aClassForExceptionAndLocalization,
		final String aLocalizationKey,
		final Throwable aNestedException)
	{
		// Keeps the throwable of the lower layer together with the localized message.
		super(aClassForExceptionAndLocalization, aLocalizationKey, aNestedException, CATEGORY_PARAMETER);
	}

	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization Class for which the message must be localized.
	 * @param aLocalizationKey Key of the message to be localized.
	 * @param aMessageParameters Object array containing messageparameters which must be included in the localized version of the message.
	 * @param aNestedException Throwable with lower abstraction level or the occured exception.
	 */
	public ParameterException(
		final Class aClassForExceptionAndLocalization,
		final String aLocalizationKey,
		final Object[] aMessageParameters,
		final Throwable aNestedException)
	{
		super(
			aClassForExceptionAndLocalization,
			aLocalizationKey,
			aMessageParameters,
			aNestedException,
			CATEGORY_PARAMETER);
	}
	
	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization class
	 * @param aLocalizationKey key
	 * @param categoryName the logging category
	 */
	protected ParameterException(final Class aClassForExceptionAndLocalization, final String aLocalizationKey, CategoryName categoryName)
	{
		// For subclasses that log under their own category. Apart from that, they behave like the
		// public constructors with the same leading arguments.
		super(aClassForExceptionAndLocalization, aLocalizationKey, categoryName);
	}

	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization Class for which the message must be localized.
	 * @param aLocalizationKey Key of the message to be localized.
	 * @param aMessageParameters Object array containing messageparameters which must be included in the localized version of the message.
	 * @param categoryName the logging category
	 */
	protected ParameterException(final Class aClassForExceptionAndLocalization, final String aLocalizationKey, final Object[] aMessageParameters, CategoryName categoryName)
	{
		// Same as the public constructor with message parameters, but with a category chosen by
		// the subclass.
		super(aClassForExceptionAndLocalization, aLocalizationKey, aMessageParameters, categoryName);
	}

	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization Class for which the message must be localized.
	 * @param aLocalizationKey Key of the message to be localized.
	 * @param aNestedException Throwable with lower abstraction level or the occured exception.
	 * @param categoryName the logging category
	 */
	protected ParameterException(
		final Class aClassForExceptionAndLocalization,
		final String aLocalizationKey,
		final Throwable aNestedException, CategoryName categoryName)
	{
		super(aClassForExceptionAndLocalization, aLocalizationKey, aNestedException, categoryName);
	}

	/**
	 * Creates a new instance of ParameterException.
	 * 
	 * @param aClassForExceptionAndLocalization Class for which the message must be localized.
	 * @param aLocalizationKey Key of the message to be localized.
	 * @param aMessageParameters Object array containing messageparameters which must be included in the localized version of the message.
	 * @param aNestedException Throwable with lower abstraction level or the occured exception.
	 * @param categoryName the logging category
	 */
	protected ParameterException(
		final Class aClassForExceptionAndLocalization,
		final String aLocalizationKey,
		final Object[] aMessageParameters,
		final Throwable aNestedException, CategoryName categoryName)
	{
		super(aClassForExceptionAndLocalization, aLocalizationKey, aMessageParameters, aNestedException, categoryName);
	}
}
