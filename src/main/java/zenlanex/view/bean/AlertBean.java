/*
 * Backing bean for an ADF Faces page that edits alert profile rows and their child join rows. It
 * holds the page's component bindings and mode string, and runs named operation bindings from the
 * current binding container: CreateInsert, Commit, Rollback and several custom checks. Add, save,
 * cancel and edit actions check required fields in a fixed order and post a FacesMessage for the
 * first empty one. They also move mode between "d" and "e". Validators call duplicate-check
 * operations and reject a value when they return "Y". A generated query can be shown in a text
 * field, and its result rows are loaded into a list that the page reads back through a getter.
 */
package zenlanex.view.bean;

import zenlanex.model.module.QryRslt;

import java.util.ArrayList;
import java.util.Objects;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.validator.ValidatorException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichColumn;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputComboboxListOfValues;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Listeners dereference the component fields without null checks, so the page must bind each
 * component through its setter before any listener that uses it runs.
 */
public class AlertBean {
    private RichInputComboboxListOfValues transDesDbobnmBinding;
    private RichInputText joinSeqBinding;
    /**
     * Starts as "d" and is exposed through getMode. Add, join, delete-row, failed checks and a
     * permitted edit set it to "e". A successful commit, cancel or refused edit set it back to
     * "d".
     */
    private String mode = "d";
    private RichSelectOneChoice parDesDbobColnmBinding;
    private RichInputText srcCollblBinding;
    private RichSelectOneChoice docIdBinding;
    private RichSelectOneChoice dcolIdBind;
    private RichSelectOneChoice scolIdBinding;
    private RichTable alertPrfTblBinding;
    private RichInputText querytextBinding;
    private RichColumn colBinding;
    /**
     * Holds the rows of the last query run. It starts empty, so getresulttoPopulate returns an
     * empty list until the disclosure listener stores a successful result.
     */
    ArrayList<QryRslt> al = new ArrayList<QryRslt>();
    private RichInputComboboxListOfValues transSrcdbobNmBinding;
    private RichShowDetailItem queryTabBinding;
    private RichSelectOneChoice parSrcDbobColNmBinding;
    private RichInputText alertIdBinding;
    private RichTable alertTabJnTblBinding;

    public AlertBean() {
    }

    /**
     * Resolves the binding container again on every call rather than caching it. Every operation
     * and iterator lookup in this bean goes through here.
     */
    public BindingContainer getBindings() {
        return BindingContext.getCurrent().getCurrentBindingsEntry();
    }

    /**
     * When the source object changes, the destination object choice is cleared and marked as a
     * partial target. The page then re-renders it empty, so a stale destination never stays paired
     * with the new source.
     */
    public void srcDbobnmVCL(ValueChangeEvent valueChangeEvent) {
        AdfFacesContext.getCurrentInstance().addPartialTarget(transDesDbobnmBinding);
        transDesDbobnmBinding.setValue(null);

    }

    public void setTransDesDbobnmBinding(RichInputComboboxListOfValues transDesDbobnmBinding) {
        this.transDesDbobnmBinding = transDesDbobnmBinding;
    }

    public RichInputComboboxListOfValues getTransDesDbobnmBinding() {
        return transDesDbobnmBinding;
    }

    /**
     * CreateInsert runs first so that a new row exists before setAlertid executes. Neither result
     * is checked, and mode switches to "e" unconditionally.
     */
    public void addAlertprfAL(ActionEvent actionEvent) {
        getBindings().getOperationBinding("CreateInsert").execute();
        OperationBinding binding =  getBindings().getOperationBinding("setAlertid");
        binding.execute();
        mode = "e";

    }

    public void descDbobNmVCL(ValueChangeEvent valueChangeEvent) {
    }

    /**
     * Checks the header fields in a fixed order: destination object, destination column, then
     * source column label. Only the first empty one gets a message, and processing stops there. If
     * all three are filled, the current join row, when there is one, must also have its source
     * column, destination column and join sequence before CreateInsert1 adds another row. Every
     * branch leaves mode at "e".
     */
    public void addClmToJoinAL(ActionEvent actionEvent) {
        if(transDesDbobnmBinding.getValue()==null)
        {
         FacesMessage message = new FacesMessage("Required filed can't be left blank!");
         message.setSeverity(FacesMessage.SEVERITY_ERROR);
         FacesContext fc = FacesContext.getCurrentInstance();
         fc.addMessage(transDesDbobnmBinding.getClientId(), message);
            mode = "e";
        }
        else  if(parDesDbobColnmBinding.getValue()==null)
        {
         FacesMessage message = new FacesMessage("Required filed can't be left blank!");
         message.setSeverity(FacesMessage.SEVERITY_ERROR);
         FacesContext fc = FacesContext.getCurrentInstance();
         fc.addMessage(parDesDbobColnmBinding.getClientId(), message);
            mode = "e";
        }
         else  if(srcCollblBinding.getValue()==null)
        {
         FacesMessage message = new FacesMessage("Required filed can't be left blank!");
         message.setSeverity(FacesMessage.SEVERITY_ERROR);
         FacesContext fc = FacesContext.getCurrentInstance();
         fc.addMessage(srcCollblBinding.getClientId(), message);
            mode = "e";
        }
        else{
            
            // A null current row means the join table has no rows yet. In that case the first join
            // row is created with no per-row checks.
            DCIteratorBinding tbjn = (DCIteratorBinding)getBindings().get("AppAlertTabJn1Iterator");
            if(tbjn.getCurrentRow()!=null)
            {
                // These row-level checks only test for null. A blank string in the join sequence
                // passes here, although the save action rejects it later.
                if(scolIdBinding.getValue() == null){
                    FacesMessage message = new FacesMessage("Required filed can't be left blank!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(scolIdBinding.getClientId(), message);
                    mode = "e";
                }
                else if(dcolIdBind.getValue() == null){
                    FacesMessage message = new FacesMessage("Required filed can't be left blank!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(dcolIdBind.getClientId(), message);
                    mode = "e";
                }
                else if(joinSeqBinding.getValue() == null){
                    FacesMessage message = new FacesMessage("Required filed can't be left blank!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(joinSeqBinding.getClientId(), message);
                    mode = "e";
                }
                else
                {
            OperationBinding op = getBindings().getOperationBinding("CreateInsert1");
            op.execute();
                    mode = "e";
                }
            }
            else
            {
                // Creates the first join row when the iterator has no current row.
                OperationBinding op = getBindings().getOperationBinding("CreateInsert1");
                op.execute();
                mode = "e";
            }
            
        }
    }

    public void setJoinSeqBinding(RichInputText joinSeqBinding) {
        this.joinSeqBinding = joinSeqBinding;
    }

    public RichInputText getJoinSeqBinding() {
        return joinSeqBinding;
    }

    /**
     * Chooses its checks by comparing the source and destination object values with
     * Objects.equals, so two nulls count as equal. Example: source "A" and destination "B" take
     * the join path, with seven field checks and a duplicate join-sequence check before Commit. If
     * both are "A", only four header fields are checked and Commit runs directly.
     */
    public void saveBtnActionListener(ActionEvent actionEvent) 
    {
        // All three operations are looked up up front. The join-sequence check runs only in the
        // path where source and destination differ.
        OperationBinding op1 = getBindings().getOperationBinding("joinSeqValidator");
        OperationBinding op2 = getBindings().getOperationBinding("genQueryAndresult");
        OperationBinding op = getBindings().getOperationBinding("Commit");
        // Different source and destination objects need the join columns and sequence as well
        if(!Objects.equals(transSrcdbobNmBinding.getValue(), transDesDbobnmBinding.getValue()))
        {
            if(parSrcDbobColNmBinding.getValue() == null)
            {
                FacesMessage message = new FacesMessage("This filed is mandatory!");
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(parSrcDbobColNmBinding.getClientId(), message);
                mode = "e";
            }
            else if(transDesDbobnmBinding.getValue() == null)
            {
                FacesMessage message = new FacesMessage("This filed is mandatory!");
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(transDesDbobnmBinding.getClientId(), message);
                mode = "e";
            }
            else if(parDesDbobColnmBinding.getValue() == null)
            {
                FacesMessage message = new FacesMessage("This filed is mandatory!");
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(parDesDbobColnmBinding.getClientId(), message);
                mode = "e";
            }
            else if(srcCollblBinding.getValue() == null)
            {
                FacesMessage message = new FacesMessage("This filed is mandatory!");
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(srcCollblBinding.getClientId(), message);
                mode = "e";
            }
            else if(scolIdBinding.getValue() == null  || scolIdBinding.getValue().toString().length() == 0)
            {
                FacesMessage message = new FacesMessage("This filed is mandatory!");
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(scolIdBinding.getClientId(), message);
                mode = "e";
            }
            else if(dcolIdBind.getValue() == null  || dcolIdBind.getValue().toString().length() == 0)
            {
                FacesMessage message = new FacesMessage("This filed is mandatory!");
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(dcolIdBind.getClientId(), message);
                mode = "e";
            }
            else if(joinSeqBinding.getValue() == null || joinSeqBinding.getValue().toString().length() ==0)
            {
                FacesMessage message = new FacesMessage("This filed is mandatory!");
                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(joinSeqBinding.getClientId(), message);
                mode = "e";
            }
            else{
                // A result of "Y", in any case, means the join sequence is already in use, and
                // nothing is committed.
                op1.execute();
                if (op1.getErrors().isEmpty() && op1.getResult() != null) 
                {
                    String rslt =  op1.getResult().toString();
                    if((rslt.equalsIgnoreCase("Y")))
                    {
                        FacesMessage message = new FacesMessage("Duplicate join sequence not allowed!");
                        message.setSeverity(FacesMessage.SEVERITY_ERROR);
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(joinSeqBinding.getClientId(), message);
                        mode = "e";
                    }
                    else{
                        if (!op2.getErrors().isEmpty()) 
                        {
                            FacesMessage message = new FacesMessage("Something went wrong, Contact ESS!!");
                            message.setSeverity(FacesMessage.SEVERITY_ERROR);
                            FacesContext fc = FacesContext.getCurrentInstance();
                            fc.addMessage(null, message);
                            System.out.println("Error------------" + op2.getErrors());
                            mode = "e";
                        }
                        else 
                        {

                            // On commit errors mode stays "e", so the user can correct and save
                            // again. Only a clean commit returns mode to "d".
                            op.execute();
                            if (!op.getErrors().isEmpty()) 
                            {
                                FacesMessage message = new FacesMessage("Something went wrong !Record not Saved!");
                                message.setSeverity(FacesMessage.SEVERITY_ERROR);
                                FacesContext fc = FacesContext.getCurrentInstance();
                                fc.addMessage(null, message);
                                mode = "e";
                            }
                            else 
                            {
                            FacesMessage message = new FacesMessage("Record Saved Successfully:)!");
                            message.setSeverity(FacesMessage.SEVERITY_INFO);
                            FacesContext fc = FacesContext.getCurrentInstance();
                            fc.addMessage(null, message);
                            mode = "d";
                            }
                        }
                    }
                }
                else
                {
                    FacesMessage message = new FacesMessage("Something went wrong !Record not Saved!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, message);
                    mode = "e";
                }
            }
        }
        
        else {
                // Same object on both sides: the join-row fields and the join-sequence check are
                // skipped, and only the four header fields must be non-null before Commit.
                if(parSrcDbobColNmBinding.getValue() == null)
                {
                    FacesMessage message = new FacesMessage("This filed is mandatory!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(parSrcDbobColNmBinding.getClientId(), message);
                    mode = "e";
                }
                else if(transDesDbobnmBinding.getValue() == null)
                {
                    FacesMessage message = new FacesMessage("This filed is mandatory!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(transDesDbobnmBinding.getClientId(), message);
                    mode = "e";
                }
                else if(parDesDbobColnmBinding.getValue() == null)
                {
                    FacesMessage message = new FacesMessage("This filed is mandatory!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(parDesDbobColnmBinding.getClientId(), message);
                    mode = "e";
                }
                else if(srcCollblBinding.getValue() == null)
                {
                    FacesMessage message = new FacesMessage("This filed is mandatory!");
                    message.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(srcCollblBinding.getClientId(), message);
                    mode = "e";
                }
                else{
                        op.execute();
                        if (!op.getErrors().isEmpty()) 
                        {
                            FacesMessage message = new FacesMessage("Something went wrong !Record not Saved!");
                            message.setSeverity(FacesMessage.SEVERITY_ERROR);
                            FacesContext fc = FacesContext.getCurrentInstance();
                            fc.addMessage(null, message);
                            mode = "e";
                        }
                        else 
                        {
                        FacesMessage message = new FacesMessage("Record Saved Successfully:)!");
                        message.setSeverity(FacesMessage.SEVERITY_INFO);
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null, message);
                        mode = "d";
                        }
                    }
            }

    }

    /**
     * Rollback discards uncommitted changes first. Execute and Execute1 then re-query their
     * collections, so the page shows the rolled-back database state rather than stale pending
     * rows.
     */
    public void cancelBtnActionListener(ActionEvent actionEvent) {
        getBindings().getOperationBinding("Rollback").execute();
        getBindings().getOperationBinding("Execute").execute();
        getBindings().getOperationBinding("Execute1").execute();
        mode = "d";
    }

    /**
     * Editing is allowed only when editBtnCheck returns "Y", in any case; any other value shows a
     * warning and sets mode to "d". If the operation reports errors or returns null, nothing
     * changes, and mode keeps its previous value.
     */
    public void editPrfActionListener(ActionEvent actionEvent) {
        OperationBinding op = getBindings().getOperationBinding("editBtnCheck");
        op.execute();
        if (op.getErrors().isEmpty() && op.getResult() != null) 
        {
            String rslt =  op.getResult().toString();
            if(rslt.equalsIgnoreCase("Y"))
                {
                mode = "e";
                }
                else {
                    FacesMessage message = new FacesMessage("This alert is used in some application, Can't edit this!!");
                    message.setSeverity(FacesMessage.SEVERITY_WARN);
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, message);
                        mode = "d";
                    }
                }
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setParDesDbobColnmBinding(RichSelectOneChoice parDesDbobColnmBinding) {
        this.parDesDbobColnmBinding = parDesDbobColnmBinding;
    }

    public RichSelectOneChoice getParDesDbobColnmBinding() {
        return parDesDbobColnmBinding;
    }

    public void setSrcCollblBinding(RichInputText srcCollblBinding) {
        this.srcCollblBinding = srcCollblBinding;
    }

    public RichInputText getSrcCollblBinding() {
        return srcCollblBinding;
    }

    /**
     * Passes the newly chosen id as "dId" and the previous one as "oldDid" to setnewdocid. For
     * example, changing from 5 to 7 sends oldDid=5 and dId=7, while a first choice sends only dId.
     * Clearing the choice to null runs nothing.
     */
    public void docIdVCL(ValueChangeEvent vcl) {
        // Both values are cast to oracle.jbo.domain.Number, so the choice list must deliver that
        // type or a ClassCastException is thrown.
        oracle.jbo.domain.Number oldid = (oracle.jbo.domain.Number)vcl.getOldValue();
        oracle.jbo.domain.Number id;
        if (vcl.getNewValue() != null) {
            id = (oracle.jbo.domain.Number)vcl.getNewValue();
            OperationBinding op = getBindings().getOperationBinding("setnewdocid");
            if (oldid != null)
                op.getParamsMap().put("oldDid", oldid);
            op.getParamsMap().put("dId", id);
            op.execute();
        }

    }

    public void setDocIdBinding(RichSelectOneChoice docIdBinding) {
        this.docIdBinding = docIdBinding;
    }

    public RichSelectOneChoice getDocIdBinding() {
        return docIdBinding;
    }

    public void docIdValidator(FacesContext facesContext, UIComponent uIComponent, Object object) {
    }

    /**
     * Runs only when both the submitted source column and the destination column's current value
     * are non-null. It sends both to duplichildScolValidator, and a "Y" result throws
     * ValidatorException, which keeps the submitted value from being applied. Operation errors or
     * a null result are only printed, and the value is accepted.
     */
    public void childScolValidator(FacesContext facesContext, UIComponent uIComponent, Object obj) {
        if((obj != null) && (dcolIdBind.getValue() != null ))
        {
                                       oracle.jbo.domain.Number scol = (oracle.jbo.domain.Number)obj;
                                       oracle.jbo.domain.Number dcol = (oracle.jbo.domain.Number)dcolIdBind.getValue();
                                       OperationBinding op = getBindings().getOperationBinding("duplichildScolValidator");
                                       op.getParamsMap().put("scolid",scol);
                                       op.getParamsMap().put("dcolid",dcol);
                                       op.execute();
                                       if (op.getErrors().isEmpty() && op.getResult() != null) 
                                       {
                                        String rslt =  op.getResult().toString();
                                        if((rslt.equalsIgnoreCase("Y")))
                                            {
                
                FacesMessage msg =
                              new FacesMessage(FacesMessage.SEVERITY_ERROR, "Duplicate Entry Not Allowed!!",
                                               null);
                                System.out.println("Duplci");
                                throw new ValidatorException(msg);
                
            }
            else{
                System.out.println("Not duplicate");
            }
        }
        else {
            System.out.println("Errors in method call-----" + op.getErrors());
        }
        }
    
}

    public void setDcolIdBind(RichSelectOneChoice dcolIdBind) {
        this.dcolIdBind = dcolIdBind;
    }

    public RichSelectOneChoice getDcolIdBind() {
        return dcolIdBind;
    }

    /**
     * Mirror of childScolValidator, triggered from the destination side. It calls the same
     * operation with the same two keys, so the same source/destination pair gets the same verdict
     * whichever field was edited.
     */
    public void childDcolValidator(FacesContext facesContext, UIComponent uIComponent, Object obj) {
        if((obj != null) && (scolIdBinding.getValue() != null ))
            {
        
            oracle.jbo.domain.Number dcol = (oracle.jbo.domain.Number)obj;
            oracle.jbo.domain.Number scol = (oracle.jbo.domain.Number)scolIdBinding.getValue();
        OperationBinding op = getBindings().getOperationBinding("duplichildScolValidator");
        op.getParamsMap().put("scolid",scol);
        op.getParamsMap().put("dcolid",dcol);
        op.execute();
            if (op.getErrors().isEmpty() && op.getResult() != null) 
            {
                String rslt =  op.getResult().toString();
                if((rslt.equalsIgnoreCase("Y")))
                    {

                    FacesMessage msg =
                                  new FacesMessage(FacesMessage.SEVERITY_ERROR, "Duplicate Entry Not Allowed!!",
                                                   null);
                                System.out.println("Duplci");
                    throw new ValidatorException(msg);
        
                    }
                else{
                        System.out.println("Not duplicate");
                }
            }
            else {
                System.out.println("Errors in method call-----" + op.getErrors());
            }
        }
    }

    public void setScolIdBinding(RichSelectOneChoice scolIdBinding) {
        this.scolIdBinding = scolIdBinding;
    }

    public RichSelectOneChoice getScolIdBinding() {
        return scolIdBinding;
    }

    public void joinSeqValidator(FacesContext facesContext, UIComponent uIComponent, Object obj) {
    }

    public void setAlertPrfTblBinding(RichTable alertPrfTblBinding) {
        this.alertPrfTblBinding = alertPrfTblBinding;
    }

    public RichTable getAlertPrfTblBinding() {
        return alertPrfTblBinding;
    }

    /**
     * On success the generated string is written into the query text component and the query tab
     * is disclosed. On failure the errors are only printed, and the text and tab stay as they
     * were.
     */
    public void genrateQueryAL(ActionEvent actionEvent) {
        OperationBinding op = getBindings().getOperationBinding("genQueryAndresult");
        op.execute();
        if (op.getErrors().isEmpty() && op.getResult() != null) 
        {
            String rslt =  op.getResult().toString();
            querytextBinding.setValue(rslt);
            queryTabBinding.setDisclosed(true);
        }
        else{
            System.out.println("Error in query gen--"+op.getErrors());
        }
    }

    public void setQuerytextBinding(RichInputText querytextBinding) {
        this.querytextBinding = querytextBinding;
    }

    public RichInputText getQuerytextBinding() {
        return querytextBinding;
    }

    /**
     * Returns the field itself, so the caller sees the list that the last successful fetch stored.
     */
    public ArrayList<QryRslt> getresulttoPopulate() {
   return al;
    }

    /**
     * The event's expanded state is not checked, so this runs on any disclosure event. It proceeds
     * only if the query text field has a value. The query string passed on is regenerated by
     * genQueryAndresult, not read from the text field, so edits typed into that field do not
     * affect the fetch.
     */
    public void getQryResultDisclosureListenr(DisclosureEvent disclosureEvent) {
        System.out.println("inside disclosure listener");
        if(querytextBinding.getValue() != null)
        {
                    OperationBinding gen = getBindings().getOperationBinding("genQueryAndresult");
                    gen.execute();
                    if (gen.getErrors().isEmpty() && gen.getResult() != null)
                    {
                    String query = gen.getResult().toString();
                    System.out.println("param query---"+query);
                    OperationBinding op = getBindings().getOperationBinding("getqryRslt");
                    op.getParamsMap().put("qry", query);
                    op.execute();
                    if (op.getErrors().isEmpty() && op.getResult() != null) 
                    {
                          // Unchecked cast: a result that is not an ArrayList throws
                          // ClassCastException. On any error or null result, al keeps its previous
                          // rows.
                          al = (ArrayList<QryRslt>)op.getResult();
                    }
                    }
        }
    }

    public void setColBinding(RichColumn colBinding) {
        this.colBinding = colBinding;
    }

    public RichColumn getColBinding() {
        return colBinding;
    }

    public void setAl(ArrayList al) {
        this.al = al;
    }

    public void setTransSrcdbobNmBinding(RichInputComboboxListOfValues transSrcdbobNmBinding) {
        this.transSrcdbobNmBinding = transSrcdbobNmBinding;
    }

    public RichInputComboboxListOfValues getTransSrcdbobNmBinding() {
        return transSrcdbobNmBinding;
    }

    public void setQueryTabBinding(RichShowDetailItem queryTabBinding) {
        this.queryTabBinding = queryTabBinding;
    }

    public RichShowDetailItem getQueryTabBinding() {
        return queryTabBinding;
    }

    /**
     * Picking a new source column clears the destination column choice and re-renders it. Clearing
     * the source column to null leaves the destination untouched.
     */
    public void srcColNameVCL(ValueChangeEvent valueChangeEvent) {
        if(valueChangeEvent.getNewValue() != null)
        {
        parDesDbobColnmBinding.setValue(null);
        AdfFacesContext.getCurrentInstance().addPartialTarget(parDesDbobColnmBinding);
        }
    }

    public void setParSrcDbobColNmBinding(RichSelectOneChoice parSrcDbobColNmBinding) {
        this.parSrcDbobColNmBinding = parSrcDbobColNmBinding;
    }

    public RichSelectOneChoice getParSrcDbobColNmBinding() {
        return parSrcDbobColNmBinding;
    }

    /**
     * The row is removed only in the model until the next Commit, so mode is set to "e" to keep
     * the page in the state where saving is possible.
     */
    public void deleteRowFrmTabJnAL(ActionEvent actionEvent) {
        getBindings().getOperationBinding("deleteRowfrmTabJn").execute();
        mode = "e";
    }

    /**
     * The info message tells the user that a save is still needed. Mode is not changed here, and
     * on operation errors no message is shown.
     */
    public void deleteAlertwithChildAL(ActionEvent actionEvent) 
    {
        OperationBinding op = getBindings().getOperationBinding("deleteAlertwithChild");
        op.execute();
        if (op.getErrors().isEmpty()) 
        {
            FacesMessage message = new FacesMessage("Alert Deleted Successfuly.Save to commit the changes.");
            message.setSeverity(FacesMessage.SEVERITY_INFO);
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, message);
        }
    }

    /**
     * Null values skip the check. Unlike the other checks, "Y" is compared case-sensitively, so
     * only an exact "Y" rejects the name. Operation errors or a null result let the value through.
     */
    public void alertNameValidator(FacesContext facesContext, UIComponent uIComponent, Object obj)
   {
        if(obj != null)
        {
            String msg = "Duplicate Alert Name Not Allowed!!";
               String nm = obj.toString();
               OperationBinding op = getBindings().getOperationBinding("alertNmValid");
               op.getParamsMap().put("name", nm);
               op.execute();
               if (op.getErrors().isEmpty() && op.getResult() != null) 
               {
                   String rslt =  op.getResult().toString();
                   System.out.println("name valid"+op.getResult());
                   if((rslt.equals("Y")))
                       {
                           throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, null));
                   }
               }
           }
    }

    public void setAlertIdBinding(RichInputText alertIdBinding) {
        this.alertIdBinding = alertIdBinding;
    }

    public RichInputText getAlertIdBinding() {
        return alertIdBinding;
    }

    public void setAlertTabJnTblBinding(RichTable alertTabJnTblBinding) {
        this.alertTabJnTblBinding = alertTabJnTblBinding;
    }

    public RichTable getAlertTabJnTblBinding() {
        return alertTabJnTblBinding;
    }

    /**
     * The selection is first applied through the collection model's makeCurrent, so the current
     * row follows the table. Only after that are the id, document, label and join table components
     * re-rendered, so they show the newly selected row.
     */
    public void prfTblSelectionListener(SelectionEvent selectionEvent) {
        invokeEL("#{bindings.AppAlertPrfView1.collectionModel.makeCurrent}", new Class[]{ SelectionEvent.class }, new Object[]{ selectionEvent });
                AdfFacesContext.getCurrentInstance().addPartialTarget(alertIdBinding);
                AdfFacesContext.getCurrentInstance().addPartialTarget(docIdBinding);
                AdfFacesContext.getCurrentInstance().addPartialTarget(srcCollblBinding);
                AdfFacesContext.getCurrentInstance().addPartialTarget(alertTabJnTblBinding);
    }
    /**
     * Shortcut for a method expression that takes no arguments.
     */
    public static Object invokeEL(String el) {
          return invokeEL(el, new Class[0], new Object[0]);
      }

    /**
     * Builds a method expression expecting an Object return and invokes it in the current
     * FacesContext, so it only works during a faces request. paramTypes and params must match in
     * count and order. For example, prfTblSelectionListener passes one SelectionEvent type
     * together with one event.
     */
    public static Object invokeEL(String el, Class[] paramTypes, Object[] params) {
          FacesContext facesContext = FacesContext.getCurrentInstance();
          ELContext elContext = facesContext.getELContext();
          ExpressionFactory expressionFactory =
          facesContext.getApplication().getExpressionFactory();
          MethodExpression exp =
          expressionFactory.createMethodExpression(elContext, el, Object.class, paramTypes);
          return exp.invoke(elContext, params);
      }
}
