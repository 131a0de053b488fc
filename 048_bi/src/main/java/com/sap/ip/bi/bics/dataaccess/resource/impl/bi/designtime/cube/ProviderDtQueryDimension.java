/*
 * Restricts a cube dimension to the characteristics a query uses: name and text are delegated to
 * the wrapped cube dimension, while the characteristic list is the one passed in. The constructor
 * rejects a null or empty list with UnsupportedOperationException, so the stored list starts
 * non-empty.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;

import java.util.List;

public class ProviderDtQueryDimension implements IProviderDtDimension {

	private final ProviderDtDimension cubeDimension;
	private final List<ProviderDtCharacteristic> characteristics;

	public ProviderDtQueryDimension(final ProviderDtDimension cubeDimension, final List<ProviderDtCharacteristic> dimensionCharacteristics) {
		if( dimensionCharacteristics == null || dimensionCharacteristics.isEmpty() ) {
			throw new UnsupportedOperationException();
		}
		this.cubeDimension = cubeDimension;
		this.characteristics = dimensionCharacteristics;
	}

	/**
	 * Delegates to the cube dimension, so a dimension built from only a name still reports that
	 * name.
	 */
	@Override
	public String getName() {
		return cubeDimension.getName();
	}

	@Override
	public boolean hasAlternativeName() {
		return false;
	}

	@Override
	public String getAlternativeName() {
		// Always null, in line with hasAlternativeName always returning false.
		return null;
	}

	@Override
	public String getText() {
		return cubeDimension.getText();
	}

	@Override
	public List<ProviderDtCharacteristic> getCharacteristics() {
		return characteristics;
	}

}
