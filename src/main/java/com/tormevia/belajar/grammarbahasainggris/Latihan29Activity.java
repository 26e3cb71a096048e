/*
 * Runs a timed, 50-question multiple-choice grammar quiz and hands the final score to
 * HasilExercise29Activity. Each question is one index shared by five parallel arrays: the question
 * text, options A to D, and the answer letter. onCreate binds the views, starts a 15-minute
 * countdown and shows the first question through settingAwal. A button click locks the question,
 * scores it, colours the buttons and plays a short sound. The sound's completion callback then
 * calls settingAwal to load the next question, or to open the result screen after the last
 * question or once time is up.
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

public class Latihan29Activity extends AppCompatActivity{

	private Context mContext;

	// Untuk Timer
	private static final String FORMAT = "%02d:%02d:%02d";
	/**
	 * Intent extra key under which the final totalpoin is passed, as a String, to the result
	 * activity.
	 */
	public static final String MESSAGE_KEY = "key_message";
	/**
	 * Shows the remaining time as hours, minutes and seconds, rewritten once per countdown tick.
	 */
	TextView timer;

	TextView soal;
	Button pilihanA, pilihanB, pilihanC, pilihanD;
	TextView poin, nomor;
	/**
	 * Zero-based index into all five arrays; each click increments it before the sound starts, so
	 * the next settingAwal reads the following question.
	 */
	private int posisikursor = 0;
	/**
	 * One-based question number shown to the user; settingAwal increments it on every call, so it
	 * always equals posisikursor + 1 there, and a value of 51 means all questions are done.
	 */
	private int jumlahSoal = 0;
	/**
	 * 0 while the current question accepts an answer, 1 from the first click until settingAwal
	 * loads the next question, so repeated taps during the sound are ignored.
	 */
	private int status_button = 0;
	/**
	 * Answer letter of the question on screen, already trimmed so it can be compared with "A" to
	 * "D" in the click switches.
	 */
	private String jawaban;
	/**
	 * Counts of right and wrong answers, bumped in the click handlers; only totalpoin is sent on
	 * to the result screen.
	 */
	private int benar = 0;
	private int Salah = 0;
	/**
	 * The single player for the current feedback sound; it is set to null after release so
	 * onDestroy does not release it a second time.
	 */
	private MediaPlayer media_player;
	private CountDownTimer countDownTimer;
	/**
	 * 1 while the countdown runs; onFinish sets it to 0, and settingAwal checks it before showing
	 * another question.
	 */
	private int statuswaktu = 1;


	/**
	 * Stays null until onBackPressed creates it, so showInterstitial is only reached through that
	 * ad's load callback.
	 */
	InterstitialAd mInterstitialAd;

	/**
	 * Question texts, which may hold HTML such as u and br tags; the tab padding around each entry
	 * is removed by trim before display. All five arrays must keep the same order and hold 50
	 * entries each, to match the 51 cutoff in settingAwal.
	 */
	String[] SOAL = {
			"\tThere \u2026\u2026.. a pen on the desk\t",
			"\tTina \u2026\u2026. At home yesterday\t",
			"\tMenolong\t",
			"\tMeminjam\t",
			"\tMembersihkan\t",
			"\tDoes he go to school every day ? \t",
			"\tSoni ....... drink coffee but he drinks tea\t",
			"\tJohn ....... a book now\t",
			"\tThe bunny \u2026\u2026. The apple\t",
			"\tThe phone ....... now\t",
			"\tYou \u2026\u2026. Carried a box\t",
			"\tI \u2026\u2026. Chocolate\t",
			"\tWe \u2026\u2026. For motorway for more than an hour\t",
			"\tMary \u2026\u2026 in England since 2007\t",
			"\tSanji wasn\u2019t hungry, so he \u2026\u2026 anything\t",
			"\tI was very thirsty. I \u2026\u2026. The water very quickly\t",
			"\tWe \u2026\u2026. Tennis when John hurt his ankle\t",
			"\tWhat \u2026\u2026. Whe I called\t",
			"\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",
			"\t\u2026\u2026 Angie before he went to see her in London?\t",
			"\tI \u2026\u2026. all day, so I didn\u2019t want to go out.\t",
			"\tHow long \u2026\u2026. English before she went to London.\t",
			"\tLook at the clouds! It \u2026\u2026 rain soon\t",
			"\tWhere are you doing? I \u2026\u2026 visit a customer\t",
			"\tHe \u2026\u2026 to music\t",
			"\tTomorrow at nine I \u2026\u2026.. a test\t",
			"\tWe \u2026\u2026. Before we come, so we\u2019ll be hungry\t",
			"\tThey will have written their essay by \u2026\u2026..\t",
			"\tKata kerja yang digunakan pada future perfect continuous tense?\t",
			"\tBy 2005 will \u2026\u2026. In London for 14 years\t",
			"\tBy the midnight, you \u2026.. been dancing for 4 hours\t",
			"\tBy the midnight we \u2026\u2026. This computer game for 48 hours\t",
			"\tShe promised she \u2026\u2026 me a new book\t",
			"\tI would to go to market \u2026\u2026 but it was rain\t",
			"\tRanda \u2026.. not be making the project yesterday\t",
			"\tMy brother would \u2026.. TV at 8 o\u2019clock last night\t",
			"\tWe \u2026.. arrived on time if we walked faster\t",
			"\tMy father \u2026\u2026.. very upset if he had saw me out of class\t",
			"\tIf the car had not crashed, I would \u2026. missed my flight\t",
			"\tThey would have \u2026\u2026. His homework for a week on Friday\t",
			"\tThey would \u2026\u2026. English grammar for two years by the end of last month\t",
			"\tShe \u2026\u2026 been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
			"\tI \u2026.. have been listening to music for 15 minutes\t",
			"\tThey would \u2026.. been working as a software programmer since 2014\t",
			"\tShe would have been \u2026..  TV for about two hours by 9 o\u2019clock\t",
			"\tTenses yang digunakan untuk menyatakan suatu aksi yang terjadi dimasa lampau dan masih berpengaruh sampai sekarang.\t",
			"\tTenses yang digunakan untuk menyatakan suatu peristiwa yang dimulai pada masa lampau dan masih berlanjut sampai sekarang.\t",
			"\tTenses yang digunakan untuk menyatakan suatu peristiwa yang akan sedang berlansung dimasa yang akan datang.\t",
			"\tI <u>have stayed</u> here for 5 years\t",
			"\tThey <u>are going to</u> come<br>\t"

	};

	/**
	 * Option A text for each question, at the same index as its question in SOAL.
	 */
	String[] PILIHANA = {
			"\tAm\t",
			"\tIs\t",
			"\tHelp\t",
			"\tAchieve\t",
			"\tDance\t",
			"\tYes, he is\t",
			"\tDo not\t",
			"\tAm read\t",
			"\tAre hold\t",
			"\tAm not ringing\t",
			"\tHas\t",
			"\tHas eat\t",
			"\tHas looking\t",
			"\tHas live\t",
			"\tDid not eat\t",
			"\tDid drink\t",
			"\tWas playing\t",
			"\tYou doing\t",
			"\tHad made\t",
			"\tHad phoned he\t",
			"\tHad been working\t",
			"\tHad she been learning\t",
			"\tWill\t",
			"\tWill\t",
			"\tWill be listen\t",
			"\tWill be writing\t",
			"\tWill eaten not\t",
			"\tYesterday\t",
			"\tVerb III\t",
			"\thave been living\t",
			"\tWill have \t",
			"\tAre playing\t",
			"\tWould give\t",
			"\tYesterday\t",
			"\tWill be\t",
			"\tBeen watch\t",
			"\tHave\t",
			"\tWould have\t",
			"\tHave not\t",
			"\tDoing\t",
			"\tHad been learning\t",
			"\tWill\t",
			"\tWill\t",
			"\tHas\t",
			"\tTo watch\t",
			"\tSimple present\t",
			"\tSimple present\t",
			"\tSimple future\t",
			"\tSimple present\t",
			"\tSimple past\t"

	};

	/**
	 * Option B text, indexed like SOAL.
	 */
	String[] PILIHANB = {
			"\tIs\t",
			"\tAre\t",
			"\tHum\t",
			"\tAdd\t",
			"\tConfess\t",
			"\tYes, he does\t",
			"\tIs not\t",
			"\tIs reading\t",
			"\tAm holding\t",
			"\tAre not ringing\t",
			"\tHave\t",
			"\tHas eat\t",
			"\tHave looking\t",
			"\tHas been live\t",
			"\tDoes not eat\t",
			"\tDrank\t",
			"\tWas played\t",
			"\tWas you doing\t",
			"\tHad make\t",
			"\tHad he phoned\t",
			"\tHad working been\t",
			"\tHad been she learning\t",
			"\tIs going to\t",
			"\tAm going to\t",
			"\tWill be listening\t",
			"\tWriting will be\t",
			"\tWill not have eaten\t",
			"\tTomorrow\t",
			"\tVerb I + ing\t",
			"\tliving\t",
			"\twill\t",
			"\tWill have been playing\t",
			"\tWill give\t",
			"\tTomorrow\t",
			"\tWill been\t",
			"\tBe watch\t",
			"\tHad\t",
			"\tWill have\t",
			"\tHad\t",
			"\tBeen doing\t",
			"\tHave been learning\t",
			"\tHave\t",
			"\tWould\t",
			"\tHad\t",
			"\tWatched\t",
			"\tPresent continuous\t",
			"\tPresent continuous\t",
			"\tFuture continuous\t",
			"\tPresent continuous\t",
			"\tSimple present\t"

	};

	/**
	 * Option C text, indexed like SOAL.
	 */
	String[] PILIHANC = {
			"\tAre\t",
			"\tWas\t",
			"\tHurry\t",
			"\tBorrow\t",
			"\tClean\t",
			"\tNo, he is not\t",
			"\tAre not\t",
			"\tAre reading\t",
			"\tIs holding\t",
			"\tIs not ringing\t",
			"\tIs\t",
			"\tHave eaten\t",
			"\tHas been looking\t",
			"\tHas been living\t",
			"\tDid eat\t",
			"\tIs\t",
			"\tWere playing\t",
			"\tWere you doing\t",
			"\tAm\t",
			"\tAre\t",
			"\tBeen had working\t",
			"\tHad she learning been\t",
			"\tAre\t",
			"\tIs\t",
			"\tare\t",
			"\tWill\t",
			"\tIs\t",
			"\tLast year\t",
			"\tVerb II + Ing\t",
			"\thave\t",
			"\tare \t",
			"\thave be play\t",
			"\tgive\t",
			"\tnext week\t",
			"\tWould\t",
			"\tWatching\t",
			"\tWould have\t",
			"\tWould have been\t",
			"\tHad not\t",
			"\tBeen done\t",
			"\tBeen learning\t",
			"\tWill have\t",
			"\tAm\t",
			"\tAre\t",
			"\tBe watching\t",
			"\tPresent perfect\t",
			"\tPresent perfect\t",
			"\tFuture perfect\t",
			"\tPresent perfect\t",
			"\tPresent perfect\t"

	};

	/**
	 * Option D text, indexed like SOAL.
	 */
	String[] PILIHAND = {
			"\tWas\t",
			"\tWere\t",
			"\tIdentify\t",
			"\tBuy\t",
			"\tConcern\t",
			"\tNo, he does\t",
			"\tDoes not\t",
			"\tReads\t",
			"\tHold\t",
			"\tDoes not ringing\t",
			"\tAre\t",
			"\tHave eat\t",
			"\tHave been looking\t",
			"\tHave been living\t",
			"\tDoes eat\t",
			"\tAre\t",
			"\tWere play\t",
			"\tWere you do\t",
			"\tAre\t",
			"\tAm\t",
			"\tWorking\t",
			"\tlearning \t",
			"\tAm\t",
			"\tAre\t",
			"\tam\t",
			"\tWriting\t",
			"\tAm\t",
			"\tLast week\t",
			"\tVerb III + Ing\t",
			"\tbeen\t",
			"\tIs\t",
			"\tis \t",
			"\tis giving\t",
			"\tnext month\t",
			"\tWould be\t",
			"\tBe watching\t",
			"\tWould\t",
			"\tWill have been\t",
			"\tNot have\t",
			"\tDo\t",
			"\tLearning\t",
			"\tWould have\t",
			"\tWould be\t",
			"\tHave\t",
			"\tWatching\t",
			"\tPresent perfect continuous\t",
			"\tPresent perfect continuous\t",
			"\tFuture perfect continuous\t",
			"\tPresent perfect continuous\t",
			"\tSimple future\t"

	};

	/**
	 * Correct letter per question. After trim each entry must be exactly A, B, C or D: any other
	 * value matches no switch case, so no sound plays, settingAwal is never called again and the
	 * quiz stays stuck on that question.
	 */
	String[] JAWABAN = {
			"\tB\t",
			"\tC\t",
			"\tA\t",
			"\tC\t",
			"\tC\t",
			"\tB\t",
			"\tD\t",
			"\tB\t",
			"\tC\t",
			"\tC\t",
			"\tB\t",
			"\tC\t",
			"\tD\t",
			"\tC\t",
			"\tA\t",
			"\tB\t",
			"\tC\t",
			"\tC\t",
			"\tA\t",
			"\tB\t",
			"\tA\t",
			"\tA\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			"\tA\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			"\tA\t",
			"\tA\t",
			"\tB\t",
			"\tA\t",
			"\tA\t",
			"\tC\t",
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
			"\tC\t",
			"\tD\t",
			"\tB\t",
			"\tC\t",
			"\tD\t"

	};

	/**
	 * Points added to totalpoin for each correct answer.
	 */
	private int poinbenar = 1;
	/**
	 * Running score, shown in the poin label and sent to the result activity.
	 */
	private int totalpoin = 0;

	/**
	 * Views must be bound before settingAwal runs, because it writes to all of them right away.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latihan_satu);
		//Soal
		soal = this.findViewById(R.id.soal); //pertanyaan
		timer = this.findViewById(R.id.timer);

		//Pilihan
		pilihanA = this.findViewById(R.id.pilihanA);
		pilihanB = this.findViewById(R.id.pilihanB);
		pilihanC = this.findViewById(R.id.pilihanC);
		pilihanD = this.findViewById(R.id.pilihanD);
		poin = this.findViewById(R.id.poin); //poin
		nomor = this.findViewById(R.id.nomor); //nomor

		// Sementara 15 Menit
		countDownTimer = new CountDownTimer(900000, 1000) {

			// The countdown starts at 900000 ms (15 minutes) and ticks every 1000 ms. Each tick
			// rewrites the timer label.
			@Override
			public void onTick(long millisUntilFinished) {
				// Splits the remaining time into hours, minutes and seconds by removing the larger
				// units. For example, 754000 ms gives 0 hours, 12 minutes and 754 - 720 = 34
				// seconds, shown as "00:12:34"; the first tick shows about "00:15:00".
				timer.setText(""+String.format(FORMAT,
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
			}

			// Only sets a flag; the quiz ends at the next settingAwal call, which happens after
			// the next answer's sound finishes, so an unanswered question keeps the screen open
			// past zero.
			@Override
			public void onFinish() {
				statuswaktu = 0;
			}
		}.start();

		// First call: jumlahSoal goes from 0 to 1 and question index 0 is shown.
		settingAwal();

		// Option A handler; the B, C and D handlers below follow the same steps. A correct click
		// earns poinbenar, turns this button green and plays the right-answer sound. A wrong click
		// turns this button red and the correct one green, then plays the fail sound.
		pilihanA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Ignores clicks after the first, until settingAwal resets the flag for the next
				// question.
				if(status_button==0){
					status_button = 1;
					// Advanced now rather than in settingAwal, because the sound's completion
					// callback calls settingAwal, which reads this index to show the next
					// question.
					posisikursor++;
					// jawaban is trimmed, so a case such as "A" matches the tab-padded entry for
					// that letter in JAWABAN.
					switch (jawaban) {
						case "A":
							benar++;
							// Benar Sound
							sound_benar(Latihan29Activity.this);
							pilihanA.setBackgroundResource(R.drawable.rounded_benar);
							totalpoin = totalpoin + poinbenar;
							break;
						case "B":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanA.setBackgroundResource(R.drawable.rounded_salah);
							pilihanB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanA.setBackgroundResource(R.drawable.rounded_salah);
							pilihanC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanA.setBackgroundResource(R.drawable.rounded_salah);
							pilihanD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});

		// Same flow as option A, with B as the clicked button.
		pilihanB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(status_button==0){
					status_button = 1;
					posisikursor++;
					switch (jawaban) {
						case "A":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanB.setBackgroundResource(R.drawable.rounded_salah);
							pilihanA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							benar++;
							// Benar Sound
							sound_benar(Latihan29Activity.this);
							pilihanB.setBackgroundResource(R.drawable.rounded_benar);
							totalpoin = totalpoin + poinbenar;
							break;
						case "C":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanB.setBackgroundResource(R.drawable.rounded_salah);
							pilihanC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanB.setBackgroundResource(R.drawable.rounded_salah);
							pilihanD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});

		// Same flow as option A, with C as the clicked button.
		pilihanC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(status_button==0){
					status_button = 1;
					posisikursor++;
					switch (jawaban) {
						case "A":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanC.setBackgroundResource(R.drawable.rounded_salah);
							pilihanA.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanC.setBackgroundResource(R.drawable.rounded_salah);
							pilihanB.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							benar++;
							// Benar Sound
							sound_benar(Latihan29Activity.this);
							pilihanC.setBackgroundResource(R.drawable.rounded_benar);
							totalpoin = totalpoin + poinbenar;
							break;
						case "D":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanC.setBackgroundResource(R.drawable.rounded_salah);
							pilihanD.setBackgroundResource(R.drawable.rounded_benar);
							break;
					}
				}
			}
		});

		// Same flow as option A, with D as the clicked button.
		pilihanD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(status_button==0){
					status_button = 1;
					posisikursor++;
					switch (jawaban) {
						case "A":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanA.setBackgroundResource(R.drawable.rounded_benar);
							pilihanD.setBackgroundResource(R.drawable.rounded_salah);
							break;
						case "B":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanB.setBackgroundResource(R.drawable.rounded_benar);
							pilihanD.setBackgroundResource(R.drawable.rounded_salah);
							break;
						case "C":
							Salah++;
							//Salah Sound
							sound_salah(Latihan29Activity.this);
							pilihanD.setBackgroundResource(R.drawable.rounded_salah);
							pilihanC.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							benar++;
							// Benar Sound
							sound_benar(Latihan29Activity.this);
							pilihanD.setBackgroundResource(R.drawable.rounded_benar);
							totalpoin = totalpoin + poinbenar;
							break;
					}
				}
			}
		});
	}

	//Function setting awal soal
	public  void settingAwal(){
		// Called once from onCreate and then from each sound's completion. For example, after the
		// 50th answer posisikursor is 50 and jumlahSoal becomes 51, so the result branch runs; the
		// last question shown used index 49.
		jumlahSoal++;
		// Reopens answering for the question loaded below.
		status_button = 0;
		nomor.setText("No. "+ jumlahSoal);
		// The score label is refreshed only here, so a point earned by a click appears when the
		// next question loads.
		poin.setText(String.valueOf(totalpoin));
		// Time is checked only when moving to the next question; the countdown callbacks never
		// leave the screen themselves.
		if (statuswaktu==1) {
			if (jumlahSoal < 51) {
				// fromHtml renders the tags in the text; trim removes the surrounding tabs first.
				soal.setText(Html.fromHtml(SOAL[posisikursor].trim())); //tampil soal
				pilihanA.setText(Html.fromHtml("A. " + PILIHANA[posisikursor].trim()));
				pilihanB.setText(Html.fromHtml("B. " + PILIHANB[posisikursor].trim()));
				pilihanC.setText(Html.fromHtml("C. " + PILIHANC[posisikursor].trim()));
				pilihanD.setText(Html.fromHtml("D. " + PILIHAND[posisikursor].trim()));
				jawaban = JAWABAN[posisikursor].trim();
				// Resets the red and green marks left by the previous answer to the neutral style.
				pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
				pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
				pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
				pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
			} else {
				// All questions answered: the score goes to the result screen, and this activity
				// finishes so back does not return to the finished quiz.
				Intent intent = new Intent(this, HasilExercise29Activity.class);
				intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
				startActivity(intent);
				finish(); //finish this activity
			}
		}
		else{
			// Time ran out: shows a notice, then sends the score to the result screen in the same
			// way.
			Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, HasilExercise29Activity.class);
			intent.putExtra(MESSAGE_KEY, String.valueOf(totalpoin));
			startActivity(intent);
			finish(); //finish this activity
		}
		// Runs on every path, including after finish() has been called.
		pilihanA.setEnabled(true);
		pilihanB.setEnabled(true);
		pilihanC.setEnabled(true);
		pilihanD.setEnabled(true);
	}

	//benar sound
	public void sound_benar(Activity activity) {
		// Plays the right-answer sound at one tenth volume. When it completes, the player is
		// released and the quiz moves on. Together with sound_salah, this callback is the only
		// thing that advances the quiz after a click.
		media_player = MediaPlayer.create(getBaseContext(), R.raw.benar);
		media_player.start();
		media_player.setVolume(0.1f, 0.1f);

		// The next question appears only after the sound ends, which gives the user time to see
		// the coloured buttons.
		media_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				media_player.release();
				media_player = null;
				settingAwal();
			}
		});
	}

	//salah sound
	public void sound_salah(Activity activity) {
		// Plays the fail sound at one tenth volume, then releases the player and calls settingAwal
		// when it completes, just as sound_benar does.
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

	//Function show interstitial
	private void showInterstitial() {
		// Shows the ad only once it has loaded; it is reached only from the listener set in
		// onBackPressed.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Runs the default back handling first, then builds and loads an interstitial ad whose
		// listener shows it once loading finishes; finish() is called at the end, without waiting
		// for the ad.
		super.onBackPressed();
		//========= Interstisial Ads ======== //

		// Create an ad.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.intersial_ads));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		mInterstitialAd.loadAd(adRequest);

		// Set the AdListener.
		mInterstitialAd.setAdListener(new AdListener() {
			// Loading runs asynchronously, so the ad is shown from this callback rather than
			// straight after loadAd.
			@Override
			public void onAdLoaded() {
				showInterstitial();
			}

		});
		//========= Interstisial Ads ======== //
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so no more ticks or finish calls reach this closed screen.
		countDownTimer.cancel();
		// Releases a sound that is still playing when the screen closes; the completion callback
		// does the same on the normal path, so the null check avoids releasing twice.
		if (media_player != null) {
			media_player.release();
			media_player = null;
		}
	}
}
