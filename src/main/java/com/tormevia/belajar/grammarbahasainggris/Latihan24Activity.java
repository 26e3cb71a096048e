/*
 * Runs a timed quiz of fifty multiple-choice grammar questions. onCreate binds the views, starts a
 * fifteen-minute countdown and shows the first question through settingAwal. The question text,
 * the four options and the answer letters sit in parallel arrays that are all read at the shared
 * index posisikursor. A tap on any option locks input, moves posisikursor forward, scores the
 * choice, colours the buttons and plays a sound. When that sound finishes, its listener calls
 * settingAwal, which shows the next row or, once time is up or every question is answered, opens
 * HasilExercise24Activity with the total score and finishes this screen.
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

public class Latihan24Activity extends AppCompatActivity {

    /**
     * Correct letter for the question on screen, "A" to "D" after trimming. settingAwal sets it
     * and the switch in every click listener compares against it.
     */
    private String jawaban;
    private Context mContext;

    TextView soal;
    TextView timer;

    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;

    TextView poin;
    TextView nomor;

    InterstitialAd mInterstitialAd;

    /**
     * Player for the feedback sound now playing. Each answer creates a new one; its completion
     * listener releases it and sets this to null, so onDestroy only releases a player that is
     * still alive.
     */
    private MediaPlayer media_player;
    /**
     * Kept as a field so onDestroy can cancel the countdown started in onCreate.
     */
    private CountDownTimer countDownTimer;
    /**
     * Zero-based row index into the question, option and answer arrays. Each answer raises it
     * before the sound plays, so the settingAwal call after the sound reads the following row.
     */
    private int posisikursor = 0;
    /**
     * One-based number of the question on screen. settingAwal raises it each call, so while a
     * question shows it equals posisikursor plus one; for example the third question has
     * posisikursor 2 and shows "No. 3".
     */
    private int jumlahSoal = 0;

    /**
     * 0 means a tap is accepted and 1 means taps are ignored until settingAwal resets it. This
     * keeps a double tap from scoring twice or skipping a row.
     */
    private int status_button = 0;
    /**
     * Counts of right and wrong answers. Only totalpoin, not these counts, is passed to the result
     * screen.
     */
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while time remains; the timer's onFinish sets it to 0, and settingAwal checks it.
     */
    private int statuswaktu=1;

    /**
     * Hours, minutes and seconds, each padded to two digits, for the countdown label.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

    //Soal SOAL
    String[] SOAL = {

            "	Present = ……	",
            "	Hafiz and Anisah ……. Married	",
            "	They ……. drawing at the moment	",
            "	Membagi	",
            "	Meminjam	",
            "	The students always ....... Hard	",
            "	The horse ....... very fast	",
            "	The phone ....... now	",
            "	They ……. On the board now	",
            "	John ....... a book now	",
            "	Wulan …… in the cinema	",
            "	John and Sophie have ……. The cat	",
            "	Has his brother been cooking in the kitchen?	",
            "	Why is he so tired ? He …… tennis for five hours.	",
            "	She ……. Book yesterday	",
            "	But one student …….. in trouble	",
            "	We ……. At the breakfast table when the doorbell rang	",
            "	When her train got to the station, we ……….. on the platform.	",
            "	My brother ate all of the cake that our mom ……	",
            "	Yuli …… dad at work before she left for her trip.	",
            "	We ….. out for three years when we got married	",
            "	Frank Sinatra caught the flu because he ….. in the rain too long	",
            "	When …… on holiday ?	",
            "	I think my mother ……. Like this CD.	",
            "	At three o’clock tomorrow. I ……. In my office.	",
            "	They ……… in Bali just about now	",
            "	She …….. her exams by then, so we can go out for dinner	",
            "	We ……. The washing by 8 o’clock	",
            "	Kata kerja yang digunakan pada future perfect continuous tense?	",
            "	By 2005 will ……. In London for 14 years	",
            "	Will you ……. In new zealand for over a year?	",
            "	He  Will not have  ….. all morning	",
            "	She promised she …… me a new book	",
            "	I would to go to market …… but it was rain	",
            "	Randa ….. not be making the project yesterday	",
            "	My brother would ….. TV at 8 o’clock last night	",
            "	I thought you …. by the time I arrived	",
            "	I would ….. a rich man  if my company had won the tender	",
            "	It was quarter pass ten Rudi would ……. His work	",
            "	Renol wouldn’t have …. Football since 9 o’clock	",
            "	Rona and her sisters would have ….. living at their new house by the end of this month last year	",
            "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",
            "	I ….. have been listening to music for 15 minutes	",
            "	They would ….. been working as a software programmer since 2014	",
            "	Edy and Yona wouldn’t ……. Learning English since 11 o’clock	",
            "	Tenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.	",
            "	Tenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.	",
            "	Menyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.	",
            "	Yesterday, I would go to school bu it was rain	",
            "	Fadly <u>does not eat</u> an apple	",


    };

    //PILIHAN A
    String[] PILIHANA = {

            "	Lampau	",
            "	Am	",
            "	Is	",
            "	Divide	",
            "	Achieve	",
            "	Are	",
            "	Run	",
            "	Am not ringing	",
            "	Are write	",
            "	Am read	",
            "	Have cry	",
            "	Drawing	",
            "	Yes, she is	",
            "	Has been play	",
            "	Did not read	",
            "	Was	",
            "	Was sitting	",
            "	Were wait	",
            "	Had made	",
            "	Phoned	",
            "	Had been went	",
            "	Had been singing	",
            "	Will you	",
            "	Will	",
            "	Will working	",
            "	Will be arriving	",
            "	will have finished	",
            "	Shall have done	",
            "	Verb III	",
            "	have been living	",
            "	have been living	",
            "	sleeping	",
            "	Would give	",
            "	Yesterday	",
            "	Will be	",
            "	Been watch	",
            "	Will sleep	",
            "	Had	",
            "	Have finished	",
            "	Been playing	",
            "	Be	",
            "	Will	",
            "	Will	",
            "	Has	",
            "	Have	",
            "	Simple future	",
            "	Simple future	",
            "	Simple past	",
            "	Simple past future	",
            "	Simple past	",

    };
    //PILIHAN B
    String[] PILIHANB = {

            "	Akan datang	",
            "	Is	",
            "	Are	",
            "	Drown	",
            "	Add	",
            "	Is	",
            "	Runs	",
            "	Are not ringing	",
            "	Is write	",
            "	Is reading	",
            "	Has cry	",
            "	Draw	",
            "	No, she isn’t	",
            "	Have been play	",
            "	Does not read	",
            "	Were	",
            "	Were sitting	",
            "	Was wait	",
            "	Had make	",
            "	Had phoned	",
            "	Had been going	",
            "	Had singing been	",
            "	Are you going	",
            "	Are going to	",
            "	Will be working	",
            "	Will arriving	",
            "	will finished	",
            "	Will have do	",
            "	Verb I + ing	",
            "	living	",
            "	living 	",
            "	been sleeping	",
            "	Will give	",
            "	Tomorrow	",
            "	Will been	",
            "	Be watch	",
            "	Would sleep	",
            "	Have be	",
            "	Have been finished	",
            "	Playing	",
            "	Are	",
            "	Have	",
            "	Would	",
            "	Had	",
            "	Had be	",
            "	Future continuous	",
            "	Future continuous	",
            "	Past continuous	",
            "	Simple present	",
            "	Simple present	",

    };
    //PILIHAN C
    String[] PILIHANC = {

            "	Sekarang	",
            "	Are	",
            "	Was	",
            "	Dress	",
            "	Borrow	",
            "	Am	",
            "	Go	",
            "	Is not ringing	",
            "	Are writing	",
            "	Are reading	",
            "	Have cried	",
            "	Drew	",
            "	Yes, he has	",
            "	Has been playing	",
            "	Was not read	",
            "	Am	",
            "	Was sit	",
            "	Were waiting	",
            "	Are	",
            "	Are	",
            "	Had going been	",
            "	Singing been had	",
            "	you	",
            "	Are 	",
            "	Working	",
            "	Will	",
            "	Will	",
            "	Am	",
            "	Verb II + Ing	",
            "	have	",
            "	have	",
            "	are	",
            "	give	",
            "	next week	",
            "	Would	",
            "	Watching	",
            "	Would have slept	",
            "	Have been	",
            "	Had finish	",
            "	Play	",
            "	Been	",
            "	Will have	",
            "	Am	",
            "	Are	",
            "	Has	",
            "	Future perfect	",
            "	Future perfect	",
            "	Past perfect	",
            "	Simple future	",
            "	Present perfect	",

    };
    //PILIHAN D
    String[] PILIHAND = {

            "	Sekarang dimasa datang	",
            "	Was	",
            "	Were	",
            "	Doubt	",
            "	Buy	",
            "	Study	",
            "	Went	",
            "	Does not ringing	",
            "	Is writing	",
            "	Reads	",
            "	Has cried	",
            "	Drawn	",
            "	Yes, he have	",
            "	Have been playing	",
            "	were not read	",
            "	Are	",
            "	Were sit	",
            "	Was waiting	",
            "	Am	",
            "	Am	",
            "	Going	",
            "	Singing	",
            "	is you	",
            "	Am	",
            "	Will	",
            "	arrive 	",
            "	Finish 	",
            "	Is	",
            "	Verb III + Ing	",
            "	been	",
            "	been	",
            "	is 	",
            "	is giving	",
            "	next month	",
            "	Would be	",
            "	Be watching	",
            "	Would be slept	",
            "	Have	",
            "	Finish	",
            "	Been play	",
            "	Were	",
            "	Would have	",
            "	Would be	",
            "	Have	",
            "	Have been	",
            "	Future perfect continuous	",
            "	Future perfect continuous	",
            "	Past perfect continuous	",
            "	Future perfect	",
            "	Future continuous	",

    };
    //Jawaban
    String[] JAWABAN = {

            "	C	",
            "	C	",
            "	B	",
            "	A	",
            "	C	",
            "	D	",
            "	B	",
            "	C	",
            "	C	",
            "	B	",
            "	D	",
            "	D	",
            "	C	",
            "	C	",
            "	A	",
            "	A	",
            "	B	",
            "	C	",
            "	A	",
            "	B	",
            "	B	",
            "	A	",
            "	A	",
            "	A	",
            "	B	",
            "	A	",
            "	A	",
            "	A	",
            "	B	",
            "	A	",
            "	A	",
            "	B	",
            "	A	",
            "	A	",
            "	C	",
            "	D	",
            "	C	",
            "	C	",
            "	A	",
            "	A	",
            "	C	",
            "	D	",
            "	B	",
            "	D	",
            "	D	",
            "	A	",
            "	B	",
            "	C	",
            "	A	",
            "	B	",

    };


    /**
     * Points for one correct answer, added to totalpoin. With the value 1, totalpoin equals the
     * number of correct answers, so 37 right answers reach the result screen as "37".
     */
    private int poinbenar = 1;
    private int totalpoin = 0;

    /**
     * Extra key under which totalpoin, as a string, is handed to HasilExercise24Activity.
     */
    public static final String MESSAGE_KEY =  "key_message";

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


        // 900000 ms is fifteen minutes, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(900000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Each part removes the larger units already counted. For example, 754000 ms gives
                // 0 hours, 12 minutes (12 minus 0) and 34 seconds (754 minus 720), shown as
                // "00:12:34".
                timer.setText("" +String.format(Latihan24Activity.FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            @Override
            public void onFinish() {
                // This only sets a flag; the screen does not leave here. The quiz ends when the
                // next settingAwal runs, which happens after the next answer's sound has finished.
                statuswaktu = 0;
            }
        }.start();

        // Must run after the views are found, because it writes to them; this first call shows row
        // 0 as "No. 1".
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lock first, so that further taps during the sound do nothing until settingAwal
                // runs again.
                if(status_button==0){
                    status_button=1;
                    // Advanced before scoring, so the settingAwal triggered by the sound's
                    // completion shows the next row.
                    posisikursor=posisikursor+1;
                    // Only the sound's completion listener calls settingAwal. If jawaban matched
                    // no case, no sound would start and the quiz would stay locked on this
                    // question, which is why settingAwal trims the answer letter.
                    switch (jawaban) {
                        // The matching case is the only one that adds points and plays the success
                        // sound. The other cases mark this button red and the correct one green.
                        case "A":
                            benar = benar + 1;
                            sound_benar(Latihan24Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same steps as the A listener, with B as the chosen button that turns green when right or
        // red when wrong.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_button==0){
                    status_button=1;
                    posisikursor=posisikursor+1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(Latihan24Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same steps as the A listener, with C as the chosen button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_button==0){
                    status_button=1;
                    posisikursor=posisikursor+1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(Latihan24Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same steps as the A listener, with D as the chosen button. In its cases the green button
        // is sometimes set before the red one, which is harmless because they are always different
        // buttons.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_button==0){
                    status_button=1;
                    posisikursor=posisikursor+1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan24Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(Latihan24Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances the quiz. It is called once from onCreate and afterwards only from the completion
     * listeners of the feedback sounds, and it is the only place that unlocks input, updates the
     * number and score labels, and decides when the quiz ends.
     */
    public void settingAwal(){
                jumlahSoal=jumlahSoal+1;
                status_button=0;

                nomor.setText("No. "+jumlahSoal);
                poin.setText(String.valueOf(totalpoin));
                // Time is checked before the question count, so an expired timer ends the quiz
                // even when questions remain.
                if(statuswaktu!=1){
                    Toast.makeText(Latihan24Activity.this,"Waktu Habis",Toast.LENGTH_LONG).show();

                    Intent intent = new Intent(Latihan24Activity.this, HasilExercise24Activity.class);
                    intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                    startActivity(intent);

                    finish();
                }else{
                    // After the fiftieth answer, posisikursor is 50 and jumlahSoal is 51, so the
                    // else branch opens the result screen. This keeps the index inside the fifty
                    // rows of SOAL and JAWABAN; adding rows also means raising this bound.
                    if (jumlahSoal<51) {
                        // trim removes the tab padding around each entry. Html.fromHtml renders
                        // markup such as the underline tags in the last question.
                        soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                        pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                        pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                        pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                        pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                        // Trimmed so the letter equals one of the switch cases in the click
                        // listeners.
                        jawaban = JAWABAN[posisikursor].trim();

                        // Clears the red and green marks left on the buttons by the previous
                        // answer.
                        pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                        pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                        pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                        pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

                        } else {

                        // Same hand-off as on timeout: the score goes to the result screen as a
                        // string under MESSAGE_KEY, and this activity finishes.
                        Intent intent = new Intent(Latihan24Activity.this, HasilExercise24Activity.class);
                        intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                        startActivity(intent);

                        finish();
                        }
                    }

                // Runs on every path, including the two that have just called finish.
                pilihanA.setEnabled(true);
                pilihanB.setEnabled(true);
                pilihanC.setEnabled(true);
                pilihanD.setEnabled(true);
            }



    /**
     * Plays the success sound at one tenth volume. The quiz moves on only when this sound
     * completes, so the green mark stays visible for the length of the clip.
     */
    public  void sound_benar(Activity activity){
        // A new player per answer; the previous one was already released by its own completion
        // listener.
        media_player = MediaPlayer.create(getBaseContext() , R.raw.benar );
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Release and null the player before advancing, so onDestroy does not release it a
                // second time.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    /**
     * Same as sound_benar but plays the failure sound; its completion also triggers settingAwal.
     */
    public  void sound_salah(Activity activity){
        media_player = MediaPlayer.create(getBaseContext() , R.raw.failed );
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
     * Shows the ad only if it has finished loading; it is called from the ad listener's
     * onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first; the code below then requests an interstitial for this
        // activity.
        super.onBackPressed();
        mInterstitialAd = new InterstitialAd(Latihan24Activity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        // The load runs in the background, and the listener set below shows the ad once loading
        // succeeds.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // Ends this screen without waiting for the ad to load.
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update the timer label after the screen is
        // gone.
        countDownTimer.cancel();
        // A sound may still be playing if the screen closes mid-answer, so the player is released
        // here; its completion listener then does not run settingAwal.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
