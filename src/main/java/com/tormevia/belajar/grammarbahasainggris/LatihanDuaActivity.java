/*
 * A timed multiple-choice grammar quiz screen that asks five questions and then hands the score to
 * a result screen. onCreate binds the views, starts a five-minute countdown and calls settingAwal
 * to show the first question. Each option button's listener locks further taps through
 * status_button, advances posisikursor, compares its own letter with jawaban, updates the counters
 * and score, colours the buttons and plays a feedback sound. That sound's completion callback
 * calls settingAwal again, which shows the next question or, after five questions or once the
 * countdown has finished, opens the result activity and finishes. Pressing back requests an
 * interstitial ad and shows it once it has loaded.
 */
package com.tormevia.belajar.grammarbahasainggris;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

public class LatihanDuaActivity extends AppCompatActivity {
    TextView poin, soal, nomor, timer;
    Button pilihanA, pilihanB, pilihanC, pilihanD;

    /**
     * Index into the parallel question arrays. A click raises it before settingAwal reads it, so
     * it runs 0 to 4 across the five questions shown.
     */
    private int posisikursor = 0;
    /**
     * One-based number of the question on screen, raised at the start of every settingAwal call.
     * Reaching 6 ends the quiz, so only the first five of the fifty entries are ever asked.
     */
    private int jumlahSoal = 0;
    /**
     * 0 means an answer may be taken. 1 means taps are ignored until settingAwal resets it for the
     * next question.
     */
    private int status_button = 0;
    /**
     * Count of correct answers.
     */
    private int benar = 0;
    /**
     * Count of wrong answers.
     */
    private int Salah = 0;
    /**
     * 1 while time remains. The countdown's onFinish sets it to 0, and only settingAwal reads it.
     */
    private int statuswaktu = 1;

    /**
     * The one player for the current feedback sound. It is released either in its completion
     * callback or in onDestroy.
     */
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    private Context mContext;

    /**
     * Question texts. Entry i goes with PILIHANA..PILIHAND[i] and JAWABAN[i], so all five arrays
     * must keep the same order and length. The trailing tabs are removed by trim() before display.
     */
    String[] SOAL = new String[]{
            "I \u2026\u2026 in Canberra last spring\t",
            "We \u2026\u2026. At school last Saturday\t",
            "Ranti \u2026\u2026 cooking in the kitchen now\t",
            "Tina \u2026.. at home yesterday\t",
            "You \u2026\u2026 very busy last week\t",
            "I \u2026. In the museum last week\t",
            "They \u2026\u2026. Drawing at the moment\t",
            "I \u2026\u2026 to school every day\t",
            "The sun \u2026.. from the east\t",
            "Sintia \u2026.. drink coffee but drinks tea\t",
            "He always \u2026. to the mosque\t",
            "We always \u2026.. the book in the library\t",
            "Irsyad \u2026.. next to Paul now\t",
            "\tRani \u2026\u2026 to music at present \t",
            "They \u2026.. on the board now\t",
            "He is not waiting for the bus \u2026..\t",
            "The girls have \u2026\u2026. The museum \t",
            "John and Shopie have \u2026.. the cat\t",
            "Have you \u2026\u2026 a trophy?\t",
            "Wulan \u2026.. in the cinema\t",
            "I \u2026\u2026 another language\t",
            "He has \u2026\u2026 in this company since 1990\t",
            "Mary \u2026.. in England since 2010\t",
            "How long has \u2026.. in the garden?\t",
            "Last year I \u2026.. to Paris on Holliday\t",
            "It was warm, so I \u2026.. off my coat\t",
            "The film wasn\u2019t very good. I \u2026.. it very much\t",
            "What \u2026. When I called you last night ?\t",
            "We \u2026. Tennis when john hurt his ankle\t",
            "At 7 pm yesterday, We \u2026.. to music \t",
            "We \u2026. At the breakfast table when  the doorbell rang \t",
            "When I opened the door, it \u2026\u2026. \t",
            "Alan was looking out of the window when \u2026\u2026 a Ufo\t",
            "She \u2026. a horse before that day\t",
            "Before he sang a song he \u2026.. the guitar\t",
            "We \u2026. For 12 hours when he woke us up\t",
            "We \u2026. Out for three years when we got married\t",
            "We \u2026.. fly to England tomorrow\t",
            "I \u2026. Call back later\t",
            "I \u2026\u2026 study French next year\t",
            "Tomorrow morning we \u2026.\t",
            "It will probably \u2026\u2026 when reach Bandung\t",
            "They \u2026.. by dinner time\t",
            "We will \u2026.. at six\t",
            "By the end of the week I will \u2026\u2026 here for 4 months\t",
            "If I were you, I \u2026. a new job\t",
            "If I spoke perfect English, I \u2026.. a good job. \t",
            "I would  \u2026\u2026 out with you to dinner if I was there\t",
            "Randa \u2026.. not be making the project yesterday\t",
            "I thought you \u2026. By the time I arrived\t"
    };

    /**
     * Text for option A, one entry per question at the same index as SOAL.
     */
    String[] PILIHANA = new String[]{
            "Am\t",
            "Are\t",
            "Is\t",
            "Is\t",
            "Am\t",
            "Was\t",
            "Am\t",
            "Go\t",
            "Is\t",
            "Do not\t",
            "Going\t",
            "Reading \t",
            "Sits\t",
            "Do not listen\t",
            "Are writing  \t",
            "Yesterday\t",
            "Visit\t",
            "Drawing \t",
            "Win\t",
            "Have cry\t",
            "Have learn\t",
            "Been work\t",
            "Has live\t",
            "She working\t",
            "Go\t",
            "Taking\t",
            "Not enjoyed\t",
            "You doing\t",
            "Playing\t",
            "Was listen\t",
            "Sitting\t",
            "Raining\t",
            "I see\t",
            "Had ridden\t",
            "Play\t",
            "Sleeping\t",
            "Had been going\t",
            "Are\t",
            "Am going to\t",
            "Am\t",
            "Will working\t",
            "Raining\t",
            "Have arrive\t",
            "Not gone\t",
            "Have working\t",
            "Am\t",
            "Would have\t",
            "Been go\t",
            "Will be\t",
            "Will sleep\t"
    };

    /**
     * Text for option B, indexed like SOAL.
     */
    String[] PILIHANB = new String[]{
            "Is\t",
            "Is\t",
            "Are\t",
            "Are\t",
            "Is\t",
            "Were\t",
            "Is \t",
            "Goes\t",
            "Are\t",
            "Is not\t",
            "Went\t",
            "Read\t",
            "Are sit\t",
            "Does not listen\t",
            "Are write\t",
            "Tomorrow\t",
            "Visited\t",
            "Draw\t",
            "Won\t",
            "Has cry\t",
            "Has learn\t",
            "Work\t",
            "Has living\t",
            "She been Work\t",
            "Went\t",
            "Take\t",
            "Do not enjoyed\t",
            "Are you doing\t",
            "Has been playing\t",
            "Were listened\t",
            "Are sitting\t",
            "Rain\t",
            "He see \t",
            "Has ride\t",
            "Played\t",
            "Had been sleeping\t",
            "Have been going\t",
            "Is\t",
            "Will\t",
            "Will\t",
            "Working\t",
            "Has raining\t",
            "Arrive\t",
            "Not have went\t",
            "Had been worked\t",
            "Was \t",
            "Will have\t",
            "Be going\t",
            "Will been\t",
            "Would sleep\t"
    };

    /**
     * Text for option C, indexed like SOAL.
     */
    String[] PILIHANC = new String[]{
            "Was\t",
            "Was\t",
            "Am\t",
            "Was\t",
            "Are\t",
            "Am\t",
            "Are\t",
            "Am\t",
            "Rise\t",
            "Are not\t",
            "Gone\t",
            "Reads\t",
            "Is sitting\t",
            "Listens\t",
            "Is writing\t",
            "At present\t",
            "Go\t",
            "Drew\t",
            "Winning\t",
            "Have cried\t",
            "Has learnt\t",
            "Been working\t",
            "Has been living\t",
            "Been she working\t",
            "Going\t",
            "Taken\t",
            "Did not enjoy\t",
            "Were you doing\t",
            "Was playing\t",
            "Were listening\t",
            "Was sitting\t",
            "Was raining\t",
            "He saw\t",
            "Has ridden\t",
            "Have played\t",
            "Has sleeping\t",
            "Has going\t",
            "Will\t",
            "Am\t",
            "Am going to\t",
            "Worked\t",
            "Be raining\t",
            "Will Arrived\t",
            "Not have gone\t",
            "Have been working\t",
            "Would get\t",
            "Have \t",
            "Go\t",
            "Would\t",
            "Would have slept\t"
    };

    /**
     * Text for option D, indexed like SOAL.
     */
    String[] PILIHAND = new String[]{
            "Were\t",
            "Were\t",
            "Was\t",
            "Were\t",
            "Were\t",
            "Is\t",
            "Were\t",
            "Is \t",
            "Rises\t",
            "Does not\t",
            "Goes\t",
            "Does read\t",
            "Was sitting\t",
            "Is not listening\t",
            "Write \t",
            "Last week\t",
            "Went\t",
            "Drawn\t",
            "Has win\t",
            "Has cried \t",
            "Have learnt\t",
            "Been Worked\t",
            "Have been lived\t",
            "Been she worked\t",
            "Gone\t",
            "Took\t",
            "Did enjoy\t",
            "You do\t",
            "Were playing\t",
            "Has Listened\t",
            "Were sitting\t",
            "Were raining\t",
            "He seen\t",
            "Ridden\t",
            "Had played\t",
            "Sleep\t",
            "Have went\t",
            "Have\t",
            "Was\t",
            "Have\t",
            "Will be working\t",
            "Rain\t",
            "Will have arrived\t",
            "Will have been gone\t",
            "Been working\t",
            "Have got\t",
            "Am\t",
            "Been going\t",
            "Would be\t",
            "Would be slept\t"
    };
    /**
     * Letter of the correct option for each question. After trimming, a value must be exactly "A",
     * "B", "C" or "D" to match the switch cases in the listeners. Any other value matches no case,
     * so no sound plays and the next question never loads.
     */
    String[] JAWABAN = new String[]{
            "C",
            "D",
            "A",
            "C",
            "D",
            "A",
            "C",
            "A",
            "D",
            "D",
            "D",
            "B",
            "C",
            "D",
            "A",
            "C",
            "B",
            "D",
            "B",
            "D",
            "D",
            "C",
            "C",
            "C",
            "B",
            "D",
            "C",
            "C",
            "D",
            "C",
            "D",
            "C",
            "C",
            "A",
            "D",
            "B",
            "A",
            "C",
            "B",
            "C",
            "D",
            "C",
            "D",
            "C",
            "C",
            "C",
            "A",
            "B",
            "C",
            "C"
    };

    /**
     * Trimmed correct letter of the question currently shown, copied from JAWABAN by settingAwal.
     */
    private String jawaban;

    /**
     * Points added for each correct answer.
     */
    private int poinbenar = 1;
    /**
     * Running score. With five questions at one point each it ranges from 0 to 5.
     */
    private int totalpoin = 0;

    /**
     * Created only in onBackPressed, so showInterstitial relies on that method having run first.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Extra key under which the score, as a string, is passed to the result activity.
     */
    public static final String MESSAGE_KEY = "key_message";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_dua);

        // The views must be bound before settingAwal runs, because it writes to all of them.
        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);

        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);

        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        // 300000 ms is five minutes, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, leftover minutes and leftover seconds. For
                // 125000 ms: hours 0, minutes 2 - 0 = 2, seconds 125 - 120 = 5, giving "00:02:05".
                timer.setText(""+String.format(FORMAT, TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                // The expiry is only acted on the next time settingAwal runs, which happens after
                // an answer's sound ends.
                statuswaktu = 0;

            }
        }.start();

        // Shows question number 1 at index 0. No tap can arrive before this method returns, so the
        // listeners can be attached afterwards.
        settingAwal();

        // Handles choosing option A.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Ignores a second tap while the feedback sound for this answer is still playing.
                if (status_button == 0)
                {
                        status_button = 1;
                        // Advanced now so that the settingAwal call triggered by the sound's
                        // completion loads the next index.
                        posisikursor++;
                        // Example: the first question's answer is "C". Tapping A here goes to case
                        // "C": Salah becomes 1, A turns red and C turns green.
                        switch (jawaban) {
                            case "A":
                                benar++;
                                sound_benar(LatihanDuaActivity.this);
                                pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                                // Only a correct choice adds to the score.
                                totalpoin+=poinbenar;
                                break;
                            case "B":
                                Salah++;
                                sound_salah(LatihanDuaActivity.this);
                                pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                                pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            case "C":
                                Salah++;
                                sound_salah(LatihanDuaActivity.this);
                                pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                                pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            case "D":
                                Salah++;
                                sound_salah(LatihanDuaActivity.this);
                                pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                                pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                        }
                }
            }
        });

        // Same flow as option A, with B as the chosen letter.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (status_button == 0)
                {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            sound_benar(LatihanDuaActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin+=poinbenar;
                            break;
                        case "C":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        // Same flow, with C as the chosen letter.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (status_button == 0)
                {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            sound_benar(LatihanDuaActivity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin+=poinbenar;
                            break;
                        case "D":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow, with D as the chosen letter.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(LatihanDuaActivity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            sound_benar(LatihanDuaActivity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin += poinbenar;
                            break;
                    }

                }
            }
        });

    }

    /**
     * Moves the quiz forward one step. It runs once from onCreate and then once after each
     * answer's sound completes. It either loads the question at posisikursor into the views or
     * ends the quiz and opens the result screen.
     */
    public void settingAwal()
    {
        // First call gives 1. The sixth call, reached after five answers, gives 6 and takes the
        // result branch.
        jumlahSoal++;
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);
        // Refreshes the score so it includes the answer just given.
        poin.setText(String.valueOf(totalpoin));

        // Time has run out only if onFinish fired before this call.
        if(statuswaktu == 1)
        {
            // With jumlahSoal at 1 to 5, posisikursor is 0 to 4 and stays inside the fifty-entry
            // arrays.
            if (jumlahSoal < 6)
            {
                // Html.fromHtml renders the text after trim() strips the surrounding tab
                // characters.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));

                // Stored for the click listeners to compare against their own letter.
                jawaban = JAWABAN[posisikursor].trim();

                // Clears the red and green colours left from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else
            {
                // The score is sent as text under MESSAGE_KEY.
                Intent intent = new Intent(LatihanDuaActivity.this, HasilExercise1Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                // Finishing removes the quiz, so back from the result screen does not return to
                // it.
                finish();
            }
        }
        else
        {
            // "Waktu Habis" is shown before moving to the result screen with the score reached so
            // far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(LatihanDuaActivity.this, HasilExercise1Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }

        // Re-enables all four buttons.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Hours, minutes and seconds, each zero-padded to two digits.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

    /**
     * Plays the correct-answer sound. The length of the sound sets the pause before the next
     * question, because settingAwal is called only when the sound completes.
     */
    public void sound_benar(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(),R.raw.benar);
        media_player.start();
        // Both left and right channels are set to one fifth of full volume.
        media_player.setVolume(0.2f,0.2f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                    // Setting the field to null after release stops onDestroy from releasing the
                    // same player a second time.
                    media_player.release();
                    media_player = null;
                    // Loads the next question or ends the quiz.
                    settingAwal();
            }
        });
    }
    /**
     * Plays the wrong-answer sound. It follows the same release-then-advance sequence as
     * sound_benar.
     */
    public void sound_salah(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.2f,0.2f);

        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                    media_player.release();
                    media_player = null;
                    settingAwal();

            }
        });
    }

    /**
     * Shows the ad only if it has finished loading. It is called from onAdLoaded, where that
     * holds.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the ad is requested after it.
        super.onBackPressed();
        // setup the InterstitialAd
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource.
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The ad is shown as soon as loading completes, not at the moment of the back press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the timer text after the screen is destroyed.
        countDownTimer.cancel();
        // If a feedback sound is still playing, its player is released here. Its completion
        // callback then never runs, so settingAwal is not called.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
