/*
 * Settings describing a planning sequence service: its name, variant, data area and whether the
 * sequence is reusable.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

public interface IPlanningSequenceServiceDescription
extends IPlanningWithContextServiceDescription<IPlanningSequence> {

	public void setName(String name);
	
	public String getName();
	
	public void setVariant(String variant);

	public String getVariant();
	
	public void setDataArea(String dataArea);
	
	public String getDataArea();

	public void setReusable(boolean reusable);
	
	public boolean getReusable();
	
}
