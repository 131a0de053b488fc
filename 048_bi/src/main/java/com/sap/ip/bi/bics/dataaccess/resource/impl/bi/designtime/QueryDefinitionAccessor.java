/*
 * Wraps an RFC result structure and hands its named tables and structures to the design-time query
 * code. Most getters look up a fixed field name; the dimension and selection-state-sorting getters
 * return null when their field is absent, and getAxisStructure returns null for any axis other
 * than columns, rows or free. fillMemberCache walks the members table once and feeds each row both
 * to the matching query characteristic and to the reference characteristic of a matching member
 * variable. It creates the member and presentation accessors on first use and keeps them for later
 * calls.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable.ProviderDtCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable.ProviderDtVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable.ProviderDtVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;

import java.util.Iterator;

public class QueryDefinitionAccessor {

	private final IRfcStructure parameters;
	private MemberAccessor memberAccessor;
	private MemberPresentationAccessor memberPresentationAccessor;

	public QueryDefinitionAccessor( final IRfcStructure parameters ){
		this.parameters = parameters;
	}

	IRfcTable getHierchiesTable()
	{
		return parameters.getTable( "E_T_HIERARCHIES" );
	}

	IRfcTable getNodeTypesTable()
	{
		return parameters.getTable( "E_T_NODE_TYPES" );
	}
	
	IRfcTable getSelectionStateTable()
	{
		return parameters.getTable( "E_T_SELECTION_STATE" );
	}

	/**
	 * Compares the axis by identity against the three known constants; any other axis, or null,
	 * gives null.
	 */
	IRfcStructure getAxisStructure( final Axis name ) {
		if ( name == Axis.COLUMNS )
		{
			return parameters.getStructure( "E_S_COLUMNS_AXIS" );
		}
		else if ( name == Axis.ROWS )
		{
			return parameters.getStructure( "E_S_ROWS_AXIS" );
		}
		else if ( name == Axis.FREE )
		{
			return parameters.getStructure( "E_S_FREE_AXIS" );
		}
		return null;		
	}

	/**
	 * Checks hasField first, so a result without dimensions gives null instead of a table.
	 */
	IRfcTable getDimensionTable() {
		if (parameters.hasField("E_T_DIMENSIONS")) {
			return parameters.getTable( "E_T_DIMENSIONS" );
		}
		return null;
	}

	public IRfcTable getSelectionSpaceTable() {
		return parameters.getTable( "E_T_SELECTION_SPACE" );
	}

	public IRfcTable getSelectionStateSortingTable()
	{
		if(parameters.hasField("E_T_SELECTION_STATE_SORTING"))
		{
			return parameters.getTable("E_T_SELECTION_STATE_SORTING");
		}
		return null;
	}

	public IRfcTable getAttributesTable(){
		return parameters.getTable( "E_T_ATTRIBUTES" );
	}

	/**
	 * Does nothing when E_T_MEMBERS is absent or empty; otherwise each row is added to the query
	 * characteristic with that row's CHAR_ID and to a variable's reference characteristic with the
	 * same id.
	 */
	void fillMemberCache( final ProviderDtQuery query ) {
		if ( parameters.hasField( "E_T_MEMBERS" ) ) {
			final IRfcTable rfcMembers = parameters.getTable( "E_T_MEMBERS" );
			if (!rfcMembers.isEmpty())
			{
				final IRfcTable rfcPresentations = parameters.getTable( "E_T_MEMBER_PRESENTATION" );
				// Places the cursor on the first row so CHAR_ID can be read before the loop; the
				// do-while then handles this row before advancing.
				rfcMembers.firstRow();
				// Each accessor is created once and reused by later calls, so it stays built on
				// the tables seen by the first call that had members.
				if (memberAccessor == null) {
					memberAccessor = new MemberAccessor(rfcMembers);
				}
				if (memberPresentationAccessor == null) {
					memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
				}
				// We assume every row of values is sorted by CHAR_ID
				int charId = rfcMembers.getInt("CHAR_ID");
				// Lookups are redone only when CHAR_ID changes: rows with ids 5, 5, 7 cause one
				// lookup for 5 and one for 7; ungrouped rows still reach the right targets but
				// repeat lookups.
				ProviderDtCharacteristicBase characteristic = query.getCharacteristic( charId );
				ProviderDtCharacteristicBase variableCharacteristic = getVariableCharacteristic( charId, query );
	
				do {
					if (rfcMembers.getInt("CHAR_ID") != charId) {
						charId = rfcMembers.getInt("CHAR_ID");
						characteristic = query.getCharacteristic( charId );
						variableCharacteristic = getVariableCharacteristic( charId, query );
					}
					// A missing target is skipped on its own, so a row whose CHAR_ID has no query
					// characteristic still reaches a matching variable characteristic, and the
					// reverse.
					if ( characteristic != null ) {
						characteristic.addMember( null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations );
					}
					if ( variableCharacteristic != null ) {
						variableCharacteristic.addMember( null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations );
					}
				} while(rfcMembers.nextRow());
			}
		}
	}

	/**
	 * Returns the reference characteristic of the first INFO_OBJECT_MEMBER variable whose
	 * reference id equals charId, or null when the query has no variables or none match; each such
	 * variable is cast to ProviderDtCharacteristicMemberVariable.
	 */
	@SuppressWarnings("unchecked")
	private ProviderDtVariableCharacteristic getVariableCharacteristic( final int charId, final ProviderDtQuery query ) {
		final ProviderDtVariableCharacteristic result = null;
		if ( query.getVariables() != null ) {
			for(Iterator iterator = query.getVariables().iterator(); iterator.hasNext();) {
				final ProviderDtVariable variable = (ProviderDtVariable)iterator.next();
				if ( variable.getType() == Variable.Type.INFO_OBJECT_MEMBER ) {
					final ProviderDtVariableCharacteristic referenceCharacteristic = ((ProviderDtCharacteristicMemberVariable)variable).getReferenceCharacteristic();
					if ( referenceCharacteristic.getId() == charId ) {
						return referenceCharacteristic; 
					}
				}
			}
		}
		return result;
	}
	

	/**
	 * Searches E_T_CHARACTERISTICS first and only falls back to E_T_VARIABLE_CHARACTERISTICS when
	 * that gives null, so a name present in both resolves to the first table's row.
	 */
	public IRfcStructure getCharacteristicMetaData(String name){
		IRfcStructure characteristicMetaData = this.parameters.getTable( "E_T_CHARACTERISTICS" ).getTableRowByFieldValue( "NAME", name);
		if (characteristicMetaData == null)
			characteristicMetaData = this.parameters.getTable( "E_T_VARIABLE_CHARACTERISTICS" ).getTableRowByFieldValue( "NAME", name);
		
		return characteristicMetaData;
	}

}
