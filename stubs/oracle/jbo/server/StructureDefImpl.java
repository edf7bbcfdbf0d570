package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for Oracle ADF Business Components: what entity and view object definitions share,
 * their name and attributes in index order.
 */
abstract class StructureDefImpl {
    final String fullName;
    final List<AttributeDefImpl> attrs = new ArrayList<AttributeDefImpl>();

    StructureDefImpl(String fullName) {
        this.fullName = fullName;
    }

    AttributeDefImpl findAttribute(String name) {
        for (AttributeDefImpl a : attrs) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }
}
