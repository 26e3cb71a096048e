/*
 * Runs a timed multiple-choice grammar quiz of fifty questions on one screen and hands the final
 * score to HasilExercise30Activity. onCreate binds the views, starts a 15-minute countdown and
 * calls settingAwal to show the first question. Each choice button's listener locks further
 * clicks, advances posisikursor, scores the pick against jawaban, colours the buttons and plays a
 * sound. When the sound completes, its callback calls settingAwal again, which loads the next
 * question. After the fiftieth answer, or once the countdown has cleared statuswaktu, settingAwal
 * opens the result screen with the point total. A back press closes the quiz and loads an
 * interstitial ad that is shown when it arrives.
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

public class Latihan30Activity extends AppCompatActivity {
    /**
     * Hours, minutes and seconds, each zero-padded to two digits, for the countdown text built in
     * onTick.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Intent extra key under which settingAwal passes totalpoin, as a String, to
     * HasilExercise30Activity.
     */
    public static final String MESSAGE_KEY = "key_message";

    /**
     * Trimmed key letter of the current question, "A" to "D", copied from JAWABAN in settingAwal
     * and matched by every click listener's switch.
     */
    private String jawaban;
    private Context mContext;
    TextView poin, timer, nomor;
    InterstitialAd mInterstitialAd;
    /**
     * Holds only the sound currently playing; its completion callback releases it and sets it to
     * null, so onDestroy releases it only if a sound was cut short.
     */
    private MediaPlayer media_player;
    /**
     * Kept so onDestroy can cancel it; otherwise onTick would keep writing to the timer view after
     * the screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * posisikursor is the array index of the current question and is raised by one on each answer;
     * jumlahSoal is the 1-based question number and is raised in settingAwal, so it stays one
     * ahead of posisikursor. status_button is 0 while a click is accepted and 1 once one is taken.
     * benar and Salah count right and wrong picks. statuswaktu is 1 until the countdown finishes.
     */
    private int posisikursor = 0, jumlahSoal = 0, status_button = 0, benar = 0, Salah = 0, statuswaktu = 1;
    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are parallel arrays read at the same posisikursor, so
     * entry i of each belongs to question i and each array needs at least 50 entries. The tab
     * padding is removed by trim(). The text goes through Html.fromHtml, which is why the last
     * question can underline with <u> and break with <br>.
     */
    String[] SOAL = {
            "\tMy name \u2026\u2026. Budi\t", "\tYou ……. Very busy last week\t", "\tMembimbing\t", "\tminta maaf\t", "\tMempertimbangkan\t",
            "\tDo you watch TV every night ?\t",
            "\tSoni ....... drink coffee but he drinks tea\t",
            "\tWe \u2026\u2026. The cinema tonight\t",
            "\tYou ....... Badminton tonight\t",
            "\tShe ....... Next to Paul now\t",
            "\tIt \u2026\u2026. Rained a lot\t", "\tShanty ……. A famous peson\t",
            "\tHow long \u2026\u2026 English?\t", "\tI \u2026\u2026. For you since two o’clock\t",
            "\tLisa and Ana ……. at home\t", "\tDid you come to library ? no \u2026\u2026..\t",
            "\tSusi …… a film when she heard the noise\t",
            "\tI ……. In cafe when you called\t",
            "\tShe watched a video after the children \u2026\u2026.. to bed.\t",
            "\tThe children collected the chestnuts that \u2026.. from the tree\t",
            "\tHe ……. Less than an hour when he run out of petrol.\t",
            "\tI \u2026\u2026.. for a long time, whe it suddenly began  to rain.\t",
            "\tWe \u2026\u2026.. fly to Medan city in August.\t",
            "\tThey ……. Arrive at about 4 in the afternoon\t",
            "\tI \u2026\u2026.. a book tomorrow morning\t",
            "\tYou \u2026\u2026.. pizza soon.\t", "\tHe \u2026\u2026.. the project by July.\t",
            "\twill have done my homework at this time ……\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tWill they ……. For 2 hours?\t",
            "\tBy the end of the term he …… for nine years\t",
            "\tIf I had enough money, I …… a big house\t",
            "\tIf we Lived in Jakarta, I ….. Indonesian\t",
            "\tYuanita \u2026\u2026.. sleeping when her mother came last night\t",
            "\tShe had feeling that the show ….. taking place smoothy at 9 pm yesterday.\t",
            "\tWe ….. arrived on time if we walked faster\t",
            "\tI would ….. a rich man  if my company had won the tender\t",
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t",
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
            "\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
            "\tYesterday, I would go to school bu it was rain\t",
            "\tThey <u>are going to</u> come<br>\t"


    };
    String[] PILIHANA = {
            "\tAm\t", "\tIs\t", "\tGuarantee\t", "\tanswer\t", "\tCry\t",
            "\tYes, I do\t", "\tDo not\t", "\tAre not go\t",
            "\tIs play\t", "\tIs sitting\t",
            "\tHas\t", "\tHas meet\t", "\tHave been learning\t",
            "\tHas been waiting\t", "\tWas\t", "\tI did\t",
            "\tWas watch\t", "\tWas sit\t", "\tHad go\t",
            "\tHad fallen\t", "\tHad driving been\t",
            "\tHad been not walking\t", "\tWill\t",
            "\tWill\t", "\tWill reading be\t",
            "\tWill be eating\t", "\tWill not have completed\t",
            "\tYesterday\t", "\tVerb III\t",
            "\thave been living\t", "\tbeen waiting\t", "\t Will been have studying\t",
            "\tbuy\t", "\twill speak\t", "\tWould be\t",
            "\tWill\t", "\tHave\t", "\tHad\t",
            "\tHave finished\t", "\tBeen playing\t", "\tBe\t",
            "\tWill\t", "\tWill\t",
            "\tHas\t", "\tHave\t", "\tSimple future\t",
            "\tSimple present\t", "\tSimple future\t",
            "\tSimple past future\t", "\tSimple past\t"

    };
    String[] PILIHANB = {
            "\tIs\t", "\tAre\t", "\tGuard\t", "\tApologize\t", "\tDance\t",
            "\tYes, I am\t", "\tIs not\t", "\tIs not going\t",
            "\tAre playing\t", "\tDoes sit\t",
            "\tHave\t", "\tHave met\t", "\tHave you been learning\t",
            "\tHave been wait\t", "\tWere\t", "\tI did not\t",
            "\tWas watched\t", "\tWas sitting\t", "\tHad gone\t",
            "\tHad fall\t", "\tDriving had been\t",
            "\tHad walking not been\t", "\tAre going to\t",
            "\tAm going to\t", "\tWill be reading\t",
            "\tWill eating be\t", "\tWill have not completed\t",
            "\tTomorrow\t", "\tVerb I + ing\t",
            "\tliving\t", "\thave been waiting\t", "\tWill have been studying\t",
            "\twould buy\t", "\twould speak\t", "\tWould been\t",
            "\tWould\t", "\tHad\t", "\tHave be\t",
            "\tHave been finished\t", "\tPlaying\t", "\tAre\t",
            "\tHave\t", "\tWould\t",
            "\tHad\t", "\tHad be\t", "\tFuture continuous\t",
            "\tPresent continuous\t", "\tFuture continuous\t",
            "\tSimple present\t", "\tSimple present\t"
    };

    String[] PILIHANC = {
            "\tAre\t", "\tWas\t", "\tGuess\t", "\tAchieve\t", "\tConfess\t",
            "\tNo, I am not\t", "\tAre not\t", "\tAre not going\t",
            "\tAm play\t", "\tAre sitting\t",
            "\tIs\t", "\tHave met\t", "\tHave been you learning\t",
            "\tHas been wait\t", "\tam\t", "\tNo\t",
            "\tWas watching\t", "\tWere sit\t", "\tAm\t",
            "\tAm\t", "\tHad been driving\t",
            "\tHad not been walking\t", "\tAm\t",
            "\tIs\t", "\treading \t", "\teating \t",
            "\tAm\t", "\tLast year\t", "\tVerb II + Ing\t",
            "\thave\t", "\thave\t", "\twill\t",
            "\tam buying\t", "\tspeaking\t", "\tWill be\t",
            "\tWill be\t", "\tWould have\t", "\tHave been\t",
            "\tHad finish\t", "\tPlay\t", "\tBeen\t",
            "\tWill have\t", "\tAm\t",
            "\tAre\t", "\tHas\t", "\tFuture perfect\t",
            "\tPresent perfect\t", "\tFuture perfect\t",
            "\tSimple future\t", "\tPresent perfect\t"

    };

    String[] PILIHAND = {
            "\tWas\t", "\tWere\t", "\tGuide\t", "\tAdd\t", "\tConsider\t",
            "\tNo, I does not\t", "\tDoes not\t", "\tDoes not go\t",
            "\tNot play\t", "\tAm sitting\t",
            "\tAre\t", "\tHas met\t", "\tHas been you learning\t",
            "\tHave been waiting\t", "\tis \t", "\tYes\t",
            "\tWere watching\t", "\tWere sitting\t", "\tIs\t",
            "\tIs\t", "\tdriving\t",
            "\tWalking\t", "\tIs\t",
            "\tAm\t", "\twill\t", "\twill\t",
            "\tAre\t", "\tLast week\t", "\tVerb III + Ing\t",
            "\tbeen\t", "\tbeen\t", "\tare \t",
            "\tis buying\t", "\tspeak\t", "\tWill\t",
            "\tWouldn’t be\t", "\tWould\t", "\tHave\t",
            "\tFinish\t", "\tBeen play\t", "\tWere\t",
            "\tWould have\t", "\tWould be\t",
            "\tHave\t", "\tHave been\t", "\tFuture perfect continuous\t",
            "\tPresent perfect continuous\t", "\tFuture perfect continuous\t",
            "\tFuture perfect\t", "\tSimple future\t"
    };

    /**
     * Each entry must trim to exactly "A", "B", "C" or "D". Any other key matches no case in the
     * listeners, so no sound starts, settingAwal is never reached and the quiz does not move on.
     */
    String[] JAWABAN = {
            "\tB\t", "\tD\t", "\tD\t", "\tB\t", "\tD\t",
            "\tA\t", "\tD\t", "\tC\t",
            "\tB\t", "\tA\t",
            "\tA\t", "\tD\t", "\tB\t",
            "\tD\t", "\tB\t", "\tB\t",
            "\tC\t", "\tB\t", "\tB\t",
            "\tA\t", "\tC\t", "\tC\t",
            "\tB\t", "\tA\t", "\tB\t",
            "\tA\t", "\tA\t", "\tB\t",
            "\tB\t", "\tA\t", "\tB\t",
            "\tB\t", "\tB\t", "\tB\t",
            "\tA\t", "\tD\t", "\tC\t",
            "\tC\t", "\tA\t", "\tA\t",
            "\tC\t", "\tD\t", "\tB\t",
            "\tD\t", "\tD\t", "\tA\t",
            "\tD\t", "\tB\t", "\tA\t",
            "\tD\t"

    };


    /**
     * Each correct pick adds poinbenar to totalpoin. With poinbenar at 1, the score is simply the
     * number of correct answers, at most 50.
     */
    private int poinbenar = 1, totalpoin = 0;

    /**
     * Order matters here: the views must be bound before settingAwal fills them, and the countdown
     * starts before the first question appears, so the full 15 minutes cover every question.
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
        // 900000 ms is 15 minutes, and it ticks every 1000 ms.
        countDownTimer = new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into parts by subtracting the larger units already
                // counted. For 754000 ms that gives 0 hours, 12 minutes, and 754 - 720 = 34
                // seconds, shown as "00:12:34".
                String text = String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                timer.setText(text + "");
            }

            // Only clears statuswaktu. Leaving the screen happens the next time settingAwal runs,
            // which is after the next answer's sound finishes.
            @Override
            public void onFinish() {
                statuswaktu = 0;
            }
        }.start();
        settingAwal();
        // The four listeners follow the same pattern and differ only in which button is the chosen
        // one. A right pick gets rounded_benar and earns a point. A wrong pick gets rounded_salah,
        // and the keyed button gets rounded_benar so the right answer is shown.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores every click after the first until settingAwal resets status_button to 0,
                // so a question cannot be scored twice while its sound plays.
                if (status_button == 0) {
                    status_button = 1;
                    // posisikursor is advanced at click time, but the arrays are not read again
                    // until settingAwal runs from the sound's completion callback.
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            // The sound call also drives the move forward: its completion listener
                            // calls settingAwal, so the next question appears only after the sound
                            // ends.
                            sound_benar(Latihan30Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });
        // Same flow as pilihanA, with B as the chosen button.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(Latihan30Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });
        // Same flow as pilihanA, with C as the chosen button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(Latihan30Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same flow as pilihanA, with D as the chosen button; only the order of the two background
        // calls differs.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status_button == 0) {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(Latihan30Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(Latihan30Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Assigned in onCreate before the first settingAwal call; settingAwal and the listeners rely
     * on them being bound.
     */
    TextView soal;
    Button pilihanA, pilihanB, pilihanC, pilihanD;

    /**
     * Moves the quiz to the next step. It is called once from onCreate and then once per answer
     * from a sound completion callback.
     */
    public void settingAwal() {
        // Raised before the checks, so after the fiftieth answer it reads 51 and the else branch
        // ends the quiz.
        jumlahSoal++;
        // Unlocks the choice buttons for the new question.
        status_button = 0;
        nomor.setText("No. " + jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        // A finished countdown takes priority: even if questions remain, the quiz goes straight to
        // the result screen with a toast.
        if (statuswaktu == 1) {
            // jumlahSoal runs from 1 to 50 here, and posisikursor is then 0 to 49, matching the 50
            // entries of each array.
            if (jumlahSoal < 51) {
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
                // Must be refreshed along with the texts, because the listeners compare against
                // this value.
                jawaban = JAWABAN[posisikursor].trim();
                // Clears the rounded_benar and rounded_salah highlights left by the previous
                // answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Reached after the last question. For example, 37 right picks out of 50 send the
                // extra "37" and close this screen, so back navigation does not return to a
                // finished quiz.
                Intent intent = new Intent(this, HasilExercise30Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        } else {
            // Timeout path. It sends the points earned so far, the same way the completed-quiz
            // path does.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilExercise30Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the sound for a right answer at 0.1 volume, then advances the quiz once playback ends;
     * the activity parameter is not read.
     */
    public void sound_benar(Activity activity) {
        // The player is stored in the field so that both the completion callback and onDestroy can
        // reach and release it.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        // Releasing and nulling the player before calling settingAwal keeps onDestroy from
        // releasing it a second time. settingAwal here is the only way the quiz reaches the next
        // question.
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
     * Same as sound_benar, but with the sound for a wrong answer; the next question still loads
     * only when this sound completes.
     */
    public void sound_salah(Activity activity) {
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
     * Shows the ad only when loading has finished. Its only caller is the onAdLoaded callback in
     * onBackPressed, and that callback also guarantees mInterstitialAd has already been created.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * super.onBackPressed already finishes the activity; the ad request that follows runs
     * asynchronously and can be shown after this screen has closed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // A new ad object is built on each back press, using the ad unit id from string resources.
        mInterstitialAd = new InterstitialAd(Latihan30Activity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Loading is asynchronous, so the ad is shown from this callback rather than right after
        // loadAd.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        finish();
    }

    /**
     * Stops the work that outlives the screen: the countdown, and any sound whose completion
     * callback has not yet run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without cancel, onTick would keep updating the timer view and onFinish would still
        // change statuswaktu after the screen is gone.
        countDownTimer.cancel();
        // A null player means no sound is playing: either none was started, or its completion
        // callback already released it.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
