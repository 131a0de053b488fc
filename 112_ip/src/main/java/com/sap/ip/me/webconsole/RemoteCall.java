/*
 * Each public method runs one backend call in the same way. It gets a port from the shared
 * ConnectionHelper for the request, builds the input through the shared Table singleton, calls the
 * port, and converts the output into a RawTable, a JCO.Table, a row list or an error string.
 * Exceptions are logged and swallowed, so callers get an empty or error result instead of an
 * exception. The applications and configurations lists use ObjectCache: a flagged cache file is
 * read instead of calling the backend, and only a successful call writes the file and then sets
 * its flag. getSortField keeps the chosen sort column in the HTTP session between requests.
 */
package com.sap.ip.me.webconsole;

import com.sap.ip.me.webconsole.cache.ObjectCache;
import com.sap.ip.me.webconsole.proxy.authority.Authority_PortType;
import com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_Input;
import com.sap.ip.me.webconsole.proxy.authority.Me_Jsp_Smomo_Check_Authority_Output;
import com.sap.ip.me.webconsole.proxy.deviceconfig.DeviceConfig_PortType;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Me_Start_Upd_By_Roles_As_Job_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Me_Start_Upd_By_Roles_As_Job_Output;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Mi_Read_Clientprofile_By_Id_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Mi_Read_Clientprofile_By_Id_Output;
import com.sap.ip.me.webconsole.proxy.deviceconfig.MideviceprofileTypeList;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_By_Roles_Output;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Input;
import com.sap.ip.me.webconsole.proxy.deviceconfig.Waf_Deviceconfig_Upd_Output;
import com.sap.ip.me.webconsole.proxy.getconfig.ConfigGet_PortType;
import com.sap.ip.me.webconsole.proxy.getconfig.Waf_Deviceconfig_Get_Input;
import com.sap.ip.me.webconsole.proxy.getconfig.Waf_Deviceconfig_Get_Output;
import com.sap.ip.me.webconsole.proxy.getconfig.util.Memgmt_Assignment_OverviewType_List;
import com.sap.ip.me.webconsole.proxy.logs.Logs_PortType;
import com.sap.ip.me.webconsole.proxy.logs.Me_Display_Clientlog_Input;
import com.sap.ip.me.webconsole.proxy.logs.Me_Display_Clientlog_Output;
import com.sap.ip.me.webconsole.proxy.logs.MecllogheadTypeList;
import com.sap.ip.me.webconsole.proxy.logs.MecllogposTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Bapiret2TypeList;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Delete_Output;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Getlist_Output;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Fault;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_FaultException;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Input;
import com.sap.ip.me.webconsole.proxy.msd.Me_Jsp_Smomo_Msd_Update_Output;
import com.sap.ip.me.webconsole.proxy.msd.MemsdTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_CustTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_PropTypeList;
import com.sap.ip.me.webconsole.proxy.msd.Memsd_TextTypeList;
import com.sap.ip.me.webconsole.proxy.msd.RemoteFunctions_PortType;
import com.sap.ip.me.webconsole.tables.RawTable;
import com.sap.ip.me.webconsole.tables.Table;
import com.sap.ip.me.webconsole.upload.MultipartDecoder;
import com.sap.ip.me.webconsole.util.ConnectionHelper;
import com.sap.ip.me.webconsole.util.ResourceBundleUtil;
import com.sap.ip.me.webconsole.util.Strings;
import com.sap.mw.jco.JCO;
import com.sap.tc.logging.Location;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * RemoteCall wraps the remote function calls used by the Management
 * Webconsole and converts their results into tables.
 */
public class RemoteCall {

    /**
     * Every caught exception is logged here as an error, tagged with the method name and carrying
     * only the exception message.
     */
    private static Location wcLoc = Location
            .getLocation("com.sap.ip.me.webconsole.RemoteCall");
         
    
    /**
     * Just like HTML_COMMENT_TAG comment string only starting <!--
     */
  public static final String HTML_COMMENT_TAG = "<!--";

  
    
    /**
     * A single shared instance does all the building of inputs and the converting of outputs, so
     * every RemoteCall depends on its behaviour.
     */
    private final static Table TABLE = Table.getInstance();
    
    /**
     * Each method asks this helper for a new port per call, passing the request and debugFlag.
     */
    private final static ConnectionHelper CONNECT = ConnectionHelper
            .getInstance();

    /**
     * Set only by the constructor and passed to every port lookup.
     */
    private boolean debugFlag = false;
  
   
    /**
     * Session key for the sort column when getSortField is called with context 6; any other
     * context uses COMPARE_FIELD, so the two sort choices are kept apart.
     */
    private static final String COMPARE_DISC_FIELD = "COMPARE_DISC_FIELD";
    private static final String COMPARE_FIELD = "COMPARE_FIELD";

    /**
     * Constructor of the RemoteCall.
     *  
     * @param debugFlag
     */
    public RemoteCall(boolean debugFlag) {
        this.debugFlag = debugFlag;
    }


    /*
     * Connect method for checking wether the user is autorizied to call the SMOMO R/3 functions.
     */
    public boolean checkPermission(HttpServletRequest request) {

        Authority_PortType port = CONNECT.getAuthorityPort(
                request, debugFlag);
        
        // The input is sent without any fields set.
        Me_Jsp_Smomo_Check_Authority_Input input = new Me_Jsp_Smomo_Check_Authority_Input();

        Me_Jsp_Smomo_Check_Authority_Output output = null;
        
        try {
            output = port.me_Jsp_Smomo_Check_Authority(input);
            // Only the exact value "X" grants permission; a null output, any other value or an
            // exception all lead to the false at the end.
            if (output != null && "X".equals(output.getAuthorized())) {
                return true;
            }
        } catch (Exception e) {
            wcLoc.errorT("checkPermission", e.getMessage());
        }

        return false;
    }

    /*
     * Install the application uploaded with the multipart request.
     */
    public JCO.Table installApplication(HttpServletRequest request,
            MultipartDecoder multiDecoder) {

        RemoteFunctions_PortType port = CONNECT.getRCPort(
                request, debugFlag);
        // The Table singleton reads the request and the decoded multipart upload to fill the
        // update input.
        Me_Jsp_Smomo_Msd_Update_Input input = TABLE.setInstallApplicationParameters(request,
                multiDecoder);
        Me_Jsp_Smomo_Msd_Update_Output output = null;

        try {
            output = port.me_Jsp_Smomo_Msd_Update(input);
            output.getSetupfiles();
        } catch (Exception e) {
            // Only a fault named PARAMETER_ERROR reaches the user, as a localized message stored
            // in the session under ERRORMESSAGE; every other failure is only logged.
            if (e instanceof Me_Jsp_Smomo_Msd_Update_FaultException) {
                Me_Jsp_Smomo_Msd_Update_FaultException exc = ((Me_Jsp_Smomo_Msd_Update_FaultException) e);
                Me_Jsp_Smomo_Msd_Update_Fault fault = exc.getMe_Jsp_Smomo_Msd_Update_Fault();
                if (fault.getName().equals("PARAMETER_ERROR")) {
                    ResourceBundleUtil rb = new ResourceBundleUtil(request);
                    request.getSession().setAttribute(
                          "ERRORMESSAGE",
                          rb.getLocalizedString("installnew.new.invalidchar"));
                }
            }
            wcLoc.errorT("installApplication", e.getMessage());
        }

        // The returned table is created here and is not filled from the call's output, so callers
        // learn of errors only through the session attribute.
        JCO.Table resultTable = new JCO.Table("resultTable");

        // clean every traces created during file upload
        multiDecoder.cleanUp();

        return resultTable;
    }

    /*
     * Get the list of installed applications
     */
    public ArrayList showInstalledApplications(HttpServletRequest request,
            boolean cached) {

        // Context 1 reads and writes COMPARE_FIELD and falls back to column 1 when neither the
        // session nor the query gives one.
        int sortField = getSortField(request, 1);

        // These start as empty lists so the failure path below still has non-null lists to build
        // its table from.
        MemsdTypeList typeList = new MemsdTypeList();
        Memsd_PropTypeList propList = new Memsd_PropTypeList();
        Memsd_TextTypeList textList = new Memsd_TextTypeList();
        Memsd_CustTypeList custList = new Memsd_CustTypeList();

        RawTable rawTable = null;

        ObjectCache applCache = new ObjectCache();
        // Passing cached as false forces a backend call; with true, the cache file is used only
        // once a previous successful call has set the ALLAPPS flag.
        if (cached && applCache.isCached("ALLAPPS")) { 
            // This name must match the file written below, or the flag would lead to a different
            // file.
            rawTable = applCache.readObject("applications.raw");
            return rawTable.getSortedTable(sortField, true);
        }

        RemoteFunctions_PortType port =
                CONNECT.getRCPort(request, debugFlag);
        // Null is passed where showApplicationDetail passes the request, so the selection here is
        // not taken from the query.
        Me_Jsp_Smomo_Msd_Getlist_Input input = TABLE.setApplSelectParameters(null);
        Me_Jsp_Smomo_Msd_Getlist_Output output = null;

        try {
            output = port.me_Jsp_Smomo_Msd_Getlist(input);
            typeList = output.getMsd_List();
            propList = output.getMsd_Prop();
            textList = output.getMsd_Text();
            custList = output.getMsd_Cust();

        } catch (Exception e) {
            wcLoc.errorT("showInstalledApplications", e.getMessage());
            // A failed call gives its empty table but is neither written nor flagged.
            return TABLE.getApplicationsTable(typeList, propList, textList, custList)
                    .getSortedTable(sortField, true);
        }

        rawTable = TABLE.getApplicationsTable(typeList, propList, textList, custList);
        // The file is written before the flag is set, so isCached only turns true after the data
        // has been stored.
        applCache.writeObject(rawTable.getTable(), "applications.raw");
        applCache.setCacheFlag("ALLAPPS");
        return rawTable.getSortedTable(sortField, true);

    }

    public String deleteApplication(HttpServletRequest request) {

        RemoteFunctions_PortType port = CONNECT.getRCPort(
                request, debugFlag);
        Me_Jsp_Smomo_Msd_Delete_Input input = TABLE.setDeleteApplicationParameters(request);
        Me_Jsp_Smomo_Msd_Delete_Output output = null;
        Bapiret2TypeList errorList = null;
        // The result is true only when the call returns an empty error list; an exception sets it
        // false.
        boolean deleted = true;

        try {
            output = port.me_Jsp_Smomo_Msd_Delete(input);
            errorList = output.getError_Messages();
            deleted = errorList.isEmpty();
        } catch (Exception e) {
            wcLoc.errorT("deleteApplication", e.getMessage());
            deleted = false;
        }

        if (deleted) {
            return "";
        }
        // errorList is still null here when the call threw, and that null goes to getErrorString.
        return TABLE.getErrorString(errorList);
    }

    public JCO.Table showApplicationDetail(HttpServletRequest request) {

        RemoteFunctions_PortType port = CONNECT.getRCPort(
                request, debugFlag);
        Me_Jsp_Smomo_Msd_Getlist_Input input = TABLE.setApplSelectParameters(request);
        Me_Jsp_Smomo_Msd_Getlist_Output output = null;
        // These stay null when the call fails, and applicationsDetail then receives nulls instead
        // of lists.
        MemsdTypeList typeList = null;
        Memsd_CustTypeList custList = null;
        Memsd_PropTypeList propList = null;
        Memsd_TextTypeList textList = null;

        try {
            output = port.me_Jsp_Smomo_Msd_Getlist(input);
            typeList = output.getMsd_List();
            custList = output.getMsd_Cust();
            propList = output.getMsd_Prop();
            textList = output.getMsd_Text();
        } catch (Exception e) {
            wcLoc.errorT("showApplicationDetail", e.getMessage());
        }

        JCO.Table resultTable = TABLE.applicationsDetail(typeList, custList, propList,
                textList);
        return resultTable;
    }

    public ArrayList showConfiguration(HttpServletRequest request,
            boolean cached) {

        int sortField = getSortField(request, 1);

        RawTable rawTable = null;

        ObjectCache configCache = new ObjectCache();
        // All three must hold for a cache read: the caller allows it, checkChangedFilter on the
        // request returns true, and the CONFIGURATIONS flag is set.
        if (cached && TABLE.checkChangedFilter(request) && configCache.isCached("CONFIGURATIONS")) {
            rawTable = configCache.readObject("configurations.raw");
            return rawTable.getSortedTable(sortField, true);
        }

        ConfigGet_PortType port = CONNECT
                .getConfigGetPort(request, debugFlag);
        Waf_Deviceconfig_Get_Input input = TABLE.setDeviceConfigInput(request);
        Waf_Deviceconfig_Get_Output output = null;
        // This stays null when the call fails and is passed as null to getConfigurationTable on
        // the failure path.
        Memgmt_Assignment_OverviewType_List typeList = null;

        try {
            output = port.waf_Deviceconfig_Get(input);
            typeList = output.get_as_listE_Assign_Overview();
        } catch (Exception e) {
            wcLoc.errorT("showConfiguration", e.getMessage());
            // A failed call gives its empty table but is neither written nor flagged.
            return TABLE.getConfigurationTable(typeList).getSortedTable(sortField, true);
        }

        rawTable = TABLE.getConfigurationTable(typeList);
        configCache.writeObject(rawTable.getTable(), "configurations.raw");
        // As with the applications list, the flag follows the file write, so a failed call never
        // marks stale data as cached.
        configCache.setCacheFlag("CONFIGURATIONS");

        return rawTable.getSortedTable(sortField, true);
    }

    public ArrayList showClientprofileDetail(HttpServletRequest request) {

        DeviceConfig_PortType port = CONNECT.getDCPort(request,
                debugFlag);
        Mi_Read_Clientprofile_By_Id_Input input = TABLE.setClientprofileInput(request);
        Mi_Read_Clientprofile_By_Id_Output output = null;
        MideviceprofileTypeList typeList = null;

        try {
            output = port.mi_Read_Clientprofile_By_Id(input);
            typeList = output.getDeviceprofile();

        } catch (Exception e) {
            wcLoc.errorT("showClientprofileDetail", e.getMessage());
        }
        RawTable rawTable = null;
        rawTable = TABLE.getClientprofileDetail(typeList);

        // Client profile rows are always sorted by column 0 and never by the session sort choice;
        // this list is not cached.
        return rawTable.getSortedTable(0, true);

    }

    public String modifyConfiguration(HttpServletRequest request, String action) {

        DeviceConfig_PortType port = CONNECT.getDCPort(request,
                debugFlag);
        Waf_Deviceconfig_Upd_Input input = TABLE.setModifyParameters(request, action);
        Waf_Deviceconfig_Upd_Output output = null;
        com.sap.ip.me.webconsole.proxy.deviceconfig.Bapiret2TypeList errorList = null;
        // The same pattern as deleteApplication: an empty error list gives "", and otherwise the
        // messages are formatted by the Table singleton, with a null list when the call threw.
        boolean modified = true;

        try {
            output = port.waf_Deviceconfig_Upd(input);
            errorList = output.getError_Messages();
            modified = errorList.isEmpty();
        } catch (Exception e) {
            wcLoc.errorT("modifyConfiguration", e.getMessage());
            modified = false;
        }

        if (modified) {
            return "";
        }
        return TABLE.getErrorString(errorList);
    }

    public void updateByRoles(HttpServletRequest request) {

        DeviceConfig_PortType port = CONNECT.getDCPort(request,
                debugFlag);
        // The input is sent empty and the output is never read, so the caller cannot tell whether
        // the update ran; failures are only logged.
        Waf_Deviceconfig_Upd_By_Roles_Input input = new Waf_Deviceconfig_Upd_By_Roles_Input();
        Waf_Deviceconfig_Upd_By_Roles_Output output = null;

        try {
            output = port.waf_Deviceconfig_Upd_By_Roles(input);
        } catch (Exception e) {
            wcLoc.errorT("updateByRoles", e.getMessage());
        }
    }

    public void updateByRolesAsJob(HttpServletRequest request) {

        DeviceConfig_PortType port = CONNECT.getDCPort(request,
                debugFlag);
        // This is the job variant of updateByRoles: the input is empty, the output is ignored and
        // errors are only logged.
        Me_Start_Upd_By_Roles_As_Job_Input input = new Me_Start_Upd_By_Roles_As_Job_Input();
        Me_Start_Upd_By_Roles_As_Job_Output output = null;

        try {
            output = port.me_Start_Upd_By_Roles_As_Job(input);
        } catch (Exception e) {
            wcLoc.errorT("updateByRolesAsJob", e.getMessage());
        }
    }

    public ArrayList getLogs(HttpServletRequest request) {

        RawTable rawTable = null;

        Logs_PortType port = CONNECT.getLogsPort(request, debugFlag);
        Me_Display_Clientlog_Input input = TABLE.setLogsInput(request);
        Me_Display_Clientlog_Output output = null;
        // Both lists stay null when the call fails; buildLogsTable then gets nulls, and the rows
        // come back unsorted and uncached.
        MecllogheadTypeList headerList = null;
        MecllogposTypeList dataList = null;

        try {
            output = port.me_Display_Clientlog(input);
            headerList = output.getT_Head();
            dataList = output.getT_Item();
        } catch (Exception e) {
            wcLoc.errorT("getLogs", e.getMessage());
        }

        rawTable = TABLE.buildLogsTable(headerList, dataList);

        return rawTable.getTable();
    }

    /*
     * Get the compfield parameter for the defined flag. 
     */
    public static int getSortField(HttpServletRequest request, int context) {

        // getSession() creates a session if none exists, so the stored sort choice survives
        // between requests.
        HttpSession session = request.getSession();
        String compParameter = null;
        // get old state from session
        if (context == 6) {
            compParameter = (String) session
                    .getAttribute(COMPARE_DISC_FIELD);
        } else {
            compParameter = (String) session.getAttribute(COMPARE_FIELD);
        }
        // not in session? fall back to the context value
        if (compParameter == null) {
            // For example, context 1 with nothing stored gives "1", so the first column is used.
            compParameter = Strings.int2String(context);
        }
        // take the parameter from current query
        if (request.getParameter("compfield") != null
                && request.getParameter("compfield").length() > 0) {
            // A non-empty compfield in the query overrides the stored value; for example,
            // compfield=3 with context 1 stores "3" under COMPARE_FIELD and returns 3 for this and
            // later requests.
            compParameter = request.getParameter("compfield");
            // only a number is written back, so a wrong value fails this request alone
            Integer.parseInt(compParameter);
            // write back to session
            if (context == 6) {
                session.setAttribute(COMPARE_DISC_FIELD, compParameter);
            } else {
                session.setAttribute(COMPARE_FIELD, compParameter);
            }
        }
        int compField = 1;
        // A value taken from the session was written only after it parsed as a number, so only a
        // fresh query value or the context fallback can fail to parse here.
        compField = Integer.parseInt(compParameter);
        return compField;

    }

}
