package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import oracle.jbo.Row;


/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.ViewRowImpl, written from this project's callers: a
 * row of a view object. Entity attributes read and write the shared entity; other attributes live in the
 * row. A view accessor attribute gives a row set of its own, queried again when the row attributes that
 * feed its bind variables change. Setting an attribute that has a list of values copies the chosen list
 * row's values into the derived attributes.
 */
public class ViewRowImpl extends RowImpl {
    ViewObjectImpl viewObject;
    EntityImpl entity;
    Object[] values;
    private final Map<Integer, ViewObjectImpl> accessors = new HashMap<Integer, ViewObjectImpl>();

    void init(ViewObjectImpl viewObject) {
        this.viewObject = viewObject;
        this.values = new Object[viewObject.def.attrs.size()];
    }

    StructureDefImpl structureDef() {
        return viewObject.def;
    }

    /**
     * The index is ignored and the single entity is always returned, unlike ADF, where a view row
     * can join several entity usages and the index picks which one.
     */
    protected EntityImpl getEntity(int index) {
        return entity;
    }

    protected Object getAttributeInternal(int index) {
        AttributeDefImpl a = viewObject.def.attrs.get(index);
        if (a.accessor) {
            return accessor(a);
        }
        if (a.entityAttr != null && entity != null) {
            return entity.getAttributeInternal(a.entityAttr.index);
        }
        return values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl a = viewObject.def.attrs.get(index);
        if (a.entityAttr != null && entity != null) {
            entity.setAttribute(a.entityAttr.name, value);
        } else {
            values[index] = value;
        }
        ListBindingDef lov = getListBindingDef(a.name);
        if (lov != null && lov.getDerivedAttrNames().length > 0) {
            Row chosen = null;
            for (Row r : ((ViewObjectImpl) getAttribute(lov.getListVOName())).rows()) {
                if (value != null && Objects.equals(r.getAttribute(lov.getListAttrNames()[0]), value)) {
                    chosen = r;
                    break;
                }
            }
            String[] derived = lov.getDerivedAttrNames();
            for (int i = 0; i < derived.length; i++) {
                setAttribute(derived[i], chosen == null ? null : chosen.getAttribute(lov.getListAttrNames()[i + 1]));
            }
        }
    }

    private ViewObjectImpl accessor(AttributeDefImpl a) {
        if (a.accessorViewObject == null) {
            return null;
        }
        ViewObjectImpl rowSet = accessors.get(a.index);
        if (rowSet == null) {
            rowSet = new ViewObjectImpl(ViewDefImpl.find(a.accessorViewObject), viewObject.applicationModule);
            accessors.put(a.index, rowSet);
        }
        boolean changed = false;
        for (Map.Entry<String, String> p : a.accessorParams.entrySet()) {
            Object value = getAttribute(p.getValue());
            if (!Objects.equals(value, rowSet.getNamedWhereClauseParam(p.getKey()))) {
                rowSet.setNamedWhereClauseParam(p.getKey(), value);
                changed = true;
            }
        }
        if (changed) {
            rowSet.executeQuery();
        }
        return rowSet;
    }

    /** The list of values of the named attribute, or null when it has none. */
    public ListBindingDef getListBindingDef(String attrName) {
        AttributeDefImpl a = viewObject.def.findAttribute(attrName);
        return a == null || a.lovName == null ? null : viewObject.def.lovs.get(a.lovName);
    }

    public void remove() {
        if (entity != null) {
            entity.remove();
        }
        viewObject.removed(this);
    }
}
