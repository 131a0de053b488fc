/*
 * A selection that also serves as a model component and key figure. It reports component number 2,
 * keeps component info and an old version, and always counts as reusable. Its name is read from
 * the component info, so getName throws NullPointerException until setComponentInfo has been given
 * a non-null value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzKeyFigure;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

public class SzRestrictedKeyFigure extends SzSelection implements ISzComponent, ISzKeyFigure {
	@NoContent
	public static final SzRestrictedKeyFigure DEFAULT = new SzRestrictedKeyFigure(null);

	@NoContent
	private static final int COMPONENT_NO = 2;

	/**
	 * Stays null until setComponentInfo is called. hasUsedComponents checks for null, but getName
	 * does not.
	 */
	private SzComponent ComponentInfo;

	@NoContent
	private ISzComponent oldVersion;

	SzRestrictedKeyFigure(String uid) {
		super(uid);
	}

	@Override
	public int getComponentNo() {
		return COMPONENT_NO;
	}

	@Override
	public void setComponentInfo(SzComponent componentInfo) {
		ComponentInfo = componentInfo;
	}

	@Override
	public SzComponent getComponentInfo() {
		return ComponentInfo;
	}

	@Override
	public boolean hasUsedComponents() {
		// True only when component info is set and its used-component list holds at least one
		// entry.
		return ComponentInfo != null && ComponentInfo.getUsedComponents().size() > 0;
	}

	@Override
	public void setOldVersion(ISzComponent oldVersion) {
		this.oldVersion = oldVersion;
	}

	@Override
	public ISzComponent getOldVersion() {
		return oldVersion;
	}

	/**
	 * The argument is ignored, so isReusable stays true whatever is passed.
	 */
	@Override
	public void setReusable(boolean isReusable) {
		// empty implementation;
	}

	@Override
	public boolean isReusable() {
		return true;
	}
	
	@Override
	public String getName(){
		return this.ComponentInfo.getName();
	}


	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
