/*
 * Turns a query view into a JSON analytic document, stores it with a stored procedure call and
 * returns a URL that opens the stored item. createAnalytic fills a fixed JSON template by
 * replacing its ## placeholders one at a time: the dataset id from the info provider name, the row
 * and column characteristics, the measure from the first structure, and filters from single-member
 * selections. Each helper takes the current JSON text and returns it with one more placeholder
 * filled. The finished text goes into a SQL call on the JDBC connection of the system description,
 * and the id that call returns is put into the URL.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.lumira;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAEConnection;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public class LumiraService extends BaseSystemService<ILumiraService> implements ILumiraService
{
    public LumiraService()
    {
        super();
    }

    public boolean isApplicable()
    {
        return true;
    }

    public void initialization()
    {

    }

    public boolean isShareable()
    {
        return false;
    }

    public String createAnalytic(IQueryView qv)
    {

        String json = "{"
        // @formatter:off
                + "\"build\": {"
                + "\t\"schemaVersion\": 1,"
                + "\"version\": \"0.6.386\","
                + "\"timestamp\": \"2013/05/07 07:03 AM\""
                + "},"
                + "\"view\": {"
                + "\"datasetId\": \"##DATASET_ID##\""
                + "},"
                + "\"layout\": {"
                + "\"markType\": \"text\","
                + "\"viewMode\":\"nominal\","
                + "\"rows\": [##rows##],"
                + "\"columns\": [##columns##],"
                + "\"values\": [{"
                + "\"entityId\": \"##measure##\","
                + "\"type\": \"sum\""
                + "}],"
                + "\"x\": [##x##],"
                + "\"y\": [##y##]"
                + "}, \"filters\": [##filters##]"
                + "}";
        // @formatter:on

        String provName = qv.getInfoProvider().getName();
        // Only the first slash is changed, so a provider name a/b/c gives the id a:b/c.
        String datasetId = provName.replaceFirst("/", ":");

        json = setDatasetId(datasetId, json, qv);

        IRestrictedModifiableList<IQvCharacteristic> rcs = qv.getAxis(Axis.ROWS).getCharacteristics();
        IRestrictedModifiableList<IQvCharacteristic> ccs = qv.getAxis(Axis.COLUMNS).getCharacteristics();
        String rows = "";
        int rowsCount = rcs.size();
        int colsCount = ccs.size();
        List<IQvCharacteristic> rowChars = new ArrayList<IQvCharacteristic>();
        // Walks the axis backwards, skipping structures, and the reverse below restores axis
        // order; for the axis A, S, B, where S is a structure, rowChars ends as A, B.
        for (int i = rowsCount - 1; i >= 0; i--)
        {
            IQvCharacteristic c = rcs.get(i);
            if (!(c instanceof IQvStructure))
            {
                rowChars.add(c);
            }
        }
        Collections.reverse(rowChars);
        List<IQvCharacteristic> colChars = new ArrayList<IQvCharacteristic>();
        for (int i = colsCount - 1; i >= 0; i--)
        {
            IQvCharacteristic c = ccs.get(i);
            if (!(c instanceof IQvStructure))
            {
                colChars.add(c);
            }
        }
        Collections.reverse(colChars);

        // Every row characteristic except the last goes into rows, and the last becomes y. For A,
        // B, C: i=0 adds A and a comma, i=1 adds B with no comma because 1 equals size minus 2, so
        // rows is A,B and y is C. With only one characteristic, rows stays empty.
        for (int i = 0; i < rowChars.size() - 1; i++)
        {
            String cjson = characteristicToJson(rowChars.get(i));
            rows += cjson;
            if (i != rowChars.size() - 2)
            {
                rows += ",";
            }
        }

        // quoteReplacement is needed because replaceFirst treats backslashes and dollar signs in
        // the replacement as escapes and group references, and escapeJson can produce backslashes.
        json = json.replaceFirst("##rows##", Matcher.quoteReplacement(rows));
        // set x and y
        if (!rowChars.isEmpty())
        {
            // The last row characteristic becomes the single y entry.
            IQvCharacteristic last = rowChars.get(rowChars.size() - 1);
            json = json.replaceFirst("##y##", Matcher.quoteReplacement(characteristicToJson(last)));
        }
        else
        {
            // With no row characteristics, y becomes an empty array.
            json = json.replaceFirst("##y##", "");
        }

        String columns = "";
        int columnsCount = colChars.size();
        // Built the same way as rows, with the last column characteristic moved to x.
        for (int i = 0; i < colChars.size() - 1; i++)
        {
            String cjson = characteristicToJson(colChars.get(i));
            columns += cjson;
            if (i != columnsCount - 2)
            {
                columns += ",";
            }
        }

        json = json.replaceFirst("##columns##", Matcher.quoteReplacement(columns));
        if (!colChars.isEmpty())
        {
            IQvCharacteristic last = colChars.get(colChars.size() - 1);
            json = json.replaceFirst("##x##", Matcher.quoteReplacement(characteristicToJson(last)));
        }
        else
        {
            json = json.replaceFirst("##x##", "");
        }

        // setMeasure reads structure 0 of the view, so the view needs at least one structure with
        // at least one member here.
        json = setMeasure(qv, json);
        json = setFilter(qv, json);

        // The cast expects the system description's connection to be a BAEConnection; any other
        // type throws ClassCastException.
        BAEConnection connection = (BAEConnection) getSystemDescription().getConnection();

        String title = qv.getText() + " Havana";
        // Every value goes in as a SQL string literal with its quotes doubled, including the whole
        // JSON text. The dataset id is the first argument and, with _Analytic appended, the
        // second.
        String sqlCall = "call _SYS_BIC.\"sap.bihana.launchpad.db.havana_procedures/HAVANA_SAVE_HANALYTIC\" ('" + escapeSqlLiteral(datasetId) + "', '" + escapeSqlLiteral(datasetId) + "_Analytic', '"
                + escapeSqlLiteral(title) + "','" + escapeSqlLiteral(json) + "', ?,?)";

        // Kept when the call fails, because the SQLException is only printed; the URL is then
        // built with this text as the item id.
        String guid = "ERROR";

        CallableStatement callableStatement = null;
        try
        {
            callableStatement = connection.getJDBCConnection().prepareCall(sqlCall);
            // Indexes 1 and 2 are the two question marks, the only parameters in the call text;
            // only the first out value is read, as the item id.
            callableStatement.registerOutParameter(1, Types.VARCHAR);
            callableStatement.registerOutParameter(2, Types.VARCHAR);
            callableStatement.execute();
            guid = callableStatement.getString(1);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (callableStatement != null)
            {
                try
                {
                    callableStatement.close();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
        }

        String baseLumiraURL = connection.getBaseLumiraURL();
        return baseLumiraURL + "?itemId=" + guid + "&type=HANALYTIC&initialMode=View";

    }

    private String setMeasure(IQueryView qv, String json)
    {
        IComponentList selection = qv.getStructure(0).getSelectionState();
        // A single selected member of structure 0 is the measure; otherwise the first member of
        // its member list is used. Either way the entity id is ENTITY_ID_ followed by the escaped
        // member name.
        if (selection.isSingleMemberSelection())
        {
            json = json.replaceFirst("##measure##", Matcher.quoteReplacement("ENTITY_ID_" + escapeJson(selection.getSingleMember().getName())));
        }
        else
        {
            json = json.replaceFirst("##measure##", Matcher.quoteReplacement("ENTITY_ID_" + escapeJson(qv.getStructure(0).getMembers().get(0).getName())));
        }

        return json;
    }

    private String setFilter(IQueryView qv, String json)
    {

        // one entry per characteristic restricted to single members:
        // {"type": "filter", "entityId": "ENTITY_ID_<name>", "answers": [{"function": "IN", "arguments": [...]}], "groupId": null}

        String filter = "";
        // A characteristic adds one filter object followed by a comma only when it supports a
        // selection state and has only single members selected; all others add nothing.
        IUnmodifiableList<? extends IQvCharacteristic> allChars = qv.getCharacteristicsExt();
        Iterator iterator = allChars.iterator();
        while (iterator.hasNext())
        {
            // Reset for each characteristic, so the comma at the end of the loop body follows only
            // an object written for this characteristic.
            boolean filtersFound = false;// only then append ","
            ICharacteristic c = (IQvCharacteristic) iterator.next();
            if (!c.supportsSelectionState())
            {
                continue;
            }
            IComponentList state = c.getSelectionState();
            if (state.isOnlySingleMembersSelection(false))
            {
                filter += "{\"type\": \"filter\",\"entityId\": \"ENTITY_ID_" + escapeJson(c.getName()) + "\",\"answers\": [{\"function\": \"IN\",\"arguments\":[";

                List<IInfoObjectMember> singleMembers = state.getSingleMembers();
                for (int i = 0; i < singleMembers.size(); i++)
                {
                    IInfoObjectMember member = singleMembers.get(i);
                    IInfoObject infoObject = member.getInfoObject();
                    ValueType valueType = infoObject.getMemberNameValueType();
                    // INTEGER member names are written as bare JSON numbers, all others as
                    // escaped, quoted strings; members 1 and 2 of an INTEGER characteristic X give
                    // the arguments [1,2 ].
                    if (valueType == ValueType.INTEGER)
                    {
                        filter += member.getName();
                    }
                    else
                    {
                        filter += "\"" + escapeJson(member.getName()) + "\"";
                    }

                    if (i != singleMembers.size() - 1)
                    {
                        filter += ",";
                    }
                    filtersFound = true;
                }

                if (filtersFound)
                {
                    // close curly brackets
                    filter += " ]}],\"groupId\": null}";
                }
            }

            if (filtersFound)
            {
                filter += ",";
            }
        }

        // Every object was followed by a comma, so the last character is dropped, leaving objects
        // A and B as A,B; with no filters the text stays empty and so does the filters array.
        if (!filter.isEmpty())
        {
            filter = filter.substring(0, filter.length() - 1);
        }
        json = json.replaceFirst("##filters##", Matcher.quoteReplacement(filter));

        return json;
    }

    private String setDatasetId(String datasetId, String json, IQueryView qv)
    {
        json = json.replaceFirst("##DATASET_ID##", Matcher.quoteReplacement(escapeJson(datasetId)));
        return json;
    }

    private String characteristicToJson(IObject obj)
    {
        // Builds the one-key object used in rows, columns, x and y; the name C gives {"entityId":
        // "ENTITY_ID_C"}.
        return "{\"entityId\": \"ENTITY_ID_" + escapeJson(obj.getName()) + "\"}";
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    // escapes backslashes and double quotes so the value stays inside its JSON string
    private static String escapeJson(String value)
    {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
