/*
 * Swing test harness that drives an RfidConnection by hand from a dialog of buttons. open must be
 * pressed first: it connects through the default RFID driver and fills the list with tag type
 * names. identify then replaces the list with the hex IDs of the tags found and keeps those tags
 * in lastTags. After that, the selected row picks the tag used by read, write and ResetTid. Each
 * handler reports failures only by printing the stack trace, and the dialog keeps running.
 */
package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.Connector;
import com.sap.ip.me.api.pios.connection.DriverInfo;
import com.sap.ip.me.api.pios.rfid.RfidConnection;
import com.sap.ip.me.api.pios.rfid.RfidException;
import com.sap.ip.me.api.pios.rfid.RfidParameters;
import com.sap.ip.me.api.pios.rfid.RfidTag;
import com.sap.ip.me.api.pios.rfid.RfidTagData;
import com.sap.ip.me.api.pios.rfid.RfidTagType;
import com.sap.ip.me.api.pios.rfid.RfidTagUserArea;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Test  {
    
    JDialog resultPanel=new JDialog();//dialog to show the result
    private JTextField status=new JTextField();
    /**
     * Backs recordList. It holds tag type names after open and hex tag IDs after identify, and a
     * selected row index is used against whichever array filled it.
     */
    DefaultListModel listModel=new DefaultListModel();
    private JList recordList=new JList(listModel);
    private RfidTagType[] lastTypes=null;
    /**
     * Tags from the last identify, in the same order as the rows that identify added to listModel.
     */
    private RfidTag[] lastTags=null;
    RfidConnection rfid=null;
    
    public Test() {
            // Buttons go along the bottom, the status field across the top and the list in the
            // center.
            resultPanel.getContentPane().setLayout(new BorderLayout());
            JPanel panel=new JPanel();
            resultPanel.getContentPane().add(panel,BorderLayout.SOUTH);
            resultPanel.getContentPane().add(status,BorderLayout.NORTH);
            resultPanel.getContentPane().add( recordList ,BorderLayout.CENTER);
            recordList.setPreferredSize(new Dimension(400,400));
            JButton openB=new JButton("open");
            JButton closeB=new JButton("close");
            JButton readB=new JButton("read");
            JButton writeB=new JButton("write");
            JButton identifyB=new JButton("identify");
            JButton programId=new JButton("ProgramId");
            JButton lockTid=new JButton("LockTid");
            JButton resetTid=new JButton("ResetTid");
            JButton exitB=new JButton("exit");
            panel.add(openB);
            panel.add(closeB);
            panel.add(identifyB);
            panel.add(readB);
            panel.add(writeB);
            panel.add(programId);
            panel.add(lockTid);
            panel.add(resetTid);
            panel.add(exitB);
            // pack sizes the dialog from the preferred sizes of its parts, including the list's
            // 400x400, before it is shown.
            resultPanel.pack();
            resultPanel.setVisible(true);
            
            openB.addActionListener( new ActionListener(){ 
                public void actionPerformed( ActionEvent e ){
                    try {
                        open();
                    } catch (PIOSException ex) {
                        ex.printStackTrace();
                    }
                }
            } ); 
            closeB.addActionListener( new ActionListener(){ 
                public void actionPerformed( ActionEvent e ){ 
                    try {
                        rfid.close();
                    } catch (PIOSException ex) {
                        ex.printStackTrace();
                    }
                }
            } ); 
            identifyB.addActionListener( new ActionListener(){ 
                public void actionPerformed( ActionEvent e ){ 
                    try {
                        RfidTag[] tags=new RfidTag[0];
                        // A selected row is taken as an index into listTagTypes(), which lines up
                        // with the list while it still shows the type names from open. With no
                        // selection, the no-argument identify is used instead.
                        int idx=recordList.getSelectedIndex();
                        if (idx>=0){
                            RfidTagType[] tagTypes=rfid.listTagTypes();
                            tags=rfid.identify(tagTypes[idx]);
                        }else{
                            tags=rfid.identify();
                        }
                        // lastTags and the list are replaced together, so row i stays the tag at
                        // lastTags[i].
                        lastTags=tags;
                        listModel.clear();
                        for (int i=0;i<tags.length;i++){
                            listModel.addElement(bytesToString(tags[i].getTagID()));
                        }
                    } catch (RfidException e1) {
                        e1.printStackTrace();
                    } catch (UnsupportedException e1) {
                        e1.printStackTrace();
                    }
                }
            } ); 
            readB.addActionListener( new ActionListener(){ 
                public void actionPerformed( ActionEvent e ){ 
                    try {
                        int idx=recordList.getSelectedIndex();
                        // getSelectedIndex returns -1 when no row is selected, and then nothing is
                        // read.
                        if (-1==idx) return;
                        RfidTag tag=lastTags[idx];
                        RfidTagUserArea[] areas=tag.getTagType().getUserReadableAreas();
                        // Only the first readable area is read, over its whole span.
                        if (0<areas.length){
                            RfidTagUserArea area=areas[0];
                            // Area end positions are inclusive, so the count is end - start + 1;
                            // an area from 2 to 5 reads 4 positions.
                            RfidTagData data=rfid.read(tag,area.getStartPos(),area.getEndPos()-area.getStartPos()+1);
                            status.setText(bytesToString(data.getTagData()));
                        }else{
                            status.setText("no readable area");
                        }
                    } catch (RfidException e1) {
                        e1.printStackTrace();;
                    } catch (UnsupportedException e1) {
                        e1.printStackTrace();;
                    }
                }
            } ); 
            writeB.addActionListener( new ActionListener(){ 
                public void actionPerformed( ActionEvent e ){ 
                    try {
                        int idx=recordList.getSelectedIndex();
                        if (-1==idx) return;
                        // Test pattern values: the buffer alternates 13 and 14, starting with 13.
                        int a=13;
                        int b=14;
                        RfidTag tag=lastTags[idx];
                        RfidTagUserArea[] areas=tag.getTagType().getUserWritableAreas();
                        if (0<areas.length){
                            RfidTagUserArea area=areas[0];
                            // One byte per position of the first writable area, counting both
                            // ends. For an area from 0 to 3 the buffer is {13,14,13,14}, shown as
                            // 0d0e0d0e.
                            byte[] val=new byte[area.getEndPos()-area.getStartPos()+1];
                            for (int i=0;i<val.length;i++){
                                val[i]=(i%2==0)?(byte)a:(byte)b;
                            }
                            // The pattern is shown before the write, so it appears in the status
                            // field even when the write then fails.
                            status.setText(bytesToString(val));
                            rfid.write(tag,area.getStartPos(),val);
                        }else{
                            status.setText("no writeable area");
                        }
                    } catch (RfidException e1) {
                        e1.printStackTrace();;
                    } catch (UnsupportedException e1) {
                        e1.printStackTrace();;
                    }
                }
            } ); 
            programId.addActionListener(
                    new ActionListener(){
                        public void actionPerformed(ActionEvent e) {
                            // A fixed 12-byte ID passed to programTagID. Neither the list
                            // selection nor a tag object is involved.
                            byte[] data=new byte[]{0x01,0x02,0x03,0x04,
                                    0x05,0x06,0x07,0x08,
                                    0x09,0x0A,0x0B,0x0C};
                            try {
                                rfid.programTagID(data);
                                       
                            } catch (RfidException e1) {
                                e1.printStackTrace();;
                            } catch (UnsupportedException e1) {
                                e1.printStackTrace();;
                            }
                            
                        }
            }); 
            lockTid.addActionListener(
                    new ActionListener(){
                        public void actionPerformed(ActionEvent e) {
                            try {
                                // A fixed one-byte argument. lockTagID takes no tag, so the list
                                // selection is ignored.
                                byte[] toLock=new byte[]{0x0F};
                                rfid.lockTagID(toLock);
                                
                            } catch (RfidException e1) {
                                e1.printStackTrace();;
                            } catch (UnsupportedException e1) {
                                e1.printStackTrace();;
                            }
                        }
            }); 
            resetTid.addActionListener(
                    new ActionListener(){
                        public void actionPerformed(ActionEvent e) {
                            try {
                                // Unlike ProgramId and LockTid, this reset applies to the tag
                                // selected from the last identify, with a fixed one-byte argument.
                                byte[] toReset=new byte[]{0x0F};
                                int idx=recordList.getSelectedIndex();
                                if (-1==idx) return;
                                RfidTag tag=lastTags[idx];
                                rfid.resetTagID(tag,toReset);
                            } catch (RfidException e1) {
                                e1.printStackTrace();;
                            } catch (UnsupportedException e1) {
                                e1.printStackTrace();;
                            }
                        }
            }); 
            exitB.addActionListener(
                    new ActionListener(){ 
                        public void actionPerformed( ActionEvent e ){ 
                            resultPanel.setVisible( false );//remove the dialog from the screen 
                            resultPanel.dispose(); 
                            // Terminates the whole JVM with status 0 once the dialog has been
                            // released.
                            System.exit(0);
                        } 
            } ); 
            
    }
    
    /**
     * Formats each byte as two lowercase hex digits with no separators. For example, -1 becomes
     * 255 after adding 256 and prints ff, while 5 is padded to 05; an empty array gives an empty
     * string.
     */
    String bytesToString( byte[] val ){
        StringBuffer buf=new StringBuffer();
        for (int i=0;i<val.length;i++){
            int data=val[i];
            if (data<0){
                data+=256;
            }
            if (data<16){
                buf.append('0');
            }
            buf.append(Integer.toHexString(data));
        }
        return buf.toString();
    }
    
    /**
     * Opens through the default RFID driver of the Connector singleton and stores the connection
     * in rfid for the other handlers. It then lists the tag type names so that row i matches
     * listTagTypes()[i]. A failure to open propagates before the list is cleared.
     */
    void open() throws PIOSException{
        Connector conn=Connector.getInstance();
        DriverInfo driver=
            conn.getDefaultDriver(ConnectionType.RFID); 
        rfid=(RfidConnection)conn.open(
                new RfidParameters(driver));
        
        
        listModel.clear();
        RfidTagType[] tagTypes=rfid.listTagTypes();
        for (int i=0;i<tagTypes.length;i++){
            listModel.addElement(tagTypes[i].getName());
        }
    }
    
    
    /**
     * Builds and shows the dialog; all further work happens in the button handlers.
     */
    public static void main( String[] args ) { 
        new Test();
    }
}
