/*
 * Runs a timed five-question multiple-choice quiz and hands the final score to
 * HasilExercise16Activity. onCreate starts a five-minute countdown, shows the first question
 * through settingAwal and attaches a listener to each of the four buttons. A click locks the
 * buttons, scores the answer against jawaban, colours the buttons and plays a sound. When the
 * sound finishes, its completion listener calls settingAwal, which loads the next question or,
 * after the fifth answer or once time has run out, opens the result screen with the point total.
 * Pressing back loads an interstitial ad, shows it once it has loaded, and closes the quiz.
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

public class Latihan16Activity extends AppCompatActivity {

    TextView soal,timer,nomor,poin;
    Button pilihanA, pilihanB , pilihanC , pilihanD;
    /**
     * Index into the parallel question arrays. Each click raises it before the answer sound plays,
     * so the settingAwal call after the sound reads the next question.
     */
    private int posisikursor = 0;
    /**
     * One-based number of the question on screen, raised by each settingAwal call. The value 6
     * means all five questions have been answered.
     */
    private int jumlahSoal = 0;
    /**
     * Click lock: 0 accepts an answer, 1 ignores clicks until settingAwal loads the next question.
     */
    private int status_button = 0;
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and settingAwal reads it.
     */
    private int statuswaktu = 1;
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Trimmed correct letter for the current question, which the click handlers switch on.
     */
    private String jawaban;
    InterstitialAd mInterstitialAd;
    /**
     * Intent extra key under which the point total is passed, as a string, to the result screen.
     */
    public static final String MESSAGE_KEY =
            "key_message";

    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are parallel arrays, so index i of each belongs to
     * question i. The tabs around each entry are removed by trim() before display.
     */
    String SOAL[] = {
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tHe will \u2026\u2026. This book for 3 months \t",
            "\tHe  Will not have  \u2026.. all morning\t",
            "\t\u2026\u2026. Pregnant for 5 months?\t"};

    String PILIHANA[] = {
            "\thave been living\t",
            "\tVerb III\t",
            "\tbeen writing\t",
            "\tsleeping\t",
            "\tWill she have been\t"};

    String PILIHANB[] = {
            "\tliving\t",
            "\tVerb I + ing\t",
            "\thave been writing\t",
            "\tbeen sleeping\t",
            "\tshe been have\t"};

    String PILIHANC[] = {
            "\thave\t",
            "\tVerb II + Ing\t",
            "\twriting\t",
            "\tare\t",
            "\tWill\t"};

    String PILIHAND[] = {
            "\tbeen\t",
            "\tVerb III + Ing\t",
            "\thave\t",
            "\tis \t",
            "\tShe\t"};

    /**
     * Entries must trim to "A", "B", "C" or "D". Any other value matches no case in the click
     * switches, so no sound plays and the quiz never advances.
     */
    String JAWABAN[] = {
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t"};

    /**
     * Points added to totalpoin for each correct answer.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;
    private Context mContext;

    /**
     * Holds the sound currently playing so onDestroy can release it if it is still held.
     */
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;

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


        // Counts down 300000 ms, i.e. five minutes, with a tick every second.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by subtracting the
                // larger units. For 299000 ms this gives 0 h, 4 min and 299 − 240 = 59 s, shown as
                // "00:04:59".
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only sets the flag. The quiz ends when settingAwal next runs, which happens
                // after the next answer's sound finishes.
                statuswaktu = 0;

            }
        }.start();


        // Shows question 1: jumlahSoal becomes 1 and posisikursor is still 0.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks on the first click, so further taps before the next question loads are
                // ignored and cannot score twice.
                if(status_button == 0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    // The clicked button is marked red when wrong, and the button of the correct
                    // letter is marked green. A correct answer also adds poinbenar to totalpoin.
                    switch (jawaban)
                    {
                        case "A":
                            benar = benar + 1;
                            sound_benar(Latihan16Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status_button == 0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban)
                    {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(Latihan16Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status_button == 0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban)
                    {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(Latihan16Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status_button == 0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban)
                    {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan16Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(Latihan16Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                    }


                }
            }
        });


    }

    public void settingAwal() {

        // After four answers posisikursor is 4 and this becomes 5, so the number always stays one
        // above the index being shown.
        jumlahSoal++;
        // Unlocks the buttons for the question about to be shown.
        status_button = 0;
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));

        // The time check comes first, so an expired timer ends the quiz even if questions remain.
        if(statuswaktu==1){
            // Numbers 1 to 5 show questions. After the fifth answer jumlahSoal is 6 and
            // posisikursor is 5, which would be past the arrays, so the result screen is opened
            // instead.
            if(jumlahSoal<6){
                // Html.fromHtml parses each string as HTML, so markup in the arrays is rendered
                // rather than shown as text.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));

                jawaban = JAWABAN[posisikursor].trim();

                // Clears the green and red marks left from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                // Passes the point total as a string and finishes this activity, so back does not
                // return to the finished quiz.
                Intent intent = new Intent(Latihan16Activity.this, HasilExercise16Activity.class);
                intent.putExtra(MESSAGE_KEY,
                        String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else{
            // Time has run out: shows a notice and sends the points earned so far to the same
            // result screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan16Activity.this, HasilExercise16Activity.class);
            intent.putExtra(MESSAGE_KEY,
                    String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }

        // Runs on every path, including right after finish() has been requested.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    public void sound_benar(Activity activity){
        // Each answer creates a new player and stores it in the shared field for onDestroy.
        media_player = MediaPlayer.create(getBaseContext(),R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f,0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player and then advances the quiz. The next question appears only
                // after the sound ends, which keeps the coloured feedback visible until then.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    /**
     * Same flow as sound_benar, but with the failure sound.
     */
    public void sound_salah(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(),R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f,0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    private void showInterstitial() {
        // show() is only called once the ad reports it has loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is created and requested here, then the activity finishes. Display depends on the
        // onAdLoaded callback arriving later.
        super.onBackPressed();
        // set the ad unit ID
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

// Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // Shows the ad as soon as it finishes loading.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the timer view after the activity is gone.
        countDownTimer.cancel();
        // Releases a sound that is still held, since its completion listener will not run after
        // the activity is destroyed.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
