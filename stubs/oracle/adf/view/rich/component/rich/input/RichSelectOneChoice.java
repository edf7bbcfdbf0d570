package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreSelectOneChoice;

/**
 * Stand-in for the Oracle ADF class oracle.adf.view.rich.component.rich.input.RichSelectOneChoice,
 * written from this project's callers: a Trinidad choice list.
 */
public class RichSelectOneChoice extends CoreSelectOneChoice {
}
