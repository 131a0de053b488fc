/*
 * Streams an inbound XML message through a callback parser and writes its rows into local
 * persistence, with startElement, endElement and characters acting as one state machine over
 * currentElement. Nothing happens until the element named by E_MESSAGEBOY opens. Inside it, each
 * child names a sync BO descriptor, and each grandchild names one of its rows as the sync BO name,
 * one separator character, then the row name. Under a row, IROW elements insert a row field by
 * field, and a ZAP element deletes the stored rows of that row type. An unknown sync BO, row or
 * field position aborts the parse with an IllegalArgumentException listing what the client knows.
 */
package com.sap.ip.me.smartsync.syncIn;

import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.smartsync.data.State;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.DescriptorRepository;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.spi.persist.IPersistenceWriter;
import com.sap.ip.me.xmlParser.AbstractMIContentHandler;
import com.sap.ip.me.xmlParser.MIXMLParser;
import com.sap.ip.me.xmlParser.MIXMLTools;

import java.io.IOException;
import java.io.Reader;

class SmartSyncDataImporter extends AbstractMIContentHandler {
    private final static String E_MESSAGEBOY = "MEGENBODY";
    private final static String E_INSERTROW = "IROW";
    private final static String E_ZAP = "ZAP";
    /**
     * State markers compared with == against currentElement, never by value, so each only has to
     * be a distinct object.
     */
    private static final Object MESSAGE_BODY = new Object();
    private static final Object ZAP = new Object();
    private static final Object SYNCBONAME = new Object();
    private static final Object ROWNAME = new Object();
    private static final Object INSERT_ROW = new Object();
    private static final Object FIELD = new Object();
    /**
     * Current nesting level inside the body; startElement moves it one level deeper and endElement
     * one level back, so the two must stay paired.
     */
    private Object currentElement = null;
    private TopRowDescriptor currentTopRowDescriptor = null;
    /**
     * Length of the current sync BO name, used to skip that name plus one separator character when
     * a row element name is resolved.
     */
    private int currentSyncBoNameLength = -1;
    /**
     * Zero-based position of the field element within the current IROW; endElement increments it
     * after every field, whether or not text was seen.
     */
    private int currentAttributeIndex = 0;
    private AbstractRowDescriptor currentRowDescriptor = null;
    /**
     * Set once text arrives for the current field, so endElement knows whether to fall back to the
     * field's initial value.
     */
    private boolean fieldValueSet = false;
    private boolean inBody = false;
    private final DescriptorRepository descriptorRepository;
    private final PersistenceAdapterImpl persistence;
    private final IPersistenceWriter writer;

    SmartSyncDataImporter(DescriptorRepository descriptorRepository, PersistenceAdapterImpl persistence) {
        this.descriptorRepository = descriptorRepository;
        this.persistence = persistence;
        // Fetched once: every insert of this import goes through this writer, while ZAP deletions
        // go through the persistence adapter directly.
        writer = persistence.getPersistenceWriter();
    }

    /**
     * Comma-separated names of the client's sync BO descriptors, used only to make the
     * unknown-sync-BO error readable; empty when there are none.
     */
    private final String listAllSyncBoDescriptors() {
        final StringBuffer sb = new StringBuffer();
        SyncBoDescriptorIterator syncBoDescIt = descriptorRepository.getAllSyncBoDescriptors();
        int i = 0;
        while (syncBoDescIt.hasNext()) {
            SyncBoDescriptor syncBoDesc = syncBoDescIt.next();
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(syncBoDesc.getSyncBoName());
            i++;
        }
        return sb.toString();
    }

    private final String listAllRowDesriptors(final SyncBoDescriptor syncBoDescriptor) {
        final StringBuffer sb = new StringBuffer();
        RowDescriptorIterator rowDescIt = syncBoDescriptor.getAllRowDescriptors();
        int i = 0;
        while (rowDescIt.hasNext()) {
            RowDescriptor rowDesc = rowDescIt.next();
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(rowDesc.getRowName());
            i++;
        }
        return sb.toString();
    }

    /**
     * Each name is prefixed by its position, e.g. "(0)A, (1)B", so the list can be matched against
     * the field position reported in the error.
     */
    private final String listAllFieldDescriptors(final RowDescriptor rowDesc) {
        final StringBuffer sb = new StringBuffer();
        FieldDescriptorIterator fieldDescriptorIterator = rowDesc.getAllFieldDescriptors();
        int i = 0;
        while (fieldDescriptorIterator.hasNext()) {
            FieldDescriptor fieldDesc = fieldDescriptorIterator.next();
            if (i != 0) {
                sb.append(", ");
            }
            sb.append("(").append(i).append(")").append(fieldDesc.getName());
            i++;
        }
        return sb.toString();
    }

    public void characters(char[] ch, int start, int length) {
        // Text outside a field element, such as whitespace between rows, is ignored.
        if (currentElement == FIELD) {
            fieldValueSet = true;
            // Field 0 is not mapped through a field descriptor; its text goes to beginInsert
            // together with the row's class descriptor.
            if (currentAttributeIndex == 0) {
                // First field of insert
                writer.beginInsert(currentRowDescriptor.classDescriptorCln(), ch, start, length);
            } else if (currentAttributeIndex == 1 && currentRowDescriptor.isTop() == false) {
                // In data of client child table the second field MUST be the key field of the sync BO
                // the remaining must be in the correct order
                ChildRowDescriptor childRowDesc = (ChildRowDescriptor)currentRowDescriptor;
                // Position 1 of a child row feeds the sync BO key attribute rather than a field
                // descriptor, which is why later child positions are shifted down by one.
                writer.set(childRowDesc.getSyncBoKeyAttrDesc(), ch, start, length);
            } else {
                // For a top row the element position equals the descriptor position; for a child
                // row one is subtracted, e.g. index 3 of a child row uses descriptor 2.
                int fieldDescPos = (currentRowDescriptor.isTop() ? currentAttributeIndex : currentAttributeIndex - 1);
                FieldDescriptorImpl fieldDescriptor = currentRowDescriptor.getFieldDescriptor(fieldDescPos);
                if (fieldDescriptor == null) {
                    throw new IllegalArgumentException("RowDescriptor " + currentRowDescriptor + " has no field descriptor with position "
                        + fieldDescPos + ". FieldDesriptors on client: [" + listAllFieldDescriptors(currentRowDescriptor)
                        + "]. Check FieldDescriptor list on server. ");
                }
                // The text arrives in the XML ISO format and is converted first; the formatter
                // supplies the converted buffer, offset and length handed to the writer.
                FieldDescriptorImpl.PersistenceCharArrayFormatter formatter = fieldDescriptor.xmlISOToPersistCharArray(ch, start, length);
                writer.set(fieldDescriptor.getAttributeDescriptor(), formatter.characters, formatter.startPos, formatter.length);
            }
        }
    }

    /**
     * Parsing drives every write through this handler's callbacks, which share the parse state in
     * instance fields, so one instance follows one document at a time.
     */
    void importDeltas(Reader reader) throws IOException {
        MIXMLParser parser = new MIXMLParser();
        parser.setContentHandler(this);
        parser.parse(reader);
    }

    public void endElement(char[] localName, int start, int length) {
        if (inBody == true) {
            if (currentElement == FIELD) {
                // An empty field element produced no characters call, so the field's initial value
                // is written instead; when the descriptor has none, the attribute is left unset.
                if (!fieldValueSet) {
                    final int fieldDescPos = (currentRowDescriptor.isTop() ? currentAttributeIndex : currentAttributeIndex - 1);
                    final FieldDescriptorImpl fieldDescriptor = currentRowDescriptor.getFieldDescriptor(fieldDescPos);
                    if (fieldDescriptor == null) {
                        throw new IllegalArgumentException("RowDescriptor " + currentRowDescriptor + " has no field descriptor with position "
                            + fieldDescPos + ". FieldDesriptors on client: [" + listAllFieldDescriptors(currentRowDescriptor)
                            + "]. Check FieldDescriptor list on server. ");
                    }
                    char[] initialValue = fieldDescriptor.getInitialValueCharArray(true);
                    if (initialValue != null) {
                        writer.set(fieldDescriptor.getAttributeDescriptor(), initialValue, 0, initialValue.length);
                    }
                }
                // Advanced for empty and filled fields alike, so positions stay aligned with the
                // element order in the message.
                currentAttributeIndex++;
                fieldValueSet = false;
                currentElement = INSERT_ROW;
            } else if (currentElement == INSERT_ROW) {
                // Every imported row is marked synced before end completes the insert; the index
                // is reset for the next IROW.
                writer.set(currentRowDescriptor.getStateAdesCln(), State.SYNCED.byteValue);
                writer.end();
                currentAttributeIndex = 0;
                currentElement = ROWNAME;
            } else if (currentElement == ZAP) {
                currentElement = ROWNAME;
            } else if (currentElement == ROWNAME) {
                currentRowDescriptor = null;
                currentElement = SYNCBONAME;
            } else if (currentElement == SYNCBONAME) {
                currentTopRowDescriptor = null;
                currentSyncBoNameLength = 0;
                currentElement = MESSAGE_BODY;
            } else if (currentElement == MESSAGE_BODY) {
                // Closing the body returns to the idle branch, where only another body element
                // restarts processing.
                inBody = false;
            }
        }
    }

    public void startElement(char[] localName, int start, int length) {
        if (inBody == true) {
            // Any child of IROW is taken as a field without checking its name, so fields are
            // matched by order alone.
            if (currentElement == INSERT_ROW) {
                currentElement = FIELD;
            } else if (currentElement == ROWNAME) {
                if (MIXMLTools.equals(localName, start, length, E_INSERTROW) == true) {
                    currentElement = INSERT_ROW;
                    currentAttributeIndex = 0;
                } else if (MIXMLTools.equals(localName, start, length, E_ZAP) == true) {
                    // The deletion runs as soon as ZAP opens, so it precedes any IROW elements
                    // that follow under the same row element.
                    persistence.deleteMultiple(currentRowDescriptor.classDescriptorCln(), null);
                    currentElement = ZAP;
                } else {
                    throw new IllegalArgumentException("Unexpected elment inside ROWNAME "
                        + String.valueOf(localName, start, length));
                }

            } else if (currentElement == SYNCBONAME) {
                // E.g. with a sync BO name of length 5 and an element name of length 10, the row
                // name starts 6 chars in and is 4 chars long.
                final int rowNameStart = start + currentSyncBoNameLength + 1;
                final int rowNameLength = length - currentSyncBoNameLength - 1;
                currentRowDescriptor = currentTopRowDescriptor.getRowDescriptor(localName, rowNameStart, rowNameLength);
                if (currentRowDescriptor == null) {
                    throw new IllegalArgumentException("No RowDescriptor with name " + String.valueOf(localName, start, length)
                        + " found for SyncBoDescriptor " + currentTopRowDescriptor.getSyncBoName()
                        + ". RowDescriptors on client: [" + listAllRowDesriptors(currentTopRowDescriptor)
                        + "]. Check RowDescriptor list on server. ");
                }
                currentElement = ROWNAME;
            } else if (currentElement == MESSAGE_BODY) {
                // The whole element name is the sync BO name; the cast requires the repository to
                // return a top row descriptor here.
                currentTopRowDescriptor = (TopRowDescriptor)descriptorRepository.getSyncBoDescriptor(localName, start, length);
                if (currentTopRowDescriptor == null) {
                    throw new IllegalArgumentException("No SyncBoDescriptor with name " + String.valueOf(localName, start, length)
                        + " found. " + " SyncBoDescriptors on client: [" + listAllSyncBoDescriptors()
                        + " ]. Check SyncBoDescriptor list on server");
                }
                currentSyncBoNameLength = currentTopRowDescriptor.getSyncBoName().length();
                currentElement = SYNCBONAME;
            }
        } else {
            // Until the body element opens, all other elements, whatever their depth, are skipped.
            if (MIXMLTools.equals(localName, start, length, E_MESSAGEBOY) == true) {
                inBody = true;
                currentElement = MESSAGE_BODY;
            }
        }

    }

}
