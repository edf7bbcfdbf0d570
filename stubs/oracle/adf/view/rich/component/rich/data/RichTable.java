package oracle.adf.view.rich.component.rich.data;

import javax.faces.event.FacesEvent;
import javax.faces.event.PhaseId;

import org.apache.myfaces.trinidad.component.core.data.CoreTable;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Stand-in for the Oracle ADF class oracle.adf.view.rich.component.rich.data.RichTable, written
 * from this project's callers: a Trinidad table whose selection events are delivered in the
 * invoke application phase, so the values posted with them go to the row that was current when
 * the page was drawn.
 */
public class RichTable extends CoreTable {
    @Override
    public void queueEvent(FacesEvent event) {
        if (event instanceof SelectionEvent && event.getSource() == this) {
            event.setPhaseId(PhaseId.INVOKE_APPLICATION);
        }
        super.queueEvent(event);
    }
}
