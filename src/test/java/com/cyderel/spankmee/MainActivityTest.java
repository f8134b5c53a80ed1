/*
 * Robolectric tests that play MainActivity through its own views. setUp registers the two sounds
 * with the shadow media player, stops frames from moving the clock, and builds a fresh, resumed
 * activity before each test. Tests then slap the button that shows the target image, miss it, or
 * advance the main looper's clock, and check texts, shake animations, media player states,
 * vibration and dialogs. target() finds which of the three slap buttons shows the target, and slap
 * and miss click relative to it, so they keep working wherever the target has moved.
 */
package com.cyderel.spankmee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String PROMPT = "Slap the shaking butt!";
	/**
	 * SLAPS[i] is taken to pair with BUTTS[i]: when SLAPS[i] shows the target, only BUTTS[i]
	 * should shake.
	 */
	static final int[] SLAPS = {R.id.button4, R.id.button5, R.id.button6};
	static final int[] BUTTS = {R.id.button1, R.id.button2, R.id.button3};

	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() {
		// Robolectric's media player plays a resource only once it is told what the resource holds.
		for (int sound : new int[] {R.raw.tah, R.raw.scream}) {
			// MediaInfo(100, 0) gives each sound a 100 ms length and no preparation delay, so a
			// sound finishes once 100 ms of clock have passed.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.cyderel.spankmee/" + sound),
					new MediaInfo(100, 0));
		}
		// The clock moves only when a test says so, not 15 ms with each frame drawn.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		// setup() takes the activity through create, start and resume, so its timers are already
		// posted when a test begins.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startsFullScreenWithScoreHighScoreLevelSlapsLeftAndPrompt() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("0", text(R.id.textView2));
		assertEquals("0", text(R.id.textView3));
		assertEquals("1", text(R.id.textView6));
		assertEquals("10", text(R.id.textView7));
		assertEquals(PROMPT, text(R.id.textView4));
	}

	@Test
	public void loadsTheBannerAndShowsTheInterstitialOnceItHasLoaded() {
		assertEquals(1, ((AdView) activity.findViewById(R.id.adView1)).getChildCount());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void every850msTheTargetMovesAndItsButtShakesAgain() {
		boolean moved = false;
		int last = -1;
		// Twelve rounds of 850 ms each: no butt may shake 1 ms before the tick, and only the
		// target's butt may shake right at it.
		for (int step = 0; step < 12; step++) {
			for (int butt : BUTTS) {
				// Stopping every animation first means that any shake seen later was started by
				// the next tick.
				shake(butt).stop();
			}
			wait(849);
			for (int butt : BUTTS) {
				assertFalse(shake(butt).isRunning());
			}
			wait(1);
			int target = target();
			for (int i = 0; i < 3; i++) {
				assertEquals(i == target, shake(BUTTS[i]).isRunning());
			}
			// The first round only records the target; moved turns true only if some later tick
			// changes it.
			moved |= last != -1 && last != target;
			last = target;
		}
		assertTrue(moved);
	}

	@Test
	public void aClosedScreenNoLongerMovesItsTargetsOrCountsDown() {
		slap();
		// activity keeps the closed screen; the controller now holds the new one.
		controller.recreate();
		for (int butt : BUTTS) {
			shake(butt).stop();
		}
		// 25 s is longer than the 20 s countdown, so a countdown still running would have opened a
		// dialog.
		wait(25000);
		for (int butt : BUTTS) {
			assertFalse(shake(butt).isRunning());
		}
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aSlapOnTheTargetScoresAndTheFirstStartsThe20sCountdown() {
		slap();
		assertEquals("1", text(R.id.textView2));
		assertEquals("9", text(R.id.textView7));
		assertEquals("20:00", text(R.id.textView4));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.btntah).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.btnscream).getState());
		assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// The sounds last 100 ms, so after 5 s both players have ended and the countdown reads
		// 15:00.
		wait(5000);
		assertEquals("15:00", text(R.id.textView4));
		// Each sound's player is freed once the sound has played.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.btntah).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.btnscream).getState());
		slap();
		assertEquals("2", text(R.id.textView2));
		assertEquals("8", text(R.id.textView7));
		assertEquals("15:00", text(R.id.textView4));
	}

	@Test
	public void aHigherScoreIsSavedAndShownAgainAtTheNextStart() {
		slap();
		slap();
		assertEquals("2", text(R.id.textView3));
		// A second activity is built from scratch; it can only show 2 if the high score outlived
		// the first instance.
		activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("2", text(R.id.textView3));
	}

	@Test
	public void aMissEndsTheRoundAndStopsTheCountdown() {
		slap();
		miss();
		assertEquals("Ops!", text(R.id.textView4));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You miss right butt, Try again", text(dialog, R.id.textView1));
		assertEquals("1", text(dialog, R.id.textView4));
		assertEquals("You made it to: 1 try again for higher score!", text(dialog, R.id.textView3));

		wait(25000);
		assertEquals("Ops!", text(R.id.textView4));
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void whenTheCountdownRunsOutTheRoundEndsAndLaterSlapsDoNotScore() {
		slap();
		wait(20000);
		assertEquals("Times Up", text(R.id.textView4));
		assertEquals("Times over, try to be faster next time", text(ShadowDialog.getLatestDialog(), R.id.textView1));

		// After time runs out a slap leaves the score at 1 but still raises a second dialog.
		slap();
		assertEquals("1", text(R.id.textView2));
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void eachLevelOpensItsDialogAndSetsTheNextLevelUpToSurvivalMode() {
		// ends holds the running total of slaps at which each level ends. Each level needs 2 more
		// slaps than the one before: level 1 needs 10, so level 2 needs 22 - 10 + 2 = 14... rather
		// 22 - 10 = 12, and the dialog announces the next level's count as span + 2 (level 1: 10 +
		// 2 = 12).
		int[] ends = {10, 22, 36, 52, 70, 90, 112, 136, 162, 190, 220};
		for (int level = 1; level <= ends.length; level++) {
			int next = ends[level - 1] - (level == 1 ? 0 : ends[level - 2]) + 2;
			// counter is read straight from the activity, so the loop slaps until the total
			// reaches this level's end.
			while (activity.counter < ends[level - 1]) {
				slap();
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("Level " + level + " completed", text(dialog, R.id.textView2));
			assertTrue(text(dialog, R.id.textView3).contains("Slap the butt " + next + " times!"));
			assertEquals(String.valueOf(level + 1), text(R.id.textView6));
			assertEquals(String.valueOf(next), text(R.id.textView7));
			assertEquals(PROMPT, text(R.id.textView4));
			// In the level dialog button2 goes on; the dialog must close before the next slap
			// counts.
			dialog.findViewById(R.id.button2).performClick();
			assertFalse(dialog.isShowing());

			slap();
			// From the level ending at 112 slaps on, the countdown starts at 30 s instead of 20.
			assertEquals(ends[level - 1] >= 112 ? "30:00" : "20:00", text(R.id.textView4));
		}
		// 252 = 220 + 32, where 32 is level 12's span of 30 plus 2.
		while (activity.counter < 252) {
			slap();
		}
		assertEquals("Level 12 completed", text(ShadowDialog.getLatestDialog(), R.id.textView2));
		assertEquals("SURVIVAL MODE", text(R.id.textView6));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView7).getVisibility());
	}

	@Test
	public void tryAgainRestartsAtLevel1KeepingTheHighScoreAndQuitFinishes() {
		slap();
		slap();
		slap();
		miss();
		// button2 in the miss dialog is try again, button1 quits.
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("0", text(R.id.textView2));
		assertEquals("1", text(R.id.textView6));
		assertEquals("10", text(R.id.textView7));
		assertEquals(PROMPT, text(R.id.textView4));
		assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.textView4)).getCurrentTextColor());

		slap();
		assertEquals("1", text(R.id.textView2));
		// The high score of 3 from before the restart stays above the new score of 1.
		assertEquals("3", text(R.id.textView3));
		assertEquals("20:00", text(R.id.textView4));

		miss();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertTrue(activity.isFinishing());
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	AnimationDrawable shake(int butt) {
		return (AnimationDrawable) activity.findViewById(butt).getBackground();
	}

	void wait(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Which of button4 to button6 shows the target image, drawable b4. */
	int target() {
		// Drawables loaded from the same resource share a constant state, so comparing it picks
		// out the b4 image without drawing pixels.
		Drawable.ConstantState b4 = activity.getDrawable(R.drawable.b4).getConstantState();
		int found = -1;
		for (int i = 0; i < 3; i++) {
			if (activity.findViewById(SLAPS[i]).getBackground().getConstantState().equals(b4)) {
				// At most one slap button may show the target at a time.
				assertEquals(-1, found);
				found = i;
			}
		}
		assertNotEquals(-1, found);
		return found;
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		// idle runs the tasks the click posted without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void slap() {
		click(SLAPS[target()]);
	}

	void miss() {
		// (target + 1) % 3 is always another button; target 2 wraps to 0.
		click(SLAPS[(target() + 1) % 3]);
	}
}
