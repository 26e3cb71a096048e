/*
 * Runs a timed five-question multiple-choice grammar quiz. The questions come from parallel string
 * arrays, indexed by posisikursor. A click on one of four answer buttons grades it against
 * JAWABAN, colours the chosen and correct buttons, and plays a short sound. The sound's completion
 * callback calls settingAwal to load the next question. A five-minute CountDownTimer clears
 * statuswaktu when it ends. Once that flag is cleared, or all five questions are answered,
 * settingAwal opens HasilExercise18Activity with totalpoin as a string extra and finishes.
 * status_button locks the buttons between a click and the next question load.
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

public class Latihan18Activity extends AppCompatActivity {
    /**
     * Three zero-padded two-digit fields for hours, minutes and seconds, used by onTick; for
     * example 300000 ms shows as 00:05:00.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Index into all six arrays. The click handlers increment it before the sound starts, so it
     * already points at the next question when settingAwal reads it.
     */
    private int posisikursor = 0;
    /**
     * The 1-based question number shown in nomor. settingAwal increments it before the "< 6"
     * check, so its sixth call, after five answers, leads to the results screen.
     */
    private int jumlahSoal = 0;
    /**
     * 0 means an answer may be taken. Each click sets it to 1, so further taps are ignored until
     * settingAwal resets it after the sound ends.
     */
    private int status_button = 0;
    /**
     * Running counts of right and wrong answers. Only totalpoin is passed to the results screen.
     */
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while time remains. Only the timer's onFinish sets it to 0, and only settingAwal reads it.
     */
    private int statuswaktu = 1;

    TextView soal;
    TextView timer;
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    TextView poin;
    TextView nomor;
    InterstitialAd mInterstitialAd;

    /**
     * The five arrays SOAL, PILIHANA to PILIHAND and JAWABAN are parallel and must keep the same
     * length and order. Tab padding is removed with trim(), and the text goes through
     * Html.fromHtml, so HTML markup in an entry would be rendered.
     */
    String SOAL[] = {
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
            "\tYou \u2026\u2026. Thinking of me if I did not go\t",
            "\tWould \u2026.. lunch if I was not late?\t",
            "\tRanda \u2026.. not be making the project yesterday\t",
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t"
    };

    String PILIHANA[] = {
            "\tWould be\t",
            "\tWill not be\t",
            "\tWe been have\t",
            "\tWill be\t",
            "\tWould be\t"
    };

    String PILIHANB[] = {
            "\tWould been\t",
            "\tWould not\t",
            "\tWe be have\t",
            "\tWill been\t",
            "\tWould been\t"
    };

    String PILIHANC[] = {
            "\tWill be\t",
            "\tWill not\t",
            "\tWe be having\t",
            "\tWould\t",
            "\tWill be\t"
    };

    String PILIHAND[] = {
            "\tWill\t",
            "\tWould not be\t",
            "\tWe been having\t",
            "\tWould be\t",
            "\tWill\t"
    };

    /**
     * After trim() each entry must equal one of the case labels "A" to "D". Any other value
     * matches no case, so no sound plays, and settingAwal, which only runs from a sound's
     * completion, is never called for that question.
     */
    String JAWABAN[] = {
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tA\t"
    };


    /**
     * Points added for each correct answer; with 1, the highest possible total is 5.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;

    /**
     * Trimmed correct letter of the current question, set by settingAwal and switched on by every
     * click handler.
     */
    private String jawaban;

    private Context mContext;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    /**
     * Extra key under which the score string is sent to the results activity.
     */
    public static final String MESSAGE_KEY = "key_message";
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

        // A five-minute timer ticking once a second, started before the first question loads. For
        // example, at 125000 ms left: hours 0, minutes 2 - 0 = 2, seconds 125 - 120 = 5, shown as
        // 00:02:05.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            // Only sets the flag. The screen keeps the current question until settingAwal next
            // runs, which is after the next answer's sound ends.
            public void onFinish() {
                statuswaktu = 0;
            }
        }.start();


        // First call: jumlahSoal becomes 1 and posisikursor is still 0, so question 1 is shown.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The lock is taken before grading, so a fast double tap cannot score twice or
                // start two sounds.
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;


                    // When "A" is correct, A turns green and scores. Otherwise A turns red and the
                    // correct button green. Either way the sound call is what moves the quiz
                    // forward.
                    switch (jawaban) {


                        case "A":

                            benar = benar + 1;
                            sound_benar(Latihan18Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;


                            break;

                        case "B":

                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":

                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            Salah = Salah + 1;

                            sound_salah(Latihan18Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                    }


                }
            }
        });


        // Same flow as button A; only case "B" adds a point, and any other case marks B red and
        // the correct button green.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (status_button == 0) {
                    status_button = 1;

                    posisikursor = posisikursor + 1;


                    switch (jawaban) {


                        case "A":

                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":

                            benar = benar + 1;
                            sound_benar(Latihan18Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;


                            break;

                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                    }


                }
            }
        });

        // Same flow as button A, with C as the chosen button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (status_button == 0) {
                    status_button = 1;


                    posisikursor = posisikursor + 1;


                    switch (jawaban) {


                        case "A":

                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":


                            benar = benar + 1;
                            sound_benar(Latihan18Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);


                            totalpoin = totalpoin + poinbenar;


                            break;

                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                    }

                }
            }
        });


        // Same flow as button A, with D as the chosen button.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (status_button == 0) {
                    status_button = 1;


                    posisikursor = posisikursor + 1;


                    switch (jawaban) {


                        case "A":

                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);

                            break;

                        case "B":

                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);


                            break;

                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan18Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":

                            benar = benar + 1;
                            sound_benar(Latihan18Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;


                    }


                }
            }
        });


    }


    /**
     * Called once from onCreate and then from each sound's completion listener. It raises the
     * question number, unlocks the buttons and refreshes the counters, then loads a question or
     * leaves. The time flag is checked before the question count, so after a timeout it shows the
     * toast and goes to the results even if questions remain.
     */
    public void settingAwal() {

        jumlahSoal++;
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);
        poin.setText(String.valueOf(totalpoin));


        if (statuswaktu == 1) {


            // posisikursor always equals jumlahSoal - 1 here, so this check keeps the array index
            // within 0 to 4.
            if (jumlahSoal < 6) {
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
                // trim() is needed so the value matches the switch labels in the click handlers.
                jawaban = JAWABAN[posisikursor].trim();


                // Clears the red and green marks left from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // All five answered in time: hand the score over as a string and close this
                // screen, so back does not return to the quiz.
                Intent intent = new Intent(this, HasilExercise18Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }

        } else
        {

            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, HasilExercise18Activity.class);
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
     * Plays the correct-answer sound at 10% volume on a fresh MediaPlayer each time. On completion
     * the listener releases the player, clears the field and calls settingAwal, so the next
     * question appears only after the sound ends.
     */
    public void sound_benar(Activity activity){
        // The field always holds the player that is currently playing.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {

                media_player.release();
                media_player = null;

                settingAwal();
            }
        });



    }

    /**
     * Same as sound_benar but with the failure sound; it likewise advances the quiz when playback
     * completes.
     */
    public void sound_salah(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {

                media_player.release();
                media_player = null;
                settingAwal();
            }
        });



    }



    /**
     * Called from onAdLoaded, so the ad shows as soon as loading ends.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Runs the default back handling, then builds an interstitial ad from the string resource id,
     * requests it and finishes this activity. The listener shows the ad once it loads.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
                showInterstitial();
            }

        });
        finish();
    }

    /**
     * Cancelling the timer stops onTick from writing to the views and onFinish from running after
     * the activity is gone. The null check covers the case where a completion listener has already
     * released the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
