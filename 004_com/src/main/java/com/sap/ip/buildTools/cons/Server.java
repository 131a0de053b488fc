/*
 * Consolidation service built on the message-server framework. main either starts a local server
 * holding one Server instance, or acts as a client that sends reset and list requests to it. The
 * request classes reach that instance through getServerData and call list or reset on it. list and
 * consolidate loop over branch specs, run the matching Consolidate command once per branch, and
 * collect the parsed results in the given order.
 */
package com.sap.ip.buildTools.cons;

import com.sap.ip.basecomps.msgsrv.Answer;
import com.sap.ip.basecomps.msgsrv.Client;
import com.sap.ip.basecomps.msgsrv.Domains;
import com.sap.ip.basecomps.msgsrv.Request;
import com.sap.ip.basecomps.msgsrv.ServerPeer;
import com.sap.ip.basecomps.msgsrv.ServiceDomain;
import com.sap.ip.buildTools.misc.Debug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class Server {

    /**
     * Private, so only main creates the instance that is handed to the local server.
     */
    private Server() {
    }

    /**
     * Branches run one after another, each as a separate process; a null branch list gives an
     * empty result, and each non-null ConsList is added even when it holds no changes.
     */
    public List list(List branches, String user) {
        // perform the list command for a list of branches
        // returns a list of ConsList instances.
    
        List results=new ArrayList();
        
        if( branches!=null ) {
            for( Iterator i=branches.iterator(); i.hasNext(); ) {
                BranchSpec bs=(BranchSpec)i.next();
                ConsList lc=Consolidate.list(bs,user);
                if( lc!=null ) {
                    List l=lc.getChanges();
                    System.out.println( ""+l.size()+" open consolidations for "+lc.getBranchSpec() );
                    results.add(lc);
                }
                else {
                    System.out.println( "no open consolidations for "+bs );
                }
            }
        }    
        return results;
    }

    /**
     * Expects ConsSpec elements; the same user and test flag apply to every branch.
     */
    public List consolidate(List branches, String user, boolean test) {
        // perform the consolidate command for a list of branches
        // with changelists. 
        // returns a list of ConsResultList instances
        
        List results=new ArrayList();
        
        if( branches!=null ) {
            for( Iterator i=branches.iterator(); i.hasNext(); ) {
                ConsSpec cs=(ConsSpec)i.next();
                ConsResultList lc=Consolidate.consolidate(cs,user,test);
                if( lc!=null ) {
                    List l=lc.getChanges();
                    System.out.println( ""+l.size()+" consolidations for "+lc.getBranchSpec() );
                    results.add(lc);
                }
                else {
                    System.out.println( "no consolidations for "+cs );
                }
            }
        }    
        return results;
    }


    public synchronized void reset() {
    }

    /**
     * Service domain of the consolidation server, set by main before the client is obtained.
     */
    public static ServiceDomain cons;

    static void Error(String txt) {
        // Prints the message and ends the JVM with status 1.
        System.err.println(txt);
        System.exit(1); 
    }

    public static void main(String[] args) {
        int argc=args.length;
        int argIndex=0;
        
        if( argc!=0 && !"help".startsWith(args[0]) ) {

            // Defaults are used unless -h or -p is given; -p expects a decimal port.
            int port=30001;
            String host="buildhost.example";
            boolean sflag=false, rflag=false;
            String user=null;
            List branches = new ArrayList();

            // Option letters combine as in -sD; h, p, u and l take the next argument, and -l can
            // be repeated to ask for several branches.
            while( (argc>argIndex) && (args[argIndex].startsWith("-")) ) {
                String opt=args[argIndex++];
                for( int i=1; i<opt.length(); i++ ) {
                    switch( opt.charAt(i) ) {
                    case 'D': Debug.setLevel( Debug.getLevel()+1 ); break;
                    case 'h': if( argc>argIndex ) host=args[argIndex++]; 
                                  else Error( "host missing" );
                                  break;
                    case 'p': if( argc>argIndex ) port=Integer.parseInt(args[argIndex++]); 
                                  else Error( "port missing" );
                                  break;
                    case 's': sflag=true; break;
                    case 'r': rflag=true; break;
                    case 'u': if( argc>argIndex ) user=args[argIndex++];
                                  else Error( "user missing" );
                                  break;
                    case 'l': if( argc>argIndex ) branches.add(new BranchSpec(args[argIndex++]));
                                  else Error( "branch missing" );
                                  break;
                    default:  Error( "illegal option "+opt.charAt(i) );
                    }
                }
            }

            Properties props=new Properties();
            props.setProperty( "name",  "ConsolidationServer" );  
            props.setProperty( "host",  host );
            props.setProperty( "port",  Integer.toString(port) );
            cons=ServiceDomain.getServiceDomain( null, props ); 
            // After the first domain is built, the name is switched to <SYSTEM> and a second
            // domain is created with the same host and port.
            props.setProperty( "name", "<SYSTEM>" );
            ServiceDomain.getServiceDomain( null, props );

            System.out.println( cons );

            try {
                Client clt=Domains.getDomainClient( cons );
                System.out.println( clt );
                // With -s, this process becomes the server and blocks in join until the server
                // peer ends; the request options are then ignored.
                if( sflag ) {
                    if( !clt.startLocalServer( new Server() ) )
                        Error( "cannot start server" );
                    ServerPeer server=clt.getClientPeer().getServerPeer();
                    if( server!=null )
                        server.join();
                } else {

                    Request r=null;

                    // Without -s, a reset request is sent first if -r was given, then a list
                    // request if any -l branch was given.
                    if( rflag ) {
                        r=new ResetRequest();
                        Answer a=clt.sendAnonymousRequestToMessageServer(r,true);
                        if( a!=null ) {
                            System.out.println( "got answer from "+a.getSender() );
                            System.out.println( a );
                        }
                    }

                    if( !branches.isEmpty() ) {
                        r=new ListRequest( branches, user );
                        Answer a=clt.sendAnonymousRequestToMessageServer(r,true);
                        if( a!=null ) {
                            System.out.println( "got answer from "+a.getSender() );
                            System.out.println( a );

							// The answer is cast to ListRequest.Answer because a ListRequest was
							// sent; a null list is what execute sends when no Server instance is
							// attached.
							List l = ((ListRequest.Answer)a).getList();
							if( l==null ) System.out.println( "no list sent" );
							else {
								for( Iterator i=l.iterator(); i.hasNext(); ) {
									ConsList cl = (ConsList)i.next();
									System.out.println( "*** Branch "+cl.getBranchSpec() );
									for( Iterator j=cl.getChanges().iterator(); j.hasNext(); ) {
										((ConsEntry)j.next()).print();
									}
								}
							}
                        }
                    }
                }
            } catch( Exception e ) {
                // Any failure prints the stack trace, then exits with status 1.
                e.printStackTrace( System.err ); 
                Error( "failed: "+e );
            }
        } else {
            System.out.println("Consolidation Server:");
            System.out.println("  Syntax: [help] | [<options>] [<project> <release>]");
            System.out.println("  Options:");
            System.out.println("    -p  <port>     Port number");
            System.out.println("    -h  <host>     Hostname");
            System.out.println("    -s             start server");
            System.out.println("    -r             reset");
            System.out.println("    -u  <user>     User name");
            System.out.println("    -l  <branch>   Branch name");
        }
    }
    
}
