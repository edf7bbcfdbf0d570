package oracle.jbo;

/**
 * Stand-in for the Oracle ADF interface oracle.jbo.ApplicationModule, written from this project's callers:
 * the type that zenlanexAM extends and that Configuration hands out.
 */
public interface ApplicationModule {
}
