package com.sap.ip.bi.base.service.logging;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Canonical path-like category name used to uniquely
 * identify categories in the tracing system. The string
 * form of a category name is returned by its toString()
 * method.
 *
 * A sub category name may not contain any "/"
 * characters; create() rejects such names.
 *
 * CategoryName is immutable. Instances are cached, so the
 * same canonical name always yields the same instance.
 */

public final class CategoryName {

	private static final String CATEGORY_SEPARATOR = "/"; // Separator between the parts of a hierarchical name.
	/**
	 * This initializer must stay above the static block. Initializers run in textual order, so an
	 * explicit null below it would wipe the map that initialize() built.
	 */
	private static Map<String, CategoryName> CATEGORY_NAMES = null; // map of category names which have been already created
	private static final String ROOT_NAME = "/Applications/BI";

	/**
	 * 
	 * Category name for everything below the ROOT_NAME
	 */
	public static final CategoryName CATEGORY_BASE_APPLICATION_BI;
	
	static {
		// Must run before initialize(), which seeds the cache with this instance. Swapped,
		// ROOT_NAME would map to null.
		CATEGORY_BASE_APPLICATION_BI = new CategoryName(ROOT_NAME);
		initialize();
	}

	private final String categoryName;
	private final String[] categoryNameParts;

	/**
	 * Root constructor. StringTokenizer skips empty tokens, so "/Applications/BI" gives the parts
	 * ["Applications", "BI"].
	 */
	private CategoryName(String canonicalRoot) {
		this.categoryName = canonicalRoot;
		
		// Create an array of the categories in the name.
		StringTokenizer categoryNameTokenizer = new StringTokenizer(categoryName, CATEGORY_SEPARATOR);
		this.categoryNameParts = new String[categoryNameTokenizer.countTokens()];
		int index = 0;
		while (categoryNameTokenizer.hasMoreTokens()) {
			String oneCategoryName = categoryNameTokenizer.nextToken();
			categoryNameParts[index] = oneCategoryName;
			index++;
		}
	}

	private static synchronized void initialize() {
		if (CATEGORY_NAMES == null) {
			CATEGORY_NAMES = new HashMap<String, CategoryName>(CollectionUtils.calculateHashMapSize(20));
			CATEGORY_NAMES.put(ROOT_NAME, CATEGORY_BASE_APPLICATION_BI);
		}
	}

	/**
	 * Construct a non-root category name.
	 */
	private CategoryName(CategoryName parentCatName, String subCategoryName) {
		// Parts are the parent's parts plus the sub name. For example, root plus "X" gives
		// ["Applications", "BI", "X"] and "/Applications/BI/X".
		this.categoryName = parentCatName.categoryName + CATEGORY_SEPARATOR + subCategoryName;
		this.categoryNameParts = new String[parentCatName.categoryNameParts.length + 1];
		for (int i = 0; i < parentCatName.categoryNameParts.length; i++) {
			categoryNameParts[i] = parentCatName.categoryNameParts[i];
		}
		categoryNameParts[parentCatName.categoryNameParts.length] = subCategoryName;
	}

	/**
	 * The same canonical string always yields the cached instance, so == identifies names built
	 * here. Static synchronized serializes cache access with initialize().
	 */
	public static synchronized CategoryName create(CategoryName root, String subCategoryName) {
		// A null root throws NullPointerException here. A null sub name, or one containing "/",
		// throws before the cache is touched.
		String canonical = getCanonicalCategoryName(root.categoryName, subCategoryName);
		
		// return the CategoryName if it has already been created
		initialize();
		CategoryName log = CATEGORY_NAMES.get(canonical);
		if (log != null) {
			return log;
		} else {
			log = new CategoryName(root, subCategoryName);
			CATEGORY_NAMES.put(canonical, log);
			return log;
		}
	}
	
	/**
	 * Returns the components of this category name as an array of String objects.
	 * The components reflect the split of the root category and the specified subcategory at
	 * the CATEGORY_SEPARATOR.
	 * 
	 * @return The components of this category name.
	 */
	public String[] getCategoryNameParts() {
		// Copy so that callers cannot change the parts of an immutable instance.
		String [] permanentCategoryNameParts = new String [categoryNameParts.length];
		for (int i = 0; i < categoryNameParts.length; i++) {
			permanentCategoryNameParts[i] = categoryNameParts[i];
		}
		return permanentCategoryNameParts;
	}
	
	private static final String getCanonicalCategoryName(String rootCategoryName, String subCategoryName) {
		if (rootCategoryName == null || subCategoryName == null) {
			throw new NullPointerException();
		}
		// Without this check, "a/b" would share its canonical string with create(create(root,
		// "a"), "b") but have one part fewer.
		if (subCategoryName.indexOf(CATEGORY_SEPARATOR) != -1) {
			throw new BIBaseRuntimeException(CategoryName.class, "CategoryName_0001", new Object[]{subCategoryName, CATEGORY_SEPARATOR});
		}
		String canonicalCategoryName = rootCategoryName + CATEGORY_SEPARATOR + subCategoryName;
		return canonicalCategoryName;
	}

	@Override
	public String toString() {
		return categoryName;
	}
}
