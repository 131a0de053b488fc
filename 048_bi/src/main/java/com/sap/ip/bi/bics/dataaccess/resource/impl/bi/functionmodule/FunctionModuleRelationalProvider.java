package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.functionmodule;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.service.RfcService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.RfcFieldDataType;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * This RelationalResourceProvider gets metadata and data from a function module
 * via a RfcService. The function module is controlled by a field that contains
 * the name of the function module ("FUNCTION_MODULE_NAME") and a field that
 * contains the name of the data table ("DATA_TABLE_NAME"). All primitive
 * parameters set in the serviceDescription map are passed to the call.
 */
public class FunctionModuleRelationalProvider extends RfcService<IRelationalQuery> implements IRelationalQuery {
	/**
	 * Both keys are looked up in the service description's extended properties.
	 */
	public static final String FUNCTION_MODULE_NAME = "FUNCTION_MODULE_NAME";
	public static final String DATA_TABLE_NAME = "DATA_TABLE_NAME";
	String functionName;
	private String dataTableName;
	private boolean dataTableIsTablesParameter;
	private IRfcStructure dataTableStructure;
	private IRfcTable dataTable;
	private IRfcFunction function;
	private Collection fields;
	private IObject infoProvider;
	private FunctionModuleRelationProviderResultSet result;

	@Override
	public boolean isApplicable() {
		// Once the function exists, later calls return true at once without repeating the lookups
		// below.
		if (this.function != null) {
			return true;
		}
		IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription) getServiceDescription();
		// Initialize the function name and data table name
		this.functionName = (String) serviceDescription.getPropertiesExt().get(FUNCTION_MODULE_NAME);
		this.dataTableName = (String) serviceDescription.getPropertiesExt().get(DATA_TABLE_NAME);
		// Both names must be set and the base check must pass before any function is created.
		if (this.functionName == null || this.dataTableName == null || !super.isApplicable()) {
			return false;
		}
		// A null result means the function module could not be created, and the provider then does
		// not apply.
		this.function = getRfcProxy().createFunctionWithGracefulFailure(this.functionName);
		if (this.function == null) {
			return false;
		}
		// Try to find the data table in the tables parameters or exporting
		// parameters.
		IRfcStructure dataTableParameterType = this.function.getTablesParameters();
		// Tables parameters are searched first, so a name present in both lists resolves there;
		// the flag tells getResultSet where to read the table after the call.
		if (dataTableParameterType.hasField(this.dataTableName)) {
			this.dataTableIsTablesParameter = true;
		} else {
			dataTableParameterType = this.function.getExportingParameters();
			if (!dataTableParameterType.hasField(this.dataTableName)) {
				dataTableParameterType = null;
			}
		}
		if (dataTableParameterType == null) {
			return false;
		}
		this.dataTable = dataTableParameterType.getTable(this.dataTableName);
		if (this.dataTable == null) {
			return false;
		}
		// The row structure is used only by initialization to list field names and types.
		this.dataTableStructure = this.dataTable.createNewStructureOfTableRowType();
		if (this.dataTableStructure == null) {
			return false;
		}
		return true;
	}

	@Override
	public void initialization() {
		super.initialization();
		IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription) getServiceDescription();
		// Set all the parameters
		Iterator it = serviceDescription.getPropertiesExt().entrySet().iterator();
		IRfcStructure importing = this.function.getImportingParameters();
		while (it.hasNext()) {
			Map.Entry propertyEntry = (Map.Entry) it.next();
			String name = (String) propertyEntry.getKey();
			if (importing.hasField(name)) {
				String value = (String) propertyEntry.getValue();
				importing.set(name, value);
			}
		}
		// Access the fields
		String[] fieldNames = this.dataTableStructure.getFields();
		this.fields = new ArrayList(fieldNames.length);
		for (String fieldName : fieldNames) {
			IRfcFieldAccessor accessor = this.dataTableStructure.createFieldAccessor(fieldName);
			RfcFieldDataType type = this.dataTableStructure.getFieldType(accessor);
			// Fields of other types are dropped, so the field list can be shorter than the row
			// structure.
			if (type.isNumber() || type.isString() || type.isDateTime()) {
				this.fields.add(new FunctionModuleRelationalProviderField(fieldName,
						this.dataTableStructure.getFieldDescription(accessor), type, accessor));
			}
		}
		// Create the info provider
		this.infoProvider = new IObject() {

			@Override
			public String getName() {
				return FunctionModuleRelationalProvider.this.functionName;
			}

			@Override
			public boolean hasAlternativeName() {
				return false;
			}

			@Override
			public String getAlternativeName() {
				return null;
			}

			@Override
			public String getText() {
				return getName();
			}

		};
	}

	public IObject getInfoProvider() {
		return this.infoProvider;
	}

	public Collection getFields() {
		return this.fields;
	}

	public IResultSet getResultSet() {
		// The function runs at most once per instance and its rows are cached, which is why
		// isShareable returns false.
		if (this.result == null) {
			// A non-null return from execute counts as failure, and the result set then wraps
			// null.
			if (this.function.execute() == null) {
				IRfcTable rfcResult;
				if (this.dataTableIsTablesParameter) {
					rfcResult = this.function.getTablesParameters().getTable(this.dataTableName);
				} else {
					rfcResult = this.function.getExportingParameters().getTable(this.dataTableName);
				}
				this.result = new FunctionModuleRelationProviderResultSet(rfcResult);
			} else {
				this.result = new FunctionModuleRelationProviderResultSet(null);
			}

		}
		return this.result;
	}

	@Override
	public boolean isShareable() {
		// Data is requested on a per request basis and is then stored locally.
		// We therefore can't share the same query for different requests.
		return false;
	}
}
