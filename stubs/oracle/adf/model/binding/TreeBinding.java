package oracle.adf.model.binding;

import java.util.Iterator;

import oracle.jbo.Row;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Part of the ADF Model binding stand-in (no Oracle class of this name), written from this
 * project's callers: a tree binding of a page definition, whose collectionModel shows its
 * iterator's rows to a table (row data = the Row, row key = its index).
 */
public class TreeBinding {
    private final DCIteratorBinding iterator;
    private final RowsModel collectionModel = new RowsModel();

    TreeBinding(DCIteratorBinding iterator) {
        this.iterator = iterator;
    }

    public RowsModel getCollectionModel() {
        return collectionModel;
    }

    /** The iterator's rows as a Trinidad collection model. */
    public class RowsModel extends CollectionModel {
        private int index = -1;

        /** Makes the row selected in the table the iterator's current row. */
        public void makeCurrent(SelectionEvent event) {
            Iterator<Object> keys = event.getAddedSet().iterator();
            if (keys.hasNext()) {
                Row[] rows = iterator.getAllRowsInRange();
                int selected = (Integer) keys.next();
                if (selected >= 0 && selected < rows.length) {
                    iterator.getViewObject().setCurrentRow(rows[selected]);
                }
            }
        }

        /** The key of the iterator's current row, for the table's selectedRowKeys. */
        public RowKeySet getSelectedRow() {
            RowKeySet set = new RowKeySetImpl();
            set.setCollectionModel(this);
            Row[] rows = iterator.getAllRowsInRange();
            Row current = iterator.getCurrentRow();
            for (int i = 0; i < rows.length; i++) {
                if (rows[i].equals(current)) {
                    set.add(Integer.valueOf(i));
                }
            }
            return set;
        }

        @Override
        public Object getRowKey() {
            return isRowAvailable() ? Integer.valueOf(index) : null;
        }

        @Override
        public void setRowKey(Object key) {
            index = key == null ? -1 : (Integer) key;
        }

        @Override
        public boolean isRowAvailable() {
            return index >= 0 && index < getRowCount();
        }

        @Override
        public int getRowCount() {
            return iterator.getAllRowsInRange().length;
        }

        @Override
        public Object getRowData() {
            return isRowAvailable() ? iterator.getAllRowsInRange()[index] : null;
        }

        @Override
        public int getRowIndex() {
            return index;
        }

        @Override
        public void setRowIndex(int rowIndex) {
            index = rowIndex;
        }

        @Override
        public Object getWrappedData() {
            return iterator;
        }

        @Override
        public void setWrappedData(Object data) {
        }
    }
}
