package oracle.jbo;

/**
 * Stand-in for the Oracle ADF interface oracle.jbo.AttributeList, written from this project's callers:
 * the named initial values that EntityImpl.create receives.
 */
public interface AttributeList {
    String[] getAttributeNames();

    Object getAttribute(String name);
}
