/*
 * Drives the alert page of a running server over HTTP and reads each full-page reply with regular
 * expressions. load() keeps the last reply and its form action. post() rebuilds the form from that
 * reply and sends it back, so each step acts on the page the previous step returned. click(),
 * choose() and pick() are posts with different source and event values, while shown(), options(),
 * says() and editable() only read the kept page. Each test starts from a freshly refilled fixture
 * and a GET carrying the page-flow ids, and ends by pressing Cancel.
 */
package zenlanex.view.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zenlanex.model.module.zenlanexAMImplTest.query;
import static zenlanex.model.module.zenlanexAMImplTest.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import zenlanex.model.module.zenlanexAMImplTest;

/**
 * The alert page's jobs, driven over HTTP as a browser posts the Trinidad form (full page replies), on
 * the rows of zenlanexAMImplTest.fixture(): Low stock (A1, t_city to t_country, one join row) and
 * Overdue (A2, used by an application).
 */
public class AlertPageIT {
    /**
     * Port comes from the it.port system property, 8089 when unset.
     */
    private static final String BASE = "http://localhost:" + System.getProperty("it.port", "8089");
    /** A source column label longer than its database column: Commit fails. */
    private static final String TOO_LONG = String.format("%0201d", 0);
    /**
     * Both are set by load() and read by post(), so a page must be loaded before any post.
     */
    private String page;
    private String action;

    /**
     * The \A delimiter makes the whole stream one token. The first form's action is unescaped
     * because attribute values arrive HTML-escaped, and a reply without a form fails here on null.
     */
    private void load(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            page = s.next();
        }
        action = unescape(find("<form[^>]*action=\"([^\"]*)\""));
    }

    /**
     * Returns group 1 of the first match in page, or null; DOTALL lets .*? span line breaks.
     */
    private String find(String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(page);
        return m.find() ? m.group(1) : null;
    }

    /**
     * &amp; is replaced last so that &amp;lt; becomes &lt; rather than <.
     */
    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static String attr(String tag, String name) {
        // Needs whitespace before the name and whitespace or the appended > after it. A bare
        // attribute gives "": attr(" type=\"radio\" checked", "checked") returns "", and a missing
        // one returns null.
        Matcher m = Pattern.compile("\\s" + name + "(?:=\"([^\"]*)\")?[\\s>]").matcher(tag + ">");
        return m.find() ? (m.group(1) == null ? "" : unescape(m.group(1))) : null;
    }

    /** Posts what a browser posts: the enabled inputs and choices as shown, then the given name/value pairs. */
    private void post(String source, String event, String... fields) throws Exception {
        // Insertion-ordered: a later put for the same name replaces the value in its place, so the
        // caller's fields override what the page showed.
        Map<String, String> form = new LinkedHashMap<String, String>();
        // Group 3 holds a select's options up to its closing tag, and is null for an input.
        Matcher m = Pattern.compile("<(input|select)\\b([^>]*)>(?:(.*?)</select>)?", Pattern.DOTALL).matcher(page);
        while (m.find()) {
            String tag = m.group(2);
            // Nameless controls, disabled controls and unchecked radios are not posted.
            if (attr(tag, "name") == null || attr(tag, "disabled") != null ||
                ("radio".equals(attr(tag, "type")) && attr(tag, "checked") == null)) {
                continue;
            }
            // Only digit-string option values match, and a select with no selected option posts an
            // empty value.
            Matcher selected = Pattern.compile("<option value=\"(\\d*)\" selected").matcher(m.group(3) == null ? "" : m.group(3));
            // A missing value attribute becomes String.valueOf(null), "null", which the replace
            // turns into an empty value.
            form.put(attr(tag, "name"), m.group(1).equals("select") ? (selected.find() ? selected.group(1) : "")
                     : String.valueOf(attr(tag, "value")).replace("null", ""));
        }
        // source names the firing component and event its kind: empty for a button, autosub for a
        // choice or table selection.
        form.put("source", source);
        form.put("event", event);
        for (int i = 0; i < fields.length; i += 2) {
            // Fields are name/value pairs. For a select the value is an option label, replaced by
            // that option's digit value found in the page; otherwise it is sent as given. For
            // example, ("docId", "Invoice") posts Invoice's option value.
            String index = find("<select id=\"" + fields[i] + "\".*?<option value=\"(\\d+)\"[^>]*>" + fields[i + 1] + "</option>");
            form.put(fields[i], index != null ? index : fields[i + 1]);
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // substring(1) drops the & that starts the body.
            out.write(body.substring(1).getBytes("UTF-8"));
        }
        load(c);
    }

    private void click(String button, String... fields) throws Exception {
        post(button, "", fields);
    }

    /**
     * Sets the choice by its label and fires it as autosubmit, so the server reacts before the
     * next step.
     */
    private void choose(String choice, String label) throws Exception {
        post(choice, "autosub", choice, label);
    }

    private void pick(String table, int row) throws Exception {
        // Rows are zero-based: row 0 is Low stock and row 1 is Overdue.
        post(table, "autosub", table + ":selected", String.valueOf(row));
    }

    /** Text of the element with that id, or the label of a choice's selected option. */
    private String shown(String id) {
        // Tries a select first, giving the selected option's label, which is empty for the blank
        // option. Otherwise it returns the text of the element with that id up to its first child
        // tag.
        String option = find("<select id=\"" + id + "\"[^>]*>.*?<option value=\"\\d*\" selected>([^<]*)<");
        return unescape(option != null ? option : find("id=\"" + Pattern.quote(id) + "\"[^>]*>([^<]*)<"));
    }

    private String options(String choice) {
        // Drops the blank option and turns each other option into its label plus a comma, so
        // t_city's columns give "city_nm,country_cd,".
        return find("<select id=\"" + choice + "\"[^>]*>(.*?)</select>").replaceAll("<option value=\"\"></option>", "")
            .replaceAll("<option[^>]*>([^<]*)</option>", "$1,");
    }

    private boolean says(String message) {
        // Searches the unescaped page, so a match may be a message or an element id; the tests use
        // ids to show that a row is absent.
        return unescape(page).contains(message);
    }

    private boolean editable(String id) {
        // Looks at the start tag of the first element with that id; no disabled attribute means
        // editable.
        return attr(find("(<[a-z]+ id=\"" + id + "\"[^>]*)>"), "disabled") == null;
    }

    @Before
    public void open() throws Exception {
        // Refills the tables before the first GET so the page queries the fixture rows.
        zenlanexAMImplTest.fixture();
        get();
    }

    private void get() throws Exception {
        // Passes the same four page-flow ids that zenlanexAMImplTest.pageFlow() puts into the
        // request.
        load((HttpURLConnection) new URL(BASE + "/alert.jsf?GLBL_APP_CLD_ID=C1&GLBL_APP_SERV_LOC=1&GLBL_APP_USR_ORG=O1"
                                         + "&GLBL_HO_ORG_ID=O1").openConnection());
    }

    @After
    public void cancel() throws Exception {
        // Cancel runs after every test, so no unsaved change reaches the next test.
        click("cancelBtn");
    }

    @Test
    public void opensWithTheAlertsOfTheGivenOrganisation() {
        assertEquals("Low stock", shown("alertTbl:0:ot2"));
        assertEquals("Overdue", shown("alertTbl:1:ot2"));
        assertFalse(says("Other org"));
        assertFalse(editable("alertNm"));
    }

    @Test
    public void pickedAlertFillsTheFormAndJoinRows() throws Exception {
        // A2 has no join rows, so no jnTbl:0:ot8 cell exists. Picking A1 afterwards refills every
        // field and its one join row.
        pick("alertTbl", 1);
        assertEquals("A2", shown("alertId"));
        assertEquals("country_cd", shown("descCol"));
        assertFalse(says("jnTbl:0:ot8"));
        pick("alertTbl", 0);
        assertEquals("A1", shown("alertId"));
        assertEquals("t_city", shown("srcObj"));
        assertEquals("t_country", shown("descObj"));
        assertEquals("city_nm", shown("srcCol"));
        assertEquals("City", attr(find("(<input id=\"srcColLbl\"[^>]*)>"), "value"));
        assertEquals("1", shown("jnTbl:0:ot8"));
    }

    @Test
    public void addedAlertGetsAnIdAndIsSavedWithThePageFlowIds() throws Exception {
        // The first Save has no values and shows the mandatory message. TOO_LONG makes the commit
        // fail while the form stays editable, and the retry with "City" commits. The saved row
        // carries 1, C1, O1, the id shown after Add, Invoice's 11 and columns 101 and 102.
        click("addBtn");
        String id = shown("alertId");
        assertTrue(id.matches("[0-9]+"));
        assertTrue(editable("alertNm"));
        click("saveBtn");
        assertTrue(says("This filed is mandatory!"));
        choose("docId", "Invoice");
        choose("srcObj", "t_city");
        choose("srcCol", "city_nm");
        choose("descObj", "t_city");
        choose("descCol", "country_cd");
        click("saveBtn", "alertNm", "Stock out", "srcColLbl", TOO_LONG);
        assertTrue(says("Something went wrong !Record not Saved!"));
        assertTrue(editable("alertNm"));
        click("saveBtn", "srcColLbl", "City");
        assertTrue(says("Record Saved Successfully:)!"));
        assertFalse(editable("alertNm"));
        assertEquals("1:C1:O1:" + id + ":Stock out:11:101:102", query("SELECT SLOC_ID||':'||CLD_ID||':'||ORG_ID||':'||ALERT_ID||':'||ALERT_NM"
                                                           + "||':'||DOC_ID||':'||SRC_DBOB_COL_ID||':'||DESC_DBOB_COL_ID"
                                                           + " FROM APP$ALERT$PRF WHERE ALERT_NM = 'Stock out'"));
    }

    @Test
    public void nameOfAnotherAlertIsRefusedInAnyCase() throws Exception {
        // Edit makes A1 editable; OVERDUE matches Overdue ignoring case, so nothing is saved.
        click("editBtn");
        click("saveBtn", "alertNm", "OVERDUE");
        assertTrue(says("Duplicate Alert Name Not Allowed!!"));
        assertFalse(says("Record Saved"));
    }

    @Test
    public void newDocumentMovesTheAlertAndItsJoinRows() throws Exception {
        // Choosing Invoice keeps the fetched join row in place, and Save writes 11 to both A1 and
        // its join row.
        click("editBtn");
        choose("docId", "Invoice");
        assertEquals("Invoice", shown("docId"));
        assertEquals("1", shown("jnTbl:0:ot8"));
        click("saveBtn");
        assertTrue(says("Record Saved Successfully:)!"));
        assertEquals("11", query("SELECT DOC_ID FROM APP$ALERT$PRF WHERE ALERT_ID = 'A1'"));
        assertEquals("11", query("SELECT DOC_ID FROM APP$ALERT$TAB$JN WHERE ALERT_ID = 'A1'"));
    }

    @Test
    public void objectsAndColumnsComeFromTheDictionaryAndClearWhatDependsOnThem() throws Exception {
        // Before Edit, the join table's lists hold A1's t_city and t_country columns. A new source
        // object clears the description object and reloads the source columns. A new source column
        // clears the description column while its list keeps t_city's columns.
        assertEquals("city_nm,country_cd,", options("scol"));
        assertEquals("country_cd,country_nm,", options("dcol"));
        click("editBtn");
        choose("srcObj", "t_country");
        assertEquals("", shown("descObj"));
        assertEquals("country_cd,country_nm,", options("srcCol"));
        choose("descObj", "t_city");
        choose("srcCol", "country_nm");
        assertEquals("", shown("descCol"));
        assertEquals("city_nm,country_cd,", options("descCol"));
    }

    @Test
    public void joinRowIsAddedOnlyWhenTheFieldsBeforeItAreFilled() throws Exception {
        // A new alert with empty fields refuses a join row. On A1 the new join row appears first
        // with a blank sequence, ahead of the fixture row. A second add is refused while it is
        // blank.
        click("addBtn");
        click("addJnBtn");
        assertTrue(says("Required filed can't be left blank!"));
        click("cancelBtn");
        click("editBtn");
        click("addJnBtn");
        assertEquals("", shown("jnTbl:0:ot8"));
        assertEquals("1", shown("jnTbl:1:ot8"));
        click("addJnBtn");
        assertTrue(says("Required filed can't be left blank!"));
        assertFalse(says("jnTbl:2:ot8"));
    }

    @Test
    public void repeatedColumnPairIsRefused() throws Exception {
        click("editBtn");
        click("addJnBtn");
        // country_cd with country_cd repeats A1's fixture pair 102/202, so the message comes from
        // the autosubmit itself; switching dcol to country_nm clears it.
        choose("scol", "country_cd");
        choose("dcol", "country_cd");
        assertTrue(says("Duplicate Entry Not Allowed!!"));
        choose("dcol", "country_nm");
        assertFalse(says("Duplicate Entry Not Allowed!!"));
    }

    @Test
    public void deletedJoinRowIsGoneAfterSave() throws Exception {
        // A second join row at sequence 2 is inserted directly and the page reloaded to fetch it.
        // Delete then removes the current first row, leaving only sequence 2.
        sql("INSERT INTO APP$ALERT$TAB$JN VALUES (1,'C1','O1','A1',10,1,101,2,201,2)");
        get();
        click("editBtn");
        click("deleteJnBtn");
        assertEquals("2", shown("jnTbl:0:ot8"));
        assertFalse(says("jnTbl:1:ot8"));
        click("saveBtn");
        assertEquals("2", query("SELECT JOIN_SEQ FROM APP$ALERT$TAB$JN"));
    }

    @Test
    public void saveRefusesARepeatedJoinSequenceThenWritesTheJoinRows() throws Exception {
        click("editBtn");
        // Sequence 1 repeats the fixture row's, so Save is refused. With 2 and TOO_LONG the commit
        // fails but the form stays editable. The last save writes both pairs in sequence order.
        click("addJnBtn");
        choose("scol", "city_nm");
        choose("dcol", "country_nm");
        click("saveBtn", "joinSeq", "1");
        assertTrue(says("Duplicate join sequence not allowed!"));
        click("saveBtn", "joinSeq", "2", "srcColLbl", TOO_LONG);
        assertTrue(says("Something went wrong !Record not Saved!"));
        assertTrue(editable("alertNm"));
        click("saveBtn", "srcColLbl", "City");
        assertTrue(says("Record Saved Successfully:)!"));
        assertEquals("102:202:1,101:201:2", query("SELECT SRC_DBOB_COL_ID||':'||DESC_DBOB_COL_ID||':'||JOIN_SEQ"
                                                  + " FROM APP$ALERT$TAB$JN ORDER BY JOIN_SEQ"));
    }

    @Test
    public void cancelDropsUnsavedChanges() throws Exception {
        click("editBtn");
        // The name goes with the Add Join post, so the table shows it before saving. Cancel
        // restores it, drops the join row, disables the form and leaves the database unchanged.
        click("addJnBtn", "alertNm", "Renamed");
        assertEquals("Renamed", shown("alertTbl:0:ot2"));
        click("cancelBtn");
        assertEquals("Low stock", shown("alertTbl:0:ot2"));
        assertFalse(says("jnTbl:1:ot8"));
        assertFalse(editable("alertNm"));
        assertEquals("Low stock,Other org,Overdue", query("SELECT ALERT_NM FROM APP$ALERT$PRF ORDER BY 1"));
    }

    @Test
    public void onlyAnAlertNoApplicationUsesCanBeEdited() throws Exception {
        // A2 is listed in APP$ALERT, so Edit shows the refusal and keeps the fields disabled,
        // while A1 becomes editable.
        pick("alertTbl", 1);
        click("editBtn");
        assertTrue(says("This alert is used in some application, Can't edit this!!"));
        assertFalse(editable("alertNm"));
        pick("alertTbl", 0);
        click("editBtn");
        assertTrue(editable("alertNm"));
    }

    @Test
    public void deletedAlertAndItsJoinRowsAreGoneAfterSave() throws Exception {
        // Delete takes A1 off the list at once, but only Save commits it along with its join row.
        click("deleteBtn");
        assertTrue(says("Alert Deleted Successfuly.Save to commit the changes."));
        assertEquals("Overdue", shown("alertTbl:0:ot2"));
        click("saveBtn");
        assertEquals("A2,A3", query("SELECT ALERT_ID FROM APP$ALERT$PRF ORDER BY 1"));
        assertEquals("", query("SELECT ALERT_ID FROM APP$ALERT$TAB$JN"));
    }

    @Test
    public void generatedQueryIsShownAndItsResultListed() throws Exception {
        // The query shown is A1's fixture join. The post from resultTab with event show lists its
        // rows, so cells ot9 and ot10 hold city and country.
        click("genBtn");
        assertEquals("SELECT s.city_nm, d.country_nm FROM t_city s JOIN t_country d ON s.country_cd = d.country_cd",
                     shown("queryText").trim());
        post("resultTab", "show");
        assertEquals("Lyon", shown("resultTbl:0:ot9"));
        assertEquals("France", shown("resultTbl:0:ot10"));
        assertEquals("India", shown("resultTbl:2:ot10"));
    }
}
