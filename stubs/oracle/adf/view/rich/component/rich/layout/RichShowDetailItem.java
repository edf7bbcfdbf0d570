package oracle.adf.view.rich.component.rich.layout;

import org.apache.myfaces.trinidad.component.core.layout.CoreShowDetailItem;

/**
 * Stand-in for the Oracle ADF class oracle.adf.view.rich.component.rich.layout.RichShowDetailItem,
 * written from this project's callers: a Trinidad tab.
 */
public class RichShowDetailItem extends CoreShowDetailItem {
}
