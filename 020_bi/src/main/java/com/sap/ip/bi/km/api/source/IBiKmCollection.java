/*
 * Models a repository folder that exposes its manager, context and RIDs, lists its children, and
 * creates child resources and collections.
 */
package com.sap.ip.bi.km.api.source;

public interface IBiKmCollection 
{
	public IBiKmRepositoryManager getRepositoryManager();

	IBiKmResourceContext getContext();

	IBiKmRID getRID();

	Object getRealCollection();

	public IBiKmResource createResource(String name, Object context, IBiKmContent content);
	
	/**
	 * Returns a plain Object, so callers must cast it.
	 */
	public Object getChildren();
	
	public IBiKmCollection createCollection(String name, Object context, boolean inherit);

	/**
	 * Get the RID within the access context. 
	 * @return rid
	 */
	public IBiKmRID getAccessRID();
}
