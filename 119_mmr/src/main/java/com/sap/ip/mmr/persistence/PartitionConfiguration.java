/*
 * Decides which partition a repository object belongs to, using a configuration read from XML, and
 * can also propose such XML from a model. decodeXML runs a SAX handler that fills a set of root
 * type names and a map from part type names to reference-name lists or association entries. A root
 * whose qualified name carries the CONSTANT:: prefix instead sets one partition name that
 * overrides every lookup. getPartitionMofId gives a root its own MOF id and makes a part follow
 * its references or associations until it reaches a root. createPartitionConfigurationProposal
 * writes the matching XML and uses and grows the caller's set of hint roots.
 */
package com.sap.ip.mmr.persistence;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.RepositoryServer;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.GeneralizableElement;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.Namespace;
import javax.jmi.model.Reference;
import javax.jmi.model.Tag;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PartitionConfiguration {

	public static final String FILENAME = "PartitionConfiguration.xml";
	
	public static final String TAG_PARTITION_CONFIGURATION = "partitionConfiguration";
	public static final String ATTRIBUTE_QUALIFIED_NAME = "qualifiedName";
	public static final String ATTRIBUTE_REFERENCE = "reference";
	public static final String ATTRIBUTE_ASSOCIATION = "association";
	public static final String ATTRIBUTE_ASSOCIATION_END = "associationEnd";

	public static final String TAG_PARTITION_ROOT = "root";
	public static final String TAG_PARTITION_PART = "part";
	
	/**
	 * For a root qualified name with this prefix, the text after the prefix becomes the partition
	 * id for every object.
	 */
	public final static String ATTRIBUTE_QUALIFIED_NAME_CONSTANT = "CONSTANT::";
	
	// members 
	private Set roots = new HashSet();
	/**
	 * Keys are encoded qualified type names; each value is a PartitionPartByReference or a
	 * PartitionPartByAssociation.
	 */
	private Map parts = new HashMap();
	/**
	 * When non-null, every object counts as a root with this id and no object counts as a part.
	 */
	private String partitionNameConstant = null;
	
	protected static class PartitionPartByReference {
		/**
		 * Reference feature names, tried in order; the first one that leads to a partition id
		 * wins.
		 */
		public List names = new ArrayList();
	}
	
	protected static class PartitionPartByAssociation {
		public List list = new ArrayList();
	}

	protected static class PartitionPartByAssociationData {
		/**
		 * Decoded qualified name: package path elements, with the association name as the last
		 * element.
		 */
		public String[] association;
		public String associationEnd;
		/**
		 * Stays null until getPartitionMofId first resolves and caches it.
		 */
		public RefAssociation refAssociation;
	}
	
	public Set getRoots() {
		return this.roots;
	}

	public Map getParts() {
		return this.parts;
	}
	
	/**
	 * Checks in this order: constant name, then the object's own id if it is a root, then the
	 * links of a part. Example: with part B whose reference "owner" points to root A, a call for b
	 * recurses on a and returns a's MOF id. Returns null for an object that is neither root nor
	 * part, or when no link reaches a root.
	 */
	public String getPartitionMofId(RefBaseObject rbo) {
		String partitionMofId = null;
		if (this.partitionNameConstant != null) {
			partitionMofId = this.partitionNameConstant;
		} else if (isPartitionRoot(rbo)) {
			partitionMofId = rbo.refMofId();
		} else if (isPartitionPart(rbo) && rbo instanceof IMMRInstance && rbo instanceof RefObject) {
			IMMRInstance mmri = (IMMRInstance)rbo;
			String type = Utilities.getUtilities().
				encodeMmrQualifiedName(mmri.get___QualifiedNameOfType());
			RefObject ro = (RefObject)rbo;
			Object part = this.getParts().get(type);
			if (part instanceof PartitionPartByReference) {
				PartitionPartByReference pbr = (PartitionPartByReference)part;
				Iterator i = pbr.names.iterator();
				// Null values and values that are not RefBaseObject are skipped, and the next name
				// is tried.
				while (i.hasNext() && partitionMofId == null) {
					String name = (String)i.next();
					Object o = ro.refGetValue(name);
					if (o != null && o instanceof RefBaseObject ) {
						partitionMofId = getPartitionMofId((RefBaseObject)o);
					}
				}
			} else if (part instanceof PartitionPartByAssociation) {
				PartitionPartByAssociation pba = (PartitionPartByAssociation)part;
				Iterator i = pba.list.iterator();
				while (i.hasNext() && partitionMofId == null) {
					PartitionPartByAssociationData data = (PartitionPartByAssociationData)i.next();
					if (data.refAssociation == null) {// initialize lazily
						// If resolution yields null, the field stays null and resolution is tried
						// again on the next call.
						data.refAssociation = readAssociation(((IMMRInstance)rbo).get___Repository(),
																data);
					}
					if (data.refAssociation != null) {
						// Asks the association for the objects linked to ro at the configured end;
						// the result can be a single object or a collection.
						Object o = data.refAssociation.refQuery(data.associationEnd, ro);
						if (o != null) {
							if (o instanceof RefBaseObject) {
								partitionMofId = getPartitionMofId((RefBaseObject)o);
							} else if (o instanceof Collection){// use the first element
								Collection c = (Collection)o;
								if (!c.isEmpty()) {
									// Only the first element is tried, even if it yields no id.
									o = c.iterator().next();
									if (o instanceof RefBaseObject) {
										partitionMofId = getPartitionMofId((RefBaseObject)o);
									}
								}
							}
						}
					}
				}
			}
		}
		return partitionMofId;
	}
	
	/**
	 * All elements but the last select the package, and the last names the association. Example:
	 * {"P","Q","A"} selects package P/Q and then its association "A". Returns null when data or
	 * its association array is null.
	 */
	protected RefAssociation readAssociation(IRepository repository, PartitionPartByAssociationData data) {
		RefAssociation ra = null;
		if (data != null  && data.association != null) {
			int len = data.association.length;
			String[] qnp = new String[len - 1];
			System.arraycopy(data.association, 0, qnp, 0, (len-1));
			RefPackage rp = repository.selectRefPackage(qnp);
			ra = rp.refAssociation(data.association[len-1]);
		}
		return ra;	
	}
	
	/**
	 * While the constant name is set, every object is a root; otherwise only an IMMRInstance whose
	 * encoded type name is in roots is one.
	 */
	public boolean isPartitionRoot(RefBaseObject rbo) {
		boolean isPartitioned = false;
		if (this.partitionNameConstant != null) {
			isPartitioned = true;
		} else if (rbo instanceof IMMRInstance) {
			IMMRInstance mmri = (IMMRInstance)rbo;
			String type = Utilities.getUtilities().
				encodeMmrQualifiedName(mmri.get___QualifiedNameOfType());
			isPartitioned = isPartitionRoot(type);
		}
		return isPartitioned;
	}
	
	public boolean isPartitionRoot(String type) {
		boolean isPartitioned = false;
		if (this.partitionNameConstant != null) {
			isPartitioned = true;
		} else if (this.getRoots().contains(type)) {
			isPartitioned = true;
		}
		return isPartitioned;
	}

	
	/**
	 * While the constant name is set, this returns false for every object.
	 */
	public boolean isPartitionPart(RefBaseObject rbo) {
		boolean isPartitioned = false;
		if (this.partitionNameConstant != null) {
			isPartitioned = false;
		} else if (rbo instanceof IMMRInstance) {
			IMMRInstance mmri = (IMMRInstance)rbo;
			String type = Utilities.getUtilities().
				encodeMmrQualifiedName(mmri.get___QualifiedNameOfType());
			isPartitioned = isPartitionPart(type);
		}
		return isPartitioned;
	}
	
	public boolean isPartitionPart(String type) {
		boolean isPartitioned = false;
		if (this.partitionNameConstant != null) {
			isPartitioned = false;
		} else if (this.getParts().containsKey(type)) {
			isPartitioned = true;
		}
		return isPartitioned;
	}

	/**
	 * Non-IMMRInstance objects give false; with the constant name set, every IMMRInstance gives
	 * true through isPartitionRoot.
	 */
	public boolean isPartitioned(RefBaseObject rbo) {
		boolean isPartitioned = false;
		if (rbo instanceof IMMRInstance) {
			IMMRInstance mmri = (IMMRInstance)rbo;
			String type = Utilities.getUtilities().
				encodeMmrQualifiedName(mmri.get___QualifiedNameOfType());
			isPartitioned = isPartitionRoot(type) || isPartitionPart(type);
		}
		return isPartitioned;
	}

	public boolean isPartitioned(String type) {
		boolean isPartitioned = isPartitionRoot(type) || isPartitionPart(type);
		return isPartitioned;
	}
	
	/**
	 * Returns null for a null stream, when parsing throws (the exception is logged), or when no
	 * partitionConfiguration element was seen. The stream is closed only after a successful parse.
	 */
	public static PartitionConfiguration decodeXML(InputStream is){
		String method = "decodeXML(InputStream is)";
		PartitionConfiguration pc = null; 
		if (is == null) { 
			return pc;
		}
		try { 
			MySAXHandler mySAXHandler = new MySAXHandler(); 
			ClassLoaderFactory factory = ClassLoaderFactory.getClassLoaderFactory();
			SAXParser saxParser = factory.getSAXParser(RepositoryServer.getRepositoryServer(),null);
			// Parse the input
			saxParser.parse( is, mySAXHandler );
			is.close();
			pc = mySAXHandler.getPartitionConfiguration();
		} catch ( Exception t ) {
			Repository.writeThrowableToCategoryStatic(method,t); 
		}
		return pc;
	}
	
	protected static class MySAXHandler extends DefaultHandler {
		
		private PartitionConfiguration pc = null;
		
		public PartitionConfiguration getPartitionConfiguration() {
			return this.pc;
		}
		
		/**
		 * Elements are matched by their local name. The partitionConfiguration element must come
		 * first, because it creates pc, which the root and part elements then fill.
		 */
		public void startElement(String namespaceURI, String sName, String qName, 
		                         Attributes attrs) throws SAXException{
	
			if (sName.equals(TAG_PARTITION_ROOT)) {
				String qn = attrs.getValue(ATTRIBUTE_QUALIFIED_NAME);
				// Example: qualifiedName "CONSTANT::X" sets the constant to "X" and adds no root.
				if (qn.startsWith(ATTRIBUTE_QUALIFIED_NAME_CONSTANT)) {
					this.pc.partitionNameConstant = qn.substring(ATTRIBUTE_QUALIFIED_NAME_CONSTANT.length());
					return;
				}
				this.pc.getRoots().add(qn);
			} else if ( sName.equals(TAG_PARTITION_PART)) {
				String qn = attrs.getValue(ATTRIBUTE_QUALIFIED_NAME);
				String ref = attrs.getValue(ATTRIBUTE_REFERENCE);
				// A part element with a reference attribute adds its reference names, separated by
				// spaces, for its type.
				// Otherwise it adds an association entry. Each type keeps only one kind of entry,
				// so the two kinds must not be mixed for the same qualified name.
				if (ref != null) {
					PartitionPartByReference pbr = (PartitionPartByReference)
													this.pc.getParts().get(qn);
					if (pbr == null) {
						pbr = new PartitionPartByReference();
						this.pc.getParts().put(qn,pbr);
					}
					// Example: reference="owner parent" appends "owner" and then "parent".
					pbr.names.addAll(Arrays.asList(ref.split(" ")));
				} else {
					PartitionPartByAssociation pba = (PartitionPartByAssociation)
														this.pc.getParts().get(qn);
					if (pba == null) {
						pba = new PartitionPartByAssociation();
						this.pc.getParts().put(qn,pba);
					}
					PartitionPartByAssociationData data = new PartitionPartByAssociationData();
					// associationEnd names the end that getPartitionMofId later passes to
					// refQuery.
					data.association = Utilities.getUtilities().decodeMmrQualifiedName(attrs.getValue(ATTRIBUTE_ASSOCIATION));
					data.associationEnd = attrs.getValue(ATTRIBUTE_ASSOCIATION_END);
					pba.list.add(data);
				}
			} else if (sName.equals(TAG_PARTITION_CONFIGURATION)) {
				this.pc = new PartitionConfiguration();
			}
		}
	}	

	
	/**
	 * Writes one line per MofClass in the collection: a root element, or a part element that lists
	 * reference names. setHintRoots is read and extended with the encoded names of classes chosen
	 * as roots, so the collection order matters: a later class can point to roots found for
	 * earlier ones. A null collection gives an empty string.
	 */
	public static String createPartitionConfigurationProposal(Collection modelElements, Set setHintRoots) {
		StringBuffer s = new StringBuffer();
		
		if (modelElements != null) {
			// header
			s.append('<');
			s.append(TAG_PARTITION_CONFIGURATION);
			s.append('>');
			s.append(Utilities.SystemLineSeparator);
			
			// heuristics for reference parts
			List references = new ArrayList();
			// Now form up the data for each part root element
			Iterator i = modelElements.iterator();
			while (i.hasNext()) {
				ModelElement me = (ModelElement)i.next();
				
				// only classes are considered
				if (!(me instanceof MofClass)) {
					continue;
				}
				// me is a MofClass;
				references.clear();
				// If any supertype is already a hint root, the class itself is added as a hint
				// root, so it is emitted as a root.
				if (me instanceof GeneralizableElement) {
					List superTypes = Utilities.getUtilities().
									    getAllSupertypes((GeneralizableElement)me);
					boolean shouldBeRoot = false;
					Iterator k = superTypes.iterator();
					// remember that for Java, the comparison is interruptable.
					while (k.hasNext() && !shouldBeRoot) {
						ModelElement me_ = (ModelElement)k.next();
						String qn_ = Utilities.getUtilities().
										encodeQualifiedName(me_.getQualifiedName());
						if (setHintRoots.contains(qn_)) {
							shouldBeRoot = true;
							setHintRoots.add(qn_);
						}
					}
					if (shouldBeRoot) {
						String qn = Utilities.getUtilities().
								encodeQualifiedName(me.getQualifiedName());
						setHintRoots.add(qn);
						references.clear();
					}
				}
				// Create a list of references with multiplicity = 1.
				List content = Utilities.getUtilities().getAllContent(me);
				Iterator j = content.iterator();
				while (j.hasNext()) {
					ModelElement meContent = (ModelElement)j.next();
					if (meContent instanceof Reference) {
						Reference r = (Reference)meContent;
						if (r.getMultiplicity().getUpper() == 1) {
							references.add(r);
						}						
					}
				}
				// if any reference leads to a previous root, then the root must be within that class.
				Reference rRoot = null;
				Iterator k = references.iterator();
				while (k.hasNext() && rRoot == null) {
					Reference r = (Reference)k.next();
					String qnOfType = Utilities.getUtilities().
											encodeQualifiedName(r.getType().
																getQualifiedName());
					// A reference whose type is already a hint root narrows the candidates to that
					// one reference.
					if (setHintRoots.contains(qnOfType)) {
						rRoot = r;
					}
				}
				if (rRoot != null) {
					references.clear();
					references.add(rRoot);
				}
				// choose now the first composite.
				Reference rComposite = null;
				Iterator k1 = references.iterator();
				while (k1.hasNext() && rComposite == null) {
					Reference r = (Reference)k1.next();
					AssociationEnd ae = r.getExposedEnd();
					// Otherwise the candidates are narrowed to the first one whose other
					// association end has composite aggregation, if there is one.
					if (ae.otherEnd().getAggregation().
							equals(AggregationKindEnum.COMPOSITE)) {
						rComposite = r;
					}
				}
				if (rComposite != null) {
					references.clear();
					references.add(rComposite);
				}

				// is me a root by tag? In case it is a root, references are not used.
				boolean isPartitionRoot = false;
				if (me instanceof Namespace) {
					// Only the tag's presence is checked; its value is not read. A tagged class
					// becomes a root whatever its references are.
					Tag tag = Generator.getTag((Namespace)me, "org.omg.sap2mof.isDefaultPartitionRoot");
					if (tag != null) {
						isPartitionRoot = true;
					}
				}
				if (isPartitionRoot) {
					references.clear();
				}

				// add the partition statement
				String qn = Utilities.getUtilities().
					encodeQualifiedName(me.getQualifiedName());
				// Example: a class with references "owner" and "parent", neither leading to a root
				// nor composite, gives a part with reference="owner parent". A class with no
				// candidates becomes a root.
				if (setHintRoots.contains(qn) || references.size() == 0) {
					s.append("  <");
					s.append(TAG_PARTITION_ROOT);
					s.append(' ');
					s.append(ATTRIBUTE_QUALIFIED_NAME);
					s.append("=\"");
					s.append(qn);
					s.append("\" ");
					s.append(" />");
					s.append(Utilities.SystemLineSeparator);
					// Recording the root lets later classes in the collection find it through
					// their references.
					setHintRoots.add(qn);		
				} else {
					s.append("  <");
					s.append(TAG_PARTITION_PART);
					s.append(' ');
					s.append(ATTRIBUTE_QUALIFIED_NAME);
					s.append("=\"");
					s.append(qn);
					s.append("\" ");
					s.append(' ');
					s.append(ATTRIBUTE_REFERENCE);
					s.append("=\"");
					// Names are separated by single spaces, which matches the split on spaces in
					// the parser.
					Iterator k2 = references.iterator();
					while (k2.hasNext()) {
						Reference r = (Reference)k2.next();
						s.append(r.getName());
						if (k2.hasNext()) {
							s.append(' ');
						}
					}
					s.append("\" ");
					s.append(" />");
					s.append(Utilities.SystemLineSeparator);
				}
			}

			// footer
			s.append("</");
			s.append(TAG_PARTITION_CONFIGURATION);
			s.append('>');
			s.append(Utilities.SystemLineSeparator);			
		}
		return s.toString();
	}
}
