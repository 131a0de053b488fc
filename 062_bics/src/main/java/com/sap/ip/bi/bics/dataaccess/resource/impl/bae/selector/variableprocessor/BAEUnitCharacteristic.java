/*
 * Loads the units of measure that can be chosen for unit conversion and turns each into a member
 * with a key, a commercial display name and a description. readMembers builds and runs one SQL
 * query against the unit tables of the configured schema on every call, replacing the member list,
 * and fails when no schema is configured.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;

/**
 * Custom unit of measure characteristic to support unit of measure conversion.
 */
public class BAEUnitCharacteristic extends BAEUnitCurrencyVariableCharacteristic implements IProviderCharacteristic,
        IProviderMemberAccessSupport {

    public BAEUnitCharacteristic(BAESelectionObject baeSelectionObject, BAEUnitCurrencyVariable baeCurrencyVariable) {
        super(baeSelectionObject, baeCurrencyVariable);
    }

    @Override
    protected void readMembers() {
        // A new list on every call, so earlier members are discarded rather than merged.
        unitCurrencyMembers = new ModifiableList();
        // The schema name is concatenated into the statement text, so it must be set and
        // non-empty; otherwise IllegalStateException is thrown before any database access.
        if (defaultSchema != null && !defaultSchema.isEmpty()) {
            // units with their texts in the session language
            String stmt = "SELECT TOP 50000 distinct  M.MSEHI as \"UnitOfMeasure\", "
                    + "T.MSEH3 as \"UnitOfMeasureCommercialName\" , T.MSEHL as \"Description\" FROM " + defaultSchema + ".T006 as M "
                    + "left outer join " + defaultSchema
                    + ".T006A as T  on ( M.MSEHI = T.MSEHI and M.MANDT = T.MANDT and "
                    + "T.SPRAS = (SELECT SESSION_CONTEXT( 'LOCALE_SAP' ) FROM DUMMY) ) "
                    + "where M.MANDT = (SELECT SESSION_CONTEXT( 'CLIENT' ) FROM DUMMY)";
            // The left outer join keeps units that have no text in the session language; for
            // those, commercial name and description come back null. Only rows of the session's
            // client are read, at most 50000 distinct rows.
            IBAESqlResultSet sqlResultSet =
                    selector
                            .getConnection()
                            .executeSQLStatement(stmt, SQLStatementPurpose.READ_UNITS, selector);
            while (sqlResultSet.next()) {
                String key = sqlResultSet.getString("UnitOfMeasure");
                String displayKey = sqlResultSet.getString("UnitOfMeasureCommercialName");
                String text = sqlResultSet.getString("Description");
                unitCurrencyMembers.add(new BAEQvCharacteristicMember(this, key, displayKey, text));
            }
            // An empty result is logged, not thrown, and leaves the member list empty.
            if (unitCurrencyMembers.isEmpty()) {
                BAELogger.logInfoMessage(getSelectionObject(), "EMPTY_MESSAGE",
                        "No units found. Check that CLIENT and LOCALE_SAP session properties of the executing user are set.");
            }
        } else {
            throw new IllegalStateException("No schema for unit conversion defined");
        }
    }
}
