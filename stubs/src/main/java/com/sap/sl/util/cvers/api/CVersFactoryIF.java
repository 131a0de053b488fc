/*
 * Stand-in for the software logistics' CVersFactoryIF (com.sap.sl.util.cvers.api), called by name:
 * its manager lists the components deployed on the server (deploy: the server's start,
 * local.bi.host.J2eeEngine).
 */
package com.sap.sl.util.cvers.api;

import com.sap.sl.util.components.api.ComponentElementIF;

import java.util.ArrayList;
import java.util.List;

public class CVersFactoryIF {
	private static final CVersFactoryIF instance = new CVersFactoryIF();
	private final List<ComponentElementIF> components = new ArrayList<ComponentElementIF>();

	public static CVersFactoryIF getInstance() {
		return instance;
	}

	/** Deploys components; those deployed before are replaced. */
	public synchronized void setComponents(List<ComponentElementIF> deployed) {
		components.clear();
		components.addAll(deployed);
	}

	private synchronized List<ComponentElementIF> find(String vendor, String name, String componentType, String subsystem) {
		List<ComponentElementIF> found = new ArrayList<ComponentElementIF>();
		for (ComponentElementIF component : components) {
			if ((vendor == null || vendor.equals(component.getVendor())) && (name == null || name.equals(component.getName()))
					&& (componentType == null || componentType.equals(component.getComponentType()))
					&& (subsystem == null || subsystem.equals(component.getSubsystem())))
				found.add(component);
		}
		return found;
	}

	public CVersManagerIF createCVersManager() {
		return new CVersManagerIF() {
			public ComponentElementIF[] readCVers() {
				return find(null, null, null, null).toArray(new ComponentElementIF[0]);
			}

			public ComponentElementIF[] readCVers(String componentType) {
				return find(null, null, componentType, null).toArray(new ComponentElementIF[0]);
			}

			public ComponentElementIF[] readCVers(String componentType, String subsystem) {
				return find(null, null, componentType, subsystem).toArray(new ComponentElementIF[0]);
			}

			public ComponentElementIF readCVers(String vendor, String name, String componentType, String subsystem) {
				List<ComponentElementIF> found = find(vendor, name, componentType, subsystem);
				return found.isEmpty() ? null : found.get(0);
			}
		};
	}
}
