package oracle.jbo.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Part of the stand-in for Oracle ADF Business Components: a view object definition read from its XML
 * file: row class, query, bind variables, entity usage, attributes (view attributes first, then view link
 * accessors, then view accessors, which is the order of the row classes' attribute indexes) and lists of
 * values.
 */
class ViewDefImpl extends StructureDefImpl {
    private static final Map<String, ViewDefImpl> DEFS = new HashMap<String, ViewDefImpl>();

    final String rowClass;
    final String sql;
    final EntityDefImpl entityDef;
    final Map<String, AttributeDefImpl> variables = new LinkedHashMap<String, AttributeDefImpl>();
    final Map<String, ListBindingDef> lovs = new HashMap<String, ListBindingDef>();

    private ViewDefImpl(String fullName) {
        super(fullName);
        Element root = Defs.load(fullName, ".xml");
        rowClass = root.getAttribute("RowClass").isEmpty() ? ViewRowImpl.class.getName() : root.getAttribute("RowClass");
        // The query must be written out in an SQLQuery element, else get(0) throws; ADF can
        // instead build a view object's query from its attributes and entity usages.
        sql = Defs.children(root, "SQLQuery").get(0).getTextContent().trim();
        List<Element> usages = Defs.children(root, "EntityUsage");
        // Only the first EntityUsage is read here, while an ADF view object can have several
        // entity usages.
        entityDef = usages.isEmpty() ? null : EntityDefImpl.findDefObject(usages.get(0).getAttribute("Entity"));
        for (Element v : Defs.children(root, "Variable")) {
            variables.put(v.getAttribute("Name"), new AttributeDefImpl(v.getAttribute("Name"), -1,
                                                                       Defs.type(v.getAttribute("Type")), null, false));
        }
        for (Element a : Defs.children(root, "ViewAttribute")) {
            AttributeDefImpl entityAttr = entityDef == null ? null : entityDef.findAttribute(a.getAttribute("EntityAttrName"));
            AttributeDefImpl attr = new AttributeDefImpl(a.getAttribute("Name"), attrs.size(),
                                                         entityAttr != null ? entityAttr.type : Defs.type(a.getAttribute("Type")),
                                                         a.getAttribute("AliasName"), false);
            attr.entityAttr = entityAttr;
            attr.lovName = a.getAttribute("LOVName");
            attrs.add(attr);
        }
        for (String tag : new String[] { "ViewLinkAccessor", "ViewAccessor" }) {
            for (Element a : Defs.children(root, tag)) {
                AttributeDefImpl attr = new AttributeDefImpl(a.getAttribute("Name"), attrs.size(), Object.class, null, false);
                attr.accessor = true;
                attr.accessorViewObject = a.getAttribute("ViewObjectName").isEmpty() ? null : a.getAttribute("ViewObjectName");
                for (Element map : Defs.children(a, "ParameterMap")) {
                    for (Element pi : Defs.children(map, "PIMap")) {
                        attr.accessorParams.put(pi.getAttribute("Variable"), pi.getTextContent().trim());
                    }
                }
                attrs.add(attr);
            }
        }
        for (Element l : Defs.children(root, "ListBinding")) {
            lovs.put(l.getAttribute("Name"), new ListBindingDef(l.getAttribute("ListVOName"), Defs.items(l, "DerivedAttrNames"),
                                                                Defs.items(l, "ListAttrNames"),
                                                                Defs.items(l, "ListDisplayAttrNames")));
        }
    }

    static synchronized ViewDefImpl find(String fullName) {
        ViewDefImpl def = DEFS.get(fullName);
        if (def == null) {
            def = new ViewDefImpl(fullName);
            DEFS.put(fullName, def);
        }
        return def;
    }
}
