package oracle.adf.model.binding;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import oracle.adf.model.BindingContext;

/**
 * Part of the ADF Model binding stand-in (no Oracle class of this name), written from this
 * project's callers: after restore view it puts the page's binding container into the request as
 * "bindings"; it runs the container's invokeActions then (on a postback) and before render.
 */
public class BindingsPhaseListener implements PhaseListener {
    public PhaseId getPhaseId() {
        return PhaseId.ANY_PHASE;
    }

    public void afterPhase(PhaseEvent event) {
        FacesContext context = event.getFacesContext();
        if (event.getPhaseId() == PhaseId.RESTORE_VIEW && context.getViewRoot() != null) {
            DCBindingContainer bindings =
                BindingContext.getCurrent().findBindingContainerByPath(context.getViewRoot().getViewId());
            if (bindings != null) {
                context.getExternalContext().getRequestMap().put("bindings", bindings);
                if (context.isPostback()) {
                    bindings.refresh();
                }
            }
        }
    }

    public void beforePhase(PhaseEvent event) {
        if (event.getPhaseId() == PhaseId.RENDER_RESPONSE) {
            Object bindings = event.getFacesContext().getExternalContext().getRequestMap().get("bindings");
            if (bindings instanceof DCBindingContainer) {
                ((DCBindingContainer) bindings).refresh();
            }
        }
    }
}
