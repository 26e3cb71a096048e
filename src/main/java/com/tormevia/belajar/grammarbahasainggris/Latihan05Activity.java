/*
 * Runs a timed, five-question multiple-choice grammar quiz. onCreate binds the views, starts a
 * five-minute countdown and calls settingAwal to show the first question. Each answer button,
 * while unlocked, scores the choice against jawaban, colours the buttons and plays a sound. The
 * sound's completion listener calls settingAwal again, which shows the next question or opens
 * HasilExercise5Activity with the total points. When the timer runs out it only clears
 * statuswaktu, and that flag is read the next time settingAwal runs.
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

public class Latihan05Activity extends AppCompatActivity {
    /**
     * Extra key under which the total points, as a string, are passed to HasilExercise5Activity.
     */
    public static final String MESSAGE_KEY =
            "key_message";
    TextView soal;
    TextView timer;
    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    TextView poin, nomor;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    //menampung soal
    String [] SOAL = {
            "I \u2026\u2026. to school everyday\t",
            "You \u2026\u2026. rice every morning\t",
            "We always \u2026\u2026. coffee\t",
            "She \u2026\u2026.. sick\t",
            "The sun \u2026\u2026.. from the east\t"
    };

    /**
     * The option arrays, SOAL and JAWABAN are parallel and indexed by posisikursor, so entry i of
     * each belongs to question i. All must hold at least five entries because settingAwal reads
     * indexes 0 to 4. Trailing tabs are removed by trim before display.
     */
    String [] PILIHANA = {
            "Go\t",
            "Eat\t",
            "Are\t",
            "Does\t",
            "Is"
    };

    String [] PILIHANB = {
            "Goes\t",
            "Eats\t",
            "Is\t",
            "Is\t",
            "Are"
    };

    String [] PILIHANC = {
            "Am\t",
            "Is\t",
            "Drink\t",
            "Am\t",
            "Rise"
    };

    String [] PILIHAND = {
            "Is\t",
            "Are\t",
            "Drinks\t",
            "Are\t",
            "Rises"
    };

    /**
     * Each entry must be exactly one of "A" to "D" to match a case in the click handlers. Any
     * other value matches no case, so no sound plays and nothing calls settingAwal again.
     */
    String [] JAWABAN = {
            "A",
            "A",
            "C",
            "B",
            "D"
    };

    /**
     * Correct letter for the question on screen, set by settingAwal and read by every click
     * handler.
     */
    private String jawaban;
    /**
     * Index of the question being shown. It is incremented on click, before the sound ends, so it
     * already points at the next question when settingAwal runs.
     */
    private int posisikursor = 0;
    /**
     * One-based number of the question shown, incremented at each settingAwal call. It reaches 6
     * right after the fifth answer, which triggers the results screen.
     */
    private int jumlahSoal = 0;
    /**
     * 0 means an answer is accepted, 1 means buttons are locked until settingAwal resets it, so a
     * second tap cannot score twice.
     */
    private int status_button = 0;
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while the countdown runs, 0 once onFinish has fired.
     */
    private int statuswaktu =1;
    /**
     * Points added to totalpoin for each correct answer.
     */
    private int poinbenar =1;
    private int totalpoin=0;

    /**
     * Two-digit, zero-padded hours, minutes and seconds.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

    private Context mContext;
    InterstitialAd mInterstitialAd;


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


        // Counts down 300000 ms (five minutes) with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(300000,1000){
            public  void onTick(long millisUntilFinished){
                // Each field is the total minus the larger unit. For example, 125000 ms gives 0
                // hours, 2 − 0 = 2 minutes and 125 − 120 = 5 seconds, shown as "00:02:05".
                timer.setText(""+ String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish(){
                // Does not leave the screen itself; the quiz ends only when the next answer's
                // sound finishes and settingAwal sees 0.
                statuswaktu=0;

            }
        }.start();

        // Must run after the views are bound because it writes to them; with posisikursor 0 it
        // shows question 1.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Lock and advance before scoring, so taps during the sound are ignored.
                if (status_button == 0) {
                    status_button =1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            benar++;
                            // The next question appears only after this sound completes, because
                            // its completion listener calls settingAwal.
                            sound_benar(Latihan05Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        // Wrong answer: the tapped button is marked with rounded_salah and the
                        // correct one with rounded_benar.
                        case "B":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        // Same flow as button A, with B as the choice being checked.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            sound_benar(Latihan05Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        // Same flow as button A, with C as the choice being checked.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            sound_benar(Latihan05Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        // Same flow as button A, with D as the choice being checked.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (status_button == 0) {
                    status_button =1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan05Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            sound_benar(Latihan05Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                    }
                }

            }
        });
    }

    /**
     * Advances the quiz: unlocks answering, updates the number and points labels, then either
     * loads question posisikursor or opens the results screen. It is called once from onCreate and
     * then after each answer sound.
     */
    public void settingAwal()
    {
        jumlahSoal++;
        status_button =0;
        // Updated before the checks, so the label also changes on the call that leaves the screen.
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        if(statuswaktu==1) {
            // Limits display to questions 1 to 5. After the fifth answer, posisikursor is 5 and
            // jumlahSoal is 6, so the else branch runs instead of reading index 5.
            if (jumlahSoal < 6) {
                // Text is parsed as HTML, so markup in the strings would be rendered rather than
                // shown literally.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
                jawaban = JAWABAN[posisikursor].trim();
                // Restores the neutral background on all four buttons, clearing the colours from
                // the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                // All questions answered: pass totalpoin as a string and close this screen so it
                // is not returned to.
                Intent intent = new Intent(this, HasilExercise5Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else{
            // Time has expired: the user is told, then the same results navigation as the finished
            // case runs.
            Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise5Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish() has been requested.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    /**
     * Plays the "correct" sound at 10% volume with a new MediaPlayer each time. The completion
     * listener releases the player and advances the quiz.
     */
    public void sound_benar(Activity activity) {
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // when sound ends
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Release the player
                media_player.release();
                // Cleared so onDestroy does not release the same player a second time.
                media_player = null;
                // This call is what moves the quiz forward; if the sound never completes, the next
                // question never loads.
                settingAwal();
            }
        });
    }

    /**
     * Same as sound_benar, but plays the failed sound.
     */
    public void sound_salah(Activity activity) {
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // when sound ends
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Release the player
                media_player.release();
                // Cleared so onDestroy skips the already released player.
                media_player = null;
                settingAwal();
            }
        });
    }

    /**
     * Shows the interstitial only once it has finished loading.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // A new interstitial is created and requested each time back is pressed, after the default
        // back handling has run.
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // The listener shows the ad as soon as loading completes.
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
        // Stops further onTick and onFinish callbacks, which would otherwise keep writing to the
        // views after the activity is gone.
        countDownTimer.cancel();
        // A sound may still be playing if the activity is destroyed mid-answer, so its player is
        // released here.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
