package com.sap.ip.bi.bics.dataaccess.provider.queryview;

/**
 * A data cell of the query view.
 */
public  interface IProviderQvDataCell
{


	/**
	 * Get the member of the given structure for this data cell.
	 */
	public abstract IProviderQvStructureMember getStructureMember(IProviderQvStructure structure);


}
