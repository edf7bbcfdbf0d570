package zenlanex.model.views;

import oracle.jbo.RowSet;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row for AppAlertTabJnVO, backed by a single entity at position 0. Every typed getter and
 * setter goes through an attribute index taken from AttributesEnum, so the enum order must match
 * the attribute order of the view definition.
 */
public class AppAlertTabJnVORowImpl extends ViewRowImpl
{   
    /**
     * Position of the AppAlertTabJnEO entity among this row's entity usages. It is the only usage,
     * so it is 0.
     */
    public static final int ENTITY_APPALERTTABJNEO= 0;

    /**
     * This is the default constructor.
     */
    public AppAlertTabJnVORowImpl() {
    }
    
    public EntityImpl getAppAlertTabJnEO() {
        // The cast to EntityImpl holds for any entity this row returns. A more specific entity
        // class would need a narrower cast here.
        return (EntityImpl) getEntity(ENTITY_APPALERTTABJNEO);
    }
    
    /**
     * Gets the attribute value for ALERT_ID, using the alias name AlertId.
     * @return the ALERT_ID
     */
    public String getAlertId() {
        // The cast assumes the attribute at ALERTID holds a String or null. Any other type throws
        // ClassCastException here, not at the point where the value was stored.
        return (String) getAttributeInternal(ALERTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ALERT_ID.
     * @param value value to set the ALERT_ID
     */
    public void setAlertId(String value) {
        setAttributeInternal(ALERTID, value);
    }

    /**
     * Gets the attribute value for CLD_ID, using the alias name CldId.
     * @return the CLD_ID
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for CLD_ID.
     * @param value value to set the CLD_ID
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for DESC_DBOB_COL_ID, using the alias name DescDbobColId.
     * @return the DESC_DBOB_COL_ID
     */
    public oracle.jbo.domain.Number getDescDbobColId() {
        // The value is an oracle.jbo.domain.Number, not a java.lang.Number subtype that callers
        // can unbox.
        return (oracle.jbo.domain.Number) getAttributeInternal(DESCDBOBCOLID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DESC_DBOB_COL_ID.
     * @param value value to set the DESC_DBOB_COL_ID
     */
    public void setDescDbobColId(oracle.jbo.domain.Number value) {
        setAttributeInternal(DESCDBOBCOLID, value);
    }

    /**
     * Gets the attribute value for DESC_DBOB_ID, using the alias name DescDbobId.
     * @return the DESC_DBOB_ID
     */
    public oracle.jbo.domain.Number getDescDbobId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(DESCDBOBID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DESC_DBOB_ID.
     * @param value value to set the DESC_DBOB_ID
     */
    public void setDescDbobId(oracle.jbo.domain.Number value) {
        setAttributeInternal(DESCDBOBID, value);
    }

    /**
     * Gets the attribute value for DOC_ID, using the alias name DocId.
     * @return the DOC_ID
     */
    public oracle.jbo.domain.Number getDocId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DOC_ID.
     * @param value value to set the DOC_ID
     */
    public void setDocId(oracle.jbo.domain.Number value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for JOIN_SEQ, using the alias name JoinSeq.
     * @return the JOIN_SEQ
     */
    public Integer getJoinSeq() {
        // JoinSeq is mapped to Integer while the other ids use oracle.jbo.domain.Number. Callers
        // must not assume one numeric type across the ids.
        return (Integer) getAttributeInternal(JOINSEQ);
    }

    /**
     * Sets <code>value</code> as the attribute value for JOIN_SEQ.
     * @param value value to set the JOIN_SEQ
     */
    public void setJoinSeq(Integer value) {
        setAttributeInternal(JOINSEQ, value);
    }

    /**
     * Gets the attribute value for ORG_ID, using the alias name OrgId.
     * @return the ORG_ID
     */
    public String getOrgId() {
        return (String) getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ORG_ID.
     * @param value value to set the ORG_ID
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for SLOC_ID, using the alias name SlocId.
     * @return the SLOC_ID
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SLOC_ID.
     * @param value value to set the SLOC_ID
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for SRC_DBOB_COL_ID, using the alias name SrcDbobColId.
     * @return the SRC_DBOB_COL_ID
     */
    public oracle.jbo.domain.Number getSrcDbobColId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(SRCDBOBCOLID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SRC_DBOB_COL_ID.
     * @param value value to set the SRC_DBOB_COL_ID
     */
    public void setSrcDbobColId(oracle.jbo.domain.Number value) {
        setAttributeInternal(SRCDBOBCOLID, value);
    }

    /**
     * Gets the attribute value for SRC_DBOB_ID, using the alias name SrcDbobId.
     * @return the SRC_DBOB_ID
     */
    public oracle.jbo.domain.Number getSrcDbobId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(SRCDBOBID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SRC_DBOB_ID.
     * @param value value to set the SRC_DBOB_ID
     */
    public void setSrcDbobId(oracle.jbo.domain.Number value) {
        setAttributeInternal(SRCDBOBID, value);
    }

    /**
     * Gets the view accessor <code>RowSet</code> AppDdDbobColViewVO1.
     */
    public RowSet getAppDdDbobColViewVO1() {
        // A view accessor is read through the same attribute slot machinery as a column, at index
        // APPDDDBOBCOLVIEWVO1. It returns a RowSet rather than a scalar value.
        return (RowSet) getAttributeInternal(APPDDDBOBCOLVIEWVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> AppDdDbobColViewVO2.
     */
    public RowSet getAppDdDbobColViewVO2() {
        // The second accessor over the same view object. It has its own index,
        // APPDDDBOBCOLVIEWVO2, so the two row sets are kept apart.
        return (RowSet) getAttributeInternal(APPDDDBOBCOLVIEWVO2);
    }

    /**
     * Manages Attribute values by their enum ordinal, which is its create order.
     */
    public enum AttributesEnum {
                              /**
                               * Constant order is the contract. The ordinal plus firstIndex gives
                               * the attribute index: AlertId is 0, SrcDbobId is 9,
                               * AppDdDbobColViewVO1 is 10, and AppDdDbobColViewVO2 is 11.
                               * Inserting or reordering constants shifts every later index.
                               */
                              AlertId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getAlertId();
        }

        // The cast makes a wrongly typed value fail with ClassCastException before anything is
        // stored.
        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setAlertId((String)value);
        }
    }
    ,
                              CldId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getCldId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setCldId((String)value);
        }
    }
    ,
                              DescDbobColId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getDescDbobColId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setDescDbobColId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              DescDbobId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getDescDbobId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setDescDbobId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              DocId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getDocId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setDocId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              JoinSeq {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getJoinSeq();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setJoinSeq((Integer)value);
        }
    }
    ,
                              OrgId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getOrgId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setOrgId((String)value);
        }
    }
    ,
                              SlocId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getSlocId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setSlocId((Integer)value);
        }
    }
    ,
                              SrcDbobColId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getSrcDbobColId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setSrcDbobColId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              SrcDbobId {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getSrcDbobId();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setSrcDbobId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              AppDdDbobColViewVO1 {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getAppDdDbobColViewVO1();
        }

        // No typed setter exists for a view accessor, so the value is written straight into the
        // slot at this constant's index.
        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setAttributeInternal(AttributesEnum.AppDdDbobColViewVO1.index(), value);
        }
    }
    ,
                              AppDdDbobColViewVO2 {
        public Object get(AppAlertTabJnVORowImpl obj) {
            return obj.getAppDdDbobColViewVO2();
        }

        public void put(AppAlertTabJnVORowImpl obj, Object value) {
            obj.setAttributeInternal(AttributesEnum.AppDdDbobColViewVO2.index(), value);
        }
    }
    ;
        /**
         * The values() array is cached on first use, so that dispatch by index does not clone the
         * array on every attribute access.
         */
        private static AttributesEnum[] vals = null;
        /**
         * This is 0 because the view row has no inherited attributes ahead of these. Every index
         * and count below is offset by it.
         */
        private static int firstIndex = 0;

        /**
         * Returns the variable representing the index of the attribute.
         */
        public int index() {
            // Example: with firstIndex 0, CldId (ordinal 1) maps to index 1.
            return firstIndex() + ordinal();
        }

        /**
         * Returns the absolute index of the attribute.
         */
        public static int firstIndex() {
            return firstIndex;
        }
        
        public abstract Object get(AppAlertTabJnVORowImpl object);
        public abstract void put(AppAlertTabJnVORowImpl object, Object value);
        /**
         * Returns the number of attributes.
         */
        public static int count() {
            // One past the last index. With firstIndex 0 and 12 constants this returns 12, so the
            // valid indices are 0 to 11.
            return firstIndex() + staticValues().length;
        }
        /**
         * Returns the static array containing the enum values.
         */
        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

        /**
         * These constants are computed when the class is initialised, from the enum order. They
         * are not literal numbers, so they follow any reordering of the enum.
         */
        public static final int ALERTID = AttributesEnum.AlertId.index();
    
    public static final int CLDID = AttributesEnum.CldId.index();
    
    public static final int DESCDBOBCOLID = AttributesEnum.DescDbobColId.index();
    
    public static final int DESCDBOBID = AttributesEnum.DescDbobId.index();
    
    public static final int DOCID = AttributesEnum.DocId.index();
    
    public static final int JOINSEQ = AttributesEnum.JoinSeq.index();
    
    public static final int ORGID = AttributesEnum.OrgId.index();
    
    public static final int SLOCID = AttributesEnum.SlocId.index();
    
    public static final int SRCDBOBCOLID = AttributesEnum.SrcDbobColId.index();
    
    public static final int SRCDBOBID = AttributesEnum.SrcDbobId.index();
    
    public static final int APPDDDBOBCOLVIEWVO1 = AttributesEnum.AppDdDbobColViewVO1.index();
    
    public static final int APPDDDBOBCOLVIEWVO2 = AttributesEnum.AppDdDbobColViewVO2.index();
    
    /**
     * @param index Index of the attribute whose value is required
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Indices from firstIndex up to, but not including, count are handled by the enum.
        // Anything outside that range goes to the framework's default accessor.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
           // The index is rebased by firstIndex to get the array position. For example, index 5
           // selects JoinSeq.
           return AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index Index of the attribute to set
     * @param value to the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // The range check is the same as in the getter, so reads and writes always dispatch the
        // same set of indices.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // This return stops the superclass from also handling an index that was just written
            // here.
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
