/*
 * Supplies the pivot table with dynamic-grid matrices and numbered ids. getMatrix builds a full
 * dynamic grid matrix for each exit vector index, handing it this interface and the exit vector's
 * settings, while the pivot settings start as the table manager's and can be replaced.
 * initMatrixBuild resets the counter that createUniqueId advances, so ids restart at zero on each
 * build.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.dynamicgrid;

import com.sap.ip.bi.base.application.display.attributes.GenericClientType;
import com.sap.ip.bi.base.application.display.matrix.IMxGridMatrix;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.manager.IPivotTableManager;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.settings.IPivotTableSettings;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;

public class ExitVectorDynamicGridTableInterface implements ITableInterface {
	
	private IPivotTableSettings m_settings;
	private final ExitVectorDynamicGrid m_exitVector;
	private String m_namespace;
	private int m_idCounter = 0;

	public ExitVectorDynamicGridTableInterface(ExitVectorDynamicGrid exitVector, IPivotTableManager tableManager)
	{		
		m_settings = tableManager.getSettings();
		m_exitVector = exitVector;

	}
	
	@Override
	public IMxGridMatrix getMatrix(GenericClientType client, IMxGridMatrix origin, int exitVectorIndex) { 
		return new ExitVectorDynamicGridMatrixFull(client, origin, exitVectorIndex, this, m_exitVector.getSettings());
	}

	@Override 
	public void setSettings(IPivotTableSettings settings) {
		m_settings = settings;
	}
	
	@Override
	public IPivotTableSettings getSettings() {
		return m_settings;
	}

	@Override
	public void initMatrixBuild() {
		m_idCounter = 0;
	}
	
	public void setNamespace(String namespace) {
		m_namespace = namespace;
	}
	
	public String getNamespace() {
		return m_namespace;
	}
	
	public final String createUniqueId() {
		// Concatenates namespace and counter, e.g. namespace "g" gives "g0", then "g1".
		String uniqueId = m_namespace + Integer.toString(m_idCounter++);
		return uniqueId;
	}	
	
 }
