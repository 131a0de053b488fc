/*
 * Describes a planning function by its name, data area and variant, each with a setter and a
 * getter.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

public interface IPlanningFunctionServiceDescription extends IPlanningWithContextServiceDescription<IPlanningFunction> 
{
	void setName(String name);

	String getName();

	void setDataArea(String dataArea);

	String getDataArea();

	void setVariant(String variant);

	String getVariant();
}
