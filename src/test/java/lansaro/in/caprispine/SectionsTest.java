/*
 * Checks the examination sections behind one appointment. The history and pain-exam forms are
 * checked field by field, saved and then read back in their lists. Seeded chief complaints, body
 * charts and investigations are listed with their image links, recycled cards must not keep
 * earlier pictures, and Patient_Detail opens each section and offers two ways back. Small helpers
 * read the next started intent, an EditText's error and, by reflection, the adapter's data list.
 */
package lansaro.in.caprispine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;

import lansaro.in.caprispine.Deshbord_Activity.Appointment_List;
import lansaro.in.caprispine.Deshbord_Activity.DataObject;
import lansaro.in.caprispine.Deshbord_Activity.Visit_List;
import lansaro.in.caprispine.Examination.Add_History;
import lansaro.in.caprispine.Examination.Add_Pain_Exam;
import lansaro.in.caprispine.Examination.Adl_Exam_List;
import lansaro.in.caprispine.Examination.Body_Chart_list;
import lansaro.in.caprispine.Examination.Chief_Complaint_List;
import lansaro.in.caprispine.Examination.History_List;
import lansaro.in.caprispine.Examination.Invastigation_List;
import lansaro.in.caprispine.Examination.Pain_Exam_List;
import lansaro.in.caprispine.Examination.Patient_Detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SectionsTest extends ClinicTest {

    /**
     * Every image link is compared as this prefix plus a file name.
     */
    private static final String IMAGES = "http://clinic-api.example/public/images/";

    /**
     * Checks both the screen the activity started next and the appointment id it passed under
     * "appoi_id".
     */
    private static void assertOpened(Activity from, Class<?> screen, String visitId) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(visitId, next.getStringExtra("appoi_id"));
    }

    /**
     * Returns null when the field carries no error.
     */
    private static CharSequence error(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    /**
     * Image links are kept in DataObject and not shown as text, so the adapter's private field
     * "data" is read by reflection. If that field is renamed, getDeclaredField throws
     * NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    private static List<DataObject> shown(RecyclerView list) throws Exception {
        Field data = list.getAdapter().getClass().getDeclaredField("data");
        data.setAccessible(true);
        return (List<DataObject>) data.get(list.getAdapter());
    }

    @Test
    public void historyIsCheckedSavedAndListed() {
        loggedIn(ASHA);
        Add_History form = start(Add_History.class, "appoi_id", "101");
        int[] fields = {R.id.AddHistoryCause, R.id.AddHistory_OtherProblem, R.id.AddHistory_Surgery,
                R.id.AddHistory_Treatment};
        String[] values = {"Fall from stairs", "Asthma", "None", "Painkillers"};
        String[] errors = {"Please enter patient possible cause of this problem",
                "Please enter patient any other medical problem you suffering",
                "Please enter patient have any underwent any surgery ?",
                "Please enter patient presently taking any treatment ?"};
        // Each pass clicks submit with only the earlier fields filled. The click must flag the
        // first empty field, leave the next one unmarked and open no dialog, and only then is the
        // field filled. The arrays must therefore list the fields in the order the form checks
        // them.
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.SubmitHistoryBtn).performClick();
            assertEquals(errors[i], String.valueOf(error(form, fields[i])));
            // The last field has no next field to check.
            if (i + 1 < fields.length) assertNull(error(form, fields[i + 1]));
            assertNull(ShadowDialog.getLatestDialog());
            type(form, fields[i], values[i]);
        }
        // The remark and the smoking answer are not among the required fields. They are set only
        // so they can be read back in the list.
        type(form, R.id.AddHistory_Remark, "Walks daily");
        ((RadioButton) form.findViewById(R.id.radioGroup_Smoking_yes)).setChecked(true);
        form.findViewById(R.id.SubmitHistoryBtn).performClick();
        // Confirming the save dialog leads on to the pain exam for the same appointment.
        assertEquals("Exam saved", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertOpened(form, Add_Pain_Exam.class, "101");

        History_List list = start(History_List.class, "appoi_id", "101");
        RecyclerView rows = rows(list, R.id.Recycler_List);
        assertEquals("101", rowText(rows, 0, R.id.History_visit_id));
        assertEquals(ASHA, rowText(rows, 0, R.id.History_Patins_id));
        assertEquals("Fall from stairs", rowText(rows, 0, R.id.cause_of_problem));
        assertEquals("Painkillers", rowText(rows, 0, R.id.any_treatment));
        // The checked smoking radio reads "Yes", while hereditary disease, left alone, reads "No".
        assertEquals("Yes", rowText(rows, 0, R.id.smoking));
        assertEquals("No", rowText(rows, 0, R.id.hereditary_disease));
        assertEquals("Walks daily", rowText(rows, 0, R.id.remark));
        assertEquals("Dr. Meera Nair", rowText(rows, 0, R.id.History_therapistName));
        // Back from the history list returns to Patient_Detail, not to the form.
        list.onBackPressed();
        assertOpened(list, Patient_Detail.class, "101");
    }

    @Test
    public void historySubmitTimesOutWhenTheServerIsSilent() throws Exception {
        loggedIn(ASHA);
        Add_History form = start(Add_History.class, "appoi_id", "101");
        int[] fields = {R.id.AddHistoryCause, R.id.AddHistory_OtherProblem, R.id.AddHistory_Surgery,
                R.id.AddHistory_Treatment};
        for (int field : fields) type(form, field, "None");
        // Port 0 gives a free port, and the socket never accepts or answers, so the request waits
        // until it times out. This yields the connection-time-out text, unlike the refused
        // connection in ListRulesTest. The try block keeps the socket open until the assertion has
        // run.
        try (ServerSocket silent = new ServerSocket(0)) {
            proxyAt(silent.getLocalPort());
            form.findViewById(R.id.SubmitHistoryBtn).performClick();
            assertEquals(" Connection time out error please try again ", dialogMessage());
        }
    }

    @Test
    public void painExamIsCheckedSavedAndListed() {
        loggedIn(ASHA);
        Add_Pain_Exam form = start(Add_Pain_Exam.class, "appoi_id", "101");
        form.findViewById(R.id.SubmitPainBtn).performClick();
        assertEquals("Please enter the site of the pain", String.valueOf(error(form, R.id.AddPain_Site)));
        type(form, R.id.AddPain_Site, "Right knee");
        form.findViewById(R.id.SubmitPainBtn).performClick();
        assertEquals("Please enter the nature of the pain", String.valueOf(error(form, R.id.AddPain_Nature)));
        assertNull(ShadowDialog.getLatestDialog());
        type(form, R.id.AddPain_Nature, "Sharp on stairs");
        ((Spinner) form.findViewById(R.id.AddPain_Score)).setSelection(7);
        form.findViewById(R.id.SubmitPainBtn).performClick();
        assertEquals("Exam saved", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertOpened(form, Pain_Exam_List.class, "101");

        Pain_Exam_List list = start(Pain_Exam_List.class, "appoi_id", "101");
        RecyclerView rows = rows(list, R.id.Recycler_List);
        assertEquals("Right knee", rowText(rows, 0, R.id.Pain_Site));
        assertEquals("Sharp on stairs", rowText(rows, 0, R.id.Pain_Nature));
        assertEquals("7/10", rowText(rows, 0, R.id.Pain_Score));
        assertEquals("Dr. Meera Nair", rowText(rows, 0, R.id.Pain_therapistName));
        // The action bar's home item leads back to Patient_Detail, as the back key does for the
        // history list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertOpened(list, Patient_Detail.class, "101");

        // Another patient's appointment: the server refuses, the form stays.
        Add_Pain_Exam refused = start(Add_Pain_Exam.class, "appoi_id", "201");
        type(refused, R.id.AddPain_Site, "Knee");
        type(refused, R.id.AddPain_Nature, "Dull");
        refused.findViewById(R.id.SubmitPainBtn).performClick();
        assertEquals("Appointment not found", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the refusal starts no screen, so the form stays open.
        assertNull(nextStarted(refused));
    }

    @Test
    public void seededSectionsAreListed() throws Exception {
        loggedIn(ASHA);
        // Only the first row of each seeded list is checked. The chief-complaint and investigation
        // lists also have their row count fixed at one.
        RecyclerView chief = rows(start(Chief_Complaint_List.class, "appoi_id", "101"), R.id.Recycler_List);
        assertEquals(1, chief.getAdapter().getItemCount());
        assertEquals("61", rowText(chief, 0, R.id.lead_id));
        assertEquals("Pain in right knee on stairs", rowText(chief, 0, R.id.chief_complaint));
        assertEquals("3 months", rowText(chief, 0, R.id.problem_time));
        assertEquals("No", rowText(chief, 0, R.id.problem_before));
        assertEquals("2026-11-18 10:20:00", rowText(chief, 0, R.id.created_at));

        RecyclerView body = rows(start(Body_Chart_list.class, "appoi_id", "101"), R.id.Recycler_List);
        assertEquals("41", rowText(body, 0, R.id.Body_lead_id));
        assertEquals("2026-11-18 10:30:00", rowText(body, 0, R.id.Body_created_at));
        assertEquals("Dr. Meera Nair", rowText(body, 0, R.id.Body_therapistName));
        // The body chart's four pictures come from the adapter's data and not from text views.
        // getImage through getImage3 hold the front, back, right and left views in that order.
        DataObject chart = shown(body).get(0);
        assertEquals(IMAGES + "chart41-front.png", chart.getImage());
        assertEquals(IMAGES + "chart41-back.png", chart.getImage1());
        assertEquals(IMAGES + "chart41-right.png", chart.getImage2());
        assertEquals(IMAGES + "chart41-left.png", chart.getImage3());

        RecyclerView tests = rows(start(Invastigation_List.class, "appoi_id", "101"), R.id.Recycler_List);
        assertEquals(1, tests.getAdapter().getItemCount());
        assertEquals("101", rowText(tests, 0, R.id.Invest_visit_id));
        assertEquals("X-Ray", rowText(tests, 0, R.id.Invst_Type));
        assertEquals("Mild joint space narrowing, right knee", rowText(tests, 0, R.id.Invst_Discrip));
        assertEquals("2026-11-18 10:40:00", rowText(tests, 0, R.id.Invest_created_at));
        assertEquals(IMAGES + "xray-91.png", shown(tests).get(0).getImage());
    }

    @Test
    public void recycledCardsDropTheEarlierImages() {
        // For RAVI's appointment 201, none of the listed image views may still hold a picture once
        // the cards are bound.
        loggedIn(RAVI);
        assertFalse(keepsAPicture(rows(start(Invastigation_List.class, "appoi_id", "201"), R.id.Recycler_List),
                R.id.Invst_Doc));
        assertFalse(keepsAPicture(rows(start(Body_Chart_list.class, "appoi_id", "201"), R.id.Recycler_List),
                R.id.Bode_Front, R.id.Bode_Back, R.id.Bode_Right, R.id.Bode_Left));
    }

    @Test
    public void patientDetailOpensSectionsAndGoesBack() {
        loggedIn(ASHA);
        Patient_Detail hub = start(Patient_Detail.class, "appoi_id", "101");
        int[] buttons = {R.id.Chief_ComplaintBtn, R.id.History_ExamBtn, R.id.Pain_ExamBtn, R.id.Adl_ExamBtn,
                R.id.Body_ChartBtn, R.id.InvestigationBtn};
        Class<?>[] screens = {Chief_Complaint_List.class, History_List.class, Pain_Exam_List.class,
                Adl_Exam_List.class, Body_Chart_list.class, Invastigation_List.class};
        // buttons and screens are parallel arrays: the i-th button must open the i-th screen with
        // appointment 101.
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertOpened(hub, screens[i], "101");
        }

        hub = start(Patient_Detail.class, "appoi_id", "101");
        // Back asks a question first. The positive button goes to Appointment_List and the
        // negative one to Visit_List, and a new hub is started before each answer.
        hub.onBackPressed();
        assertEquals("Where do you want to go back ?", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Appointment_List.class.getName(), nextStarted(hub).getComponent().getClassName());
        hub = start(Patient_Detail.class, "appoi_id", "101");
        hub.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Visit_List.class.getName(), nextStarted(hub).getComponent().getClassName());
    }
}
