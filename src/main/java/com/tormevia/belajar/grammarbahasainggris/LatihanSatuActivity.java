/*
 * Runs a timed quiz of up to five grammar questions. settingAwal loads the question at
 * posisikursor from the parallel SOAL, PILIHANA to PILIHAND and JAWABAN arrays into the views, and
 * each option button's listener scores the tap, marks the buttons and plays a sound. The quiz
 * moves on through that sound: when playback completes, its completion listener calls settingAwal
 * for the next question. The CountDownTimer only sets statuswaktu, which settingAwal checks on its
 * next call, so an expired timer ends the quiz at the following answer rather than at once. On
 * either ending, the score goes as a string under MESSAGE_KEY to HasilExercise1Activity and this
 * activity finishes.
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

public class LatihanSatuActivity extends AppCompatActivity {
    /**
     * Extra key under which the final score string is sent to HasilExercise1Activity.
     */
    public static final String MESSAGE_KEY = "key_message";
    private Context mContext;
    /**
     * Zero-padded hours, minutes and seconds for the countdown label.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    TextView soal,timer,nomor,poin;
    Button pilihanA,pilihanB,pilihanC,pilihanD;
    InterstitialAd mInterstitialAd;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    /**
     * posisikursor indexes the question arrays and advances on each answer; jumlahSoal is the
     * 1-based number shown and rises on each settingAwal call; status_button is 0 while a tap is
     * accepted and 1 after one; benar and Salah count right and wrong answers; statuswaktu stays 1
     * until the countdown ends.
     */
    private int posisikursor=0,jumlahSoal=0,status_button=0,benar=0,Salah=0,statuswaktu=1;
    /**
     * Trimmed letter of the current correct option, set by settingAwal and switched on by each
     * button listener.
     */
    private String jawaban;


    /**
     * Question stems; entry i pairs with PILIHANA[i] to PILIHAND[i] and JAWABAN[i], and
     * surrounding tabs and spaces are removed by trim() before display.
     */
    String SOAL[] = {
            "I …… in Canberra last spring\t",
            "We ……. At school last Saturday\t",
            "Ranti …… cooking in the kitchen now\t",
            "Tina ….. at home yesterday\t",
            "You …… very busy last week\t",
            "I …. In the museum last week\t",
            "They ……. Drawing at the moment\t",
            "I …… to school every day\t",
            "The sun ….. from the east\t",
            "Sintia ….. drink coffee but drinks tea\t",
            "He always …. to the mosque\t",
            "We always ….. the book in the library\t",
            "Irsyad ….. next to Paul now\t",
            "	Rani …… to music at present 	",
            "They ….. on the board now\t",
            "He is not waiting for the bus …..\t",
            "The girls have ……. The museum 	",
            "John and Shopie have ….. the cat\t",
            "Have you …… a trophy?\t",
            "Wulan ….. in the cinema\t",
            "I …… another language\t",
            "He has …… in this company since 1990\t",
            "Mary ….. in England since 2010\t",
            "How long has ….. in the garden?\t",
            "Last year I ….. to Paris on Holliday\t",
            "It was warm, so I ….. off my coat\t",
            "The film wasn’t very good. I ….. it very much\t",
            "What …. When I called you last night ?\t",
            "We …. Tennis when john hurt his ankle\t",
            "At 7 pm yesterday, We ….. to music 	",
            "We …. At the breakfast table when  the doorbell rang 	",
            "When I opened the door, it ……. 	",
            "Alan was looking out of the window when …… a Ufo\t",
            "She …. a horse before that day\t",
            "Before he sang a song he ….. the guitar\t",
            "We …. For 12 hours when he woke us up\t",
            "We …. Out for three years when we got married\t",
            "We ….. fly to England tomorrow\t",
            "I …. Call back later\t",
            "I …… study French next year\t",
            "Tomorrow morning we ….\t",
            "It will probably …… when reach Bandung\t",
            "They ….. by dinner time\t",
            "We will ….. at six\t",
            "By the end of the week I will …… here for 4 months\t",
            "If I were you, I …. a new job\t",
            "If I spoke perfect English, I ….. a good job. 	",
            "I would  …… out with you to dinner if I was there\t",
            "Randa ….. not be making the project yesterday\t",
            "I thought you …. By the time I arrived\t"
    };

    /**
     * Text for option A per question; the prefix "A. " is added in settingAwal, so entries hold
     * only the answer words.
     */
    String PILIHANA[] = {
            "Am	",
            "Are	",
            "Is	",
            "Is	",
            "Am	",
            "Was	",
            "Am	",
            "Go	",
            "Is	",
            "Do not	",
            "Going	",
            "Reading 	",
            "Sits	",
            "Do not listen	",
            "Are writing  	",
            "Yesterday	",
            "Visit	",
            "Drawing 	",
            "Win	",
            "Have cry	",
            "Have learn	",
            "Been work	",
            "Has live	",
            "She working	",
            "Go	",
            "Taking	",
            "Not enjoyed	",
            "You doing	",
            "Playing	",
            "Was listen	",
            "Sitting	",
            "Raining	",
            "I see	",
            "Had ridden	",
            "Play	",
            "Sleeping	",
            "Had been going	",
            "Are	",
            "Am going to	",
            "Am	",
            "Will working	",
            "Raining	",
            "Have arrive	",
            "Not gone	",
            "Have working	",
            "Am	",
            "Would have	",
            "Been go	",
            "Will be	",
            "Will sleep	",

    };
    String PILIHANB[] = {
            "Is	",
            "Is	",
            "Are	",
            "Are	",
            "Is	",
            "Were	",
            "Is 	",
            "Goes	",
            "Are	",
            "Is not	",
            "Went	",
            "Read	",
            "Are sit	",
            "Does not listen	",
            "Are write	",
            "Tomorrow	",
            "Visited	",
            "Draw	",
            "Won	",
            "Has cry	",
            "Has learn	",
            "Work	",
            "Has living	",
            "She been Work	",
            "Went	",
            "Take	",
            "Do not enjoyed	",
            "Are you doing	",
            "Has been playing	",
            "Were listened	",
            "Are sitting	",
            "Rain	",
            "He see 	",
            "Has ride	",
            "Played	",
            "Had been sleeping	",
            "Have been going	",
            "Is	",
            "Will	",
            "Will	",
            "Working	",
            "Has raining	",
            "Arrive	",
            "Not have went	",
            "Had been worked	",
            "Was 	",
            "Will have	",
            "Be going	",
            "Will been	",
            "Would sleep	",



    };
    String PILIHANC[] = {
            "Was	",
            "Was	",
            "Am	",
            "Was	",
            "Are	",
            "Am	",
            "Are	",
            "Am	",
            "Rise	",
            "Are not	",
            "Gone	",
            "Reads	",
            "Is sitting	",
            "Listens	",
            "Is writing	",
            "At present	",
            "Go	",
            "Drew	",
            "Winning	",
            "Have cried	",
            "Has learnt	",
            "Been working	",
            "Has been living	",
            "Been she working	",
            "Going	",
            "Taken	",
            "Did not enjoy	",
            "Were you doing	",
            "Was playing	",
            "Were listening	",
            "Was sitting	",
            "Was raining	",
            "He saw	",
            "Has ridden	",
            "Have played	",
            "Has sleeping	",
            "Has going	",
            "Will	",
            "Am	",
            "Am going to	",
            "Worked	",
            "Be raining	",
            "Will Arrived	",
            "Not have gone	",
            "Have been working	",
            "Would get	",
            "Have 	",
            "Go	",
            "Would	",
            "Would have slept	"

    };
    String PILIHAND[] = {
            "Were	",
            "Were	",
            "Was	",
            "Were	",
            "Were	",
            "Is	",
            "Were	",
            "Is 	",
            "Rises	",
            "Does not	",
            "Goes	",
            "Does read	",
            "Was sitting	",
            "Is not listening	",
            "Write 	",
            "Last week	",
            "Went	",
            "Drawn	",
            "Has win	",
            "Has cried 	",
            "Have learnt	",
            "Been Worked	",
            "Have been lived	",
            "Been she worked	",
            "Gone	",
            "Took	",
            "Did enjoy	",
            "You do	",
            "Were playing	",
            "Has Listened	",
            "Were sitting	",
            "Were raining	",
            "He seen	",
            "Ridden	",
            "Had played	",
            "Sleep	",
            "Have went	",
            "Have	",
            "Was	",
            "Have	",
            "Will be working	",
            "Rain	",
            "Will have arrived	",
            "Will have been gone	",
            "Been working	",
            "Have got	",
            "Am	",
            "Been going	",
            "Would be	",
            "Would be slept	"

    };
    /**
     * Correct option letter per question, matched against the case labels in the click listeners;
     * a value other than A, B, C or D would match no case, leaving status_button at 1 with no
     * sound to trigger settingAwal, so the quiz would stop advancing.
     */
    String JAWABAN[] = {
            "C",
            "D",
            "A",
            "C",
            "D",
            "A",
            "C",
            "A",
            "D",
            "D",
            "D",
            "B",
            "C",
            "D",
            "A",
            "C",
            "B",
            "D",
            "B",
            "D",
            "D",
            "C",
            "C",
            "C",
            "B",
            "D",
            "C",
            "C",
            "D",
            "C",
            "D",
            "C",
            "C",
            "A",
            "D",
            "B",
            "A",
            "C",
            "B",
            "C",
            "D",
            "C",
            "D",
            "C",
            "C",
            "C",
            "A",
            "B",
            "C",
            "C"
    };
    /**
     * Each correct answer adds poinbenar to totalpoin, which is shown in poin and passed on as the
     * score.
     */
    private int poinbenar=1,totalpoin=0;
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

        //timer
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long milisUntilFinished) {
                // Splits the remaining time by subtracting the larger units already counted: for
                // 245000 ms, hours 0, minutes 4 − 0 = 4, seconds 245 − 240 = 5, giving 00:04:05.
                timer.setText(""+String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(milisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(milisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(milisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milisUntilFinished)))
                );
            }

            @Override
            public void onFinish() {
                // Only records expiry and interrupts nothing; settingAwal reads the flag after the
                // next answer's sound ends.
                statuswaktu=0;
            }
        }.start();
        // Loads the first question: jumlahSoal becomes 1 while posisikursor is still 0.
        settingAwal();


        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores further taps until settingAwal resets status_button, so one question
                // cannot be scored twice while its sound plays.
                if (status_button==0)
                {
                    status_button = 1;
                    // Advanced here so that settingAwal, called later from the sound's completion
                    // listener, reads the next question.
                    posisikursor = posisikursor + 1;
                    // On a match the tapped button gets rounded_benar and a point is added;
                    // otherwise it gets rounded_salah and the correct option's button gets
                    // rounded_benar, revealing the answer. Every branch plays a sound whose
                    // completion moves the quiz on.
                    switch (jawaban) {
                        case "A":
                            benar = benar + 1;
                            sound_benar(LatihanSatuActivity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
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
                if (status_button==0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    // Same scoring as option A, with B as the tapped button.
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            benar = benar + 1;
                            sound_benar(LatihanSatuActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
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
                if (status_button==0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    // Same scoring as option A, with C as the tapped button.
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar = benar + 1;
                            sound_benar(LatihanSatuActivity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "D":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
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
                if (status_button==0)
                {
                    status_button = 1;
                    posisikursor = posisikursor + 1;
                    // Same scoring as option A, with D as the tapped button.
                    switch (jawaban) {
                        case "A":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah = Salah + 1;
                            sound_salah(LatihanSatuActivity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar = benar + 1;
                            sound_benar(LatihanSatuActivity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                    }
                }

            }
        });

    }
    /**
     * Updates the number and score labels, then either shows the question at posisikursor with all
     * four buttons reset to rounded_abcd, or, once five questions are done or time is up, hands
     * totalpoin to the result screen and finishes.
     */
    public void settingAwal()
    {

        // Counted before the check, so the sixth call, after the fifth answer with posisikursor 5,
        // goes to the result screen.
        jumlahSoal=jumlahSoal+1;
        // Re-arms the click listeners for the new question.
        status_button = 0;
        nomor.setText("No. "+jumlahSoal);
        poin.setText(String.valueOf(totalpoin));
        if (statuswaktu==1)
        {

            // jumlahSoal 1 to 5 maps to posisikursor 0 to 4, so only the first five entries of
            // each array are ever shown.
            if(jumlahSoal<6)
            {
                // Html.fromHtml renders the text, so any markup characters in an entry are
                // interpreted rather than shown literally.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                // Trimmed so the string matches the listeners' switch cases exactly.
                jawaban=JAWABAN[posisikursor].trim();

                // Clears the rounded_benar and rounded_salah marks left from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            }
            else
            {
                Intent intent = new Intent(LatihanSatuActivity.this, HasilExercise1Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                // Removes the quiz from the back stack, so going back from the results does not
                // reopen a finished quiz.
                finish();
            }

        }
        else
        {
            // Reached on the first settingAwal call after the timer's onFinish, which comes only
            // after an answer's sound completes.
            Toast.makeText(LatihanSatuActivity.this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(LatihanSatuActivity.this, HasilExercise1Activity.class);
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
     * Plays the correct-answer sound at volume 0.2; its completion listener frees the player and
     * calls settingAwal, so the next question appears only when playback ends.
     */
    public void sound_benar(Activity context)

    {

        // Replaces media_player. The previous player has already been released by its completion
        // listener, because status_button blocks a second answer until settingAwal runs.
        media_player  = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.2f,0.2f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Released and nulled before settingAwal, so onDestroy finds null and does not
                // release the player a second time.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }



    /**
     * Same flow as sound_benar, using the failed sound for wrong answers.
     */
    public void sound_salah(Activity context)

    {

        media_player  = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.2f,0.2f);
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
     * Shows the ad only if loading has finished; mInterstitialAd is assigned only in
     * onBackPressed, and this method is called from that ad's onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void  onBackPressed() {
        // super.onBackPressed runs first, so the activity starts closing before the ad request is
        // made; the ad is shown from onAdLoaded once loading completes.
        super.onBackPressed();
        mInterstitialAd = new InterstitialAd(LatihanSatuActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish do not fire after the activity is destroyed.
        countDownTimer.cancel();
        // Non-null only while a sound is playing, since the completion listener nulls it.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
