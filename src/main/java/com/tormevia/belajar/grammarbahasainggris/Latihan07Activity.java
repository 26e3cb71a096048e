/*
 * A timed, five-question multiple-choice grammar quiz with four answer buttons. onCreate binds the
 * views, starts a five-minute countdown, shows the first question through settingAwal and gives
 * each button a click handler. A click locks the buttons through status_button, checks the choice
 * against jawaban, colours the buttons, updates the counters and plays a right or wrong sound.
 * When that sound finishes, its completion listener calls settingAwal again. settingAwal then
 * shows the next question or, after the fifth question or once the timer has run out, passes
 * totalpoin as a string extra to HasilExercise7Activity and finishes.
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

public class Latihan07Activity extends AppCompatActivity {
    /**
     * Two-digit hours, minutes and seconds joined by colons, filled in by the timer's onTick.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Created only in onBackPressed; showInterstitial reads it once an ad has loaded.
     */
    InterstitialAd mInterstitialAd;

    //Konfigurasi untuk Intents
    public static final String MESSAGE_KEY = "key_message";
    private Context mContext;
    // Buat sebuah muttiplayer untuk segala aktifitas sound
    private MediaPlayer media_player;
    /**
     * Kept in a field so onDestroy can cancel it and stop ticks or onFinish from reaching this
     * activity after it is destroyed.
     */
    private CountDownTimer countDownTimer;
    // Posisi soal yang sedang ditampilkan
    private int posisikursor = 0;
    // Jumlah soal yang dimainkan
    private int jumlahSoal = 0;
    // Status Button pada saat di click atau tidak
    private int status_button = 0;
    // menampung jawaban
    private String jawaban;
    //menuliskan hasil jawaban
    private int benar = 0;
    /**
     * Counts wrong answers alongside benar; of the scores, only totalpoin is shown on screen or
     * passed to the result screen.
     */
    private int Salah = 0;
    //untuk status waktu
    private int statuswaktu = 1;
    //Untuk Tampil ke Layar
    TextView soal, timer;
    /**
     * Each button takes the player's answer and also shows the result, turning red when the tapped
     * answer is wrong and green for the correct answer.
     */
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * poin shows the running totalpoin and nomor shows "No. " with jumlahSoal, both refreshed at
     * the start of settingAwal.
     */
    TextView poin, nomor;
    //Soal
    String[] SOAL = new String[]{
            "\tI ……. Another language\t",
            "\tJenny ……. Locked the door\t",
            "\tHave you …… a trophy?\t",
            "\tThe girls have ……. The museum\t",
            "\tWulan …… in the cinema\t"
    };
    //pilihan A
    String[] PILIHANA = new String[]{
            "\tHave learn\t",
            "\tHas\t",
            "\tWin\t",
            "\tvisit \t",
            "\tHave cry\t"
    };
    //pilihan B
    String[] PILIHANB = new String[]{
            "\tHas learn\t",
            "\tHave\t",
            "\tWon\t",
            "\tvisited \t",
            "\tHas cry\t"
    };
    //pilihan C
    String[] PILIHANC = new String[]{
            "\tHave learned\t",
            "\tIs\t",
            "\tWinner\t",
            "\tgo \t",
            "\tHave cried\t"
    };
    //pilihan D
    String[] PILIHAND = new String[]{
            "\tHas learned\t",
            "\tAre\t",
            "\tHas win\t",
            "\twent \t",
            "\tHas cried\t"
    };
    //Jawaban
    String JAWABAN[] = new String[]{
            "\tC\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tD\t",
    };

    //Untuk Mencari Poin
    private int poinbenar = 1;
    /**
     * Grows by poinbenar (1) for each correct answer, so over five questions it ends between 0 and
     * 5.
     */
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
        // 300000 ms with a 1000 ms interval gives a five-minute countdown that updates the display
        // once per second.
        countDownTimer = new CountDownTimer(300000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Each field keeps only the remainder below the next larger unit; for example,
                // 125000 ms gives 0 hours, 2 minutes (2 - 0) and 5 seconds (125 - 120), shown as
                // "00:02:05".
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Sets a flag only and does not leave the screen at once; the flag takes effect at
                // the next settingAwal call, which runs after the current answer's sound ends.
                statuswaktu = 0;

            }
        }.start();
        // Runs before the listeners are attached; this first call raises jumlahSoal to 1, shows
        // index 0 and sets jawaban, which every click handler needs before the switch.
        settingAwal();
        pilihanA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Locks out further taps until settingAwal resets status_button to 0, so an answer
                // is scored and a sound is started only once per question.
                if (status_button == 0) {
                    status_button = 1;
                    // Advanced here so that the settingAwal call made when the sound ends reads
                    // the next row of the arrays, while jumlahSoal is advanced inside settingAwal;
                    // as a result, jumlahSoal always equals posisikursor + 1 when a question is
                    // shown.
                    posisikursor = posisikursor + 1;
                    // jawaban is the trimmed JAWABAN entry, "A" to "D", so the case that matches
                    // the correct letter decides which button turns green.
                    switch (jawaban) {
                        // Tapped button A is correct: count it, play the right sound, colour A
                        // green and add the points.
                        case "A":{
                            benar = benar + 1;
                            sound_benar(Latihan07Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        }
                        // Wrong answer: A is marked red and the correct button, here B, is marked
                        // green, so the player sees both.
                        case "B":{
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }

                    }
                }
            }
        });
        // Same scoring pattern as button A, with B as the tapped button: only case "B" adds
        // points, and every other case marks B red and the correct button green.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B":{
                            benar = benar + 1;
                            sound_benar(Latihan07Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        }
                        case "C":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }

                    }
                }
            }
        });
        // Same pattern for button C, where only case "C" counts as correct.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "B":{
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "C":
                        {
                            benar= benar + 1;
                            sound_benar(Latihan07Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        }
                        case "D":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }

                    }
                }
            }
        });
        // Same pattern for button D; the two background calls touch different buttons, so their
        // order within each case does not matter.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        }
                        case "B":{
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);

                            break;
                        }
                        case "C":
                        {
                            Salah = Salah + 1;
                            sound_salah(Latihan07Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        }
                        case "D":
                        {
                            benar = benar + 1;
                            sound_benar(Latihan07Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        }

                    }
                }
            }
        });
    }

    /**
     * Shows the question at posisikursor, or ends the quiz; it is called once from onCreate and
     * then after each answer sound. For example, after the fifth answer posisikursor is 5 and
     * jumlahSoal becomes 6, so the else branch runs instead of reading SOAL[5], which would be
     * past the five entries.
     */
    public void settingAwal() {
        jumlahSoal = jumlahSoal + 1;
        status_button = 0;
        // Number and score are written before any branch, so they also refresh on the final call,
        // just before the result screen opens.
        nomor.setText("No. " + jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        //TImer belum
        if (statuswaktu == 1) {

            // The bound of 6 matches the five entries in each question array.
            if (jumlahSoal < 6) {
                //Untuk Menampilkan Soal dan Pilihan
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
                //Kemudian menampung Jawaban nya
                jawaban = JAWABAN[posisikursor].trim();
                //Merubah Background nya
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score travels as a String under MESSAGE_KEY, so the receiving screen has to
                // read it back as a string extra.
                Intent intent = new Intent(this, HasilExercise7Activity.class);
                // Put our message string in the launched Activity's intent with
                // putExtra.
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                // launch the intent
                startActivity(intent);
                // Removes the quiz from the back stack, so pressing back on the result screen does
                // not return to a finished quiz.
                finish();
            }

        } else {
            // Time-out path: shows a toast, then sends whatever score has been reached, even if
            // fewer than five questions were answered.
            Toast.makeText(Latihan07Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            // Same launch as the normal ending, including the same extra key and the string form
            // of totalpoin.
            Intent intent = new Intent(this, HasilExercise7Activity.class);
            // Put our message string in the launched Activity's intent with
            // putExtra.
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            // launch the intent
            startActivity(intent);
            finish();
        }
        // Runs after every branch, including the two that have just called finish().
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);


    }


    //Untuk Mencari Sound
    public void sound_benar(Activity activity) {
        // Builds a new player from the raw resource for each answer, starts it, then sets both
        // channels to one tenth of full volume.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // The quiz advances only from here: after the sound ends, the player is released, the
        // field is cleared so onDestroy will not release it twice, and settingAwal shows the next
        // question.
        media_player
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        media_player.release();
                        media_player = null;
                        settingAwal();
                    }
                });

    }

    /**
     * Mirror of sound_benar using the failed sound; it also calls settingAwal on completion, so
     * wrong answers move the quiz on in the same way.
     */
    public void sound_salah(Activity activity) {
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        media_player.release();
                        media_player = null;
                        settingAwal();
                    }
                });
    }
    /**
     * Shows the ad only if loading has completed, so calling it before the load finishes does
     * nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Runs the default back handling first, then requests an interstitial ad whose unit ID comes
     * from the intersial_ads string resource, and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        // Load ads into Interstitial Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener calls showInterstitial once the requested ad has loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // Finishing here leads to onDestroy, which stops the timer and frees any sound still
        // playing.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and prevents onFinish from running after the activity is
        // gone; a player is still held only if a sound was interrupted before completing.
        countDownTimer.cancel();
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
