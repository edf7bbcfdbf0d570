package oracle.adf.model.binding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;

import org.w3c.dom.Element;

/**
 * Part of the ADF Model binding stand-in (no Oracle class of this name), written from this
 * project's callers: an action binding of a page definition (createInsertRow, iteratorExecute on
 * its iterator; commitTransaction, rollbackTransaction on the transaction) or a methodAction
 * (a public method of the application module, called with its NamedData parameters).
 */
public class ActionBinding implements OperationBinding {
    private final DCIteratorBinding iterator;
    private final ApplicationModuleImpl am;
    private final String action;
    private final String methodName;
    private final List<String> paramNames = new ArrayList<String>();
    private final List<String> paramValues = new ArrayList<String>();
    private final Map<String, Object> params = new HashMap<String, Object>();
    private final List<Exception> errors = new ArrayList<Exception>();
    private Object result;

    ActionBinding(Element definition, DCIteratorBinding iterator, ApplicationModuleImpl am) {
        this.iterator = iterator;
        this.am = am;
        this.action = definition.getAttribute("Action");
        this.methodName = definition.getAttribute("MethodName");
        for (Element data : DCBindingContainer.children(definition, "NamedData")) {
            paramNames.add(data.getAttribute("NDName"));
            paramValues.add(data.getAttribute("NDValue"));
        }
    }

    /**
     * Runs the operation with the parameters put into getParamsMap() (else the NDValue
     * expressions), then empties that map. What it throws goes to getErrors().
     */
    public Object execute() {
        errors.clear();
        result = null;
        try {
            result = run();
        } catch (InvocationTargetException e) {
            errors.add(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (Exception e) {
            errors.add(e);
        }
        for (Exception e : errors) {
            e.printStackTrace();
        }
        params.clear();
        return result;
    }

    private Object run() throws Exception {
        if (action.equals("createInsertRow")) {
            ViewObjectImpl vo = iterator.getViewObject();
            Row row = vo.createRow();
            vo.insertRow(row);
            vo.setCurrentRow(row);
        } else if (action.equals("iteratorExecute")) {
            iterator.getViewObject().executeQuery();
        } else if (action.equals("commitTransaction")) {
            am.getDBTransaction().commit();
        } else if (action.equals("rollbackTransaction")) {
            am.getDBTransaction().rollback();
        } else {
            for (Method m : am.getClass().getMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == paramNames.size()) {
                    Object[] args = new Object[paramNames.size()];
                    for (int i = 0; i < args.length; i++) {
                        String name = paramNames.get(i);
                        String value = paramValues.get(i);
                        args[i] = params.containsKey(name) ? params.get(name)
                            : value.isEmpty() ? null : DCBindingContainer.evaluate(value);
                    }
                    return m.invoke(am, args);
                }
            }
            throw new NoSuchMethodException(methodName);
        }
        return null;
    }

    public Map getParamsMap() {
        return params;
    }

    public List getErrors() {
        return errors;
    }

    public Object getResult() {
        return result;
    }
}
