package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEAggregationMode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAECurrencyUnitDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.IBAEStructureMemberDetails;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset.IProviderCurrencyUnitInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEVariableProcessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.BAEUtil;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.Date;

/**
 * A measure (key figure) built from one row of a measure metadata result set; all fields are read
 * in the constructor except the currency variable, which is looked up on first use.
 */
public class BAEStructureMember implements
        IProviderStructureMember,
        IBAECurrencyUnitDetails,
        IBAEStructureMemberDetails {

    /**
     * default number of decimal places for float types
     */
    private static final int DEFAULT_DECIMAL_PLACES = 2;

    protected String name;

    protected String unique_name;

    protected String text;

    /**
     * structure containing the key figure
     */
    protected final BAEKeyfigureStructure structure;

    /**
     * column name of key figure in fact table
     */
    protected String columnName;

    /**
     * reference to currency unit information for a given key figure.
     * (if the key figure has a currency characteristic attribute as the unit)
     */
    IProviderCurrencyUnitInfo currencyUnitInfo;

    /**
     * Aggregation mode for measure (i.e. is it aggregatable and if, how)
     */
    private final BAEAggregationMode aggMode;

    /**
     * Value type of the measure
     */
    private ValueType valueType;

    /**
     * Numeric precision of the value type of the measure
     * Value -1 if the database delivers no precision
     */
    private int numericPrecision;

    /**
     * Numeric scale of the value type of the measure
     */
    private int numericScale;

    /**
     * Is the measure aggregatable
     */
    private boolean isAggregatable;

    /**
     * Value of the 'fixed currency' value of the measure if this value exists
     */
    private final String fixMeasureString;

    /**
     * Stores the variable representing the value for the currency string variable.
     * Only used for measures with currency fixture, and set the first time
     * it is looked up.
     */
    private BAEVariableBase currencyStringVariable;

    /**
     * Constructs a new <code>BAEStructureMember</code>
     *
     * @param baeSQLResultSet the result set from which the measure is retrieved
     * @param structure       the related structure
     */
    public BAEStructureMember(final IBAESqlResultSet baeSQLResultSet, final BAEKeyfigureStructure structure) {

        this.structure = structure;

        // Some of the properties cannot be fully initialized since they depend on local properties.
        // They will be initialized as soon as needed.

        name = baeSQLResultSet.getString("MEASURE_NAME");

        // The fact-table column name starts out equal to the measure name.
        columnName = name;

        unique_name = baeSQLResultSet.getString("MEASURE_UNIQUE_NAME");

        text = baeSQLResultSet.getString("MEASURE_CAPTION");

        // If the column MEASURE_UNITS contains a value, then this is either the currency string for the measure,
        // or a placeholder for variable containing a currency string. Otherwise it is null.

        // Save the "fix currency" string or variable name.
        // Lookup of the variable is deferred via BAEStructureMember.getCommonUnitString().
        fixMeasureString = baeSQLResultSet.getString("MEASURE_UNITS");

        // Measures are aggregatable unless the database says the opposite.
        isAggregatable = true;

        // The aggregation mode is derived from the raw integer in MEASURE_AGGREGATOR.
        aggMode = new BAEAggregationMode(baeSQLResultSet.getInt("MEASURE_AGGREGATOR"));

        // Override the aggregatable flag again if the field is set to false
        if (baeSQLResultSet.containsColumn("MEASURE_AGGREGATABLE")) {
            final int aggregatable = baeSQLResultSet.getInt("MEASURE_AGGREGATABLE");
            if (aggregatable == 0) {
                isAggregatable = false;
            }
        }

        valueType = BAEUtil.convertSQLTypeToValueType(baeSQLResultSet.getInt("DATA_TYPE"));

        // Fill numeric scale and precision for all value types.
        numericPrecision = baeSQLResultSet.getInt("NUMERIC_PRECISION");
        // wasNull refers to the last value read, so it must follow getInt directly. The -1 keeps a
        // NULL precision apart from a real 0.
        if (baeSQLResultSet.wasNull()) {
            numericPrecision = -1;
        }

        // Scale
        if (getValueType() == ValueType.INTEGER) {
            numericScale = 0;
        } else {
            // First get the scale from the database
            final int numericScaleDB = baeSQLResultSet.getInt("NUMERIC_SCALE");
            if (baeSQLResultSet.wasNull()) {
                // If no scale is delivered we use the DEFAULT_DECIMAL_PLACES value
                numericScale = DEFAULT_DECIMAL_PLACES;
            } else {
                // The scale has to be at least 2
                numericScale = Math.max(numericScaleDB, DEFAULT_DECIMAL_PLACES);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public String getText() {
        return text;
    }

    public String getUniqueName() {
        return unique_name;
    }

    @Override
    public MemberType getType() {
        return MemberType.MEMBER;
    }

    @Override
    public IProviderInfoObject getInfoObject() {
        // The owning structure serves as the info object of every measure.
        return structure;
    }

    // should never be called - return type does not fit for measures
    @Override
    public Date getDate() {
        throw new UnsupportedOperationException();
    }

    // should never be called - return type does not fit for measures
    @Override
    public double getDouble() {
        throw new UnsupportedOperationException();
    }

    // should never be called - return type does not fit for measures
    @Override
    public int getInt() {
        throw new UnsupportedOperationException();
    }

    // should never be called - return type does not fit for measures
    @Override
    public long getTimeSpan() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Update structure member with currency unit information in API representation
     *
     * @param currencyUnit reference to the currency unit information
     */
    public void setCurrencyUnitInformation(final IProviderCurrencyUnitInfo currencyUnit) {
        // Passing null removes the attribute currency, so hasAttributeCurrency returns false
        // again.
        this.currencyUnitInfo = currencyUnit;
    }

    ///////////////////////////////////////////////// IBAECurrencyUnitDetails  ////////////////////////////////////////////////

    @Override
    public IProviderCurrencyUnitInfo getCurrencyUnitInformation() {
        return currencyUnitInfo;
    }

    /**
     * Returns the measure related common unit string. If the measure does not have a currency unit dependency,
     * then an empty string is returned.
     *
     * @return the measure related common unit string
     */
    @Override
    public String getCommonUnitString() {
        String result;

        // There are three cases: no MEASURE_UNITS gives an empty string; a value wrapped in "$$"
        // gives the current value of the matching variable; anything else is returned as the
        // literal currency.
        if (fixMeasureString == null) {
            result = "";
        } else {
            // The two checks may overlap, so the bare string "$$" also counts as a parameter.
            boolean isParameter = fixMeasureString.startsWith("$$") && fixMeasureString.endsWith("$$");
            if (isParameter) {
                // Currency via variable
                if (currencyStringVariable == null) {
                    final BAESelectionObject baeSelector = structure.getSelectionObject();
                    final BAEVariableProcessor processor = (BAEVariableProcessor) baeSelector.getVariableProcessor();
                    currencyStringVariable = processor.findVariableWithParameterName(fixMeasureString);
                }

                if (currencyStringVariable == null) {
                    throw new IllegalStateException("Variable " + fixMeasureString + " for currency string not found"); //NOI18N
                }

                // Only the variable reference is cached, so each call returns the variable's
                // current value.
                result = currencyStringVariable.getValue();
            } else {
                // Fixed currency
                result = fixMeasureString;
            }
        }

        return result;
    }

    /**
     * Returns the value of the currency string variable with the given parameter name.
     * The variable is looked up once and cached afterwards.
     *
     * @param measureType parameter name of the variable
     * @return the value of the currency string variable
     */
    public String getCurrencyStringVariable(final String measureType) {
        // This shares the cached variable with getCommonUnitString. Once either method has set it,
        // the measureType argument is no longer used.
        if (currencyStringVariable == null) {
            final BAESelectionObject baeSelector = structure.getSelectionObject();
            final BAEVariableProcessor processor = (BAEVariableProcessor) baeSelector.getVariableProcessorInternal();
            currencyStringVariable = processor.findVariableWithParameterName(measureType);
        }

        if (currencyStringVariable == null) {
            throw new IllegalStateException("Variable " + fixMeasureString + " for currency string not found"); //NOI18N
        }

        return currencyStringVariable.getValue();
    }


    @Override
    public boolean hasFixCurrency() {
        // True for both a literal currency and a "$$" variable reference.
        return fixMeasureString != null;
    }

    @Override
    public boolean hasAttributeCurrency() {
        // True only after setCurrencyUnitInformation has received a non-null value.
        return currencyUnitInfo != null;
    }

    @Override
    public DataCell.AggregationMode getAggregationMode() {
        return aggMode.getMode();
    }

    @Override
    public ValueType getValueType() {
        return valueType;
    }

    @Override
    public int getNumericPrecision() {
        return numericPrecision;
    }

    @Override
    public int getNumericScale() {
        return numericScale;
    }

    @Override
    public boolean isAggregatable() {
        return isAggregatable;
    }

    /**
     * Set the value type for this measure.
     *
     * @param valueType This will overwrite the valueType set during construction.
     */
    public void setValueType(ValueType valueType) {
        this.valueType = valueType;
    }
}
