package com.sap.ip.bi.base.service.memory;

/**
 * @deprecated use IMemoryPoolService instead
 */
@Deprecated
public interface ISessionMemoryPool {

	/**
	 * Returns a root fragment of the memory pool to be able to clean up all the
	 * references with the "release()" operation.
	 * 
	 * @return memory pool fragment instance
	 */
	public IMemoryPoolFragment createFragment();

}
