/*
 * Panel for the font capability tab. Two checkboxes switch bitmapped and scalable fonts on or off
 * by writing straight into the shared static FontModel flags and then refresh the table of fonts.
 * The flags as they stood when the tab was built are saved so that OnCancel can put them back.
 */
package pios.emulator.printer.setups;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.FontModel;

public class FontCapabilityTab extends JPanel implements ItemListener
{
    private static final char BITMAPPEDFONT_MNEMONIC = PrinterPerf.getResourceString("FontCapabilityTab_BitmappedFont.MNEMONIC").charAt(0) ;
    private static final char SCALABLEFONT_MNEMONIC = PrinterPerf.getResourceString("FontCapabilityTab_ScalableFont.MNEMONIC").charAt(0) ;
    
    private final FontModel fontModel = new FontModel() ;
    private JTable table ;
    private JCheckBox bitmappedFont = new JCheckBox(FontModel.bitmappedFont.getDisplayName()) ;
    private JCheckBox scalableFont = new JCheckBox(FontModel.scalableFont.getDisplayName()) ;

    /**
     * These snapshots are taken at field initialisation, when the dialog is opened, before the
     * user can change anything.
     */
    private boolean oldBitmapped = FontModel.bitmappedFont.getEnabled() ;
    private boolean oldScalable = FontModel.scalableFont.getEnabled() ;
    
    public FontCapabilityTab()
    {
	super(new BorderLayout()) ;
	
	bitmappedFont.setMnemonic(BITMAPPEDFONT_MNEMONIC) ;
	scalableFont.setMnemonic(SCALABLEFONT_MNEMONIC) ;
	bitmappedFont.setSelected(FontModel.bitmappedFont.getEnabled()) ;
	scalableFont.setSelected(FontModel.scalableFont.getEnabled()) ;
	
	JPanel tmp = new JPanel(new GridLayout(1,2)) ;
	tmp.add(bitmappedFont) ;
	tmp.add(scalableFont) ;
	// Listeners are added after setSelected, so setting the initial state does not call
	// itemStateChanged.
	bitmappedFont.addItemListener(this) ;
	scalableFont.addItemListener(this) ;
	add(tmp, BorderLayout.NORTH) ;

	table = new JTable(fontModel) ;
	for (int i = 0; i < fontModel.getColumnCount(); i++) {
	    table.getColumnModel().getColumn(i).setPreferredWidth(fontModel.getColumnWidths()[i]) ;
	}
	add(new JScrollPane(table)) ;
    }
    
    public void itemStateChanged(ItemEvent e) 
    {
	// Both flags are rewritten from both boxes whichever one changed, so model and checkboxes stay
	// in step.
	FontModel.bitmappedFont.setEnabled(bitmappedFont.isSelected()) ;
	FontModel.scalableFont.setEnabled(scalableFont.isSelected()) ;
	fontModel.fireTableDataChanged() ;
    }

    /**
     * Only the two flags are restored; the table is not refreshed because the dialog is closing.
     */
    public void OnCancel()
    {
	FontModel.bitmappedFont.setEnabled(oldBitmapped) ;
	FontModel.scalableFont.setEnabled(oldScalable) ;
    }
}
