package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.EntityDefImpl, written from this project's callers:
 * an entity definition read from its XML file (table, row class, attributes with columns, types and keys).
 */
public class EntityDefImpl extends StructureDefImpl {
    private static final Map<String, EntityDefImpl> DEFS = new HashMap<String, EntityDefImpl>();

    final String tableName;
    final String rowClass;

    private EntityDefImpl(String fullName) {
        super(fullName);
        Element root = Defs.load(fullName, ".xml");
        tableName = root.getAttribute("DBObjectName");
        rowClass = root.getAttribute("RowClass").isEmpty() ? EntityImpl.class.getName() : root.getAttribute("RowClass");
        for (Element a : Defs.children(root, "Attribute")) {
            attrs.add(new AttributeDefImpl(a.getAttribute("Name"), attrs.size(), Defs.type(a.getAttribute("Type")),
                                           a.getAttribute("ColumnName"), "true".equals(a.getAttribute("PrimaryKey"))));
        }
    }

    public static synchronized EntityDefImpl findDefObject(String fullName) {
        EntityDefImpl def = DEFS.get(fullName);
        if (def == null) {
            def = new EntityDefImpl(fullName);
            DEFS.put(fullName, def);
        }
        return def;
    }
}
