// Stand-in for DynamicRFCModel of the web UI framework runtime: a generated RFC model. A call of a function module
// goes to the backend system over the RFC connector (com.sap.conn.jco): the destination is the model's system
// name, the input object's attributes and tables fill the import, changing and table parameters, and the export,
// changing and table parameters fill the output object.
package com.sap.tc.webdynpro.modelimpl.dynamicrfc;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.sap.aii.proxy.framework.core.ApplicationFaultException;
import com.sap.aii.proxy.framework.core.BaseProxyDescriptor;
import com.sap.aii.proxy.framework.core.BaseType;
import com.sap.aii.proxy.framework.core.GenerationInfo;
import com.sap.aii.proxy.framework.core.SystemFaultException;
import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

public abstract class DynamicRFCModel implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /** The metadata of a model's classes, kept once per model class. */
    public static class MetadataCache implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private final Class modelClass;
        private final Map baseTypeDescriptors = new HashMap();

        public MetadataCache(Class modelClass) {
            this.modelClass = modelClass;
        }

        public Map getBaseTypeDescriptorMap() {
            return baseTypeDescriptors;
        }
    }

    private final String systemName;

    protected DynamicRFCModel(Object[][] typeInfo, BaseProxyDescriptor descriptor, GenerationInfo generationInfo, String systemName,
            String logicalDictionaryName, WDModelScopeType scope, String instanceId, String metadataSystemName,
            String dictionarySystemName) {
        // Of all the arguments only systemName is kept, as the JCo destination name; the runtime
        // model also uses the metadata and dictionary system names, scope and instance id, which
        // are ignored here.
        this.systemName = systemName;
    }

    protected abstract MetadataCache wdGetInstanceMetadataCache();

    protected void prepareExecute() {
    }

    protected RuntimeException createExceptionWrongExceptionType$(ApplicationFaultException e) {
        return new WDDynamicRFCExecuteException("unexpected fault " + e.getClass().getName(), e);
    }

    protected RuntimeException createExceptionWrongType$(BaseType result) {
        return new WDDynamicRFCExecuteException("unexpected result " + result.getClass().getName(), null);
    }

    protected BaseType send$(BaseType input, String namespace, String portType, String functionName, BaseType output)
            throws SystemFaultException, ApplicationFaultException {
        try {
            JCoDestination destination = JCoDestinationManager.getDestination(systemName);
            JCoFunction function = destination.getRepository().getFunction(functionName);
            if (function == null) {
                throw new SystemFaultException("function module " + functionName + " not found in " + systemName, null);
            }
            DynamicRFCModelClass in = (DynamicRFCModelClass) input;
            fill(function.getImportParameterList(), in);
            fill(function.getChangingParameterList(), in);
            fill(function.getTableParameterList(), in);
            function.execute(destination);
            DynamicRFCModelClass out = (DynamicRFCModelClass) output;
            read(function.getExportParameterList(), out);
            read(function.getChangingParameterList(), out);
            read(function.getTableParameterList(), out);
            return output;
        } catch (AbapException e) {
            throw new WDDynamicRFC_Fault_Exception(e.getKey() + ": " + e.getMessage());
        } catch (JCoException e) {
            throw new SystemFaultException(e.getMessage(), e);
        }
    }

    private static void fill(JCoRecord record, DynamicRFCModelClass from) {
        if (record == null) {
            return;
        }
        JCoMetaData meta = record.getMetaData();
        for (int i = 0; i < meta.getFieldCount(); i++) {
            String name = meta.getName(i);
            int type = meta.getType(i);
            if (type == JCoMetaData.TYPE_TABLE) {
                Object rows = from.related().get(name);
                if (rows instanceof List) {
                    JCoTable table = record.getTable(name);
                    for (Iterator it = ((List) rows).iterator(); it.hasNext();) {
                        table.appendRow();
                        fill(table, (DynamicRFCModelClass) it.next());
                    }
                }
            } else if (type == JCoMetaData.TYPE_STRUCTURE) {
                Object s = from.related().get(name);
                if (s instanceof DynamicRFCModelClass) {
                    fill(record.getStructure(name), (DynamicRFCModelClass) s);
                }
            } else if (from.values().containsKey(name)) {
                record.setValue(name, from.values().get(name));
            }
        }
    }

    /** The class of the objects an output object holds under name: the parameter of its add/set method. */
    private static Class elementClass(DynamicRFCModelClass owner, String name, String prefix) {
        for (Method m : owner.getClass().getMethods()) {
            if (m.getName().equalsIgnoreCase(prefix + name) && m.getParameterTypes().length == 1
                    && DynamicRFCModelClass.class.isAssignableFrom(m.getParameterTypes()[0])) {
                return m.getParameterTypes()[0];
            }
        }
        return null;
    }

    private static DynamicRFCModelClass newObject(Class c) {
        try {
            return (DynamicRFCModelClass) c.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new WDDynamicRFCExecuteException("cannot create " + c.getName(), e);
        }
    }

    private static void read(JCoRecord record, DynamicRFCModelClass to) {
        if (record == null) {
            return;
        }
        JCoMetaData meta = record.getMetaData();
        for (int i = 0; i < meta.getFieldCount(); i++) {
            String name = meta.getName(i);
            int type = meta.getType(i);
            if (type == JCoMetaData.TYPE_TABLE) {
                Class c = elementClass(to, name, "add");
                if (c != null) {
                    List rows = to.getRelatedModelObjects(name);
                    rows.clear();
                    JCoTable table = record.getTable(name);
                    for (int r = 0; r < table.getNumRows(); r++) {
                        table.setRow(r);
                        DynamicRFCModelClass row = newObject(c);
                        read(table, row);
                        rows.add(row);
                    }
                }
            } else if (type == JCoMetaData.TYPE_STRUCTURE) {
                Class c = elementClass(to, name, "set");
                if (c != null) {
                    DynamicRFCModelClass s = newObject(c);
                    read(record.getStructure(name), s);
                    to.related().put(name, s);
                }
            } else {
                to.values().put(name, record.getValue(name));
            }
        }
    }
}
