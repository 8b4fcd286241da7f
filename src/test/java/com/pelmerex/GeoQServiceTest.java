/*
 * Drives the app-parameters service client through GeoQAuthenticate against a local LicenceStandIn
 * server, then checks both the error the callback receives and the exact request paths the server
 * recorded, in order. Each test gets a new server and an authenticator bound to that server's URL
 * in setUp, and tearDown stops the server. The login tests replace the authenticator's login with
 * a LoginRunnable or an ILogin, so the re-login that an expired anonymous token triggers can be
 * observed or cut short. Two further tests check that the grid accounts return the grid stored
 * under a key when more than one has been added.
 */
package com.pelmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.pelmerex.commands.ILogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import soa.api.profiler.GridSegmentsAccount;
import soa.api.profiler.MonthSegmentsGrid;
import soa.api.profiler.heat.DayHeatGrid;
import soa.api.profiler.heat.GeoHeatGridAccount;
import soa.api.user.User_AppParametersService;
import standin.server.GeoQLicenceServer;

/**
 * A soa.api service client against the licence stand-in: its request gets the token error, and
 * with an expired token it logs in again, which is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoQServiceTest {

	/**
	 * Tests compare standIn.requests against this path. If the api set in setUp or the resource id
	 * in callService changes, this path must change with it.
	 */
	private static final String EXEC = "/1.0/json/exec/soa.api.geoq/soa.api.user.app-parameters/soa.api.geoq";

	private LicenceStandIn standIn;
	private GeoQAuthenticate auth;

	@Before
	public void setUp() throws Exception {
		standIn = new LicenceStandIn();
		// Every request built from this authenticator goes to this test's own server, so the
		// recorded requests belong only to this test.
		auth = new GeoQAuthenticate(standIn.url(), GeoQAuthenticate.VERSION_1_0);
		auth.setApi("soa.api.geoq");
	}

	@After
	public void tearDown() {
		// Stopping the server here means the next setUp starts from a new LicenceStandIn with its
		// own request list.
		standIn.stop();
	}

	@Test
	public void serviceRequestGetsTheTokenError() {
		Error error = callService();

		assertEquals(GeoQLicenceServer.TOKEN_ERROR, error.getCode());
		assertEquals("Invalid token for soa.api.geoq/soa.api.user.app-parameters/soa.api.geoq", error.getMessage());
		assertEquals(Arrays.asList(EXEC), standIn.requests);
	}

	@Test
	public void expiredTokenLogsInAgainAndTheRefusalIsAnswered() {
		// The "expired" config must point at the same server with the same api, because the
		// LoginRunnable created under that name logs in through it. The empty apikey is what shows
		// up as "apikey=" in the second expected request.
		GeoQSDK.getInstance().getConfig("expired").setEnvironment(standIn.url()).setApi("soa.api.geoq").setApikey("");
		auth.setToken("expired-token");
		auth.setUserType(GeoQAuthenticate.ANONYMOUS_AUTH);
		auth.setLogin(new LoginRunnable("expired", LoginRunnable.LOGIN_AS_ANONYMOUS, null));

		Error error = callService();

		assertEquals("ERROR", error.getMessage());
		// There are exactly two requests: the service call and then the anonymous login. The
		// service is not sent again after the login is refused.
		assertEquals(Arrays.asList(EXEC, "/1.0/json/auth/user?api=soa.api.geoq&apikey="), standIn.requests);
	}

	@Test
	public void retryWithNoReplyIsAnswered() {
		auth.setToken("expired-token");
		auth.setUserType(GeoQAuthenticate.ANONYMOUS_AUTH);
		// Every login type is a no-op except anonymous, which is the path an ANONYMOUS_AUTH user
		// with an expired token takes.
		auth.setLogin(new ILogin() {
			@Override
			public void loginAsApplication() {
			}

			@Override
			public void loginAsUser() {
			}

			@Override
			public void loginAsDevice() {
			}

			@Override
			public void loginAsAnonymous() {
				// the platform stops answering before the retry
				standIn.stop();
			}
		});

		Error error = callService();

		assertEquals("ERROR", error.getMessage());
		// Only the first request is recorded, because the server stopped answering before any
		// retry could reach it.
		assertEquals(Arrays.asList(EXEC), standIn.requests);
	}

	@Test
	public void secondMonthGridIsFoundByItsMonth() {
		GridSegmentsAccount account = new GridSegmentsAccount();
		MonthSegmentsGrid march = new MonthSegmentsGrid();
		// Keys 1 and 3 make the wanted grid the second one added, so the lookup must go by key
		// rather than return the first entry.
		account.addMonthGrid(1, new MonthSegmentsGrid());
		account.addMonthGrid(3, march);

		assertSame(march, account.getMonth(3));
	}

	@Test
	public void secondDayGridIsFoundByItsDay() {
		GeoHeatGridAccount account = new GeoHeatGridAccount();
		DayHeatGrid fifth = new DayHeatGrid();
		// Days 1 and 5 play the same role as the months above: the grid asked for is not the first
		// one added.
		account.addDayGrid(1, new DayHeatGrid());
		account.addDayGrid(5, fifth);

		assertSame(fifth, account.getDay(5));
	}

	/**
	 * Calls the app-parameters service on this thread and returns the error it answers.
	 */
	private Error callService() {
		// A one-element array lets the anonymous callback store the error, since Java only
		// captures effectively final locals. If onError has not run by the time execute returns,
		// this returns null and the caller's getCode throws NullPointerException.
		final Error[] error = new Error[1];
		User_AppParametersService.NewInstance.getInputData()
				.setResourceId("soa.api.geoq")
				.execute(auth, new ICallbackListener() {
					@Override
					public void onSuccess(Object response) {
					}

					@Override
					public void onWarning(Object data) {
					}

					@Override
					public void onError(Error e) {
						error[0] = e;
					}
				});
		return error[0];
	}
}
