package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.j2ee.J2eeProperties;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.CVersManagerIFWrapper;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.ComponentElementIFWrapper;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.JStartupFrameworkWrapper;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.utils.StringUtils;
import com.sap.jmx.ObjectNameFactory;
import com.torberel.portal.prt.core.resource.ResourceManager;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

/**
 * Each row holds a label and a value, in the column order declared in the constructor. Besides the
 * rows, the host, port, version, URL prefix and security mode are kept in fields for the getters
 * and for setPortalSecurityMode.
 */
public class J2eeSystemInfo extends AbstractTableModel {
	
	/**
	 * These keys name the two columns. J2eeSystemInfoContainer passes its values in the same
	 * order, name first and then value.
	 */
	public static final String NAME_COLUMN = "name";
	public static final String VALUE_COLUMN = "value";

	private static final String GET_MANAGER_PROPERTY = "getManagerProperty";
	private static final String CLUSTER_MANAGER = "ClusterManager";
	private static final String LOCKING_MANAGER = "LockingManager";
	private static final String PORTAL_SECURITY_MODE = "portal.runtime.security.mode";
	private final InitialContext ctx;
	private MBeanServer mBeanServerConnection;
	private final String sid;
	private String messageServerHost;
	private String messageServerPort;
	private J2eeVersion j2eeVersion;
	private String j2eeUrlPrefix;
	private String portalSecurityMode;
	private String initialPortalSecurityMode;
	
	
	/**
	 * The rows appear in the order they are added here. Any failure after the SID row ends the
	 * constructor with a PortalRuntimeException, so no half-filled instance is returned.
	 */
	public J2eeSystemInfo(int displayOrder, InitialContext ctx, J2eeProperties j2eeProperties) {
		super(displayOrder);

		// add our special column definition
		addColumnMetadata(NAME_COLUMN, "Name", false);
		addColumnMetadata(VALUE_COLUMN, "Value", false);

		this.ctx = ctx;
		// The SID falls back to "unknown" when the system property is not set. It is read before
		// the try block, so this row exists even if the later lookups fail.
		this.sid = System.getProperty("SAPSYSTEMNAME", "unknown"); //$NON-NLS-1$ //$NON-NLS-2$

		J2eeSystemInfoContainer j2eeSystemInfoContainer 
			= new J2eeSystemInfoContainer(this, "SID", this.sid); 
		addRow(j2eeSystemInfoContainer);
		
		Iterator namesIterator;
		
		try {
			// The query pattern matches per-node kernel MBeans. Only the first name the iterator
			// returns is used. An empty result makes next() throw NoSuchElementException, which is
			// wrapped below.
			ObjectName kernelQuery = ObjectNameFactory.getPatternForServerChildPerNode("SAP_J2EEKernelPerNode", null, null);

			// look up the MBean server
			mBeanServerConnection = (MBeanServer) this.ctx.lookup("jmx");

			// execute query and get results
			namesIterator = mBeanServerConnection.queryNames(kernelQuery, null).iterator();

			// we know, that there is just ONE kernel
			ObjectName kernelName = (ObjectName) namesIterator.next();
            
            // The signature array must name two String parameters, matching the manager name and
            // property key passed in the argument array. Otherwise the MBean operation is not
            // found.
            this.messageServerHost 
            	= (String) mBeanServerConnection.invoke(kernelName,
            			GET_MANAGER_PROPERTY,
            			new Object [] { CLUSTER_MANAGER, "ms.host" }, 
            			new String [] { String.class.getName() , String.class.getName() });
            
			j2eeSystemInfoContainer 
				= new J2eeSystemInfoContainer (this, "Message server host", this.messageServerHost); 
			addRow(j2eeSystemInfoContainer);
			
            this.messageServerPort 
        		= (String) this.mBeanServerConnection.invoke(kernelName,
        			GET_MANAGER_PROPERTY,
        			new Object [] { CLUSTER_MANAGER, "ms.port" }, 
        			new String [] { String.class.getName() , String.class.getName() });
            
			j2eeSystemInfoContainer 
				= new J2eeSystemInfoContainer (this, "Message server port", this.messageServerPort); 
			addRow(j2eeSystemInfoContainer);
			
            // The enqueue values come from the LockingManager, not the ClusterManager. They are
            // shown in the table but not kept in fields.
            String enqueueServerHost = (String) mBeanServerConnection.invoke(kernelName,
            			GET_MANAGER_PROPERTY,
            			new Object [] { LOCKING_MANAGER, "enqu.host" }, 
            			new String [] { String.class.getName() , String.class.getName() });
            
			j2eeSystemInfoContainer 
				= new J2eeSystemInfoContainer (this, "Enqueue server host", enqueueServerHost); 
			addRow(j2eeSystemInfoContainer);
			
            String enqueueServerPort = (String) mBeanServerConnection.invoke(kernelName,
	        			GET_MANAGER_PROPERTY,
	        			new Object [] { LOCKING_MANAGER, "enqu.port" }, 
	        			new String [] { String.class.getName() , String.class.getName() });
            
            j2eeSystemInfoContainer 
        		= new J2eeSystemInfoContainer (this, "Enqueue server port", enqueueServerPort); 
            addRow(j2eeSystemInfoContainer);
			
			// getParam throws for a startup parameter that is no String, which ends the
			// constructor through the catch below.
			String databaseName 
				= JStartupFrameworkWrapper.getParam("j2ee/dbname");
			
			j2eeSystemInfoContainer 
				= new J2eeSystemInfoContainer(this, "Database name", databaseName); 
			addRow(j2eeSystemInfoContainer);
			
			String databaseType 
				= JStartupFrameworkWrapper.getParam("j2ee/dbtype");
			
			j2eeSystemInfoContainer 
				= new J2eeSystemInfoContainer(this, "Database type", databaseType); 
			addRow(j2eeSystemInfoContainer);
			
			String databaseHost
				= JStartupFrameworkWrapper.getParam("j2ee/dbhost");
			
			j2eeSystemInfoContainer 
				= new J2eeSystemInfoContainer(this, "Database host", databaseHost); 
			addRow(j2eeSystemInfoContainer);
			
			String instanceDirectory 
				= JStartupFrameworkWrapper.getParam("DIR_INSTANCE");
			
			j2eeSystemInfoContainer 
				= new J2eeSystemInfoContainer(this, "Instance directory", instanceDirectory); 
			addRow(j2eeSystemInfoContainer);
			
			// get the J2EE version and makes if ready for comparable
			CVersManagerIFWrapper cVersManagerIFWrapper = CVersManagerIFWrapper.getInstance();
			ComponentElementIFWrapper kernelSdaComponentElementIFWrappers
				= cVersManagerIFWrapper.readCVers("sap.com", "kernel.sda", "DC", "NO_SUBSYS");
			
			// The kernel.sda component counter is the raw version string.
			String kernelVersion = kernelSdaComponentElementIFWrappers.getCounter();
			// A version given as a URL parameter replaces the detected counter. Both the parsed
			// row and the raw row then show the override.
			if (j2eeProperties.urlParameterVersion != null) {
				kernelVersion = j2eeProperties.urlParameterVersion;
			}
			
			// getJ2eeVersion throws on a null string. If neither the counter nor the override is
			// set, the constructor fails here.
			this.j2eeVersion 
				= J2eeVersion.getJ2eeVersion(kernelVersion);

			j2eeSystemInfoContainer 
    			= new J2eeSystemInfoContainer(this, "J2EE version", this.j2eeVersion.toString()); 
    		addRow(j2eeSystemInfoContainer);
    		
    		j2eeSystemInfoContainer 
    			= new J2eeSystemInfoContainer(this, "J2EE raw version", kernelVersion); 
    		addRow(j2eeSystemInfoContainer);
            
            this.j2eeUrlPrefix = j2eeProperties.j2eeUrlPrefix;
            j2eeSystemInfoContainer 
        		= new J2eeSystemInfoContainer(this, "URL prefix", j2eeUrlPrefix); 
    		addRow(j2eeSystemInfoContainer);
    		
    		// get the current portal security mode
    		this.portalSecurityMode = ResourceManager.getInstance().getWorkplaceProperty(PORTAL_SECURITY_MODE);
    		this.initialPortalSecurityMode = this.portalSecurityMode;
    		j2eeSystemInfoContainer 
    			= new J2eeSystemInfoContainer(this, "Portal security mode", this.portalSecurityMode);
    		addRow(j2eeSystemInfoContainer);

		} catch (Exception e) {
			// Every checked or runtime failure above is wrapped in this one exception type, with
			// the cause kept.
			throw new PortalRuntimeException("Error while reading J2EE system info", e); //$NON-NLS-1$
		}
	}
	
	/* (non-Javadoc)
	 * @see com.sap.ip.bi.supportdesk.model.TableModel#getTitle()
	 */
	public String getTitle() {
		return "J2EE System Info"; //$NON-NLS-1$
	}
	
	
	/**
	 * @return Returns the sid.
	 */
	public String getSid() {
		return this.sid;
	}

	/**
	 * @return Returns the messageServerHost.
	 */
	public String getMessageServerHost() {
		return this.messageServerHost;
	}

	/**
	 * @return Returns the messageServerPort.
	 */
	public String getMessageServerPort() {
		return this.messageServerPort;
	}

	/**
	 * @return Returns the j2eeVersion.
	 */
	public J2eeVersion getJ2eeVersion() {
		return this.j2eeVersion;
	}

	/**
	 * @return Returns the j2eeUrlPrefix.
	 */
	public String getJ2eeUrlPrefix() {
		return this.j2eeUrlPrefix;
	}
	
	//***********************************************************************
	// SETTERS
	//***********************************************************************
	
	/**
	 * Sets the portal security mode. If a backup of the prtCentral properties file exists,
	 * its contents with the security mode replaced are written to the prtCentral properties file.
	 */
	public void setPortalSecurityMode(String securityMode) {
		// The method does nothing when the mode equals the one last written or read at construction time. A null
		// securityMode throws NullPointerException here.
		if (!securityMode.equals(this.portalSecurityMode)) {
			try {
				String systemResourceHomePath = ResourceManager.getInstance().getSystemResourceHome();
				String prtCentralPropertiesPath 
					= systemResourceHomePath + "/system/properties/prtCentral.properties";
				// The properties file is only ever rebuilt from its .bak copy. Without a backup
				// the method changes nothing and reports nothing.
				File bakFile = new File(prtCentralPropertiesPath + ".bak");
				if (bakFile.exists()) {
					// if backup file exists, create the normal prt file out of this file
					FileInputStream prtCentralPropertiesBakFileInputStream 
						= new FileInputStream(bakFile);
					// create buffered InputStream
					BufferedInputStream bufferedInputStream 
						= new BufferedInputStream(prtCentralPropertiesBakFileInputStream);
					// create buffered OutputStream
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					BufferedOutputStream bufferedOutputStream 
						= new BufferedOutputStream(byteArrayOutputStream);
					// write data to buffer
					byte[] buffer = new byte[1024];
					int length = 0;
					// read returns -1 at end of stream, which ends the loop. The 1024-byte buffer
					// only sets the chunk size.
					while ((length = bufferedInputStream.read(buffer)) > 0) {
						bufferedOutputStream.write(buffer, 0, length);
					}
					
					// close all streams
					bufferedInputStream.close();
					prtCentralPropertiesBakFileInputStream.close();
					// Closing the buffered stream flushes its last bytes into the byte array
					// stream, so it must happen before toByteArray.
					bufferedOutputStream.close();
					
					// make a string out of the byte array
					byte[] bytes = byteArrayOutputStream.toByteArray();
					// Both this decoding and FileWriter use the platform default charset. Only the
					// exact text key=mode read at construction is replaced. For example,
					// "portal.runtime.security.mode=A" becomes "portal.runtime.security.mode=B". A
					// backup holding a different value for the key keeps that value.
					String contents = new String(bytes);
					
					// change the security mode
					contents 
						= StringUtils.replaceAll(contents, 
											PORTAL_SECURITY_MODE + "=" + this.initialPortalSecurityMode, 
											PORTAL_SECURITY_MODE + "=" + securityMode);
					
					// write the new file to the real portal file
					FileWriter prtCentralPropertiesFileWriter 
						= new FileWriter(prtCentralPropertiesPath);
					// FileWriter truncates the existing prtCentral.properties, so the file becomes
					// the edited backup contents.
					BufferedWriter bufferedWriter 
						= new BufferedWriter(prtCentralPropertiesFileWriter);
					bufferedWriter.write(contents);
					
					// close all streams
					bufferedWriter.close();
					prtCentralPropertiesFileWriter.close();
					this.portalSecurityMode = securityMode;
				}
			} catch (IOException ioe) {
				throw new PortalRuntimeException("Error while setting Portal security mode", ioe);
			}
			
		}
	}
	
	//***********************************************************************
	// LINE BEAN
	//***********************************************************************
	
	public class J2eeSystemInfoContainer extends AbstractTableRow {

		/**
		 * The value array must follow the column order name, value.
		 */
		public J2eeSystemInfoContainer(J2eeSystemInfo j2eeSystemInfo, String name, String value) {
			super(j2eeSystemInfo, new Object[] {
				name,	
				value
			});
		}

		
	}

}
