/*
 * Loads a customer exit class named by its service description and forwards the service lifecycle
 * to it. isApplicable resolves the class name, either directly or through an object factory alias
 * group, then instantiates the class and caches it in the exit field. initialization, isShareable
 * and destroy all call that cached instance, so isApplicable must have returned true first. The
 * service itself is handed to the exit as its environment.
 */
package com.sap.ip.bi.base.application.customerexits.impl;

import com.sap.ip.bi.base.application.customerexits.ExitServiceDescription;
import com.sap.ip.bi.base.application.customerexits.IExitBase;
import com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.service.IServiceBaseSetup;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

public class ExitService extends BaseService implements IExitEnvironmentServices, IExitService {
    private IExitBase exit;

    public boolean isApplicable() {
        // Once an exit is cached, later calls return true without resolving the class again.
        if (this.exit != null) {
            return true;
        }
        if(this.getServiceDescription() instanceof IExitServiceDescription){
            IExitServiceDescription serviceDescription = (IExitServiceDescription)this.getServiceDescription();
            // Only JAVA_CLASS_NAME and ALIAS types with a non-null name are handled; any other
            // type or a null name ends in false.
            if(("JAVA_CLASS_NAME".equals(serviceDescription.getType()) || "ALIAS".equals(serviceDescription.getType())) && serviceDescription.getSubTypeName() != null ){
                String className = null;
                if("ALIAS".equals(serviceDescription.getType())){
                    // An alias is looked up in the CUSTOMER_EXIT parameter group; an unknown alias
                    // leaves className null, so the method returns false.
                    IParameterList serviceList = ObjectFactoryService.getInstance().getGroup("CUSTOMER_EXIT");
                    String exitName = serviceDescription.getSubTypeName();
                    if(serviceList.exists(exitName)){
                        className = serviceList.getParameter(exitName).getValue();
                    }

                }else{
                    className = serviceDescription.getSubTypeName();
                }
                if(className != null){
                    try {
                        Class exitClass = ObjectFactoryService.getInstance().getClassOrException(className);
                        Object exit = null;
                        if(exitClass != null){
                            // newInstance needs an accessible no-argument constructor; failures
                            // surface as the InstantiationException or IllegalAccessException
                            // caught below.
                            exit = exitClass.newInstance();
                        }
                        // A class that does not implement IExitBase leaves the exit null, so the
                        // result is false. An exit that is also a service setup receives this
                        // service's description, service manager, application and system
                        // description.
                        if(exit instanceof IExitBase) {
                            if(exit instanceof IServiceBaseSetup){
                                ((IServiceBaseSetup)exit).setupService(serviceDescription, this.getApplication().getServiceManager(), this.getApplication(), this.getSystemDescription());
                            }
                            this.exit = (IExitBase)exit;
                        }
                        return this.exit != null;
                    } catch (InstantiationException e) {
                        return false;
                    } catch (IllegalAccessException e) {
                        return false;
                    } catch (ClassNotFoundException e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public void initialization() {
        // The cast assumes an ExitServiceDescription; the exit gets this service as environment
        // plus the description's extended properties.
        ExitServiceDescription serviceDescription = (ExitServiceDescription)this.getServiceDescription();
        this.exit.initialization(this, serviceDescription.getPropertiesExt());
    }

    public boolean isShareable() {
        return this.exit.isShareable();
    }

    public void destroy() {
        // The exit is destroyed before the base service is.
        this.exit.destroy();
        super.destroy();
    }

    public IMessageProducer getMessageProducer() {
        // Exits send messages through this service's base message manager.
        return this.getMessageManagerBase();
    }

    public IExitBase getExit() {
        return this.exit;
    }
}
