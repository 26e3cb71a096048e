/*
 * Runs a timed fifty-question multiple-choice grammar quiz and hands the final score to a results
 * screen. onCreate starts a fifteen-minute countdown, shows the first question through settingAwal
 * and wires the four answer buttons. A press locks the buttons, scores the answer, colours the
 * buttons and plays a short sound. When that sound completes, its listener calls settingAwal
 * again. settingAwal then loads the next question, or opens HasilExercise22Activity with the score
 * after the last question or once time has run out. The five question arrays are parallel, so
 * entry i of each belongs to question number i+1.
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

/**
 * Quiz progress lives in fields that the click listeners, the sound completion callbacks and
 * settingAwal read and change in turn, instead of passing values between them.
 */
public class Latihan22Activity extends AppCompatActivity {

    /**
     * Player for the feedback sound now playing. It is set back to null when its clip completes or
     * when onDestroy releases it, so onDestroy only releases a player that is still live.
     */
    private MediaPlayer media_player;
    /**
     * Kept in a field so onDestroy can cancel the countdown.
     */
    private CountDownTimer waktu;
    /**
     * Index into the five question arrays. A button press advances it before settingAwal reads it,
     * so after each settingAwal call it equals jumlahSoal minus one. Example: the first press
     * moves it from 0 to 1, and settingAwal then shows SOAL[1] labelled "No. 2".
     */
    private int posisikursor = 0;
    /**
     * One-based number of the question on screen. settingAwal increments it before checking it,
     * and once it reaches 51 the quiz ends, because the arrays hold fifty entries.
     */
    private int jumlahSoal = 0;
    /**
     * Letter "A" to "D" of the correct choice for the question on screen. settingAwal copies it
     * from JAWABAN and the click listeners switch on it.
     */
    private String jawaban;
    private Context mContext;
    /**
     * Answer lock. At 0 a press is accepted and scored. At 1 further presses are ignored until
     * settingAwal loads the next question, so a question cannot be scored twice while its sound
     * plays.
     */
    private int status_button = 0;
    /**
     * Count of correct answers. It rises in step with totalpoin, since each correct answer also
     * adds poinbenar, which is 1.
     */
    private int benar = 0;
    /**
     * Count of wrong answers, raised once per wrongly answered question.
     */
    private int Salah = 0;
    /**
     * 1 while time remains. The timer's onFinish sets it to 0, and settingAwal only checks it the
     * next time it runs, which is after the current answer's sound has finished.
     */
    private int statuswaktu = 1;
    /**
     * Hours, minutes and seconds, each zero-padded to two digits, so the full fifteen minutes
     * prints as 00:15:00.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Intent extra key under which the score travels to HasilExercise22Activity, as a decimal
     * string.
     */
    public static final String MESSAGE_KEY = "key_message";
    /**
     * Created only in onBackPressed, so it is null until the back button is pressed.
     */
    InterstitialAd mInterstitialAd;


    /**
     * soal shows the question text, timer the countdown, poin the running score and nomor the
     * question number.
     */
    TextView soal, timer, poin, nomor;
    Button pilihanA, pilihanB, pilihanC, pilihanD;


    /**
     * Question texts in quiz order. The three reported-speech items carry HTML line breaks and
     * font colours, which settingAwal renders through Html.fromHtml. The trailing tab on each
     * entry is removed by trim before display.
     */
    String[] SOAL = {
            //No.1
            "It’s a hospital. You  ……. smoke\t",
            //No.2
            "I ……. speak Arabic fluently when I was child and we lived in Maroco\t",
            //No.3
            "Take an umbrella. It ……. rain later\t",
            //No.4
            "You ….. take your umbrella. It is not raining\t",
            //No.5
            "If you want to learn to speak English fluently, you …… to work hard\t",
            //No.6
            "They ……. some antique coins\t",
            //No.7
            "When I was five, I ……. Play with my brother\t",
            //No.8
            "She delayed ……. out of bed\t",
            //No.9
            "I miss …… to the beach\t",
            //No.10
            "She admitted ……. The money\t",
            //No.11
            "She waited ……. a drink\t",
            //No.12
            "I really can’t stand …… for the bus\t",

            "Aisyah said, “I will go to Bandung next week”.<br><font color='#FFFF00'>Aisyah said that she ……. Bandung the following day.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",

            "He told me, “I will go to University next year”.<br><font color='#ffff00'>He told me that ……. to University the following year.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",

            "She told me, “I have bought a car”.<br><font color='#ffff00'>She told me that she ……. a car.</font><br><br><font color='#80fc04'>Indirect Speech = ..... ?</font>",

            "If you go to out with your friends tonight, I ….. the football match on TV.\t",
            //No.17
            "I will earn a lot of money if I …… that job\t",
            //No.18
            "If she doesn’t hurry, we …… the bus\t",
            //No.19
            "I would buy these shoes if they …….\t",
            //No.20
            "It would not surprise me if he ….. the answer \t",
            //No.21
            "If we had listened the radio, we ……. The news\t",
            //No.22
            "If you …… on the lights, you would not have fallen over the chair.\t",

            "She would have come to our party if she …… on holiday\t",
            //No.24
            "We would be stupid if we ….. him about our secret\t",
            //No.25
            "You have cleaned your bike, …..?\t",
            //No.26
            "John and Max don’t bike like Randi, ……?\t",
            //No.27
            "Fadlan played handball yesterday, ……?\t",
            //No.28
            "I’m clever, …… ?\t",
            //No.29
            "\tKevin will come tonight, …..?\t",
            //No.30
            "They are collecting stickers, ……?\t",
            //No.31
            "We often watch TV in the afternoons, ……?\t",
            //No.32
            "The car isn’t in the garage, …..?\t",
            //No.33
            "Donald is form England, ……?\t",
            //No.34
            "I am right, ……?\t",

            //No.35
            "My house is …… than yours\t",
            //No.36
            "This flower is …… than that flower\t",
            //No.37
            "This is the …… book I have ever read\t",
            //No.38
            "She is …… than her sister\t",
            //No.39
            "It is as ….. as your\t",
            //No.40
            "The movie was ….. than the book\t",
            //No.41
            "I prefer coffee ….. tea?\t",
            //No.42
            "I like tea …… coffee\t",
            //No.43
            "Do you like her ….. me ?\t",
            //No.44
            "I prefer trains ….. car\t",
            //No.45
            "He husband ……. To rent a house\t",
            //No.46
            "I ……… to read for a while rather than watch TV\t",
            //No.47
            "She …….. to stay in a hotel\t",
            //No.48
            "You ……. Take an umbrella. It’s going to rain\t",
            //No.49
            "Fany told me that she ….. going to office at 8 o’clock yesterday morning\t",
            //No.50
            "He would …. Soil samples by 8 am this morning\t",





    };

    /**
     * Text of choice A for each question, at the same index as its SOAL entry. All four choice
     * arrays and JAWABAN must keep the same length and order as SOAL, or a question would show
     * another question's choices or answer.
     */
    String[] PILIHANA = {

            "Must not\t",
            //No.2
            "Can\t",
            //No.3
            "May\t",
            //No.4
            "Needn’t\t",
            //No.5
            "Must\t",
            //No.6
            "Must\t",
            //No.7
            "Dare\t",
            //No.8
            "Getting\t",
            //No.9
            "To go\t",
            //No.10
            "Stealing\t",
            //No.11
            "Buying\t",
            //No.12
            "To wait\t",
            //No.13
            "Will go\t",

            //No.14
            "I will go\t",
            //No.15
            "Have been buying\t",
            //No.16
            "Watch\t",
            //No.17
            "Get\t",
            //No.18
            "Miss\t",
            //No.19
            "Fit\t",
            //No.20
            "Does not know\t",
            //No.21
            "Would heard\t",
            //No.22
            "Switch\t",
            //No.23
            "Is not\t",
            //No.24
            "Tell\t",
            //No.25
            "Have you\t",
            //No.26
            "Don’t they\t",
            //No.27
            "Does he\t",
            //No.28
            "\tAren’t I\t",
            //No.29
            "Will he\t",
            //No.30
            "Isn’t she\t",
            //No.31
            "Don’t we\t",
            //No.32
            "Does it\t",
            //No.33
            "Doesn’t he\t",
            //No.34
            "Don’t I\t",
            //No.35
            "Big\t",
            //No.36
            "Beautiful \t",
            //No.37
            "Interesting \t",
            //No.38
            "Big\t",
            //No.39
            "Comfortable\t",
            //No.40
            "Interesting \t",
            //No.41
            "Than\t",
            //No.42
            "To \t",
            //No.43
            "Better than\t",
            //No.44
            "Rather than\t",
            //No.45
            "Would prefer\t",
            //No.46
            "Would prefer\t",
            //No.47
            "Rather than\t",
            //No.48
            "Like\t",
            //No.49
            "Will be\t",
            //No.50
            "Be preparing\t",

    };

    /**
     * Text of choice B, indexed like SOAL.
     */
    String[] PILIHANB = {

            "Can not\t",
            //No.2
            "Could\t",
            //No.3
            "Might\t",
            //No.4
            "Mustn’t\t",
            //No.5
            "Need\t",
            //No.6
            "Have\t",
            //No.7
            "Need\t",
            //No.8
            "To get\t",
            //No.9
            "Going\t",
            //No.10
            "To steal\t",
            //No.11
            "To buy\t",
            //No.12
            "To buy\t",
            //No.13
            "Will be going\t",
            //No.14
            "He will go\t",
            //No.15
            "Had been buying\t",
            //No.16
            "Would watch\t",
            //No.17
            "Got\t",
            //No.18
            "Would miss\t",
            //No.19
            "Fitted\t",
            //No.20
            "Did not know\t",
            //No.21
            "Will heard\t",
            //No.22
            "Switched\t",
            //No.23
            "Had not been\t",
            //No.24
            "Told\t",
            //No.25
            "Have she\t",
            //No.26
            "Doesn’t he\t",
            //No.27
            "Doesn’t he\t",
            //No.28
            "Am I\t",
            //No.29
            "Did he\t",
            //No.30
            "Don’t we\t",
            //No.31
            "Do they\t",
            //No.32
            "Did it\t",
            //No.33
            "Didn’t he \t",
            //No.34
            "Did I\t",
            //No.35
            "Bigger\t",
            //No.36
            "More beautiful \t",
            //No.37
            "More interesting\t",
            //No.38
            "Pretty\t",
            //No.39
            "More comfortable\t",
            //No.40
            "More interesting\t",
            //No.41
            "To\t",
            //No.42
            "Better than\t",
            //No.43
            "Rather than\t",
            //No.44
            "To\t",
            //No.45
            "Like\t",
            //No.46
            "Would rather\t",
            //No.47
            "Had better\t",
            //No.48
            "Had better\t",
            //No.49
            "Would\t",
            //No.50
            "Prepared\t",



    };

    /**
     * Text of choice C, indexed like SOAL.
     */
    String[] PILIHANC = {

            "Could not\t",
            //No.2
            "Must\t",
            //No.3
            "Should\t",
            //No.4
            "Can’t\t",
            //No.5
            "Dare\t",
            //No.6
            "Can\t",
            //No.7
            "Used to\t",
            //No.8
            "To speak\t",
            //No.9
            "To do\t",
            //No.10
            "Work\t",
            //No.11
            "Being\t",
            //No.12
            "Waiting\t",
            //No.13
            "Would have gone\t",
            //No.14
            "He would go\t",
            //No.15
            "Had bought\t",
            //No.16
            "Will watch\t",
            //No.17
            "Gotten\t",
            //No.18
            "Will miss\t",
            //No.19
            "Will fit\t",
            //No.20
            "Know\t",
            //No.21
            "Would have heard\t",
            //No.22
            "Had switched\t",
            //No.23
            "Was not\t",
            //No.24
            "Had told\t",
            //No.25
            "Haven’t you\t",
            //No.26
            "Do they\t",
            //No.27
            "Did he\t",
            //No.28
            "Did I\t",
            //No.29
            "Won’t he\t",
            //No.30
            "Haven’t you\t",
            //No.31
            "Did we\t",
            //No.32
            "Is it\t",
            //No.33
            "Won’t he\t",
            //No.34
            "Aren’t I\t",
            //No.35
            "Biggest \t",
            //No.36
            "Most beautiful \t",
            //No.37
            "Most interesting\t",
            //No.38
            "Prettier \t",
            //No.39
            "Most comfortable\t",
            //No.40
            "Most interesting\t",
            //No.41
            "Would rather\t",
            //No.42
            "Prefer \t",
            //No.43
            "Like\t",
            //No.44
            "Likes\t",
            //No.45
            "Would rather\t",
            //No.46
            "Likes\t",
            //No.47
            "Would prefer\t",
            //No.48
            "To \t",
            //No.49
            "Would been\t",
            //No.50
            "Preparing\t",



    };

    /**
     * Text of choice D, indexed like SOAL.
     */
    String[] PILIHAND = {

            "Should not\t",
            //No.2
            "Should\t",
            //No.3
            "Could\t",
            //No.4
            "Shouldn’t\t",
            //No.5
            "Should\t",
            //No.6
            "Need\t",
            //No.7
            "Ought to\t",
            //No.8
            "Speaking\t",
            //No.9
            "Doing\t",
            //No.10
            "Working\t",
            //No.11
            "To be\t",
            //No.12
            "Buying\t",
            //No.13
            "Would go\t",
            //No.14
            "I will be going\t",
            //No.15
            "Have bought\t",
            //No.16
            "Watching\t",
            //No.17
            "Will get\t",
            //No.18
            "Missed\t",
            //No.19
            "Would fit\t",
            //No.20
            "Knew\t",
            //No.21
            "Heard\t",
            //No.22
            "Switching\t",
            //No.23
            "Have not\t",
            //No.24
            "Had tell\t",
            //No.25
            "Haven’t they\t",
            //No.26
            "Does he\t",
            //No.27
            "Didn’t he\t",
            //No.28
            "Do I\t",
            //No.29
            "Won’t she\t",
            //No.30
            "Aren’t they\t",
            //No.31
            "Didn’t we\t",
            //No.32
            "Have it\t",
            //No.33
            "Isn’t he\t",
            //No.34
            "Didn’t I\t",
            //No.35
            "More bigger\t",
            //No.36
            "Has beautiful \t",
            //No.37
            "Is interesting\t",
            //No.38
            "Prettiest \t",
            //No.39
            "Is comfortable\t",
            //No.40
            "Most convenient\t",
            //No.41
            "Prefer\t",
            //No.42
            "Like\t",
            //No.43
            "Prefer\t",
            //No.44
            "Would prefer\t",
            //No.45
            "Rather than\t",
            //No.46
            "Had better\t",
            //No.47
            "Would rather\t",
            //No.48
            "Better than\t",
            //No.49
            "Would be\t",
            //No.50
            "Be prepare\t",




    };

    /**
     * Correct letter for each question. The letter picks which switch case runs in each click
     * listener. A value other than A, B, C or D matches no case, so no sound starts and the next
     * question is never loaded.
     */
    String[] JAWABAN = {

            "A",
            "B",
            "B",
            "A",
            "B",
            "B",
            "C",
            "A",
            "B",
            "A",
            "B",
            "C",
            "D",
            "C",
            "C",
            "C",
            "A",
            "C",
            "B",
            "B",
            "C",
            "C",
            "B",
            "B",
            "C",
            "C",
            "D",
            "A",
            "C",
            "D",
            "A",
            "C",
            "D",
            "C",
            "B",
            "B",
            "C",
            "C",
            "A",
            "B",
            "B",
            "B",
            "A",
            "B",
            "A",
            "A",
            "C",
            "B",
            "D",
            "A",


    };


    /**
     * Points added for each correct answer. Wrong answers add nothing, so the final score runs
     * from 0 to 50.
     */
    private int poinbenar = 1;
    /**
     * Running score. It is shown in poin and sent to the results screen.
     */
    private int totalpoin = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up below.
        setContentView(R.layout.activity_latihan_satu);

        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);

        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);

        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        // Waktu CountDown
        // 900000 ms is 15 minutes, counted down once per second.
        waktu = new CountDownTimer(900000, 1000) {

            // Splits the remaining time into whole hours, then the minutes and seconds left over.
            // For 754321 ms that is 0 hours, 12 minutes and 754 minus 720 = 34 seconds, shown as
            // 00:12:34.
            public void onTick(long millisUntilFinished) {

                long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                timer.setText("" + String.format(FORMAT, hour, minute, second));

            }

            // Does not end the quiz by itself. It only sets the flag, so the results screen opens
            // when settingAwal next runs, after the player answers and the sound finishes.
            public void onFinish() {

                statuswaktu=0;


            }
        }.start();

        // Shows question 1: jumlahSoal goes from 0 to 1 while posisikursor is still 0. It must run
        // before any press, because the listeners switch on jawaban, which settingAwal sets.
        settingAwal();

        // The four listeners follow the same steps. In this one, choice A turns green and scores a
        // point only when jawaban is "A". Otherwise A turns red and the correct button turns
        // green.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locking and advancing the index before scoring means a second press during the
                // sound is ignored. It also means the index already points at the next question
                // when settingAwal runs.
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            // The sound's completion callback calls settingAwal, so the next
                            // question appears only after this clip finishes.
                            sound_benar(Latihan22Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same steps as choice A's listener, with B as the pressed button and the one that turns
        // red on a wrong answer.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(Latihan22Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same steps as choice A's listener, with C as the pressed button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(Latihan22Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same steps as choice A's listener, with D as the pressed button.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan22Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(Latihan22Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                    }
                }
            }
        });


    }

    //Mengatur Soal
    public void settingAwal() {
        // The count rises before the range check. So the call made after the fiftieth answer sees
        // 51, takes the else branch and ends the quiz.
        jumlahSoal = jumlahSoal + 1;
        // Unlocks the buttons for the new question.
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);

        // Shows the score so far, including the answer just given.
        poin.setText(String.valueOf(totalpoin));

        // Running out of time takes priority: once statuswaktu is 0, the quiz ends even if
        // questions remain.
        if (statuswaktu==1){
        if (jumlahSoal < 51) {
            // Renders HTML in the text, which the reported-speech questions need for their colours
            // and line breaks.
            soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
            pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
            pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
            pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
            pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
            // Trimmed so the letter matches the switch cases exactly.
            jawaban = JAWABAN[posisikursor].trim();

            // Clears the green and red highlighting left from the previous answer.
            pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
        } else {
            // Reached after the fiftieth question. The score is sent as a string, and finish
            // removes the quiz so back navigation from the results does not return to it.
            Intent intent = new Intent(this, HasilExercise22Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);

            finish();
        }
    }else{
            // Shown when the countdown ended before all fifty questions were answered. The score
            // sent covers the answers given up to this point.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, HasilExercise22Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);

            finish();
        }

        // Leaves all four buttons enabled; whether a press counts is decided by status_button.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    //SOUND SUARA
    public void sound_benar(final Activity activity) {
        // A new player is created for each answer and released in its own completion callback.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        // The volume is set to a tenth on both channels right after start, so the clip plays
        // quietly.
        media_player.setVolume(0.1f, 0.1f);

        media_player
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Releases this clip's player and clears the field before advancing, so
                        // onDestroy does not release it a second time.
                        media_player.release();
                        media_player = null;

                        // Together with the same call in sound_salah, this is the only path from
                        // an answered question to the next.
                        settingAwal();


                    }
                });
    }


    /**
     * Same flow as sound_benar, but with the failed clip; the click listeners call it for wrong
     * answers.
     */
    public void sound_salah(final Activity activity) {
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


    //Interstitial Ads
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            // Called only from the ad listener set in onBackPressed, after mInterstitialAd exists.
            // The isLoaded check keeps show from running before an ad is ready.
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling runs first, and an interstitial ad is requested after it.
        super.onBackPressed();

        //Intersial Ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is what shows the ad: loadAd returns before the ad arrives, and onAdLoaded
        // later calls showInterstitial.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        // Finishes the activity right after the ad request is sent, without waiting for it to
        // load.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer run for this destroyed activity.
        waktu.cancel();
        // Non-null only if a feedback clip was still playing; releasing it here frees that player
        // before its clip completes.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
