package com.sap.ip.me.security.permission;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Condition;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.persist.query.SortOrder;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowList;
import com.sap.ip.me.api.smartsync.SmartSyncQueryFactory;
import com.sap.ip.me.api.smartsync.SmartSyncRuntime;
import com.sap.ip.me.api.smartsync.SyncBoDataFacade;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequestFacade;
import com.sap.ip.me.api.smartsync.SyncBoDeltaRequestType;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorFacade;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.MobileSolutionDescriptor;

import java.util.Vector;

/**
 * Access to the MIAUTH sync BO. Fields stay null when the framework solution is not Smart Sync or
 * setup fails. The constructor never throws, and queryRows checks authBoDescriptor before using
 * the rest.
 */
public class  AuthSyncBo{
    private final Trace trace = Trace.getInstance( "MI/Core" );

    private static final String CONFKEY_ENABLED = "MobileEngine.MIAuth.Enabled";

    private SyncBoDeltaRequestFacade authBoDeltaRequestFacade;
    private SyncBoDescriptorFacade authBoDescriptorFacade;
    private SyncBoDataFacade authBoDataFacade;

    private SyncBoDescriptor authBoDescriptor = null;

    private String MIAUTH = "MIAUTH";
    
    private RowDescriptor  posRowDescriptorAuth;
    private FieldDescriptor authFieldDescriptor;
    private SmartSyncQueryFactory qFactory;
    private SmartSyncRuntime ssRuntime;

    public AuthSyncBo() {
        trace.log( 90, "Check if AuthSyncBo is already deployed" );
        // The Smart Sync runtime is touched only when the framework solution is a Smart Sync
        // application.
        boolean app = checkisFrameworkApplication();
        if( !app ) {
            trace.log( 90, "AuthSyncBo is not deployed yet" );
        } else {
            trace.log( 90, "AuthSyncBo is deployed" );
            trace.log( 90, "Create AuthSyncBo instance" );
            ssRuntime = SmartSyncRuntime.getInstance();
            if( ssRuntime == null ) {
                AppLog.getInstance( "MI/Security" ).log( 60, "Error while creating MIAUTH sync bo (no Smart Sync runtime available); contact SAP support" );

            } else {
                try {
                    authBoDataFacade = ssRuntime.getSyncBoDataFacade();
                    authBoDescriptorFacade = ssRuntime
                        .getSyncBoDescriptorFacade();
                    qFactory = ssRuntime.getQueryFactory();

                    authBoDescriptor = authBoDescriptorFacade
                        .getSyncBoDescriptor( MIAUTH );
                    if( authBoDescriptor == null ) {
                        AppLog.getInstance( "MI/Security" )
                            .log( 60, "Error while creating MIAUTH sync bo (no SyncBoDescriptor for MIAUTH available); contact SAP support" );
                    } else {
                        posRowDescriptorAuth = authBoDescriptor
                            .getRowDescriptor( "010" );
                        authFieldDescriptor = posRowDescriptorAuth
                            .getFieldDescriptor( "AUTH" );

                        // If delta requests exist, switch the MIAUTH delta
                        // request to direct processing
                        authBoDeltaRequestFacade = ssRuntime
                            .getSyncBoDeltaRequestFacade();
                        MeIterator inter = authBoDeltaRequestFacade
                            .getAllSyncBoDeltaRequests();
                        // The processing type is changed only when at least one delta request
                        // exists.
                        if( inter.hasNext() ) {
                            authBoDeltaRequestFacade.getSyncBoDeltaRequest(
                                authBoDescriptor ).setProcessing(
                                    SyncBoDeltaRequestType.DIRECT_REQUEST );
                        }
                    }
                    qFactory = SmartSyncRuntime.getInstance().getQueryFactory();
                } catch( Exception ex ) {
                    // generate system error message to indicate the deployment
                    // problem
                    AppLog.getInstance( "MI/Security" ).logException( 50,
                        "Exception while creating MIAUTH sync bo instance", ex,
                        true );
                } // end try/catch
            }
        }
    }

    /**
     * Check is MIAuth is enable. Address the problem that configuration keys
     * could have string ''X'' or TREE instead of boolean.
     * 
     * @return boolean to indicate if enabled
     */
    static public boolean isEnabled() {
        // Defaults to "true" when unset, and surrounding whitespace is ignored. For example, " x "
        // is enabled, while "yes" or "1" is disabled.
        String miAuthActivated = Configuration.getInstance().getProperty(
            CONFKEY_ENABLED,
            Boolean.TRUE.toString() ).trim();

        return Boolean.TRUE.toString().equalsIgnoreCase( miAuthActivated )
            || "X".equalsIgnoreCase( miAuthActivated );
    }

    /**
     * Returns the SyncBO descriptor of the MIAUTH Sync BO.
     * 
     * @return Descriptor of the MIAUTH Sync BO.
     */
    public SyncBoDescriptor getAuthBODescriptor() {
        // Cached after the first non-null result. The fallback lookup needs
        // authBoDescriptorFacade, which only the constructor sets.
        return (authBoDescriptor != null) ? authBoDescriptor
            : (authBoDescriptor = getSyncBODescriptor( MIAUTH ));
    }

    /**
     * Returns the MIAUTH rows of the given user, sorted by authority.
     */
    public Vector createQuery(String user) {
        Vector authval = queryRows( user );
        return authval;
    }

    public Condition createCondition(FieldDescriptor fieldDesc,
        RelationalOperatorType rot, Object val) {
        // qFactory is set only when the constructor finished its Smart Sync setup.
        return qFactory.createCondition( fieldDesc, rot, val );
    }

    public String[] getAuthFieldNames() {
        RowDescriptor rd = getAuthDescriptor();
        // The array is sized from getFieldCount and filled in iterator order, so both must agree
        // on the number of fields.
        return iteratorToStringArray( rd.getAllFieldDescriptors(), rd
            .getFieldCount() );
    }
    
    public boolean checkisFrameworkApplication() {
			// Requires the framework solution descriptor to be non-null.
			MobileSolutionDescriptor msd = ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor(); 
			if(msd.isItASmartSyncApplication()) return true;
		return false;
    }

    /**
     * Copy the field names of the given field descriptor iterator into a string
     * array.
     */
    private static String[] iteratorToStringArray(FieldDescriptorIterator fdi,
        int count) {
        // A null iterator gives null rather than an empty array.
        if( fdi == null ) {
            return null;
        }
        String[] res = new String[count];
        int cnt = 0;
        while( fdi.hasNext() ) {
            FieldDescriptor fd = fdi.next();
            res[cnt] = new String( fd.getFieldName() );
            cnt++;
        }
        return res;
    }

    /**
     * Executes the query on the positions.
     * 
     * @param user
     *            value of the MEUSER field to query for
     * @return all rows of the positions belonging to the given user, sorted
     *         by the AUTH field. If the authBoDescriptor is not available or
     *         there are no delta requests, an empty vector is returned.
     */
    private Vector queryRows(Object user) {
        Vector res = new Vector();
        RowList rows = null;
        SortOrder sorder = null;
        SortOrder sauth = null;
        boolean app = checkisFrameworkApplication();
        if( authBoDescriptor == null ) {
            if( app  ) {
                // Logged only for Smart Sync frameworks, where a missing descriptor indicates a
                // deployment problem.
                AppLog.getInstance( "MI/Security" ).log( 60, "Cannot start authority query for user because SyncBoDescriptor for MIAUTH is not available" );
            }
            return new Vector( 0 );
        }
        MeIterator in = authBoDeltaRequestFacade
            .getAllSyncBoDeltaRequests();

        // With no delta requests at all, the query is skipped and the empty vector is returned.
        if( in.hasNext() ) {
            FieldDescriptor fd = posRowDescriptorAuth.getFieldDescriptor( "MEUSER" );
            Condition qCond = createCondition( fd,
                RelationalOperatorType.EQUALS, user );
            // The query orders rows by MEUSER. The following sort reorders them by AUTH ascending,
            // and that is the order callers receive.
            sorder = qFactory.createSortOrder( fd, true );
            sauth = qFactory.createSortOrder( authFieldDescriptor, true );
            Query sQuery = null;
            try {
                sQuery = qFactory.createQuery( posRowDescriptorAuth, qCond, sorder );

                rows = authBoDataFacade.getRows( sQuery );
                rows.sort( sauth );
                for( int i = 0; i < rows.size(); i++ ) {
                    res.addElement( rows.get( i ) );
                }
                return res;
            } catch( PersistenceException e1 ) {
                // indicate storage/communication error
                AppLog.getInstance( "MI/Security" ).logException( 50, e1, true );
            } // end try/catch
        } else {
            return res;
        }
        return res;
    }

    private RowDescriptor getAuthDescriptor() {
        // Falls back to the top row descriptor when the "010" descriptor was not resolved in the
        // constructor.
        return (posRowDescriptorAuth != null) ? posRowDescriptorAuth
            : (posRowDescriptorAuth = getAuthBODescriptor().getTopRowDescriptor());
    }

    /**
     * Retrieves from SyncBo repository the SyncBoDescriptor for a given SyncBo
     * name, using the SyncBoDescriptorFacade. Only MIAUTH is supported; for
     * any other name null is returned.
     * 
     * @return SyncBO descriptor
     */
    private SyncBoDescriptor getSyncBODescriptor(String boName) {
        SyncBoDescriptor sbd = null;
        // The name is compared ignoring case, but the lookup always uses "MIAUTH" as written.
        if( boName.equalsIgnoreCase( MIAUTH ) ) {
            sbd = authBoDescriptorFacade.getSyncBoDescriptor( MIAUTH );
        }
        return sbd;
    }
}
