package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.ISystemMessageManager;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettings;

/**
 * Some default settings for the application, e.g the statistic manager, the user context and a default ObjectFactory.
 */
public interface IApplicationSettings extends ISessionSettings {

    /**
     * Returns the objects that are created by the object factory must be deleted explicitly using {@link IObjectFactory#releaseAndDeleteObject(Object)}.
     *
     * @return the object factory is only valid in the context of this application
     * @deprecated use reference counting to delete object automatically
     */
    @Deprecated
	IObjectFactory getObjectFactory();

    /**
     * Returns the user context which encapsulates an security authentication subject.
     * @return the user
     */
    IApplicationUser getUserContext();

    /**
     * Returns the statistic manager object used to save the application statistics.
     * @return the statistic manager object or <code>null</code> if there is none
     */
    IStatisticManagerBase getStatisticManager();

    /**
     * Returns the system message manager and the application
     * @return the system message manager
     */
    ISystemMessageManager getSystemMessageManager();
    
    /**
     * Returns the formatter for the given {@link ValueType}.
     * @param type the orded <b>ValueType</b>
     * @return {@link IFormatter} for the specified value type
     */
    IFormatter getFormatter(ValueType type);
    

	
	/**
	 * Returns true if application has static cache enabled. If static cache is enabled, 
	 * following components, e.g. {@link ITextFactory} uses a static cache to store loaded text objects. 
	 * The propertyHolder {@link ITextFactory} normally should be cloned for handling single external session context correct.
	 */	
	boolean getUseStaticCache();    
}
