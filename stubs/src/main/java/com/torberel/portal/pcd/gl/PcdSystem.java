/*
 * Stand-in for a system object of the portal content directory (com.torberel.portal.pcd.gl): its
 * id and string attributes, seen through the semantic (ISystem) and the administration
 * (IAdminBase, IAttributeSet) aspects.
 */
package com.torberel.portal.pcd.gl;

import com.sap.portal.pcm.admin.IAdminBase;
import com.sap.portal.pcm.admin.IAttributeSet;
import com.sap.portal.pcm.system.ISystem;

import java.util.Enumeration;
import java.util.Properties;

public class PcdSystem implements ISystem, IAdminBase, IAttributeSet {
	private final String id;
	private final Properties attributes;

	public PcdSystem(String id, Properties attributes) {
		this.id = id;
		this.attributes = attributes;
	}

	public String getId() { return id; }

	public Enumeration getAttributeIds() { return attributes.propertyNames(); }

	public String getAttribute(String attributeId) { return attributes.getProperty(attributeId); }

	public int getAttributeType(String attributeId) { return attributes.getProperty(attributeId) == null ? 0 : 1; }

	public Object getImplementation(String interfaceName) {
		return interfaceName.equals(IAttributeSet.class.getName()) || interfaceName.equals(ISystem.class.getName()) ? this : null;
	}
}
