/*
 * Runs the app under Robolectric against a local HTTP site that serves src/test/resources/songs,
 * with every media file reporting 125600 ms. setUp clears choinhac's static state, creates main,
 * builds the choinhac service from the intent main started and keeps its player. The helpers open
 * screens from recorded intents, click views by id name and poll until a given URL plays.
 */
package com.solrelia.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import anywheresoftware.b4a.audio.MediaPlayerStreamWrapper;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h960dp")
public class AppTest {
	com.sun.net.httpserver.HttpServer site;
	main home;
	Intent started;
	MediaPlayerStreamWrapper player;

	@Before
	public void setUp() throws Exception {
		// Static fields outlive a test; nulling processBA makes the service build a new BA instead
		// of reusing the one from the previous test.
		choinhac.processBA = null;
		main.processGlobalsRun = false;
		site = vn.vui.nhac.Site.start(new File("src/test/resources/songs"));
		// Sends every plain-HTTP request the app makes, whatever host it names, to the local site.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + site.getAddress().getPort());
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(125600, 0));
		home = Robolectric.setupActivity(main.class);
		started = shadowOf(home).getNextStartedService();
		Robolectric.buildService(choinhac.class, started).create();
		player = choinhac._mediaplayer1;
	}

	@After
	public void tearDown() {
		site.stop(0);
	}

	static <T extends android.view.View> T view(Activity screen, String id) {
		return screen.findViewById(screen.getResources().getIdentifier(id, "id", "com.solrelia.music"));
	}

	<T extends Activity> T open(String button, Class<T> screen) {
		view(home, button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Runs the main looper until the file plays, two seconds at most. */
	boolean plays(String file) throws Exception {
		DataSource song = DataSource.toDataSource("http://localhost:" + site.getAddress().getPort() + "/" + file);
		// The HTTP answer arrives on another thread, so this sleeps in real time between runs of
		// the main looper: 100 rounds of 20 ms.
		for (int i = 0; i < 100; i++, Thread.sleep(20), idleMainLooper())
			if (player.IsPlaying() && song.equals(shadowOf(player.getObject()).getDataSource()))
				return true;
		return false;
	}

	void play() throws Exception {
		open("btnnghenhac", nghenhac.class)._listview1.performItemClick(null, 0, 0);
		// The site redirects to the raw name, with a space and a ?download query. The test still
		// expects the player to end up with the encoded name and no query.
		assertTrue(plays("101%20Mua%20xuan.mp3"));
	}

	static void click(String button) {
		view(album.mostCurrent, button).performClick();
	}

	static void assertNoTimer() {
		// A next scheduled time of zero means the main looper has no pending task, so no timer is
		// left running.
		assertEquals(0, shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
	}

	@Test
	public void mainShowsScaledButtonsAndStartsTheService() {
		// The w640dp-h960dp qualifiers give (640 + 960) / 800 = 2, so scaleAll multiplies every
		// size by 1 + the scale rate.
		assertEquals(260, view(home, "btnalbum").getLayoutParams().width);
		assertEquals(choinhac.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void buttonsOpenTheListScreensAndSetTheMode() {
		assertEquals(125, ((AbsoluteLayout.LayoutParams) view(open("btnnghenhac", nghenhac.class), "nghenhac_b").getLayoutParams()).x);
		// Row count times mode: 3 × 1 here, then 2 × 2 for album and 2 × 3 for yeuthich, which
		// checks both the array each screen loads and the mode it sets.
		assertEquals(3, nghenhac.mostCurrent._listview1.getCount() * choinhac._chedo);
		open("btnalbum", album.class);
		assertEquals(4, album.mostCurrent._listview1.getCount() * choinhac._chedo);
		open("btnyeuthich", yeuthich.class);
		assertEquals(6, yeuthich.mostCurrent._listview1.getCount() * choinhac._chedo);
	}

	@Test
	public void tapPlaysTheRedirectAndProgressGoesToTheShownScreenOnly() throws Exception {
		play();
		idleMainLooper(5, TimeUnit.SECONDS);
		// Five seconds of looper time give 0:05, and 125600 ms shows as 2:06. The title follows on
		// a second line.
		assertEquals("Time: 0:05 / 2:06\nMùa xuân", nghenhac.mostCurrent._label1.getText().toString());
		assertEquals(3, nghenhac.mostCurrent._seekbar1.getProgress());
		// Once the mode matches no screen, the updates stop: after another second the progress
		// still reads 3.
		choinhac._chedo = 0;
		idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(3, nghenhac.mostCurrent._seekbar1.getProgress());
	}

	@Test
	public void userSeekMovesAndResumes() throws Exception {
		play();
		click("btndung");
		// A user drag to 50 while paused is expected to seek to 62800, half of 125600, and to
		// resume playback.
		shadowOf(nghenhac.mostCurrent._seekbar1).getOnSeekBarChangeListener().onProgressChanged(null, 50, true);
		idleMainLooper();
		assertTrue(player.IsPlaying());
		assertEquals(62800, player.getPosition());
	}

	@Test
	public void previousNextAndEndOfSongStopAtTheEnds() throws Exception {
		play();
		// Previous on the first row keeps it there, so next then moves to the second row; if
		// previous wrapped around, 101 would play again.
		click("btntruoc");
		click("btntiep");
		assertTrue(plays("102%20Bien%20nho.mp3"));
		click("btntruoc");
		assertTrue(plays("101%20Mua%20xuan.mp3"));
		// 126 s passes the 125.6 s length, so completion starts the next row.
		idleMainLooper(126, TimeUnit.SECONDS);
		assertTrue(plays("102%20Bien%20nho.mp3"));
		// Index 2 is the last of the three rows, so next leaves it there.
		choinhac._vitri = 2;
		click("btntiep");
		assertEquals(2, choinhac._vitri);
	}

	@Test
	public void pausePlayAndStopWithItsProgress() throws Exception {
		play();
		click("btndung");
		assertFalse(player.IsPlaying());
		click("btnchay");
		assertTrue(player.IsPlaying());
		click("btnhuy");
		assertFalse(player.IsPlaying());
		assertNoTimer();
	}

	@Test
	public void volumeOnBothChannels() throws Exception {
		play();
		SeekBar volume = view(album.mostCurrent, "seekbar2");
		shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 75, true);
		assertEquals(1.5f, shadowOf(player.getObject()).getLeftVolume() + shadowOf(player.getObject()).getRightVolume(), 0);
	}

	@Test
	public void ringingCallPauses() throws Exception {
		play();
		Robolectric.buildService(phathiengoidien.class, shadowOf(home).getNextStartedService()).create();
		shadowOf(home.getSystemService(android.telephony.TelephonyManager.class)).setCallState(1);
		assertFalse(player.IsPlaying());
	}

	@Test
	public void serviceLifeThroughTheReceiverAndDestroy() throws Exception {
		play();
		Object ba = choinhac.processBA;
		shadowOf(home).clearStartedServices();
		// The receiver forwards the broadcast as a start request for the service, carrying the
		// original intent under b4a_internal_intent.
		new choinhac.choinhac_BR().onReceive(home, new Intent("ping"));
		Intent start = shadowOf(home).getNextStartedService();
		assertEquals("ping", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
		choinhac.mostCurrent.onStartCommand(start, 0, 2);
		choinhac.mostCurrent.onDestroy();
		assertFalse(player.IsPlaying());
		assertNoTimer();
		// The new service instance is expected to reuse the existing processBA rather than replace
		// it.
		Robolectric.buildService(choinhac.class).create();
		assertSame(ba, choinhac.processBA);
	}

	@Test
	public void errorAnswerPlaysNothing() throws Exception {
		open("btnnghenhac", nghenhac.class);
		nghenhac.mostCurrent._listview1.performItemClick(null, 2, 2);
		// Row 2 has no file on the site, which answers 404, so nothing may be loaded into the
		// player.
		assertFalse(plays(""));
		assertNull(shadowOf(player.getObject()).getDataSource());
	}
}
