package com.sap.ip.me.sync;

import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.sync.utils.HelperBinaryReadWrite;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;

/**
 * A header for a particular Container.
 */
public class SyncHeader implements Serializable {

  /**
   * A compile-time constant; while it is true, every stamped header gets serverId NEW_PROTOCOL.
   */
  static final boolean USE_NEW_PROTOCOL = true;

  /**
   * list of Container types:
   * Notify
   */
  public static final String TYPE_NOTIFY = "N";

  /**
   * Acknowledge
   */
  public static final String TYPE_ACKNOWLEDGE = "A";

  /**
   * Acknowledgement for Acknowledges
   */
  public static final String TYPE_ACKNOWLEDGE_R = "C";  

  /**
   * Inbound
   */
  public static final String TYPE_INBOUND = "O";

  /**
   * Type constants are compared only with equals, so being a separate String instance has no
   * effect on matching.
   */
  public static final String TYPE_OUTBOUND = new String("I");
  
  public static final String TYPE_REQUEST = new String("R");
  
  /**
   * Keep fixed so serialized instances written earlier still deserialize.
   */
  static final long serialVersionUID = -7386012152323171979L;

  /**
   * Indicates that this header has been created with the new sync protocol
   */
  private static final String NEW_PROTOCOL = "NEW_PROTOCOL";
  
  /**
   * Method value that, combined with TYPE_REQUEST, marks a request as ordered and as needing a
   * sequence number.
   */
  private static final String SMARTSYNC = "SMARTSYNC";
  
  private static final String EMPTY_STRING = "";
  
  /**
   * All allowed types for outbound messages, including protocol messages.
   */
  private final static String OUTBOUND_TYPES = 
    new StringBuffer()
      .append(SyncHeader.TYPE_NOTIFY)
      .append(SyncHeader.TYPE_ACKNOWLEDGE)
      .append( SyncHeader.TYPE_ACKNOWLEDGE_R)
      .append(SyncHeader.TYPE_OUTBOUND)
      .append(SyncHeader.TYPE_REQUEST) 
      .toString();

  /**
   * Subset of OUTBOUND_TYPES holding only N, A and C; "I" and "R" are outbound types but not
   * protocol types.
   */
  private final static String PROTOCOL_TYPES =
    new StringBuffer()
      .append(SyncHeader.TYPE_NOTIFY)
      .append(SyncHeader.TYPE_ACKNOWLEDGE)
      .append( SyncHeader.TYPE_ACKNOWLEDGE_R)
      .toString();

  private String containerId = EMPTY_STRING;
  private String owner        = EMPTY_STRING;
  private String type         = "";
  private String method       = "";
  private String sendDate     = "";
  private String sendTime     = "";
  private String executionDate = "";
  private String executionTime = "";
  private String status        = "";
  private String conversationId = "";
  
  /*
   * ancestorContainerId
   * Same as containerId except when this is a subcontainer
   * In that case it holds the the containerId of the containers parent.
   */
  private String ancestorContainerId = "";
  
  /**
   * Index of the message used for messages that should be processed 
   * in order.
   */
  private int msgIndex = -1;
  /**
   * Only its first char is written, and an empty value is sent as ' '.
   */
  private String msgType = "";
  private String serverId = "";
  private String bodyType = "";  
  private int bodyLength = 0;
  
  /**
   * Only filled if the Container is splitted
   * Each of the sub-containers receives the same containerId and the
   * sub-container number to distinguish between the sub-containers.
   */
  private String subContainerId = null; //<ssc_i tag>
  /**
   * -1 means not a subcontainer; isSubContainer() accepts only values above 0.
   */
  private int subcontainer_Id     = -1;
  
  /**
   * should be filled only if this header has a sub-containers
   * indicates the total-number of sub-containers
   */
  private int subContainerMax = 0;
  
  /**
   * only filled if the Container is splitted
   * Indicates the range from / to in the objectcontainer
   * which is repesented by this part of the Container
   */
  private int itemFrom  = -1;
  /**
   * Both range ends stay -1 unless set through clone or the setters.
   */
  private int itemTo    = -1;
  
  /**
   * Constructor used for creation of protocol messages. It should
   * not be used for outbound messages, so that the developer does not
   * risk the same containerId to be used twice by mistake. 
   * 
   * For protocol messages only, <code>convId</code> may be <code>null</code>;
   * the current conversation is used then.
   * 
   * @param containerId id of the container
   * @param convId ConversationId of the container. May be <code>null</code> 
   */
  public SyncHeader(String containerId, ConversationId convId, String type, String method){
    setContainerId(containerId);
    // With a null convId, the owner is the unique name of the current conversation's user;
    // setOwner still maps "(SHARED)" to an empty owner.
    setOwner(
        convId == null ?
          ConversationIdHandler.getInstance().getCurrentConversationId().getUser().getUniqueName()
          : convId.getUser().getUniqueName()
        );
    // A null convId falls back to the current conversation, as for the owner above.
    setConversationId(convId == null ?
        ConversationIdHandler.getInstance().getCurrentConversationId()
        : convId);
    this.type = type;
    this.method = method;
    setNewProtocolFlag();
  }

  /** 
   * Constructor used by Reader
   */
  public SyncHeader(String containerId, String owner, String type, String method,
                    String sendDate, String sendTime, String executionDate, String executionTime,
                    String status, String conversationId, String parcontId, String msgIndex, String msgType, String serverId,
                    String bodyType, String bodyLength, String subContainerId, String subContainerCountMax)
  {
    setContainerId(containerId);
    // Null or empty gives -1; text that is not an integer is logged and also gives -1.
    setSubContainerId(subContainerId);
    setOwner(owner);
    this.type = type;
    this.method = method;
    this.sendDate = sendDate;
    this.sendTime = sendTime;
    this.executionDate = executionDate;
    this.executionTime = executionTime;
    this.status = status;
    this.conversationId = conversationId;
    this.ancestorContainerId = parcontId;
    // Goes through the String overload, so an unparseable index is logged and becomes -1 instead
    // of failing construction.
    setMsgIndex(msgIndex);
    this.msgType = msgType;
    this.serverId = serverId;
    this.bodyType = bodyType;
    
    try{
      // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
      // both end as length 0, the same as isBodyLengthInitial() reports.
      setBodyLength(Integer.parseInt(bodyLength));
    }
    catch(NumberFormatException e){
      setBodyLength(0);
    }
  
    try{
      // A missing or non-numeric maximum falls back to 0, the value meaning no subcontainers.
      setSubContainerMax(Integer.parseInt(subContainerCountMax));
    }
    catch(NumberFormatException e){
      setSubContainerMax(0);
    }
    // Runs after serverId was assigned from the argument, so with USE_NEW_PROTOCOL set, the
    // serverId passed to this constructor is always replaced by NEW_PROTOCOL.
    setNewProtocolFlag();
  }

  protected SyncHeader(String conainerId, String owner, String type, String method,
                       String sendDate, String sendTime, String executionDate, String executionTime,
                       String status)
  {
    setContainerId(conainerId);
    setOwner(owner);
    this.type = type;
    this.method = method;
    this.sendDate = sendDate;
    this.sendTime = sendTime;
    this.executionDate = executionDate;
    this.executionTime = executionTime;
    this.status = status;
    this.setConversationId(ConversationIdHandler.getInstance().getCurrentConversationId());
    // The conversation is always taken from the current conversation, not from the caller.
    setNewProtocolFlag();
  }

  /**
   * To be used for InboundContainers only
   * @param containerId id of the container
   * @param owner username associated with the inbound Container
   * @param type SyncCont-type
   * @param method Sync-method
   */
  protected SyncHeader(String containerId, String owner, String type, String method,
                       String sendDate, String sendTime, String executionDate, String executionTime)
  {
    setContainerId(containerId);
    setOwner(owner);
    this.type = type;
    this.method = method;
    this.sendDate = sendDate;
    this.sendTime = sendTime;
    this.executionDate = executionDate;
    this.executionTime = executionTime;
    // The conversation is always the current one here as well.
    this.setConversationId(ConversationIdHandler.getInstance().getCurrentConversationId());
    setNewProtocolFlag();
  }

  /**
   * Empty constructor.
   */
  public SyncHeader() {
    // Does not stamp the protocol flag, so serverId stays empty;
    // createSyncHeaderForSubContainerParent relies on this to copy the source serverId unchanged.
    super();
  }
  
  /**
   * Analyzes the given Container-Type if it indicates that
   * the current Container needs Acknowledgement
   *  
   * @return true, if an Acknowledgment is needed
   */
  public final boolean isNotify(){
    return TYPE_NOTIFY.equals(getType());
  }
  
  /**
   * Analyzes the given Container-Type, if it is an Acknowledgement of
   * a sent Object
   * 
   * @return true, if this message is an Acknowledgement
   */
  public final boolean isAcknowledge(){
    return (TYPE_ACKNOWLEDGE.equals(getType()));
  }

  /**
   * Checks, wether a Container is the Acknowledge for a received Acknowledge or not
   * 
   * @return true, if Acknowledge was received.
   */
  public final boolean isAcknowledgeReceived(){
    return (TYPE_ACKNOWLEDGE_R.equals(getType()));
  }
  
  /**
   * Checks whether the Container type is 'O' (inbound).
   * 
   * @return true, if the Container is inbound.
   */
  public final boolean isInbound(){
    return (TYPE_INBOUND.equals(getType()));
  }
  
  /**
   * Checks wether this header describes a sub-container of another
   * container (split)
   * 
   * @return true, if this header spolits up a Container (needs more attributes)
   */
  public final boolean isSubContainer(){
    // Only ids greater than zero count as subcontainers; both 0 and the unset value -1 return
    // false.
    int subCID = getSubContainerId();
    return (subCID > 0);
  }

  /**
   * Returns the ancestorContainerId.
   * @return ancestorContainerId
   */
  public final String getAncestorContainerId() {
    return ancestorContainerId;
  }

  /**
   * Returns the bodyLength.
   * @return bodyLength
   */
  public final int getBodyLength() {
    return bodyLength;
  }

  /**
   * Returns the bodyType.
   * @return bodyType
   */
  public final String getBodyType() {
    return bodyType;
  }

  /**
   * Returns the containerId.
   * @return containerId
   */
  public final String getContainerId() {
    return containerId;
  }

  /**
   * Returns the Server Conversation Id of the container.
   * @return Server Conversation Id
   */
  public final String getConversationId() {
    return conversationId;
  }

  /**
   * Returns the executionDate.
   * @return executionDate
   */
  public final String getExecutionDate() {
    return executionDate;
  }

  /**
   * Returns the executionTime.
   * @return executionTime
   */
  public final String getExecutionTime() {
    return executionTime;
  }

  /**
   * Returns the start of the item range of the Container that is
   * described by this header.
   *
   * @return start index of the item range
   */
  public final int getItemFrom() {
    return itemFrom;
  }

  /**
   * Returns the end of the item range of the Container that is
   * described by this header.
   *
   * @return end index of the item range
   */
  public final int getItemTo() {
    return itemTo;
  }

  /**
   * Returns the method.
   * @return method
   */
  public final String getMethod() {
    return method;
  }

  /**
   * Returns the msgIndex.
   * @return msgIndex
   */
  public final int getMsgIndex() {
    return msgIndex;
  }

  /**
   * Returns the msgType.
   * @return msgType
   */
  public final String getMsgType() {
    return msgType;
  }

  /**
   * Returns the owner.
   * @return owner
   */
  public final String getOwner() {
    return owner;
  }

  /**
   * Returns the sendDate.
   * @return sendDate
   */
  public final String getSendDate() {
    return sendDate;
  }

  /**
   * Returns the sendTime.
   * @return sendTime
   */
  public final String getSendTime() {
    return sendTime;
  }

  /**
   * Returns the serverId.
   * @return serverId
   */
  public final String getServerId() {
    return serverId;
  }

  /**
   * Returns the status.
   * @return status
   */
  public final String getStatus() {
    return status;
  }

  /**
   * Returns the subContainerId.
   * @return subContainerId
   */
  public final int getSubContainerId() {
    // The string form is parsed at most once: it is cleared on success and on failure alike. After
    // a failed parse, the previous int value (by default -1) is returned.
    if (this.subContainerId != null){
      try{
        this.subcontainer_Id = Integer.parseInt(this.subContainerId);
        this.subContainerId = null;
      }
      catch(Exception ex){
        this.subContainerId = null;
      }
    }
    return subcontainer_Id;
  }

  /**
   * Returns the subContainerMax.
   * @return subContainerMax
   */
  public final int getSubContainerMax() {
    return subContainerMax;
  }

  /**
   * Returns the type.
   * @return type
   */
  public final String getType() {
    return type;
  }

  /**
   * Indicates, wether two instances of this class are equivalent or not. The comparison
   * is based on a combination of  the two attributes <code>containerId</code>
   * and <code>subContainerId</code>.
   * 
   *  @return <code>true</code> in case both objects describe the same container or
   *          subcontainer within the receive queue; <code>false</code> otherwise
   */
  public boolean equals(Object obj){
    if (null ==  obj) return false;
    if (!(obj instanceof SyncHeader)) return false;
    
    SyncHeader sh = (SyncHeader) obj;
    
    // Container ids match ignoring case. The other header's id goes through getSubContainerId(),
    // which first resolves any pending string form, while this side reads the int field directly.
    if ((this.containerId.equalsIgnoreCase(sh.getContainerId()) &&
        (this.subcontainer_Id == sh.getSubContainerId()))){
      return true;
    }
    return false;
  }
  
  /**
   * Provides a "hash code" for this instance. It is built from the hash code of
   * member <code>containerId</code> and the sub-container id (instance) member.
   * 
   * @return a value that can be used to group and compare objects of 
   *         type <code>SyncHeader</code>.
   */
  public int hashCode( ) {
      // For headers with the same containerId, the hash differs only by the subcontainer id; with
      // id -1 the result is the bitwise complement of the containerId hash.
      return this.containerId.hashCode() ^ this.subcontainer_Id;
  }
  
  /**
   * returns a String describing this header (mainly used to put
   * information of current processed header process-tables)
   * 
   * @return a String describing this instance 
   */
  public String toString(){
    // Only the container id is shown, so all subcontainers of one container print the same.
    return this.containerId;
  }
  
  /**
   * Checks whether the current body length of this <code>SyncHeader</code>
   * is initial or not.
   *
   * @return <code>true</code> if member <code>bodyLength</code> is initial;
   *         <code>false</code> otherwise
   */
  public boolean isBodyLengthInitial(){
    // A length of 0 is also what a failed parse in the reader constructor leaves, so the two cases
    // cannot be told apart.
    return (bodyLength == 0);
  }

  /**
   * Checks whether this instance might cause a server sequence number to be
   * generated.
   *
   * @return <code>true</code> for outbound containers and smartsync requests
   */
  public boolean sequenceNoHasToBeAttached(){
    // Same type test as isOrderedContainer, except that it matches TYPE_OUTBOUND ("I") instead of
    // TYPE_INBOUND ("O").
    return (TYPE_OUTBOUND.equals(this.type) ||
            (TYPE_REQUEST.equals(this.type) && SMARTSYNC.equals(this.method)));
  }
  
  /**
   * Fills a header from a data input stream.
   *
   * @param header header to be filled
   * @param in stream to read the header from
   * @param out <code>true</code> if the header stems from an uplink stream;
   *        <code>false</code> otherwise
   * @throws IOException if an I/O error occurs
   * @see #writeHeaderToStream(DataOutput, boolean)
   */
  public static void fillHeaderFromStream(SyncHeader header, DataInput in, boolean out) throws IOException{
    // we expect header starttag (Hex 0101 or Hex 0110)
    short tag = in.readShort();
    // The start tag is only checked, never used to pick the layout. The caller's out flag alone
    // decides whether the dates and status follow, so it must match the acknowledge flag the
    // writer used, or every later field is read from the wrong offset.
    if(tag != 0x101 && tag != 0x110){
      throw new IOException("Cannot read SyncHeader from data input; unexpected tag " + tag);
    }
    // Fields are read in exactly the order writeHeaderToStream writes them; any change to one side
    // must be mirrored on the other.
    header.containerId = HelperBinaryReadWrite.readString(in);

    header.owner = HelperBinaryReadWrite.readString(in);

    // Only one char of the type travels on the stream, matching the single char the writer takes
    // with getType().charAt(0), so longer type strings do not round-trip and an empty type cannot
    // be written.
    header.type = String.valueOf(in.readChar());

    header.method = HelperBinaryReadWrite.readString(in);

    header.conversationId = HelperBinaryReadWrite.readString(in);
    
    header.ancestorContainerId = HelperBinaryReadWrite.readString(in);

    header.msgIndex = in.readInt();

    // The writer sends ' ' for a null or empty msgType, so such a header reads back with msgType "
    // ".
    header.msgType = String.valueOf(in.readChar());

    header.serverId = HelperBinaryReadWrite.readString(in);

    header.bodyType = HelperBinaryReadWrite.readString(in);

    header.bodyLength = in.readInt();
    
    // Stored straight into the int field; the lazily parsed string form is not touched.
    header.subcontainer_Id = in.readInt();
    
    header.subContainerMax = in.readInt();
    
    header.itemFrom = in.readInt();
    
    header.itemTo = in.readInt();

    // When out is true, sendDate, sendTime, executionDate, executionTime and status are not read
    // and keep whatever values the header already held, so a reused header should be initialized
    // first.
    if (!out){
      header.sendDate = HelperBinaryReadWrite.readString(in);

      header.sendTime = HelperBinaryReadWrite.readString(in);

      header.executionDate = HelperBinaryReadWrite.readString(in);

      header.executionTime = HelperBinaryReadWrite.readString(in);

      // Status is one char here, and it is read only for the layout that carries dates.
      header.status = String.valueOf(in.readChar());
    }

    // container header end tag (Hex 0E0E or Hex 0EE0)
    tag = in.readShort();
    if(tag != 0xE0E && tag != 0xEE0){
      throw new IOException("Cannot read SyncHeader from data input; unexpected tag at container header end" + tag);
    }
  }

  /**
   * Sets the ancestorContainerId.
   * @param ancestorContainerId ancestorContainerId
   */
  public void setAncestorContainerId(String ancestorContainerId) {
    this.ancestorContainerId = ancestorContainerId;
  }

  /**
   * Sets the bodyLength.
   * @param bodyLength bodyLength
   */
  public void setBodyLength(int bodyLength) {
    this.bodyLength = bodyLength;
  }

  /**
   * Sets the bodyType.
   * @param bodyType bodyType
   */
  public void setBodyType(String bodyType) {
    this.bodyType = bodyType;
  }

  /**
   * Sets the containerId.
   * @param containerId containerId
   */
  public void setContainerId(String containerId) {
    this.containerId = containerId;
  }

  /**
   * Sets the conversationId.
   * @param conversationId conversationId
   */
  public void setConversationId(String conversationId) {
    this.conversationId = conversationId;
  }

  /**
   * Sets the conversationId.
   *
   * @param conversationId conversationId
   */
  public void setConversationId(ConversationId conversationId) {
    // A conversation id not generated on the server leaves the field unchanged, which after
    // construction means it stays empty.
    if(conversationId.isGeneratedOnServer()) {
      this.conversationId = conversationId.getServerCommunicationId();
    }
  }

  /**
   * Sets the executionDate.
   * @param executionDate executionDate
   */
  public void setExecutionDate(String executionDate) {
    this.executionDate = executionDate;
  }

  /**
   * Sets the executionTime.
   * @param executionTime executionTime
   */
  public void setExecutionTime(String executionTime) {
    this.executionTime = executionTime;
  }

  /**
   * Sets the itemFrom.
   * @param itemFrom itemFrom
   */
  public void setItemFrom(int itemFrom) {
    this.itemFrom = itemFrom;
  }

  /**
   * Sets the itemTo.
   * @param itemTo itemTo
   */
  public void setItemTo(int itemTo) {
    this.itemTo = itemTo;
  }

  /**
   * Sets the method.
   * @param method method
   */
  public void setMethod(String method) {
    this.method = method;
  }

  /**
   * Sets the msgIndex.
   * @param msgIndex msgIndex
   */
  public void setMsgIndex(int msgIndex) {
    // Zero and all negatives collapse to -1, so "no index" has a single value that
    // isOrderedContainer can test with > 0.
    if (msgIndex <= 0){
      this.msgIndex = -1;
    }
    else {
      this.msgIndex = msgIndex;
    }
  }

  /**
   * Sets the msgType.
   * @param msgType msgType
   */
  public void setMsgType(String msgType) {
    this.msgType = msgType;
  }

  /**
   * Sets the owner.
   * @param username owner
   */
  public void setOwner(String username) {
    // The literal "(SHARED)" is stored as an empty owner, so it is written to the stream as an
    // empty string.
    if("(SHARED)".equals(username)) username = EMPTY_STRING;
    this.owner = username;
  }

  /**
   * Sets the sendDate.
   * @param sendDate sendDate
   */
  public void setSendDate(String sendDate) {
    this.sendDate = sendDate;
  }

  /**
   * Sets the sendTime.
   * @param sendTime sendTime
   */
  public void setSendTime(String sendTime) {
    this.sendTime = sendTime;
  }

  /**
   * Sets the serverId.
   * @param serverId serverId
   */
  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  /**
   * Sets the status.
   * @param status status
   */
  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Sets the subContainerId.
   * @param subContainerId subContainerId
   */
  public void setSubContainerId(int subContainerId) {
    this.subcontainer_Id = subContainerId;
  }

  /**
   * Sets the subContainerId.
   * @param subContainerId subContainerId
   */
  public void setSubContainerId(String subContainerId) {
    // Empty and null input are not logged; only non-numeric text is.
    if (subContainerId == null || subContainerId.length() == 0) {
      this.subcontainer_Id = -1;
    }
    else {
      try {
        this.subcontainer_Id = Integer.parseInt(subContainerId);
      }
      catch (Exception ex) {
        AppLog.getInstance("MI/Sync").log(
            50, "Subontainer id " + subContainerId +
            " is no integer and cannot be parsed");
        this.subcontainer_Id = -1;
      }
    }
  }

  /**
   * Sets the subContainerMax.
   * @param subContainerMax subContainerMax
   */
  public void setSubContainerMax(int subContainerMax) {
    this.subContainerMax = subContainerMax;
  }

  /**
   * Sets the type.
   * @param type type
   */
  public void setType(String type) {
    this.type = type;
  }

  /**
   * Writes this header, along with some closing information to an output stream.
   * @param datastream stream to write the header to
   * @param acknowledge indicates, if this is an inbound (<code>false</code>)
   *                    or outbound (<code>true</code>) message
   * @throws IOException if some error occurs while writing the stream
   * @see #fillHeaderFromStream(com.sap.ip.me.sync.SyncHeader, java.io.DataInput, boolean)
   */
  public void writeHeaderToStream(DataOutput datastream, boolean acknowledge) throws IOException {
    // write header start tag (Hex 0101 or Hex 0110)
    datastream.writeShort(acknowledge ? 0x110 : 0x101);

    // write container Id
    HelperBinaryReadWrite.writeString(datastream, getContainerId());

    // write owner
    HelperBinaryReadWrite.writeString(datastream, getOwner());

    // write object type, one char
    datastream.writeChar(getType().charAt(0));

    // write method
    HelperBinaryReadWrite.writeString(datastream, getMethod());

    // write conversationId
    HelperBinaryReadWrite.writeString(datastream, getConversationId());

    // write ancestorContainerId
    HelperBinaryReadWrite.writeString(datastream, getAncestorContainerId());

    // write msgIndex
    datastream.writeInt(getMsgIndex());

    // write msgType, one char
    // we do write ' ' instead of \0 for a null msgtype
    String msgtype = getMsgType();
    // A null or empty msgType is written as ' ' so that exactly one char is always present for the
    // reader.
    datastream.writeChar((msgtype != null && msgtype.length() > 0) ? msgtype.charAt(0)
                                                               : ' ');
    // write severId
    HelperBinaryReadWrite.writeString(datastream, getServerId());

    // write bodyType
    HelperBinaryReadWrite.writeString(datastream, getBodyType());

    // write bodyLength
    datastream.writeInt(getBodyLength());
    
    // write subcontainer Id
    datastream.writeInt(getSubContainerId());
    
    // write subcontainer max
    datastream.writeInt(getSubContainerMax());
    
    // write subcontainer range from
    datastream.writeInt(getItemFrom());
    
    // write subcontainer range to
    datastream.writeInt(getItemTo());

    // Only inbound messages carry the dates and the status
    if(!acknowledge){

      // write sendDate
      HelperBinaryReadWrite.writeString(datastream, getSendDate());

      // write sendTime
      HelperBinaryReadWrite.writeString(datastream, getSendTime());

      // write executionDate
      HelperBinaryReadWrite.writeString(datastream, getExecutionDate());

      // write executionTime
      HelperBinaryReadWrite.writeString(datastream, getExecutionTime());

      // write status, one char
      String status = getStatus();
      // Same rule as msgType: a null or empty status becomes " ", which the reader returns as
      // status " ".
      if (status == null || status.length()==0) status=" ";
      datastream.writeChar(status.charAt(0));

    }

    // header end tag (Hex 0E0E or Hex 0EE0)
    datastream.writeShort(acknowledge ? 0xEE0 : 0xE0E);
  }
  
  
  /**
   * Returns <code>true</code> in case type is one of the "known"
   * outbound container types.
   *
   * @param type a container header type
   * @return <code>true</code> in case type is one of "NACIR"
   */
  public static boolean isKnownOutboundContainerType(char type) {
    // Tests one char against "NACIR": for example 'I' is found at index 3 and returns true, while
    // 'O' gives -1 and returns false.
    return OUTBOUND_TYPES.indexOf(type) >= 0;
  }
  
  /**
   * Returns <code>true</code> in case type is one of the Sync protocol
   * container header types.
   *
   * @param type a container header type
   * @return <code>true</code> in case type is N, C or A
   */
  public static boolean isProtocolType(char type) {
    // 'I', 'R' and 'O' all give -1 here.
    return PROTOCOL_TYPES.indexOf(type) >= 0;
  }

  /**
   * Creates a new header instance, containing the same information as
   * <code>subContainerHeader</code>, except that its subcontainer id is -1
   * and no item range is set.
   * 
   * @param subContainerHeader header to use as source
   * @return a header like <code>subContainerHeader</code>, but without subcontainer id
   */
  public static SyncHeader createSyncHeaderForSubContainerParent(SyncHeader subContainerHeader) {
    // itemFrom and itemTo are not copied and stay at their defaults of -1. serverId is copied
    // explicitly because the empty constructor does not set it.
    SyncHeader clone = new SyncHeader();
    
    clone.setContainerId(subContainerHeader.containerId);
    clone.ancestorContainerId = subContainerHeader.ancestorContainerId;
    clone.bodyLength = subContainerHeader.bodyLength;
    clone.bodyType = subContainerHeader.bodyType;
    clone.conversationId = subContainerHeader.conversationId;
    clone.executionDate = subContainerHeader.executionDate;
    clone.executionTime = subContainerHeader.executionTime;
    clone.method = subContainerHeader.method;
    clone.msgIndex = subContainerHeader.msgIndex;
    clone.msgType = subContainerHeader.msgType;
    clone.owner = subContainerHeader.owner;
    clone.sendDate = subContainerHeader.sendDate;
    clone.sendTime = subContainerHeader.sendTime;
    clone.serverId = subContainerHeader.serverId;
    clone.status = subContainerHeader.status;
    // The parent copy always carries -1, so isSubContainer() is false for it.
    clone.subcontainer_Id = -1;
    clone.subContainerMax = subContainerHeader.subContainerMax;
    clone.type = subContainerHeader.type;
    
    return clone;
  }
  
  /**
   * Checks if a container needs to be processed in order.
   * 
   * @return <code>true</code> in case of a container that needs to be
   *         processed in order and has a conversation id and a message index
   */
  public boolean isOrderedContainer() {
    // Ordered processing applies to type "O" and to "R" requests whose method is SMARTSYNC. It is
    // granted only with a non-empty conversation id and msgIndex > 0; otherwise the header is
    // logged and treated as unordered.
    boolean processInOrder = TYPE_INBOUND.equals(getType()) ||
      (TYPE_REQUEST.equals(getType()) && SMARTSYNC.equals(getMethod()));
    
    if(processInOrder) {
      if(!"".equals(getConversationId()) && getMsgIndex() > 0) return true;
      else {
        AppLog.getInstance("MI/Sync").log(50,"Container {0} should be processed in order but can not be", getContainerId());
        return false;
      }
      
    }
    return false;
  }
  
  /**
   * Reinitializes this object.
   */
  public void initialize() {
    // Resets every field to the same default as its declaration.
    containerId = EMPTY_STRING;
    owner        = EMPTY_STRING;
    type         = "";
    method       = "";
    sendDate     = "";
    sendTime     = "";
    executionDate = "";
    executionTime = "";
    status        = "";
    conversationId = "";
    
    /*
     * ancestorContainerId
     * Same as containerId except when this is a subcontainer
     * In that case it holds the the containerId of the containers parent.
     */
    ancestorContainerId = "";
    
    /**
     * Index of the message used for messages that should be processed 
     * in order.
     */
    msgIndex = -1;
    msgType = "";
    serverId = "";
    bodyType = "";  
    bodyLength = 0;
    
    /**
     * Only filled if the Container is splitted
     * Each of the sub-containers receives the same containerId and the
     * sub-container number to distinguish between the sub-containers.
     */
    subcontainer_Id     = -1;
    
    /**
     * should be filled only if this header has a sub-containers
     * indicates the total-number of sub-containers
     */
    subContainerMax = 0;
    
    /**
     * only filled if the Container is splitted
     * Indicates the range from / to in the objectcontainer
     * which is repesented by this part of the Container
     */
    itemFrom  = -1;
    itemTo    = -1;
    // Unlike the empty constructor, reinitializing also stamps serverId with NEW_PROTOCOL.
    setNewProtocolFlag();
  }
  
  /**
   * Returns a clone of this sync header. In addition it sets the 
   * subcontainer id and the include range as specified.
   * 
   * @param subContainerId index of the subcontainer
   * @param itemFrom start index of item range
   * @param itemTo end index of item range
   * @return an clone of this sync header and the additional attributes.
   */
  public SyncHeader clone(int subContainerId, int itemFrom, int itemTo) {
    // Starts from the parent copy so all shared fields match, then overrides only the subcontainer
    // id and the item range. An id of 0 or less yields a header that isSubContainer() rejects.
    SyncHeader clone = createSyncHeaderForSubContainerParent(this);
    
    clone.subcontainer_Id = subContainerId;
    clone.itemFrom = itemFrom;
    clone.itemTo = itemTo;
    
    return clone;
  }
  
  /**
   * Sets the index of this message to <code>msgIndex</code>, if this is a valid
   * (&gt; 0) number. Otherwise the index is set to &quot;-1&quot;.
   * 
   * @param msgIndex index of this message
   */
  public void setMsgIndex(String msgIndex) {
    
    // Null is treated like "-1", so null, zero, negative and unparseable input all end as -1; only
    // the unparseable case is logged.
    if(msgIndex == null) msgIndex = "-1";

    try {
      this.msgIndex = Integer.parseInt(msgIndex);
      if(this.msgIndex <= 0) this.msgIndex = -1;
    } catch (Exception ex) {
      AppLog.getInstance("MI/Sync").logException(
          50, "Cannot parse message index: " + msgIndex, ex, true);
      this.msgIndex = -1;
    }
  }
  
  private void setNewProtocolFlag() {
    // Every constructor except the empty one ends here, and so does initialize().
    // fillHeaderFromStream does not, so a serverId read from a stream is kept.
    if(USE_NEW_PROTOCOL) serverId = NEW_PROTOCOL;
  }
  
}
