package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

/**
 * Interface to use e.g. in a recharge list.
 *
 * @param <E> type of the recharger
 */

public interface IRecharger<E> {

    /**
     * Method called to recharge an element in the list.
     *
     * @param position index of the element
     * @return the element at the given index
     */
    E recharge(int position);
}
