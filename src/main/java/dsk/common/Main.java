/*
 * Runnable demo that prints or computes sample values using BigDecimal, Num.toStringMoney,
 * HashCodeBuilder, java.time and Calendar/Date conversions, and calls getShardNumber on random and
 * fixed keys. getShardNumber maps a string key to a shard index taken from the first byte of its
 * SHA-1 digest.
 */
package dsk.common;

import dsk.common.util.Num;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class Main {
    public static void main(String[] args) {
        // Prints -1, since compareTo returns the sign of the difference.
        System.out.println(BigDecimal.valueOf(-1).compareTo(BigDecimal.ZERO));
        Num.toStringMoney(BigDecimal.valueOf(123.45));

        // getShardNumber declares the checked exceptions from the digest lookup and from UTF-8
        // encoding, so these calls sit inside a try; their results are not stored.
        try {
            getShardNumber(2, UUID.randomUUID().toString());
            getShardNumber(2, UUID.randomUUID().toString());
            getShardNumber(2, UUID.randomUUID().toString());
            getShardNumber(2, UUID.randomUUID().toString());
            getShardNumber(2, "1");
            getShardNumber(2, "100");
            getShardNumber(2, "101");
            getShardNumber(2, "102");
        } catch (Exception e) {
            e.printStackTrace();
        }

        int id = new HashCodeBuilder().append(UUID.randomUUID().toString()).toHashCode();
        int id1 = new HashCodeBuilder().append(UUID.randomUUID().toString()).toHashCode();
        int id2 = new HashCodeBuilder().append(1).toHashCode();
        int id3 = new HashCodeBuilder().append(100).toHashCode();
        int id4 = new HashCodeBuilder().append(101).toHashCode();

        LocalDate _date = LocalDate.now();
        LocalTime _time = LocalTime.of(17, 30, 00, 0);
        LocalDateTime _datetime = LocalDateTime.of(_date, _time);

        LocalDate date = LocalDate.now();
        LocalDate date1 = date.plusDays(3);
        boolean isAfter = date1.isAfter(date);
        boolean isBefore = date1.isBefore(date);
        int diff = Period.between(date1, date).getDays(); //--> -3
        int diff1 = Period.between(date, date1).getDays(); //-->3

        Calendar cal = Calendar.getInstance();
        System.out.println(cal.getTime());
        System.out.println(cal.getTime().getTime());
        // Adds one day as 86,400,000 milliseconds to the raw epoch value, then cal.add moves the
        // Calendar itself by one day so the two printed numbers can be compared.
        System.out.println(cal.getTime().getTime() + 24 * 60 * 60 * 1000);
        cal.add(Calendar.DATE, 1);
        System.out.println(cal.getTime().getTime());
        java.util.Date d = new Date(cal.getTime().getTime());
        System.out.println(d);
        // java.sql.Date prints only the date part, unlike the java.util.Date printed just above.
        java.sql.Date dd = new java.sql.Date(cal.getTime().getTime());
        System.out.println(dd);
    }

    public static int getShardNumber(int shardsCount, String key) throws Exception {
        if (shardsCount < 1) {
            throw new Exception("invalid shards count");
        }

        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(key.getBytes("UTF-8"));
        // The byte is widened to int before Math.abs, so -128 becomes 128 and n falls in 0..128.
        int n = Math.abs(md.digest()[0]);
        // Folds n into 0..9, e.g. 128 becomes 8.
        if (n >= 10) {
            n = n % 10;
        }
        // Splits 0..9 into shardsCount equal bands; with 2 shards the delimiter is 5.0, so n = 7
        // gives (int) 1.4 = 1, and because n is at most 9 the result is at most 0.9 × shardsCount,
        // which stays below shardsCount.
        double delimiter = 10 / (double) shardsCount;

        return (int) (n / delimiter);
    }
}
