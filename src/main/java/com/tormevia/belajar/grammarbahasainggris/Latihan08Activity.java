/*
 * Runs a five-minute, five-question multiple-choice grammar quiz and opens HasilExercise8Activity
 * with the score. Each answer button handler locks input, scores the tap against the current key,
 * and recolors the buttons. It then plays a sound whose completion callback calls settingAwal,
 * which loads the next question or ends the quiz. The handlers and settingAwal share posisikursor,
 * jumlahSoal, status_button and totalpoin. The countdown only clears statuswaktu; that flag is
 * checked when settingAwal next runs, so running out of time ends the quiz at the next answer
 * rather than at the moment it expires.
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

public class Latihan08Activity extends AppCompatActivity {

    TextView soal;
    /**
     * Hours, minutes and seconds as two-digit fields, used by the countdown display.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    TextView timer;
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    TextView poin;
    TextView nomor;
    /**
     * Intent extra key under which the final totalpoin is passed as a String to
     * HasilExercise8Activity.
     */
    public static final String MESSAGE_KEY = "key_message";
    /**
     * Trimmed answer letter ("A" to "D") for the question on screen, set by settingAwal and
     * compared in every button's switch.
     */
    private String jawaban;
    /**
     * Zero-based index into the question arrays. It is incremented on each accepted tap before
     * settingAwal reads it, so the next question is already selected when the sound finishes.
     */
    private int posisikursor = 0;
    /**
     * One-based question number shown as "No. n". settingAwal increments it on each call, so after
     * the fifth answer it reaches 6 and the results screen opens.
     */
    private int jumlahSoal = 0;
    /**
     * Input lock: 0 lets the next tap count, and 1 ignores further taps until settingAwal loads
     * another question. This stops double scoring while the feedback sound plays.
     */
    private int status_button = 0;
    private int benar = 0;
    private Context mContext;
    private int Salah = 0;
    /**
     * Stays 1 until the countdown's onFinish sets it to 0, which makes settingAwal go to the
     * results screen instead of showing a question.
     */
    private int statuswaktu = 1;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    InterstitialAd mInterstitialAd;
    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are parallel arrays: index i of each forms question
     * i. They must keep the same length, and settingAwal's bound of jumlahSoal < 6 assumes five
     * entries. Entries are padded with whitespace that settingAwal removes with trim().
     */
    String[] SOAL = {
            "	He …….. in this company since 1985	",
            "	How long ……. In the garden?	",
            "	The film ……. For ten minutes yet, but there’s a commercial break already.	",
            "	I ……. Without electricity for two weeks.	",
            "	How long …… English?	",

    };

    String[] PILIHANA = {
            "	Has been working	",
            "	Has she been working	",
            "	Have been not running	",
            "	Has been live	",
            "	Have been learning	",

    };

    String[] PILIHANB = {
            "	Has working	",
            "	She have been working	",
            "	Have not been running	",
            "	Have been living	",
            "	Have you been learning	",

    };

    String[] PILIHANC = {
            "	Has been work	",
            "	Has been she working	",
            "	Has been not running	",
            "	Has been living	",
            "	Have been you learning	",

    };

    String[] PILIHAND = {
            "	Have been working	",
            "	Have been she working	",
            "	Has not been running	",
            "	Have been live	",
            "	Has been you learning	",

    };

    /**
     * Each key must trim to exactly "A", "B", "C" or "D". Any other value matches only the default
     * branch, where no sound starts, so settingAwal is never called back and the quiz stays on
     * that question.
     */
    String[] JAWABAN = {
            "	A	",
            "	A	",
            "	D	",
            "	B	",
            "	B	",

    };


    /**
     * Points added per correct answer, so five questions give a maximum totalpoin of 5.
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


        // Five minutes with one-second ticks. The remaining time is split into fields by
        // subtracting the whole larger units. For example, 125000 ms gives 0 hours, 2 - 0 = 2
        // minutes and 125 - 120 = 5 seconds, shown as "00:02:05".
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                timer.setText(""+String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only sets the flag. No screen change happens here, so the quiz ends when the current
            // answer's sound completes and settingAwal runs.
            public void onFinish() {
                statuswaktu = 0;
            }
        }.start();

        // Called after the timer starts and the views are bound, so the first question (index 0,
        // number 1) fills the views that settingAwal writes to.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before the sound finishes are ignored, which keeps one answer per
                // question.
                if ( status_button == 0 ) {
                    status_button = 1;
                    posisikursor++;

                    // A correct tap marks A green and adds points. A wrong tap marks A red and the
                    // correct button green, so the key is always shown before the next question
                    // loads.
                    switch (jawaban) {
                        case "A":benar++;
                            sound_benar(Latihan08Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( status_button == 0 ) {
                    status_button = 1;
                    posisikursor++;

                    // Same scheme as the A handler, with B as the tapped button.
                    switch (jawaban) {
                        case "A":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":benar++;
                            sound_benar(Latihan08Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( status_button == 0 ) {
                    status_button = 1;
                    posisikursor++;

                    // Same scheme as the A handler, with C as the tapped button.
                    switch (jawaban) {
                        case "A":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":benar++;
                            sound_benar(Latihan08Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ( status_button == 0 ) {
                    status_button = 1;
                    posisikursor++;

                    // Same scheme as the A handler, with D as the tapped button.
                    switch (jawaban) {
                        case "A":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":Salah++;
                            sound_salah(Latihan08Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":benar++;
                            sound_benar(Latihan08Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        default:
                            break;
                    }
                }

            }
        });

    }

    /**
     * Advances the quiz one step. It is called once from onCreate and afterwards only from the
     * sound completion callbacks, so each answer produces exactly one call.
     */
    public void settingAwal(){
        jumlahSoal++;
        status_button = 0;
        nomor.setText("No. "+jumlahSoal);

        // Updated before the end check, so the score shown also includes the last answer.
        poin.setText(String.valueOf(totalpoin));

        // Time running out takes priority over the question count. Both ending paths send the same
        // score to the results screen and finish this activity.
        if ( statuswaktu == 1 ) {
            if ( jumlahSoal < 6) {
                // Text goes through Html.fromHtml, so any markup or entities in the arrays are
                // rendered rather than shown literally.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                jawaban = JAWABAN[posisikursor].trim();

                // Resets the green and red feedback colors from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            }else{
                Intent intent = new Intent(Latihan08Activity.this,HasilExercise8Activity.class);

                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));

                startActivity(intent);
                finish();
            }
        }else{

            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(Latihan08Activity.this,HasilExercise8Activity.class);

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
     * Plays the correct-answer sound at low volume. Its completion callback releases the player
     * and then calls settingAwal, so the next question appears only after the sound ends.
     */
    public void sound_benar(final Activity activity) {

        // A new player is created for each answer. The previous one was released and cleared in
        // its own completion callback.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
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
     * Same as sound_benar, but plays the wrong-answer sound before advancing.
     */
    public void sound_salah(final Activity activity) {

        media_player = MediaPlayer.create(getBaseContext(),R.raw.failed);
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
     * mInterstitialAd is assigned only in onBackPressed, so this may run only after that method
     * has created it.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Requests an interstitial ad when the user leaves. It is shown from onAdLoaded once loading
     * completes, and the activity is finished right after the request.
     */
    @Override
    public void onBackPressed() {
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

        finish();
    }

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
