package com.sap.ip.bi.bics.dataaccess.consumer.km;

/**
 * Interface represents a document list entry.
 */

public interface IBIResourceListItem {

	/**
	 * @return IBIResource list entry's resource.
	 */
	IBIResource getResource();

	/**
	 * The percentage of match. Sometimes document query results has percentage
	 * of relevance assigned to the document. This value is usually used by
	 * search results.
	 * 
	 * @return percentage of match. If not implemented returns -1.
	 */
	int getPercentage();
	
	/**
	 * Constant, getPercentage() may return percentage value or it may yield this constant.
	 */
	public static final int PERCENTAGE_UNDEFINED = -1;
}
