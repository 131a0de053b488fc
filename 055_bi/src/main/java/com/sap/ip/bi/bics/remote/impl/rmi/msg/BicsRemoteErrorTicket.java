/*
 * Builds an error ticket from a failed remote call, for the client and for later download. The
 * constructor fixes the ticket id, error type and replay flag first, because the URL, the
 * localized simple text and the trace exchange are all derived from them. createWsException hands
 * the short text, URL and error type to the client. writeAsZip packs a text summary together with
 * the serialized trace exchange, which holds the failed call's recording and this ticket as its
 * only message.
 */
package com.sap.ip.bi.bics.remote.impl.rmi.msg;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.remote.Localization;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteBridges;
import com.sap.ip.bi.bics.remote.bridges.IBicsRemoteServerBridge;
import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicket;
import com.sap.ip.bi.bics.remote.dbgmessage.IBicsRemoteErrorTicketInfo;
import com.sap.ip.bi.bics.remote.dbgmessage.IDebugMessage;
import com.sap.ip.bi.bics.remote.dbgmessage.ITraceRecording;
import com.sap.ip.bi.bics.remote.elements.WsException;
import com.sap.ip.bi.bics.remote.elements.connection.WsConnectionInfoStateful;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteBugException;
import com.sap.ip.bi.bics.remote.impl.rmi.BicsRemoteException;
import com.sap.ip.bi.bics.remote.trc.MethodRecording;
import com.sap.ip.bi.bics.remote.trc.TrcExchange;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BicsRemoteErrorTicket extends DebugMessage implements IBicsRemoteErrorTicket, IBicsRemoteErrorTicketInfo {
	private final String id;
	private final String masterSystemAlias;
	private String dashboardName;
	
	private String serverUrl;
	private String simpleText; 
	private final String errorType;
	private boolean hasStackTrace;
	private String url;
	
	private final boolean isReplay;
	/**
	 * Transient, so it is left out when the ticket itself is serialized, and it reads null in a
	 * deserialized copy.
	 */
	private transient TrcExchange trcExchange;

	public BicsRemoteErrorTicket(BicsRemoteException source, String userName, String masterSystemAlias, ILocalization serviceLocalization, IBicsRemoteBridges bridges, boolean isReplay, MethodRecording methodRecording) 
	{
		// Passes message type 3 for a BicsRemoteBugException and 1 for any other source.
		super(source instanceof BicsRemoteBugException ? 3 : 1, userName, source,source.supportsSimpleText());

		this.masterSystemAlias = masterSystemAlias;
		this.errorType = source.getErrorType();
		this.isReplay = isReplay;

		
		// The id has to exist before createURL and createTraceExchange run, since both embed it.
		id = WsConnectionInfoStateful.createKey();
		
		// The URL is set before initializeSimpleText because that method copies getURL() into the
		// text arguments. Without a server bridge the URL stays null.
		if(source.supportsSimpleText()) {
			hasStackTrace = true;
			if (bridges.supportsServerBridge()) {
				url = createURL(bridges.getServerBridge());
			}
			initializeSimpleText(serviceLocalization, source);
		}
		else {
			hasStackTrace = false;
		}

		// the trace of the ticket: the recording of the failed call up to the ticket
		trcExchange = createTraceExchange(methodRecording);
	}
	
	private void initializeSimpleText(ILocalization serviceLocalization, BicsRemoteException source) {
		// If the position is inside the argument array, that slot is overwritten with the ticket
		// URL. For example, position 1 with two arguments replaces the second one, while position
		// 2 with two arguments leaves the array unchanged.
		int urlArgsPos = source.getSimpleTextDetailsURLArgumentPosition();
		Object[] args = source.getSimpleTextArgs();
		if(urlArgsPos < args.length){
			args[urlArgsPos] = getURL();
		}
		simpleText = serviceLocalization.getLocalizedString(Localization.class, source.getSimpleTextKey(), args);
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}
	
	public void setDashboardName(String dashboardName) {
		this.dashboardName = dashboardName;
	}
	
	public String getErrorType(){
		return errorType;
	}

	/**
	 * Renders the plain-text summary stored as the first zip entry and encodes it as UTF-8. The
	 * builder comes from a shared factory and is given back by resolveAndRelease.
	 */
	private byte[] getBytes() throws UnsupportedEncodingException {
		BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(BicsRemoteErrorTicket.class);
		sb.append("BicsRemoteErrorTicket\n");
		sb.append("=====================\n");
		sb.append("Id: ").append(id).append("\n");
		
		// The server URL and dashboard name are only written when both setters have been called.
		if(serverUrl != null && dashboardName != null){
			sb.append("ServerUrl: ").append(serverUrl).append("\n");
			sb.append("DashboardName: ").append(dashboardName).append("\n");
		}

		sb.append("CreationDate: ").append(this.getCreationDate().toString()).append("\n");
		sb.append("MasterSystemAlias: ").append(masterSystemAlias).append("\n");
		sb.append("User: ").append(this.getUserName()).append("\n");
		sb.append("Text: ").append(this.getText()).append("\n");
		
		return sb.resolveAndRelease().getBytes("UTF-8");
	}

	public WsException createWsException(){
		WsException wsEx = new WsException();
		wsEx.setText(this.getSimpleText());
		wsEx.setUrl(this.getURL());
		wsEx.setErrorType(errorType);
		return wsEx;
	}
	
	/**
	 * Falls back to the full message text when no localized simple text was built, which is the
	 * case whenever the source does not support simple text.
	 */
	public String getSimpleText() {
		if(simpleText != null)
			return simpleText;
		return this.getText();
	}

	public boolean hasStackTrace() {
		return hasStackTrace;
	}
	
	public boolean isCSNTicket(){
		// The literal comes first, so a null error type gives false.
		return "SERIOUS_BUG".equals(errorType);
	}

	/**
	 * Writes two entries: the text summary and the Java-serialized trace exchange, named after the
	 * trace recording id plus ".bicsremote". The exchange is serialized into memory first and then
	 * copied into its entry. Closing the ZipOutputStream also closes the passed stream.
	 */
	public void writeAsZip(OutputStream out) throws IOException {
		ZipOutputStream zout = new ZipOutputStream(out);
		// error ticket
		ZipEntry ze1 = new ZipEntry("bicsremote_errorticket.txt");
		zout.putNextEntry(ze1);
		zout.write(this.getBytes());
		// trace recording
		ZipEntry ze2 = new ZipEntry(trcExchange.getTraceRecording().getId()
				+ ".bicsremote");
		zout.putNextEntry(ze2);
		ByteArrayOutputStream baout = new ByteArrayOutputStream();
		ObjectOutputStream objOut = new ObjectOutputStream(baout);
		objOut.writeObject(trcExchange);
		zout.write(baout.toByteArray());
		zout.flush();
		zout.close();
	}
	
	public TrcExchange getTraceExchange(){
		return trcExchange;
	}
	
	private TrcExchange createTraceExchange(MethodRecording methodRecording){
		// The trace id is "!" followed by the ticket id. It starts at the method recording's
		// creation date and ends at the ticket's own creation date.
		ITraceRecording tr = new TraceRecording("!" + this.id, methodRecording.getUserName(), methodRecording.getCreationDate(), this.getCreationDate());
		TrcExchange trcExchange = new TrcExchange(tr, new MethodRecording[] {methodRecording}, new IDebugMessage[] {this});
		return trcExchange; 
	}

	public String getId() {
		return id;
	}
	
	
	public String getMasterAlias(){
		return masterSystemAlias;
	}
	
	public String getURL() {
		return url;
	}
	
	private String createURL(IBicsRemoteServerBridge serverBridge) {
		
		
		// With id "K", a serious bug gives "<server>/bicsremotedebug?geterrorticket=K", and any
		// other error type gives "<server>/bicsremotedebug?getstacktrace=K".
		if(isCSNTicket())
			return getServerUrl(serverBridge) + "/bicsremotedebug" + "?geterrorticket=" + id;
		else
			return getServerUrl(serverBridge) + "/bicsremotedebug" + "?getstacktrace=" + id;
	}
	
	/**
	 * For a replayed ticket the prefix is empty, so the URL becomes relative, for example
	 * "/bicsremotedebug?getstacktrace=K".
	 */
	private String getServerUrl(IBicsRemoteServerBridge serverBridge) {
		// a replayed ticket gets a relative URL
		return !isReplay ? serverBridge.getRequestInfo().getServerURL() : "";
		
	}

}
