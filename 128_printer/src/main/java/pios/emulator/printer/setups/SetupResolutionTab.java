/*
 * Lists the active printer resolutions from ResolutionModel with the current one preselected. On
 * onOK it writes the selected entry back as the current resolution and stores the model. The
 * owning dialog calls onOK only after the media tab validates, and this tab has no validation of
 * its own.
 */
package pios.emulator.printer.setups;

import java.awt.GridLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.models.ResolutionModel;

/********************************************************************************
 * This tab shows Printer Resolution list, user will be able to select one item 
 * and make as current information setting. 
 ********************************************************************************/
public final class SetupResolutionTab extends JPanel {

    // Resolution selection components
    private JList choices;

    public SetupResolutionTab(){
        super(new GridLayout(1,1));
        createResolutionPanel();
        choices.ensureIndexIsVisible(choices.getSelectedIndex());
    }

    /********************************************************************************
     * Create a list panel contain all supported printer resolutions.
     ********************************************************************************/
    private void createResolutionPanel(){
        choices = new JList(ResolutionModel.getActiveList());
        // Preselects the current resolution by matching it against the list entries; if none
        // matches, the first entry is used, and an empty list leaves the selection empty.
        choices.setSelectedValue(ResolutionModel.getCurrentResolution(), true);
        if (choices.isSelectionEmpty()){
            if (ResolutionModel.getActiveList().size() > 0)
                choices.setSelectedIndex(0);
        }
        add(new JScrollPane(choices,
                            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));
    }

    public String getTitle(){
        return ResolutionModel.getTitle();
    }

    public void onOK(){
        // With nothing selected, the current resolution and the stored model are left unchanged.
        if (choices.isSelectionEmpty()){
            return;
        }
        ResolutionModel.setCurrentResolution((PrinterCapability)choices.getSelectedValue());
        ResolutionModel.store();
    }

}
