/*
 * Stand-in for the application server (Java engine) the portal runs on, as far as its
 * applications read it: start(settings) binds the engine's services in the naming of this JVM
 * (the naming stand-in NAMING, which the server's applications have as java.naming.factory.initial)
 * and takes the settings:
 *   SAPSYSTEMNAME=<sid>                          the system id (system property of the server)
 *   profile.<parameter>=<value>                  parameters of the instance profile (JStartupFramework)
 *   kernel.<manager>.<property>=<value>          manager properties of the kernel (JMX "jmx", e.g. kernel.ClusterManager.ms.host)
 *   component.<n>=<vendor>|<name>|<type>|<subsystem>|<counter>|<apply time>   deployed components
 *   property.<configuration path>|<name>=<value> properties of the configuration tree ("configuration"), e.g. of the
 *                                                user management (cluster_config/system/custom_global/cfg/services/
 *                                                com.sap.security.core.ume.service/properties)
 *   entry.<configuration path>|<name>=<value>    entries of the configuration tree, e.g. the n-th login module of an
 *                                                authentication stack (security/configurations/<component>/security/
 *                                                authentication/<user store>/<n>, entry classname) and its options
 *                                                (.../<user store>/<n>/options)
 *   destination.<type>|<name>|<property>=<value> destinations of the destination service (types RFC, HTTP)
 *   process.<n>=<host>|<instance>|<process>|<cluster id>|<pid>|<http port>|<https port>|<p4 port>
 *                                                processes of the cluster's instances (startup framework); a server
 *                                                node's managed object (SAP_J2EEClusterNode) has the system
 *                                                properties and VM parameters of this JVM, where the nodes run
 * Also bound: the RFC engine ("rfcengine"), the security service ("remotesecurity") and the key
 * storage ("interfaces/keystore_api").
 */
package local.bi.host;

import com.sap.bc.proj.jstartup.JStartupFramework;
import com.sap.bc.proj.jstartup.api.JStartupClusterController;
import com.sap.bc.proj.jstartup.api.JStartupControlProcess;
import com.sap.engine.frame.core.configuration.Configuration;
import com.sap.engine.frame.core.configuration.ConfigurationHandler;
import com.sap.engine.interfaces.keystore.KeystoreManager;
import com.sap.engine.services.configuration.ConfigurationRuntimeInterface;
import com.sap.engine.services.rfcengine.RFCRuntimeInterface;
import com.sap.engine.services.security.remote.RemoteSecurity;
import com.sap.jmx.ObjectNameFactory;
import com.sap.security.core.server.destinations.api.Destination;
import com.sap.security.core.server.destinations.api.DestinationService;
import com.sap.sl.util.components.api.ComponentElementIF;
import com.sap.sl.util.cvers.api.CVersFactoryIF;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * start reads the settings twice. The first pass, in any order, fills the profile, the components,
 * the configuration tree and the destinations. The second pass walks the keys in sorted order to
 * register the cluster's processes after the controller has been cleared. For each process whose
 * type is neither ICM nor SDM, it also registers a cluster-node managed object keyed by the
 * cluster id. All node objects share one attribute map that holds a snapshot of this JVM's system
 * properties and VM arguments. Each call creates a new MBean server and rebinds it together with
 * the other services. ManagedObject's attributes are read-only; getManagerProperty answers from
 * the kernel settings and gives null when no such setting exists.
 */
public class J2eeEngine {
	/** The naming of the server; its applications get it as their default (java.naming.factory.initial). */
	public static final String NAMING = "com.sap.engine.services.jndi.InitialReplicatingContextFactoryImpl";

	private J2eeEngine() {
	}

	/** Starts the engine with the settings; a running engine's services are replaced. */
	public static void start(final Properties settings) throws Exception {
		if (settings.getProperty("SAPSYSTEMNAME") != null)
			System.setProperty("SAPSYSTEMNAME", settings.getProperty("SAPSYSTEMNAME"));

		Properties profile = new Properties();
		List<ComponentElementIF> components = new ArrayList<ComponentElementIF>();
		DestinationService destinations = new DestinationService(new String[] { "RFC", "HTTP" });
		for (String key : settings.stringPropertyNames()) {
			String value = settings.getProperty(key);
			if (key.startsWith("profile.")) {
				profile.setProperty(key.substring("profile.".length()), value);
			} else if (key.startsWith("component.")) {
				components.add(component(value.split("\\|", -1)));
			} else if (key.startsWith("property.")) {
				String[] path = key.substring("property.".length()).split("\\|");
				ConfigurationHandler.getConfiguration(path[0]).getPropertySheetInterface().setProperty(path[1], value);
			} else if (key.startsWith("entry.")) {
				String[] path = key.substring("entry.".length()).split("\\|");
				Configuration configuration = ConfigurationHandler.getConfiguration(path[0]);
				if (configuration.getAllConfigEntries().containsKey(path[1]))
					configuration.modifyConfigEntry(path[1], value);
				else
					configuration.addConfigEntry(path[1], value);
			} else if (key.startsWith("destination.")) {
				String[] name = key.substring("destination.".length()).split("\\|");
				Destination destination;
				if (destinations.getDestinationNames(name[0]).contains(name[1])) {
					destination = destinations.getDestination(name[0], name[1]);
				} else {
					destination = destinations.createDestination(name[0]);
					destination.setName(name[1]);
				}
				Properties properties = destination.getDestinationProperties();
				properties.setProperty(name[2], value);
				destination.setDestinationProperties(properties);
				destinations.updateDestination(name[0], destination);
			}
		}
		JStartupFramework.setProfile(profile);
		CVersFactoryIF.getInstance().setComponents(components);

		MBeanServer mBeanServer = MBeanServerFactory.newMBeanServer();
		mBeanServer.registerMBean(new ManagedObject(settings, new HashMap<String, Object>()),
				ObjectNameFactory.getNameForServerChild("SAP_J2EEKernelPerNode", "kernel", null));
		// the server nodes run in this JVM: its system properties and VM parameters
		Map<String, Object> node = new HashMap<String, Object>();
		node.put("SystemProperties", System.getProperties().clone());
		node.put("VmParameters", ManagementFactory.getRuntimeMXBean().getInputArguments().toArray(new String[0]));
		JStartupClusterController.clear();
		for (String key : new TreeSet<String>(settings.stringPropertyNames())) {
			if (key.startsWith("process.")) {
				String[] fields = settings.getProperty(key).split("\\|", -1);
				JStartupClusterController.addProcess(fields[0], fields[1], new JStartupControlProcess(fields[2], Integer.parseInt(fields[3]),
						Long.parseLong(fields[4]), Integer.parseInt(fields[5]), Integer.parseInt(fields[6]), Integer.parseInt(fields[7])));
				if (!fields[2].equalsIgnoreCase("ICM") && !fields[2].equalsIgnoreCase("SDM"))
					mBeanServer.registerMBean(new ManagedObject(settings, node), ObjectNameFactory.getNameForServerChild("SAP_J2EEClusterNode", fields[3], null));
			}
		}

		Hashtable<String, String> environment = new Hashtable<String, String>();
		environment.put(Context.INITIAL_CONTEXT_FACTORY, NAMING);
		Context naming = new InitialContext(environment);
		naming.rebind("jmx", mBeanServer);
		naming.rebind("configuration", new ConfigurationRuntimeInterface());
		naming.rebind("rfcengine", new RFCRuntimeInterface());
		naming.rebind("remotesecurity", new RemoteSecurity());
		naming.rebind("interfaces/keystore_api", new KeystoreManager());
		naming.rebind("tc~sec~destinations~service", destinations);
	}

	/** A managed object of the server: its attributes, and the kernel's manager properties (operation getManagerProperty). */
	private static class ManagedObject implements DynamicMBean {
		private final Properties settings;
		private final Map<String, Object> attributes;

		ManagedObject(Properties settings, Map<String, Object> attributes) {
			this.settings = settings;
			this.attributes = attributes;
		}

		public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException {
			if (!actionName.equals("getManagerProperty") || params == null || params.length != 2)
				throw new MBeanException(new NoSuchMethodException(actionName));
			return settings.getProperty("kernel." + params[0] + "." + params[1]);
		}

		public MBeanInfo getMBeanInfo() {
			MBeanParameterInfo[] parameters = { new MBeanParameterInfo("manager", String.class.getName(), "manager"),
					new MBeanParameterInfo("property", String.class.getName(), "property") };
			List<MBeanAttributeInfo> attributeInfos = new ArrayList<MBeanAttributeInfo>();
			for (Map.Entry<String, Object> attribute : attributes.entrySet())
				attributeInfos.add(new MBeanAttributeInfo(attribute.getKey(), attribute.getValue().getClass().getName(), attribute.getKey(), true, false, false));
			return new MBeanInfo(getClass().getName(), "managed object", attributeInfos.toArray(new MBeanAttributeInfo[0]), null,
					new MBeanOperationInfo[] { new MBeanOperationInfo("getManagerProperty", "manager property", parameters, String.class.getName(),
							MBeanOperationInfo.INFO) }, null);
		}

		public Object getAttribute(String attribute) throws AttributeNotFoundException {
			if (!attributes.containsKey(attribute))
				throw new AttributeNotFoundException(attribute);
			return attributes.get(attribute);
		}

		public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
			throw new AttributeNotFoundException(attribute.getName());
		}

		public AttributeList getAttributes(String[] names) {
			AttributeList list = new AttributeList();
			for (String name : names) {
				if (attributes.containsKey(name))
					list.add(new Attribute(name, attributes.get(name)));
			}
			return list;
		}

		public AttributeList setAttributes(AttributeList list) {
			return new AttributeList();
		}
	}

	private static ComponentElementIF component(final String[] fields) {
		return new ComponentElementIF() {
			public String getVendor() { return fields[0]; }

			public String getName() { return fields[1]; }

			public String getComponentType() { return fields[2]; }

			public String getSubsystem() { return fields[3]; }

			public String getCounter() { return fields[4]; }

			public String getApplyTime() { return fields[5]; }

			public String getSourceServer() { return null; }

			public String getChangeNumber() { return null; }
		};
	}
}
