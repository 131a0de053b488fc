/*
 * Reads analytic data through stored procedure calls that the given SQL executor runs for the
 * given service. loadAnalytic fetches the JSON of one named analytic and wraps it in a new
 * analytic service object bound to this connector. getAnalyticItems lists the stored items as
 * identifier and title pairs. Both methods close their result set and statement after reading.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.lumira.ILumiraAnalytic;
import com.sap.ip.bi.bics.lumira.ILumiraAnalyticServiceDescription;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.ArrayList;
import java.util.List;

public class LumiraConnector
{

    private final IBAESqlExecutor executor;
    private final IService service;

    public LumiraConnector(IService service, IBAESqlExecutor executor)
    {
        this.service = service;
        this.executor = executor;
    }

    public ILumiraAnalytic loadAnalytic(String selectionObjectName)
    {
        String json = null;
        // The name is embedded as a quoted SQL literal, so its single quotes are doubled first;
        // the two trailing question marks are passed in the statement text as they are.
        String getHanalytic = "call _SYS_BIC.\"sap.bihana.launchpad.db.havana_procedures/HAVANA_GET_HANALYTIC_DATA\" ('" + escapeSqlLiteral(selectionObjectName) + "', ?,?)";
        IBAESqlResultSet rs = executor.executeSQLStatement(getHanalytic, service);
        // Only the first row is read; if there is no row, json stays null and the analytic is
        // still created and given that null.
        if (rs.next())
        {
            json = rs.getString("CDATA");
        }

        rs.closeResultSetAndStatement();

        // The description is built for the same service, and the new analytic receives the
        // service's application and this connector.
        ILumiraAnalyticServiceDescription analyticServiceDesc = ILumiraAnalytic.SERVICE_TYPE.createServiceDescription(service);
        ILumiraAnalytic analytic = analyticServiceDesc.createService(service.getApplication(), this);
        analytic.setJson(json);
        return analytic;

    }

    public List<LumiraAnalyticItem> getAnalyticItems()
    {
        List<LumiraAnalyticItem> items = new ArrayList<LumiraAnalyticItem>();

        IBAESqlResultSet rs = null;
        try
        {
            rs = executor.executeSQLStatement(
                // @formatter:off
                "call _SYS_BIC.\"sap.bihana.launchpad.db.havana_procedures/HAVANA_ITEM_LIST\" ('all','','','1','1000','0','hanalytic','','','',?,?)",
                // @formatter:on
                service);

            while (rs.next())
            {
                String name = rs.getString("UUID");
                String title = rs.getString("ITEM_NAME");
                items.add(new LumiraAnalyticItem(name, title));
            }
        }
        catch (BAERuntimeException exc)
        {
            String key = exc.getKey();
            // SQL errors return the items read so far, anything else is thrown again
            if (!"SQL".equals(key))
            {
                throw exc;
            }
        }
        finally
        {
            if (rs != null)
            {
                rs.closeResultSetAndStatement();
            }
        }

        return items;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value)
    {
        // For example it's becomes it''s, while null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
