/*
 * Wraps one customer exit as an application service. isApplicable resolves the exit class from the
 * description, either from a Java class name or from an alias looked up in the object factory's
 * CUSTOMER_EXIT group. It then instantiates that class and caches the result in the exit field.
 * initialization, isShareable and destroy delegate to the cached exit, so they need a prior
 * successful isApplicable call, or exit is null. The service passes itself to the exit as its
 * environment and offers the message manager as message producer.
 */
package com.sap.ip.bi.base.application.customerexits.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.customerexits.IExitBase;
import com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

/**
 * Implementation of IExitService
 *
 *
 */
public class ExitService extends BaseService implements IExitEnvironmentServices, IExitService {

    /**
     * Set only by isApplicable, and stays null if resolution or instantiation fails.
     */
    private IExitBase exit;

    /**
     * Creates the exit service for the given description
     *
     */
    public ExitService (IServiceDescription serviceDescription, IApplicationBase application) {
        super(serviceDescription, application);
    }

    /**
     * Checks whether the configured exit class can be resolved and instantiated.
     *
     * @return true if an exit is available
     */
    public boolean isApplicable () {
        // Once an exit is cached, later calls return true without resolving the class again.
        if (exit != null) {
            return true;
        }
        if (!(getServiceDescription() instanceof IExitServiceDescription)) {
            return false;
        }
        IExitServiceDescription serviceDescription = (IExitServiceDescription)getServiceDescription();

        // only Java class names and aliases can be instantiated here
        if (!IExitServiceDescription.EXIT_TYPE_JAVA_CLASS.equals(serviceDescription.getType()) && !IExitServiceDescription.EXIT_TYPE_ALIAS.equals(serviceDescription.getType())) {
            return false;
        }
        if (serviceDescription.getSubTypeName() == null) {
            return false;
        }

        String externalClassName = null;

        if (IExitServiceDescription.EXIT_TYPE_ALIAS.equals(serviceDescription.getType())) {
            // For an alias that exists in this group, its parameter value becomes the class name.
            // An unknown alias leaves externalClassName null, so the method returns false.
            IParameterList exitList = ObjectFactoryService.getInstance().getGroup("CUSTOMER_EXIT");
            String alias = serviceDescription.getSubTypeName();
            if (exitList.exists(alias)) {
                externalClassName = exitList.getParameter(alias).getValue();
            }
        }
        else {
            externalClassName = serviceDescription.getSubTypeName();
        }

        if (externalClassName == null) {
            return false;
        }

        Class< ? > theClass;
        try {
            // getClass may return null; then no instance is created and the method returns false.
            theClass = (Class< ? >)ObjectFactoryService.getInstance().getClass(externalClassName);
            Object instance = null;
            if (theClass != null) {
                // Needs an accessible no-argument constructor; otherwise the two catch blocks
                // below return false.
                instance = theClass.newInstance();
            }
            // An instance that does not implement IExitBase is dropped, which leaves exit null and
            // the result false.
            if (instance instanceof IExitBase) {
                exit = (IExitBase)instance;
            }
        }
        catch (InstantiationException e) {
            return false;
        }
        catch (IllegalAccessException e) {
            return false;
        }

        return exit != null;
    }

    /**
     * Initialization
     *
     */
    public void initialization () {
        // Precondition: the description must be this package's ExitServiceDescription and exit
        // must be set, or this line or the next throws.
        ExitServiceDescription serviceDescription = (ExitServiceDescription)getServiceDescription();
        exit.initialization(this, serviceDescription.getProperties());
    }

    /**
     * Checks whether this service is shareable or not
     */
    public boolean isShareable () {
        return exit.isShareable();
    }

    @Override
    public void destroy () {
        // Destroys the exit before running the base service teardown.
        exit.destroy();
        super.destroy();
    }

    /**
     * @see com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices#getMessageProducer()
     */
    public IMessageProducer getMessageProducer () {
        // The message manager inherited from BaseService serves as the exit's message producer.
        return getMessageManagerBase();
    }

    /**
     * Returns the exit that is handled by this exit service
     */
    public IExitBase getExit () {
        return exit;
    }
}
