/*
 * Runs a timed 50-question multiple-choice quiz on English tenses and vocabulary, then hands the
 * score to a results screen. The question texts, four option columns and answer key are parallel
 * arrays read at the same index, posisikursor, which settingAwal loads into the views. Each option
 * button's listener grades the pick once, recolors the buttons and starts a sound, and the sound's
 * completion callback calls settingAwal again, so the next question appears only after the sound
 * ends. A 15-minute countdown clears statuswaktu, which settingAwal checks before showing a
 * question. The score is passed on when the questions run out or when time is found to have
 * expired.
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

public class Latihan25Activity extends AppCompatActivity {

    /**
     * Views for the question text, remaining time, running score and the "No. n" label; they are
     * bound in onCreate, so settingAwal must not run before onCreate has found them.
     */
    TextView soal, timer, poin, nomor;

    /**
     * Answer buttons; each has its own listener, which marks its own button and, on a wrong pick,
     * also the correct one.
     */
    Button pilihanA, pilihanB, pilihanC, pilihanD;
    private Context mContext;

    /**
     * Created only in onBackPressed, so it is null until Back is pressed; showInterstitial is
     * reached only through that ad's listener.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Zero-based index into the question arrays; after each settingAwal call it equals jumlahSoal
     * minus one, so question No. 3 reads index 2.
     */
    private int posisikursor = 0;
    /**
     * One-based question number shown on screen; reaching 51 ends the quiz.
     */
    private int jumlahSoal = 0;
    /**
     * A value of 0 lets a click grade the current question; 1 makes further clicks do nothing
     * until settingAwal loads the next one, so a double tap cannot grade twice or skip a question.
     */
    private int status_button = 0;
    /**
     * Trimmed answer letter for the current question, "A" to "D", matched by the switch in each
     * listener.
     */
    private String jawaban;
    /**
     * Tallies of right and wrong picks; only totalpoin, not these, is sent to the results screen.
     */
    private int benar = 0;
    private int Salah = 0;
    /**
     * Holds 1 while time remains; the timer's onFinish sets it to 0, and settingAwal reads it only
     * when moving on to the next question.
     */
    private int statuswaktu = 1;
    /**
     * Zero-padded hours, minutes and seconds for the countdown label.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * The sound currently playing, or null once its completion handler or onDestroy has released
     * it.
     */
    private MediaPlayer media_player;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Extra key under which the score travels to HasilExercise25Activity as a String.
     */
    public static final String MESSAGE_KEY ="key_message";

    /**
     * Question texts, padded with tab characters that settingAwal trims; entries may hold HTML
     * such as the underline tag in the last one, which Html.fromHtml renders. This array and the
     * four option arrays and the answer key must keep the same 50 entries in the same order, since
     * one index reads all of them.
     */
    String SOAL[] = {
            "	Past = ……	",
            "	She …….. an english teacher	",
            "	I ……. In the museum last week	",
            "	Membandingkan	",
            "	minta maaf	",
            "	She ....... sick	",
            "	He always ....... to the mosque	",
            "	She ....... Next to Paul now	",
            "	The teddy ……. Lemon at the moment	",
            "	We ……. The cinema tonight	",
            "	Kata kerja yang digunakan pada present perfect tense adalah……	",
            "	They have ……. Since 2 hours ago	",
            "	Has she been talking on the phone ?	",
            "	Mary …… in England since 2007	",
            "	Where …….. yours last month?	",
            "	The students ……. Very clever	",
            "	At 7 pm yesterday, we …….. to music	",
            "	Alan …….. out of the window when he saw a ufo.	",
            "	The waiter bought a drink that I …….	",
            "	After Fred …… his holiday in Italy he wanted to learn Italian.	",
            "	I was really tired because I ……	",
            "	How long ……. English before she went to London.	",
            "	I promise I ……. Late	",
            "	They …… get a new car.	",
            "	Apakah kata kerja yang digunakan pada future continuous tense ?	",
            "	At 6 o’clock Friday they …….. the new song	",
            "	You ……. The book before the next class	",
            "	……. This by 6 o’clock	",
            "	Kata kerja yang digunakan pada future perfect continuous tense?	",
            "	By 2005 will ……. In London for 14 years	",
            "	By the end of the month Will you …… in this town for ten years	",
            "	You Will have  …… TV all the time	",
            "	If I had enough money, I …… a big house	",
            "	If we Lived in Jakarta, I ….. Indonesian	",
            "	Yuanita …….. sleeping when her mother came last night	",
            "	She had feeling that the show ….. taking place smoothy at 9 pm yesterday.	",
            "	He would …. Passed the examination if she had learned hard	",
            "	Shanty would have …. a delicious chicken if the gas of her stove had not run out	",
            "	If the car had not crashed, I would …. missed my flight	",
            "	They would have ……. His homework for a week on Friday	",
            "	They would ……. English grammar for two years by the end of last month	",
            "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",
            "	I ….. have been listening to music for 15 minutes	",
            "	They would ….. been working as a software programmer since 2014	",
            "	She would have been …..  TV for about two hours by 9 o’clock	",
            "	Tenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau.	",
            "	Tenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.	",
            "	Tenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi	",
            "	Tenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang.	",
            "	I <u>did not go</u> to germany last year	"
    };

    /**
     * Option texts for button A, one per question at the same index; the arrays for B, C and D
     * follow the same layout.
     */
    String PILIHANA[] = {
            "	Lampau	",
            "	Am	",
            "	Is	",
            "	Compare	",
            "	answer	",
            "	Does	",
            "	Go	",
            "	Is sitting	",
            "	Are drinking	",
            "	Are not go	",
            "	Verb 1	",
            "	Going	",
            "	Yes, she have	",
            "	Has live	",
            "	Did spend you	",
            "	Was	",
            "	Was listen	",
            "	Was look	",
            "	Had ordered not	",
            "	Had spend	",
            "	Had been studied	",
            "	Had she been learning	",
            "	Will not be	",
            "	Will	",
            "	V3	",
            "	Will be singing	",
            "	Will have read	",
            "	Shall have finished	",
            "	Verb III	",
            "	have been living	",
            "	have been living	",
            "	been watching	",
            "	buy	",
            "	will speak	",
            "	Would be	",
            "	Will	",
            "	Have	",
            "	Cooking	",
            "	Have not	",
            "	Doing	",
            "	Had been learning	",
            "	Will	",
            "	Will	",
            "	Has	",
            "	To watch	",
            "	Simple past	",
            "	Simple past	",
            "	Simple present	",
            "	Simple future	",
            "	Simple past	"
    };

    String PILIHANB[] = {
            "	Akan datang	",
            "	Is	",
            "	Are	",
            "	Concern	",
            "	Apologize	",
            "	Is	",
            "	Does	",
            "	Does sit	",
            "	Is drinking	",
            "	Is not going	",
            "	Verb 2	",
            "	Go	",
            "	Yes, she haven’t	",
            "	Has been live	",
            "	Did you spend	",
            "	Were	",
            "	Were listened	",
            "	Were look	",
            "	Had not ordered	",
            "	Had spent	",
            "	Had been studying	",
            "	Had been she learning	",
            "	Am not going to be	",
            "	Are going to	",
            "	V-ing	",
            "	Will singing	",
            "	Will have reading	",
            "	Will have finish	",
            "	Verb I + ing	",
            "	living	",
            "	been	",
            "	been	",
            "	would buy	",
            "	would speak	",
            "	Would been	",
            "	Would	",
            "	Has	",
            "	Cook	",
            "	Had	",
            "	Been doing	",
            "	Have been learning	",
            "	Have	",
            "	Would	",
            "	Had	",
            "	Watched	",
            "	Past continuous	",
            "	Past continuous	",
            "	Present continuous	",
            "	Future continuous	",
            "	Simple present	"
    };

    String PILIHANC[] = {
            "	Sekarang	",
            "	Are	",
            "	Was	",
            "	Confess	",
            "	Achieve	",
            "	Am	",
            "	Goes	",
            "	Are sitting	",
            "	Am drinking	",
            "	Are not going	",
            "	Verb 3	",
            "	Went	",
            "	Yes, she has	",
            "	Has been living	",
            "	Does you spend	",
            "	Am	",
            "	Was listened	",
            "	Was looking	",
            "	are	",
            "	Had	",
            "	Had studying been	",
            "	Had she learning been	",
            "	Are	",
            "	Is	",
            "	V2-Ing	",
            "	Will	",
            "	Will	",
            "	Am	",
            "	Verb II + Ing	",
            "	have	",
            "	Living been	",
            "	be watching	",
            "	am buying	",
            "	speaking	",
            "	Will be	",
            "	Will be	",
            "	Was	",
            "	Cooked	",
            "	Had not	",
            "	Been done	",
            "	Been learning	",
            "	Will have	",
            "	Am	",
            "	Are	",
            "	Be watching	",
            "	Past perfect	",
            "	Past perfect	",
            "	Present perfect	",
            "	Future perfect	",
            "	Present perfect	"
    };

    String PILIHAND[] = {
            "	Saat ini	",
            "	Were	",
            "	Were	",
            "	Crawl	",
            "	Add	",
            "	Are	",
            "	Do	",
            "	Am sitting	",
            "	Is drink	",
            "	Does not go	",
            "	Do	",
            "	Gone	",
            "	Yes, she hasn’t	",
            "	Have been living	",
            "	are you spend 	",
            "	Is	",
            "	Were listening	",
            "	Were looking	",
            "	Is	",
            "	Spent	",
            "	Studying	",
            "	learning 	",
            "	Is	",
            "	Am	",
            "	V3-ing 	",
            "	Am	",
            "	Have	",
            "	You	",
            "	Verb III + Ing	",
            "	been	",
            "	Are	",
            "	are 	",
            "	is buying	",
            "	speak	",
            "	Will	",
            "	Wouldn’t be	",
            "	Been	",
            "	be cooked	",
            "	Not have	",
            "	Do	",
            "	Learning	",
            "	Would have	",
            "	Would be	",
            "	Have	",
            "	Watching	",
            "	Past perfect continuous	",
            "	Past perfect continuous	",
            "	Present perfect continuous	",
            "	Future perfect continuous	",
            "	Future continuous	"
    };

    /**
     * Answer key; after trimming, each entry must be exactly A, B, C or D, because any other value
     * matches no switch case, so no sound starts and the quiz does not advance past that question.
     */
    String JAWABAN[] = {
            "	A	",
            "	B	",
            "	C	",
            "	A	",
            "	B	",
            "	B	",
            "	C	",
            "	A	",
            "	B	",
            "	C	",
            "	C	",
            "	D	",
            "	C	",
            "	C	",
            "	B	",
            "	B	",
            "	D	",
            "	C	",
            "	B	",
            "	B	",
            "	B	",
            "	A	",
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
            "	B	",
            "	A	",
            "	D	",
            "	A	",
            "	C	",
            "	D	",
            "	B	",
            "	B	",
            "	D	",
            "	B	",
            "	D	",
            "	D	",
            "	A	",
            "	B	",
            "	B	",
            "	C	",
            "	A	"
    };

    /**
     * Points per correct answer; with 1 the total equals the number of correct answers, so 37
     * right gives a score of 37.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;

    /**
     * Builds the screen, starts the timer, shows question 1 and wires the answer buttons. The
     * timer is started before settingAwal, so the clock is already running when the first question
     * appears.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        soal        = findViewById(R.id.soal);
        timer       = findViewById(R.id.timer);
        pilihanA    = findViewById(R.id.pilihanA);
        pilihanB    = findViewById(R.id.pilihanB);
        pilihanC    = findViewById(R.id.pilihanC);
        pilihanD    = findViewById(R.id.pilihanD);
        poin        = findViewById(R.id.poin);
        nomor       = findViewById(R.id.nomor);


        // 900000 ms is a 15-minute limit, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(900000, 1000) {

            // Splits the remaining milliseconds into whole hours, then the minutes and seconds
            // left after removing the larger units; 754000 ms gives 0 hours, 12 minutes and 754 -
            // 720 = 34 seconds, shown as 00:12:34.
            public void onTick(long millisUntilFinished) {
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only sets the flag; the quiz ends the next time settingAwal runs, which is after the
            // current question is answered and its sound finishes.
            public void onFinish() {
                statuswaktu = 0;
            }
        }.start();

        // The first call turns jumlahSoal from 0 to 1 and shows the entry at index 0.
        settingAwal();

        // Tapping A gives a green mark and one point for a right pick; otherwise A turns red and
        // the correct button green. The B, C and D listeners follow the same pattern for their own
        // button.
        pilihanA.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(status_button == 0){
                    status_button = 1;
                    // Advanced here rather than in settingAwal, so when the sound completes,
                    // settingAwal already reads the next question's index.
                    posisikursor = posisikursor+1;

                    // Each case starts a sound, and that sound's completion is what loads the next
                    // question.
                    switch (jawaban) {
                        case "A":
                            benar = benar+1;
                            sound_benar(Latihan25Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "B":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as button A, with B as the chosen button.
        pilihanB.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(status_button == 0){
                    status_button = 1;
                    posisikursor = posisikursor+1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar+1;
                            sound_benar(Latihan25Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "C":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as button A, with C as the chosen button.
        pilihanC.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(status_button == 0){
                    status_button = 1;
                    posisikursor = posisikursor+1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar+1;
                            sound_benar(Latihan25Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "D":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as button A, with D as the chosen button; the order of the two recolor
        // calls differs between cases but touches different buttons, so the result is the same.
        pilihanD.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(status_button == 0){
                    status_button = 1;
                    posisikursor = posisikursor+1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah+1;
                            sound_salah(Latihan25Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar+1;
                            sound_benar(Latihan25Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                    }
                }
            }
        });

    }


    /**
     * Shows the question at posisikursor, or ends the quiz by opening the results screen with the
     * score. It is called once from onCreate and then from each sound's completion callback.
     */
    public void settingAwal(){
        jumlahSoal = jumlahSoal+1;
        // Reopens the gate so the new question accepts exactly one pick.
        status_button = 0;
        nomor.setText("No. "+jumlahSoal);
        // The score shown includes the point just earned, since the listener added it before the
        // sound started.
        poin.setText(String.valueOf(totalpoin));
        // Time is checked before the question count, so an expired timer ends the quiz with the
        // time-up notice even after the last answer.
        if(statuswaktu==1) {
            // Calls numbered 1 to 50 show a question; the 51st call, made after the 50th answer
            // moved posisikursor to 50, goes to results instead, so index 50, past the end of the
            // 50-entry arrays, is never read.
            if (jumlahSoal < 51) {
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                // Trimmed so that the tab padding does not stop the case labels "A" to "D" from
                // matching.
                jawaban = JAWABAN[posisikursor].trim();
                // Clears the red and green marks left from the previous question.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // finish removes the quiz from the back stack, so Back on the results screen does
                // not return to it.
                Intent myintent = new Intent(this, HasilExercise25Activity.class);
                myintent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(myintent);
                finish();
            }
        }else{
            // Same hand-off as the normal end, preceded by the time-up toast; totalpoin counts
            // only the questions graded before expiry was found.
            Toast.makeText(this, "Waktu Habis",Toast.LENGTH_LONG).show();
            Intent myintent = new Intent(this, HasilExercise25Activity.class);
            myintent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(myintent);
            finish();
        }
        // Runs on every call, including after finish has been requested in either branch above.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound; the graded question stays on screen with its coloring until
     * the sound ends, when the completion handler releases the player and calls settingAwal.
     */
    public void sound_benar(Activity activity) {
        // create returns a player that is already prepared, so start can follow directly.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        // Sets each channel to one tenth of full volume, applied just after playback starts.
        media_player.setVolume(0.1f,0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Released before settingAwal runs, so the player is freed even when settingAwal
                // then launches the results screen.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    /**
     * Same flow as sound_benar but with the wrong-answer sound; both end in settingAwal, so a
     * wrong pick also advances.
     */
    public void sound_salah(Activity activity) {
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f,0.1f);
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
     * Shows the ad only if it has loaded; called from onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Leaving with Back requests an interstitial ad, created and loaded here, which the listener
     * shows once loading completes; finish is called without waiting for it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        // A default request with no extra options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Attached after loadAd is called; showInterstitial runs only through onAdLoaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        finish();
    }

    /**
     * Cancels the countdown so its ticks stop updating this screen's timer label, and releases any
     * sound player still held, such as one still playing when the screen closes.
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
