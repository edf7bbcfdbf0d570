package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.client.remote.ApplicationModuleImpl, written from this
 * project's callers: the base of a client proxy. riInvokeExportedMethod calls the server-side module's
 * method of that name and those parameter type names (null for none) and returns its result.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    private ApplicationModule server;

    public void setServerApplicationModule(ApplicationModule server) {
        this.server = server;
    }

    protected Object riInvokeExportedMethod(Object proxy, String methodName, String[] typeNames, Object[] args) {
        try {
            Class<?>[] types = new Class<?>[typeNames == null ? 0 : typeNames.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = Class.forName(typeNames[i]);
            }
            Method method = server.getClass().getMethod(methodName, types);
            return method.invoke(server, args == null ? new Object[0] : args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new JboException((Exception) cause);
        } catch (Exception e) {
            throw new JboException(e);
        }
    }
}
