/*
 * Wraps a provider cube as a design-time object and keeps the application it belongs to. destroy
 * only drops the inherited provider reference, so getApplication still answers after it while
 * anything reading providerObject no longer has a cube.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.cube.IDtCube;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtCube;

public class DtCube
	extends DtObject<IProviderDtCube>
	implements IDtCube
{
	private final IApplicationBase application;
	
	public DtCube( IApplicationBase application, IProviderDtCube providerCube )
	{
		super(providerCube);
		this.application = application;
	}
	
	@Override
	public IApplicationBase getApplication()
	{
		return application;
	}
	
	@Override
	public void destroy()
	{
		// provider cube should not be used any more
		providerObject = null;
	}
}
