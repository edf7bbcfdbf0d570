/*
 * Runs the zenlanexAM application module against a PostgreSQL database that fixture() refills
 * before every test. openModule() puts cloud C1, location 1 and organisation O1 into the request's
 * pageFlowScope, creates a root module and calls setInitialvar(). After that, the alert view lists
 * only that organisation's alerts. Tests drive the module through its view objects and methods,
 * commit through its DBTransaction and read the tables back with query(). releaseLocks() rolls
 * back whatever a test left, and sql(), query() and fixture() are static so AlertPageIT can reuse
 * them.
 */
package zenlanex.model.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewObjectImpl;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zenlanex.model.module.client.zenlanexAMClient;
import zenlanex.model.views.AppAlertTabJnVORowImpl;

/** The application module's jobs against the database, with the page flow inputs of a faces request. */
public class zenlanexAMImplTest extends AbstractJsfTestCase {
    /**
     * Shared by sql() and query(), and through them by AlertPageIT, so both suites read and write
     * the same database.
     */
    static final String URL = "jdbc:postgresql://127.0.0.1:55432/zenlanex";
    private zenlanexAMImpl am;

    /**
     * Runs the statements in order on one fresh connection with JDBC's default auto-commit, so
     * each one is committed on its own. A failing statement stops the rest and keeps those already
     * run.
     */
    public static void sql(String... statements) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "zenlanex", "zenlanex"); Statement st = c.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }

    /**
     * Joins the first column of every row with commas, in the order the SQL returns them. For
     * example, rows A2 and A3 give "A2,A3", and no rows give "", which tests use to assert a table
     * is empty.
     */
    public static String query(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection(URL, "zenlanex", "zenlanex"); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery(sql)) {
            List<String> rows = new ArrayList<String>();
            while (rs.next()) {
                rows.add(rs.getString(1));
            }
            return String.join(",", rows);
        }
    }

    /** Two alerts of cloud C1, location 1, organisation O1 (A1 joins t_city to t_country), one of O2. */
    public static void fixture() throws Exception {
        // Sample tables are created only when missing, and every fixture table is emptied before
        // the inserts, so each test starts from these rows whatever earlier runs committed. A1's
        // one join row pairs column 102 with 202 at sequence 1. The APP$ALERT row marks A2 as used
        // by an application.
        sql("CREATE TABLE IF NOT EXISTS t_country (country_cd VARCHAR(2), country_nm VARCHAR(40))",
            "CREATE TABLE IF NOT EXISTS t_city (city_nm VARCHAR(40), country_cd VARCHAR(2))",
            "DELETE FROM t_country", "DELETE FROM t_city", "DELETE FROM APP$ALERT$PRF", "DELETE FROM APP$ALERT$TAB$JN",
            "DELETE FROM APP$ALERT", "DELETE FROM APP$DD$DBOB$COL", "DELETE FROM APP$DD$DBOB", "DELETE FROM APP$GL$BL$DOC",
            "INSERT INTO t_country VALUES ('FR','France'), ('IN','India')",
            "INSERT INTO t_city VALUES ('Lyon','FR'), ('Pune','IN'), ('Delhi','IN')",
            "INSERT INTO APP$GL$BL$DOC VALUES (10,'Sales order'), (11,'Invoice')",
            "INSERT INTO APP$DD$DBOB VALUES (1,'t_city'), (2,'t_country')",
            "INSERT INTO APP$DD$DBOB$COL (DBOB_COL_ID, DBOB_COL_NM, DBOB_ID) VALUES (101,'city_nm',1), (102,'country_cd',1),"
            + " (201,'country_nm',2), (202,'country_cd',2)",
            "INSERT INTO APP$ALERT$PRF (SLOC_ID, CLD_ID, ORG_ID, ALERT_ID, ALERT_NM, DOC_ID, SRC_DBOB_ID, SRC_DBOB_COL_ID,"
            + " SRC_COL_LBL, DESC_DBOB_ID, DESC_DBOB_COL_ID) VALUES (1,'C1','O1','A1','Low stock',10,1,101,'City',2,201),"
            + " (1,'C1','O1','A2','Overdue',10,1,101,'City',1,102), (1,'C1','O2','A3','Other org',10,1,101,'City',1,102)",
            "INSERT INTO APP$ALERT$TAB$JN VALUES (1,'C1','O1','A1',10,1,102,2,202,1)",
            "INSERT INTO APP$ALERT VALUES (1,'C1','O1','A2','APP7')");
    }

    /**
     * Location goes in as the string "1", yet the new-alert test expects SlocId to equal Integer
     * 1.
     */
    static void pageFlow(Map<String, Object> requestMap) {
        Map<String, Object> pageFlowScope = new HashMap<String, Object>();
        pageFlowScope.put("GLBL_APP_CLD_ID", "C1");
        pageFlowScope.put("GLBL_APP_SERV_LOC", "1");
        pageFlowScope.put("GLBL_APP_USR_ORG", "O1");
        pageFlowScope.put("GLBL_HO_ORG_ID", "O1");
        requestMap.put("pageFlowScope", pageFlowScope);
    }

    /**
     * The page-flow ids and the fixture rows are in place before the module is created from the
     * zenlanexAMLocal configuration, so setInitialvar() and the first queries see them.
     */
    @Before
    public void openModule() throws Exception {
        pageFlow(externalContext.getRequestMap());
        fixture();
        am = (zenlanexAMImpl) Configuration.createRootApplicationModule("zenlanex.model.module.zenlanexAM", "zenlanexAMLocal");
        am.setInitialvar();
    }

    /**
     * Discards posted and unposted changes of this module's transaction, so row locks it holds
     * cannot hold up the next test's fixture deletes.
     */
    @After
    public void releaseLocks() {
        am.getDBTransaction().rollback();
    }

    /**
     * Takes the first fetched row whose AlertNm matches and makes it current, since the module
     * methods under test act on the current alert. A name with no match throws
     * ArrayIndexOutOfBoundsException.
     */
    private Row alert(String name) {
        Row r = am.getAppAlertPrfView1().getFilteredRows("AlertNm", name)[0];
        am.getAppAlertPrfView1().setCurrentRow(r);
        return r;
    }

    /** The Add button's calls: a new current alert row that takes a generated id. */
    private static Row newAlert(zenlanexAMImpl module) {
        ViewObjectImpl prf = module.getAppAlertPrfView1();
        Row r = prf.createRow();
        prf.insertRow(r);
        prf.setCurrentRow(r);
        // Called after the row is inserted and made current; the tests then read the generated
        // AlertId from r itself.
        module.setAlertid();
        return r;
    }

    /**
     * Adds a row to the join view of the current alert and makes it current. Passing nulls leaves
     * a blank row whose column lists can then be filtered.
     */
    private Row addJoinRow(Object scol, Object dcol, Integer seq) {
        ViewObjectImpl jn = am.getAppAlertTabJn1();
        Row r = jn.createRow();
        jn.insertRow(r);
        jn.setCurrentRow(r);
        r.setAttribute("SrcDbobColId", scol);
        r.setAttribute("DescDbobColId", dcol);
        r.setAttribute("JoinSeq", seq);
        return r;
    }

    /**
     * The fixture has three alerts, but only the two of O1 appear, Low stock before Overdue.
     */
    @Test
    public void listsTheAlertsOfTheGivenCloudLocationAndOrganisationOnly() {
        Row[] rows = am.getAppAlertPrfView1().getAllRowsInRange();
        assertEquals(2, rows.length);
        assertEquals("Low stock", rows[0].getAttribute("AlertNm"));
        assertEquals("Overdue", rows[1].getAttribute("AlertNm"));
    }

    /**
     * A1's object names come from its ids 1 and 2 through the dictionary. Choosing Overdue
     * re-filters the join view to its zero rows.
     */
    @Test
    public void showsTheChosenAlertWithObjectNamesAndJoinRows() {
        Row a1 = alert("Low stock");
        assertEquals("t_city", a1.getAttribute("TransSrcDbobNm"));
        assertEquals("t_country", a1.getAttribute("TransDescDbobnm"));
        assertEquals(1, am.getAppAlertTabJn1().getRowCount());
        alert("Overdue");
        assertEquals(0, am.getAppAlertTabJn1().getRowCount());
    }

    /**
     * Both rows are created in one transaction before any commit, so the second id must differ
     * from the first without a save. Ordering ALERT_ID as integers must reproduce creation order.
     * DOC_ID 11 with O1 matches no fixture row.
     */
    @Test
    public void newAlertTakesThePageFlowIdsAndAGeneratedIdThatIsSaved() throws Exception {
        List<String> ids = new ArrayList<String>();
        for (int i = 1; i <= 2; i++) {
            Row r = newAlert(am);
            ids.add((String) r.getAttribute("AlertId"));
            assertEquals(1, r.getAttribute("SlocId"));
            assertEquals("O1", r.getAttribute("OrgId"));
            assertEquals("C1", r.getAttribute("CldId"));
            r.setAttribute("AlertNm", "New " + i);
            r.setAttribute("DocId", new Number(11));
        }
        am.getDBTransaction().commit();
        assertEquals(String.join(",", ids), query("SELECT ALERT_ID FROM APP$ALERT$PRF WHERE DOC_ID = 11 AND ORG_ID = 'O1'"
                                                  + " ORDER BY ALERT_ID::INTEGER"));
    }

    @Test
    public void aSecondSessionGetsAnotherAlertIdAtOnceWhileTheFirstHasNotSaved() throws Exception {
        // The first module holds an unsaved new alert while a second root module, with its own
        // transaction, asks for an id.
        Row mine = newAlert(am);
        zenlanexAMImpl other = (zenlanexAMImpl) Configuration.createRootApplicationModule("zenlanex.model.module.zenlanexAM",
                                                                                          "zenlanexAMLocal");
        try (Statement st = other.getDBTransaction().createStatement(0)) {
            // With a five-second statement timeout, an id request that waits on the first module's
            // lock fails with an error instead of hanging the test.
            st.execute("SET statement_timeout = 5000");
            other.setInitialvar();
            Row theirs = newAlert(other);
            assertNotNull(theirs.getAttribute("AlertId"));
            assertNotEquals(mine.getAttribute("AlertId"), theirs.getAttribute("AlertId"));
        } finally {
            // Only am is rolled back by releaseLocks(), so the second module is rolled back here.
            other.getDBTransaction().rollback();
        }
    }

    /**
     * Y means the name is free ignoring case. The current alert's own name in lower case is
     * refused, and so is Other org, an alert of organisation O2.
     */
    @Test
    public void alertNamesAreUniqueInAnyLetterCase() {
        alert("Low stock");
        assertEquals("Y", am.alertNmValid("OVERDUE"));
        assertEquals("N", am.alertNmValid("low stock"));
        assertEquals("N", am.alertNmValid("Other org"));
    }

    /**
     * setnewdocid(new, old) moves A1 and its fetched join row to document 11 at once. The join row
     * added afterwards is also committed with 11. Moving back from 11 to 10 then finds both join
     * rows and writes 10 to all three.
     */
    @Test
    public void newDocumentMovesTheAlertAndItsJoinRowsAlsoOnesAddedSince() throws Exception {
        Row a1 = alert("Low stock");
        am.setnewdocid(new Number(11), new Number(10));
        assertEquals(new Number(11), a1.getAttribute("DocId"));
        assertEquals(new Number(11), am.getAppAlertTabJn1().getCurrentRow().getAttribute("DocId"));
        addJoinRow(new Number(101), new Number(201), 2);
        am.getDBTransaction().commit();
        assertEquals("11:1,11:2", query("SELECT DOC_ID || ':' || JOIN_SEQ FROM APP$ALERT$TAB$JN ORDER BY JOIN_SEQ"));
        am.setnewdocid(new Number(10), new Number(11));
        assertEquals(2, am.getAppAlertTabJn1().getRowCount());
        am.getDBTransaction().commit();
        assertEquals("10", query("SELECT DOC_ID FROM APP$ALERT$PRF WHERE ALERT_ID = 'A1'"));
        assertEquals("10:1,10:2", query("SELECT DOC_ID || ':' || JOIN_SEQ FROM APP$ALERT$TAB$JN ORDER BY JOIN_SEQ"));
    }

    /**
     * Setting the description object's name sets its id (t_country is 2), and the description
     * column list switches to t_country's columns while the source list stays on t_city's. The
     * getfiltered methods fill a new join row's two column lists by object name.
     */
    @Test
    public void objectNamesSetTheirIdsAndColumnListsHoldThatObjectsColumns() {
        Row a2 = alert("Overdue");
        a2.setAttribute("TransDescDbobnm", "t_country");
        assertEquals(new Number(2), a2.getAttribute("DescDbobId"));
        assertEquals("country_cd,country_nm", names((RowSet) a2.getAttribute("AppDdDbobColViewVO1")));
        assertEquals("city_nm,country_cd", names((RowSet) a2.getAttribute("AppDdDbobColView1")));
        AppAlertTabJnVORowImpl jn = (AppAlertTabJnVORowImpl) addJoinRow(null, null, null);
        am.getfilteredSrcColnm("t_city");
        am.getfilteredDescColnm("t_country");
        assertEquals("city_nm,country_cd", names(jn.getAppDdDbobColViewVO1()));
        assertEquals("country_cd,country_nm", names(jn.getAppDdDbobColViewVO2()));
    }

    /**
     * Comma-joins DbobColNm over the row set's current range, in its order.
     */
    private static String names(RowSet rs) {
        List<String> names = new ArrayList<String>();
        for (Row r : rs.getAllRowsInRange()) {
            names.add((String) r.getAttribute("DbobColNm"));
        }
        return String.join(",", names);
    }

    /**
     * These two validators return Y on a clash. 102/202 matches A1's fixture row and gives Y.
     * 101/201 matches only the current row itself and gives N, and 102/201 matches nothing. Both
     * rows at sequence 1 give Y; moving the new row to 2 gives N.
     */
    @Test
    public void joinColumnPairsAndSequencesAreUnique() {
        alert("Low stock");
        addJoinRow(new Number(101), new Number(201), 1);
        assertEquals("Y", am.duplichildScolValidator(new Number(102), new Number(202)));
        assertEquals("N", am.duplichildScolValidator(new Number(101), new Number(201)));
        assertEquals("N", am.duplichildScolValidator(new Number(102), new Number(201)));
        assertEquals("Y", am.joinSeqValidator());
        am.getAppAlertTabJn1().getCurrentRow().setAttribute("JoinSeq", 2);
        assertEquals("N", am.joinSeqValidator());
    }

    /**
     * A1's single join row is the current one, so deleting it leaves none, and the commit removes
     * it from the table.
     */
    @Test
    public void deletedJoinRowIsGoneAfterCommit() throws Exception {
        alert("Low stock");
        am.deleteRowfrmTabJn();
        assertEquals(0, am.getAppAlertTabJn1().getRowCount());
        am.getDBTransaction().commit();
        assertEquals("", query("SELECT ALERT_ID FROM APP$ALERT$TAB$JN"));
    }

    /**
     * A1 has no APP$ALERT row, so editBtnCheck is Y; A2 is listed there, so it is N.
     */
    @Test
    public void onlyAnAlertNoApplicationUsesMayBeEdited() {
        alert("Low stock");
        assertEquals("Y", am.editBtnCheck());
        alert("Overdue");
        assertEquals("N", am.editBtnCheck());
    }

    /**
     * Deleting A1 also removes its join row and makes Overdue current. After the commit A2 and A3,
     * the alert of O2, remain.
     */
    @Test
    public void deletedAlertGoesWithItsJoinRows() throws Exception {
        alert("Low stock");
        am.deleteAlertwithChild();
        assertEquals("Overdue", am.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertNm"));
        am.getDBTransaction().commit();
        assertEquals("A2,A3", query("SELECT ALERT_ID FROM APP$ALERT$PRF ORDER BY 1"));
        assertEquals("", query("SELECT ALERT_ID FROM APP$ALERT$TAB$JN"));
    }

    @Test
    public void generatedQueryJoinsInSequenceOrderAndGivesItsFirstTwoColumns() throws Exception {
        alert("Low stock");
        // Sequence 0 sorts before the fixture row's 1, so this pair (city_nm = country_nm) leads
        // the ON clause even though it was added last.
        addJoinRow(new Number(101), new Number(201), 0);
        String qry = am.genQueryAndresult();
        assertEquals("SELECT s.city_nm, d.country_nm FROM t_city s JOIN t_country d ON s.city_nm = d.country_nm"
                     + " AND s.country_cd = d.country_cd", qry);
        am.getAppAlertTabJn1().getCurrentRow().remove();
        // With only the country_cd join left, each of the three cities matches one country, giving
        // three rows.
        List<QryRslt> rows = am.getqryRslt(am.genQueryAndresult());
        assertEquals(3, rows.size());
        assertEquals("Lyon", rows.get(0).getFirstValue());
        assertEquals("France", rows.get(0).getSecondValue());
        alert("Overdue").setAttribute("AlertNm", "Renamed");
        // Overdue's source and description columns are both on t_city, so the query reads that one
        // table under alias s with no JOIN.
        assertEquals("SELECT s.city_nm, s.country_cd FROM t_city s", am.genQueryAndresult());
        try {
            // A column the table lacks makes the query fail as a JboException. The commit after it
            // still saves the rename, so the transaction stays usable.
            am.getqryRslt("SELECT city_nm, population FROM t_city");
            fail();
        } catch (JboException expected) {
        }
        am.getDBTransaction().commit();
        assertEquals("Renamed", query("SELECT ALERT_NM FROM APP$ALERT$PRF WHERE ALERT_ID = 'A2'"));
    }

    @Test
    public void rollbackDiscardsPostedAndUnpostedChanges() throws Exception {
        // The rename is posted to the database and a new row is created but not inserted; the
        // rollback discards both. Re-executing the view shows two alerts again with A1 current
        // under its old name.
        Row a1 = alert("Low stock");
        a1.setAttribute("AlertNm", "Renamed");
        am.getDBTransaction().postChanges();
        am.getAppAlertPrfView1().createRow();
        am.getDBTransaction().rollback();
        am.getAppAlertPrfView1().executeQuery();
        assertEquals(2, am.getAppAlertPrfView1().getRowCount());
        assertEquals("Low stock", am.getAppAlertPrfView1().getCurrentRow().getAttribute("AlertNm"));
        assertEquals("Low stock,Other org,Overdue", query("SELECT ALERT_NM FROM APP$ALERT$PRF ORDER BY 1"));
    }

    @Test
    public void clientCallsReachTheModule() {
        // The same calls go through the client interface of a zenlanexAMRemote module. With no
        // alert picked, A1 is current: editBtnCheck is Y and the query is A1's fixture join. The
        // one-argument joinSeqValidator is expected to raise JboException.
        zenlanexAMClient client = (zenlanexAMClient) Configuration.createRootApplicationModule("zenlanex.model.module.zenlanexAM",
                                                                                              "zenlanexAMRemote");
        client.setInitialvar();
        assertEquals("Y", client.alertNmValid("overdue"));
        assertEquals("Y", client.editBtnCheck());
        assertEquals("SELECT s.city_nm, d.country_nm FROM t_city s JOIN t_country d ON s.country_cd = d.country_cd",
                     client.genQueryAndresult());
        assertEquals(3, client.getqryRslt(client.genQueryAndresult()).size());
        try {
            client.joinSeqValidator(1);
            fail();
        } catch (JboException expected) {
        }
    }
}
