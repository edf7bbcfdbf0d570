package oracle.adf.view.rich.context;

import javax.faces.component.UIComponent;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Stand-in for the Oracle ADF class oracle.adf.view.rich.context.AdfFacesContext, written from
 * this project's callers: partial targets go to Trinidad's RequestContext.
 */
public class AdfFacesContext {
    /**
     * One instance is shared by every request and thread. ADF's getCurrentInstance gives the
     * context of the current request.
     */
    private static final AdfFacesContext INSTANCE = new AdfFacesContext();

    public static AdfFacesContext getCurrentInstance() {
        return INSTANCE;
    }

    public void addPartialTarget(UIComponent component) {
        RequestContext.getCurrentInstance().addPartialTarget(component);
    }
}
