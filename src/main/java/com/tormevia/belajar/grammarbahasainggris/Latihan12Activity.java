/*
 * Runs a timed five-question multiple-choice quiz. onCreate starts a five-minute countdown, calls
 * settingAwal to show the first question and wires the four option buttons. A tap scores the
 * choice against jawaban, colours the buttons and plays a short sound, and only when that sound
 * completes does settingAwal move to the next entry of the parallel arrays. After all five are
 * answered, or if the timer has run out by the time the next question is due, the score goes as a
 * string extra to HasilExercise12Activity and this screen finishes. The back key finishes the
 * screen and requests an interstitial ad, and onDestroy stops the timer and any playing sound.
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

public class Latihan12Activity extends AppCompatActivity {

    TextView soal,timer,nomor,poin;
    Button pilihanA,pilihanB,pilihanC, pilihanD;
    /**
     * Holds the feedback sound only while it plays; it is set back to null once released, so
     * onDestroy only releases a player that is still in use.
     */
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    private String jawaban;
    private Context mContext;
    InterstitialAd mInterstitialAd;

    /**
     * Index into the question arrays, advanced by each answer tap before the feedback sound plays,
     * so settingAwal reads the next entry when the sound ends.
     */
    private int posisikursor=0;
    /**
     * Question number shown to the user; settingAwal increments it before loading, so it stays one
     * ahead of posisikursor (1 for index 0), and reaching 6 means all five entries are used.
     */
    private int jumlahSoal=0;
    /**
     * 0 while the current question accepts a tap, 1 from a tap until settingAwal loads the next
     * question; this keeps a second tap from being scored or from advancing the index twice.
     */
    private int status_button=0;
    private int benar=0;
    private int Salah=0;
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * 1 while the countdown runs; onFinish sets it to 0, which takes effect only the next time
     * settingAwal runs.
     */
    private int statuswaktu=1;

    /**
     * Parallel arrays: entry i of SOAL, the four option arrays and JAWABAN form one question. Each
     * string is padded with tab characters that settingAwal trims away before display or
     * comparison.
     */
    String[] SOAL={
            "\tKata kerja yang dipakai pada past perfect continuous tense adalah…..\t",
            "\tFany felt fit for the marathon because she …….. a lot of\t",
            "\tIt ……. For three days\t",
            "\tWe ….. out for three years when we got married\t",
            "\tI was really tired because I ……\t"
    };

    String[] PILIHANA={
            "\tV1\t",
            "\tHad been training\t",
            "\tHad been snowing\t",
            "\tHad been went\t",
            "\tHad been studied\t"
    };

    String[] PILIHANB={
            "\tV2\t",
            "\tBeen had train\t",
            "\tHad been snow\t",
            "\tHad been going\t",
            "\tHad been studying\t"
    };

    String[] PILIHANC={
            "\tV1-ing\t",
            "\tTraining had been\t",
            "\tHad snowing been\t",
            "\tHad going been\t",
            "\tHad studying been\t"
    };

    String[] PILIHAND={
            "\tV2-ing\t",
            "\tTraining\t",
            "\tSnowing\t",
            "\tGoing\t",
            "\tStudying\t"
    };

    /**
     * Correct letter per question; after trimming it must be exactly A, B, C or D to match a case
     * in the click handlers, otherwise a tap changes no score, starts no sound and so never
     * advances the quiz.
     */
    String[] JAWABAN={
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
    };

    /**
     * Points added per correct answer; totalpoin is the running sum shown in poin and passed to
     * the result screen.
     */
    private int poinbenar=1;
    private int totalpoin=0;
    /**
     * Intent extra key under which the final score is sent as a string.
     */
    public static final String MESSAGE_KEY = "key_message";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        soal=findViewById(R.id.soal);
        timer=findViewById(R.id.timer);
        pilihanA=findViewById(R.id.pilihanA);
        pilihanB=findViewById(R.id.pilihanB);
        pilihanC=findViewById(R.id.pilihanC);
        pilihanD=findViewById(R.id.pilihanD);
        poin=findViewById(R.id.poin);
        nomor=findViewById(R.id.nomor);


        // Counts down 300000 ms (five minutes), ticking every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by subtracting the whole larger units; for example
                // 125000 ms gives 0 hours, 2 minutes and 125 - 120 = 5 seconds, shown as 00:02:05.
                timer.setText(""+String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only flags expiry; the screen stays on the current question, and the results
                // open when settingAwal next runs after an answer.
                statuswaktu=0;
            }
        }.start();

        // Loads the first question: jumlahSoal becomes 1 while posisikursor is still 0.
        settingAwal();

        // All four listeners share one pattern: the tapped button turns rounded_benar if its
        // letter equals jawaban, else rounded_salah with the correct button shown in
        // rounded_benar, and the sound's completion drives the move to the next question.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_button==0)
                {
                    // Locks the question and moves the index before the sound starts, because
                    // settingAwal runs from the sound's completion listener and needs the new
                    // index.
                    status_button=1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A" : benar+=1;
                            sound_benar(Latihan12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only the matching case adds points; the wrong cases only count in
                            // Salah.
                            totalpoin=totalpoin+poinbenar;
                            break;


                        case "B" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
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
                if(status_button==0)
                {status_button=1; posisikursor++;
                    switch (jawaban)
                    {
                        case "A" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                        case "B" : benar+=1;
                            sound_benar(Latihan12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;

                        case "C" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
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
                if(status_button==0)
                {status_button=1; posisikursor++;
                    switch (jawaban)
                    {
                        case "A" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                        case "B" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C" : benar+=1;
                            sound_benar(Latihan12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;

                        case "D" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;


                    }

                }

            }
        });

        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_button==0)
                {status_button=1; posisikursor++;
                    switch (jawaban)
                    {
                        case "A" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;


                        case "B" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "C" : Salah+=1;
                            sound_salah(Latihan12Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D" : benar+=1;
                            sound_benar(Latihan12Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;


                    }

                }

            }
        });
    }

    /**
     * Advances to the next question or ends the quiz. It is called once from onCreate and then
     * after each feedback sound completes.
     */
    public void settingAwal(){
        jumlahSoal++;
        status_button=0;
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        // Expiry is checked before the question count, so a timed-out quiz goes to the results
        // with a Waktu Habis toast even when more questions remain.
        if(statuswaktu==1) {
            // With five entries, jumlahSoal 1 to 5 reads indexes 0 to 4; at 6 the index has
            // reached 5 and the quiz ends instead of reading past the arrays.
            if (jumlahSoal < 6) {

                // Html.fromHtml renders the text, so any HTML tags placed in the strings are
                // interpreted rather than shown.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
                jawaban = JAWABAN[posisikursor].trim();
                // Resets every button to the neutral background, clearing the colours left by the
                // previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                Intent explicitIntent = new Intent(this, HasilExercise12Activity.class);
                // The score travels as a string, not an int, so the result screen must read it as
                // one.
                explicitIntent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(explicitIntent);
                // finish removes the quiz from the back stack, so going back from the results does
                // not return to it.
                finish();
            }
        }
        else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent explicitIntent = new Intent(this, HasilExercise12Activity.class);
            explicitIntent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(explicitIntent);
            finish();
        }

        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    /**
     * Plays the correct-answer sound at one tenth volume on both channels; its completion releases
     * the player, clears the field and calls settingAwal, which is what advances the quiz.
     */
    public void sound_benar(final Activity activity){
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
     * Same as sound_benar with the failed sound; both paths advance the quiz only on completion,
     * so the coloured feedback stays visible for the sound's length.
     */
    public void sound_salah(final Activity activity){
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
     * Shows the ad only when loading has finished; it is reached from the ad listener's
     * onAdLoaded.
     */
    private void showInterstitial() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    public void onBackPressed() {
        // The parent handling runs first, then an interstitial is requested with the ad unit from
        // the intersial_ads string resource, and the listener shows it once loaded.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls once the screen is gone.
        countDownTimer.cancel();
        // A player is still set here only if the screen was destroyed while a feedback sound was
        // playing.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
