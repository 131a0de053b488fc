package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.service.ICoreService;

import java.util.Locale;

/**
 * LoggingService.getInstance() supplies the active implementation. LoggingService caches locations
 * per class and categories per name unless it is built with useCache false.
 */
public interface ILogging extends ICoreService {

	/**
	 * Always a single LF, independent of the platform line.separator that the storages' toString()
	 * uses.
	 */
	static final String NEW_LINE = "\n";
	
	/**
	 * Reveals the location object associated with the specified class object.
	 * <p>
	 * <b>Attention:</b> getLocation() may be called multiple times for a given location class in order to
	 * get the location object for example to log messages at several methods of the class.
	 * However, calling getLocation() multiple times is not good for performance especially when having
	 * several thousands of location classes, so it is strongly recommended to get the location object
	 * only once for a given location class at class loading time, i.e. put this code before your
	 * classes first method.
	 * <pre>
	 * static private ILocation location =
	 * 			LoggingService.getInstance().getLocation(MyTestCategoryClass.class);
	 * </pre>
	 * <p>
	 * @param forLocationClass	the class for which an associated location object should be retrieved.
	 * @return                  the location object associated with the specified class object or null.
	 */
	public ILocation getLocation(Class forLocationClass);
	
	/**
	 * Reveals the category object associated with the specified category name.
	 * <p>
	 * <b>Attention:</b> getCategory() may be called multiple times for a given category name in order to
	 * get the category object for example to log messages at several methods of the class.
	 * However, calling getCategory() multiple times is not good for performance especially when having
	 * several thousands of category classes, so it is strongly recommended to get the category object
	 * only once for a given category name at class loading time, i.e. put this code before your
	 * classes first method.
	 * <pre>
	 * static private ICategory category =
	 * 			LoggingService.getInstance().getCategory(CategoryName.CATEGORY_BASE_APPLICATION_BI);
	 * </pre>
	 * <p>
	 *
	 * @param categoryName	the category name for which a associated category object is should be retrieved.
	 * @return              the category object associated with the specified category name, 
	 * 						or <code>null</code>.
	 */
	public ICategory getCategory(CategoryName categoryName);
	
	/**
	 * Get the locale used for tracing by this service instance.
	 * 
	 * @return 					the locale used for tracing by this service instance.
	 */
	public Locale getLocale();
	
	/**
	 * LoggingService leaves this abstract, so every concrete service must provide it.
	 */
	public void setDebugLevel(int level);
}
