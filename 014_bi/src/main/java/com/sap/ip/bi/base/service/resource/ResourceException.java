package com.sap.ip.bi.base.service.resource;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.logging.CategoryName;
import com.sap.ip.bi.util.PropertiesUtils;

/**
 * <p>
 * Thrown by services.
 * </p>
 * 
 */
public class ResourceException extends BIBaseRuntimeException {
	/**
	 * <p>
	 * Serialization ID.
	 * </p>
	 * 
	 */
	private static final long serialVersionUID = 1883098532794595549L;

	/**
	 * <p>
	 * Category name.
	 * </p>
	 * 
	 */
	public static final CategoryName CATEGORY_RESOURCE = CategoryName.create(CategoryName.CATEGORY_BASE_APPLICATION_BI,
			"Resource");

	/**
	 * <p>
	 * Creates new instance of this class.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * 
	 */
	public ResourceException(Class classForExceptionAndLocalization, String key) {
		// The public constructors always tag the exception with CATEGORY_RESOURCE. Only the
		// protected ones let a subclass choose another category.
		super(classForExceptionAndLocalization, key, CATEGORY_RESOURCE);
	}

	/**
	 * <p>
	 * Creates new instance of this class.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * @param arguments The arguments to be used together with the key for localization.
	 * 
	 */
	public ResourceException(Class classForExceptionAndLocalization, String key, Object[] arguments) {
		// The key and its arguments are handed to the base class together, so both stay available
		// for localization there.
		super(classForExceptionAndLocalization, key, arguments, CATEGORY_RESOURCE);
	}

	/**
	 * <p>
	 * Creates new instance of this class.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * @param rootCause The root cause (another exception).
	 * 
	 */
	public ResourceException(Class classForExceptionAndLocalization, String key, Throwable rootCause) {
		// The root cause is passed on to the base class along with the resource category.
		super(classForExceptionAndLocalization, key, rootCause, CATEGORY_RESOURCE);
	}

	/**
	 * <p>
	 * Creates new instance of this class.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * @param arguments The arguments to be used together with the key for localization.
	 * @param rootCause The root cause (another exception).
	 * 
	 */
	public ResourceException(Class<PropertiesUtils> classForExceptionAndLocalization, String key, Object[] arguments, Throwable rootCause) {
		super(classForExceptionAndLocalization, key, arguments, rootCause, CATEGORY_RESOURCE);
	}

	/**
	 * <p>
	 * Creates a new instance of this class.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * @param categoryName The category name.
	 * 
	 */
	protected ResourceException(Class classForExceptionAndLocalization, String key, CategoryName categoryName) {
		// Protected, so only subclasses can log under a category other than CATEGORY_RESOURCE.
		super(classForExceptionAndLocalization, key, categoryName);
	}

	/**
	 * <p>
	 * Creates a new instance of this class.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * @param arguments The arguments to be used together with the key for localization.
	 * @param categoryName The category name.
	 * 
	 */
	protected ResourceException(Class classForExceptionAndLocalization, String key, Object[] arguments,
			CategoryName categoryName) {
		super(classForExceptionAndLocalization, key, arguments, categoryName);
	}

	/**
	 * <p>
	 * Creates a new instance of this class.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * @param rootCause The root cause (another exception).
	 * @param categoryName The category name.
	 * 
	 */
	protected ResourceException(Class classForExceptionAndLocalization, String key, Throwable rootCause,
			CategoryName categoryName) {
		super(classForExceptionAndLocalization, key, rootCause, categoryName);
	}

	/**
	 * <p>
	 * Creates a new instance.
	 * </p>
	 * 
	 * @param classForExceptionAndLocalization Class to be used as base for exception creation and localization
	 * @param key The key for localization.
	 * @param arguments The arguments to be used together with the key for localization.
	 * @param rootCause The root cause (another exception).
	 * @param categoryName The category name.
	 * 
	 */
	protected ResourceException(Class classForExceptionAndLocalization, String key, Object[] arguments,
			Throwable rootCause, CategoryName categoryName) {
		super(classForExceptionAndLocalization, key, arguments, rootCause, categoryName);
	}
}
