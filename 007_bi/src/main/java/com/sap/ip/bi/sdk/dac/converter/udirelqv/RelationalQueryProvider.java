/*
 * Exposes a relational data source as a query service: it checks whether the configured connection
 * and properties suit relational access, builds the data source, and derives which fields can be
 * output, filtered, grouped or aggregated. The field lists are computed once, on the first call to
 * getFields, which initialization makes, so the group-by and aggregation defaults are in place
 * before any query. Selections and group-by choices are held in fields of this object and passed
 * together to the data source when a result set is requested. If the data source takes positional
 * variables, a variable container is built lazily, and submitted values are written back to the
 * data source through the event listener.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesBase;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.variableprocessor.IExternalVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableContainer;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variableprocessor.IVariableRequestor;
import com.sap.ip.bi.base.application.variableprocessor.variants.VariantContextType;
import com.sap.ip.bi.base.application.variables.IDoubleVariable;
import com.sap.ip.bi.base.application.variables.IIntegerVariable;
import com.sap.ip.bi.base.application.variables.ITextVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.application.variables.samples.DoubleVariable;
import com.sap.ip.bi.base.application.variables.samples.IntegerVariable;
import com.sap.ip.bi.base.application.variables.samples.TextVariable;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.logging.Severity;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IGroupBySupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSupport;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.ConversionUtility;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.DataSourceFactory;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.DateVariable;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.Field;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.IDataSource;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.LocalSelection;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.NamingUtility;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.impl.TimeVariable;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URIllegalArgumentException;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URRuntimeException;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class RelationalQueryProvider extends BaseSystemService
        implements
            IRelationalQuery,
            IGroupBySupport,
            ISelectionSupport,
            ISystemServiceWithVariablesBase,
            IEventListener {
    /**
     * Property that may hold the variable names, separated by VARIABLE_NAMES_DELIMITER, handed to
     * NamingUtility together with VAR_ as the prefix.
     */
    private static final String VARIABLE_NAMES_PARAMETER = "VARIABLE_NAMES";
    private static final String VARIABLE_NAMES_DELIMITER = ";";
    private static final String VARIABLE_NAME_PREFIX = "VAR_";
    /**
     * Maximum text length for the text, date and time variables built in
     * getVariableProcessorInternal.
     */
    private static final int VARIABLE_MAX_LENGTH = 255;

    /**
     * Output fields, null until the first getFields call, then an unmodifiable list that is never
     * rebuilt.
     */
    private List<IField> fieldsAvaialbe;
    private List<IField> filterFields;
    private IDataSource ds;
    /**
     * Candidate group-by fields; stays null unless the data source supports group-by.
     */
    private Set<IField> allGroupByFields = null;
    /**
     * Current group-by choice passed to the data source; the setters replace its contents rather
     * than the list itself.
     */
    private final List<IField> groupByFields = new ArrayList<>();
    private Set<IField> allAggregateableFields = null;
    private final List<IField> aggregationFields = new ArrayList<>();
    /**
     * Per-field filter values; a null value marks a selection whose components could not be
     * converted, which makes getResultSet skip the data source query.
     */
    private final Map<IField, ArrayList> selection = new HashMap<>();
    private IVariableContainer variableProcessor = null;
    /**
     * Variable names by position, with index 0 for data source variable 1; set in initialization
     * only when the data source offers variables.
     */
    private List<String> variableNames = null;

    private final IEventSourceHelper eventSourceHelper;

    public RelationalQueryProvider(IServiceResourceDescription systemDescription,
            ISystemServiceDescription serviceDescription, IApplicationBase application) {

        super(systemDescription, serviceDescription, application);
        // The helper is tied to the application's session anchor and backs all the raiseEvent and
        // listener registration methods below.
        eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(application.getSessionAnchor(), this);
    }

    @Override
    public boolean isApplicable() {
        if (getSystemDescription() == null) {
            return false;
        }
        Object objConnection = getSystemDescription().getConnection();

        if (!(objConnection instanceof IBIConnection)) {
            return false;
        }
        // check for support of relational interface by connection
        IBIConnection biConn = (IBIConnection) objConnection;
        try {
            if (!biConn.supports(IBIConnection.Supports.RELATIONAL)) {
                return false;
            }
            // check for property bag conflict:
            //   - in the relational datasource only one of the following is allowed:
            //      catalog, schema and table
            //      sql string
            Properties propBag = ((IRelationalServiceDescription) getServiceDescription())
                    .getProperties();

            String catalogName = propBag.getProperty("CATALOG");
            String schemaName = propBag.getProperty("SCHEMA");
            String tableName = propBag.getProperty("TABLE");
            String sqlString = propBag.getProperty("SQL_STRING");
            boolean hasCatalog = (catalogName != null && catalogName.length() > 0);
            boolean hasSchema = (schemaName != null && schemaName.length() > 0);
            boolean hasTable = (tableName != null && tableName.length() > 0);
            // Every alternative here requires hasTable, so in effect the result depends only on
            // TABLE being non-empty; CATALOG and SCHEMA alone do not count.
            boolean hasValidMetadata = (hasCatalog && hasSchema && hasTable) || (hasSchema && hasTable)
                    || (hasTable);
            boolean hasSql = (sqlString != null && sqlString.length() > 0);

            // True exactly when hasValidMetadata and hasSql are equal, so the service is rejected
            // when both a table and an SQL string are given, or when neither is. For example TABLE
            // set and SQL_STRING empty gives true and false, and the check passes.
            if ((!hasValidMetadata || hasSql) && (hasValidMetadata || !hasSql)) {
                return false;
            }
        } catch (BIResourceException e) {
            getLoggingLocation().catching(e);
            return false;
        }
        return true;
    }

    @Override
    public void initialization() {

        Object connection = getSystemDescription().getConnection();
        Properties propBag = ((IRelationalServiceDescription) getServiceDescription())
                .getProperties();

        try {
            // The data source is created before getFields, which reads its fields and caches the
            // lists, so this order must be kept.
            this.ds = DataSourceFactory.createDataSource(propBag, connection);
            getFields(); // basic initialization done in first call
            String names = propBag.getProperty(VARIABLE_NAMES_PARAMETER);

            if (this.ds instanceof IDataSource.IVariables) {
                int variableCount = ((IDataSource.IVariables) this.ds).variableCount();

                // Only done for data sources with variables; otherwise variableNames stays null
                // and no variable container is ever built from it.
                this.variableNames = NamingUtility.createListOfNames(variableCount,
                        VARIABLE_NAME_PREFIX, names, VARIABLE_NAMES_DELIMITER);
            }
        } catch (BIResourceException e) {
            getLoggingLocation().catching(e);
            // A data source that cannot be created is fatal for this service, so the resource
            // exception is wrapped in an unchecked one.
            throw new URIllegalArgumentException("Cannot create internal data source", e);
        }
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public IObject getInfoProvider() {

        // Local adapter whose name, alternative name and text all return the data source's display
        // name.
        class Provider implements IObject {
            private final String displayName;

            Provider(String displayName) {
                this.displayName = displayName;
            }

            @Override
            public String getName() {
                return this.displayName;
            }

            @Override
            public boolean hasAlternativeName() {
                return false;
            }

            @Override
            public String getAlternativeName() {
                return getName();
            }

            @Override
            public String getText() {
                return getName();
            }
        }

        return new Provider(this.ds.getDisplayName());
    }

    @Override
    public IResultSet getResultSet() {
        // Calling getFields first makes sure the field lists and the group-by defaults exist
        // before the query.
        Collection<IField> fields = getFields();

        // A failed selection conversion is stored as null; instead of querying with an incomplete
        // filter, a result set is built with no underlying JDBC result.
        if (this.selection.containsValue(null)) {
            return DataSourceFactory.getRelationalResultSet(null, fields);
        }

        ResultSet rs = this.ds.getResultSet(fields, this.aggregationFields, this.groupByFields,
                this.selection);

        return DataSourceFactory.getRelationalResultSet(rs, fields);
    }

    @Override
    public Collection<IField> getFields() {
        // Lazy, one-time build: later calls return the cached unmodifiable list, so fields cannot
        // change after the first call.
        if (this.fieldsAvaialbe == null) {
            List<IField> allDataSourceFields = this.ds.getFields();
            List<IField> fieldsToOutput = new ArrayList<>(allDataSourceFields.size());
            List<IField> fieldsToFilterOn = new ArrayList<>(allDataSourceFields.size());
            Set<IField> keyfigureFields = new HashSet<>(allDataSourceFields.size());
            Set<IField> characteristicFields = new HashSet<>(allDataSourceFields.size());

            for (IField field : allDataSourceFields) {
                Field typedField = (Field) field;

                // A field whose SQL type has no internal value type is excluded from every list
                // and only logged.
                if (typedField.getValueType() != null) {
                    if (typedField.canDisplay()) {
                        fieldsToOutput.add(typedField);
                    }

                    if (typedField.canSelect()) {
                        fieldsToFilterOn.add(typedField);
                    }

                    if (supportsGroupBy()) {
                        if (canBeKeyfigure(typedField)) {
                            keyfigureFields.add(typedField);
                        }

                        if (canBeCharacteristic(typedField)) {
                            characteristicFields.add(typedField);
                        }
                        // A field that is both a characteristic and a key figure (an INTEGER field
                        // not of SQL type BIT, since DOUBLE is never a characteristic) is split:
                        // the original stays a characteristic and a copy becomes the key figure.
                        Collection<IField> duplicates = new HashSet<>(characteristicFields);

                        duplicates.retainAll(keyfigureFields);
                        for (IField originalField : duplicates) {
                            keyfigureFields.remove(originalField);
                            // For a field named QTY the copy gets the database name AGGR_QTY, is
                            // added to the output fields and replaces QTY in the key-figure set.
                            Field kfField = new Field((Field) originalField);

                            kfField.setDbName("AGGR_" + kfField.getName());
                            fieldsToOutput.add(kfField);
                            keyfigureFields.add(kfField);
                        }
                    }
                } else {
                    skipField(typedField);
                }
            }

            this.fieldsAvaialbe = Collections.unmodifiableList(fieldsToOutput);
            this.filterFields = Collections.unmodifiableList(fieldsToFilterOn);
            // By default every candidate is grouped and every key figure aggregated; this runs
            // inside the group-by check because the setters throw otherwise.
            if (supportsGroupBy()) {
                this.allAggregateableFields = Collections.unmodifiableSet(keyfigureFields);
                this.allGroupByFields = Collections.unmodifiableSet(characteristicFields);
                setFieldsForGrouping(this.allGroupByFields);
                setFieldsForAggregation(this.allAggregateableFields);
            }
        }

        return this.fieldsAvaialbe;
    }

    /**
     * Logs the skipped field only when INFO is active, using an entering and exiting pair as the
     * log record.
     */
    private void skipField(IField field) {
        if (getLoggingLocation().isActivated(Severity.INFO)) {
            getLoggingLocation()
                    .entering("skipField"
                            + " : cannot translate the SQL data type to internal type for field "
                            + field.toString());
            getLoggingLocation().exiting();
        }
    }

    /**
     * Every value type except DOUBLE can be grouped on.
     */
    private static boolean canBeCharacteristic(IField field) {
        return field.getValueType() != ValueType.DOUBLE;
    }

    /**
     * DOUBLE fields and INTEGER fields can be aggregated, except an INTEGER whose original JDBC
     * type is Types.BIT; all other types return false.
     */
    private static boolean canBeKeyfigure(IField field) {
        ValueType valueType = field.getValueType();

        if (valueType == ValueType.DOUBLE) {
            return true;
        } else if (valueType == ValueType.INTEGER) {
            int sqlType = ((Field) field).getOriginalType();

            return sqlType != Types.BIT;
        }
        return false;
    }

    @Override
    public String toString() {
        return this.ds.toString();
    }

    @Override
    public boolean supportsGroupBy() {
        return this.ds.supportsGroupBy();
    }

    /**
     * Returns all aggregation candidates, not the subset chosen with setFieldsForAggregation.
     */
    @Override
    public Set<IField> getAggregationFields() {
        assertGroupBySupported();
        return this.allAggregateableFields;
    }

    /**
     * Throws when group-by is unsupported; otherwise replaces the current aggregation list with
     * the given set's elements.
     */
    @Override
    public void setFieldsForAggregation(Set aggregationFields) {
        assertGroupBySupported();
        this.aggregationFields.clear();
        this.aggregationFields.addAll(aggregationFields);
    }

    /**
     * Returns all group-by candidates, not the subset chosen with setFieldsForGrouping.
     */
    @Override
    public Set<IField> getGroupByFields() {
        assertGroupBySupported();
        return this.allGroupByFields;
    }

    @Override
    public void setFieldsForGrouping(Set groupByFields) {
        assertGroupBySupported();
        this.groupByFields.clear();
        this.groupByFields.addAll(groupByFields);
    }

    /**
     * Shared guard for the four group-by accessors; throws an unchecked exception when the data
     * source does not support group-by.
     */
    private void assertGroupBySupported() {
        if (!supportsGroupBy()) {
            throw new URRuntimeException("GroupBy operations are not supported");
        }
    }

    /**
     * Null until getFields has run, which initialization does.
     */
    @Override
    public List<IField> getSelectableFields() {
        return this.filterFields;
    }

    @Override
    public void setSelection(IField field, ISelectionComponent selectionComponent) {
        // Wraps the single component in a one-element list, so both overloads go through the same
        // checks and conversion.
        setSelection(field, Arrays.asList(selectionComponent));
    }

    /**
     * The answer depends only on whether any selectable field exists; the field argument is not
     * consulted.
     */
    @Override
    public boolean supportsMultiComponentSelection(IField field) {
        return !getSelectableFields().isEmpty();
    }

    /**
     * Replaces any earlier selection for the field; an empty list stores an empty list of values.
     */
    @Override
    public void setSelection(IField field, List selectionComponents) {
        // Only fields collected as selectable in getFields are accepted; any other field is
        // rejected with an unchecked exception.
        if (!getSelectableFields().contains(field)) {
            throw new URIllegalArgumentException(
                    "Field " + field.getName() + " cannot be used in a filter");
        }
        if (!supportsMultiComponentSelection(field) && selectionComponents.size() > 1) {
            throw new URIllegalArgumentException(
                    "Field " + field.getName() + " cannot be used in a multi-value filter");
        }
        boolean isBadArgument = false;
        ArrayList<LocalSelection> convertedValues = new ArrayList<>(selectionComponents.size());

        // Each component is converted even after one fails, so every failure gets logged before
        // the field is marked as bad.
        for (Object sc : selectionComponents) {
            try {
                convertedValues.add(LocalSelection.createInstance((ISelectionComponent) sc, field,
                        getApplication()));
            } catch (IllegalArgumentException ex) {
                getLoggingLocation().catching(ex);
                isBadArgument = true;
            }
        }
        // Any failed conversion stores null for the field, which makes getResultSet return a
        // result without querying until this field is set again or removed.
        this.selection.put(field, isBadArgument ? null : convertedValues);
    }

    /**
     * Also clears a null marker left by a failed selection, so the next getResultSet queries the
     * data source again.
     */
    @Override
    public void removeSelection(IField field) {
        this.selection.remove(field);
    }

    @Override
    public IExternalVariableContainer areVariablesAddToExternalContainer() {
        return null;
    }

    /**
     * True only for a data source that offers variables and reports at least one.
     */
    @Override
    public boolean hasVariables() {
        if (this.ds instanceof IDataSource.IVariables) {
            return ((IDataSource.IVariables) this.ds).variableCount() > 0;
        }
        return false;
    }

    @Override
    public IVariableProcessor getVariableProcessorInternal() {
        // Built once; if the container service returns null, nothing is cached and the next call
        // tries again.
        if (this.variableProcessor == null && this.ds instanceof IDataSource.IVariables) {
            this.variableProcessor = IVariableContainer.SERVICE_TYPE
                    .createService(getApplication(), this);

            if (this.variableProcessor != null) {
                IDataSource.IVariables dsv = (IDataSource.IVariables) this.ds;
                int variableCount = dsv.variableCount();

                // Data source variables are numbered from 1 while variableNames is indexed from 0,
                // so variable 1 is named by element 0.
                for (int idx = 1; idx <= variableCount; idx++) {
                    String technicalName = this.variableNames.get(idx - 1);
                    // The technical name doubles as the description, since no separate text is
                    // available.
                    String description = technicalName;
                    ValueType valueType = Field.convertType(dsv.variableGetType(idx));

                    // The SQL type of each variable picks the variable class; date and time values
                    // are kept as text variables and any other type falls back to plain text.
                    if (valueType == ValueType.DOUBLE) {
                        this.variableProcessor.addVariable(new DoubleVariable(
                                this.variableProcessor, technicalName, description, true, true));
                    } else if (valueType == ValueType.INTEGER) {
                        this.variableProcessor.addVariable(new IntegerVariable(
                                this.variableProcessor, technicalName, description, true, true));
                    } else if (valueType == ValueType.STRING) {
                        this.variableProcessor.addVariable(new TextVariable(this.variableProcessor,
                                technicalName, description, true, true, VARIABLE_MAX_LENGTH));
                    } else if (valueType == ValueType.CALENDAR_DAY) {
                        this.variableProcessor.addVariable(new DateVariable(this.variableProcessor,
                                VariableType.TEXT, technicalName, description, true, true,
                                VARIABLE_MAX_LENGTH, getApplication()));
                    } else if (valueType == ValueType.TIMESPAN) {
                        this.variableProcessor.addVariable(new TimeVariable(this.variableProcessor,
                                VariableType.TEXT, technicalName, description, true, true,
                                VARIABLE_MAX_LENGTH, getApplication()));
                    } else {
                        this.variableProcessor.addVariable(new TextVariable(this.variableProcessor,
                                technicalName, description, true, true, VARIABLE_MAX_LENGTH));
                    }
                }
                // Registering only after all variables are added means submission events reach
                // onEvent with the full variable set.
                this.variableProcessor.registerEventListener(IVariableProcessor.VARIABLES_SUBMITTED,
                        this);
            }
        }
        return this.variableProcessor;
    }

    @Override
    public boolean hasVariableInitialState() {
        return false;
    }

    @Override
    public IDomReader getVariableInitialState() {
        return null;
    }

    /**
     * Writes each submitted value to the data source by position, counting from 1 in the
     * container's input variable order, so that order must match the order in which variables were
     * added.
     */
    @Override
    public void onEvent(IEvent event) {
        if (event.getType().equals(IVariableProcessor.VARIABLES_SUBMITTED) && hasVariables()) {
            IDataSource.IVariables dsv = (IDataSource.IVariables) this.ds;

            int idx = 1;

            for (Iterator iter = this.variableProcessor.getInputVariables().iterator(); iter
                    .hasNext();) {
                IProcessorVariable procVariable = (IProcessorVariable) iter.next();
                IVariable varObj = procVariable.getVariable();

                if (varObj instanceof IDoubleVariable) {
                    // Double values go to the data source as Double and integer values as Long.
                    Double value = new Double(((IDoubleVariable) varObj).getValue());

                    dsv.variableSet(idx, value);
                } else if (varObj instanceof IIntegerVariable) {
                    Long value = new Long(((IIntegerVariable) varObj).getValue());

                    dsv.variableSet(idx, value);
                } else if (varObj instanceof ITextVariable) {
                    String text = ((ITextVariable) varObj).getValue();

                    // Date and time variables hold text, so they are tested inside the text branch
                    // and converted to GMT values before being set.
                    if (varObj instanceof DateVariable) {
                        dsv.variableSet(idx,
                                ConversionUtility.getGmtDate(text, this.getApplication()));
                    } else if (varObj instanceof TimeVariable) {
                        dsv.variableSet(idx,
                                ConversionUtility.getGmtTime(text, this.getApplication()));
                    } else {
                        dsv.variableSet(idx, text);
                    }
                } else {
                    // Any other variable kind is passed as its raw input string.
                    String text = procVariable.getInputString();

                    dsv.variableSet(idx, text);
                }
                ++idx;
            }
            // Tells listeners on this provider that the submitted values have been applied to the
            // data source.
            raiseEvent(IVariableRequestor.VARIABLES_SUBMIT_PROCESSED);
        }
    }

    /**
     * This and the following event methods delegate to the helper created in the constructor, so
     * events and registrations are scoped to the application's session anchor.
     */
    @Override
    public void raiseEvent(IEvent event) {
        this.eventSourceHelper.raiseEvent(event);
    }

    @Override
    public void raiseEvent(EventType eventType) {
        this.eventSourceHelper.raiseEvent(eventType);
    }

    @Override
    public void raiseEvent(EventType eventType, Object data) {
        this.eventSourceHelper.raiseEvent(eventType, data);
    }

    @Override
    public void registerEventListener(EventType eventType, IEventListener listener) {
        this.eventSourceHelper.registerEventListener(eventType, listener);
    }

    @Override
    public void unregisterEventListener(EventType eventType, IEventListener listener) {
        this.eventSourceHelper.unregisterEventListener(eventType, listener);
    }

    @Override
    public EventRegistrationEnumeration getEventRegistrations() {
        return this.eventSourceHelper.getEventRegistrations();
    }

    /**
     * No default variant context name or type is offered; both getters return null.
     */
    @Override
    public String getDefaultVariableVariantContextName() {
        return null;
    }

    @Override
    public VariantContextType getDefaultVariableVariantContextType() {
        return null;
    }
}
