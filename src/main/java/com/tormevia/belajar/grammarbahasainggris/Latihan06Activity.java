/*
 * Runs a timed five-question, four-choice grammar quiz and passes the score to
 * HasilExercise6Activity when it ends. onCreate starts a five-minute countdown, shows the first
 * question through settingAwal and wires up the four choice buttons. A click colours the buttons,
 * updates the score and plays a sound, and the sound's completion callback calls settingAwal to
 * show the next question. The question, choice and answer arrays are parallel and indexed by
 * posisikursor, while jumlahSoal counts how many times settingAwal has run. When time runs out the
 * countdown only sets a flag, which settingAwal checks the next time an answer's sound finishes.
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

public class Latihan06Activity extends AppCompatActivity {

    /**
     * Intent extra key under which the final score is passed to the result screen, as a decimal
     * string.
     */
    public static final String MESSAGE_KEY = "key_message";
    /**
     * Created anew on each back press and null before that, so showInterstitial is only reached
     * through that ad's load listener.
     */
    InterstitialAd mInterstitialAd;

    TextView soal, timer, nomor, poin;
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * Trimmed letter A to D of the correct choice for the question on screen; each click handler
     * switches on it.
     */
    private String jawaban;
    /**
     * Player for the current answer's feedback sound; its own completion callback releases it, or
     * onDestroy does if it is still held.
     */
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    /**
     * posisikursor is the array index of the next question and moves forward on each click, before
     * the sound plays. jumlahSoal is the 1-based question number shown. status_button is 0 while
     * the current question accepts an answer and 1 after one is picked. benar and Salah count
     * right and wrong answers. statuswaktu stays 1 until the countdown finishes.
     */
    private int posisikursor = 0,
            jumlahSoal = 0,
            status_button = 0,
            benar = 0,
            Salah = 0,
            statuswaktu = 1;
    /**
     * Hours, minutes and seconds, each zero-padded to two digits.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

    /**
     * Index i of SOAL, PILIHANA to PILIHAND and JAWABAN all belong to the same question. The
     * entries carry stray whitespace, so each one is trimmed before it is shown or compared.
     */
    String[] SOAL = {
            "John …… a book now	",
            "What …… tonight ?	",
            "	Toni and Budi ……. Late today	",
            "	Silvia ……. to music at present	",
            "	He ……. to school now	"
    };

    String[] PILIHANA = {
            "Am read	",
            "Is you do	",
            "	Is working	",
            "	Is not listening	",
            "	Is walking	"
    };

    String[] PILIHANB = {
            "Is reading	",
            "Is you doing	",
            "	Am working	",
            "	Are not listens	",
            "	Walks	"
    };

    String[] PILIHANC = {
            "Are reading	",
            "Am you doing	",
            "	Are works	",
            "	Are not listening	",
            "	Are walk	"
    };

    String[] PILIHAND = {
            "Reads	",
            "Are you doing	",
            "	Are working	",
            "	Not listens	",
            "	Is walks	"
    };

    /**
     * Correct letters, trimmed in settingAwal so they match the case labels in the click handlers;
     * for example, the second entry becomes D.
     */
    String[] JAWABAN = {
            "B	",
            "	D	",
            "	D	",
            "	A	",
            "	A	"
    };

    private Context mContext;
    /**
     * Points per correct answer, so with five questions totalpoin ranges from 0 to 5.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        // Five minutes (300000 ms), ticking once per second.
        countDownTimer = new CountDownTimer(300000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into clock fields. For 125000 ms: hours 0, minutes 2 -
                // 0 = 2, seconds 125 - 120 = 5, shown as 00:02:05.
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only sets a flag. The quiz ends at the next settingAwal call, which comes when
                // an answer's sound finishes, so an unanswered question keeps the screen open
                // after time is up.
                statuswaktu = 0;
            }
        }.start();


        // Shows question 1: jumlahSoal goes from 0 to 1 while posisikursor is still 0.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts one answer per question. Only settingAwal resets status_button to 0,
                // after the sound ends, so taps during playback do nothing.
                if (status_button == 0) {
                    status_button = 1;
                    // Moved forward now so that the settingAwal call triggered by the sound's
                    // completion reads the next question's entries.
                    posisikursor++;
                    // A correct pick colours this button rounded_benar and adds poinbenar. A wrong
                    // pick colours this button rounded_salah and the correct button rounded_benar.
                    // Every branch starts a sound whose completion advances the quiz. The match
                    // depends on jawaban holding a single trimmed letter from A to D.
                    switch (jawaban) {
                        case "A":
                            benar++;
                            sound_benar(Latihan06Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same scheme as the pilihanA handler, with B as the chosen letter; only case B adds a
        // point.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            sound_benar(Latihan06Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;

                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same scheme with C as the chosen letter; only case C adds a point.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            sound_benar(Latihan06Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same scheme with D as the chosen letter; only case D adds a point.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan06Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            sound_benar(Latihan06Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;

                            break;
                    }

                }
            }
        });
    }

    /**
     * Moves to the next question or ends the quiz. It runs once from onCreate and once after each
     * answer's sound, so on call n jumlahSoal becomes n and posisikursor equals n - 1. Calls 1 to
     * 5 load index n - 1, set jawaban and reset the button backgrounds. The sixth call, or any
     * call after the timer has finished, opens the result screen with totalpoin and finishes this
     * activity.
     */
    public void settingAwal() {
        jumlahSoal++;
        // Reopens the buttons for the new question.
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);
        // The score shown includes every answer given so far.
        poin.setText(String.valueOf(totalpoin));

        if (statuswaktu == 1) {
            // jumlahSoal runs from 1 to 5 over the five array entries. After the fifth answer it
            // reaches 6, and the else branch sends the score.
            if (jumlahSoal < 6) {

                // Html.fromHtml renders the text, so any markup inside the array strings would be
                // interpreted rather than shown literally.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
                jawaban = JAWABAN[posisikursor].trim();
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // Normal end: the result screen receives the score, and finish removes the quiz
                // from the back stack.
                Intent intent = new Intent(this, HasilExercise6Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        } else {
            // Time-out end: a toast appears before the same result screen opens with the points
            // earned so far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise6Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }

        // The buttons are re-enabled on every call, including the calls that end the quiz.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    /**
     * Plays the correct-answer sound at volume 0.1 per channel. Each call replaces media_player
     * with a new player, and only the completion callback moves the quiz on.
     */
    public void sound_benar(Activity act) {
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player before calling settingAwal, so the next answer's sound starts
                // with the field already null.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    public void sound_salah(Activity act) {
        // Same flow as sound_benar but plays R.raw.failed; on completion it also releases the
        // player and calls settingAwal.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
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
     * Shows the ad only once loading has finished; it is called from the load listener.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity, and the ad is still requested
        // afterwards; it is shown from onAdLoaded if it loads.
        super.onBackPressed();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // Called right away, without waiting for the ad to load.
        finish();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick no longer writes to the timer view and onFinish does not
        // run.
        countDownTimer.cancel();
        // Releases a player whose sound has not completed yet; after completion, the callback has
        // already set the field to null.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
