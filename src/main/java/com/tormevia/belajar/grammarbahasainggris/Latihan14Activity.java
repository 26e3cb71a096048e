/*
 * Runs a timed five-question multiple-choice grammar quiz and passes the final score to the result
 * screen. onCreate starts a five-minute countdown, calls settingAwal to show the first question,
 * and wires the four answer buttons. A click grades the answer against jawaban, colours the
 * buttons and plays a sound; that sound's completion callback then calls settingAwal to show the
 * next question. settingAwal, the click handlers and the completion callbacks share posisikursor,
 * jumlahSoal, status_button and totalpoin, so the quiz moves on only after each feedback sound
 * finishes. After the fifth answer, or the first answer completed once time has run out, the score
 * goes to HasilExercise14Activity and this screen closes.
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

public class Latihan14Activity extends AppCompatActivity{

    TextView soal, timer, nomor,poin;
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * posisikursor indexes the question arrays and moves forward on each graded click. jumlahSoal
     * is the number shown to the user and is incremented by settingAwal, so whenever a question is
     * displayed it equals posisikursor + 1. status_button is 0 while the current question accepts
     * an answer and 1 once it has been graded.
     */
    private int posisikursor = 0, jumlahSoal=0,status_button = 0;
    /**
     * benar and Salah count right and wrong answers. statuswaktu stays 1 while time remains; the
     * countdown's onFinish sets it to 0, and settingAwal checks it before showing another
     * question.
     */
    private int benar = 0, Salah = 0, statuswaktu = 1;
    /**
     * Extra key under which the score is handed to the result activity, as a decimal string.
     */
    public static final String MESSAGE_KEY = "key_message";
    /**
     * Two-digit hours:minutes:seconds pattern used by the countdown label.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Player for the feedback sound now playing; it is released and nulled when playback completes
     * or when the activity is destroyed.
     */
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;

    //Untuk Intersial Iklan
    private Context mContext;
    /**
     * Assigned only in onBackPressed; showInterstitial reads it from the ad listener registered
     * there.
     */
    InterstitialAd mInterstitialAd;

    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are parallel arrays: index i holds question i, its
     * four choice texts and the letter of its correct choice. Entries carry surrounding whitespace
     * that settingAwal strips with trim(). All five must keep the same length, since settingAwal
     * reads each at posisikursor and the jumlahSoal < 6 check assumes five questions.
     */
    String[] SOAL = {
            "	We …….. him tomorrow	",
            "	We ……. him tomorrow	",
            "	At seven o’clock tomorrow, You …….. on the beach.	",
            "	At three o’clock tomorrow. I ……. In my office.	",
            "	Apakah kata kerja yang digunakan pada future continuous tense ?	"};

    String[] PILIHANA = {
            "	Will be meeting	",
            "	Will be meeting	",
            "	Will be lying	",
            "	Will working	",
            "	V3	"};

    String[] PILIHANB = {
            "	Will be meet	",
            "	Will be meet	",
            "	Will lying	",
            "	Will be working	",
            "	V-ing	"};

    String[] PILIHANC = {
            "	Meet	",
            "	Meet	",
            "	Will	",
            "	Working	",
            "	V2-Ing	"};

    String[] PILIHAND = {
            "	Will	",
            "	Will	",
            "	Lying 	",
            "	Will	",
            "	V3-ing 	"};

    /**
     * Each entry must trim to exactly A, B, C or D. The click handlers switch on that trimmed
     * value, and any other text matches no case, so the click would lock the question without
     * playing a sound, and no completion callback would call settingAwal.
     */
    String[] JAWABAN = {"	A	",
            "	A	",
            "	A	",
            "	B	",
            "	B	"};

    /**
     * Trimmed correct letter for the question on screen, set by settingAwal.
     */
    private String jawaban;
    /**
     * Each correct answer adds poinbenar (1) to totalpoin, so the score passed on ranges from 0 to
     * 5.
     */
    private int poinbenar = 1,totalpoin = 0;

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

        //Timer 5 Menit
        countDownTimer = new CountDownTimer(300000, 1000) {

            // Fires about once a second. The remaining time is split into whole hours, leftover
            // minutes and leftover seconds: 125000 ms gives 0 h, 2 min and 125 - 120 = 5 s, shown
            // as 00:02:05, and the initial 300000 ms shows as 00:05:00.
            public void onTick(long millisUntilFinished) {
                timer.setText(""
                        + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only records that time is up; nothing is shown here, and the result screen opens the
            // next time settingAwal runs, which is after an answer's sound finishes.
            public void onFinish() {
                statuswaktu = 0;
            }
        }.start();

        // Shows the first question: jumlahSoal becomes 1 while posisikursor is still 0.
        settingAwal();

        // Each of the four listeners accepts a click only while status_button is 0, locks further
        // clicks, and advances posisikursor. It then compares its own letter with jawaban. A match
        // adds to benar and totalpoin and marks this button correct. A mismatch adds to Salah,
        // marks this button wrong and marks the correct button right. Either sound's completion
        // then calls settingAwal.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a second tap, on this or any other button, from grading the same question
                // twice and advancing posisikursor again; settingAwal resets the flag.
                if (status_button == 0) {
                    status_button = 1;
                    // posisikursor moves before settingAwal runs, so it already points at the next
                    // question when the sound ends.
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            sound_benar(Latihan14Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as choice A, with B as the pressed choice.
        pilihanB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(Latihan14Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as choice A, with C as the pressed choice.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(Latihan14Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as choice A, with D as the pressed choice.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan14Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(Latihan14Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;

                    }

                }
            }
        });
    }

    /**
     * Prepares the next question or ends the quiz. It increments jumlahSoal, unlocks grading and
     * refreshes the number and score labels. With time left and jumlahSoal below 6, it loads the
     * arrays at posisikursor into the views and resets the button backgrounds; otherwise it opens
     * the result activity with the score. Trace: after the fifth answer posisikursor is 5 and
     * jumlahSoal becomes 6, so the quiz ends instead of reading index 5.
     */
    public void settingAwal() {
        jumlahSoal = jumlahSoal + 1;
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);
        poin.setText(String.valueOf(totalpoin));

        if (statuswaktu == 1) {

            if (jumlahSoal < 6) {
                // Html.fromHtml renders the trimmed text, so any markup in the question and choice
                // strings is interpreted rather than shown literally.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));

                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));

                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));

                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));

                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));

                // Trimming removes the padding in JAWABAN so the value matches the case labels in
                // the click handlers.
                jawaban = JAWABAN[posisikursor].trim();
                // Clears the right and wrong colours left over from grading the previous question.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Normal end after the last question; finish() takes this quiz off the back stack,
                // so going back from the result screen does not return to it.
                Intent intent = new Intent(Latihan14Activity.this, HasilExercise14Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        } else {
            // Reached only when settingAwal runs after onFinish, so the score passed on includes
            // the answer just graded.
            Toast.makeText(Latihan14Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan14Activity.this, HasilExercise14Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound at low volume. When it finishes, the callback releases the
     * player and calls settingAwal, so moving to the next question depends on this callback
     * running.
     */
    public void sound_benar(Activity activity) {
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // Releasing and nulling before settingAwal means onDestroy finds no player left to
        // release.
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
     * Same as sound_benar but with the wrong-answer sound; it also drives the move to the next
     * question.
     */
    public void sound_salah(Activity activity) {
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

    //Method Untuk Menjalankan Iklan Intersial
    private void showInterstitial() {
        // Shows the ad only once it has loaded; it is called from the listener registered in
        // onBackPressed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    //Beckpres
    @Override
    public void onBackPressed() {
        // The default back handling runs first. An interstitial ad is then requested using the
        // unit id from resources, and its listener shows the ad through showInterstitial once it
        // loads; finish() closes this activity whether or not an ad appears.
        super.onBackPressed();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        //Permintaan iklan
        AdRequest adRequest = new AdRequest.Builder().build();
        // di Intersial iklan yang akan dimuat
        mInterstitialAd.loadAd(adRequest);
        // Loading is asynchronous, so this listener, not the code above, decides when the ad is
        // shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the countdown from updating the timer label or the time flag after the
        // activity is gone.
        countDownTimer.cancel();
        // A sound still playing when the activity closes has not yet released itself in its
        // completion callback, so it is released here.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
