/*
 * Checks two helpers. The blocking request helper should return the reply body while a local stub
 * backend runs, and null once that backend is stopped. The array join should put the delimiter
 * only between items.
 */
package com.obderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obderex.api.UtilClass;
import com.obderex.staticmethod.ArrayStringFormate;
import com.obderex.stub.ClinicBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blocking HTTP helpers and the string join in staticmethod. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void aFailedRequestReturnsNoReplyNotTheEarlierOne() throws Exception {
        ClinicBackend own = ClinicBackend.start();
        String url = own.baseUrl() + "webservices/forget_password", body = "{\"email\":\"demo@clinic.example\"}";
        // The backend answers the forgotten-password request with a text containing this sentence.
        assertTrue(UtilClass.sendAndRetrievData(url, "POST", body).contains("A link to reset your password"));
        // Stopping the stub makes the identical request fail, so any non-null result below could
        // only be a reply kept from the first call.
        own.stop();
        assertNull(UtilClass.sendAndRetrievData(url, "POST", body));
    }

    @Test
    public void joinDropsTheWholeTrailingDelimiter() {
        assertEquals("a, b", ArrayStringFormate.convertStringArrayToString(new String[]{"a", "b"}, ", "));
        // With an empty delimiter the items are joined directly, so the trailing-delimiter removal
        // must take off zero characters.
        assertEquals("ab", ArrayStringFormate.convertStringArrayToString(new String[]{"a", "b"}, ""));
    }
}
