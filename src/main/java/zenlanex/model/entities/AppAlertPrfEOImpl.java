package zenlanex.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

public class AppAlertPrfEOImpl extends EntityImpl {

    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. DO NOT MODIFY.
     */
    public enum AttributesEnum {
        SlocId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getSlocId(); }
            // The cast throws ClassCastException when a value that is not an Integer reaches
            // SlocId through the generic accessor path. The other put methods cast to their own
            // attribute types in the same way.
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setSlocId((Integer)value); }
        },
        CldId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getCldId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setCldId((String)value); }
        },
        OrgId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getOrgId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setOrgId((String)value); }
        },
        AlertId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getAlertId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setAlertId((String)value); }
        },
        AlertNm {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getAlertNm(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setAlertNm((String)value); }
        },
        DocId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getDocId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setDocId((Number)value); }
        },
        SrcDbobId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getSrcDbobId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setSrcDbobId((Number)value); }
        },
        SrcDbobColId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getSrcDbobColId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setSrcDbobColId((Number)value); }
        },
        SrcColLbl {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getSrcColLbl(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setSrcColLbl((String)value); }
        },
        DescDbobId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getDescDbobId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setDescDbobId((Number)value); }
        },
        DescDbobColId {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getDescDbobColId(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setDescDbobColId((Number)value); }
        },
        UsrIdCreate {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getUsrIdCreate(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setUsrIdCreate((Integer)value); }
        },
        UsrIdCreateDt {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getUsrIdCreateDt(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setUsrIdCreateDt((Timestamp)value); }
        },
        UsrIdMod {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getUsrIdMod(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setUsrIdMod((Integer)value); }
        },
        UsrIdModDt {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getUsrIdModDt(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setUsrIdModDt((Timestamp)value); }
        },
        AppAlert {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getAppAlert(); }
            // Link accessors have no typed setter, so put writes straight through the attribute
            // index.
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setAttributeInternal(index(), value);}
        },
        AppAlertTabJnEO {
            public Object get(AppAlertPrfEOImpl obj) { return obj.getAppAlertTabJnEO(); }
            public void put(AppAlertPrfEOImpl obj, Object value) { obj.setAttributeInternal(index(), value);}
        };
        private static AttributesEnum[] vals = null;
        private static int firstIndex = 0;
        
        public abstract Object get(AppAlertPrfEOImpl object);
        public abstract void put(AppAlertPrfEOImpl object, Object value);
        
        /**
         * The attribute index is firstIndex plus the constant's position in the enum. With
         * firstIndex 0, SlocId is 0, DocId is 5 and AppAlertTabJnEO is 16. Reordering or inserting
         * constants shifts every index after that point, which also shifts the
         * SLOCID..APPALERTTABJNEO constants below.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }
        
        public static int firstIndex() {
            return firstIndex;
        }
        
        /**
         * Returns one past the last index, e.g. 0 + 17 = 17. The accessor dispatch uses it as an
         * exclusive upper bound.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }
        
        /**
         * The values() array is cached lazily because values() builds a new copy on each call. The
         * null check is not synchronized, so two threads may each build an array; the copies are
         * equal, so either one works.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These constants are computed once when the class loads, from the enum order. Getters and
     * setters use them, so they must stay in step with AttributesEnum.
     */
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int ALERTID = AttributesEnum.AlertId.index();
    public static final int ALERTNM = AttributesEnum.AlertNm.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int SRCDBOBID = AttributesEnum.SrcDbobId.index();
    public static final int SRCDBOBCOLID = AttributesEnum.SrcDbobColId.index();
    public static final int SRCCOLLBL = AttributesEnum.SrcColLbl.index();
    public static final int DESCDBOBID = AttributesEnum.DescDbobId.index();
    public static final int DESCDBOBCOLID = AttributesEnum.DescDbobColId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int APPALERT = AttributesEnum.AppAlert.index();
    public static final int APPALERTTABJNEO = AttributesEnum.AppAlertTabJnEO.index();

    /**
     * This is the default constructor (do not remove).
     */
    public AppAlertPrfEOImpl() {
    }

    /**
     * Gets the definition object for this entity.
     * @return the correct EntityDefImpl.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looks up the entity definition by its full name. The string has to match the entity's
        // definition name exactly, or no definition is found.
        return EntityDefImpl.findDefObject("zenlanex.model.entities.AppAlertPrfEO");
    }


    /**
     * Gets the attribute value for SLOC_ID using the alias name SlocId.
     * @return the SLOC_ID
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }


    /**
     * Sets <code>value</code> as attribute value for SLOC_ID using the alias name SlocId.
     * @param value value to set the SLOC_ID
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }


    /**
     * Gets the attribute value for CLD_ID using the alias name CldId.
     * @return the CLD_ID
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }


    /**
     * Sets <code>value</code> as attribute value for CLD_ID using the alias name CldId.
     * @param value value to set the CLD_ID
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }


    /**
     * Gets the attribute value for ORG_ID using the alias name OrgId.
     * @return the ORG_ID
     */
    public String getOrgId() {
        return (String) getAttributeInternal(ORGID);
    }


    /**
     * Sets <code>value</code> as attribute value for ORG_ID using the alias name OrgId.
     * @param value value to set the ORG_ID
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }


    /**
     * Gets the attribute value for ALERT_ID using the alias name AlertId.
     * @return the ALERT_ID
     */
    public String getAlertId() {
        return (String) getAttributeInternal(ALERTID);
    }


    /**
     * Sets <code>value</code> as attribute value for ALERT_ID using the alias name AlertId.
     * @param value value to set the ALERT_ID
     */
    public void setAlertId(String value) {
        setAttributeInternal(ALERTID, value);
    }


    /**
     * Gets the attribute value for ALERT_NM using the alias name AlertNm.
     * @return the ALERT_NM
     */
    public String getAlertNm() {
        return (String) getAttributeInternal(ALERTNM);
    }


    /**
     * Sets <code>value</code> as attribute value for ALERT_NM using the alias name AlertNm.
     * @param value value to set the ALERT_NM
     */
    public void setAlertNm(String value) {
        setAttributeInternal(ALERTNM, value);
    }


    /**
     * Gets the attribute value for DOC_ID using the alias name DocId.
     * @return the DOC_ID
     */
    public Number getDocId() {
        return (Number) getAttributeInternal(DOCID);
    }


    /**
     * Sets <code>value</code> as attribute value for DOC_ID using the alias name DocId.
     * @param value value to set the DOC_ID
     */
    public void setDocId(Number value) {
        setAttributeInternal(DOCID, value);
    }


    /**
     * Gets the attribute value for SRC_DBOB_ID using the alias name SrcDbobId.
     * @return the SRC_DBOB_ID
     */
    public Number getSrcDbobId() {
        return (Number) getAttributeInternal(SRCDBOBID);
    }


    /**
     * Sets <code>value</code> as attribute value for SRC_DBOB_ID using the alias name SrcDbobId.
     * @param value value to set the SRC_DBOB_ID
     */
    public void setSrcDbobId(Number value) {
        setAttributeInternal(SRCDBOBID, value);
    }


    /**
     * Gets the attribute value for SRC_DBOB_COL_ID using the alias name SrcDbobColId.
     * @return the SRC_DBOB_COL_ID
     */
    public Number getSrcDbobColId() {
        return (Number) getAttributeInternal(SRCDBOBCOLID);
    }


    /**
     * Sets <code>value</code> as attribute value for SRC_DBOB_COL_ID using the alias name SrcDbobColId.
     * @param value value to set the SRC_DBOB_COL_ID
     */
    public void setSrcDbobColId(Number value) {
        setAttributeInternal(SRCDBOBCOLID, value);
    }


    /**
     * Gets the attribute value for SRC_COL_LBL using the alias name SrcColLbl.
     * @return the SRC_COL_LBL
     */
    public String getSrcColLbl() {
        return (String) getAttributeInternal(SRCCOLLBL);
    }


    /**
     * Sets <code>value</code> as attribute value for SRC_COL_LBL using the alias name SrcColLbl.
     * @param value value to set the SRC_COL_LBL
     */
    public void setSrcColLbl(String value) {
        setAttributeInternal(SRCCOLLBL, value);
    }


    /**
     * Gets the attribute value for DESC_DBOB_ID using the alias name DescDbobId.
     * @return the DESC_DBOB_ID
     */
    public Number getDescDbobId() {
        return (Number) getAttributeInternal(DESCDBOBID);
    }


    /**
     * Sets <code>value</code> as attribute value for DESC_DBOB_ID using the alias name DescDbobId.
     * @param value value to set the DESC_DBOB_ID
     */
    public void setDescDbobId(Number value) {
        setAttributeInternal(DESCDBOBID, value);
    }


    /**
     * Gets the attribute value for DESC_DBOB_COL_ID using the alias name DescDbobColId.
     * @return the DESC_DBOB_COL_ID
     */
    public Number getDescDbobColId() {
        return (Number) getAttributeInternal(DESCDBOBCOLID);
    }


    /**
     * Sets <code>value</code> as attribute value for DESC_DBOB_COL_ID using the alias name DescDbobColId.
     * @param value value to set the DESC_DBOB_COL_ID
     */
    public void setDescDbobColId(Number value) {
        setAttributeInternal(DESCDBOBCOLID, value);
    }


    /**
     * Gets the attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
     * @return the USR_ID_CREATE
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }


    /**
     * Sets <code>value</code> as attribute value for USR_ID_CREATE using the alias name UsrIdCreate.
     * @param value value to set the USR_ID_CREATE
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }


    /**
     * Gets the attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
     * @return the USR_ID_CREATE_DT
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }


    /**
     * Sets <code>value</code> as attribute value for USR_ID_CREATE_DT using the alias name UsrIdCreateDt.
     * @param value value to set the USR_ID_CREATE_DT
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }


    /**
     * Gets the attribute value for USR_ID_MOD using the alias name UsrIdMod.
     * @return the USR_ID_MOD
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }


    /**
     * Sets <code>value</code> as attribute value for USR_ID_MOD using the alias name UsrIdMod.
     * @param value value to set the USR_ID_MOD
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }


    /**
     * Gets the attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
     * @return the USR_ID_MOD_DT
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }


    /**
     * Sets <code>value</code> as attribute value for USR_ID_MOD_DT using the alias name UsrIdModDt.
     * @param value value to set the USR_ID_MOD_DT
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes inside [firstIndex, count) map to an enum constant by subtracting firstIndex.
        // Any other index falls through to the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Same range check as getAttrInvokeAccessor. The return keeps a handled index from being
        // set a second time by the superclass.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


    /**
     * @return the associated RowIterator using master-detail link AppAlert
     */
    public RowIterator getAppAlert() {
        // Returns the detail rows reached through the AppAlert master-detail link. The result is
        // the link's row iterator, not a stored column value.
        return (RowIterator) getAttributeInternal(APPALERT);
    }

    /**
     * @return the associated RowIterator using master-detail link AppAlertTabJnEO
     */
    public RowIterator getAppAlertTabJnEO() {
        return (RowIterator) getAttributeInternal(APPALERTTABJNEO);
    }

    /**
     * Returns the entity object's primary key as a Key object.
     *
     * @return the Key object that identifies the entity object.
     */
    public static Key createPrimaryKey(Integer slocId,
                                       String cldId,
                                       String orgId,
                                       String alertId,
                                       Number docId) {
        // The key values must be given in the order SlocId, CldId, OrgId, AlertId, DocId. Only
        // these five attributes form the key, so a lookup built with fewer values or a different
        // order will not match a row.
        return new Key(new Object[] { slocId, cldId, orgId, alertId, docId });
    }

    /**
     * Defaults the location, organisation and cloud ids from the page flow scope.
     * @param attributeList list of attribute values to initialize the row with
     */
    @Override
    protected void create(AttributeList attributeList) {
        // Runs before super.create so the page flow values are already in place; the attribute
        // list passed in is applied afterwards and can override them. Integer.parseInt throws
        // NumberFormatException when GLBL_APP_SERV_LOC does not hold an integer string, so
        // creating a row then fails.
        setSlocId(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}")));
        // OrgId and CldId are copied from the page flow scope as they are, with no conversion, so
        // they take the string form of whatever value the scope holds.
        setOrgId(resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}"));
        setCldId(resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"));
        super.create(attributeList);
    }

    /**
     * Remove Alert Profile
     */
    @Override
    public void remove() {
        // Only delegates to the superclass; removal has no extra behaviour.
        super.remove();
    }

    /**
     * Locks the row.
     */
    @Override
    public void lock() {
        super.lock();
    }

    /**
     * @param operation Operation 
     * @param e Transaction Event
     */
    @Override
    protected void doDML(int operation, TransactionEvent e) {
        // Only delegates; the framework's default DML runs for insert, update and delete.
        super.doDML(operation, e);
    } 
    
    /**
     * Evaluates an EL expression and returns its value as a string.
     */
    public String resolvEl(String data) {
        // This needs a live JSF request; outside one, FacesContext.getCurrentInstance() returns
        // null and the next line throws NullPointerException. Batch or service code that creates
        // this entity therefore cannot reach create() without a faces context.
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory = app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
            elFactory.createValueExpression(elContext, data, Object.class);
        // When the expression resolves to null, toString() throws NullPointerException, so every
        // page flow key read in create() must be set before a row is created. Any non-null value
        // is turned into text, e.g. an Integer 5 becomes "5".
        return valueExp.getValue(elContext).toString();
    } 
        
            
}
