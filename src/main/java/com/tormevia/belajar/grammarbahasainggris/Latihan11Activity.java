/*
 * A five-question multiple-choice quiz screen that shows one question with four choices, scores
 * the tapped choice and moves on once the feedback sound has played. Parallel arrays hold the
 * question text, the choices and the answer letters, all read at index posisikursor. Each choice's
 * click listener colours the buttons, updates the counters and starts a sound. The sound's
 * completion listener calls settingAwal, which loads the next question or opens
 * HasilExercise11Activity with the total points. That hand-off happens after the fifth question,
 * or at the next question change once the five-minute countdown has finished.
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

public class Latihan11Activity extends AppCompatActivity {

    TextView soal,timer;
    Button pilihanA,pilihanB,pilihanC,pilihanD;
    TextView poin,nomor;
    private Context mContext;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    /**
     * Index into the question arrays. It is incremented in the click handler, so by the time
     * settingAwal runs it already points at the next question.
     */
    private int posisikursor = 0;
    /**
     * One-based number of the question on screen, incremented at the start of settingAwal. A value
     * of 6 means all five questions have been answered.
     */
    private int jumlahSoal = 0;
    /**
     * Trimmed answer letter ("A" to "D") for the current question, matched against the switch
     * cases in the click listeners.
     */
    private String jawaban;
    /**
     * Tap lock: 0 accepts a choice and 1 ignores taps on every button until settingAwal resets it
     * for the next question.
     */
    private int status_button = 0;
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while the countdown runs and 0 after it finishes. settingAwal reads it before loading the
     * next question.
     */
    private int statuswaktu = 1;
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Intent extra key under which the total points are passed, as a String, to the results
     * screen.
     */
    public static final String MESSAGE_KEY = "key_message";
    InterstitialAd mInterstitialAd;

    /**
     * Question i of SOAL pairs with entry i of PILIHANA through PILIHAND and JAWABAN, so all five
     * arrays must keep the same length and order. The tab padding is trimmed before display.
     */
    String SOAL[] = new String[]{
            "\tThe storm destroyed the house that we \u2026.\u2026\t",
            "\tHe \u2026\u2026.. to Cape town before 1997.\t",
            "\tWhen she went out to party, she \u2026\u2026. Her homework.\t",
            "\tMy brother ate all of the cake that our mom \u2026\u2026\t",
            "\tThe waiter bought a drink that I \u2026\u2026.\t"
    };

    String PILIHANA[] = new String[]{"	Had build	","	Not been	","	Had already done	","	Had made	","	Had ordered not	"};
    String PILIHANB[] = new String[]{"	Had built	","	Had not been	","	Had done already	","	Had make	","	Had not ordered	"};
    String PILIHANC[] = new String[]{"	Do	","	Are	","	Are	","	Are	","	are	"};
    String PILIHAND[] = new String[]{"	Am	","	Am	","	Am	","	Am	","	Is	"};
    /**
     * Letters are padded with tabs and trimmed in settingAwal, so the switch sees exactly "A",
     * "B", "C" or "D".
     */
    String JAWABAN[] = new String[]{"	B	","	B	","	A	","	A	","	B	"};

    /**
     * Points for each correct answer. With five questions the total ranges from 0 to 5.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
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

        // 300000 ms is five minutes, and the display updates once per second.
        countDownTimer = new CountDownTimer(300000, 1000) { // adjust the milli seconds here
            public void onTick(long millisUntilFinished) {
                // The hours are removed from the minutes and the minutes from the seconds. For
                // example, 125000 ms gives 0 hours, 2 - 0 = 2 minutes and 125 - 120 = 5 seconds,
                // shown as 00:02:05.
                timer.setText(""+String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Expiry only sets the flag. The quiz ends the next time settingAwal runs, which is
            // after the next answer's sound finishes.
            public void onFinish() {
                statuswaktu   = 0;
            }
        }.start();



        // The first call raises jumlahSoal to 1 and shows question 1 from index 0.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap per question counts. Later taps on any of the four buttons
                // are ignored until the sound finishes and settingAwal clears the lock.
                if (status_button == 0 ){
                    status_button = 1;
                    // Advancing here, before the sound finishes, lets settingAwal read the
                    // following question.
                    posisikursor=posisikursor+1;
                    // A correct tap turns this button green and adds poinbenar. A wrong tap turns
                    // it red and the correct button green.
                    switch(jawaban)
                    {
                        case "A":
                            benar++;
                            // Starting the sound is what leads on to the next question, because
                            // its completion listener calls settingAwal.
                            sound_benar(Latihan11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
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
                // Same flow as choice A, with B as the tapped button.
                if (status_button == 0 ){
                    status_button = 1;
                    posisikursor = posisikursor+1;
                    switch(jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            benar++;
                            sound_benar(Latihan11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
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
               // Same flow as choice A, with C as the tapped button.
               if (status_button == 0 ){
                    status_button = 1;
                    posisikursor=posisikursor+1;
                    switch(jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            benar++;
                            sound_benar(Latihan11Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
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
                // Same flow as choice A, with D as the tapped button.
                if (status_button == 0 ){
                    status_button = 1;
                    posisikursor=posisikursor+1;
                    switch(jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C" :
                            Salah++;
                            sound_salah(Latihan11Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            benar++;
                            sound_benar(Latihan11Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;

                    }
                }
            }
        });


    }

    /**
     * Advances the quiz by one step. It is called once from onCreate and afterwards only from the
     * sound completion listeners, so it runs once per answered question.
     */
    public void settingAwal(){
        jumlahSoal = jumlahSoal+1;
        status_button = 0;
        // The points shown here include the answer just given, because totalpoin was updated
        // before the sound began.
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        // The timer check comes before the question-count check, so an expired timer ends the quiz
        // even when questions remain.
        if(statuswaktu==1) {
            // With five questions, numbers 1 to 5 load a question, and the sixth call goes to the
            // results screen.
            if (jumlahSoal < 6) {
                // Html.fromHtml renders the text, and trim removes the tab padding stored in the
                // arrays.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
                jawaban = JAWABAN[posisikursor].trim();
                // Resets the green and red feedback colours left from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Passes the score as a String under MESSAGE_KEY and closes this screen so that
                // back does not return to the quiz.
                Intent intent = new Intent(this, HasilExercise11Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else{
            // "Waktu Habis" tells the user the time has run out before the same results hand-off
            // as a completed quiz.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise11Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // Runs on every branch, including the ones that have just called finish().
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }
    /**
     * Plays the correct-answer sound at a tenth of full volume, using a new MediaPlayer for each
     * answer.
     */
    public void sound_benar(Activity activity) {
        media_player =  MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // When playback completes, the player is released and cleared before settingAwal moves on
        // to the next question.
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }
    /**
     * Same as sound_benar but with the failed sound. Its completion listener also advances the
     * quiz.
     */
    public void sound_salah(Activity activity) {
        media_player =  MediaPlayer.create(getBaseContext(), R.raw.failed);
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
     * Shows the interstitial only if it has loaded. It is reached from the ad listener set in
     * onBackPressed.
     */
    private void showInterstitial() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * On back, requests an interstitial ad and closes the screen. The listener shows the ad once
     * loading completes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        finish();

    }

    /**
     * Cancelling the countdown stops onTick from writing to the timer view after the screen is
     * gone. Releasing the player frees a sound that was still playing when the screen closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // media_player is non-null only between the start of a sound and its completion.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
