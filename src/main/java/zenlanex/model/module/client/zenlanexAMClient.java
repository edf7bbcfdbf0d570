/*
 * Acts as a client-side proxy for the zenlanexAM application module. Each method forwards its call
 * by passing riInvokeExportedMethod the method name, an array of parameter type names and an array
 * of argument values. Methods that return a value cast the returned Object to the declared type.
 * Methods with no parameters pass null for both arrays.
 */
package zenlanex.model.module.client;

import zenlanex.model.module.common.zenlanexAM;

import java.util.ArrayList;

import oracle.jbo.client.remote.ApplicationModuleImpl;

// ---------------------------------------------------------------------
// ---    Remote interface for ApplicationModule: zenlanexAM
// ---------------------------------------------------------------------
public class zenlanexAMClient extends ApplicationModuleImpl implements zenlanexAM {
/**This is the default constructor (do not remove)
 */
public zenlanexAMClient() {
    }


    /**
     * This overload takes an Integer and is not declared in zenlanexAM; the no-argument
     * joinSeqValidator below is the one the interface exposes.
     */
    public String  joinSeqValidator(Integer jnseq) {
        // The call is matched by name plus the type-name list, so "java.lang.Integer" here is what
        // sets this apart from the parameterless joinSeqValidator.
        Object _ret = riInvokeExportedMethod(this, "joinSeqValidator", new String[]{"java.lang.Integer"}, new Object[]{jnseq});
        return (String) _ret;
    }

    public String  alertNmValid(String _nm) {
        Object _ret = riInvokeExportedMethod(this, "alertNmValid", new String[]{"java.lang.String"}, new Object[]{_nm});
        return (String) _ret;
    }

    public void  deleteAlertwithChild() {
        // With null type and argument arrays, the remote method is looked up as taking no
        // parameters, and any result is discarded.
        riInvokeExportedMethod(this, "deleteAlertwithChild", null, null);
    }

    public void  deleteRowfrmTabJn() {
        riInvokeExportedMethod(this, "deleteRowfrmTabJn", null, null);
    }

    public String  duplichildScolValidator(oracle.jbo.domain.Number _scolval, oracle.jbo.domain.Number _dcolval) {
        // Type names and values are matched by position, so the first Number is scolval and the
        // second is dcolval.
        Object _ret = riInvokeExportedMethod(this, "duplichildScolValidator", new String[] {"oracle.jbo.domain.Number","oracle.jbo.domain.Number"}, 
                                             new Object[]{_scolval, _dcolval});
        return (String) _ret;
    }

    public String  editBtnCheck() {
        Object _ret = riInvokeExportedMethod(this, "editBtnCheck", null, null);
        return (String) _ret;
    }

    public String  genQueryAndresult() {
        Object _ret = riInvokeExportedMethod(this, "genQueryAndresult", null, null);
        return (String) _ret;
    }

    public void  getfilteredDescColnm(String _newval) {
        riInvokeExportedMethod(this, "getfilteredDescColnm", new String[]{"java.lang.String"}, new Object[]{_newval});
    }

    public void  getfilteredSrcColnm(String _newval) {
        riInvokeExportedMethod(this, "getfilteredSrcColnm", new String[]{"java.lang.String"}, new Object[]{_newval});
    }

    public ArrayList  getqryRslt(String sqlstmt) {
        // The cast is to a raw ArrayList, so element types are not checked. A null result passes
        // through the cast.
        Object _ret = riInvokeExportedMethod(this, "getqryRslt", new String[]{"java.lang.String"}, new Object[]{sqlstmt});
        return (ArrayList) _ret;
    }

    public String  joinSeqValidator() {
        // The null type list resolves to the no-argument version, not the Integer overload above.
        Object _ret = riInvokeExportedMethod(this, "joinSeqValidator", null, null);
        return (String) _ret;
    }

    public void  setAlertid() {
        riInvokeExportedMethod(this, "setAlertid", null, null);
    }

    public void  setInitialvar() {
        riInvokeExportedMethod(this, "setInitialvar", null, null);
    }

    public void  setnewdocid(oracle.jbo.domain.Number docid, oracle.jbo.domain.Number olddocid) {
        // The argument order docid, then olddocid, must match the order of the type names.
        riInvokeExportedMethod(this, "setnewdocid", new String[]{"oracle.jbo.domain.Number","oracle.jbo.domain.Number"}, new Object[]{docid, olddocid});
    }

}
