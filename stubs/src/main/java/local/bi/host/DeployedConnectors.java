/*
 * Stand-in for the application server's connector deployment (the host that deploys the SDK's
 * JCA connectors): a deployed connection factory (JCA Referenceable) is bound in JNDI through
 * its Reference, which this object factory resolves to the factory object of this JVM.
 * Used by the web apps' jetty-env.xml and by the tests that deploy a connector.
 */
package local.bi.host;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;
import javax.resource.Referenceable;

/**
 * Keeps deployed connection factories in a static map by name; deploy gives each a Reference
 * naming this class, and getObjectInstance looks the name up again.
 */
public class DeployedConnectors implements ObjectFactory {

    private static final Map factories = new HashMap();

    /** Deploys the connection factory under this name: gives it its Reference and returns it, to be bound. */
    public static Object deploy(String name, Referenceable factory) {
        synchronized (factories) {
            factories.put(name, factory);
        }
        factory.setReference(new Reference(factory.getClass().getName(),
                new StringRefAddr("connector", name), DeployedConnectors.class.getName(), null));
        return factory;
    }

    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment) {
        Reference reference = (Reference) obj;
        synchronized (factories) {
            return factories.get(reference.get("connector").getContent());
        }
    }
}
