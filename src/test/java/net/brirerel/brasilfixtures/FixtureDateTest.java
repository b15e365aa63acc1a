/*
 * Checks that Fixture.setDate reads server times as UTC and stores them in the device's default
 * zone, by setting the same text under two zones.
 */
package net.brirerel.brasilfixtures;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import net.brirerel.brasilfixtures.model.Fixture;

import org.junit.Test;

/** Plain JUnit: the zone changes here stay out of the Robolectric tests' AppData formatters. */
public class FixtureDateTest {

    @Test
    public void setDateShiftsServerTimeIntoTheDeviceZone() {
        TimeZone before = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            Fixture east = new Fixture();
            east.setDate("2028-03-04 19:00:00");
            // Each Fixture is made and set after its zone becomes the default. 19:00 therefore
            // becomes 00:30 the next day at UTC+5:30, and 16:00 at UTC-3.
            TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
            Fixture west = new Fixture();
            west.setDate("2028-03-04 19:00:00");

            assertEquals("2028-03-05 00:30:00", east.getDate());
            assertEquals("2028-03-04 16:00:00", west.getDate());
        } finally {
            // Restoring the default keeps the changed zone out of later tests in the same JVM.
            TimeZone.setDefault(before);
        }
    }
}
