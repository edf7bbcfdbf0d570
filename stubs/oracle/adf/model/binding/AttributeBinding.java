package oracle.adf.model.binding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.faces.model.SelectItem;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.server.ListBindingDef;
import oracle.jbo.server.ViewRowImpl;

/**
 * Part of the ADF Model binding stand-in (no Oracle class of this name), written from this
 * project's callers: an attributeValues, list or listOfValues binding of a page definition, one
 * attribute of its iterator's current row; a list offers the row's model-driven list of values.
 */
public class AttributeBinding {
    private final DCIteratorBinding iterator;
    private final String attribute;

    AttributeBinding(DCIteratorBinding iterator, String attribute) {
        this.iterator = iterator;
        this.attribute = attribute;
    }

    /** The attribute of the current row; null without a current row. */
    public Object getInputValue() {
        Row row = iterator.getCurrentRow();
        return row == null ? null : row.getAttribute(attribute);
    }

    /** Sets the attribute of the current row when it differs; ignored without a current row. */
    public void setInputValue(Object value) {
        Row row = iterator.getCurrentRow();
        if (row != null && !Objects.equals(value, row.getAttribute(attribute))) {
            row.setAttribute(attribute, value);
        }
    }

    /** The current row's list of values for the attribute: list attribute value, display label. */
    public List<SelectItem> getItems() {
        List<SelectItem> items = new ArrayList<SelectItem>();
        Row row = iterator.getCurrentRow();
        ListBindingDef lov = row instanceof ViewRowImpl ? ((ViewRowImpl) row).getListBindingDef(attribute) : null;
        if (lov != null) {
            RowSet list = (RowSet) row.getAttribute(lov.getListVOName());
            int rangeSize = list.getRangeSize();
            list.setRangeSize(-1);
            for (Row r : list.getAllRowsInRange()) {
                Object label = r.getAttribute(lov.getListDisplayAttrNames()[0]);
                items.add(new SelectItem(r.getAttribute(lov.getListAttrNames()[0]), label == null ? "" : label.toString()));
            }
            list.setRangeSize(rangeSize);
        }
        return items;
    }
}
