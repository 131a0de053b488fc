/*
 * Builds the BI application and query view for a stateless remote connection, using connection
 * data held in conInfo and settings from an ApplicationInfo. createApplication copies
 * ApplicationInfo's trace, debug and profiling settings onto a new session anchor. It then picks a
 * locale, attaches a user context and sets a fixed client name. createQueryView takes the data
 * provider name from the connection, optionally splits off a system alias, and requests the query
 * view service from the application. The remaining overrides report fixed lifecycle flags, or read
 * localization and error handling from the connection info.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.cc;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.user.DummyApplicationUser;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionAnchorBase;
import com.sap.ip.bi.base.service.session.impl.DefaultSessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvServiceDescription;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoBase;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateless;
import com.sap.ip.bi.bics.remote.impl.rmi.ApplicationCreationException;
import com.sap.ip.bi.bics.remote.impl.rmi.MissingQueryException;
import com.sap.ip.bi.bics.remote.impl.rmi.QueryInstantiationException;
import com.sap.ip.bi.bics.remote.info.ApplicationInfo;
import com.sap.ip.bi.util.RandomId;

import java.rmi.RemoteException;

import javax.naming.NamingException;

/**
 * Connection context implementation for stateless service access.
 */
class ConnectionContextStateless
    extends AbstractConnectionContext
{

    /**
     * Supplies the session flags, fallback locale, superior-locale switch and default system alias
     * read by createApplication and createQueryView; each context gets its own default instance.
     */
    protected ApplicationInfo applicationInfo = new ApplicationInfo();

    /**
     * Converts any base connection info with createFrom, so the later casts of conInfo to
     * WsConnectionInfoStateless hold.
     */
    ConnectionContextStateless(WsConnectionInfoBase con, String userName, boolean areSampleValuesAllowed)
        throws RemoteException, NamingException
    {
        super(WsConnectionInfoStateless.createFrom(con), userName, areSampleValuesAllowed);
    }

    /**
     * Takes stateless connection info as is, without conversion.
     */
    ConnectionContextStateless(WsConnectionInfoStateless con, String userName, boolean areSampleValuesAllowed)
        throws RemoteException, NamingException
    {
        super(con, userName, areSampleValuesAllowed);
    }

    @Override
    protected IApplication createApplication() throws Throwable
    {
        // The cast depends on both constructors having stored a WsConnectionInfoStateless.
        WsConnectionInfoStateless con = (WsConnectionInfoStateless)this.conInfo;

        // Stops before any application setup if the object factory service is not available.
        if (ObjectFactoryService.getInstance() == null)
            throw new RuntimeException("ObjectFactory not yet initialized.");

        // Each application gets a new session anchor with a fresh random id, so calls never share
        // a session.
        ISessionAnchorBase sessionAnchor = new DefaultSessionAnchor(RandomId.create(32));
        sessionAnchor.setTraceMode(applicationInfo.getTraceMode());
        sessionAnchor.setIsDebugMode(applicationInfo.isDebugEnabled());
        sessionAnchor.setDebugLevel(applicationInfo.getDebugLevel());
        sessionAnchor.setProfilingMode(applicationInfo.isProfilingEnabled());

        IApplicationServiceDescription appServiceDesc =
            ApplicationFactory.createApplicationServiceDescription((ISessionAnchor)sessionAnchor);

        // The connection locale wins unless it is absent or ApplicationInfo marks its own locale
        // as superior. For example, with a connection locale and isSuperiorLocale false, the
        // connection's locale is used; with isSuperiorLocale true, ApplicationInfo's locale is
        // used.
        if ((con.getLocale() != null) && !applicationInfo.isSuperiorLocale()) {
            appServiceDesc.setLocale(con.getLocale().getLocale());
        }
        else {
            appServiceDesc.setLocale(applicationInfo.getLocale());
        }

        // A real user is created from userName only when the bridges offer user management;
        // otherwise a dummy user is attached.
        if (getBridges().supportsUmBridge())
            appServiceDesc.setUserContext(getBridges().getUmBridge().createUser(this.userName));
        else
            appServiceDesc.setUserContext(new DummyApplicationUser());

        appServiceDesc.setClientName("BICS-REMOTE");

        IApplication app = ApplicationFactory.createApplication(appServiceDesc);

        return app;
    }

    @Override
    protected IQueryView createQueryView(IApplication app) throws ApplicationCreationException, RemoteException,
        MissingQueryException, QueryInstantiationException
    {
        WsConnectionInfoStateless con = (WsConnectionInfoStateless)this.conInfo;

        // Without a data provider name there is nothing to look up, so creation is refused.
        if (con.getDataProviderName() == null) {
            throw new UnsupportedOperationException("Creation of QueryView not supported with WsConnectionInfoBase.");
        }

        getMessageProducer().writeDebugMessage(this, "Create Query View Service");

        IQvServiceDescription serviceDescription =
            IQueryView.SERVICE_TYPE_QUERY_VIEW.createServiceDescription(app);

        // check whether a system name is specified in the connection information
        String system = this.applicationInfo.getSystemAlias();
        // A backslash separates system and query. "SYS\Q1" gives system "SYS" and query "Q1". "Q1"
        // keeps ApplicationInfo's system alias, which may be null, and gives query "Q1".
        int systemIndex = con.getDataProviderName().indexOf("\\");

        String queryName = null;
        if (systemIndex > -1) {
            system = con.getDataProviderName().substring(0, systemIndex);
            queryName = con.getDataProviderName().substring(systemIndex + 1);
            getMessageProducer().writeDebugMessage(
                this,
                "Splitting dataProviderName to system='" + system + "' and query='" + queryName + "'");
        }
        else {
            queryName = con.getDataProviderName();
        }

        // The alias is only set when one was found; otherwise the service description keeps
        // whatever it had.
        if (system != null) {
            serviceDescription.setSystemAlias(system);
            getMessageProducer().writeDebugMessage(this, "Set remote system alias {0}", system);
        }

        // Provider type 0 stores the name under the QUERY key; every other type uses the VIEW key.
        if (con.getDataProviderType() == 0)
            serviceDescription.getPropertiesExt().put("QUERY", queryName);
        else
            serviceDescription.getPropertiesExt().put("VIEW", queryName);

        IQueryView queryView = null;
        // Any exception from service creation is rethrown as QueryInstantiationException carrying
        // the query name.
        try {
            queryView = (IQueryView)app.createService(serviceDescription, this);
        }
        catch (Exception ex) {
            throw new QueryInstantiationException(queryName, ex);
        }
        // A null service means the query was not found. The exception names the full provider name
        // and the system used, falling back to the application's master system alias.
        if (queryView == null)
            throw new MissingQueryException(con.getDataProviderName(), (system == null) ? app.getMasterSystemAlias()
                : system);

        return queryView;
    }

    /**
     * Always reports true for this stateless context.
     */
    @Override
    protected boolean isApplicationDestroyed()
    {
        return true;
    }

    /**
     * Always reports false for this stateless context.
     */
    @Override
    protected boolean isInJNDI()
    {
        return false;
    }

    /**
     * Localization follows the locale carried by the connection info.
     */
    @Override
    protected ILocalization getLocalization()
    {
        return getLocalization(((WsConnectionInfoStateless)conInfo).getLocale());
    }

    /**
     * Delegates to the error-handling settings of the connection info.
     */
    @Override
    public boolean throwsException()
    {
        return ((WsConnectionInfoStateless)conInfo).getErrorHandling().getThrowsException();
    }
}
