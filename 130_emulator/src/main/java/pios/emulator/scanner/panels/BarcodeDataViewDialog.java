package pios.emulator.scanner.panels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.ui.Accessability;
import pios.emulator.ui.EscapeDialog;

//  This dialog is to display Barcode data.

public class BarcodeDataViewDialog extends EscapeDialog 
{
    // Dialog title
    private static String title = ScannerPerf.getResourceBundle().getString("BARCODE_DATA_VIEW_TITLE");
    // View Model
    private ViewModel model = null;
    

   

    /**
     * Constructor
     *
     * @param parent
     *            The parent dialog.
     * @param name
     *            The name passed to the view model
     * @param data
     *            The barcode data
     * @param t
     *            The ASCII table passed to the view model
     */
    public BarcodeDataViewDialog(JDialog parent, String name, byte[] data, ScannerASCIITable t)
    {
        // Modal: once shown, the dialog blocks input to the parent until it is hidden.
        super(parent, title, true);

        // The panel for the data table and the buttons
        JPanel dataViewPanel = new JPanel(new BorderLayout());

        // The Data table
        model = new ViewModel( name, data, t );
        JTable table = new JTable( model );

        // The column widths
        for( int col = 0; col < model.getColumnCount(); col++ )
        {
            // The view model's width array must have at least getColumnCount() entries, or this
            // throws ArrayIndexOutOfBoundsException.
            table.getColumnModel().getColumn( col ).setPreferredWidth( model.getColumnWidths() [ col ] );
        }

        JScrollPane sp = new JScrollPane( table );
        dataViewPanel.add( sp );

        // The close button
        JButton closeButton = new JButton(ScannerPerf.getResourceBundle().getString("BARCODE_DATA_VIEW_CLOSE"));
        // The mnemonic resource must be non-empty; charAt(0) throws on an empty string.
        closeButton.setMnemonic(ScannerPerf.getResourceBundle().
        		getString("BARCODE_DATA_VIEW_CLOSE.MNEMONIC").charAt(0));
        closeButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                onClose();
            }
        } );
        
        // make buttons equal preferred size.
        Accessability.setButtonsPreferredSize( new JButton[] { closeButton } );
        
        // The button panel
        JPanel buttonPanel = new JPanel();
        buttonPanel.add( closeButton );
        dataViewPanel.add( buttonPanel, BorderLayout.SOUTH );
       
        
        // Set the Dialog Size
        dataViewPanel.setPreferredSize( new Dimension( 180, 300 ) );
        
        setResizable( false );

        // Add the panel to the dialog
        getContentPane().add( dataViewPanel );

        // pack() comes after the content is added, so the dialog is sized around the 180 by 300
        // preferred size of the panel.
        pack();

        // Place this dialog relative to the parent
        setLocationRelativeTo( parent );
        
        // Set default button
        getRootPane().setDefaultButton( closeButton );
        buttonPanel.requestFocus();
        
    }

    
    /**
     * Handle the close button.
     */
    void onClose()
    {
        // Only hides the dialog without disposing it, so the same instance can be shown again.
        setVisible( false );
    }


}
