package com.sap.ip.bi.base.service.memory;

/**
 * @deprecated use IMemoryPoolService instead
 */
@Deprecated
public interface ISessionMemoryPoolBase extends ISessionMemoryPool {

	/**
	 * Closes the session memory pool and all objects, which are in use inside.
	 * On the application level close() is only possible for root elements.
	 * Closing a root element closes all derived elements in the tree.
	 */
	public void close();

}
