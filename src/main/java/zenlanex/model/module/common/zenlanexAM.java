package zenlanex.model.module.common;

import java.util.ArrayList;

import oracle.jbo.ApplicationModule;
import oracle.jbo.domain.Number;

/**
 * Methods listed here are the ones a client can call remotely; each needs a matching method in
 * zenlanexAMClient with the same parameter types.
 */
public interface zenlanexAM extends ApplicationModule {
    void setInitialvar();

    void getfilteredSrcColnm(String newval);

    void getfilteredDescColnm(String newval);

    void setnewdocid(Number docid, Number olddocid);
    
  void setAlertid();

    String duplichildScolValidator(Number scolval,Number dcolval);

    String editBtnCheck();

    String joinSeqValidator();

    String genQueryAndresult();

    ArrayList getqryRslt(String sqlstmt);

    void deleteAlertwithChild();

    String alertNmValid(String name);

    void deleteRowfrmTabJn();
}
