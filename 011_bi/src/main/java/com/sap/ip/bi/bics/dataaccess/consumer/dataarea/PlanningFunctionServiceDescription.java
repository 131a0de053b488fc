/*
 * Plain holder for planning function settings: name, data area, variant, reuse flag and defining
 * XML, bound to IPlanningFunction.SERVICE_TYPE by its constructor. Setters store values as given,
 * and unset fields stay null or false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceWithVariablesDescription;

public class PlanningFunctionServiceDescription 
extends BaseSystemServiceWithVariablesDescription<IPlanningFunction>
implements IPlanningFunctionServiceDescription
{

	private String name;

	private String dataArea;

	private String variant;
	
	private boolean isReusable;
	
	/**
	 * Backs setViewXml and getViewXml.
	 */
	private String stateXml;
	
	public PlanningFunctionServiceDescription() {
		super(IPlanningFunction.SERVICE_TYPE);
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}

	public void setDataArea(String dataArea) {
		this.dataArea = dataArea;
	}
	
	public String getDataArea() {
		return this.dataArea;
	}
	
	public String getVariant() {
		return variant;
	}

	public void setVariant(String name) {
		this.variant = name;
	}

	public void setReusable(final boolean doReuse) {
		this.isReusable = doReuse;
	}
	
	public boolean getReusable() {
		return this.isReusable;
	}

	public void setViewXml(String xml) {
		this.stateXml = xml;
	}
	
	public String getViewXml() {
		return this.stateXml;
	}


}
