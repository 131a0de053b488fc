/*
 * Builds a table of the server processes in the cluster, one row per process, plus a name/value
 * detail table for each row. The constructor asks the cluster controller for its instances, walks
 * each instance's control processes, and gathers state, ports and debug settings. For each non-ICM
 * process it also reads JVM data over JMX. Each row is paired with a
 * ServerNodeInfoPropertiesContainer built from the collected map. While looping, it also remembers
 * the HTTP and HTTPS ports of the process named "dispatcher"; getJ2eePort returns them afterwards.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.JStartupClusterControllerWrapper;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.JStartupClusterInstanceWrapper;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.JStartupControlInstanceWrapper;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.JStartupControlProcessWrapper;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.LinkedHashMapWrapper;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableModelWithDetails;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.jmx.ObjectNameFactory;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.Iterator;
import java.util.Properties;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;

public class ServerNodeInfo extends AbstractTableModelWithDetails {

    
    public static final String SERVER_COLUMN = "server";
    public static final String NODE_COLUMN = "node";
    public static final String PID_COLUMN = "pid";
    
    /**
     * Set only while the constructor meets a process named exactly "dispatcher"; stays null if
     * there is none, and the last such process wins if there are several.
     */
    private String httpPort;
    private String httpsPort;
    
    /**
     * One summary row whose cells follow the SERVER, NODE, PID column order registered in the
     * constructor; the pid is stored as its decimal string.
     */
    public class ServerNodeInfoContainer extends AbstractTableRow {
        
        public ServerNodeInfoContainer(ITableModel tableModel, String server, String node, long pid) {
            super(tableModel, new Object[] {server, node, String.valueOf(pid)});
        }
        
    }
    

    /**
     * All work happens here, so the table is complete once construction returns. Any exception
     * outside the per-node JMX block aborts the whole table.
     */
    public ServerNodeInfo(int displayOrder, InitialContext ctx, J2eeSystemInfo j2eeSystemInfo) {
        super(displayOrder);
        
        try {
            
            addColumnMetadata(SERVER_COLUMN, "Server", false);
            addColumnMetadata(NODE_COLUMN, "Node", false);
            addColumnMetadata(PID_COLUMN, "PID", false);
            
            // Looked up once and reused for the per-node attribute reads below.
            MBeanServer mBeanServerConnection = (MBeanServer) ctx.lookup("jmx");
            
            // The controller is addressed through the message server host and port taken from
            // j2eeSystemInfo.
            JStartupClusterControllerWrapper jStartupClusterControllerWrapper = JStartupClusterControllerWrapper.getInstance(j2eeSystemInfo.getMessageServerHost(), j2eeSystemInfo.getMessageServerPort());
            
            JStartupClusterInstanceWrapper[] jStartupClusterInstanceWrappers = jStartupClusterControllerWrapper.getInstances();
            
            for (JStartupClusterInstanceWrapper jStartupClusterInstanceWrapper : jStartupClusterInstanceWrappers) {
                
                JStartupControlInstanceWrapper jStartupControlInstanceWrapper = jStartupClusterInstanceWrapper.getControlInstance();
                
                // An instance without a control instance adds no rows at all.
                if (jStartupControlInstanceWrapper != null) {

                    JStartupControlProcessWrapper[] jStartupControlProcessWrappers = jStartupControlInstanceWrapper.getProcesses();
                    
                    for (JStartupControlProcessWrapper jStartupControlProcessWrapper : jStartupControlProcessWrappers) {
                        
                        // Fresh map per process, so each detail table holds only that process's
                        // entries.
                        LinkedHashMapWrapper properties = new LinkedHashMapWrapper(30);
                        
                        String jStartupControlProcessWrapperName = jStartupControlProcessWrapper.getName();
                        
                        properties.put("State", jStartupControlProcessWrapper.getState());
            			
            			// The name match ignores case, so "sdm" or "SDM" both take this branch.
            			// Such a process gets only State and SDM port and never goes through JMX.
            			if ("SDM".equalsIgnoreCase(jStartupControlProcessWrapperName)) {
                			properties.put("SDM port", String.valueOf(jStartupControlProcessWrapper.getSDMPort()));
            			} else {
            			    
                			// Kept as a string because it is both shown and used to build the JMX
                			// object name below.
                			String clusterId = String.valueOf(jStartupControlProcessWrapper.getClusterId());
                			
                			properties.put("Cluster ID", clusterId);
                			properties.put("HTTP port", String.valueOf(jStartupControlProcessWrapper.getHttpPort()));
                			properties.put("HTTPS port", String.valueOf(jStartupControlProcessWrapper.getHttpsPort()));
                			properties.put("P4 port", String.valueOf(jStartupControlProcessWrapper.getP4Port()));
                			properties.put("Telnet port", String.valueOf(jStartupControlProcessWrapper.getTelnetPort()));
                			properties.put("Debug mode", String.valueOf(jStartupControlProcessWrapper.getDebugMode()));
                			properties.put("Debuggable", String.valueOf(jStartupControlProcessWrapper.getDebuggable()));
                			properties.put("Debug port", String.valueOf(jStartupControlProcessWrapper.getDebugPort()));
                			
                			// ICM processes keep the port and debug entries but skip the JMX
                			// lookup. Every other non-SDM process is queried.
                			if (!"ICM".equalsIgnoreCase(jStartupControlProcessWrapperName)) {
                			    
                			    // Failures here are caught per process, so one unreachable node
                			    // still gets its row, with the error message in place of the VM
                			    // data.
                			    try {
                			        
                			        // Targets the cluster node MBean whose id equals this
                			        // process's cluster ID.
                			        ObjectName clusterNodeName = ObjectNameFactory.getNameForServerChild("SAP_J2EEClusterNode", clusterId, null);
                			    
                			        Properties systemProperties = (Properties) mBeanServerConnection.getAttribute(clusterNodeName, "SystemProperties");
                			        properties.put("VM name", systemProperties.get("java.vm.name"));
                			        properties.put("VM vendor", systemProperties.get("java.vm.vendor"));
                			        properties.put("VM version", systemProperties.get("java.vm.version"));
                			    
                			        String[] vmParameters = (String[]) mBeanServerConnection.getAttribute(clusterNodeName, "VmParameters");
                			        String vmParameterName;
                			        String vmParameterValue;
                			        int equalsIndex;
                			        // Each parameter is split at its first '='. For example,
                			        // "-Dfoo=a=b" gives the key "VM param '-Dfoo'" with value
                			        // "a=b". "-Xmx512m" has no '=', so it keeps the whole text as
                			        // the name and an empty value.
                			        for (String vmParameter : vmParameters) {
                			            vmParameterName = vmParameter;
                			            vmParameterValue = "";
                			            equalsIndex = vmParameterName.indexOf('=');
                			            if (equalsIndex != -1) {
                			                vmParameterValue = vmParameterName.substring(equalsIndex + 1, vmParameterName.length());
                			                vmParameterName = vmParameterName.substring(0, equalsIndex);
                
                			            }
                			            properties.put("VM param '" + vmParameterName + "'", vmParameterValue);
                			        }
                			        
                		        } catch (Exception e) {
                		            properties.put("Unable to retrieve properties", e.getMessage());
                		        }
                			    
                			}
            			    
            			}
            			
            			// The host is trimmed before becoming the Server cell. The node cell is
            			// the process name.
            			ServerNodeInfoContainer serverNodeInfoContainer = new ServerNodeInfoContainer(this, jStartupClusterInstanceWrapper.getHost().trim(), jStartupControlProcessWrapperName, jStartupControlProcessWrapper.getPID());
                        ServerNodeInfoPropertiesContainer serverNodeInfoPropertiesContainer = new ServerNodeInfoPropertiesContainer(properties);
                        // Each summary row is registered together with its detail table, so the
                        // two stay paired in the model.
                        this.addRow(serverNodeInfoContainer, serverNodeInfoPropertiesContainer);
                        
                        // Unlike the SDM and ICM checks, this comparison is case-sensitive.
                        if ("dispatcher".equals(jStartupControlProcessWrapperName)) {
                            this.httpPort = String.valueOf(jStartupControlProcessWrapper.getHttpPort());
                            this.httpsPort = String.valueOf(jStartupControlProcessWrapper.getHttpsPort());
                        }
                        
                    }
                
                }
                
            }

        } catch (Exception e) {
            // Wraps any lookup or controller failure so construction fails as a whole rather than
            // leaving a partial table.
            throw new PortalRuntimeException("Error while reading server node info", e);
        }
        
    }
    
    public String getTitle() {
        return "Server Node Info";
    }
    
    /**
     * Two-cell row, name then value, matching the columns of ServerNodeInfoPropertiesContainer.
     */
    private class ServerNodeInfoPropertiesContainerTableRow extends AbstractTableRow {
        
        public ServerNodeInfoPropertiesContainerTableRow(ITableModel tableModel, String name, String value) {
            super(tableModel, new Object[] {name, value});
        }
        
    }
    
    /**
     * Detail table for one process, turning each map entry into a name/value row.
     */
    public class ServerNodeInfoPropertiesContainer extends AbstractTableModel {
        
        public static final String NAME_COLUMN = "name";
        public static final String VALUE_COLUMN = "value";
        
        public ServerNodeInfoPropertiesContainer(LinkedHashMapWrapper properties) {
            
            super(-1);
            
            
            addColumnMetadata(ServerNodeInfoPropertiesContainer.NAME_COLUMN, "Name", true);
            addColumnMetadata(ServerNodeInfoPropertiesContainer.VALUE_COLUMN, "Value", false);
            
            String name;
            String value;
            ServerNodeInfoPropertiesContainerTableRow serverNodeInfoContainerTableRow;
            
            // Rows follow the key iteration order of the supplied map. Every key and value is cast
            // to String.
            for (Iterator iterator = properties.keySet().iterator(); iterator.hasNext();) {
                
                name = (String)iterator.next();
                value = (String)properties.get(name);

                serverNodeInfoContainerTableRow = new ServerNodeInfoPropertiesContainerTableRow(this, name, value);
                addRow(serverNodeInfoContainerTableRow);
                
            }
            
        }
        
        public String getTitle() {
            return "Server Node";
        }
        
    }    
    
    /**
     * Returns the dispatcher's HTTPS port when the flag is true, otherwise its HTTP port. Either
     * may be null if no dispatcher was found.
     */
    public String getJ2eePort(boolean useHttpsPort) {
        if (useHttpsPort) {
            return httpsPort;
        } else {
            return httpPort;
        }
    }

}
