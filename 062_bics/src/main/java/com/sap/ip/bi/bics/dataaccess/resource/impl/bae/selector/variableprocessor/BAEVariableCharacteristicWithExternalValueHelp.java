/*
 * Describes a characteristic whose members come from an external value-help view rather than a
 * cube. The constructor reads the view name, the column name and the value types from the current
 * row of a metadata result set, with columns VALUE_ENTITY, VALUE_ATTRIBUTE, COLUMN_TYPE_D and
 * COLUMN_SQL_TYPE. It then fixes member access to master-data mode. Key and text lookups in the
 * dimension both resolve to that one value-help column, while cube column lookups throw. Selection
 * capabilities are built lazily from the attached attribute value variable, and member statements
 * are created with the stored access mode.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMemberAccessModeTypes;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.IMembersStatement;

public class BAEVariableCharacteristicWithExternalValueHelp extends BAEQvCharacteristic
{
	/**
	 * Its selection type and multiline flag decide the capabilities that
	 * getSelectionStateCapabilities reports.
	 */
	private final BAEAttributeValueVariable attributeValueVariable;
	/**
	 * Kept in this class because both accessors are overridden. The constructor sets it to
	 * master-data mode, and createMembersStatementList hands it to the superclass.
	 */
	private IProviderMemberAccessMode memberAccessMode;
	private final String valueHelpView;
	private final String valueHelpColumn;
    
    public BAEVariableCharacteristicWithExternalValueHelp(String name, BAESelectionObject selector, BAEAttributeValueVariable attributeValueVariable, IBAESqlResultSet resultSet)
    {
    	super(selector, name, name);
        this.valueHelpView = resultSet.getString("VALUE_ENTITY");
        this.valueHelpColumn = resultSet.getString("VALUE_ATTRIBUTE"); 
        this.attributeValueVariable = attributeValueVariable;
        String type = resultSet.getString("COLUMN_TYPE_D");
        String sqlType = resultSet.getString("COLUMN_SQL_TYPE");
		setMemberValueType(type, sqlType);
		// Capacity 1, because master data is the only access mode this characteristic offers.
		IModifiableListBase<IProviderMemberAccessMode> modes = ModifiableList.createModifiableList(this.getSessionAnchor(), 1);
		BAEMemberAccessMode masterDataMode = new BAEMemberAccessMode(BAEMemberAccessModeTypes.MODE_MASTER_DATA);
		// The same instance is set as the current mode and added to the modes list, so the current
		// mode is always the one listed mode unless a caller sets another.
		this.setMemberAccessMode(masterDataMode);
		modes.add(masterDataMode);
		this.setMemberAccessModes(modes);

    }
    
    @Override
	public IProviderSelectionCapabilities getSelectionStateCapabilities()
	{
		// Built on first call and cached in the inherited field, so later calls return the same
		// capabilities object.
		if (selectionCapabilities == null)
		{
			selectionCapabilities = new BAEVariableSelectionCapabilities(this, attributeValueVariable);
		}
		return selectionCapabilities;
	}
	
	/**
	 * Has no cube column; members are read only from the value-help view named by
	 * getDimensionColumnViewName.
	 */
	@Override
	public String getKeyColumnNameInCube()
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public String getKeyColumnNameInDimension()
	{
		return valueHelpColumn;
	}
	
	@Override
	public String getTextColumnNameInCube()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Uses the same column as the key, so a member's text is its key value.
	 */
	@Override
	public String getTextColumnNameInDimension()
	{
		return valueHelpColumn;
	}
	
	/**
	 * Returns the name of the SQL dimension view which has the key and the text column.
	 */
	@Override
	public String getDimensionColumnViewName()
	{
		return this.valueHelpView;
	}

    @Override
	public String toString()
    {
    	return getName();
    }

	@Override
	public void setMemberAccessMode(IProviderMemberAccessMode mode)
	{
		this.memberAccessMode = mode;
	}

	@Override
	public IProviderMemberAccessMode getMemberAccessMode()
	{
		return this.memberAccessMode;
	}
	
	/**
	 * Passes the locally held mode explicitly, so member reads always follow this class's own
	 * access mode.
	 */
	@Override
  	protected IMembersStatement createMembersStatementList()
  	{
  		return super.createMembersStatementList(memberAccessMode);
  	}
}
