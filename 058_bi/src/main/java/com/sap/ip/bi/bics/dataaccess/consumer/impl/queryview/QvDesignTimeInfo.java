/*
 * Builds design time information for a query view. createQvDesignTimeInfo obtains an instance
 * through ObjectFactoryService in the query view's session. It then runs setupQvDesignTimeInfo,
 * which does the base DesignTimeInfo setup first. After that it requires the provider query view
 * to support design time info and throws ApplicationProgramErrorException if it does not.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.DesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDesignTimeInfoProvider;

public class QvDesignTimeInfo
        extends DesignTimeInfo
        implements IQvDesignTimeInfoInternal {
    public static IQvDesignTimeInfoInternal createQvDesignTimeInfo(IQueryView queryView, IProviderQueryView providerQueryView) {
        ISessionAnchor sessionAnchor = queryView.getSessionAnchor();
        // Created through the object factory under the session anchor instead of with new, then
        // set up before being returned.
        IQvDesignTimeInfoInternal designTimeInfo =
                (IQvDesignTimeInfoInternal) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, QvDesignTimeInfo.class);
        designTimeInfo.setupQvDesignTimeInfo(queryView, providerQueryView);
        return designTimeInfo;
    }

    public void setupQvDesignTimeInfo(IQueryView queryView, IProviderQueryView providerQueryView) {
        // The base setup runs before the capability check, so an unsupported provider is detected
        // only after setupDesignTimeInfo has already run on this object.
        setupDesignTimeInfo(queryView, providerQueryView);
        // A provider without IProviderQvDesignTimeInfoProvider, including a null one, raises the
        // exception. createQvDesignTimeInfo then never returns the instance.
        if (!(providerQueryView instanceof IProviderQvDesignTimeInfoProvider)) {
            throw new ApplicationProgramErrorException("No Design Time Info Support");
        }
    }
}
