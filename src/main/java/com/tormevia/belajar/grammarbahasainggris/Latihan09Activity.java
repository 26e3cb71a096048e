/*
 * Runs a timed five-question multiple-choice grammar quiz in which parallel string arrays hold
 * each question, its four options and its answer letter, all read at the index posisikursor.
 * settingAwal shows the current question. Each option's click handler grades the tap, colours the
 * buttons, updates the score and plays a sound. The sound's completion callback calls settingAwal
 * again, so the next question appears only after the sound ends. A five-minute countdown runs
 * alongside, and once it has ended, or after the fifth question, settingAwal opens the result
 * screen with the total score and finishes this activity.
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

public class Latihan09Activity extends AppCompatActivity {


    // Instances of TextView, Button and MediaPlayer
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    TextView soal;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    /**
     * Trimmed answer letter of the question on screen, set by settingAwal; every click handler
     * switches on it, so settingAwal must run before the first tap.
     */
    private String jawaban;
    /**
     * Index into all five arrays, advanced once per graded tap before settingAwal reads it, so it
     * equals jumlahSoal - 1 while a question is shown.
     */
    private int posisikursor = 0;
    /**
     * Counts settingAwal calls from 0, so the first call shows "No. 1" and the sixth call, after
     * five answers, ends the quiz.
     */
    private int jumlahSoal = 0;
    /**
     * 0 while the shown question accepts an answer and 1 after the first tap, so a second tap
     * cannot score again or advance posisikursor before the sound's completion loads the next
     * question.
     */
    private int status_button = 0;
    private Context mContext;
    // Array of String
    String SOAL[] = {"\tI knew Sarah was very busy, so I ….. her\t",
            "\tThe film wasn’t very good. I …… It very much\t",
            "\tLisa and Ana …… at home\t",
            "\tSanji wasn’t hungry, so he …… anything\t",
            "\tI ….. hungry\t"};
    String PILIHANA[] = {"\tDid not disturbed\t",
            "\tI did not enjoyed\t",
            "\tWas\t",
            "\tDid not eat\t",
            "\tWas\t"};

    String PILIHANB[] = {"\tDid not disturb\t",
            "\tI did not enyoy\t",
            "\tWere\t",
            "\tDoes not eat\t",
            "\tWere\t"};

    String PILIHANC[] = {"\twas \t",
            "\tI did enjoyed\t",
            "\tam\t",
            "\tDid eat\t",
            "\tare\t"};
    String PILIHAND[] = {"\twere \t",
            "\tI did enyoy\t",
            "\tis \t",
            "\tDoes eat\t",
            "\tIs\t"};
    /**
     * After trimming, each entry must be exactly A, B, C or D; any other value matches no case, so
     * nothing is scored, no sound plays and no completion callback ever loads the next question.
     */
    String JAWABAN[] = {"\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t"};

    /**
     * Counters of right and wrong answers; only totalpoin is shown and passed on.
     */
    private int benar = 0;
    private int Salah = 0;
    /**
     * Points added per correct answer; with five questions totalpoin ends between 0 and 5.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;
    /**
     * 1 while the countdown runs, set to 0 by its onFinish, and read only in settingAwal.
     */
    private int statuswaktu = 1;
    TextView poin;
    TextView nomor;
    TextView timer;
    InterstitialAd mInterstitialAd;
    private static final String FORMAT = "%02d:%02d:%02d";



    /**
     * Intent extra key under which the total score is sent, as a string, to the result activity.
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


        // 300000 ms is five minutes, ticking every 1000 ms; it is started before the first
        // question is shown.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole hours, leftover minutes and leftover
                // seconds; for 185000 ms that is 0 hours, 3 - 0 = 3 minutes and 185 - 180 = 5
                // seconds, shown as "00:03:05".
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Does not leave the screen itself; the timeout takes effect the next time
                // settingAwal runs, which is after the next answer's sound finishes.
                statuswaktu = 0;
            }
        }.start();
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept only the first tap on this question; settingAwal reopens the gate.
                if (status_button == 0) {
                    status_button = 1;
                    // Advance the index now so the completion callback's settingAwal loads the
                    // following question.
                    posisikursor = posisikursor + 1;
                    // On a match, the tapped button turns green and a point is added; otherwise
                    // the tapped button turns red and the correct one green, the same pattern in
                    // all four handlers.
                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            sound_benar(Latihan09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });

        // Same grading as option A, with B as the tapped option.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(Latihan09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });

        // Same grading, with C as the tapped option.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(Latihan09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });

        // Same grading, with D as the tapped option.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan09Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(Latihan09Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;

                    }
                }
            }

        });
    }


    public void settingAwal() {
        // Counting first means jumlahSoal already names the question about to be shown.
        jumlahSoal = jumlahSoal + 1;
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        // The time check comes before the count check, so once time has run out the quiz ends even
        // if questions remain.
        if (statuswaktu == 1) {
            if (jumlahSoal < 6) {

                // Entries are trimmed of their tabs and rendered through Html.fromHtml, so markup
                // in them would be interpreted.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));

                // Stored without tabs so it can match the single-letter cases in the click
                // handlers.
                jawaban = JAWABAN[posisikursor].trim();
                // Clear the green and red marks left by the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {

                // Reached after five questions have been answered in time; the result screen
                // receives the score and this activity closes.
                Intent intent = new Intent(this, HasilExercise9Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();

            }
        } else {
            // Time is up, so the same result screen opens with the score earned so far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise9Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();

        }

        // Runs on every path, including after finish has been requested.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    public void sound_benar(Activity activity) {

        // A new player is created for each answer and stored in media_player, which onDestroy
        // releases if it is still set.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // Completion is what moves the quiz on: the player is released and cleared, then
        // settingAwal shows the next question or ends the quiz.
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Release the player and move on to the next question
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    public void sound_salah(Activity activity) {

        // Same flow as sound_benar with the failure sound, so a wrong answer also advances the
        // quiz when the sound ends.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Release the player and move on to the next question
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }
    /**
     * Shows the interstitial only if its load has completed; it is called from the ad listener set
     * in onBackPressed.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Builds and loads an interstitial after the default back handling; the listener shows it
        // once loading finishes, then the activity is finished.
        mInterstitialAd = new InterstitialAd(Latihan09Activity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the countdown so onTick no longer writes to the timer view after the activity is
        // gone.
        countDownTimer.cancel();
        // A player is still held here only when its completion callback has not yet run, so it is
        // released here.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
