/*
 * Query setting with three document-link flags (infoProvider, masterData and metaData) plus a
 * displayBORUrl flag. The two-argument constructor decodes a single character code into the three
 * link flags. The setters let each flag be changed independently afterwards.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;

public class SzDisplayDocumentLinks extends QueryModelObject implements ISzQuerySettings {

    /**
     * Shared mutable instance with all four flags false; setter calls on it affect every holder of
     * the reference.
     */
    @NoContent
    public static final SzDisplayDocumentLinks DEFAULT = new SzDisplayDocumentLinks();

    private boolean infoProvider;
    private boolean masterData;
    private boolean metaData;
    private boolean displayBORUrl;

    public SzDisplayDocumentLinks() {
        super();
    }

    /**
     * displayBORUrl is taken as given; only the three link flags come from tableValue.
     */
    public SzDisplayDocumentLinks(final char tableValue, final boolean displayBORUrl) {
        this.displayBORUrl = displayBORUrl;

        // Codes '1' to '3' set one flag each, '4' to '6' set pairs, and 'X' sets all three. For
        // example, '5' makes infoProvider and metaData true and leaves masterData false.
        switch (tableValue) {
        case '1':
            this.infoProvider = true;
            break;
        case '2':
            this.masterData = true;
            break;
        case '3':
            this.metaData = true;
            break;
        case '4':
            this.infoProvider = true;
            this.masterData = true;
            break;
        case '5':
            this.infoProvider = true;
            this.metaData = true;
            break;
        case '6':
            this.masterData = true;
            this.metaData = true;
            break;
        case 'X':
            this.infoProvider = true;
            this.masterData = true;
            this.metaData = true;
            break;
        // Any other character, including a blank or a lowercase 'x', leaves all three link flags
        // false.
        default:
            break;
        }
    }

    public boolean isInfoProvider() {
        return this.infoProvider;
    }

    public void setInfoProvider(final boolean informationProvider) {
        this.infoProvider = informationProvider;
    }

    public boolean isMasterData() {
        return this.masterData;
    }

    public void setMasterData(final boolean masterData) {
        this.masterData = masterData;
    }

    public boolean isMetaData() {
        return this.metaData;
    }

    public void setMetaData(final boolean metaData) {
        this.metaData = metaData;
    }

    public boolean isDisplayBORUrl() {
        return this.displayBORUrl;
    }

    public void setDisplayBORUrl(final boolean displayBORUrl) {
        this.displayBORUrl = displayBORUrl;
    }

    @Override
    public void accept(final ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }

}
