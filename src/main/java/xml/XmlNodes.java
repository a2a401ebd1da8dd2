/*
 * Collects the children of a DOM node into a list in document order. When all is false it keeps
 * only element nodes, so text nodes such as whitespace and comments are skipped.
 */
package xml;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNodes {

    /**
     * Return the child nodes of a node in document order
     *
     * @param parent Parent node
     * @param all    true for every child node, false for the element children only
     */
    public static ArrayList getChildren(Node parent, boolean all) {
        ArrayList children = new ArrayList();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // Example: for <r>\n<a/>\n</r>, all=true yields three nodes (text, a, text), and
            // all=false yields just a.
            if (all || node.getNodeType() == Node.ELEMENT_NODE) {
                children.add(node);
            }
        }
        return children;
    }
}
