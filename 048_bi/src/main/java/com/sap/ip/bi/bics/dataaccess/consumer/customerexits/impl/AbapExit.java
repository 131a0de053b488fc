/*
 * Gives master-data exit extensions per info object for a backend reached through one RFC proxy.
 * Each extension is built from the presentation rows that BICS_CONS_MD_EXIT_EXTEND returns, and it
 * is cached under the info object name. Lookups are switched on only when the exit types passed to
 * the constructor include the master-data service type name; otherwise both lookup methods return
 * at once. getInfoObjectExtensions requests one name per remote call, while
 * prepareForExtensionAccess sends all uncached names in a single call. destroy releases every
 * cached extension and drops the map, which the next lookup rebuilds lazily.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.impl;

import com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IMasterDataExit;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AbapExit extends BaseService implements IMasterDataExit, IServiceBase
{

    /**
     * Shared with every extension this class creates, so all remote calls use the same connection.
     */
    private final IRfcProxy rfcProxy;

    /**
     * Set only in the constructor and never reset afterwards.
     */
    private boolean mdExitSupport;
    /**
     * Maps an info object name to its extension, or to null when the backend returned no
     * presentation rows. The map is null until the first lookup and again after destroy.
     */
    private Map infoObjectExtensions;

    /**
     * Any matching entry switches support on, so duplicate or extra exit types do no harm.
     */
    AbapExit(final IRfcProxy rfcProxy, final String[] exitTypes)
    {
        this.rfcProxy = rfcProxy;
        for (String exitType : exitTypes)
        {
            if (IMasterDataExit.SERVICE_TYPE.getName().equals(exitType))
            {
                mdExitSupport = true;
            }
        }
    }

    @Override
    public IInfoObjectExtension getInfoObjectExtensions(final IInfoObject infoObject)
    {
        if (!mdExitSupport)
        {
            return null;
        }
        if (infoObjectExtensions == null)
        {
            infoObjectExtensions = new HashMap();
        }
        IInfoObjectExtension extension = (IInfoObjectExtension)infoObjectExtensions.get(infoObject.getName());
        if (extension == null)
        {
            // On a cache miss, one remote call is made with a single row in I_T_INFO_OBJECT_NAMES.
            IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_MD_EXIT_EXTEND");
            IRfcTable infoObjectNames = function.getTablesParameters().getTable("I_T_INFO_OBJECT_NAMES");
            infoObjectNames.appendRow();
            infoObjectNames.set("NAME", infoObject.getName());
            function.execute();
            IRfcTable presentations = function.getTablesParameters().getTable("E_T_PRESENTATIONS");
            // An extension is only built when the backend returns at least one presentation row;
            // otherwise null is stored.
            if (presentations.size() > 0)
            {
                // The whole result table is handed over, and the extension constructor keeps only
                // the rows whose INFO_OBJECT_NAME matches.
                extension = new AbapExitInfoObjectExtension(rfcProxy, infoObject.getName(), presentations);
            }
            infoObjectExtensions.put(infoObject.getName(), extension);
        }
        return extension;
    }

    /**
     * Initialization method for service.
     * 
     * @param environmentServices the environment services.
     */
    public void initialization(final IExitEnvironmentServices environmentServices, final Map<Object, Object> properties)
    {
    }

    public boolean isShareable()
    {
        return false;
    }

    @Override
    public void destroy()
    {
        if (infoObjectExtensions != null)
        {
            Iterator extensions = infoObjectExtensions.values().iterator();
            while (extensions.hasNext())
            {
                // The cast holds because this class only stores AbapExitInfoObjectExtension
                // instances or null.
                AbapExitInfoObjectExtension extension = (AbapExitInfoObjectExtension)extensions.next();
                if (extension != null)
                {
                    extension.destroy();
                }
            }
            infoObjectExtensions.clear();
            infoObjectExtensions = null;
        }
    }

    @Override
    public void prepareForExtensionAccess(final Collection infoObjects)
    {
        // With no support or an empty collection, no remote call is made and the cache is left as
        // it is.
        if (!mdExitSupport || infoObjects.size() == 0)
        {
            return;
        }
        if (infoObjectExtensions == null)
        {
            infoObjectExtensions = new HashMap();
        }
        // The function is created on the first uncached name, so no remote call happens when every
        // name is already cached.
        IRfcFunction function = null;
        IRfcTable infoObjectNames = null;
        Iterator infoObjectsIterator = infoObjects.iterator();
        while (infoObjectsIterator.hasNext())
        {
            final IInfoObject infoObject = (IInfoObject)infoObjectsIterator.next();
            IInfoObjectExtension extension = (IInfoObjectExtension)infoObjectExtensions.get(infoObject.getName());
            if (extension == null)
            {
                if (function == null)
                {
                    function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_MD_EXIT_EXTEND");
                    infoObjectNames = function.getTablesParameters().getTable("I_T_INFO_OBJECT_NAMES");
                }
                infoObjectNames.appendRow();
                infoObjectNames.set("NAME", infoObject.getName());
            }
        }
        // A null function means the first pass found nothing to fetch.
        if (function != null)
        {
            function.execute();
            IRfcTable presentations = function.getTablesParameters().getTable("E_T_PRESENTATIONS");
            // The second pass walks the same collection again so that each result can be matched
            // back by name. If a name appears twice, the first occurrence fills the cache and the
            // second finds it cached.
            infoObjectsIterator = infoObjects.iterator();
            while (infoObjectsIterator.hasNext())
            {
                final IInfoObject infoObject = (IInfoObject)infoObjectsIterator.next();
                IInfoObjectExtension extension = (IInfoObjectExtension)infoObjectExtensions.get(infoObject.getName());
                if (extension == null)
                {
                    // Only names that have at least one row in E_T_PRESENTATIONS get an extension;
                    // the others get a null entry.
                    if (presentations.getTableRowByFieldValue("INFO_OBJECT_NAME", infoObject.getName()) != null)
                    {
                        extension = new AbapExitInfoObjectExtension(rfcProxy, infoObject.getName(), presentations);
                    }
                    infoObjectExtensions.put(infoObject.getName(), extension);
                }
            }
        }
    }

    @Override
    public boolean isApplicable()
    {
        return false;
    }

    @Override
    public void initialization()
    {
    }

}
