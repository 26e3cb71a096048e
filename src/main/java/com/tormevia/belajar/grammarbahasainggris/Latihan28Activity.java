/*
 * Runs a timed 50-question multiple-choice grammar quiz on a single screen and hands the final
 * score to HasilExercise28Activity. Questions, options and answer letters sit in parallel arrays
 * indexed by posisikursor. A tap on one of the four buttons scores the choice, colours the buttons
 * and starts a short sound. When the sound finishes, settingAwal loads the next question, so the
 * quiz only moves forward on that completion callback. A 15-minute CountDownTimer shows the
 * remaining time and clears statuswaktu when it expires. The results screen opens on the next
 * settingAwal after question 50 or after time runs out.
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

public class Latihan28Activity extends AppCompatActivity {

    /**
     * Zero-padded hours, minutes and seconds for the countdown label, for example "00:12:34".
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    TextView soal,timer,nomor,poin;
    Button pilihanA,pilihanB,pilihanC,pilihanD;
    InterstitialAd mInterstitialAd;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    private Context mContext;
    /**
     * posisikursor is the array index of the current question and jumlahSoal is its 1-based
     * number; clicks advance the first and settingAwal advances the second, so they stay one
     * apart. status_button is 0 while a tap is accepted and 1 once an answer has been given. benar
     * and Salah count right and wrong answers.
     */
    private int posisikursor=0,jumlahSoal=0,status_button=0,benar=0,Salah=0;
    private String jawaban;
    /**
     * 1 while time remains; the timer's onFinish sets it to 0, and settingAwal checks it to end
     * the quiz.
     */
    private int statuswaktu=1;
    /**
     * Intent extra key under which the final totalpoin is passed, as a String, to the results
     * activity.
     */
    public static final String MESSAGE_KEY = "key_message";
    /**
     * SOAL, PILIHANA to PILIHAND and JAWABAN are read at the same index, so an edit to one
     * question must touch the same position in all five arrays. Entries carry tab padding that
     * settingAwal removes with trim(), and text may contain HTML such as the <u> tag, which
     * Html.fromHtml renders.
     */
    String SOAL[] = new String[]{"\tThey \u2026\u2026. Korean\t", "\tRati \u2026\u2026. Cooking in the kitchen now\t",
            "\tMengundang\t", "\tMembakar\t", "\tMenerima\t", "\tFadly \u2026\u2026. smoke\t",
            "\tManakah rumus yang benar ?\t", "\tWhat ....... tonight ?\t", "\tYou ....... Badminton tonight\t",
            "\tHe ....... to school now\t", "\tThey \u2026\u2026 called us\t", "\tShe \u2026\u2026 on stage\t",
            "\tI \u2026\u2026. Without electricity for two weeks.\t",
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
            "\tI knew Sarah was very busy, so I \u2026.. her\t", "\tDid you go to her party ? yes \u2026\u2026.\t",
            "\tWhat \u2026\u2026 at 10 pm last night ?\t", "\tWhen I opened the door, it \u2026\u2026\t",
            "\tI was very tired because \u2026\u2026. to much\t",
            "\tThe children collected the chestnuts that \u2026.. from the tree\t",
            "\tShe \u2026\u2026. For ten hours when I woke her\t",
            "\tFrank Sinatra caught the flu because he \u2026.. in the rain too long\t",
            "\tIn 2020 people \u2026\u2026. Buy more hybrid cars.\t", "\tThey \u2026\u2026 get a new car.\t",
            "\t\u2026\u2026\u2026 your concert next Friday?\t", "\tYou \u2026\u2026.. pizza soon.\t",
            "\tThey \u2026\u2026\u2026 by dinner time\t", "\tSam will have gone to Bandung \u2026\u2026..\t",
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will \u2026\u2026. In London for 14 years\t",
            "\tBy dinner, she Will have \u2026\u2026 at whole afternoon\t",
            "\tYou Will have  \u2026\u2026 TV all the time\t",
            "\tIf we Weren\u2019t frinds, I \u2026\u2026. Angry with you.\t",
            "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t", "\tWould \u2026.. lunch if I was not late?\t",
            "\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t",
            "\tHe would \u2026. Passed the examination if she had learned hard\t",
            "\tShanty would have \u2026. a delicious chicken if the gas of her stove had not run out\t",
            "\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t",
            "\tRenol wouldn\u2019t have \u2026. Football since 9 o\u2019clock\t",
            "\tRona and her sisters would have \u2026.. living at their new house by the end of this month last year\t",
            "\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI \u2026.. have been listening to music for 15 minutes\t",
            "\tThey would \u2026.. been working as a software programmer since 2014\t",
            "\tEdy and Yona wouldn\u2019t \u2026\u2026. Learning English since 11 o\u2019clock\t",
            "\tTenses yang digunakan untuk membicarakan suatu kejadian yang akan terjadi di masa yang akan datang.\t",
            "\tTenses yang digunakan untuk menyatakan peristiwa yang sedang terjadi di masa lampau.\t",
            "\tTenses yang digunakan untuk menyatakan suatu aksi yang sedang terjadi\t",
            "\tYesterday, I would go to school bu it was rain\t", "\tI <u>did not go</u> to germany last year\t"};
    String PILIHANA[] = new String[]{"\tAm\t", "\tIs\t", "\tJoin\t", "\tBurn\t", "\tAllow\t", "\tIs not\t", "\tS+V1+not\t",
            "\tIs you do\t", "\tIs play\t", "\tIs walking\t", "\tHas\t", "\tHas been\t", "\tHas been live\t",
            "\tHas been play\t", "\tDid not disturbed\t", "\tYou did\t", "\tThey doing\t", "\tIs raining\t",
            "\tHas studied\t", "\tHad fallen\t", "\tSleeping had been\t", "\tHad been singing\t", "\tWill\t",
            "\tWill\t", "\tWill be they attending\t", "\tWill be eating\t", "\tWill have arrived\t", "\tLast month\t",
            "\tVerb III\t", "\thave been living\t", "\tbeen cooking\t", "\tbeen watching\t", "\twould \t",
            "\twill speak\t", "\tWe been have\t", "\tWill\t", "\tHave\t", "\tCooking\t", "\tHave finished\t",
            "\tBeen playing\t", "\tBe\t", "\tWill\t", "\tWill\t", "\tHas\t", "\tHave\t", "\tSimple future\t",
            "\tSimple past\t", "\tSimple present\t", "\tSimple past future\t", "\tSimple past\t"};
    String PILIHANB[] = new String[]{"\tIs\t", "\tAre\t", "\tLike\t", "\tBump\t", "\tAccept\t", "\tAre not\t", "\tS+no+V1\t",
            "\tIs you doing\t", "\tAre playing\t", "\tWalks\t", "\tHave\t", "\tHave be\t", "\tHave been living\t",
            "\tHave been play\t", "\tDid not disturb\t", "\tI did\t", "\tWas doing\t", "\tWere raining\t",
            "\tHad studied\t", "\tHad fall\t", "\tHad sleeping been\t", "\tHad singing been\t", "\tAre going to\t",
            "\tAre going to\t", "\tWill they be attending\t", "\tWill eating be\t", "\tWill have arriving\t",
            "\tNext month\t", "\tVerb I + ing\t", "\tliving\t", "\tcooking\t", "\tbeen\t", "\tare\t", "\twould speak\t",
            "\tWe be have\t", "\tWould\t", "\tHas\t", "\tCook\t", "\tHave been finished\t", "\tPlaying\t", "\tAre\t",
            "\tHave\t", "\tWould\t", "\tHad\t", "\tHad be\t", "\tFuture continuous\t", "\tPast continuous\t",
            "\tPresent continuous\t", "\tSimple present\t", "\tSimple present\t"};
    String PILIHANC[] = new String[]{"\tAre\t", "\tWas\t", "\tNeed\t", "\tChallenge\t", "\tAchieve\t", "\tDo not\t",
            "\tS+does/do+not+V1\t", "\tAm you doing\t", "\tAm play\t", "\tAre walk\t", "\tIs\t", "\tHave been\t",
            "\tHas been living\t", "\tHas been playing\t", "\twas \t", "\tNo\t", "\tWere they doing\t",
            "\tWas raining\t", "\tAre\t", "\tAm\t", "\tHad been sleeping\t", "\tSinging been had\t", "\tIs\t", "\tIs\t",
            "\twill\t", "\teating \t", "\tAm\t", "\tYesterday\t", "\tVerb II + Ing\t", "\thave\t", "\tbe\t",
            "\tbe watching\t", "\tWill\t", "\tspeaking\t", "\tWe be having\t", "\tWill be\t", "\tWas\t", "\tCooked\t",
            "\tHad finish\t", "\tPlay\t", "\tBeen\t", "\tWill have\t", "\tAm\t", "\tAre\t", "\tHas\t",
            "\tFuture perfect\t", "\tPast perfect\t", "\tPresent perfect\t", "\tSimple future\t", "\tPresent perfect\t"};
    String PILIHAND[] = new String[]{"\tWas\t", "\tWere\t", "\tInvite\t", "\tCharge\t", "\tAdd\t", "\tDoes not\t",
            "\tS+not+does/do+V1\t", "\tAre you doing\t", "\tNot play\t", "\tIs walks\t", "\tAre\t", "\tBeen\t",
            "\tHave been live\t", "\tHave been playing\t", "\twere \t", "\tYes\t", "\tWas they doing\t", "\tWas rain\t",
            "\tIs\t", "\tIs\t", "\tSleeping\t", "\tSinging\t", "\tAm\t", "\tAm\t", "\tattending \t", "\twill\t",
            "\tIs\t", "\tLast week\t", "\tVerb III + Ing\t", "\tbeen\t", "\tdoes \t", "\tare \t", "\twould be\t",
            "\tspeak\t", "\tWe been having\t", "\tWouldn\u2019t be\t", "\tBeen\t", "\tbe cooked\t", "\tFinish\t",
            "\tBeen play\t", "\tWere\t", "\tWould have\t", "\tWould be\t", "\tHave\t", "\tHave been\t",
            "\tFuture perfect continuous\t", "\tPast perfect continuous\t", "\tPresent perfect continuous\t",
            "\tFuture perfect\t", "\tFuture continuous\t"};
    /**
     * Each entry, once trimmed, must be exactly "A", "B", "C" or "D" to match a case in the click
     * handlers; any other value matches no case, so the tap is locked but nothing is scored and no
     * sound starts to advance the quiz.
     */
    String JAWABAN[] = new String[]{"\tC\t", "\tA\t", "\tD\t", "\tA\t", "\tB\t", "\tD\t", "\tC\t", "\tD\t", "\tB\t", "\tA\t",
            "\tB\t", "\tA\t", "\tB\t", "\tC\t", "\tB\t", "\tB\t", "\tC\t", "\tC\t", "\tB\t", "\tA\t", "\tC\t", "\tA\t",
            "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tA\t", "\tA\t", "\tD\t", "\tB\t",
            "\tC\t", "\tD\t", "\tA\t", "\tC\t", "\tA\t", "\tA\t", "\tC\t", "\tD\t", "\tB\t", "\tD\t", "\tD\t", "\tA\t",
            "\tB\t", "\tB\t", "\tA\t", "\tA\t"};

    /**
     * Points added for each correct answer; totalpoin is their running sum and is the only score
     * sent to the results screen.
     */
    private int poinbenar = 1;
    private int totalpoin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latihan_satu);

        soal    = findViewById(R.id.soal);
        timer    = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        // 900000 ms is 15 minutes, with a tick every 1000 ms to refresh the timer label.
        countDownTimer = new CountDownTimer(900000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each field subtracts the larger units already counted. For 754000 ms left, hours
                // = 0, minutes = 12 - 0 = 12, and seconds = 754 - 720 = 34, giving "00:12:34".
                timer.setText(""+String.format(FORMAT,TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only sets the flag and does not leave the screen; the results screen opens when
                // settingAwal next runs, which happens after the next answer's sound has finished.
                statuswaktu=0;
            }
        };
        // The timer starts before the first question is shown, so setup time counts against the 15
        // minutes.
        countDownTimer.start();

        // Shows question 1 and sets jumlahSoal to 1 while posisikursor is still 0.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // menentukan agar bisa disentuh tombol atau tidak
                if(status_button == 0){
                    // Locks the four buttons until settingAwal resets the flag after the sound, so
                    // repeated taps during playback cannot score twice or skip questions.
                    status_button = 1;
                    // The index moves on now, but the next question is only drawn when the sound's
                    // completion callback calls settingAwal.
                    posisikursor++;

                    // jawaban holds the correct letter for the question on screen. The handlers
                    // for all four buttons follow the same pattern: a match adds a point and a
                    // correct sound, and a miss marks the tapped button wrong and the correct
                    // button right.
                    switch (jawaban) {
                        case "A":
                            benar=benar+1;
                            sound_benar(Latihan28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only correct answers change the score; wrong answers take nothing
                            // off.
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "B":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            // A wrong tap marks both the chosen button and the correct one, so the
                            // player sees the right answer while the sound plays.
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });


        pilihanB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // menentukan agar bisa disentuh tombol atau tidak
                if(status_button == 0){
                    status_button = 1;
                    posisikursor++;

                    switch (jawaban) {
                        case "A":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar=benar+1;
                            sound_benar(Latihan28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "C":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });


        pilihanC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // menentukan agar bisa disentuh tombol atau tidak
                if(status_button == 0){
                    status_button = 1;
                    posisikursor++;

                    switch (jawaban) {
                        case "A":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar=benar+1;
                            sound_benar(Latihan28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                        case "D":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });

        pilihanD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // menentukan agar bisa disentuh tombol atau tidak
                if(status_button == 0){
                    status_button = 1;
                    posisikursor++;

                    switch (jawaban) {
                        case "A":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            // The two backgrounds are set in the opposite order here, but the
                            // result is the same as in the other handlers because different
                            // buttons are changed.
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah=Salah+1;
                            sound_salah(Latihan28Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar=benar+1;
                            sound_benar(Latihan28Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin+poinbenar;
                            break;
                    }
                }
            }

        });

    }
    /**
     * Called once from onCreate and then from each sound's completion callback. It either shows
     * the question at posisikursor or, when time is up or 50 questions have been answered, opens
     * the results screen and finishes.
     */
    public void settingAwal() {
        // Counts the question about to be shown. After question 50 is answered this becomes 51,
        // which fails the check below and ends the quiz.
        jumlahSoal = jumlahSoal + 1;
        // Unlocks the answer buttons for the new question, and also on the path that ends the
        // quiz.
        status_button = 0;
        // The number and score labels are updated before the end checks, so on the final call they
        // briefly show 51 and the final score.
        nomor.setText("No. " + jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        // The time check comes first, so once time has expired the results screen opens even if
        // questions remain.
        if(statuswaktu==1) {

            if (jumlahSoal < 51) {
                // trim() removes the tab padding before HTML rendering, and the option letter
                // prefix is added in front of each option's text.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                // Trimmed so the switch in each click handler can compare against plain single
                // letters.
                jawaban = JAWABAN[posisikursor].trim();
                // All four backgrounds are reset because the previous answer left one or two
                // buttons coloured right or wrong.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Normal end after 50 answers; finish() removes the quiz from the back stack, so
                // Back from the results does not return to a finished quiz.
                Intent intent = new Intent(Latihan28Activity.this, HasilExercise28Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else{
            // Shows the Indonesian message "Waktu Habis" before moving to the results with
            // whatever score was reached.
            Toast.makeText(Latihan28Activity.this, "Waktu Habis",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan28Activity.this, HasilExercise28Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish() has been called.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound and makes its end the trigger for the next question, so the
     * quiz advances only when the sound has played out. The player is kept in media_player so
     * onDestroy can release it if the screen closes first.
     */
    public void sound_benar(Activity activity){
        // create() returns a prepared player.
        media_player =MediaPlayer.create(getBaseContext(),R.raw.benar);
        media_player.start();
        // The volume is set just after start(), to 0.1 on both channels.
        media_player.setVolume(0.1f,0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the finished player and clears the field so onDestroy does not release
                // it a second time.
                media_player.release();
                media_player=null;
                // This is the step that advances the quiz; without it the buttons stay locked on
                // the answered question.
                settingAwal();
            }
        });
    }
    /**
     * Same flow as sound_benar but with the failure sound, and it also calls settingAwal on
     * completion to advance to the next question.
     */
    public void sound_salah(Activity activity){
        // create() returns a prepared player.
        media_player =MediaPlayer.create(getBaseContext(),R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f,0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player=null;
                settingAwal();
            }
        });
    }

    /**
     * Shows the interstitial only once it has loaded; it is called from the ad listener's
     * onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default Back handling runs first, then an interstitial is requested. It is shown
        // only if onAdLoaded fires, and it is built here rather than in onCreate, so a new ad
        // object is created on each Back press.
        super.onBackPressed();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // Closes the quiz without opening the results screen, so the score from an unfinished quiz
        // is not passed on.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not keep updating the label or the flag after
        // the screen is gone.
        countDownTimer.cancel();
        // Non-null only while a sound is still playing, because the completion callback clears the
        // field; this releases a player cut off when the screen closed early.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
