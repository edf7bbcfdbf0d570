package oracle.jbo.server;

import java.util.Objects;

import oracle.jbo.Row;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.server.ViewLinkImpl, written from this project's callers:
 * joins a destination view object to the current row of a source view object by pairs of attributes.
 */
public class ViewLinkImpl {
    final ViewObjectImpl source;
    final String[] sourceAttrs;
    final String[] destAttrs;

    ViewLinkImpl(ViewObjectImpl source, String[] sourceAttrs, String[] destAttrs) {
        this.source = source;
        this.sourceAttrs = sourceAttrs;
        this.destAttrs = destAttrs;
    }

    /** The source attributes of the source's current row, or null without one. */
    Object[] sourceValues() {
        Row master = source.getCurrentRow();
        if (master == null) {
            return null;
        }
        Object[] values = new Object[sourceAttrs.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = master.getAttribute(sourceAttrs[i]);
        }
        return values;
    }

    boolean fits(Row detail) {
        Object[] values = sourceValues();
        for (int i = 0; values != null && i < values.length; i++) {
            if (!Objects.equals(values[i], detail.getAttribute(destAttrs[i]))) {
                return false;
            }
        }
        return values != null;
    }
}
