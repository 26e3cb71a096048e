/*
 * A timed five-question multiple-choice grammar quiz with a five-minute countdown. settingAwal
 * shows the question at posisikursor on the question view and the four buttons. A tap on a button
 * locks further taps, compares its letter with jawaban, colours the buttons, adds a point when
 * right and plays a sound. When the sound finishes, its completion callback calls settingAwal
 * again to advance. After the fifth question, or once the timer has run out, the score goes as a
 * string extra under MESSAGE_KEY to HasilExercise10Activity and this screen finishes.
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

public class Latihan10Activity extends AppCompatActivity {
    /**
     * Key under which the score, as a decimal string, is put into the Intent that opens the result
     * screen; both exit paths in settingAwal use it.
     */
    public static final String MESSAGE_KEY = "key_message";
    /**
     * Hours, minutes and seconds, each zero-padded to two digits, for the countdown label.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    private Context mContext;
    TextView soal,timer,nomor,poin;
    Button pilihanA,pilihanB,pilihanC,pilihanD;
    private MediaPlayer media_player;
    private CountDownTimer countDownTimer;
    private String jawaban;
    /**
     * posisikursor indexes the question arrays and is advanced by each button tap; jumlahSoal is
     * the 1-based number shown and is advanced by settingAwal, so while a question is on screen
     * jumlahSoal equals posisikursor + 1. status_button is 1 from a tap until the next question
     * loads, and statuswaktu drops to 0 when the countdown ends.
     */
    private int posisikursor=0,jumlahSoal=0,status_button=0,benar=0,Salah=0,statuswaktu=1;
    InterstitialAd mInterstitialAd;
    /**
     * SOAL, the four PILIHAN arrays and JAWABAN are parallel: entry i of each belongs to question
     * i, so all of them must keep the same length and order.
     */
    String[] SOAL = {
                "\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t",
                "\tThe students \u2026\u2026. Cards whe teacher came\t",
                "\tHe met a lot of friendly people while He \u2026\u2026. in Bali\t",
                "\tWe \u2026\u2026. At the breakfast table when the doorbell rang\t",
                "\tAt 7 pm yesterday, we \u2026\u2026.. to music\t"

    };
    String[] PILIHANA = {
                "\tWere watering\t", "\tWas play\t", "\tWas worked\t", "\tWas sitting\t", "\tWas listen\t"
    };
    String[] PILIHANB = {
                "\tWatering\t", "\tWere play\t", "\tWorked\t", "\tWere sitting\t", "\tWere listened\t"
    };

    String[] PILIHANC = {
                "\tWas water\t", "\tWas playing\t", "\tWas working\t", "\tWas sit\t", "\tWas listened\t"
    };
    String[] PILIHAND = {
                "\tWas watering\t", "\tWere playing\t", "\tWere working\t", "\tWere sit\t", "\tWere listening\t"
    };
    /**
     * Each answer letter is trimmed in settingAwal before it is matched against the cases "A" to
     * "D" in the click handlers. A letter outside A–D would match no case, so no sound would start
     * and the quiz would stay on that question with taps locked.
     */
    String[] JAWABAN = {"\tD\t", "\tD\t", "\tC\t", "\tB\t", "\tD\t"
    };
    /**
     * With one point per correct answer, totalpoin equals the number of correct answers, from 0 to
     * 5.
     */
    private int poinbenar=1;
    private int totalpoin=0;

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

        // 300000 ms is five minutes, updated every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000){
            public void onTick(long millisUntilFinished){
                // Each unit subtracts the larger units already counted. For 125000 ms left: hours
                // 0, minutes 2 − 0 = 2, seconds 125 − 120 = 5, giving "00:02:05".
                timer.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        //hour minus hour to minute
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                //minus minute to second
            }

            public void onFinish(){
                // Expiry only sets a flag; the quiz ends when settingAwal next runs, after the
                // current answer's sound finishes, not at the moment the clock reaches zero.
                statuswaktu=0;
            }
        }.start();

        // Shows the first question before the listeners exist. jumlahSoal becomes 1 while
        // posisikursor is still 0.
        settingAwal();
        pilihanA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The first tap on a question sets the lock, and settingAwal clears it only after
                // the feedback sound ends, so extra taps during playback are ignored and cannot
                // count twice.
                if(status_button==0)
                {
                    status_button=1;
                    // Advanced before the sound starts, so the settingAwal call from the
                    // completion callback reads the next question's index.
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            benar++;
                            sound_benar(Latihan10Activity.this);
                            // A correct tap colours only the tapped button green. In the other
                            // cases the tapped button turns red and the correct one green, which
                            // the other three listeners repeat for their own letter.
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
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
                // Same lock as button A; only the letter treated as correct differs.
                if(status_button==0)
                {
                    status_button=1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            sound_benar(Latihan10Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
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
                // Same lock and scoring pattern as buttons A and B, with C as the winning case.
                if(status_button==0)
                {
                    status_button=1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            sound_benar(Latihan10Activity.this);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                        case "D":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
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
                // Same pattern with D as the winning case; the order of the two background calls
                // differs here but both end in the same colours.
                if(status_button==0)
                {
                    status_button=1;
                    posisikursor++;
                    switch (jawaban)
                    {
                        case "A":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            Salah++;
                            sound_salah(Latihan10Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            sound_benar(Latihan10Activity.this);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            totalpoin=totalpoin+poinbenar;
                            break;
                    }
                }
            }
        });

	}


    /**
     * Called once from onCreate and then only from the sound completion callbacks, so each
     * answered question triggers exactly one advance.
     */
    public void settingAwal(){
        // Incremented even on the call that ends the quiz; after the fifth answer it reaches 6,
        // which selects the result branch.
        jumlahSoal++;
        status_button=0;
        nomor.setText("No. "+jumlahSoal);
        // Shows the running score, which already includes the answer just given.
        poin.setText(String.valueOf(totalpoin));
        if(statuswaktu==1)
        {
                // With five entries per array, posisikursor is 0–4 here; once it reaches 5,
                // jumlahSoal is 6 and the arrays are not read.
                if(jumlahSoal<6)
                {
                    // Trimming drops the surrounding tabs in the array strings before they are
                    // rendered as HTML.
                    soal.setText(Html.fromHtml(SOAL[posisikursor].trim()));
                    pilihanA.setText(Html.fromHtml("A. "+PILIHANA[posisikursor].trim()));
                    pilihanB.setText(Html.fromHtml("B. "+PILIHANB[posisikursor].trim()));
                    pilihanC.setText(Html.fromHtml("C. "+PILIHANC[posisikursor].trim()));
                    pilihanD.setText(Html.fromHtml("D. "+PILIHAND[posisikursor].trim()));
                    // The expected letter that the next tap is compared with.
                    jawaban=JAWABAN[posisikursor].trim();

                    // Clears the red and green colouring left from the previous answer.
                    pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                    pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                    pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                    pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
                }
                else
                {
                    // Only totalpoin travels to the result screen, as a string.
                    Intent intent = new Intent(Latihan10Activity.this, HasilExercise10Activity.class);
                    String message = String.valueOf(totalpoin);
                    intent.putExtra(Latihan10Activity.MESSAGE_KEY, message);
                    startActivity(intent);
                    finish();
                }
        }
        else
        {
            // Reached when the countdown ended during an earlier question. The score so far is
            // sent just as on normal completion.
            Toast.makeText(this,"Waktu Habis",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Latihan10Activity.this, HasilExercise10Activity.class);
            String message = String.valueOf(totalpoin);
            intent.putExtra(Latihan10Activity.MESSAGE_KEY, message);
            startActivity(intent);
            finish();
        }
        // Runs after every branch, including those that have just called finish.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }


    /**
     * Plays the success sound at low volume. Its completion callback releases the player and
     * advances to the next question, and that callback is the only place where settingAwal is
     * called for a correct answer.
     */
    public void sound_benar(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                // Releasing and clearing the field here means onDestroy only releases a player
                // that is still playing.
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });

    }


    /**
     * Mirror of sound_benar using the failure sound; it advances the quiz in the same way.
     */
    public void sound_salah(Activity activity){
        media_player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        media_player.start();
        media_player.setVolume(0.1f, 0.1f);
        media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                media_player.release();
                media_player = null;
                settingAwal();
            }
        });

    }



    /**
     * Shows the ad only once it has finished loading; it is called from the ad listener's
     * onAdLoaded.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void onBackPressed(){
        super.onBackPressed();

        // A new interstitial is created and loaded on each back press. Loading is asynchronous,
        // and the listener set below shows it when it arrives.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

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
        // Stops the countdown so its callbacks no longer fire after the screen is gone.
        countDownTimer.cancel();
        // A sound interrupted mid-play has not yet released itself in its completion callback, so
        // it is released here.
        if (media_player != null) {
            media_player.release();
            media_player = null;
        }
    }
}
