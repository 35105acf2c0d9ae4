package dsk.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import dsk.common.DSKException;
import dsk.common.Main;
import dsk.common.objects.URLParameters;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;

/**
 * Сроки и даты, строки, ZIP, разбор адреса сервера, номер шарда, денежная сумма.
 */
public class UtilJobsTest {

    static final LocalDate JAN31 = LocalDate.of(2024, 1, 31);

    static Date date(LocalDateTime dateTime) {
        return Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void periodIsCountWithDayMonthOrYearSuffix() throws DSKException {
        assertEquals(LocalDate.of(2024, 11, 30), LocalDateUtils.addLocalDatePeriod(JAN31, "10m"));
        assertEquals(LocalDate.of(2024, 2, 29), LocalDateUtils.addLocalDatePeriod(JAN31, "1MON"));
        assertEquals(LocalDate.of(2026, 1, 31), LocalDateUtils.addLocalDatePeriod(JAN31, "2y"));
        assertEquals(LocalDate.of(2024, 2, 7), LocalDateUtils.addLocalDatePeriod(JAN31, "7"));
        assertEquals(LocalDateTime.of(2024, 2, 1, 10, 15),
                LocalDateUtils.addLocalDateTimePeriod(JAN31.atTime(10, 15), "1d"));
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
        assertEquals(Long.valueOf(9), Operations.subDateDays(date(LocalDateTime.of(2024, 2, 9, 23, 0)), date(JAN31.atTime(1, 0))));
        assertEquals(Long.valueOf(9), Operations.subDateDays(java.sql.Date.valueOf("2024-02-09"), java.sql.Date.valueOf("2024-01-31")));
    }

    @Test
    public void textHelpers() {
        assertEquals("март", Operations.getMountName(3));
        assertEquals("", Operations.getMountName(13));
        assertEquals("Январь", Operations.fistUp("январь"));
        assertEquals("Hello", Strings.upperFirstLetter("  hELLO "));
        assertEquals("", Strings.upperFirstLetter(null));
        assertTrue(Strings.isNullOrEmpty("  "));
        assertFalse(Strings.isNotNullAndEmpty(null));
        assertEquals("", Strings.getString((String) null));
        assertEquals(0, StreamUtils.collectionToStream(null).count());
        assertEquals("123.46", Num.toStringMoney(BigDecimal.valueOf(123.455)));
        assertEquals("10.00", Num.toStringMoney(BigDecimal.TEN));
    }

    @Test
    public void zipHoldsOneNamedEntry() throws Exception {
        byte[] data = "Опись".getBytes(StandardCharsets.UTF_8);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(new Zip().createZipFile("opis.txt", data)))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("opis.txt", entry.getName());
            assertArrayEquals(data, zip.readAllBytes());
            assertNull(zip.getNextEntry());
        }
    }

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
        assertEquals(0, Main.getShardNumber(2, "1"));
        assertEquals(1, Main.getShardNumber(2, "100"));
        assertEquals(1, Main.getShardNumber(3, "102"));
        assertEquals(7, Main.getShardNumber(10, "101"));
        assertEquals(14, Main.getShardNumber(20, "101"));
        try {
            Main.getShardNumber(0, "1");
            fail();
        } catch (Exception e) {
            assertEquals("invalid shards count", e.getMessage());
        }
    }
}
