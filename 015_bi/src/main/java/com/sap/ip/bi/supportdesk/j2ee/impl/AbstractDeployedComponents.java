/*
 * Builds a table of deployed software components of one kind, read once through
 * CVersManagerIFWrapper while the model is being constructed. Subclasses choose the kind through
 * getComponentType. The constructor defines eight columns and turns each component record into a
 * row whose cells follow that column order. It also indexes each row by component name so
 * getDeployedComponent can find it.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.CVersManagerIFWrapper;
import com.sap.ip.bi.supportdesk.j2ee.impl.wrapper.ComponentElementIFWrapper;
import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.ip.bi.supportdesk.utils.StringUtils;
import com.sap.ip.bi.supportdesk.utils.SupportDeskConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class AbstractDeployedComponents extends AbstractTableModel {
    
    public static final String NAME_COLUMN = "name";
    
    public static final String VERSION_COLUMN = "version";
    
    public static final String SUPPORT_PACKAGE_COLUMN = "supportPackage";
    
    public static final String PATCH_COLUMN = "patch";
    
    public static final String COMPILED_AT_COLUMN = "compiledAt";
    
    public static final String DEPLOYED_AT_COLUMN = "deployedAt";
    
    public static final String PERFORCE_SERVER_COLUMN = "perforceServer";
    
    public static final String CHANGELIST_COLUMN = "changelist";
    
    /**
     * Maps component name to its row and is filled only from the constructor. If two records share
     * a name, both stay as rows, but the map keeps only the later one.
     */
    private final HashMap<String, AbstractDeployedComponents.DeployedComponent> deployedComponentsMap = new HashMap<String, AbstractDeployedComponents.DeployedComponent>();
    
    public AbstractDeployedComponents(final int displayOrder) {
        super(displayOrder);
        // addComponentElementIFWrappers adds each row's cells in this same order, so these two
        // lists must change together.
        addColumnMetadata(NAME_COLUMN, "SDA Name", true);
        addColumnMetadata(VERSION_COLUMN, "Version", false);
        addColumnMetadata(SUPPORT_PACKAGE_COLUMN, "Support package", false);
        addColumnMetadata(PATCH_COLUMN, "Patch", false);
        addColumnMetadata(COMPILED_AT_COLUMN, "Compiled at", false);
        addColumnMetadata(DEPLOYED_AT_COLUMN, "Deployed at", false);
        addColumnMetadata(PERFORCE_SERVER_COLUMN, "Perforce server", false);
        addColumnMetadata(CHANGELIST_COLUMN, "Changelist", false);
        
        // Component data is read here once; the model does not reload it later.
        final CVersManagerIFWrapper cVersManagerIFWrapper = CVersManagerIFWrapper.getInstance();
        final ComponentElementIFWrapper[] scComponentElementIFWrappers = cVersManagerIFWrapper.readCVers(getComponentType());
        addComponentElementIFWrappers(scComponentElementIFWrappers);
    }
    
    /**
     * This is called from the superclass constructor, before any subclass field is initialised, so
     * implementations should return a constant, as the "SC" and "DC" subclasses do.
     */
    abstract protected String getComponentType();
    
    private void addComponentElementIFWrappers(final ComponentElementIFWrapper[] scComponentElementIFWrappers) {
        for (final ComponentElementIFWrapper componentElementIFWrapper : scComponentElementIFWrappers) {
            // The capacity of eight matches the eight columns declared above.
            final ArrayList<String> result = new ArrayList<String>(8);
            result.add(componentElementIFWrapper.getName());
            
            // Elements 0 to 2 fill the version, support package and patch columns, and element 3
            // is the compile date in short format.
            final String[] versionInformation = StringUtils.parseVersionInformation(componentElementIFWrapper.getCounter());
            result.add(versionInformation[0]);
            result.add(versionInformation[1]);
            result.add(versionInformation[2]);
            // The compile date and the apply time both go through the same conversion, so an
            // unparseable value is shown raw rather than dropping the row.
            result.add(convertToReadableDate(versionInformation[3]));
            result.add(convertToReadableDate(componentElementIFWrapper.getApplyTime()));
            final String sourceServer = componentElementIFWrapper.getSourceServer();
            // A null source server or change number becomes "-", so every row still gets all eight
            // cells.
            if (sourceServer != null) {
                result.add(sourceServer);
            } else {
                result.add("-");
            }
            final String changeNumber = componentElementIFWrapper.getChangeNumber();
            if (changeNumber != null) {
                result.add(changeNumber);
            } else {
                result.add("-");
            }
            
            final DeployedComponent deployedComponent = new DeployedComponent(this, result.toArray());
            
            addRow(deployedComponent);
            // The map key is element 0, the component name, which is also the first cell of the
            // row.
            deployedComponentsMap.put(result.get(0), deployedComponent);
            
        }
    }
    
    /**
     * Returns null when no component with that name was read.
     */
    public DeployedComponent getDeployedComponent(final String name) {
        return deployedComponentsMap.get(name);
    }
    
    /**
     * Parses with SHORT_DATE_FORMAT and reformats with READABLE_DATE_FORMAT. Any exception, such
     * as from a string in another format, returns the input unchanged.
     */
    private static String convertToReadableDate(final String sapDateString) {
        try {
            final Date applyTimeDate = SupportDeskConstants.SHORT_DATE_FORMAT.parse(sapDateString);
            final String result = SupportDeskConstants.READABLE_DATE_FORMAT.format(applyTimeDate);
            return result;
        } catch (final Exception e) {
            // Just return the SAP date in unparseable case
            return sapDateString;
        }
    }
    
    /**
     * A row whose getters look up cells by column key and cast them to String, since every cell
     * this model stores is a String or a value passed through unchanged.
     */
    public static class DeployedComponent extends AbstractTableRow {
        public DeployedComponent(final ITableModel tableModel, final Object[] rowData) {
            super(tableModel, rowData);
        }
        
        public String getComponentName() {
            return (String) getCell(NAME_COLUMN);
        }
        
        public String getVersion() {
            return (String) getCell(VERSION_COLUMN);
        }
        
        public String getSupportPackage() {
            return (String) getCell(SUPPORT_PACKAGE_COLUMN);
        }
        
        public String getPatchLevel() {
            return (String) getCell(PATCH_COLUMN);
        }
    }
}
