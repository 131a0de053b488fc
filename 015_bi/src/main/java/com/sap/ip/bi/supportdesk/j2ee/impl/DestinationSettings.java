package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableModel;
import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.ITableModel;
import com.sap.security.core.server.destinations.api.Destination;
import com.sap.security.core.server.destinations.api.DestinationService;
import com.torberel.portal.prt.runtime.PortalRuntimeException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.InitialContext;

/**
 * Lists every destination of every type from the destination service, one row per destination, and
 * can create or update destinations.
 */
public class DestinationSettings extends AbstractTableModel {
    public static final String DESTINATION_TYPE_COLUMN = "destinationType";

    public static final String DESTINATION_NAME_COLUMN = "destinationName";

    public static final String DESTINATION_PROPERTIES_COLUMN = "destinationProperties";

    public static final String DESTINATION_SERVICE_JNDI_KEY = "tc~sec~destinations~service";

    /**
     * Kept so createDestination can repeat the service lookup.
     */
    private final InitialContext ctx;

    public DestinationSettings(final int displayOrder, final InitialContext ctx) {
        super(displayOrder);
        addColumnMetadata(DESTINATION_TYPE_COLUMN, "Destination type", false);
        addColumnMetadata(DESTINATION_NAME_COLUMN, "Name", false);
        addColumnMetadata(DESTINATION_PROPERTIES_COLUMN, "Properties", false);
        this.ctx = ctx;
        try {
            
            // Look up the Destination Service remote object
            final Object object = this.ctx.lookup(DESTINATION_SERVICE_JNDI_KEY); // can throw naming exception
            
            // Cast the returned remote object to DestinationService type
            final DestinationService destinationservice = (DestinationService) object; // can throw class cast exception if not supported by the peer endpoint
            
            // Gets a collection of destination types provided by the destination service
            final Collection destinationtypes = destinationservice.getDestinationTypes(); // can throw DestinationException
            
            // For each destination type in the destination types collection,
            // (any specific destination type e.g. sap/bw/BW1CLNT150)
            final Iterator destinationtypesiterator = destinationtypes.iterator();
            // Names are fetched per type, so rows come out grouped by destination type.
            while (destinationtypesiterator.hasNext()) {
                final String destinationtype = (String) destinationtypesiterator.next();
                // Gets a collection of names of the destinations of specific type
                final Collection destinationnames = destinationservice.getDestinationNames(destinationtype); // can throw DestinationException
                
                // For each name in the destination names collection, (any specific destination e.g. BW1CLNT150_PORTAL1)
                final Iterator destinationnamesiterator = destinationnames.iterator();
                while (destinationnamesiterator.hasNext()) {
                    final String destinationname = (String) destinationnamesiterator.next();
                    
                    // Gets the destination configuration object for the given destination type and name
                    final Destination destinationconfiguration = destinationservice.getDestination(destinationtype, destinationname);
                    
                    // Gets the properties of a destination configuration
                    final Properties destinationproperties = destinationconfiguration.getDestinationProperties();
                    // Password and SSO entries are removed before the properties become row data,
                    // so they do not appear among the table's cells.
                    destinationproperties.remove("jco.client.passwd");
                    destinationproperties.remove("PASSWORD");
                    destinationproperties.remove("SSO2");
                    destinationproperties.remove("SSO2.ENCODED");
                    
                    // Values follow the column order: type, name, properties.
                    final Object[] rowData = new Object[] { destinationtype, destinationname, destinationproperties };
                    final DestinationSettingsContainer destinationSettingsContainer = new DestinationSettingsContainer(this, rowData);
                    addRow(destinationSettingsContainer);
                }
            } // while loop end for each destination type
            
        } catch (final Exception ex) {
            // Any failure, for one destination or the lookup, aborts the whole table; the
            // constructor throws, so no partial table exists.
            throw new PortalRuntimeException("Error while reading destinations", ex);
        }
    }
    
    public String getTitle() {
        return "Destination Settings";
    }
    
    /**
     * Creates the destination if its name is not yet listed for the type, otherwise updates the
     * existing one; the name is set only on new destinations.
     */
    public void createDestination(final String destinationtype, final String destinationname, final Properties destinationproperties) {
        try {
            final Object object = ctx.lookup(DESTINATION_SERVICE_JNDI_KEY); // can throw naming exception

            // Cast the returned remote object to DestinationService type
            
            final DestinationService destinationservice = (DestinationService) object; // can throw class cast exception if not supported by the peer endpoint

            Destination destinationconfiguration=null;
            // Existence is decided by the name list of the given type only; the same name under
            // another type counts as new.
            final List<?> destinationnames = destinationservice.getDestinationNames(destinationtype);
            final boolean nameExists = destinationnames.contains(destinationname);
            if (nameExists) {
                // update existing destination
                destinationconfiguration = destinationservice.getDestination(destinationtype, destinationname);

            } else {
                // Create new destination object for the specified type
                destinationconfiguration = destinationservice.createDestination(destinationtype); // can throw DestinationException

                // Set destination name property for the newly created destination object
                destinationconfiguration.setName(destinationname);
            }
            // Set custom destination properties to the destination object
            destinationconfiguration.setDestinationProperties(destinationproperties);

            // Properties are applied before storing or updating, since both calls take the
            // configured object.
            if (nameExists) {
                destinationservice.updateDestination(destinationtype, destinationconfiguration);

            } else {
                // Store the destination object at the destination service level
                destinationservice.storeDestination(destinationtype, destinationconfiguration); // can throw DestinationException
            }
        } catch (final Exception ex) {
            // Errors from lookup, creation or storage all surface as one PortalRuntimeException
            // with the cause attached.
            throw new PortalRuntimeException("Error while creating destinations", ex);
        }

    }

    private class DestinationSettingsContainer extends AbstractTableRow {
        public DestinationSettingsContainer(final ITableModel tableModel, final Object[] rowData) {
            super(tableModel, rowData);
        }
    }
}
