package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.io.InputStream;

/**
 * Factory class for creating {@link IDomReader} and {@link IDomWriter} objects. 
 */
public class DomReaderWriterFactory
{
   /**
    * Returns a new DOM writer for the given root tag element.
    * <p>
    * The returned writer is temporary not part of any session, therefore it is not capable of doing any tracing.
    *
    * @param rootTagName
    *           The root tag of the DOM.
    * 
    * @return The new {@link IDomWriter}.
    * @Deprecated Use {@link #createDomWriter(String)} instead
    */
   @Deprecated
   public static IDomWriter createDomWriter(IObjectFactory ignore, String rootTagName)
   {
      // Deprecated variants first report their use to DeprecationManager. The passed factory is
      // ignored; the global ObjectFactoryService instance is always used.
      DeprecationManager.checkObjectFactoryUsage();
      // The description is created without a session anchor, so the writer belongs to no session.
      final IDomWriterObjectDescription domWriterDescription = (IDomWriterObjectDescription) IDomWriter.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
      domWriterDescription.setRootTagName(rootTagName);
      // A null anchor creates the object outside any session.
      IDomWriter domWriter = (IDomWriter) ObjectFactoryService.getInstance().instantiateObject(null, domWriterDescription);
      return domWriter;
   }

   /**
    * Returns a new DOM writer for the given root tag element.
    * <p>
    * The returned writer is temporary not part of any session, therefore it is not capable of doing any tracing.
    *
    * @param rootTagName
    *           The root tag of the DOM.
    * 
    * @return The new {@link IDomWriter}.
    */
   public static IDomWriter createDomWriter(String rootTagName)
   {
      // Same steps as the deprecated variant, without the deprecation report.
      final IDomWriterObjectDescription domWriterDescription = (IDomWriterObjectDescription) IDomWriter.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
      domWriterDescription.setRootTagName(rootTagName);
      IDomWriter domWriter = (IDomWriter) ObjectFactoryService.getInstance().instantiateObject(null, domWriterDescription);
      return domWriter;
   }

   /**
    * Returns a new DOM reader for the given root tag element.
    * <p>
    * The returned reader is temporary not part of any session, therefore it is not capable of doing any tracing.
    * 
    * @param inputStream
    *           The stream from where the DOM is provided.
    * @param rootTagName
    *           The root tag of the DOM.
    * @return The new {@link IDomReader}.
    * @Deprecated Use {@link #createDomReader(InputStream, String)} instead
    */
   @Deprecated
   public static IDomReader createDomReader(IObjectFactory ignore, InputStream inputStream, String rootTagName)
   {
      // Reports the deprecated factory-argument use; the argument itself is never read.
      DeprecationManager.checkObjectFactoryUsage();
      final IDomReaderObjectDescription domReaderDescription = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
      // Adds rather than sets: the reader description can hold several root tags.
      domReaderDescription.addRootTagName(rootTagName);
      // setInput takes Object, so an InputStream and a String go through the same setter.
      domReaderDescription.setInput(inputStream);
      // No anchor is given, so this reader has no session.
      IDomReader domReader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject(null, domReaderDescription);
      return domReader;
   }

   /**
    * Returns a new DOM reader for the given root tag element.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes of
    * <em> supportsRestart</em> and <em> supportsRemove</em>.
    * <p>
    * The returned reader is temporary not part of any session, therefore it is not capable of doing any tracing.
    * 
    * @param utf8String
    *           The UTF8 string from where the DOM is provided.
    * @param rootTagName
    *           The root tag of the DOM.
    * @return The new {@link IDomReader}.
    * @Deprecated Use {@link #createDomReader(String, String)} instead
    */
   @Deprecated
   public static IDomReader createDomReader(IObjectFactory ignore, String utf8String, String rootTagName)
   {
      // Reports the deprecated use; the factory argument is ignored.
      DeprecationManager.checkObjectFactoryUsage();
      final IDomReaderObjectDescription domReaderDescription = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
      domReaderDescription.addRootTagName(rootTagName);
      // The string is passed as a String, through the same setter that stream variants use.
      domReaderDescription.setInput(utf8String);
      IDomReader domReader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject(null, domReaderDescription);
      return domReader;
   }
   
   /**
    * Returns a new DOM reader for the given root tag element.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitly use attributes of
    * <em> supportsRestart</em> and <em> supportsRemove</em>.
    * <p>
    * The returned reader is temporary not part of any session, therefore it is not capable of doing any tracing.
    * 
    * @param inputStream
    *           The stream from where the DOM is provided.
    * @param rootTagName
    *           The root tag of the DOM.
    * @return The new {@link IDomReader}.
    */
   public static IDomReader createDomReader(InputStream inputStream, String rootTagName)
   {
      // Restart and removal are not set here, so they keep the description's defaults.
      final IDomReaderObjectDescription domReaderDescription = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
      domReaderDescription.addRootTagName(rootTagName);
      domReaderDescription.setInput(inputStream);
      IDomReader domReader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject(null, domReaderDescription);
      return domReader;
   }

   /**
    * Returns a new DOM reader for the given root tag element.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes of
    * <em> supportsRestart</em> and <em> supportsRemove</em>.
    * 
    * @param inputStream
    *           The stream from where the DOM is provided.
    * @param useRestartRequest
    *           if <code>true</code> a "restartDomReader()" is carried out if necessary.
    * @param removeAfterUse
    *           if <code>true</code> the DOM string will be set to <code>null</code> after the usage of the reader.
    * @param rootTagName
    *           The root tag of the DOM.
    *           
    * @return The new {@link IDomReader}
    * 
    * @deprecated Use {@link #createDomReader(ISessionAnchor, InputStream, boolean, boolean, String)}
    */
   @Deprecated
   public static IDomReader createDomReader(IObjectFactory ignore, InputStream inputStream, boolean useRestartRequest, boolean removeAfterUse, String rootTagName)
   {
      // Reports the deprecated use. Unlike the replacement, this creates the description and
      // reader without a session anchor.
      DeprecationManager.checkObjectFactoryUsage();
      final IDomReaderObjectDescription domReaderDescription = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
      domReaderDescription.addRootTagName(rootTagName);
      domReaderDescription.setInput(inputStream);
      // Both flags must be set on the description before instantiation. IDomReader only exposes
      // the supportsRestart and supportsRemoval getters, so they cannot be changed afterwards.
      domReaderDescription.setSupportsRemoval(removeAfterUse);
      domReaderDescription.setSupportsRestart(useRestartRequest);
      IDomReader domReader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject(null, domReaderDescription);
      return domReader;
   }
   
   /**
    * Returns a new DOM reader for the given root tag element.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes of
    * <em> supportsRestart</em> and <em> supportsRemove</em>.
    * <p>
    * The returned reader is temporary not part of any session, therefore it is not capable of doing any tracing.
    * 
    * @param inputStream
    *           The stream from where the DOM is provided.
    * @param useRestartRequest
    *           if <code>true</code> a "restartDomReader()" is carried out if necessary.
    * @param removeAfterUse
    *           if <code>true</code> the DOM string will be set to <code>null</code> after the usage of the reader.
    * @param rootTagName
    *           The root tag of the DOM.
    *           
    * @return The new {@link IDomReader}
    */
   public static IDomReader createDomReader(InputStream inputStream, boolean useRestartRequest, boolean removeAfterUse, String rootTagName)
   {
      // The cast picks the ISessionAnchor overload rather than the deprecated IObjectFactory one,
      // which also accepts null and would trigger the deprecation report. This goes through
      // createServiceDescription(ISessionAnchor) with null, not the no-argument form the String
      // variant uses.
      return createDomReader((ISessionAnchor)null, inputStream, useRestartRequest, removeAfterUse, rootTagName);
   }
   
   /**
    * Returns a new DOM reader for the given root tag element.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes of
    * <em> supportsRestart</em> and <em> supportsRemove</em>.
    * 
    * @param sessionAnchor
    *           The session anchor for tracing.
    * @param inputStream
    *           The stream from where the DOM is provided.
    * @param useRestartRequest
    *           if <code>true</code> a "restartDomReader()" is carried out if necessary.
    * @param removeAfterUse
    *           if <code>true</code> the DOM string will be set to <code>null</code> after the usage of the reader.
    * @param rootTagName
    *           The root tag of the DOM.
    *           
    * @return The new {@link IDomReader}
    */
   public static IDomReader createDomReader(ISessionAnchor sessionAnchor, InputStream inputStream, boolean useRestartRequest, boolean removeAfterUse, String rootTagName)
   {
      // The same anchor goes to both the description and instantiateObject.
      final IDomReaderObjectDescription domReaderDescription = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription(sessionAnchor);
      domReaderDescription.addRootTagName(rootTagName);
      domReaderDescription.setInput(inputStream);
      domReaderDescription.setSupportsRemoval(removeAfterUse);
      domReaderDescription.setSupportsRestart(useRestartRequest);
      IDomReader domReader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, domReaderDescription);
      return domReader;
   }
   
   /**
    * Returns a new DOM reader for the given root tag element.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes of
    * <em>supportsRestart</em> and <em>supportsRemove</em>.
    * 
    * @param xmlString
    *           The UTF-8 string from where the DOM is provided.
    * @param rootTag
    *           The root tag of the DOM.
    *           
    * @return The new {@link IDomReader}
    */
   public static IDomReader createDomReader(String xmlString, String rootTag)
   {
      // Both flags are false, so the reader neither restarts nor removes its input.
      return createDomReader(xmlString, false, false, rootTag);
   }
   
   /**
    * Returns a new DOM reader for the given string.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes isForRestart and
    * isForRemove.
    * <p>
    * The returned reader is temporary not part of any session, therefore it is not capable of doing any tracing.
    * 
    * @param xmlString
    *           The UTF-8 string from where the DOM is provided.
    * @param useRestartRequest
    *           if <code>true</code> a "restartDomReader()" is carried out if necessary.
    * @param removeAfterUse
    *           if <code>true</code> the DOM string will be set to <code>null</code> after the usage of the reader.
    * @param rootTagName
    *           The root tag of the DOM.
    *           
    * @return The new {@link IDomReader}
    *           
    * @deprecated Use {@link #createDomReader(ISessionAnchor, String, boolean, boolean, String)}
    */
   @Deprecated
   public static IDomReader createDomReader(IObjectFactory ignore, String xmlString, boolean useRestartRequest, boolean removeAfterUse, String rootTagName)
   {
      // Reports the deprecated use, then delegates to the session-less String variant; the factory
      // argument is ignored.
      DeprecationManager.checkObjectFactoryUsage();
      return createDomReader(xmlString, useRestartRequest, removeAfterUse, rootTagName);
   }
   
   /**
    * Returns a new DOM reader for the given string.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes isForRestart and
    * isForRemove.
    * <p>
    * The returned reader is temporary not part of any session, therefore it is not capable of doing any tracing.
    * 
    * @param xmlString
    *           The UTF-8 string from where the DOM is provided.
    * @param useRestartRequest
    *           if <code>true</code> a "restartDomReader()" is carried out if necessary.
    * @param removeAfterUse
    *           if <code>true</code> the DOM string will be set to <code>null</code> after the usage of the reader.
    * @param rootTagName
    *           The root tag of the DOM.
    *           
    * @return The new {@link IDomReader}
    */
   public static IDomReader createDomReader(String xmlString, boolean useRestartRequest, boolean removeAfterUse, String rootTagName)
   {
      // Session-less: no anchor is given to either the description or the instantiation.
      final IDomReaderObjectDescription domReaderDescription = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription();
      domReaderDescription.addRootTagName(rootTagName);
      domReaderDescription.setInput(xmlString);
      domReaderDescription.setSupportsRemoval(removeAfterUse);
      domReaderDescription.setSupportsRestart(useRestartRequest);
      IDomReader domReader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject((ISessionAnchor)null, domReaderDescription);
      return domReader;
   }
   
   /**
    * Returns a new DOM reader for the given string.
    * <p>
    * The returned reader does not support restart or remove on its own. For this is needed to explicitely use attributes isForRestart and
    * isForRemove.
    * 
    * @param sessionAnchor
    *           The session anchor for tracing.
    * @param xmlString
    *           The UTF-8 string from where the DOM is provided.
    * @param useRestartRequest
    *           if <code>true</code> a "restartDomReader()" is carried out if necessary.
    * @param removeAfterUse
    *           if <code>true</code> the DOM string will be set to <code>null</code> after the usage of the reader.
    * @param rootTagName
    *           The root tag of the DOM.
    *           
    * @return The new {@link IDomReader}
    */
   public static IDomReader createDomReader(ISessionAnchor sessionAnchor, String xmlString, boolean useRestartRequest, boolean removeAfterUse, String rootTagName)
   {
      // The same anchor goes to both the description and instantiateObject, as in the stream
      // variant.
      final IDomReaderObjectDescription domReaderDescription = (IDomReaderObjectDescription) IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription(sessionAnchor);
      domReaderDescription.addRootTagName(rootTagName);
      domReaderDescription.setInput(xmlString);
      domReaderDescription.setSupportsRemoval(removeAfterUse);
      domReaderDescription.setSupportsRestart(useRestartRequest);
      IDomReader domReader = (IDomReader) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, domReaderDescription);
      return domReader;
   }
}
