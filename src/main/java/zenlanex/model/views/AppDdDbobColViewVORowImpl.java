package zenlanex.model.views;

import oracle.jbo.domain.RowID;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row for AppDdDbobColViewVO over the AppDdDbobCol entity. It has thirteen attributes, with
 * indices 0 to 12 in AttributesEnum order.
 */
public class AppDdDbobColViewVORowImpl extends ViewRowImpl
{   
    /**
     * Position of the AppDdDbobCol entity usage. It is the only one, so it is 0.
     */
    public static final int ENTITY_APPDDDBOBCOL= 0;

    /**
     * This is the default constructor.
     */
    public AppDdDbobColViewVORowImpl() {
    }
    
    /**
     * Gets AppDdDbobCol entity object.
     * @return the AppDdDbobCol
     */
    public EntityImpl getAppDdDbobCol() {
        // This returns the underlying entity. Changes made through it affect the same data this
        // row's attributes read.
        return (EntityImpl) getEntity(ENTITY_APPDDDBOBCOL);
    }

    /**
     * Gets the attribute value for DBOB_COL_ID, using the alias name DbobColId.
     * @return the DBOB_COL_ID
     */
    public oracle.jbo.domain.Number getDbobColId() {
        // The cast expects oracle.jbo.domain.Number. A value of any other type in this slot throws
        // ClassCastException.
        return (oracle.jbo.domain.Number) getAttributeInternal(DBOBCOLID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_COL_ID.
     * @param value value to set the DBOB_COL_ID
     */
    public void setDbobColId(oracle.jbo.domain.Number value) {
        setAttributeInternal(DBOBCOLID, value);
    }

    /**
     * Gets the attribute value for DBOB_COL_NM, using the alias name DbobColNm.
     * @return the DBOB_COL_NM
     */
    public String getDbobColNm() {
        return (String) getAttributeInternal(DBOBCOLNM);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_COL_NM.
     * @param value value to set the DBOB_COL_NM
     */
    public void setDbobColNm(String value) {
        setAttributeInternal(DBOBCOLNM, value);
    }

    /**
     * Gets the attribute value for DBOB_ID, using the alias name DbobId.
     * @return the DBOB_ID
     */
    public oracle.jbo.domain.Number getDbobId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(DBOBID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_ID.
     * @param value value to set the DBOB_ID
     */
    public void setDbobId(oracle.jbo.domain.Number value) {
        setAttributeInternal(DBOBID, value);
    }

    /**
     * Gets the attribute value for DBOB_COL_DESC, using the alias name DbobColDesc.
     * @return the DBOB_COL_DESC
     */
    public String getDbobColDesc() {
        return (String) getAttributeInternal(DBOBCOLDESC);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_COL_DESC.
     * @param value value to set the DBOB_COL_DESC
     */
    public void setDbobColDesc(String value) {
        setAttributeInternal(DBOBCOLDESC, value);
    }

    /**
     * Gets the attribute value for DBOB_COL_DT, using the alias name DbobColDt.
     * @return the DBOB_COL_DT
     */
    public String getDbobColDt() {
        // The column is named with Dt but is typed as String, unlike the creation and modification
        // columns, which are Timestamp. Callers must not treat it as a date.
        return (String) getAttributeInternal(DBOBCOLDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_COL_DT.
     * @param value value to set the DBOB_COL_DT
     */
    public void setDbobColDt(String value) {
        setAttributeInternal(DBOBCOLDT, value);
    }

    /**
     * Gets the attribute value for DBOB_COL_DT_LEN, using the alias name DbobColDtLen.
     * @return the DBOB_COL_DT_LEN
     */
    public Integer getDbobColDtLen() {
        // The length and precision are Integer and may be null. Unboxing them without a check
        // throws NullPointerException.
        return (Integer) getAttributeInternal(DBOBCOLDTLEN);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_COL_DT_LEN.
     * @param value value to set the DBOB_COL_DT_LEN
     */
    public void setDbobColDtLen(Integer value) {
        setAttributeInternal(DBOBCOLDTLEN, value);
    }

    /**
     * Gets the attribute value for DBOB_COL_DT_PRC, using the alias name DbobColDtPrc.
     * @return the DBOB_COL_DT_PRC
     */
    public Integer getDbobColDtPrc() {
        return (Integer) getAttributeInternal(DBOBCOLDTPRC);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_COL_DT_PRC.
     * @param value value to set the DBOB_COL_DT_PRC
     */
    public void setDbobColDtPrc(Integer value) {
        setAttributeInternal(DBOBCOLDTPRC, value);
    }

    /**
     * Gets the attribute value for DBOB_COL_ENT_ID, using the alias name DbobColEntId.
     * @return the DBOB_COL_ENT_ID
     */
    public oracle.jbo.domain.Number getDbobColEntId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(DBOBCOLENTID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DBOB_COL_ENT_ID.
     * @param value value to set the DBOB_COL_ENT_ID
     */
    public void setDbobColEntId(oracle.jbo.domain.Number value) {
        setAttributeInternal(DBOBCOLENTID, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE, using the alias name UsrIdCreate.
     * @return the USR_ID_CREATE
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_CREATE.
     * @param value value to set the USR_ID_CREATE
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for USR_ID_CREATE_DT, using the alias name UsrIdCreateDt.
     * @return the USR_ID_CREATE_DT
     */
    public Timestamp getUsrIdCreateDt() {
        // The type is oracle.jbo.domain.Timestamp, not java.sql.Timestamp. Casting to the JDBC
        // class here would fail.
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_CREATE_DT.
     * @param value value to set the USR_ID_CREATE_DT
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD, using the alias name UsrIdMod.
     * @return the USR_ID_MOD
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_MOD.
     * @param value value to set the USR_ID_MOD
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for USR_ID_MOD_DT, using the alias name UsrIdModDt.
     * @return the USR_ID_MOD_DT
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for USR_ID_MOD_DT.
     * @param value value to set the USR_ID_MOD_DT
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for ROWID, using the alias name Rowid.
     * @return the ROWID
     */
    public RowID getRowid() {
        // Rowid is the last attribute, at index 12. Its value is a RowID domain object rather than
        // a string.
        return (RowID) getAttributeInternal(ROWID);
    }

    /**
     * Sets <code>value</code> as the attribute value for ROWID.
     * @param value value to set the ROWID
     */
    public void setRowid(RowID value) {
        setAttributeInternal(ROWID, value);
    }

    /**
     * Manages Attribute values by their enum ordinal, which is its create order.
     */
    public enum AttributesEnum {
                              /**
                               * The constant order fixes the attribute indices. For example,
                               * DbobColId is 0, DbobColEntId is 7, UsrIdCreate is 8 and Rowid is
                               * 12. Moving a constant changes the value of every constant that
                               * follows it.
                               */
                              DbobColId {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobColId();
        }

        // The cast runs before the value is stored, so a value of the wrong type is rejected here
        // with ClassCastException.
        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobColId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              DbobColNm {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobColNm();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobColNm((String)value);
        }
    }
    ,
                              DbobId {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobId();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              DbobColDesc {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobColDesc();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobColDesc((String)value);
        }
    }
    ,
                              DbobColDt {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobColDt();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobColDt((String)value);
        }
    }
    ,
                              DbobColDtLen {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobColDtLen();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobColDtLen((Integer)value);
        }
    }
    ,
                              DbobColDtPrc {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobColDtPrc();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobColDtPrc((Integer)value);
        }
    }
    ,
                              DbobColEntId {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getDbobColEntId();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setDbobColEntId((oracle.jbo.domain.Number)value);
        }
    }
    ,
                              UsrIdCreate {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getUsrIdCreate();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setUsrIdCreate((Integer)value);
        }
    }
    ,
                              UsrIdCreateDt {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getUsrIdCreateDt();
        }

        // The value must already be an oracle.jbo.domain.Timestamp. A java.util.Date or
        // java.sql.Timestamp is not converted and fails the cast.
        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setUsrIdCreateDt((Timestamp)value);
        }
    }
    ,
                              UsrIdMod {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getUsrIdMod();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setUsrIdMod((Integer)value);
        }
    }
    ,
                              UsrIdModDt {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getUsrIdModDt();
        }

        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setUsrIdModDt((Timestamp)value);
        }
    }
    ,
                              Rowid {
        public Object get(AppDdDbobColViewVORowImpl obj) {
            return obj.getRowid();
        }

        // The value is cast to RowID, so only a RowID domain value or null can be stored through
        // this path.
        public void put(AppDdDbobColViewVORowImpl obj, Object value) {
            obj.setRowid((RowID)value);
        }
    }
    ;
        /**
         * The values() array is cached on first use, to avoid a fresh array clone on each indexed
         * dispatch.
         */
        private static AttributesEnum[] vals = null;
        /**
         * This is 0 because no inherited attributes come before these. All indices and the count
         * are shifted by this amount.
         */
        private static int firstIndex = 0;

        /**
         * Returns the variable representing the index of the attribute.
         */
        public int index() {
            // Example: DbobColDt has ordinal 4, so with firstIndex 0 its index is 4.
            return firstIndex() + ordinal();
        }

        /**
         * Returns the absolute index of the attribute.
         */
        public static int firstIndex() {
            return firstIndex;
        }
        
        public abstract Object get(AppDdDbobColViewVORowImpl object);
        public abstract void put(AppDdDbobColViewVORowImpl object, Object value);
        /**
         * Returns the number of attributes.
         */
        public static int count() {
            // With firstIndex 0 and 13 constants this gives 13, so the valid indices run from 0 to
            // 12.
            return firstIndex() + staticValues().length;
        }
        /**
         * Returns the static array containing the enum values.
         */
        public static AttributesEnum[] staticValues() {
            // Once cached, the array is shared by every caller. Writing into it would change
            // dispatch for every row of this class.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

        /**
         * Each constant is derived from the enum when the class loads. It stays equal to the
         * ordinal only while firstIndex is 0.
         */
        public static final int DBOBCOLID = AttributesEnum.DbobColId.index();
    
    public static final int DBOBCOLNM = AttributesEnum.DbobColNm.index();
    
    public static final int DBOBID = AttributesEnum.DbobId.index();
    
    public static final int DBOBCOLDESC = AttributesEnum.DbobColDesc.index();
    
    public static final int DBOBCOLDT = AttributesEnum.DbobColDt.index();
    
    public static final int DBOBCOLDTLEN = AttributesEnum.DbobColDtLen.index();
    
    public static final int DBOBCOLDTPRC = AttributesEnum.DbobColDtPrc.index();
    
    public static final int DBOBCOLENTID = AttributesEnum.DbobColEntId.index();
    
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    
    public static final int ROWID = AttributesEnum.Rowid.index();
    
    /**
     * @param index Index of the attribute whose value is required
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Only indices within this enum's range are routed to the typed accessors. Any other index
        // falls through to the framework.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
           // The array position is the index minus firstIndex. For example, index 10 selects
           // UsrIdMod.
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
        // This uses the same bounds as the getter, so every index readable here is also writable
        // here.
        if ((index >= AttributesEnum.firstIndex()) && (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index - AttributesEnum.firstIndex()].put(this, value);
            // Returning early prevents a second write through the superclass for the same index.
            return;
        }
        // This is reached only for indices outside 0 to 12, where the framework applies its own
        // handling.
        super.setAttrInvokeAccessor(index, value, attrDef);
    }
}
