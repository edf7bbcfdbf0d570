package oracle.adf.view.rich.component.rich.data;

import org.apache.myfaces.trinidad.component.core.data.CoreColumn;

/**
 * Stand-in for the Oracle ADF class oracle.adf.view.rich.component.rich.data.RichColumn,
 * written from this project's callers: a Trinidad table column.
 */
public class RichColumn extends CoreColumn {
}
