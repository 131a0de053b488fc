/*
 * Reads the deployment document from an uploaded installation zip. The first entry whose name ends
 * with "deployment-document.xml" is extracted to the temp directory and parsed with DOM, and the
 * extracted copy is then deleted. Parsing fills name, version, namespace and the platform
 * parameter list. read must run before isSuitable(mpd), because the comparison with the form's
 * APPLICATION and VERSION uses the parsed values. The outcome is latched in a flag that
 * isSuitable() and getMessage report later.
 */
package com.sap.ip.me.webconsole.upload;

import com.sap.ip.me.webconsole.util.ResourceBundleUtil;
import com.sap.tc.logging.Location;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Extracts the deployment document from a given installation file by unzipping it and
 * evaluating all relevant settings. It also tells whether the deployment document
 * is available.
 */
 
public class ParameterReader 
{
	private File           installationFile;
	private String         name        = "";
	private String         version     = "";
	/**
	 * Values captured by isSuitable(mpd); getMessage uses them in the mismatch text.
	 */
	private String         userGivenName = "";
	private String  	   userGivenVersion ="";
	private String         namespace   = "";
	private String		   messageKey  = "";
	/**
	 * One PlatformParameter for each parameter element under platform, in document order.
	 */
	private Vector         parameterList     = new Vector();
	private boolean        isDescriptionFileAvailable = false;
	private static Location wcLoc = Location.getLocation("com.sap.ip.me.webconsole.upload.ParameterReader");
	/**
	 * Starts true; only isSuitable(mpd) sets it to false, and nothing sets it back.
	 */
	private boolean        isSuitable = true; 
	
	public ParameterReader(File installationFile)
	{
		this.installationFile = installationFile;	
	}

	/**
	 * Zip and I/O errors go to the session as "ERRORMESSAGE". An archive without the document
	 * leaves availability false and all values empty.
	 */
	protected void read(HttpServletRequest request){

		try{	
					
			ZipFile    zip     = new ZipFile(installationFile);
			File	   tempFile = null;
			Enumeration entries = zip.entries();
			String installationFolder="";
			
			// Make sure the tmp directory for the extracted file exists
			String tempDir = System.getProperty("java.io.tmpdir");
			File tempDirFile = new File(tempDir);
			if(!tempDirFile.exists()){
				tempDirFile.mkdir();
			}
			
			while (entries.hasMoreElements()) {
				ZipEntry ze = (java.util.zip.ZipEntry)entries.nextElement();
				String currentEntryName = ze.getName();
				
				// Extract the deployment-document.file
			 	if(currentEntryName.toLowerCase().endsWith("deployment-document.xml")){	
			 		
					setDescriptionFileAvailable(true);
				 		
					// Drops the directory part: "META-INF/deployment-document.xml" becomes
					// "deployment-document.xml". A name without "/" stays whole, because
					// lastIndexOf gives -1.
					currentEntryName = currentEntryName.substring(currentEntryName.lastIndexOf("/")+1, currentEntryName.length());
				 		
					tempFile = extractZipFile(zip,ze,tempDirFile,currentEntryName);
					getParameters(tempFile);
			
					// Only the first matching entry is used; later ones are ignored.
					break;
			 	}
			}
				 	
	 		// Delete the temporary file
	 		if(tempFile != null && (tempFile.exists()))
	 			tempFile.delete();

	 		zip.close();
			
		} catch (ZipException e) {	
			wcLoc.errorT("XML description file", e.getMessage());
			request.getSession().setAttribute("ERRORMESSAGE",e.getLocalizedMessage());
		} catch (IOException e) {
            wcLoc.errorT("XML description file", e.getMessage());
            request.getSession().setAttribute("ERRORMESSAGE",e.getLocalizedMessage());					
		}				
	}
	 	
 	/**
 	 * An IOException passes up to read's catch. Parser errors are only logged, so values set
 	 * before the error remain.
 	 */
 	private void getParameters(File tempFile) throws IOException {
	
		// Get the file and read the xml-stuff
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		String result = "";
		
		try {

			DocumentBuilder builder = factory.newDocumentBuilder();
			// do not resolve external entities of the uploaded document
			builder.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			
	        Document document = builder.parse( tempFile.toString());

			// Going through the XML File and read the relevant entries
			NodeList nodeList = document.getElementsByTagName("mobile_component");
			
	        // Every mobile_component element is visited, so a later one overwrites the name and
	        // version of an earlier one.
	        for( int i = 0; i < nodeList.getLength(); i++ ){
	            NodeList childNodeList = nodeList.item(i).getChildNodes();
	            for( int y = 0; y < childNodeList.getLength(); y++ ){
					if(childNodeList.item(y).getNodeName().equals("mcd_name")){
						// mcd_name and mcd_version need a text child; only mcd_namespace is
						// checked for an empty element.
						setName(childNodeList.item(y).getChildNodes().item(0).getNodeValue().toString());	
					} else if(childNodeList.item(y).getNodeName().equals("mcd_version")){
						setVersion(childNodeList.item(y).getChildNodes().item(0).getNodeValue().toString());					
					} else if(childNodeList.item(y).getNodeName().equals("mcd_namespace")){
						if(childNodeList.item(y).getChildNodes().item(0) != null)
							setNamespace(childNodeList.item(y).getChildNodes().item(0).getNodeValue().toString());					
					} else if(childNodeList.item(y).getNodeName().equals("platform")){		
						NodeList parameterNodeList = childNodeList.item(y).getChildNodes();
						for( int x = 0; x < parameterNodeList.getLength(); x++ ){
							if(parameterNodeList.item(x).getNodeName().equals("parameter")){
								NamedNodeMap parameterNodeMap = parameterNodeList.item(x).getAttributes();
								// Each parameter element needs name, value and description
								// attributes, because getNamedItem returns null for a missing one.
								String name = parameterNodeMap.getNamedItem("name").getNodeValue();
								String value = parameterNodeMap.getNamedItem("value").getNodeValue();
								String description = parameterNodeMap.getNamedItem("description").getNodeValue();
								parameterList.addElement(new PlatformParameter(name,value,description));
							}
						}
					}
	       	 	}
	        }
		}  catch ( javax.xml.parsers.ParserConfigurationException excParser ) {
			wcLoc.errorT("xml parsing", excParser.getMessage());
		}  catch ( org.xml.sax.SAXException excSax ) {
			wcLoc.errorT("xml parsing", excSax.getMessage());
		} 
	}
	
	
	/**
	 * Extract the given zipfile from the installationFile
	 * @param zip: the zipfile
	 * @param sourceEntry: the current entry from the zip-file
	 * @param targetFile: the targetfile - where to write to
	 * @param targetFilename: the targetFilename
	 * @return File - return the extracted file
	 */
	private static File extractZipFile(ZipFile zip, ZipEntry sourceEntry, File targetFile, String targetFilename) throws IOException {
	 	
		File tempFile = new File(targetFile,targetFilename);	
		File dir = new File(tempFile.getParent());
	
		dir.mkdirs();
				
		InputStream is  = zip.getInputStream(sourceEntry);

		BufferedInputStream  bis = new BufferedInputStream(is);
		FileOutputStream     fos = new FileOutputStream(tempFile.getAbsolutePath());
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		// ZipEntry.getSize returns -1 when the size is unknown. sz then starts below 1, the loop
		// never runs, and the extracted file is empty.
		int sz = (int)sourceEntry.getSize();
		int ln = 0;
	
		// size of the unpacking buffer
		int bufferSize = 512;

		byte[] buf = new byte[bufferSize];
	 	
		// Each read asks for at most the remaining bytes. A 1300-byte entry is read as 512, 512
		// and 276, and the loop stops at sz or at end of stream.
		while(sz > 0 && (ln = bis.read(buf, 0, Math.min(bufferSize, sz))) != -1) {
		 	bos.write(buf, 0, ln);
		 	sz -= ln;
		 }

		// Closing the buffered output first flushes its last partial buffer to disk.
		bos.close();
		bis.close();
		return tempFile;
	}
		
	public String getName(){
		return this.name;
	}
	
	public String getNamespace(){
		return this.namespace;
	}
	
	public String getVersion(){
		return this.version;
	}
		
	private void setName(String value){
		this.name=value;
	}
	
	private void setNamespace(String value){
		this.namespace=value;
	}
	
	private void setVersion(String value){
		this.version=value;
	}
	
	public Vector getParameterList() {
		return this.parameterList;
	}
	
	public boolean isDescriptionFileAvailable(){
		return this.isDescriptionFileAvailable;
	} 
	
	private void setDescriptionFileAvailable(boolean available){
		this.isDescriptionFileAvailable = available;
	}
	
	protected boolean isSuitable(MultipartDecoder mpd) {
	    
		this.userGivenName      = mpd.getParameter("APPLICATION");
		this.userGivenVersion   = mpd.getParameter("VERSION");
		
		// The comparison happens only when a document exists and both form values are non-null and
		// non-empty; otherwise the flag keeps its earlier value.
		if (isDescriptionFileAvailable() && !("").equals(userGivenName) && !("").equals(userGivenVersion) 
					&& (userGivenName != null) && (userGivenVersion != null)) 
		{    
			// Matching is case-sensitive: a document name "App" against user input "app" makes the
			// upload unsuitable.
			if (!getName().equals(userGivenName)) {
				this.isSuitable = false;
			}
			if (!getVersion().equals(userGivenVersion)) {
				this.isSuitable = false;
			}
		}
		return this.isSuitable;
	}
	
	/**
	 * Returns the latched result without comparing again.
	 */
	public boolean isSuitable(){
		return this.isSuitable;
	}
	
	public String getMessage(HttpServletRequest request){
        	
		String formattedString = "";
		ResourceBundleUtil rb;	
		rb = new ResourceBundleUtil(request);
		
		// With no message key, the not_suitable text is formatted with the user's name and version
		// followed by the document's name and version.
		if (("").equals(messageKey))
			formattedString = rb.getLocalizedFormattedString("installnew.not_suitable",new Object[]{this.userGivenName, this.userGivenVersion,name,version});
		else
			formattedString = rb.getLocalizedString(this.messageKey); 		
		
		return formattedString;
	}	
}
