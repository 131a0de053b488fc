/*
 * Stand-in for a system object of the portal content directory (com.torberel.portal.pcd.gl): its
 * attributes, and its aliases as the system landscape service keeps them. Attribute meta data: the
 * description of an attribute is the attribute "<id>.plainDescription" when set.
 */
package com.torberel.portal.pcd.gl;

import com.sap.portal.pcm.OperationFailedException;
import com.sap.portal.pcm.admin.IAdminBase;
import com.sap.portal.pcm.admin.IAttributeSet;
import com.sap.portal.pcm.system.ISystem;
import com.torberel.portal.prt.runtime.PortalRuntime;

import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

public class PcdSystem extends PcdContext implements ISystem, IAdminBase, IAttributeSet {
	private final Properties attributes;

	public PcdSystem(PcdContext folder, String name, Properties attributes) {
		super(folder, name);
		this.attributes = attributes;
	}

	private static SystemLandscapeService landscape() {
		return (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
	}

	public Enumeration getAttributeIds() { return attributes.propertyNames(); }

	public String getAttribute(String attributeId) { return attributes.getProperty(attributeId); }

	public int getAttributeType(String attributeId) { return attributes.getProperty(attributeId) == null ? 0 : 1; }

	public String getMetaAttribute(String attributeId, String metaAttributeId, Locale locale) {
		return attributes.getProperty(attributeId + "." + metaAttributeId);
	}

	public void putAttribute(String attributeId, String value) { attributes.setProperty(attributeId, value); }

	/**
	 * In this stub putAttribute already changes the attributes in memory and save stores nothing,
	 * whereas the portal's save writes the changed attributes to the content directory.
	 */
	public void save() { }

	public String[] getAliases() { return landscape().getAliases(getId()); }

	public String getDefaultAlias() { return landscape().getDefaultAlias(getId()); }

	public void addAlias(String alias) throws OperationFailedException { landscape().addAlias(alias, getId()); }

	public void removeAlias(String alias) throws OperationFailedException { landscape().removeAlias(alias, getId()); }

	public void changeDefaultAlias(String alias) throws OperationFailedException { landscape().changeDefaultAlias(alias, getId()); }

	public Object getImplementation(String interfaceName) {
		return interfaceName.equals(IAttributeSet.class.getName()) || interfaceName.equals(ISystem.class.getName()) ? this : null;
	}
}
