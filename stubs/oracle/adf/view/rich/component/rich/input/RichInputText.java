package oracle.adf.view.rich.component.rich.input;

import org.apache.myfaces.trinidad.component.core.input.CoreInputText;

/**
 * Stand-in for the Oracle ADF class oracle.adf.view.rich.component.rich.input.RichInputText,
 * written from this project's callers: a Trinidad input text.
 */
public class RichInputText extends CoreInputText {
}
