/*
 * Panel for choosing the default font. It lists the active font families on one side and shows a
 * detail panel with type, style and size on the other. Selecting a family refills the style and
 * size combo boxes from that family, and onOK writes the chosen family, style and size to
 * FontModel and stores it. The constructor calls valueChanged with a null event to mark the first
 * fill, which is the only time the stored default style is preselected.
 */
package pios.emulator.printer.setups;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.FontFamily;
import pios.emulator.printer.models.FontModel;
import pios.emulator.ui.GBC;

public final class SetupDefaultFontTab extends JPanel implements ListSelectionListener
{
    private static final String TYPE = PrinterPerf.getResourceString("SetupDefaultFontTab_Type") ;
    private static final String STYLE = PrinterPerf.getResourceString("SetupDefaultFontTab_Style") ;
    private static final String SIZE = PrinterPerf.getResourceString("SetupDefaultFontTab_Size") ;
    private static final String DEFAULTFONT = PrinterPerf.getResourceString("SetupDefaultFontTab_DefaultFont") ;
    private static final char STYLE_MNEMONIC = PrinterPerf.getResourceString("SetupDefaultFontTab_Style.MNEMONIC").charAt(0) ;
    private static final char SIZE_MNEMONIC = PrinterPerf.getResourceString("SetupDefaultFontTab_Size.MNEMONIC").charAt(0) ;
    
    private JList choices;
    /**
     * A single space keeps the label's height before a type string is set.
     */
    private JLabel fontType = new JLabel(" ") ;
    private JComboBox fontStyleChoices = new JComboBox() ;
    private JComboBox fontSizeChoices = new JComboBox() ;
    
    public SetupDefaultFontTab()
    {
	super(new GridLayout(1,2));
	createSelectionList() ;
	createDetailPanel() ;
	// Selecting the default family while building the list already fired valueChanged with a real
	// event, which picks the first style; this second call with null applies the stored default
	// style.
	valueChanged(null) ;
	choices.ensureIndexIsVisible(choices.getSelectedIndex()) ;
    }
    
    private void createSelectionList()
    {
	choices = new JList(FontModel.getActiveFontFamilyList()) ;
	
	add(new JScrollPane(choices, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));
	choices.addListSelectionListener(this);
	
	// If the stored default family is not in the list, the selection stays empty and the first
	// family is used instead; with an empty list nothing is selected and valueChanged returns
	// early.
	choices.setSelectedValue(FontModel.getDefaultFontFamilyName(), true) ;
	if (choices.isSelectionEmpty() && FontModel.getActiveFontFamilyList().size() > 0)
	    choices.setSelectedIndex(0);
    }
    
    private void createDetailPanel()
    {
	JPanel pad = new JPanel(new BorderLayout()) ;
	add(pad) ;
	
	JPanel tmp = new JPanel(new GridBagLayout()) ;
	tmp.setBorder(new EmptyBorder(0,0,35,0)) ;
	tmp.add(new JLabel(TYPE), new GBC(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 0, 0, 0));
	tmp.add(fontType, new GBC(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 5, 0, 10));

	JLabel styleLabel = new JLabel(STYLE) ;
	styleLabel.setDisplayedMnemonic(STYLE_MNEMONIC) ;
	styleLabel.setLabelFor(fontStyleChoices) ;
	tmp.add(styleLabel, new GBC(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 10, 0, 0, 0));
	tmp.add(fontStyleChoices, new GBC(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 5, 0, 10));

	JLabel sizeLabel = new JLabel(SIZE) ;
	sizeLabel.setDisplayedMnemonic(SIZE_MNEMONIC) ;
	sizeLabel.setLabelFor(fontSizeChoices) ;
	tmp.add(sizeLabel, new GBC(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, 10, 0, 0, 0));
	tmp.add(fontSizeChoices, new GBC(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, 10, 5, 0, 10));

	pad.add(tmp, BorderLayout.NORTH) ;
    }

    public String getTitle()
    {
	return DEFAULTFONT ;
    }
    
    public void valueChanged(ListSelectionEvent e)
    {
	// With no family selected, the combo boxes keep their current contents.
	if (choices.isSelectionEmpty()) {
	    return ;
	}
	
	FontFamily font = FontModel.getFontFamily((String) choices.getSelectedValue()) ;
	fontType.setText(font.getTypeString()) ;

	int index = 0 ;
	
	fontStyleChoices.removeAllItems() ;
	int[] styles = font.getStyles() ;
	for (int i = 0; i < styles.length; i++) {
	    fontStyleChoices.addItem(FontFamily.styleToString(styles[i])) ;
	    // The stored default style is matched only on the first fill; a later user selection
	    // starts at the family's first style.
	    if (null == e && FontModel.getDefaultFontStyle() == styles[i]) {
		index = i ;
	    }
	}
	fontStyleChoices.setSelectedIndex(index) ;

	index = 0 ;

	fontSizeChoices.removeAllItems() ;
	double[] sizes = font.getSizes() ;
	for (int i = 0; i < sizes.length; i++) {
	    fontSizeChoices.addItem(new Double(sizes[i])) ;
	    // The last size not above the default wins: for sizes 8, 10 and 12 with a default of 11,
	    // the index ends at 1 (size 10); a default below every size leaves index 0.
	    if (FontModel.getDefaultFontSize() >= sizes[i]) {
		index = i ;
	    }
	}
	fontSizeChoices.setSelectedIndex(index) ;
    }
    
    public void onOK()
    {
	if (choices.isSelectionEmpty()) 
	{
	    return ;
	}
	
	FontFamily font = FontModel.getFontFamily((String) choices.getSelectedValue()) ;
	// The combo box positions map back into the family's style and size arrays because
	// valueChanged filled the boxes in array order.
	int index = fontStyleChoices.getSelectedIndex() ;
	int style = font.getStyles()[index] ;
	index = fontSizeChoices.getSelectedIndex() ;
	double size = font.getSizes()[index] ;
	
	FontModel.setDefaultFont((String) choices.getSelectedValue(), style, size) ;
	// The new default is stored at once, alongside the other font settings.
	FontModel.store() ;
    }
}
