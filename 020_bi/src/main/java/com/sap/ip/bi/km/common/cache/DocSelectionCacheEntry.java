/*
 * Holds one cached document selection: the info provider and query names, a key expression and the
 * resource list. makeContextFree copies the resource ids of the list into a string list. Once that
 * copy exists, getList no longer returns the stored list and delegates to createContextList
 * instead.
 */
package com.sap.ip.bi.km.common.cache;

import com.sap.ip.bi.base.application.statistics.GenericStatisticEntry;
import com.sap.ip.bi.base.application.statistics.IGenericStatisticEntryProvider;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceListItem;

import java.util.ArrayList;
import java.util.Iterator;

public class DocSelectionCacheEntry implements IGenericStatisticEntryProvider {

	private final String queryName;
	private final String infoProv;
	private final String keyForExpressionCache;
	private final IBIResourceList list;
	private ArrayList<String> freeList;

	public DocSelectionCacheEntry(String infoProv, String queryName, String keyExpression, IBIResourceList list) {
		this.infoProv = infoProv;
		this.queryName = queryName;
		this.keyForExpressionCache = keyExpression;
		this.list = list;
		this.freeList = null;
	}

	public String getKeyExpression() {
		return this.keyForExpressionCache;
	}

	/**
	 * Null names are replaced by the text "null", so getRegion(null, "Q1") gives "nullQ1".
	 */
	public static String getRegion(String infoProvName, String queryName) {

		if (infoProvName == null)
			infoProvName = "null";
		if (queryName == null)
			queryName = "null";
		return infoProvName + queryName;
	}

	public IBIResourceList getList() {

		if (this.freeList == null)
			return this.list;

		return this.createContextList();
	}

	private IBIResourceList createContextList() {
		return null;
	}

	public GenericStatisticEntry getStatisticEntry() {
		return new GenericStatisticEntry();
	}

	/**
	 * Fills the id list only on the first call; later calls return early, so the ids reflect the
	 * resource list as it was at that first call.
	 */
	public void makeContextFree() {
		if (this.freeList != null)
			return;

		Iterator<IBIResourceListItem> iterator = this.list.iterator();

		this.freeList = new ArrayList<String>();

		while (iterator.hasNext()) {
			IBIResourceListItem resourceItem = iterator.next();

			String url = resourceItem.getResource().getRid();

			this.freeList.add(url);
		}

	}

	public ArrayList<String> getContextFreeList() {
		return this.freeList;
	}

}
