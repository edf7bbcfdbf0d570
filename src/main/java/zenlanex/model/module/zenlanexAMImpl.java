/*
 * Application module for an alert-definition screen. It exposes named view object and view link
 * instances, reads page-flow-scope values through EL to set bind variables or pass to PL/SQL
 * functions, and validates and edits the alert's child join rows. Most methods work on the current
 * row of AppAlertPrfView1 (the alert) and AppAlertTabJn1 (its join rows). Alert ids, edit checks
 * and alert query text come from database functions run through callStoredFunction.
 * genQueryAndresult produces query text that getqryRslt can then run.
 */
package zenlanex.model.module;

import zenlanex.model.module.common.zenlanexAM;
import zenlanex.model.views.AppAlertTabJnVORowImpl;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.RowQualifier;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Each accessor below casts the result of a lookup by instance name, so the string must match the
 * instance name declared in the module's data model.
 */
public class zenlanexAMImpl extends ApplicationModuleImpl implements zenlanexAM   {
    
    public zenlanexAMImpl() {
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppAlertPrfView1() {
        return (ViewObjectImpl)findViewObject("AppAlertPrfView1");
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppAlertView1() {
        return (ViewObjectImpl)findViewObject("AppAlertView1");
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppDdDbobColView1() {
        return (ViewObjectImpl)findViewObject("AppDdDbobColView1");
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppDdDbobTabLkupRefView1() {
        return (ViewObjectImpl)findViewObject("AppDdDbobTabLkupRefView1");
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppDdDbobTabLkupView1() {
        return (ViewObjectImpl)findViewObject("AppDdDbobTabLkupView1");
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppDdDbobView1() {
        return (ViewObjectImpl)findViewObject("AppDdDbobView1");
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppAlertView2() {
        return (ViewObjectImpl)findViewObject("AppAlertView2");
    }
    
    public oracle.jbo.server.ViewObjectImpl getAppGlBlDocLovView1() {
        return (ViewObjectImpl)findViewObject("AppGlBlDocLovView1");
    }
    
    public oracle.jbo.server.ViewLinkImpl getFkAppAlertLink1() {
        return (ViewLinkImpl)findViewLink("FkAppAlertLink1");
    }
    /**
     * Builds a value expression for the given EL text in the current JSF context and evaluates it,
     * so it works only during a JSF request, where FacesContext.getCurrentInstance() is non-null.
     */
    public String resolvEl(String data){
    FacesContext fc = FacesContext.getCurrentInstance();
    
    Application app = fc.getApplication();
    
    ExpressionFactory elFactory = app.getExpressionFactory();
    
    ELContext elContext = fc.getELContext();  
    
    ValueExpression valueExp = elFactory.createValueExpression(elContext, data, Object.class);
    
    
     Object value = valueExp.getValue(elContext);
    
    // A null result stays null; any other value is returned in its toString form, e.g. an Integer
    // 101 becomes "101".
    return value != null ? value.toString() : null;
    }
    
    /*Method for reading page flow variables and setting them as bind variables in alert criteria viewobject*/
    public void setInitialvar()
      {
      // Each page-flow value is resolved twice, once for the null test and once for use; a
      // parameter whose value is null is left unchanged. Setting these bind parameters does not
      // requery, so the view must be executed afterwards for them to apply.
      ViewObjectImpl alertPrfView1 = this.getAppAlertPrfView1();  
      if(resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}")!=null){
      alertPrfView1.setNamedWhereClauseParam("cldBindVar", resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"));
      }
      if(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}")!=null){
      // The service location bind is an Integer, so "12" becomes 12, and a non-numeric value
      // throws NumberFormatException.
      Integer sloc = Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
      alertPrfView1.setNamedWhereClauseParam("slocBindVar", sloc);
      }
      if(resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}")!=null){
      alertPrfView1.setNamedWhereClauseParam("orgBindVar", resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}"));
      }
      
    }
    /*Method for getting filtered source column list based on selected source dbobview name*/
    public void getfilteredSrcColnm(String newval)
      {
        Number newvalid = null;
        // Matches the rows already in the view's row set whose DbobNm equals newval and takes the
        // DbobId of the first match; with no match nothing is changed.
        Row[] filteredRows = this.getAppDdDbobView1().getFilteredRows("DbobNm", newval);
              if (filteredRows.length > 0) {
               newvalid = (Number)filteredRows[0].getAttribute("DbobId");
                  // Uses the current join row's accessor row set VO1, so re-executing it limits
                  // the source column list to the columns of the chosen object.
                  AppAlertTabJnVORowImpl rimpl = (AppAlertTabJnVORowImpl)this.getAppAlertTabJn1().getCurrentRow();
                  RowSet appDdDbobColViewVO1 = rimpl.getAppDdDbobColViewVO1();
                  appDdDbobColViewVO1.setNamedWhereClauseParam("srcDbobBindVar", newvalid);
                  appDdDbobColViewVO1.executeQuery();
              }
      }
    /*Method for getting filtered description column list based on selected description dbobview name*/
     public void getfilteredDescColnm(String newval)
       {
         Number newvalid = null;
         Row[] filteredRows = this.getAppDdDbobView1().getFilteredRows("DbobNm", newval);
               // Same lookup as the source case, but the DbobId binds descDbobIdBindVar on
               // accessor row set VO2, which feeds the description column list.
               if (filteredRows.length > 0) {
                newvalid = (Number)filteredRows[0].getAttribute("DbobId");
                   AppAlertTabJnVORowImpl rimpl = (AppAlertTabJnVORowImpl)this.getAppAlertTabJn1().getCurrentRow();
                   RowSet appDdDbobColViewVO2 = rimpl.getAppDdDbobColViewVO2();
                   appDdDbobColViewVO2.setNamedWhereClauseParam("descDbobIdBindVar", newvalid);
                   appDdDbobColViewVO2.executeQuery();
               }
       } 
    /*Method for setting new doc id on the current alert and its matching child rows*/
    public void setnewdocid(Number dId,Number oldDid){
    // Only AlertId is null-checked; CldId, OrgId and SlocId are converted with toString, so they
    // must be set whenever AlertId is.
    if(this.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertId")!=null){
    String alertid=this.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertId").toString();     
    String cldid=this.getAppAlertPrfView1().getCurrentRow().getAttribute("CldId").toString();
    String orgid=this.getAppAlertPrfView1().getCurrentRow().getAttribute("OrgId").toString();
    Integer slocid=Integer.parseInt(getAppAlertPrfView1().getCurrentRow().getAttribute("SlocId").toString());
    Number descdbobid=(Number)this.getAppAlertPrfView1().getCurrentRow().getAttribute("DescDbobId");
    Number srcdbobid=(Number)this.getAppAlertPrfView1().getCurrentRow().getAttribute("SrcDbobId");
    // The parent row gets the new DocId first; then the child rows that still carry oldDid and the
    // same alert key are moved to the new one.
    this.getAppAlertPrfView1().getCurrentRow().setAttribute("DocId",dId);
    if(this.getAppAlertTabJn().getRowCount()>0){ 
    RowQualifier rq = new RowQualifier(this.getAppAlertTabJn());
    // Filters in memory. String keys are quoted and numeric ones are not, e.g. oldDid 5 and alert
    // A1 give "DocId=5 and AlertId='A1' and ...".
    rq.setWhereClause("DocId="+oldDid+" and AlertId='"+alertid+"' and CldId='"+cldid+"' and OrgId='"+orgid+"' and SlocId="+slocid+" and DescDbobId="+descdbobid+" and" +
        " SrcDbobId="+srcdbobid);
    Row[] filteredRows = this.getAppAlertTabJn().getFilteredRows(rq);
    for(int i=0;i<filteredRows.length;i++){
    filteredRows[i].setAttribute("DocId",dId);
    }
    // Both child instances are re-executed so their row sets are rebuilt after the DocId change.
    this.getAppAlertTabJn().executeQuery();
    this.getAppAlertTabJn1().executeQuery(); 
    }  
    }
     }
     /*Function to generate Alert id*/
    public String generateAlertIdFncall()
    {
    String alertId=null;  
    // Throws NumberFormatException if the service location value is missing or not numeric. param1
    // is the four-letter text "null", not a SQL NULL.
    Integer sloc_id=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
    String cld_id=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
    String org_id=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
    String tbl_nm="APP$ALERT$PRF";
    String param1="null";
    String ho_orgid=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
          // The function runs only when the current alert has no AlertId; otherwise null is
          // returned, so an existing id is never regenerated. The arguments go in the order sloc,
          // cloud, head-office org, org, table name, param1.
          if(this.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertId")==null) {
        alertId = (String)this.callStoredFunction(java.sql.Types.VARCHAR,
                                                "FN_APP_GEN_ID(?,?,?,?,?,?)",

                                                new Object[] { sloc_id,cld_id,ho_orgid, org_id,tbl_nm,param1});
        }
        return alertId;
        }  
        
    /*User defined method for setting generated alert id into alert id field of AlertPrf table*/
    public void setAlertid()
    { String id=generateAlertIdFncall();
        // AlertId is checked again so that only a freshly generated id is written into an empty
        // field.
        if(id!=null && this.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertId")==null)
        {
     this.getAppAlertPrfView1().getCurrentRow().setAttribute("AlertId",id);
        }
        }    

    /*Method for calling function*/
    protected Object callStoredFunction(int sqlReturnType, 
          String stmt, 
          Object[] bindVars) 
      { 
               // Wraps the call in an anonymous PL/SQL block, "begin ? := FN(...);end;".
               // Placeholder 1 is the return value, so bind values start at index 2; three values
               // go to indexes 2, 3 and 4.
               CallableStatement st = null; 
               try { 
                       st = 
                             this.getDBTransaction().createCallableStatement("begin ? := " + stmt + ";" + 
                                                                             "end;", 
                                                                             0);
                                                                             
                st.registerOutParameter(1, sqlReturnType); 
                if (bindVars != null) { 
                    for (int z = 0; z < bindVars.length; z++) { 
                        st.setObject(z + 2, bindVars[z]); 
                    } 
                } 
                st.executeUpdate(); 
                // Returns the OUT value as its JDBC object; callers cast it to String because they
                // register VARCHAR.
                return st.getObject(1); 
            } catch (SQLException e) { 
                // SQL failures are rethrown as JboException; the statement is closed in finally on
                // both paths.
                throw new JboException(e); 
            } finally { 
                if (st != null) { 
                    try { 
                        st.close(); 
                    } catch (SQLException e) { 
                        // Purposely ignored, since we can't do anything about it 
                    } 
                } 
            } 
        } 
  
  /* Validator for checking duplicate entry of source and description column*/
    public String duplichildScolValidator(Number scolid,Number dcolid)
      {
        // Returns "Y" when another row of AppAlertTabJn1 has the same source and description
        // column pair, and "N" when either id is null or there is no match. The current row is
        // skipped because it can hold the values being checked.
        Row currentRow1 = getAppAlertTabJn1().getCurrentRow();
        if(scolid!=null && dcolid!=null){
        RowQualifier rq = new RowQualifier(this.getAppAlertTabJn1());
        rq.setWhereClause("DescDbobColId="+dcolid+" and SrcDbobColId="+scolid);
        Row[] filteredRows = this.getAppAlertTabJn1().getFilteredRows(rq);
        if(filteredRows.length>0){
         Number sourcecol=null;
         Number descol=null;
         for(Row r : filteredRows){
             if(!r.equals(currentRow1)){
                 if(r.getAttribute("SrcDbobColId")!=null && r.getAttribute("DescDbobColId")!=null){
                     sourcecol=(Number)r.getAttribute("SrcDbobColId");
                     descol = (Number)r.getAttribute("DescDbobColId");
                     // Confirms both ids with compareTo before reporting a duplicate.
                     if(sourcecol.compareTo(scolid)==0 && descol.compareTo(dcolid)==0){
                         return "Y";
                     }
                 }
             }
         }
        }
        }
        return "N";
      }
    
    /* Validator for checking duplicate entry of Join Sequence*/
    public String joinSeqValidator()
    {
        int frequency=0;
        List<String> list=new ArrayList<String>(); 
        ViewObjectImpl childVo= this.getAppAlertTabJn1();
        int totcount = childVo.getRowCount();
          // Sets the range size to the row count so that getAllRowsInRange returns every row, not
          // just one page. The view keeps this range size afterwards.
          childVo.setRangeSize(totcount); 
          
          Row[] allRowsInRange = childVo.getAllRowsInRange(); 
          for (Row r : allRowsInRange) 
          {
              if(r.getAttribute("JoinSeq")!=null){
                  list.add(r.getAttribute("JoinSeq").toString());
                  // Counts the values seen so far, comparing their string forms. For JoinSeq
                  // values 1, 2, 1 the third row gives a frequency of 2 and returns "Y"; null
                  // sequences are ignored.
                  frequency = Collections.frequency(list, r.getAttribute("JoinSeq").toString());
                  if(frequency>1){
                      return "Y";
                  }
              }
              
          }
          return "N";
        
        }
    /* Calls CHCK_ALERT_PRF for the selected Alert*/
    public String editBtnCheck()
    { 
        // Returns null when the alert has no AlertId. Note that CHCK_ALERT_PRF takes cloud, sloc,
        // org and alert, a different order from FN_APP_GEN_ID.
        String rslt=null;
        if(this.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertId") != null){
        String alrtId=this.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertId").toString();
        Integer sloc_id=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}"));
        String cld_id=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
        String org_id=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
        
        rslt = (String)this.callStoredFunction(java.sql.Types.VARCHAR, "CHCK_ALERT_PRF(?,?,?,?)",
                                                   
                                                    new Object[] {cld_id,sloc_id,org_id,alrtId});
        
        }
        return rslt;
        
    }
    /* User defined method for generating alert query*/
    public String genQueryAndresult()
    {   this.getDBTransaction().postChanges();
         String rslt=null;
        ViewObjectImpl alertPrfView1 = this.getAppAlertPrfView1(); 
        if(alertPrfView1.getCurrentRow()!=null && alertPrfView1.getCurrentRow().getAttribute("AlertId") != null && alertPrfView1.getCurrentRow().getAttribute("DocId") != null){
        Row currentRow = alertPrfView1.getCurrentRow();    
        String alrtId=currentRow.getAttribute("AlertId").toString();
        Number docId=( Number)currentRow.getAttribute("DocId");
        rslt = (String) this.callStoredFunction(java.sql.Types.VARCHAR,
                                                "FN_APP_GET_ALERT_QRY(?,?)",
                                                
                                                new Object[] { docId,alrtId});
        }
        return rslt;
        
    
    }
    /* User defined method for running the alert query and collecting the first two columns of its result*/
    public  ArrayList getqryRslt(String qry)
    {   ArrayList<QryRslt> rslt=new ArrayList<QryRslt>();
        // Runs the query text exactly as given and reads only columns 1 and 2, turning nulls into
        // "". A null qry gives an empty list. A result with fewer than two columns fails with an
        // SQLException, wrapped as JboException, and the statement is closed by
        // try-with-resources.
        if(qry!=null){
            try (java.sql.Statement statement=this.getDBTransaction().createStatement(0))
            {
            ResultSet rs=statement.executeQuery(qry);
            while (rs.next()) {
            String firstValue = "";
            String secondValue = "";
            if(rs.getObject(1)!=null){
             firstValue = rs.getObject(1).toString();
            }
            if(rs.getObject(2)!=null){
             secondValue = rs.getObject(2).toString();
            }
            QryRslt qryRslt = new QryRslt(firstValue, secondValue);
            rslt.add(qryRslt);
           
            }
            rs.close();
            }catch(SQLException e){
            throw new JboException(e);
            }
        }
        return rslt;
    }  
    /* Method for deleting an alert criteria with its child rows*/
    public void deleteAlertwithChild()
      {
        ViewObjectImpl alertPrfView1 = this.getAppAlertPrfView1();
        // Removes every child row through a separate iterator and then removes the parent alert
        // row. Nothing is committed here.
        RowSetIterator tabitr = this.getAppAlertTabJn1().createRowSetIterator(null); 
              while (tabitr.hasNext()) { 
                Row r = tabitr.next();
                    r.remove(); 
              } 
        tabitr.closeRowSetIterator();
        alertPrfView1.getCurrentRow().remove();
      } 
    /* Validator for checking duplicate entry of Alert name*/
    public String alertNmValid(String name)
    { int count=0;
        // Returns "Y" if any row other than the current one has the same name, ignoring case; a
        // null name gives "N". The current row is skipped by reference, and the view's range size
        // is widened as in joinSeqValidator.
        if(name!=null){
        ViewObjectImpl alertPrfView1 = this.getAppAlertPrfView1();
        int totcount = alertPrfView1 .getRowCount();
          alertPrfView1.setRangeSize(totcount); 
          Row[] allRowsInRange = alertPrfView1.getAllRowsInRange(); 
          for (Row r : allRowsInRange) {
              if(r!=alertPrfView1.getCurrentRow()){
                 if(r.getAttribute("AlertNm") != null){
                     String alertnm=r.getAttribute("AlertNm").toString();
                      if( name.equalsIgnoreCase(alertnm)){
                      count=1;
                  } 
                 
              }
          }
        }
        }
        if(count==1)
        return "Y";
        else return "N";
    }
    /* Method to delete a row from child table for an identified Alert*/
    public void deleteRowfrmTabJn()
    {
        // Assumes AppAlertTabJn1 has a current row; the removal stays pending until the
        // transaction is posted or committed.
        ViewObjectImpl alertTabJn1= this.getAppAlertTabJn1();
        alertTabJn1.getCurrentRow().remove(); 
    }

    public ViewObjectImpl getAppAlertTabJn1() {
        return (ViewObjectImpl)findViewObject("AppAlertTabJn1");
    }

    public ViewLinkImpl getAlertPrfToAlertTabJnVL1() {
        return (ViewLinkImpl)findViewLink("AlertPrfToAlertTabJnVL1");
    }

    /**
     * A separate instance from AppAlertTabJn1; setnewdocid filters this one and then re-executes
     * both.
     */
    public ViewObjectImpl getAppAlertTabJn() {
        return (ViewObjectImpl) findViewObject("AppAlertTabJn");
    }
}
