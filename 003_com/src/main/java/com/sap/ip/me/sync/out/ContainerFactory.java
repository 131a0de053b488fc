package com.sap.ip.me.sync.out;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ApplicationManager;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.spi.sync.OutboundContainerFactorySPI;
import com.sap.ip.me.spi.sync.OutboundContainerWriter;
import com.sap.ip.me.sync.SyncHeader;

/**
 * Factory for Outbound containers
 * <br>
 *
 */
public final class ContainerFactory extends OutboundContainerFactory implements OutboundContainerFactorySPI  {
   /**
    * Attachments are split into items of at most 125 characters, each followed by the "<EOL>"
    * marker. For example, a 300-character body becomes items 0, 1 and 2 holding 125, 125 and 50
    * characters, each plus "<EOL>".
    */
   private static final int LENGTH_OF_GEN_BODY_FRAGMENT = 125;
   private static final String EOL_STRING = "<EOL>"; // marker to detect that we have concatenated a fragment from the calling application

   private static ContainerFactory instance;


  /**
   * Creates the factory
   * <br>
   */
  public ContainerFactory() {
    super();
    // Only one factory may be constructed. The static reference is never cleared, so a second
    // construction always throws, even after the first instance is no longer used.
    if (instance != null)
      throw new IllegalStateException ("OutboundContainerFactory already exists");

    instance = this;
  }

 /**
  * Creates a new OutboundContainer for the given visibility, method and bodyType.
  * <br>
  * @throws SyncException
  * @throws IllegalArgumentException If one of the arguments are <code>null</code>
  */
  public OutboundContainer createOutboundContainer(VisibilityType visibility, String method, String bodyType)
          throws SyncException, IllegalArgumentException{
    // The conversation comes from the current conversation for the given visibility, not from a
    // caller-supplied id.
    return new SyncOutboundContainer(ConversationIdHandler.getInstance().getCurrentConversationId(visibility), method, bodyType);
}


 /**
   * Creates a new OutboundContainer and add an attachment to the body.
   * <br>
   * @throws SyncException
   * @throws IllegalArgumentException If one of the arguments are <code>null</code>
   */
  public OutboundContainer createAttachmentOutboundContainer(VisibilityType visibility, String method, String bodyType, String attachmentName, String attachment)
           throws SyncException, IllegalArgumentException {
  SyncOutboundContainer container =   new SyncOutboundContainer(ConversationIdHandler.getInstance().getCurrentConversationId(visibility), method, bodyType);
  setAttachmentAndClose(container, attachmentName, attachment);
  return container;
  }


  /**
   * Creates a new OutboundContainer and add an attachment to the body.
   * <br>
   * @throws SyncException
   * @throws IllegalArgumentException If one of the arguments are <code>null</code>
   */
  public OutboundContainer createAttachmentOutboundContainer(VisibilityType visibility, String method, String bodyType, String attachmentName, String attachment,
                                                             String msgIndex,String msgType )
           throws SyncException, IllegalArgumentException {
   SyncOutboundContainer container =   new SyncOutboundContainer(ConversationIdHandler.getInstance().getCurrentConversationId(visibility), method, bodyType);
   container.getHeader().setMsgIndex(msgIndex);
   container.getHeader().setMsgType(msgType);
   setAttachmentAndClose(container, attachmentName, attachment);
   return container;
  }

  /**
   * Creates a new OutboundContainer and add an attachment to the body.
   * <br>
   * @throws SyncException
   * @throws IllegalArgumentException If one of the arguments are <code>null</code>
   */
  public OutboundContainer createAttachmentOutboundContainer(VisibilityType visibility, String method, String bodyType, String attachmentName, String attachment, String msgType)
           throws SyncException, IllegalArgumentException
   {
   SyncOutboundContainer container =   new SyncOutboundContainer(ConversationIdHandler.getInstance().getCurrentConversationId(visibility), method, bodyType);
   container.getHeader().setMsgType(msgType);
   setAttachmentAndClose(container, attachmentName, attachment);
   return container;
   }

  /**
   * Creates a new OutboundContainer and add an attachment to the body.
   * <br>
   * @throws SyncException
   * @throws IllegalArgumentException If one of the arguments are <code>null</code>
   */
  public OutboundContainer createAttachmentOutboundContainer(ConversationId convId, String method, String bodyType, String attachmentName, String attachment, String msgType)
           throws SyncException, IllegalArgumentException
   {
   SyncOutboundContainer container =   new SyncOutboundContainer(convId, method, bodyType);
   container.getHeader().setMsgType(msgType);
   setAttachmentAndClose(container, attachmentName, attachment);
   return container;
   }


  /**
   * Creates a acknowledge container and adds it to the outbound file.
   * @throws SyncException If a sync specific Exception occured.
   */
  public static void createAcknowledgeContainer(SyncHeader contHeader, User user) throws SyncException
  {
    // Notify containers are never acknowledged; nothing is written for them.
    if(contHeader.isNotify()){
      return ;
    }
      // If the incoming conversation id is unknown, the acknowledge falls back to the framework
      // conversation of the given user.
      ConversationId convId = ConversationIdHandler.getInstance().getConversationId(contHeader.getConversationId());
      if(convId ==null){
        MobileSolutionDescriptor frameworkMSD = ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor();
        convId = ConversationIdHandler.getInstance().getConversationId(frameworkMSD,user);
      }
      // The body type is "C" when the incoming container is itself an acknowledge, otherwise "A".
      SyncOutboundContainer ackcontainer = new SyncOutboundContainer(convId,contHeader.getMethod(),contHeader.isAcknowledge()?"C":"A");


      SyncHeader acknHeader = ackcontainer.getHeader();
      // The incoming container id becomes the ancestor, and the remaining fields are copied
      // unchanged so the acknowledge describes the same message and item range.
      acknHeader.setAncestorContainerId(contHeader.getContainerId());
      acknHeader.setSubContainerId(contHeader.getSubContainerId());
      acknHeader.setSubContainerMax(contHeader.getSubContainerMax());
      acknHeader.setOwner(contHeader.getOwner());
      acknHeader.setMsgIndex(contHeader.getMsgIndex());
      acknHeader.setMsgType(contHeader.getMsgType());
      acknHeader.setBodyType(contHeader.getBodyType());
      acknHeader.setBodyLength(contHeader.getBodyLength());
      acknHeader.setItemFrom(contHeader.getItemFrom());
      acknHeader.setItemTo(contHeader.getItemTo());
      // finally close it AFTER all attributes are set because only then the header can be written
      // to the persistent file
      ackcontainer.close();
  }

  /**
   * Method to add a notify container to the outbound file. <br>
   * @param methodName Methodname for the container
   * @param user User object that owns the outbound file
   * @throws SyncException
   * @see #createNotifyContainer(com.sap.ip.me.core.ConversationId)
   */
  public static void createNotifyContainer(String methodName, User user) throws SyncException
  {
    MobileSolutionDescriptor frameworkMSD = ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor();
    ConversationId convId = ConversationIdHandler.getInstance().getConversationId(frameworkMSD,user);
    SyncOutboundContainer container = new SyncOutboundContainer(convId, methodName,"N");
    container.close();
  }

/**
 * Method to add a notify container to the outbound file.<br>
 *
 * @param convId The conversationId is used to get the user, to which the notify container should be send.
 * @throws SyncException
 */
static void createNotifyContainer(ConversationId convId) throws SyncException
{
    SyncOutboundContainer container =  new SyncOutboundContainer(convId, "","N");
    container.close();
}

  /**
   * Method to get a notify container.
   * It will be added to the outbound file if the SyncOutboundContainer's close method is called.
   * @param convid The ConversationId is used to get the user, to which the notify container will be send.
   * @return the SyncOutboundContainer
   * @throws SyncException
   */
  public static SyncOutboundContainer createNotifyContainerWithoutClose(ConversationId convid) throws SyncException
  {
      return new SyncOutboundContainer(convid,"","N");
  }


  /**
   * Creates a outbound container <defaultvisibility,containerType>
   * @param convId id of the conversation
   * @param method method name
   * @param bodyType the configured datatype of the container
   * @return SyncOutboundContainerImplementation
   * @throws SyncException
   */
  public static SyncOutboundContainer createOutboundContainer(ConversationId convId, String method, String bodyType)
      throws SyncException
  {
      return new SyncOutboundContainer(convId,method,bodyType);

  }

  /**
   * The header body type is overwritten with the value passed here. Callers pass the attachment
   * name, so the type given to the container constructor does not reach the header. A null body
   * throws NullPointerException at body.length().
   */
  private void setAttachmentAndClose(SyncOutboundContainer container, String bodyType, String body) throws SyncException{
  	SyncHeader header = container.getHeader();
   header.setBodyType(bodyType);

    int ind = 0;
    int begin = 0;
    int end = begin + LENGTH_OF_GEN_BODY_FRAGMENT;

    // Full fragments are emitted while a whole 125-character slice still fits before the end. For
    // a 250-character body this emits [0,125), then stops with begin at 125; the tail check below
    // emits [125,250).
    for (; end < body.length(); begin += LENGTH_OF_GEN_BODY_FRAGMENT, end = begin + LENGTH_OF_GEN_BODY_FRAGMENT) {
      container.addItem(bodyType, ind++, (new StringBuffer()).append(body.substring(begin, end)).append(EOL_STRING).toString());
    }
    // This emits the last, possibly shorter, fragment. An empty body produces no items and a body
    // length of 0.
    if (begin < body.length()) {
      container.addItem(bodyType, ind++, (new StringBuffer()).append(body.substring(begin, body.length())).append(EOL_STRING).toString());
    }
  // The body length is the raw attachment length, without the "<EOL>" markers.
  header.setBodyLength(body.length());
  // The container is closed only after the body length is set.
  container.close();
  }


 /**
  * The container is not closed here. The returned writer adds the items, sets the body length and
  * closes the container in its own close.
  */
 public OutboundContainerWriter createAttachmentOutboundContainerWriter(String convIdAsString, String method,
                                                                            String bodyType, String attachmentName, String msgType)
          throws SyncException, IllegalArgumentException {
    
    ConversationId convId  = ConversationIdHandler.getInstance().getConversationId(convIdAsString);
    // An unknown conversation id string is rejected before any container is created.
    if(convId == null) throw new IllegalArgumentException("ConversatinoId "+convIdAsString + " does not exist. ");
    
    SyncOutboundContainer container = new SyncOutboundContainer(convId, method, bodyType);
    container.getHeader().setMsgType(msgType);

    SyncHeader header = container.getHeader();
    // As in setAttachmentAndClose, the header body type is set to the attachment name. The writer
    // reads it back as the field name of every item.
    header.setBodyType(attachmentName);
    return new OutboundContainerWriterImpl(container);
  }

}
