/*
 * Runs a tapping game on one full-screen activity: a chain of one-shot 850 ms timers makes
 * changePlace and changePlace2 call each other, and each call moves drawable b4 onto one of three
 * buttons and replays the matching animation. onClick handles every tap. It lowers the count of
 * taps left, starts a 20 or 30 second countdown on the first tap of a level, and scores a hit when
 * the tapped button shows the same drawable as the target button. It also saves a beaten high
 * score to shared preferences. Score thresholds open showNextLevelDialog, and a miss or an expired
 * countdown opens showCustomDialog. The text of the timer label doubles as game state that these
 * methods read and write.
 */
package com.cyderel.spankmee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity implements View.OnClickListener{	
	
	SharedPreferences sharedPrefMainActivity;
	/**
	 * b1, b2 and b3 only show the animation; b4, b5 and b6 are the buttons a hit is scored on.
	 */
	Button b1,b2,b3,b4,b5,b6,target;
	/**
	 * Index from 0 to 2 of the button the next move puts the target on; it starts at 0, so the
	 * first move puts the target on b4.
	 */
	int place; 
	/**
	 * Score of the current run. Only the again button resets it, and onClick reads it before the
	 * switch to pick the countdown length.
	 */
	int counter=0;
	/**
	 * Serves as both the preferences file name and the high score key; the best score is stored as
	 * a decimal string and parsed with Integer.parseInt for each comparison.
	 */
	String HIGHSCOREMainActivity = "high score MainActivity";
	TextView gamescore,highscore,tvtimer,levels,timesleft;
	MediaPlayer btntah,btnscream;
	Vibrator vibe;
	/**
	 * The countdown of the current level; it is null until the first tap starts one, and each
	 * cancel here acts on the last one started.
	 */
	CountDownTimer timer;
	RelativeLayout gameoverback,nextbackground;
	/**
	 * All three hold the same animation resource, and changePlace casts the backgrounds of b1 to
	 * b3 to AnimationDrawable, which relies on this.
	 */
	Integer background1  =  R.anim.butt;
	Integer background2  = R.anim.butt;
	Integer background3  = R.anim.butt;
	AdView adView;
	private InterstitialAd interstitial;
	/**
	 * Holds the latest scheduled move, and each changePlace or changePlace2 call replaces it, so
	 * onDestroy cancels the step that is pending.
	 */
	CountDownTimer cd;
	// Frees each sound player once its sound has played.
	MediaPlayer.OnCompletionListener release = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};

	
	/**
	 * The move cycle starts before the buttons are looked up. This works because its first step
	 * fires 850 ms later on the main thread, after onCreate has returned.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                      WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		
		 interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // Place full ad id here
		    adView = (AdView) this.findViewById(R.id.adView1);
		    // One request object is shared by the banner and the interstitial.
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		 
		     interstitial.loadAd(adRequest);
		     // Shows the full-screen ad as soon as it has loaded, through displayInterstitial.
		     interstitial.setAdListener(new AdListener(){
		    	 public void onAdLoaded(){
		    		 displayInterstitial();
		    	 }
		     });
		   
		
		// This button is not added to the layout here; its b4 background is only the reference
		// that a tapped button's background is compared with.
		target = new Button(this);
		target.setBackgroundResource(R.drawable.b4);
		levels =(TextView) findViewById(R.id.textView6);
		timesleft = (TextView) findViewById(R.id.textView7);

		// Used as an 850 ms one-shot delay. The interval is longer than the duration, so no tick
		// arrives before onFinish. This starts the changePlace/changePlace2 cycle, which runs until
		// onDestroy cancels the timer held in cd.
		cd = new CountDownTimer(850, 1000) {
		    public void onTick(long millisUntilFinished) {
		     
		    }

		    public void onFinish() {
		    	changePlace();
		    }
		 }.start();
		
		sharedPrefMainActivity = getSharedPreferences(HIGHSCOREMainActivity,Context.MODE_PRIVATE);
		
		gamescore = (TextView) findViewById(R.id.textView2);	
		highscore = (TextView) findViewById(R.id.textView3);
		// The labels start at 0, matching counter, and at the stored best, or "0" when nothing has
		// been saved yet.
		gamescore.setText(String.valueOf(counter));
		highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));
		highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));
		vibe  = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        tvtimer = (TextView) findViewById(R.id.textView4);
		// load buttons
        b1 = (Button) findViewById(R.id.button1);
        b1.setOnClickListener(this);
        b2 = (Button) findViewById(R.id.button2);
        b2.setOnClickListener(this);
        b3 = (Button) findViewById(R.id.button3);
        b3.setOnClickListener(this);
        b4 = (Button) findViewById(R.id.button4);
        b4.setOnClickListener(this);
        b5 = (Button) findViewById(R.id.button5);
        b5.setOnClickListener(this);
        b6 = (Button) findViewById(R.id.button6);
        b6.setOnClickListener(this);
        
        // b4 starts with the target drawable, which matches place 0, the position the first
        // changePlace call uses.
        b1.setBackgroundResource(background1);
        b2.setBackgroundResource(background2);
        b3.setBackgroundResource(background3);
        b4.setBackgroundResource(R.drawable.b4);
        b5.setBackgroundResource(R.drawable.b5);
        b6.setBackgroundResource(R.drawable.b6); 

	}

	@Override
	protected void onDestroy() {
		// A closed screen stops moving its targets and counting down, so no dialog opens over it.
		cd.cancel();
		// timer is set by the first slap.
		if (timer != null) timer.cancel();
		super.onDestroy();
	}

	/**
	 * Handles taps on all six buttons. b1, b2 and b3 reach only the shared steps (sound, tap
	 * count, vibration, timer start and level check), because the switch has no case for them.
	 */
	@Override
	public void onClick(View v) {
		// tah sound effect
		btntah =MediaPlayer.create(this, R.raw.tah);
		btntah.setOnCompletionListener(release);
		btntah.start();
		
		//substract 1 from times left
		int times= Integer.parseInt(timesleft.getText().toString());
		times--;
		
		timesleft.setText(String.valueOf(times));
		
		vibe.vibrate(100);
		
		// A 20 second countdown that ticks every 10 ms; it is built on every tap but started only
		// by the test below.
		final CountDownTimer tick = new CountDownTimer(20000,10){
			public void onTick(long millisUntilFinished){
			// Shows seconds within the minute and hundredths. For 12345 ms left, the seconds are
			// 12 - 0 = 12, and the remainder 12345 - 12000 = 345 becomes 34, so the label reads
			// "12:34".
			String text = String.format("%02d:%02d",TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
					TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
					(TimeUnit.MILLISECONDS.toMillis(millisUntilFinished) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
							- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))))/10
							);
			tvtimer.setText(text);
			
			} 
			// Writing "Times Up" before the dialog opens makes showCustomDialog pick the time-out
			// text, and later taps take the Times Up branches.
			public void onFinish(){
				tvtimer.setText("Times Up");
				showCustomDialog();
				
			}
		};
		
		// Label length tells the state: a running clock has 5 characters, "Times Up" has 8, "Ops!"
		// has 4 and the prompt set on a level change or restart has 22. So only an empty label or
		// the prompt starts a clock, and with a score of 90 or less it is this 20 second one.
		if (tvtimer.length()==0 || (tvtimer.length() > 10 && counter <=90)){//on first slap	
			tvtimer.setTextColor(Color.RED);
        	timer =tick.start();	
			
			
		}else if (tvtimer.length() !=0){//continue after slap 1 with new added seconds
			
			// With the prompt shown and counter above 90, the first test fails and the tap lands
			// here. For example, level 7 opens at counter 90 and still gets 20 seconds, while
			// level 8 opens at 112 and gets this 30000 ms clock.
			final CountDownTimer longTick = new CountDownTimer(30000,10){
				public void onTick(long millisUntilFinished){
				String text = String.format("%02d:%02d",TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
						(TimeUnit.MILLISECONDS.toMillis(millisUntilFinished) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
								- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))))/10
								);
				tvtimer.setText(text);
				
				} 
				public void onFinish(){
					tvtimer.setText("Times Up");
					showCustomDialog();
					
				}
			};
        	
        	if(tvtimer.length() ==0 || (tvtimer.length() > 10 && counter>90)){
        	tvtimer.setTextColor(Color.RED);
	       	timer =longTick.start();	
        	}
			
		}
  
	
		switch (v.getId()) {
		case R.id.button4: {
			// A button is hit when its background has the same constant state as that of target,
			// which is drawable b4. A hit needs that match and a timer not yet at "Times Up".
			if (b4.getBackground().getConstantState()
					.equals(target.getBackground().getConstantState()) && !tvtimer.getText().equals("Times Up")){
				
				// A hit raises the score and compares it with the stored best as integers; the
				// best is written only when it is beaten, and commit saves it synchronously.
				counter++;
				gamescore.setText(String.valueOf(counter));
				SharedPreferences.Editor editor = sharedPrefMainActivity.edit();
				if (Integer.parseInt(gamescore.getText().toString()) > Integer.parseInt((sharedPrefMainActivity.getString(HIGHSCOREMainActivity, "0")))){
					editor.putString(HIGHSCOREMainActivity, gamescore.getText().toString());
					editor.commit();
					highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));
				
			}
			highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));
			btnscream =MediaPlayer.create(this, R.raw.scream);
			btnscream.setOnCompletionListener(release);
			btnscream.start();

		} else if (tvtimer.getText().equals("Times Up")){showCustomDialog();
		
		} else 
			if (!b4.getBackground().getConstantState()
				.equals(target.getBackground().getConstantState())){
				// A tap on a button without the target ends the run: the scream plays, the
				// game-over dialog opens, and the clock stops with "Ops!" shown, which also blocks
				// the level check below.
				btnscream =MediaPlayer.create(this, R.raw.scream);
				btnscream.setOnCompletionListener(release);
				btnscream.start();
				showCustomDialog();
				tvtimer.setText("Ops!");
				timer.cancel();
	
				
		}
			}
			break;
		
		// Same hit, time-out and miss handling as the b4 case, tested against the background of
		// b5.
		case R.id.button5: {
			if (b5.getBackground().getConstantState()
					.equals(target.getBackground().getConstantState()) && !tvtimer.getText().equals("Times Up")){
			
				counter++;
				gamescore.setText(String.valueOf(counter));
				SharedPreferences.Editor editor = sharedPrefMainActivity.edit();
				if (Integer.parseInt(gamescore.getText().toString()) > Integer.parseInt((sharedPrefMainActivity.getString(HIGHSCOREMainActivity, "0")))){
					editor.putString(HIGHSCOREMainActivity, gamescore.getText().toString());
					editor.commit();
					highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));

				}
				
			
			highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));
			btnscream =MediaPlayer.create(this, R.raw.scream);
			btnscream.setOnCompletionListener(release);
			btnscream.start();
			

		} else if (tvtimer.getText().equals("Times Up")){showCustomDialog();
		
		} else 
			if (!b5.getBackground().getConstantState()
				.equals(target.getBackground().getConstantState())){
				btnscream =MediaPlayer.create(this, R.raw.scream);
				btnscream.setOnCompletionListener(release);
				btnscream.start();
				showCustomDialog();
				tvtimer.setText("Ops!");
				timer.cancel();
				
		}
			}
			break;

		// Same handling again, tested against the background of b6.
		case R.id.button6: {
			if (b6.getBackground().getConstantState()
					.equals(target.getBackground().getConstantState()) && !tvtimer.getText().equals("Times Up")){
				
				
				counter++;
				gamescore.setText(String.valueOf(counter));
				SharedPreferences.Editor editor = sharedPrefMainActivity.edit();
				if (Integer.parseInt(gamescore.getText().toString()) > Integer.parseInt((sharedPrefMainActivity.getString(HIGHSCOREMainActivity, "0")))){
					editor.putString(HIGHSCOREMainActivity, gamescore.getText().toString());
					editor.commit();
					highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));

				}
				
				
			
			highscore.setText(sharedPrefMainActivity.getString(HIGHSCOREMainActivity,"0"));
				btnscream =MediaPlayer.create(this, R.raw.scream);
				btnscream.setOnCompletionListener(release);
				btnscream.start();
			
		} else if (tvtimer.getText().equals("Times Up")){
		showCustomDialog();
		
		} else if (!b6.getBackground().getConstantState()
				.equals(target.getBackground().getConstantState())){
				btnscream =MediaPlayer.create(this, R.raw.scream);
				btnscream.setOnCompletionListener(release);
				btnscream.start();
				showCustomDialog();
				tvtimer.setText("Ops!");
				
				timer.cancel();
				
				
		}
			}
			break;

		default:
			break;
			
		}// end of view.getId
		
		// Thresholds are cumulative: each level needs the number of taps put in timesleft, so the
		// score must reach 10, then 10 + 12 = 22, then 22 + 14 = 36, and so on up to 220 + 32 =
		// 252. The check runs on every tap and is skipped once the run ended with "Times Up" or
		// "Ops!".
		if (gamescore.getText().toString().equalsIgnoreCase("10") && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 	tvtimer.setTextColor(Color.WHITE);
			    tvtimer.setTextSize(20);
			levels.setText("2");
		timesleft.setText("12");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("22")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			tvtimer.setTextSize(20);
			levels.setText("3");
			timesleft.setText("14");
			
		} else if (gamescore.getText().toString().equalsIgnoreCase("36")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("4");
				timesleft.setText("16");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("52")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("5");
				timesleft.setText("18");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("70")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("6");
				timesleft.setText("20");
		
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("90")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("7");
				timesleft.setText("22");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("112")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("8");
				timesleft.setText("24");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("136")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("9");
				timesleft.setText("26");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("162")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("10");
				timesleft.setText("28");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("190")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("11");
				timesleft.setText("30");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("220")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 levels.setText("12");
				timesleft.setText("32");
			
		}else if (gamescore.getText().toString().equalsIgnoreCase("252")  && !tvtimer.getText().equals("Times Up") && !tvtimer.getText().equals("Ops!")){
			 showNextLevelDialog();
			 //delete the times up and cancel timer
			 timer.cancel();
				tvtimer.setText("Slap the shaking butt!");
			 tvtimer.setTextColor(Color.WHITE);
			 tvtimer.setTextSize(20);
			 // No threshold follows 252. In survival mode the tap count is set to 100 and hidden,
			 // and the score keeps rising until a miss or a time-out.
			 levels.setText("SURVIVAL MODE");
				timesleft.setText("100");
			timesleft.setVisibility(View.INVISIBLE);
			
		}
		
	
		
	}


//custom dialogs
	protected void showCustomDialog() {
		// Builds the game-over dialog. It cannot be dismissed with back, so the player must choose
		// either to leave or to play again.
		final Dialog dialog = new Dialog(MainActivity.this,R.style.Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.customdailog);
		
		gameoverback = (RelativeLayout) dialog.findViewById(R.id.gameoverback);
		gameoverback.setBackgroundColor(Color.BLACK);
	
		
		// counter still holds the final score here, because only the again button resets it.
		TextView score1= (TextView) dialog.findViewById(R.id.textView4);
		score1.setText(""+ counter);
	
		TextView tv = ((TextView) dialog.findViewById(R.id.textView3));
		TextView disc = ((TextView) dialog.findViewById(R.id.textView1));
		// The message depends on the timer label: "Times Up" from an expired clock gives the
		// time-out text, and any other label, such as "Ops!" after a miss, gives the miss text.
		if (tvtimer.getText().equals("Times Up")){
			disc.setText("Times over, try to be faster next time");
		}else{
			disc.setText("You miss right butt, Try again");
		}
	
		tv.setText("You made it to: "+counter+ " try again for higher score!");
		
		Button cancel = ((Button) dialog.findViewById(R.id.button1));
		Button again = ((Button) dialog.findViewById(R.id.button2));
		
		// if decline button is clicked, close the custom dialog
		cancel.setOnClickListener(new View.OnClickListener() {
			// Leaving finishes the activity, and onDestroy then cancels both the move cycle and
			// the countdown.
			@Override
			public void onClick(View v) {
				// Close dialog
				finish();
				dialog.dismiss();
			}
		});
		
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restarts at level 1 with 10 taps left and keeps the saved high score. The prompt
				// text and a counter of 0 make the next tap start a new 20 second clock.
				counter=0;
				gamescore.setText("0");
				tvtimer.setText("Slap the shaking butt!");
				tvtimer.setTextColor(Color.WHITE);
				tvtimer.setTextSize(20);
				timer.cancel();
				levels.setText("1");
				timesleft.setText("10");
				dialog.dismiss();
			}
		});

		
		dialog.show();
	}
	//level dialogs
	protected void showNextLevelDialog() {
		// Builds the level-up dialog, which cannot be cancelled; its title and text are chosen
		// from the score label that onClick has just matched against the same thresholds.
		final Dialog dialog = new Dialog(MainActivity.this,R.style.Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.nextleveldialog);
		TextView tv = ((TextView) dialog.findViewById(R.id.textView3));
		TextView title = ((TextView) dialog.findViewById(R.id.textView2));
		// The checks are separate ifs, but the score label can equal only one threshold, so only
		// one text is set.
		if (gamescore.getText().toString().equalsIgnoreCase("10")){
			tv.setText("You have completed the 1st level.\n Now you have to Slap the butt 12 times!\n Press next to continue.");
			title.setText("Level 1 completed");
		}
		if (gamescore.getText().toString().equalsIgnoreCase("22")){
			tv.setText("You have completed the 2nd level.\n Now you have to Slap the butt 14 times!\n Press next to continue.");
		title.setText("Level 2 completed");
		} 
		if (gamescore.getText().toString().equalsIgnoreCase("36")){
			tv.setText("You have completed the 3rd level.\n Now you have to Slap the butt 16 times!\n Press next to continue.");
		title.setText("Level 3 completed");
		}
		if (gamescore.getText().toString().equalsIgnoreCase("52")){
			tv.setText("You have completed the 4th level.\n Now you have to Slap the butt 18 times!\n Press next to continue.");
			 title.setText("Level 4 completed");
		}
		if (gamescore.getText().toString().equalsIgnoreCase("70")){
			tv.setText("You have completed the 5th level.\n Now you have to Slap the butt 20 times!\n Press next to continue.");
		 title.setText("Level 5 completed");
		} 
		if (gamescore.getText().toString().equalsIgnoreCase("90")){
			tv.setText("you have completed the 6th level.\n Now you have to Slap the butt 22 times!\n After that you will get 10 extra seconds press next to continue.");
		 title.setText("Level 6 completed");
		}
		if (gamescore.getText().toString().equalsIgnoreCase("112")){
			tv.setText("You have completed the 7th level.\n Now you have to Slap the butt 24 times!\n Press next to continue.");
			 title.setText("Level 7 completed");
		}
		if (gamescore.getText().toString().equalsIgnoreCase("136")){
			tv.setText("You have completed the 8th level.\n Now you have to Slap the butt 26 times!\n Press next to continue.");
		 title.setText("Level 8 completed");
		} 
		if (gamescore.getText().toString().equalsIgnoreCase("162")){
			tv.setText("You have completed the 9th level.\n Now you have to Slap the butt 28 times!\n Press next to continue.");
		title.setText("Level 9 completed");
		}
		if (gamescore.getText().toString().equalsIgnoreCase("190")){
			tv.setText("You have completed the 10th level.\n Now you have to Slap the butt 30 times!\n Press next to continue.");
			 title.setText("Level 10 completed");
		}
		if (gamescore.getText().toString().equalsIgnoreCase("220")){
			tv.setText("You have completed the 11th level.\n Now you have to Slap the butt 32 times!\n Press next to continue.");
		 title.setText("Level 11 completed");
		} 
		if (gamescore.getText().toString().equalsIgnoreCase("252")){
			tv.setText("you have reached the last level.\n Now you have entered the SURVIVAL MODE! try to raise your score as much as you can.\n press next to continue.");
		title.setText("Level 12 completed");
		}
			Button next  = (Button) dialog.findViewById(R.id.button2);
		
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				// onClick has already cancelled the countdown; the next tap on the prompt starts a
				// new one.
				timer.cancel();
				dialog.dismiss();

			}
		});
		
	
		dialog.show();
	}
	
/**
 * Moves the target image: place 0 puts drawable b4 on b4, 1 puts it on b5, and 2 puts it on b6. It
 * restarts the animation on b1, b2 or b3 to match. It then schedules changePlace2 after 850 ms,
 * and the two methods call each other for as long as the timers keep firing.
 */
public void changePlace(){
// Each cast relies on b1 to b3 still having the animation background set in onCreate, since these
// moves change only b4 to b6.
AnimationDrawable anim3 = (AnimationDrawable) b3.getBackground();
AnimationDrawable anim2 = (AnimationDrawable) b2.getBackground();
	  AnimationDrawable anim = (AnimationDrawable) b1.getBackground();

if (place==0){
	// Stopping first makes start replay the animation from its first frame; start on an animation
	// that is already running would do nothing.
	anim.stop();
	anim.start();
	// Place 0: b4 gets the target drawable, and b5 and b6 get the other two drawables.
	b5.setBackgroundResource(R.drawable.b6);
	b4.setBackgroundResource(R.drawable.b4); 
	b6.setBackgroundResource(R.drawable.b5);  
	
	// Storing the new timer in cd lets onDestroy cancel whichever step is pending.
	cd = new CountDownTimer(850, 1000) {
		public void onTick(long millisUntilFinished) {
			
		}
		
		public void onFinish() {
			changePlace2();
		}
	}.start();
}else if (place ==1){
	anim2.stop();
	anim2.start();
	// Place 1: the target drawable goes to b5.
	b5.setBackgroundResource(R.drawable.b4);
	b4.setBackgroundResource(R.drawable.b6);  
	b6.setBackgroundResource(R.drawable.b5);  
	cd = new CountDownTimer(850, 1000) {
		 public void onTick(long millisUntilFinished) {
		     
		    }

		    public void onFinish() {
		    	changePlace2();
		    }
		 }.start();
	
	
} else if (place ==2){
	anim3.stop();
	anim3.start();
	// Place 2: the target drawable goes to b6, and b4 and b5 both show drawable b5.
	b5.setBackgroundResource(R.drawable.b5);
	b4.setBackgroundResource(R.drawable.b5);
	b6.setBackgroundResource(R.drawable.b4);  
	cd = new CountDownTimer(850, 1000) {
		public void onTick(long millisUntilFinished) {
		     
		}

		public void onFinish() {
			changePlace2();
		}
	}.start();
	
}
// The next place is drawn after this move, from 0 to 2, and the same place can come up again.
// Every possible value matches a branch, so each call schedules another and the cycle does not
// stop by itself.
place   =  new Random().nextInt(3);    
}	

/**
 * Makes the same three placements as changePlace, but its timers call changePlace back, so the two
 * methods alternate every 850 ms.
 */
public void changePlace2(){
	AnimationDrawable anim3 = (AnimationDrawable) b3.getBackground();
	AnimationDrawable anim2 = (AnimationDrawable) b2.getBackground();
		  AnimationDrawable anim = (AnimationDrawable) b1.getBackground();

		if (place==0){
			anim.stop();
			anim.start();
			b5.setBackgroundResource(R.drawable.b6);
			b4.setBackgroundResource(R.drawable.b4); 
			b6.setBackgroundResource(R.drawable.b5);  
			cd = new CountDownTimer(850, 1000) {
				public void onTick(long millisUntilFinished) {
				     
				}

				public void onFinish() {
					changePlace();
				}
			}.start();
		}else if (place ==1){
			anim2.stop();
			anim2.start();
			b5.setBackgroundResource(R.drawable.b4);
			b4.setBackgroundResource(R.drawable.b6);  
			b6.setBackgroundResource(R.drawable.b5);  
			cd = new CountDownTimer(850, 1000) {
				public void onTick(long millisUntilFinished) {
				     
				}
				public void onFinish() {
					changePlace();
				}
			}.start();
			
			
		} else if (place ==2){
			anim3.stop();
			anim3.start();
			b5.setBackgroundResource(R.drawable.b5);
			b4.setBackgroundResource(R.drawable.b5);
			b6.setBackgroundResource(R.drawable.b4);  
			cd = new CountDownTimer(850, 1000) {
				public void onTick(long millisUntilFinished) {
				     
				}
				public void onFinish() {
					changePlace();
				}
			}.start();
			
		}
		// Same draw as in changePlace; it sets the place for the next call.
		place   =  new Random().nextInt(3); 
}

/**
 * Called from the ad listener once the interstitial has loaded; show runs only when isLoaded
 * reports that the ad is ready.
 */
public void displayInterstitial(){
	if (interstitial.isLoaded()){
		interstitial.show();
	}
}


}
