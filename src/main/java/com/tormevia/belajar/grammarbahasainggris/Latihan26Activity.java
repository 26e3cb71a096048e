/*
 * Runs a timed, fifty-question multiple-choice grammar quiz and then hands the score to a result
 * screen. The questions, the four option lists and the answer keys are parallel arrays that share
 * one index, posisikursor. Control moves in a loop: settingAwal shows a question, a tap on one of
 * the four buttons grades it and starts a feedback sound, and that sound's completion listener
 * calls settingAwal again for the next question. A 15-minute CountDownTimer only updates the clock
 * and clears a flag, and settingAwal checks that flag the next time it runs. When the questions
 * run out or that flag is cleared, HasilExercise26Activity is started with the total points and
 * this activity finishes.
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

public class Latihan26Activity extends AppCompatActivity {
    /**
     * Stays null until onBackPressed creates it, and showInterstitial is only reached from that
     * ad's load listener.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Extra key under which the total points travel to HasilExercise26Activity, as a decimal
     * string rather than an int.
     */
    public static final String MESSAGE_KEY = "key_message";
    private Context mContext;
    /**
     * Holds the single feedback sound now playing; it is released and set to null on completion or
     * in onDestroy, so a non-null value means a sound is still in progress.
     */
    private MediaPlayer media_player;
    /**
     * Runs for 900000 ms, which is 15 minutes, ticking once per second; onDestroy cancels it so no
     * ticks reach the views after the activity is gone.
     */
    private CountDownTimer countDownTimer;

//    Default
    private int posisikursor = 0;
    /**
     * One-based number of the question on screen. settingAwal raises it on every call, so it stays
     * equal to posisikursor + 1 whenever a question is shown, and the value 51 means the quiz is
     * over.
     */
    private int jumlahSoal = 0;
    /**
     * 0 means the current question still accepts a tap; the first tap sets it to 1 so later taps
     * are ignored until settingAwal loads the next question.
     */
    private int status_button = 0;
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while the timer runs; onFinish sets it to 0, but the quiz only reacts when settingAwal
     * next runs, so a question left on screen keeps waiting for its answer.
     */
    private int statuswaktu = 1;
    /**
     * Trimmed key letter of the question on screen; each click listener switches on it to choose
     * which buttons turn green or red.
     */
    private String jawaban;

//    Komponen
    TextView soal, timer, poin, nomor;
    /**
     * The four answer buttons; a button's background is reset to the neutral shape for each
     * question and changed to the right or wrong shape after a tap.
     */
    Button pilihanA, pilihanB, pilihanC, pilihanD;

    /**
     * Two digits each for hours, minutes and seconds, for example "00:15:00" at the start.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

//    Data soal, pilihan jawaban dan kunci jawaban
    String [] SOAL = {
            "\tIt ……. Cold day\t",
            "\tI …… in Cambera last night\t",
            "\tBerbicara\t",
            "\tMenangis\t",
            "\tMengizinkan\t",
            "\tThe sun ....... from the east\t",
            "\tWe always ....... the book in the library\t",
            "\tSilvia ....... to music at present\t",
            "\tDonald ....... now\t",
            "\tShe ....... now\t",
            "\tI …… answered the question\t",
            "\tI …….. in a plane\t",
            "\tHow long ……. In the garden?\t",
            "\tI ……. For you since two o’clock\t",
            "\tIt was warm. So I ……. off my coat.\t",
            "\tThe teacher ……. Nice\t",
            "\tWhy ……. on a chair when I came into the room ?\t",
            "\tWhile we …. The house. We brok some glasses\t",
            "\tI could not remember the poem we …….. the week before\t",
            "\tShe …… a horse before he went to see her in London ?\t",
            "\tHe was red in the face because the ……\t",
            "\tI …….. for a long time, whe it suddenly began  to rain.\t",
            "\tYou …….. love Ben’s new house\t",
            "\tWhere are you doing? I …… visit a customer\t",
            "\tI …… English 2 next semester\t",
            "\tRony …….. to the party on Saturday.\t",
            "\tShe ……. Work by seven\t",
            "\tSofi ……… the teams\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tThey  Will have …… me all night long\t",
            "\tBy the midnight we ……. This computer game for 48 hours\t",
            "\tIf I Were You, I …. a new job\t",
            "\tIf we …. The lottery, we would travel the world\t",
            "\tI would …… out with you to dinner if I was there\t",
            "\tFany told me that she ….. going to office at 8 o’clock yesterday morning\t",
            "\tWe ….. arrived on time if we walked faster\t",
            "\tMy father …….. very upset if he had saw me out of class\t",
            "\tIt was quarter pass ten Rudi would ……. His work\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tTenses yang digunakan untuk menyatakan kebiasaan (Habitual action) atau untuk menyatakan kebenaran umum.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tYou <u>are drinking</u> a glass of milk\t",
            "\tThey <u>are going to</u> come<br>\t"
    };
    /**
     * Entry i of SOAL, PILIHANA, PILIHANB, PILIHANC, PILIHAND and JAWABAN all belong to the same
     * question, so the six arrays must keep the same order and length, 50 entries each. Every
     * entry is padded with tabs that settingAwal trims off before showing it.
     */
    String [] PILIHANA = {
            "	Am	",
            "	Am	",
            "	Try	",
            "	Cry	",
            "	Apologize	",
            "	Is	",
            "	Buy	",
            "	Is not listening	",
            "	Is laughing	",
            "	Am sleep	",
            "	Has	",
            "	Have fly	",
            "	Has she been working	",
            "	Has been waiting	",
            "	Taken	",
            "	Was	",
            "	Were you stand	",
            "	Was clean	",
            "	Had learn	",
            "	Had ridden not	",
            "	Had been running	",
            "	Had been not walking	",
            "	Will	",
            "	Will	",
            "	Will be taking	",
            "	Will come be	",
            "	Will not finished	",
            "	Shall have manage	",
            "	Verb III	",
            "	have been living	",
            "	Are	",
            "	Are playing	",
            "	would get	",
            "	are winning	",
            "	Been go	",
            "	Will be	",
            "	Have	",
            "	Would have	",
            "	Have finished	",
            "	Been playing	",
            "	Be	",
            "	Will	",
            "	Will	",
            "	Has	",
            "	Have	",
            "	Simple present	",
            "	Simple present	",
            "	Simple future	",
            "	Simple present	",
            "	Simple past	"
    };
    /**
     * Option B texts, read at the same index as SOAL.
     */
    String [] PILIHANB = {
            "	Is	",
            "	Is	",
            "	Walk	",
            "	Dance	",
            "	Achieve	",
            "	Are	",
            "	Writes	",
            "	Are not listens	",
            "	Are laughing	",
            "	Am sleeping	",
            "	Have	",
            "	Have flown	",
            "	She have been working	",
            "	Have been wait	",
            "	Took	",
            "	Were	",
            "	Was you stand	",
            "	Were clean	",
            "	Had learned	",
            "	Had not ridden	",
            "	Had running been	",
            "	Had walking not been	",
            "	Are going to	",
            "	Am going to	",
            "	Will taking	",
            "	Will be coming	",
            "	Will not have finished	",
            "	Will have managed	",
            "	Verb I + ing	",
            "	living	",
            "	Looking	",
            "	Will have been playing	",
            "	get 	",
            "	Win	",
            "	Be going	",
            "	Would	",
            "	Had	",
            "	Will have	",
            "	Have been finished	",
            "	Playing	",
            "	Are	",
            "	Have	",
            "	Would	",
            "	Had	",
            "	Had be	",
            "	Present continuous	",
            "	Present continuous	",
            "	Future continuous	",
            "	Present continuous	",
            "	Simple present	"
    };
    /**
     * Option C texts, read at the same index as SOAL.
     */
    String [] PILIHANC = {
            "	Are	",
            "	Are	",
            "	Wait	",
            "	Confess	",
            "	Add	",
            "	Rise	",
            "	Read	",
            "	Are not listening	",
            "	Am laughing	",
            "	Is sleeping 	",
            "	Is	",
            "	Has fly	",
            "	Has been she working	",
            "	Has been wait	",
            "	are 	",
            "	Am	",
            "	Were you standing	",
            "	Was cleaning	",
            "	Is	",
            "	Are	",
            "	Running had been	",
            "	Had not been walking	",
            "	Is	",
            "	Is	",
            "	Will	",
            "	will	",
            "	are 	",
            "	Are	",
            "	Verb II + Ing	",
            "	have	",
            "	been	",
            "	have be play	",
            "	getting	",
            "	Won	",
            "	Go	",
            "	Would been	",
            "	Would have	",
            "	Would have been	",
            "	Had finish	",
            "	Play	",
            "	Been	",
            "	Will have	",
            "	Am	",
            "	Are	",
            "	Has	",
            "	Present perfect	",
            "	Present perfect	",
            "	Future perfect	",
            "	Present perfect	",
            "	Present perfect	"
    };
    /**
     * Option D texts, read at the same index as SOAL.
     */
    String [] PILIHAND = {
            "	Were	",
            "	Was	",
            "	Talk	",
            "	Consider	",
            "	Allow	",
            "	Rises	",
            "	Watches	",
            "	Not listens	",
            "	Does not laugh	",
            "	Sleeps	",
            "	Are	",
            "	Has flown	",
            "	Have been she working	",
            "	Have been waiting	",
            "	is 	",
            "	Are	",
            "	Was you standing	",
            "	Were cleaning	",
            "	Am	",
            "	Am	",
            "	Running	",
            "	Walking	",
            "	Am	",
            "	Are	",
            "	Talking	",
            "	coming 	",
            "	am 	",
            "	Am	",
            "	Verb III + Ing	",
            "	been	",
            "	been looking for	",
            "	is 	",
            "	got	",
            "	Will win	",
            "	Been going	",
            "	Would be	",
            "	Would	",
            "	Will have been	",
            "	Finish	",
            "	Been play	",
            "	Were	",
            "	Would have	",
            "	Would be	",
            "	Have	",
            "	Have been	",
            "	Present perfect continuous	",
            "	Present perfect continuous	",
            "	Future perfect continuous	",
            "	Present perfect continuous	",
            "	Simple future	"
    };
    /**
     * Each entry must trim to exactly A, B, C or D. Any other value matches no case in the click
     * listeners, so no sound starts and settingAwal is never called for the next question.
     */
    String [] JAWABAN = {
            "	B	",
            "	D	",
            "	D	",
            "	A	",
            "	D	",
            "	D	",
            "	C	",
            "	A	",
            "	A	",
            "	C	",
            "	B	",
            "	B	",
            "	A	",
            "	D	",
            "	B	",
            "	A	",
            "	C	",
            "	D	",
            "	B	",
            "	B	",
            "	A	",
            "	C	",
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	B	",
            "	B	",
            "	A	",
            "	D	",
            "	B	",
            "	A	",
            "	C	",
            "	B	",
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
            "	D	",
            "	B	",
            "	B	",
            "	D	"
    };

    /**
     * Points added for each correct answer, so with 1 the highest possible score is 50.
     */
    private int poinbenar = 1;
    /**
     * Running score; settingAwal shows it and sends it to the result screen.
     */
    private int totalpoin = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the ids looked up below, and every view must be found before
        // settingAwal runs, because settingAwal writes to them at once.
        setContentView(R.layout.activity_latihan_satu);


        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

//Settig Timer

        countDownTimer = new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into hours plus the leftover minutes and
                        // seconds. For example, 754321 ms gives 0 hours, 12 minutes, and 754 − 720
                        // = 34 seconds, shown as "00:12:34".
                        timer.setText(""+ String.format(FORMAT,
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));


            }

            @Override
            public void onFinish() {
                // Only clears the flag. The result screen opens the next time settingAwal runs,
                // which happens after the next answer's sound finishes.
                statuswaktu = 0;
            }
        };
        // Started before the first question is shown, so the 15 minutes cover the whole quiz.
        countDownTimer.start();

        // Loads question 1 and sets jawaban before any listener is attached, so the first tap
        // always finds a key to switch on.
        settingAwal();

//        Aksi Pilihan A
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts only the first tap per question; the feedback sound takes some time, and
                // without this guard a second tap would grade the same question again and skip a
                // question.
                if (status_button == 0){
                    status_button = 1;
                    // Advances the index now, but the next question is not shown until the sound
                    // completes and settingAwal reads the new index.
                    posisikursor = posisikursor + 1;

                    // The tapped button turns green when it matches the key. Otherwise it turns
                    // red and the button named by the key turns green, so the player sees the
                    // right answer before moving on.
                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            // Starting a sound is also what moves the quiz forward, because its
                            // completion listener calls settingAwal.
                            sound_benar(Latihan26Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

//Aksi Pilihan B
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as option A, with B as the tapped button.
                if (status_button == 0){
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    // A match adds poinbenar to the score; a miss paints B red and the keyed
                    // button green.
                    switch (jawaban){
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(Latihan26Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
//Aksi Pilihan C
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as option A, with C as the tapped button.
                if (status_button == 0){
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    // A match adds poinbenar to the score; a miss paints C red and the keyed
                    // button green.
                    switch (jawaban){
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(Latihan26Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
//Aksi Pilihan D
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as option A, with D as the tapped button.
                if (status_button == 0){
                    status_button = 1;
                    posisikursor = posisikursor + 1;

                    // The two background calls in each case change different buttons, so their
                    // order has no visible effect.
                    switch (jawaban){
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan26Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(Latihan26Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the next question or ends the quiz. It reopens the tap guard, updates the number and
     * score labels, then either fills the five views from the arrays at posisikursor or opens the
     * result screen. It runs once from onCreate and after that only from a sound's completion
     * listener.
     */
    public void settingAwal(){

        // Raised before the bounds check. After the 50th answer the value becomes 51, which picks
        // the result branch, while posisikursor is 50 and no array is read.
        jumlahSoal++;
        // Reopened even on the ending branches, which do no harm because the activity is
        // finishing.
        status_button = 0;

        nomor.setText("No. "+jumlahSoal);
        // The label shows the score as it stands before the newly shown question is answered.
        poin.setText(String.valueOf(totalpoin));

        // A cleared time flag wins over the question count, so time running out ends the quiz even
        // with questions left.
        if (statuswaktu == 1){
            // Questions 1 to 50 use indexes 0 to 49; for example, jumlahSoal 1 reads index 0.
            if (jumlahSoal < 51){
//                soal
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                // Html.fromHtml lets the question and option texts carry tags such as the
                // underline and line break used in the last two questions.
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                // Trimmed so the switch cases "A" to "D" can match the tab-padded keys.
                jawaban = JAWABAN[posisikursor].trim();

//                Setting Warna Ke Default
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                // Clears the green and red shapes left from the previous answer.
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            }else {
                // All 50 questions are done: the score goes to the result screen, and finish
                // removes the quiz from the back stack.
                Intent intent = new Intent(this, HasilExercise26Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }

        }else {
            // Time ran out: a long toast is shown, then the same hand-off to the result screen as
            // when all questions are done.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise26Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }

        // Runs on every branch, including the ones that have just started the result screen.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound at low volume. When it completes, the player is released and
     * the next question is loaded, so the feedback waits for the sound to finish before the quiz
     * moves on.
     */
    public void sound_benar(Activity activity){
        // Assigning to the shared field lets onDestroy release a sound that is still playing if
        // the activity closes before the sound completes.
        media_player = MediaPlayer.create(getBaseContext(),R.raw.benar);
        media_player.start();
        // 0.1 is one tenth of full volume on both the left and right channels.
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Released and set to null before settingAwal runs, so onDestroy does not release
                // the same player a second time.
                media_player.release();
                media_player = null;
                // This call moves the quiz to its next question or, when the quiz has ended, to
                // the result screen.
                settingAwal();
            }
        });
    }

    /**
     * Same flow as sound_benar, but with the wrong-answer sound: it plays at low volume, then the
     * player is released and settingAwal loads the next question.
     */
    public void sound_salah(Activity activity){
        // Overwrites the shared field just as sound_benar does; the tap guard allows only one
        // sound to start per question.
        media_player = MediaPlayer.create(getBaseContext(),R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player = null;
                // Advances the quiz exactly as the correct-answer path does, so a wrong answer
                // costs points but not time.
                settingAwal();
            }
        });
    }

    /**
     * Shows the interstitial only once loading has finished; it is reached only from the listener
     * set in onBackPressed.
     */
    private void showInterstitial(){
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes the activity; the ad request below is still sent after
        // that.
        super.onBackPressed();

        // A new interstitial is created on each back press, using the ad unit id from string
        // resources.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Loading happens in the background, so the ad can only be shown from this callback once
        // it arrives.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        // Ends the activity without going to the result screen, so no score is sent when the
        // player leaves this way.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so that onTick and onFinish do not run after the activity has been
        // destroyed.
        countDownTimer.cancel();
        // The player is non-null only while a feedback sound is still playing; releasing it here
        // means its completion listener never runs, so settingAwal is not called.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
