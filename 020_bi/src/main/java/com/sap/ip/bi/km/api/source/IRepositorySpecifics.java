package com.sap.ip.bi.km.api.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceCapabilityEnabled;
import com.sap.ip.bi.km.base.BIKmBaseException;

/**
 * Repository-specific hook. The RID is resolved from the given collection context, and resolving
 * it can throw BIKmBaseException.
 */
public interface IRepositorySpecifics extends ISourceCapabilityEnabled
{
	/**
	 * Function to return the rid to the repository.
	 * 
	 * @param context an implementation specific context.
	 * 
	 * @return the basic rid to a cm Repository.
	 */
	IBiKmRID getBackendSystemRID (IBiKmCollection context) throws BIKmBaseException;
}
