/*
 * Times the prepare, upload, download and inbound processing phases of a sync and appends one
 * entry per finished phase to PerformanceMonitor.txt in the installation directory. It works only
 * when the configuration flag is set; otherwise every method returns at once and no file is named.
 * Each start method records the current time, and the matching end method computes the elapsed
 * milliseconds, writes the entry and resets the start to -1, so an end without a start writes
 * nothing. Write errors are swallowed, so callers never see them.
 */
package com.sap.ip.me.dsd;

import com.sap.ip.me.api.conf.Configuration;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

class DSDSyncPerformanceMonitor {
    
    private static final SimpleDateFormat DATE_FORMATTER=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Both tags are nine characters wide, so the method column lines up in the file.
     */
    private static final String METHOD_PREPAREDATA="PREPARE  ";
    private static final String METHOD_UPLOAD="UPLOAD   ";
    private final File dumpFile;
    private final boolean enabled;
    /**
     * -1 marks a phase with no measurement running; each end method checks for it.
     */
    private long startPrepareOutboundData=-1,startUpload=-1,startDownload=-1,startInboundProcessing=-1;
      
    DSDSyncPerformanceMonitor(){
        this.enabled=Configuration.getInstance().getBoolean("com.sap.ip.me.psync.performancemonitor.enabled",false);
        if(enabled){
            dumpFile=new File(Configuration.getInstallationDirectory()+File.separatorChar+"PerformanceMonitor.txt");
        }else{
            dumpFile=null;
        }
    }
    
    void startUpload(){
        if(!enabled)
            return;
        startUpload=System.currentTimeMillis();
    }
    
    void endUpload(int dataSize){
        if(!enabled)
            return;
        if(startUpload==-1)
            return;
        final long timeForUpload=System.currentTimeMillis()-startUpload;
        printUpload(startUpload,timeForUpload,dataSize);
        startUpload=-1;
    }
    
    void startDownload(){
        if(!enabled)
            return;
        startDownload=System.currentTimeMillis();
    }
    
    void startInboundProcessing(){
        if(!enabled)
            return;
        startInboundProcessing=System.currentTimeMillis();
    }
    
    /**
     * Measures from startInboundProcessing, but the entry is stamped with startDownload and leaves
     * it unchanged, so endDownload can still run afterwards.
     */
    void endDownloadInboundProcessing(int messageCount){
        if(!enabled)
            return;
        if(startInboundProcessing==-1)
            return;
        final long timeForInboundProcessing=System.currentTimeMillis()-startInboundProcessing;
        printInboundProcessing(startDownload,timeForInboundProcessing,messageCount);
        startInboundProcessing=-1;
    }
    
    /**
     * Uses only startDownload, so it works whether it runs before or after
     * endDownloadInboundProcessing.
     */
    void endDownload(int dataSize){
        if(!enabled)
            return;
        if(startDownload==-1)
            return;
        final long timeForDownload=System.currentTimeMillis()-startDownload;
        printDownload(startDownload,timeForDownload,dataSize);
        startDownload=-1;
    }
    
    void startPrepareOutboundData(){
        if(!enabled)
            return;
        startPrepareOutboundData=System.currentTimeMillis();
    }
    
    void endPrepareOutboundData(){
        if(!enabled)
            return;
        if(startPrepareOutboundData==-1)
            return;
        final long timeForPrepareOutboundData=System.currentTimeMillis()-startPrepareOutboundData;
        printPrepareOutboundData(startPrepareOutboundData,timeForPrepareOutboundData);
        startPrepareOutboundData=-1;
    }
    
    /**
     * Opens the file for each entry and closes it again; the newline from getDumpPrefix puts each
     * entry on its own line.
     */
    private final void printPrepareOutboundData(long startTime,long duration){
        try{
            // The true argument opens the file in append mode, keeping earlier entries.
            final FileWriter writer=new FileWriter(dumpFile.getAbsolutePath(),true);
            writer.write(getDumpPrefix(METHOD_PREPAREDATA,duration));
            writer.write("Method \"prepareOutbound\" was started at ");
            writer.write(DATE_FORMATTER.format(new Date(startTime)));
            writer.write(" and took "+duration);
            writer.write(" ms.");
            writer.close();
            writer.flush();
        }catch(Exception e){          
        }
    }
    
    private final void printUpload(long startTime,long duration,int uploadedDataSize){
        try{
            final FileWriter writer=new FileWriter(dumpFile.getAbsolutePath(),true);
            writer.write(getDumpPrefix(METHOD_UPLOAD,duration));
            writer.write("Method \"uploadData\" was started at ");
            writer.write(DATE_FORMATTER.format(new Date(startTime)));
            writer.write(" and took "+duration);
            writer.write(" ms. "); 
            writer.write(" Message(s) has been sent with a total size of "+uploadedDataSize);
            writer.write(" bytes. ");
            writer.close();
            writer.flush();
        }catch(Exception e){          
        }
    }
    
    private final void printDownload(long startTime,long duration,int downloadedDataSize){
        try{
            final FileWriter writer=new FileWriter(dumpFile.getAbsolutePath(),true);
            writer.write(getDumpPrefix(METHOD_UPLOAD,duration));
            writer.write("Method \"downloadData\" was started at ");
            writer.write(DATE_FORMATTER.format(new Date(startTime)));
            writer.write(" and took "+duration);
            writer.write(" ms. ");
            writer.write(" message(s) has been received with a total size of "+downloadedDataSize);
            writer.write(" bytes. ");
            writer.close();
            writer.flush();
        }catch(Exception e){          
        }
    }
    
    private final void printInboundProcessing(long startTime,long duration,int messageCount){
        try{
            final FileWriter writer=new FileWriter(dumpFile.getAbsolutePath(),true);
            writer.write(getDumpPrefix(METHOD_UPLOAD,duration));
            writer.write("Inbound data processing was started at ");
            writer.write(DATE_FORMATTER.format(new Date(startTime)));
            writer.write(" and took "+duration);
            writer.write("ms for "+messageCount);
            writer.write(" inbound message(s). ");
            writer.close();
            writer.flush();
        }catch(Exception e){          
        }
    }
    
    /**
     * For method UPLOAD and 350 ms this yields a newline, then [current time] [UPLOAD   ] 350 and
     * a trailing space.
     */
    private final String getDumpPrefix(String method,long time){
        return new StringBuffer(60).append("\n[")
                                .append(DATE_FORMATTER.format(new Date(System.currentTimeMillis()))).append("] [")
                                .append(method).append("] ").append(time).append(" ").toString();
    }
    
}
