/*
 * Turns web console requests and multipart uploads into input structures for backend function
 * calls, and turns their result lists back into JCO tables or RawTables for the pages. Callers
 * share one instance from getInstance, whose public fields hold the last filter and upload values;
 * storeInputParameters and storeUploadParameters write those fields, and checkChangedFilter
 * compares a new request against them. An install request runs createInput for the header fields
 * and createInterfaceList for the setup-file rows. The latter builds a web path from
 * createFileName and merges it with the customizing rows kept in ApplicationContext. The result
 * builders join or sort the returned lists before handing each element to a table helper.
 */
package com.sap.ip.me.webconsole.tables;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2Type;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2TypeList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplType;
import com.sap.ip.me.webconsole.proxy.deviceconfig.BwafdeplTypeList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Get_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Input;
import com.sap.ip.me.webconsole.proxy.logs.BwafinslogType;
import com.sap.ip.me.webconsole.proxy.logs.BwafinslogTypeList;
import com.sap.ip.me.webconsole.proxy.logs.Me_Jsp_Smomo_Logs_Traces_Input;
import com.sap.ip.me.webconsole.proxy.logs.Waf_Installation_Log_Del_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Input;
import com.sap.ip.me.webconsole.proxy.msd.MemsdType;
import com.sap.ip.me.webconsole.proxy.msd.MemsdTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_Cust_InterfaceTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextType;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextTypeList;
import com.sap.ip.me.webconsole.upload.MultipartDecoder;
import com.sap.ip.me.webconsole.util.ApplicationContext;
import com.sap.ip.me.webconsole.util.Parameter;
import com.sap.ip.me.webconsole.util.QueryString;
import com.sap.ip.me.webconsole.util.Sort;
import com.sap.ip.me.webconsole.util.Strings;
import com.sap.ip.me.webconsole.util.WebConsoleInfo;
import com.sap.mw.jco.JCO;

import java.net.InetAddress;
import java.sql.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * This class creates the different tables and cares of all mapping stuff.  
 * 
 */
public class Table 
{
    /**
     * Static self-reference.
     */
    private static final Table INSTANCE = new Table();

    /** 
     * Shared sort helper.
     */
    private static final Sort SORT = Sort.getInstance();

    /**
     * Read once when the singleton is created, so the version stays fixed for the life of the
     * class.
     */
    public String wcVersion = WebConsoleInfo.getVersion(); 
    /**
     * Last filter values taken from a request; storeInputParameters turns missing parameters into
     * empty strings, which lets checkChangedFilter call equals on these fields directly.
     */
    public String inputUser = "";
    public String inputAppl = "";
    public String inputDevice = "";
    /**
     * Raw date text as typed; the date parsers set it back to empty when the text cannot be read
     * as a date.
     */
    public String fromDate = "";
    public String toDate = "";
    public String inputStatus = "";

    /**
     * Upload form values recorded by storeUploadParameters while createInput builds an install
     * request, again with null turned into an empty string.
     */
    public String inputNameSpace = "";
    public String inputVersion = "";
    public String inputBuildNumber = "";
    public String inputText = "";
    public String inputPath ="";

    /**
     * Private constructor for the singleton pattern.
     */
    private Table ()
    {
    }

    /**
     * Provides access to the single instance of this class.
     *
     *@return Table : the singleton instance object.
     */
    public static Table getInstance()
    {
        // Every caller gets the same object, so the public input fields are shared by all callers
        // of this method.
        return INSTANCE;
    }

    /**
     * @param newPath
     */
    public void setInputPath(String newPath)
    {
        inputPath = newPath;
    }
    
    /**
     * Creates the application detail table from four tables.
     * 
     * @param typeList
     * @param custList
     * @param propList
     * @param textList
     * @return application detail table.
     */
    public final JCO.Table applicationsDetail(MemsdTypeList typeList, Memsd_CustTypeList custList,
            Memsd_PropTypeList propList, Memsd_TextTypeList textList)
    {

        /**
         * Creates the application detail table.
         */
        ApplicationDetailTable applDetailTab = new ApplicationDetailTable();
        // The empty table is created first, so callers get a table with the right structure even
        // when nothing is appended.
        JCO.Table resultTable = applDetailTab.create();

        // Rows are appended only when all four lists exist and each holds at least one entry; a
        // single null or empty list returns the empty table.
        if (typeList != null)
        {
            if (custList != null)
            {
                if (propList != null)
                {
                    if (textList != null)
                    {
                        if (((AbstractList) typeList).size() > 0)
                        {
                            if (((AbstractList) custList).size() > 0)
                            {
                                if (((AbstractList) propList).size() > 0)
                                {
                                    if (((AbstractList) textList).size() > 0)
                                    {
                                        // The table returned by append is kept as the result.
                                        resultTable = applDetailTab.append(resultTable, typeList, custList, propList,
                                                textList);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return resultTable;
    }

    /**
     * Sets the information needed to retrieve the list of applications.
     * 
     * @param request
     * @return getapplic_list input for BAPI Me_Jsp_Smomo_Msd_Getlist.
     */
    public final Me_Jsp_Smomo_Msd_Getlist_Input setApplSelectParameters(HttpServletRequest request)
    {

        // All four lists are always created and set on the input, so the call receives empty
        // selection tables when there is no query string.
        MemsdTypeList typeList = new MemsdTypeList();
        Memsd_CustTypeList custList = new Memsd_CustTypeList();
        Memsd_PropTypeList propList = new Memsd_PropTypeList();
        Memsd_TextTypeList textList = new Memsd_TextTypeList();

        if (request != null)
        {
            QueryString qString = new QueryString(request);
            // With a query string, each list gets one row carrying the selected name and version;
            // the create helpers do not copy the namespace into the rows.
            if (qString.isQuery())
            {
                String nameSpace = qString.getNameSpace();
                String applName = qString.getApplName();
                String version = qString.getVersion();

                typeList.addMemsdType(createMemsdType(nameSpace, applName, version));
                custList.addMemsd_CustType(createMemsd_CustType(nameSpace, applName, version));
                propList.addMemsd_PropType(createMemsd_PropType(nameSpace, applName, version));
                textList.addMemsd_TextType(createMemsd_TextType(nameSpace, applName, version));
            }
        }

        /**
         * Build up the input for the Me_Jsp_Smomo_Msd_Getlist BAPI.
         */
        Me_Jsp_Smomo_Msd_Getlist_Input input = new Me_Jsp_Smomo_Msd_Getlist_Input();
        input.setMsd_List(typeList);
        input.setMsd_Cust(custList);
        input.setMsd_Prop(propList);
        input.setMsd_Text(textList);

        return input;
    }

    /**
     * Strips the path from a file name.
     * 
     * @param pathName
     * @param pathSeparator
     * @return short file name.
     */
    private String getFileFromPath(String pathName, String pathSeparator)
    {
        /**
         * Replace all ':' in the path.
         */
        pathName = Strings.stringReplace(pathName, ":", pathSeparator);
        // Finds the last separator and keeps everything after it. Example with '/':
        // 'tmp/dir/app.jar' gives index 7 and returns 'app.jar'.
        int endOfPath = pathName.lastIndexOf(pathSeparator);
        // When no separator is found (-1), the name is returned as it is.
        if (endOfPath >= 0)
        {
            pathName = pathName.substring(endOfPath + 1, pathName.length());
        }
        return pathName;
    }

    /**
     * Checks the file name for unsupported items.
     * @param fileName
     * @return the cleaned file name.
     */
    private String checkFileName(String fileName)
    {
        String fileNameTag = "filename=";
        /**
         * Check if the file is located in the FORM data.
         */
        if (fileName.indexOf("form-data") >= 0)
        {
            // A header-style value is cut after its last 'filename=' so that only the value
            // remains; a value without that tag is kept whole.
            int fileTag = fileName.lastIndexOf(fileNameTag);
            if (fileTag >= 0)
            {
                int fileStart = fileTag + fileNameTag.length();
                fileName = fileName.substring(fileStart, fileName.length());
            }
        }
        /**
         * Change all ' ' into '-'.
         */
        fileName = Strings.stringReplace(fileName.trim(), " ", "-");
        /**
         * Strip all path information.
         */
        fileName = getFileFromPath(fileName, "/");
        // Both separators are stripped in turn, so Windows and Unix style paths both reduce to the
        // bare name. Because ':' is first turned into the separator, a drive prefix such as 'C:'
        // goes too.
        fileName = getFileFromPath(fileName, "\\");
        return fileName;
    }

    /**
     * Example: an uploaded name 'C:\apps\my app.jar' with VERSION '1.0' becomes 'my-app.jar' after
     * checkFileName, and '1.0_my-app.jar' after the version prefix is added.
     */
    public String createFileName(MultipartDecoder mpd)
    {
        String fileName = mpd.getFileName("filename");
        fileName = checkFileName(fileName);
        // StringBuffer.append(null) writes 'null', so a missing VERSION yields the prefix 'null_'.
        // Only an empty VERSION gives just '_', and in that case no prefix is added.
        String fileVersion = new StringBuffer().append(mpd.getParameter("VERSION")).append("_").toString();
        if (! "_".equals(fileVersion))
        {
            fileName = new StringBuffer().append(fileVersion).append(fileName).toString(); 
        }
        
        return fileName;
    }

    /**
     * Sets the information needed to install an application.
     * 
     * @param request
     * @param mpd
     * @return installapplic input for BAPI Me_Jsp_Smomo_Msd_Update.
     */
    public Me_Jsp_Smomo_Msd_Update_Input setInstallApplicationParameters(HttpServletRequest request, MultipartDecoder mpd)
    {

        // createInput runs first and records the upload fields; createInterfaceList then builds
        // the setup-file rows, which are attached as the setupfiles table.
        Me_Jsp_Smomo_Msd_Update_Input input = createInput(mpd);
        Memsd_Cust_InterfaceTypeList interfaceTypeList = createInterfaceList(mpd, request);

        /* 
         * Fill out the input table Memsd_Cust_Interface.
         */

        input.setSetupfiles(interfaceTypeList);
        return input;
    }

    /**
     * Creates a new raw table with data needed by the applications JSP.
     * @param typeList
     * @param propList
     * @param textList
     * @return RawTable
     */
    public RawTable getApplicationsTable(MemsdTypeList typeList, Memsd_PropTypeList propList,
            Memsd_TextTypeList textList)
    {
        ApplicationTable applTable = new ApplicationTable();
        RawTable rawTable = new RawTable();
        // A null list returns an empty RawTable rather than null.
        if (typeList != null)
        {
            if (propList != null)
            {
                if (textList != null)
                {
                    int i, j, k;
                    MemsdType typeElement;
                    Memsd_PropType propElement;
                    Memsd_TextType textElement;

                    // Three nested loops join the lists. For each type row, each property row with
                    // the same namespace, name and version and property type 'TYPE', and each text
                    // row with the same key, one line is added. Example: one type row with one
                    // matching TYPE property and two matching texts yields two lines, while a type
                    // row without a TYPE property yields none.
                    int typeListLines = ((AbstractList) typeList).size();
                    int propListLines = ((AbstractList) propList).size();
                    int textListLines = ((AbstractList) textList).size();

                    /*
                     * Loop all lines of the typeList and find a matching property entry
                     * and a matching text entry.
                     */

                    for (i = 0; i < typeListLines; i++)
                    {
                        typeElement = typeList.getMemsdType(i);
                        for (j = 0; j < propListLines; j++)
                        {
                            propElement = propList.getMemsd_PropType(j);
                            if (isEqualTP(typeElement, propElement))
                            {
                                for (k = 0; k < textListLines; k++)
                                {
                                    textElement = textList.getMemsd_TextType(k);
                                    if (isEqualTT(typeElement, textElement))
                                    {
                                        RawLine rawLine = applTable.createLine(typeElement, propElement, textElement);
                                        rawTable.addLine(rawLine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return rawTable;
    }

    /**
     * Sets the information needed to delete an application.
     * 
     * @param request
     * @return deleteaplic input for the Me_Jsp_Smomo_Msd_Delete BAPI.
     */
    public Me_Jsp_Smomo_Msd_Delete_Input setDeleteApplicationParameters(HttpServletRequest request)
    {

        // Without a query string, the input goes out with name and version unset.
        Me_Jsp_Smomo_Msd_Delete_Input input = new Me_Jsp_Smomo_Msd_Delete_Input();
        QueryString qString = new QueryString(request);

        if (qString.isQuery())
        {
            qString.getNameSpace();
            String applName = qString.getApplName();
            String version = qString.getVersion();

            // Only name and version are passed to the delete input.
            input.setName(applName);
            input.setVersion(version);
        }
        return input;
    }

    /**
     * Sets the information needed to get configuration information.
     * 
     * @param request
     * @return getDeviceConf input for BAPI WAF_DEVICECONFIG_GET.
     */
    public Waf_Deviceconfig_Get_Input setDeviceConfigInput(HttpServletRequest request)
    {
        Waf_Deviceconfig_Get_Input input = new Waf_Deviceconfig_Get_Input();
        // Filter values are stored before the input is filled, so a later checkChangedFilter call
        // compares against this request. The input itself gets the raw parameters, which may be
        // null, while the stored fields get empty strings.
        storeInputParameters(request);
        input.setUsername(request.getParameter("USERNAME"));
        input.setApplname(request.getParameter("APPLICATION"));
        input.setDeplid(request.getParameter("DEVICEID"));
        input.setState(request.getParameter("STATUS"));
        return input;
    }

    /**
     * Creates a new raw table with data needed by the configurations JSP.
     * @param typeList
     * @return RawTable
     */
    public RawTable getConfigurationTable(BwafdeplTypeList typeList)
    {
        // Each deployment row becomes one RawLine, in list order; a null list gives an empty
        // table.
        ConfigurationTable confTab = new ConfigurationTable();
        RawTable rawTable = new RawTable();
        if (typeList != null)
        {
            int i;
            BwafdeplType typeElement;
            int typeListLines = ((AbstractList) typeList).size();
            for (i = 0; i < typeListLines; i++)
            {
                typeElement = typeList.getBwafdeplType(i);
                RawLine rawLine = confTab.createLine(typeElement);
                rawTable.addLine(rawLine);
            }

        }
        return rawTable;
    }

    /**
     * Bulids the result table containing the trace information.
     * @param headerList
     * @param dataList
     * @param sortField
     * @return the trace result table.
     */
    public JCO.Table buildTraceResultTable(BwafinslogTypeList headerList, BwafinslogTypeList dataList, int sortField)
    {
        TraceLogTable trTable = new TraceLogTable();
        JCO.Table resultTable = trTable.create();

        if (dataList != null)
        {
            // The list is sorted by the given field before appending, so table rows come out in
            // that order; a null list leaves the table empty.
            dataList = SORT.sortDataType(dataList, sortField);
            // Every element of the sorted list is appended to the trace table in sorted order.
            for (int i = 0; i < ((AbstractList) dataList).size(); i++)
            {
                BwafinslogType typeElement = dataList.getBwafinslogType(i);
                resultTable = trTable.append(resultTable, typeElement);
            }
        }
        return resultTable;
    }

    /**
     * Builds the result table containing the log information.
     * @param headerList
     * @param dataList
     * @param sortField
     * @return the log result table.
     */
    public JCO.Table buildLogsResultTable(BwafinslogTypeList headerList, BwafinslogTypeList dataList, int sortField)
    {
        TraceLogTable trTable = new TraceLogTable();
        JCO.Table resultTable = trTable.create();
        // dataListIndex runs across all headers, so each header consumes the next block of data
        // lines and no data line is visited twice.
        int dataListIndex = 0;

        if (headerList != null)
        {
            if (dataList != null)
            {
                dataList = SORT.sortDataType(dataList, sortField);
                // The loop assumes the sorted data list holds the logs in header order, each log
                // starting at a row whose LINE value is 1.
                for (int i = 0; i < ((AbstractList) headerList).size(); i++)
                {
                    BwafinslogType typeElement = headerList.getBwafinslogType(i);
                    /* 
                     * appends the header information of the single application.
                     */
                    resultTable = trTable.append(resultTable, typeElement);
                    if (dataListIndex < ((AbstractList) dataList).size())
                    {
                        int lineNumber = 1;
                        do
                        {
                            /** 
                             * Add the lines of this log until the next log starts with line number 1. 
                             */
                            BwafinslogType dataElement = dataList.getBwafinslogType(dataListIndex);
                            // Rows whose text is 'LOG' are not shown, but they are still consumed
                            // and still advance the index.
                            if (!"LOG".equals(dataElement.getText()))
                                resultTable = trTable.append(resultTable, dataElement);
                            dataListIndex++;
                            // Reset to 1 so the loop ends once the last data line has been used
                            // and there is no next element to read.
                            lineNumber = 1;
                            if (dataListIndex < ((AbstractList) dataList).size())
                            {
                                BwafinslogType nextElement = dataList.getBwafinslogType(dataListIndex);
                                // Integer.decode parses the trimmed LINE text; text that is not a
                                // number throws NumberFormatException out of this method.
                                lineNumber = Integer.decode(nextElement.getLine().trim()).intValue();
                            }
                        }
                        while (lineNumber != 1 && dataListIndex < ((AbstractList) dataList).size());
                    }
                }
            }
        }
        return resultTable;
    }

    /**
     * Sets the information needed to modify a configuration.
     * 
     * @param request
     * @param action
     * @return modifydeviceconf input for the Waf_Deviceconfig_Upd BAPI.
     */
    public Waf_Deviceconfig_Upd_Input setModifyParameters(HttpServletRequest request, String action)
    {

        String userName = "";
        String applName = "";
        String version = "";
        String deplID = "";

        BwafdeplType type = new BwafdeplType();

        // A null request leaves the row's fields unset; otherwise all four values are trimmed
        // strings.
        if (request != null)
        {
            QueryString qString = new QueryString(request);
            // Values come from the query string when there is one. Otherwise they come from
            // request attributes, and a missing attribute stays an empty string.
            if (qString.isQuery())
            {
                userName = qString.getUserName().trim();
                applName = qString.getApplName().trim();
                version = qString.getVersion().trim();
                deplID = qString.getDeplID().trim();

            }
            else
            {
                if (request.getAttribute("USERNAME") != null)
                    userName = request.getAttribute("USERNAME").toString().trim();
                if (request.getAttribute("APPLNAME") != null)
                    applName = request.getAttribute("APPLNAME").toString().trim();
                if (request.getAttribute("VERSION") != null)
                    version = request.getAttribute("VERSION").toString().trim();
                if (request.getAttribute("DEPLID") != null)
                    deplID = request.getAttribute("DEPLID").toString().trim();
            }
            type.setUsername(userName);
            type.setApplname(applName);
            type.setVersion(version);
            type.setDeplid(deplID);
        }

        // Stores the filter fields from this request's parameters, no matter which source the row
        // values came from.
        storeInputParameters(request);

        BwafdeplTypeList typeList = new BwafdeplTypeList();
        typeList.addBwafdeplType(type);

        /**
         * Build up the input for the Waf_Deviceconfig_Upd BAPI.
         */
        Waf_Deviceconfig_Upd_Input input = new Waf_Deviceconfig_Upd_Input();
        // Any action other than 'delete', including null, puts the row into the add table.
        if ("delete".equals(action))
        {
            input.setDelete(typeList);
        }
        else
        {
            input.setAdd(typeList);
        }
        return input;
    }

    /**
     * Joins all error messages into one string.
     * @param errorList
     * @return the error messages.
     */
    public String getErrorString(Bapiret2TypeList errorList)
    {
        int i;
        int errorListLines;
        Bapiret2Type errorElement;
        StringBuffer errorMessage = new StringBuffer();

        // Each message is followed by the two characters backslash and 'n', not a real line break.
        // A null or empty list returns an empty string.
        if (errorList != null)
        {
            errorListLines = ((AbstractList) errorList).size();
            for (i = 0; i < errorListLines; i++)
            {
                errorElement = errorList.getBapiret2Type(i);
                errorMessage.append(new StringBuffer().append(errorElement.getMessage()).append("\\n").toString());
            }
        }
        return errorMessage.toString();
    }

    /**
     * Joins all error messages into one string.
     * @param errorList
     * @return the error messages.
     */
    public String getErrorString(com.sap.ip.me.webconsole.proxy.msd.Bapiret2TypeList errorList)
    {
        // Joins messages the same way as the overload above, for the result type of the msd proxy
        // package.
        int i;
        int errorListLines;
        com.sap.ip.me.webconsole.proxy.msd.Bapiret2Type errorElement;
        StringBuffer errorMessage = new StringBuffer();

        if (errorList != null)
        {
            errorListLines = ((AbstractList) errorList).size();
            for (i = 0; i < errorListLines; i++)
            {
                errorElement = errorList.getBapiret2Type(i);
                errorMessage.append(new StringBuffer().append(errorElement.getMessage()).append("\\n").toString());
            }
        }
        return errorMessage.toString();
    }

    /**
     * Compiles parameter for the  Me_Jsp_Smomo_Logs_Traces_Input method.
     * 
     * @param request
     * @param showAll
     * @return input for BAPI Me_Jsp_Smomo_Logs_Traces.
     */
    public Me_Jsp_Smomo_Logs_Traces_Input setLogsTraceInput(HttpServletRequest request, boolean showAll)
    {
        Me_Jsp_Smomo_Logs_Traces_Input input = new Me_Jsp_Smomo_Logs_Traces_Input();
        // showAll clears username and device and leaves both dates null; this branch does not
        // touch the stored filter fields.
        if (showAll)
        {
            input.setUsername("");
            input.setDeplid("");
            input.setDate_From(null);
            input.setDate_To(null);
        }
        else
        {
            // Filter fields are stored before the dates are parsed, so the catch blocks can blank
            // fromDate or toDate after an unparsable date.
            storeInputParameters(request);
            // USERNAME must be present here; the name is sent upper-cased.
            input.setUsername(request.getParameter("USERNAME").toUpperCase());
            System.out.println("Request Username: " + request.getParameter("USERNAME"));
            input.setDeplid(request.getParameter("DEVICEID"));
            try
            {
                // Date.valueOf accepts only year-month-day text separated by '-'. Blank or missing
                // text leaves the date unset, and other text throws IllegalArgumentException,
                // which the catch turns into no date.
                if (request.getParameter("DATEFROM") != null
                        && !request.getParameter("DATEFROM").trim().equals(""))
                    input.setDate_From(Date.valueOf(request.getParameter("DATEFROM")));
            }
            catch (IllegalArgumentException e)
            {
                input.setDate_From(null);
                fromDate = "";
            }
            try
            {
                if (request.getParameter("DATETO") != null
                        && !request.getParameter("DATETO").trim().equals(""))
                    input.setDate_To(Date.valueOf(request.getParameter("DATETO")));
            }
            catch (IllegalArgumentException e)
            {
                input.setDate_To(null);
                toDate = "";
            }
        }
        return input;
    }

    /**
     * Resets all actual input values to "".
     */
    public void resetInputs()
    {
        // Clears only the date, user and device filters; inputAppl, inputStatus and the upload
        // fields keep their values.
        toDate = "";
        fromDate = "";
        inputUser = "";
        inputDevice = "";
    }

    /*
     * Private Methods
     */
    private MemsdType createMemsdType(String namespace, String applicationName, String version)
    {

        // This helper and the three below each build one selection row that carries name and
        // version only.
        MemsdType memsdType = new MemsdType();
        memsdType.setName(applicationName);
        memsdType.setVersion(version);

        return memsdType;
    }

    private Memsd_CustType createMemsd_CustType(String namespace, String applicationName, String version)
    {

        Memsd_CustType memsdCustType = new Memsd_CustType();
        memsdCustType.setName(applicationName);
        memsdCustType.setVersion(version);

        return memsdCustType;
    }

    private Memsd_PropType createMemsd_PropType(String namespace, String applicationName, String version)
    {

        Memsd_PropType memsdPropType = new Memsd_PropType();
        memsdPropType.setName(applicationName);
        memsdPropType.setVersion(version);

        return memsdPropType;
    }

    private Memsd_TextType createMemsd_TextType(String namespace, String applicationName, String version)
    {

        Memsd_TextType memsdTextType = new Memsd_TextType();
        memsdTextType.setName(applicationName);
        memsdTextType.setVersion(version);

        return memsdTextType;
    }

    /**
     * Creates the Me_Jsp_Smomo_Msd_Update_Input structure.
     * @param mpd
     * @return the update input.
     */
    private Me_Jsp_Smomo_Msd_Update_Input createInput(MultipartDecoder mpd)
    {
        // Any ROLEASSIGNED value, even an empty one, maps to ' '; only an absent parameter maps to
        // 'X'.
        String roleAssigned = mpd.getParameter("ROLEASSIGNED");
        if (roleAssigned != null)
            roleAssigned = " ";
        else
            roleAssigned = "X";

        String homeVisible = mpd.getParameter("HOMEVISIBLE");
        // HOMEVISIBLE is compared case-insensitively with 'on', the value a checked HTML checkbox
        // sends by default. 'on' maps to ' ', and anything else, including absence, maps to 'X'.
        if ("on".equalsIgnoreCase(homeVisible))
            homeVisible = " ";
        else
            homeVisible = "X";

        Me_Jsp_Smomo_Msd_Update_Input input = new Me_Jsp_Smomo_Msd_Update_Input();
        // Records the upload fields in the shared instance fields before the input is filled.
        storeUploadParameters(mpd);

        input.setNamespace(mpd.getParameter("NAMESPACE"));
        input.setName(mpd.getParameter("APPLICATION"));
        input.setVersion(mpd.getParameter("VERSION"));
        // APPLTYPE and RUNTIME must be present and are upper-cased; the other fields are passed as
        // sent.
        input.setAppltype(mpd.getParameter("APPLTYPE").toUpperCase());
        input.setRuntime(mpd.getParameter("RUNTIME").toUpperCase());
        input.setClient_Buildnumber(mpd.getParameter("BUILDNUMBER"));
        input.setRoledefault(roleAssigned);
        input.setHomepage_Visible(homeVisible);
        input.setText(mpd.getParameter("DESCRIPTION"));

        return input;
    }

    private Memsd_Cust_InterfaceTypeList addAttribute(
                                                      Memsd_Cust_InterfaceTypeList interfaceTypeList,
                                                      String key,
                                                      String value,
                                                      String index,
                                                      String custAttribute)
    {
        // Appends one customizing row with its group, attribute name, attribute value and index as
        // text. The same list is returned, so calls can be chained.
        Memsd_Cust_InterfaceType interfaceType = new Memsd_Cust_InterfaceType();
        interfaceType.setCust_Attribute(custAttribute);
        interfaceType.setAttribute_Name(key);
        interfaceType.setAttribute_Value(value);
        interfaceType.setCust_Index(index);
        interfaceTypeList.addMemsd_Cust_InterfaceType(interfaceType);
        return interfaceTypeList;
    }

    private String getWebPathAttributeValue(MultipartDecoder mpd)
    {
        // Builds '/mi/pub/' plus a directory that depends on the type, lower-cases that directory
        // part, then appends the file name from createFileName with its case kept. Example:
        // APPLTYPE 'framework', RUNTIME 'JSP', OS 'Win32' and file '1.0_app.zip' give
        // '/mi/pub/framework/jsp/win32/1.0_app.zip'.
        String applType = mpd.getParameter("APPLTYPE");
        String fileName = createFileName(mpd);
        StringBuffer webPath = new StringBuffer("/mi/pub/");
        // The jvm test is a separate if. For jvm, none of the later branches match, so only 'vm/'
        // plus PROC and '/' is added.
        if ("jvm".equalsIgnoreCase(applType))
        {
            webPath.append(new StringBuffer().append("vm/").append(mpd.getParameter("PROC")).append("/")
                    .toString());
        }
        if ("ssl".equalsIgnoreCase(applType))
        {
            webPath.append(new StringBuffer().append("ssl/").append(mpd.getParameter("PROC")).append("/")
                    .toString());
        }
        else if ("addon".equalsIgnoreCase(applType))
        {
            webPath.append("add-on/");
        }
        else if ("framework".equalsIgnoreCase(applType))
        {
            webPath.append(new StringBuffer().append("framework/").append(mpd.getParameter("RUNTIME"))
                    .append("/").append(mpd.getParameter("OS")).append("/").toString());
        }
        else if ("application".equalsIgnoreCase(applType))
        {
            webPath.append(new StringBuffer().append("meapps/").append(mpd.getParameter("RUNTIME")).append("/")
                    .toString());
        }
        // An unknown type gets no subdirectory, which gives '/mi/pub/' followed by the file name.
        return new StringBuffer().append(webPath.toString().toLowerCase()).append(fileName).toString();
    }

    private String getWebPathAttributeName(MultipartDecoder mpd)
    {
        String applType = mpd.getParameter("APPLTYPE");
        String os = mpd.getParameter("OS");
        String proc = mpd.getParameter("PROC");
        String language = mpd.getParameter("LANGUAGE");

        // The name is 'WEBPATH' plus type-dependent suffixes, upper-cased at the end.
        StringBuffer webPathAttr = new StringBuffer("WEBPATH");
        // addon and application uploads use plain 'WEBPATH' with no suffix.
        if (! ("addon".equalsIgnoreCase(applType) || "application".equalsIgnoreCase(applType)))
        {
            if ("ssl".equalsIgnoreCase(applType))
            {
                webPathAttr.append(new StringBuffer().append("_").append(os).toString());
            }
            else if ("jvm".equalsIgnoreCase(applType))
            {
                if ("WINCE".equalsIgnoreCase(os))
                {
                    // Example: jvm with OS 'WinCE' and PROC 'ARM' gives 'WEBPATH_CE_ARM'.
                    os = "CE";
                }
                webPathAttr.append(new StringBuffer().append("_").append(os).append("_").append(proc)
                        .toString());
            }
            else if ("framework".equalsIgnoreCase(applType))
            {
                // Framework uploads for Win32 omit the language, giving 'WEBPATH_WIN32'; other OS
                // values give a name such as 'WEBPATH_LINUX_EN'.
                if ("Win32".equalsIgnoreCase(os))
                {
                    webPathAttr.append(new StringBuffer().append("_").append(os).toString());
                }
                else
                {
                    webPathAttr.append(new StringBuffer().append("_").append(os).append("_")
                            .append(language).toString());
                }
            }
            else
            {
                // Any other type also gets both the OS and the language suffixes.
                webPathAttr.append(new StringBuffer().append("_").append(os).append("_").append(language)
                        .toString());
            }
        }
        return webPathAttr.toString().toUpperCase();
    }

    /*
     * 
     * Create input table for the BAPI call
     * 
     */
    private Memsd_Cust_InterfaceTypeList createInterfaceList(MultipartDecoder mpd, HttpServletRequest request)
    {
        /* generate web server info */
        String serverName = "localhost";

        // USEIP selects the numeric address instead of the host name; on any lookup failure the
        // name stays 'localhost'.
        try
        {
            if (mpd.getParameter("USEIP") != null)
                serverName = InetAddress.getLocalHost().getHostAddress();
            else
                serverName = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e)
        {
            System.err.println("Cannot resolve hostname");
            System.err.println(e.getMessage());
        }

        String domain = mpd.getParameter("USEDOMAIN");
        // A missing or empty USEDOMAIN leaves the bare host name.
        if (domain != null && domain.length() > 0)
        {
            // separate the domain from the host name with a dot
            if (domain.indexOf(".") != 0)
                domain = new StringBuffer().append(".").append(domain).toString();
            serverName = new StringBuffer().append(serverName).append(domain).toString();
        }
        String webServer = new StringBuffer().append("http://").append(serverName).append(":").append(
                request.getServerPort()).toString();

        /* generate web path */
        String attributeName = getWebPathAttributeName(mpd);
        // Name and value are computed once and used by every branch below.
        String attributeValue = getWebPathAttributeValue(mpd);

        Memsd_Cust_InterfaceTypeList interfaceTypeList = new Memsd_Cust_InterfaceTypeList();
        ApplicationContext applContext = ApplicationContext.getInstance();

        String applType = mpd.getParameter("APPLTYPE");
        String applName = mpd.getParameter("APPLICATION");
        String applVersion = mpd.getParameter("VERSION");
        // Only framework, ssl and jvm uploads keep the customizing table stored in
        // ApplicationContext; every other type clears it first.
        if (! ("framework".equalsIgnoreCase(applType) || "ssl".equalsIgnoreCase(applType) || "jvm"
                .equalsIgnoreCase(applType)))
        {
            applContext.clearCustTable();
        }

        if (applContext.isEmpty())
        {
            // With an empty context, two rows are sent: the web path at index 3, and the DEFAULT
            // role row at index 1 holding the raw ROLEASSIGNED value.
            interfaceTypeList = addAttribute(interfaceTypeList, attributeName, attributeValue, "3",
                    "SETUPFILES");
            interfaceTypeList = addAttribute(interfaceTypeList, "DEFAULT", mpd.getParameter("ROLEASSIGNED"), "1",
                    "ROLEASSIGNEMENT");
        }
        else
        {
            JCO.Table custTable = applContext.getCustTable();
            // A stored table without rows adds nothing here, so only the WEBSERVER and LOCALPATH
            // rows below are sent.
            if (custTable.getNumRows() > 0)
            {
                custTable.firstRow();
                // Only the first row's APPLNAME and VERSION are compared with the upload. A match
                // merges the stored rows; a mismatch sends just the new web path at index 3.
                if (custTable.getValue("APPLNAME").equals(applName)
                        && custTable.getValue("VERSION").equals(applVersion))
                {
                    // ok, application is the same, go ahead and write the table

                    Parameter convert = new Parameter();
                    // index ends one past the INDEX of the last row written in the loop, and a new
                    // web path goes there when no stored row had the same attribute name. Example:
                    // stored rows with INDEX 3 and 4 and no name match put the new path at index
                    // 5.
                    int index = 3;
                    // custAttribute carries over between rows. A row with neither a
                    // ROLEASSIGNEMENT value nor a SETUPFILES value longer than one character
                    // reuses the group chosen for the previous row.
                    String custAttribute = "SETUPFILES";
                    String currentIndex = "3";
                    boolean modified = false;
                    do // loop thru all customizing attributes
                    {
                        // Rows with no INDEX text are never written, though they still set the
                        // group carried to the next row.
                        currentIndex = custTable.getString("INDEX");

                        if (custTable.getString("ATTRIBUTENAME") != null)
                        {
                            if (custTable.getString("ROLEASSIGNEMENT") != null)
                            {
                                custAttribute = "ROLEASSIGNEMENT";
                            }
                            else
                            {
                                if (custTable.getString("SETUPFILES") != null
                                        && custTable.getString("SETUPFILES").length() > 1)
                                {
                                    custAttribute = "SETUPFILES";
                                }
                            }

                            // A stored row with the same attribute name is written with the new
                            // value at its stored index and sets modified, so no extra path row is
                            // appended after the loop.
                            if (custTable.getString("ATTRIBUTENAME").equals(attributeName))
                            {
                                // OK, we want to replace an entry that has a type with one that
                                // has still the same type
                                if (attributeValue.length() > 0)
                                {
                                    // if there is a new value, take this one, otherwise, delete
                                    if (currentIndex != null && currentIndex.length() > 0)
                                    {
                                        interfaceTypeList = addAttribute(
                                                interfaceTypeList,
                                                attributeName,
                                                attributeValue,
                                                currentIndex,
                                                custAttribute);
                                        index = convert.string2Int(currentIndex) + 1;
                                    }
                                    modified = true;
                                }
                            }
                            else
                            {
                                if (currentIndex != null && currentIndex.length() > 0)
                                {
                                    // Other stored rows are copied with their own name, value,
                                    // index and group.
                                    interfaceTypeList = addAttribute(
                                            interfaceTypeList,
                                            custTable.getString("ATTRIBUTENAME"),
                                            custTable.getString("ATTRIBUTEVALUE"),
                                            currentIndex,
                                            custAttribute);
                                    index = convert.string2Int(currentIndex) + 1;
                                }
                            }
                        }
                    }
                    while (custTable.nextRow());
                    if (!modified)
                    {
                        interfaceTypeList = addAttribute(interfaceTypeList, attributeName, attributeValue,
                                convert.int2String(index), "SETUPFILES");
                    }
                }
                else
                {
                    // application has changed, clear single attributes
                    interfaceTypeList = addAttribute(interfaceTypeList, attributeName, attributeValue, "3",
                            "SETUPFILES");
                }
            }
        }

        // WEBSERVER and LOCALPATH are appended in every case, after all other rows, with fixed
        // indexes 1 and 2. LOCALPATH takes the 'pathname' form field.
        interfaceTypeList = addAttribute(interfaceTypeList, "WEBSERVER", webServer, "1", "SETUPFILES");
        interfaceTypeList = addAttribute(interfaceTypeList, "LOCALPATH", mpd.getParameter("pathname"), "2",
                "SETUPFILES");

        return interfaceTypeList;
    }

    /**
     * Compares the TYPE and the PROPERTY Table in this case.
     * 
     * @param typeElement
     * @param propElement
     * @return true or false.
     */
    private boolean isEqualTP(MemsdType typeElement, Memsd_PropType propElement)
    {

        // A match needs equal namespace, name and version plus a property type of 'TYPE', so the
        // other property rows of the same application take no part in the join.
        if (typeElement.getNamespace().equals(propElement.getNamespace())
                && typeElement.getName().equals(propElement.getName())
                && typeElement.getVersion().equals(propElement.getVersion())
                && "TYPE".equals(propElement.getProperty_Type()))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Compares the TYPE and the TEXT Table in this case.
     * 
     * @param typeElement
     * @param textElement
     * @return true or false.
     */
    private boolean isEqualTT(MemsdType typeElement, Memsd_TextType textElement)
    {

        // Uses the same key comparison without the property type, so every text row of the
        // application matches.
        if (typeElement.getNamespace().equals(textElement.getNamespace())
                && typeElement.getName().equals(textElement.getName())
                && typeElement.getVersion().equals(textElement.getVersion()))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Checks the filter for new values.
     * @param request
     * @return false if any filter value has changed.
     */
    public boolean checkChangedFilter(HttpServletRequest request)
    {

        String newInputUser = request.getParameter("USERNAME");
        String newInputAppl = request.getParameter("APPLICATION");
        String newInputDevice = request.getParameter("DEVICEID");
        String newInputStatus = request.getParameter("STATUS");

        // Returns false at the first difference. String.equals(null) is false, so a missing
        // parameter reports a change against a stored empty string.
        if (!inputUser.equals(newInputUser))
        {
            return false;
        }
        if (!inputAppl.equals(newInputAppl))
        {
            return false;
        }
        if (!inputDevice.equals(newInputDevice))
        {
            return false;
        }
        if (!inputStatus.equals(newInputStatus))
        {
            return false;
        }
        // Dates are not compared, so changing only the date range still returns true.
        return true;
    }

    /**
     * Stores the filter input parameters.
     * @param request
     */
    private void storeInputParameters(HttpServletRequest request)
    {
        // Each missing parameter is stored as an empty string, keeping every filter field
        // non-null.
        inputUser = request.getParameter("USERNAME");
        if (inputUser == null)
            inputUser = "";
        inputAppl = request.getParameter("APPLICATION");
        if (inputAppl == null)
            inputAppl = "";
        inputDevice = request.getParameter("DEVICEID");
        if (inputDevice == null)
            inputDevice = "";
        fromDate = request.getParameter("DATEFROM");
        if (fromDate == null)
            fromDate = "";
        toDate = request.getParameter("DATETO");
        if (toDate == null)
            toDate = "";
        inputStatus = request.getParameter("STATUS");
        if (inputStatus == null)
            inputStatus = "";
    }

    private void storeUploadParameters(MultipartDecoder mpd)
    {
        // Copies the upload form values, with null becoming an empty string. inputAppl is also a
        // filter field, so an upload changes what checkChangedFilter compares against.
        inputAppl = mpd.getParameter("APPLICATION");
        if (inputAppl == null)
            inputAppl = "";
        inputNameSpace = mpd.getParameter("NAMESPACE");
        if (inputNameSpace == null)
            inputNameSpace = "";
        inputVersion = mpd.getParameter("VERSION");
        if (inputVersion == null)
            inputVersion = "";
        inputBuildNumber = mpd.getParameter("BUILDNUMBER");
        if (inputBuildNumber == null)
            inputBuildNumber = "";
        inputText = mpd.getParameter("DESCRIPTION");
        if (inputText == null)
            inputText = "";
    }

    /**
     * Sets the information needed to delete logs and traces.
     * @param request
     * @param action
     * @return input for the log deletion.
     */
    public Waf_Installation_Log_Del_Input setDeleteLogsTracesParameters(HttpServletRequest request,
            String action)
    {
        // Dates are parsed as in setLogsTraceInput, but the stored filter fields are not refreshed
        // first. A failed parse therefore blanks whatever fromDate or toDate held from an earlier
        // request.
        Waf_Installation_Log_Del_Input input = new Waf_Installation_Log_Del_Input();

        try
        {
            if (request.getParameter("DATEFROM") != null
                    && !request.getParameter("DATEFROM").trim().equals(""))
                input.setDate_From(Date.valueOf(request.getParameter("DATEFROM")));
        }
        catch (IllegalArgumentException e)
        {
            input.setDate_From(null);
            fromDate = "";
        }
        try
        {
            if (request.getParameter("DATETO") != null && !request.getParameter("DATETO").trim().equals(""))
                input.setDate_To(Date.valueOf(request.getParameter("DATETO")));
        }
        catch (IllegalArgumentException e)
        {
            input.setDate_To(null);
            toDate = "";
        }

        // DEVICEID is passed as sent, possibly null; USERNAME must be present and is upper-cased.
        input.setDeplid(request.getParameter("DEVICEID"));
        input.setUsername(request.getParameter("USERNAME").toUpperCase());

        return input;
    }
}
