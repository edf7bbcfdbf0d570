-- Schema of the alert setup module (PostgreSQL). Re-runnable; holds no data.

CREATE TABLE IF NOT EXISTS APP$ALERT$PRF (
    SLOC_ID          INTEGER      NOT NULL,
    CLD_ID           VARCHAR(20)  NOT NULL,
    ORG_ID           VARCHAR(20)  NOT NULL,
    ALERT_ID         VARCHAR(40)  NOT NULL,
    ALERT_NM         VARCHAR(200),
    DOC_ID           NUMERIC      NOT NULL,
    SRC_DBOB_ID      NUMERIC,
    SRC_DBOB_COL_ID  NUMERIC,
    SRC_COL_LBL      VARCHAR(200),
    DESC_DBOB_ID     NUMERIC,
    DESC_DBOB_COL_ID NUMERIC,
    USR_ID_CREATE    INTEGER,
    USR_ID_CREATE_DT TIMESTAMP,
    USR_ID_MOD       INTEGER,
    USR_ID_MOD_DT    TIMESTAMP,
    PRIMARY KEY (SLOC_ID, CLD_ID, ORG_ID, ALERT_ID, DOC_ID)
);

-- Join rows of an alert (source column = destination column, in JOIN_SEQ order).
CREATE TABLE IF NOT EXISTS APP$ALERT$TAB$JN (
    SLOC_ID          INTEGER,
    CLD_ID           VARCHAR(20),
    ORG_ID           VARCHAR(20),
    ALERT_ID         VARCHAR(40),
    DOC_ID           NUMERIC,
    SRC_DBOB_ID      NUMERIC,
    SRC_DBOB_COL_ID  NUMERIC,
    DESC_DBOB_ID     NUMERIC,
    DESC_DBOB_COL_ID NUMERIC,
    JOIN_SEQ         INTEGER
);

-- Data dictionary: database objects and their columns.
CREATE TABLE IF NOT EXISTS APP$DD$DBOB (
    DBOB_ID NUMERIC PRIMARY KEY,
    DBOB_NM VARCHAR(128) NOT NULL
);

CREATE TABLE IF NOT EXISTS APP$DD$DBOB$COL (
    DBOB_COL_ID      NUMERIC PRIMARY KEY,
    DBOB_COL_NM      VARCHAR(128) NOT NULL,
    DBOB_ID          NUMERIC NOT NULL REFERENCES APP$DD$DBOB,
    DBOB_COL_DESC    VARCHAR(200),
    DBOB_COL_DT      VARCHAR(30),
    DBOB_COL_DT_LEN  INTEGER,
    DBOB_COL_DT_PRC  INTEGER,
    DBOB_COL_ENT_ID  NUMERIC,
    USR_ID_CREATE    INTEGER,
    USR_ID_CREATE_DT TIMESTAMP,
    USR_ID_MOD       INTEGER,
    USR_ID_MOD_DT    TIMESTAMP
);

-- Documents.
CREATE TABLE IF NOT EXISTS APP$GL$BL$DOC (
    DOC_ID NUMERIC PRIMARY KEY,
    DOC_NM VARCHAR(200) NOT NULL
);

-- Alerts of applications that use a profile.
CREATE TABLE IF NOT EXISTS APP$ALERT (
    SLOC_ID  INTEGER,
    CLD_ID   VARCHAR(20),
    ORG_ID   VARCHAR(20),
    ALERT_ID VARCHAR(40),
    APP_ID   VARCHAR(40)
);

-- Ids of FN_APP_GEN_ID: a sequence is neither locked by a caller nor rolled back with it.
CREATE SEQUENCE IF NOT EXISTS APP$GEN$ID$SEQ;

-- Next id of a table, unique within its cloud, location and organisation; an id that is not saved leaves a gap.
CREATE OR REPLACE FUNCTION FN_APP_GEN_ID(p_sloc_id INTEGER, p_cld_id VARCHAR, p_ho_org_id VARCHAR,
                                         p_org_id VARCHAR, p_tbl_nm VARCHAR, p_param1 VARCHAR)
RETURNS VARCHAR LANGUAGE plpgsql AS $$
BEGIN
    RETURN nextval('APP$GEN$ID$SEQ')::VARCHAR;
END;
$$;

-- 'Y' when no application alert uses the profile, else 'N'.
CREATE OR REPLACE FUNCTION CHCK_ALERT_PRF(p_cld_id VARCHAR, p_sloc_id INTEGER, p_org_id VARCHAR, p_alert_id VARCHAR)
RETURNS VARCHAR LANGUAGE plpgsql AS $$
BEGIN
    IF EXISTS (SELECT 1 FROM APP$ALERT a
               WHERE a.CLD_ID = p_cld_id AND a.SLOC_ID = p_sloc_id
                 AND a.ORG_ID = p_org_id AND a.ALERT_ID = p_alert_id) THEN
        RETURN 'N';
    END IF;
    RETURN 'Y';
END;
$$;

-- SELECT text reading the alert's source column and destination (description) column.
CREATE OR REPLACE FUNCTION FN_APP_GET_ALERT_QRY(p_doc_id NUMERIC, p_alert_id VARCHAR)
RETURNS VARCHAR LANGUAGE plpgsql AS $$
DECLARE
    v_prf     APP$ALERT$PRF%ROWTYPE;
    v_src_obj VARCHAR;
    v_src_col VARCHAR;
    v_dsc_obj VARCHAR;
    v_dsc_col VARCHAR;
    v_on      VARCHAR;
BEGIN
    SELECT * INTO v_prf FROM APP$ALERT$PRF
     WHERE DOC_ID = p_doc_id AND ALERT_ID = p_alert_id
     LIMIT 1;
    IF NOT FOUND THEN
        RETURN NULL;
    END IF;

    SELECT DBOB_NM INTO v_src_obj FROM APP$DD$DBOB WHERE DBOB_ID = v_prf.SRC_DBOB_ID;
    SELECT DBOB_NM INTO v_dsc_obj FROM APP$DD$DBOB WHERE DBOB_ID = v_prf.DESC_DBOB_ID;
    SELECT DBOB_COL_NM INTO v_src_col FROM APP$DD$DBOB$COL WHERE DBOB_COL_ID = v_prf.SRC_DBOB_COL_ID;
    SELECT DBOB_COL_NM INTO v_dsc_col FROM APP$DD$DBOB$COL WHERE DBOB_COL_ID = v_prf.DESC_DBOB_COL_ID;

    IF v_prf.SRC_DBOB_ID = v_prf.DESC_DBOB_ID THEN
        RETURN format('SELECT s.%I, s.%I FROM %I s', v_src_col, v_dsc_col, v_src_obj);
    END IF;

    SELECT string_agg(format('s.%I = d.%I', sc.DBOB_COL_NM, dc.DBOB_COL_NM), ' AND ' ORDER BY j.JOIN_SEQ)
      INTO v_on
      FROM APP$ALERT$TAB$JN j
      JOIN APP$DD$DBOB$COL sc ON sc.DBOB_COL_ID = j.SRC_DBOB_COL_ID
      JOIN APP$DD$DBOB$COL dc ON dc.DBOB_COL_ID = j.DESC_DBOB_COL_ID
     WHERE j.ALERT_ID = p_alert_id AND j.DOC_ID = p_doc_id;

    RETURN format('SELECT s.%I, d.%I FROM %I s JOIN %I d ON %s',
                  v_src_col, v_dsc_col, v_src_obj, v_dsc_obj, coalesce(v_on, 'true'));
END;
$$;
