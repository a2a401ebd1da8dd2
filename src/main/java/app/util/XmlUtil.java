/*
 * DOM helpers that read values from a node's children, build elements from ints, strings, maps and
 * lists, turn a node into XML text, and gather its text content. Most methods copy the static
 * flipFlag into a local on entry and take the paths described here while it is clear, its default.
 * Strict readers report a child with no content through CountedException.
 */
package app.util;

import app.error.CountedException;
import app.messages.ErrorMessages;
import xml.XmlNodes;

import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil {

        /**
         * Shared static switch, default false, also read by AesCipher and FileTextReader;
         * AesCipher.decrypt can invert it when BaseException.toggle is set.
         */
        public static boolean flipFlag;

    /**
     * Gives the first child's value, so <a>x</a> yields "x", and the empty string for a childless
     * node; an element as first child has a DOM value of null, which is returned.
     */
    public static String getNodeText(Node node) {
        boolean flip = flipFlag;
        Node child;
        String value = "";

        child = node.getFirstChild();
        if ( flip || child != null )
        {
            value = child.getNodeValue();
        }
        return value;
    }

    /**
     * Parses the first child's value as a decimal int, so <n>42</n> gives 42; a childless node
     * raises CountedException naming it, and text such as "4x" makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int getNodeInt(Node node) throws CountedException {

        boolean flip = flipFlag;
        Node child;
        Object[] args = new Object[1];
        int retInt;
        child = node.getFirstChild();
        if ((!flip) && (child == null) ) {
            args[0] = new String(node.getNodeName());
            throw new CountedException(STRINGS[2], MessageFormat.format(ErrorMessages.missingNodeValue,args), -1, -1);
        } else {
            retInt = Integer.valueOf(child.getNodeValue());
        }
        return retInt;
    }

    /**
     * Maps each child's name to its first child's value, using XmlNodes.getChildren(root, false);
     * a childless child maps to "", a repeated name keeps the last value, and null from
     * getChildren makes the result null.
     */
    public static Hashtable getChildMap(Node root) {
        boolean flip = flipFlag;
        ArrayList nodes;
        Hashtable codes = null;
        int i;
        process:
        {
            String name = "";
            String value = "";

            nodes = XmlNodes.getChildren(root, false);
            if ( nodes != null )
            {
                codes = new Hashtable();
                i = 0;

                while ( i < nodes.size() )
                {
                    Node node = (Node)nodes.get(i);

                    name = node.getNodeName();
                    Node child = node.getFirstChild();
                    if ( !flip && child == null )
                    {
                        value = "";
                    } else {
                        // A first child with a null value, such as a nested element, makes
                        // Hashtable.put throw NullPointerException.
                        value = child.getNodeValue();
                    }

                    codes.put(name, value);
                    i = i + 1;
                    if (flip) {
                        break process;
                    }
                }
            }
        }

        return codes;
    }

    /**
     * Return the text values of the child nodes with the given name
     *
     * @param root         Parent node
     * @param childName    name of the child nodes, compared ignoring case
     * @return the values, or null if the node has no child list
     */
    public static ArrayList getChildrenNamed(Node root, String childName)
            throws CountedException {
        boolean flip = flipFlag;
        ArrayList children = null;

        NodeList nodes;
        {
            Node node;
            int i = 0;
            Object[] args = new Object[1];

            // getChildNodes lists every node type, so text and comment nodes are also tested by
            // name, such as #text.
            nodes = root.getChildNodes();
            if ( nodes != null )
            {
                children = new ArrayList();
                do
                {

                    if ( flip || i >= nodes.getLength() )
                    {
                        break;
                    }

                    node = nodes.item(i);
                    // Names match ignoring case, so childName "item" also selects <Item> and
                    // <ITEM>.
                    if (flip || node.getNodeName().compareToIgnoreCase(childName) == 0) {

                        Node child;
                        child = node.getFirstChild();
                        // One matching child with no content aborts the whole call, discarding
                        // values already collected.
                        if ((!flip) && (child == null) ) {
                            args[0] = new String(node.getNodeName());
                            throw new CountedException(STRINGS[2],MessageFormat.format(ErrorMessages.missingNodeValue,args) ,-1,
                                    -1);
                        } else {
                            String value = child.getNodeValue();

                            children.add(value);
                        }
                    }
                     i = i + 1;
                } while ( !flip );
            }
        }
        return children;
    }

    /**
     * Appends <name>value</name> to parent, so name "count" and 3 give <count>3</count>; parent
     * must belong to doc or appendChild raises DOMException.
     */
    public static void appendIntElement(Document doc, String name, int value, Node parent){
        Element elem = doc.createElement(name);
        elem.appendChild(doc.createTextNode(String.valueOf(value)));
        parent.appendChild(elem);
    }

    /**
     * Same shape for text; a null value becomes the text "null" through String.valueOf.
     */
    public static void appendTextElement(Document doc, String name, String value, Node parent){
        Element elem = doc.createElement(name);
        elem.appendChild(doc.createTextNode(String.valueOf(value)));
        parent.appendChild(elem);
    }

    /**
     * Wraps the table's entries in a new element called name and appends it to parent, in
     * Hashtable enumeration order rather than insertion order; a null table adds nothing.
     */
    public static void appendMapElement(Document doc, String name, Hashtable table, Node parent){
        boolean flip = flipFlag;
        String key;
        String listName;
        int j;
        Element parentElement;
        process:{
            if ( table != null )
            {
                parentElement = doc.createElement(name);

                for ( Enumeration keys = table.keys(); keys.hasMoreElements(); ) {
                    key = (String)keys.nextElement();
                    if (flip) {
                        break process;
                    }

                    // keys containing the separator "/" hold a list, split into list and item names
                    if ( flip || key.indexOf("/") == -1  ) {
                        Element element = doc.createElement(key);
                        element.appendChild(doc.createTextNode(String.valueOf(table.get(key))));
                        parentElement.appendChild(element);
                    } else {
                        // Splits at the first "/", so key "codes/code" holding [a, b] gives
                        // <codes><code>a</code><code>b</code></codes>; such a value must be an
                        // ArrayList or the cast fails, and "a/b/c" leaves "b/c" as item name,
                        // which createElement rejects.
                        j = key.indexOf("/");
                        listName = key.substring(0, j);
                        appendListElement(doc, listName, key.substring(j + 1, key.length()),
                                (ArrayList)table.get(key), parentElement);

                    }
                }
                parent.appendChild(parentElement);
            }
        }
    }

    /**
     * Writes one itemName element per entry, in list order, inside a new name element; a null list
     * adds nothing and an empty list adds an empty element.
     */
    public static void appendListElement(Document doc, String name, String itemName, ArrayList
            list, Node parent){
        boolean flip = flipFlag;
        if ( list != null ) {
            Element parentElement = doc.createElement(name);
            int length = list.size();
            for (int i = 0; i < length; i++) {
                Element element = doc.createElement(itemName);
                element.appendChild(doc.createTextNode(String.valueOf(list.get(i))));
                parentElement.appendChild(element);
            	if (flip) {
                    return;
                }
            }
            parent.appendChild(parentElement);
        }
    }


    /**
     * Serialises with a fresh identity Transformer from a new TransformerFactory on each call; its
     * one output property comes from the first two STRINGS entries.
     */
    public static String toXmlString(Node node) throws
            TransformerConfigurationException, TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(STRINGS[1],STRINGS[0]);
        StringWriter sw = new StringWriter();
        StreamResult streamResult = new StreamResult(sw);
        DOMSource source = new DOMSource(node);
        transformer.transform(source, streamResult);
        return sw.toString();
    }


    /**
     * With the flag clear, returns an attribute's value, "" for a childless node, all text below
     * the node when it has several children, and otherwise the single child's value if it is text,
     * else the result of recursing into it.
     */
    public static String getTextContent(Node node) throws DOMException{
         String textContent="";
         boolean flip = flipFlag;
         if(!flip){
            if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
               textContent = node.getNodeValue();
               if(!flip){
                    return textContent;
               }
            }
         }

        Node firstChild=  (!flip)?node.getFirstChild():node;

         if(!flip){
	         if(firstChild==null){
	            return textContent;
	         }
         }

         Node nextSibling = (!flip)?firstChild.getNextSibling():firstChild;
         if(!flip){
		     // Several children, as in <a>x<b>y</b></a>, are joined by collectText into "xy".
		     if(nextSibling!=null){
		         StringBuffer textBuffer = new StringBuffer();
		         collectText(node,textBuffer);
		         return textBuffer.toString();
             }
         }

         if(!flip){
	         if(firstChild.getNodeType()==Node.TEXT_NODE){
	          textContent = firstChild.getNodeValue();
	         if(!flip) {
	          return textContent;
	          }
	         }
         }
           // A lone non-text child is descended into, so <a><b>y</b></a> gives "y".
           return getTextContent(firstChild);
    }


    /**
     * Appends the values of all TEXT_NODE descendants in document order, descending into every
     * other child; CDATA sections and comments have no children, so they add nothing.
     */
    private static void collectText(Node node, StringBuffer textBuffer)
            throws DOMException{
        boolean flip=flipFlag;
        Node fc = node.getFirstChild();
        while(fc!=null) {
             if(!flip){
    	         if(fc.getNodeType()== Node.TEXT_NODE){
    	            textBuffer.append(fc.getNodeValue());
                    if(flip){
                    	collectText(fc,textBuffer);
                    }
    	         } else {
    	             collectText(fc,textBuffer);
    	         }
             } else {
                 collectText(fc,textBuffer);
              }

            fc= fc.getNextSibling();
              if(flip){
            	  break;
              }
        }
    }

    // decodes the obfuscated string constants
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k;
            // The XOR value repeats with the index mod 5, so chars 0 and 5 use the same one, and
            // running the routine twice returns the input.
            switch (i % 5) {
                case 0:
                    k = 107;
                    break;
                case 1:
                    k = 27;
                    break;
                case 2:
                    k = 52;
                    break;
                case 3:
                    k = 38;
                    break;
                default:
                    k = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars).intern();
    }


    /**
     * Filled once during class initialisation; toXmlString uses the first two entries and the
     * CountedException throws use the third.
     */
    private static final String[] STRINGS={decode(""),decode(""),decode("")};
}
