/*
 * Sends a request body to a sync server over HTTP POST and returns the server's reply. The
 * constructor reads the host, port, client, service path and current user's credentials from
 * configuration, with gateway settings as defaults, and rejects incomplete settings. Callers must
 * call createRequest first and write the body into the stream it returns, then call sendRequest.
 * sendRequest closes that stream, waits on a helper thread for the response up to waitTimeOut,
 * checks for status 200 and wraps the body in an HttpResponse. The connection, the request stream
 * and the last URL string are kept in fields between these two calls.
 */
package com.sap.ip.me.dsd;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.IOUtils;
import com.sap.ip.me.core.UserManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Sends requests to DSD sync server via HTTP.
 */
class DSDHttpSynchronizer {
   
    /**
     * Set by createRequest and required by sendRequest, together with requestOutputStream; each
     * createRequest replaces both.
     */
    private HttpURLConnection currentConnection;
    private OutputStream requestOutputStream;
    private final String hostName;
    private final int port;
    private final String client;
    private final String service;
    private final String protocol;
    private final String userName;
    private final String password;
    /**
     * Last URL built by createURL, used only in trace and error messages, and always passed
     * through asterixForPassword before output.
     */
    private String currentURLString = "";
    /**
     * Milliseconds sendRequest waits for the server's response before giving up; readTimeOut is
     * only handed on to HttpResponse.
     */
    private long waitTimeOut;
    private long readTimeOut;

    static final Trace TRACE= Trace.getInstance("MI/DSDSYNC");
    
    DSDHttpSynchronizer() {
        final Configuration config = Configuration.getInstance();
        final String defaultHostName = config.getProperty("MobileEngine.Sync.Gateway.Host");
        hostName = config.getProperty("com.sap.ip.me.dsdsync.http.hostname", defaultHostName);
        // Without either port key the port stays -1, which ensureConfigurationAvailable rejects.
        final int defaultPort = config.getInt("MobileEngine.Sync.Gateway.Port", -1);
        port=config.getInt("com.sap.ip.me.dsdsync.http.port", defaultPort);
        final String defaultClient = config.getProperty("MobileEngine.Sync.Client");
        client=config.getProperty("com.sap.ip.me.dsdsync.http.client", defaultClient);
        final String defaultService="/sap/bc/midsd";
        service=config.getProperty("com.sap.ip.me.dsdsync.http.service",defaultService);
        protocol="http";
        
        //the username sent to the server is url encoded, the password is not
        String name = UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getUniqueName();
        
        // Encoded once here so the same value goes into both the URL query and the sap-user
        // header.
        userName=IOUtils.utf8AndUrlEncode(name);
        password=UserManagerImpl.getUserManagerImplInstance().getCurrentUserImpl().getSyncPassword();
        
        final String waitTimeOutString=config.getProperty("com.sap.ip.me.dsdsync.http.waitTimeOut", "120000");
        try{
            // A non-numeric setting falls back to 120000 ms instead of failing construction; the
            // same holds for readTimeOut below.
            waitTimeOut=Long.parseLong(waitTimeOutString);
        }catch(NumberFormatException e){
            waitTimeOut=120000;
        }
        
        final String readTimeOutString=config.getProperty("com.sap.ip.me.dsdsync.http.readTimeOut", "120000");
        try{
            readTimeOut=Long.parseLong(readTimeOutString);
        }catch(NumberFormatException e){
            readTimeOut=120000;
        }
        
        // Runs after every field is assigned, so a missing host, client, user or password makes
        // the constructor throw instead of failing later on the first request.
        ensureConfigurationAvailable();
    }
    
    private final void ensureConfigurationAvailable() throws RuntimeException{
        if(this.hostName==null||this.hostName.length()<1)
            throw new RuntimeException("Illegal host name: "+this.hostName);
        if(this.port<1)
            throw new RuntimeException("Illegal port: "+this.port);
        if(this.client==null||this.client.length()<1)
            throw new RuntimeException("Illegal client: "+this.client);
        if(this.service==null||this.service.length()<1)
            throw new RuntimeException("Illegal service: "+this.service);
        if(this.protocol==null||this.protocol.length()<1)
            throw new RuntimeException("Illegal protocol: "+this.protocol);
        if(this.userName==null||this.userName.length()<1)
            throw new RuntimeException("Illegal userName: "+this.userName);
        if(this.password==null||this.password.length()<1)
            throw new RuntimeException("No password available ");
    }
        
    private final URL createURL() throws MalformedURLException {
        // The URL is protocol, host and port, then the service path and the query parameters
        // sap-client and sap-user; the field is assigned before new URL so error messages can show
        // it even if parsing fails.
        currentURLString = protocol+"://"+hostName+":"+port+service+"?sap-client="+client+"&sap-user="+userName;
        
        URL url=new URL(currentURLString);
        return url;
    }
    
    /**
     * setCompressionActivated only adds the gzip headers, while compress decides whether the body
     * stream is actually gzip-wrapped; the two are independent.
     */
    final OutputStream createRequest(final boolean setCompressionActivated,final boolean compress)throws SocketException{
        try{ 
            final URL url = createURL();
            final URLConnection urlConnection = url.openConnection();
            if (! (urlConnection instanceof HttpURLConnection)){
                throw new IllegalArgumentException("Not a HTTP Connection.");
            }
            
            final HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
            httpConnection.setRequestProperty("sap-user", userName);
            httpConnection.setRequestProperty("sap-password", password);
            httpConnection.setRequestProperty("content-type","application/binary;charset=UTF-8");
            if (setCompressionActivated){
                httpConnection.setRequestProperty("Accept-Encoding", "compress, gzip");
                httpConnection.setRequestProperty("Content-Encoding", "gzip");
            }
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            httpConnection.setRequestMethod("POST");
            
            // Stored before the output stream is opened; if getOutputStream throws,
            // currentConnection is set but requestOutputStream is not updated.
            currentConnection=httpConnection;
           
            if(compress){
                // For a GZIPOutputStream, the gzip trailer is written only when sendRequest closes
                // this stream.
                requestOutputStream=new GZIPOutputStream(currentConnection.getOutputStream());
            }else{
                requestOutputStream=currentConnection.getOutputStream();
            }
            
            return requestOutputStream;
        }catch(final IOException e){
            // Every IOException, including a malformed URL, is logged and rethrown as
            // SocketException with the masked URL.
            final String errorMessage="Error while creating connection to server ("+asterixForPassword(currentURLString)+"): "+e.getMessage();
            DSDSyncManagerImpl.TRACE.logException(60, errorMessage, e, true);
            throw  new SocketException(errorMessage);   
        }  
    }
    
    /**
     * Replaces each value following "password=" up to the next "&" with ten asterisks. For
     * "a?password=x&b=1" the first key is found at 2, the text up to and including the key is
     * copied, then the asterisks, and copying resumes at the "&" (index 12), giving
     * "a?password=**********&b=1". With no "&" after a key, the rest of the string is dropped. A
     * null input returns an empty string.
     */
    private static String asterixForPassword(final String source){
        if(source==null)
            return "";
        
        StringBuffer sb=new StringBuffer(source.length()+10);
        final String pwKey="password=";
        int p=source.indexOf(pwKey);
        int q=-1,start=0;
        
        while(p>=0){
            q=source.indexOf("&", p);           
            sb.append(source.substring(start,p+pwKey.length()));
            sb.append("**********");
            start=q>=0?q:source.length();
            p=source.indexOf(pwKey, start);
        }       
        sb.append(source.substring(start));
        
        return sb.toString();
    }
    
    HttpResponse sendRequest(boolean uncompressResponse) throws SocketException, ServerException {
        
        // Thrown when createRequest has not been called on this instance.
        if(currentConnection==null || requestOutputStream == null)
            throw new IllegalStateException("Can not send request because there is no connection");
        
        try{
            requestOutputStream.flush();
            // Closing ends the request body; the request goes out when the response is fetched
            // below.
            requestOutputStream.close();
            
            if (DSDHttpSynchronizer.TRACE.isLogging(90)) {
                DSDHttpSynchronizer.TRACE.log(90, "HTTP request sent to URL "+ asterixForPassword(currentURLString));
            }
            
            // Blocks the caller until the response stream arrives or waitTimeOut expires.
            InputStream body=getInputStreamFromURLConnection(currentConnection, waitTimeOut);
            if (DSDHttpSynchronizer.TRACE.isLogging(90)) {
                DSDHttpSynchronizer.TRACE.log(90, "HTTP response received. ");
            }
            
            // The status is read only after the body stream was obtained on the helper thread; any
            // status other than 200 becomes a ServerException.
            final int responseCode=currentConnection.getResponseCode();          
            boolean dataIsCompressed = false;
            if (responseCode != HttpURLConnection.HTTP_OK){
                throw new ServerException("Error on server. Response code = "+responseCode);
            }
            
            String contentEncoding=currentConnection.getHeaderField("Content-Encoding");
            // A gzip body is either unwrapped here or returned as is with dataIsCompressed set, so
            // the caller knows to decompress it.
            if("gzip".equalsIgnoreCase(contentEncoding)){
                if(uncompressResponse){
                    body=new GZIPInputStream(body);
                }else{
                    dataIsCompressed=true;
                }
                
            }           
            
            return new HttpResponse(body,dataIsCompressed,getContentLength(currentConnection),readTimeOut);
        }catch(final IOException e){
            DSDSyncManagerImpl.TRACE.logException(60, "Error while sending request to server ", e, true);
            final String errorMessage=asterixForPassword(e.getMessage());
            throw  new SocketException(errorMessage);
        }
    }
    
    /**
     * Opens the response stream on a separate thread and polls it every 250 ms. With a timeout of
     * 120000 the loop throws once more than 120000 ms have passed since the start, so the real
     * wait can exceed the timeout by up to one poll interval. If the waiting thread is
     * interrupted, the loop stops early and getInputStream throws when no stream has arrived yet.
     */
    private InputStream getInputStreamFromURLConnection(URLConnection connection, long timeout)throws IOException{
        final URLInputStreamFetcher fetcher = new URLInputStreamFetcher(connection);
        Thread fectherThread = new Thread(fetcher);
        fectherThread.start();
        
        long startTime = System.currentTimeMillis();
        while(!fetcher.isFinished()){
            
            long currentTime = System.currentTimeMillis();
            if(currentTime > startTime + timeout){
                final SimpleDateFormat formatter=new SimpleDateFormat("HH:mm:ss:SS");
                String startTimeString = formatter.format(new Date(startTime));
                String currentTimeString = formatter.format(new Date(currentTime));
                throw new SocketException("Timeout while waiting for server's HTTP response of "+timeout+" ms expired. "
                        +"HTTP request was sent at "+startTimeString+" but server did not send a HTTP response until "
                        +currentTimeString);
            }
            try{
                Thread.sleep(250);
            }catch(InterruptedException  e){
                TRACE.logException(50,"Error while waiting for server's HTTP response. ",e,true);
                break;
            }
            
        }
        return fetcher.getInputStream();
            
    }
    
    /**
     * Returns -1 when the header is missing or not a number.
     */
    private final long getContentLength(final HttpURLConnection connection){
        final String contentLength=connection.getHeaderField("content-length");
        if(contentLength!=null){
            try{
                long longValue=Long.valueOf(contentLength).longValue();
                return longValue;
            }catch(NumberFormatException e){          
            }
        }
        return -1L;
    }
    
    /**
     * Lets a separate thread make the blocking getInputStream call, so the caller can enforce its
     * own deadline by polling isFinished.
     */
    private static final class URLInputStreamFetcher implements Runnable{
        private InputStream inputStream = null;
        private final URLConnection connection;
        private boolean finished = false;
        
        private URLInputStreamFetcher(URLConnection connection){
            this.connection = connection;
        }
        
        boolean isFinished(){
            return finished;
        }

        public void run() {
            // The loop body runs once: success and failure both set finished, and on failure
            // inputStream stays null.
            while(!finished){
                try{
                    inputStream = connection.getInputStream();
                    finished = true;
                }catch(IOException e){
                    TRACE.log(50,"Error while receiving HTTP response. "+asterixForPassword(e.getMessage()));
                    finished = true;
                }
            }
        }
        
        /**
         * Turns a failed or unfinished fetch into an IOException naming the masked URL.
         */
        protected InputStream getInputStream()throws IOException{
            if(inputStream==null)
                throw new IOException("No InputStream available from URL: "+asterixForPassword(connection.getURL().toExternalForm()));
            
            return inputStream;
        }
        
        
        
    }
}
