/*
 * Describes one persistence partition named by its partition MOF id. Per instance MOF id it holds
 * serialized bytes, XML bytes and Properties; per association part id it holds association XMI. It
 * also holds translated texts and a changed flag. read and write move the whole partition through
 * a stream with a connection.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public interface IPartition {

	public boolean isChanged();
	public void setChanged(boolean isChanged);
	public String getMofIdPartition();
	public void setMofIdPartition(String mofIdPartition);
	public Map getTextsTranslation();
	public boolean containsInstance(String mofId);
	public void deleteInstance(String mofId);

	public void setProperties(String mofId, Properties properties);
	public void setTextsTranslation(Map texts);

	// read/write
	public void read(IConnection connection, InputStream input);
	public void write(IConnection connection, OutputStream output);
	
	// direct storage of instances
	public Set getMofIds();
	public Properties getProperties(String mofId);
	public void setInstance(String mofId, byte[] ser, byte[] xml);
	public byte[]  getInstanceSer(String mofId);
	public byte[]  getInstanceXML(String mofId);
	
	// for associations
	public void setAssociation(String associationPartId, byte[] associationXmi);
	/**
	 * Unlike getAssociationXMI, this returns the association data in object form and needs a
	 * connection.
	 */
	public IAssociationsOfObject getAssociation(IConnection connection, String associationPartId);
	public byte[] getAssociationXMI(String associationPartId);
}
