package oracle.jbo.server;

import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * Part of the stand-in for Oracle ADF Business Components: what entities and view rows share, attribute
 * access by name through the row class's accessor dispatch (getAttrInvokeAccessor / setAttrInvokeAccessor)
 * down to getAttributeInternal / setAttributeInternal.
 */
abstract class RowImpl implements Row {
    abstract StructureDefImpl structureDef();

    protected abstract Object getAttributeInternal(int index);

    protected abstract void setAttributeInternal(int index, Object value);

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    public Object getAttribute(String name) {
        AttributeDefImpl a = attribute(name);
        try {
            return getAttrInvokeAccessor(a.index, a);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        AttributeDefImpl a = attribute(name);
        try {
            setAttrInvokeAccessor(a.index, value, a);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    private AttributeDefImpl attribute(String name) {
        AttributeDefImpl a = structureDef().findAttribute(name);
        if (a == null) {
            // An unknown attribute name gives a plain JboException here, unlike ADF, which throws
            // its NoDefException for it.
            throw new JboException("No attribute " + name + " in " + structureDef().fullName);
        }
        return a;
    }
}
