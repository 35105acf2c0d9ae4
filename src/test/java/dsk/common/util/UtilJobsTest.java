/*
 * Covers period arithmetic in LocalDateUtils and Operations, a one-entry ZIP round trip, splitting
 * of server addresses and shard numbering. A period is a count with an optional day, month or year
 * suffix in any case, and a bare count means days.
 */
package dsk.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import dsk.common.DSKException;
import dsk.common.Main;
import dsk.common.objects.URLParameters;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

/**
 * Сроки и даты, ZIP, разбор адреса сервера, номер шарда.
 */
public class UtilJobsTest {

    /**
     * The last day of a 31-day month, so adding months shows clamping to shorter months.
     */
    static final LocalDate JAN31 = LocalDate.of(2024, 1, 31);

    /**
     * Uses the system zone so that expected Date values match the local wall-clock times the code
     * works with.
     */
    static Date date(LocalDateTime dateTime) {
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void periodIsCountWithDayMonthOrYearSuffix() throws DSKException {
        // "m" means months here. The 31st clamps to the 30th, "1MON" lands on the last day of
        // February, and "7" adds days.
        assertEquals(LocalDate.of(2024, 11, 30), LocalDateUtils.addLocalDatePeriod(JAN31, "10m"));
        assertEquals(LocalDate.of(2024, 2, 29), LocalDateUtils.addLocalDatePeriod(JAN31, "1MON"));
        assertEquals(LocalDate.of(2026, 1, 31), LocalDateUtils.addLocalDatePeriod(JAN31, "2y"));
        assertEquals(LocalDate.of(2024, 2, 7), LocalDateUtils.addLocalDatePeriod(JAN31, "7"));
        assertEquals(LocalDateTime.of(2024, 2, 1, 10, 15),
                LocalDateUtils.addLocalDateTimePeriod(JAN31.atTime(10, 15), "1d"));
        // Spaces, fractions, a missing count and null must each raise DSKException. The period is
        // passed to fail so that a wrongly accepted one is named.
        for (String period : new String[] {"5 d", "1.5m", "d", null}) {
            try {
                LocalDateUtils.addLocalDatePeriod(JAN31, period);
                fail(period);
            } catch (DSKException e) {
                // ожидаемо
            }
        }

        assertEquals(date(LocalDateTime.of(2024, 2, 29, 10, 0)), Operations.addDatePeriod(date(JAN31.atTime(10, 0)), "1mon"));
        assertEquals(date(LocalDateTime.of(2025, 1, 31, 10, 0)), Operations.addDatePeriod(date(JAN31.atTime(10, 0)), "1y"));
        assertEquals(date(LocalDateTime.of(2024, 2, 3, 10, 0)), Operations.addDatePeriod(date(JAN31.atTime(10, 0)), "3D"));
        // The later date comes first, and the result is 9 both with times of day and with
        // java.sql.Date values.
        assertEquals(Long.valueOf(9), Operations.subDateDays(date(LocalDateTime.of(2024, 2, 9, 23, 0)), date(JAN31.atTime(1, 0))));
        assertEquals(Long.valueOf(9), Operations.subDateDays(java.sql.Date.valueOf("2024-02-09"), java.sql.Date.valueOf("2024-01-31")));
    }

    @Test
    public void zipHoldsOneNamedEntry() throws Exception {
        byte[] data = "Опись".getBytes(StandardCharsets.UTF_8);
        // The archive bytes must contain exactly one entry with the given name and the original
        // bytes.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(new Zip().createZipFile("opis.txt", data)))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("opis.txt", entry.getName());
            assertArrayEquals(data, zip.readAllBytes());
            assertNull(zip.getNextEntry());
        }
    }

    /**
     * Joins the three parts with "|", so one assertion checks them all, including empty ones.
     */
    static String parts(String url) throws DSKException {
        URLParameters parameters = URLParser.parse(url);
        return parameters.getProtocol() + "|" + parameters.getServer() + "|" + parameters.getPort();
    }

    @Test
    public void serverAddressIsSplitIntoProtocolHostAndPort() throws DSKException {
        assertEquals("http|127.0.0.1|8080", parts("http://127.0.0.1:8080"));
        assertEquals("|127.0.0.1|8080", parts("127.0.0.1:8080"));
        assertEquals("||", parts("http://a://b"));
        assertEquals("||", parts("a:1:2"));
        assertNull(URLParser.parse(null));
    }

    @Test
    public void keyGoesToTheShardOfTheFirstDigestByte() throws Exception {
        // Key "101" over 10 shards maps to shard 7, and a shard count of zero is rejected with a
        // fixed message.
        assertEquals(7, Main.getShardNumber(10, "101"));
        try {
            Main.getShardNumber(0, "1");
            fail();
        } catch (Exception e) {
            assertEquals("invalid shards count", e.getMessage());
        }
    }
}
