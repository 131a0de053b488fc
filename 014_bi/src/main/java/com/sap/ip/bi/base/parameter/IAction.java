package com.sap.ip.bi.base.parameter;

/**
 * This is the interface to work with an action.
 * 
 * 
 */
public interface IAction
{
	/**
	 * Returns a String with the link reference to the action.
	 * 
	 * @param extendedCompression
	 * 				enlarge the commands part of the link reference to compress the link reference even further 
	 *  
	 * @return String with the link reference of the action
	 */
	public String getLinkReference(final boolean extendedCompression);

	/**
	 * Returns a String with the link reference to the action.
	 * On first level i.e the main bi command, the given prefix is prepended to the parameter keys.
	 * E.g:
	 * For command=abc&key1=xyz, prefix=bi&extendedCompression=false the returned linkref would be
	 * bi__command=abc&bi__key1=xyz
	 * whereas the same case but extendedCompression=true the linkref would be:
	 * cm=abc&p=bi__key1%3dxyz
	 * 
	 * @param prefix
	 * 				the prefix to be prepended on first level
	 * @param extendedCompression
	 * 				enlarge the commands part of the link reference to compress the link reference even further 
	 *  
	 * @return String with the link reference of the action
	 */
	public String getLinkReference(final String prefix, final boolean extendedCompression);

	/**
	 * Returns a String with the link reference to the action, written with the given event parameter writer.
	 * 
	 * @param eventParameterWriter the writer used for the event parameters
	 * 
	 * @return String with the link reference of the action
	 */
	public String getLinkReference(final IEventParameterWriter eventParameterWriter);

	/**
	 * Returns whether the action uses the UR parameter.
	 * 
	 * @return whether the UR parameter is used
	 */
	boolean useURParameter();
}
