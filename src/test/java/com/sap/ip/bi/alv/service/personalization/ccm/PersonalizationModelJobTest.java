/*
 * Checks that a personalization layout is saved per user and read back from storage. The helper
 * builds fresh list-viewer settings with one column per attribute of the shared persons node. A
 * first model saves a layout, and a second model over new settings reads it back. The current user
 * comes from the system property "webdynpro.user", so each test sets it before creating models and
 * the after-each hook clears it.
 */
package com.sap.ip.bi.alv.service.personalization.ccm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.AlvServicesJobTest;
import com.sap.ip.bi.alv.service.personalization.ccm.impl.PersonalizationModel;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Column;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIComponent;
import com.sap.tc.webdynpro.services.sal.repository.api.WDRepository;

/**
 * The personalization model saves a layout of the list viewer's settings for a user and
 * reads it back; a second user does not see it.
 */
class PersonalizationModelJobTest {

    @AfterEach
    void noUser() {
        // Clearing the user after every test keeps the next test, here or in another class, from
        // running as the last user set.
        System.clearProperty("webdynpro.user");
    }

    /**
     * Each call gives a new settings object under its own list name. A layout found through
     * settings built by a later call can only come from what was saved, not from the object it was
     * saved from.
     */
    private static ALVSettings settings(String listName) {
        ALVConfiguration configuration = (ALVConfiguration) WDRepository.getRepositoryFactory().getRepository(null, "base")
                .getRepositoryModel(ALVConfiguration.class);
        ALVSettings settings = CommonUtils.createALVSettings(configuration.createALVSettingsList(listName), "ALVSettings0", "", false);
        ColumnUtils.createColumns(settings, AlvServicesJobTest.persons());
        return settings;
    }

    @Test
    void layoutOfOneUserIsNotSeenByAnother() {
        IWDComponent component = GCIComponent.createComponent("com.sap.ip.bi.alv.service.persist.PersistServiceComp");
        System.setProperty("webdynpro.user", "anna");
        ALVSettings settings = settings("Anna");
        // Position 9 and width 80px are set only here, so finding them on the read-back layout
        // shows that the changed column values were stored.
        ColumnUtils.getColumn(settings, "Birthday").setPosition(9);
        ColumnUtils.getColumn(settings, "Salary").setWidth("80px");
        PersonalizationModel model = new PersonalizationModel(settings, null, component);
        // The false argument saves the layout without making it the default; the column repository
        // is built from the same settings and model.
        assertNotNull(model.saveLayout("Layout1", false, PersonalizationUtils.createColumnRepository(settings, model)));

        Layout layout = new PersonalizationModel(settings("Anna2"), null, component).getLayout("Layout1");
        assertNotNull(layout);
        Map<String, Column> columns = new HashMap<String, Column>();
        for (Column c : layout.getColumnSettings().getColumns()) {
            // Columns are keyed by MergeUtils.getId, which the lookups below expect to be the
            // column name.
            columns.put(com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils.getId(c), c);
        }
        // Seven is one column for each of the persons node's attributes; the map is printed if the
        // count differs.
        assertEquals(7, columns.size(), columns.toString());
        assertEquals(9, columns.get("Birthday").getPosition());
        assertEquals("80px", columns.get("Salary").getWidth());

        System.setProperty("webdynpro.user", "bob");
        // Only the user changed since the save, so the null shows that Bob's model does not find
        // Anna's layout.
        assertNull(new PersonalizationModel(settings("Bob"), null, component).getLayout("Layout1"));
    }

    @Test
    void layoutSavedAsDefaultIsTheDefault() {
        IWDComponent component = GCIComponent.createComponent("com.sap.ip.bi.alv.service.persist.PersistServiceComp");
        System.setProperty("webdynpro.user", "carl");
        ALVSettings settings = settings("Carl");
        PersonalizationModel model = new PersonalizationModel(settings, null, component);
        // Saving with true makes this layout the user's default, which a fresh model then returns
        // from getDefaultLayout.
        model.saveLayout("Layout1", true, PersonalizationUtils.createColumnRepository(settings, model));

        Layout layout = new PersonalizationModel(settings("Carl2"), null, component).getDefaultLayout();
        assertNotNull(layout);
        assertEquals("Layout1", layout.getId());
    }
}
