/*
 * Parameterized Robolectric suite that runs each of the 28 quiz activities in quizzes() through
 * the same tests. The expected questions and answer keys are read by reflection from each
 * activity's SOAL and JAWABAN arrays, so the tests follow whatever content the screens hold. The
 * whole-quiz test answers even-numbered questions right and odd ones wrong and checks the score
 * after each answer. The static helpers idle, text and background are also used by the other quiz
 * tests.
 */
package com.tormevia.belajar.grammarbahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Runs every quiz screen through a whole quiz, a time-up and a back press. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizTest {
    /**
     * Position i matches letter "ABCD".charAt(i); answer keys become indexes through
     * "ABCD".indexOf, so the order must stay A, B, C, D.
     */
    static final int[] BUTTONS = {R.id.pilihanA, R.id.pilihanB, R.id.pilihanC, R.id.pilihanD};

    /** Label in the launcher, quiz, its result screen and the questions it shows. */
    @Parameters(name = "{0}")
    public static List<Object[]> quizzes() {
        // Row layout: launcher label, quiz class, result class, question count. A count of 50 also
        // means a 15-minute limit, and 5 means 5 minutes (see the timer and time-up checks).
        // Latihan 1 and 2 share one result class.
        Object[][] q = {
                {"Latihan 1", LatihanSatuActivity.class, HasilExercise1Activity.class, 5},
                {"Latihan 2", LatihanDuaActivity.class, HasilExercise1Activity.class, 5},
                {"Latihan 5", Latihan05Activity.class, HasilExercise5Activity.class, 5},
                {"Latihan 6", Latihan06Activity.class, HasilExercise6Activity.class, 5},
                {"Latihan 7", Latihan07Activity.class, HasilExercise7Activity.class, 5},
                {"Latihan 8", Latihan08Activity.class, HasilExercise8Activity.class, 5},
                {"Latihan 9", Latihan09Activity.class, HasilExercise9Activity.class, 5},
                {"Latihan 10", Latihan10Activity.class, HasilExercise10Activity.class, 5},
                {"Latihan 11", Latihan11Activity.class, HasilExercise11Activity.class, 5},
                {"Latihan 12", Latihan12Activity.class, HasilExercise12Activity.class, 5},
                {"Latihan 13", Latihan13Activity.class, HasilExercise13Activity.class, 5},
                {"Latihan 14", Latihan14Activity.class, HasilExercise14Activity.class, 5},
                {"Latihan 15", Latihan15Activity.class, HasilExercise15Activity.class, 5},
                {"Latihan 16", Latihan16Activity.class, HasilExercise16Activity.class, 5},
                {"Latihan 17", Latihan17Activity.class, HasilExercise17Activity.class, 5},
                {"Latihan 18", Latihan18Activity.class, HasilExercise18Activity.class, 5},
                {"Latihan 19", Latihan19Activity.class, HasilExercise19Activity.class, 5},
                {"Latihan 20", Latihan20Activity.class, HasilExercise20Activity.class, 5},
                {"Latihan 21", Latihan21Activity.class, HasilExercise21Activity.class, 50},
                {"Latihan 22", Latihan22Activity.class, HasilExercise22Activity.class, 50},
                {"Latihan 23", Latihan23Activity.class, HasilExercise23Activity.class, 50},
                {"Latihan 24", Latihan24Activity.class, HasilExercise24Activity.class, 50},
                {"Latihan 25", Latihan25Activity.class, HasilExercise25Activity.class, 50},
                {"Latihan 26", Latihan26Activity.class, HasilExercise26Activity.class, 50},
                {"Latihan 27", Latihan27Activity.class, HasilExercise27Activity.class, 50},
                {"Latihan 28", Latihan28Activity.class, HasilExercise28Activity.class, 50},
                {"Latihan 29", Latihan29Activity.class, HasilExercise29Activity.class, 50},
                {"Latihan 30", Latihan30Activity.class, HasilExercise30Activity.class, 50},
        };
        // MainActivityTest reads this list too, so its row order must match MainActivity's LATIHAN
        // and KELAS.
        return Arrays.asList(q);
    }

    private final Class<? extends Activity> quiz;
    private final Class<?> result;
    private final int questions;

    /**
     * Each row's four values arrive in order; label is not stored and serves only the {0} test
     * name.
     */
    public QuizTest(String label, Class<? extends Activity> quiz, Class<?> result, int questions) {
        this.quiz = quiz;
        this.result = result;
        this.questions = questions;
    }

    @Before
    public void playSounds() {
        // Before each test, every MediaPlayer reports a 100 ms length and no preparation delay, so
        // the sounds finish inside the 150 ms idles.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void wholeQuizScoresEachAnswerAndOpensItsResult() throws Exception {
        Activity a = Robolectric.buildActivity(quiz).setup().get();
        // getDeclaredField finds only fields declared on the quiz class itself, and get is called
        // without setAccessible, so each quiz must declare SOAL and JAWABAN itself and not make
        // them private.
        String[] soal = (String[]) quiz.getDeclaredField("SOAL").get(a);
        String[] key = (String[]) quiz.getDeclaredField("JAWABAN").get(a);
        assertEquals("No. 1", text(a, R.id.nomor));
        assertEquals("0", text(a, R.id.poin));
        // Questions may hold HTML markup and padding, so the expected text is the trimmed string
        // passed through Html.fromHtml.
        assertEquals(Html.fromHtml(soal[0].trim()).toString(), text(a, R.id.soal));
        for (int b = 0; b < 4; b++) {
            assertTrue(text(a, BUTTONS[b]).startsWith("ABCD".charAt(b) + ". "));
        }
        idle(Duration.ofSeconds(1));
        // After one second the countdown reads 00:14:5x for a 15-minute limit or 00:04:5x for 5
        // minutes.
        assertTrue(text(a, R.id.timer).startsWith(questions == 50 ? "00:14:5" : "00:04:5"));

        int score = 0;
        for (int i = 0; i < questions; i++) {
            assertEquals("No. " + (i + 1), text(a, R.id.nomor));
            // A key outside A to D gives -1, and the BUTTONS lookup then throws.
            int right = "ABCD".indexOf(key[i].trim());
            // even questions right, odd ones wrong
            int tap = i % 2 == 0 ? right : (right + 1) % 4;
            a.findViewById(BUTTONS[tap]).performClick();
            a.findViewById(BUTTONS[right]).performClick(); // ignored while the sound plays
            // The right button is marked even after a wrong tap, and the marking is already there
            // before any idling.
            assertEquals(R.drawable.rounded_benar, background(a, right));
            if (tap != right) {
                assertEquals(R.drawable.rounded_salah, background(a, tap));
            } else {
                score++;
            }
            assertEquals("No. " + (i + 1), text(a, R.id.nomor));
            idle(Duration.ofMillis(150));
            // For 5 questions the right taps are at 0, 2 and 4, so the score ends at 3; for 50
            // questions it ends at 25.
            assertEquals(String.valueOf(score), text(a, R.id.poin));
            // No question follows the last answer, so the buttons are expected to reset only
            // between questions.
            if (i + 1 < questions) {
                for (int b = 0; b < 4; b++) {
                    assertEquals(R.drawable.rounded_abcd, background(a, b));
                }
            }
        }

        // The result screen must receive the final score as a string extra, and the quiz must
        // finish itself.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(result.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(score), next.getStringExtra("key_message"));
        assertTrue(a.isFinishing());
        @SuppressWarnings("unchecked")
        Activity hasil = Robolectric.buildActivity((Class<? extends Activity>) result, next).setup().get();
        // Building the result screen from that same intent shows that the score reaches its
        // TextView.
        assertEquals(String.valueOf(score), text(hasil, R.id.hasil));
    }

    @Test
    public void afterTimeUpTheNextAnswerEndsTheQuizWithTheScoreSoFar() throws Exception {
        Activity a = Robolectric.buildActivity(quiz).setup().get();
        String[] key = (String[]) quiz.getDeclaredField("JAWABAN").get(a);
        int right = "ABCD".indexOf(key[0].trim());
        a.findViewById(BUTTONS[right]).performClick();
        idle(Duration.ofMillis(150));
        assertEquals("No. 2", text(a, R.id.nomor));

        // Idling for the full limit runs out the timer, yet the quiz stays open until the next
        // answer.
        idle(Duration.ofMinutes(questions == 50 ? 15 : 5));
        assertFalse(a.isFinishing());
        right = "ABCD".indexOf(key[1].trim());
        // The tap is wrong, so the expected extra is 1, from question 1 alone, whatever the
        // time-up path does with this tap.
        a.findViewById(BUTTONS[(right + 1) % 4]).performClick();
        idle(Duration.ofMillis(150));

        assertEquals("Waktu Habis", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(result.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("key_message"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesTheQuizAndShowsTheInterstitialOnceLoaded() {
        Activity a = Robolectric.buildActivity(quiz).setup().get();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Nothing is logged at first because InterstitialAd.loadAd only posts its completion to
        // the main looper.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper runs that posted load, the first line under the tag is the show call
        // with the ad unit id.
        assertEquals("show " + a.getString(R.string.intersial_ads),
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    /**
     * Advances the main looper's clock by d and runs every task due in that span, including
     * delayed posts.
     */
    static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    static String text(Activity a, int id) {
        // The id must name a TextView (a Button is one); a missing id throws NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int background(Activity a, int button) {
        // Returns the drawable resource the background was created from, for comparison with
        // R.drawable ids; button is a BUTTONS index, 0 for A.
        return shadowOf(((Button) a.findViewById(BUTTONS[button])).getBackground()).getCreatedFromResId();
    }
}
