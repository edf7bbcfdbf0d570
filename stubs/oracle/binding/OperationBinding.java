package oracle.binding;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Oracle ADF interface oracle.binding.OperationBinding, written from this
 * project's callers: an operation with named parameters; what it throws is kept in getErrors().
 */
public interface OperationBinding {
    Object execute();

    Map getParamsMap();

    List getErrors();

    Object getResult();
}
