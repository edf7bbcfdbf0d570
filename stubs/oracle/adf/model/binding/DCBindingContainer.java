package oracle.adf.model.binding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.faces.context.FacesContext;

import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.server.ApplicationModuleImpl;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the Oracle ADF class oracle.adf.model.binding.DCBindingContainer, written from this
 * project's callers. Built from a page definition file: its executables (iterator, invokeAction)
 * and bindings (attributeValues, list, listOfValues, tree, action, methodAction) by id.
 */
public class DCBindingContainer extends LinkedHashMap<String, Object> implements BindingContainer {
    /** Binds and RefreshCondition of each invokeAction, in page definition order. */
    private final List<String[]> invokeActions = new ArrayList<String[]>();

    public DCBindingContainer(Element pageDefinition, ApplicationModuleImpl am) {
        for (Element e : children(child(pageDefinition, "executables"), null)) {
            if (e.getTagName().equals("iterator")) {
                String rangeSize = e.getAttribute("RangeSize");
                put(e.getAttribute("id"), new DCIteratorBinding(am.findViewObject(e.getAttribute("Binds")),
                    rangeSize.isEmpty() ? -1 : Integer.parseInt(rangeSize)));
            } else if (e.getTagName().equals("invokeAction")) {
                invokeActions.add(new String[] { e.getAttribute("Binds"), e.getAttribute("RefreshCondition") });
            }
        }
        for (Element e : children(child(pageDefinition, "bindings"), null)) {
            String id = e.getAttribute("id");
            DCIteratorBinding iterator = (DCIteratorBinding) get(e.getAttribute("IterBinding"));
            String tag = e.getTagName();
            if (tag.equals("attributeValues") || tag.equals("list") || tag.equals("listOfValues")) {
                Element attrNames = child(e, "AttrNames");
                String attr = attrNames == null ? id : child(attrNames, "Item").getAttribute("Value");
                put(id, new AttributeBinding(iterator, attr));
            } else if (tag.equals("tree")) {
                put(id, new TreeBinding(iterator));
            } else if (tag.equals("action") || tag.equals("methodAction")) {
                put(id, new ActionBinding(e, iterator, am));
            }
        }
    }

    public OperationBinding getOperationBinding(String name) {
        return (OperationBinding) get(name);
    }

    /** Runs each invokeAction whose RefreshCondition is empty or true. */
    public void refresh() {
        for (String[] invoke : invokeActions) {
            if (invoke[1].isEmpty() || Boolean.TRUE.equals(evaluate(invoke[1]))) {
                getOperationBinding(invoke[0]).execute();
            }
        }
    }

    static Object evaluate(String expression) {
        FacesContext context = FacesContext.getCurrentInstance();
        return context.getApplication().evaluateExpressionGet(context, expression, Object.class);
    }

    /** The first child element of parent with that tag name, or null. */
    public static Element child(Element parent, String tag) {
        List<Element> list = children(parent, tag);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The child elements of parent with that tag name (any name when tag is null). */
    public static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        if (parent != null) {
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) {
                    list.add((Element) n);
                }
            }
        }
        return list;
    }
}
