/*
 * Runs a timed, fifty-question multiple-choice grammar quiz. Question text, the four option texts
 * and the answer keys sit in parallel string arrays that share one index, posisikursor.
 * settingAwal draws the current question; each option button's listener grades the tap, colours
 * the buttons and plays a sound whose completion callback calls settingAwal again, so the next
 * question appears only after the sound ends. A fifteen-minute CountDownTimer updates the clock
 * and, on expiry, clears a flag that settingAwal checks the next time it runs. When the questions
 * run out or time is up, the score goes to HasilExercise23Activity and this screen finishes.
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

public class Latihan23Activity extends AppCompatActivity {

    /**
     * Intent extra name under which the total score, as a decimal string, is passed to the results
     * screen on both exit paths in settingAwal.
     */
    public static final String MESSAGE_KEY ="key_message";

    /**
     * Answer letter for the question on screen, trimmed from JAWABAN so it equals one of the
     * "A".."D" case labels used by the four button listeners.
     */
    private String jawaban;
    private Context mContext;
    /**
     * Zero-based index into all five arrays. It is incremented inside the tap handler, before
     * settingAwal runs, so when the next question is drawn it already points past the one just
     * answered.
     */
    private int posisikursor = 0;
    /**
     * One-based number shown as "No. n". It is incremented at the start of each settingAwal call,
     * so while a question is shown it equals posisikursor + 1.
     */
    private int jumlahSoal = 0;
    /**
     * 0 while the current question accepts an answer, 1 after the first tap. Only settingAwal sets
     * it back to 0, so taps made while the feedback sound plays are ignored and each question is
     * graded once.
     */
    private int status_button = 0;
    /**
     * Counts of correct and wrong answers, each raised by exactly one per graded tap.
     */
    private int benar = 0;
    private int Salah = 0;
    /**
     * 1 while time remains; the timer's onFinish sets it to 0, and settingAwal reads it before
     * drawing anything.
     */
    private int statuswaktu = 1;

    //TIMER
    private static final String FORMAT = "%02d:%02d:%02d";

    /**
     * Player for the feedback sound currently playing. A new one is created per answer and set
     * back to null when it is released, either on completion or in onDestroy.
     */
    private MediaPlayer media_player;//sound
    private CountDownTimer countDownTimer;

    TextView soal;
    Button pilihanA;
    Button pilihanB;
    Button pilihanC;
    Button pilihanD;
    TextView timer;
    TextView poin;
    TextView nomor;

    InterstitialAd mInterstitialAd;

    //deklarasi SOAL/////////////////////////////////
    String[] SOAL = {
            "	TO BE pada kalimat past ……	",
            "	I …… Ok	",
            "	She …….. in South Sumatra last week	",
            "	Menghasilkan	",
            "	Membakar	",
            "	We always ....... coffee	",
            "	You ....... sleep in the classroom	",
            "	He ....... to school now	",
            "	They ……. Book now	",
            "	What ....... tonight ?	",
            "	Have you …… a trophy?	",
            "	The girls have ……. The museum	",
            "	Has Robert been painting the room?	",
            "	I ……. For you since two o’clock	",
            "	I …….. last of interesting places yesterday	",
            "	We ……. Sorry for him	",
            "	He met a lot of friendly people while He ……. in Bali	",
            "	When I walked in the room, everyone ……	",
            "	When she went out to party, she ……. Her homework.	",
            "	When she arrived the match ……	",
            "	It ……. For three days	",
            "	We …… for 12 hours when he woke us up	",
            "	……. I help you to make dinner?	",
            "	They ……. Arrive at about 4 in the afternoon	",
            "	At seven o’clock tomorrow, You …….. on the beach.	",
            "	She ……… when you telephone her	",
            "	When …… everything?	",
            "	Ana …….  Heb bike next week	",
            "	Kata kerja yang digunakan pada future perfect continuous tense?	",
            "	By 2005 will ……. In London for 14 years	",
            "	How long Will you ….. when you graduate?	",
            "	By the midnight we ……. This computer game for 48 hours	",
            "	If we Weren’t frinds, I ……. Angry with you.	",
            "	If we Lived in Jakarta, I ….. Indonesian	",
            "	Would ….. lunch if I was not late?	",
            "	She had feeling that the show ….. taking place smoothy at 9 pm yesterday.	",
            "	We ….. arrived on time if we walked faster	",
            "	My father …….. very upset if he had saw me out of class	",
            "	If the car had not crashed, I would …. missed my flight	",
            "	They would have ……. His homework for a week on Friday	",
            "	They would ……. English grammar for two years by the end of last month	",
            "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",
            "	I ….. have been listening to music for 15 minutes	",
            "	They would ….. been working as a software programmer since 2014	",
            "	She would have been …..  TV for about two hours by 9 o’clock	",
            "	Tenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.	",
            "	Tenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.	",
            "	Tenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.	",
            "	I <u>have stayed</u> here for 5 years	",
            "	They <u>are going to</u> come<br>	"
    };

    /**
     * Text of option A per question, indexed like SOAL. The "A. " prefix is added only when the
     * text is displayed.
     */
    String[] PILIHANA = {
            "	Were, is	",
            "	Am	",
            "	Is	",
            "	Embarrass	",
            "	Burn	",
            "	Are	",
            "	Are	",
            "	Is walking	",
            "	Are reading	",
            "	Is you do	",
            "	Win	",
            "	visit 	",
            "	No, she has not	",
            "	Has been waiting	",
            "	Visit	",
            "	Was	",
            "	Was worked	",
            "	Were work	",
            "	Had already done	",
            "	Had started already	",
            "	Had been snowing	",
            "	Had been sleeping	",
            "	Shall	",
            "	Will	",
            "	Will be lying	",
            "	Will sleeping be	",
            "	will be have done	",
            "	Will have repaired	",
            "	Verb III	",
            "	have been living	",
            "	Studying	",
            "	Are playing	",
            "	would 	",
            "	will speak	",
            "	We been have	",
            "	Will	",
            "	Have	",
            "	Would have	",
            "	Have not	",
            "	Doing	",
            "	Had been learning	",
            "	Will	",
            "	Will	",
            "	Has	",
            "	To watch	",
            "	Simple present	",
            "	Simple present	",
            "	Simple future	",
            "	Simple present	",
            "	Simple past	"
    };

    /**
     * Text of option B per question, indexed like SOAL and shown with a "B. " prefix.
     */
    String[] PILIHANB = {
            "	Was, were	",
            "	Is	",
            "	Are	",
            "	Earn	",
            "	Bump	",
            "	Is	",
            "	Is not	",
            "	Walks	",
            "	Is reading	",
            "	Is you doing	",
            "	Won	",
            "	visited 	",
            "	Yes, she has	",
            "	Have been wait	",
            "	Visited	",
            "	Were	",
            "	Worked	",
            "	Was work	",
            "	Had done already	",
            "	Had already started	",
            "	Had been snow	",
            "	Had sleeping been	",
            "	Am	",
            "	Am going to	",
            "	Will lying	",
            "	Will be sleeping	",
            "	will have done	",
            "	Will repaired	",
            "	Verb I + ing	",
            "	living	",
            "	have been studying	",
            "	Will have been playing	",
            "	are	",
            "	would speak	",
            "	We be have	",
            "	Would	",
            "	Had	",
            "	Will have	",
            "	Had	",
            "	Been doing	",
            "	Have been learning	",
            "	Have	",
            "	Would	",
            "	Had	",
            "	Watched	",
            "	Present continuous	",
            "	Present continuous	",
            "	Future continuous	",
            "	Present continuous	",
            "	Simple present	"
    };

    /**
     * Text of option C per question, indexed like SOAL and shown with a "C. " prefix.
     */
    String[] PILIHANC = {
            "	Is, was	",
            "	Are	",
            "	Was	",
            "	Empty	",
            "	Challenge	",
            "	Drink	",
            "	Do not	",
            "	Are walk	",
            "	Am reading	",
            "	Am you doing	",
            "	Winner	",
            "	go 	",
            "	No, he has not	",
            "	Has been wait	",
            "	am visiting	",
            "	Am	",
            "	Was working	",
            "	Were working	",
            "	Are	",
            "	already started	",
            "	Had snowing been	",
            "	Sleeping had been	",
            "	Is	",
            "	Is	",
            "	Will	",
            "	sleep	",
            "	Have	",
            "	Am	",
            "	Verb II + Ing	",
            "	have	",
            "	Am	",
            "	have be play	",
            "	Will	",
            "	speaking	",
            "	We be having	",
            "	Will be	",
            "	Would have	",
            "	Would have been	",
            "	Had not	",
            "	Been done	",
            "	Been learning	",
            "	Will have	",
            "	Am	",
            "	Are	",
            "	Be watching	",
            "	Present perfect	",
            "	Present perfect	",
            "	Future perfect	",
            "	Present perfect	",
            "	Present perfect	"
    };

    /**
     * Text of option D per question, indexed like SOAL and shown with a "D. " prefix.
     */
    String[] PILIHAND = {
            "	Is, am, are, was, were	",
            "	Were	",
            "	Were	",
            "	Enjoy	",
            "	Charge	",
            "	Drinks	",
            "	Does not	",
            "	Is walks	",
            "	Is read	",
            "	Are you doing	",
            "	Has win	",
            "	went 	",
            "	Yes, he is	",
            "	Have been waiting	",
            "	are visiting	",
            "	Is	",
            "	Were working	",
            "	Was working	",
            "	Am	",
            "	already	",
            "	Snowing	",
            "	Sleeping	",
            "	Are	",
            "	Am	",
            "	Lying 	",
            "	will 	",
            "	Done	",
            "	Are	",
            "	Verb III + Ing	",
            "	been	",
            "	Is	",
            "	is 	",
            "	would be	",
            "	speak	",
            "	We been having	",
            "	Wouldn’t be	",
            "	Would	",
            "	Will have been	",
            "	Not have	",
            "	Do	",
            "	Learning	",
            "	Would have	",
            "	Would be	",
            "	Have	",
            "	Watching	",
            "	Present perfect continuous	",
            "	Present perfect continuous	",
            "	Future perfect continuous	",
            "	Present perfect continuous	",
            "	Simple future	"
    };

    /**
     * Correct letter per question, trimmed before use. For example, the first entry is "B", so for
     * question 1 only a tap on pilihanB is counted as correct.
     */
    String[] JAWABAN = {
            "	B	",
            "	A	",
            "	C	",
            "	B	",
            "	A	",
            "	C	",
            "	C	",
            "	A	",
            "	A	",
            "	D	",
            "	B	",
            "	B	",
            "	C	",
            "	D	",
            "	B	",
            "	B	",
            "	C	",
            "	D	",
            "	A	",
            "	B	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	B	",
            "	B	",
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	D	",
            "	B	",
            "	C	",
            "	D	",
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
            "	D	",
            "	B	",
            "	C	",
            "	D	"
    };

    /**
     * Points per correct answer. With a value of 1, totalpoin always equals benar, so a full run
     * scores at most 50.
     */
    private int poinbenar = 1;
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

        // 900000 ms is fifteen minutes, ticking every 1000 ms. The timer starts before the first
        // question is drawn, so the clock runs from the moment the screen is created.
        countDownTimer = new CountDownTimer(900000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes and seconds are taken modulo the larger unit by subtracting what the
                // larger unit already covers. For example, 754000 ms gives 0 hours, 12 - 0 = 12
                // minutes and 754 - 720 = 34 seconds, shown as "00:12:34".
                timer.setText(""+ String.format(FORMAT, TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                // Only the flag changes here, and the screen stays open. The time-up toast and the
                // results screen come the next time settingAwal runs, which is after the next
                // answer's sound has finished.
                statuswaktu = 0;
            }
        }.start();

        // First call: jumlahSoal goes from 0 to 1 and posisikursor is 0, so question 1 is shown.
        settingAwal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept only the first tap per question; settingAwal reopens the gate once the
                // feedback sound completes.
                if (status_button==0){
                    status_button = 1;
                    // Advancing here rather than in settingAwal means the completion callback
                    // draws the following question without further bookkeeping.
                    posisikursor = posisikursor+1;
                    // A matching letter counts as correct, adds poinbenar and turns the tapped
                    // button green. Any other letter counts as wrong, turns the tapped button red
                    // and turns the button holding the right answer green. Each branch plays a
                    // sound, and that sound's completion moves the quiz on.
                    switch(jawaban) {
                        case "A" : benar = benar + 1;
                            sound_benar(Latihan23Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "B" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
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
                // Same gate and grading scheme as option A, with pilihanB as the tapped button.
                if (status_button==0){
                    status_button = 1;
                    posisikursor = posisikursor+1;
                    switch(jawaban) {
                        case "A" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" : benar = benar + 1;
                            sound_benar(Latihan23Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "C" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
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
                // Same gate and grading scheme as option A, with pilihanC as the tapped button.
                if (status_button==0){
                    status_button = 1;
                    posisikursor = posisikursor+1;
                    switch(jawaban) {
                        case "A" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" : benar = benar + 1;
                            sound_benar(Latihan23Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                        case "D" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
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
                // Same gate and grading scheme as option A, with pilihanD as the tapped button.
                // The order of the two background calls within a branch does not matter, because
                // they touch different buttons.
                if (status_button==0){
                    status_button = 1;
                    posisikursor = posisikursor+1;
                    switch(jawaban) {
                        case "A" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C" : Salah = Salah + 1;
                            sound_salah(Latihan23Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" : benar = benar + 1;
                            sound_benar(Latihan23Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin = totalpoin + poinbenar;
                            break;
                    }
                }
            }
        });
    }

    public void settingAwal(){
        // Example: after the 3rd answer posisikursor is 3, and this call makes jumlahSoal 4, so
        // "No. 4" is shown with SOAL[3].
        jumlahSoal = jumlahSoal+1;
        // Reopen the answer gate for the question about to be drawn.
        status_button = 0;
        nomor.setText("No. "+jumlahSoal);
        // The score label is refreshed here, so a point earned on a tap shows up only once its
        // sound has finished.
        poin.setText(String.valueOf(totalpoin));

        // Time is checked before the question count, so an expired timer ends the quiz even if
        // questions remain.
        if (statuswaktu==1) {
            // The arrays hold 50 entries. Values 1 to 50 of jumlahSoal map to indices 0 to 49, and
            // the call made after the 50th answer sees 51 and goes to the results screen.
            if (jumlahSoal < 51) {

                // trim strips the tab padding, and fromHtml renders the tags in the questions that
                // contain them.
                soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));

                // The key is stored for the button listeners, which compare it with their own
                // letter.
                jawaban = JAWABAN[posisikursor].trim();

                // Reset all four buttons to the neutral style, clearing the red and green left by
                // the previous question.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // All questions have been answered, so the score is handed to the results screen
                // and this screen is closed.
                Intent intent = new Intent(Latihan23Activity.this, HasilExercise23Activity.class);
                intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
                startActivity(intent);
                finish();
            }
        }else {
            // Reached only through settingAwal, so the time-up message appears after the answer
            // that follows expiry, not at the exact moment time runs out.
            Toast.makeText(Latihan23Activity.this,"Waktu Habis",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan23Activity.this, HasilExercise23Activity.class);
            intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
            startActivity(intent);
            finish();
        }

        //lanjut soal berikutnya
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    public void sound_benar(Activity activity){

        // A fresh player is created for each correct answer, because the previous one was released
        // in its completion callback.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();

        // Both channels are set to one tenth of full volume.
        media_player.setVolume(0.1F,0.1F);

        // Completion drives progress through the quiz. The player is released and nulled before
        // settingAwal runs, so onDestroy will not release it a second time.
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });

    }

    public void sound_salah(Activity activity){

        // Same flow as sound_benar, but with the failure sound that follows a wrong answer.
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();

        media_player.setVolume(0.1F,0.1F);


        // As for the correct-answer sound, the next question is drawn only once this sound ends.
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });
    }

    /**
     * Loading is asynchronous, so the ad is shown only when the SDK reports it as ready. This is
     * called only from the listener set up in onBackPressed, the one place where mInterstitialAd
     * is assigned.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The ad request below is then started with this
        // activity as its context, and the ad is shown from the listener when loading completes.
        super.onBackPressed();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener overrides only onAdLoaded, so an ad that fails to load is simply not shown.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the clock view after the screen is gone. A
        // player that is still non-null means a sound was cut off before its completion callback
        // ran, so it is released here instead.
        countDownTimer.cancel();
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
