/*
 * Fills in each ADL questionnaire by finding all its RadioGroups in layout order, picking one
 * label per group from that form's scale, and adding up the points. It then submits the form and
 * reads the first card of the matching list back to compare the answers and the total. Other tests
 * check the score bar chart, the ADL menu's buttons, and each list's add, graph and back
 * navigation. Every screen is opened with appointment id "101", or "102" for the seeded shoulder
 * exam, and must pass that id on.
 */
package lansaro.in.caprispine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lansaro.in.caprispine.Examination.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AdlTest extends ClinicTest {

    /**
     * Labels are ordered from worst to best: the label at index i is worth i + 1 points in submit,
     * so "unable to do" scores 1 and "not difficult at all" scores 5.
     */
    static final List<String> AD = Arrays.asList("unable to do", "extremely difficult", "moderately difficult",
            "mild compromise", "not difficult at all");
    /**
     * A frequency scale, used by every back group and by the first two neck groups.
     */
    static final List<String> OFTEN = Arrays.asList("always", "many times", "sometimes", "once or twice", "never");
    static final List<String> NECK = Arrays.asList("unable to do", "extremely difficult", "moderately difficult",
            "slightly difficult", "not difficult at all");

    /** A form, its submit button, its list and that list's RecyclerView, its highest score. */
    static final Object[][] FORMS = {
            {Add_Knee_Exam.class, R.id.SubmitKneeBtn, Knee_exam_list.class, R.id.Recycler_Contact, 125},
            {Add_Neck_Exam.class, R.id.SubmitNeckBtn, Neck_Exam_List.class, R.id.Recycler_List, 50},
            {Add_Hip_Exam.class, R.id.SubmitHipBtn, Hip_Exam_List.class, R.id.Recycler_List, 60},
            {Add_Elbow_Exam.class, R.id.SubmitElbowBtn, Elbow_Exam_List.class, R.id.Recycler_List, 75},
            {Add_Hand_Exam.class, R.id.SubmitHandBtn, WristAndHand_List.class, R.id.Recycler_List, 85},
            {Add_Foot_Exam.class, R.id.SubmitFootBtn, Anke_Foot_Exam_List.class, R.id.Recycler_List, 75},
            {Add_Back_Exam.class, R.id.SubmitBackBtn, Back_Exam_List.class, R.id.Recycler_List, 100},
    };

    /**
     * Picks the label list for a group: back always uses OFTEN, neck uses OFTEN for groups 0 and 1
     * and NECK from group 2 on, and every other form uses AD. For example, neck group 1 gives
     * OFTEN and neck group 2 gives NECK.
     */
    static List<String> scale(Class<?> form, int group) {
        if (form == Add_Back_Exam.class || (form == Add_Neck_Exam.class && group < 2)) return OFTEN;
        return form == Add_Neck_Exam.class ? NECK : AD;
    }

    /**
     * Depth-first walk that adds a matching view before its children, so found lists views in
     * layout order, including the starting view itself if it matches.
     */
    static void views(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** Answers every group of the form (scale step (3 * group + seed) % 5), submits it; returns the score. */
    static int submit(Class<? extends Activity> form, int button, int seed, List<String> chosen) {
        // The form opens with appointment id 101, which must come back on the intent that follows
        // the save dialog.
        Activity screen = start(form, "appoi_id", "101");
        List<View> groups = new ArrayList<>();
        views(screen.getWindow().getDecorView(), RadioGroup.class, groups);
        int score = 0;
        // Group g gets step (3g + seed) mod 5. Because 3 and 5 share no factor, any five groups in
        // a row use all five steps. With seed 2, groups 0 to 3 get steps 2, 0, 3, 1 and add 3 + 1
        // + 4 + 2 = 10 to the score.
        for (int g = 0; g < groups.size(); g++) {
            int step = (3 * g + seed) % 5;
            String label = scale(form, g).get(step);
            RadioButton pick = null;
            // The button text must match the label exactly; if none does, pick stays null and the
            // click throws.
            for (int i = 0; i < ((RadioGroup) groups.get(g)).getChildCount(); i++) {
                RadioButton b = (RadioButton) ((RadioGroup) groups.get(g)).getChildAt(i);
                if (label.equals(b.getText().toString())) pick = b;
            }
            pick.performClick();
            chosen.add(label);
            // Each group adds 1 to 5 points, so the highest possible total is five times the
            // number of groups.
            score += step + 1;
        }
        screen.findViewById(button).performClick();
        assertEquals("Exam saved", dialogMessage());
        // Confirming the "Exam saved" dialog is what starts the ADL menu screen.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextStarted(screen);
        assertEquals(Adl_Exam_List.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("appoi_id"));
        return score;
    }

    /**
     * Returns every TextView's text in the card, in layout order, including fixed captions.
     */
    static List<String> texts(View card) {
        List<View> found = new ArrayList<>();
        views(card, TextView.class, found);
        List<String> texts = new ArrayList<>();
        for (View v : found) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    @Test
    public void eachFormIsScoredSavedAndListed() {
        loggedIn(ASHA);
        for (Object[] f : FORMS) {
            Class form = (Class) f[0];
            List<String> chosen = new ArrayList<>();
            // Each form's seed is its index in FORMS, so the forms get different answer patterns.
            int score = submit(form, (Integer) f[1], Arrays.asList(FORMS).indexOf(f), chosen);
            Activity list = start((Class<? extends Activity>) f[2], "appoi_id", "101");
            List<String> card = texts(rows(list, (Integer) f[3]).getChildAt(0));
            List<String> answers = new ArrayList<>();
            // Keeps only the texts that are scale labels, in card order, so that they can be
            // compared with the picks in the order they were made.
            for (String t : card) if (AD.contains(t) || OFTEN.contains(t) || NECK.contains(t)) answers.add(t);
            assertEquals(form.getSimpleName(), chosen, answers);
            // Both "score/max" and "score / max" are accepted because cards format the total
            // differently; the seeded shoulder card uses spaces, for example.
            assertTrue(form.getSimpleName() + card, card.contains(score + "/" + f[4]) || card.contains(score + " / " + f[4]));
            // The card must also show the appointment id and the doctor's name.
            assertTrue(card.contains("101") && card.contains("Dr. Meera Nair"));
        }
    }

    @Test
    public void shoulderListShowsSeededExam() {
        loggedIn(ASHA);
        // Appointment 102 has a shoulder exam in the seed data; the app has no form to add one.
        Activity list = start(Sholder_Exam_List.class, "appoi_id", "102");
        List<String> card = texts(rows(list, R.id.Recycler_List).getChildAt(0));
        // Only the card's last 23 texts are compared, so any captions before them don't matter.
        assertEquals(Arrays.asList("102", "9", ASHA, "2026-12-03 17:00:00", "Dr. Arjun Rao", "43 / 75", "See more", "Hide",
                "moderately difficult", "mild compromise", "moderately difficult", "not difficult at all",
                "extremely difficult", "not difficult at all", "mild compromise", "moderately difficult",
                "extremely difficult", "mild compromise", "extremely difficult", "unable to do", "moderately difficult",
                "mild compromise", "unable to do"), card.subList(card.size() - 23, card.size()));
    }

    @Test
    public void barChartDrawsOneBarPerExam() {
        loggedIn(ASHA);
        // Two hip exams with different seeds give two bars whose totals are checked against the
        // label and the bar weight.
        int first = submit(Add_Hip_Exam.class, R.id.SubmitHipBtn, 0, new ArrayList<>());
        int second = submit(Add_Hip_Exam.class, R.id.SubmitHipBtn, 2, new ArrayList<>());
        Activity chart = start(Adl_BarChart.class, "appoi_id", "101", "flag", "hip");
        LinearLayout bars = (LinearLayout) chart.findViewById(R.id.Bar_Container);
        // Each exam adds two children in order, a label and then a bar row, so two exams make
        // four.
        waitFor(() -> bars.getChildCount() == 4);
        int[] scores = {first, second};
        for (int i = 0; i < 2; i++) {
            assertTrue(((TextView) bars.getChildAt(2 * i)).getText().toString().endsWith(" " + scores[i] + "/60"));
            LinearLayout row = (LinearLayout) bars.getChildAt(2 * i + 1);
            // The row's weight sum is the highest hip score and its first child's weight is the
            // exam's score, so a score of 35 fills 35/60 of the row.
            assertEquals(60f, row.getWeightSum(), 0);
            assertEquals(scores[i], ((LinearLayout.LayoutParams) row.getChildAt(0).getLayoutParams()).weight, 0);
        }

        // Neck has no exam for appointment 101 in the data the test starts from, so the chart
        // shows its no-data dialog.
        start(Adl_BarChart.class, "appoi_id", "101", "flag", "neck");
        assertEquals(" No data found please try after sometime ", dialogMessage());

        Class<?>[] lists = {Knee_exam_list.class, Neck_Exam_List.class, Hip_Exam_List.class, Elbow_Exam_List.class,
                WristAndHand_List.class, Anke_Foot_Exam_List.class, Back_Exam_List.class, Sholder_Exam_List.class};
        String[] flags = {"knee", "neck", "hip", "elbow", "hand", "foot", "back", "shoulder"};
        // Even indexes leave by the back key and odd ones by the home up item; both must go to the
        // list that matches the flag, keeping the id.
        for (int i = 0; i < flags.length; i++) {
            Activity screen = start(Adl_BarChart.class, "appoi_id", "101", "flag", flags[i]);
            if (i % 2 == 0) screen.onBackPressed();
            else screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            Intent up = nextStarted(screen);
            assertEquals(lists[i].getName(), up.getComponent().getClassName());
            assertEquals("101", up.getStringExtra("appoi_id"));
        }
    }

    @Test
    public void adlMenuOpensEachSectionAndReturnsToPatientDetail() {
        loggedIn(ASHA);
        int[] buttons = {R.id.KneeBtn, R.id.NeckBtn, R.id.HipBtn, R.id.ElbowBtn, R.id.HandBtn, R.id.FootBtn, R.id.BackBtn,
                R.id.ShoulderBtn};
        Class<?>[] lists = {Knee_exam_list.class, Neck_Exam_List.class, Hip_Exam_List.class, Elbow_Exam_List.class,
                WristAndHand_List.class, Anke_Foot_Exam_List.class, Back_Exam_List.class, Sholder_Exam_List.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity menu = start(Adl_Exam_List.class, "appoi_id", "101");
            menu.findViewById(buttons[i]).performClick();
            Intent next = nextStarted(menu);
            assertEquals(lists[i].getName(), next.getComponent().getClassName());
            assertEquals("101", next.getStringExtra("appoi_id"));
        }
        Activity menu = start(Adl_Exam_List.class, "appoi_id", "101");
        // Both back and up are triggered on the same screen, so two intents are queued and the
        // loop checks them in that order.
        menu.onBackPressed();
        menu.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        for (int i = 0; i < 2; i++) {
            Intent up = nextStarted(menu);
            assertEquals(Patient_Detail.class.getName(), up.getComponent().getClassName());
            assertEquals("101", up.getStringExtra("appoi_id"));
        }
    }

    @Test
    public void listButtonsPassIdAndFlag() {
        loggedIn(ASHA);
        // Shoulder has no form, so its add button must be hidden while its graph and back buttons
        // still work.
        Object[][] lists = {{Neck_Exam_List.class, Add_Neck_Exam.class, "neck"}, {Hip_Exam_List.class, Add_Hip_Exam.class, "hip"},
                {Elbow_Exam_List.class, Add_Elbow_Exam.class, "elbow"}, {WristAndHand_List.class, Add_Hand_Exam.class, "hand"},
                {Anke_Foot_Exam_List.class, Add_Foot_Exam.class, "foot"}, {Back_Exam_List.class, Add_Back_Exam.class, "back"},
                {Sholder_Exam_List.class, null, "shoulder"}};
        for (Object[] l : lists) {
            Activity list = start((Class<? extends Activity>) l[0], "appoi_id", "101");
            View add = list.findViewById(R.id.Add_List_fab);
            if (l[1] == null) {
                assertEquals(View.GONE, add.getVisibility());
            } else {
                add.performClick();
                Intent form = nextStarted(list);
                assertEquals(((Class) l[1]).getName(), form.getComponent().getClassName());
                assertEquals("101", form.getStringExtra("appoi_id"));
            }
            list.findViewById(R.id.Graph_List_fab).performClick();
            Intent graph = nextStarted(list);
            assertEquals(Adl_BarChart.class.getName(), graph.getComponent().getClassName());
            assertEquals("101", graph.getStringExtra("appoi_id"));
            assertEquals(l[2], graph.getStringExtra("flag"));
            // Back from any list returns to the ADL menu.
            list.onBackPressed();
            assertEquals(Adl_Exam_List.class.getName(), nextStarted(list).getComponent().getClassName());
        }
    }
}
