/*
 * Plain holder for planning sequence settings: name, variant, data area and reuse flag, bound to
 * IPlanningSequence.SERVICE_TYPE by its constructor. Setters store values as given with no checks,
 * and unset values stay null or false.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceWithVariablesDescription;

public class PlanningSequenceServiceDescription
extends BaseSystemServiceWithVariablesDescription<IPlanningSequence> 
implements IPlanningSequenceServiceDescription {

	private String name;
	
	private String variant;
	
	private String dataArea;
	
	private boolean isReusable;
	
	/**
	 * The service type passed up ties this description to the planning sequence service.
	 */
	public PlanningSequenceServiceDescription() {
		super(IPlanningSequence.SERVICE_TYPE);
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
	
	public void setVariant(String name) {
		this.variant = name;
	}
	
	public String getVariant() {
		return this.variant;
	}

	public void setReusable(final boolean doReuse) {
		this.isReusable = doReuse;
	}
	
	public boolean getReusable() {
		return this.isReusable;
	}
	
}
