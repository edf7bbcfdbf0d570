package oracle.adf.model;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ApplicationModuleImpl;

import org.w3c.dom.Element;

/**
 * Stand-in for the Oracle ADF class oracle.adf.model.BindingContext, written from this project's
 * callers. One per HTTP session: it reads the DataBindings.cpx named by the web.xml context
 * parameter CpxFileName, holds the one application module of its data control and one binding
 * container per page. When the session ends, its transaction is rolled back.
 */
public class BindingContext implements HttpSessionBindingListener {
    private final Map<String, DCBindingContainer> containers = new HashMap<String, DCBindingContainer>();
    private ApplicationModuleImpl applicationModule;

    public static BindingContext getCurrent() {
        Map<String, Object> session = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
        BindingContext context = (BindingContext) session.get("data");
        if (context == null) {
            context = new BindingContext();
            session.put("data", context);
        }
        return context;
    }

    /** The container that was put into the request as "bindings" for the current page. */
    public BindingContainer getCurrentBindingsEntry() {
        return (BindingContainer) FacesContext.getCurrentInstance().getExternalContext()
            .getRequestMap().get("bindings");
    }

    /** The container of the page with this view id, or null when DataBindings.cpx maps none to it. */
    public synchronized DCBindingContainer findBindingContainerByPath(String viewId) {
        DCBindingContainer container = containers.get(viewId);
        if (container != null) {
            return container;
        }
        ExternalContext external = FacesContext.getCurrentInstance().getExternalContext();
        String cpxName = external.getInitParameter("CpxFileName");
        Element cpx = read((cpxName == null ? "DataBindings" : cpxName).replace('.', '/') + ".cpx");
        String usageId = null;
        for (Element page : DCBindingContainer.children(DCBindingContainer.child(cpx, "pageMap"), "page")) {
            if (viewId.equals(page.getAttribute("path"))) {
                usageId = page.getAttribute("usageId");
            }
        }
        if (usageId == null) {
            return null;
        }
        String pageDefPath = null;
        for (Element page : DCBindingContainer.children(DCBindingContainer.child(cpx, "pageDefinitionUsages"), "page")) {
            if (usageId.equals(page.getAttribute("id"))) {
                pageDefPath = page.getAttribute("path");
            }
        }
        if (applicationModule == null) {
            Element dc = DCBindingContainer.child(DCBindingContainer.child(cpx, "dataControlUsages"), "BC4JDataControl");
            String amName = dc.getAttribute("id").replace("DataControl", "");
            applicationModule = (ApplicationModuleImpl) Configuration.createRootApplicationModule(
                dc.getAttribute("Package") + "." + amName, dc.getAttribute("Configuration"));
        }
        container = new DCBindingContainer(read(pageDefPath.replace('.', '/') + ".xml"), applicationModule);
        containers.put(viewId, container);
        return container;
    }

    public void valueBound(HttpSessionBindingEvent event) {
    }

    public void valueUnbound(HttpSessionBindingEvent event) {
        if (applicationModule != null) {
            applicationModule.getDBTransaction().rollback();
        }
    }

    private static Element read(String resource) {
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("Not on the class path: " + resource);
        }
        try (InputStream stream = in) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }
}
