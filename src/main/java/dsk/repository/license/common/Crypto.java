/*
 * Turns a License into a fixed text layout, signs it with DSA and checks it. It also encrypts and
 * decrypts single fields with AES and converts a License to and from properties text. validLicense
 * builds the signed text through convertLicenseForValidation, which first runs the Units and
 * WorkPlaces fields through decode. It then checks the signature with the embedded public key and
 * compares the expiration day with the current time. The AES key and DSA public key are kept as
 * Base64 text and turned into Key objects on each use.
 */
package dsk.repository.license.common;

import dsk.common.DSKException;
import dsk.common.util.Base64;
import dsk.repository.common.Common;
import dsk.repository.entity.License;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.crypto.Cipher;

public class Crypto implements Serializable {
    @SuppressWarnings("unused")
    private static final long serialVersionUID = -6243547615343434119L;

    //секретный ключ AES для шифрации
    private static String secretKey = "rO0ABXNyAY9xMYLplU5pvcynnJ9qq5HaCi8BPJMdEAESNJnAaCAjO5eCWeJgNN0PGKVPQEihnOocjqi2zU39RSKKeqW2ZQ3uCV6mR2B2djifUckjARAqBIr4QQTtSzkiqKRWJWQOcASMIpsVaELP+PDHTGYMEVT4tDKAZRJ8NwryHAeE+3A4s7j8qadQ";
    //открытый ключ
    private static String publicKey = "rO0ABXNyABRqYXZhLnNlY3VyaXR5LktleVJlcL35T7OImqVDAgAETAAJYWxnb3JpdGhtdAASTGphdmEvbGFuZy9TdHJpbmc7WwAHZW5jb2RlZHQAAltCTAAGZm9ybWF0cQB+AAFMAAR0eXBldAAbTGphdmEvc2VjdXJpdHkvS2V5UmVwJFR5cGU7eHB0AANEU0F1cgACW0Ks8xf4BghU4AIAAHhwAAABuzCCAbcwggEsBgcqhkjOOAQBMIIBHwKBgQD9f1OBHXUSKVLfSpwu7OTn9hG3UjzvRADDHj+AtlEmaUVdQCJR+1k9jVj6v8X1ujD2y5tVbNeBO4AdNG/yZmC3a5lQpaSfn+gEexAiwk+7qdf+t8Yb+DtX58aophUPBPuD9tPFHsMCNVQTWhaRMvZ1864rYdcq7/IiAxmd0UgBxwIVAJdgUI8VIwvMspK5gqLrhAvwWBz1AoGBAPfhoIXWmz3ey7yrXDa4V7l5lK+7+jrqgvlXTAs9B4JnUVlXjrrUWU/mcQcQgYC0SRZxI+hMKBYTt88JMozIpuE8FnqLVHyNKOCjrh4rs6Z1kW6jfwv6ITVi8ftiegEkO8yk8b6oUZCJqIPf4VrlnwaSi2ZegHtVJWQBTDv+z0kqA4GEAAKBgB4kAIBSI5KC0tmatmw6TLJqcwzSKoPwypK+hQl/CM7v1fwzG/2jDf+a3Fr46X9J9m+X3zCj2FnAiCaEZs3vsXARlCuam4SUBJHt4kxe2j/EbjjE65SqWTehWhDi5to+t3YA/MmBM3zZz2e4QgDDm9HVHX1jnuB0tCcOw1bhQfdkdAAFWC41MDl+cgAZamF2YS5zZWN1cml0eS5LZXlSZXAkVHlwZQAAAAAAAAAAEgAAeHIADmphdmEubGFuZy5FbnVtAAAAAAAAAAASAAB4cHQABlBVQkxJQw==";

    /**
     * Returns false on a bad signature or a past expiration day. Any failure along the way, such
     * as undecodable Base64 or an unparsable date, is thrown as a DSKException instead.
     */
    public static boolean validLicense(License license) throws DSKException {
        try {
            //1. проверка подписи
            if (!verifyMessage(getPublicKey(), convertLicenseForValidation(license), Base64.decode(license.getSignature())))
                return false;
            //2. проверка срока действия лицензии
            {
                // The expiration text must match Common's expiration date format. After that,
                // dateToEndDay moves it to the last second of that day, so the license stays valid
                // for the whole day.
                Date date  = Common.getExpirationDateFormat().parse(license.getExpiration());
                if (dateToEndDay(date).getTime() < Calendar.getInstance().getTime().getTime())
                    return false;
            }

            return true;
        } catch (Exception e) {
            throw new DSKException(e);
        }
    }
    /**
     * This text must match, byte for byte, the text that signMessage signed: the same key order,
     * the same "\n" endings and the plain Units and WorkPlaces values. getBytes uses the platform
     * default charset, so signer and verifier must share it.
     */
    public static byte[] convertLicenseForValidation(License license) throws DSKException {
        String u;
        String w;

        u = license.getUnits();
        w = license.getWorkPlaces();
        // A non-empty field is read as Base64 of AES ciphertext and replaced by its plain text. An
        // empty field goes into the signed text as an empty value.
        if(!u.equals("")) { byte[] bu = Base64.decode(u);  u = new String(Crypto.decode(bu, bu.length)); }
        if(!w.equals("")) { byte[] bw = Base64.decode(w);  w = new String(Crypto.decode(bw, bw.length)); }

        String message = "Expiration=" + license.getExpiration() + "\n" +
                "Licensee=" + license.getLicensee() + "\n" +
                "Licensor=" + license.getLicensor() + "\n" +
                "Units=" + u + "\n" +
                "WorkPlaces=" + w + "\n" +
                "Serial=" + license.getSerial() + "\n";

        return message.getBytes();
    }
    /**
     * Units and WorkPlaces stay in their encoded form here and Signature is added. This is the
     * same text that convertPropertiesToLicense reads back.
     */
    public static byte[] convertLicenseToProperties(License license) throws DSKException {
        String message = "Expiration=" + license.getExpiration() + "\n" +
                "Licensee=" + license.getLicensee() + "\n" +
                "Licensor=" + license.getLicensor() + "\n" +
                "Units=" + license.getUnits() + "\n" +
                "WorkPlaces=" + license.getWorkPlaces() + "\n" +
                "Serial=" + license.getSerial() + "\n" +
                "Signature=" + license.getSignature() + "\n";
        return message.getBytes();
    }
    /**
     * Any key missing from the text becomes an empty string rather than null, so callers such as
     * convertLicenseForValidation can test for "" directly.
     */
    public static License convertPropertiesToLicense(byte[] propertiesLicense) throws DSKException {
        try {
            Properties prop = new Properties();
            ByteArrayInputStream in = new ByteArrayInputStream(propertiesLicense);
            prop.load(in);
            in.close();

            License license = new License();
            license.setExpiration(prop.getProperty("Expiration", ""));
            license.setLicensee(prop.getProperty("Licensee", ""));
            license.setLicensor(prop.getProperty("Licensor", ""));
            license.setUnits(prop.getProperty("Units", ""));
            license.setWorkPlaces(prop.getProperty("WorkPlaces", ""));
            license.setSerial(prop.getProperty("Serial", ""));
            license.setSignature(prop.getProperty("Signature", ""));
            return license;
        } catch(Exception e) {
            // Only the exception's text is passed on, not the exception object.
            throw new DSKException(e.toString());
        }
    }

    //подпись сообщения алгоритмом DSA
    public static byte[] signMessage(PrivateKey privateKey, byte[] message) throws DSKException {
	    // This is the counterpart of verifyMessage. The returned bytes check out only against the
	    // public key that matches privateKey and the same message bytes.
	    try {
            Signature signature = Signature.getInstance("DSA");
            signature.initSign(privateKey);
            signature.update(message);
            return signature.sign();
		} catch (Exception e) {
            throw new DSKException(e);
        }
    }
    /**
     * Returns false when the signature does not match. Errors such as an unusable key or malformed
     * signature bytes are thrown as DSKException.
     */
    private static boolean verifyMessage(PublicKey publicKey, byte[] message, byte[] sign) throws DSKException {
	    try {
            Signature signature = Signature.getInstance("DSA");
            signature.initVerify(publicKey);
            signature.update(message);

            boolean status = signature.verify(sign);

            if(status) return true;
        } catch (Exception e) {
            throw new DSKException(e);
        }

        return false;
    }

    public static byte[] encode(byte[] message, int size) {
        // With size 0 the input comes back unchanged and no cipher is created. On any failure the
        // result is null, not an exception.
        if (size == 0) return message;

        int mode = Cipher.ENCRYPT_MODE;
        try {
            return Crypto.code(message, size, mode);
        } catch (Exception e) {
            return null;
        }
    }
    public static byte[] decode(byte[] message, int size) {
        // Same rules as encode but for decryption. A null result reaches callers such as
        // convertLicenseForValidation unchanged.
        if (size == 0) return message;

        int mode = Cipher.DECRYPT_MODE;
        try {
            return Crypto.code(message, size, mode);
        } catch (Exception e) {
            return null;
        }
    }
    private static byte[] code(byte[] message, int size, int mode) {
        try {
            // The key is rebuilt from the Base64 text on every call. The cipher uses the
            // provider's default mode and padding for "AES".
            Key key = (Key) Base64.decodeToObject(secretKey);

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(mode, key);

            byte[] inBytes;
            // Rounds size up to whole cipher blocks. For example, size 20 with 16-byte blocks
            // gives blockNum 1, the remainder 4 > 0 raises it to 2, and the buffer is 32 bytes.
            int blockNum = size / cipher.getBlockSize();
            if ((((double)size - ((double)cipher.getBlockSize() * (double)blockNum)) > 0.0)) blockNum++;

            inBytes = new byte[cipher.getBlockSize() * blockNum];
            // Only the first size bytes of message are copied. A message shorter than size fails
            // here, and the catch turns that into null.
            for (int i = 0; i < size; i++)
                inBytes[i] = message[i];

            // doFinal reads just the first size bytes of the buffer, so the rounded-up tail is
            // never fed to the cipher.
            return cipher.doFinal(inBytes, 0, size);
        } catch (Exception e) {
            return null;
        }
    }

    //конец выбранного дня
    private static Date dateToEndDay(Date day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);
        // Calendar.HOUR counts 0 to 11 within the AM or PM half and the calendar is lenient.
        // Setting 23 in the AM half and 11 in the PM half both land on 23:59:59.000 of the same
        // day. For example, 09:15 AM becomes 23:59:59 that day.
        if(cal.get(Calendar.AM_PM) == Calendar.AM) {
            cal.set(Calendar.HOUR, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 0);
        } else {
            cal.set(Calendar.HOUR, 11);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 0);
        }
        return cal.getTime();
    }

    private static PublicKey getPublicKey() {
        return (PublicKey) Base64.decodeToObject(publicKey);
    }
}
