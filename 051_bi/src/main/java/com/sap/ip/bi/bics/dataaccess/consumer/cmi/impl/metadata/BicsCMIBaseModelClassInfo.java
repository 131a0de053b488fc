/*
 * Common base for the BICS CMI class infos. It keeps the model info as a BicsCMIBaseInfo so that
 * subclasses can call getSimpleType. It also takes the selector or query view from the creation
 * context and registers the name and text properties that every subclass inherits.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelClassInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;

public abstract class BicsCMIBaseModelClassInfo extends BaseModelClassInfo
{
	protected BicsCMIBaseInfo modelInfo;

	protected ISelector bicsSelector;
	protected IQueryView bicsQueryView;

	public BicsCMIBaseModelClassInfo(String name, BaseModelInfo modelInfo, Object creationContext)
	{
		super(name, modelInfo);
		// The cast throws ClassCastException for a model info of any other type. It must come
		// before the addPropertyInfo calls below, because they read this field.
		this.modelInfo = (BicsCMIBaseInfo)modelInfo;
		// A context that implements both interfaces fills both fields; a null context or one of
		// another type leaves both null.
		if(creationContext instanceof ISelector)
		{
			bicsSelector = (ISelector)creationContext;
		}
		if(creationContext instanceof IQueryView){
			bicsQueryView = (IQueryView)creationContext;
		}

		addPropertyInfo("name", this.modelInfo.getSimpleType(String.class), true);
		addPropertyInfo("text", this.modelInfo.getSimpleType(String.class), true);;

	}
}
