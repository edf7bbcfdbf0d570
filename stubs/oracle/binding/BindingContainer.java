package oracle.binding;

import java.util.Map;

/**
 * Stand-in for the Oracle ADF interface oracle.binding.BindingContainer, written from this
 * project's callers: the bindings of one page by name, so EL can read #{bindings.X}.
 */
public interface BindingContainer extends Map<String, Object> {
    OperationBinding getOperationBinding(String name);
}
