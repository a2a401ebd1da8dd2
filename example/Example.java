/*
 * Builds a small XML configuration in memory with XmlUtil, prints its child map and reads the port
 * back as an int. It then writes a host list and reads it back by child name. Last, it asks
 * FileTextReader to open a file with a password and prints any CodedException that results.
 */
import app.error.CodedException;
import app.util.FileTextReader;
import app.util.XmlUtil;

import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Example {
    public static void main(String[] args) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("config");
        doc.appendChild(root);
        XmlUtil.appendTextElement(doc, "name", "demo", root);
        XmlUtil.appendIntElement(doc, "port", 8080, root);
        System.out.println("map: " + XmlUtil.getChildMap(root));
        System.out.println("port: " + XmlUtil.getNodeInt(root.getElementsByTagName("port").item(0)));

        // The list becomes a "hosts" element with one "host" child for each entry, which
        // getChildrenNamed reads back in order.
        XmlUtil.appendListElement(doc, "hosts", "host", new ArrayList(Arrays.asList("alpha", "beta")), root);
        System.out.println("hosts: " + XmlUtil.getChildrenNamed(root.getElementsByTagName("hosts").item(0), "host"));

        try {
            // Only a CodedException is caught and printed here; any other exception ends main.
            FileTextReader.readAndApply("secret", "missing.txt");
        } catch (CodedException e) {
            System.out.println("error: " + e);
        }
    }
}
