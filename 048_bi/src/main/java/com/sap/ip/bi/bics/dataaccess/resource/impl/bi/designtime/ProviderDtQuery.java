/*
 * Loads one query definition from the backend through the BICS_DT_GET_QUERY_DEF RFC function and
 * turns the result into axes, a cube, characteristics grouped into dimensions, up to two
 * structures, data cells and variables. The constructor runs initialize once. initialize executes
 * the function, rejects failures, wraps the exporting parameters in a QueryDefinitionAccessor, and
 * then builds each part in a fixed order because later steps read what earlier ones set. The
 * getters call initialize again, but after construction it returns at its guard, so they only hand
 * out the cached objects. destroy releases most of these objects without clearing the initialized
 * flag.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtQuery;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.exceptions.BicsDtResourceNotAuthorizedException;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.exceptions.BicsDtResourceNotFoundException;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariable;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtQueryDimension;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable.ProviderDtVariable;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ProviderDtQuery implements IProviderDtQuery {
    /**
     * Sent to the backend as I_READ_HIERARCHIES and exposed to the package through
     * areHierarchiesRead.
     */
    private final boolean readHierarchies;
    private final boolean readMembers;
    private QueryDefinitionAccessor queryDefinitionAccessor;
    private final String name;
    private final IRfcProxy rfcProxy;
    /**
     * Set once the backend call has passed its checks; it keeps initialize from rebuilding the
     * definition on the many getter calls.
     */
    private boolean initialized;
    private IRfcStructure queryProperties;
    private ProviderDtCube cube;
    private List<ProviderDtQueryDimension> dimensions;
    private List<ProviderDtCharacteristicBase> characteristics;
    private ProviderDtStructure structure1;
    private ProviderDtStructure structure2;
    private List<ProviderDtDataCell> dataCells;
    private List<ProviderDtVariable> variables;
    private ProviderDtAxis[] axes;

    ProviderDtQuery(String name, IRfcProxy rfcProxy, final boolean readHierarchies, final boolean readMembers) {
        this.name = name;
        this.rfcProxy = rfcProxy;
        this.readHierarchies = readHierarchies;
        this.readMembers = readMembers;
        // Loading is eager, so a missing or unauthorized query fails construction with an
        // exception instead of surfacing later in a getter.
        initialize();
    }

    private void initialize() {
        if (initialized)
            return;

        IRfcFunction rfcFunction = createGetQueryDefinitionFunction();
        // execute returns a non-null message when the call itself fails; that is treated as a
        // programming error, separate from the not-found and not-authorized flags checked next.
        String exception = rfcFunction.execute();
        if (exception != null)
            throw new BicsProgrammErrorException(exception);
        IRfcStructure exportingParameters = rfcFunction.getExportingParameters();

        // Not-found is checked before not-authorized, so a result that sets both flags is reported
        // as not found.
        if (exportingParameters.getBoolean("E_NOT_FOUND"))
            throw new BicsDtResourceNotFoundException("QueryNotFound", new Object[] { name });

        if (exportingParameters.getBoolean("E_NOT_AUTHORIZED"))
            throw new BicsDtResourceNotAuthorizedException("QueryNotAuthorized", new Object[] { name });

        initialized = true;

        queryDefinitionAccessor = new QueryDefinitionAccessor(exportingParameters);
        queryProperties = exportingParameters.getStructure("E_S_QUERY_PROPERTIES");

        // The axes read their structures from the accessor, so this call must follow the
        // accessor's creation. The cube must exist before createCharacteristics because the
        // dimensions are built with getCube().
        createAxes();
        if (cube == null) {
            String cubeName = queryProperties.getString("INFOPROVIDER_NAME");
            String cubeText = queryProperties.getString("INFOPROVIDER_TEXT");
            cube = new ProviderDtCube(cubeName, cubeText);
        }
        createCharacteristics(exportingParameters.getTable("E_T_CHARACTERISTICS"));
        IRfcTable dataCellDetails = null;
        // Data cell details are optional: the table is read only when the function's table
        // parameters contain it, and otherwise the cells get no details.
        if (rfcFunction.getTablesParameters().hasField("E_T_DATA_CELL_DETAILS"))
            dataCellDetails = rfcFunction.getTablesParameters().getTable("E_T_DATA_CELL_DETAILS");
        createDataCells(rfcFunction.getTablesParameters().getTable("E_T_DATA_CELLS"), dataCellDetails);
        createVariables(exportingParameters.getTable("E_T_VARIABLES"));
        // Runs last, after characteristics, data cells and variables exist, and passes the whole
        // query to the accessor.
        queryDefinitionAccessor.fillMemberCache(this);
    }

    private void createAxes() {
        // One slot per Axis constant, indexed by Axis.getIndex(); getAxis reads the same array by
        // the same index.
        axes = new ProviderDtAxis[3];
        for (Axis name : Axis.getAllConstants())
            axes[name.getIndex()] = new ProviderDtAxis(this, name, queryDefinitionAccessor.getAxisStructure(name));
    }

    private IRfcFunction createGetQueryDefinitionFunction() {
        IRfcFunction rfcFunction = rfcProxy.createFunctionWithGracefulFailure("BICS_DT_GET_QUERY_DEF");
        IRfcStructure importingParameters = rfcFunction.getImportingParameters();
        importingParameters.set("I_NAME", name);
        importingParameters.set("I_READ_HIERARCHIES", readHierarchies);
        // I_READ_MEMBERS is set only when the function's interface declares it; otherwise the
        // readMembers flag is not sent.
        if (importingParameters.hasField("I_READ_MEMBERS"))
            importingParameters.set("I_READ_MEMBERS", readMembers);
        return rfcFunction;
    }

    private void createDataCells(IRfcTable dataCellTable, IRfcTable dataCellDetails) {
        dataCells = new ArrayList<>(dataCellTable.size());

        dataCellTable.beforeFirstRow();
        while (dataCellTable.nextRow()) {
            // Each detail row is matched to its cell through the ID field of the cell's row.
            ProviderDtDataCell dataCell = new ProviderDtDataCell(this, dataCellTable.getTableRow());
            if (dataCellDetails != null)
                dataCell.setDetails(dataCellDetails.getTableRowByFieldValue("ID", dataCellTable.getTableRow().getInt("ID")));
            dataCells.add(dataCell);
        }
    }

    private void createCharacteristics(IRfcTable characteristicTable) {
        characteristicTable.beforeFirstRow();
        IRfcTable attributesTable = queryDefinitionAccessor.getAttributesTable();
        // The attributes table is placed on its first row once, and the same table is then handed
        // to each characteristic's setupAttributes in table order.
        attributesTable.firstRow();

        characteristics = new ArrayList<>(characteristicTable.size());
        Map<String, List<ProviderDtCharacteristic>> dimensionCharacteristicMap = new HashMap<>(characteristicTable.size());
        while (characteristicTable.nextRow()) {
            IRfcStructure metaData = characteristicTable.getTableRow();
            // Structure rows never join a dimension. The row whose ID equals 2000000908 becomes
            // structure1 and any other structure row becomes structure2. A later structure row
            // replaces the earlier one in its field, but both stay in the characteristics list.
            if (metaData.getBoolean("IS_STRUCTURE")) {
                if (metaData.getInt("ID") == 2000000908) {
                    structure1 = new ProviderDtStructure(this, metaData);
                    characteristics.add(structure1);
                } else {
                    structure2 = new ProviderDtStructure(this, metaData);
                    characteristics.add(structure2);
                }
            } else {
                ProviderDtCharacteristic characteristic = new ProviderDtCharacteristic(this, metaData);
                // Other characteristics are grouped by their DIMENSION value: the first member of
                // a dimension creates its list, and later members are appended in table order.
                String dimensionName = metaData.getString("DIMENSION");
                if (!dimensionCharacteristicMap.containsKey(dimensionName))
                    dimensionCharacteristicMap.put(dimensionName, new ArrayList<ProviderDtCharacteristic>(characteristicTable.size()));
                dimensionCharacteristicMap.get(dimensionName).add(characteristic);
                characteristic.setupAttributes(attributesTable);
                characteristics.add(characteristic);
            }
        }
        // The keys come from a HashMap, so the resulting dimension order does not follow the
        // characteristic table.
        createDimensions(dimensionCharacteristicMap);
    }

    private void createDimensions(Map<String, List<ProviderDtCharacteristic>> dimensionCharacteristicMap) {
        dimensions = new ArrayList<>(dimensionCharacteristicMap.size());
        IRfcTable dimensionsTable = queryDefinitionAccessor.getDimensionTable();
        // With a dimension table, each dimension gets its metadata row, looked up by NAME; without
        // one, the dimension is built from its name alone.
        if (dimensionsTable != null) {
            for (String dimensionName : dimensionCharacteristicMap.keySet()) {
                IRfcTableRow metaData = dimensionsTable.getTableRowByFieldValue("NAME", dimensionName);
                dimensions.add(new ProviderDtQueryDimension(new ProviderDtDimension(getCube(), metaData),
                    dimensionCharacteristicMap.get(dimensionName)));
            }
        } else {
            for (String dimensionName : dimensionCharacteristicMap.keySet())
                dimensions.add(new ProviderDtQueryDimension(new ProviderDtDimension(getCube(), dimensionName),
                    dimensionCharacteristicMap.get(dimensionName)));
        }
    }

    private void createVariables(IRfcTable variablesTable) {
        // An empty table leaves variables null, so getVariables returns null rather than an empty
        // list for a query without variables.
        if (variablesTable.isEmpty())
            return;
        variablesTable.beforeFirstRow();
        variables = new ArrayList<>(variablesTable.size());
        while (variablesTable.nextRow())
            variables.add(ProviderDtVariable.createVariable(this, variablesTable.getTableRow()));
    }

    boolean areHierarchiesRead() {
        return this.readHierarchies;
    }

    public QueryDefinitionAccessor getDefinitionAccessor() {
        return queryDefinitionAccessor;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        initialize();
        return queryProperties.getString("QUERY_TEXT");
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
    public ProviderDtCube getCube() {
        return cube;
    }

    @Override
    public Date getDueDate() {
        initialize();
        return queryProperties.getCalendarDay("DUEDATE");
    }

    @Override
    public Date getCreatedOn() {
        initialize();
        // Creation and change timestamps combine a calendar day and a time span through
        // RsbolConverter.getDate.
        return RsbolConverter.getDate(queryProperties.getCalendarDay("QUERY_CREATION_DATE"), queryProperties.getTimeSpan("QUERY_CREATION_TIME"));
    }

    @Override
    public String getCreatedBy() {
        initialize();
        return queryProperties.getString("QUERY_CREATED_BY");
    }

    @Override
    public Date getUpdatedOn() {
        initialize();
        return RsbolConverter.getDate(queryProperties.getCalendarDay("QUERY_CHANGE_DATE"), queryProperties.getTimeSpan("QUERY_CHANGE_TIME"));
    }

    @Override
    public String getUpdatedBy() {
        initialize();
        return queryProperties.getString("QUERY_CHANGED_BY");
    }

    @Override
    public Properties getProperties() {
        initialize();
        Properties properties = new Properties();
        // A new Properties object is filled on each call; QUERY_TRANSIENT is stored as the text
        // true or false.
        properties.put("COMPUID", queryProperties.getString("COMPUID"));
        properties.put("GENUNIID", queryProperties.getString("GENUNIID"));
        properties.put("CURKZ", queryProperties.getString("CURKZ"));
        properties.put("PERIV", queryProperties.getString("PERIV"));
        properties.put("QUERY_TRANSIENT", Boolean.toString(queryProperties.getBoolean("QUERY_TRANSIENT")));
        return properties;
    }

    @Override
    public ProviderDtAxis getAxis(Axis name) {
        initialize();
        return axes[name.getIndex()];
    }

    @Override
    public List<ProviderDtVariable> getVariables() {
        initialize();
        return variables;
    }

    public IProviderDtVariable getVariable(String variableName) {
        // getVariables also passes the initialization guard. The loop returns the first variable
        // whose name equals the argument, or null when none matches or the query has no variables.
        if (getVariables() != null) {
            for (IProviderDtVariable variable : variables) {
                if (variable.getName().equals(variableName)) {
                    return variable;
                }
            }
        }
        return null;
    }

    @Override
    public List<ProviderDtQueryDimension> getDimensions() {
        initialize();
        return dimensions;
    }

    ProviderDtQueryDimension getDimension(final String name) {
        // Linear search that returns the first dimension with the given name, or null.
        getDimensions();
        for (ProviderDtQueryDimension dimension : dimensions) {
            if (dimension.getName().equals(name))
                return dimension;
        }
        return null;
    }

    @Override
    public List<ProviderDtCharacteristicBase> getCharacteristics() {
        initialize();
        return characteristics;
    }

    ProviderDtCharacteristicBase getCharacteristic(int id) {
        // Matches on the numeric id; structures take part too, since they sit in the same list.
        getCharacteristics();
        for (ProviderDtCharacteristicBase characteristic : characteristics) {
            if (characteristic.getId() == id)
                return characteristic;
        }
        return null;
    }

    @Override
    public List<ProviderDtStructure> getStructures() {
        initialize();
        // Structures come back in the order structure1, structure2. Each call builds a new result:
        // a singleton when only structure1 exists, and an empty list when neither exists.
        if (structure2 != null) {
            List<ProviderDtStructure> structures = new ArrayList<>(2);
            structures.add(structure1);
            structures.add(structure2);
            return structures;
        } else if (structure1 != null)
            return Collections.singletonList(structure1);
        else
            return Collections.emptyList();
    }

    ProviderDtStructure getStructure(int index) {
        // Index 0 maps to structure1 and 1 to structure2; any other index, or an unset structure,
        // yields null. Unlike the public getters, this does not call initialize.
        if (index == 0)
            return structure1;
        else if (index == 1)
            return structure2;
        else
            return null;
    }

    @Override
    public List<String> getSelectionStateSorting() {
        // Returns null when the accessor has no sorting table; otherwise it returns one string per
        // row, in table order.
        IRfcTable sortingTable = queryDefinitionAccessor.getSelectionStateSortingTable();
        if (sortingTable != null) {
            sortingTable.beforeFirstRow();
            List<String> result = new ArrayList<>(sortingTable.size());
            while (sortingTable.nextRow())
                result.add(sortingTable.getString(""));
            return result;
        }
        return null;
    }

    @Override
    public List<ProviderDtDataCell> getDataCells() {
        initialize();
        return dataCells;
    }

    @Override
    public void destroy() {
        // Each characteristic is destroyed before the list is cleared, while the other parts are
        // only dropped. Because initialized stays true, getters for the dropped parts return null
        // afterwards instead of reloading.
        if (characteristics != null) {
            for (ProviderDtCharacteristicBase characteristic : characteristics)
                characteristic.destroy();
            characteristics.clear();
            characteristics = null;
        }
        dataCells = null;
        variables = null;
        cube = null;
        queryDefinitionAccessor = null;
        queryProperties = null;
        structure1 = null;
        structure2 = null;
    }

    @Override
    public String toString() {
        return name;
    }
}
