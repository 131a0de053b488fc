/*
 * Builds a grid matrix for a virtual matrix by wrapping it in a VirtualMatrixUiConverter that is
 * set up with the pivot table settings held by this factory. Each call creates a fresh converter
 * and a fresh GenericPivotObjectFactory, so converters from separate calls share only the settings
 * object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.settings;

import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.pivot.matrix.VirtualMatrixUiConverter;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IConverterMatrixFactory;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.matrix.IVirtualMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;

public class SimpleConverterFactory implements IConverterMatrixFactory{

	private final IPivotTableSettings m_settings;

	public SimpleConverterFactory(final IPivotTableSettings pivotTableSettings) {
		this.m_settings= pivotTableSettings;
	}
	
	@Override
	public IMxGridMatrix createConverterMatrix(final IVirtualMatrix m, final String nodePath) {
		GenericPivotObjectFactory genericPivotObjectFactory= new GenericPivotObjectFactory();
		VirtualMatrixUiConverter vmUiConverter = new VirtualMatrixUiConverter();		
		// Only the matrix, the stored settings and the new object factory are handed to setup;
		// nodePath is not used here.
		vmUiConverter.setup(m, null, null,m_settings , null, genericPivotObjectFactory);
		return vmUiConverter;
	}

}
