/*
 * Runs a five-question multiple-choice grammar quiz under a five-minute countdown. onCreate binds
 * the views, starts the timer and calls settingAwal to show the first question. Each answer
 * button, locked by status_button, updates the counts and score, colours the buttons and plays a
 * sound; the sound's completion callback calls settingAwal, which either shows the question at
 * posisikursor or opens HasilExercise20Activity with the score and finishes. Timer expiry only
 * sets statuswaktu, so it takes effect the next time settingAwal runs.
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

public class Latihan20Activity extends AppCompatActivity {

    /**
     * Assigned only in onBackPressed, and showInterstitial is only reached from that ad listener,
     * so it is never read while null.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Intent extra key under which the final score is passed, as a string, to the result screen.
     */
    public static final String MESSAGE_KEY = "key_message";

    TextView nomor,soal,timer,poin;
    Button pilihanA,pilihanB,pilihanC,pilihanD;
    private Context mContext;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;

    /**
     * Zero-based index into the question arrays, advanced in each click handler before the sound
     * starts. While a question is shown it always equals jumlahSoal minus one.
     */
    private int posisikursor = 0;
    /**
     * Correct letter for the current question, set by settingAwal. It stays null until the first
     * settingAwal call in onCreate, which runs before any listener is attached.
     */
    private String jawaban ;
    private int jumlahSoal = 0;
    /**
     * 0 while an answer is accepted, 1 from the first tap until settingAwal resets it, so taps
     * during the sound are ignored.
     */
    private int status_button = 0;
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while time remains; the timer's onFinish sets it to 0.
     */
    private int statuswaktu = 1;

    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are parallel: index i across all six arrays forms one
     * question. Entries are padded with tabs, which trim removes before display. The length of
     * five must match the jumlahSoal < 6 check in settingAwal.
     */
    String SOAL[] = {
            "	They would have ……. His homework for a week on Friday	",
            "	Renol wouldn’t have …. Football since 9 o’clock	",
            "	They would …… English grammar for two years by the end of last month	",
            "	Rona and her sisters would have ….. living at their new house by the end of this month last year	",
            "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	"};

    String PILIHANA[] = {
            "	Doing	",
            "	Been playing	",
            "	Had been learning	",
            "	Be	",
            "	Will	"};

    String PILIHANB[] = {
            "	Been doing	",
            "	Playing	",
            "	Have been learning	",
            "	Are	",
            "	Have	"};

    String PILIHANC[] = {
            "	Been done	",
            "	Play	",
            "	Been learning	",
            "	Been	",
            "	Will have	"};

    String PILIHAND[] = {
            "	Do	",
            "	Been play	",
            "	Learning	",
            "	Were	",
            "	Would have	"};

    /**
     * After trimming, each entry must be exactly A, B, C or D. Any other value matches no case in
     * the click handlers, so no sound starts and the next question never loads.
     */
    String JAWABAN[] = {
            "	B	",
            "	A	",
            "	B	",
            "	C	",
            "	D	"};

    /**
     * One point per correct answer, so totalpoin ranges from 0 to 5.
     */
    private int poinbenar=1,totalpoin=0;

    /**
     * Two-digit hours, minutes and seconds for the countdown label.
     */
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

        // 300000 ms is five minutes, with a tick each second. For 125000 ms left: hours 0, minutes
        // 2 − 0 = 2, seconds 125 − 120 = 5, shown as 00:02:05.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                timer.setText(""+String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only sets the flag and does not navigate; the result screen opens when settingAwal
            // next runs after an answer's sound ends.
            public void onFinish() {
                statuswaktu=0;
            }
        }.start();

        // Must run before any click, because it sets jawaban and raises jumlahSoal from 0 to 1.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once status_button is 1, further taps do nothing until settingAwal reloads the
                // question.
                if(status_button==0) {
                    status_button = 1;
                    // Advanced now so that settingAwal, called when the sound completes, reads the
                    // next row.
                    posisikursor = posisikursor + 1;

                    // On a match the tapped button gets rounded_benar and a point is added.
                    // Otherwise the tapped button gets rounded_salah and the button for the
                    // correct letter gets rounded_benar.
                    switch(jawaban){

                        case "A" :
                            benar=benar+1;
                            sound_benar(Latihan20Activity.this);

                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            //hitung point
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "B" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with B as the tapped choice.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status_button==0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch(jawaban){
                        case "A" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            benar=benar+1;
                            sound_benar(Latihan20Activity.this);

                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            //hitung point
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "C" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with C as the tapped choice.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status_button==0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch(jawaban){
                        case "A" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            benar=benar+1;
                            sound_benar(Latihan20Activity.this);

                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            //hitung point
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "D" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with D as the tapped choice.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(status_button==0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch(jawaban){
                        case "A" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C" :
                            Salah=Salah+1;
                            sound_salah(Latihan20Activity.this);

                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            benar=benar+1;
                            sound_benar(Latihan20Activity.this);

                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            //hitung point
                            totalpoin=totalpoin+poinbenar;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances to the next question or ends the quiz. It is called once from onCreate and
     * afterwards only from the sound completion callbacks.
     */
    public void settingAwal(){
        // Incremented before the range check. After the fifth answer jumlahSoal is 6 and
        // posisikursor is 5, so the else branch runs and no array is indexed out of range.
        jumlahSoal = jumlahSoal + 1;
        status_button = 0;
        // The number and score labels update even on the final call, just before the activity
        // finishes.
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));

        // Time expiry takes priority: with statuswaktu at 0, the results open even if questions
        // remain.
        if (statuswaktu == 1) {
            if (jumlahSoal < 6) {
                // Each string is trimmed of its tab padding, then rendered through Html.fromHtml,
                // with the choice letter prefixed.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));

                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));

                // Trimmed so the switch compares "B" rather than the padded entry.
                jawaban = JAWABAN[posisikursor].trim();

                // Clears the colouring left on the buttons by the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(Latihan20Activity.this, HasilExercise20Activity.class);
                // The score is sent as a string under MESSAGE_KEY; finish removes the quiz from
                // the back stack.
                intent.putExtra(Latihan20Activity.MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }
        else{
            //waktu habis
            Toast.makeText(Latihan20Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(Latihan20Activity.this, HasilExercise20Activity.class);
            intent.putExtra(Latihan20Activity.MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }

        // Runs on every path, including right after finish() in the branches above.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound at volume 0.1. Its completion callback releases the player
     * and calls settingAwal, and this callback is what moves the quiz forward. The field holds
     * only the latest player, which onDestroy releases if it is still set.
     */
    public void sound_benar( Activity activity) {

        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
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
     * Same as sound_benar, but plays the failed sound.
     */
    public void sound_salah( Activity activity) {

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
     * Shows the ad only once it reports loaded; it is called from onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Builds an interstitial, starts loading it and registers a listener that shows it once
     * loaded, then calls finish.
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
     * Cancels the countdown so onTick stops writing to the timer view. It releases any player
     * still held; the null check covers the case where a completion callback has already released
     * it and cleared the field.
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
