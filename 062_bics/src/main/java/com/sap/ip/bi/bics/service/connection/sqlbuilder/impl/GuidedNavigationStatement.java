/*
 * Builds the guided-navigation SELECT over the cube's column view: one aggregated key figure plus
 * a grouping set for each facette that has no single selections. Facettes that do have selections
 * are not grouped; they only restrict the rows through the WHERE clause. The constructor captures
 * the facette manager, the query view, its cube info and the prefix, and then runs setup. Setup
 * reads the manager's aggregation mode, limit, facette count and search pattern. Key and text
 * column names are resolved by scanning the query view's characteristics by name.
 */
package com.sap.ip.bi.bics.service.connection.sqlbuilder.impl;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.FacetteSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.facettes.IFacette;
import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesManagerMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECubeInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.IBAEColumnViewInfo;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.AggrType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.IGuidedNavigationStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlColumn;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlGroupingSets;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSource;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWherePart;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;

import java.util.List;
import java.util.Set;

public class GuidedNavigationStatement 
	extends SqlSelectStatement 
	implements IGuidedNavigationStatement {

	private final IFacettesManagerMx manager;
	private final IBAECubeInfo cubeInfo;
	private final IProviderQueryView baeQueryView;
	private final String prefix;

	public GuidedNavigationStatement(IFacettesManagerMx manager, IProviderQueryView baeQv, String prefix) {
		super();
		
		this.manager			= manager;
		this.baeQueryView		= baeQv;
		// The info provider is cast unchecked, so a provider that is not an IBAECubeInfo throws
		// ClassCastException here.
		this.cubeInfo			= (IBAECubeInfo)baeQv.getInfoProvider();
		this.prefix				= prefix;
		
		// Setup reads all four fields, so it must run after they are assigned.
		setup();
	}

	@Override
	protected void setup() {
		final String schema = cubeInfo.getCubeColumnViewSchema();
		final String viewName = cubeInfo.getInitialCubeColumnViewName();
		
		final ISqlSource source = builder.createSourceWithSchema(schema, viewName);
		setFrom(source);
		
		final String keyfigure = manager.getKeyfigureName();
		final ISqlColumn keyfigureCol	= builder.createColumn(keyfigure);
		// The alias keeps the aggregated result column under the key figure's own name.
		keyfigureCol.setColumnAlias(keyfigure);
		final DataCell.AggregationMode aggregationMode = manager.getAggregationMode();
		// With no aggregation mode the key figure is summed; otherwise the mode is mapped through
		// AggrType.getType.
		if (aggregationMode != null) {
			keyfigureCol.setAggrType(AggrType.getType(aggregationMode));
		}else{
			keyfigureCol.setAggrType(AggrType.SUM);
		}
		addColumn(keyfigureCol);
		
		final ISqlGroupingSets groupingSets = builder.createGroupingSets(this);
		final int groupingSetSize  = manager.getLimitInFacette();
		
		// Only a limit of zero or more is passed on; -1 leaves the grouping sets' own size setting
		// unchanged.
		if(groupingSetSize > -1) {
			groupingSets.setGroupingSetSize(groupingSetSize);
		}
		
		final int numberOfFacettes = manager.getMaximumNumberOfFacettes();
		// A facette count of zero or less leaves the number of grouping sets unset.
		if(numberOfFacettes > 0) {
			groupingSets.setNumberOfGroupingSets(numberOfFacettes);
		}
		
		groupingSets.setStructuredResult(prefix, true);
		
		// A null or empty search pattern adds no text filter.
		if(manager.getSearchPattern() != null && !manager.getSearchPattern().isEmpty()) {
			groupingSets.setTextFilter(manager.getSearchPattern(), true, true);
		}
		
		// The outer AND collects one OR group per facette with selections, so facettes narrow the
		// rows together.
		final ISqlWhereCondition condition = builder.createWhereCondition(WhereConditionType.AND);
		final IUnmodifiableList<? extends IFacette> facettesList = manager.getFacettesList();
		for(final IFacette facette : facettesList) {
			final String characteristicName		= facette.getCharacteristicName();
			String keyColumnName 				= getKeyColumnInCube(characteristicName);
			final String textColumnName			= getTextColumnInCube(characteristicName);

			// fallback if info object name differs to column view name
			if(keyColumnName == null) {
				// When no column-view characteristic matches, the characteristic name itself is
				// used as the key column.
				keyColumnName = characteristicName;
			}			
			// Without a text column the key column stands in, so member sorting then orders by
			// key.
			final String solvedTextColumnName = (textColumnName != null) ? textColumnName : keyColumnName;
			
			final ISqlColumn textColumn = builder.createColumn(solvedTextColumnName);			
			final ISqlColumn keyColumn = builder.createColumn(keyColumnName);
			
			// A facette without selections becomes an output column and its own grouping set; a
			// facette with selections adds only a filter.
			if(!facette.hasSingleSelections()) {				
				// no selections at the moment --> directly add to navigation statement 
				
				addColumn(keyColumn);
				final ISqlGroupingSet set = builder.createGroupingSet();
				final FacetteSorting sorting = facette.getFacetteSorting();
				if(sorting != null) {
					// order the result if necessary
					if(sorting == FacetteSorting.MEMBER_ASCENDING) {
						// order along text ascending
						set.setOrderBy(builder.createOrderBy(textColumn, Sorting.Direction.ASCENDING));
					} else if(sorting == FacetteSorting.MEMBER_DESCENDING) {
						// order along text descending
						set.setOrderBy(builder.createOrderBy(textColumn, Sorting.Direction.DESCENDING));
					} else if(sorting == FacetteSorting.MEASURE_ASCENDING) {
						// order along keyfigure ascending
						set.setOrderBy(builder.createOrderBy(keyfigureCol, Sorting.Direction.ASCENDING));
					} else if(sorting == FacetteSorting.MEASURE_DESCENDING) {
						// order along keyfigure descending
						set.setOrderBy(builder.createOrderBy(keyfigureCol, Sorting.Direction.DESCENDING));
					} else if(sorting == FacetteSorting.MEMBER_COUNT) {
						// order along member count
						
						final ISqlColumn countCol = builder.createColumn(textColumn.getName());
						// A fresh column is built from the text column's name so the COUNT
						// aggregation does not change the text column itself; the largest counts
						// come first.
						countCol.setAggrType(AggrType.COUNT);
						set.setOrderBy(builder.createOrderBy(countCol, Sorting.Direction.DESCENDING));
					}
				}
				
				// The set groups only on the key column, even when its ORDER BY uses the text
				// column or the key figure.
				set.addColumn(keyColumn);
				groupingSets.addGroupingSet(set);
			} else {
				// already have selections - add to filter and restrict directly
				final ISqlWhereCondition charPart = builder.createWhereCondition(WhereConditionType.OR);
				final Set<String> list = facette.getSingleSelections();
				for(final String entry : list) {
					// The filter compares on the resolved key column.
					final ISqlWherePart selPart = builder.createWherePart(keyColumnName, WhereOperator.EQUAL, entry);
					charPart.addPart(selPart);
				}
				
				condition.addPart(charPart);
			}
		}
		
		setGroupingSets(groupingSets);
		// An empty condition adds no WHERE clause at all.
		if(!condition.isEmpty()) {
			setWhereCondition(condition);
		}
	}
	
	/**
	 * Retrieves the text column of the characteristic associated with the given characteristic name
	 * 
	 * @param characteristicName characteristic name
	 * @return text column name
	 */
	private String getTextColumnInCube(final String characteristicName) {
		// Returns the text column of the first characteristic whose name matches exactly and that
		// is an IBAEColumnViewInfo, or null if none does.
		final List<IProviderInfoObject> characteristics = baeQueryView.getCharacteristics();
		for(final IProviderInfoObject characteristic : characteristics) {
			if(characteristic.getName().equals(characteristicName) 
					&& characteristic instanceof IBAEColumnViewInfo) {
				final IBAEColumnViewInfo columnViewInfo = (IBAEColumnViewInfo)characteristic;
				return columnViewInfo.getTextColumnNameInCube();
			}
		}
		return null;
	}
	
	/**
	 * Retrieves the key column of the characteristic associated with the given characteristic name
	 * 
	 * @param characteristicName characteristic name
	 * @return key column name
	 */
	private String getKeyColumnInCube(final String characteristicName) {
		// Same scan as the text lookup; a null result makes setup fall back to the characteristic
		// name.
		final List<IProviderInfoObject> characteristics = baeQueryView.getCharacteristics();
		for(final IProviderInfoObject characteristic : characteristics) {
			if(characteristic.getName().equals(characteristicName) 
					&& characteristic instanceof IBAEColumnViewInfo) {
				final IBAEColumnViewInfo columnViewInfo = (IBAEColumnViewInfo)characteristic;
				return columnViewInfo.getKeyColumnNameInCube();
			}
		}
		return null;
	}
}
