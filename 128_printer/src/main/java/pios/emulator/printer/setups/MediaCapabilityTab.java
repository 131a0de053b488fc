/*
 * Panel for the media tab, with combo boxes for unit system, continuous or non-continuous media
 * and print head width above a table of media. Any new selection writes all three values straight
 * into the static MediaModel and refreshes the table. The values found when the tab was built are
 * saved so that OnCancel can restore them.
 */
package pios.emulator.printer.setups;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.MediaModel;

public final class MediaCapabilityTab extends JPanel implements ItemListener
{
    private static final String TYPE =
	PrinterPerf.getResourceString("MediaCapabilityTab_Type") ;
    private static final String CONTINUOUS =
	PrinterPerf.getResourceString("MediaCapabilityTab_Continuous") ;
    private static final String NONCONTINUOUS =
	PrinterPerf.getResourceString("MediaCapabilityTab_NonContinuous") ;
    private static final String PRINT_HEAD_WIDTH =
	PrinterPerf.getResourceString("MediaCapabilityTab_PrintHeadWidth") ;
    private static final String UNIT_SYSTEM = 
	PrinterPerf.getResourceString("MediaCapabilityTab_UnitSystem");
    private static final String ENGLISH = 
	PrinterPerf.getResourceString("MediaCapabilityTab_English");
    private static final String METRIC = 
	PrinterPerf.getResourceString("MediaCapabilityTab_Metric") ;
    private static final char UNIT_SYSTEM_MNEMONIC = 
	PrinterPerf.getResourceString("MediaCapabilityTab_UnitSystem.MNEMONIC").charAt(0) ;
    private static final char TYPE_MNEMONIC = 
	PrinterPerf.getResourceString("MediaCapabilityTab_Type.MNEMONIC").charAt(0) ;
    private static final char PRINT_HEAD_WIDTH_MNEMONIC = 
	PrinterPerf.getResourceString("MediaCapabilityTab_PrintHeadWidth.MNEMONIC").charAt(0) ;
    
    private MediaModel tableModel = new MediaModel();
    /**
     * Built once when the class loads, with one entry per supported width, in the same order as
     * MediaModel's width indices.
     */
    private static final String[] supportedPrintHeadWidthList = createDisplay(MediaModel.getSupportedPrintHeadWidth()) ;
    private JComboBox printHeadWidthChoice = new JComboBox(supportedPrintHeadWidthList);
    private JTable table;
    /**
     * Index 0 means continuous and index 1 non-continuous; the constructor and commitChanges both
     * rely on this order.
     */
    private final static String[] mediaTypeStrings = 
	{ MediaCapabilityTab.CONTINUOUS, MediaCapabilityTab.NONCONTINUOUS };
    private JComboBox typeChoice = new JComboBox(mediaTypeStrings);
    /**
     * The position of each entry is passed straight to MediaModel as the unit system index.
     */
    private final static String[] unitSystemStrings =
	{ MediaCapabilityTab.ENGLISH, MediaCapabilityTab.METRIC };
    private JComboBox unitChoice = new JComboBox(unitSystemStrings);

    boolean oldContinuous ;
    int oldPrintHeadWidthIndex ;
    int oldUnitSystemIndex = MediaModel.getUnitSystemIndex () ;

    public MediaCapabilityTab()
    {
	super(new BorderLayout());

	// save the current settings
	oldContinuous    = MediaModel.getContinuousPrinting() ;
	oldPrintHeadWidthIndex = MediaModel.getCurrentPrintHeadWidthIndex() ;

	JPanel tmp = new JPanel(new GridLayout(1,2));

	// Initial selections are made before the listeners are added further down, so they do not
	// trigger commitChanges.
	unitChoice.setSelectedIndex(MediaModel.getUnitSystemIndex());
	typeChoice.setSelectedIndex(MediaModel.getContinuousPrinting() ? 0 : 1);
	resetRangeComboBox() ;
	tmp.add(createChoicePanel(UNIT_SYSTEM, UNIT_SYSTEM_MNEMONIC, unitChoice));
	tmp.add(createChoicePanel(TYPE, TYPE_MNEMONIC, typeChoice));
	tmp.add(createChoicePanel(PRINT_HEAD_WIDTH, PRINT_HEAD_WIDTH_MNEMONIC, printHeadWidthChoice));

	unitChoice.addItemListener(this);
	typeChoice.addItemListener(this);
	printHeadWidthChoice.addItemListener(this);

	add(tmp, BorderLayout.NORTH);
	table = new JTable(tableModel);

	for (int i = 0; i < tableModel.getColumnCount(); i++) {
	    table.getColumnModel().getColumn(i).setPreferredWidth(tableModel.getColumnWidths()[i]) ;
	}
	add(new JScrollPane(table));
    }

    private JPanel createChoicePanel(String label, char mnemonic, JComboBox combo)
    {
	JPanel panel = new JPanel();
	// The label's mnemonic moves focus to the combo box named by setLabelFor.
	JLabel typeLabel = new JLabel(label, JLabel.TRAILING);
	typeLabel.setLabelFor(combo) ;
	typeLabel.setDisplayedMnemonic(mnemonic) ;
	panel.add(typeLabel);
	panel.add(combo);

	return panel;
    }
    
    public void OnCancel() 
    {
	MediaModel.setDisplayUnitSystemIndex(oldUnitSystemIndex) ;
	MediaModel.setContinuousPrinting(oldContinuous) ;
	MediaModel.setCurrentPrintHeadWidthByIndex(oldPrintHeadWidthIndex) ;
    }

    public void itemStateChanged(ItemEvent e)
    {
	// A combo box change fires a DESELECTED event for the old item and a SELECTED event for the
	// new one; ignoring the first makes the commit run once per change.
	if (e.getStateChange() != ItemEvent.SELECTED)
	    return ;
	
	if (commitChanges())
	    tableModel.fireTableDataChanged();
    }
    
    /**
     * All three settings are written whichever combo box changed; the method returns true in every
     * case, so the table is always refreshed.
     */
    private boolean commitChanges ()
    {
	MediaModel.setDisplayUnitSystemIndex(unitChoice.getSelectedIndex());
	MediaModel.setCurrentPrintHeadWidthByIndex(printHeadWidthChoice.getSelectedIndex());
	MediaModel.setContinuousPrinting(typeChoice.getSelectedIndex() == 0) ;
	
	return true;
    }

    private void resetRangeComboBox()
    {
	// The model's width index is used as a position in supportedPrintHeadWidthList, since both
	// come from the same supported-width array.
	printHeadWidthChoice.setSelectedIndex(MediaModel.getCurrentPrintHeadWidthIndex());
    }

    private static String[] createDisplay(float inchAry[])
    {
	String[] str = new String[inchAry.length] ;
	for (int i = 0; i < inchAry.length; i++) {
	    // Inches times 25.4 gives millimetres, rounded to an integer: 4.0 inches gives 101.6 and
	    // so the entry starts "102 mm (4.0") " followed by the paper alias for that width.
	    str[i] = (new StringBuffer()).append((int)Math.round(inchAry[i] *2.54*10)).
		append(" mm (").append(inchAry[i]).append("\") ").append(MediaModel.getPaperAlias(inchAry[i])).toString();
	}
	return str;
    }
}
