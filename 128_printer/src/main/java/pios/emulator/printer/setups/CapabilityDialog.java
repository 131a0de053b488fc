/*
 * Modal dialog that shows the printer capabilities in four tabs: general, barcode, font and media.
 * On OK it checks the settings, copies the general and barcode tabs into their models through
 * updateCapability, stores every model and may reset the printer engine. The font and media tabs
 * write their changes straight into the static FontModel and MediaModel while the dialog is open.
 * For that reason Cancel, Escape and the window close box all go through onCancel, which tells
 * those two tabs to restore the values they saved when they were built.
 */
package pios.emulator.printer.setups;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import pios.emulator.printer.PrinterEngine;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.BarcodeCapabilityModel;
import pios.emulator.printer.models.FontModel;
import pios.emulator.printer.models.GeneralCapabilityModel;
import pios.emulator.printer.models.MediaModel;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.models.ResolutionModel;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.CapabilityTreeTab;
import pios.emulator.ui.EscapeDialog;

public class CapabilityDialog extends EscapeDialog implements ActionListener
{
    private static final String OK 	=
	PrinterPerf.getResourceString("CapabilityDialog_OK") ;
    private static final String CANCEL 	=
	PrinterPerf.getResourceString("CapabilityDialog_Cancel") ;
    private static final String TIP_GENERAL 	=
	PrinterPerf.getResourceString("CapabilityDialog_GeneralTip") ;
    private static final String TIP_BARCODE 	=
	PrinterPerf.getResourceString("CapabilityDialog_BarcodeTip") ;
    private static final String TIP_FONT 	=
	PrinterPerf.getResourceString("CapabilityDialog_FontTip") ;
    private static final String TIP_MEDIA 	=
	PrinterPerf.getResourceString("CapabilityDialog_MediaTip") ;
    private static final String PRINTERCAPABILITY =
	PrinterPerf.getResourceString("CapabilityDialog_PrinterCapability") ;
    private static final String MSG_INVALID_IMAGE_FORMAT =
	PrinterPerf.getResourceString("CapabilityDialog_MSG_InvalidImageFormat") ;
    private static final String MSG_INVALID_FONT_TYPE =
	PrinterPerf.getResourceString("CapabilityDialog_MSG_InvalidFontType") ;
    private static final String MSG_INVALID_FONT =
	PrinterPerf.getResourceString("CapabilityDialog_MSG_InvalidFont") ;
    private static final String MSG_INVALID_MEDIA =
	PrinterPerf.getResourceString("CapabilityDialog_MSG_InvalidMedia") ;
    private static final String MSG_PAGEMETRICS_CONTINUOUS = 
	PrinterPerf.getResourceString("CapabilityDialog_MSG_InvalidPageMetrics") ;
    
    /**
     * actionPerformed tells these two buttons apart by comparing the event source with them.
     */
    private JButton ok = new JButton(OK);
    private JButton cancel = new JButton(CANCEL);

    private CapabilityTreeTab generalTab;
    private CapabilityTreeTab barcodeTab;
    private FontCapabilityTab fontTab;
    private MediaCapabilityTab mediaTab;
    private JTabbedPane tabbedPane;

    public CapabilityDialog(JFrame parent) 
    {
	// The third argument makes the dialog modal, so the caller blocks until the dialog closes.
	super(parent, PRINTERCAPABILITY, true);
	setResizable(false);
	getContentPane().setLayout(new BorderLayout()) ;

	JPanel control = new JPanel() ;

	ok.addActionListener(this);
	ok.setDefaultCapable(true);
	// Enter triggers OK, so pressing it runs the same validation as a click.
	getRootPane().setDefaultButton(ok);
	cancel.addActionListener(this);
	control.add(ok) ;
	control.add(cancel) ;
	getContentPane().add(control, BorderLayout.SOUTH) ;

	tabbedPane = new JTabbedPane();
	
	generalTab = new CapabilityTreeTab(GeneralCapabilityModel.getInstance().getList()) ;
	tabbedPane.addTab(GeneralCapabilityModel.getInstance().getTitle(), null, generalTab, TIP_GENERAL);
	
	barcodeTab = new CapabilityTreeTab(BarcodeCapabilityModel.getInstance().getList()) ;
	tabbedPane.addTab(BarcodeCapabilityModel.getInstance().getTitle(), null, barcodeTab, TIP_BARCODE);
	
	fontTab = new FontCapabilityTab() ;
	tabbedPane.addTab(FontModel.getTitle(), null, fontTab, TIP_FONT);
	
	mediaTab = new MediaCapabilityTab() ;
	tabbedPane.addTab(MediaModel.getTitle(), null, mediaTab, TIP_MEDIA);

	getContentPane().add(tabbedPane, BorderLayout.CENTER) ;
	unifyButtonSize();
	// The height is set to half the preferred width, so a width of 600 gives a height of 300; this
	// runs after every tab is added so that the width covers all of them, and before pack so that
	// pack uses it.
	tabbedPane.setPreferredSize(new Dimension((int)tabbedPane.getPreferredSize().getWidth(), 
						  (int)tabbedPane.getPreferredSize().getWidth()/2)) ;
	pack();
	this.setLocationRelativeTo(parent);
    }
    
    private void unifyButtonSize() 
    {
	Accessability.setButtonsPreferredSize(new JButton[]{ok, cancel}) ;
    }
    
    public void actionPerformed(ActionEvent e) 
    {
	if (e.getSource().equals(ok))
	    onOK();
	else if (e.getSource().equals(cancel))
	    onCancel();
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows a message,
     * selects the tab that holds the fault and returns false; the general-tab checks read the tree
     * checkboxes, which are not yet copied to the model, while the other checks read the static
     * models the font and media tabs have already updated.
     */
    private boolean validateChecked ()
    {
	// if images are enabled, either BMP or PCX must be checked
	if (generalTab.isChecked(PrinterCapability.image) &&
	    !generalTab.isChecked(PrinterCapability.formatBMP) &&
	    !generalTab.isChecked(PrinterCapability.formatPCX)) 
	{
	    onValidationError(MSG_INVALID_IMAGE_FORMAT) ;
	    tabbedPane.setSelectedComponent(generalTab);

	    return false;
	}

	// if the page metrics is on, continuous printing must be off
        if (generalTab.isChecked(PrinterCapability.pageMetrics) &&
	    MediaModel.getContinuousPrinting())
	{
	    onValidationError(MSG_PAGEMETRICS_CONTINUOUS) ;
	    tabbedPane.setSelectedComponent(generalTab);
	    
	    return false;
	}

	// At least one font type must be enabled; the font tab writes these flags to FontModel as soon
	// as a box is toggled.
	if (!FontModel.bitmappedFont.getEnabled() && !FontModel.scalableFont.getEnabled())
	{
	    onValidationError(MSG_INVALID_FONT_TYPE) ;
	    tabbedPane.setSelectedComponent(fontTab);

	    return false;
	}
	// An empty active family list leaves no font to print with.
	if (0 == FontModel.getActiveFontFamilyList().size())
	{
	    onValidationError(MSG_INVALID_FONT) ;
	    tabbedPane.setSelectedComponent(fontTab);

	    return false;
	}
	// At least one medium must be active.
	if (0 == MediaModel.getActiveList().size())
	{
	    onValidationError(MSG_INVALID_MEDIA) ;
	    tabbedPane.setSelectedComponent(mediaTab);

	    return false;
	}

	return true;
    }
    
    private void onOK() 
    {
	// On failure nothing is stored and the dialog stays open for correction.
	if (!validateChecked())
	    return;

	// The tree tabs must be copied into their models before the stores below, or the stored values
	// would miss the edits.
	generalTab.updateCapability();
	barcodeTab.updateCapability();
	GeneralCapabilityModel.getInstance().store();
	ResolutionModel.store();
	BarcodeCapabilityModel.getInstance().store();
	FontModel.store();
	MediaModel.store();

	// The engine is reset only when this preference is set; otherwise the new capabilities are
	// stored without a reset.
	if (PreferenceModel.getInstance().getBooleanProperty("reset.on.capability.change")) {
	    PrinterEngine.reset();
	}

	setVisible(false);
	dispose();
    }
    
    private void onCancel()
    {
	// Undo the font and media values that were written live; the general and barcode tabs need no
	// rollback because they reach their models only on OK.
	fontTab.OnCancel();
	mediaTab.OnCancel();
	setVisible(false);
	dispose();
    }
    
    protected void onEscape() { onCancel(); }

    private void onValidationError(String msg)
    {
	JOptionPane.showMessageDialog(this, msg, PRINTERCAPABILITY, JOptionPane.ERROR_MESSAGE);
    }
    
    protected void processWindowEvent(WindowEvent e)
    {
	// Closing through the window frame counts as a cancel; the superclass still handles the event
	// afterwards.
	if (WindowEvent.WINDOW_CLOSING == e.getID()) {
	    onCancel();
	}
	super.processWindowEvent(e);
    }
}
