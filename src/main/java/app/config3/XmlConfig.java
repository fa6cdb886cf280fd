/*
 * Parses a flat XML document into a map from each top-level child element's name to the value of
 * that element's first child, then answers lookups with a caller-supplied default. parse is the
 * only way to get an instance, and it returns null for empty input or a parse failure, so callers
 * must null-check before getValue.
 */
package app.config3;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlConfig {
	private final HashMap<String, String> values = new HashMap<>();

	// parse and extract values from an XML string
	public static XmlConfig parse(String xmlBytes) {
		// Null and empty strings both give null without touching the parser.
		if (TextUtils.isEmpty(xmlBytes))
			return null;

		// do parse
		XmlConfig d = new XmlConfig();
		if (!d.loadValues(xmlBytes))
			return null;

		return d;
	}

	private boolean loadValues(String content) {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			// External entities are turned off where the parser supports it; an unsupported
			// feature is ignored and parsing goes ahead.
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException ignored) {
			// the parser does not support these features
		}
		DocumentBuilder documentBuilder = null;
		try {
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
			// getBytes uses the platform default charset, so the XML's declared encoding only
			// matters if it matches.
			Document document = documentBuilder.parse(new ByteArrayInputStream(content.getBytes()));
			Element root = document.getDocumentElement();
			if (root != null) {
				NodeList children = root.getChildNodes();
				// Only direct children of the root are read; deeper elements are never stored on
				// their own.
				for (int i = 0; i < children.getLength(); i++) {
					Node node = children.item(i);
					if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
						Element element = (Element) node;
						// A repeated element name overwrites the earlier value, so the last one
						// wins; empty elements are skipped.
						if (element.getFirstChild() != null)
							values.put(element.getNodeName(), element.getFirstChild().getNodeValue());
					}
				}
			}
			return true;
		} catch (ParserConfigurationException
				| SAXException
				| IOException e) {
			e.printStackTrace();
			// Returning false makes parse return null rather than a half-filled config.
			return false;
		}
	}

	// get value from map
	public String getValue(String id, String def) {
		// containsKey is used, so a key stored with a null value returns null rather than def.
		return values.containsKey(id)
				? values.get(id)
				: def;
	}
}
