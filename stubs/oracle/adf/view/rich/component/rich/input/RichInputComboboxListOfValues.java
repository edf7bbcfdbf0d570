package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreSelectOneChoice;

/**
 * Stand-in for the Oracle ADF class
 * oracle.adf.view.rich.component.rich.input.RichInputComboboxListOfValues, written from this
 * project's callers: rendered as a Trinidad choice list of the list's values.
 */
public class RichInputComboboxListOfValues extends CoreSelectOneChoice {
}
