/*
 * Describes a planning sequence by its name, variant and data area, each set and read in pairs.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

public interface IPlanningSequenceServiceDescription extends IPlanningWithContextServiceDescription<IPlanningSequence> 
{
	void setName(String sequenceName);

	String getName();

	void setVariant(String variantName);

	String getVariant();

	void setDataArea(String dataAreaName);

	String getDataArea();
}
