package com.sap.ip.bi.base.service.memory;

import com.sap.ip.bi.base.service.CoreService;

/**
 * @deprecated use IMemoryPoolService instead
 */
@Deprecated
public abstract class MemoryPoolService extends CoreService implements IMemoryPoolService {

	/**
	 * Protected so only subclasses can be created; the class is abstract and serves as the holder
	 * of getInstance.
	 */
	protected MemoryPoolService() {
	}

	/**
	 * Returns the service implementing IMemoryPoolService; no implementation
	 * is provided any more, so this always returns <code>null</code>.
	 * 
	 * @return <code>null</code>
	 * @deprecated use IMemoryPoolService instead
	 */
	@Deprecated
	public final static IMemoryPoolService getInstance() {
		// Callers must handle a null result, because no implementation is registered here.
		return null;
	}

}
