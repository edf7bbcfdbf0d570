/*
 * Builds a root application module from its definition and the package's bc4j.xcfg, opening a new
 * JDBC connection through DriverManager on each call that finds its configuration. This stub has
 * no releaseRootApplicationModule, unlike ADF's Configuration, whose root modules are given back
 * through that method.
 */
package oracle.jbo.client;

import java.io.InputStream;
import java.sql.DriverManager;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the Oracle ADF class oracle.jbo.client.Configuration, written from this project's callers:
 * creates an application module from its definition and a named configuration of the package's
 * common/bc4j.xcfg (database URL, user, password). A configuration marked Remote="true" hands out the
 * definition's client proxy class joined to the server-side module instead of the module itself.
 */
public class Configuration {
    private Configuration() {
    }

    public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
        ClassLoader loader = Configuration.class.getClassLoader();
        String pkg = qualifiedAMDefName.substring(0, qualifiedAMDefName.lastIndexOf('.')).replace('.', '/');
        try (InputStream cfgIn = loader.getResourceAsStream(pkg + "/common/bc4j.xcfg");
             InputStream defIn = loader.getResourceAsStream(qualifiedAMDefName.replace('.', '/') + ".xml")) {
            Document cfg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(cfgIn);
            Element def = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(defIn).getDocumentElement();
            NodeList configs = cfg.getElementsByTagName("AppModuleConfig");
            for (int i = 0; i < configs.getLength(); i++) {
                Element config = (Element) configs.item(i);
                if (config.getAttribute("name").equals(configName)) {
                    Element db = (Element) config.getElementsByTagName("Database").item(0);
                    ApplicationModuleImpl am = (ApplicationModuleImpl) Class.forName(def.getAttribute("ComponentClass")).newInstance();
                    am.initRoot(qualifiedAMDefName, DriverManager.getConnection(db.getAttribute("JDBCURL"),
                                                                                db.getAttribute("User"),
                                                                                db.getAttribute("Password")));
                    if (!"true".equals(config.getAttribute("Remote"))) {
                        return am;
                    }
                    oracle.jbo.client.remote.ApplicationModuleImpl client =
                        (oracle.jbo.client.remote.ApplicationModuleImpl) Class.forName(def.getAttribute("ClientProxyName")).newInstance();
                    client.setServerApplicationModule(am);
                    return client;
                }
            }
            throw new JboException("No configuration " + configName + " for " + qualifiedAMDefName);
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }
}
