/*
 * Runs a timed, fifty-question multiple-choice grammar quiz and passes the final score to
 * HasilExercise21Activity. Five parallel string arrays hold, at each index, a question, its four
 * options and the letter of the correct option; posisikursor selects which index is on screen.
 * Tapping an option locks input, scores the tap, recolours the buttons and plays a sound. Only
 * when that sound finishes does settingAwal load the next question, so the sound's completion
 * listener is what moves the quiz forward. A fifteen-minute CountDownTimer updates the clock text
 * and flags timeout, which settingAwal checks before showing another question or opening the
 * result screen.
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

public class Latihan21Activity extends AppCompatActivity {
    //Untuk Memapping
    TextView soal;
    /**
     * Shows the remaining time as hours:minutes:seconds and is rewritten on every countdown tick.
     */
    TextView timer;
    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    /**
     * poin shows the running score and nomor the question number; both are refreshed only when
     * settingAwal runs.
     */
    TextView poin, nomor;
    /**
     * Two-digit hours, minutes and seconds separated by colons, so 754321 ms remaining renders as
     * 00:12:34.
     */
    private static final String FORMAT = "%02d:%02d:%02d";

    //Untuk Setting
    private int posisikursor = 0;
    /**
     * Counts the questions shown and becomes 1 on the first settingAwal call. Each tap raises
     * posisikursor before its sound ends, and the following settingAwal raises this counter, so it
     * stays one above posisikursor whenever a question is on screen.
     */
    private int jumlahSoal = 0;
    /**
     * 0 while the current question accepts a tap, and 1 from the first tap until settingAwal
     * resets it. Without this lock a second tap would score twice and push posisikursor past the
     * question being shown.
     */
    private int status_button = 0;
    /**
     * benar and Salah count correct and wrong taps. Only totalpoin is sent to the result screen.
     */
    private int benar = 0;
    private int Salah = 0;
    /**
     * Stays 1 while time remains. The timer's onFinish sets it to 0, and settingAwal reads it to
     * end the quiz, so the result screen opens on the settingAwal call after timeout, not at the
     * moment the timer ends.
     */
    private int statuswaktu = 1;
    /**
     * Trimmed letter of the correct option for the question on screen. It is set by settingAwal
     * and matched by the four click handlers. It must be exactly A, B, C or D, because an
     * unmatched value plays no sound and so never leads to the next settingAwal call.
     */
    private String jawaban;
    private Context mContext;
    /**
     * Intent extra key under which the final totalpoin is passed, as a string, to
     * HasilExercise21Activity.
     */
    public static final String MESSAGE_KEY = "key_message";

    //Data soal, pilihan dan kunci jawaban
    String[] SOAL = {
            "\tFungsi TO BE adalah sebagai ......\t",
            "\tWe \u2026\u2026. From Bandung\t",
            "\tYou \u2026\u2026. Happy yesterday\t",
            "\tGagal\t",
            "\tMenangis\t",
            "\tI ....... to school everyday\t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tShe ....... now\t",
            "\tHe is not waiting for the bus \u2026\u2026.\t",
            "\tSilvia ....... to music at present\t",
            "\tHe \u2026\u2026. A bone\t",
            "\tHe \u2026\u2026. Washed the car\t",
            "\tHe \u2026\u2026.. in this company since 1985\t",
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
            "\tLast year I \u2026\u2026. to England on holiday\t",
            "\tI \u2026.. hungry\t",
            "\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t",
            "\tWhat \u2026\u2026. Whe I called\t",
            "\tThe storm destroyed the house that we \u2026.\u2026\t",
            "\tBefore he sang a song he \u2026\u2026 the guitar.\t",
            "\tKata kerja yang dipakai pada past perfect continuous tense adalah\u2026..\t",
            "\tWe \u2026\u2026. Her ring for two hours and then we found it in the bathroom\t",
            "\tDon\u2019t worry. I \u2026.. help you\t",
            "\tMarvin \u2026\u2026 throw a party next week\t",
            "\tWe \u2026\u2026.. him tomorrow\t",
            "\tHe \u2026\u2026\u2026 tomorrow morning\t",
            "\tI \u2026\u2026. By six\t",
            "\tHow  long \u2026\u2026.. in this company when you retire?\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tHe will \u2026\u2026. This book for 3 months \t",
            "\tHe  Will not have  \u2026.. all morning\t",
            "\tIf I Were You, I \u2026. a new job\t",
            "\tIf we \u2026. The lottery, we would travel the world\t",
            "\tI would \u2026\u2026 out with you to dinner if I was there\t",
            "\tFany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t",
            "\tI thought you \u2026. by the time I arrived\t",
            "\tI would \u2026.. a rich man  if my company had won the tender\t",
            "\tIf the car had not crashed, I would \u2026. missed my flight\t",
            "\tThey would have \u2026\u2026. His homework for a week on Friday\t",
            "\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
            "\tTenses yang digunakan untuk menyatakan suatu kajadian yang terjadi pada masa lampau.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang akan sedang berlansung di masa yang akan datang.\t",
            "\tMenyatakan suatu kejadian yang sedang terjadi dimasa lampau sebelum suatu kejadian lainnya terjadi.\t",
            "\tTenses yang digunakan untuk menyatakan suatu aktivitas yang akan sudah selesai dimasa yang akan datang.\t",
            "\tFadly <u>does not eat</u> an apple\t",
    };

    /**
     * Option A for each question, stored at the same index as its entry in SOAL. The B, C and D
     * arrays and JAWABAN use the same indexing, so adding or removing a question means editing all
     * six arrays at the same position. The tab padding around each entry is stripped by trim
     * before display.
     */
    String[] PILIHANA = {
            "\tKata kerja (Verb)\t",
            "\tAm\t",
            "\tIs\t",
            "\tFear\t",
            "\tCry\t",
            "\tGo\t",
            "\tDo not\t",
            "\tAm sleep\t",
            "\tAt present\t",
            "\tIs not listening\t",
            "\tHas break\t",
            "\tHas\t",
            "\tHas been working\t",
            "\tHas been play\t",
            "\tWent\t",
            "\tWas\t",
            "\tWere watering\t",
            "\tYou doing\t",
            "\tHad build\t",
            "\tHave play\t",
            "\tV1\t",
            "\tHad been for looking\t",
            "\tWill\t",
            "\tAm going to\t",
            "\tWill be meeting\t",
            "\tWill be not drawing\t",
            "\tWill have left\t",
            "\tWill you have been\t",
            "\tVerb III\t",
            "\thave been living\t",
            "\tbeen writing\t",
            "\tsleeping\t",
            "\twould get\t",
            "\tare winning\t",
            "\tBeen go\t",
            "\tWill be\t",
            "\tWill sleep\t",
            "\tHad\t",
            "\tHave not\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tSimple past\t",
            "\tSimple future\t",
            "\tSimple past\t",
            "\tSimple future\t",
            "\tSimple past\t",
    };

    String[] PILIHANB = {
            "\t Kata bantu (Auxiliary) \t",
            "\tIs\t",
            "\tAre\t",
            "\tFasten\t",
            "\tDance\t",
            "\tGoes\t",
            "\tIs not\t",
            "\tAm sleeping\t",
            "\tYesterday\t",
            "\tAre not listens\t",
            "\tHave break\t",
            "\tHave\t",
            "\tHas working\t",
            "\tHave been play\t",
            "\tGone\t",
            "\tWere\t",
            "\tWatering\t",
            "\tWas you doing\t",
            "\tHad built\t",
            "\tHad played\t",
            "\tV2\t",
            "\tHad been looking for\t",
            "\tAm going to\t",
            "\tIs going to\t",
            "\tWill be meet\t",
            "\tWill not be drawing\t",
            "\tWill have leave\t",
            "\tWill you have be\t",
            "\tVerb I + ing\t",
            "\tliving\t",
            "\thave been writing\t",
            "\tbeen sleeping\t",
            "\tget \t",
            "\tWin\t",
            "\tBe going\t",
            "\tWould\t",
            "\tWould sleep\t",
            "\tHave be\t",
            "\tHad\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tPast continuous\t",
            "\tFuture continuous\t",
            "\tPast continuous\t",
            "\tFuture continuous\t",
            "\tSimple present\t",
    };

    String[] PILIHANC = {
            "\tKata kerja dan Kata bantu\t",
            "\tAre\t",
            "\tWas\t",
            "\tFail\t",
            "\tConfess\t",
            "\tAm\t",
            "\tAre not\t",
            "\tIs sleeping \t",
            "\tLast month\t",
            "\tAre not listening\t",
            "\tHas broken\t",
            "\tIs\t",
            "\tHas been work\t",
            "\tHas been playing\t",
            "\tGo\t",
            "\tare\t",
            "\tWas water\t",
            "\tWere you doing\t",
            "\tDo\t",
            "\tAm\t",
            "\tV1-ing\t",
            "\tHad looking been for\t",
            "\tAre\t",
            "\tAre\t",
            "\tMeet\t",
            "\tWill\t",
            "\tWill\t",
            "\tAre\t",
            "\tVerb II + Ing\t",
            "\thave\t",
            "\twriting\t",
            "\tare\t",
            "\tgetting\t",
            "\tWon\t",
            "\tGo\t",
            "\tWould been\t",
            "\tWould have slept\t",
            "\tHave been\t",
            "\tHad not\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tPast perfect\t",
            "\tFuture perfect\t",
            "\tPast perfect\t",
            "\tFuture perfect\t",
            "\tPresent perfect\t",
    };

    String[] PILIHAND = {
            "\tKata keterangan (Adverb)\t",
            "\tWas\t",
            "\tWere\t",
            "\tFix\t",
            "\tConsider\t",
            "\tIs\t",
            "\tDoes not\t",
            "\tSleeps\t",
            "\tLast week\t",
            "\tNot listens\t",
            "\tHave broken\t",
            "\tAre\t",
            "\tHave been working\t",
            "\tHave been playing\t",
            "\tAm\t",
            "\tIs\t",
            "\tWas watering\t",
            "\tWere you do\t",
            "\tAm\t",
            "\tAre\t",
            "\tV2-ing\t",
            "\tLooking\t",
            "\tIs\t",
            "\tAm\t",
            "\tWill\t",
            "\tDrawing\t",
            "\tHave\t",
            "\tAm\t",
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\thave\t",
            "\tis \t",
            "\tgot\t",
            "\tWill win\t",
            "\tBeen going\t",
            "\tWould be\t",
            "\tWould be slept\t",
            "\tHave\t",
            "\tNot have\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tPast perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tPast perfect continuous\t",
            "\tFuture perfect continuous\t",
            "\tFuture continuous\t",
    };

    /**
     * Correct option letter for each question, padded with tabs like the other arrays. settingAwal
     * trims it so that it matches the case labels "A" to "D" in the click handlers.
     */
    String[] JAWABAN = {
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
    };
    /**
     * Points added to totalpoin for each correct tap. Because it is 1, totalpoin ends equal to
     * benar.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;
    /**
     * Created only in onBackPressed. showInterstitial dereferences this field, so it must not run
     * before that.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Binds the views, starts the countdown, shows the first question and installs one click
     * handler per option button. settingAwal has to run here before any tap, because the handlers
     * switch on jawaban, which is null until settingAwal first sets it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        //Melakukan Mapping

        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        // 900000 ms is fifteen minutes, ticking every 1000 ms. The timer is kept in countDownTimer
        // so that onDestroy can cancel it.
        countDownTimer = new CountDownTimer(900000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole hours, the minutes left after the hours,
                // and the seconds left after the minutes. At the start, 900000 ms gives 0 hours,
                // 15 - 0 = 15 minutes and 900 - 900 = 0 seconds, shown as 00:15:00.
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                );
            }

            // Does not change screens itself; it only sets the flag that settingAwal reads.
            @Override
            public void onFinish() {statuswaktu = 0;
            }
        }.start();

        // Shows question 1: jumlahSoal becomes 1 while posisikursor is still 0.
        settingAwal();


        // All four handlers follow the same steps. Each accepts only the first tap per question,
        // advances posisikursor, then branches on the correct letter. A match adds to benar and
        // totalpoin and marks the tapped button correct. A mismatch adds to Salah, marks the
        // tapped button wrong and the right one correct. Both branches play a sound whose
        // completion calls settingAwal.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0)
                {
                    status_button = 1;
                    // posisikursor is advanced here, before settingAwal runs, so the next
                    // settingAwal reads the following question. The letter of the question just
                    // answered stays in jawaban until then.
                    posisikursor = posisikursor + 1;
                    switch (jawaban){
                        case   "A":benar=benar+1;
                            sound_benar(Latihan21Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            // The score changes here, but poin is only redrawn by the next
                            // settingAwal call.
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case   "B":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case   "C":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case   "D":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }

            }
        });


        // Same flow as option A, with B as the matching letter.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case   "A":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case   "B":benar=benar+1;
                            sound_benar(Latihan21Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case   "C":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case   "D":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }


                }

            }
        });



        // Same flow as option A, with C as the matching letter.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_button == 0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban){

                        case   "A":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case   "B":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case   "C":benar=benar+1;
                            sound_benar(Latihan21Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case   "D":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });



        // Same flow with D as the matching letter. The order of the two background calls in the
        // mismatch cases makes no difference to the result.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban){

                        case   "A":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case   "B":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case   "C":Salah=Salah+1;
                            sound_salah(Latihan21Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case   "D":benar=benar+1;
                            sound_benar(Latihan21Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                    }

                }
            }
        });

    }

    /**
     * Advances to the question at posisikursor or ends the quiz. It is called once from onCreate
     * and afterwards only from the sound completion listeners, so each answered question leads to
     * one call. It ends the quiz by opening HasilExercise21Activity with totalpoin when time is up
     * or when jumlahSoal reaches 51.
     */
    public void settingAwal(){
        jumlahSoal++;
        // Unlocks the option buttons for the next tap.
        status_button = 0;
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        if (statuswaktu ==1){
            // Worked example: after the fiftieth answer, posisikursor is 50 and jumlahSoal becomes
            // 51, so this branch is skipped and index 50, past the end of the arrays, is never
            // read.
            if (jumlahSoal<51)
            {
                // trim removes the tab padding, then Html.fromHtml renders any tags in the text,
                // such as the underline in the last question.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                jawaban = JAWABAN[posisikursor].trim();
                // Clears the correct and wrong colouring left on the buttons by the previous
                // answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // finish removes the quiz from the back stack, so leaving the result screen does
                // not return to a finished quiz.
                Intent intent = new Intent(Latihan21Activity.this, HasilExercise21Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        } else {
            // Tells the user that time has run out, then sends the score earned so far.
            Toast.makeText(Latihan21Activity.this,"Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan21Activity.this, HasilExercise21Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // These lines run on every path, including after finish() has been called.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /* Pemutar suara jawaban*/
    private MediaPlayer media_player;
    /**
     * Assigned in onCreate and held as a field so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /* Play Sound Correct*/
    public void sound_benar(Activity activity){
        // Plays the correct-answer sound at low volume. media_player is shared with sound_salah
        // and onDestroy. Taps stay locked until the completion listener runs, so the previous
        // player has already been released and nulled before a new one is created here.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing before settingAwal matters because settingAwal may finish the
                // activity. The nulled field also stops onDestroy from releasing the same player a
                // second time.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    /* Play Sound Failed*/
    public void sound_salah(Activity activity){
        // Same as sound_benar but plays the failure sound; it too advances the quiz only when
        // playback completes.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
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
     * Shows the ad only once loading has finished; it is called from the ad listener's onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
    /**
     * Leaves the quiz without a result screen. super.onBackPressed closes the activity, then an
     * interstitial ad request is started, and the ad is shown from onAdLoaded when loading
     * finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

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

    /**
     * Cancelling the timer stops onTick from writing to the views of a closed screen. The player
     * is released here only if a sound was still playing, since the completion listener already
     * releases and nulls it.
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
