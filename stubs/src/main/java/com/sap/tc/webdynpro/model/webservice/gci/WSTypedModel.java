// Stand-in for WSTypedModel of the web UI framework runtime: a web-service model (generated from a WSDL). The web
// service itself is a host that can't be had: an executed request goes to the stand-in service of the model's
// execution destination, one registered with setService or a class named by the system property
// "wd.webservice.<destination>" (public no-argument constructor).
package com.sap.tc.webdynpro.model.webservice.gci;

import java.util.HashMap;
import java.util.Map;

import com.sap.tc.cmi.exception.CMIException;

public class WSTypedModel {

    /** A stand-in web service: answers an executed request by setting its response objects. */
    public interface Service {
        void execute(WSTypedModelClassExecutable request) throws Exception;
    }

    private static final Map<String, Service> SERVICES = new HashMap<String, Service>();

    private final String executionDestination;

    public WSTypedModel(String designTimeWsdlUrl, String metadataDestination, javax.xml.namespace.QName interfaceName,
            String namespaceMapping, Map modelClassNames, String executionDestination, IWSTypedModelInfo typedModelInfo,
            Map constructionParameters, Map anonymousModelClassPaths) {
        // Only the execution destination is kept; the WSDL URL, metadata destination, interface
        // name and maps are ignored, unlike the runtime, which builds the model from them.
        this.executionDestination = executionDestination;
    }

    public static IWSTypedModelInfo createTypedModelInfo() {
        final Map<String, IWSTypedModelClassFactory> factories = new HashMap<String, IWSTypedModelClassFactory>();
        return new IWSTypedModelInfo() {
            public void registerModelClass(IWSTypedModelClassFactory factory, String modelClassName) {
                factories.put(modelClassName, factory);
            }
        };
    }

    /** Sets (or with null removes) the stand-in service answering the requests of a destination. */
    public static synchronized void setService(String destination, Service service) {
        if (service == null) {
            SERVICES.remove(destination);
        } else {
            SERVICES.put(destination, service);
        }
    }

    void execute(WSTypedModelClassExecutable request) {
        Service s;
        synchronized (WSTypedModel.class) {
            s = SERVICES.get(executionDestination);
        }
        try {
            if (s == null) {
                String cls = System.getProperty("wd.webservice." + executionDestination);
                if (cls == null) {
                    throw new CMIException("no web service for destination " + executionDestination);
                }
                s = (Service) Class.forName(cls).getConstructor().newInstance();
            }
            s.execute(request);
        } catch (CMIException e) {
            throw e;
        } catch (Exception e) {
            throw new CMIException(e.toString());
        }
    }
}
