/*
 * Values are added one at a time with add, and get returns the current result.
 */
package com.sap.ip.bi.alv.service.aggregation.operation;

public interface IAggregation<T> {
	void add(T value);
	T get();
}
