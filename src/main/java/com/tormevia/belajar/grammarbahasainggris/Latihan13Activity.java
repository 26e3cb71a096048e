/*
 * Runs a timed five-question multiple-choice quiz. onCreate starts a five-minute countdown, loads
 * the first question through settingAwal and wires the four answer buttons. A press scores and
 * colours the choice, then plays a sound whose completion callback calls settingAwal again, so
 * each question advances only after its sound finishes. settingAwal reads the question at
 * posisikursor from five parallel arrays. Once all five are answered or the timer has run out, it
 * instead opens HasilExercise13Activity with the point total. onDestroy stops the timer and
 * releases any sound still held.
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

public class Latihan13Activity extends AppCompatActivity{
    private Context mContext;
    /**
     * Holds the player for the current feedback sound. It is set to null after release, so
     * onDestroy releases it only while a sound is still pending.
     */
    private  MediaPlayer media_player;
    /**
     * Kept as a field so onDestroy can cancel it, and no tick or finish callback runs after the
     * screen is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Extra key under which the point total, as a string, is handed to the result screen.
     */
    public static final String MESSAGE_KEY = "key_message";
    /**
     * Hours, minutes and seconds, each zero-padded to two digits, for example 00:04:59.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Index into the question arrays. A press raises it before the sound starts, so the
     * settingAwal call that follows the sound reads the next question.
     */
    private int posisikursor = 0;
    /**
     * One-based question number shown on screen. settingAwal raises it on each call, which keeps
     * it equal to posisikursor + 1.
     */
    private int jumlahSoal = 0;
    /**
     * 0 while the current question awaits an answer, 1 once a choice is pressed. It stops a second
     * press from scoring again or starting another sound until settingAwal resets it.
     */
    private int status_button = 0;
    /**
     * Count of right answers, kept alongside Salah for wrong ones.
     */
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while the countdown runs, set to 0 by onFinish. settingAwal reads it only when it runs, so
     * a time-out takes effect at the next question change.
     */
    private int statuswaktu = 1;

    TextView soal;
    TextView timer;

    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    TextView poin;
    TextView nomor;

    InterstitialAd mInterstitialAd;
    private String jawaban;

    //algoritma game
    String[] SOAL = {
            "\tI promise I ……. Late\t",
            "\tYou …….. love Ben’s new house\t",
            "\tI ……. Study French next year.\t",
            "\tIn 2020 people ……. Buy more hybrid cars.\t",
            "\tLook at the clouds! It …… rain soon\t"};
    /**
     * The option texts for A, B, C and D are parallel to SOAL by index. The tabs around each entry
     * are removed by trim before display.
     */
    String[] PILIHANA = {
            "\tWill not be\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t",
            "\tWill\t"};
    String[] PILIHANB = {
            "\tAm not going to be\t",
            "\tAre going to\t",
            "\tAm going to\t",
            "\tAre going to\t",
            "\tIs going to\t"};
    String[] PILIHANC = {
            "\tAre\t",
            "\tIs\t",
            "\tAre\t",
            "\tIs\t",
            "\tAre\t"};
    String[] PILIHAND = {
            "\tIs\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAm\t"};
    /**
     * Correct letter for each question. After trim it must be exactly A, B, C or D to match a case
     * in the button handlers.
     */
    String[] JAWABAN = {
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t"};
    /**
     * Points added to totalpoin per correct answer, so five questions give at most 5.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        //sudah mulai mendefinisikan komponent-komponen
        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        //aktivity timer
            countDownTimer = new CountDownTimer(300000, 1000) {
                // The countdown runs 300000 ms with a tick each 1000 ms. Each tick splits the
                // remaining time by subtracting the larger units already counted: 125000 ms gives
                // 0 h, 2 - 0 = 2 min and 125 - 120 = 5 s, shown as 00:02:05.
                public void onTick(long millisUntilFinished) {
                    timer.setText("" + String.format(FORMAT,
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                }

                public void onFinish() {
                    // Only flags the time-out. The result screen opens when settingAwal next runs,
                    // that is after the current question's sound ends.
                    statuswaktu = 0;
                }
            }.start();

        //mengatur algoritma game di awal permainan
        settingAwal();

        //aktivitas interface
        //bila tombol a ditekan
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four buttons share this gate, so only the first press on a question counts.
                if (status_button==0) {
                    status_button = 1; //karena tombolnya sudah ditekan
                    // Advanced here so that the settingAwal call from the sound's completion
                    // callback loads the following question.
                    posisikursor = posisikursor +1;
                    // A matching letter scores a point and plays the right-answer sound. Any other
                    // letter marks A as wrong, highlights the correct button and plays the failure
                    // sound. Either sound's completion is what moves the quiz on. If jawaban
                    // matched no case, no sound would start and settingAwal would not be called
                    // again.
                    switch (jawaban) {
                        case "A": {
                            //isi pertama dijalankan bila tombolnya cocok sama jawaban yang benar
                            benar +=1;
                            sound_benar(Latihan13Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin += poinbenar;
                            break;
                        }
                        case "B": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    } //end switch
                }
            }
        });

        //bila tombol b ditekan
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button==0) {
                    status_button = 1; //karena tombolnya sudah ditekan
                    posisikursor = posisikursor +1;
                    // Same scheme as button A, with B as the pressed choice.
                    switch (jawaban) {
                        case "A": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            benar +=1;
                            sound_benar(Latihan13Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin += poinbenar;
                            break;
                        }
                        case "C": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    } //end switch
                }
            }
        });

        //bila tombol c ditekan
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button==0) {
                    status_button = 1; //karena tombolnya sudah ditekan
                    posisikursor = posisikursor +1;
                    // Same scheme, with C as the pressed choice.
                    switch (jawaban) {
                        case "A": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C": {
                            benar +=1;
                            sound_benar(Latihan13Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin += poinbenar;
                            break;
                        }
                        case "D": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                    } //end switch
                }
            }
        });

        //bila tombol d ditekan
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button==0) {
                    status_button = 1; //karena tombolnya sudah ditekan
                    posisikursor = posisikursor +1;
                    // Same scheme, with D as the pressed choice.
                    switch (jawaban) {
                        case "A": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        }
                        case "B": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        }
                        case "C": {
                            Salah +=1;
                            sound_salah(Latihan13Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D": {
                            benar +=1;
                            sound_benar(Latihan13Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin += poinbenar;
                            break;
                        }
                    } //end switch
                }
            }
        });

    } //end oncreate

    //function tambahan
    public void settingAwal() {
        // Called once from onCreate and then after every feedback sound. It raises the number
        // first, so the first call shows No. 1 while posisikursor is still 0.
        jumlahSoal += 1;
        // Reopens the press gate for the new question.
        status_button = 0;
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        // Time-out is checked before the question count, so once the timer has finished the result
        // screen opens even if questions remain.
        if (statuswaktu==1) {
                        // jumlahSoal < 6 keeps posisikursor at 4 or below, inside the five-entry
                        // arrays. After the fifth answer posisikursor is 5 and jumlahSoal is 6, so
                        // the else branch runs.
                        if (jumlahSoal < 6) {
                            soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                            pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                            pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                            pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                            pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                            // Stored trimmed so the handlers' switch compares a plain letter.
                            jawaban = JAWABAN[posisikursor].trim();
                            // Clears the right and wrong colours left from the previous question's
                            // feedback.
                            pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                            pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                            pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                            pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
                        } else {
                                // Passes the total as a string, then finishes this screen.
                                Intent hasil_exercise = new Intent(this, HasilExercise13Activity.class);
                                hasil_exercise.putExtra(MESSAGE_KEY,String.valueOf(totalpoin));
                                startActivity(hasil_exercise);
                                finish();
                        }
        } else {//status waktu ==0
            // Same hand-off as the finished-quiz branch, preceded by a time-out notice.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent hasil_exercise = new Intent(this, HasilExercise13Activity.class);
            hasil_exercise.putExtra(MESSAGE_KEY,String.valueOf(totalpoin));
            startActivity(hasil_exercise);
            finish();
        }
        // Runs on every path, including after finish() in the two result branches.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the right-answer sound at 0.1 volume. When it completes, the player is released and
     * settingAwal is called, which advances to the next question.
     */
    public void sound_benar(Activity activity) {
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Release and nulling come before settingAwal, so onDestroy does not
                        // release the same player a second time.
                        media_player.release();
                        media_player = null;
                        settingAwal();
                    }
                });
    }

    public void sound_salah(Activity activity){
        // Same flow as sound_benar, using the failure sound.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        media_player.release();
                        media_player = null;
                        settingAwal();
                    }
                });
    }

    private void showInterstitial() {
        // Shows the ad only if it has finished loading. It is called from the load listener.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Builds and loads an interstitial after the back press. The ad is shown from onAdLoaded,
        // which fires once loading completes, while finish() below runs at once.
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
        // Cancels the countdown so onTick and onFinish no longer run once the screen is destroyed.
        countDownTimer.cancel();
        // Non-null only while a sound is still playing, since the completion callback nulls the
        // field after release.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
