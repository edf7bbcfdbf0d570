package oracle.jbo.server;

/**
 * Part of the stand-in for Oracle ADF Business Components, written from the callers of the model-driven
 * lists of values: the list of one view object attribute. getListVOName names the view accessor of the
 * same row whose rows make the list; getListAttrNames()[0] is the list attribute the bound attribute takes,
 * the following ones fill getDerivedAttrNames() in order.
 */
public class ListBindingDef {
    private final String listVOName;
    private final String[] derivedAttrNames;
    private final String[] listAttrNames;
    private final String[] listDisplayAttrNames;

    ListBindingDef(String listVOName, String[] derivedAttrNames, String[] listAttrNames,
                   String[] listDisplayAttrNames) {
        this.listVOName = listVOName;
        this.derivedAttrNames = derivedAttrNames;
        this.listAttrNames = listAttrNames;
        this.listDisplayAttrNames = listDisplayAttrNames;
    }

    public String getListVOName() {
        return listVOName;
    }

    public String[] getDerivedAttrNames() {
        return derivedAttrNames.clone();
    }

    public String[] getListAttrNames() {
        return listAttrNames.clone();
    }

    public String[] getListDisplayAttrNames() {
        return listDisplayAttrNames.clone();
    }
}
