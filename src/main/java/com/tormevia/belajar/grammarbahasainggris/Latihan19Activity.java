/*
 * Runs a timed, five-question multiple-choice quiz and then hands the score to a result screen.
 * settingAwal shows the question at posisikursor on the text view and the four answer buttons.
 * Once five questions are done or time has run out, it instead opens HasilExercise19Activity with
 * the point total and closes. A click on any answer button locks further clicks through
 * status_button, advances posisikursor, scores the choice against jawaban, colours the buttons and
 * plays a sound. The sound's completion callback calls settingAwal again, so the next question
 * appears only after the sound has finished.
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

public class Latihan19Activity extends AppCompatActivity {
    /**
     * Created only in onBackPressed, so showInterstitial may run only after that method has
     * assigned it.
     */
    InterstitialAd mInterstitialAd;
    TextView soal,timer,nomor,poin;
    Button pilihanA,pilihanB,pilihanC,pilihanD;
    public static final String MESSAGE_KEY = "key_message";
    /**
     * Hours, minutes and seconds, each padded to two digits, for the countdown label.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    private String jawaban;
    /**
     * posisikursor is the zero-based index into the question arrays, advanced on each click.
     * jumlahSoal is the one-based question number, advanced at the start of every settingAwal
     * call. status_button is 0 while a click is accepted and 1 until settingAwal resets it.
     * statuswaktu drops from 1 to 0 when the countdown ends.
     */
    private int posisikursor=0,jumlahSoal=0,status_button=0,benar=0,Salah=0,statuswaktu=1;
    private Context mContext;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are parallel arrays, so one index selects a question,
     * its four options and its answer. The surrounding tabs are trimmed before display.
     */
    String[] SOAL={
            "\tI thought you \u2026. by the time I arrived\t",
            "\tHe would \u2026. Passed the examination if she had learned hard\t",
            "\tWe \u2026.. arrived on time if we walked faster\t",
            "\tI thought you \u2026. by the time I arrived\t",
            "\tHe would \u2026. Passed the examination if she had learned hard\t",


    };
    String[] PILIHANA={
            "\tWill sleep\t","\tHave\t","\tHave\t","\tWill sleep\t","\tHave\t",
    };
    String[] PILIHANB={
            "\tWould sleep\t","\tHas\t","\tHad\t","\tWould sleep\t","\tHas\t",
    };
    String[] PILIHANC={
            "\tWould have slept\t","\tWas\t","\tWould have\t","\tWould have slept\t","\tWas\t",
    };
    String[] PILIHAND={
            "\tWould be slept\t","\tBeen\t","\tWould\t","\tWould be slept\t","\tBeen\t",
    };
    /**
     * Each entry, once trimmed, is one letter that the click handlers match against their case
     * labels "A" to "D".
     */
    String[] JAWABAN={
            "\tC\t","\tA\t","\tC\t","\tC\t","\tA\t",
    };

    /**
     * poinbenar is added to totalpoin for each correct answer, and totalpoin is passed as a string
     * to the result screen.
     */
    private int poinbenar=1,totalpoin=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_latihan_satu);
        soal       = findViewById(R.id.soal);
        timer      = findViewById(R.id.timer);
        pilihanA    = findViewById(R.id.pilihanA);
        pilihanB    = findViewById(R.id.pilihanB);
        pilihanC    = findViewById(R.id.pilihanC);
        pilihanD    = findViewById(R.id.pilihanD);
        poin    = findViewById(R.id.poin);
        nomor    = findViewById(R.id.nomor);


        // 300000 ms gives a five-minute limit, with the label updated once every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Each field keeps only the remainder below the next larger unit; for 125000 ms,
                // hours is 0, minutes is 2 − 0 = 2 and seconds is 125 − 120 = 5, giving
                // "00:02:05".
                timer .setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            public void onFinish() {

                // Only sets the flag and does not navigate; expiry takes effect the next time
                // settingAwal runs, after the current answer's sound completes.
                statuswaktu=0;
            }
        }.start();

        // The first call raises jumlahSoal to 1 and shows index 0, before any listener can fire.
        settingAwal();
        pilihanA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ignores repeat taps while the answer sound plays; settingAwal resets the flag
                // for the next question.
                if (status_button==0){
                    status_button=1;
                    // Advanced before the sound starts, so the settingAwal triggered by the
                    // sound's completion reads the next question.
                    posisikursor+=1;

                    // A correct pick turns the button green, adds to benar and adds the points. A
                    // wrong pick turns this button red, marks the correct letter's button green
                    // and adds to Salah.
                    switch (jawaban){
                        case "A":
                            benar+=1;
                            sound_benar(Latihan19Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin+=poinbenar;
                            break;
                        case "B":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same scoring flow as button A, with B as the chosen option.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (status_button==0){
                    status_button=1;
                    posisikursor+=1;

                    switch (jawaban){
                        case "A":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar+=1;
                            sound_benar(Latihan19Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin+=poinbenar;
                            break;
                        case "C":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same scoring flow as button A, with C as the chosen option.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (status_button==0){
                    status_button=1;
                    posisikursor+=1;

                    switch (jawaban){
                        case "A":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar+=1;
                            sound_benar(Latihan19Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin+=poinbenar;
                            break;
                        case "D":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });
        // Same scoring flow as button A, with D as the chosen option; each case colours two
        // different buttons, so the order of the two background calls does not matter.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (status_button==0){
                    status_button=1;
                    posisikursor+=1;

                    switch (jawaban){
                        case "A":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah+=1;
                            sound_salah(Latihan19Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar+=1;
                            sound_benar(Latihan19Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin+=poinbenar;
                            break;
                    }

                }
            }
        });
    }

    /**
     * Called once from onCreate and then only from the sound completion callbacks, so its order of
     * checks decides when the quiz ends.
     */
    public void settingAwal(){
        // After the fifth answer this becomes 6, which fails the jumlahSoal < 6 test below, so
        // index 5 is never read from the five-entry arrays.
        jumlahSoal+=1;
        status_button=0;
        nomor.setText("No. "+jumlahSoal);

        poin.setText(String.valueOf(totalpoin));
        // Expired time is checked first, so it ends the quiz even if questions remain.
        if (statuswaktu==1) {
            if (jumlahSoal < 6) {
                // Text is trimmed and then parsed as HTML, so markup in an entry would be rendered
                // rather than shown literally.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));

                jawaban = JAWABAN[posisikursor].trim();
                // Clears the green and red colours left by the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                // The score travels as a string under MESSAGE_KEY, and finish removes the quiz so
                // Back does not return to it.
                Intent intent = new Intent(Latihan19Activity.this, HasilExercise19Activity.class);
                intent.putExtra(MESSAGE_KEY,
                        String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else{
            // Shows a long toast before opening the same result screen as normal completion.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan19Activity.this, HasilExercise19Activity.class);
            intent.putExtra(MESSAGE_KEY,
                    String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including right after finish(); no line in this class disables the
        // buttons, so input is gated by status_button alone.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound at volume 0.1. Its completion listener is what advances the
     * quiz, so the next question is shown only if playback completes.
     */
    public void sound_benar(Activity context){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        // The volume is applied right after playback starts.
        media_player.setVolume(0.1f, 0.1f);

        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Nulling the field after release stops onDestroy from releasing the same player a
                // second time.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }
    /**
     * Mirrors sound_benar with the R.raw.failed clip and the same release-then-advance completion
     * step.
     */
    public void sound_salah(Activity context){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }
    /**
     * Reached only from the onAdLoaded callback registered in onBackPressed.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Leaving by Back starts an interstitial load and then finishes. The ad is shown from
     * onAdLoaded whenever the asynchronous load succeeds, which may be after this activity has
     * finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Create the InterstitialAd and set the adUnitId.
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
        // Stops further ticks from updating the label or the flag after the activity is gone.
        countDownTimer.cancel();
        // Non-null only while a sound is still playing, because the completion listeners release
        // the player and clear the field.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
