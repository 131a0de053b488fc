/*
 * Supplies the entry that is stored when a key is first registered as set.
 */
package com.sap.ip.bi.base.application.statistics;

public interface IGenericStatisticEntryProvider {

	public GenericStatisticEntry getStatisticEntry();

}
