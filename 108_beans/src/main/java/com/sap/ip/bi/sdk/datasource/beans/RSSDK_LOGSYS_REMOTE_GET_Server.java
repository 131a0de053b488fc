package com.sap.ip.bi.sdk.datasource.beans;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIUDCUtil;
import com.sap.ip.bi.sdk.util.impl.UDCException;
import com.sap.mw.jco.jra.SynchronousMessageListener;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

/**
 * This MDB delivers the list of LOGSYS metadata
 *
 */
public class RSSDK_LOGSYS_REMOTE_GET_Server implements MessageDrivenBean,
    SynchronousMessageListener {
	
	private static final Category udcCat = BILoggingSetup.UDCONNECT
			.getCategory();
	private static final Location udcLog = Location
			.getLocation(RSSDK_LOGSYS_REMOTE_GET_Server.class.getName());

	private MessageDrivenContext m_context;

	/** Constructor */

	public RSSDK_LOGSYS_REMOTE_GET_Server() {}

	public void ejbCreate() {}

	public void ejbRemove() {}

    public void setMessageDrivenContext(MessageDrivenContext context) {
		m_context = context;
	}

	/**
     * getJNDINames returns a list of Strings with the names of the deployed adapters starting with "SDK_".
     *
     * @return a List containing String objects with the JNDI Names of the SDK adapters.
     *
     * @throws UDCException
     */
	private List getJNDINames() throws UDCException {
		String method = "getJNDINames";
		udcLog.entering(method);

		List systems = new ArrayList();

		try {
			Hashtable properties = new Hashtable();
			// This environment property is passed as given to InitialContext before
			// "deployedAdapters" is looked up.
			properties.put("domain", "true");
			InitialContext initctx = new InitialContext(properties);
			Context ctx = (Context) initctx.lookup("deployedAdapters");

			NamingEnumeration connEnum = ctx.list("");
			NameClassPair ncp;
			while (connEnum.hasMoreElements()) {
				ncp = (NameClassPair) connEnum.nextElement();
				if (ncp.getName().startsWith("SDK_")) {
					systems.add(ncp.getName());
				}
			}

			return (systems);

		} catch (NamingException e) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			udcLog.debugT(method + " caught NamingException in method "
					+ method + " : " + e.getLocalizedMessage());
			throw (new UDCException(e.getLocalizedMessage(),
					"100"));
		} finally {
			udcLog.exiting();
		}
	}

	/**
     * This method processes the given JCO request.
     *
     * @param request The input fields of the RFC
     *
     * @param response The output fields of the RFC. The data has to be filled here.
     *
     * @return The filled response
     *
     * @throws UDCException
     */
	private MappedRecord processLogsysRemoteGet(MappedRecord request,
			MappedRecord response) throws UDCException {
		String method = "processLogsysRemoteGet(MappedRecord request)";
		udcLog.entering(method);

		// The request's adapter name is copied unchanged into every row.
		String resAdapterName = (String) request.get("I_RESADAPTERNM");
		ResultSet systemRows = (ResultSet) response
				.get("E_T_SYSTEMS");

		//for logical system. 
		Iterator systems = getJNDINames().iterator();

        try {
			while (systems.hasNext()) {
				// Each adapter name fills both QSYSTEMNAME and TXTLG.
				String logSys = systems.next().toString();
				udcLog.debugT(method + "  systems.hasNext");
				systemRows.moveToInsertRow();
				systemRows.updateString("QSYSTEMNAME", logSys);
				systemRows.updateString("RESADAPTERNM", resAdapterName);
				systemRows.updateString("TXTLG", logSys);
				systemRows.insertRow();
			}
		} catch (SQLException ex) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, ex.toString(), ex);
			throw (new UDCException(ex.getLocalizedMessage(),
					"100"));
		} finally {
			udcLog.exiting();
		}
		return (response);
	}

	/**
     * Implementation of the RFC function
     *
     * @param request The RFC request
     *
     * @param response The RFC response
     *
     * @param info Transactional info
     *
     * @return The response object
     */
	public MappedRecord onMessage(MappedRecord request,
			MappedRecord response, Properties info) {
		String method = "onMessage(MappedRecord request, MappedRecord response,"
				+ "\tProperties info)";
		udcLog.entering(method);

		try {
			// Errors end up in the response message table, and the response record is always
			// returned.
			response = processLogsysRemoteGet(request, response);
		} catch (UDCException e) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			response = BIUDCUtil
					.fillJCOMessageTable(e.getMsg(), e.getMsgNo(), e
							.getMsgId(), response);
			if (e.getMessage() == null) {
				udcCat.errorT(udcLog, "UDCException: " + e.getClass());
				udcLog.throwing("UDCException class: "
						+ e.getClass().getName(), e);
			} else {
				udcCat.errorT(udcLog, "UDCException: "
						+ e.getLocalizedMessage());
				udcLog.throwing("UDCException::: " + e.getLocalizedMessage(),
						e);
			}
		} finally {
			udcLog.exiting();
		}

		return (response);
	}
}
