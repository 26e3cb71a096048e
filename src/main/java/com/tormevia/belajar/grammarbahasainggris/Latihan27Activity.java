/*
 * Runs a timed 50-question multiple-choice grammar quiz and hands the final score to
 * HasilExercise27Activity. onCreate binds the views, starts a 15-minute countdown and calls
 * settingAwal, which fills the question and the four buttons from the parallel arrays at index
 * posisikursor. A button click locks further clicks, advances posisikursor, scores the answer,
 * recolours the buttons and starts a sound. Only when that sound completes does its listener call
 * settingAwal again, so the quiz moves forward one question per finished sound. settingAwal ends
 * the quiz once jumlahSoal passes 50, or once the timer has set statuswaktu to 0, and opens the
 * result screen with totalpoin.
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

public class Latihan27Activity extends AppCompatActivity {

    /**
     * Two-digit hours, minutes and seconds joined by colons, filled in by the countdown's onTick.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Created only in onBackPressed, so showInterstitial must not run before that method has set
     * it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Player for the feedback sound of the current answer; each answer creates a new one, and it
     * is released and set to null either when playback completes or in onDestroy.
     */
    private MediaPlayer media_player;
    /**
     * Kept in a field so onDestroy can cancel it and stop onTick from writing to the timer view
     * after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    private Context mContext;
    /*variabel dalam quiz*/
    private int posisikursor = 0, jumlahSoal = 0;
    /**
     * status_button is 0 while the current question still accepts a click and 1 once it has been
     * answered; benar and Salah count right and wrong answers; statuswaktu stays 1 until the
     * countdown finishes and sets it to 0.
     */
    private int status_button = 0, benar = 0, Salah = 0, statuswaktu = 1;
    /**
     * Correct letter for the question on screen, trimmed by settingAwal to one of A, B, C or D;
     * every click handler switches on it, and a value outside those four would match no case,
     * start no sound and so never load the next question.
     */
    private String jawaban;
    TextView timer;
    TextView poin;
    TextView soal;
    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    TextView nomor;

    /**
     * Intent extra key under which the score is sent, as a string, to the result activity.
     */
    public static final String MESSAGE_KEY =
            "key_message";

    //Untuk soal di bawah ini
    String[] SOAL = new String[]{

            "\tI \u2026\u2026. At home now\t",
            "\tWe \u2026\u2026. At school last Saturday\t",
            "\tMenawarkan\t",
            "\tMemanggil\t",
            "\tMenyetujui\t",
            "\tI ....... a teacher\t",
            "\tManakah rumus yang benar ?\t",
            "\tToni and Budi ....... Late today\t",
            "\tThe bunny \u2026\u2026. The apple\t",
            "\tI ....... At the moment\t",
            "\tShe \u2026\u2026. Opened the window\t",
            "\tI \u2026\u2026. Chocolate\t",
            "\tThe film \u2026\u2026. For ten minutes yet, but there\u2019s a commercial break already.\t",
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
            "\tThe film wasn\u2019t very good. I \u2026\u2026. It very much\t",
            "\tDid you come to library ? no \u2026\u2026..\t",
            "\tHe \u2026.. in Russia when the revolution started\t",
            "\tWhile the children \u2026\u2026., their parents watched TV\t",
            "\tThey \u2026\u2026. Their bikes before they met their friend.\t",
            "\t\u2026\u2026 Angie before he went to see her in London?\t",
            "\tWe \u2026\u2026. All day, so we felt a bit ill\t",
            "\tWe \u2026\u2026. Her ring for two hours and then we found it in the bathroom\t",
            "\tI \u2026\u2026. Study French next year.\t",
            "\tI think my mother \u2026\u2026. Like this CD.\t",
            "\tI \u2026\u2026.. at the pub tomorrow morning\t",
            "\tTomorrow at nine I \u2026\u2026.. a test\t",
            "\tWhen \u2026\u2026.. the work?\t",
            "\twill have done my homework at this time \u2026\u2026\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tIn 2012, they Will have \u2026\u2026. Here for 4 years\t",
            "\tHe  Will not have  \u2026.. all morning\t",
            "\tIf he \u2026.. younger, He would travel more\t",
            "\tIf I spoke Pefect English, I \u2026. a good job\t",
            "\tYou \u2026\u2026. Thinking of me if I did not go\t",
            "\tHe would \u2026. Soil samples by 8 am this morning\t",
            "\tI thought you \u2026. by the time I arrived\t",
            "\tI would \u2026.. a rich man  if my company had won the tender\t",
            "\tIf the car had not crashed, I would \u2026. missed my flight\t",
            "\tThey would have \u2026\u2026. His homework for a week on Friday\t",
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t",
            "\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t",
            "\tI <u>have stayed</u> here for 5 years\t",
            "\tFadly <u>does not eat</u> an apple\t"

    };
    /**
     * Option A texts. This array, the other three option arrays, SOAL and JAWABAN are parallel, so
     * index i of each belongs to question i, and an edit to one must be matched in all of them.
     */
    String[] PILIHANA = new String[]{

            "	Am	",
            "	Is	",
            "	Offer	",
            "	Calculate	",
            "	Achieve	",
            "	Am not	",
            "	S+V1+not	",
            "	Is working	",
            "	Are hold	",
            "	Am studying	",
            "	Has	",
            "	Has eat	",
            "	Have been not running	",
            "	Has been play	",
            "	I did not enjoyed	",
            "	I did	",
            "	Was living	",
            "	Were sleep	",
            "	Had ridden	",
            "	Had phoned he	",
            "	Had been eating	",
            "	Had been for looking	",
            "	Will	",
            "	Will	",
            "	Will be not drinking	",
            "	Will be writing	",
            "	You will heve completed	",
            "	Yesterday	",
            "	Verb III	",
            "	have been living	",
            "	be	",
            "	sleeping	",
            "	Was	",
            "	would have	",
            "	Will not be	",
            "	Be preparing	",
            "	Will sleep	",
            "	Had	",
            "	Have not	",
            "	Doing	",
            "	Had been learning	",
            "	Will	",
            "	Will	",
            "	Has	",
            "	To watch	",
            "	Simple present	",
            "	Simple future	",
            "	Simple past	",
            "	Simple present	",
            "	Simple past	"
    };
    /**
     * Option B texts, indexed like SOAL; the tab padding is removed by trim before display.
     */
    String[] PILIHANB = new String[]{

            "	Is	",
            "	Are	",
            "	Obtain	",
            "	Carry	",
            "	Add	",
            "	Are not	",
            "	S+V1+es/s+O	",
            "	Am working	",
            "	Am holding	",
            "	Is studying	",
            "	Have	",
            "	Has eat	",
            "	Have not been running	",
            "	Have been play	",
            "	I did not enyoy	",
            "	I did not	",
            "	Were living	",
            "	Were sleeping	",
            "	Had ride	",
            "	Had he phoned	",
            "	Eating had been	",
            "	Had been looking for	",
            "	 Am going to	",
            "	Are going to	",
            "	Will not be drinking	",
            "	Writing will be	",
            "	Will you have completed	",
            "	Tomorrow	",
            "	Verb I + ing	",
            "	living	",
            "	do 	",
            "	been sleeping	",
            "	Were	",
            "	have	",
            "	Would not	",
            "	Prepared	",
            "	Would sleep	",
            "	Have be	",
            "	Had	",
            "	Been doing	",
            "	Have been learning	",
            "	Have	",
            "	Would	",
            "	Had	",
            "	Watched	",
            "	Present continuous	",
            "	Future continuous	",
            "	Past continuous	",
            "	Present continuous	",
            "	Simple present	"
    };
    /**
     * Option C texts for the same question indices.
     */
    String[] PILIHANC = new String[]{

            "	Are	",
            "	Was	",
            "	Paste	",
            "	Call	",
            "	Allow	",
            "	Is not	",
            "	S+not+V1	",
            "	Are works	",
            "	Is holding	",
            "	Are study	",
            "	Is	",
            "	Have eaten	",
            "	Has been not running	",
            "	Has been playing	",
            "	I did enjoyed	",
            "	No	",
            "	Are living	",
            "	Was sleep	",
            "	Is	",
            "	Are	",
            "	Been had eating	",
            "	Had looking been for	",
            "	Are	",
            "	Are 	",
            "	drinking 	",
            "	Will	",
            "	Are	",
            "	Last year	",
            "	Verb II + Ing	",
            "	have	",
            "	been living	",
            "	are	",
            "	am 	",
            "	had	",
            "	Will not	",
            "	Preparing	",
            "	Would have slept	",
            "	Have been	",
            "	Had not	",
            "	Been done	",
            "	Been learning	",
            "	Will have	",
            "	Am	",
            "	Are	",
            "	Be watching	",
            "	Present perfect	",
            "	Future perfect	",
            "	Past perfect	",
            "	Present perfect	",
            "	Present perfect	"
    };
    /**
     * Option D texts for the same question indices.
     */
    String[] PILIHAND = new String[]{

            "	Was	",
            "	Were	",
            "	Request	",
            "	Cheat	",
            "	Agree	",
            "	Does not	",
            "	Does/do+V1+S	",
            "	Are working	",
            "	Hold	",
            "	Are studying	",
            "	Are	",
            "	Have eat	",
            "	Has not been running	",
            "	Have been playing	",
            "	I did enyoy	",
            "	Yes	",
            "	Is living	",
            "	Was sleeping	",
            "	Am	",
            "	Am	",
            "	eating	",
            "	Looking	",
            "	Is	",
            "	Am	",
            "	will 	",
            "	Writing	",
            "	Am	",
            "	Last week	",
            "	Verb III + Ing	",
            "	been	",
            "	did	",
            "	is 	",
            "	are	",
            "	would be	",
            "	Would not be	",
            "	Be prepare	",
            "	Would be slept	",
            "	Have	",
            "	Not have	",
            "	Do	",
            "	Learning	",
            "	Would have	",
            "	Would be	",
            "	Have	",
            "	Watching	",
            "	Present perfect continuous	",
            "	Future perfect continuous	",
            "	Past perfect continuous	",
            "	Present perfect continuous	",
            "	Future continuous	"
    };

    /**
     * Correct letter per question index; the surrounding tabs are stripped by trim in settingAwal
     * so the value matches the A to D cases in the click handlers.
     */
    String[] JAWABAN = new String[]{

            "	A	",
            "	D	",
            "	A	",
            "	C	",
            "	D	",
            "	A	",
            "	B	",
            "	D	",
            "	C	",
            "	A	",
            "	A	",
            "	C	",
            "	D	",
            "	C	",
            "	B	",
            "	B	",
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	B	",
            "	A	",
            "	C	",
            "	B	",
            "	A	",
            "	A	",
            "	D	",
            "	A	",
            "	C	",
            "	C	",
            "	D	",
            "	B	",
            "	B	",
            "	D	",
            "	B	",
            "	D	",
            "	D	",
            "	C	",
            "	B	",
            "	C	",
            "	C	",
            "	B	"
    };
    /**
     * Points added to totalpoin for each correct answer; with 50 questions at 1 point each the
     * score ranges from 0 to 50.
     */
    private int poinbenar = 1;
    /**
     * Running score shown in the poin view and passed to the result screen.
     */
    private int totalpoin = 0;

    /**
     * Binds the views, starts the countdown, shows the first question and installs one click
     * handler per option; the four handlers differ only in which letter counts as correct for
     * their own button.
     */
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

        // 900000 ms is 15 minutes, updated every 1000 ms; the timer starts as soon as the activity
        // is created and runs independently of question progress.
        countDownTimer = new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Each field is the remainder after the larger unit: at 899000 ms left, hours are
                // 0, minutes are 14, and seconds are 899 minus 14 times 60, which is 59, so the
                // view shows 00:14:59.
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only sets the flag; nothing ends at this moment, and the quiz closes the next
                // time settingAwal runs, which happens after the next answer's sound finishes.
                statuswaktu=0;
            }
        }.start();


//        퀴즈 시작시 실행됨
        settingAwal();

//pilihan A Diklik
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                cek apakah sudah diklik sebelumnya atau blm?
                if (status_button == 0) {
                    // Locks the question so further clicks on any button are ignored until
                    // settingAwal resets the flag for the next question.
                    status_button = 1;
                    // Advanced before the sound starts, so the settingAwal call made on sound
                    // completion reads the next question's index.
                    posisikursor++;
//                    Switch di bawah ini untuk menyeleksi area soal A B C atau D yang mana yang benar
                    switch (jawaban)
                    {
//                        Ternyata A yang Benar

                        //*** Memgubah button rounded terjadi disini !
                        case "A":
                            // Correct pick: counts it, plays the success sound, marks A green and
                            // adds a point.
                            benar++;
                            sound_benar(Latihan27Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
//                        Ternyata B yang Benar (pilihan A salah = merah, B BENAR = hijau)
                        case "B":
                            // Wrong pick: the clicked button turns red and the correct one green,
                            // so the player sees the right answer while the failure sound plays.
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
//                        Ternyata C yang Benar
                        case "C":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
//                        Ternyata D yang Benar
                        case "D":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //pilihan B diklik
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same lock-and-advance step as in the A handler.
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
//                    Kursor ini untuk menseleksi huruf A B C atau D yang mana ?
                    switch (jawaban)
                    {
//                        Ternyata A yang Benar
                        case "A":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
//                        Ternyata B yang Benar
                        case "B":
                            // B was correct, so only this branch of the handler adds to totalpoin.
                            benar++;
                            sound_benar(Latihan27Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
//                        Ternyata C yang Benar - pilihan C terbukti benar
                        case "C":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
//                        Ternyata 	D yang Benar
                        case "D":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        //jika pilihan C diklik
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lock-and-advance step; a second click while the sound plays is ignored.
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;

                    switch (jawaban)
                    {
//                          Ternyata A yang Benar = saya pilih C = keluar SALAH (merah, kemudian hijau!)
                        case "A":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
//                        Ternyata C yang Benar = benar
                        case "C":
                            // C was correct, so only this branch of the handler adds to totalpoin.
                            benar++;
                            sound_benar(Latihan27Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
//                        Ternyata D yang Benar = saya klik C = keluar salah
                        case "D":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        //jika pilihan D diklik
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lock-and-advance step as the other handlers.
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor++;
                    switch (jawaban)
                    {
//                        Ternyata 	A yang Benar = saya klik D
                        case "A":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            // The green and red backgrounds are set in the opposite order to the
                            // other handlers, which changes nothing since they go to different
                            // buttons.
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
//                        Ternyata B yang Benar = saya klik D salah
                        case "B":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
//                        Ternyata C yang Benar = saya klik D salah
                        case "C":
                            Salah++;
                            sound_salah(Latihan27Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
//                        Ternyata D yang Benar = saya klik D Benar
                        case "D":
                            // D was correct, so only this branch of the handler adds to totalpoin.
                            benar++;
                            sound_benar(Latihan27Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                    }
                }
            }
        });


    }

    /**
     * Shows the question at posisikursor or ends the quiz. It is called once from onCreate and
     * afterwards only from the sound completion listeners, so it runs after a click has already
     * incremented posisikursor. jumlahSoal stays one ahead of posisikursor. The 50th question
     * shows at posisikursor 49 with jumlahSoal 50. After it is answered, posisikursor is 50 and
     * jumlahSoal is 51, which takes the results branch instead of reading past the arrays.
     */
    public void settingAwal() {
        // Incremented before the checks, so the number view briefly reads No. 51 when the last
        // answer leads to the results screen.
        jumlahSoal++;
        // Reopens the new question for a click.
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);
        poin.setText(String.valueOf(totalpoin));

        // The time-out flag is checked only here, so an expired timer takes effect at the next
        // question change.
        if(statuswaktu==1){
            // 51 is one past the question count, so jumlahSoal values 1 to 50 show a question and
            // 51 ends the quiz.
            if (jumlahSoal < 51) {
                // Html.fromHtml lets entries such as the underlined verbs in SOAL render with
                // formatting, and trim drops the tab padding around each entry.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                // Trimmed so the tab-padded JAWABAN entry matches the single-letter switch cases.
                jawaban = JAWABAN[posisikursor].trim();

                // Resets all four buttons from the red or green of the previous answer to the
                // neutral background.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // All questions were answered within the time: the score is sent as a string, and
                // this activity finishes so back navigation does not return to the quiz.
                Intent intent =  new Intent(Latihan27Activity.this, HasilExercise27Activity.class );
                intent.putExtra (MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        } else {
            // Time ran out: shows a notice and sends the score reached so far, which counts every
            // question answered up to this question change.
            Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();

            Intent intent=new Intent(Latihan27Activity.this,HasilExercise27Activity.class );
            intent.putExtra (MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish has been called.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the success sound and, when it completes, releases the player and calls settingAwal to
     * show the next question, so the end of the sound is what drives the quiz forward.
     */
    public void sound_benar(final Activity activity) {
        // create the Player


        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);

        media_player.start();

        // Volume is set right after start, to 0.1 on both the left and right channel.
        media_player.setVolume(0.1f,0.1f);

        // This listener is the only link from an answer to the next question; if playback never
        // completes, settingAwal is not called for this question.
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Released before settingAwal so the next answer can put a new player in the field
                // without leaving this one open.
                media_player.release();
                media_player = null;


                settingAwal();
            }
        });
    }

    /**
     * Same as sound_benar but with the failure sound; it too calls settingAwal on completion, so
     * wrong answers advance the quiz exactly as right ones do.
     */
    public void sound_salah(final Activity activity) {
        // create the Player


        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);

        media_player.start();

        media_player.setVolume(0.1f,0.1f);

        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees and clears the player before moving on, so onDestroy finds null when no
                // sound is playing.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    /**
     * Shows the interstitial only once its load has finished; called from the onAdLoaded callback
     * set up in onBackPressed.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Back leaves the quiz without a result screen; it also creates and requests an interstitial
     * whose onAdLoaded callback shows it once loading finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //INTERSTITIAL

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the string resources.
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded (){
                // Runs when the load completes and goes through showInterstitial's isLoaded check.
                showInterstitial();
            }
        });
        // Ends the activity whatever state the ad is in; onDestroy then stops the timer.
        finish();

    }

    /**
     * Stops the countdown and frees any sound still playing, so no timer tick or sound callback
     * touches this screen after it is destroyed.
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
