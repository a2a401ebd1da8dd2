/*
 * Builds DOM trees from XML strings and checks XmlUtil readers and writers against them. It covers
 * reading text, ints and child maps, gathering children by name and joining nested text. It also
 * checks that elements without a value are named in the error. Elements written with the append
 * methods must read back to the same values.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.*;

import app.error.CountedException;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XmlUtilTest {

    static Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes()));
    }

    /**
     * getElementsByTagName searches all descendants, not just direct children, and is
     * case-sensitive. item(0) is null when there is no match.
     */
    static Node child(Node parent, String name) {
        return ((Element) parent).getElementsByTagName(name).item(0);
    }

    @Test
    void readsValuesMapsAndNamedChildren() throws Exception {
        // The input holds whitespace text between elements, and the names item and ITEM differ
        // only in case.
        Element root = parse("<r>\n  <n>42</n>\n  <e></e>\n  <item>x</item> <ITEM>y</ITEM>\n</r>").getDocumentElement();
        assertEquals("42", XmlUtil.getNodeText(child(root, "n")));
        assertEquals(42, XmlUtil.getNodeInt(child(root, "n")));

        Hashtable map = XmlUtil.getChildMap(root);
        // Four entries, for n, e, item and ITEM, so whitespace text nodes are not counted and
        // names differing in case stay separate keys.
        assertEquals(4, map.size());
        assertEquals("42", map.get("n"));
        // An element with no content maps to an empty string here, yet the next test shows the
        // same kind of element makes getNodeInt throw.
        assertEquals("", map.get("e"));

        // Names are matched ignoring case, so both item and ITEM are returned, in document order.
        assertEquals(List.of("x", "y"), XmlUtil.getChildrenNamed(root, "item"));
    }

    @Test
    void elementWithoutValueIsNamedInTheError() throws Exception {
        Element root = parse("<r><empty/></r>").getDocumentElement();
        CountedException e = assertThrows(CountedException.class, () -> XmlUtil.getNodeInt(child(root, "empty")));
        assertTrue(e.toString().contains("empty"), e.toString());
        // "EMPTY" matches <empty/> ignoring case, and the error then shows the element's own name,
        // "empty".
        e = assertThrows(CountedException.class, () -> XmlUtil.getChildrenNamed(root, "EMPTY"));
        assertTrue(e.toString().contains("empty"), e.toString());
    }

    @Test
    void textContentJoinsNestedText() throws Exception {
        Element p = parse("<p>one <b>two <i>three</i></b> four</p>").getDocumentElement();
        // Text from nested elements is joined in document order, and the spaces written in the
        // source are kept.
        assertEquals("one two three four", XmlUtil.getTextContent(p));
    }

    @Test
    void writtenElementsReadBack() throws Exception {
        Document doc = parse("<r/>");
        Element root = doc.getDocumentElement();
        XmlUtil.appendIntElement(doc, "port", 8080, root);
        XmlUtil.appendTextElement(doc, "name", "demo", root);
        XmlUtil.appendListElement(doc, "hosts", "host", new ArrayList(Arrays.asList("a", "b")), root);

        assertEquals(8080, XmlUtil.getNodeInt(child(root, "port")));
        assertEquals("demo", XmlUtil.getNodeText(child(root, "name")));
        assertEquals(List.of("a", "b"), XmlUtil.getChildrenNamed(child(root, "hosts"), "host"));
    }

    @Test
    void mapElementWritesPlainAndListKeys() throws Exception {
        Document doc = parse("<r/>");
        Hashtable table = new Hashtable();
        table.put("mode", "fast");
        table.put("paths/path", new ArrayList(Arrays.asList("/a", "/b")));
        // A plain key becomes an element with text. The key "paths/path" with a list value becomes
        // a paths element holding one path child for each entry.
        XmlUtil.appendMapElement(doc, "settings", table, doc.getDocumentElement());

        Node settings = child(doc.getDocumentElement(), "settings");
        assertEquals("fast", XmlUtil.getNodeText(child(settings, "mode")));
        assertEquals(List.of("/a", "/b"), XmlUtil.getChildrenNamed(child(settings, "paths"), "path"));
    }
}
