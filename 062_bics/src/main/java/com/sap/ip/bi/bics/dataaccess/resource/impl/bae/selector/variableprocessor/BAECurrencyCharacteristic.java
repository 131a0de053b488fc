/*
 * Supplies members for a currency characteristic used by unit/currency variables, loaded by one
 * SQL query against currency tables in the default schema. readMembers replaces the member list
 * with each currency key of the session client and its long text in the session language. It
 * throws when no schema is set and only logs when no currency is found.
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

public class BAECurrencyCharacteristic extends BAEUnitCurrencyVariableCharacteristic implements IProviderCharacteristic, IProviderMemberAccessSupport {

    public BAECurrencyCharacteristic(BAESelectionObject baeSelectionObject, BAEUnitCurrencyVariable baeCurrencyVariable) {
        super(baeSelectionObject, baeCurrencyVariable);
    }

    @Override
    protected void readMembers() 
    {
        // The list is replaced before the schema check, so earlier members are dropped even when
        // the call then throws.
        unitCurrencyMembers = new ModifiableList();
        if( defaultSchema != null && !defaultSchema.isEmpty()) {
            // Reads up to 50000 distinct rows. The outer join keeps currencies without a text in
            // the session language, leaving LTEXT null. Client and language come from the session
            // context, so unset session values give an empty result. KTEXT is selected but not
            // read.
            String stmt = "SELECT TOP 50000 distinct M.WAERS as WAERS, T.LTEXT as LTEXT, T.KTEXT as KTEXT FROM " + defaultSchema + ".TCURC as M left outer join " + defaultSchema + ".TCURT as T on ( M.WAERS = T.WAERS and M.MANDT = T.MANDT and T.SPRAS = " +
                "(SELECT SESSION_CONTEXT( 'LOCALE_SAP' ) FROM DUMMY) ) " +
                "where M.MANDT = (SELECT SESSION_CONTEXT( 'CLIENT' ) FROM DUMMY)";
            IBAESqlResultSet sqlResultSet = selector.getConnection().executeSQLStatement(stmt, SQLStatementPurpose.READ_CURRENCIES, selector);
            while (sqlResultSet.next()) {
                String lkey = sqlResultSet.getString("WAERS");
                String ltext = sqlResultSet.getString("LTEXT");
                unitCurrencyMembers.add(new BAEQvCharacteristicMember(this, lkey, ltext));
            }
            // An empty result is not treated as an error; it is only logged.
            if( unitCurrencyMembers.isEmpty() ) {
                BAELogger.logInfoMessage( getSelectionObject(), "EMPTY_MESSAGE", "No currencies found. Check that CLIENT and LOCALE_SAP session properties of the executing user are set." );
            }
        } else { 
            // A null or empty schema fails here, after the member list has already been reset to
            // empty.
            throw new IllegalStateException("No schema for currency conversion defined");
        }
    }

}
