/*
 * Wraps a relational query and hands out its optional capability objects: group-by, roles,
 * selection, pattern selection and facet updates. When the query also implements the
 * provider-support interface, each getter delegates to it. Otherwise the getter checks whether the
 * query implements the capability interface directly and returns it cast, or null. For group-by
 * and roles, that direct path also requires the capability's own supports flag to be true.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.model.queryview.facettes.IFacettesUpdater;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IGroupBySupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IPatternSelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.IRelationalProviderSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IRoleSupport;

/**
 * Small proxy class to decouple implementations of relational providers vs. their usage in consumers.
 */
public class RelationalProviderProxy implements IRelationalProviderSupport {
    /** The decorated provider reference. */
    private final IRelationalQuery relProvider;
    /** The provider interface. */
    private IRelationalProviderSupport relProvSupport;

    /** Constructor expecting the provider. */
    public RelationalProviderProxy(IRelationalQuery relationalProvider) {
        super();
        this.relProvider = relationalProvider;
        // The support reference stays null unless the query implements the support interface.
        // Every getter tests it first, so delegation always takes precedence over the direct
        // interface checks below.
        if (this.relProvider instanceof IRelationalProviderSupport) {
            relProvSupport = (IRelationalProviderSupport) this.relProvider;
        }
    }

    /** {@inheritDoc} */
    public IGroupBySupport getGroupBySupport() {
        if (relProvSupport != null) {
            return relProvSupport.getGroupBySupport();  // TODO: This object needs to be checked, if it has supportsGroupBy() == true.
        }
        // Fallback path: a query that implements IGroupBySupport but reports supportsGroupBy() as
        // false yields null, so callers can treat null as "no group-by".
        if (relProvider instanceof IGroupBySupport) {
            final IGroupBySupport support = (IGroupBySupport) relProvider;
            return support.supportsGroupBy() ? support : null;
        }
        return null;
    }

    /** {@inheritDoc} */
    public IRoleSupport getRoleSupport() {
        if (relProvSupport != null) {
            return relProvSupport.getRoleSupport();  // TODO: This object needs to be checked, if it has supportsRoles() == true.
        }
        // Same gating as for group-by, but decided by supportsRoles().
        if (relProvider instanceof IRoleSupport) {
            final IRoleSupport support = (IRoleSupport) relProvider;
            return support.supportsRoles() ? support : null;
        }
        return null;
    }

    /** {@inheritDoc} */
    public ISelectionSupport getSelectionSupport() {
        if (relProvSupport != null) {
            return relProvSupport.getSelectionSupport();
        }
        // Unlike group-by and roles, no capability flag is consulted here; implementing the
        // interface is enough.
        if (relProvider instanceof ISelectionSupport) {
            return (ISelectionSupport) relProvider;
        }
        return null;
    }

    /**
     * Returns the wrapped query as given to the constructor, whichever path the getters take.
     */
    public IRelationalQuery getRelationalQuery() {
        return relProvider;
    }

    /** {@inheritDoc} */
    public IPatternSelectionSupport getPatternSelectionSupport() {
        if (relProvSupport != null) {
            return relProvSupport.getPatternSelectionSupport();
        }
        if (relProvider instanceof IPatternSelectionSupport) {
            return (IPatternSelectionSupport) relProvider;
        }
        return null;
    }

    /** {@inheritDoc} */
    public IFacettesUpdater getFacettesUpdater() {
        if (relProvSupport != null) {
            return relProvSupport.getFacettesUpdater();
        }
        if (relProvider instanceof IFacettesUpdater) {
            return (IFacettesUpdater) relProvider;
        }
        return null;
    }

}
