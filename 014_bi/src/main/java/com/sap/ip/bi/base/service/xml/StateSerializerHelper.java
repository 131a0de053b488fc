/*
 * Wraps another state serializer and turns its DOM-level reading and writing into XML strings and
 * streams. Writing builds a DOM writer rooted at the stored tag name and lets the wrapped
 * serializer fill it. The result then either goes out as XML on a stream or comes back as a reader
 * over the built DOM. Reading parses a string or stream into a DOM reader with the same root tag
 * and hands it to the wrapped serializer with defaultState false. The remaining interface methods
 * pass straight through to the wrapped serializer.
 */
package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class StateSerializerHelper implements IStateSerializer {

	private final IStateSerializer serializer;
	private final String domRootTagName;

	public StateSerializerHelper(IStateSerializer serializer, String domRootTagName) {
		this.serializer = serializer;
		this.domRootTagName = domRootTagName;
	}

	/**
	 * The object factory argument is not used; construction continues in the two-argument
	 * constructor.
	 */
	@Deprecated
	public StateSerializerHelper(IObjectFactory objectFactory,
			IStateSerializer serializer, String domRootTagName) {
		this(serializer, domRootTagName);
	}

	@Override
	public String getStateXml(long mode) {
		// Collects the bytes written by the stream variant in memory, then decodes them as UTF-8.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		this.getStateXml(out, mode);
		try {
			return out.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not reached in practice.
			return "Unsupported Encoding";
		}
	}

	@Override
	public void getStateXml(OutputStream outputStream, long mode) {
		IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(domRootTagName);
		writeStateIntoDom(domWriter, mode);
		domWriter.writeXml(outputStream, mode);
	}

	/**
	 * Builds the same DOM as getStateXml, but returns the reader taken from the writer instead of
	 * producing XML text.
	 */
	public IDomReader getStateDomReader(long mode) {
		IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(domRootTagName);
		writeStateIntoDom(domWriter, mode);
		return domWriter.getReaderAndReset();
	}

	@Override
	public void setStateByXml(String xml) {
		IDomReader domReader = getDomReader(xml);
		setStateByXml(domReader);
	}

	public IDomReader getDomReader(String xml) {
		InputStream inputStream = null;
		// Strings carrying an explicit encoding declaration are parsed directly
		int encodingStart = xml.indexOf("<?xml version=\"1.0\" encoding=\"");
		// The match is exact: single spaces, double quotes and version 1.0. Any other header form
		// takes this branch, where the string is encoded as UTF-8, the parser's default without
		// a declaration, and parsed as a stream.
		if (encodingStart < 0) {
			inputStream = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
			return getDomReader(inputStream);
		}
		// The header may appear anywhere in the string, not only at its start, for this branch to
		// be taken.
		return DomReaderWriterFactory.createDomReader(xml, true, true, domRootTagName);
	}

	public IDomReader getDomReader(InputStream inputStream) {
		return DomReaderWriterFactory.createDomReader(inputStream, true, true, domRootTagName);
	}

	@Override
	public void setStateByXml(InputStream inputStream) {
		// Parses with the same settings as getDomReader(InputStream), so string and stream input
		// reach the serializer in the same way.
		IDomReader reader = DomReaderWriterFactory.createDomReader(inputStream, true, true, domRootTagName);
		setStateByXml(reader);
	}

	/**
	 * External XML is always applied as non-default state, so the wrapped serializer receives
	 * false here.
	 */
	public void setStateByXml(IDomReader reader) {
		serializer.readStateFromDom(reader, false);
	}

	@Override
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState) {
		return serializer.readStateFromDom(domReader, defaultState);
	}

	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		serializer.writeStateIntoDom(domWriter, mode);
	}

	@Override
	public boolean supportsSetState() {
		return serializer.supportsSetState();
	}

}
