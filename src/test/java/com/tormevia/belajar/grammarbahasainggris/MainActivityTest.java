/*
 * Checks that the package's launch intent targets MainActivity. It then checks that each launcher
 * row, in the order QuizTest.quizzes returns them, shows that label, starts the matching quiz
 * class, and that the quiz opens on "No. 1". QuizTest's table is the single list of expected
 * labels and classes, so it and the launcher arrays must stay in step.
 */
package com.tormevia.belajar.grammarbahasainggris;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherListsEveryExerciseAndOpensTheChosenQuiz() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // MainActivity sets the ListView itself as its content, so the list is the first child of
        // android.R.id.content.
        ListView daftar = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);

        List<Object[]> quizzes = QuizTest.quizzes();
        assertEquals(quizzes.size(), daftar.getCount());
        for (int i = 0; i < quizzes.size(); i++) {
            assertEquals(quizzes.get(i)[0], daftar.getItemAtPosition(i));
            shadowOf(daftar).performItemClick(i);
            // getNextStartedActivity removes the intent from Robolectric's queue, so each loop
            // pass sees only the activity its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            Class<?> quiz = (Class<?>) quizzes.get(i)[1];
            assertEquals(quiz.getName(), started.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(quiz.asSubclass(Activity.class), started).setup().get();
            assertEquals("No. 1", QuizTest.text(opened, R.id.nomor));
        }
    }
}
