/*
 * Robolectric check of a single Latihan28Activity question. It answers A six times, idling after
 * each tap so the next question appears, then checks the question text and option C. It then taps
 * C and expects that button to be marked right and the score to rise by one.
 */
package com.tormevia.belajar.grammarbahasainggris;

import static com.tormevia.belajar.grammarbahasainggris.QuizTest.background;
import static com.tormevia.belajar.grammarbahasainggris.QuizTest.idle;
import static com.tormevia.belajar.grammarbahasainggris.QuizTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Latihan28ActivityTest {
    @Test
    public void theNegativeSimplePresentFormulaIsScoredRight() {
        // Every MediaPlayer the screen creates reports a 100 ms length with no preparation delay,
        // which fits inside the 150 ms idles below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity a = Robolectric.buildActivity(Latihan28Activity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            a.findViewById(R.id.pilihanA).performClick();
            idle(Duration.ofMillis(150));
        }
        assertEquals("Manakah rumus yang benar ?", text(a, R.id.soal));
        assertEquals("C. S+does/do+not+V1", text(a, R.id.pilihanC));
        String before = text(a, R.id.poin);

        a.findViewById(R.id.pilihanC).performClick();
        // Index 2 is C in QuizTest.BUTTONS; rounded_benar is checked before idling, while the
        // answer marking is still on screen.
        assertEquals(R.drawable.rounded_benar, background(a, 2));
        idle(Duration.ofMillis(150));
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), text(a, R.id.poin));
    }
}
