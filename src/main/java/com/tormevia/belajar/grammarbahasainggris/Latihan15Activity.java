/*
 * Runs a timed five-question multiple-choice drill: settingAwal shows the question at
 * posisikursor, and each answer button scores the tap and plays a sound. Each tap colours the
 * right and wrong buttons and plays one of two sounds. The sound's completion listener calls
 * settingAwal again, so the next question appears only after the clip ends. A five-minute
 * CountDownTimer only clears statuswaktu. settingAwal reads that flag on each call and, once time
 * is out or the questions are used up, opens HasilExercise15Activity with the score and finishes
 * this screen.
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

public class Latihan15Activity extends AppCompatActivity {

    TextView soal, timer, poin, nomor;
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    private Context mContext;
    /**
     * Index into the parallel question arrays; each answer tap raises it before the sound starts,
     * so the following settingAwal reads the next row.
     */
    private int posisikursor = 0;
    /**
     * One-based number of the question on screen; settingAwal raises it on every call, including
     * the first call from onCreate.
     */
    private int jumlahSoal = 0;
    /**
     * Tap latch: 0 lets one answer through, 1 blocks further taps until settingAwal clears it, so
     * a question is scored and advanced at most once.
     */
    private int status_button = 0;
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while time remains; the timer sets it to 0, and settingAwal checks it only when the next
     * question would load.
     */
    private int statuswaktu = 1;

    /**
     * Holds the clip now playing so onDestroy can release it if the completion listener has not
     * yet done so.
     */
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;

    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are read at the same index, so each must hold at
     * least five entries in matching order; the tab padding is removed by trim() before display.
     */
    String SOAL[] = {
            "\tI \u2026\u2026. By six\t",
            "\t\u2026\u2026.. the report by the deadline?\t",
            "\tWhen \u2026\u2026 everything?\t",
            "\tShe \u2026\u2026.. her exams by then, so we can go out for dinner\t",
            "\tYou \u2026\u2026. The book before the next class\t"};

    String PILIHANA[] = {
            "\tWill have left\t",
            "\twill you have finished\t",
            "\twill be have done\t",
            "\twill have finished\t",
            "\tWill have read\t"};

    String PILIHANB[] = {
            "\tWill have leave\t",
            "\twill have you finished\t",
            "\twill have done\t",
            "\twill finished\t",
            "\tWill have reading\t"};

    String PILIHANC[] = {
            "\tWill\t",
            "\twill \t",
            "\tHave\t",
            "\tWill\t",
            "\tWill\t"};

    String PILIHAND[] = {
            "\tHave\t",
            "\tHave\t",
            "\tDone\t",
            "\tFinish \t",
            "\tHave\t"};

    /**
     * Each entry must trim to exactly A, B, C or D; any other value matches no case in the tap
     * handlers, so no sound plays and the quiz never advances.
     */
    String JAWABAN[] = {
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t"};

    private String jawaban;
    /**
     * Points added per correct answer, so five questions give a score from 0 to 5.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;

    InterstitialAd mInterstitialAd;

    /**
     * Intent extra key under which the score travels, as a decimal string, to
     * HasilExercise15Activity.
     */
    public static final String MESSAGE_KEY = "key_message";
    private static final String FORMAT = "%02d:%02d:%02d";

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

        // Counts down 300000 ms, which is five minutes, updating the clock every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole hours, leftover minutes and leftover
                // seconds; for 299000 ms that is 0 h, 4 min and 299 - 240 = 59 s, shown as
                // 00:04:59.
                timer.setText(""+String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Ending the countdown does not leave the screen by itself; the next answer's sound
            // completion reaches settingAwal, which then shows the Waktu Habis toast and the
            // results.
            public void onFinish() {
                statuswaktu = 0;
            }

        }.start();



        // Loads question 1: jumlahSoal goes from 0 to 1 while posisikursor is still 0.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The latch comes before any scoring, so a second quick tap on any button is
                // ignored.
                if (status_button==0) {
                    status_button=1;
                    // Incremented before the sound plays because the completion callback's
                    // settingAwal loads SOAL[posisikursor] straight away.
                    posisikursor++;
                    // A wrong pick paints the tapped button with the wrong background and the
                    // correct one with the right background, so the learner sees the answer during
                    // the sound; a correct pick also adds poinbenar.
                    switch (jawaban) {
                        case "A":
                            benar++;
                            sound_benar(Latihan15Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });


        pilihanB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button=1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            sound_benar(Latihan15Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        pilihanC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button=1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            sound_benar(Latihan15Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        // Same scoring as the other three handlers; only the order of the two background calls
        // differs, which does not change what is shown.
        pilihanD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button=1;
                    posisikursor++;
                    switch (jawaban) {
                        case "A":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan15Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            sound_benar(Latihan15Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                    }
                }

            }
        });
    }

    /**
     * Called once from onCreate and then only from a sound's completion listener; it either loads
     * the question at posisikursor or closes the quiz with the score.
     */
    public void settingAwal() {
        jumlahSoal++;
        status_button=0;
        nomor.setText ("No. "+jumlahSoal);
        poin.setText (String.valueOf(totalpoin));

        if (statuswaktu==1) {

            // jumlahSoal reaches 6 just after the fifth answer, when posisikursor is 5, so the
            // arrays are read only at indexes 0 to 4.
            if (jumlahSoal < 6) {
            // Html.fromHtml renders each text as HTML, so markup characters in these strings would
            // be interpreted rather than shown literally.
            soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
            pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
            pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
            pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
            pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));

            // Stores the letter that the tap handlers compare in their switch.
            jawaban = JAWABAN[posisikursor].trim();

            // Clears the green and red marks left by the previous answer.
            pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Hands over the final total as a string and finishes this activity, so Back from
                // the results does not return to a used-up quiz.
                Intent intent = new Intent(Latihan15Activity.this,HasilExercise15Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else{
            // Timeout path: it shows the toast and then opens the same results screen with the
            // points earned so far.
            Toast.makeText(Latihan15Activity.this,"Waktu Habis",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan15Activity.this,HasilExercise15Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including just after finish(), and re-enables all four buttons; the
        // one-tap rule itself rests on status_button.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * The activity argument is not read; the player is built from getBaseContext().
     */
    public void sound_benar(Activity activity){
        // MediaPlayer.create returns an already prepared player, so start() can follow at once.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // The listener is attached after start(); the short clip then ends and triggers the next
        // question.
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                // Nulling the field keeps onDestroy from releasing the same player a second time.
                media_player = null;
                // Moves to the next question, or to the results, only after the sound has
                // finished.
                settingAwal();
            }
        });
    }
    public void sound_salah(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player =null;
                settingAwal();
            }
        });
    }
    /**
     * Shows the ad only if it has finished loading; it is called from onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A new interstitial is built and requested on every Back press, after super.onBackPressed
        // has already started closing the activity.
        mInterstitialAd = new InterstitialAd(Latihan15Activity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        // Finishes the activity without waiting for the ad to load.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick no longer writes to the timer view and onFinish no longer
        // changes statuswaktu once the screen is gone.
        countDownTimer.cancel();
        // The player is non-null here only if a clip was still playing, because its completion
        // listener has not released it yet.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
