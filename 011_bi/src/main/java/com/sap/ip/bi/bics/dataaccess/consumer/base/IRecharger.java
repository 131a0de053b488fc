package com.sap.ip.bi.bics.dataaccess.consumer.base;

/**
 * Callers pass only an id; the returned item replaces the recharged one.
 */
public interface IRecharger <E> {

	/**
	 * Performs the recharge for the specified item and provides the new item.
	 * @param id the item to recharge.
	 * @return the new item.
	 */
	public E recharge(int id);

}
