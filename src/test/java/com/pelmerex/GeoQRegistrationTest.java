/*
 * Robolectric tests of device registration against LicenceStandIn, which records each request
 * path. With location granted, registration calls the auth endpoint with an empty key, the refusal
 * arrives through onError and the SDK stays uninitialised. Without location, askForLocation checks
 * that the SDK starts PermissionsUtils, which requests fine location. Granting it lets
 * registration send the auth request, and denying it sends nothing. Each test gets a new fixture
 * and activity, and tearDown stops the server.
 */
package com.pelmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.GeoQLicenceServer;

/**
 * Registration of the device against the licence stand-in: the login is refused and the error
 * reaches the app's callback; without location the permission activity asks for it first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoQRegistrationTest {

	private LicenceStandIn standIn;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// A new fixture for each test points the server setting at its own port and starts with an
		// empty request list.
		standIn = new LicenceStandIn();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		standIn.stop();
	}

	@Test
	public void loginIsAttemptedAndItsRefusalReachesTheCallback() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

		Error error = LicenceStandIn.register(activity, 10000);

		assertNotNull(error);
		assertTrue(error.getMessage(), error.getMessage().startsWith(GeoQLicenceServer.LICENCE_ERROR + ": Licence refused"));
		// The first recorded request is the login, carrying the empty key that register sets.
		assertEquals("/1.0/json/auth/user?api=soa.api.geoq&apikey=", standIn.requests.get(0));
		assertFalse(GeoQ.getInstance().isInitialized());
	}

	@Test
	public void permissionActivityGrantsLocationAndRegistrationGoesOn() throws Exception {
		PermissionsUtils permissions = askForLocation();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Grants the permission in the shadow before delivering the result, so any later
		// permission check also sees it as granted.
		permissions.onRequestPermissionsResult(GeoQ.LOCATION_REQUEST, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, new int[] { PackageManager.PERMISSION_GRANTED });

		assertTrue(permissions.isFinishing());
		long end = System.currentTimeMillis() + 10000;
		// Registration resumes asynchronously, so this polls for up to 10 seconds for the first
		// request.
		while (standIn.requests.isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertEquals("/1.0/json/auth/user?api=soa.api.geoq&apikey=", standIn.requests.get(0));
	}

	@Test
	public void permissionActivityRefusesLocationAndRegistrationStops() throws Exception {
		PermissionsUtils permissions = askForLocation();
		permissions.onRequestPermissionsResult(GeoQ.LOCATION_REQUEST, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, new int[] { PackageManager.PERMISSION_DENIED });

		assertTrue(permissions.isFinishing());
		// A fixed one-second wait gives any stray request time to arrive before asserting that
		// none did.
		Thread.sleep(1000);
		assertTrue(standIn.requests.isEmpty());
	}

	/**
	 * Registers without location: the SDK opens its permission activity, which asks for it.
	 */
	private PermissionsUtils askForLocation() throws Exception {
		// A wait of 0 returns at once, and null means no error had reached the callback by then.
		assertNull(LicenceStandIn.register(activity, 0));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PermissionsUtils.class.getName(), started.getComponent().getClassName());
		PermissionsUtils permissions = Robolectric.buildActivity(PermissionsUtils.class, started).setup().get();
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(GeoQ.LOCATION_REQUEST, shadowOf(permissions).getLastRequestedPermission().requestCode);
		return permissions;
	}
}
