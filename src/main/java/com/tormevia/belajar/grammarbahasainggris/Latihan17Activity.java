/*
 * Runs a timed five-question English grammar quiz and hands the score to HasilExercise17Activity.
 * The question, option and answer arrays are parallel and share one index, posisikursor. A tap on
 * any option button grades the current question, colours the buttons and plays a sound. When that
 * sound finishes, settingAwal shows the next question or opens the results screen. A five-minute
 * countdown only clears a flag, which settingAwal checks the next time it runs.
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

public class Latihan17Activity extends AppCompatActivity {
    /**
     * Player for the feedback sound now playing; it is set to null after release so that onDestroy
     * releases it at most once.
     */
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    /**
     * Intent extra key under which the final totalpoin is passed, as a string, to
     * HasilExercise17Activity.
     */
    public static final String MESSAGE_KEY = "key_message";
    InterstitialAd mInterstitialAd;
    TextView soal,timer,nomor,poin;
    Button pilihanA,pilihanB,pilihanC,pilihanD;
    private String jawaban;
    private Context mContext;
    /**
     * Two-digit hours, minutes and seconds, used by the countdown display.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * posisikursor indexes the arrays and grows by one per answered question; jumlahSoal is the
     * 1-based question number; status_button is 0 while the shown question is still unanswered;
     * benar and Salah count right and wrong answers.
     */
    private int posisikursor=0,jumlahSoal=0,status_button=0,benar=0,Salah=0;
    /**
     * 1 while time remains; the countdown's onFinish sets it to 0.
     */
    private int statuswaktu=1;

    //soal
    String[] SOAL={
            "\tIf we Lived in Jakarta, I ….. Indonesian\t",
            "\tI would to go to market …… but it was rain\t",
            "\tIf I had enough money, I …… a big house\t",
            "\tShe promised she …… me a new book\t",
            "\tIf we Weren’t frinds, I ……. Angry with you.\t"
    };
    /**
     * PILIHANA to PILIHAND hold the option texts, each at the same index as its question in SOAL;
     * the surrounding tabs are removed by trim before display.
     */
    String[] PILIHANA={
            "\twill speak\t",
            "\tYesterday\t",
            "\tbuy\t",
            "\tWould give\t",
            "\twould \t"

    };
    String[] PILIHANB={
            "\twould speak\t",
            "\tTomorrow\t",
            "\twould buy\t",
            "\tWill give\t",
            "\tare\t"
    };
    String[] PILIHANC={
            "\tspeaking\t",
            "\tnext week\t",
            "\tam buying\t",
            "\tgive\t",
            "\tWill\t"
    };
    String[] PILIHAND={
            "\tspeak\t",
            "\tnext month\t",
            "\tis buying\t",
            "\tis giving\t",
            "\twould be\t"
    };
    /**
     * After trim, each letter must be exactly A, B, C or D to match a case in the click handlers'
     * switch statements.
     */
    String[] JAWABAN={
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tD\t"
    };

    /**
     * Each correct answer adds poinbenar, so with five questions totalpoin ranges from 0 to 5.
     */
    private int poinbenar=1,totalpoin=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        soal   = findViewById(R.id.soal);
        timer   = findViewById(R.id.timer);
        pilihanA   = findViewById(R.id.pilihanA);
        pilihanB   = findViewById(R.id.pilihanB);
        pilihanC   = findViewById(R.id.pilihanC);
        pilihanD   = findViewById(R.id.pilihanD);
        poin   = findViewById(R.id.poin);
        nomor   = findViewById(R.id.nomor);
        // 300000 ms is five minutes, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into parts; for example 299000 ms gives 0 hours, 4
                // minutes and 299 - 240 = 59 seconds, shown as "00:04:59".
                timer.setText(""+String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Does not leave the screen by itself; the quiz ends only when settingAwal next
                // runs, which happens after an answer's sound completes.
                statuswaktu=0;
            }
        }.start();

        // Must run after the views are bound and before any click, so the first question is shown
        // and jawaban is set.
        settingAwal();
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts only the first tap per question; settingAwal resets the flag once the
                // feedback sound has finished.
                if (status_button == 0) {
                    status_button = 1;
                    // Advanced before settingAwal runs, so the next call reads the following
                    // question's index.
                    posisikursor=posisikursor+1;
                    // A correct tap turns the tapped button green and adds a point; a wrong tap
                    // turns it red and turns the correct option green.
                    switch (jawaban){
                        case "A":
                            benar+=1;
                            // The next question appears only when this sound finishes, because its
                            // completion listener calls settingAwal.
                            sound_benar(Latihan17Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;

                            break;
                        case "B":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }


            }
        });
        // Same grading as option A, with B as the tapped button.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor=posisikursor+1;
                    switch (jawaban){
                        case "A":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar+=1;
                            sound_benar(Latihan17Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;


                            break;
                        case "C":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same grading as option A, with C as the tapped button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor=posisikursor+1;
                    switch (jawaban){
                        case "A":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            benar+=1;
                            sound_benar(Latihan17Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;


                            break;
                        case "D":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same grading as option A, with D as the tapped button.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor=posisikursor+1;
                    switch (jawaban){
                        case "A":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);

                            break;
                        case "C":
                            Salah+=1;
                            sound_salah(Latihan17Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar+=1;
                            sound_benar(Latihan17Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;


                            break;
                    }

                }
            }
        });
    }
    /**
     * Shows the next question, or ends the quiz when time is up or all five questions are done; it
     * is called once from onCreate and then from each sound's completion.
     */
    public void settingAwal(){
        // Incremented before the check, so calls 1 to 5 show questions 0 to 4 and the sixth call
        // (jumlahSoal 6) goes to the results screen.
        jumlahSoal+=1;
        status_button=0;
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        if (statuswaktu==1){
            if (jumlahSoal<6) {
                // Html.fromHtml interprets any markup in the text, and trim drops the tab padding
                // first.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                // Sets the letter that the click handlers' switch compares against.
                jawaban=JAWABAN[posisikursor].trim();
                // Clears the green and red colours from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            }else {
                // All questions are answered: the score is passed as a string and this screen is
                // closed.
                Intent intent = new Intent(this, HasilExercise17Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else {
            // The timer had already finished when this call ran, so the results screen opens with
            // the current score.
            Toast.makeText(this, "Waktu Habis" , Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise17Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // Turns all four option buttons back on for the next question.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }
    /**
     * Plays the correct-answer sound; the activity argument is not used, and the player is created
     * from the base context.
     */
    public void sound_benar(Activity activity){
        // create returns a new player for the sound resource.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        // Plays at 10% volume on both channels.
        media_player.setVolume(.1f, .1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Frees the finished player before moving on; each answer creates a new player.
                media_player.release();
                media_player = null;
                // This is the step that moves the quiz forward after a correct answer.
                settingAwal() ;
            }
        });
    }
    /**
     * Same as sound_benar but with the failure sound; its completion also calls settingAwal, so
     * wrong answers move the quiz forward too.
     */
    public void sound_salah(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(.1f, .1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player = null;
                settingAwal() ;
            }
        });
    }
    /**
     * Shows the ad only if loading has completed.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Creates and starts loading an interstitial ad; the listener shows it as soon as it
        // loads.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        // Closes the quiz screen without showing results.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the timer view.
        countDownTimer.cancel();
        // A sound may still be playing if the screen closes before its completion listener runs.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
