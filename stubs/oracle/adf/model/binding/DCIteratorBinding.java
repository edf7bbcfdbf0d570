package oracle.adf.model.binding;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Stand-in for the Oracle ADF class oracle.adf.model.binding.DCIteratorBinding, written from this
 * project's callers: the rows and the current row of one view object instance.
 */
public class DCIteratorBinding {
    private final ViewObjectImpl viewObject;
    private final int rangeSize;

    public DCIteratorBinding(ViewObjectImpl viewObject, int rangeSize) {
        this.viewObject = viewObject;
        this.rangeSize = rangeSize;
    }

    public Row getCurrentRow() {
        return viewObject.getCurrentRow();
    }

    public ViewObjectImpl getViewObject() {
        return viewObject;
    }

    /** The rows of the range; the page definition's RangeSize is put back first. */
    public Row[] getAllRowsInRange() {
        viewObject.setRangeSize(rangeSize);
        return viewObject.getAllRowsInRange();
    }
}
