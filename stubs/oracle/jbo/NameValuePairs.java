package oracle.jbo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.NameValuePairs, written from the stand-ins' callers: the
 * AttributeList a view object hands to a new entity (the view link's attribute values).
 */
public class NameValuePairs implements AttributeList {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setAttribute(String name, Object value) {
        values.put(name, value);
    }

    public String[] getAttributeNames() {
        return values.keySet().toArray(new String[0]);
    }

    public Object getAttribute(String name) {
        return values.get(name);
    }
}
