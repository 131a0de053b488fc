/*
 * Stand-in for the graph renderer that the repository loads by this name
 * (Repository.createGraphic): a plain headless java.awt renderer. The graphic bridge named by the
 * graph id writes the graph XML (SAPJNetData with its type repositories); nodes are drawn as boxes
 * holding their labels, in layers along the graph's direction (or at their own locations), edges as
 * lines between them, into a PNG (or another ImageIO format).
 */
package com.sap.ip.mmr.graphics.jnet;

import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.graphics.IGraphic;
import com.sap.ip.mmr.graphics.IGraphicBridge;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JNetAdaptor implements IJNetAdaptor {

	private static final int PAD = 6;
	private static final int GAP_X = 40;
	private static final int GAP_Y = 50;
	private static final int MARGIN = 20;

	private static class Box {
		String id;
		String type;
		List labels = new ArrayList(); // String[] {text, type}
		int x, y, w, h;
		boolean located;
		int layer = -1;
	}

	/** Type name -> attributes of its definition in the type repositories. */
	private Map types = new HashMap();

	public ImageWeb createGraphic(IConnection conn, String graphID, Collection graphNodes,
			Properties viewProperties, String debugFile) throws Exception {
		IGraphicBridge bridge = conn.getRepository().createGraphicBridge(graphID);
		if (bridge == null) {
			return null;
		}
		IGraphic graphic = bridge.createGraphic(conn, graphNodes, viewProperties);
		ImageWeb iw = render(graphID, graphic.toString(false), debugFile);
		iw.setProperties(viewProperties);
		return iw;
	}

	public ImageWeb createGraphic(String graphID, String debugFile) throws Exception {
		// the graph id is the graph XML itself
		return render("jnet", graphID, debugFile);
	}

	private ImageWeb render(String name, String xml, String format) throws Exception {
		if (format == null || format.length() == 0) {
			format = "png";
		}
		format = format.toLowerCase();
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("utf-8")));
		readTypes(doc);

		BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = scratch.createGraphics();
		Font plain = new Font(Font.SANS_SERIF, Font.PLAIN, 11);
		Font bold = plain.deriveFont(Font.BOLD);

		Map boxes = new LinkedHashMap();
		List edges = new ArrayList(); // String[] {from, to, type}
		String direction = "TB";
		NodeList graphs = doc.getElementsByTagName("Graph");
		for (int i = 0; i < graphs.getLength(); i++) {
			Element graph = (Element) graphs.item(i);
			String d = attribute(graph.getAttribute("type"), "direction");
			if (d != null) {
				direction = d;
			}
			NodeList nodes = graph.getElementsByTagName("node");
			for (int j = 0; j < nodes.getLength(); j++) {
				Element n = (Element) nodes.item(j);
				Box b = new Box();
				b.id = n.getAttribute("id");
				b.type = n.getAttribute("type");
				NodeList labels = n.getElementsByTagName("label");
				for (int k = 0; k < labels.getLength(); k++) {
					Element l = (Element) labels.item(k);
					b.labels.add(new String[] { l.getTextContent(), l.getAttribute("type") });
				}
				NodeList locations = n.getElementsByTagName("location");
				if (locations.getLength() > 0) {
					Element l = (Element) locations.item(0);
					// written as text "x,y"
					String[] xy = (l.getTextContent() + ",0").split(",");
					b.x = MARGIN + toInt(xy[0], 0);
					b.y = MARGIN + toInt(xy[1], 0);
					b.located = true;
				}
				measure(g, b, plain, bold);
				boxes.put(b.id, b);
			}
			NodeList es = graph.getElementsByTagName("edge");
			for (int j = 0; j < es.getLength(); j++) {
				Element e = (Element) es.item(j);
				Element from = first(e, "from");
				Element to = first(e, "to");
				if (from != null && to != null) {
					edges.add(new String[] { from.getAttribute("node"), to.getAttribute("node"), e.getAttribute("type") });
				}
			}
		}
		g.dispose();

		layout(boxes, edges, direction);

		int width = 2 * MARGIN, height = 2 * MARGIN;
		for (java.util.Iterator it = boxes.values().iterator(); it.hasNext();) {
			Box b = (Box) it.next();
			width = Math.max(width, b.x + b.w + MARGIN);
			height = Math.max(height, b.y + b.h + MARGIN);
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);

		g.setColor(Color.DARK_GRAY);
		for (int i = 0; i < edges.size(); i++) {
			String[] e = (String[]) edges.get(i);
			Box from = (Box) boxes.get(e[0]);
			Box to = (Box) boxes.get(e[1]);
			if (from != null && to != null) {
				drawEdge(g, from, to, attribute(e[2], "arrow"));
			}
		}
		for (java.util.Iterator it = boxes.values().iterator(); it.hasNext();) {
			drawBox(g, (Box) it.next(), plain, bold);
		}
		g.dispose();

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg".equals(format) ? "jpeg" : format, bos);
		ImageWeb iw = new ImageWeb(name, "jnet", xml.getBytes("utf-8"));
		iw.setImageData(bos.toByteArray());
		iw.setMimeType("image/" + ("jpg".equals(format) ? "jpeg" : format));
		iw.setSize(new Rectangle(0, 0, width, height));
		return iw;
	}

	private void readTypes(Document doc) {
		NodeList trs = doc.getElementsByTagName("TypeRepository");
		for (int i = 0; i < trs.getLength(); i++) {
			NodeList defs = trs.item(i).getChildNodes();
			for (int j = 0; j < defs.getLength(); j++) {
				if (defs.item(j) instanceof Element) {
					Element def = (Element) defs.item(j);
					Map attributes = new HashMap();
					for (int k = 0; k < def.getAttributes().getLength(); k++) {
						attributes.put(def.getAttributes().item(k).getNodeName(), def.getAttributes().item(k).getNodeValue());
					}
					types.put(def.getAttribute("type"), attributes);
				}
			}
		}
	}

	private String attribute(String type, String name) {
		Map attributes = (Map) types.get(type);
		return attributes == null ? null : (String) attributes.get(name);
	}

	private void measure(Graphics2D g, Box b, Font plain, Font bold) {
		int w = 60;
		int h = PAD;
		for (int i = 0; i < b.labels.size(); i++) {
			String[] l = (String[]) b.labels.get(i);
			if ("line".equals(attribute(l[1], "style"))) {
				h += PAD;
			} else {
				FontMetrics fm = g.getFontMetrics("bold".equals(attribute(l[1], "style")) ? bold : plain);
				w = Math.max(w, fm.stringWidth(l[0]) + 2 * PAD);
				h += fm.getHeight();
			}
		}
		b.w = w;
		b.h = Math.max(h + PAD, 24);
	}

	/**
	 * Layers: a node without incoming edges starts layer 0, each edge puts its target one layer
	 * further. BT puts layer 0 at the bottom, LR in the left column; TB (default) at the top.
	 */
	private void layout(Map boxes, List edges, String direction) {
		List order = new ArrayList(boxes.values());
		for (int round = 0; round < order.size(); round++) {
			boolean changed = false;
			for (int i = 0; i < order.size(); i++) {
				Box b = (Box) order.get(i);
				if (b.layer < 0 && !hasIncoming(b, boxes, edges)) {
					b.layer = 0;
					changed = true;
				}
			}
			for (int i = 0; i < edges.size(); i++) {
				String[] e = (String[]) edges.get(i);
				Box from = (Box) boxes.get(e[0]);
				Box to = (Box) boxes.get(e[1]);
				if (from != null && to != null && from.layer >= 0 && to.layer < 0) {
					to.layer = from.layer + 1;
					changed = true;
				}
			}
			if (!changed) {
				// a cycle without an entry: start it at the first node not placed
				for (int i = 0; i < order.size() && !changed; i++) {
					Box b = (Box) order.get(i);
					if (b.layer < 0) {
						b.layer = 0;
						changed = true;
					}
				}
				if (!changed) {
					break;
				}
			}
		}
		int layers = 0;
		for (int i = 0; i < order.size(); i++) {
			layers = Math.max(layers, ((Box) order.get(i)).layer + 1);
		}
		int[] extent = new int[layers];
		int[] across = new int[layers];
		for (int i = 0; i < order.size(); i++) {
			Box b = (Box) order.get(i);
			extent[b.layer] = Math.max(extent[b.layer], "LR".equals(direction) ? b.w : b.h);
		}
		int[] start = new int[layers];
		for (int l = 0; l < layers; l++) {
			start[l] = MARGIN;
			for (int k = 0; k < l; k++) {
				start[l] += extent[k] + ("LR".equals(direction) ? GAP_X : GAP_Y);
			}
		}
		int total = layers == 0 ? 0 : start[layers - 1] + extent[layers - 1];
		for (int i = 0; i < order.size(); i++) {
			Box b = (Box) order.get(i);
			if (b.located) {
				continue;
			}
			int along = start[b.layer];
			if ("BT".equals(direction)) {
				along = total - along - b.h + MARGIN;
			}
			if ("LR".equals(direction)) {
				b.x = along;
				b.y = MARGIN + across[b.layer];
				across[b.layer] += b.h + PAD * 2;
			} else {
				b.x = MARGIN + across[b.layer];
				b.y = along;
				across[b.layer] += b.w + GAP_X;
			}
		}
	}

	private boolean hasIncoming(Box b, Map boxes, List edges) {
		for (int i = 0; i < edges.size(); i++) {
			String[] e = (String[]) edges.get(i);
			if (e[1].equals(b.id) && !e[0].equals(b.id) && boxes.containsKey(e[0])) {
				return true;
			}
		}
		return false;
	}

	private void drawEdge(Graphics2D g, Box from, Box to, String arrow) {
		int x1 = from.x + from.w / 2, y1 = from.y + from.h / 2;
		int x2 = to.x + to.w / 2, y2 = to.y + to.h / 2;
		g.setStroke(new BasicStroke(1.2f));
		g.drawLine(x1, y1, x2, y2);
		if (arrow != null && !"none".equals(arrow)) {
			// the arrow head where the line meets the target's border
			double dx = x1 - x2, dy = y1 - y2;
			double len = Math.max(1, Math.sqrt(dx * dx + dy * dy));
			double t = Math.min(to.w / 2.0 / Math.max(Math.abs(dx), 1e-6), to.h / 2.0 / Math.max(Math.abs(dy), 1e-6));
			double tx = x2 + dx * Math.min(t, 1), ty = y2 + dy * Math.min(t, 1);
			double ux = dx / len, uy = dy / len;
			int[] xs = { (int) tx, (int) (tx + 10 * ux - 5 * uy), (int) (tx + 10 * ux + 5 * uy) };
			int[] ys = { (int) ty, (int) (ty + 10 * uy + 5 * ux), (int) (ty + 10 * uy - 5 * ux) };
			Color c = g.getColor();
			g.setColor("triangle".equals(arrow) ? Color.WHITE : c);
			g.fillPolygon(xs, ys, 3);
			g.setColor(c);
			g.drawPolygon(xs, ys, 3);
		}
	}

	private void drawBox(Graphics2D g, Box b, Font plain, Font bold) {
		g.setColor(color(attribute(b.type, "color"), new Color(255, 255, 220)));
		g.fillRect(b.x, b.y, b.w, b.h);
		g.setColor(Color.BLACK);
		g.setStroke(new BasicStroke(1f));
		g.drawRect(b.x, b.y, b.w, b.h);
		int y = b.y + PAD;
		for (int i = 0; i < b.labels.size(); i++) {
			String[] l = (String[]) b.labels.get(i);
			String style = attribute(l[1], "style");
			if ("line".equals(style)) {
				g.drawLine(b.x, y + PAD / 2, b.x + b.w, y + PAD / 2);
				y += PAD;
			} else {
				g.setFont("bold".equals(style) ? bold : plain);
				FontMetrics fm = g.getFontMetrics();
				int x = "bold".equals(style) ? b.x + (b.w - fm.stringWidth(l[0])) / 2 : b.x + PAD;
				g.drawString(l[0], x, y + fm.getAscent());
				y += fm.getHeight();
			}
		}
	}

	private static Color color(String rgb, Color fallback) {
		if (rgb == null) {
			return fallback;
		}
		String[] c = rgb.split(",");
		return new Color(toInt(c[0], 0), toInt(c[1], 0), toInt(c[2], 0));
	}

	private static Element first(Element e, String name) {
		NodeList l = e.getElementsByTagName(name);
		return l.getLength() > 0 ? (Element) l.item(0) : null;
	}

	private static int toInt(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return fallback;
		}
	}
}
