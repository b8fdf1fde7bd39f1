/*
 * Exercises the visit side of the dashboard: the appointment and completed-visit lists with their
 * search filters, and the buttons on their cards. It also covers cards that must drop earlier
 * photos and ratings, booking a visit into one of the loaded time slots, and the case report,
 * which is saved to public Downloads only while external storage is mounted.
 */
package lansaro.in.caprispine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lansaro.in.caprispine.Deshbord_Activity.Appointment_List;
import lansaro.in.caprispine.Deshbord_Activity.Book_Visit;
import lansaro.in.caprispine.Deshbord_Activity.Health_Report;
import lansaro.in.caprispine.Deshbord_Activity.Package_List;
import lansaro.in.caprispine.Deshbord_Activity.Paymen_Activity;
import lansaro.in.caprispine.Deshbord_Activity.Visit_List;
import lansaro.in.caprispine.Examination.Chief_Complaint_List;
import lansaro.in.caprispine.Examination.Patient_Detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class VisitsTest extends ClinicTest {

    /**
     * Clicks a view inside the given card and returns the intent that click started.
     */
    private static Intent click(Appointment_List screen, RecyclerView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        return nextStarted(screen);
    }

    @Test
    public void appointmentsListedAndFilteredByJoint() {
        loggedIn(ASHA);
        Appointment_List screen = start(Appointment_List.class);
        RecyclerView list = rows(screen, R.id.Recycler_List);
        // Two appointments are listed. Typing "shoul" keeps only the one whose joint contains that
        // text, so a partial word is enough to match.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Knee", rowText(list, 0, R.id.joints));
        assertEquals("Date:  2026-11-18", rowText(list, 0, R.id.visitDate));
        assertEquals("Dr. Meera Nair", rowText(list, 0, R.id.therapistName));

        ((EditText) screen.findViewById(R.id.Search_List)).setText("shoul");
        // The RecyclerView is fetched again after the text change before its rows are read.
        list = rows(screen, R.id.Recycler_List);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("102", rowText(list, 0, R.id.appoint_id));
    }

    @Test
    public void appointmentCardOpensExamBookingAndPackagesForItsId() {
        loggedIn(ASHA);
        Appointment_List screen = start(Appointment_List.class);
        RecyclerView list = rows(screen, R.id.Recycler_List);
        Intent exam = click(screen, list, 1, R.id.ExamBtn);
        Intent book = click(screen, list, 1, R.id.BookVisit_Btn);
        Intent packages = click(screen, list, 1, R.id.PackageBtn);
        assertEquals(Patient_Detail.class.getName(), exam.getComponent().getClassName());
        assertEquals(Book_Visit.class.getName(), book.getComponent().getClassName());
        assertEquals(Package_List.class.getName(), packages.getComponent().getClassName());
        // All three buttons of the second card pass that card's appointment id, 102, and not the
        // first card's.
        for (Intent i : new Intent[]{exam, book, packages}) assertEquals("102", i.getStringExtra("appoi_id"));
    }

    @Test
    public void visitsListedAndFilteredByName() {
        loggedIn(ASHA);
        Visit_List screen = start(Visit_List.class);
        RecyclerView list = rows(screen, R.id.Recycler_List);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Knee rehab session 1", rowText(list, 0, R.id.visit_Name));
        assertEquals("101", rowText(list, 0, R.id.appointment_id));
        assertEquals("Treatment By:     Dr. Meera Nair", rowText(list, 0, R.id.visit_DoctorName));
        // The first visit shows a 4.5 rating and the second shows 0. The tolerance of 0.01 allows
        // for float rounding.
        assertEquals(4.5f, ((RatingBar) list.getChildAt(0).findViewById(R.id.ratingBar1)).getRating(), 0.01);
        assertEquals(0f, ((RatingBar) list.getChildAt(1).findViewById(R.id.ratingBar1)).getRating(), 0.01);

        ((EditText) screen.findViewById(R.id.Search_List)).setText("SHOULDER");
        // Upper-case "SHOULDER" still finds the visit, so the visit search ignores case.
        list = rows(screen, R.id.Recycler_List);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Shoulder assessment", rowText(list, 0, R.id.visit_Name));
    }

    @Test
    public void recycledCardsDropTheEarlierPhotoAndRating() {
        loggedIn(RAVI);
        // For RAVI, neither photo view may keep a picture from an earlier card, and the first
        // visit's rating bar must read 0.
        assertFalse(keepsAPicture(rows(start(Appointment_List.class), R.id.Recycler_List), R.id.VisitImage));
        RecyclerView visits = rows(start(Visit_List.class), R.id.Recycler_List);
        assertFalse(keepsAPicture(visits, R.id.Visit_Image));
        assertEquals(0f, ((RatingBar) visits.getChildAt(0).findViewById(R.id.ratingBar1)).getRating(), 0.01);
    }

    @Test
    public void visitCardOpensPaymentReportAndExamWithTheAppointmentId() throws Exception {
        loggedIn(ASHA);
        Visit_List screen = start(Visit_List.class);
        RecyclerView list = rows(screen, R.id.Recycler_List);
        list.getChildAt(0).findViewById(R.id.PaymentBtn).performClick();
        Intent pay = nextStarted(screen);
        assertEquals(Paymen_Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals("101", pay.getStringExtra("Appoint_Id"));
        // The payment intent passes the amount "000", the zero that PaymentTest shows being
        // flagged on the wallet field.
        assertEquals("000", pay.getStringExtra("Amount"));
        list.getChildAt(0).findViewById(R.id.ReportBtn).performClick();
        assertEquals(Health_Report.class.getName(), nextStarted(screen).getComponent().getClassName());

        // Patient_Detail, opened from the visit card, passes appointment 101 on to its sections,
        // so the id survives two screen changes.
        list.getChildAt(0).findViewById(R.id.VisitExam_Btn).performClick();
        Patient_Detail hub = open(nextStarted(screen));
        hub.findViewById(R.id.Chief_ComplaintBtn).performClick();
        Intent section = nextStarted(hub);
        assertEquals(Chief_Complaint_List.class.getName(), section.getComponent().getClassName());
        assertEquals("101", section.getStringExtra("appoi_id"));
    }

    @Test
    public void visitBookedForTheChosenDateAndSlot() {
        loggedIn(ASHA);
        Book_Visit screen = start(Book_Visit.class, "appoi_id", "101");
        final Spinner slots = (Spinner) screen.findViewById(R.id.Slot_Spinner);
        // The slots load after the screen starts, so the test waits until the spinner holds all
        // three before it selects position 2.
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getCount() == 3);

        // With no date typed, booking only marks the date field with an error.
        screen.findViewById(R.id.Book_VisitBtn).performClick();
        EditText date = (EditText) screen.findViewById(R.id.Visit_Date);
        assertNotNull(date.getError());

        date.setText("2026-12-10");
        // Position 2 is the third slot, and its text appears in the booking confirmation.
        slots.setSelection(2);
        screen.findViewById(R.id.Book_VisitBtn).performClick();
        assertEquals("Visit booked on 2026-12-10 at 04:00 PM - 05:00 PM", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Visit_List.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void caseReportSavedOnlyWhenStorageIsMounted() throws Exception {
        loggedIn(ASHA);
        // The file name follows ClinicServer.caseReport, which turns every character of the
        // patient id outside A-Z, a-z and 0-9 into "_".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "case_report_asha_example_com.txt");
        // With storage unmounted the screen says so and writes no file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Health_Report screen = start(Health_Report.class);
        waitForText(screen, R.id.Report_Text, "No storage found to save the report");
        assertFalse(file.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen = start(Health_Report.class);
        // Once storage is mounted, the report is written to the public Downloads folder. It holds
        // the patient line and a visit name taken from the seeded data.
        waitForText(screen, R.id.Report_Text, "Report saved to " + file.getAbsolutePath());
        String report = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("Patient: Asha Verma"));
        assertTrue(report.contains("Knee rehab session 1"));
    }
}
