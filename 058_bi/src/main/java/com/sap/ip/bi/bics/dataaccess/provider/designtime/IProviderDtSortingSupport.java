/*
 * Gives a design-time sorting and a separate runtime sorting.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

public interface IProviderDtSortingSupport {
	IProviderDtSorting getSorting();
	IProviderDtSorting getRuntimeSorting();

}
