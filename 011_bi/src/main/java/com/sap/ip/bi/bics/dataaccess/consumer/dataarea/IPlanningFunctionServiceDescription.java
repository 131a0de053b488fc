package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

public interface IPlanningFunctionServiceDescription
extends IPlanningWithContextServiceDescription<IPlanningFunction> {

	public void setName(String name);
	
	public String getName();
	
	/**
	 * The data area is given by name, not as an IDataArea instance.
	 */
	public void setDataArea(String dataArea);
	
	public String getDataArea();
	
	public void setVariant(String variant);

	public String getVariant();

	/**
	 * Stored flag matching the operation's isReusable: true means the operation can run again
	 * without being recreated.
	 */
	public void setReusable(boolean reusable);
	
	public boolean getReusable();

	/**
	 * XML which defines this PlanningFunction.
	 * @param viewXml
	 */
	public void setViewXml(String viewXml);
	
	/**
	 * @return XML which defines this PlanningFunction.
	 */
	public String getViewXml();

	
}
