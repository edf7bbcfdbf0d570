package oracle.jbo.server;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Part of the stand-in for Oracle ADF Business Components: reads the project's XML definitions
 * (zenlanex/model/.../Name.xml for the definition zenlanex.model....Name) from the class path.
 */
final class Defs {
    private Defs() {
    }

    static Element load(String fullName, String suffix) {
        String path = fullName.replace('.', '/') + suffix;
        try (InputStream in = Defs.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new JboException("Definition not found: " + path);
            }
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /** The Item values of the AttrArray of that name, as ADF's definitions list attribute names. */
    static String[] items(Element parent, String arrayName) {
        List<String> values = new ArrayList<String>();
        for (Element array : children(parent, "AttrArray")) {
            if (array.getAttribute("Name").equals(arrayName)) {
                for (Element item : children(array, "Item")) {
                    values.add(item.getAttribute("Value"));
                }
            }
        }
        return values.toArray(new String[0]);
    }

    static Class<?> type(String name) {
        try {
            return Class.forName(name.isEmpty() ? "java.lang.String" : name);
        } catch (ClassNotFoundException e) {
            throw new JboException(e);
        }
    }

    static Object newInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new JboException(e);
        }
    }
}
